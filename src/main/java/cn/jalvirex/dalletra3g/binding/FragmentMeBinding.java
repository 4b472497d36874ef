/*
 * Binds the fragment_me layout to a FragmentPersonViewModel. It finds the layout's views, watches
 * ten observable slots (nine view-model fields plus the view model itself), and pushes their
 * values into visibility, text, alpha and switch drawables. A change arrives through onFieldChange
 * or setViewModel, which ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose masks match. Clicks go through
 * small cached listener classes that forward to view-model methods; until a model is set, defaults
 * are shown and no click listeners are attached.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.widget.CircleImageView;
import cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollableLayoutPerson;
import cn.jalvirex.dalletra3g.viewmodel.FragmentPersonViewModel;
import cn.jalvirex.dalletra3g.widget.CustomPersonHeader;
import cn.jalvirex.dalletra3g.widget.CustomScroll;

public class FragmentMeBinding extends ViewDataBinding {

    /**
     * No included layouts are mapped, so mapBindings gets null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 23–30 of the bindings array, for views looked up by id; slots 0–22
     * are not listed here and are the tagged views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_group_person, 23);
        sViewsWithIds.put(R.id.header_person, 24);
        sViewsWithIds.put(R.id.scroll_view_person, 25);
        sViewsWithIds.put(R.id.circleImageView, 26);
        sViewsWithIds.put(R.id.textView, 27);
        sViewsWithIds.put(R.id.imageView, 28);
        sViewsWithIds.put(R.id.rl_me_title, 29);
        sViewsWithIds.put(R.id.img_me_head, 30);
    }

    /**
     * Public view fields are exposed to callers; some of them, such as groupSystem, groupCloud and
     * topTitleText, are also written by executeBindings, so values set on them directly can be
     * overwritten on the next rebind.
     */
    public final CircleImageView circleImageView;
    public final CustomPersonHeader headerPerson;
    public final ImageView imageView;
    public final ImageView imgMeHead;
    public final LinearLayout groupSystem;
    public final LinearLayout groupCloud;
    private final FrameLayout rootLayout;
    private final LinearLayout personalLayout;
    private final LinearLayout safetyLayout;
    private final LinearLayout updateLayout;
    private final View divider;
    private final LinearLayout systemRow;
    private final ImageView gwSwitch;
    private final TextView systemTitle;
    private final LinearLayout cloudGroupLayout;
    private final LinearLayout smallWidgetLayout;
    private final LinearLayout recoveryLayout;
    private final LinearLayout helpLayout;
    private final TextView nicknameText;
    private final LinearLayout aboutLayout;
    private final RelativeLayout messageCenterLayout;
    private final TextView nameLeboText;
    private final ImageView checkSuccessSwitch;
    private final TextView systemGroupHint;
    private final LinearLayout wifiLayout;
    private final TextView connectTipsText;
    public final RelativeLayout titleLayout;
    public final ScrollableLayoutPerson scrollLayout;
    public final CustomScroll scrollView;
    public final TextView titleText;
    public final TextView topTitleText;
    /**
     * Current model, null until setViewModel is called; executeBindings copies it into a local
     * once per pass.
     */
    private FragmentPersonViewModel mViewModel;
    /**
     * Listener instances are created lazily on the first bind with a model and reused afterwards;
     * each rebind points them at the current model instead of allocating new ones.
     */
    private CheckVertifyClickListener mCheckVertifyListener;
    private MessageCenterClickListener mMessageCenterListener;
    private PersonalClickListener mPersonalListener;
    private HelpClickListener mHelpListener;
    private AboutClickListener mAboutListener;
    private GoToRecoveryClickListener mGoToRecoveryListener;
    private WifiConnectClickListener mWifiConnectListener;
    private SmallWidgetClickListener mSmallWidgetListener;
    private GwBindClickListener mGwBindListener;
    private UpdateClickListener mUpdateListener;
    private SafetyChangeClickListener mSafetyChangeListener;
    private DeviceManagerClickListener mDeviceManagerListener;
    private ModifyAddClickListener mModifyAddListener;
    /**
     * Bits 0x1 through 0x200 match local field ids 0 through 9 (0x10 is the view model itself),
     * and 0x400 means rebind everything. Starting at -1L keeps hasPendingBindings true until the
     * constructor's invalidateAll narrows the value to 0x400.
     */
    private long mDirtyFlags = -1L;

    public FragmentMeBinding(DataBindingComponent bindingComponent, View root) {
        // The 10 given to the superclass is the number of observable slots, matching the ids 0–9
        // used with updateRegistration and handled in onFieldChange.
        super(bindingComponent, root, 10);
        // mapBindings walks the inflated hierarchy and fills a 31-entry array, indices 0–30, using
        // binding tags for bound views and sViewsWithIds for views found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.circleImageView = (CircleImageView) bindings[26];
        this.headerPerson = (CustomPersonHeader) bindings[24];
        this.imageView = (ImageView) bindings[28];
        this.imgMeHead = (ImageView) bindings[30];
        // Each view captured from a binding tag (slots 0–22) has that tag cleared with
        // setTag(null); views looked up by id (slots 23–30) keep theirs.
        this.groupSystem = (LinearLayout) bindings[6];
        this.groupSystem.setTag(null);
        this.groupCloud = (LinearLayout) bindings[7];
        this.groupCloud.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.personalLayout = (LinearLayout) bindings[1];
        this.personalLayout.setTag(null);
        this.safetyLayout = (LinearLayout) bindings[10];
        this.safetyLayout.setTag(null);
        this.updateLayout = (LinearLayout) bindings[11];
        this.updateLayout.setTag(null);
        this.divider = (View) bindings[12];
        this.divider.setTag(null);
        this.systemRow = (LinearLayout) bindings[13];
        this.systemRow.setTag(null);
        this.gwSwitch = (ImageView) bindings[14];
        this.gwSwitch.setTag(null);
        this.systemTitle = (TextView) bindings[15];
        this.systemTitle.setTag(null);
        this.cloudGroupLayout = (LinearLayout) bindings[16];
        this.cloudGroupLayout.setTag(null);
        this.smallWidgetLayout = (LinearLayout) bindings[17];
        this.smallWidgetLayout.setTag(null);
        this.recoveryLayout = (LinearLayout) bindings[18];
        this.recoveryLayout.setTag(null);
        this.helpLayout = (LinearLayout) bindings[19];
        this.helpLayout.setTag(null);
        this.nicknameText = (TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.aboutLayout = (LinearLayout) bindings[20];
        this.aboutLayout.setTag(null);
        this.messageCenterLayout = (RelativeLayout) bindings[22];
        this.messageCenterLayout.setTag(null);
        this.nameLeboText = (TextView) bindings[3];
        this.nameLeboText.setTag(null);
        this.checkSuccessSwitch = (ImageView) bindings[4];
        this.checkSuccessSwitch.setTag(null);
        this.systemGroupHint = (TextView) bindings[5];
        this.systemGroupHint.setTag(null);
        this.wifiLayout = (LinearLayout) bindings[8];
        this.wifiLayout.setTag(null);
        this.connectTipsText = (TextView) bindings[9];
        this.connectTipsText.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[29];
        this.scrollLayout = (ScrollableLayoutPerson) bindings[23];
        this.scrollView = (CustomScroll) bindings[25];
        this.titleText = (TextView) bindings[27];
        this.topTitleText = (TextView) bindings[21];
        this.topTitleText.setTag(null);
        // setRootTag stores this binding on the root view so it can be retrieved from that view
        // later; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x400: that bit is in every mask in executeBindings, so it
            // alone makes every section run, and any older bits would add nothing.
            mDirtyFlags = 0x400L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 69:
                setViewModel((FragmentPersonViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(FragmentPersonViewModel ViewModel) {
        // Registers the new model under slot 4 so its whole-object notifications reach
        // onChangeViewModel; registering a different object in the same slot moves the listener
        // off the old one, and null just unregisters.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is part of every section mask in executeBindings, so a new model refreshes all
            // text, visibility, drawables and listeners and re-registers each of the model's
            // observable fields.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that its view-model variable changed, then schedules
        // the rebind.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    public FragmentPersonViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeConnectTips((ObservableField) object, fieldId);
            case 1:
                return onChangeTopTitleAlpha((ObservableFloat) object, fieldId);
            case 2:
                return onChangeIsCheckCloud((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeIsShowSystemGroup((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModel((FragmentPersonViewModel) object, fieldId);
            case 5:
                return onChangeNameLebo((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeIsCheckSuccess((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeUserNickname((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeName((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeIsShowCloudGroup((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange handler reacts only to fieldId 0, the notification for the whole observable,
     * and ORs its own bit into mDirtyFlags under the lock; any other fieldId returns false and
     * schedules nothing. Slot 0, connectTips, maps to 0x1.
     */
    private boolean onChangeConnectTips(ObservableField ConnectTips, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 1, topTitleAlpha, maps to 0x2.
     */
    private boolean onChangeTopTitleAlpha(ObservableFloat TopTitleAlpha, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 2, isCheckCloud, maps to 0x4.
     */
    private boolean onChangeIsCheckCloud(ObservableBoolean IsCheckCloud, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 3, isShowSystemGroup, maps to 0x8.
     */
    private boolean onChangeIsShowSystemGroup(ObservableBoolean IsShowSystemGroup, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 4 is the model itself; its bit 0x10 is the same one setViewModel sets, so a whole-model
     * notification rebinds every section.
     */
    private boolean onChangeViewModel(FragmentPersonViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 5, the model's name_lebo field, maps to 0x20.
     */
    private boolean onChangeNameLebo(ObservableField<String> NameLebo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 6, isCheckSuccess, maps to 0x40.
     */
    private boolean onChangeIsCheckSuccess(ObservableBoolean IsCheckSuccess, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 7, userNickname, maps to 0x80.
     */
    private boolean onChangeUserNickname(ObservableField<String> UserNickname, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 8, name, maps to 0x100.
     */
    private boolean onChangeName(ObservableField<String> Name, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 9, isShowCloudGroup, maps to 0x200.
     */
    private boolean onChangeIsShowCloudGroup(ObservableBoolean IsShowCloudGroup, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the shared bits inside the lock, so a change that arrives while
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or one of its fields is null: false booleans, null
        // strings and 0f alpha. With no model, the top title becomes fully transparent, the system
        // group is GONE with its hint VISIBLE, and the cloud group layout is GONE.
        java.lang.Boolean isCheckCloudGet1 = false;
        Drawable checkSuccessSwitchDrawable = null;
        boolean viewModelIsShowSystemGroupGet2 = false;
        cn.jalvirex.dalletra3g.viewmodel.FragmentPersonViewModel viewModel = mViewModel;
        int cloudGroupVisibility = 0;
        int systemGroupHintVisibility = 0;
        float topTitleAlpha = 0f;
        java.lang.Boolean isCheckSuccessGet1 = false;
        int systemGroupVisibility = 0;
        java.lang.String nameLeboGet1 = null;
        java.lang.Object connectTipsGet1 = null;
        java.lang.String userNicknameGet1 = null;
        java.lang.Boolean isShowCloudGroupGet1 = false;
        java.lang.String nameGet1 = null;
        Drawable gwSwitchDrawable = null;
        CheckVertifyClickListener checkVertifyListener = null;
        MessageCenterClickListener messageCenterListener = null;
        PersonalClickListener personalListener = null;
        HelpClickListener helpListener = null;
        AboutClickListener aboutListener = null;
        GoToRecoveryClickListener goToRecoveryListener = null;
        WifiConnectClickListener wifiConnectListener = null;
        SmallWidgetClickListener smallWidgetListener = null;
        GwBindClickListener gwBindListener = null;
        UpdateClickListener updateListener = null;
        SafetyChangeClickListener safetyChangeListener = null;
        DeviceManagerClickListener deviceManagerListener = null;
        ModifyAddClickListener modifyAddListener = null;

        // 0x7ff is the union of all ten source bits plus 0x400, so when nothing relevant is dirty
        // the whole read phase is skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Mask 0x410 is the view-model bit plus the full-rebind bit: listeners depend only on
            // which model is set, not on its fields. With a null model every listener local stays
            // null, and the apply phase then removes the click listeners.
            if ((dirtyFlags & 0x410L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onCheckVertify
                    mCheckVertifyListener = mCheckVertifyListener == null ? new CheckVertifyClickListener() : mCheckVertifyListener;
                    // Rebinds the cached listener to the current model; since the model is
                    // non-null here, setViewModel returns the listener itself.
                    checkVertifyListener = mCheckVertifyListener.setViewModel(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::toMessageCenter
                    mMessageCenterListener = mMessageCenterListener == null ? new MessageCenterClickListener() : mMessageCenterListener;
                    messageCenterListener = mMessageCenterListener.setViewModel(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::onGotoPersonal
                    mPersonalListener = mPersonalListener == null ? new PersonalClickListener() : mPersonalListener;
                    personalListener = mPersonalListener.setViewModel(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::onHelpClick
                    mHelpListener = mHelpListener == null ? new HelpClickListener() : mHelpListener;
                    helpListener = mHelpListener.setViewModel(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::onAboutClick
                    mAboutListener = mAboutListener == null ? new AboutClickListener() : mAboutListener;
                    aboutListener = mAboutListener.setViewModel(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::onGoToReCovery
                    mGoToRecoveryListener = mGoToRecoveryListener == null ? new GoToRecoveryClickListener() : mGoToRecoveryListener;
                    goToRecoveryListener = mGoToRecoveryListener.setViewModel(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::onWifiConnect
                    mWifiConnectListener = mWifiConnectListener == null ? new WifiConnectClickListener() : mWifiConnectListener;
                    wifiConnectListener = mWifiConnectListener.setViewModel(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::onSmallWidgetClick
                    mSmallWidgetListener = mSmallWidgetListener == null ? new SmallWidgetClickListener() : mSmallWidgetListener;
                    smallWidgetListener = mSmallWidgetListener.setViewModel(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::onGwBind
                    mGwBindListener = mGwBindListener == null ? new GwBindClickListener() : mGwBindListener;
                    gwBindListener = mGwBindListener.setViewModel(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::onGotoUpdate
                    mUpdateListener = mUpdateListener == null ? new UpdateClickListener() : mUpdateListener;
                    updateListener = mUpdateListener.setViewModel(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::onSafetyChangeClick
                    mSafetyChangeListener = mSafetyChangeListener == null ? new SafetyChangeClickListener() : mSafetyChangeListener;
                    safetyChangeListener = mSafetyChangeListener.setViewModel(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::onDeviceManagerClick
                    mDeviceManagerListener = mDeviceManagerListener == null ? new DeviceManagerClickListener() : mDeviceManagerListener;
                    deviceManagerListener = mDeviceManagerListener.setViewModel(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::onGotoModifyAdd
                    mModifyAddListener = mModifyAddListener == null ? new ModifyAddClickListener() : mModifyAddListener;
                    modifyAddListener = mModifyAddListener.setViewModel(viewModel);
                }
            }


            // Each field section follows one pattern: its mask is the field's own bit OR 0x10 OR
            // 0x400; it reads the field from the model, re-registers it under its slot, and reads
            // the value if present. Example: if only userNickname fires, dirtyFlags is 0x80, only
            // 0x490 matches, and only nicknameText is updated.
            if ((dirtyFlags & 0x411L) != 0) {
                ObservableField viewModelConnectTips = null;
                if (viewModel != null) {
                    // read viewModel.connectTips
                    viewModelConnectTips = viewModel.connectTips;
                }
                // Registration runs every time this section runs, so if the model swaps in a
                // different ObservableField instance the binding follows the new one.
                updateRegistration(0, viewModelConnectTips);
                if (viewModelConnectTips != null) {
                    // The field is raw, so get() yields an Object; it is cast to CharSequence only
                    // when applied to connectTipsText.
                    connectTipsGet1 = viewModelConnectTips.get();
                }
            }
            // topTitleAlpha is a primitive float; when the model or field is missing, alpha stays
            // 0f.
            if ((dirtyFlags & 0x412L) != 0) {
                ObservableFloat viewModelTopTitleAlpha = null;
                if (viewModel != null) {
                    // read viewModel.topTitleAlpha
                    viewModelTopTitleAlpha = viewModel.topTitleAlpha;
                }
                updateRegistration(1, viewModelTopTitleAlpha);
                if (viewModelTopTitleAlpha != null) {
                    topTitleAlpha = viewModelTopTitleAlpha.get();
                }
            }
            // Picks switch_on when isCheckCloud is true and switch_off otherwise; with no model or
            // field the value stays false, so the off drawable is shown.
            if ((dirtyFlags & 0x414L) != 0) {
                ObservableBoolean viewModelIsCheckCloud = null;
                if (viewModel != null) {
                    // read viewModel.isCheckCloud
                    viewModelIsCheckCloud = viewModel.isCheckCloud;
                }
                updateRegistration(2, viewModelIsCheckCloud);
                if (viewModelIsCheckCloud != null) {
                    isCheckCloudGet1 = viewModelIsCheckCloud.get();
                }
                if ((dirtyFlags & 0x414L) != 0) {
                    if (isCheckCloudGet1) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }


                gwSwitchDrawable = isCheckCloudGet1 ? getDrawableFromResource(gwSwitch, R.drawable.switch_on)
                        : getDrawableFromResource(gwSwitch, R.drawable.switch_off);
            }
            if ((dirtyFlags & 0x418L) != 0) {
                ObservableBoolean viewModelIsShowSystemGroup = null;
                if (viewModel != null) {
                    // read viewModel.isShowSystemGroup
                    viewModelIsShowSystemGroup = viewModel.isShowSystemGroup;
                }
                updateRegistration(3, viewModelIsShowSystemGroup);
                if (viewModelIsShowSystemGroup != null) {
                    viewModelIsShowSystemGroupGet2 = viewModelIsShowSystemGroup.get();
                }
                if ((dirtyFlags & 0x418L) != 0) {
                    if (viewModelIsShowSystemGroupGet2) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    }
                }


                // Hint and group are inverses: a true isShowSystemGroup shows the four
                // system-group views and hides the hint, and false does the reverse.
                systemGroupHintVisibility = viewModelIsShowSystemGroupGet2 ? View.GONE : View.VISIBLE;


                systemGroupVisibility = viewModelIsShowSystemGroupGet2 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x430L) != 0) {
                ObservableField<String> viewModelNameLebo = null;
                if (viewModel != null) {
                    // read viewModel.nameLebo
                    viewModelNameLebo = viewModel.name_lebo;
                }
                updateRegistration(5, viewModelNameLebo);
                if (viewModelNameLebo != null) {
                    nameLeboGet1 = viewModelNameLebo.get();
                }
            }
            if ((dirtyFlags & 0x450L) != 0) {
                ObservableBoolean viewModelIsCheckSuccess = null;
                if (viewModel != null) {
                    // read viewModel.isCheckSuccess
                    viewModelIsCheckSuccess = viewModel.isCheckSuccess;
                }
                updateRegistration(6, viewModelIsCheckSuccess);
                if (viewModelIsCheckSuccess != null) {
                    isCheckSuccessGet1 = viewModelIsCheckSuccess.get();
                }
                if ((dirtyFlags & 0x450L) != 0) {
                    if (isCheckSuccessGet1) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }


                // The same on/off drawable choice as the cloud switch, driven by isCheckSuccess
                // for checkSuccessSwitch.
                checkSuccessSwitchDrawable = isCheckSuccessGet1 ? getDrawableFromResource(checkSuccessSwitch, R.drawable.switch_on)
                        : getDrawableFromResource(checkSuccessSwitch, R.drawable.switch_off);
            }
            if ((dirtyFlags & 0x490L) != 0) {
                ObservableField<String> viewModelUserNickname = null;
                if (viewModel != null) {
                    // read viewModel.userNickname
                    viewModelUserNickname = viewModel.userNickname;
                }
                updateRegistration(7, viewModelUserNickname);
                if (viewModelUserNickname != null) {
                    userNicknameGet1 = viewModelUserNickname.get();
                }
            }
            // name sets topTitleText's text while topTitleAlpha sets its transparency; they use
            // separate masks (0x510 and 0x412), so a text change does not reapply the alpha.
            if ((dirtyFlags & 0x510L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(8, viewModelName);
                if (viewModelName != null) {
                    nameGet1 = viewModelName.get();
                }
            }
            // Only cloudGroupLayout follows isShowCloudGroup; groupCloud receives just a click
            // listener here.
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableBoolean viewModelIsShowCloudGroup = null;
                if (viewModel != null) {
                    // read viewModel.isShowCloudGroup
                    viewModelIsShowCloudGroup = viewModel.isShowCloudGroup;
                }
                updateRegistration(9, viewModelIsShowCloudGroup);
                if (viewModelIsShowCloudGroup != null) {
                    isShowCloudGroupGet1 = viewModelIsShowCloudGroup.get();
                }
                if ((dirtyFlags & 0x610L) != 0) {
                    if (isShowCloudGroupGet1) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }


                cloudGroupVisibility = isShowCloudGroupGet1 ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x418L) != 0) {

            // groupSystem, divider, systemRow and systemTitle share one visibility value, and
            // systemGroupHint gets the opposite, both computed in the 0x418 section.
            this.groupSystem.setVisibility(systemGroupVisibility);
            this.divider.setVisibility(systemGroupVisibility);
            this.systemRow.setVisibility(systemGroupVisibility);
            this.systemTitle.setVisibility(systemGroupVisibility);

            this.systemGroupHint.setVisibility(systemGroupHintVisibility);
        }
        // A null listener passed here removes the view's previous click listener, which is what
        // happens when the model is cleared.
        if ((dirtyFlags & 0x410L) != 0) {

            this.groupCloud.setOnClickListener(deviceManagerListener);
            // personalListener is attached to both personalLayout and nicknameText, so either view
            // triggers the same view-model action.
            this.personalLayout.setOnClickListener(personalListener);
            this.safetyLayout.setOnClickListener(safetyChangeListener);
            this.updateLayout.setOnClickListener(updateListener);
            // gwSwitch both handles onGwBind clicks and shows the switch drawable driven by
            // isCheckCloud.
            this.gwSwitch.setOnClickListener(gwBindListener);
            this.smallWidgetLayout.setOnClickListener(smallWidgetListener);
            this.recoveryLayout.setOnClickListener(goToRecoveryListener);
            this.helpLayout.setOnClickListener(helpListener);
            this.nicknameText.setOnClickListener(personalListener);
            this.aboutLayout.setOnClickListener(aboutListener);
            this.messageCenterLayout.setOnClickListener(messageCenterListener);
            this.nameLeboText.setOnClickListener(modifyAddListener);
            this.checkSuccessSwitch.setOnClickListener(checkVertifyListener);
            this.wifiLayout.setOnClickListener(wifiConnectListener);

        }
        if ((dirtyFlags & 0x414L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.gwSwitch, gwSwitchDrawable);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.cloudGroupLayout.setVisibility(cloudGroupVisibility);
        }
        if ((dirtyFlags & 0x490L) != 0) {

            // A null nickname, as when no model or field is set, is passed through to the adapter
            // and leaves the text empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userNicknameGet1);
        }
        if ((dirtyFlags & 0x430L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameLeboText, nameLeboGet1);
        }
        if ((dirtyFlags & 0x450L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.checkSuccessSwitch, checkSuccessSwitchDrawable);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            // The field must hold a CharSequence or null for this cast to succeed; null passes the
            // cast and clears the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.connectTipsText, (CharSequence) connectTipsGet1);
        }
        if ((dirtyFlags & 0x412L) != 0) {

            // setAlpha exists from API level 11, so on older builds the alpha binding is skipped
            // and the title keeps its layout alpha.
            if (getBuildSdkInt() >= 11) {
                this.topTitleText.setAlpha(topTitleAlpha);
            }
        }
        if ((dirtyFlags & 0x510L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.topTitleText, nameGet1);
        }
    }

    /**
     * Inflates fragment_me through DataBindingUtil with the default binding component; root and
     * attachToParent behave as in LayoutInflater.inflate.
     */
    public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, DataBindingComponent bindingComponent) {
        return (FragmentMeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_me, root, attachToParent, bindingComponent);
    }

    /**
     * Inflates with no parent and binds the detached view, so the caller adds the binding's root
     * view to a container itself.
     */
    public static FragmentMeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_me, null, false), bindingComponent);
    }

    public static FragmentMeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check requires the view to come from the fragment_me layout variant this binding
        // was built for; any other view, including one with no tag, fails with a RuntimeException
        // that names the tag found.
        if (!"layout/fragment_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMeBinding(bindingComponent, view);
    }

    /**
     * Each listener class holds one model reference and forwards a click to a single view-model
     * method. setViewModel returns the listener itself for a non-null model and null otherwise, so
     * a null model yields nothing to attach.
     */
    public static class CheckVertifyClickListener implements View.OnClickListener {
        private FragmentPersonViewModel viewModel;

        public CheckVertifyClickListener setViewModel(FragmentPersonViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onCheckVertify(view);
        }
    }

    /**
     * Attached to messageCenterLayout.
     */
    public static class MessageCenterClickListener implements View.OnClickListener {
        private FragmentPersonViewModel viewModel;

        public MessageCenterClickListener setViewModel(FragmentPersonViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.toMessageCenter(view);
        }
    }

    /**
     * Shared by personalLayout and nicknameText.
     */
    public static class PersonalClickListener implements View.OnClickListener {
        private FragmentPersonViewModel viewModel;

        public PersonalClickListener setViewModel(FragmentPersonViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onGotoPersonal(view);
        }
    }

    /**
     * Attached to helpLayout.
     */
    public static class HelpClickListener implements View.OnClickListener {
        private FragmentPersonViewModel viewModel;

        public HelpClickListener setViewModel(FragmentPersonViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onHelpClick(view);
        }
    }

    /**
     * Attached to aboutLayout.
     */
    public static class AboutClickListener implements View.OnClickListener {
        private FragmentPersonViewModel viewModel;

        public AboutClickListener setViewModel(FragmentPersonViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onAboutClick(view);
        }
    }

    /**
     * Attached to recoveryLayout.
     */
    public static class GoToRecoveryClickListener implements View.OnClickListener {
        private FragmentPersonViewModel viewModel;

        public GoToRecoveryClickListener setViewModel(FragmentPersonViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onGoToReCovery(view);
        }
    }

    /**
     * Attached to wifiLayout.
     */
    public static class WifiConnectClickListener implements View.OnClickListener {
        private FragmentPersonViewModel viewModel;

        public WifiConnectClickListener setViewModel(FragmentPersonViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onWifiConnect(view);
        }
    }

    /**
     * Attached to smallWidgetLayout.
     */
    public static class SmallWidgetClickListener implements View.OnClickListener {
        private FragmentPersonViewModel viewModel;

        public SmallWidgetClickListener setViewModel(FragmentPersonViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onSmallWidgetClick(view);
        }
    }

    /**
     * Attached to gwSwitch, the view whose drawable reflects isCheckCloud.
     */
    public static class GwBindClickListener implements View.OnClickListener {
        private FragmentPersonViewModel viewModel;

        public GwBindClickListener setViewModel(FragmentPersonViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onGwBind(view);
        }
    }

    /**
     * Attached to updateLayout.
     */
    public static class UpdateClickListener implements View.OnClickListener {
        private FragmentPersonViewModel viewModel;

        public UpdateClickListener setViewModel(FragmentPersonViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onGotoUpdate(view);
        }
    }

    /**
     * Attached to safetyLayout.
     */
    public static class SafetyChangeClickListener implements View.OnClickListener {
        private FragmentPersonViewModel viewModel;

        public SafetyChangeClickListener setViewModel(FragmentPersonViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onSafetyChangeClick(view);
        }
    }

    /**
     * Attached to groupCloud.
     */
    public static class DeviceManagerClickListener implements View.OnClickListener {
        private FragmentPersonViewModel viewModel;

        public DeviceManagerClickListener setViewModel(FragmentPersonViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onDeviceManagerClick(view);
        }
    }

    /**
     * Attached to nameLeboText, whose text comes from name_lebo.
     */
    public static class ModifyAddClickListener implements View.OnClickListener {
        private FragmentPersonViewModel viewModel;

        public ModifyAddClickListener setViewModel(FragmentPersonViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onGotoModifyAdd(view);
        }
    }
}
