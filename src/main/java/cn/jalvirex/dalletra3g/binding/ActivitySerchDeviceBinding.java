/*
 * Binds the activity_serch_device layout to a SerchDeviceViewmodel: numText shows findNum,
 * hintText is hidden when isEn is true, and confirmButton takes its text and visibility from
 * buttnName and forwards clicks to the model's confim method. setViewmodel registers the model and
 * marks it dirty, while the model's observable fields are registered during executeBindings. Each
 * field's change callback sets one bit of mDirtyFlags, and executeBindings takes the mask under
 * the instance lock and refreshes only the views whose inputs are marked. Bits 0x1 to 0x8 stand
 * for findNum, the model, isEn and buttnName, and 0x10 for a full refresh.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.SerchDeviceViewmodel;

public class ActivitySerchDeviceBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views found by id rather than by tag; the scan image lands in slot 4 of the mapped
     * array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_scan_devce, 4);
    }
    private SerchDeviceViewmodel viewModel;
    private ConfimClickListener confimClickListener;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;
    public final ImageView scanImage;
    private final LinearLayout rootLayout;
    private final TextView hintText;
    private final TextView numText;
    private final TextView confirmButton;

    public ActivitySerchDeviceBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // 4 is the number of observable slots, local field ids 0 to 3, that onFieldChange
        // dispatches.
        super(bindingComponent, view, 4);
        // Five views are mapped: slots 0 to 3 by tag and slot 4 through the id table above.
        Object[] binding = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.scanImage = (ImageView) binding[4];
        this.rootLayout = (LinearLayout) binding[0];
        this.rootLayout.setTag(null);
        this.hintText = (TextView) binding[1];
        this.hintText.setTag(null);
        this.numText = (TextView) binding[2];
        this.numText.setTag(null);
        this.confirmButton = (TextView) binding[3];
        this.confirmButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so a full refresh re-reads each value
            // and resets each view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        switch (variableId) {
            // Only this variable id is accepted; any other returns false and stores nothing.
            case 69:
                setViewmodel((SerchDeviceViewmodel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(SerchDeviceViewmodel Viewmodel) {
        // Slot 1 watches the model itself, so a change it reports with property id 0 sets the same
        // 0x2 bit as replacing it here.
        updateRegistration(1, Viewmodel);
        this.viewModel = Viewmodel;
        synchronized (this) {
            // 0x2 is in every per-view mask (0x13, 0x12, 0x16, 0x1a), so swapping the model
            // refreshes all four bindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    public SerchDeviceViewmodel getViewmodel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot passed to updateRegistration: 0 findNum, 1 the model, 2 isEn, 3
        // buttnName.
        switch (localFieldId) {
            case 0 : {
                return onChangeViewmodelFindNum((ObservableField<String>) object, fieldId);
            }
            case 1 : {
                return onChangeViewmodel((cn.jalvirex.dalletra3g.viewmodel.SerchDeviceViewmodel) object, fieldId);
            }
            case 2 : {
                return onChangeViewmodelIsEn((ObservableBoolean) object, fieldId);
            }
            case 3 : {
                return onChangeViewmodelButtnName((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewmodelFindNum(ObservableField<String> ViewmodelFindNum, int fieldId) {
        // Only property id 0 counts as a change of the field's value; other ids return false, and
        // the three handlers below follow the same rule with their own bits.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
        return false;
    }
    private boolean onChangeViewmodel(SerchDeviceViewmodel Viewmodel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelIsEn(ObservableBoolean ViewmodelIsEn, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelButtnName(ObservableField<String> ViewmodelButtnName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewmodelIsEnBoolean = false;
        java.lang.String viewmodelButtnNameValue = null;
        java.lang.String viewmodelFindNumValue = null;
        int viewmodelIsEnViewInvisibleViewVisible = 0;
        int viewmodelButtnNameViewGONEViewVISIBLE = 0;
        SerchDeviceViewmodel viewmodel = viewModel;
        cn.jalvirex.dalletra3g.binding.ActivitySerchDeviceBinding.ConfimClickListener viewmodelConfirmAndroidViewViewOnClickListener = null;
        ObservableBoolean viewmodelIsEn = null;
        ObservableField<String> viewmodelFindNum = null;
        boolean viewmodelButtnNameIsEmptyString = false;
        ObservableField<String> viewmodelButtnName = null;

        // Copying and clearing under the lock keeps changes that arrive during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 means findNum, the model or a full refresh; a findNum change alone leaves 0x1,
            // which passes here but fails 0x12, 0x16 and 0x1a, so only numText is touched.
            if ((dirtyFlags & 0x13L) != 0) {


                    // read viewmodel.findNum
                    viewmodelFindNum = viewmodel != null ? viewmodel.findNum : null;

                    // Re-registering moves the watch to the current field, or drops it when the
                    // model is null.
                    updateRegistration(0, viewmodelFindNum);


                    if((dirtyFlags & 0x13L) != 0) {
                            if(viewmodelFindNum != null) {
                                // read viewmodel.findNum.get()
                                viewmodelFindNumValue = viewmodelFindNum.get();
                            }
                    }
            }
            // The click listener depends only on the model, so it is refreshed on a model change
            // or a full refresh.
            if ((dirtyFlags & 0x12L) != 0) {



                    // read (viewmodel == null) ? null : (viewmodel.confim(callbackArg_0)), reusing one listener
                    if (viewmodel != null) {
                        // One listener instance is kept and repointed at the current model instead
                        // of allocating a new one on each pass.
                        if (confimClickListener == null) {
                            confimClickListener = new cn.jalvirex.dalletra3g.binding.ActivitySerchDeviceBinding.ConfimClickListener();
                        }
                        viewmodelConfirmAndroidViewViewOnClickListener = confimClickListener.setViewModel(viewmodel);
                    }
            }
            // With a null model or null field, isEn reads as false and the hint stays visible.
            if ((dirtyFlags & 0x16L) != 0) {



                    // read viewmodel.isEn
                    viewmodelIsEn = viewmodel != null ? viewmodel.isEn : null;

                    updateRegistration(2, viewmodelIsEn);


                    // True hides the hint with GONE, so it takes no space; false leaves it
                    // VISIBLE.
                    if((dirtyFlags & 0x16L) != 0) {
                            if(viewmodelIsEn != null) {
                                // read viewmodel.isEn.get()
                                viewmodelIsEnBoolean = viewmodelIsEn.get();
                            }
                        if((dirtyFlags & 0x16L) != 0) {
                            if(viewmodelIsEnBoolean) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                                // read viewmodel.isEn.get() ? View.GONE : View.VISIBLE
                                viewmodelIsEnViewInvisibleViewVisible = ((viewmodelIsEnBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
            }
            // A null model or null value makes TextUtils.isEmpty true, so the button becomes
            // INVISIBLE and keeps its space; "" also hides it, while any non-empty text shows it
            // with that text.
            if ((dirtyFlags & 0x1aL) != 0) {



                    // read viewmodel.buttnName
                    viewmodelButtnName = viewmodel != null ? viewmodel.buttnName : null;

                    updateRegistration(3, viewmodelButtnName);


                    if((dirtyFlags & 0x1aL) != 0) {
                            if(viewmodelButtnName != null) {
                                // read viewmodel.buttnName.get()
                                viewmodelButtnNameValue = viewmodelButtnName.get();
                            }


                        // read TextUtils.isEmpty(viewmodel.buttnName.get())
                        viewmodelButtnNameIsEmptyString = android.text.TextUtils.isEmpty(viewmodelButtnNameValue);
                        if((dirtyFlags & 0x1aL) != 0) {
                            if(viewmodelButtnNameIsEmptyString) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                                // read TextUtils.isEmpty(viewmodel.buttnName.get()) ? View.INVISIBLE : View.VISIBLE
                                viewmodelButtnNameViewGONEViewVISIBLE = ((viewmodelButtnNameIsEmptyString) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.hintText.setVisibility(viewmodelIsEnViewInvisibleViewVisible);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.numText, viewmodelFindNumValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // With a null model the listener is null, which clears any earlier click handler.
            this.confirmButton.setOnClickListener(viewmodelConfirmAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.confirmButton.setVisibility(viewmodelButtnNameViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, viewmodelButtnNameValue);
        }
    }
    // Listener Stub Implementations
    public static class ConfimClickListener implements android.view.View.OnClickListener{
        private SerchDeviceViewmodel value;
        /**
         * Returns null for a null model so the result can go straight into setOnClickListener and
         * clear the handler.
         */
        public ConfimClickListener setViewModel(SerchDeviceViewmodel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The value is non-null whenever this listener is installed, since a null model yields
            // a null listener.
            this.value.confim(arg0); 
        }
    }
    public static ActivitySerchDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySerchDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the layout id and casts the result.
        return (ActivitySerchDeviceBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.activity_serch_device, root, attachToRoot, bindingComponent);
    }
    public static ActivitySerchDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySerchDeviceBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and runs bind, so the root tag is checked.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.activity_serch_device, null, false), bindingComponent);
    }
    public static ActivitySerchDeviceBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySerchDeviceBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; any other value, null included, throws a
        // RuntimeException.
        if (!"layout/activity_serch_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySerchDeviceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.findNum
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): viewmodel.isEn
        flag 3 (0x8L): viewmodel.buttnName
        flag 4 (0x10L): null
        flag 5 (0x20L): TextUtils.isEmpty(viewmodel.buttnName.get()) ? View.INVISIBLE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(viewmodel.buttnName.get()) ? View.INVISIBLE : View.VISIBLE
        flag 7 (0x80L): viewmodel.isEn.get() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewmodel.isEn.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
