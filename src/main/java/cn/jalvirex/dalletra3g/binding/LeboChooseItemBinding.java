/*
 * Keeps one row of a choose list in step with a LeboChooseItemViewModel. leboname fills nameText,
 * online becomes an online or offline string in statusText, gwIcon goes to iconImage through
 * LeboChooseItemViewModel.loadImage, and clicks on itemLayout are passed to the model's
 * onItemClick. The three observables sit in local slots 0 to 2, and their changes set bits 0x1,
 * 0x2 and 0x4 in mDirtyFlags. setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings
 * takes and clears those bits under the lock, then re-reads and updates only the views whose mask
 * matches. A single LeboChooseItemClickListener is created lazily and pointed at each newly bound
 * model.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.LeboChooseItemViewModel;

/**
 * Besides text and image, this binding wires a click listener, which is driven only by the model
 * bit 0x8 and the full-refresh bit 0x10.
 */
public class LeboChooseItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView statusText;
    /**
     * Index 0 of the mapped views is the root itemLayout, the view that receives the click
     * listener.
     */
    private final android.widget.LinearLayout itemLayout;
    public final android.widget.TextView nameText;
    private final android.widget.ImageView iconImage;
    // variables
    private cn.jalvirex.dalletra3g.viewmodel.LeboChooseItemViewModel viewModel;
    /**
     * Created on the first pass that has a model and reused for every later model. Only its target
     * changes, through setViewModel.
     */
    private cn.jalvirex.dalletra3g.binding.LeboChooseItemBinding.LeboChooseItemClickListener clickListener;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public LeboChooseItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable slots (leboname, online, gwIcon). mapBindings gets 4 for
        // the tagged views at indices 0 to 3.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask (0x19, 0x18, 0x1a, 0x1c), so the next pass rewrites name,
            // status, icon and the click listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left in mDirtyFlags means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 27 is cast to LeboChooseItemViewModel and bound. Every other id returns false.
            case 27:
                setViewModel((cn.jalvirex.dalletra3g.viewmodel.LeboChooseItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.LeboChooseItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 alone re-reads all three observables and rebuilds the listener. For example,
            // a model whose online is 1 ends the pass with statusText showing R.string.online.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public cn.jalvirex.dalletra3g.viewmodel.LeboChooseItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls: 0 leboname, 1 online, 2 gwIcon. Any other
        // slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLeboname((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelOnline((android.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelGwIcon((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLeboname(android.databinding.ObservableField<java.lang.String> ViewModelLeboname, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the bit. Returning true lets the base class schedule a rebind.
            case 0:
            {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOnline(android.databinding.ObservableInt ViewModelOnline, int fieldId) {
        switch (fieldId) {
            // A change in online sets 0x2, which only the 0x1a work tests. The status text is
            // recomputed while the name and icon stay as they are.
            case 0:
            {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelGwIcon(android.databinding.ObservableInt ViewModelGwIcon, int fieldId) {
        switch (fieldId) {
            // A change in gwIcon sets 0x4, which only the icon block and loadImage test.
            case 0:
            {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and the clear happen in one locked step, so a change during the pass sets a
            // new bit and leads to a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String viewModelLebonameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelLeboname = null;
        int viewModelOnline = 0;
        android.databinding.ObservableInt viewModelGwIcon = null;
        int viewModelGwIconGet = 0;
        boolean viewModelOnlineEq1 = false;
        // A single read of the field keeps every step of this pass on the same model.
        cn.jalvirex.dalletra3g.viewmodel.LeboChooseItemViewModel viewModel = this.viewModel;
        cn.jalvirex.dalletra3g.binding.LeboChooseItemBinding.LeboChooseItemClickListener viewModelClickListenerAndViewModelClickListenerSetViewModelViewModel = null;
        android.databinding.ObservableInt viewModelOnline1 = null;
        java.lang.String viewModelStatusTextAndroidStringOnlineViewModelStatusTextResourcesGetStringAndroidStringOffline = null;



        // 0x1f is bits 0x1 to 0x10 together. An empty snapshot skips all reads and all view
        // updates.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.leboname
                            viewModelLeboname = viewModel.leboname;
                        }
                        // This is registered even when null, so after a model swap only the
                        // current leboname is watched.
                        updateRegistration(0, viewModelLeboname);


                        if (viewModelLeboname != null) {
                            // read viewModel.leboname.get()
                            viewModelLebonameGet = viewModelLeboname.get();
                        }
                }

                // The listener depends only on which model is bound. It is rebuilt for bits 0x8
                // and 0x10, never for a field change.
                if ((dirtyFlags & 0x18L) != 0) {

                        // With no model the local stays null, and the setOnClickListener(null)
                        // below removes any earlier listener from itemLayout.
                        if (viewModel != null) {
                            // read viewModel::onItemClick
                            viewModelClickListenerAndViewModelClickListenerSetViewModelViewModel = (((clickListener == null) ? (clickListener = new LeboChooseItemClickListener()) : clickListener).setViewModel(viewModel));
                    }
                }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.online
                    viewModelOnline1 = viewModel.online;
                }
                // Slot 1 tracks this online field. A null leaves viewModelOnline at 0.
                updateRegistration(1, viewModelOnline1);


                if (viewModelOnline1 != null) {
                    // read viewModel.online.get()
                    viewModelOnline = viewModelOnline1.get();
                }


                // read viewModel.online.get() == 1
                viewModelOnlineEq1 = (viewModelOnline) == (1);
                // Only online equal to exactly 1 counts as online. Values such as 0, 2 or -1, and
                // the no-model case where viewModelOnline stays 0, all show R.string.offline.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelOnlineEq1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.online.get() == 1 ? @string/online : @string/offline
                viewModelStatusTextAndroidStringOnlineViewModelStatusTextResourcesGetStringAndroidStringOffline = ((viewModelOnlineEq1) ? (statusText.getResources().getString(R.string.online)) : (statusText.getResources().getString(R.string.offline)));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.gwIcon
                    viewModelGwIcon = viewModel.gwIcon;
                }
                // Slot 2 tracks gwIcon. With no model or no field, loadImage receives 0.
                updateRegistration(2, viewModelGwIcon);


                if (viewModelGwIcon != null) {
                    // read viewModel.gwIcon.get()
                    viewModelGwIconGet = viewModelGwIcon.get();
                }
            }
        }


        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // This runs only for bits 0x8 or 0x10. The listener object may be the same one as
            // before, now pointing at the new model.
            this.itemLayout.setOnClickListener(viewModelClickListenerAndViewModelClickListenerSetViewModelViewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // loadImage is static on LeboChooseItemViewModel and gets only the int from gwIcon.
            LeboChooseItemViewModel.loadImage(this.iconImage, viewModelGwIconGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The status string comes from statusText's resources, so its wording is taken from
            // the string table and not from the model.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatusTextAndroidStringOnlineViewModelStatusTextResourcesGetStringAndroidStringOffline);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelLebonameGet);
        }
    }

    public static LeboChooseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LeboChooseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates lebo_choose_item into root and returns the binding it creates.
        return (LeboChooseItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.lebo_choose_item, root, attachToRoot, bindingComponent);
    }
    public static LeboChooseItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LeboChooseItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through bind, which checks the root tag first.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.lebo_choose_item, null, false), bindingComponent);
    }
    public static LeboChooseItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LeboChooseItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from lebo_choose_item carries this tag. Any other view throws
        // before the constructor casts views by index.
        if (!"layout/lebo_choose_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LeboChooseItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.leboname
        flag 1 (0x2L): viewModel.online
        flag 2 (0x4L): viewModel.gwIcon
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.online == 1 ? @string/online : @string/offline
        flag 6 (0x40L): viewModel.online == 1 ? @string/online : @string/offline
    flag mapping end*/

    public static class LeboChooseItemClickListener implements android.view.View.OnClickListener {
        /**
         * The model that clicks are forwarded to. It is replaced on each pass that carries bit 0x8
         * or 0x10.
         */
        private cn.jalvirex.dalletra3g.viewmodel.LeboChooseItemViewModel value;

        public LeboChooseItemClickListener setViewModel(
                cn.jalvirex.dalletra3g.viewmodel.LeboChooseItemViewModel value) {

            this.value = value;
            // Returns null for a null model, so no listener would be installed. executeBindings
            // only calls this with a non-null model.
            return (this.value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // value is set from a non-null model whenever executeBindings installs this listener,
            // so the call has a target.
            this.value.onItemClick(view);
        }
    }
}
