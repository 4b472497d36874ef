/*
 * Ties the map control screen's views to a MapControlViewModel: five observable fields feed the
 * location, radius, arrive and leave texts and the seek bar position, and three click listeners
 * forward taps on the relocation button and the arrive and leave rows to the view model. Each
 * observed change sets one bit in mDirtyFlags and requests a rebind, and executeBindings takes and
 * clears those bits under the lock, then refreshes only the views whose mask matches. The seek bar
 * is two-way: dragging it writes progress back into the view model, which marks the progress bit
 * again. Instances come from the static inflate and bind methods, and bind checks the root's
 * layout tag first.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.MapControlViewModel;

import com.amap.api.maps.MapView;

public class ActivityMapControlBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached by id instead of by binding tag; each value is the slot in the bindings array,
     * so the map lands at index 9 and textView3 at index 10.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 9);
        sViewsWithIds.put(R.id.textView3, 10);
    }

    private MapControlViewModel viewModel;
    /**
     * Each listener object is created on the first rebind that has a view model and then reused;
     * later rebinds only change the view model it forwards to.
     */
    private OnRelocationClickListener relocationClickListener;
    private OnLeaveClickListener leaveClickListener;
    private OnArriveClickListener arriveClickListener;
    // Writes the seek bar position back into the view model (two-way binding)
    private android.databinding.InverseBindingListener radiusSeekBarProgressAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the position straight from the widget. Setting viewModel.progress fires
            // onProgressChange, which marks bit 0x20, so the next pass pushes that same value back
            // to the seek bar.
            int progress = ActivityMapControlBinding.this.radiusSeekBar.getProgress();
            MapControlViewModel viewModel = ActivityMapControlBinding.this.viewModel;
            if (viewModel != null) {
                ObservableInt viewModelProgress = viewModel.progress;
                if (viewModelProgress != null) {
                    viewModelProgress.set(progress);
                }
            }
        }
    };
    // Bit flags marking which bindings must be re-evaluated
    private long mDirtyFlags = -1L;

    /**
     * Public and found by id; no binding touches it.
     */
    public final MapView mapView;
    private final LinearLayout rootLayout;
    private final ImageView relocationButton;
    private final TextView locationText;
    private final TextView radiusText;
    private final SeekBar radiusSeekBar;
    private final LinearLayout arriveLayout;
    private final TextView arriveText;
    private final LinearLayout leaveLayout;
    private final TextView leaveText;
    public final TextView titleText;

    public ActivityMapControlBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observed slots, ids 0 to 5, shared by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 6);
        // Collects 11 views: tagged ones at indices 0 to 8 and the id-mapped map and title at 9
        // and 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mapView = (MapView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // Each tagged view has its tag cleared once found; mapView and titleText, found by id, are
        // left as they are.
        this.rootLayout.setTag(null);
        this.relocationButton = (ImageView) bindings[1];
        this.relocationButton.setTag(null);
        this.locationText = (TextView) bindings[2];
        this.locationText.setTag(null);
        this.radiusText = (TextView) bindings[3];
        this.radiusText.setTag(null);
        this.radiusSeekBar = (SeekBar) bindings[4];
        this.radiusSeekBar.setTag(null);
        this.arriveLayout = (LinearLayout) bindings[5];
        this.arriveLayout.setTag(null);
        this.arriveText = (TextView) bindings[6];
        this.arriveText.setTag(null);
        this.leaveLayout = (LinearLayout) bindings[7];
        this.leaveLayout.setTag(null);
        this.leaveText = (TextView) bindings[8];
        this.leaveText.setTag(null);
        this.titleText = (TextView) bindings[10];
        setRootTag(root);
        // Schedules the first pass with bit 0x40, which is also the only bit that attaches the
        // seek bar listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x40 is in every mask executeBindings tests, so any
                // bits it drops are still covered.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 69 is the id of the viewModel variable; any other id leaves the binding unchanged
            // and returns false.
            case 69 :
                setViewModel((MapControlViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MapControlViewModel viewModel) {
        // Points slot 1 at the new view model. Bit 0x2 is in every field mask, so a new view model
        // re-reads all five fields and rebinds the three listeners.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public MapControlViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each handler maps its slot to
        // one dirty bit; the base class requests a rebind when a handler returns true.
        switch (localFieldId) {
            case 0 :
                return onLocationTxtChange((ObservableField<String>) field, fieldId);
            case 1 :
                return onViewModelChange((MapControlViewModel) field, fieldId);
            case 2 :
                return onLeaveStrChange((ObservableField<String>) field, fieldId);
            case 3 :
                return onArriveStrChange((ObservableField<String>) field, fieldId);
            case 4 :
                return onRadiuStrChange((ObservableField<String>) field, fieldId);
            case 5 :
                return onProgressChange((ObservableInt) field, fieldId);
            default:
                return false;
        }
    }
    private boolean onLocationTxtChange(ObservableField<String> locationTxt, int fieldId) {
        // fieldId 0 means the whole observable changed; any other id is ignored and no bit is set.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onViewModelChange(MapControlViewModel viewModel, int fieldId) {
        // Only a whole-object change on the view model counts; changes to a single property id of
        // it set no bit here.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onLeaveStrChange(ObservableField<String> leaveStr, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onArriveStrChange(ObservableField<String> arriveStr, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onRadiuStrChange(ObservableField<String> radiuStr, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onProgressChange(ObservableInt progress, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults that apply when the view model or a field is null: texts become null and
        // progress becomes 0.
        String viewModelLocationTxt = null;
        String viewModelArriveStr = null;
        String viewModelLeaveStr = null;
        String viewModelRadiuStr = null;
        int viewModelProgress = 0;
        OnRelocationClickListener relocationListener = null;
        OnLeaveClickListener leaveListener = null;
        OnArriveClickListener arriveListener = null;
        MapControlViewModel viewModel = this.viewModel;

        // 0x7f covers every bit, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: arriveStr.set fires slot 3 and sets 0x8, so of all the blocks below only
            // the 0x4a one matches and only arriveText is refreshed.
            if ((dirtyFlags & 0x43L) != 0) {
                ObservableField<String> locationTxtField = ((viewModel != null) ? viewModel.locationTxt : null);
                // Registering again on each pass keeps slot 0 on the field held by the current
                // view model; with a null view model it observes nothing.
                updateRegistration(0, locationTxtField);
                viewModelLocationTxt = ((locationTxtField != null) ? locationTxtField.get() : null);
            }
            if ((dirtyFlags & 0x46L) != 0) {
                ObservableField<String> leaveStrField = ((viewModel != null) ? viewModel.leaveStr : null);
                updateRegistration(2, leaveStrField);
                viewModelLeaveStr = ((leaveStrField != null) ? leaveStrField.get() : null);
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                ObservableField<String> arriveStrField = ((viewModel != null) ? viewModel.arriveStr : null);
                updateRegistration(3, arriveStrField);
                viewModelArriveStr = ((arriveStrField != null) ? arriveStrField.get() : null);
            }
            // Listeners are rebuilt only on a view model or full change, and only when a view
            // model exists; otherwise the locals stay null and the three views lose their click
            // listeners below.
            if ((dirtyFlags & 0x42L) != 0 && viewModel != null) {
                if (relocationClickListener == null) {
                    relocationClickListener = new OnRelocationClickListener();
                }
                // setValue returns the listener itself here because viewModel is known to be
                // non-null.
                relocationListener = relocationClickListener.setValue(viewModel);
                if (leaveClickListener == null) {
                    leaveClickListener = new OnLeaveClickListener();
                }
                leaveListener = leaveClickListener.setValue(viewModel);
                if (arriveClickListener == null) {
                    arriveClickListener = new OnArriveClickListener();
                }
                arriveListener = arriveClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x52L) != 0) {
                ObservableField<String> radiuStrField = ((viewModel != null) ? viewModel.radiuStr : null);
                updateRegistration(4, radiuStrField);
                viewModelRadiuStr = ((radiuStrField != null) ? radiuStrField.get() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableInt progressField = ((viewModel != null) ? viewModel.progress : null);
                updateRegistration(5, progressField);
                // A missing progress field yields 0, which moves the seek bar to its start.
                viewModelProgress = ((progressField != null) ? progressField.get() : 0);
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.relocationButton.setOnClickListener(relocationListener);
            this.arriveLayout.setOnClickListener(arriveListener);
            this.leaveLayout.setOnClickListener(leaveListener);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.locationText, viewModelLocationTxt);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.radiusText, viewModelRadiuStr);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            SeekBarBindingAdapter.setProgress(this.radiusSeekBar, viewModelProgress);
        }
        // Only the full pass attaches the inverse listener; setting a new view model leaves the
        // existing one in place, and it reads this.viewModel at call time.
        if ((dirtyFlags & 0x40L) != 0) {
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.radiusSeekBar,
                    (SeekBarBindingAdapter.OnStartTrackingTouch) null,
                    (SeekBarBindingAdapter.OnStopTrackingTouch) null,
                    (SeekBarBindingAdapter.OnProgressChanged) null,
                    radiusSeekBarProgressAttrChanged);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.arriveText, viewModelArriveStr);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            TextViewBindingAdapter.setText(this.leaveText, viewModelLeaveStr);
        }
    }

    public static ActivityMapControlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMapControlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_map_control, root, attachToRoot, bindingComponent);
    }

    public static ActivityMapControlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMapControlBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root.
        return bind(inflater.inflate(R.layout.activity_map_control, null, false), bindingComponent);
    }

    public static ActivityMapControlBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMapControlBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other tag, including none, throws a
        // RuntimeException.
        if (!"layout/activity_map_control_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMapControlBinding(bindingComponent, view);
    }

    public static class OnArriveClickListener implements View.OnClickListener {
        private MapControlViewModel value;

        /**
         * Returning null for a null view model means no listener gets installed, so onClick only
         * runs with value set.
         */
        public OnArriveClickListener setValue(MapControlViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the tapped view to the view model's arrive handler.
            value.onArriveClick(view);
        }
    }

    public static class OnLeaveClickListener implements View.OnClickListener {
        private MapControlViewModel value;

        public OnLeaveClickListener setValue(MapControlViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the tapped view to the view model's leave handler.
            value.onLeaveClick(view);
        }
    }

    public static class OnRelocationClickListener implements View.OnClickListener {
        private MapControlViewModel value;

        public OnRelocationClickListener setValue(MapControlViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the tapped view to the view model's relocation handler.
            value.onRelocation(view);
        }
    }
}
