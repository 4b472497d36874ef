/*
 * Binds the activity_snap_info layout to a SnapInfoViewModel. It shows the view model's room_name
 * in roomNameText, sends cancelButton clicks to onCancel, and exposes the RecyclerView and the
 * root layout as public fields. setViewModel and onFieldChange only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and updates the views whose
 * masks match, watching room_name through local field slot 0.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.SnapInfoViewModel;

public class SnapInfoBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The RecyclerView is the one view found by its id instead of a binding tag, and mapBindings
     * places it at index 3 of the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.crv, 3);
    }
    // views
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView roomNameText;
    private final android.widget.Button cancelButton;
    // variables
    private SnapInfoViewModel mViewModel;
    // listeners
    private CancelClickListener mViewModelOnCancelAndroidViewViewOnClickListener;

    public SnapInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one local field slot (room_name) and there are four views: the root layout, the
        // room name text, the cancel button and the RecyclerView.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Because it was found by id rather than by binding tag, the RecyclerView's tag is not
        // cleared.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roomNameText = (android.widget.TextView) bindings[1];
        this.roomNameText.setTag(null);
        this.cancelButton = (android.widget.Button) bindings[2];
        this.cancelButton.setTag(null);
        // setRootTag links the root to this binding, and invalidateAll replaces the all-ones
        // initial flags with the full-rebind bit.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 lies in both 0x6 and 0x7, so it refreshes both the text and the cancel listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 57 is accepted, and its value is cast to SnapInfoViewModel. Any other id
     * returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setViewModel((SnapInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 lies in both masks, so room_name is reread from the new object and the cancel
     * listener is rebound. With null, the text is cleared and the button loses its listener.
     */
    public void setViewModel(SnapInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public SnapInfoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRoomName((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-value change (fieldId 0) of the room_name observable sets bit 0x1.
     */
    private boolean onChangeRoomName(android.databinding.ObservableField<String> ViewModelRoomName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are snapshotted and cleared under the lock, so a change made during this pass is
     * kept for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRoomNameJavaLangObjectNullViewModelRoomNameGet = null;
        android.databinding.ObservableField<String> viewModelRoomName = null;
        android.view.View.OnClickListener viewModelOnCancelAndroidViewViewOnClickListener = null;
        SnapInfoViewModel viewModel = mViewModel;


        // 0x7 covers all three bits, so room_name is reread for any of them. For example, a
        // room_name change gives 0x1, which matches 0x7 but not 0x6, so only the text is updated.
        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x7L) != 0) {

                        if (viewModel != null) {
                            // read data.viewModel.room_name
                            viewModelRoomName = viewModel.room_name;
                        }
                        // Points slot 0 at the current room_name observable, or clears the slot
                        // when that observable is null.
                        updateRegistration(0, viewModelRoomName);


                        if (viewModelRoomName != null) {
                            // read data.viewModel.room_name.get()
                            viewModelRoomNameJavaLangObjectNullViewModelRoomNameGet = viewModelRoomName.get();
                        }
                }
                // 0x6 leaves out the room_name bit because the listener depends only on which view
                // model is bound.
                if ((dirtyFlags & 0x6L) != 0) {



                        if (viewModel != null) {
                            // read (data.viewModel::onCancel)
                            viewModelOnCancelAndroidViewViewOnClickListener = (((mViewModelOnCancelAndroidViewViewOnClickListener == null) ? (mViewModelOnCancelAndroidViewViewOnClickListener = new CancelClickListener()) : mViewModelOnCancelAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The listener is null when there is no view model, which removes any earlier click
            // handling from the button.
            this.cancelButton.setOnClickListener(viewModelOnCancelAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.roomNameText, viewModelRoomNameJavaLangObjectNullViewModelRoomNameGet);
        }
    }

    public static SnapInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SnapInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SnapInfoBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_snap_info, root, attachToRoot, bindingComponent);
    }

    public static SnapInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SnapInfoBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_snap_info, null, false), bindingComponent);
    }

    public static SnapInfoBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any view whose tag differs from the layout's root tag is rejected, and that includes a null
     * tag.
     */
    public static SnapInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_snap_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SnapInfoBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private SnapInfoViewModel value;
        /**
         * Returns this only for a non-null view model, so executeBindings passes null to
         * setOnClickListener when none is bound.
         */
        public CancelClickListener setValue(SnapInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancel(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.room_name
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
