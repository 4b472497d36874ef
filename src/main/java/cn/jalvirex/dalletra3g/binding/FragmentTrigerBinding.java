/*
 * Binds the trigger fragment layout to a TrigerViewModel so that the model's observable fields
 * drive text, visibility, alpha and click handlers. The constructor locates fourteen views, and
 * setViewModel stores the model and registers it. Each change reaches onFieldChange, which sets
 * one bit per source in mDirtyFlags and returns true so a rebind is scheduled. executeBindings
 * then takes and clears those bits under the lock, and recomputes and applies only the values
 * whose bits are set. The static inflate and bind methods build an instance from an inflated view,
 * and bind rejects a view whose root tag does not belong to this layout.
 */
package cn.jalvirex.dalletra3g.binding;

import android.util.SparseIntArray;
import android.view.View;

public class FragmentTrigerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the views found by id, rather than by binding tag, to slots 9 through 13 of the array
     * that mapBindings returns; the tagged views fill slots 0 through 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.jalvirex.dalletra3g.R.id.ll_trigger_title, 9);
        sViewsWithIds.put(cn.jalvirex.dalletra3g.R.id.id_swipe_refresh, 10);
        sViewsWithIds.put(cn.jalvirex.dalletra3g.R.id.id_loading, 11);
        sViewsWithIds.put(cn.jalvirex.dalletra3g.R.id.scrollableLayout, 12);
        sViewsWithIds.put(cn.jalvirex.dalletra3g.R.id.txt_trigger_title, 13);
    }
    // views
    public final android.widget.ImageView ivLoading;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView addImage;
    private final android.widget.LinearLayout smartLayout;
    public final cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollableLayout scrollLayout;
    public final cn.jalvirex.dalletra3g.widget.UserSwipeRefreshLayout swipeRefresh;
    private final android.widget.TextView tvLeboName;
    public final android.widget.TextView tvRefreshTips;
    public final android.widget.TextView tvTitle;
    private final android.widget.TextView tvTriggerTitle;
    public final android.view.View titleView;
    public final android.widget.RelativeLayout triggerTitleLayout;
    public final android.widget.TextView txtTriggerTitle;
    private final android.widget.ImageView addButton;
    // variables
    private cn.jalvirex.dalletra3g.binding.FragmentTrigerBinding.AddClickListener mAddClickListener;
    private cn.jalvirex.dalletra3g.viewmodel.TrigerViewModel mViewModel;
    private cn.jalvirex.dalletra3g.binding.FragmentTrigerBinding.GetSmartClickListener mSmartClickListener;

    public FragmentTrigerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable sources this binding tracks, matching local field ids
        // 0 through 5 in onFieldChange.
        super(bindingComponent, root, 6);
        // Fills a 14-entry array with one slot per view, and each cast below picks that view's
        // slot, so a layout change means changing these indexes together with sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivLoading = (android.widget.ImageView) bindings[11];
        this.swipeRefresh = (cn.jalvirex.dalletra3g.widget.UserSwipeRefreshLayout) bindings[10];
        this.triggerTitleLayout = (android.widget.RelativeLayout) bindings[9];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view reached by tag has its tag reset to null once it is stored; the views in slots
        // 9 to 13 are left untouched here.
        this.rootLayout.setTag(null);
        this.addImage = (android.widget.ImageView) bindings[7];
        this.addImage.setTag(null);
        this.smartLayout = (android.widget.LinearLayout) bindings[8];
        this.smartLayout.setTag(null);
        this.scrollLayout = (cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollableLayout) bindings[12];
        this.titleView = (android.view.View) bindings[1];
        this.titleView.setTag(null);
        this.tvLeboName = (android.widget.TextView) bindings[6];
        this.tvLeboName.setTag(null);
        this.tvRefreshTips = (android.widget.TextView) bindings[4];
        this.tvRefreshTips.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvTriggerTitle = (android.widget.TextView) bindings[5];
        this.tvTriggerTitle.setTag(null);
        this.txtTriggerTitle = (android.widget.TextView) bindings[13];
        this.addButton = (android.widget.ImageView) bindings[3];
        this.addButton.setTag(null);
        // Attaches this binding to the root view before invalidateAll requests the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is the full-refresh bit: every mask tested in executeBindings (0x42,
                // 0x43, 0x46, 0x4a, 0x52, 0x62) includes it, so the next pass rewrites every bound
                // view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending binding, including the 0x40 that invalidateAll
            // leaves before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 69 is accepted, and any other id returns false; a value of the wrong
        // type fails with a ClassCastException at the cast.
        switch(variableId) {
            case 69 :
                setViewModel((cn.jalvirex.dalletra3g.viewmodel.TrigerViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.TrigerViewModel ViewModel) {
        // Registers the model as local field 1 so its own change notifications reach
        // onChangeViewModel; passing null drops the registration of the previous model.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every mask in executeBindings, so swapping the model re-reads
            // every field and rebuilds both listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public cn.jalvirex.dalletra3g.viewmodel.TrigerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given to updateRegistration: 0 leboName, 1 the model, 2
        // isConnect, 3 isShowTitle, 4 refreshTips, 5 titleAlf. A true result tells the caller that
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLeboName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.TrigerViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelIsConnect((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowTitle((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelRefreshTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitleAlf((android.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLeboName(android.databinding.ObservableField<java.lang.String> ViewModelLeboName, int fieldId) {
        // Only fieldId 0 marks the source dirty (bit 0x1, which feeds tvLeboName through mask
        // 0x43); a notification carrying any other property id returns false, so no rebind
        // follows.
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
    private boolean onChangeViewModel(cn.jalvirex.dalletra3g.viewmodel.TrigerViewModel ViewModel, int fieldId) {
        // Sets the same 0x2 bit as setViewModel, so a whole-model notification refreshes every
        // bound value.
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
    private boolean onChangeViewModelIsConnect(android.databinding.ObservableBoolean ViewModelIsConnect, int fieldId) {
        // Bit 0x4 is read only under mask 0x46, so this rebind touches only tvTriggerTitle's
        // visibility.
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
    private boolean onChangeViewModelIsShowTitle(android.databinding.ObservableBoolean ViewModelIsShowTitle, int fieldId) {
        // Bit 0x8 falls under mask 0x4a, which drives the visibility of addButton and tvTitle.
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
    private boolean onChangeViewModelRefreshTips(android.databinding.ObservableField<java.lang.String> ViewModelRefreshTips, int fieldId) {
        // Bit 0x10 falls under mask 0x52, which sets the text of tvRefreshTips.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitleAlf(android.databinding.ObservableFloat ViewModelTitleAlf, int fieldId) {
        // Bit 0x20 falls under mask 0x62, which sets the alpha of titleView.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so that a change arriving while views are
        // updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model or a field is null: null text, no click
        // listener, false for both flags and 0f alpha. With them, tvTriggerTitle becomes VISIBLE,
        // addButton and tvTitle become GONE, and titleView becomes fully transparent.
        java.lang.String viewModelLeboNameGet = null;
        cn.jalvirex.dalletra3g.binding.FragmentTrigerBinding.GetSmartClickListener viewModelOnGetSmartClickViewModelVar = null;
        java.lang.String viewModelRefreshTipsGet = null;
        cn.jalvirex.dalletra3g.viewmodel.TrigerViewModel viewModel = mViewModel;
        int viewModelIsConnectViewGONEViewVISIBLE = 0;
        float viewModelTitleAlfGet = 0f;
        cn.jalvirex.dalletra3g.binding.FragmentTrigerBinding.AddClickListener viewModelOnAddViewModelVar = null;
        int viewModelIsShowTitleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelLeboName = null;
        android.databinding.ObservableBoolean viewModelIsConnect = null;
        java.lang.String viewModelLeboName1 = null;
        android.databinding.ObservableBoolean viewModelIsShowTitle = null;
        android.databinding.ObservableField<java.lang.String> viewModelRefreshTips = null;
        boolean viewModelIsShowTitleGet = false;
        boolean viewModelIsConnectGet = false;
        android.databinding.ObservableFloat viewModelTitleAlf = null;

        // 0x7f covers all seven bits. For example, if only isConnect changed, the flags are 0x4,
        // so this block runs; the 0x42, 0x43, 0x4a, 0x52 and 0x62 checks all fail, and only the
        // 0x46 branch reads isConnect, so only tvTriggerTitle is updated below.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x42L) != 0) {

                    // Each listener object is created once and reused across passes, and
                    // setViewModel only points it at the current model.
                    if (viewModel != null) {
                        // read viewModel::onAdd
                        if (mAddClickListener == null) {
                            mAddClickListener = new AddClickListener();
                            }
                        viewModelOnAddViewModelVar = mAddClickListener.setViewModel(viewModel);
                        // read viewModel::onGetSmartClick
                        if (mSmartClickListener == null) {
                            mSmartClickListener = new GetSmartClickListener();
                            }
                        viewModelOnGetSmartClickViewModelVar = mSmartClickListener.setViewModel(viewModel);
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.leboName
                        viewModelLeboName = viewModel.leboName;
                    }
                    // Re-registers local field 0 on every pass so the binding listens to whichever
                    // ObservableField the model now holds; with a null model this passes null and
                    // stops listening to the old field.
                    updateRegistration(0, viewModelLeboName);


                    if (viewModelLeboName != null) {
                        // read viewModel.leboName.get()
                        viewModelLeboName1 = viewModelLeboName.get();
                    }
            }
            if ((dirtyFlags & 0x46L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isConnect
                        viewModelIsConnect = viewModel.isConnect;
                    }
                    // Same pattern as leboName under local id 2: a null model or field leaves
                    // viewModelIsConnectGet false.
                    updateRegistration(2, viewModelIsConnect);


                    if (viewModelIsConnect != null) {
                        // read viewModel.isConnect.get()
                        viewModelIsConnectGet = viewModelIsConnect.get();
                    }
                if((dirtyFlags & 0x46L) != 0) {
                    if(viewModelIsConnectGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModelIsConnectGet ? View.GONE : View.VISIBLE
                    viewModelIsConnectViewGONEViewVISIBLE = ((viewModelIsConnectGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x4aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isShowTitle
                        viewModelIsShowTitle = viewModel.isShowTitle;
                    }
                    // Registers isShowTitle under local id 3; when it is missing the flag reads
                    // false, which hides addButton and tvTitle.
                    updateRegistration(3, viewModelIsShowTitle);


                    if (viewModelIsShowTitle != null) {
                        // read viewModel.isShowTitle.get()
                        viewModelIsShowTitleGet = viewModelIsShowTitle.get();
                    }
                if((dirtyFlags & 0x4aL) != 0) {
                    if(viewModelIsShowTitleGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModelIsShowTitleGet ? View.VISIBLE : View.GONE
                    viewModelIsShowTitleViewVISIBLEViewGONE = ((viewModelIsShowTitleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x52L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.refreshTips
                        viewModelRefreshTips = viewModel.refreshTips;
                    }
                    // Registers refreshTips under local id 4; when it is missing, tvRefreshTips
                    // receives null text.
                    updateRegistration(4, viewModelRefreshTips);


                    if (viewModelRefreshTips != null) {
                        // read viewModel.refreshTips.get()
                        viewModelRefreshTipsGet = viewModelRefreshTips.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.titleAlf
                        viewModelTitleAlf = viewModel.titleAlf;
                    }
                    // Registers titleAlf under local id 5; when it is missing, the alpha stays 0f.
                    updateRegistration(5, viewModelTitleAlf);


                    if (viewModelTitleAlf != null) {
                        // read viewModel.titleAlf.get()
                        viewModelTitleAlfGet = viewModelTitleAlf.get();
                    }
            }
        }
        // Click listeners are applied only when a 0x42 bit is set. With a null model both values
        // stay null, so addButton, addImage and smartLayout lose any earlier listener; addButton
        // and addImage share one listener.
        if ((dirtyFlags & 0x42L) != 0) {

            this.addButton.setOnClickListener(viewModelOnAddViewModelVar);
            this.addImage.setOnClickListener(viewModelOnAddViewModelVar);
            this.smartLayout.setOnClickListener(viewModelOnGetSmartClickViewModelVar);
        }
        // addButton and tvTitle share one visibility value: isShowTitle true shows both, and false
        // hides both with GONE.
        if ((dirtyFlags & 0x4aL) != 0) {

            this.addButton.setVisibility(viewModelIsShowTitleViewVISIBLEViewGONE);
            this.tvTitle.setVisibility(viewModelIsShowTitleViewVISIBLEViewGONE);
        }
        // Inverted relative to isShowTitle: tvTriggerTitle is visible while isConnect is false and
        // GONE once it is true.
        if ((dirtyFlags & 0x46L) != 0) {

            this.tvTriggerTitle.setVisibility(viewModelIsConnectViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeboName, viewModelLeboName1);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefreshTips, viewModelRefreshTipsGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                // setAlpha runs only when getBuildSdkInt() reports 11 or higher; on lower levels
                // titleView keeps its current alpha.
                this.titleView.setAlpha(viewModelTitleAlfGet);
            }
        }
    }
    // Listener Stub Implementations
    public static class AddClickListener implements android.view.View.OnClickListener{
        /**
         * executeBindings attaches this listener only when setViewModel returned it, which happens
         * only for a non-null model, so onClick can dereference this field.
         */
        private cn.jalvirex.dalletra3g.viewmodel.TrigerViewModel viewModel;
        public AddClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.TrigerViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view, so taps on addButton and on addImage both reach onAdd
            // with the view that was tapped.
            this.viewModel.onAdd(arg0);
        }
    }
    public static class GetSmartClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.TrigerViewModel viewModel;
        public GetSmartClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.TrigerViewModel viewModel) {
            this.viewModel = viewModel;
            // Same rule as AddClickListener: a null model yields null, so smartLayout gets no
            // listener.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a tap on smartLayout to onGetSmartClick.
            this.viewModel.onGetSmartClick(arg0);
        }
    }
    // one bit per pending change; all bits set until the first bind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static FragmentTrigerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTrigerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentTrigerBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.fragment_triger, root, attachToRoot, bindingComponent);
    }
    public static FragmentTrigerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTrigerBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.fragment_triger, null, false), bindingComponent);
    }
    public static FragmentTrigerBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTrigerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker string; a view from another layout, or one
        // with no tag, is rejected with a RuntimeException that names the tag it found.
        if (!"layout/fragment_triger_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrigerBinding(bindingComponent, view);
    }
}
