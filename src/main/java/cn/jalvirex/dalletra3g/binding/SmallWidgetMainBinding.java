/*
 * Binds the activity_small_widget_main layout to a SmallWidgetViewModelMain. It keeps the switch,
 * the room and scene rows, their texts, the dividers and changeLeboText in step with the view
 * model's observable fields, and it writes the switch's checked state back into widgetChecked.
 * Changes arrive through setViewModel or onFieldChange, which only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, rereads the
 * fields whose masks match and updates only the views that depend on them. Each observable it
 * reads is registered in a numbered local field slot, so that observable's later changes come back
 * to onFieldChange under that slot number.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.SmallWidgetViewModelMain;

public class SmallWidgetMainBinding extends android.databinding.ViewDataBinding {
    
    /**
     * There are no included layouts and no views found by id alone, so mapBindings finds all
     * eleven views by their binding tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Each view field holds a fixed index of the array that mapBindings returns, and the
     * constructor assigns those indexes.
     */
    private final android.widget.LinearLayout rootLayout;
    private final android.view.View sceneDivider;
    private final android.widget.Switch widgetSwitch;
    private final android.widget.TextView changeLeboText;
    private final android.widget.TextView widgetDescText;
    private final android.view.View roomDivider;
    private final android.widget.LinearLayout selectSceneLayout;
    private final android.widget.TextView sceneText;
    private final android.widget.LinearLayout widgetLayout;
    private final android.widget.LinearLayout selectRoomLayout;
    private final android.widget.TextView roomText;
    // variables
    private SmallWidgetViewModelMain mViewModel;
    // listeners
    private SelectScenClickListener mViewModelOnSelectScenClickAndroidViewViewOnClickListener;
    /**
     * The three click listeners are created lazily on the first bind that has a non-null view
     * model. Later binds reuse them, and setValue swaps in whichever view model is current.
     */
    private ChangeLeboClickListener mViewModelOnChangeLeboClickAndroidViewViewOnClickListener;
    private SelectRoomClickListener mViewModelOnSelectRoomClickAndroidViewViewOnClickListener;
    /**
     * The switch calls this after its checked state changes, once executeBindings has installed it
     * under flag 0x80. It copies the switch state into viewModel.widgetChecked.
     */
    private android.databinding.InverseBindingListener widgetSwitchandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.viewModel.widgetChecked
            boolean widgetChecked = widgetSwitch.isChecked();
            // data.viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // data.viewModel.widgetChecked
            android.databinding.ObservableBoolean viewModelWidgetChecked = null;
            // data.viewModel
            SmallWidgetViewModelMain viewModel = mViewModel;

            // Nothing is written when there is no view model or when its widgetChecked is null;
            // the toggle then lives only on the switch.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWidgetChecked = viewModel.widgetChecked;
                // data.viewModel.widgetChecked != null
                boolean viewModelWidgetCheckedJavaLangObjectNull = false;

                viewModelWidgetCheckedJavaLangObjectNull = (viewModelWidgetChecked) != (null);
                if (viewModelWidgetCheckedJavaLangObjectNull) {




                    // When the value differs, setting it fires onChangeWidgetChecked, which sets
                    // bit 0x8. The next rebind then reapplies the same checked value and updates
                    // the visibility of the six views that depend on it.
                    viewModelWidgetChecked.set(widgetChecked);
                }
            }
        }
    };

    /**
     * The 7 passed to super is the number of local field slots, 0 to 6, that updateRegistration
     * and onFieldChange use. The 11 is the number of views mapBindings collects under root.
     */
    public SmallWidgetMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // This clears the binding tag that mapBindings used to find the view, and each view below
        // gets the same treatment.
        this.rootLayout.setTag(null);
        this.sceneDivider = (android.view.View) bindings[10];
        this.sceneDivider.setTag(null);
        this.changeLeboText = (android.widget.TextView) bindings[2];
        this.changeLeboText.setTag(null);
        this.roomDivider = (android.view.View) bindings[4];
        this.roomDivider.setTag(null);
        this.selectSceneLayout = (android.widget.LinearLayout) bindings[5];
        this.selectSceneLayout.setTag(null);
        this.sceneText = (android.widget.TextView) bindings[6];
        this.sceneText.setTag(null);
        this.selectRoomLayout = (android.widget.LinearLayout) bindings[8];
        this.selectRoomLayout.setTag(null);
        this.roomText = (android.widget.TextView) bindings[9];
        this.roomText.setTag(null);
        this.widgetDescText = (android.widget.TextView) bindings[3];
        this.widgetDescText.setTag(null);
        this.widgetLayout = (android.widget.LinearLayout) bindings[7];
        this.widgetLayout.setTag(null);
        this.widgetSwitch = (android.widget.Switch) bindings[1];
        this.widgetSwitch.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then replaces the all-ones
        // initial flags with 0x80, so the first executeBindings updates every view and installs
        // the switch listener.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This assigns the flags rather than ORing them: 0x80 alone is contained in every mask that
     * executeBindings tests, so it forces a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x80L;
        }

        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, for example after setViewModel until
     * executeBindings clears the bits.
     */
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
     * Only variable id 69 is accepted, and its value is cast to SmallWidgetViewModelMain, so a
     * value of another type throws ClassCastException. Any other id leaves the binding untouched
     * and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (69 == variableId) {
            setViewModel((SmallWidgetViewModelMain) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new view model goes into slot 5, so its own change notifications reach
     * onChangeViewModel. Bit 0x20 lies in every read mask, so every field is reread from the new
     * object. With null, texts are cleared, the rows become GONE and the click listeners are
     * removed.
     */
    public void setViewModel(SmallWidgetViewModelMain ViewModel) {
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding hear that variable 69 changed before the rebind is scheduled.
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public SmallWidgetViewModelMain getViewModel() {
        return mViewModel;
    }

    /**
     * Dispatches by the slot number that updateRegistration was given. The return value says
     * whether the change made the binding dirty, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectScenTxt((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeIsHaveRoom((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsHaveScene((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeWidgetChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeSelectRoomTxt((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModel((SmallWidgetViewModelMain) object, fieldId);
            case 6 :
                return onChangeIsShowSwich((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-value change that ObservableField and
     * ObservableBoolean report on set. It sets the bit for its slot, where slot n maps to bit
     * 1<<n; for example, slot 4 maps to 0x10.
     */
    private boolean onChangeSelectScenTxt(android.databinding.ObservableField<String> ViewModelSelectScenTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsHaveRoom(android.databinding.ObservableBoolean ViewModelIsHaveRoom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsHaveScene(android.databinding.ObservableBoolean ViewModelIsHaveScene, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWidgetChecked(android.databinding.ObservableBoolean ViewModelWidgetChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectRoomTxt(android.databinding.ObservableField<String> ViewModelSelectRoomTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification (fieldId 0) on the view model re-dirties its dependent
     * views through 0x20. Notifications for its individual properties, which carry other ids, are
     * ignored here.
     */
    private boolean onChangeViewModel(SmallWidgetViewModelMain ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsShowSwich(android.databinding.ObservableBoolean ViewModelIsShowSwich, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The dirty bits are snapshotted and cleared under the lock. A change that arrives while the
     * views are being updated therefore sets fresh bits, which are kept for the next pass instead
     * of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The String and boolean locals stay null or false when the view model or one of its
        // fields is null, and the views then receive those values. The int locals are always
        // computed inside the same mask that later applies them.
        java.lang.String viewModelSelectScenTxtJavaLangObjectNullViewModelSelectScenTxtGet = null;
        android.databinding.ObservableField<String> viewModelSelectRoomTxt = null;
        android.databinding.ObservableBoolean viewModelIsHaveRoom = null;
        boolean viewModelIsHaveRoomGet = false;
        android.view.View.OnClickListener viewModelOnSelectScenClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnSelectRoomClickAndroidViewViewOnClickListener = null;
        int viewModelIsHaveSceneBooleanUCOLOR_THEME_NORMALUCOLOR_TXT_SECOND = 0;
        android.view.View.OnClickListener viewModelOnChangeLeboClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelSelectRoomTxtJavaLangObjectNullViewModelSelectRoomTxtGet = null;
        android.databinding.ObservableField<String> viewModelSelectScenTxt = null;
        int viewModelIsShowSwichBooleanVISIBLEGONE = 0;
        boolean viewModelIsShowSwichGet = false;
        int viewModelIsHaveRoomBooleanUCOLOR_THEME_NORMALUCOLOR_TXT_SECOND = 0;
        android.databinding.ObservableBoolean viewModelIsShowSwich = null;
        android.databinding.ObservableBoolean viewModelWidgetChecked = null;
        android.databinding.ObservableBoolean viewModelIsHaveScene = null;
        boolean viewModelIsHaveSceneGet = false;
        SmallWidgetViewModelMain viewModel = mViewModel;
        int viewModelWidgetCheckedBooleanVISIBLEGONE = 0;
        boolean viewModelWidgetCheckedViewVISIBLEGONE = false;


        // 0xff covers bits 0 to 7, the only bits that onFieldChange, setViewModel and
        // invalidateAll set, so no field is read when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


                // Each read mask is the field's own bit plus 0x20 (a new view model) and 0x80 (a
                // full rebind); here 0xa1 = 0x80|0x20|0x1. For example, if only selectRoomTxt
                // changed, dirtyFlags is 0x10, only 0xb0 matches, and roomText alone gets new
                // text.
                if ((dirtyFlags & 0xa1L) != 0) {

                        if (viewModel != null) {
                            // read data.viewModel.selectScenTxt
                            viewModelSelectScenTxt = viewModel.selectScenTxt;
                        }
                        // This runs even when the field is null, pointing slot 0 at the current
                        // observable or clearing the slot, so a replaced observable no longer
                        // dirties this binding.
                        updateRegistration(0, viewModelSelectScenTxt);


                        if (viewModelSelectScenTxt != null) {
                            // read data.viewModel.selectScenTxt.get()
                            viewModelSelectScenTxtJavaLangObjectNullViewModelSelectScenTxtGet = viewModelSelectScenTxt.get();
                        }
                }
                // isHaveRoom chooses roomText's color. true gives color_theme_normal, and false or
                // a null field gives color_txt_second; both are resolved through the view's
                // resources by getColorFromResource.
                if ((dirtyFlags & 0xa2L) != 0) {

                        if (viewModel != null) {
                            // read data.viewModel.isHaveRoom
                            viewModelIsHaveRoom = viewModel.isHaveRoom;
                        }
                        updateRegistration(1, viewModelIsHaveRoom);

                        if (viewModelIsHaveRoom != null) {
                            // read data.viewModel.isHaveRoom.get()
                            viewModelIsHaveRoomGet = viewModelIsHaveRoom.get();
                        }

                        if((dirtyFlags & 0xa2L) != 0) {
                            if(viewModelIsHaveRoomGet) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }

                        // read data.viewModel.isHaveRoom.get() ? @color/color_theme_normal : @color/color_txt_second
                        viewModelIsHaveRoomBooleanUCOLOR_THEME_NORMALUCOLOR_TXT_SECOND = ((viewModelIsHaveRoomGet) ? (getColorFromResource(roomText, R.color.color_theme_normal)) : (getColorFromResource(roomText, R.color.color_txt_second)));
                }
                // isHaveScene chooses sceneText's color in the same way, using slot 2 and bit 0x4.
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (viewModel != null) {
                            // read data.viewModel.isHaveScene
                            viewModelIsHaveScene = viewModel.isHaveScene;
                        }
                        updateRegistration(2, viewModelIsHaveScene);

                        if (viewModelIsHaveScene != null) {
                            // read data.viewModel.isHaveScene.get()
                            viewModelIsHaveSceneGet = viewModelIsHaveScene.get();
                        }

                        if((dirtyFlags & 0xa4L) != 0) {
                            if(viewModelIsHaveSceneGet) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }

                        // read data.viewModel.isHaveScene.get() ? @color/color_theme_normal : @color/color_txt_second
                        viewModelIsHaveSceneBooleanUCOLOR_THEME_NORMALUCOLOR_TXT_SECOND = ((viewModelIsHaveSceneGet) ? (getColorFromResource(sceneText, R.color.color_theme_normal)) : (getColorFromResource(sceneText, R.color.color_txt_second)));
                }
                // widgetChecked drives both the switch's checked state and a single visibility
                // shared by six views. true gives View.VISIBLE, and false or a null field gives
                // View.GONE.
                if ((dirtyFlags & 0xa8L) != 0) {

                        if (viewModel != null) {
                            // read data.viewModel.widgetChecked
                            viewModelWidgetChecked = viewModel.widgetChecked;
                        }
                        updateRegistration(3, viewModelWidgetChecked);


                        if (viewModelWidgetChecked != null) {
                            // read data.viewModel.widgetChecked.get()
                            viewModelWidgetCheckedViewVISIBLEGONE = viewModelWidgetChecked.get();
                        }

                        if((dirtyFlags & 0xa8L) != 0) {
                            if(viewModelWidgetCheckedViewVISIBLEGONE) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }

                        // read data.viewModel.widgetChecked.get() ? View.VISIBLE : View.GONE
                        viewModelWidgetCheckedBooleanVISIBLEGONE = ((viewModelWidgetCheckedViewVISIBLEGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // selectRoomTxt uses slot 4 and mask 0xb0 = 0x80|0x20|0x10, and a null field
                // leaves the room text null.
                if ((dirtyFlags & 0xb0L) != 0) {

                        if (viewModel != null) {
                            // read data.viewModel.selectRoomTxt
                            viewModelSelectRoomTxt = viewModel.selectRoomTxt;
                        }
                        updateRegistration(4, viewModelSelectRoomTxt);


                        if (viewModelSelectRoomTxt != null) {
                            // read data.viewModel.selectRoomTxt.get()
                            viewModelSelectRoomTxtJavaLangObjectNullViewModelSelectRoomTxtGet = viewModelSelectRoomTxt.get();
                        }
                }
                // 0xa0 has no field bit because the listeners depend only on which view model is
                // bound. They are refreshed only by setViewModel or a full rebind.
                if ((dirtyFlags & 0xa0L) != 0) {



                        // This branch only runs for a non-null view model. When the view model is
                        // null, the listener locals stay null and the three views lose their click
                        // listeners.
                        if (viewModel != null) {
                            // read (data.viewModel::onSelectScenClick)
                            viewModelOnSelectScenClickAndroidViewViewOnClickListener = (((mViewModelOnSelectScenClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSelectScenClickAndroidViewViewOnClickListener = new SelectScenClickListener()) : mViewModelOnSelectScenClickAndroidViewViewOnClickListener).setValue(viewModel));
                            // read (data.viewModel::onChangeLeboClick)
                            viewModelOnChangeLeboClickAndroidViewViewOnClickListener = (((mViewModelOnChangeLeboClickAndroidViewViewOnClickListener == null) ? (mViewModelOnChangeLeboClickAndroidViewViewOnClickListener = new ChangeLeboClickListener()) : mViewModelOnChangeLeboClickAndroidViewViewOnClickListener).setValue(viewModel));
                            // read (data.viewModel::onSelectRoomClick)
                            viewModelOnSelectRoomClickAndroidViewViewOnClickListener = (((mViewModelOnSelectRoomClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSelectRoomClickAndroidViewViewOnClickListener = new SelectRoomClickListener()) : mViewModelOnSelectRoomClickAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }
                // 0xe0 adds bit 0x40 for isShowSwich. true shows changeLeboText, and false or a
                // null field hides it with View.GONE.
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read data.viewModel.isShowSwich
                            viewModelIsShowSwich = viewModel.isShowSwich;
                        }
                        updateRegistration(6, viewModelIsShowSwich);


                        if (viewModelIsShowSwich != null) {
                            // read data.viewModel.isShowSwich.get()
                            viewModelIsShowSwichGet = viewModelIsShowSwich.get();
                        }

                        // read data.viewModel.isShowSwich.get() ? View.VISIBLE : View.GONE
                        viewModelIsShowSwichBooleanVISIBLEGONE = ((viewModelIsShowSwichGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                        if((dirtyFlags & 0xe0L) != 0) {
                            if(viewModelIsShowSwichGet) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xa2L) != 0) {
            // Each view update below repeats the mask of the read that produced its value, so a
            // view is touched only when one of its inputs changed.
            this.roomText.setTextColor(viewModelIsHaveRoomBooleanUCOLOR_THEME_NORMALUCOLOR_TXT_SECOND);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.sceneText.setTextColor(viewModelIsHaveSceneBooleanUCOLOR_THEME_NORMALUCOLOR_TXT_SECOND);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // CompoundButtonBindingAdapter.setChecked skips the call when the switch already holds
            // that value. Echoing a user toggle back into the switch therefore does not trigger
            // the inverse listener again.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.widgetSwitch, viewModelWidgetCheckedViewVISIBLEGONE);
            // The six views share the widgetChecked visibility, so unchecking hides the
            // description, both dividers and the scene, widget and room rows together.
            this.sceneDivider.setVisibility(viewModelWidgetCheckedBooleanVISIBLEGONE);
            this.widgetDescText.setVisibility(viewModelWidgetCheckedBooleanVISIBLEGONE);
            this.roomDivider.setVisibility(viewModelWidgetCheckedBooleanVISIBLEGONE);
            this.selectSceneLayout.setVisibility(viewModelWidgetCheckedBooleanVISIBLEGONE);
            this.widgetLayout.setVisibility(viewModelWidgetCheckedBooleanVISIBLEGONE);
            this.selectRoomLayout.setVisibility(viewModelWidgetCheckedBooleanVISIBLEGONE);
        }
        // The inverse listener is attached only on a full rebind. It reads mViewModel when the
        // event arrives, so binding a different view model needs no reinstall.
        if ((dirtyFlags & 0x80L) != 0) {

            // Passing null as the OnCheckedChangeListener leaves the inverse binding listener as
            // the only receiver of checked changes.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.widgetSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, widgetSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.changeLeboText.setVisibility(viewModelIsShowSwichBooleanVISIBLEGONE);
        }
        // The listener locals are null when the view model is null, which removes any earlier
        // click handling from these three views.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.changeLeboText.setOnClickListener(viewModelOnChangeLeboClickAndroidViewViewOnClickListener);
            this.selectSceneLayout.setOnClickListener(viewModelOnSelectScenClickAndroidViewViewOnClickListener);
            this.selectRoomLayout.setOnClickListener(viewModelOnSelectRoomClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sceneText, viewModelSelectScenTxtJavaLangObjectNullViewModelSelectScenTxtGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.roomText, viewModelSelectRoomTxtJavaLangObjectNullViewModelSelectRoomTxtGet);
        }
    }

    /**
     * Inflates through DataBindingUtil with the default binding component, and the cast expects
     * that layout to map to this class.
     */
    public static SmallWidgetMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SmallWidgetMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SmallWidgetMainBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_small_widget_main, root, attachToRoot, bindingComponent);
    }

    public static SmallWidgetMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and validates through bind, so a root whose tag is not the layout
     * tag fails with a RuntimeException.
     */
    public static SmallWidgetMainBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_small_widget_main, null, false), bindingComponent);
    }

    public static SmallWidgetMainBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any view whose tag differs from the layout's root tag is rejected before its children are
     * mapped, and that includes a null tag.
     */
    public static SmallWidgetMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_small_widget_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmallWidgetMainBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class SelectScenClickListener implements android.view.View.OnClickListener{
        private SmallWidgetViewModelMain value;
        /**
         * Returns this only for a non-null view model, so executeBindings hands setOnClickListener
         * null when no view model is bound.
         */
        public SelectScenClickListener setValue(SmallWidgetViewModelMain value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model that the last rebind stored.
            this.value.onSelectScenClick(arg0);
        }
    }
    public static class ChangeLeboClickListener implements android.view.View.OnClickListener{
        private SmallWidgetViewModelMain value;
        public ChangeLeboClickListener setValue(SmallWidgetViewModelMain value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model that the last rebind stored.
            this.value.onChangeLeboClick(arg0);
        }
    }
    public static class SelectRoomClickListener implements android.view.View.OnClickListener{
        private SmallWidgetViewModelMain value;
        public SelectRoomClickListener setValue(SmallWidgetViewModelMain value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model that the last rebind stored.
            this.value.onSelectRoomClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectScenTxt
        flag 1 (0x2L): viewModel.isHaveRoom
        flag 2 (0x4L): viewModel.isHaveScene
        flag 3 (0x8L): viewModel.widgetChecked
        flag 4 (0x10L): viewModel.selectRoomTxt
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.isShowSwich
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isHaveScene.get() ? @color/color_theme_normal : @color/color_txt_second
        flag 9 (0x200L): viewModel.isHaveScene.get() ? @color/color_theme_normal : @color/color_txt_second
        flag 10 (0x400L): viewModel.widgetChecked.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.widgetChecked.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isHaveRoom.get() ? @color/color_theme_normal : @color/color_txt_second
        flag 13 (0x2000L): viewModel.isHaveRoom.get() ? @color/color_theme_normal : @color/color_txt_second
        flag 14 (0x4000L): viewModel.isShowSwich.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.isShowSwich.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
