/*
 * Each tap is gated by isClick, then must pass a press animation, an online check and a firmware
 * version check before a connection opens; on success, a table query and a sync run. A loading
 * dialog covers the connection steps, and its dismiss listener clears isClick, so dismissing a
 * showing dialog re-enables taps. On success the row hands off to its LeboChoooseListner through
 * onChange; when the version check fails, it reports through onUpdate instead.
 * setDalletraController also writes a MapControlModel for the controller's geographic fence into
 * AppState's key-value store and keeps it in step with the switchGeo toggle.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.DialogInterface;
import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.animation.SpringAnimation;
import android.view.View;
import android.widget.ImageView;

import cn.dalletra.lettinsdk.DalletraConnect.TcpConnection;
import cn.dalletra.lettinsdk.DalletraModel.DalletraController;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.dalletra.lettinsdk.util.MacUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.lamp.connect.LampConnectionApi;
import cn.jalvirex.dalletra3g.lamp.connect.LampConnectionManager;
import cn.jalvirex.dalletra3g.database.DatabaseService;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.model.MapControlModel;
import cn.jalvirex.dalletra3g.ui.dialog.LoadingDialog;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;

/**
 * Row model for one controller in the chooser list. Data-binding fields are filled from the
 * controller in setDalletraController, and taps drive the connect-then-sync flow in onItemClick.
 */
public class LeboChooseItemViewModel {
    private LeboChoooseListner listner;
    public DalletraController dalletraController;
    private LoadingDialog dialog;
    private LampConnectionApi findConnectDevices;
    private BaseActivity mBaseActivity;
    private boolean isFromGuide;

    /**
     * Static, so one value is shared by every row instance.
     */
    public static ObservableBoolean animated = new ObservableBoolean();
    public ObservableField<String> leboname = new ObservableField<>();
    public ObservableField<String> hostname = new ObservableField<>();
    public ObservableBoolean isLogin = new ObservableBoolean();
    public ObservableBoolean geographicFence = new ObservableBoolean();
    public ObservableField<String> lebomac = new ObservableField<>();
    public ObservableInt gwIcon = new ObservableInt();
    public ObservableInt online = new ObservableInt();
    public ObservableField<String> areaName = new ObservableField<>();
    public ObservableBoolean isCloud = new ObservableBoolean();
    public ObservableBoolean isLocal = new ObservableBoolean();
    public ObservableBoolean switchGeo = new ObservableBoolean();
    /**
     * Set when a tap is accepted and cleared on each exit from the flow; while it is true, further
     * taps are ignored.
     */
    private boolean isClick;

    public void setMac(String mac) {
    }

