/*
 * Base for the screen view models. The constructor takes the binding, resolves its context and
 * host activity, calls the subclass init and then pushes any stored map location to the
 * notification service. It also gives subclasses shared helpers for the cached user, dialogs,
 * toasts and a loading dialog. It adds broadcast registration that forwards matched intents as
 * messages to a callback. Many helpers use mBaseActivity, which is set only when the binding's
 * context is a BaseActivity.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.dalletra.lettinsdk.DalletraModel.DalletraUser;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.DalletraApp;
import cn.jalvirex.dalletra3g.DalletraNotificationInterface;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import cn.jalvirex.dalletra3g.model.DalletraStatus;
import cn.jalvirex.dalletra3g.ui.dialog.LoadingDialog;
import cn.jalvirex.dalletra3g.ui.dialog.NormalDialog;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.MessageHandler;
import cn.jalvirex.dalletra3g.utils.ReceiverUtil;
import cn.jalvirex.dalletra3g.utils.ToastUtils;

public abstract class BaseViewModel extends BaseObservable {
    protected Context mContext;
    protected LoadingDialog dalletraLoadingDialog =null;
    protected DalletraUser user;
    protected ViewDataBinding mBinding;
    protected NormalDialog dialog;
    protected Handler mHandler;
    protected View mBaseView;
    private ReceiverUtil.MyGeneralReceiver receiver;
    private ReceiverUtil.ReceiverManager manager;

    protected BaseActivity mBaseActivity;
    public BaseViewModel(ViewDataBinding binding) {
        mBinding = binding;
        mHandler = new Handler();
        mBaseView = binding.getRoot();
        // The context comes from the root view; when it is not a BaseActivity, mBaseActivity stays
        // null, and of the helpers only the three-argument dialog and the broadcast methods check
        // for that.
        mContext = binding.getRoot().getContext();
        if (mContext instanceof BaseActivity){
            mBaseActivity = (BaseActivity) mContext;
        }
        // init runs inside this constructor before any of the subclass's field initializers, so
        // subclasses create their fields within init, and a value assigned in a subclass field
        // declaration is applied only after init returns.
        init();
        // When a map control model exists for the current MAC, the notification service gets its
        // latitude, longitude and radius (metres). Any exception from that call is dropped.
        if (AppState.getMapControlModel(AppConstants.getMacAddress()) != null) {
            DalletraNotificationInterface notificationInterface
                    = DalletraApp.getInstance().getNotificationService();
            if (notificationInterface != null) {
                try {
                    notificationInterface.updateLocation(AppState.getMapControlModel(AppConstants.
                                    getMacAddress()).getLatitude(), AppState.getMapControlModel(AppConstants.
                                    getMacAddress()).getLongitude(),
                            AppState.getMapControlModel(AppConstants.
                                    getMacAddress()).getRadiu(),1);
                } catch (Exception e) {
                }
            }
        }

    }
    public abstract void init();
    /*
     * 把字符串的json序列化成对象
     */
    public DalletraUser getUser(){
        // Rebuilt from "dalletra_user_info" on every call. If nothing parses, the last cached user
        // is returned, which is null if none was ever built.
        HttpLoginSuccess httpLoginSuccess = JsonUtils.fromJson(AppState.getKeyValueStore().getString("dalletra_user_info"), HttpLoginSuccess.class);
        if (httpLoginSuccess != null) {
            //已登录过
            DalletraUser user = new DalletraUser();
            user.setUserID(httpLoginSuccess.getId());
            user.setToken(httpLoginSuccess.getToken());
            user.setNickname(httpLoginSuccess.getNickname());
            user.setUsername(httpLoginSuccess.getUsername());
            user.setServerUsername(httpLoginSuccess.getServerUsername());
            this.user=user;
        }
        return  this.user;
    }

    protected void dalletraStutas(DalletraStatus status) {
        switch (status.getStatus()) {
            default:
                break;
        }
    }
    /**
     * Shows a one-button dialog with the standard OK label.
     */
    public void showSingleBtnDialog(int title, int message) {
        showSingleBtnDialog(title, message, R.string.dialog_ok);
    }

    public void showSingleBtnDialog(int title, int message, int btnName){
        if (mBaseActivity==null)
            return;
        // Any dialog held in dialog that is still showing is dismissed first, so only the latest
        // one stays on screen.
        if(dialog != null && dialog.isShowing())
            dialog.dismiss();
        dialog = new NormalDialog.NormalDialogBuilder(mBaseActivity)
                .setTitleRes(title)
                .setMessageRes(message)
                .setPositiveTextRes(btnName)
                .build();
        dialog.show();
    }
    /**
     * Despite sharing the name, this overload shows a toast with the message resource, not a
     * dialog.
     */
    protected void showSingleBtnDialog(int message) {
        ToastUtils.showResToast(mBaseActivity, message);
    }
    public void showLoading(String message) {
        // Nothing is shown once the activity is finishing.
        if(mBaseActivity.isFinishing()){
            return;
        }
        // The dialog is built once and reused, so a different message passed on a later call is
        // ignored until dismissLoadingDialog clears the reference.
        if(dalletraLoadingDialog == null) {
            dalletraLoadingDialog = new LoadingDialog.Builder(mContext)
                    .setText(message)
                    .build();
        }
        if(dalletraLoadingDialog!=null&&!dalletraLoadingDialog.isShowing())
            dalletraLoadingDialog.show();
    }
    public void showLoading() {
        showLoading("");
    }
    public void dismissLoadingDialog(){
        // The reference is cleared only when the dialog was showing; a built but hidden dialog is
        // kept and reused by showLoading.
        if (dalletraLoadingDialog!=null&&dalletraLoadingDialog.isShowing()){
            dalletraLoadingDialog.dismiss();
            dalletraLoadingDialog = null;
        }
    }

    public void registMyBroad( final String[] actions,final MyBroadCallback callback) {
        // Returns without registering when there is no host activity or hasEmptyElement reports an
        // empty entry in actions.
        if (mBaseActivity == null || DalletraUtils.CommonUtils.hasEmptyElement((Object[]) actions))
            return;
        // Only a call made while manager is null registers; later calls are dropped until
        // unRegistMyBroad clears it, so the actions and callback of the first call stay in effect.
        if (manager == null) {
            manager = cn.jalvirex.dalletra3g.utils.ReceiverUtil.createManager(mBaseActivity, new cn.jalvirex.dalletra3g.utils.ReceiverUtil.ReceiverCallback() {
                @Override
                public void onActionSuc(Intent intent, ReceiverUtil.ReceiverHandler handler) {
                    // The first equal entry wins: msg.what is its index in actions and msg.obj is
                    // the action. For example, with actions {A, B}, an intent for B gives what = 1
                    // and obj = B, with the intent extras as data.
                    for (int i = 0; i < actions.length; i++) {
                        if (intent.getAction().equals(actions[i])) {
                            Message msg = new Message();
                            msg.what = i;
                            msg.obj = actions[i];
                            msg.setData(intent.getExtras());
                            handler.sendMessage(msg);
                            break;
                        }
                    }
                }

                @Override
                public void onMsgSuc(Message msg) {
                    callback.onMsg(msg);
                }

                @Override
                public void onReceiverSuc(ReceiverUtil.MyGeneralReceiver receiver) {
                    // The receiver handed back here is kept because unRegistMyBroad needs it.
                    BaseViewModel.this.receiver = receiver;
                }
            });
            manager.register(actions);
        }
    }

    public void unRegistMyBroad() {
        // Nothing is undone unless a receiver has been reported through onReceiverSuc.
        if (mBaseActivity == null || receiver==null||manager==null)
            return;
        manager.unregister(receiver);
        // Clearing manager lets a later registMyBroad register again.
        manager = null;

    }

    /**
     * Returns a MessageHandler whose listener forwards every handled message to callback.
     */
    public MessageHandler initMyHandler(final MyBroadCallback callback){
        MessageHandler messageHandler  = MessageHandler.getInstance(new MessageHandler.MessageListener() {
            @Override
            public void onHandleMsg(Message msg) {
            callback.onMsg(msg);
            }
        });

        return messageHandler;
    }

    /**
     * Needs mBaseActivity, through which the string resource is resolved.
     */
    public String getResorce(int res) {
        return mBaseActivity.getString(res);
    }
    public void resetMyHandler(){
        MessageHandler.reset();
    }
    public interface MyBroadCallback {
        void onMsg(Message msg);
    }
}
