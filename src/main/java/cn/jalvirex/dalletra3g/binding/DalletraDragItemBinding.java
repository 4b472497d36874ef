/*
 * Keeps one drag-list row in step with a DalletraViewModel. The base class inflates the layout and
 * maps four tagged views. Observable changes and setViewModel set bits in mDirtyFlags, and
 * executeBindings later reads those bits to refresh only the views they affect. Each of the four
 * observables is registered under a local field slot (0 devName, 1 isSelect, 2 draging, 3 img),
 * and onFieldChange turns a change in that slot into its dirty bit. mDirtyFlags is the shared
 * state and is only touched inside synchronized (this), so a change from another thread is either
 * seen by the running pass or left for the next one.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DalletraViewModel;

/**
 * Binds dalletra_drag_item to a DalletraViewModel. It has no click handler: selection changes the
 * background of dragLayout and dragging hides it. Bits 0x1 to 0x8 follow devName, isSelect,
 * draging and img, 0x10 the view model and 0x20 a full refresh.
 */
public class DalletraDragItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Both are null, so mapBindings resolves every view through its layout tag, with no included
     * layouts and no id-only views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout dragLayout;
    /**
     * Only dragLayout is public; rootLayout, avatarImage and nameText are reachable only through
     * the bindings below.
     */
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.ImageView avatarImage;
    private final android.widget.TextView nameText;
    // variables
    private cn.jalvirex.dalletra3g.viewmodel.DalletraViewModel viewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public DalletraDragItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 given to the base class is the number of observable slots, matching ids 0 to 3 in
        // updateRegistration and onFieldChange. The 4 given to mapBindings is the number of tagged
        // views, at indices 0 to 3.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.dragLayout = (android.widget.LinearLayout) bindings[1];
        // Each view's tag is cleared once its index has been read, and setRootTag then stores this
        // binding on the root.
        this.dragLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so the views show the model state, or the no-model defaults,
        // without waiting for a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Bit 0x20 alone hits every mask in executeBindings
            // (0x31, 0x32, 0x34, 0x38), so all four views are rewritten on the next pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending until executeBindings clears the field, whether it
            // came from a field change, setViewModel or invalidateAll.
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
            // Only variable id 27 is accepted. The value is cast to DalletraViewModel, so an
            // object of another type throws ClassCastException. Any other id returns false and
            // changes nothing.
            case 27:
                setViewModel((cn.jalvirex.dalletra3g.viewmodel.DalletraViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.DalletraViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is in all four masks, so a new model re-reads and re-registers every
            // observable. For example, a model with isSelect true and draging false gives dirty
            // 0x10. The 0x32 block then picks small_radiu_mian_highlight and the 0x34 block picks
            // VISIBLE.
            mDirtyFlags |= 0x10L;
        }
        // Property 27 is announced before the rebind is queued, so listeners on this binding learn
        // of the new model before the views catch up.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public cn.jalvirex.dalletra3g.viewmodel.DalletraViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. An unknown slot
        // returns false and leaves mDirtyFlags as it was.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDevName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelIsSelect((android.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelDraging((android.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelImg((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDevName(android.databinding.ObservableField<java.lang.String> ViewModelDevName, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the devName bit and returns true, which lets the base class
            // request a rebind. Any other fieldId is ignored.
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
    private boolean onChangeViewModelIsSelect(android.databinding.ObservableBoolean ViewModelIsSelect, int fieldId) {
        // Bit 0x2 is tested only by the 0x32 work. A selection change therefore resets the
        // background without touching the text, visibility or image.
        switch (fieldId) {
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
    private boolean onChangeViewModelDraging(android.databinding.ObservableBoolean ViewModelDraging, int fieldId) {
        // Bit 0x4 reaches only the visibility block, so dragging does not reload text or image.
        switch (fieldId) {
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
    private boolean onChangeViewModelImg(android.databinding.ObservableInt ViewModelImg, int fieldId) {
        // Bit 0x8 reaches only the 0x38 block and the loadDragDalletraImg call.
        switch (fieldId) {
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
        // The flags are copied and cleared in one locked step. A change that lands during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        android.graphics.drawable.Drawable viewModelIsSelectViewDrawableSmallRadiuViewDrawableSmallRadiuMianHighlightViewDrawableSmallRadiu = null;
        android.databinding.ObservableInt viewModelImg = null;
        android.databinding.ObservableField<java.lang.String> viewModelDevName = null;
        boolean viewModelIsSelectGet = false;
        boolean viewModelDragingGet = false;
        java.lang.String viewModelDevNameGet = null;
        // Reading the field once keeps the whole pass on one model even if setViewModel runs
        // meanwhile. That call sets 0x10, so another pass follows.
        cn.jalvirex.dalletra3g.viewmodel.DalletraViewModel viewModel = this.viewModel;
        int viewModelImgGet = 0;
        android.databinding.ObservableBoolean viewModelDraging = null;
        android.databinding.ObservableBoolean viewModelIsSelect = null;
        int viewModelDragingViewInvisibleViewVisible = 0;



        // 0x3f is the union of bits 0x1 to 0x20. With none of them set, the reads are skipped and
        // every update mask below is false too.
        if ((dirtyFlags & 0x3fL) != 0) {



                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.devName
                        viewModelDevName = viewModel.devName;
                    }
                    // This runs even when the observable is null, so after a model swap slot 0
                    // follows the new devName rather than the old model's field.
                    updateRegistration(0, viewModelDevName);


                    // With no model or no devName, viewModelDevNameGet stays null and nameText is
                    // set to null.
                    if (viewModelDevName != null) {
                        // read viewModel.devName.get()
                        viewModelDevNameGet = viewModelDevName.get();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSelect
                    viewModelIsSelect = viewModel.isSelect;
                }
                // Slot 1 now tracks this isSelect, so its changes come back through onFieldChange
                // case 1.
                updateRegistration(1, viewModelIsSelect);


                if (viewModelIsSelect != null) {
                    // read viewModel.isSelect.get()
                    viewModelIsSelectGet = viewModelIsSelect.get();
                }
            if ((dirtyFlags & 0x32L) != 0) {
                // The 0x80 and 0x40 bits only note the branch taken in the local copy. The view
                // updates below test bits 0x1 to 0x20.
                if(viewModelIsSelectGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // With no model, viewModelIsSelectGet stays false, so the background falls back to
                // small_radiu.
                if((dirtyFlags & 0x32L) != 0) {

                        // read viewModel.isSelect.get() ? @drawable/small_radiu_mian_highlight : @drawable/small_radiu
                    viewModelIsSelectViewDrawableSmallRadiuViewDrawableSmallRadiuMianHighlightViewDrawableSmallRadiu = ((viewModelIsSelectGet) ? (getDrawableFromResource(dragLayout, R.drawable.small_radiu_mian_highlight)) : (getDrawableFromResource(dragLayout, R.drawable.small_radiu)));
                }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.draging
                        viewModelDraging = viewModel.draging;
                    }
                    // Slot 2 tracks draging. A null here leaves viewModelDragingGet false.
                    updateRegistration(2, viewModelDraging);


                    if (viewModelDraging != null) {
                        // read viewModel.draging.get()
                        viewModelDragingGet = viewModelDraging.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    // INVISIBLE, unlike GONE, keeps dragLayout's space in its parent while it is
                    // dragged. draging false, or no model at all, gives VISIBLE.
                    if(viewModelDragingGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.draging.get() ? View.INVISIBLE : View.VISIBLE
                    viewModelDragingViewInvisibleViewVisible = ((viewModelDragingGet) ? (View.INVISIBLE) : (View.VISIBLE));
            }
                // 0x38 covers img. With no view model or observable, loadDragDalletraImg receives 0.
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.img
                        viewModelImg = viewModel.img;
                    }
                    // Slot 3 tracks img. Only its int value is passed on, not the observable.
                    updateRegistration(3, viewModelImg);


                    if (viewModelImg != null) {
                        // read viewModel.img.get()
                        viewModelImgGet = viewModelImg.get();
                    }
                }
        }


        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // The background is set only when isSelect, the model or a full refresh changed. An
            // img change alone leaves it alone.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.dragLayout, viewModelIsSelectViewDrawableSmallRadiuViewDrawableSmallRadiuMianHighlightViewDrawableSmallRadiu);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // dragLayout's visibility is written only under the draging, model or full-refresh
            // bits.
            this.dragLayout.setVisibility(viewModelDragingViewInvisibleViewVisible);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // loadDragDalletraImg is static on DalletraViewModel, so the image step receives only
            // the int from img and no reference to the model.
            DalletraViewModel.loadDragDalletraImg(this.avatarImage, viewModelImgGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // nameText is rewritten only under the devName, model or full-refresh bits.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelDevNameGet);
        }
    }

    public static DalletraDragItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. The four-argument form lets DataBindingUtil
        // inflate dalletra_drag_item into root and return its binding.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DalletraDragItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (DalletraDragItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.dalletra_drag_item, root, attachToRoot, bindingComponent);
    }
    public static DalletraDragItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DalletraDragItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root's tag
        // is checked before the constructor maps views.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.dalletra_drag_item, null, false), bindingComponent);
    }
    public static DalletraDragItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DalletraDragItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from dalletra_drag_item carries this tag. Any other view throws
        // instead of being bound with the wrong indices.
        if (!"layout/dalletra_drag_item_0".equals(view.getTag())) {
            // The message carries whatever tag was found, which may be null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DalletraDragItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.devName
        flag 1 (0x2L): viewModel.isSelect
        flag 2 (0x4L): viewModel.draging
        flag 3 (0x8L): viewModel.img
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isSelect ? @drawable/small_radiu_mian_highlight : @drawable/small_radiu
        flag 7 (0x80L): viewModel.isSelect ? @drawable/small_radiu_mian_highlight : @drawable/small_radiu
        flag 8 (0x100L): viewModel.draging ? View.INVISIBLE : View.VISIBLE
        flag 9 (0x200L): viewModel.draging ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
