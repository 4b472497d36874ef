/*
 * Shared activity base that locks the screen to portrait, subscribes each instance to
 * DalletraStatus events through the request manager and registers it with the app helper when
 * created. Both setTitle overloads store the text in the title field and then call the subclass's
 * updateTitle. connectDevices searches for lamps and reports the result to the profile holder.
 * When the connection is local, it first pushes the cached query tables and runs a sync. navigate
 * starts another activity and by default asks the app helper to finish this one, and the two
 * keyboard helpers share one InputMethodManager that is fetched lazily.
 */
package cn.jalvirex.dalletra3g.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import cn.dalletra.lettinsdk.DalletraModel.DalletraController;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.event.EventCallback;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.database.DatabaseService;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.lamp.connect.LampConnectionManager;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import cn.jalvirex.dalletra3g.model.DalletraStatus;
import cn.jalvirex.dalletra3g.net.HttpClient;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base for activities. It locks to portrait, subscribes to DalletraStatus events, registers with the
 * app helper and routes title changes to updateTitle().
 */
public abstract class BaseActivity extends SupportActivity {
    // 网络请求
    public HttpClient netHelper = new HttpClient();
    /**
     * Fetched on first use by hideKeyboard or showKeyboard and then reused.
     */
    protected InputMethodManager inputMethodManager;
    // 顶部的高度
    private float titleHeight = 0;
    /** 活动标题 */
    public CharSequence title;