    /**
     * Must be set before a tap reaches showDialog or the database calls, which all use this
     * activity.
     */
    public void setmBaseActivity(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    /**
     * Must run before any tap, since onItemClick reads dalletraController and lebomac.
     */
    public void setDalletraController(DalletraController dalletraController) {
        this.dalletraController = dalletraController;
        hostname.set(dalletraController.getDevName());
        lebomac.set(dalletraController.getDalletraMac());
        online.set(dalletraController.getOnline());
        // isLogin reflects whether a session is loaded, not anything on the controller.
        isLogin.set(AppState.isSessionLoaded());
        boolean isFence = false;
        // A fence counts only when it exists and has an areaId. Its fields are copied into a
        // MapControlModel marked openBySwitch.
        if (dalletraController.getGeographicFence() != null && dalletraController.getGeographicFence().getAreaId() != null) {
            isFence = true;
            areaName.set(dalletraController.getGeographicFence().getAreaName());
            MapControlModel mapControlModel = new MapControlModel();
            mapControlModel.setLongitude(dalletraController.getGeographicFence().getLongitude());
            mapControlModel.setLatitude(dalletraController.getGeographicFence().getLatitude());
            mapControlModel.setRadiu(dalletraController.getGeographicFence().getControlRange());
            mapControlModel.setAreaId(dalletraController.getGeographicFence().getAreaId());
            mapControlModel.setAreaName(dalletraController.getGeographicFence().getAreaName());
            mapControlModel.setLeaveTriggerID(dalletraController.getGeographicFence().getLeaveTriggerID());
            mapControlModel.setArriveTriggerID(dalletraController.getGeographicFence().getArriveTriggerID());
            mapControlModel.setMac(dalletraController.getGeographicFence().getMac());
            mapControlModel.setLeaveSwitch(dalletraController.getGeographicFence().getLeaveSwitch());
            mapControlModel.setArriveSwitch(dalletraController.getGeographicFence().getArriveSwitch());
            mapControlModel.setOpenBySwitch(true);
            // The model is saved as JSON under the user ID joined directly to the controller MAC.
            // This happens only when a user is logged in and no model is stored for this MAC yet,
            // so an existing entry and its switch state are kept.
            if (AppState.getLoginUser() != null && AppState.getMapControlModel(dalletraController.getDalletraMac()) == null)
                AppState.getKeyValueStore().put(AppState.getLoginUser().getUserID() + dalletraController.getDalletraMac(), JsonUtils.toJson(mapControlModel));
        }
        isCloud.set(dalletraController.isCloud());
        isLocal.set(dalletraController.isLocal());
        geographicFence.set(isFence);
        // switchGeo starts from the stored model's openBySwitch flag and is false when no model is
        // stored.
        boolean isOpenBySwitch = AppState.getMapControlModel(lebomac.get()) != null && AppState.getMapControlModel(lebomac.get()).isOpenBySwitch();
        switchGeo.set(isOpenBySwitch);
        // The callback is added after the initial set, so only later toggles call
        // updateMapControl, with 1 or 0. Each call of this method registers one more callback on
        // the same field.
        switchGeo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AppState.updateMapControl(switchGeo.get() ? 1 : 0, lebomac.get());
            }
        });
        //如果gw不在线  显示离线
        if (dalletraController.getOnline() != 1) {
            gwIcon.set(R.mipmap.home_icon_offline);
        } else {
            //在线时 true 显示配置状态
            if (dalletraController.getIsConfig() == 1) {
                // Local takes precedence over cloud; if neither flag is set, gwIcon keeps its
                // previous value.
                if (isLocal.get()) {
                    gwIcon.set(R.mipmap.home_icon_local);
                } else if (isCloud.get()) {
                    gwIcon.set(R.mipmap.home_icon_cloud);
                }
            } else {
                //如果是盒子 显示盒子连接
                if (MacUtils.isBox(dalletraController.getDalletraMac()))
                    gwIcon.set(R.mipmap.zero_icon_box);
                else
                    gwIcon.set(R.mipmap.zero_icon_lebo);
            }
        }
    }

    /**
     * A new dialog is built on each call and shown only if it is not already showing and the
     * activity is not finishing. Dismissing it, by code or by the user, clears isClick.
     */
    public void showDialog() {
        dialog = new LoadingDialog.Builder(mBaseActivity)
                .build();
        if (dialog != null && !dialog.isShowing() & !mBaseActivity.isFinishing()) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isClick = false;
                }
            });
            dialog.show();
        }
    }

    /**
     * Does nothing when no dialog was built, the dialog is already hidden or the activity is
     * finishing. In those cases the dismiss listener does not run, so callers also clear isClick
     * themselves.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing() && !mBaseActivity.isFinishing()) {
            dialog.dismiss();
        }
    }

    public void setLeboName(String name) {
        leboname.set(name);
    }


    public void onItemClick(final View v) {
        // A second tap while a flow is running is ignored.
        if (!isClick) {
            isClick = true;
            TcpConnection.getInstance().setPacketType(101);
            // The flow continues only when the press animation reports 1.
            AnimationHelper.animatePress(v, new ResultCallback<Integer>() {
                @Override
                public void exception(Throwable e) {
                }

                @Override
                public void receiveDataSuccess(Integer data) {
                    super.receiveDataSuccess(data);
                    if (data == 1) {
                        if (dalletraController != null) {
                            Logger.log("isOnline__" + dalletraController.getOnline());
                            // Only an online value of 0 stops the flow here, and stopping just
                            // clears isClick, with no dialog or message.
                            if (dalletraController.getOnline() != 0) {
                                //版本不满足时提示升级
                                if(dalletraController.isCloud() || dalletraController.getVersion()<1150 || (dalletraController.getRouterVersion()>=838860959 && dalletraController.getVersion()>=1189)) {
                                    showDialog();
                                    // A new LampConnectionManager is created for each accepted
                                    // tap, after the loading dialog is shown.
                                    findConnectDevices = new LampConnectionManager();
                                    findConnectDevices.connectLamp(dalletraController, new ResultCallback() {
                                        @Override
                                        public void exception(Throwable e) {
                                            Logger.log("路由----" + e.getMessage());
                                            isClick = false;
                                            dismissDialog();
                                        }

                                        @Override
                                        public void connectedTcp(Integer data) {
                                            super.connectedTcp(data);
                                            Logger.log("路由----" + data);
                                            // On 1 the table query and the sync run before moving
                                            // on, and on 2 the row moves on at once. Any other
                                            // value is reported as a connect failure.
                                            if (data == 1) {
                                                Logger.log("设备连接成功！");

                                                final DatabaseService queryDbContol = new DatabaseServiceImpl();
                                                // The query parameters come from WGCacheManager.
                                                // Only a result of 1 starts the sync; any other
                                                // value ends the flow.
                                                queryDbContol.sendArrs(mBaseActivity, WGCacheManager.getInstance().getQueryTableParameters(), new ResultCallback<Integer>() {
                                                    @Override
                                                    public void exception(Throwable e) {
                                                        isClick = false;
                                                        dismissDialog();
                                                    }

                                                    @Override
                                                    public void receiveDataSuccess(Integer data) {
                                                        super.receiveDataSuccess(data);
                                                        if (data == 1) {
                                                            queryDbContol.startSync(mBaseActivity, new ResultCallback<Integer>() {
                                                                @Override
                                                                public void exception(Throwable e) {
                                                                    isClick = false;
                                                                    dismissDialog();
                                                                }

                                                                @Override
                                                                public void receiveDataSuccess(Integer data) {
                                                                    super.receiveDataSuccess(data);
                                                                    // The dialog is closed before the result is checked.
                                                                    // For a result other than 1, isClick is cleared only
                                                                    // through the dialog's dismiss listener.
                                                                    dismissDialog();
                                                                    if (data == 1) {
                                                                        isClick = false;
                                                                        // The profile holder is told of the success before
                                                                        // the listener's onChange runs.
                                                                        AppState.getProfileHolder().onConnectSuccess();
                                                                        toDalletraActivity(v, dalletraController);
                                                                    }
                                                                }
                                                            });
                                                        } else {
                                                            isClick = false;
                                                            dismissDialog();
                                                        }
                                                    }
                                                });

                                            } else if (data == 2) {
                                                isClick = false;
                                                dismissDialog();
                                                AppState.getProfileHolder().onConnectSuccess();
                                                toDalletraActivity(v, dalletraController);
                                            } else {
                                                isClick = false;
                                                dismissDialog();
                                                AppState.getProfileHolder().onConnectFailure();
                                            }
                                        }
                                    });
                                } else {
                                    // No dialog is shown on this path, so isClick is cleared
                                    // directly; the listener gets the version, name and IP.
                                    if(listner!=null)listner.onUpdate(dalletraController.getVersion(),dalletraController.getDevName(),dalletraController.getIpAddr());
                                    isClick = false;
                                }
                            } else {
                                isClick = false;
                            }
                        } else {
                            isClick = false;
                        }
                    }
                }
            });
        }
    }

    /**
     * Does nothing when no listener is set.
     */
    public void toDalletraActivity(View view, DalletraController dalletraController) {
        if (listner != null) listner.onChange(view, dalletraController);
    }

    /**
     * The bound boolean is not read. Each time the adapter runs, the view moves 1000 px to the
     * left and springs back to 0; a damping ratio of 0.5 is below 1, so it overshoots before
     * settling.
     */
    @BindingAdapter(value = {"animate"})
    public static void loadAnimate(View view, boolean animated) {
        view.setTranslationX(-1000);
        SpringAnimation anim = new SpringAnimation(view, SpringAnimation.TRANSLATION_X, 0.0f);
        anim.getSpring().setStiffness(50f);
        anim.getSpring().setDampingRatio(0.5f);
        anim.start();
    }

    /**
     * Sets the ImageView to the resource bound through gwhead, such as gwIcon.
     */
    @BindingAdapter(value = {"gwhead"})
    public static void loadImage(ImageView view, int icon) {
        view.setImageResource(icon);
    }

    public void setListner(LeboChoooseListner listner) {
        this.listner = listner;
    }

    /**
     * onChange follows a completed connection; onUpdate follows a failed version check.
     */
    public interface LeboChoooseListner {
        void onChange(View view, DalletraController dalletraController);

        void onUpdate(int version,String name,String ip);
    }

    public void isFromGuide(boolean isFromGuide) {
        this.isFromGuide = isFromGuide;
    }
}
