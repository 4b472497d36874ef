/*
 * Backs the personal tab: it holds the observable fields that PersonalFragmentBinding shows, and
 * pulls their values from AppState in MyAsyncTask.onPostExecute each time refreshState runs.
 * refreshState is called from init, from DbStatusModel events, from the isCheckSuccess change
 * callback and from setStatusWidgetViewModel. DalletraStatus events switch the header between the
 * logged-in and logged-out state through setLogin and setLogout. Click handlers either open other
 * activities or run safety-code checks and cloud bind or unbind calls through DalletraServiceImpl,
 * with NormalDialog prompts. init must run before the other members, because it creates most
 * observable fields and the refresh layout references that onPostExecute uses.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ViewDataBinding;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.dalletra.lettinsdk.DalletraConnect.DalletraHttpClient;
import cn.dalletra.lettinsdk.DalletraModel.DbStatusModel;
import cn.dalletra.lettinsdk.event.EventCallback;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.DalletraApp;
import cn.jalvirex.dalletra3g.DalletraNotificationInterface;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.binding.PersonalFragmentBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.account.MessageRepository;
import cn.jalvirex.dalletra3g.account.UserService;
import cn.jalvirex.dalletra3g.model.DevForUpdateModel;
import cn.jalvirex.dalletra3g.model.GateWayFeedbackModel;
import cn.jalvirex.dalletra3g.model.HttpBindDevice;
import cn.jalvirex.dalletra3g.model.HttpFeedbackRecoveryListModel;
import cn.jalvirex.dalletra3g.model.HttpFeedbackUpdateListModel;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import cn.jalvirex.dalletra3g.model.DalletraStatus;
import cn.jalvirex.dalletra3g.model.MessageNoticeModel;
import cn.jalvirex.dalletra3g.ui.activity.ActivityAbout;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChangeSaftyCode;
import cn.jalvirex.dalletra3g.ui.activity.ActivityDeviceManagerMain;
import cn.jalvirex.dalletra3g.ui.activity.ActivityHelpMain;
import cn.jalvirex.dalletra3g.ui.activity.ActivityLogin;
import cn.jalvirex.dalletra3g.ui.activity.ActivityMessageCenter;
import cn.jalvirex.dalletra3g.ui.activity.ActivityPersonalCenter;
import cn.jalvirex.dalletra3g.ui.activity.ActivityRecovery;
import cn.jalvirex.dalletra3g.ui.activity.ActivitySmallWidgetMain;
import cn.jalvirex.dalletra3g.ui.activity.ActivitySwitchServer;
import cn.jalvirex.dalletra3g.ui.activity.ActivityUpdate;
import cn.jalvirex.dalletra3g.ui.activity.ActivityWifiConnect;
import cn.jalvirex.dalletra3g.ui.activity.ActivitymodifyNickName;
import cn.jalvirex.dalletra3g.ui.activity.DalletraActivity;
import cn.jalvirex.dalletra3g.ui.dialog.LoadingDialog;
import cn.jalvirex.dalletra3g.ui.dialog.NormalDialog;
import cn.jalvirex.dalletra3g.ui.dialog.NotificationDialog;
import cn.jalvirex.dalletra3g.ui.dialog.UpdateDialogViewModel;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.DensityUtils;
import cn.jalvirex.dalletra3g.utils.DeviceResources;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.ToastUtils;
import cn.jalvirex.dalletra3g.utils.image.ImageLoader;
import cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollableLayout;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;
import cn.jalvirex.dalletra3g.widget.CustomScroll;
import cn.jalvirex.dalletra3g.widget.UserSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * mBaseActivity, mBinding, mContext, mHandler and mBaseView are not declared here and come from
 * BaseViewModel. The public ObservableBoolean and ObservableField members are what the layout
 * binds to, so they must not be null by the time setViewModel runs in init.
 */
public class FragmentPersonViewModel extends BaseViewModel {

    /**
     * Static because the static binding adapter loadHeadImg has no instance to read from; init
     * overwrites it, so it always points at the activity of the most recently initialized view
     * model.
     */
    static BaseActivity activity;
    /**
     * mswipeRefreshLayout, runnable and loadingIv are set in initRefresh and read in
     * MyAsyncTask.onPostExecute, which stops the pull-to-refresh state they started.
     */
    private UserSwipeRefreshLayout mswipeRefreshLayout;
    private Runnable runnable;
    private ImageView loadingIv;
    /**
     * Starts false, and getUpdate only ever sets it to true, when any router, app or end-device
     * entry reports an available update.
     */
    public ObservableBoolean isUpdateExist;
    public ObservableBoolean isBackupExist;

    public ObservableBoolean isCheckSuccess = new ObservableBoolean();
    public ObservableBoolean isCheckCloud = new ObservableBoolean();
    public ObservableField<String> name;
    public ObservableBoolean isBindWidget;
    public ObservableBoolean isCloudControl = new ObservableBoolean();

    public ObservableBoolean isShowSystemGroup;
    public ObservableBoolean isShowCloudGroup;
    /**
     * Unread-notice counter for querData; it is a field, which lets the subscribe lambda increment
     * it, and querData resets it to 0 before each request.
     */
    private int num;
    public ObservableField<String> refreshTips;
    /**
     * Set to this in init, so it refers to the last initialized view model.
     */
    public static FragmentPersonViewModel instance;
    public ObservableBoolean isConnect;
    public ObservableField<String> userNickname;
    /**
     * Shows the relay text from onPostExecute: the router string for relay state 2, the current
     * SSID for any other positive state, and the disconnected text otherwise.
     */
    public ObservableField connectTips;
    public ObservableField<String> userheadimg;
    public ObservableField<String> name_lebo;
    public ObservableField<String> deviceNum;
    public ObservableField<String> back_num;
    public ObservableField<String> areaName;
    /**
     * Only setStatusWidgetViewModel writes into it, copying the status of the view model it is
     * given.
     */
    private StatusViewModel statusViewModel;// 用于与widget存储连接状态
    public ObservableField<String> messageNum;
    public ObservableFloat topTitleAlpha;
    public ObservableBoolean isShowTitle;
    public ObservableField<String> title;
    public ObservableField<String> cloudTitle;
    private ScrollableLayout scrollableLayoutPerson; // 滑动layout
    private CustomScroll scroll;// 空自定义scrollView
    private RelativeLayout rlTitle; // 不一定是整个titleLayout，随实际情况定

