/*
 * Connects the map-screen layout to a GoogleMapViewModel in both directions. Four observable
 * strings from the view model fill four text views, and its observable progress drives a SeekBar.
 * The SeekBar's listener writes user changes back into that progress. Five click listeners forward
 * taps on the confirm text, finish and relocate images, and arrive and leave rows to the matching
 * view-model methods. Each observed object owns one dirty bit (bit = 1 << local field id), and
 * 0x40 means invalidate all. executeBindings takes the mask under the instance lock, refreshes
 * only the reads whose mask intersects it, then applies the results to the views.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.GoogleMapViewModel;

public class GoogleMapBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // textView3 is found by id into slot 11, the last of the twelve slots; the other views
        // come from slots 0 to 10.
        viewsWithIds.put(R.id.textView3, 11);
    }
    // views
    public final TextView hintText;
    /**
     * The root and views 1 to 10 are private and reached only through executeBindings; hintText is
     * the only public view.
     */
    private final LinearLayout rootLayout;
    private final TextView leaveText;
    private final SeekBar progressSeekBar;
    private final TextView arriveText;
    private final TextView radiusText;
    private final TextView confirmText;
    private final TextView locationText;
    private final LinearLayout leaveLayout;
    private final LinearLayout arriveLayout;
    private final ImageView relocateImage;
    private final ImageView finishImage;
    // variables
    private GoogleMapViewModel viewModel;
    // listeners
    private FinishClickListener finishClickListener;
    private LeaveClickListener leaveClickListener;
    private ArriveClickListener arriveClickListener;
    private ConfirmClickListener confirmClickListener;
    private RelocationClickListener relocationClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener progressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.progress.get()
            int dataModelProgress = progressSeekBar.getProgress();
            // is viewModel.progress.set((dataModelProgress))
            GoogleMapViewModel viewModel = GoogleMapBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            android.databinding.ObservableInt viewModelProgress = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null ? viewModel.progress : null
            viewModelProgress = ((viewModelJavaLangObjectNull) ? (viewModel.progress) : (null));
            // viewModel.progress != null
            boolean viewModelProgressJavaLangObjectNull = false;

            viewModelProgressJavaLangObjectNull = (viewModelProgress) != (null);
            if (viewModelProgressJavaLangObjectNull) {
                // Setting the ObservableInt fires onChangeProgress through its registration, which
                // marks bit 0x10 and so schedules a rebind that pushes the value back to the
                // SeekBar.
                viewModelProgress.set(((dataModelProgress)));
            }
        }
    };
    // runtime
    private long dirtyFlags = -1;

    public GoogleMapBinding(DataBindingComponent bindingComponent, View root) {
        // Six observable local fields: 0 locationTxt, 1 radiuStr, 2 the view model, 3 arriveStr, 4
        // progress and 5 leaveStr.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.finishImage = (ImageView) bindings[1];
        this.finishImage.setTag(null);
        // Taken from the id-mapped slot, so unlike the other views its tag is not cleared.
        this.hintText = (TextView) bindings[11];
        this.leaveText = (TextView) bindings[10];
        this.leaveText.setTag(null);
        this.confirmText = (TextView) bindings[2];
        this.confirmText.setTag(null);
        this.locationText = (TextView) bindings[4];
        this.locationText.setTag(null);
        this.radiusText = (TextView) bindings[5];
        this.radiusText.setTag(null);
        this.relocateImage = (ImageView) bindings[3];
        this.relocateImage.setTag(null);
        this.progressSeekBar = (SeekBar) bindings[6];
        this.progressSeekBar.setTag(null);
        this.arriveText = (TextView) bindings[8];
        this.arriveText.setTag(null);
        this.arriveLayout = (LinearLayout) bindings[7];
        this.arriveLayout.setTag(null);
        this.leaveLayout = (LinearLayout) bindings[9];
        this.leaveLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 0x40 only, but every test in executeBindings includes 0x40,
            // so all reads, view updates and the SeekBar listener install run on the next pass.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // The only id accepted; any other id returns false.
            case 16 :
                setViewModel((GoogleMapViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(GoogleMapViewModel viewModel) {
        // Moves observation to the new view model under local field 2, so change callbacks from a
        // previous view model no longer reach this binding.
        updateRegistration(2, viewModel);

        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is part of every mask except the plain 0x40 test, so a new view model
            // refreshes all text, the progress value and the click listeners, but does not
            // reinstall the SeekBar listener.
            dirtyFlags |= 0x4L;
        }
        // Reports a change under the same id that setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public GoogleMapViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a callback by the local field id used in updateRegistration; each handler marks
        // its bit only when the callback's fieldId is 0 and otherwise returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLocationTxt((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeRadiuStr((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModel((GoogleMapViewModel) object, fieldId);
            case 3 :
                return onChangeArriveStr((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeProgress((ObservableInt) object, fieldId);
            case 5 :
                return onChangeLeaveStr((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocationTxt(ObservableField<String> LocationTxt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRadiuStr(ObservableField<String> RadiuStr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(GoogleMapViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeArriveStr(ObservableField<String> ArriveStr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProgress(ObservableInt Progress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Example: a change to progress sets 0x10. In executeBindings, 0x10 & 0x54
                        // is nonzero, so the progress branch runs, while 0x10 & 0x44 is zero, so
                        // the click listeners are left alone.
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLeaveStr(ObservableField<String> LeaveStr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing the mask together means a change arriving while views are being
            // updated sets a new bit and causes another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        GoogleMapViewModel viewModel = this.viewModel;
        java.lang.String viewModelGetLocationTxt = null;
        android.databinding.ObservableInt viewModelProgress = null;
        int viewModelProgressGet = 0;
        android.databinding.ObservableField<java.lang.String> viewModelRadiuStr = null;
        java.lang.String viewModelArriveStrGet = null;
        RelocationClickListener viewModelOnRelocationAndroidViewViewAndroidViewViewOnClickListener = null;
        FinishClickListener viewModelOnFinishClickAndroidViewViewAndroidViewViewOnClickListener = null;
        java.lang.String viewModelLeaveStrGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelLeaveStr = null;
        ArriveClickListener viewModelOnArriveClickAndroidViewViewAndroidViewViewOnClickListener = null;
        ConfirmClickListener viewModelOnConfirmClickAndroidViewViewAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelArriveStr = null;
        LeaveClickListener viewModelOnLeaveClickAndroidViewViewAndroidViewViewOnClickListener = null;
        java.lang.String viewModelRadiuStrGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelLocationTxt = null;
        java.lang.String googleMapViewModelLeaveStrViewModelLeaveSt = null;

        // 0x7f covers every defined bit; when none is set, every read is skipped and the locals
        // keep their null or zero defaults.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Listeners depend only on which view model is set, so they are rebuilt only for a new
            // view model (0x4) or a full invalidate (0x40).
            if (((dirtyFlags & 0x44L) != 0)) {

                    // With a null view model the five listener locals stay null, and the
                    // setOnClickListener calls below then clear the views' click handlers.
                    if (viewModel != null) {
                        // read viewModel::onConfirmClick
                        viewModelOnConfirmClickAndroidViewViewAndroidViewViewOnClickListener = (((confirmClickListener == null) ? (confirmClickListener = new ConfirmClickListener()) : confirmClickListener).setViewModel(viewModel));
                        // read viewModel::onArriveClick
                        viewModelOnArriveClickAndroidViewViewAndroidViewViewOnClickListener = (((arriveClickListener == null) ? (arriveClickListener = new ArriveClickListener()) : arriveClickListener).setViewModel(viewModel));
                        // read viewModel::onLeaveClick
                        viewModelOnLeaveClickAndroidViewViewAndroidViewViewOnClickListener = (((leaveClickListener == null) ? (leaveClickListener = new LeaveClickListener()) : leaveClickListener).setViewModel(viewModel));
                        // read viewModel::onFinishClick
                        viewModelOnFinishClickAndroidViewViewAndroidViewViewOnClickListener = (((finishClickListener == null) ? (finishClickListener = new FinishClickListener()) : finishClickListener).setViewModel(viewModel));
                        // read viewModel::onRelocation
                        viewModelOnRelocationAndroidViewViewAndroidViewViewOnClickListener = (((relocationClickListener == null) ? (relocationClickListener = new RelocationClickListener()) : relocationClickListener).setViewModel(viewModel));
                    }
            }

            if ((dirtyFlags & 0x45L) != 0) {

                if (viewModel != null) {
                    // read viewModel.locationTxt
                    viewModelLocationTxt = viewModel.locationTxt;
                }
                // Called even when the field is null, so observation of a previous locationTxt is
                // dropped whenever the view model changes or goes away.
                updateRegistration(0, viewModelLocationTxt);


                // A null field leaves the text null, and setText then receives null.
                if (viewModelLocationTxt != null) {
                    // read viewModel.locationTxt.get()
                    viewModelGetLocationTxt = viewModelLocationTxt.get();
                }
            }

            if ((dirtyFlags & 0x46L) != 0) {

                if (viewModel != null) {
                    // read viewModel.radiuStr
                    viewModelRadiuStr = viewModel.radiuStr;
                }
                updateRegistration(1, viewModelRadiuStr);


                if (viewModelRadiuStr != null) {
                    // read viewModel.radiuStr.get()
                    viewModelRadiuStrGet = viewModelRadiuStr.get();
                }
            }

            if ((dirtyFlags & 0x4cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.arriveStr
                    viewModelArriveStr = viewModel.arriveStr;
                }
                updateRegistration(3, viewModelArriveStr);


                if (viewModelArriveStr != null) {
                    // read viewModel.arriveStr.get()
                    viewModelArriveStrGet = viewModelArriveStr.get();
                }
            }

            // Runs for progress changes, a new view model or a full invalidate (0x10 | 0x4 | 0x40
            // = 0x54); a missing progress field leaves the value at 0.
            if ((dirtyFlags & 0x54L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.progress;
                }
                updateRegistration(4, viewModelProgress);


                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    viewModelProgressGet = viewModelProgress.get();
                }
            }

            // Uses the leaveStr bit 0x20 together with 0x4 and 0x40, giving 0x64.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.leaveStr
                    viewModelLeaveStr = viewModel.leaveStr;
                }
                updateRegistration(5, viewModelLeaveStr);


                if (viewModelLeaveStr != null) {
                    // read viewModel.leaveStr.get()
                    googleMapViewModelLeaveStrViewModelLeaveSt = viewModelLeaveStr.get();
                }
            }
        }
        // The view updates reuse the same masks as the reads above, so a view is only written when
        // its value was just recomputed.
        if ((dirtyFlags & 0x44L) != 0) {

            this.confirmText.setOnClickListener(viewModelOnConfirmClickAndroidViewViewAndroidViewViewOnClickListener);
            this.finishImage.setOnClickListener(viewModelOnFinishClickAndroidViewViewAndroidViewViewOnClickListener);
            this.leaveLayout.setOnClickListener(viewModelOnLeaveClickAndroidViewViewAndroidViewViewOnClickListener);
            this.arriveLayout.setOnClickListener(viewModelOnArriveClickAndroidViewViewAndroidViewViewOnClickListener);
            this.relocateImage.setOnClickListener(viewModelOnRelocationAndroidViewViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.leaveText, googleMapViewModelLeaveStrViewModelLeaveSt);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.locationText, viewModelGetLocationTxt);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            TextViewBindingAdapter.setText(this.radiusText, viewModelRadiuStrGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // Pushes the model value to the SeekBar whenever progress, the view model or a full
            // invalidate is pending.
            SeekBarBindingAdapter.setProgress(this.progressSeekBar, viewModelProgressGet);
        }
        // The inverse listener does not depend on the view model, so it is installed only on a
        // full invalidate; the three one-way callbacks are passed as null.
        if ((dirtyFlags & 0x40L) != 0) {

            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.progressSeekBar, (SeekBarBindingAdapter.OnStartTrackingTouch) null, (SeekBarBindingAdapter.OnStopTrackingTouch) null, (SeekBarBindingAdapter.OnProgressChanged)null, progressListener);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            TextViewBindingAdapter.setText(this.arriveText, viewModelArriveStrGet);
        }
    }
    public static GoogleMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GoogleMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (GoogleMapBinding)DataBindingUtil.inflate(inflater, R.layout.activity_google_map, root, attachToRoot, bindingComponent);
    }
    public static GoogleMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GoogleMapBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_google_map, null, false), bindingComponent);
    }
    public static GoogleMapBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects a root that does not carry this layout's marker tag with a RuntimeException naming
     * the tag found.
     */
    public static GoogleMapBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_google_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoogleMapBinding(bindingComponent, view);
    }
    /**
     * Forwards a tap to onFinishClick on the stored view model; the four listener classes below
     * follow the same pattern for leave, arrive, confirm and relocation.
     */
    public static class FinishClickListener implements android.view.View.OnClickListener{
        private GoogleMapViewModel viewModel;
        public FinishClickListener setViewModel(GoogleMapViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null view model makes the binding clear the click handler
            // instead of installing a listener that would dereference null in onClick.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.viewModel.onFinishClick(arg0);
        }
    }
    public static class LeaveClickListener implements android.view.View.OnClickListener{
        private GoogleMapViewModel viewModel;
        public LeaveClickListener setViewModel(GoogleMapViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.viewModel.onLeaveClick(arg0);
        }
    }
    public static class ArriveClickListener implements android.view.View.OnClickListener{
        private GoogleMapViewModel viewModel;
        public ArriveClickListener setViewModel(GoogleMapViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.viewModel.onArriveClick(arg0);
        }
    }
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private GoogleMapViewModel viewModel;
        public ConfirmClickListener setViewModel(GoogleMapViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.viewModel.onConfirmClick(arg0);
        }
    }
    public static class RelocationClickListener implements android.view.View.OnClickListener{
        private GoogleMapViewModel viewModel;
        public RelocationClickListener setViewModel(GoogleMapViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.viewModel.onRelocation(arg0);
        }
    }
}
