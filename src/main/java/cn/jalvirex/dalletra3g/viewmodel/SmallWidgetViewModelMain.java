/*
 * Backs the desktop quick-widget settings screen. It keeps an on/off switch, the chosen rooms and
 * scenes, and a flag for showing a device switcher, all as observable fields for data binding.
 * Selections and the switch flag are stored in the key-value store under keys built from the
 * device MAC address, with the user ID added for rooms and scenes, and init() reads them back into
 * the fields. Flipping widgetChecked runs switchOpenWidget, which saves the flag and pauses or
 * shows the notification, fetching bound devices when none are cached. init() registers for
 * Integer events that reload the switch, and onDestroy() undoes that registration.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.event.EventCallback;
import cn.dalletra.lettinsdk.db.model.V3_0RoomInfo;
import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.dalletra.lettinsdk.util.PrefsStore;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.DalletraApp;
import cn.jalvirex.dalletra3g.DalletraNotificationInterface;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.binding.SmallWidgetMainBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.HttpBindDevice;
import cn.jalvirex.dalletra3g.ui.activity.ActivityBindLebo;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChooseRoom;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChooseScen;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;

import java.util.ArrayList;
import java.util.List;

public class SmallWidgetViewModelMain extends BaseViewModel {

    public ObservableField<String> selectRoomTxt;

    public ObservableField<String> selectScenTxt;

    public ObservableBoolean widgetChecked;
    public ObservableBoolean isHaveRoom;
    public ObservableBoolean isHaveScene;

    /**
     * True when the account does not have exactly one bound device; it is set by querLebo and by
     * the fetch in switchOpenWidget, and stays false until a fetch succeeds.
     */
    public ObservableBoolean isShowSwich;

    public SmallWidgetViewModelMain(ViewDataBinding vIew) {
        super(vIew);

        // widgetChecked must already exist here, so init(), which creates it, has to have run
        // during super(vIew). Checked maps to 0 (open) and unchecked maps to 1 (close).
        // ObservableBoolean notifies only when the value actually changes, so setting the current
        // value again does not re-run switchOpenWidget.
        widgetChecked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (widgetChecked.get()) {
                    switchOpenWidget(0);
                } else {
                    switchOpenWidget(1);
                }
            }
        });
    }


    /**
     * 桌面快捷开关操作
     */
    public void switchOpenWidget(int  i) {
        PrefsStore keyValueStore = AppState.getKeyValueStore();
        // The flag is stored as the string "true" or "false" before the service is touched. The
        // saved state therefore changes even when the service is missing or its calls throw, which
        // the surrounding catch swallows. init() and the event handler read this key back.
        keyValueStore.put(AppConstants.getMacAddress() + "_isOpenWidget", ((i == 0) ? true : false) + "");
        DalletraNotificationInterface notificationService = DalletraApp.getInstance().getNotificationService();
        try {
            if (notificationService != null) {
                // 1 pauses tracking; any other value takes the opening path.
                if (i == 1) {
                    notificationService.pauseTracking();
                } else {
                    // The cached device list is reloaded from JSON on every opening, and a null
                    // result becomes an empty list. Only an empty list starts a fetch from the
                    // server.
                    bindDevices = JsonUtils.parseArray(AppState.getKeyValueStore().get("air_control_device"), HttpBindDevice.class);
                    if (bindDevices == null) {
                        bindDevices = new ArrayList<>();
                    }
                    if (bindDevices.size() == 0) {
                        DalletraServiceImpl deviceService = new DalletraServiceImpl();
                        deviceService.fetchBoundDevices(getUser(), new ResultCallback<List<HttpBindDevice>>() {
                            @Override
                            public void exception(Throwable throwable) {
                                // Unchecking fires the constructor's listener, which calls
                                // switchOpenWidget(1): the stored flag becomes false and tracking
                                // is paused before the error snackbar appears.
                                widgetChecked.set(false);
                                SnackbarUtils.showError(mBaseView);
                                return;
                            }

                            @Override
                            public void receiveDataSuccess(List<HttpBindDevice> o) {
                                super.receiveDataSuccess(o);
                                if (o != null) {
                                    // Exactly one bound device hides the switcher, and zero or
                                    // several show it. Both branches keep only devices whose
                                    // non-null MAC equals the current MAC. For example, with two
                                    // devices of which one matches, isShowSwich becomes true and
                                    // bindDevices gains one entry.
                                    if (o.size() == 1) {
                                        isShowSwich.set(false);
                                        for (HttpBindDevice bindDevice:o
                                             ) {
                                            if (bindDevice.getMac()!=null&&bindDevice.getMac().equals(AppConstants.getMacAddress())){
                                                bindDevices.add(bindDevice);
                                            }
                                        }
                                    } else {
                                        isShowSwich.set(true);
                                        for (HttpBindDevice bindDevice:o
                                                ) {
                                            if (bindDevice.getMac()!=null&&bindDevice.getMac().equals(AppConstants.getMacAddress())){
                                                bindDevices.add(bindDevice);
                                            }
                                        }
                                    }

                                }
                                // The filtered list is cached so that a later opening skips the
                                // fetch when the list is non-empty. Tracking is then stopped, and
                                // any exception from that call is ignored.
                                AppState.getKeyValueStore().put("air_control_device", JsonUtils.toJson(bindDevices));
                                DalletraNotificationInterface notificationService1 = DalletraApp.getInstance().getNotificationService();
                                try {
                                    if (notificationService1 != null) {
                                        notificationService1.stopTracking();
                                    }
                                } catch (Exception ignored) {

                                }
                            }
                        });
                    }
                    // This runs whether or not a fetch was started, and it does not use the fetch
                    // result.
                    notificationService.showNotification(AppConstants.getMacAddress());
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Holds the devices matching the current MAC and is shared by switchOpenWidget and its fetch
     * callback. It is reloaded from the store on each opening, so callback additions carry over
     * only through the saved JSON.
     */
    List<HttpBindDevice> bindDevices ;

    /**
     * More than 12 rooms shows a snackbar and returns before anything is saved or changed.
     * Otherwise the list is stored as JSON under the MAC-and-user key that init() reads.
     */
    public void setRoomInfos(List<V3_0RoomInfo> roomInfos) {
        if (roomInfos.size()>12){
            SnackbarUtils.showMessage(mBaseView,getResorce(R.string.widget_room_select_maxed));
            return;
        }
        AppState.getKeyValueStore().put(AppConstants.getMacAddress()+"_"+getUser().getUserID() + "_air_control_room", JsonUtils.toJson(roomInfos));
        if (roomInfos.size() > 0) {
            // The format arguments are the room count and the slots left out of 12, so 3 rooms
            // gives 3 and 9.
            selectRoomTxt.set(String.format(getResorce(R.string.widget_room_discript), roomInfos.size(), (12 - roomInfos.size())));
            isHaveRoom.set(true);
        } else {
            selectRoomTxt.set(getResorce(R.string.widget_room_empty_discript));
            isHaveRoom.set(false);
        }
        // After saving, tracking is stopped, and failures from the service are ignored.
        DalletraNotificationInterface notificationService = DalletraApp.getInstance().getNotificationService();
        try {
            if (notificationService != null) {
                notificationService.stopTracking();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Follows the same flow as setRoomInfos for scenes: more than 12 is rejected, and anything
     * else is stored under the scene key.
     */
    public void setSnapShortInfos(List<V3_0SnapshotInfo> snapshotInfos) {
        if (snapshotInfos.size()>12){
            SnackbarUtils.showMessage(mBaseView,getResorce(R.string.widget_scene_select_maxed));
            return;
        }
        AppState.getKeyValueStore().put(AppConstants.getMacAddress() + "_" + getUser().getUserID() + "_air_control_scene", JsonUtils.toJson(snapshotInfos));
        if (snapshotInfos.size() > 0) {
            // Here the remaining count is taken from 11, so 4 scenes gives the arguments 4 and 7.
            selectScenTxt.set(String.format(getResorce(R.string.widget_mood_discript), snapshotInfos.size(), (11 - snapshotInfos.size())));
            isHaveScene.set(true);
        } else {
            selectScenTxt.set(getResorce(R.string.widget_mood_empty_discript));
            isHaveScene.set(false);
        }
        DalletraNotificationInterface notificationService = DalletraApp.getInstance().getNotificationService();
        try {
            if (notificationService != null) {
                notificationService.stopTracking();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Removes the Integer-event registration made in init(); call it when the screen goes away.
     */
    public void onDestroy() {
        AppState.getRequestManager().unregister(this);
    }

    @Override
    public void init() {
        ((SmallWidgetMainBinding) mBinding).setViewModel(this);
        // Creates every observable field; the constructor's listener on widgetChecked depends on
        // this having run.
        selectRoomTxt = new ObservableField<>();
        selectScenTxt = new ObservableField<>();
        widgetChecked = new ObservableBoolean();
        isHaveRoom = new ObservableBoolean();
        isHaveScene = new ObservableBoolean();
        isShowSwich = new ObservableBoolean();

        widgetChecked.set(AppState.getModelHolder().getState() == 6 ? true : false);

        // Reads back the scenes and rooms saved by setSnapShortInfos and setRoomInfos. Stored text
        // is parsed as JSON, and a missing entry leaves the list null.
        String scenes = AppState.getKeyValueStore().get(AppConstants.getMacAddress()+"_" + getUser().getUserID() + "_air_control_scene");
        List<V3_0SnapshotInfo> v3_0SnapshotInfos = null;
        if (scenes != null || !TextUtils.isEmpty(scenes)) {
            v3_0SnapshotInfos = JsonUtils.parseArray(scenes, V3_0SnapshotInfo.class);
        }
        String rooms = AppState.getKeyValueStore().get(AppConstants.getMacAddress()+"_" + getUser().getUserID() + "_air_control_room");
        List<V3_0RoomInfo> v3_0RoomInfos = null;
        if (rooms != null || !TextUtils.isEmpty(rooms)) {
            v3_0RoomInfos = JsonUtils.parseArray(rooms, V3_0RoomInfo.class);
        }

        // A null or empty list shows the empty description. Otherwise the text shows the count and
        // 12 minus it, matching setRoomInfos.
        if (v3_0RoomInfos==null||v3_0RoomInfos.size()==0) {
            selectRoomTxt.set(getResorce(R.string.widget_room_empty_discript));
            isHaveRoom.set(false);
        } else {
            selectRoomTxt.set(String.format(getResorce(R.string.widget_room_discript), v3_0RoomInfos.size(), (12 - v3_0RoomInfos.size())));
            isHaveRoom.set(true);
        }
        if (v3_0SnapshotInfos==null||v3_0SnapshotInfos.size()==0) {
            isHaveScene.set(false);
            selectScenTxt.set(getResorce(R.string.widget_mood_empty_discript));
        } else {
            selectScenTxt.set(String.format(getResorce(R.string.widget_mood_discript), v3_0SnapshotInfos.size(), (11 - v3_0SnapshotInfos.size())));
            isHaveScene.set(true);
        }

        // The stored flag written by switchOpenWidget replaces the value set from the model holder
        // above. Anything other than the exact string "true", including a missing value, means
        // off.
        String isOpen = AppState.getKeyValueStore().get(AppConstants.getMacAddress()+"_isOpenWidget");

        Logger.debug("isOpen___" + isOpen, new Object[0]);
        if (isOpen == null||!isOpen.equals("true")) {
            widgetChecked.set(false);

        } else {
            widgetChecked.set(true);
        }

        // On an Integer event, only the value 1 reloads the stored flag. If that changes the
        // switch value, the constructor's listener runs switchOpenWidget with the matching
        // argument.
        AppState.getRequestManager().register(this, Integer.class, new EventCallback<Integer>() {
            @Override
            public void call(Integer integer) {
                if (integer == 1) {
                    String isOpen = AppState.getKeyValueStore().get(AppConstants.getMacAddress()+"_isOpenWidget");
                    Logger.debug("isOpen___" + isOpen, new Object[0]);
                    if (isOpen == null||!isOpen.equals("true")) {
                        widgetChecked.set(false);
                    } else {
                        widgetChecked.set(true);
                    }
                }
            }
        });
        querLebo();
    }

    public void onChangeLeboClick(View v) {
        mBaseActivity.navigate(ActivityBindLebo.class, null, false);
    }

    public void onSelectRoomClick(View v) {
        // Request code 1 for rooms and 2 for scenes tells the two picker results apart in the
        // activity's result handling.
        mBaseActivity.startActivityForResult(new Intent(mBaseActivity, ActivityChooseRoom.class), 1);
    }

    public void onSelectScenClick(View v) {
        mBaseActivity.startActivityForResult(new Intent(mBaseActivity, ActivityChooseScen.class), 2);
    }

    /**
     * Updates only isShowSwich: one device hides the switcher and any other count shows it. A null
     * list or a failed request leaves the current value.
     */
    public void querLebo() {
        DalletraServiceImpl deviceService = new DalletraServiceImpl();
        deviceService.fetchBoundDevices(getUser(), new ResultCallback<List<HttpBindDevice>>() {
            @Override
            public void exception(Throwable throwable) {
                return;
            }

            @Override
            public void receiveDataSuccess(List<HttpBindDevice> o) {
                super.receiveDataSuccess(o);
                if (o != null) {
                    if (o.size() == 1) {
                        isShowSwich.set(false);
                    } else {
                        isShowSwich.set(true);
                    }

                }
            }
        });
    }
}