    /**
     * 视图创建时的方法
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The title height is read once below, in pixels, from the size_title_total_height
        // dimension, and getTitleHeight returns it truncated.
        super.onCreate(savedInstanceState);
        // 获取标题的高度
        titleHeight = getResources().getDimension(R.dimen.size_title_total_height);
        // Each DalletraStatus event is handed to onDalletraStatus, which subclasses override.
        AppState.getRequestManager().subscribe(this, DalletraStatus.class, new EventCallback() {
            @Override
            public void call(Object o) {
                onDalletraStatus((DalletraStatus) o);
            }
        });
        // unregister() later asks this same app helper to finish the activity.
        AppState.getAppHelper().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the HttpClient in netHelper once the superclass has torn down.
        netHelper.release();
    }

    /**
     * 处理状态变化，子类可覆盖
     */
    protected void onDalletraStatus(DalletraStatus dalletraStatus) {
        // The switch has only a default branch, so no status causes any action here; subclasses
        // override this method to react.
        switch (dalletraStatus.getStatus()) {
            default:
                break;
        }
    }
    /**
     * 连接设备
     */
    public void connectDevices() {
        // Search results arrive as a list of DalletraController, and the connection outcome comes
        // through connectedTcp.
        LampConnectionManager manager = new LampConnectionManager();
        // Search results, errors and the TCP connection code all arrive through this one
        // ResultCallback.
        manager.searchLamps(true, new ResultCallback() {
            @Override
            public void receiveDataSuccess(Object receiveData) {
                // The found controllers are passed only to the base ResultCallback handling;
                // nothing else here uses them.
                super.receiveDataSuccess((List<DalletraController>) receiveData);
            }

            @Override
            public void exception(Throwable throwable) {
                // A failed search is reported to the profile holder as a connection failure.
                AppState.getProfileHolder().onConnectFailure();
            }

            @Override
            public void connectedTcp(final Integer receiveData) {
                super.connectedTcp(receiveData);
                // Code 1 is logged as a local connection. Success is reported only after sendArrs,
                // sent with the cached query table parameters, returns 1 and then startSync also
                // returns 1.
                if (receiveData == 1) {
                    Logger.log("设备连接本地成功！");
                    // One DatabaseService serves both steps, so startSync runs on the same
                    // instance that handled sendArrs.
                    final DatabaseService service = new DatabaseServiceImpl();
                    service.sendArrs(BaseActivity.this, WGCacheManager.getInstance().getQueryTableParameters(), new ResultCallback() {
                        @Override
                        public void receiveDataSuccess(Object receiveData) {
                            Integer arg = (Integer) receiveData;
                            super.receiveDataSuccess(arg);
                            // Only a result of 1 from sendArrs starts the sync.
                            if (arg == 1) {
                                service.startSync(BaseActivity.this, new ResultCallback() {
                                    @Override
                                    public void receiveDataSuccess(Object receiveData) {
                                        Integer arg = (Integer) receiveData;
                                        super.receiveDataSuccess(arg);
                                        // The connection counts as a success only when the sync
                                        // result is 1; any other value is reported as a failure.
                                        if (arg == 1) {
                                            AppState.getProfileHolder().onConnectSuccess();
                                        }else {
                                            AppState.getProfileHolder().onConnectFailure();
                                        }
                                    }
                                    @Override
                                    public void exception(Throwable throwable) {
                                        AppState.getProfileHolder().onConnectFailure();
                                    }
                                });
                            }
                        }
                        @Override
                        public void exception(Throwable throwable) {
                            AppState.getProfileHolder().onConnectFailure();
                        }
                    });
                } else if (receiveData == 2) {
                    // Code 2 is logged as a server connection and is reported as a success at
                    // once, with no table push or sync.
                    Logger.log("设备连接服务器成功！");
                    AppState.getProfileHolder().onConnectSuccess();
                } else {
                    // Any code other than 1 or 2 is reported as a failure.
                    AppState.getProfileHolder().onConnectFailure();
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        HttpLoginSuccess user;
        // The user record is kept as JSON text under the key dalletra_user_info and is parsed into
        // HttpLoginSuccess.
        String userInfo = AppState.getKeyValueStore().getString("dalletra_user_info");
        user = JsonUtils.fromJson(userInfo, HttpLoginSuccess.class);
    }

    /**
     * 端到端跳转
     * @param targetClass
     * @param intent
     * @param setFinish
     */
    public void navigate(Class<?> targetClass, Intent intent,
                         boolean setFinish) {
        // Without a target class nothing is started and this activity stays open.
        if (targetClass == null) {
            return;
        }
        // A null intent is replaced with an empty one, so callers pass an intent only when they
        // have extras to send.
        if (intent == null) {
            intent = new Intent();
        }
        // setClass replaces any component that the caller's intent already named.
        intent.setClass(this, targetClass);
        startActivity(intent);
        // The new activity is started before this one is finished through the app helper.
        if (setFinish)
            unregister();
    }

    /**
     * When only an intent is given, this activity is finished by default.
     */
    public void navigate(Class<?> targetClass, Intent intent) {
        navigate(targetClass, intent, true);
    }

    public void navigate(Class<?> targetClass, boolean setFinish) {
        navigate(targetClass, null, setFinish);
    }

    /**
     * The shortest form starts the target with an empty intent and finishes this activity.
     */
    public void navigate(Class<?> targetClass) {
        navigate(targetClass, null, true);
    }

    /**
     * Finishing goes through the app helper that onCreate registered this activity with, not
     * through finish() directly.
     */
    public void unregister() {
        AppState.getAppHelper().finishActivity(this);
    }

    public void hideKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // Uses the decor view's window token, and does nothing while the input method reports that
        // it is inactive.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // Runs later on the UI thread, posted to the window's decor view.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                //延迟弹出键盘
                inputMethodManager.showSoftInputFromInputMethod(getWindow().getDecorView().getWindowToken(), 0);
                // toggleSoftInput flips the keyboard between shown and hidden, using
                // HIDE_NOT_ALWAYS as its hide flag.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    /**
     * 标题更新
     */
    public abstract void updateTitle();

    /**
     * 设置标题
     *
     * @param title
     */
    @Override
    public void setTitle(CharSequence title) {
        // The title is only stored here and is never passed to the framework's setTitle; showing
        // it is left to the subclass's updateTitle, which can read this field.
        this.title = title;
        updateTitle();
    }

    /**
     * 设置标题
     *
     * @param titleId
     */
    @Override
    public void setTitle(@StringRes int titleId) {
        // The resource id is resolved to text first, so updateTitle sees the same field from both
        // overloads.
        title = getResources().getString(titleId);
        updateTitle();
    }

    /**
     * 获取标题的高度
     */
    public int getTitleHeight() {
        // The pixel value is truncated, not rounded: 56.7 becomes 56.
        return (int) titleHeight;
    }

    /**
     * 设置顶部状态栏下部的背景颜色
     *
     * @param flag  Indicate whether set up the status bar color.
     *              如果设置的时候，必须传true进来
     * @param color The status bar color.
     */
    public void setStatusBarColor2(boolean flag, int color) {
        // Below API 21, or when flag is false, the window is left unchanged.
        if (Build.VERSION.SDK_INT >= 21 && flag) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //取消状态栏透明
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//两个flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            // The window must draw system bar backgrounds for setStatusBarColor on the next line
            // to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);//设置状态栏颜色
        }
    }



}
