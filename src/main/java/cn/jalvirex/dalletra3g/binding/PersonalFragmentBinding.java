/*
 * Binds the personal-page layout to a FragmentPersonViewModel: it looks up the layout's views
 * once, watches twenty-one observables (the view model itself plus twenty of its fields), and
 * copies their values into text, images, visibility and click handlers. Changes flow one way: an
 * observable's change callback reaches onFieldChange, which sets one bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits and refreshes only the views
 * whose masks they hit. Each mask joins a field's own bit with bit 13 (a new view model) and bit
 * 21 (invalidateAll), so either of those refreshes everything that depends on the model. Clicks go
 * through small nested listener classes that forward to view-model methods.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.FragmentPersonViewModel;

public class PersonalFragmentBinding extends ViewDataBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, keyed by resource id and mapped to binding
     * slots 37 to 43; slots 0 to 36 hold views located through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the indices the constructor reads back: 37 becomes titleLayout, 38
        // swipeRefresh, 39 loadingView, 40 scrollLayout, 41 bigTitle, 42 scrollView and 43
        // footerText.
        sViewsWithIds.put(R.id.rl_me_title, 37);
        sViewsWithIds.put(R.id.id_swipe_refresh, 38);
        sViewsWithIds.put(R.id.id_loading, 39);
        sViewsWithIds.put(R.id.scroll_group_person, 40);
        sViewsWithIds.put(R.id.txt_title_big, 41);
        sViewsWithIds.put(R.id.scroll_view_person, 42);
        sViewsWithIds.put(R.id.textView7, 43);
    }
    // views
    public final android.widget.ImageView loadingView;
    /**
     * Public views are exposed so the owning fragment can reach them directly; the ones from slots
     * 37 to 43 are never written by executeBindings.
     */
    public final cn.jalvirex.dalletra3g.widget.UserSwipeRefreshLayout swipeRefresh;
    /**
     * backZeroView, wifiGroup and checkVertifyView are public yet also receive listeners or
     * visibility from executeBindings, so anything a caller sets on them may be overwritten on the
     * next pass.
     */
    public final android.widget.ImageView backZeroView;
    public final android.widget.LinearLayout wifiGroup;
    public final android.widget.LinearLayout checkVertifyView;
    /**
     * Private views are touched only by executeBindings, through the text, drawable, visibility
     * and listener values it computes.
     */
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView nameText;
    private final android.widget.LinearLayout checkSuccessLayout;
    private final android.widget.ImageView checkSuccessSwitch;
    private final android.widget.LinearLayout cloudControlLayout;
    private final android.widget.LinearLayout backNumLayout;
    private final android.widget.TextView areaNameText;
    private final android.widget.TextView deviceNumText;
    private final android.view.View divider1;
    private final android.widget.RelativeLayout widgetLayout;
    private final android.widget.LinearLayout wifiConnectLayout;
    private final android.widget.TextView connectTipsText;
    private final android.widget.LinearLayout safetyChangeLayout;
    private final android.widget.LinearLayout gotoUpdateLayout;
    private final android.widget.TextView newIconText;
    private final android.view.View divider2;
    private final android.widget.LinearLayout cloudGroup;
    private final android.widget.TextView cloudTitleText;
    private final android.widget.ImageView cloudSwitch;
    private final android.widget.LinearLayout cloudGroupItem;
    private final android.widget.TextView messageNumText;
    private final android.widget.LinearLayout cloudSwitchLayout;
    private final android.widget.LinearLayout smallWidgetLayout;
    private final android.widget.TextView widgetText;
    private final android.view.View divider3;
    private final android.widget.LinearLayout recoveryLayout;
    private final android.widget.TextView backNumText;
    private final android.widget.LinearLayout helpLayout;
    private final android.widget.TextView connectText;
    private final android.widget.LinearLayout personalLayout;
    private final android.widget.ImageView avatarImage;
    private final android.widget.TextView nicknameText;
    /**
     * refreshTipsText is public, but its text comes from viewModel.refreshTips on every pass whose
     * mask includes bit 8.
     */
    public final android.widget.TextView refreshTipsText;
    public final android.widget.RelativeLayout titleLayout;
    public final cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollableLayout scrollLayout;
    public final cn.jalvirex.dalletra3g.widget.CustomScroll scrollView;
    public final android.widget.TextView footerText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView bigTitle;
    // variables
    private FragmentPersonViewModel viewModel;
    // listeners
    private CheckVertifyClickListener checkVertifyListener;
    /**
     * The fourteen listener fields start null, are created on the first pass that has a non-null
     * view model, and are reused afterwards; later passes only change which view model they
     * forward to.
     */
    private MessageCenterClickListener messageCenterListener;
    private HelpClickListener helpListener;
    private RecoveryClickListener recoveryListener;
    private GwBindClickListener gwBindListener;
    private BackZeroClickListener backZeroListener;
    private DeviceManagerClickListener deviceManagerListener;
    private GotoModifyAddClickListener modifyAddListener;
    private SelectTimeClickListener selectTimeListener;
    private GotoPersonalClickListener gotoPersonalListener;
    private WifiConnectClickListener wifiConnectListener;
    private SmallWidgetClickListener smallWidgetListener;
    private GotoUpdateClickListener gotoUpdateListener;
    private SafetyChangeClickListener safetyChangeListener;
    /**
     * Bits 0 to 20 match the local observable ids used in onFieldChange (bit 13 is the view model
     * itself) and bit 21 asks for a full refresh. It starts with every bit set, so the binding
     * reports pending work until the constructor's invalidateAll narrows it to bit 21.
     */
    private long mDirtyFlags = -1;
    /**
     * Resolves all views from the inflated root, clears their binding tags and schedules the first
     * full pass.
     */
    public PersonalFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the number of local observable slots (ids 0 to 20) that updateRegistration may
        // fill.
        super(bindingComponent, root, 21);
        // Fills an array of 44 slots, one per binding index 0 to 43, from tagged views and from
        // the id table in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
        this.loadingView = (android.widget.ImageView) bindings[39];
        this.swipeRefresh = (cn.jalvirex.dalletra3g.widget.UserSwipeRefreshLayout) bindings[38];
        this.backZeroView = (android.widget.ImageView) bindings[4];
        // Clearing the tag removes the binding marker from the view, so view tags are free for
        // other use after binding.
        this.backZeroView.setTag(null);
        this.wifiGroup = (android.widget.LinearLayout) bindings[14];
        this.wifiGroup.setTag(null);
        this.checkVertifyView = (android.widget.LinearLayout) bindings[17];
        this.checkVertifyView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[10];
        this.nameText.setTag(null);
        this.checkSuccessLayout = (android.widget.LinearLayout) bindings[11];
        this.checkSuccessLayout.setTag(null);
        this.checkSuccessSwitch = (android.widget.ImageView) bindings[12];
        this.checkSuccessSwitch.setTag(null);
        this.cloudControlLayout = (android.widget.LinearLayout) bindings[13];
        this.cloudControlLayout.setTag(null);
        this.backNumLayout = (android.widget.LinearLayout) bindings[15];
        this.backNumLayout.setTag(null);
        this.areaNameText = (android.widget.TextView) bindings[16];
        this.areaNameText.setTag(null);
        this.deviceNumText = (android.widget.TextView) bindings[18];
        this.deviceNumText.setTag(null);
        this.divider1 = (android.view.View) bindings[19];
        this.divider1.setTag(null);
        this.widgetLayout = (android.widget.RelativeLayout) bindings[2];
        this.widgetLayout.setTag(null);
        this.wifiConnectLayout = (android.widget.LinearLayout) bindings[20];
        this.wifiConnectLayout.setTag(null);
        this.connectTipsText = (android.widget.TextView) bindings[21];
        this.connectTipsText.setTag(null);
        this.safetyChangeLayout = (android.widget.LinearLayout) bindings[22];
        this.safetyChangeLayout.setTag(null);
        this.gotoUpdateLayout = (android.widget.LinearLayout) bindings[23];
        this.gotoUpdateLayout.setTag(null);
        this.newIconText = (android.widget.TextView) bindings[24];
        this.newIconText.setTag(null);
        this.divider2 = (android.view.View) bindings[25];
        this.divider2.setTag(null);
        this.cloudGroup = (android.widget.LinearLayout) bindings[26];
        this.cloudGroup.setTag(null);
        this.cloudTitleText = (android.widget.TextView) bindings[27];
        this.cloudTitleText.setTag(null);
        this.cloudSwitch = (android.widget.ImageView) bindings[28];
        this.cloudSwitch.setTag(null);
        this.cloudGroupItem = (android.widget.LinearLayout) bindings[29];
        this.cloudGroupItem.setTag(null);
        this.messageNumText = (android.widget.TextView) bindings[3];
        this.messageNumText.setTag(null);
        this.cloudSwitchLayout = (android.widget.LinearLayout) bindings[30];
        this.cloudSwitchLayout.setTag(null);
        this.smallWidgetLayout = (android.widget.LinearLayout) bindings[31];
        this.smallWidgetLayout.setTag(null);
        this.widgetText = (android.widget.TextView) bindings[32];
        this.widgetText.setTag(null);
        this.divider3 = (android.view.View) bindings[33];
        this.divider3.setTag(null);
        this.recoveryLayout = (android.widget.LinearLayout) bindings[34];
        this.recoveryLayout.setTag(null);
        this.backNumText = (android.widget.TextView) bindings[35];
        this.backNumText.setTag(null);
        this.helpLayout = (android.widget.LinearLayout) bindings[36];
        this.helpLayout.setTag(null);
        this.connectText = (android.widget.TextView) bindings[6];
        this.connectText.setTag(null);
        this.personalLayout = (android.widget.LinearLayout) bindings[7];
        this.personalLayout.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[8];
        this.avatarImage.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[9];
        this.nicknameText.setTag(null);
        this.refreshTipsText = (android.widget.TextView) bindings[5];
        this.refreshTipsText.setTag(null);
        // Views reached by id rather than by a binding tag, such as titleLayout, have no tag to
        // clear.
        this.titleLayout = (android.widget.RelativeLayout) bindings[37];
        this.scrollLayout = (cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollableLayout) bindings[40];
        this.scrollView = (cn.jalvirex.dalletra3g.widget.CustomScroll) bindings[42];
        this.footerText = (android.widget.TextView) bindings[43];
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.bigTitle = (android.widget.TextView) bindings[41];
        // Marks the root view as owned by this binding.
        setRootTag(root);
        // Without this pass nothing would be written to the views until some observable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        // Asks the base class to schedule executeBindings.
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
        switch (variableId) {
            case 69 :
                setViewModel((FragmentPersonViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model makes every expression stale, which is why bit 13 appears in every
     * mask of executeBindings.
     */
    public void setViewModel(FragmentPersonViewModel viewModel) {
        // Registers this binding as a listener on the view model in local slot 13, so change
        // notifications from the model arrive in onFieldChange case 13.
        updateRegistration(13, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 13 is the view model's own bit, matching 0x2000 in onChangeViewModel.
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers registered on this binding itself that variable 69 changed.
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public FragmentPersonViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsUpdateExist((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsCloudControl((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeConnectTips((android.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeIsCheckCloud((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeIsShowSystemGroup((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeNameLebo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeIsBindWidget((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeRefreshTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeIsShowCloudGroup((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeAreaName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeUserheadimg((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeDeviceNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModel((FragmentPersonViewModel) object, fieldId);
            case 14 :
                return onChangeBackNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeMessageNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeCloudTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeIsConnect((android.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeIsShowTitle((android.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeIsCheckSuccess((android.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeUserNickname((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets exactly one bit, 1 shifted by its local slot (slot 0 gives 0x1, slot
     * 15 gives 0x8000), and only when fieldId is 0, the id these observables report for a
     * whole-value change; any other fieldId is ignored and returns false.
     */
    private boolean onChangeIsUpdateExist(android.databinding.ObservableBoolean ViewModelIsUpdateExist, int fieldId) {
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
    private boolean onChangeIsCloudControl(android.databinding.ObservableBoolean ViewModelIsCloudControl, int fieldId) {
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
    private boolean onChangeConnectTips(android.databinding.ObservableField ViewModelConnectTips, int fieldId) {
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
    private boolean onChangeIsCheckCloud(android.databinding.ObservableBoolean ViewModelIsCheckCloud, int fieldId) {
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
    private boolean onChangeIsShowSystemGroup(android.databinding.ObservableBoolean ViewModelIsShowSystemGroup, int fieldId) {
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
    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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
    private boolean onChangeNameLebo(android.databinding.ObservableField<java.lang.String> ViewModelNameLebo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsBindWidget(android.databinding.ObservableBoolean ViewModelIsBindWidget, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRefreshTips(android.databinding.ObservableField<java.lang.String> ViewModelRefreshTips, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsShowCloudGroup(android.databinding.ObservableBoolean ViewModelIsShowCloudGroup, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAreaName(android.databinding.ObservableField<java.lang.String> ViewModelAreaName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUserheadimg(android.databinding.ObservableField<java.lang.String> ViewModelUserheadimg, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDeviceNum(android.databinding.ObservableField<java.lang.String> ViewModelDeviceNum, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * For the view model itself, only a change reported with fieldId 0 marks bit 13; a change
     * reported under any other property id does not trigger a rebind through this handler.
     */
    private boolean onChangeViewModel(FragmentPersonViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBackNum(android.databinding.ObservableField<java.lang.String> ViewModelBackNum, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMessageNum(android.databinding.ObservableField<java.lang.String> ViewModelMessageNum, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCloudTitle(android.databinding.ObservableField<java.lang.String> ViewModelCloudTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsConnect(android.databinding.ObservableBoolean ViewModelIsConnect, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsShowTitle(android.databinding.ObservableBoolean ViewModelIsShowTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsCheckSuccess(android.databinding.ObservableBoolean ViewModelIsCheckSuccess, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUserNickname(android.databinding.ObservableField<java.lang.String> ViewModelUserNickname, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stay in place when the view model or an observable is null: texts become null,
        // booleans read as false and visibilities as 0, which is View.VISIBLE.
        String viewModelNameLebo = null;
        ObservableBoolean viewModelIsUpdateExist = null;
        CheckVertifyClickListener checkVertifyClick = null;
        MessageCenterClickListener messageCenterClick = null;
        HelpClickListener helpClick = null;
        RecoveryClickListener recoveryClick = null;
        Object viewModelConnectTips = null;
        String widgetTextValue = null;
        Drawable cloudSwitchDrawable = null;
        String viewModelTitle = null;
        GwBindClickListener gwBindClick = null;
        BackZeroClickListener backZeroClick = null;
        int cloudSwitchLayoutVisibility = 0;
        DeviceManagerClickListener deviceManagerClick = null;
        GotoModifyAddClickListener modifyAddClick = null;
        SelectTimeClickListener selectTimeClick = null;
        String viewModelMessageNum = null;
        Drawable newIconDrawable = null;
        GotoPersonalClickListener gotoPersonalClick = null;
        WifiConnectClickListener wifiConnectClick = null;
        FragmentPersonViewModel viewModel = this.viewModel;
        SmallWidgetClickListener smallWidgetClick = null;
        GotoUpdateClickListener gotoUpdateClick = null;
        ObservableBoolean viewModelIsCheckSuccess = null;
        SafetyChangeClickListener safetyChangeClick = null;
        boolean isCloudControl = false;
        String viewModelUserNickname = null;
        int connectTextVisibility = 0;
        String viewModelDeviceNum = null;
        String viewModelBackNum = null;
        String viewModelAreaName = null;
        String viewModelUserheadimg = null;
        int cloudGroupVisibility = 0;
        int titleVisibility = 0;
        String viewModelCloudTitle = null;
        String viewModelRefreshTips = null;
        Drawable checkSuccessDrawable = null;
        int messageNumVisibility = 0;
        boolean isCheckSuccess = false;

        // 0x3fffff covers bits 0 to 21, the only bits onFieldChange, setViewModel and
        // invalidateAll can set.
        if ((dirtyFlags & 0x3fffffL) != 0) {
            // 0x202001 is bit 21, bit 13 and bit 0 (isUpdateExist), the same layout every later
            // mask follows for its own slot.
            if ((dirtyFlags & 0x202001L) != 0) {
                if (viewModel != null) {
                    viewModelIsUpdateExist = viewModel.isUpdateExist;
                }
                // Called even when the observable is null, so the listener in slot 0 follows
                // whichever observable the current view model holds and a slot whose observable is
                // gone is emptied.
                updateRegistration(0, viewModelIsUpdateExist);
                boolean isUpdateExist = false;
                if (viewModelIsUpdateExist != null) {
                    isUpdateExist = viewModelIsUpdateExist.get();
                }
                if ((dirtyFlags & 0x202001L) != 0) {
                    if (isUpdateExist) {
                        // The chosen branch is marked in the local copy only, never written back
                        // to mDirtyFlags.
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                // With no update available the drawable is null, so newIconText shows no left
                // drawable.
                newIconDrawable = isUpdateExist ? getDrawableFromResource(newIconText, R.drawable.icon_new) : null;
            }
            // Runs only for a non-null model; with a null model every click local stays null and
            // the apply step below removes all click handlers.
            if ((dirtyFlags & 0x202000L) != 0 && viewModel != null) {
                // Created once and kept across passes, so each view keeps the same listener object
                // as long as the model stays non-null.
                if (checkVertifyListener == null) {
                    checkVertifyListener = new CheckVertifyClickListener();
                }
                // setViewModel returns the listener itself for a non-null model, which is what
                // gets attached to the view.
                checkVertifyClick = checkVertifyListener.setViewModel(viewModel);

                if (messageCenterListener == null) {
                    messageCenterListener = new MessageCenterClickListener();
                }
                messageCenterClick = messageCenterListener.setViewModel(viewModel);

                if (helpListener == null) {
                    helpListener = new HelpClickListener();
                }
                helpClick = helpListener.setViewModel(viewModel);

                if (recoveryListener == null) {
                    recoveryListener = new RecoveryClickListener();
                }
                recoveryClick = recoveryListener.setViewModel(viewModel);

                if (gwBindListener == null) {
                    gwBindListener = new GwBindClickListener();
                }
                gwBindClick = gwBindListener.setViewModel(viewModel);

                if (backZeroListener == null) {
                    backZeroListener = new BackZeroClickListener();
                }
                backZeroClick = backZeroListener.setViewModel(viewModel);

                if (deviceManagerListener == null) {
                    deviceManagerListener = new DeviceManagerClickListener();
                }
                deviceManagerClick = deviceManagerListener.setViewModel(viewModel);

                if (modifyAddListener == null) {
                    modifyAddListener = new GotoModifyAddClickListener();
                }
                modifyAddClick = modifyAddListener.setViewModel(viewModel);

                if (selectTimeListener == null) {
                    selectTimeListener = new SelectTimeClickListener();
                }
                selectTimeClick = selectTimeListener.setViewModel(viewModel);

                if (gotoPersonalListener == null) {
                    gotoPersonalListener = new GotoPersonalClickListener();
                }
                gotoPersonalClick = gotoPersonalListener.setViewModel(viewModel);

                if (wifiConnectListener == null) {
                    wifiConnectListener = new WifiConnectClickListener();
                }
                wifiConnectClick = wifiConnectListener.setViewModel(viewModel);

                if (smallWidgetListener == null) {
                    smallWidgetListener = new SmallWidgetClickListener();
                }
                smallWidgetClick = smallWidgetListener.setViewModel(viewModel);

                if (gotoUpdateListener == null) {
                    gotoUpdateListener = new GotoUpdateClickListener();
                }
                gotoUpdateClick = gotoUpdateListener.setViewModel(viewModel);

                if (safetyChangeListener == null) {
                    safetyChangeListener = new SafetyChangeClickListener();
                }
                safetyChangeClick = safetyChangeListener.setViewModel(viewModel);
            }
            // 0x282012 adds isCheckSuccess (0x80000) and isShowSystemGroup (0x10) to
            // isCloudControl's own bit, so a change to either of those also re-reads
            // isCloudControl, which both later decisions depend on.
            if ((dirtyFlags & 0x282012L) != 0) {
                ObservableBoolean viewModelIsCloudControl = null;
                if (viewModel != null) {
                    viewModelIsCloudControl = viewModel.isCloudControl;
                }
                updateRegistration(1, viewModelIsCloudControl);
                if (viewModelIsCloudControl != null) {
                    isCloudControl = viewModelIsCloudControl.get();
                }
                // 0x1000000 marks "not cloud controlled"; the check-success block below and the
                // hidden-visibility step after the main block only run when it is set.
                if ((dirtyFlags & 0x282002L) != 0) {
                    if (isCloudControl) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // The false branch sets 0x10000000, 0x400000000000 and 0x10000000000000, which
                // together form the mask that makes the following stage read isShowSystemGroup;
                // the true branch sets bits outside that mask, so the system group is not read
                // while cloud controlled.
                if ((dirtyFlags & 0x202012L) != 0) {
                    if (isCloudControl) {
                        dirtyFlags |= 0x20000000L | 0x800000000000L | 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000L | 0x400000000000L | 0x10000000000000L;
                    }
                }
            }
            // connectTips is a raw ObservableField, so its value is held as an Object and cast to
            // CharSequence when applied; a stored value that is not a CharSequence or null would
            // throw ClassCastException at that cast.
            if ((dirtyFlags & 0x202004L) != 0) {
                ObservableField observableConnectTips = null;
                if (viewModel != null) {
                    observableConnectTips = viewModel.connectTips;
                }
                updateRegistration(2, observableConnectTips);
                if (observableConnectTips != null) {
                    viewModelConnectTips = observableConnectTips.get();
                }
            }
            // One boolean drives two views: the switch image toggles between switch_on and
            // switch_off, and cloudSwitchLayout is shown only while the flag is true.
            if ((dirtyFlags & 0x202008L) != 0) {
                ObservableBoolean viewModelIsCheckCloud = null;
                if (viewModel != null) {
                    viewModelIsCheckCloud = viewModel.isCheckCloud;
                }
                updateRegistration(3, viewModelIsCheckCloud);
                boolean isCheckCloud = false;
                if (viewModelIsCheckCloud != null) {
                    isCheckCloud = viewModelIsCheckCloud.get();
                }
                if ((dirtyFlags & 0x202008L) != 0) {
                    if (isCheckCloud) {
                        dirtyFlags |= 0x2000000000L | 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L | 0x4000000000L;
                    }
                }
                if (isCheckCloud) {
                    cloudSwitchDrawable = getDrawableFromResource(cloudSwitch, R.drawable.switch_on);
                } else {
                    cloudSwitchDrawable = getDrawableFromResource(cloudSwitch, R.drawable.switch_off);
                }
                // With a null view model the flag reads false, so cloudSwitchLayout is GONE and
                // the switch shows switch_off.
                cloudSwitchLayoutVisibility = isCheckCloud ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x202020L) != 0) {
                ObservableField<String> observableTitle = null;
                if (viewModel != null) {
                    observableTitle = viewModel.title;
                }
                updateRegistration(5, observableTitle);
                if (observableTitle != null) {
                    viewModelTitle = observableTitle.get();
                }
            }
            if ((dirtyFlags & 0x202040L) != 0) {
                ObservableField<String> observableNameLebo = null;
                if (viewModel != null) {
                    observableNameLebo = viewModel.name_lebo;
                }
                updateRegistration(6, observableNameLebo);
                if (observableNameLebo != null) {
                    viewModelNameLebo = observableNameLebo.get();
                }
            }
            if ((dirtyFlags & 0x202080L) != 0) {
                ObservableBoolean viewModelIsBindWidget = null;
                if (viewModel != null) {
                    viewModelIsBindWidget = viewModel.isBindWidget;
                }
                updateRegistration(7, viewModelIsBindWidget);
                boolean isBindWidget = false;
                if (viewModelIsBindWidget != null) {
                    isBindWidget = viewModelIsBindWidget.get();
                }
                if ((dirtyFlags & 0x202080L) != 0) {
                    if (isBindWidget) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // Both strings come from resources through the widgetText view's Resources, so
                // they follow the view's current configuration.
                widgetTextValue = isBindWidget ? widgetText.getResources().getString(R.string.my_dalletra_have_widget)
                        : widgetText.getResources().getString(R.string.my_dalletra_no_widget);
            }
            if ((dirtyFlags & 0x202100L) != 0) {
                ObservableField<String> observableRefreshTips = null;
                if (viewModel != null) {
                    observableRefreshTips = viewModel.refreshTips;
                }
                updateRegistration(8, observableRefreshTips);
                if (observableRefreshTips != null) {
                    viewModelRefreshTips = observableRefreshTips.get();
                }
            }
            // The single visibility computed here is applied to divider2, cloudGroup and
            // cloudGroupItem together.
            if ((dirtyFlags & 0x202200L) != 0) {
                ObservableBoolean viewModelIsShowCloudGroup = null;
                if (viewModel != null) {
                    viewModelIsShowCloudGroup = viewModel.isShowCloudGroup;
                }
                updateRegistration(9, viewModelIsShowCloudGroup);
                boolean isShowCloudGroup = false;
                if (viewModelIsShowCloudGroup != null) {
                    isShowCloudGroup = viewModelIsShowCloudGroup.get();
                }
                if ((dirtyFlags & 0x202200L) != 0) {
                    if (isShowCloudGroup) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                cloudGroupVisibility = isShowCloudGroup ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x202400L) != 0) {
                ObservableField<String> observableAreaName = null;
                if (viewModel != null) {
                    observableAreaName = viewModel.areaName;
                }
                updateRegistration(10, observableAreaName);
                if (observableAreaName != null) {
                    viewModelAreaName = observableAreaName.get();
                }
            }
            if ((dirtyFlags & 0x202800L) != 0) {
                ObservableField<String> observableUserheadimg = null;
                if (viewModel != null) {
                    observableUserheadimg = viewModel.userheadimg;
                }
                updateRegistration(11, observableUserheadimg);
                if (observableUserheadimg != null) {
                    viewModelUserheadimg = observableUserheadimg.get();
                }
            }
            if ((dirtyFlags & 0x203000L) != 0) {
                ObservableField<String> observableDeviceNum = null;
                if (viewModel != null) {
                    observableDeviceNum = viewModel.deviceNum;
                }
                updateRegistration(12, observableDeviceNum);
                if (observableDeviceNum != null) {
                    viewModelDeviceNum = observableDeviceNum.get();
                }
            }
            if ((dirtyFlags & 0x206000L) != 0) {
                ObservableField<String> observableBackNum = null;
                if (viewModel != null) {
                    observableBackNum = viewModel.back_num;
                }
                updateRegistration(14, observableBackNum);
                if (observableBackNum != null) {
                    viewModelBackNum = observableBackNum.get();
                }
            }
            // 0x20a000 is bit 21, bit 15 (messageNum) and bit 13.
            if ((dirtyFlags & 0x20a000L) != 0) {
                ObservableField<String> observableMessageNum = null;
                if (viewModel != null) {
                    observableMessageNum = viewModel.messageNum;
                }
                updateRegistration(15, observableMessageNum);
                if (observableMessageNum != null) {
                    viewModelMessageNum = observableMessageNum.get();
                }
                // TextUtils.isEmpty is true for both null and "", so a missing or empty count
                // hides the badge; for example "3" keeps it VISIBLE.
                boolean messageNumEmpty = TextUtils.isEmpty(viewModelMessageNum);
                if ((dirtyFlags & 0x20a000L) != 0) {
                    if (messageNumEmpty) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                messageNumVisibility = messageNumEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x212000L) != 0) {
                ObservableField<String> observableCloudTitle = null;
                if (viewModel != null) {
                    observableCloudTitle = viewModel.cloudTitle;
                }
                updateRegistration(16, observableCloudTitle);
                if (observableCloudTitle != null) {
                    viewModelCloudTitle = observableCloudTitle.get();
                }
            }
            // Visibility here is inverted: connectText shows while not connected and is GONE once
            // isConnect is true.
            if ((dirtyFlags & 0x222000L) != 0) {
                ObservableBoolean viewModelIsConnect = null;
                if (viewModel != null) {
                    viewModelIsConnect = viewModel.isConnect;
                }
                updateRegistration(17, viewModelIsConnect);
                boolean isConnect = false;
                if (viewModelIsConnect != null) {
                    isConnect = viewModelIsConnect.get();
                }
                if ((dirtyFlags & 0x222000L) != 0) {
                    if (isConnect) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                connectTextVisibility = isConnect ? View.GONE : View.VISIBLE;
            }
            // This only controls titleText's visibility; its text comes from viewModel.title under
            // a separate mask, so the two update independently.
            if ((dirtyFlags & 0x242000L) != 0) {
                ObservableBoolean viewModelIsShowTitle = null;
                if (viewModel != null) {
                    viewModelIsShowTitle = viewModel.isShowTitle;
                }
                updateRegistration(18, viewModelIsShowTitle);
                boolean isShowTitle = false;
                if (viewModelIsShowTitle != null) {
                    isShowTitle = viewModelIsShowTitle.get();
                }
                if ((dirtyFlags & 0x242000L) != 0) {
                    if (isShowTitle) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                titleVisibility = isShowTitle ? View.VISIBLE : View.GONE;
            }
            // The switch image reflects isCheckSuccess whatever the cloud-control state; whether
            // its containing layout is visible is decided later.
            if ((dirtyFlags & 0x282000L) != 0) {
                if (viewModel != null) {
                    viewModelIsCheckSuccess = viewModel.isCheckSuccess;
                }
                updateRegistration(19, viewModelIsCheckSuccess);
                if (viewModelIsCheckSuccess != null) {
                    isCheckSuccess = viewModelIsCheckSuccess.get();
                }
                if ((dirtyFlags & 0x282000L) != 0) {
                    if (isCheckSuccess) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                // Set only when 0x1000000 was marked, that is when the model is not cloud
                // controlled.
                if ((dirtyFlags & 0x1000000L) != 0) {
                    if (isCheckSuccess) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                if (isCheckSuccess) {
                    checkSuccessDrawable = getDrawableFromResource(checkSuccessSwitch, R.drawable.switch_on);
                } else {
                    checkSuccessDrawable = getDrawableFromResource(checkSuccessSwitch, R.drawable.switch_off);
                }
            }
            // 0x302000 is bit 21, bit 20 (userNickname) and bit 13.
            if ((dirtyFlags & 0x302000L) != 0) {
                ObservableField<String> observableUserNickname = null;
                if (viewModel != null) {
                    observableUserNickname = viewModel.userNickname;
                }
                updateRegistration(20, observableUserNickname);
                if (observableUserNickname != null) {
                    viewModelUserNickname = observableUserNickname.get();
                }
            }
        }
        // visibility of the system group rows, only read when cloud control flags request it
        int systemGroupHiddenVisibility;
        int systemGroupVisibility;
        // The mask is the union of the three bits set by the false branch of isCloudControl, so
        // this block runs only when the model is not cloud controlled and the group layout needs
        // recomputing.
        if ((dirtyFlags & 0x10400010000000L) != 0) {
            ObservableBoolean viewModelIsShowSystemGroup = null;
            if (viewModel != null) {
                viewModelIsShowSystemGroup = viewModel.isShowSystemGroup;
            }
            // The isShowSystemGroup observable is read and registered in slot 4 only on this path.
            updateRegistration(4, viewModelIsShowSystemGroup);
            boolean isShowSystemGroup = false;
            if (viewModelIsShowSystemGroup != null) {
                isShowSystemGroup = viewModelIsShowSystemGroup.get();
            }
            if ((dirtyFlags & 0x10000000000000L) != 0) {
                if (isShowSystemGroup) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x400010000000L) != 0) {
                if (isShowSystemGroup) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            // systemGroupHiddenVisibility is the inverse of isShowSystemGroup and is used for
            // cloudControlLayout.
            if ((dirtyFlags & 0x10000000000000L) != 0) {
                systemGroupHiddenVisibility = isShowSystemGroup ? View.GONE : View.VISIBLE;
            } else {
                systemGroupHiddenVisibility = 0;
            }
            // systemGroupVisibility follows isShowSystemGroup directly and is used for wifiGroup
            // and the system rows.
            if ((dirtyFlags & 0x400010000000L) != 0) {
                systemGroupVisibility = isShowSystemGroup ? View.VISIBLE : View.GONE;
            } else {
                systemGroupVisibility = 0;
            }
        } else {
            systemGroupVisibility = 0;
            systemGroupHiddenVisibility = 0;
        }
        int checkSuccessHiddenVisibility;
        // isCheckSuccess is read again here so the hidden visibility can be computed when the
        // cloud-control block marked 0x1000000 but the earlier isCheckSuccess block did not run in
        // this pass.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (viewModel != null) {
                viewModelIsCheckSuccess = viewModel.isCheckSuccess;
            }
            updateRegistration(19, viewModelIsCheckSuccess);
            if (viewModelIsCheckSuccess != null) {
                isCheckSuccess = viewModelIsCheckSuccess.get();
            }
            if ((dirtyFlags & 0x282000L) != 0) {
                if (isCheckSuccess) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (isCheckSuccess) {
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }
            // Hides the check-success row once the check has succeeded.
            checkSuccessHiddenVisibility = isCheckSuccess ? View.GONE : View.VISIBLE;
        } else {
            checkSuccessHiddenVisibility = 0;
        }
        int checkSuccessLayoutVisibility;
        // The mask matches the apply step for checkSuccessLayout, so the two always run together.
        if ((dirtyFlags & 0x282002L) != 0) {
            // Cloud control hides the row outright; otherwise it follows the check result.
            // Example: not cloud controlled with isCheckSuccess false gives VISIBLE, true gives
            // GONE; with a null view model both flags read false, so the row is VISIBLE.
            checkSuccessLayoutVisibility = isCloudControl ? View.GONE : checkSuccessHiddenVisibility;
        } else {
            checkSuccessLayoutVisibility = 0;
        }
        int cloudControlVisibility;
        int wifiGroupVisibility;
        // Example: not cloud controlled with isShowSystemGroup true gives wifiGroup and the system
        // rows VISIBLE and cloudControlLayout GONE; with it false they swap. When cloud
        // controlled, wifiGroup is VISIBLE and both the rows and cloudControlLayout are GONE.
        if ((dirtyFlags & 0x202012L) != 0) {
            wifiGroupVisibility = isCloudControl ? View.VISIBLE : systemGroupVisibility;
            if (isCloudControl) {
                // Needed because isShowSystemGroup was skipped when cloud controlled, leaving
                // systemGroupVisibility at 0, which is View.VISIBLE; without this the rows would
                // show.
                systemGroupVisibility = View.GONE;
            }
            cloudControlVisibility = isCloudControl ? View.GONE : systemGroupHiddenVisibility;
        } else {
            cloudControlVisibility = 0;
            systemGroupVisibility = 0;
            wifiGroupVisibility = 0;
        }
        // All listeners are reapplied whenever bit 13 or bit 21 is set; with a null model each
        // setter receives null and the view loses its click handler.
        if ((dirtyFlags & 0x202000L) != 0) {
            this.backZeroView.setOnClickListener(backZeroClick);
            // The pairing of views and handlers is not by name: checkVertifyView opens device
            // management, while checkSuccessSwitch carries the check-verify handler.
            this.checkVertifyView.setOnClickListener(deviceManagerClick);
            this.nameText.setOnClickListener(modifyAddClick);
            this.checkSuccessSwitch.setOnClickListener(checkVertifyClick);
            this.backNumLayout.setOnClickListener(selectTimeClick);
            // widgetLayout carries the message-center handler, and cloudSwitch the gateway-bind
            // handler.
            this.widgetLayout.setOnClickListener(messageCenterClick);
            this.wifiConnectLayout.setOnClickListener(wifiConnectClick);
            this.safetyChangeLayout.setOnClickListener(safetyChangeClick);
            this.gotoUpdateLayout.setOnClickListener(gotoUpdateClick);
            this.cloudSwitch.setOnClickListener(gwBindClick);
            this.smallWidgetLayout.setOnClickListener(smallWidgetClick);
            this.recoveryLayout.setOnClickListener(recoveryClick);
            this.helpLayout.setOnClickListener(helpClick);
            // personalLayout and nicknameText share one listener instance, so both forward to
            // onGotoPersonal.
            this.personalLayout.setOnClickListener(gotoPersonalClick);
            this.nicknameText.setOnClickListener(gotoPersonalClick);
        }
        // One computed value drives six rows and two dividers: backNumLayout, divider1,
        // wifiConnectLayout, safetyChangeLayout, gotoUpdateLayout, divider3 and recoveryLayout all
        // take systemGroupVisibility.
        if ((dirtyFlags & 0x202012L) != 0) {
            this.wifiGroup.setVisibility(wifiGroupVisibility);
            this.cloudControlLayout.setVisibility(cloudControlVisibility);
            this.backNumLayout.setVisibility(systemGroupVisibility);
            this.divider1.setVisibility(systemGroupVisibility);
            this.wifiConnectLayout.setVisibility(systemGroupVisibility);
            this.safetyChangeLayout.setVisibility(systemGroupVisibility);
            this.gotoUpdateLayout.setVisibility(systemGroupVisibility);
            this.divider3.setVisibility(systemGroupVisibility);
            this.recoveryLayout.setVisibility(systemGroupVisibility);
        }
        if ((dirtyFlags & 0x202040L) != 0) {
            // nameText shows viewModel.name_lebo; with a null view model or null field the text is
            // cleared.
            TextViewBindingAdapter.setText(this.nameText, viewModelNameLebo);
        }
        if ((dirtyFlags & 0x282002L) != 0) {
            this.checkSuccessLayout.setVisibility(checkSuccessLayoutVisibility);
        }
        if ((dirtyFlags & 0x282000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.checkSuccessSwitch, checkSuccessDrawable);
        }
        if ((dirtyFlags & 0x202400L) != 0) {
            TextViewBindingAdapter.setText(this.areaNameText, viewModelAreaName);
        }
        if ((dirtyFlags & 0x203000L) != 0) {
            TextViewBindingAdapter.setText(this.deviceNumText, viewModelDeviceNum);
        }
        if ((dirtyFlags & 0x202004L) != 0) {
            // The Object value from the raw ObservableField is cast here, which is where a
            // non-text value would fail.
            TextViewBindingAdapter.setText(this.connectTipsText, (java.lang.CharSequence) viewModelConnectTips);
        }
        if ((dirtyFlags & 0x202001L) != 0) {
            // A null drawable removes any left drawable previously set on newIconText.
            TextViewBindingAdapter.setDrawableLeft(this.newIconText, newIconDrawable);
        }
        if ((dirtyFlags & 0x202200L) != 0) {
            this.divider2.setVisibility(cloudGroupVisibility);
            this.cloudGroup.setVisibility(cloudGroupVisibility);
            this.cloudGroupItem.setVisibility(cloudGroupVisibility);
        }
        if ((dirtyFlags & 0x212000L) != 0) {
            TextViewBindingAdapter.setText(this.cloudTitleText, viewModelCloudTitle);
        }
        if ((dirtyFlags & 0x202008L) != 0) {
            // Image and layout visibility are applied together because both derive from
            // isCheckCloud in the same block.
            ImageViewBindingAdapter.setImageDrawable(this.cloudSwitch, cloudSwitchDrawable);
            this.cloudSwitchLayout.setVisibility(cloudSwitchLayoutVisibility);
        }
        if ((dirtyFlags & 0x20a000L) != 0) {
            // Text and visibility of the message badge are set together, so an empty count is both
            // cleared and hidden.
            TextViewBindingAdapter.setText(this.messageNumText, viewModelMessageNum);
            this.messageNumText.setVisibility(messageNumVisibility);
        }
        if ((dirtyFlags & 0x202080L) != 0) {
            TextViewBindingAdapter.setText(this.widgetText, widgetTextValue);
        }
        if ((dirtyFlags & 0x206000L) != 0) {
            TextViewBindingAdapter.setText(this.backNumText, viewModelBackNum);
        }
        if ((dirtyFlags & 0x222000L) != 0) {
            // connectText has no text binding; only its visibility depends on the model.
            this.connectText.setVisibility(connectTextVisibility);
        }
        if ((dirtyFlags & 0x202800L) != 0) {
            // Loading the avatar is delegated to the static FragmentPersonViewModel.loadHeadImg
            // with the image view and the current userheadimg string, which may be null.
            FragmentPersonViewModel.loadHeadImg(this.avatarImage, viewModelUserheadimg);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameText, viewModelUserNickname);
        }
        if ((dirtyFlags & 0x202100L) != 0) {
            TextViewBindingAdapter.setText(this.refreshTipsText, viewModelRefreshTips);
        }
        if ((dirtyFlags & 0x202020L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x242000L) != 0) {
            // Separate from the title text so that a visibility-only change does not reset the
            // text.
            this.titleText.setVisibility(titleVisibility);
        }
    }
    // Listener Stub Implementations
    public static class CheckVertifyClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the model the click forwards to; this binding sets it on every pass that sees a
         * non-null view model.
         */
        private FragmentPersonViewModel viewModel;
        /**
         * Returns null for a null model so a caller attaching the result removes the click handler
         * instead of installing one that cannot forward.
         */
        public CheckVertifyClickListener setViewModel(FragmentPersonViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged; as attached by this binding the listener sits
            // on checkSuccessSwitch and its model is non-null.
            viewModel.onCheckVertify(arg0);
        }
    }
    /**
     * Attached to widgetLayout; forwards clicks to toMessageCenter.
     */
    public static class MessageCenterClickListener implements android.view.View.OnClickListener{
        private FragmentPersonViewModel viewModel;
        public MessageCenterClickListener setViewModel(FragmentPersonViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.toMessageCenter(arg0);
        }
    }
    /**
     * Attached to helpLayout; forwards clicks to onHelpClick.
     */
    public static class HelpClickListener implements android.view.View.OnClickListener{
        private FragmentPersonViewModel viewModel;
        public HelpClickListener setViewModel(FragmentPersonViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onHelpClick(arg0);
        }
    }
    /**
     * Attached to recoveryLayout; forwards clicks to onGoToReCovery.
     */
    public static class RecoveryClickListener implements android.view.View.OnClickListener{
        private FragmentPersonViewModel viewModel;
        public RecoveryClickListener setViewModel(FragmentPersonViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onGoToReCovery(arg0);
        }
    }
    /**
     * Attached to cloudSwitch, the image inside the cloud group; forwards clicks to onGwBind.
     */
    public static class GwBindClickListener implements android.view.View.OnClickListener{
        private FragmentPersonViewModel viewModel;
        public GwBindClickListener setViewModel(FragmentPersonViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onGwBind(arg0);
        }
    }
    /**
     * Attached to backZeroView; forwards clicks to onBackZero.
     */
    public static class BackZeroClickListener implements android.view.View.OnClickListener{
        private FragmentPersonViewModel viewModel;
        public BackZeroClickListener setViewModel(FragmentPersonViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onBackZero(arg0);
        }
    }
    /**
     * Attached to checkVertifyView; forwards clicks to onDeviceManagerClick.
     */
    public static class DeviceManagerClickListener implements android.view.View.OnClickListener{
        private FragmentPersonViewModel viewModel;
        public DeviceManagerClickListener setViewModel(FragmentPersonViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onDeviceManagerClick(arg0);
        }
    }
    /**
     * Attached to nameText; forwards clicks to onGotoModifyAdd.
     */
    public static class GotoModifyAddClickListener implements android.view.View.OnClickListener{
        private FragmentPersonViewModel viewModel;
        public GotoModifyAddClickListener setViewModel(FragmentPersonViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onGotoModifyAdd(arg0);
        }
    }
    /**
     * Attached to backNumLayout, whose visibility follows the system group; forwards clicks to
     * onSelectTime.
     */
    public static class SelectTimeClickListener implements android.view.View.OnClickListener{
        private FragmentPersonViewModel viewModel;
        public SelectTimeClickListener setViewModel(FragmentPersonViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onSelectTime(arg0);
        }
    }
    /**
     * One instance serves both personalLayout and nicknameText; forwards clicks to onGotoPersonal.
     */
    public static class GotoPersonalClickListener implements android.view.View.OnClickListener{
        private FragmentPersonViewModel viewModel;
        public GotoPersonalClickListener setViewModel(FragmentPersonViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onGotoPersonal(arg0);
        }
    }
    /**
     * Attached to wifiConnectLayout; forwards clicks to onWifiConnect.
     */
    public static class WifiConnectClickListener implements android.view.View.OnClickListener{
        private FragmentPersonViewModel viewModel;
        public WifiConnectClickListener setViewModel(FragmentPersonViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onWifiConnect(arg0);
        }
    }
    /**
     * Attached to smallWidgetLayout; forwards clicks to onSmallWidgetClick.
     */
    public static class SmallWidgetClickListener implements android.view.View.OnClickListener{
        private FragmentPersonViewModel viewModel;
        public SmallWidgetClickListener setViewModel(FragmentPersonViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onSmallWidgetClick(arg0);
        }
    }
    /**
     * Attached to gotoUpdateLayout; forwards clicks to onGotoUpdate.
     */
    public static class GotoUpdateClickListener implements android.view.View.OnClickListener{
        private FragmentPersonViewModel viewModel;
        public GotoUpdateClickListener setViewModel(FragmentPersonViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onGotoUpdate(arg0);
        }
    }
    /**
     * Attached to safetyChangeLayout; forwards clicks to onSafetyChangeClick.
     */
    public static class SafetyChangeClickListener implements android.view.View.OnClickListener{
        private FragmentPersonViewModel viewModel;
        public SafetyChangeClickListener setViewModel(FragmentPersonViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onSafetyChangeClick(arg0);
        }
    }
    /**
     * Uses the process-wide default DataBindingComponent; the other overload lets a caller supply
     * its own.
     */
    public static PersonalFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil so the parent's layout parameters and
        // attachToRoot are honoured and the result is cast to this binding type.
        return (PersonalFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_personal, root, attachToRoot, bindingComponent);
    }
    public static PersonalFragmentBinding inflate(LayoutInflater inflater) {
        // The parentless variants inflate without a parent, so the root view gets no layout
        // parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and then runs bind, which checks the root tag before constructing the
        // binding.
        return bind(inflater.inflate(R.layout.fragment_personal, null, false), bindingComponent);
    }
    public static PersonalFragmentBinding bind(android.view.View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalFragmentBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag, or the slot numbers used in the constructor would
        // not match the view tree; any other tag, including none, throws.
        if (!"layout/fragment_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding is created for each call, so binding the same view twice gives two
        // bindings that each update it.
        return new PersonalFragmentBinding(bindingComponent, view);
    }
}