    /**
     * Creates the backup and update flags as false and hooks two change callbacks. A change of
     * isCheckSuccess refreshes the screen and passes 0 or 3 to DalletraActivity.updateStatus. A
     * change of isCheckCloud re-queries the bound devices. ObservableBoolean notifies only when
     * its value actually changes, so setting the same value again does not re-enter these
     * callbacks.
     */
    public FragmentPersonViewModel(ViewDataBinding napeViewModel) {
        super(napeViewModel);
        isBackupExist = new ObservableBoolean(false);
        isUpdateExist = new ObservableBoolean(false);
        isCheckSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {

                // The refresh is posted before updateStatus, so the activity status changes first
                // and the bound fields follow once the AsyncTask finishes.
                refreshState();
                if (isCheckSuccess.get()) {
                    ((DalletraActivity) mBaseActivity).updateStatus(0);
                } else {
                    ((DalletraActivity) mBaseActivity).updateStatus(3);
                }

            }

        });
        isCheckCloud.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // querLebo ends by setting isCheckCloud again; the loop stops because a set with
                // an unchanged value fires no further callback.
                querLebo();
            }
        });
    }

    /**
     * Must run once before any other member: it publishes the static instance and activity,
     * creates the observable fields, attaches the binding, wires pull-to-refresh and scrolling,
     * subscribes to DbStatusModel and DalletraStatus events, and starts the backup and update
     * queries.
     */
    @Override
    public void init() {
        instance = this;
        activity = mBaseActivity;
        // The default nickname is the "click to log in" text, which setLogout also restores.
        userNickname = new ObservableField<>(getResorce(R.string.my_dalletra_click_login));
        userheadimg = new ObservableField<>();
        name = new ObservableField<>();
        name_lebo = new ObservableField<>();
        back_num = new ObservableField<>(mBaseActivity.getString(R.string.no_backup));
        isCheckSuccess = new ObservableBoolean(false);
        isCheckCloud = new ObservableBoolean(false);
        isShowSystemGroup = new ObservableBoolean(false);
        isShowCloudGroup = new ObservableBoolean(false);
        isBindWidget = new ObservableBoolean();
        isCloudControl = new ObservableBoolean();
        topTitleAlpha = new ObservableFloat();
        connectTips = new ObservableField();
        isShowTitle = new ObservableBoolean();
        cloudTitle = new ObservableField<>();
        title = new ObservableField<>();
        messageNum = new ObservableField<>();
        isConnect = new ObservableBoolean();
        deviceNum = new ObservableField<>();
        areaName = new ObservableField<>();
        ((PersonalFragmentBinding) mBinding).setViewModel(this);
        scrollableLayoutPerson = ((PersonalFragmentBinding) mBinding).scrollLayout;
        rlTitle = ((PersonalFragmentBinding) mBinding).titleLayout;
        scroll = ((PersonalFragmentBinding) mBinding).scrollView;
        // Has to come before the first refreshState, because onPostExecute uses
        // mswipeRefreshLayout, loadingIv and refreshTips, which initRefresh assigns.
        initRefresh();
        // On API 21 and above the title layout gets a top margin equal to the status bar height.
        // Its layout params are cast to LinearLayout.LayoutParams, so the parent of rlTitle must
        // be a LinearLayout.
        if (Build.VERSION.SDK_INT >= 21) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
            layoutParams.setMargins(0, DensityUtils.getStatusBarHeight(mContext), 0, 0);
            rlTitle.setLayoutParams(layoutParams);
        }
        scrollableLayoutPerson.setOnScrollListener(new ScrollableLayout.ScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // The compact title appears once the scroll is within 15 dp of its maximum. For
                // example, if 15 dp is 45 px, currentY 960 and maxY 1000 give 1005 >= 1000, so the
                // title shows; at currentY 950 the sum is 995 and it hides.
                if (DensityUtils.dp2px(mContext, 15.0f) + currentY >= maxY) {
                    isShowTitle.set(true);
                } else {
                    isShowTitle.set(false);
                }
            }
        });
        // Any exception from this subscription or from the first refresh is swallowed; the
        // DalletraStatus subscription below is not inside the try block.
        try {
            AppState.getRequestManager().subscribe(mBaseActivity, DbStatusModel.class, new EventCallback<DbStatusModel>() {
                @Override
                public void call(DbStatusModel model) {
                    if (model != null) {
                        refreshState();
                    }
                }
            });
            refreshState();
        } catch (Exception e) {

        }

        // Created here so that setStatusWidgetViewModel has a target to copy into; until init
        // runs, that method skips the copy.
        statusViewModel = new StatusViewModel(mContext);// 初始化
        AppState.getRequestManager().subscribe(mBaseActivity, DalletraStatus.class, new EventCallback<DalletraStatus>() {
            @Override
            public void call(DalletraStatus eventBusModel) {
                // Status 3 leads to setLogin and status 4 to setLogout, but only when the status
                // differs from getPreStatus, so a repeated event with the same state does nothing.
                // Other statuses are ignored.
                switch (eventBusModel.getStatus()) {
                    case 3:
                        if(eventBusModel.getStatus()!=eventBusModel.getPreStatus()) {
                            setLogin();
                        }
                        break;
                    case 4:
                        if(eventBusModel.getStatus()!=eventBusModel.getPreStatus()) {
                            setLogout();
                        }
                        break;
                }
            }
        });
        // Both queries run once per init; getUpdate runs again whenever a safety-code check
        // succeeds.
        getRecover();
        getUpdate();
    }

    /**
     * The header goes back to the logged-out look: the default nickname and a null head image,
     * which makes loadHeadImg pick the logged-out placeholder. The cloud flag is recomputed from
     * AppState rather than simply cleared.
     */
    private void setLogout() {
        isCheckCloud.set(AppState.isCloud() && AppState.isSessionLoaded());
        userNickname.set(getResorce(R.string.my_dalletra_click_login));
        setUserHead(null);

    }

    /**
     * Re-queries the bound devices on every call, but reloads the nickname and avatar only while
     * userheadimg is empty and a session is loaded with a stored login user.
     */
    private void setLogin() {
        querLebo();
        // 获取用户头像
        if (DalletraUtils.CommonUtils.isEmptyValue(userheadimg.get())) {
            HttpLoginSuccess loginuser = DalletraUtils.CommonUtils.getLoginUser();
            if (AppState.isSessionLoaded()) {
                if (loginuser != null) {

                    userNickname.set(loginuser.getNickname());
                    if (!DalletraUtils.CommonUtils.isEmptyValue(loginuser.getUser_pic())) {
                        String photourl = null;
                        // The cached picture path joins the external cache dir, "/userpic" and the
                        // stored picture path, adding a slash only when one is missing:
                        // "pic/a.png" and "/pic/a.png" both become "<cache>/userpic/pic/a.png".
                        String picDir = AppConstants.CachePaths.getExternalCachePath(activity) + "/userpic";
                        if (loginuser.getUser_pic() != null) {
                            photourl = picDir + (loginuser.getUser_pic().startsWith("/") ? loginuser.getUser_pic() : ("/" + loginuser.getUser_pic()));
                        }
                        // setUserHead only checks this path for null; the actual load goes through
                        // CommonUtils.loadUserPic, and userheadimg gets the URL that call reports.
                        setUserHead(photourl);
                    } else {
                        setUserHead(null);
                    }
                }
            }
        }

    }

    /**
     * Refreshes the header texts from AppState, retries a cloud bind left pending by onGwBind,
     * then applies the login or logout header and reloads the unread-message count.
     */
    public void onResum() {
        isBindWidget.set(AppState.isWidgetOpen());
        // The title gets the disconnect suffix appended whenever AppState.isSecondaryState() is
        // false.
        title.set(AppState.isSecondaryState() ? getResorce(R.string.my_dalletra_title) : getResorce(R.string.my_dalletra_title) + getResorce(R.string.disconnect));
        if (AppState.isSessionLoaded()) {
            if (AppState.getLoginUser() != null) {
                // The cloud title is formatted with the user's nickname, with an empty string when
                // no login user is stored, or with the logged-out text when no session is loaded.
                cloudTitle.set(String.format(getResorce(R.string.my_dalletra_cloud_title), AppState.getLoginUser().getNickname()));
            } else {
                cloudTitle.set(String.format(getResorce(R.string.my_dalletra_cloud_title), ""));
            }
        } else {
            cloudTitle.set(String.format(getResorce(R.string.my_dalletra_cloud_title), getResorce(R.string.my_dalletra_logout)));
        }
        isConnect.set(AppState.isSecondaryState());
        // onCloudClickView is set only by onGwBind when the user had to log in first. On return
        // from login with the session loaded, this picks the cloud bind up again.
        if (onCloudClickView != null) {
            if (AppState.isSessionLoaded()) {
                // The stored server area must parse as an integer; Integer.parseInt throws
                // NumberFormatException for anything else. On a mismatch the toast is shown and
                // the method returns early, which also skips setLogin or setLogout and querData
                // below.
                String path = DalletraUtils.CommonUtils.getServerAreaValue();
                if (path != null && !TextUtils.isEmpty(path)) {
                    if (Integer.parseInt(path) != AppState.getServerId()) {
                        ToastUtils.showToast(mBaseActivity, getResorce(R.string.my_dalletra_server_error));
                        return;
                    }
                }
                // Mode 1 opens the bind prompt. That dialog's dismiss listener clears
                // onCloudClickView, so the pending bind is retried only once.
                showInputSaftyCode(onCloudClickView, 1);
            }
        }
        if (AppState.isSessionLoaded()) {
            setLogin();
        } else {
            setLogout();
        }
        querData();
    }

    /**
     * Counts notices that are either unknown to the local store or stored as neither read nor
     * deleted. For example, notices A (not stored), B (read) and C (unread) give num 2 and a badge
     * of "2". An empty list, a null list or an error clears the badge. The subscription is handed
     * to netHelper.
     */
    public void querData() {
        // Resetting before the request keeps counts from earlier calls from adding up in the
        // badge.
        num = 0;
        messageNum.set("");
        MessageRepository repository = new MessageRepository();
        Map<String, RequestBody> body = DalletraHttpClient.getInstance().buildLanguageBody(AppState.getLanguage());
        mBaseActivity.netHelper.add(repository.fetchNoticeList(body)
                .subscribe((List<MessageNoticeModel> messageNoticeModel) -> {
                    if (messageNoticeModel != null && messageNoticeModel.size() > 0) {
                        for (MessageNoticeModel message : messageNoticeModel) {
                            MessageNoticeModel model = AppState.getMessageById(message.getId());
                            if (model != null) {
                                if (!model.isRead() && !model.isDelete()) {
                                    num++;
                                }

                            } else {
                                num++;
                            }
                        }
                        if (num > 0) {
                            messageNum.set(num + "");
                        } else {
                            messageNum.set("");
                        }
                        Logger.log("isRead__" + messageNum.get(), new Object[0]);
                    } else {
                        messageNum.set("");
                    }

                }, throwable -> {
                    messageNum.set("");
                }));
    }

    /**
     * Closes the inherited dialog field if it is showing; the loading dialog in checkVertify is a
     * local variable, so this does not reach it.
     */
    public void onStop() {
        if (dialog != null && dialog.isShowing()) {
            Logger.log("ONSTOP", new Object[0]);
            dialog.dismiss();
        }
    }

    /**
     * doInBackground does nothing, so this just posts the field refresh to onPostExecute on the
     * main thread. Each call creates a new task, because an AsyncTask instance can execute only
     * once.
     */
    public void refreshState() {
        new MyAsyncTask().execute();
    }

    // 修改安全码
    public void onSafetyChangeClick(View view) {
        ((DalletraActivity) mBaseActivity).navigate(ActivityChangeSaftyCode.class, null, false);
    }

    // 配置wifi
    public void onWifiConnect(View view) {
        mBaseActivity.navigate(ActivityWifiConnect.class, null, false);
    }

    /**
     * Holds the clicked view while the user logs in so onResum can resume the bind. It is assigned
     * a view only in onGwBind, and is cleared by the safety-code dialog's dismiss listener and by
     * every MyAsyncTask.onPostExecute.
     */
    private View onCloudClickView;

    // 绑定云端
    public void onGwBind(View view) {
        if (AppState.isSessionLoaded()) {
            String path = DalletraUtils.CommonUtils.getServerAreaValue();
            if (path != null && !TextUtils.isEmpty(path)) {
                if (Integer.parseInt(path) != AppState.getServerId()) {
                    ToastUtils.showToast(mBaseActivity, getResorce(R.string.my_dalletra_server_error));
                    return;
                }
            }
            if (isCheckCloud.get()) {// 如果是绑定状态，点击操作是取消绑定
                closeCloud(view);
                return;
            } else {
                showInputSaftyCode(view, 1);
            }
        } else {
            onCloudClickView = view;
            mBaseActivity.startActivityForResult(new Intent(mBaseActivity, ActivityLogin.class), 110);
        }

    }

    // 设备管理
    public void onDeviceManagerClick(View view) {
        mBaseActivity.navigate(ActivityDeviceManagerMain.class, null, false);
    }

    // 验证
    public void onCheckVertify(View view) {

        if (isCheckSuccess.get()) {
            AppState.clearVertifyList();
            isCheckSuccess.set(false);
        } else if (AppState.needsVertify()) {
            checkVertify(view);
        } else {
            isCheckSuccess.set(true);
        }
    }

    // 小组件
    public void onSmallWidgetClick(View view) {
        mBaseActivity.navigate(ActivitySmallWidgetMain.class, null, false);
    }

    /**
     * Shows a loading dialog while checkJurisdiction runs with the stored verify key and the
     * gateway MAC. On failure it shows a failure snackbar and closes the dialog.
     */
    public void checkVertify(View v) {

        final LoadingDialog dialog = new LoadingDialog.Builder(mContext).build();
        dialog.show();
        new DalletraServiceImpl().checkJurisdiction(AppState.getVertifyKey(), AppConstants.getMacAddress(), new ResultCallback<Integer>() {
            @Override
            public void exception(final Throwable throwable) {
                SnackbarUtils.showFailure(v);
                dialog.dismiss();
            }


            @Override
            public void receiveDataSuccess(Integer integer) {
                super.receiveDataSuccess(integer);
                dialog.dismiss();
                // Reset before the switch, so any result other than 1 ends unverified. Results 0,
                // 2 and 4 open the safety-code prompt in mode 0; any other value just closes the
                // loading dialog.
                isCheckSuccess.set(false);
                switch (integer) {
                    case 0:
                        showInputSaftyCode(v, 0);
                        break;
                    case 1:
                        isCheckSuccess.set(true);
                        getUpdate();
                        break;
                    case 2:
                        showInputSaftyCode(v, 0);
                        break;
                    case 4:
                        showInputSaftyCode(v, 0);
                        break;
                }

            }
        });
    }

    /**
     * Uses request code 114, the only code notifyDataChanged handles; the recovery screen's
     * "intent_recover_size" extra updates the backup label there.
     */
    public void onGoToReCovery(View view) {
        mBaseActivity.startActivityForResult(new Intent(mBaseActivity, ActivityRecovery.class), 114);
    }

    /**
     * A logged-in user opens the personal center with "intent_modify_name" 1 and request code 114;
     * a logged-out user is sent to login with 110.
     */
    public void onGotoPersonal(View view) {
        if (AppState.isSessionLoaded()) {
            mBaseActivity.startActivityForResult(new Intent(mBaseActivity, ActivityPersonalCenter.class).putExtra("intent_modify_name", 1), 114);
        } else {
            mBaseActivity.startActivityForResult(new Intent(mBaseActivity, ActivityLogin.class), 110);
        }

    }


    /**
     * Handles only request code 114 and expects the result intent to carry extras, since bundle is
     * dereferenced right away. A name or head change also needs a stored login user, which is
     * updated and saved again.
     */
    public void notifyDataChanged(Intent intent, int requestCode) {
        HttpLoginSuccess loginuser = DalletraUtils.CommonUtils.getLoginUser();
        Bundle bundle = intent.getExtras();
        String modifyName = bundle.getString("intent_modify_name");
        String headUrl = bundle.getString("intent_modify_head_suc");
        String heboName = bundle.getString("intent_modify_add");
        String recoverNum = intent.getStringExtra("intent_recover_size");
        if (requestCode == 114) {
            if (modifyName != null) {
                CommonUtils.logDebug("改名字啦");
                userNickname.set(modifyName);
                loginuser.setNickname(modifyName);
                DalletraUtils.CommonUtils.saveLoginUser(loginuser);
            }
            if (headUrl != null) {
                CommonUtils.logDebug("改头像啦");
                LeboChooseModel.initStatusCallback().onChangePic();
                // The stored picture path is passed through removePrefix with the external storage
                // directory before saving, while the full headUrl is used for the immediate
                // display.
                loginuser.setUser_pic(DalletraUtils.CommonUtils.removePrefix(headUrl, Environment.getExternalStorageDirectory().toString()));
                DalletraUtils.CommonUtils.saveLoginUser(loginuser);
                setUserHead(headUrl);
            }
            // Both name_lebo and name take the new value, but the next onPostExecute rebuilds them
            // from AppConstants.getGatewayName().
            if (heboName != null) {
                CommonUtils.showSnackbar(mBaseView, mBaseActivity.getString(R.string.save_suc));
                CommonUtils.logDebug("改热点啦");
                name_lebo.set(heboName);
                name.set(heboName);
            }
            if (recoverNum != null) {
                // A count of "0" shows the no-backup text; any other string is put into the
                // backup_of format as it is.
                if (recoverNum.equals("0")) {
                    back_num.set(mBaseActivity.getString(R.string.no_backup));
                } else {
                    back_num.set(mBaseActivity.getString(R.string.backup_of, recoverNum));
                }
            }
        }
    }

    /**
     * Passes "intent_modify_name" 2, where onGotoPersonal passes 1; the new name comes back as
     * "intent_modify_add" under request code 114.
     */
    public void onGotoModifyAdd(View view) {
        mBaseActivity.startActivityForResult(new Intent(mBaseActivity, ActivitymodifyNickName.class).putExtra("intent_modify_name", 2), 114);
    }

    /**
     * The update screen opens only while AppState.isSecondaryState() is true; otherwise a
     * wait-for-reconnection snackbar is shown.
     */
    public void onGotoUpdate(View view) {
        if (AppState.isSecondaryState()) {
            mBaseActivity.navigate(ActivityUpdate.class, null, false);
        } else {
            CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.disconnected_wait_for_reconnection));
        }
    }

    public void onBackZero(View view) {
        mBaseActivity.unregister();
    }

    public void onHelpClick(View view) {
        mBaseActivity.navigate(ActivityHelpMain.class, null, false);
    }

    public void onAboutClick(View view) {
        mBaseActivity.navigate(ActivityAbout.class, null, false);
    }

    /**
     * Shows a six-character input dialog. With code 0 the entry is checked by setJurisdiction
     * after a 500 ms delay; any other code binds the gateway to the cloud with bindGateway. The
     * dialog is its own state holder: confirm is disabled while a request runs and the response
     * code is shown through updateState.
     */
    public void showInputSaftyCode(final View view, final int code) {

        final NormalDialog dialog = new NormalDialog.NormalDialogBuilder(mContext)
                .setPositiveText(AppState.getContext().getResources().getString(R.string.confirm))
                .setNegativeText(AppState.getContext().getResources().getString(R.string.cancler))
                .setTitleRes(R.string.dialog_safty_title)
                .setNeutralText("请输入6位安全码")// 只有6位
                .setMinLength(6)
                .setMaxLength(6)
                .setInputMode(1)
                .build();
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing here makes the bind that onResum retries one-shot, whether the dialog
                // ends by success, failure or cancel.
                onCloudClickView = null;
                mBaseActivity.hideKeyboard();
            }
        });
        dialog.getModel().setPositiveListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The entered text comes from getTitle and must be exactly 6 characters; shorter
                // or longer input leaves the confirm click without effect.
                String s = dialog.getTitle();
                if (s != null && !TextUtils.isEmpty(s) && s.length() == 6) {
                    final String vertifyCode = s;
                    dialog.getModel().getCallback().setPositiveEnabled(false);
                    dialog.getModel().getCallback().setPositiveEnabled(false);
                    // code 0 verifies the safety code with setJurisdiction. Any other code binds the
                    // gateway to the cloud with bindGateway.
                    if (code == 0) {
                        // -1 with a null value marks the request as in progress until a response
                        // code replaces it.
                        dialog.getModel().getCallback().updateState(-1, null);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                new DalletraServiceImpl().setJurisdiction(vertifyCode, AppConstants.getMacAddress(), new ResultCallback<Long>() {
                                    @Override
                                    public void exception(Throwable throwable) {
                                        dialog.getModel().getCallback().setPositiveEnabled(true);
                                    }

                                    @Override
                                    public void receiveDataSuccess(int responseCode, Long pairValue) {
                                        super.receiveDataSuccess(responseCode, pairValue);

                                        // Code 1 marks the device verified, re-checks updates and
                                        // closes the dialog after 1000 ms, so the success state
                                        // passed to updateState below stays visible for that
                                        // second.
                                        if (responseCode == 1) {
                                            isCheckSuccess.set(true);
                                            getUpdate();
                                            mHandler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    dialog.dismiss();
                                                }
                                            }, 1000);
                                        }

                                        // Code 16 leaves confirm disabled. Any other code except 1
                                        // re-enables it for another attempt, and code 1 leaves it
                                        // disabled because the dialog is about to close.
                                        if (responseCode == 16) {
                                            dialog.getModel().getCallback().setPositiveEnabled(false);
                                            dialog.getModel().getCallback().setPositiveEnabled(false);
                                            dialog.getModel().getCallback().setPositiveEnabled(false);
                                        } else {
                                            if (responseCode != 1) {
                                                dialog.getModel().getCallback().setPositiveEnabled(false);
                                                dialog.getModel().getCallback().setPositiveEnabled(true);
                                            }
                                        }

                                        // Runs for every response code, 1 included, so the dialog
                                        // always shows the server's result.
                                        dialog.getModel().getCallback().updateState(responseCode, pairValue);//显示错误原因

                                    }
                                });
                            }
                        }, 500);

                    } else {
                        dialog.getModel().getCallback().updateState(-1, null);
                        new DalletraServiceImpl().bindGateway(AppConstants.getMacAddress(), vertifyCode, new ResultCallback<Long>() {

                            @Override
                            public void exception(Throwable throwable) {
                                // A transport failure re-enables confirm and shows the safety
                                // error snackbar, but keeps the dialog open so the user can retry.
                                dismissLoadingDialog();
                                dialog.getModel().getCallback().setPositiveEnabled(true);
                                SnackbarUtils.showError(view, R.string.dialog_safty_error);
                            }

                            @Override
                            public void receiveDataSuccess(int responseCode, Long pairValue) {
                                super.receiveDataSuccess(responseCode, pairValue);
                                // Code 1 marks the gateway as bound in both the view model and the
                                // controller, shows the cloud group and closes the dialog.
                                switch (responseCode) {
                                    case 1:
                                        isCheckCloud.set(true);
                                        AppState.getDalletraController().setCloud(true);
                                        SnackbarUtils.showSuccess(view, R.string.dialog_safty_sucess);
                                        isShowCloudGroup.set(true);
                                        dialog.dismiss();
                                        break;
                                }


                                // Code 16 keeps the dialog open with confirm disabled and shows
                                // the state; any other non-1 code marks the gateway unbound and
                                // closes the dialog with an error snackbar.
                                if (responseCode == 16) {
                                    dialog.getModel().getCallback().setPositiveEnabled(false);
                                    dialog.getModel().getCallback().setPositiveEnabled(false);
                                    dialog.getModel().getCallback().setPositiveEnabled(false);
                                    dialog.getModel().getCallback().updateState(responseCode, pairValue);//显示错误原因

                                } else if (responseCode != 1) {
                                    isCheckCloud.set(false);
                                    AppState.getDalletraController().setCloud(false);
                                    SnackbarUtils.showError(view, R.string.dialog_safty_error);
                                    dialog.dismiss();
                                }
                                // The gateway is refreshed after every server response, success or
                                // not, but not after a transport exception.
                                AppState.getRequestManager().refreshGateway(AppConstants.getMacAddress());
                            }
                        });
                    }

                }

            }
        });
    }

    /**
     * Asks for confirmation first; only the confirm button starts unbindGateway. Result 1 hides
     * the cloud group, clears the cloud flag, wipes the stored data for this gateway through
     * clearBindData and unregisters; any other result or an exception shows a failure snackbar.
     */
    public void closeCloud(View view) {
        final NormalDialog warningDialog = new NormalDialog.NormalDialogBuilder(mContext)
                .setPositiveText(AppState.getContext().getResources().getString(R.string.confirm))
                .setNegativeText(AppState.getContext().getResources().getString(R.string.cancler))
                .setTitleRes(R.string.cloud_control_warning)
                .setMessageRes(R.string.cloud_control_warning_discript)
                .build();
        warningDialog.show();
        warningDialog.getModel().setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                new DalletraServiceImpl().unbindGateway(AppConstants.getMacAddress() + AppConstants.getMacAddress(), new ResultCallback<Integer>() {
                    @Override
                    public void exception(Throwable throwable) {
                        dismissLoadingDialog();
                        SnackbarUtils.showFailure(view);
                    }

                    @Override
                    public void receiveDataSuccess(Integer integer) {
                        super.receiveDataSuccess(integer);
                        dismissLoadingDialog();
                        if (integer == 1) {
                            isShowCloudGroup.set(false);
                            isCheckCloud.set(false);
                            clearBindData();
                            mBaseActivity.unregister();
                        } else {
                            // 失败
                            SnackbarUtils.showFailure(view);
                        }
                    }
                });
            }
        });
    }


    /**
     * The status is copied only when both view models exist, that is, after init; the refresh runs
     * in either case.
     */
    public void setStatusWidgetViewModel(StatusViewModel statusWidgetViewModel) {
        if (statusWidgetViewModel != null && statusViewModel != null) {
            statusViewModel.status.set(statusWidgetViewModel.status.get());
        }
        refreshState();
    }

    /**
     * A non-null argument starts CommonUtils.loadUserPic, whose callback stores the reported URL
     * or null on error; a null argument clears the head image at once. loadHeadImg turns a null
     * into the session-based placeholder.
     */
    private void setUserHead(String headUrl) {
        if (headUrl != null) {
            CommonUtils.loadUserPic(null, mBaseActivity, new CommonUtils.Callbacks.DownloadListener() {

                @Override
                public void onSuc(String url) {
                    userheadimg.set(url);
                }

                @Override
                public void onError() {
                    userheadimg.set(null);
                }
            });
        } else {
            userheadimg.set(null);
        }
    }

    /**
     * All the refresh work happens in onPostExecute on the main thread. It ends the
     * pull-to-refresh state, then rebuilds the connection, verification, cloud and gateway fields
     * from AppState.
     */
    class MyAsyncTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            onCloudClickView = null;
            mswipeRefreshLayout.setRefreshing(false);
            refreshTips.set(mBaseActivity.getString(R.string.refresh_end));
            loadingIv.clearAnimation();
            //去掉回调
            mHandler.removeCallbacks(runnable);
            // 显示 widget 开启状态
            isBindWidget.set(AppState.isWidgetOpen());
            deviceNum.set(String.format(getResorce(R.string.my_dalletra_deivce_num), AppState.getDeviceCount()));
            title.set(AppState.isSecondaryState() ? getResorce(R.string.my_dalletra_title) : getResorce(R.string.my_dalletra_title) + getResorce(R.string.disconnect));
            isConnect.set(AppState.isSecondaryState());
            areaName.set(DeviceResources.getRegionName(AppState.getServerId()));

            scrollableLayoutPerson.getHelper().setScrollView(scroll);

            // Verification is considered done whenever AppState reports no verification is needed.
            isCheckSuccess.set(!AppState.needsVertify()); // 默认是true 就是不需要验证啦
            isCheckCloud.set(AppState.isCloud() && AppState.isSessionLoaded());
            // Example: relay state 2 shows the router text, 1 shows the current SSID, and 0 or a
            // negative value shows the disconnected text.
            connectTips.set(AppState.getRelayState() > 0 ?
                    AppState.getRelayState() == 2 ? getResorce(R.string.network_router) : AppState.getCurrentSsid()
                    : getResorce(R.string.disconnect_nosque));
            isShowSystemGroup.set(!AppState.needsVertify()); // 显示系统组
            // The cloud group shows when the gateway is in cloud mode, or when no verification is
            // needed even without cloud mode.
            isShowCloudGroup.set(AppState.isCloud() || !AppState.needsVertify()); // 显示云端组
            name.set(AppConstants.getGatewayName());
            // The cloud-control box shows only in cloud mode and when the controller is absent or
            // not in local mode.
            isCloudControl.set(AppState.isCloud() && (AppState.getDalletraController() == null || !AppState.getDalletraController().isLocal()));// 如果是云端才能显示这个框
            // Formats the gateway name with the online text when isSecondaryState() is true and
            // the offline text otherwise. This overwrites any name set by notifyDataChanged.
            name_lebo.set(String.format(getResorce(R.string.my_dalletra_hubstatus), AppConstants.getGatewayName(), AppState.isSecondaryState() ? getResorce(R.string.online) : getResorce(R.string.offline)));

            if (AppState.isSessionLoaded()) {
                if (AppState.getLoginUser() != null) {
                    cloudTitle.set(String.format(getResorce(R.string.my_dalletra_cloud_title), AppState.getLoginUser().getNickname()));
                } else {
                    cloudTitle.set(String.format(getResorce(R.string.my_dalletra_cloud_title), ""));
                }
            } else {
                cloudTitle.set(String.format(getResorce(R.string.my_dalletra_cloud_title), getResorce(R.string.my_dalletra_logout)));

            }
            super.onPostExecute(result);
        }
    }

    /**
     * Opens the server switch screen with "isNotFromGuide" set to true.
     */
    public void onSelectTime(View v) {
        Intent intent = new Intent();
        intent.putExtra("isNotFromGuide", true);
        mBaseActivity.navigate(ActivitySwitchServer.class, intent, false);
    }

    /**
     * A null parse result or an empty backup list returns early and leaves back_num at its current
     * text, which init sets to the no-backup string. Errors are ignored.
     */
    public void getRecover() {
        new DalletraServiceImpl().queryBackups(new UserService.Callback2() {
            @Override
            public void onSuc(Object o) {
                HttpFeedbackRecoveryListModel httpFeedbackRecoveryListModel = (HttpFeedbackRecoveryListModel) DalletraUtils.CommonUtils.parseJsonToObject(String.valueOf(o), HttpFeedbackRecoveryListModel.class);
                if (httpFeedbackRecoveryListModel == null || DalletraUtils.CommonUtils.isEmptyList(httpFeedbackRecoveryListModel.getObj())) {
                    return;
                }

                List list = httpFeedbackRecoveryListModel.getObj();
                if (!DalletraUtils.CommonUtils.isEmptyList(list)) {
                    back_num.set(mBaseActivity.getString(R.string.backup_of, list.size() + ""));
                } else {
                    back_num.set(mBaseActivity.getString(R.string.no_backup));
                }
            }

            @Override
            public void onError(String error) {

            }

        });
    }

    /**
     * 解除云端绑定后清除当前网关的相关数据
     */
    public void clearBindData() {
        // Both per-user entries are keyed as "<mac>_<userId>_air_control_scene" and
        // "<mac>_<userId>_air_control_room" and are overwritten with an empty string, not removed.
        AppState.getKeyValueStore().putString(AppConstants.getMacAddress() + "_" + getUser().getUserID() + "_air_control_scene", "");
        AppState.getKeyValueStore().putString(AppConstants.getMacAddress() + "_" + getUser().getUserID() + "_air_control_room", "");
        // The shared device list is stored as JSON under "air_control_device"; a null parse result
        // is treated as an empty list, so the rewrite below still happens.
        List<HttpBindDevice> devices = JsonUtils.parseList(AppState.getKeyValueStore().getString("air_control_device"), HttpBindDevice.class);
        if (devices == null) {
            devices = new ArrayList<>();
        }
        // Drops entries whose MAC equals the current gateway's, then writes the remaining list
        // back as JSON.
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getMac().equals(AppConstants.getMacAddress())) {
                devices.remove(i);
            }
        }
        AppState.getKeyValueStore().putString("air_control_device", JsonUtils.toJson(devices));
        // Turns cloud mode off in the controller and refreshes the gateway, the same pair of calls
        // bindGateway makes on failure.
        AppState.getDalletraController().setCloud(false);
        AppState.getRequestManager().refreshGateway(AppConstants.getMacAddress());
        DalletraNotificationInterface notificationService = DalletraApp.getInstance().getNotificationService();
        if (notificationService != null) {
            // Any exception from stopTracking is swallowed, so unbinding completes even if the
            // notification service fails.
            try {
                notificationService.stopTracking();
            } catch (Exception e) {

            }
        }
    }


    /*获取更新状态*/
    public void getUpdate() {
        // Runs in two stages: checkVersionState yields the device versions keyed by "DevType", and
        // getDeviceUpdatePackageInfo, called with the language type, yields the available
        // packages. onGetTotalList merges the two into a map by update category. An empty result
        // at any stage, or an error, stops quietly.
        final UserService manager = new DalletraServiceImpl();
        manager.checkVersionState(new UserService.Callback2() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuc(final Object o) {
                DalletraUtils.CommonUtils.parseJsonListWithKey("DevType", GateWayFeedbackModel.class, o, new DalletraUtils.DataCallback() {
                    @Override
                    public void onGetData(Object o) {
                        if (o != null) {
                            final Map<String, GateWayFeedbackModel> devMap = (Map<String, GateWayFeedbackModel>) o;
                            if (DalletraUtils.CommonUtils.isEmptyMap(devMap)) {
                                return;
                            }
                            manager.getDeviceUpdatePackageInfo(mBaseActivity.getString(R.string.laguage_type), new UserService.Callback2() {
                                @Override
                                public void onSuc(Object o) {
                                    HttpFeedbackUpdateListModel httpFeedbackUpdateListModel = (HttpFeedbackUpdateListModel) DalletraUtils.CommonUtils
                                            .parseJsonToObject(o.toString(), HttpFeedbackUpdateListModel.class);
                                    if (httpFeedbackUpdateListModel == null || httpFeedbackUpdateListModel.getObj() == null) {
                                        return;
                                    }
                                    Map<String, DevForUpdateModel> map = httpFeedbackUpdateListModel.onGetTotalList(devMap,
                                            httpFeedbackUpdateListModel.getObj(), mBaseActivity.getString(R.string.update_name_app));
                                    if (DalletraUtils.CommonUtils.isEmptyMap(map)) {
                                        return;
                                    }
                                    // Entries are checked only when the merged map contains the
                                    // router key; without it, app and end-device entries are
                                    // skipped too.
                                    if (map.containsKey("type_coordinator_router")) {
                                        for (final Map.Entry<String, DevForUpdateModel> entry : map.entrySet()) {
                                            if (!DalletraUtils.CommonUtils.isEmptyList(entry.getValue().getList())) {
                                                for (DevForUpdateModel.info  info : entry.getValue().getList()) {
                                                    switch (entry.getKey()) {
                                                        case "type_coordinator_router":
                                                            // A router update needs state_gw "0" and a newer
                                                            // numeric version. For example, version "105"
                                                            // against version_gw "102" gives 105 > 102, so the
                                                            // flag is set and a dialog is shown. Both strings
                                                            // must parse as Long, otherwise Long.valueOf throws.
                                                            if (info.getState_gw() != null && info.getState_gw().equals("0") && (Long.valueOf(info.getVersion()) > Long.valueOf(info.getVersion_gw()))) {
                                                                isUpdateExist.set(true);
                                                                //需要更新
                                                                final String dialogMsg = mBaseActivity.getString(R.string.need_to_update_dev);
                                                                final String dialogTitle = mBaseActivity.getString(R.string.attention);
                                                                final String yesText = mBaseActivity.getString(R.string.update_right_now);
                                                                final String noText = mBaseActivity.getString(R.string.cancel);
                                                                // The dialog is built through runOnUiThread, so the
                                                                // callback's thread does not matter; one
                                                                // non-cancelable dialog is created for each router
                                                                // entry that qualifies.
                                                                mBaseActivity.runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        NotificationDialog updateDialog = new NotificationDialog.NotificationDialogBuilder(mBaseActivity)
                                                                                .setSureText(yesText)
                                                                                .setCancelText(noText)
                                                                                .setTitle(dialogTitle)
                                                                                .setMessage(dialogMsg)
                                                                                .setIconResId(R.mipmap.icon_tips)
                                                                                .setTokenListener(new NotificationDialog.NotificationDialogBuilder.TokenListener() {
                                                                                    @Override
                                                                                    public void onSure(UpdateDialogViewModel upgradeDialog) {

                                                                                        try {
                                                                                            CommonUtils.logDebug(String.valueOf(UpdateDialogViewModel.upgradeCallback));
                                                                                            ((DalletraActivity) mBaseActivity).setCurrentFragment(4);
                                                                                        } catch (Exception e) {

                                                                                        }
                                                                                    }

                                                                                    @Override
                                                                                    public void onGetToken(UpdateDialogViewModel upgradeDialog) {

                                                                                    }

                                                                                    @Override
                                                                                    public void onCancel() {

                                                                                    }
                                                                                })
                                                                                .build();
                                                                        updateDialog.setCancelable(false);
                                                                        updateDialog.show();
                                                                    }
                                                                });

                                                            }

                                                            break;
                                                        case "type_app":
                                                            // App updates need only status "1"; there is no
                                                            // version comparison and no dialog.
                                                            if (info.getStatus() != null && info.getStatus().equals("1")) {
                                                                isUpdateExist.set(true);
                                                            }

                                                            break;
                                                        case "type_end":
                                                            // End-device entries use the same test as the router
                                                            // but only set the flag.
                                                            if (info.getState_gw() != null && info.getState_gw().equals("0") && (Long.valueOf(info.getVersion()) > Long.valueOf(info.getVersion_gw()))) {
                                                                isUpdateExist.set(true);
                                                            }
                                                            break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                }
                            });

                        }
                    }
                });
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    /**
     * Static binding adapter for the "userhead" attribute. It draws src as a circle image through
     * the static activity, and when src is null, or loading throws, it draws the logged-in or
     * logged-out placeholder according to the session.
     */
    @BindingAdapter(value = {"userhead"})
    public static void loadHeadImg(ImageView imageView, String src) {
        if (src != null) {
            try {
                ImageLoader.loadCircleImage(activity, null, 0, src, imageView);
            } catch (Exception e) {
                if (AppState.isSessionLoaded()) {
                    ImageLoader.loadCircleImage(activity, null, R.mipmap.head_logined, null, imageView);
                } else {
                    ImageLoader.loadCircleImage(activity, null, R.mipmap.head_logout, null, imageView);
                }
            }
        } else {
            if (AppState.isSessionLoaded()) {
                ImageLoader.loadCircleImage(activity, null, R.mipmap.head_logined, null, imageView);
            } else {
                ImageLoader.loadCircleImage(activity, null, R.mipmap.head_logout, null, imageView);
            }
        }
    }

    /**
     * Opens the message center; querData recounts the unread badge on the next onResum.
     */
    public void toMessageCenter(View view) {
        mBaseActivity.navigate(ActivityMessageCenter.class, null, false);
    }

    /**
     * Pulling down posts a device reconnect 2 s later, shows the refreshing tip and spins
     * loadingIv. Removing the runnable before posting keeps at most one reconnect pending when the
     * user pulls again. Nothing here ends the refresh; MyAsyncTask.onPostExecute does that.
     */
    public void initRefresh() {
        runnable = new Runnable() {
            @Override
            public void run() {
                ((DalletraActivity) mBaseActivity).reconnectCurrentDevice();
            }
        };
        loadingIv = ((PersonalFragmentBinding) mBinding).loadingView;
        refreshTips = new ObservableField<>();
        mswipeRefreshLayout = ((PersonalFragmentBinding) mBinding).swipeRefresh;
        mswipeRefreshLayout.setOnRefreshListener(new UserSwipeRefreshLayout.RefreshListener() {
            @Override
            public void onNormal() {
                refreshTips.set(mBaseActivity.getString(R.string.refresh_start));
            }

            @Override
            public void onLoose() {
                refreshTips.set(mBaseActivity.getString(R.string.refresh_start));
            }

            @Override
            public void onRefresh() {
                mHandler.removeCallbacks(runnable);
                mHandler.postDelayed(runnable, 2000);
                refreshTips.set(mBaseActivity.getString(R.string.refresh_on_starting));
                mswipeRefreshLayout.setRefreshing(true);
                loadingIv.startAnimation(AnimationHelper.createRotation(true, Animation.INFINITE, 0f, 360f, 2000));
            }
        });
    }

    // 查询乐播
    public void querLebo() {
        new DalletraServiceImpl().fetchBoundDevices(getUser(), new ResultCallback<List<HttpBindDevice>>() {
            @Override
            public void exception(Throwable throwable) {
            }

            @Override
            public void receiveDataSuccess(List<HttpBindDevice> httpLeboList) {
                super.receiveDataSuccess(httpLeboList);

                boolean isbind = false;
                if (httpLeboList != null) {
                    for (HttpBindDevice lebo : httpLeboList) {
                        if (lebo.getMac().equals(AppConstants.getMacAddress())) {
                            isbind = true;
                        }
                    }
                }

                // The controller's cloud flag is written first, so isCheckCloud, which reads
                // AppState.isCloud(), reflects this result; it stays false without a loaded
                // session.
                AppState.getDalletraController().setCloud(isbind);
                isCheckCloud.set(AppState.isSessionLoaded() && AppState.isCloud());
            }
        });
    }

}
