/*
 * Keeps a room-list row in step with a MutifyRoomItemViewModel. isSelect chooses itemLayout's
 * background, url goes to avatarImage through RGBPhotoItemViewModel.setSrc, name and numStr fill
 * two text views, and clicks on itemLayout are passed to the model's onItemClick. The four
 * observables occupy local slots 0 to 3 and set bits 0x1 to 0x8 of mDirtyFlags. setViewModel sets
 * 0x10 and invalidateAll sets 0x20. executeBindings takes and clears the bits under the lock and
 * rewrites only the views whose mask matches. One MutifyRoomItemClickListener is created lazily
 * and pointed at each bound model.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.RGBPhotoItemViewModel;

/**
 * The selection background goes on itemLayout rather than the root. The click listener depends
 * only on the model bit 0x10 and the full-refresh bit 0x20.
 */
public class MutifyRoomItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView numText;
    /**
     * The tagged views map as 0 root, 1 itemLayout, 2 avatarImage, 3 nameText and 4 numText. All
     * of them are private.
     */
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout itemLayout;
    private final android.widget.TextView nameText;
    private final android.widget.ImageView avatarImage;
    // variables
    private cn.jalvirex.dalletra3g.viewmodel.MutifyRoomItemViewModel viewModel;
    /**
     * Built on the first pass that has a model and kept for later models. Only its target is
     * swapped.
     */
    private cn.jalvirex.dalletra3g.binding.MutifyRoomItemBinding.MutifyRoomItemClickListener clickListener;
    /**
     * Begins with all bits set. The constructor's invalidateAll overwrites it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public MutifyRoomItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 4 observable slots (isSelect, url, name, numStr) and 5 tagged views for
        // mapBindings.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.numText = (android.widget.TextView) bindings[4];
        this.numText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[2];
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask (0x31, 0x30, 0x32, 0x34, 0x38), so all five view updates run
            // on the next pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The method reports pending work while any bit remains, until executeBindings zeroes
            // the field.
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
            // Id 27 binds a MutifyRoomItemViewModel, and a wrong type throws on the cast. Other
            // ids return false.
            case 27:
                setViewModel((cn.jalvirex.dalletra3g.viewmodel.MutifyRoomItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.MutifyRoomItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 re-reads all four fields and the listener. For example, a model with
            // isSelect true and a null numStr gives the highlight background and sets numText to
            // null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public cn.jalvirex.dalletra3g.viewmodel.MutifyRoomItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order follows the updateRegistration calls: 0 isSelect, 1 url, 2 name, 3 numStr.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsSelect((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelNumStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsSelect(android.databinding.ObservableBoolean ViewModelIsSelect, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the bit. A true return asks the base class for a rebind.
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
    private boolean onChangeViewModelUrl(android.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
        switch (fieldId) {
            // A url change sets 0x2, which only the setSrc block tests, so the avatar reloads
            // while the text and background stay.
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
    private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        switch (fieldId) {
            // A name change sets 0x4, which only the nameText update tests.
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
    private boolean onChangeViewModelNumStr(android.databinding.ObservableField<java.lang.String> ViewModelNumStr, int fieldId) {
        switch (fieldId) {
            // A numStr change sets 0x8, which reaches only numText.
            case 0:
            {
                synchronized (this) {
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
        synchronized (this) {
            // Copying and clearing under one lock means a change during the pass leaves a new bit
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        android.databinding.ObservableBoolean viewModelIsSelect = null;
        boolean viewModelIsSelectGet = false;
        android.graphics.drawable.Drawable viewModelIsSelectViewDrawableSmallRadiuViewDrawableSmallRadiuMianHighlightViewDrawableSmallRadiu = null;
        java.lang.String viewModelUrlGet = null;
        java.lang.String viewModelNameGet = null;
        // Reading the field once keeps this whole pass on the same model.
        cn.jalvirex.dalletra3g.viewmodel.MutifyRoomItemViewModel viewModel = this.viewModel;
        cn.jalvirex.dalletra3g.binding.MutifyRoomItemBinding.MutifyRoomItemClickListener viewModelClickListenerAndViewModelClickListenerSetViewModelViewModel = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        android.databinding.ObservableField<java.lang.String> viewModelNumStr = null;
        java.lang.String viewModelNumStrGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUrl = null;



        // 0x3f covers bits 0x1 to 0x20. With none set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {

                // isSelect is re-read for its own bit, a new model or a full refresh.
                if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSelect
                    viewModelIsSelect = viewModel.isSelect;
                }
                // Registering the current field in slot 0, even when it is null, stops a
                // swapped-out model's isSelect from being watched.
                updateRegistration(0, viewModelIsSelect);


                if (viewModelIsSelect != null) {
                    // read viewModel.isSelect.get()
                    viewModelIsSelectGet = viewModelIsSelect.get();
                }
            // False, including the no-model case, picks small_radiu. True picks
            // small_radiu_mian_highlight. Both are loaded against itemLayout.
            if ((dirtyFlags & 0x31L) != 0) {
                if(viewModelIsSelectGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                        // read viewModel.isSelect.get() ? @drawable/small_radiu_mian_highlight : @drawable/small_radiu
                    viewModelIsSelectViewDrawableSmallRadiuViewDrawableSmallRadiuMianHighlightViewDrawableSmallRadiu = ((viewModelIsSelectGet) ? (getDrawableFromResource(itemLayout, R.drawable.small_radiu_mian_highlight)) : (getDrawableFromResource(itemLayout, R.drawable.small_radiu)));
                }

                // The listener depends only on the bound model, so field changes never rebuild it.
                if ((dirtyFlags & 0x30L) != 0) {

                        // Without a model the local stays null, and setOnClickListener(null) below
                        // clears itemLayout's listener.
                        if (viewModel != null) {
                            // read viewModel::onItemClick
                            viewModelClickListenerAndViewModelClickListenerSetViewModelViewModel = (((clickListener == null) ? (clickListener = new MutifyRoomItemClickListener()) : clickListener).setViewModel(viewModel));
                    }
                }

                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.url
                            viewModelUrl = viewModel.url;
                        }
                        // Slot 1 tracks url. With no model or no field, setSrc receives null.
                        updateRegistration(1, viewModelUrl);


                        if (viewModelUrl != null) {
                            // read viewModel.url.get()
                            viewModelUrlGet = viewModelUrl.get();
                        }
                }

                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.name;
                        }
                        // Slot 2 tracks name. A missing field leaves nameText set to null.
                        updateRegistration(2, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.name.get()
                            viewModelNameGet = viewModelName.get();
                        }
                }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.numStr
                    viewModelNumStr = viewModel.numStr;
                }
                // Slot 3 tracks numStr, which is shown as given with no formatting here.
                updateRegistration(3, viewModelNumStr);


                if (viewModelNumStr != null) {
                    // read viewModel.numStr.get()
                    viewModelNumStrGet = viewModelNumStr.get();
                }
            }
        }


        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // Only itemLayout's background changes; rootLayout keeps its own.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.itemLayout, viewModelIsSelectViewDrawableSmallRadiuViewDrawableSmallRadiuMianHighlightViewDrawableSmallRadiu);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs for bits 0x10 or 0x20 only. The same listener object may come back, now aimed
            // at the new model.
            this.itemLayout.setOnClickListener(viewModelClickListenerAndViewModelClickListenerSetViewModelViewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // setSrc is a static method of RGBPhotoItemViewModel and receives only the url string
            // from this model.
            RGBPhotoItemViewModel.setSrc(this.avatarImage, viewModelUrlGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // numText is rewritten only under the numStr, model or full-refresh bits.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numText, viewModelNumStrGet);
        }
    }

    public static MutifyRoomItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MutifyRoomItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_mutify_room_item into root and returns the binding it
        // creates.
        return (MutifyRoomItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.layout_mutify_room_item, root, attachToRoot, bindingComponent);
    }
    public static MutifyRoomItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MutifyRoomItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds through bind so the root tag is checked.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.layout_mutify_room_item, null, false), bindingComponent);
    }
    public static MutifyRoomItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MutifyRoomItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_mutify_room_item has this tag. Any other view is
        // rejected before its views are cast by index.
        if (!"layout/layout_mutify_room_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MutifyRoomItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelect
        flag 1 (0x2L): viewModel.url
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel.numStr
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isSelect ? @drawable/small_radiu_mian_highlight : @drawable/small_radiu
        flag 7 (0x80L): viewModel.isSelect ? @drawable/small_radiu_mian_highlight : @drawable/small_radiu
    flag mapping end*/

    public static class MutifyRoomItemClickListener implements android.view.View.OnClickListener {
        private cn.jalvirex.dalletra3g.viewmodel.MutifyRoomItemViewModel value;

        public MutifyRoomItemClickListener setViewModel(
                cn.jalvirex.dalletra3g.viewmodel.MutifyRoomItemViewModel value) {

            this.value = value;
            // A null model yields a null listener. executeBindings only passes a non-null model.
            return (this.value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // value is always set from a non-null model when executeBindings installs this
            // listener.
            this.value.onItemClick(view);
        }
    }
}
