/*
 * Binds the activity_set_situation layout to a SetSituationModel. Five observable string fields
 * feed the views: userRes sets the user head image through the model's static onSetUserHead,
 * container is shown and edited in etLoginName, str_txt_num goes to tvContainer, str_scene_num to
 * tvSceneNum and time_remain to tvTimeRemain. Four reusable click listeners forward taps on the
 * login, scene, share and time rows to model methods. Each observable's change callback sets one
 * bit of mDirtyFlags, executeBindings takes the mask under the lock and updates only the views
 * whose bits are set, and an inverse text listener writes edits in etLoginName back into
 * container.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.ContainsEmojiEditText;
import cn.jalvirex.dalletra3g.viewmodel.SetSituationModel;

public class ActivitySetSituationBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views found by id rather than by tag; tv_login_name goes to slot 15 and iv_scene to
     * slot 16 of the mapped array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_name, 15);
        sViewsWithIds.put(R.id.iv_scene, 16);
    }
    private ShareClickListener shareClickListener;
    private SetSituationModel viewModel;
    private SceneClickListener sceneClickListener;
    private ChooseTimeClickListener chooseTimeClickListener;
    private ReFocusClickListener reFocusClickListener;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x40.
     */
    private long mDirtyFlags = -1L;
    public final ContainsEmojiEditText etLoginName;
    public final ImageView ivScene;
    public final LinearLayout layoutLoginName;
    public final LinearLayout layoutScene;
    public final LinearLayout layoutShare;
    public final LinearLayout layoutChooseScene;
    private final LinearLayout layoutAvatar;
    private final LinearLayout layoutTitle;
    private final LinearLayout layoutRemain;
    private final LinearLayout layoutTimeChoose;
    private final LinearLayout layoutReFocus;
    private final ImageView ivUserHead;
    private final LinearLayout layoutContainer;
    public final TextView tvLoginName;
    public final TextView tvContainer;
    public final TextView tvSceneNum;
    public final TextView tvTimeRemain;

    public ActivitySetSituationBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // 6 is the number of observable slots, local field ids 0 to 5, handled in onFieldChange.
        super(bindingComponent, view, 6);
        // 17 views are mapped: slots 0 to 14 by tag and 15 and 16 through the id table.
        Object[] binding = mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds);
        this.etLoginName = (ContainsEmojiEditText) binding[4];
        this.etLoginName.setTag(null);
        // The two views found by id keep their tags; only the tag-mapped views have theirs
        // cleared.
        this.ivScene = (ImageView) binding[16];
        this.layoutLoginName = (LinearLayout) binding[3];
        this.layoutLoginName.setTag(null);
        this.layoutScene = (LinearLayout) binding[9];
        this.layoutScene.setTag(null);
        this.layoutShare = (LinearLayout) binding[14];
        this.layoutShare.setTag(null);
        this.layoutChooseScene = (LinearLayout) binding[7];
        this.layoutChooseScene.setTag(null);
        this.layoutAvatar = (LinearLayout) binding[0];
        this.layoutAvatar.setTag(null);
        this.layoutTitle = (LinearLayout) binding[1];
        this.layoutTitle.setTag(null);
        this.layoutRemain = (LinearLayout) binding[10];
        this.layoutRemain.setTag(null);
        this.layoutTimeChoose = (LinearLayout) binding[11];
        this.layoutTimeChoose.setTag(null);
        this.layoutReFocus = (LinearLayout) binding[13];
        this.layoutReFocus.setTag(null);
        this.ivUserHead = (ImageView) binding[2];
        this.ivUserHead.setTag(null);
        this.layoutContainer = (LinearLayout) binding[6];
        this.layoutContainer.setTag(null);
        this.tvLoginName = (TextView) binding[15];
        this.tvContainer = (TextView) binding[5];
        this.tvContainer.setTag(null);
        this.tvSceneNum = (TextView) binding[8];
        this.tvSceneNum.setTag(null);
        this.tvTimeRemain = (TextView) binding[12];
        this.tvTimeRemain.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the only bit that installs the text watcher, so the watcher is set on the
            // first bind and after a later invalidateAll, but not on ordinary changes.
            mDirtyFlags = 0x40L;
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
            case 7:
                setViewModel((SetSituationModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SetSituationModel ViewModel) {
        // Slot 3 watches the model object itself; a change it reports with property id 0 reaches
        // onChangeViewModel and sets the same 0x8 bit.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in every mask except the 0x40 text-watcher check, so a new model refreshes
            // every value and every listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public SetSituationModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot given to updateRegistration: 0 userRes, 1 str_scene_num, 2
        // time_remain, 3 the model, 4 container, 5 str_txt_num.
        switch (localFieldId) {
            case 0 : {
                return onChangeUserRes((ObservableField<String>) object, fieldId);
            }
            case 1 : {
                return onChangeStrSceneNum((ObservableField<String>) object, fieldId);
            }
            case 2 : {
                return onChangeTimeRemain((ObservableField<String>) object, fieldId);
            }
            case 3 : {
                return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.SetSituationModel) object, fieldId);
            }
            case 4 : {
                return onChangeContainer((ObservableField<String>) object, fieldId);
            }
            case 5 : {
                return onChangeStrTxtNum((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only property id 0 marks this field's bit and returns true; the other handlers below follow
     * the same rule with their own bits.
     */
    private boolean onChangeUserRes(ObservableField<String> ViewModelUserRes, int fieldId) {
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
    private boolean onChangeStrSceneNum(ObservableField<String> ViewModelStrSceneNum, int fieldId) {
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
    private boolean onChangeTimeRemain(ObservableField<String> ViewModelTimeRemain, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
            }
        return false;
    }
    private boolean onChangeViewModel(SetSituationModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContainer(ObservableField<String> ViewModelContainer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
            }
        return false;
    }
    private boolean onChangeStrTxtNum(ObservableField<String> ViewModelStrTxtNum, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        java.lang.String viewModelStrSceneNumValue = null;
        SetSituationModel viewModel = this.viewModel;
        java.lang.String viewModelTimeRemainValue = null;
        ObservableField<String> viewModelStrSceneNum = null;
        cn.jalvirex.dalletra3g.binding.ActivitySetSituationBinding.SceneClickListener viewModelGoToSceneAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelTimeRemain = null;
        java.lang.String viewModelContainerValue = null;
        cn.jalvirex.dalletra3g.binding.ActivitySetSituationBinding.ShareClickListener viewModelGoToShareAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelContainer = null;
        ObservableField<String> viewModelStrTxtNum = null;
        cn.jalvirex.dalletra3g.binding.ActivitySetSituationBinding.ChooseTimeClickListener viewModelGoToChooseTimeAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelUserRes = null;
        java.lang.String viewModelStrTxtNumValue = null;
        cn.jalvirex.dalletra3g.binding.ActivitySetSituationBinding.ReFocusClickListener viewModelOnReFocusEtAndroidViewViewOnClickListener = null;
        java.lang.String viewModelUserResValue = null;

        // Taking and zeroing the mask under the lock keeps changes that arrive mid-pass for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // 0x7f covers all seven bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x49 means userRes, the model or a full refresh; a userRes change alone gives 0x1,
            // which matches 0x49 but none of 0x4a, 0x48, 0x4c, 0x58 or 0x68, so only the head
            // image is reloaded.
            if ((dirtyFlags & 0x49L) != 0) {


                    // read viewModel.userRes
                    viewModelUserRes = viewModel != null ? viewModel.userRes : null;

                    // Re-registering points slot 0 at the current field, or drops the watch when
                    // the model is null.
                    updateRegistration(0, viewModelUserRes);


                    if((dirtyFlags & 0x49L) != 0) {
                            if(viewModelUserRes != null) {
                                // read viewModel.userRes.get()
                                viewModelUserResValue = viewModelUserRes.get();
                            }
                    }
            }
            // The field blocks below repeat the same read, register and get steps, each with its
            // own bit plus 0x48: 0x4a str_scene_num, 0x4c time_remain, 0x58 container, 0x68
            // str_txt_num.
            if ((dirtyFlags & 0x4aL) != 0) {



                    // read viewModel.str_scene_num
                    viewModelStrSceneNum = viewModel != null ? viewModel.str_scene_num : null;

                    updateRegistration(1, viewModelStrSceneNum);


                    if((dirtyFlags & 0x4aL) != 0) {
                            if(viewModelStrSceneNum != null) {
                                // read viewModel.str_scene_num.get()
                                viewModelStrSceneNumValue = viewModelStrSceneNum.get();
                            }
                    }
            }
            // Listeners depend only on the model, so they refresh on a model change or a full
            // refresh; with a null model all four stay null and the click handlers are cleared
            // below.
            if ((dirtyFlags & 0x48L) != 0) {


                    // click listeners are created once and reused
                    if (viewModel != null) {
                        // read (viewModel == null) ? null : (viewModel.goToScene(callbackArg_0))
                        if (sceneClickListener == null) {
                            // Each listener is created once and repointed at the current model on
                            // later passes.
                            sceneClickListener = new cn.jalvirex.dalletra3g.binding.ActivitySetSituationBinding.SceneClickListener();
                        }
                        viewModelGoToSceneAndroidViewViewOnClickListener = sceneClickListener.setViewModel(viewModel);
                        // read (viewModel == null) ? null : (viewModel.onReFocusEt(callbackArg_0))
                        if (reFocusClickListener == null) {
                            reFocusClickListener = new cn.jalvirex.dalletra3g.binding.ActivitySetSituationBinding.ReFocusClickListener();
                        }
                        viewModelOnReFocusEtAndroidViewViewOnClickListener = reFocusClickListener.setViewModel(viewModel);
                        // read (viewModel == null) ? null : (viewModel.goToShare(callbackArg_0))
                        if (shareClickListener == null) {
                            shareClickListener = new cn.jalvirex.dalletra3g.binding.ActivitySetSituationBinding.ShareClickListener();
                        }
                        viewModelGoToShareAndroidViewViewOnClickListener = shareClickListener.setViewModel(viewModel);
                        // read (viewModel == null) ? null : (viewModel.goToChooseTime(callbackArg_0))
                        if (chooseTimeClickListener == null) {
                            chooseTimeClickListener = new cn.jalvirex.dalletra3g.binding.ActivitySetSituationBinding.ChooseTimeClickListener();
                        }
                        viewModelGoToChooseTimeAndroidViewViewOnClickListener = chooseTimeClickListener.setViewModel(viewModel);
                    }
            }
            if ((dirtyFlags & 0x4cL) != 0) {



                    // read viewModel.time_remain
                    viewModelTimeRemain = viewModel != null ? viewModel.time_remain : null;

                    updateRegistration(2, viewModelTimeRemain);


                    if((dirtyFlags & 0x4cL) != 0) {
                            if(viewModelTimeRemain != null) {
                                // read viewModel.time_remain.get()
                                viewModelTimeRemainValue = viewModelTimeRemain.get();
                            }
                    }
            }
            // container also flows the other way, from etLoginName edits through
            // loginNameandroidTextAttrChanged.
            if ((dirtyFlags & 0x58L) != 0) {



                    // read viewModel.container
                    viewModelContainer = viewModel != null ? viewModel.container : null;

                    updateRegistration(4, viewModelContainer);


                    if((dirtyFlags & 0x58L) != 0) {
                            if(viewModelContainer != null) {
                                // read viewModel.container.get()
                                viewModelContainerValue = viewModelContainer.get();
                            }
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {



                    // read viewModel.str_txt_num
                    viewModelStrTxtNum = viewModel != null ? viewModel.str_txt_num : null;

                    updateRegistration(5, viewModelStrTxtNum);


                    if((dirtyFlags & 0x68L) != 0) {
                            if(viewModelStrTxtNum != null) {
                                // read viewModel.str_txt_num.get()
                                viewModelStrTxtNumValue = viewModelStrTxtNum.get();
                            }
                    }
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The login field and its row share the refocus listener, layoutScene and
            // layoutChooseScene share the scene listener, and layoutTimeChoose and layoutReFocus
            // share the choose-time listener.
            this.etLoginName.setOnClickListener(viewModelOnReFocusEtAndroidViewViewOnClickListener);
            this.layoutLoginName.setOnClickListener(viewModelOnReFocusEtAndroidViewViewOnClickListener);
            this.layoutScene.setOnClickListener(viewModelGoToSceneAndroidViewViewOnClickListener);
            this.layoutShare.setOnClickListener(viewModelGoToShareAndroidViewViewOnClickListener);
            this.layoutChooseScene.setOnClickListener(viewModelGoToSceneAndroidViewViewOnClickListener);
            this.layoutTimeChoose.setOnClickListener(viewModelGoToChooseTimeAndroidViewViewOnClickListener);
            this.layoutReFocus.setOnClickListener(viewModelGoToChooseTimeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // TextViewBindingAdapter.setText skips text that already matches, so a value just
            // written back by the inverse listener is not set again and the round trip ends here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginName, viewModelContainerValue);
        }
        // Only a full refresh installs the watcher, so it is added once rather than on every
        // container change.
        if ((dirtyFlags & 0x40L) != 0) {

            // The before, on and after callbacks are null; only the inverse listener is attached,
            // and it runs after each edit.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // A null model or null userRes passes null to the model's static adapter.
            SetSituationModel.onSetUserHead(this.ivUserHead, viewModelUserResValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // tvContainer shows str_txt_num, not container.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContainer, viewModelStrTxtNumValue);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSceneNum, viewModelStrSceneNumValue);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeRemain, viewModelTimeRemainValue);
        }
    }
    /**
     * Initialized along with the other fields before the constructor body runs, so it is set by
     * the time any bind installs it.
     */
    private android.databinding.InverseBindingListener loginNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of TextViewBindingAdapter.getTextString(etLoginName)
                java.lang.String etLoginNameRes = android.databinding.adapters.TextViewBindingAdapter.getTextString(etLoginName);
                // Inverse of viewModel.container
                ObservableField<String> viewModelContainer = null;
                // Inverse of viewModel
                cn.jalvirex.dalletra3g.viewmodel.SetSituationModel viewModel = getViewModel();


                // With no model or no container field the edit is dropped; otherwise the typed
                // text is stored in container, which marks bit 0x10 and schedules a rebind.
                boolean viewModelTrue = (viewModel) != (null);
                if (viewModelTrue) {
                    // read viewModel.container = (TextViewBindingAdapter.getTextString(etLoginName))
                    viewModelContainer = viewModel.container;

                    boolean viewModelContainerJavaLangObjectNull = false;
                    // read viewModel.container = (TextViewBindingAdapter.getTextString(etLoginName)) != null
                    viewModelContainerJavaLangObjectNull = (viewModelContainer) != (null);

                    boolean viewModelContainerJavaLangObjectNullJavaLangStringfalse = viewModelContainerJavaLangObjectNull;
                    if (viewModelContainerJavaLangObjectNullJavaLangStringfalse) {

                        viewModelContainer.set((etLoginNameRes));
                    }
                }
            }
        };
    // Listener Stub Implementations
    public static class ChooseTimeClickListener implements android.view.View.OnClickListener{
        private SetSituationModel value;
        public ChooseTimeClickListener setViewModel(SetSituationModel value) {
            this.value = value;
            // Returns null for a null model so the result can go straight into setOnClickListener
            // and clear the handler; the three listeners below work the same way.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The value is non-null whenever this listener is installed, since a null model yields
            // a null listener.
            this.value.goToChooseTime(arg0); 
        }
    }
    public static class ReFocusClickListener implements android.view.View.OnClickListener{
        private SetSituationModel value;
        public ReFocusClickListener setViewModel(SetSituationModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the model's onReFocusEt.
            this.value.onReFocusEt(arg0); 
        }
    }
    public static class SceneClickListener implements android.view.View.OnClickListener{
        private SetSituationModel value;
        public SceneClickListener setViewModel(SetSituationModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the model's goToScene.
            this.value.goToScene(arg0); 
        }
    }
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private SetSituationModel value;
        public ShareClickListener setViewModel(SetSituationModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the model's goToShare.
            this.value.goToShare(arg0); 
        }
    }
    public static ActivitySetSituationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetSituationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the layout id and casts the result.
        return (ActivitySetSituationBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.activity_set_situation, root, attachToRoot, bindingComponent);
    }
    public static ActivitySetSituationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetSituationBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and runs bind, so the tag check applies.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.activity_set_situation, null, false), bindingComponent);
    }
    public static ActivitySetSituationBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetSituationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; any other value, null included, throws a
        // RuntimeException.
        if (!"layout/activity_set_situation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetSituationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.userRes
        flag 1 (0x2L): viewModel.str_scene_num
        flag 2 (0x4L): viewModel.time_remain
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.container
        flag 5 (0x20L): viewModel.str_txt_num
        flag 6 (0x40L): null
    flag mapping end*/
}
