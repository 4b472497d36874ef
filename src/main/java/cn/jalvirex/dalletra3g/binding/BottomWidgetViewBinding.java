/*
 * Binds the views of one bottom_widget_view layout to a MainBottomWidegetViewModel so that the
 * views follow its observable fields and send user input back to them. The constructor picks the
 * views out of the mapped array and calls invalidateAll. Calls to setViewModel, or changes
 * reported by the observables through onFieldChange, OR bits into mDirtyFlags. executeBindings
 * then reads those bits, fetches only the values they name, and pushes text, colours, visibility,
 * checked state, progress and click handlers onto the views. The InverseBindingListener fields and
 * the nested listener classes carry checked state, seek-bar progress and clicks from the views
 * back into the view model.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.View;

import cn.jalvirex.dalletra3g.viewmodel.RGBPhotoItemViewModel;

public class BottomWidgetViewBinding extends android.databinding.ViewDataBinding {
    /**
     * A null value means no included sub-layouts are handed to mapBindings, so every entry in the
     * bindings array is a view of this layout.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings fills. The horizontal list is found
     * by id and lands at index 17; every other view is found through its mapping tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 17 is the last index of the 18-entry array that the constructor requests. Changing
        // either number without the other would misplace horizontalList.
        sViewsWithIds.put(cn.jalvirex.dalletra3g.R.id.horizontal_list_bottom, 17);
    }
    // views
    public final cn.jalvirex.dalletra3g.widget.rgb.pop.HorizontalListView horizontalList;
    /**
     * The public views are exposed for callers. The constructor clears the tag of every view it
     * maps here except horizontalList.
     */
    public final android.widget.LinearLayout photoLayout;
    public final android.widget.LinearLayout seekBarLayout;
    /**
     * topLayout is the layout root (bindings[0]). No field of the view model drives it; it is
     * mapped only so its tag can be cleared.
     */
    private final android.widget.LinearLayout topLayout;
    private final android.widget.LinearLayout bgLayout;
    private final android.widget.RadioButton firstRadio;
    private final android.widget.RadioButton secondRadio;
    private final android.widget.RadioButton thirdRadio;
    private final android.widget.RadioButton fourthRadio;
    private final android.widget.RadioButton fifthRadio;
    private final android.widget.TextView sizeText;
    private final android.widget.TextView moveText;
    private final android.widget.ImageView pickPhotoImage;
    private final android.widget.TextView progressText;
    private final android.widget.ImageView photoImage;
    /**
     * executeBindings sets groupOne to visible only when viewModel.opt is 1, and groupTwo only
     * when opt is 4.
     */
    public final android.widget.RadioGroup groupOne;
    public final android.widget.RadioGroup groupTwo;
    public final android.widget.SeekBar progressBar;
    // variables
    private cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel mViewModel;
    // listeners
    private CancelLightListener mViewModelCancleLightAndroidViewViewOnClickListener;
    private PickPhotoClickListener mViewModelOnPickPhotoClickAndroidViewViewOnClickListener;
    private PhotoClickListener mViewModelOnPhotoClickAndroidViewViewOnClickListener;
    private DeleteClickListener mViewModelOnDeleteAndroidViewViewOnClickListener;
    private BreassClickListener mViewModelOnBreassClickAndroidViewViewOnClickListener;
    private BgClickListener mViewModelOnBgClickAndroidViewViewOnClickListener;
    private ColdAndWarmClickListener mViewModelOnColdAndWarmClickAndroidViewViewOnClickListener;
    private ConfirmPickListener mViewModelConfirmPickAndroidViewViewOnClickListener;
    private ColorClickListener mViewModelOnColorClickAndroidViewViewOnClickListener;
    /**
     * Fires when firstRadio's checked state changes; executeBindings registers it once when flag
     * 16 is set. It copies isChecked() into viewModel.checke1. It reads mViewModel at event time,
     * so a model swapped in later is updated without re-registering the listener.
     */
    private android.databinding.InverseBindingListener checke1androidcheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.checke1.get()
            //         is viewModel.checke1.set(boolean)
            boolean checke1Obj = firstRadio.isChecked();
            // localize variables for thread safety
            // viewModel
            cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel viewModel = mViewModel;
            // viewModel.checke1
            android.databinding.ObservableBoolean checke1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // mViewModel is copied into a local first, so a concurrent setViewModel cannot switch
            // models between this null check and the write. With no model bound, the click changes
            // the button but is not recorded anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                checke1 = viewModel.checke1;

                // The same boolean is reused for the second null check. A model whose checke1 is
                // null also drops the change silently.
                viewModelJavaLangObjectNull = (checke1) != (null);
                if (viewModelJavaLangObjectNull) {




                    // This set makes checke1 notify, which calls onChangeViewModelCheck1 and
                    // schedules a rebind. setChecked then sees a value equal to the button's state
                    // and leaves the button alone, so the cycle does not repeat.
                    checke1.set(checke1Obj);
                }
            }
        }
    };
    /**
     * Same scheme as the checke1 listener, for secondRadio and viewModel.checke2. It is installed
     * in the same flag-16 pass.
     */
    private android.databinding.InverseBindingListener checke2androidcheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.checke2.get()
            //         is viewModel.checke2.set(boolean)
            boolean checke2Obj = secondRadio.isChecked();
            // localize variables for thread safety
            // viewModel
            cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel viewModel = mViewModel;
            // viewModel.checke2
            android.databinding.ObservableBoolean checke2 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                checke2 = viewModel.checke2;

                viewModelJavaLangObjectNull = (checke2) != (null);
                if (viewModelJavaLangObjectNull) {




                    checke2.set(checke2Obj);
                }
            }
        }
    };
    /**
     * Same scheme, for thirdRadio and viewModel.checke3.
     */
    private android.databinding.InverseBindingListener checke3androidcheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.checke3.get()
            //         is viewModel.checke3.set(boolean)
            boolean checke3Obj = thirdRadio.isChecked();
            // localize variables for thread safety
            // viewModel
            cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel viewModel = mViewModel;
            // viewModel.checke3
            android.databinding.ObservableBoolean checke3 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                checke3 = viewModel.checke3;

                viewModelJavaLangObjectNull = (checke3) != (null);
                if (viewModelJavaLangObjectNull) {




                    checke3.set(checke3Obj);
                }
            }
        }
    };
    /**
     * Same scheme, for fourthRadio and viewModel.check4. Note that the view-model field is named
     * check4, not checke4.
     */
    private android.databinding.InverseBindingListener check4androidcheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.check4.get()
            //         is viewModel.check4.set(boolean)
            boolean check4Obj = fourthRadio.isChecked();
            // localize variables for thread safety
            // viewModel.check4
            android.databinding.ObservableBoolean check4 = null;
            // viewModel
            cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.check4
                check4 = viewModel.check4;

                viewModelJavaLangObjectNull = (check4) != (null);
                if (viewModelJavaLangObjectNull) {




                    check4.set(check4Obj);
                }
            }
        }
    };
    /**
     * Same scheme, for fifthRadio and viewModel.check5.
     */
    private android.databinding.InverseBindingListener check5androidcheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.check5.get()
            //         is viewModel.check5.set(boolean)
            boolean check5Obj = fifthRadio.isChecked();
            // localize variables for thread safety
            // viewModel
            cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel viewModel = mViewModel;
            // viewModel.check5
            android.databinding.ObservableBoolean check5 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                check5 = viewModel.check5;

                viewModelJavaLangObjectNull = (check5) != (null);
                if (viewModelJavaLangObjectNull) {




                    check5.set(check5Obj);
                }
            }
        }
    };
    /**
     * Registered through SeekBarBindingAdapter.setOnSeekBarChangeListener, which calls it whenever
     * the seek bar's progress changes. It writes getProgress() into viewModel.progress and does
     * nothing while the model or its progress field is null.
     */
    private android.databinding.InverseBindingListener progressProgressAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.progress.get()
            //         is viewModel.progress.set(int)
            int progressObj = progressBar.getProgress();
            // localize variables for thread safety
            // viewModel
            cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel viewModel = mViewModel;
            // viewModel.progress
            android.databinding.ObservableInt progress = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                progress = viewModel.progress;

                viewModelJavaLangObjectNull = (progress) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Writing progress sets dirty bit 0x2000, and the next pass calls setProgress
                    // with the value just read from the bar.
                    progress.set(progressObj);
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 15 passed to the superclass is the number of observable slots. It must match
     * localFieldId 0 to 14 in onFieldChange and the slot numbers used in updateRegistration.
     */
    public BottomWidgetViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 15);
        // mapBindings walks the inflated tree and fills an 18-entry array. Each index is tied to
        // one view of the layout, so the casts below depend on the layout keeping those positions
        // and view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds );
        this.horizontalList = (cn.jalvirex.dalletra3g.widget.rgb.pop.HorizontalListView) bindings[17];
        this.photoLayout = (android.widget.LinearLayout) bindings[4];
        // The tag is cleared once the view has been mapped. This leaves only the root's tag, which
        // setRootTag then sets to this binding.
        this.photoLayout.setTag(null);
        this.seekBarLayout = (android.widget.LinearLayout) bindings[6];
        this.seekBarLayout.setTag(null);
        // Index 0 is the root view passed in. bind checks that this root carries the expected
        // layout tag before this constructor runs.
        this.topLayout = (android.widget.LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.bgLayout = (android.widget.LinearLayout) bindings[1];
        this.bgLayout.setTag(null);
        this.firstRadio = (android.widget.RadioButton) bindings[11];
        this.firstRadio.setTag(null);
        this.secondRadio = (android.widget.RadioButton) bindings[12];
        this.secondRadio.setTag(null);
        this.thirdRadio = (android.widget.RadioButton) bindings[13];
        this.thirdRadio.setTag(null);
        this.fourthRadio = (android.widget.RadioButton) bindings[15];
        this.fourthRadio.setTag(null);
        this.fifthRadio = (android.widget.RadioButton) bindings[16];
        this.fifthRadio.setTag(null);
        this.sizeText = (android.widget.TextView) bindings[2];
        this.sizeText.setTag(null);
        this.moveText = (android.widget.TextView) bindings[3];
        this.moveText.setTag(null);
        this.pickPhotoImage = (android.widget.ImageView) bindings[5];
        this.pickPhotoImage.setTag(null);
        this.progressText = (android.widget.TextView) bindings[8];
        this.progressText.setTag(null);
        this.photoImage = (android.widget.ImageView) bindings[9];
        this.photoImage.setTag(null);
        this.groupOne = (android.widget.RadioGroup) bindings[10];
        this.groupOne.setTag(null);
        this.groupTwo = (android.widget.RadioGroup) bindings[14];
        this.groupTwo.setTag(null);
        this.progressBar = (android.widget.SeekBar) bindings[7];
        this.progressBar.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass. That pass installs
        // the inverse listeners and writes initial values, even before a view model is set.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to exactly bit 16 (0x10000), replacing any bits already pending. Every
     * section mask in executeBindings includes 0x10000, so all views are refreshed. The
     * size-colour block is reached through bits 37 and 38, which the isMove section sets during
     * the same pass.
     */
    @Override
    public void invalidateAll() {
        // The flag word is shared between the caller's thread, observable callbacks and the
        // binding pass, so every read and write of it happens under this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still unprocessed; executeBindings clears the word to 0 at its
     * start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Lets generic binding code set variables by id. Only id 69 is accepted; any other id returns
     * false, so callers can tell that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 69 is the id of the viewModel variable
        if (69 == variableId) {
            setViewModel((cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Stores the model, then sets flag 15 (0x8000). Every section mask includes 0x8000, so a new
     * model makes the next pass re-read all 15 observables and move each slot's registration onto
     * the new model's fields. A null model leaves defaults such as false, 0, null text, GONE
     * visibility and null click listeners.
     */
    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel viewModel) {
        // The field is assigned before the dirty bit is raised. Any pass triggered by the bit
        // therefore already sees the new reference.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Tells observers of this binding that variable 69 changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot number given
     * to updateRegistration, and slot n always maps to dirty bit 1 << n. A true return makes the
     * base class schedule a rebind; an unknown slot returns false and is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMove((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowSeekBr((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelOpt((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelCheck1((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsDepColor((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelSize((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelBreassUrl((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelSizeTxt((android.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelProgressTxt((android.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelCheck4((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelIsShowPhoto((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelCheck2((android.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelCheck5((android.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelProgress((android.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelCheck3((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, viewModel.isMove. Only fieldId 0 counts; the observable types use it to report a
     * change of their whole value. Bit 0x1 later refreshes moveText's text, left drawable and text
     * colour.
     */
    private boolean onChangeViewModelIsMove(android.databinding.ObservableBoolean ViewModelIsMove, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, isShowSeekBar. Bit 0x2 drives seekBarLayout's visibility.
     */
    private boolean onChangeViewModelIsShowSeekBr(android.databinding.ObservableBoolean ViewModelIsShowSeekBr, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, opt. Bit 0x4 recomputes the visibility of bgLayout, groupOne and groupTwo together.
     */
    private boolean onChangeViewModelOpt(android.databinding.ObservableInt ViewModelOpt, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3, checke1. Bit 0x8 pushes the value onto firstRadio.
     */
    private boolean onChangeViewModelCheck1(android.databinding.ObservableBoolean ViewModelCheck1, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4, isDepColor. Bit 0x10 switches progressText between two colours.
     */
    private boolean onChangeViewModelIsDepColor(android.databinding.ObservableBoolean ViewModelIsDepColor, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5, size. Bit 0x20 refreshes moveText's enabled state and, through bits 37 and 38, its
     * text colour. Its mask also re-reads isMove, because the colour depends on both fields.
     */
    private boolean onChangeViewModelSize(android.databinding.ObservableInt ViewModelSize, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6, breassUrl. Bit 0x40 passes the new string to RGBPhotoItemViewModel.setSrc for
     * photoImage.
     */
    private boolean onChangeViewModelBreassUrl(android.databinding.ObservableField<String> ViewModelBreassUrl, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7, sizeTxt. Bit 0x80 sets sizeText's text.
     */
    private boolean onChangeViewModelSizeTxt(android.databinding.ObservableField<String> ViewModelSizeTxt, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8, progressTxt. Bit 0x100 sets progressText's text.
     */
    private boolean onChangeViewModelProgressTxt(android.databinding.ObservableField<String> ViewModelProgressTxt, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9, check4. Bit 0x200 pushes the value onto fourthRadio.
     */
    private boolean onChangeViewModelCheck4(android.databinding.ObservableBoolean ViewModelCheck4, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10, isShowPhoto. Bit 0x400 drives photoLayout's visibility.
     */
    private boolean onChangeViewModelIsShowPhoto(android.databinding.ObservableBoolean ViewModelIsShowPhoto, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 11, checke2. Bit 0x800 pushes the value onto secondRadio.
     */
    private boolean onChangeViewModelCheck2(android.databinding.ObservableBoolean ViewModelCheck2, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 12, check5. Bit 0x1000 pushes the value onto fifthRadio.
     */
    private boolean onChangeViewModelCheck5(android.databinding.ObservableBoolean ViewModelCheck5, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 13, progress. Bit 0x2000 calls setProgress on progressBar. This bit is also raised
     * indirectly by the progress inverse listener.
     */
    private boolean onChangeViewModelProgress(android.databinding.ObservableInt ViewModelProgress, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 14, checke3. Bit 0x4000 pushes the value onto thirdRadio.
     */
    private boolean onChangeViewModelCheck3(android.databinding.ObservableBoolean ViewModelCheck3, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the pending updates in one pass. It first reads and converts the values selected by the
     * dirty bits, then applies them to the views. Branch bits 17 to 40 are added only to the local
     * copy of the flag word, to steer later steps within this same pass.
     */
    @Override
    protected void executeBindings() {
        // dirty flag
        long dirtyFlags;
        // The word is copied and zeroed under the lock. A change that arrives while the pass is
        // running sets fresh bits and schedules another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, so the whole pass works against a single model even if
        // setViewModel runs meanwhile.
        cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel viewModel = mViewModel;
        boolean viewModelIsMoveA = false;
        android.databinding.ObservableBoolean viewModelIsMove = null;
        java.lang.String viewModelIsMoveAString = null;
        android.graphics.drawable.Drawable viewModelIsMoveADrawable = null;
        android.databinding.ObservableBoolean viewModelIsShowSeekBr = null;
        boolean viewModelIsShowSeekBrA = false;
        int viewModelIsShowSeekBrAVisibility = 0;
        android.databinding.ObservableInt viewModelOpt = null;
        int viewModelOptA = 0;
        boolean viewModelOptAInt4 = false;
        boolean viewModelOptAInt0 = false;
        boolean viewModelOptAInt1 = false;
        int viewModelOptAInt4Visibility = 0;
        int viewModelOptAInt0Visibility = 0;
        int viewModelOptAInt1Visibility = 0;
        android.databinding.ObservableBoolean viewModelCheck1 = null;
        boolean viewModelCheck1A = false;
        android.databinding.ObservableBoolean viewModelIsDepColor = null;
        boolean viewModelIsDepColorA = false;
        int viewModelIsDepColorColorWhiteSafytyTitleColor = 0;
        android.databinding.ObservableInt viewModelSize = null;
        int viewModelSizeA = 0;
        boolean viewModelSizeAInt0 = false;
        boolean viewModelSizeAIntNot0 = false;
        android.databinding.ObservableField<String> viewModelBreassUrl = null;
        java.lang.String viewModelBreassUrlA = null;
        android.databinding.ObservableField<String> viewModelSizeTxt = null;
        java.lang.String viewModelSizeTxtA = null;
        android.databinding.ObservableField<String> viewModelProgressTxt = null;
        java.lang.String viewModelProgressTxtA = null;
        android.databinding.ObservableBoolean viewModelCheck4 = null;
        boolean viewModelCheck4A = false;
        android.databinding.ObservableBoolean viewModelIsShowPhoto = null;
        boolean viewModelIsShowPhotoA = false;
        int viewModelIsShowPhotoAVisibility = 0;
        android.databinding.ObservableBoolean viewModelCheck2 = null;
        boolean viewModelCheck2A = false;
        android.databinding.ObservableBoolean viewModelCheck5 = null;
        boolean viewModelCheck5A = false;
        android.databinding.ObservableInt viewModelProgress = null;
        int viewModelProgressA = 0;
        android.databinding.ObservableBoolean viewModelCheck3 = null;
        boolean viewModelCheck3A = false;
        int viewModelSizeAInt0ColorTxtDisableColorThemeNormal = 0;
        int viewModelSizeAInt0ColorTxtDisableColorTxtCrashHight = 0;
        DeleteClickListener viewModelOnDeleteAndroidViewViewOnClickListener = null;
        BreassClickListener viewModelOnBreassClickAndroidViewViewOnClickListener = null;
        PickPhotoClickListener viewModelOnPickPhotoClickAndroidViewViewOnClickListener = null;
        ConfirmPickListener viewModelConfirmPickAndroidViewViewOnClickListener = null;
        ColdAndWarmClickListener viewModelOnColdAndWarmClickAndroidViewViewOnClickListener = null;
        CancelLightListener viewModelCancleLightAndroidViewViewOnClickListener = null;
        BgClickListener viewModelOnBgClickAndroidViewViewOnClickListener = null;
        PhotoClickListener viewModelOnPhotoClickAndroidViewViewOnClickListener = null;
        ColorClickListener viewModelOnColorClickAndroidViewViewOnClickListener = null;

        // 0x1ffff covers flags 0 to 16. If only branch bits were present, none of the observable
        // reads in this block are needed.
        if ((dirtyFlags & 0x1ffffL) != 0) {



                // 0x18021 combines flag 16, flag 15 (the model), size (0x20) and isMove (0x1).
                // isMove is read when only size changed because moveText's colour needs both
                // values. This block must come before the size block, which checks the bits 37 and
                // 38 chosen here.
                if ((dirtyFlags & 0x18021L) != 0) {
                        // read viewModel.isMove
                        viewModelIsMove = ((viewModel != null) ? viewModel.isMove : null);
                    // Registers slot 0's listener on the current isMove observable, or unregisters
                    // it when the value is null. Later set() calls then reach onFieldChange with
                    // localFieldId 0.
                    updateRegistration(0, viewModelIsMove);


                    if (viewModelIsMove != null) {
                        // read viewModel.isMove.get()
                        viewModelIsMoveA = viewModelIsMove.get();
                    }
                if((dirtyFlags & 0x18001L) != 0) {
                    if(viewModelIsMoveA) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // Records which colour pair the size-based step needs: bit 38 (0x4000000000) when
                // isMove is true, bit 37 (0x2000000000) when false. Later blocks compute only the
                // matching colour.
                if((dirtyFlags & 0x18021L) != 0) {
                    if(viewModelIsMoveA) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                // The label and drawable depend only on isMove, so they are skipped when size
                // alone changed. They are resolved through moveText's resources.
                if((dirtyFlags & 0x18001L) != 0) {
                    // read viewModel.isMove.get() ? @string/dalletra_bottom_move_txt : @string/dalletra_bottom_delete_txt
                    viewModelIsMoveAString = ((viewModelIsMoveA) ? (moveText.getResources().getString(cn.jalvirex.dalletra3g.R.string.dalletra_bottom_move_txt)) : (moveText.getResources().getString(cn.jalvirex.dalletra3g.R.string.dalletra_bottom_delete_txt)));
                    // read viewModel.isMove.get() ? move_out : delete
                    viewModelIsMoveADrawable = ((viewModelIsMoveA) ? (getDrawableFromResource(moveText, cn.jalvirex.dalletra3g.R.drawable.move_out)) : (getDrawableFromResource(moveText, cn.jalvirex.dalletra3g.R.drawable.delete)));
                }
                }
                // When no model is bound the observable stays null and the flag reads false, so
                // seekBarLayout becomes GONE.
                if ((dirtyFlags & 0x18002L) != 0) {
                        // read viewModel.isShowSeekBar
                        viewModelIsShowSeekBr = ((viewModel != null) ? viewModel.isShowSeekBar : null);
                    updateRegistration(1, viewModelIsShowSeekBr);


                    if (viewModelIsShowSeekBr != null) {
                        // read viewModel.isShowSeekBar.get()
                        viewModelIsShowSeekBrA = viewModelIsShowSeekBr.get();
                    }
                if((dirtyFlags & 0x18002L) != 0) {
                    if(viewModelIsShowSeekBrA) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                    // read viewModel.isShowSeekBar.get() ? VISIBLE : GONE
                    viewModelIsShowSeekBrAVisibility = viewModelIsShowSeekBrA ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // Only a new model or a full invalidation re-points the click wrappers. When the
                // model is null, none of these run, the locals stay null, and the views get null
                // listeners, which removes their click handling.
                if ((dirtyFlags & 0x18000L) != 0) {



                        if (viewModel != null) {
                            // read viewModel != null ? new ColorClickListener().setViewModel(viewModel) : null
                            viewModelOnColorClickAndroidViewViewOnClickListener = (((mViewModelOnColorClickAndroidViewViewOnClickListener == null) ? (mViewModelOnColorClickAndroidViewViewOnClickListener = new ColorClickListener()) : mViewModelOnColorClickAndroidViewViewOnClickListener).setViewModel(viewModel));
                        }
                        if (viewModel != null) {
                            // read viewModel != null ? new CancelLightListener().setViewModel(viewModel) : null
                            viewModelCancleLightAndroidViewViewOnClickListener = (((mViewModelCancleLightAndroidViewViewOnClickListener == null) ? (mViewModelCancleLightAndroidViewViewOnClickListener = new CancelLightListener()) : mViewModelCancleLightAndroidViewViewOnClickListener).setViewModel(viewModel));
                        }
                        if (viewModel != null) {
                            // read viewModel != null ? new ConfirmPickListener().setViewModel(viewModel) : null
                            viewModelConfirmPickAndroidViewViewOnClickListener = (((mViewModelConfirmPickAndroidViewViewOnClickListener == null) ? (mViewModelConfirmPickAndroidViewViewOnClickListener = new ConfirmPickListener()) : mViewModelConfirmPickAndroidViewViewOnClickListener).setViewModel(viewModel));
                        }
                        if (viewModel != null) {
                            // read viewModel != null ? new PickPhotoClickListener().setViewModel(viewModel) : null
                            viewModelOnPickPhotoClickAndroidViewViewOnClickListener = (((mViewModelOnPickPhotoClickAndroidViewViewOnClickListener == null) ? (mViewModelOnPickPhotoClickAndroidViewViewOnClickListener = new PickPhotoClickListener()) : mViewModelOnPickPhotoClickAndroidViewViewOnClickListener).setViewModel(viewModel));
                        }
                        if (viewModel != null) {
                            // read viewModel != null ? new PhotoClickListener().setViewModel(viewModel) : null
                            viewModelOnPhotoClickAndroidViewViewOnClickListener = (((mViewModelOnPhotoClickAndroidViewViewOnClickListener == null) ? (mViewModelOnPhotoClickAndroidViewViewOnClickListener = new PhotoClickListener()) : mViewModelOnPhotoClickAndroidViewViewOnClickListener).setViewModel(viewModel));
                        }
                        if (viewModel != null) {
                            // read viewModel != null ? new DeleteClickListener().setViewModel(viewModel) : null
                            viewModelOnDeleteAndroidViewViewOnClickListener = (((mViewModelOnDeleteAndroidViewViewOnClickListener == null) ? (mViewModelOnDeleteAndroidViewViewOnClickListener = new DeleteClickListener()) : mViewModelOnDeleteAndroidViewViewOnClickListener).setViewModel(viewModel));
                        }
                        if (viewModel != null) {
                            // read viewModel != null ? new BreassClickListener().setViewModel(viewModel) : null
                            viewModelOnBreassClickAndroidViewViewOnClickListener = (((mViewModelOnBreassClickAndroidViewViewOnClickListener == null) ? (mViewModelOnBreassClickAndroidViewViewOnClickListener = new BreassClickListener()) : mViewModelOnBreassClickAndroidViewViewOnClickListener).setViewModel(viewModel));
                        }
                        if (viewModel != null) {
                            // read viewModel != null ? new BgClickListener().setViewModel(viewModel) : null
                            viewModelOnBgClickAndroidViewViewOnClickListener = (((mViewModelOnBgClickAndroidViewViewOnClickListener == null) ? (mViewModelOnBgClickAndroidViewViewOnClickListener = new BgClickListener()) : mViewModelOnBgClickAndroidViewViewOnClickListener).setViewModel(viewModel));
                        }
                        if (viewModel != null) {
                            // read viewModel != null ? new ColdAndWarmClickListener().setViewModel(viewModel) : null
                            viewModelOnColdAndWarmClickAndroidViewViewOnClickListener = (((mViewModelOnColdAndWarmClickAndroidViewViewOnClickListener == null) ? (mViewModelOnColdAndWarmClickAndroidViewViewOnClickListener = new ColdAndWarmClickListener()) : mViewModelOnColdAndWarmClickAndroidViewViewOnClickListener).setViewModel(viewModel));
                        }
                }
                // opt is compared with 0, 1 and 4 independently, so at most one of the three
                // targets is shown. For example, opt = 1 makes groupOne VISIBLE and bgLayout and
                // groupTwo GONE; opt = 2 or a null opt (read as 0 only if the observable exists)
                // follows the same comparisons.
                if ((dirtyFlags & 0x18004L) != 0) {
                        // read viewModel.opt
                        viewModelOpt = ((viewModel != null) ? viewModel.opt : null);
                    updateRegistration(2, viewModelOpt);


                    if (viewModelOpt != null) {
                        // read viewModel.opt.get()
                        viewModelOptA = viewModelOpt.get();
                    }
                    viewModelOptAInt4 = viewModelOptA == 4;
                    viewModelOptAInt0 = viewModelOptA == 0;
                    viewModelOptAInt1 = viewModelOptA == 1;
                if((dirtyFlags & 0x18004L) != 0) {
                    if(viewModelOptAInt4) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }if((dirtyFlags & 0x18004L) != 0) {
                    if(viewModelOptAInt0) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }if((dirtyFlags & 0x18004L) != 0) {
                    if(viewModelOptAInt1) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read viewModel.opt.get() == 4 ? VISIBLE : GONE
                    viewModelOptAInt4Visibility = viewModelOptAInt4 ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read viewModel.opt.get() == 0 ? VISIBLE : GONE
                    viewModelOptAInt0Visibility = viewModelOptAInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read viewModel.opt.get() == 1 ? VISIBLE : GONE
                    viewModelOptAInt1Visibility = viewModelOptAInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // Reads checke1 for firstRadio. A null model or field yields false.
                if ((dirtyFlags & 0x18008L) != 0) {
                        // read viewModel.checke1
                        viewModelCheck1 = ((viewModel != null) ? viewModel.checke1 : null);
                    updateRegistration(3, viewModelCheck1);


                    if (viewModelCheck1 != null) {
                        // read viewModel.checke1.get()
                        viewModelCheck1A = viewModelCheck1.get();
                    }
                }
                // isDepColor true picks color_white, false picks safyty_title_color. Both are
                // resolved through progressText's context.
                if ((dirtyFlags & 0x18010L) != 0) {
                        // read viewModel.isDepColor
                        viewModelIsDepColor = ((viewModel != null) ? viewModel.isDepColor : null);
                    updateRegistration(4, viewModelIsDepColor);


                    if (viewModelIsDepColor != null) {
                        // read viewModel.isDepColor.get()
                        viewModelIsDepColorA = viewModelIsDepColor.get();
                    }
                if((dirtyFlags & 0x18010L) != 0) {
                    if(viewModelIsDepColorA) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    // read viewModel.isDepColor.get() ? @color/color_white : @color/safyty_title_color
                    viewModelIsDepColorColorWhiteSafytyTitleColor = ((viewModelIsDepColorA) ? (getColorFromResource(progressText, cn.jalvirex.dalletra3g.R.color.color_white)) : (getColorFromResource(progressText, cn.jalvirex.dalletra3g.R.color.safyty_title_color)));
                }
                // size is read here for moveText's enabled state. Example: size = 0 makes
                // viewModelSizeAIntNot0 false, so moveText is disabled and, further below, gets
                // color_txt_disable.
                if ((dirtyFlags & 0x18020L) != 0) {
                        // read viewModel.size
                        viewModelSize = ((viewModel != null) ? viewModel.size : null);
                    updateRegistration(5, viewModelSize);


                    if (viewModelSize != null) {
                        // read viewModel.size.get()
                        viewModelSizeA = viewModelSize.get();
                    }
                    // read viewModel.size.get() == 0
                    viewModelSizeAInt0 = viewModelSizeA == 0;
                if((dirtyFlags & 0x18020L) != 0) {
                    if(viewModelSizeAInt0) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // Bit 38 was set by the isMove block earlier in this pass, so the same size test
                // selects the disabled or theme-normal colour branch.
                if((dirtyFlags & 0x4000000000L) != 0) {
                    if(viewModelSizeAInt0) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x2000000000L) != 0) {
                    if(viewModelSizeAInt0) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read viewModel.size.get() == 0 ? false : true
                    viewModelSizeAIntNot0 = !viewModelSizeAInt0;
                }
                // breassUrl may be null here, either because no model is bound or because the
                // field holds null. Either way, null is passed on to setSrc.
                if ((dirtyFlags & 0x18040L) != 0) {
                        // read viewModel.breassUrl
                        viewModelBreassUrl = ((viewModel != null) ? viewModel.breassUrl : null);
                    updateRegistration(6, viewModelBreassUrl);


                    if (viewModelBreassUrl != null) {
                        // read viewModel.breassUrl.get()
                        viewModelBreassUrlA = viewModelBreassUrl.get();
                    }
                }
                // sizeTxt feeds sizeText; a null model gives null text.
                if ((dirtyFlags & 0x18080L) != 0) {
                        // read viewModel.sizeTxt
                        viewModelSizeTxt = ((viewModel != null) ? viewModel.sizeTxt : null);
                    updateRegistration(7, viewModelSizeTxt);


                    if (viewModelSizeTxt != null) {
                        // read viewModel.sizeTxt.get()
                        viewModelSizeTxtA = viewModelSizeTxt.get();
                    }
                }
                // progressTxt feeds progressText.
                if ((dirtyFlags & 0x18100L) != 0) {
                        // read viewModel.progressTxt
                        viewModelProgressTxt = ((viewModel != null) ? viewModel.progressTxt : null);
                    updateRegistration(8, viewModelProgressTxt);


                    if (viewModelProgressTxt != null) {
                        // read viewModel.progressTxt.get()
                        viewModelProgressTxtA = viewModelProgressTxt.get();
                    }
                }
                // check4 feeds fourthRadio's checked state.
                if ((dirtyFlags & 0x18200L) != 0) {
                        // read viewModel.check4
                        viewModelCheck4 = ((viewModel != null) ? viewModel.check4 : null);
                    updateRegistration(9, viewModelCheck4);


                    if (viewModelCheck4 != null) {
                        // read viewModel.check4.get()
                        viewModelCheck4A = viewModelCheck4.get();
                    }
                }
                // isShowPhoto false or missing gives GONE for photoLayout.
                if ((dirtyFlags & 0x18400L) != 0) {
                        // read viewModel.isShowPhoto
                        viewModelIsShowPhoto = ((viewModel != null) ? viewModel.isShowPhoto : null);
                    updateRegistration(10, viewModelIsShowPhoto);


                    if (viewModelIsShowPhoto != null) {
                        // read viewModel.isShowPhoto.get()
                        viewModelIsShowPhotoA = viewModelIsShowPhoto.get();
                    }
                if((dirtyFlags & 0x18400L) != 0) {
                    if(viewModelIsShowPhotoA) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                    // read viewModel.isShowPhoto.get() ? VISIBLE : GONE
                    viewModelIsShowPhotoAVisibility = viewModelIsShowPhotoA ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // checke2 feeds secondRadio.
                if ((dirtyFlags & 0x18800L) != 0) {
                        // read viewModel.checke2
                        viewModelCheck2 = ((viewModel != null) ? viewModel.checke2 : null);
                    updateRegistration(11, viewModelCheck2);


                    if (viewModelCheck2 != null) {
                        // read viewModel.checke2.get()
                        viewModelCheck2A = viewModelCheck2.get();
                    }
                }
                // 0x19000 is check5 (0x1000) plus flags 15 and 16.
                if ((dirtyFlags & 0x19000L) != 0) {
                        // read viewModel.check5
                        viewModelCheck5 = ((viewModel != null) ? viewModel.check5 : null);
                    updateRegistration(12, viewModelCheck5);


                    if (viewModelCheck5 != null) {
                        // read viewModel.check5.get()
                        viewModelCheck5A = viewModelCheck5.get();
                    }
                }
                // 0x1a000 is progress (0x2000) plus flags 15 and 16; the int defaults to 0 without
                // a model.
                if ((dirtyFlags & 0x1a000L) != 0) {
                        // read viewModel.progress
                        viewModelProgress = ((viewModel != null) ? viewModel.progress : null);
                    updateRegistration(13, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressA = viewModelProgress.get();
                    }
                }
                // 0x1c000 is checke3 (0x4000) plus flags 15 and 16.
                if ((dirtyFlags & 0x1c000L) != 0) {
                        // read viewModel.checke3
                        viewModelCheck3 = ((viewModel != null) ? viewModel.checke3 : null);
                    updateRegistration(14, viewModelCheck3);


                    if (viewModelCheck3 != null) {
                        // read viewModel.checke3.get()
                        viewModelCheck3A = viewModelCheck3.get();
                    }
                }
        }

        // 0x6000000000 is bits 37 and 38, which are set only by the isMove block above. size is
        // read again here so the colour can be chosen even when size itself was not dirty. For
        // example, a change to isMove alone sets bits 0x1 and 38; the 0x18020 size block is
        // skipped, and this block supplies size.
        if ((dirtyFlags & 0x6000000000L) != 0) {

                    // read viewModel.size
                    if (viewModel != null) {
                        viewModelSize = viewModel.size;
                    }
                // Keeps slot 5 registered on the current model's size observable along this path
                // as well.
                updateRegistration(5, viewModelSize);


                if (viewModelSize != null) {
                    // read viewModel.size.get()
                    viewModelSizeA = viewModelSize.get();
                }
                viewModelSizeAInt0 = viewModelSizeA == 0;
            if((dirtyFlags & 0x18020L) != 0) {
                if(viewModelSizeAInt0) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }if((dirtyFlags & 0x4000000000L) != 0) {
                if(viewModelSizeAInt0) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }if((dirtyFlags & 0x2000000000L) != 0) {
                if(viewModelSizeAInt0) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // Needed only when isMove is true: size 0 gives color_txt_disable, any other size
            // gives color_theme_normal.
            if((dirtyFlags & 0x4000000000L) != 0) {
                // read viewModel.size.get() == 0 ? @color/color_txt_disable : @color/color_theme_normal
                viewModelSizeAInt0ColorTxtDisableColorThemeNormal = ((viewModelSizeAInt0) ? (getColorFromResource(moveText, cn.jalvirex.dalletra3g.R.color.color_txt_disable)) : (getColorFromResource(moveText, cn.jalvirex.dalletra3g.R.color.color_theme_normal)));
            }
            // Needed only when isMove is false: size 0 gives color_txt_disable, otherwise
            // color_txt_crash_hight.
            if((dirtyFlags & 0x2000000000L) != 0) {
                // read viewModel.size.get() == 0 ? @color/color_txt_disable : @color/color_txt_crash_hight
                viewModelSizeAInt0ColorTxtDisableColorTxtCrashHight = ((viewModelSizeAInt0) ? (getColorFromResource(moveText, cn.jalvirex.dalletra3g.R.color.color_txt_disable)) : (getColorFromResource(moveText, cn.jalvirex.dalletra3g.R.color.color_txt_crash_hight)));
            }
        }

        // read viewModel.isMove.get() ? (size color with theme normal) : (size color with crash hight)
        int viewModelIsMoveAColor = ((dirtyFlags & 0x18021L) != 0) ? ((viewModelIsMoveA) ? viewModelSizeAInt0ColorTxtDisableColorThemeNormal : viewModelSizeAInt0ColorTxtDisableColorTxtCrashHight) : 0;
        // batch finished

        if ((dirtyFlags & 0x18400L) != 0) {

            // The apply phase begins here. Each view is written only when its own mask matches, so
            // an unchanged field leaves its view alone.
            this.photoLayout.setVisibility(viewModelIsShowPhotoAVisibility);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            this.seekBarLayout.setVisibility(viewModelIsShowSeekBrAVisibility);
        }
        // Routing of clicks: bgLayout to onBgClick, firstRadio to onColdAndWarmClick, secondRadio
        // to onColorClick, thirdRadio to onPhotoClick, fourthRadio to cancleLight, fifthRadio to
        // confirmPick, moveText to onDelete, pickPhotoImage to onPickPhotoClick, and photoImage to
        // onBreassClick.
        if ((dirtyFlags & 0x18000L) != 0) {

            this.bgLayout.setOnClickListener(viewModelOnBgClickAndroidViewViewOnClickListener);
            this.firstRadio.setOnClickListener(viewModelOnColdAndWarmClickAndroidViewViewOnClickListener);
            this.secondRadio.setOnClickListener(viewModelOnColorClickAndroidViewViewOnClickListener);
            this.thirdRadio.setOnClickListener(viewModelOnPhotoClickAndroidViewViewOnClickListener);
            this.fourthRadio.setOnClickListener(viewModelCancleLightAndroidViewViewOnClickListener);
            this.fifthRadio.setOnClickListener(viewModelConfirmPickAndroidViewViewOnClickListener);
            this.moveText.setOnClickListener(viewModelOnDeleteAndroidViewViewOnClickListener);
            this.pickPhotoImage.setOnClickListener(viewModelOnPickPhotoClickAndroidViewViewOnClickListener);
            this.photoImage.setOnClickListener(viewModelOnBreassClickAndroidViewViewOnClickListener);
        }
        // The three containers always change together, because all three visibilities come from
        // one opt value.
        if ((dirtyFlags & 0x18004L) != 0) {

            this.bgLayout.setVisibility(viewModelOptAInt0Visibility);
            this.groupOne.setVisibility(viewModelOptAInt1Visibility);
            this.groupTwo.setVisibility(viewModelOptAInt4Visibility);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            // CompoundButtonBindingAdapter.setChecked changes the button only when the state
            // differs. This stops the inverse listener from bouncing the same value back and
            // forth.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstRadio, viewModelCheck1A);
        }
        // Bit 16 is set only through invalidateAll, which the constructor calls, so the inverse
        // listeners are attached once per binding. They look up mViewModel when they fire, so
        // swapping models does not require attaching them again.
        if ((dirtyFlags & 0x10000L) != 0) {

            // The plain checked-change listener is passed as null, so the only callback attached
            // is the inverse listener that writes to the model.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstRadio, (android.widget.CompoundButton.OnCheckedChangeListener) null, this.checke1androidcheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondRadio, (android.widget.CompoundButton.OnCheckedChangeListener) null, this.checke2androidcheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.thirdRadio, (android.widget.CompoundButton.OnCheckedChangeListener) null, this.checke3androidcheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fourthRadio, (android.widget.CompoundButton.OnCheckedChangeListener) null, this.check4androidcheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fifthRadio, (android.widget.CompoundButton.OnCheckedChangeListener) null, this.check5androidcheckedAttrChanged);
            // Only the progress-changed inverse listener is supplied; the start-tracking,
            // stop-tracking and progress-changed callbacks are all null.
            android.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.progressBar, (android.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch) null, (android.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch) null, (android.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged) null, progressProgressAttrChanged);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondRadio, viewModelCheck2A);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thirdRadio, viewModelCheck3A);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fourthRadio, viewModelCheck4A);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fifthRadio, viewModelCheck5A);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // Text from sizeTxt; null clears the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, viewModelSizeTxtA);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            // The left drawable and the text both follow isMove: move_out with the move label, or
            // delete with the delete label.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.moveText, viewModelIsMoveADrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(moveText, viewModelIsMoveAString);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            // moveText is enabled only while size is non-zero.
            this.moveText.setEnabled(viewModelSizeAIntNot0);
        }
        if ((dirtyFlags & 0x18021L) != 0) {

            // The colour was picked from the pair that isMove selects and the size test resolves.
            // When the 0x18021 mask is absent, this line is not reached.
            this.moveText.setTextColor(viewModelIsMoveAColor);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            // progressText's content comes from progressTxt, while its colour below comes from
            // isDepColor; the two update independently.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, viewModelProgressTxtA);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            this.progressText.setTextColor(viewModelIsDepColorColorWhiteSafytyTitleColor);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            // Image loading for photoImage is handled by the static RGBPhotoItemViewModel.setSrc,
            // which receives the current breassUrl string.
            RGBPhotoItemViewModel.setSrc(this.photoImage, viewModelBreassUrlA);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // SeekBarBindingAdapter.setProgress writes only a value that differs from the bar's
            // current progress. This keeps it from looping with progressProgressAttrChanged.
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progressBar, viewModelProgressA);
        }
    }
    // Listener Stub Implementations
    public static class BreassClickListener implements View.OnClickListener{
        /**
         * Holds the model that clicks are forwarded to; executeBindings reassigns it each time a
         * model is bound.
         */
        private cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel value;
        /**
         * Returns null for a null model, so a caller can use the result directly as a view's click
         * listener and thereby clear it. Returns itself otherwise.
         */
        public BreassClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view (photoImage) to onBreassClick. executeBindings attaches
            // this wrapper only after setting a non-null model.
            this.value.onBreassClick(arg0);
        }
    }
    /**
     * Bound to moveText; each click calls the model's onDelete with that view. The same
     * null-returning setViewModel rule applies as in the other wrappers.
     */
    public static class DeleteClickListener implements View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel value;
        public DeleteClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDelete(arg0);
        }
    }
    /**
     * Bound to thirdRadio; clicks go to onPhotoClick.
     */
    public static class PhotoClickListener implements View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel value;
        public PhotoClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPhotoClick(arg0);
        }
    }
    /**
     * Bound to fifthRadio; clicks go to confirmPick.
     */
    public static class ConfirmPickListener implements View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel value;
        public ConfirmPickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.confirmPick(arg0);
        }
    }
    /**
     * Bound to fourthRadio; clicks go to the model's cancleLight method.
     */
    public static class CancelLightListener implements View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel value;
        public CancelLightListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancleLight(arg0);
        }
    }
    /**
     * Bound to bgLayout, which is shown only when opt is 0; clicks go to onBgClick.
     */
    public static class BgClickListener implements View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel value;
        public BgClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBgClick(arg0);
        }
    }
    /**
     * Bound to firstRadio; clicks go to onColdAndWarmClick. They run alongside the checke1 inverse
     * listener on the same button.
     */
    public static class ColdAndWarmClickListener implements View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel value;
        public ColdAndWarmClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onColdAndWarmClick(arg0);
        }
    }
    /**
     * Bound to pickPhotoImage; clicks go to onPickPhotoClick.
     */
    public static class PickPhotoClickListener implements View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel value;
        public PickPhotoClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPickPhotoClick(arg0);
        }
    }
    /**
     * Bound to secondRadio; clicks go to onColorClick.
     */
    public static class ColorClickListener implements View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel value;
        public ColorClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onColorClick(arg0);
        }
    }
    /**
     * Uses the process-wide default DataBindingComponent.
     */
    public static BottomWidgetViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BottomWidgetViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates bottom_widget_view under root, attaching it when
        // attachToRoot is true, and returns the binding for it.
        return (BottomWidgetViewBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.bottom_widget_view, root, attachToRoot, bindingComponent);
    }
    public static BottomWidgetViewBinding inflate(android.view.LayoutInflater inflater) {
        // Same as the overload below, with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BottomWidgetViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then goes through bind, so the root-tag check
        // applies to this path too.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.bottom_widget_view, null, false), bindingComponent);
    }
    public static BottomWidgetViewBinding bind(android.view.View view) {
        // Uses the default component for an already inflated view.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BottomWidgetViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including an untagged one whose
        // tag is null, is rejected with a RuntimeException that names the tag found.
        if (!"layout/bottom_widget_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomWidgetViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isMove
        flag 1 (0x2L): viewModel.isShowSeekBar
        flag 2 (0x4L): viewModel.opt
        flag 3 (0x8L): viewModel.checke1
        flag 4 (0x10L): viewModel.isDepColor
        flag 5 (0x20L): viewModel.size
        flag 6 (0x40L): viewModel.breassUrl
        flag 7 (0x80L): viewModel.sizeTxt
        flag 8 (0x100L): viewModel.progressTxt
        flag 9 (0x200L): viewModel.check4
        flag 10 (0x400L): viewModel.isShowPhoto
        flag 11 (0x800L): viewModel.checke2
        flag 12 (0x1000L): viewModel.check5
        flag 13 (0x2000L): viewModel.progress
        flag 14 (0x4000L): viewModel.checke3
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
        flag 17 (0x20000L): viewModel.isMove.get() false (move text/drawable)
        flag 18 (0x40000L): viewModel.isMove.get() true (move text/drawable)
        flag 19 (0x80000L): viewModel.opt.get() == 1 false
        flag 20 (0x100000L): viewModel.opt.get() == 1 true
        flag 21 (0x200000L): viewModel.size.get() == 0 false
        flag 22 (0x400000L): viewModel.size.get() == 0 true
        flag 23 (0x800000L): viewModel.size.get() == 0 false (@color/color_theme_normal)
        flag 24 (0x1000000L): viewModel.size.get() == 0 true (@color/color_txt_disable)
        flag 25 (0x2000000L): viewModel.size.get() == 0 false (@color/color_txt_crash_hight)
        flag 26 (0x4000000L): viewModel.size.get() == 0 true (@color/color_txt_disable)
        flag 27 (0x8000000L): viewModel.isMove.get() false (move text/drawable)
        flag 28 (0x10000000L): viewModel.isMove.get() true (move text/drawable)
        flag 29 (0x20000000L): viewModel.opt.get() == 4 false
        flag 30 (0x40000000L): viewModel.opt.get() == 4 true
        flag 31 (0x80000000L): viewModel.isDepColor.get() false
        flag 32 (0x100000000L): viewModel.isDepColor.get() true
        flag 33 (0x200000000L): viewModel.opt.get() == 0 false
        flag 34 (0x400000000L): viewModel.opt.get() == 0 true
        flag 35 (0x800000000L): viewModel.isShowSeekBar.get() false
        flag 36 (0x1000000000L): viewModel.isShowSeekBar.get() true
        flag 37 (0x2000000000L): viewModel.isMove.get() false (move text color)
        flag 38 (0x4000000000L): viewModel.isMove.get() true (move text color)
        flag 39 (0x8000000000L): viewModel.isShowPhoto.get() false
        flag 40 (0x10000000000L): viewModel.isShowPhoto.get() true
    flag mapping end*/
}
