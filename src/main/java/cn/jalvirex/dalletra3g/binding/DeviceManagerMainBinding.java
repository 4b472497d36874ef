/*
 * Binds the activity_device_manager_main layout to a DeviceManagerMainViewModel. The view model's
 * img value drives the image in mboundView2 through the static loadDevManagerGWMain, and clicks on
 * mboundView1 go to the view model's onGwClick. The view model and its ObservableInt img are
 * observed in slots 0 and 1, and their changes set bits 0x1 and 0x2 in mDirtyFlags, with 0x4 for a
 * full invalidation. executeBindings then redoes only the work whose bits are set. Instances come
 * from the static inflate or bind methods, which check the root's layout tag.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DeviceManagerMainViewModel;

public class DeviceManagerMainBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler is looked up by id, into slot 3; slots 0 to 2 hold the root, the
        // clickable layout and the image view.
        sViewsWithIds.put(R.id.recycler_device_manager_man, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.ImageView mboundView2;
    public final cn.jalvirex.dalletra3g.widget.CustomRecyclerView recyclerView;
    // variables
    private DeviceManagerMainViewModel mViewModel;
    // listeners
    private GwClickHandler mViewModelGwClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DeviceManagerMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves two observer slots: 0 for the view model and 1 for its img field.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (cn.jalvirex.dalletra3g.widget.CustomRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks everything stale, so the first executeBindings after construction
                // passes both the 0x7 check and the 0x5 check.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // view model variable id
            case 69 :
                setViewModel((DeviceManagerMainViewModel) variable);
                break;
            default: 
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DeviceManagerMainViewModel ViewModel) {
        // updateRegistration moves the slot-0 observer to the new view model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass refresh both the image and the click listener.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are notified for id 69 before the rebind is requested.
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public DeviceManagerMainViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DeviceManagerMainViewModel) object, fieldId);
            // Slot 1 holds the img ObservableInt; a change to its value sets bit 0x2, so only the
            // image is reloaded.
            case 1 :
                return onChangeViewModelImg((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DeviceManagerMainViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelImg(android.databinding.ObservableInt ViewModelImg, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelImgGet = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalvirex.dalletra3g.viewmodel.DeviceManagerMainViewModel viewModel = mViewModel;
        GwClickHandler viewModelGwClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableInt viewModelImg = null;

        // Bits 0x1, 0x2 and 0x4 all mean the image value may have changed. For example, an img
        // update alone gives 0x2: it passes this check because 0x2 & 0x7 is 2, but fails the 0x5
        // check, so the image is reloaded and the listener is kept.
        if ((dirtyFlags & 0x7L) != 0) {

                // With no view model, img stays null, the observer in slot 1 is dropped and the
                // image is loaded with 0.
                if (viewModel != null) {
                    // read viewModel.img
                    viewModelImg = viewModel.img;
                }
                // Registering again follows the view model if its img field now points to a
                // different ObservableInt.
                updateRegistration(1, viewModelImg);

                if (viewModelImg != null) {
                    viewModelImgGet = viewModelImg.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

                // One GwClickHandler is created once and reused. Its setViewModel returns null for
                // a null view model, which removes the click listener below.
                if (viewModel != null) {
                    // read viewModel::onGwClick
                    viewModelGwClickAndroidViewViewOnClickListener = (((mViewModelGwClickAndroidViewViewOnClickListener == null) ? (mViewModelGwClickAndroidViewViewOnClickListener = new GwClickHandler()) : mViewModelGwClickAndroidViewViewOnClickListener).setViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(viewModelGwClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // The static loader receives the image view and the int read above, which is 0
                // when there was no img value.
                cn.jalvirex.dalletra3g.viewmodel.DeviceManagerMainViewModel.loadDevManagerGWMain(this.mboundView2, viewModelImgGet);
        }
    }
    public static DeviceManagerMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DeviceManagerMainBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_device_manager_main, null, false), bindingComponent);
    }
    public static DeviceManagerMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DeviceManagerMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (DeviceManagerMainBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_device_manager_main, root, attachToRoot, bindingComponent);
    }
    public static DeviceManagerMainBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DeviceManagerMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_device_manager_main_0; otherwise a
        // RuntimeException naming the tag found is thrown.
        if (!"layout/activity_device_manager_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DeviceManagerMainBinding(bindingComponent, view);
    }
    /* Listener Stub Implementations */
    public static class GwClickHandler implements android.view.View.OnClickListener{
        private DeviceManagerMainViewModel value;
        /**
         * Returning null for a null view model means setOnClickListener gets null instead of a
         * handler with no target.
         */
        public GwClickHandler setViewModel(DeviceManagerMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the click, with the clicked view, to the view model stored by the last
            // binding pass.
            this.value.onGwClick(arg0); 
        }
    }
}
