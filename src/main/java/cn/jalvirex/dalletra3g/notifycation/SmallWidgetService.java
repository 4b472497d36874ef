/*
 * Runs a foreground service whose ongoing notification holds a custom RemoteViews panel with three
 * pages: a grid of bound devices, up to six rooms with on/off or brightness controls, and a grid
 * of scenes. Taps on the panel become device commands. Every clickable view carries a broadcast
 * PendingIntent whose action string is one that onStartCommand dispatches on. Its handlers change
 * the shared static RemoteViews and post status messages to uiHandler, whose handleMessage posts
 * the notification again. createNotification must run before anything draws or posts, and nothing
 * is built unless the key-value store marks the widget open for the current MAC address. The
 * service also owns an AMap geofence client whose trigger action can send a lamp control request,
 * and an AIDL binder that lets callers refresh or close the panel and add or remove fences.
 */
package cn.jalvirex.dalletra3g.notifycation;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0RoomInfo;
import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.DalletraNotificationInterface;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.device.control.DeviceCommanderImpl;
import cn.jalvirex.dalletra3g.model.HttpBindDevice;
import cn.dalletra.lettinsdk.util2.NetworkUtils;
import cn.jalvirex.dalletra3g.utils.DeviceResources;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as a LocationListener and a GeoFenceListener. The only listener method that does anything
 * is onLocationChanged, which copies the fix into the longitude, latitude and accuracy fields.
 */
public class SmallWidgetService extends Service
implements LocationListener, GeoFenceListener {

    /**
     * Created once by initGeoFence, and only after its checks pass. It is nulled in onDestroy, so
     * every binder fence call and the removal loop check it for null first.
     */
    private GeoFenceClient geoFenceClient = null;

    /**
     * The page being shown: 1 is the device grid, 2 the room grid and 3 the scene grid. switchPage
     * wraps it back into this range after the back and next buttons.
     */
    private int pageIndex = 1;

    /**
     * These equal the first three cases of uiHandler. Case 4, the online-status refresh, is always
     * sent as the literal 4.
     */
    private static final int MSG_SUCCESS = 1;
    private static final int MSG_FAILED = 2;
    private static final int MSG_DOING = 3;

    public static final long LOCATION_INTERVAL_LONG_MS = 10000l;
    public static final long LOCATION_INTERVAL_SHORT_MS = 5000l;

    /**
     * Extra keys read back in onStartCommand and the click handlers. EXTRA_BUTTON_ID is the view
     * id to act on, and EXTRA_BUTTON_TEXT is the title view of a scene cell.
     */
    public static final String EXTRA_BUTTON_ID = "ButtonId";
    public static final String EXTRA_BUTTON_TEXT = "ButtonText";

    public static final String EXTRA_BUTTON_ID_HOME = "ButtonId_Home";
    public static final String EXTRA_BUTTON_ID_OTHER = "ButtonId_Other";
    public static final String EXTRA_BUTTON_ID_NAME = "ButtonId_Name";
    /**
     * Holds 1 on a room's on button and 0 on its off button, as showRoomGrid fills it in.
     */
    public static final String EXTRA_BUTTON_ID_ON_OR_OFF = "ButtonId_OnOrOff";

    /**
     * Key under which a device cell's broadcast carries its HttpBindDevice; LEBO_BUTTON_ID is put
     * beside it as the button id.
     */
    public static final String EXTRA_LEBO = "lebo";
    public static final int LEBO_BUTTON_ID = 7788;

    /**
     * Key for the serialized room in a room button's broadcast.
     */
    public static final String EXTRA_ROOM = "room";
    public static final int ROOM_BUTTON_ID = 7789;

    /**
     * Key for the serialized scene in a scene cell's broadcast.
     */
    public static final String EXTRA_SCENE = "scene";
    public static final int SCENE_BUTTON_ID = 7790;

    /**
     * Cell count of the device and scene grids; longer lists are cut to their first twelve
     * entries.
     */
    private static final int MAX_GRID_ITEMS = 12;
    /**
     * Wait before message 4 puts the online/offline status back after a command's result text.
     */
    private static final int DELAY_MS = 1000;

    /**
     * Parsed from the store key "air_control_device" by refreshWidget, or lazily by the room and
     * scene pages when empty.
     */
    private List<HttpBindDevice> devices;
    private List<V3_0RoomInfo> rooms;
    private List<V3_0SnapshotInfo> scenes;

    /**
     * The scene highlighted by the previous tap; handleSceneClick uses it to draw that scene's
     * icon back in its normal state.
     */
    private V3_0SnapshotInfo lastScene;
    /**
     * View id of the room button last pressed, or -1 before any room tap.
     */
    private int lastRoomViewId = -1;


    /**
     * 1 shows on/off buttons on the rooms page and sends turnOn or turnOff; any other value (2
     * from the adjust button) shows the brightness buttons and sends setBrightnessAndColor.
     */
    private int optionMode = 1;

    /**
     * Fixed id passed to every startForeground call, so each post replaces the one notification
     * instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1001;

    /**
     * Static, so the builder and views outlive a single service instance in the process;
     * createNotification builds them only while remoteViews is null.
     */
    private static NotificationCompat.Builder notificationBuilder;
    private static RemoteViews remoteViews;

    /**
     * View ids of the last tapped scene icon and title, -1 until a scene is tapped.
     */
    private int lastSceneButtonId = -1;
    private int lastSceneTextId = -1;

    /**
     * The device whose MAC every scene and room command targets and whose online state message 4
     * shows. It is matched by MAC against each freshly parsed device list.
     */
    private HttpBindDevice selectedDevice;

    /**
     * Written only by saveLocation from the last fix passed to onLocationChanged.
     */
    double longitude;
    double latitude;
    float accuracy;

    /**
     * Created with no looper, so it binds to the thread that constructs the service, the main
     * thread. The delayed Handlers in the click handlers post to that same thread.
     */
    Handler uiHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Cases 1 to 3 only set the status line. Case 4 replaces it with the selected device's
            // online state, so a success text shows for about DELAY_MS, one second, and then turns
            // back into "online" or "offline".
            switch (msg.what){
                case 1:
                    remoteViews.setTextViewText(R.id.txt_lebo_status , getResources().getString(R.string.move_device_done));
                    break;
                case 2:
                    remoteViews.setTextViewText(R.id.txt_lebo_status , getResources().getString(R.string.text_done_faile));
                    break;
                case 3:
                    remoteViews.setTextViewText(R.id.txt_lebo_status , getResources().getString(R.string.text_doing));
                    break;
                case 4:
                    // An online value of 1 counts as online; any other value shows the offline
                    // text and icon.
                    if(null != selectedDevice){
                        Logger.log("小组件连接状态__"+selectedDevice.getOnline());
                        if(selectedDevice.getOnline() == 1){
                            remoteViews.setTextViewText(R.id.txt_lebo_status , getString(R.string.online));
                            remoteViews.setImageViewResource(R.id.iv_online , R.mipmap.notification_icon_online);
                        }else {
                            remoteViews.setTextViewText(R.id.txt_lebo_status , getString(R.string.offline));
                            remoteViews.setImageViewResource(R.id.iv_online , R.mipmap.notification_icon_offline);
                        }
                    }else{
                        Logger.log("bind空" );
                    }

                    break;
            }
            // Every message ends in refreshNotification, which needs the builder and views that
            // createNotification sets up, and runs only while the widget is open.
            if("true".equals(AppState.getKeyValueStore().get(AppConstants.getMacAddress()+"_isOpenWidget"))){
                refreshNotification();
            }
        };
    };

    /**
     * Handed out by onBind. Most calls redraw through refreshWidget, which does nothing unless the
     * widget is marked open. pauseTracking closes the panel, and the last two calls edit
     * geofences.
     */
    DalletraNotificationInterface.Stub binder = new DalletraNotificationInterface.Stub() {

        @Override
        public void showNotification(String macAddress) throws RemoteException {
            refreshWidget();

        }

        @Override
        public void cancelNotification(String macAddress) throws RemoteException {
            refreshWidget();
        }

        @Override
        public void startTracking() throws RemoteException {

        }




        @Override
        public void stopTracking() throws RemoteException {
            refreshWidget();
        }

        @Override
        public void pauseTracking() throws RemoteException {
            // Marks the widget closed and removes the foreground notification through closeWidget.
            closeWidget();
        }

        @Override
        public void resumeTracking() throws RemoteException {

        }

        @Override
        public void setWidgetSize(int mac, int scale) throws RemoteException {

            // Any listed fence is
            // removed when its center, cut toward zero to whole degrees, equals mac as latitude
            // and scale as longitude, so a center of 31.9, 121.4 matches 31 and 121.
            if(geoFenceClient != null && geoFenceClient.getAllGeoFence() !=null){

                for(GeoFence fence:geoFenceClient.getAllGeoFence()){
                    int fence_latitude = (int) fence.getCenter().getLatitude();
                    int fence_longitude = (int) fence.getCenter().getLongitude();
                    if(fence_latitude == mac && scale == fence_longitude){
                        geoFenceClient.removeGeoFence(fence);
                    }


                }
            }

        }


        // Adds a fence around the given point with the given radius and the decimal text of
        // macHashCode as its custom id. If initGeoFence has not created a client, the call is
        // dropped.
        @Override
        public void updateLocation(double latitude, double longitude, int radius, int macHashCode) throws RemoteException {

            if(geoFenceClient != null){
                DPoint centerPoint = new DPoint(latitude, longitude);
                geoFenceClient.addGeoFence(centerPoint, radius, "" + macHashCode);
            }



        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The same stub object is returned for every bind.
        return binder;
    }

    /**
     * Each start first tries to set up the geofence client. When no panel or device list exists
     * yet it also builds them, though only if the widget is marked open. The intent's action then
     * picks one handler.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        initGeoFence();
        if(remoteViews == null || devices == null){
            refreshWidget();
        }

        if(intent != null){
            String action = intent.getAction();
            if(TextUtils.isEmpty(action)){
                //跟随特殊模式
                if(AppState.isSessionLoaded()){
                    refreshWidget();
                }
            }else{
                // A missing extra reads as 0, which matches no button case, so such a click runs
                // only the steps above.
                int buttonId = intent.getIntExtra(EXTRA_BUTTON_ID , 0);
                switch (action) {
                    // This is the action initGeoFence registers with the geofence client, so fence
                    // triggers arrive here.
                    case "com.geofence.intent.action.create":
                        Logger.log("开启地理围栏定位");
                        handleGeofenceCreate(intent);
                        break;
                    case "com.notifications.intent.action.ButtonClick":
                        switch (buttonId) {
                            case R.id.tv_close:
                                closeWidget();
                                break;
                            // Back and next move pageIndex by one without bounds; switchPage wraps
                            // the value into 1 to 3 before drawing.
                            case R.id.iv_back:
                                pageIndex --;
                                switchPage();
                                break;

                            case R.id.iv_next:
                                pageIndex ++;
                                switchPage();
                                break;

                            // The two mode buttons only change optionMode; switchPage redraws the
                            // current page, so on the rooms page the matching on/off or brightness
                            // buttons appear.
                            case R.id.ll_room_opt_on_or_off:
                                optionMode = 1;
                                switchPage();
                                break;
                            case R.id.ll_room_opt_adjust_bright:
                                optionMode = 2;
                                switchPage();
                                break;

                        }
                        break;
                    // Scene, room and device taps carry their item as a serialized extra, which
                    // the handler casts back.
                    case "com.notifications.intent.action.SceneClick":
                        handleSceneClick(intent);
                        break;
                    case "com.notifications.intent.action.RoomClick":
                        handleRoomClick(intent);
                        break;
                    case "com.notifications.intent.action.LeboClick":
                        handleLeboClick(intent);
                        break;




                }
            }

        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Handles a geofence trigger. It needs the map control model for the current MAC and a
     * logged-in user, and does nothing otherwise.
     */
    public void handleGeofenceCreate(Intent intent){

        if(AppState.getMapControlModel(AppConstants.getMacAddress()) == null || AppState.getLoginUser() == null){
            return;
        }
        if(intent == null){
            return;
        }
        // Flag 1 does nothing. Otherwise, with the map control switch on, flag 3 passes 0 to
        // geofenceControlLamp and any other flag passes 1.
        int flag = intent.getExtras().getInt("flag");
        if(flag != 1 && AppState.getMapControlModel(AppConstants.getMacAddress()).isOpenBySwitch()){
            // The request's result code only goes to ResultCallback's base receiveDataSuccess, and
            // errors are ignored, so the panel shows nothing for this request.
            new DalletraServiceImpl().geofenceControlLamp(AppState.getLoginUser() , AppState.getMapControlModel(AppConstants.getMacAddress()).getAreaId() ,  flag == 3 ? 0:1, new ResultCallback() {

                @Override
                public void receiveDataSuccess(Object restultObj) {
                    onResult((Integer)restultObj);
                }

                @Override
                public void exception(Throwable error) {

                }

                public void onResult(Integer codeReceived) {
                    super.receiveDataSuccess(codeReceived);

                }

            });
        }
    }


    /**
     * A tap on a scene shows "doing", briefly highlights the tapped icon and title, and after 100
     * ms sends ledValue with the scene id to the selected device. The result then sets the status
     * text, and the online status follows DELAY_MS later.
     */
    private void handleSceneClick(Intent intent){
        final V3_0SnapshotInfo scene = (V3_0SnapshotInfo) intent.getSerializableExtra(EXTRA_SCENE);
        if(null == scene){
            uiHandler.sendEmptyMessage(MSG_FAILED);
        }else{
            // The DOING message runs after this method returns, on the same main thread. So its
            // refreshNotification already shows the highlight set below.
            uiHandler.sendEmptyMessage(MSG_DOING);
            final int buttonId = intent.getIntExtra(SmallWidgetService.EXTRA_BUTTON_ID, 0);
            final int textId = intent.getIntExtra(SmallWidgetService.EXTRA_BUTTON_TEXT, 0);
            if(null != remoteViews ){

                // Puts the previously tapped scene back to its plain colour and icon. All three
                // remembered values must be set, which only happens after a first tap with views
                // present.
                if(lastSceneButtonId != -1 && lastScene !=null && lastSceneTextId !=-1 ){
                    remoteViews.setTextColor(lastSceneTextId , getResources().getColor(R.color.color_page_bg_main));
                    // The scene id is converted to int through its decimal text to pick the icon.
                    remoteViews.setImageViewResource(lastSceneButtonId , DeviceResources.getSceneIconForType(lastScene.getType(), Integer.parseInt(""+lastScene.getSnapShortID()), false));
                }
                remoteViews.setTextColor(textId, getResources().getColor(R.color.color_theme_highlight));
                remoteViews.setImageViewResource(buttonId , DeviceResources.getSceneIconForType(scene.getType(), Integer.parseInt("" + scene.getSnapShortID()), true));
                lastScene = scene;
                // Clears the highlight 100 ms later. RemoteViews changes show only when the
                // notification is posted again, so the plain state appears with the next
                // refreshNotification, for example the one that follows the command result.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        remoteViews.setTextColor(textId , getResources().getColor(R.color.color_page_bg_main));
                        remoteViews.setImageViewResource(buttonId , DeviceResources.getSceneIconForType(scene.getType(), Integer.parseInt(""+scene.getSnapShortID()), false));

                    }
                } , 100);

                Logger.log("lastId__"+lastSceneTextId+"__"+textId);
                // Remembered so the next scene tap can reset these views.
                lastSceneButtonId = buttonId;
                lastSceneTextId = textId;
            }



            // Sends the command after the same 100 ms delay. The command reads selectedDevice's
            // MAC only when it runs, not at tap time.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    new DeviceCommanderImpl().ledValue(false, selectedDevice.getMac(), scene.getSnapShortID(), null, new ResultCallback() {
                        @Override
                        public void receiveDataSuccess(Object receiveData){onResult((Integer) receiveData);}

                        @Override
                        public void exception(Throwable error) {
                            uiHandler.sendEmptyMessage(MSG_FAILED);
                            uiHandler.sendEmptyMessageDelayed(4, DELAY_MS);
                        }

                        public void onResult(Integer codeReceived) {
                            super.receiveDataSuccess(codeReceived);

                            // A result code of 1 counts as success; every other code, like an
                            // exception, shows the failed text. Either way message 4 follows
                            // DELAY_MS later.
                            if (codeReceived == 1) {

                                uiHandler.sendEmptyMessage(MSG_SUCCESS);
                                uiHandler.sendEmptyMessageDelayed(4, DELAY_MS);
                            } else {
                                uiHandler.sendEmptyMessage(MSG_FAILED);
                                uiHandler.sendEmptyMessageDelayed(4, DELAY_MS);
                            }
                        }

                    });

                }
            }, 100);

        }

    }

    /**
     * A tap on a room's on or off button marks the pressed button, then after 100 ms picks one of
     * four commands from onOrOff and optionMode. Results go to uiHandler as in handleSceneClick.
     */
    public void handleRoomClick(Intent intent){
        final V3_0RoomInfo room = (V3_0RoomInfo) intent.getSerializableExtra(SmallWidgetService.EXTRA_ROOM);
        if(null == room){
            uiHandler.sendEmptyMessage(MSG_FAILED);
        }else{
            uiHandler.sendEmptyMessage(MSG_DOING);
            final int buttonId = intent.getIntExtra(SmallWidgetService.EXTRA_BUTTON_ID, 0);
            final int onOrOff = intent.getIntExtra(SmallWidgetService.EXTRA_BUTTON_ID_ON_OR_OFF, 0);

            // Clears the background of the room button pressed before, if there was one.
            if(lastRoomViewId != -1){
                remoteViews.setInt(lastRoomViewId, "setBackgroundResource", android.R.color.transparent);
            }

            // Marks the pressed button with the highlight drawable until the delayed runnable
            // below clears it.
            remoteViews.setInt(buttonId, "setBackgroundResource", R.drawable.bottom_left_radiu_notifycation);


            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    remoteViews.setInt(buttonId, "setBackgroundResource", android.R.color.transparent);
                    // Recorded only after the delay, so a second tap within 100 ms still sees the
                    // earlier button id.
                    lastRoomViewId = buttonId;
                    // onOrOff is 1 from a room's "on" button and 0 from its "off" button, as
                    // showRoomGrid sets them. optionMode 1 sends a plain on or off command; any
                    // other mode sends setBrightnessAndColor with the same 0 or 1 as its last
                    // argument.
                    switch (onOrOff) {
                        case 0:
                            if(optionMode == 1){
                                new DeviceCommanderImpl().turnOff(false, new int[]{room.getRoomID()}, null, selectedDevice.getMac(), new ResultCallback() {
                                    @Override
                                    public void receiveDataSuccess(Object receiveData){onResult((Integer) receiveData);}

                                    @Override
                                    public void exception(Throwable error) {
                                        uiHandler.sendEmptyMessage(MSG_FAILED);
                                        uiHandler.sendEmptyMessageDelayed(4, DELAY_MS);
                                    }

                                    public void onResult(Integer codeReceived) {
                                        super.receiveDataSuccess(codeReceived);

                                        if (codeReceived == 1) {

                                            uiHandler.sendEmptyMessage(MSG_SUCCESS);
                                            uiHandler.sendEmptyMessageDelayed(4, DELAY_MS);
                                        } else {
                                            uiHandler.sendEmptyMessage(MSG_FAILED);
                                            uiHandler.sendEmptyMessageDelayed(4, DELAY_MS);
                                        }
                                    }

                                });

                            }else{
                                new DeviceCommanderImpl().setBrightnessAndColor(false, selectedDevice.getMac(), new int[]{room.getRoomID()}, null, 100, -1, 0, new ResultCallback() {
                                    @Override
                                    public void receiveDataSuccess(Object receiveData){onResult((Integer) receiveData);}

                                    @Override
                                    public void exception(Throwable error) {
                                        uiHandler.sendEmptyMessage(MSG_FAILED);
                                        uiHandler.sendEmptyMessageDelayed(4, DELAY_MS);
                                    }

                                    public void onResult(Integer codeReceived) {
                                        super.receiveDataSuccess(codeReceived);

                                        if (codeReceived == 1) {

                                            uiHandler.sendEmptyMessage(MSG_SUCCESS);
                                            uiHandler.sendEmptyMessageDelayed(4, DELAY_MS);
                                        } else {
                                            uiHandler.sendEmptyMessage(MSG_FAILED);
                                            uiHandler.sendEmptyMessageDelayed(4, DELAY_MS);
                                        }
                                    }

                                });
                            }
                            break;
                        case 1:
                            if(optionMode == 1){
                                new DeviceCommanderImpl().turnOn(false, new int[]{room.getRoomID()}, null, selectedDevice.getMac(), new ResultCallback() {
                                    @Override
                                    public void receiveDataSuccess(Object receiveData){onResult((Integer) receiveData);}

                                    @Override
                                    public void exception(Throwable error) {
                                        uiHandler.sendEmptyMessage(MSG_FAILED);
                                        uiHandler.sendEmptyMessageDelayed(4, DELAY_MS);
                                    }

                                    public void onResult(Integer codeReceived) {
                                        super.receiveDataSuccess(codeReceived);

                                        if (codeReceived == 1) {

                                            uiHandler.sendEmptyMessage(MSG_SUCCESS);
                                            uiHandler.sendEmptyMessageDelayed(4, DELAY_MS);
                                        } else {
                                            uiHandler.sendEmptyMessage(MSG_FAILED);
                                            uiHandler.sendEmptyMessageDelayed(4, DELAY_MS);
                                        }
                                    }

                                });
                            }else{
                                new DeviceCommanderImpl().setBrightnessAndColor(false, selectedDevice.getMac(), new int[]{room.getRoomID()}, null, 100, -1, 1, new ResultCallback() {
                                    @Override
                                    public void receiveDataSuccess(Object receiveData){onResult((Integer) receiveData);}

                                    @Override
                                    public void exception(Throwable error) {
                                        uiHandler.sendEmptyMessage(MSG_FAILED);
                                        uiHandler.sendEmptyMessageDelayed(4, DELAY_MS);
                                    }

                                    public void onResult(Integer codeReceived) {
                                        super.receiveDataSuccess(codeReceived);

                                        if (codeReceived == 1) {

                                            uiHandler.sendEmptyMessage(MSG_SUCCESS);
                                            uiHandler.sendEmptyMessageDelayed(4, DELAY_MS);
                                        } else {
                                            uiHandler.sendEmptyMessage(MSG_FAILED);
                                            uiHandler.sendEmptyMessageDelayed(4, DELAY_MS);
                                        }
                                    }

                                });
                            }
                            break;

                    }
                }
            }, 100);



        }

    }


    /**
     * A tap on a device cell makes that device the selected one, redraws the whole panel for it,
     * and shows its online state after DELAY_MS.
     */
    private void handleLeboClick(Intent intent){
        final HttpBindDevice bindDevice = (HttpBindDevice) intent.getSerializableExtra(EXTRA_LEBO);
        if (null != bindDevice) {
            selectedDevice = bindDevice;
            // refreshWidget swaps the tapped copy for the entry with the same MAC in the freshly
            // parsed list, so the stored online state is used.
            refreshWidget();
            uiHandler.sendEmptyMessageDelayed(4,DELAY_MS);
        }
    }


    /**
     * Rebuilds the panel from stored data, but only while the store holds "true" for the current
     * MAC's _isOpenWidget key. A null or any other value leaves the panel untouched.
     */
    public void refreshWidget(){

        String isOpen = AppState.getKeyValueStore().get(AppConstants.getMacAddress()+"_isOpenWidget");
        Logger.log("isOpen___"+isOpen);

        if(isOpen != null && isOpen.equals("true")){

            // The device list is parsed again on every call, so changes in the stored JSON show up
            // on the next refresh.
            devices = JsonUtils.parseList(AppState.getKeyValueStore().get("air_control_device"), HttpBindDevice.class);
            // With no devices, the method returns before createNotification, so no notification is
            // built or posted.
            if(devices == null || devices.size() == 0){
                return;
            }
            // Follows the selected device into the new list by MAC. With duplicate MACs the last
            // match wins; if the MAC is gone, the old object is kept.
            if(selectedDevice != null){
                for (HttpBindDevice device : devices){
                    if(device.getMac().equals(selectedDevice.getMac())){
                        selectedDevice = device;
                    }
                }
            }
            // With nothing selected, falls back to the device whose MAC equals the app's current
            // MAC address. If none matches, it stays null and the scene and room commands have no
            // target.
            if(selectedDevice == null){
                for (HttpBindDevice device : devices){
                    if(device.getMac().equals(AppConstants.getMacAddress())){
                        selectedDevice = device;
                    }
                }
            }
            createNotification();
        }else{
            return;
        }

    }

    /**
     * Wraps pageIndex so back and next cycle through the three pages. From page 1, back gives 0,
     * which becomes 3; from page 3, next gives 4, which becomes 1.
     */
    public void switchPage(){
        if(pageIndex <= 0){
            pageIndex = 3;
        }else if(pageIndex > 3){
            pageIndex = 1;
        }
        showPage(pageIndex);
        refreshNotification( );
    }
    /**
     * Builds the static builder and root RemoteViews once, then rebinds all click intents, draws
     * the current page, attaches the views, posts the notification, and schedules the
     * online-status message.
     */
    private void createNotification(){

        // The builder and views are created together, so a non-null remoteViews means
        // notificationBuilder is set too. Later calls reuse both and only redraw.
        if(null == remoteViews){
            notificationBuilder = new NotificationCompat.Builder(getApplicationContext());
            notificationBuilder.setOngoing(true);
            notificationBuilder.setAutoCancel(false);
            notificationBuilder.setContentTitle("DALLETRA");
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            remoteViews = new RemoteViews(getPackageName(), R.layout.notification_root);
        }
        if(selectedDevice != null){
            // The header shows the selected device's host name; with no selection the header keeps
            // its earlier text.
            remoteViews.setTextViewText(R.id.txt_leboname, selectedDevice.getHostName());
        }

        bindButtonClicks();
        showPage(pageIndex);
        // The views must be attached before refreshNotification builds and posts the notification.
        notificationBuilder.setContent(remoteViews);
        refreshNotification();
        uiHandler.sendEmptyMessageDelayed(4 , 1000);
    }

    /**
     * Called from onLocationChanged; it overwrites the previous fix with no filtering by accuracy.
     */
    public void saveLocation(Location location) {
        longitude = location.getLongitude();
        latitude = location.getLatitude();
        accuracy = location.getAccuracy();
    }


    public void releaseLocation() {
    }

    /**
     * Resets the chosen page through setPageVisibility, then fills it. Page 1 is drawn here and
     * pages 2 and 3 by their own methods. An index outside 1 to 3 is only stored.
     */
    private void showPage(int index){
        pageIndex = index;

        setPageVisibility(index);


        switch (index) {
            case 1:
                // With no devices, the page keeps the state setPageVisibility left, with every
                // device cell gone.
                if (devices == null || devices.size() == 0) {
                    break;
                }
                remoteViews.setViewVisibility(R.id.notifycation_tips , View.GONE);
                // The i-th cell is addressed as a base id plus i * 4, so each cell's generated ids
                // must be spaced four apart in this order. For i = 2, the container is
                // R.id.lebo_item_container + 8.
                int realSize = Math.min(MAX_GRID_ITEMS, devices.size());
                for (int i = 0; i < realSize; i++) {

                    HttpBindDevice bindDevice = devices.get(i);
                    remoteViews.setViewVisibility(R.id.lebo_item_container + i * 4, View.VISIBLE);
                    remoteViews.setTextViewText(R.id.lebo_item_title + i * 4, bindDevice.getHostName());

                    remoteViews.setViewVisibility(R.id.tag_online + i * 4, View.INVISIBLE);
                    // Online devices get the online icon and the rest get the offline icon. Only
                    // the selected device also shows the status tag over its cell.
                    if (bindDevice.getOnline() == 1) {
                        remoteViews.setImageViewResource(R.id.lebo_item_img + i * 4, DeviceResources.getNotificationIcon(devices.get(i).getMac(), 1001));
                    } else {
                        remoteViews.setImageViewResource(R.id.lebo_item_img + i * 4, DeviceResources.getOfflineNotificationIcon(devices.get(i).getMac()));
                    }
                    if(selectedDevice != null && selectedDevice.getMac().equals(bindDevice.getMac())){
                        remoteViews.setViewVisibility(R.id.tag_online + i * 4, View.VISIBLE);
                        if(selectedDevice.getOnline() == 1){
                            remoteViews.setImageViewResource(R.id.tag_online + i * 4 , R.mipmap.notification_icon_online);
                        }else{
                            remoteViews.setImageViewResource(R.id.tag_online + i * 4 , R.mipmap.notification_icon_offline);
                        }
                    }


                    // Each cell's broadcast carries the device itself, which handleLeboClick reads
                    // back.
                    Intent intent = new Intent("com.notifications.intent.action.LeboClick");
                    intent.putExtra(EXTRA_BUTTON_ID, LEBO_BUTTON_ID);
                    intent.putExtra(EXTRA_LEBO, bindDevice);
                    intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    // The cell's view id serves as the request code. Intents that differ only in
                    // extras count as equal, so a shared code would let FLAG_UPDATE_CURRENT write
                    // the last device into every cell's PendingIntent.
                    PendingIntent pi = PendingIntent.getBroadcast(this, R.id.lebo_item_container + i * 4, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    remoteViews.setOnClickPendingIntent(R.id.lebo_item_container + i * 4, pi);

                }

                // Unused cells up to the end of the current row of four become INVISIBLE, keeping
                // the row's spacing, while later rows stay GONE from setPageVisibility. With 5
                // devices, cells 5 to 7 are invisible and cells 8 to 11 gone.
                if (realSize <= 4) {
                    if (realSize != 4) {
                        for (int i = realSize; i < 4; i++) {
                            remoteViews.setViewVisibility(R.id.lebo_item_container + i * 4, View.INVISIBLE);
                        }
                    }
                } else if (realSize <= 8) {
                    if (realSize != 8) {
                        for (int i = realSize; i < 8; i++) {
                            remoteViews.setViewVisibility(R.id.lebo_item_container + i * 4, View.INVISIBLE);
                        }
                    }

                } else {
                    if (realSize != 12) {
                        for (int i = realSize; i < 12; i++) {
                            remoteViews.setViewVisibility(R.id.lebo_item_container + i * 4, View.INVISIBLE);
                        }
                    }
                }
                break;
            case 2:
                showRoomGrid();
                break;
            case 3:
                showSceneGrid();
                break;


        }

    }

    /**
     * Wires the five fixed buttons (close, back, next and the two room-mode choices) to
     * ButtonClick broadcasts. Each uses its own view id as both EXTRA_BUTTON_ID and request code,
     * so the five PendingIntents stay distinct.
     */
    public void bindButtonClicks() {

        Intent closeIntent = new Intent("com.notifications.intent.action.ButtonClick");
        closeIntent.putExtra(EXTRA_BUTTON_ID, R.id.tv_close);
        closeIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        PendingIntent piClose = PendingIntent.getBroadcast(this, R.id.tv_close, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        remoteViews.setOnClickPendingIntent(R.id.tv_close, piClose);


        Intent backIntent = new Intent("com.notifications.intent.action.ButtonClick");
        backIntent.putExtra(EXTRA_BUTTON_ID, R.id.iv_back);
        backIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        PendingIntent piBack = PendingIntent.getBroadcast(this, R.id.iv_back, backIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        remoteViews.setOnClickPendingIntent(R.id.iv_back, piBack);

        Intent nextIntent = new Intent("com.notifications.intent.action.ButtonClick");
        nextIntent.putExtra(EXTRA_BUTTON_ID, R.id.iv_next);
        nextIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        PendingIntent piNext = PendingIntent.getBroadcast(this, R.id.iv_next, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        remoteViews.setOnClickPendingIntent(R.id.iv_next, piNext);

        Intent onOrOffIntent = new Intent("com.notifications.intent.action.ButtonClick");
        onOrOffIntent.putExtra(EXTRA_BUTTON_ID , R.id.ll_room_opt_on_or_off);
        onOrOffIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        PendingIntent ioOnOrOff = PendingIntent.getBroadcast(this , R.id.ll_room_opt_on_or_off , onOrOffIntent , PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.ll_room_opt_on_or_off , ioOnOrOff);

        Intent adjustIntent = new Intent("com.notifications.intent.action.ButtonClick");
        adjustIntent.putExtra(EXTRA_BUTTON_ID , R.id.ll_room_opt_adjust_bright);
        adjustIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        PendingIntent ioAdjust = PendingIntent.getBroadcast(this , R.id.ll_room_opt_adjust_bright , adjustIntent , PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.ll_room_opt_adjust_bright , ioAdjust);


    }
    /**
     * Starts the model holder and then posts the current builder state with startForeground. It
     * needs createNotification to have set up notificationBuilder, and both SDK branches make the
     * same call.
     */
    private void refreshNotification( ) {
        AppState.getModelHolder().start();
        if (Build.VERSION.SDK_INT < 23) {
            startForeground(NOTIFICATION_ID, notificationBuilder.build());
        } else {
            startForeground(NOTIFICATION_ID, notificationBuilder.build());
        }
    }



    /**
     * Removes every fence and drops the client, so a later initGeoFence builds a new one.
     */
    @Override
    public void onDestroy() {
        if(geoFenceClient != null){
            // The overload with no arguments removes all fences the client holds.
            geoFenceClient.removeGeoFence();
            geoFenceClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Logs the update and keeps the new coordinates and accuracy through saveLocation.
        Logger.log("fromListner");
        saveLocation(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> list, int i, String s) {

    }

    /**
     * Creates the geofence client only when map control exists for the current MAC, a user is
     * logged in, the network is up and map control's switch is on. Each failed check silently ends
     * the call.
     */
    public void initGeoFence(){
        if(AppState.getMapControlModel(AppConstants.getMacAddress()) == null || AppState.getLoginUser() == null){
            return;
        }
        if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
            return;
        }
        if(!AppState.getMapControlModel(AppConstants.getMacAddress()).isOpenBySwitch()){
            return;
        }
        // Built once; later calls keep the existing client and its fences.
        if(geoFenceClient == null ){
            Logger.log("初始化地理围栏");
            geoFenceClient = new GeoFenceClient(getApplicationContext());
            // Fence triggers are delivered as this action, which onStartCommand sends to
            // handleGeofenceCreate.
            geoFenceClient.createPendingIntent("com.geofence.intent.action.create");
            geoFenceClient.setGeoFenceListener(this);
            //地理围栏的触发行为：进、出、停留在地理围栏内
            geoFenceClient.setActivateAction(7);

        }




    }

    /**
     * Hides everything of the other pages and resets the chosen page's cells to empty. The fill
     * step then shows only what it has data for, so stale cells from a longer earlier list cannot
     * remain.
     */
    private void setPageVisibility(int index){

        // Guards direct calls when the views do not exist yet. createNotification creates
        // remoteViews before calling showPage, so this cannot loop.
        if(remoteViews == null){
            createNotification();
        }
        // For rooms and scenes the tip line shows its "no room" or "no mood" text by default; the
        // grid methods hide it as soon as they draw one item.
        switch (index) {
            case 1:
                remoteViews.setViewVisibility(R.id.lebo_gridlayout, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.scene_gridlayout, View.GONE);
                remoteViews.setViewVisibility(R.id.room_gridlayout, View.GONE);
                remoteViews.setViewVisibility(R.id.ll_room_switch_opt, View.GONE);
                for (int i = 0; i < 12; i++) {
                    remoteViews.setViewVisibility(R.id.lebo_item_container + 4 * i, View.GONE);
                    remoteViews.setViewVisibility(R.id.tag_online + 4 * i, View.INVISIBLE);

                }

                break;
            case 2:
                remoteViews.setViewVisibility(R.id.lebo_gridlayout, View.GONE);
                remoteViews.setViewVisibility(R.id.scene_gridlayout, View.GONE);
                remoteViews.setViewVisibility(R.id.room_gridlayout, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.ll_room_switch_opt, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.ll_notifycation_room01, View.INVISIBLE);
                remoteViews.setViewVisibility(R.id.ll_notifycation_room02, View.INVISIBLE);
                remoteViews.setViewVisibility(R.id.ll_notifycation_room03, View.INVISIBLE);
                remoteViews.setViewVisibility(R.id.ll_notifycation_room04, View.INVISIBLE);
                remoteViews.setViewVisibility(R.id.ll_notifycation_room05, View.INVISIBLE);
                remoteViews.setViewVisibility(R.id.ll_notifycation_room06, View.INVISIBLE);
                for (int i = 0; i < 6; i++) {
                    remoteViews.setViewVisibility(R.id.img_notifycation_room1 + i, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.ll_notifycation_room_main01, View.GONE);
                    remoteViews.setViewVisibility(R.id.ll_notifycation_room_main02, View.GONE);

                }
                remoteViews.setViewVisibility(R.id.notifycation_tips , View.VISIBLE);
                remoteViews.setTextViewText(R.id.notifycation_tips, getResources().getString(R.string.widget_no_room));
                break;
            case 3:
                remoteViews.setViewVisibility(R.id.lebo_gridlayout, View.GONE);
                remoteViews.setViewVisibility(R.id.scene_gridlayout, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.room_gridlayout, View.GONE);
                remoteViews.setViewVisibility(R.id.ll_room_switch_opt, View.GONE);
                for (int i = 0; i < 12; i++) {
                    remoteViews.setViewVisibility(R.id.scene_container + 3 * i, View.GONE);
                }
                remoteViews.setViewVisibility(R.id.notifycation_tips , View.VISIBLE);
                remoteViews.setTextViewText(R.id.notifycation_tips, getResources().getString(R.string.widget_no_mood));
                break;
        }
        // The tip line sends a ButtonClick with its own id, but onStartCommand's button switch has
        // no case for it, so a tap runs only the steps before that switch.
        Intent closeIntent = new Intent("com.notifications.intent.action.ButtonClick");
        closeIntent.putExtra(EXTRA_BUTTON_ID, R.id.notifycation_tips);
        closeIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        PendingIntent piClose = PendingIntent.getBroadcast(this, R.id.notifycation_tips, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        remoteViews.setOnClickPendingIntent(R.id.notifycation_tips, piClose);
    }

    /**
     * Loads scenes for the selected device and the logged-in user from the store, adds the cached
     * scene with id 0 when missing, sorts by id, and fills up to twelve cells.
     */
    private void showSceneGrid(){
        // Reloads the device list only when it is empty, unlike refreshWidget, which parses it on
        // every call.
        if (devices == null || devices.size() == 0) {
            devices = JsonUtils.parseList(AppState.getKeyValueStore().get("air_control_device"), HttpBindDevice.class);
        }
        if(selectedDevice == null){
            if(devices != null){
                for (HttpBindDevice device : devices){
                    if(device.getMac().equals(AppConstants.getMacAddress())){
                        selectedDevice = device;
                    }
                }
            }

        }
        if(selectedDevice != null){
            Logger.log("showScene__"+selectedDevice.getMac() );

            // Scenes are stored per device MAC and user id, so switching the selected device shows
            // that device's own scenes.
            String sceneStr = AppState.getKeyValueStore().get(selectedDevice.getMac() + "_" + AppState.getLoginUser().getUserID() + "_air_control_scene");
            if (sceneStr != null && !TextUtils.isEmpty(sceneStr)) {

                scenes = JsonUtils.parseList(sceneStr, V3_0SnapshotInfo.class);
            } else {
                // An empty or missing entry clears the earlier list so another device's scenes do
                // not stay on screen.
                if (scenes != null) {
                    scenes.clear();
                }
            }
            if (null == scenes) {
                scenes = new ArrayList<>();
            }

            boolean existDefaultScene =false;
            boolean existCloseScene = false;
            for(V3_0SnapshotInfo scene :scenes){
                //默认模式id我们用0来代替
                if(scene.getSnapShortID() == 0){
                    existDefaultScene = true;
                }
                if(scene.getSnapShortID() == 1){
                    existCloseScene = true;
                }
            }
            // The id 0 scene from WGCacheManager is added only when at least one stored scene
            // exists and none has id 0, so an empty list stays empty and shows the tip.
            if(existDefaultScene == false && scenes.size()>=1 && WGCacheManager.getInstance().getSnapshortInfoById(0) !=null){
                scenes.add(WGCacheManager.getInstance().getSnapshortInfoById(0));
            }

            // Sorts ascending by scene id, so ids 3, 0, 2 come out as 0, 2, 3 and the id 0 scene
            // takes the first cell.
            Collections.sort(scenes, new Comparator<Object>() {
                public int compare(Object apFirst, Object apSecond) {
                    return compareSnapshots((V3_0SnapshotInfo) apFirst, (V3_0SnapshotInfo) apSecond);
                }

                public int compareSnapshots(V3_0SnapshotInfo a, V3_0SnapshotInfo b) {
                    long snapid1 = a.getSnapShortID();
                    long snapid2 = b.getSnapShortID();

                    return Integer.parseInt("" + (snapid1 - snapid2));
                }
            });

            // The scene cells use a stride of 3 between ids, unlike the stride of 4 on the device
            // page.
            int realSize = Math.min(MAX_GRID_ITEMS, scenes.size());
            for(int i=0; i<realSize; i++){
                remoteViews.setViewVisibility(R.id.notifycation_tips, View.GONE);
                V3_0SnapshotInfo scene = scenes.get(i);

                remoteViews.setViewVisibility(R.id.scene_container + 3 * i, View.VISIBLE);
                remoteViews.setTextViewText(R.id.scene_item_title + i * 3, scene.getName());
                remoteViews.setImageViewResource(R.id.scene_item_img + 3 * i, DeviceResources.getSceneIconForType( scene.getType(),Integer.parseInt("" + scene.getSnapShortID()) ,false));
                Intent intent = new Intent("com.notifications.intent.action.SceneClick");
                // The icon and title ids go with the tap, so handleSceneClick can highlight
                // exactly this cell.
                intent.putExtra(EXTRA_BUTTON_ID, R.id.scene_item_img + 3 * i);
                intent.putExtra(EXTRA_BUTTON_TEXT, R.id.scene_item_title + 3 * i);
                intent.putExtra(EXTRA_SCENE, scene);
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                // The cell container id serves as the request code, so each cell keeps its own
                // scene extra, as on the device page.
                PendingIntent pi = PendingIntent.getBroadcast(this, R.id.scene_container + 3 * i, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                remoteViews.setOnClickPendingIntent(R.id.scene_container + 3 * i, pi);
            }

            // Fills unused cells to the end of the row of four as INVISIBLE, the same way as the
            // device page. With no scenes, cells 0 to 3 become invisible and the tip stays
            // visible.
            if (realSize <= 4) {
                if (realSize != 4) {
                    for (int i = realSize; i < 4; i++) {
                        remoteViews.setViewVisibility(R.id.scene_container + 3 * i, View.INVISIBLE);
                    }
                }
            } else if (realSize <= 8) {
                if (realSize != 8) {
                    for (int i = realSize; i < 8; i++) {
                        remoteViews.setViewVisibility(R.id.scene_container + 3 * i, View.INVISIBLE);
                    }
                }
            } else {
                if (realSize != 12) {
                    for (int i = realSize; i < 12; i++) {
                        remoteViews.setViewVisibility(R.id.scene_container + 3 * i, View.INVISIBLE);
                    }
                }
            }

        }

    }

    /**
     * Draws up to six rooms of the selected device for the logged-in user. Each room gets its
     * name, icon, on and off buttons and the mode-dependent brightness buttons, and the first and
     * second rows are shown as rooms fill them.
     */
    private void showRoomGrid(){
        if (devices == null || devices.size() == 0) {
            devices = JsonUtils.parseList(AppState.getKeyValueStore().get("air_control_device"), HttpBindDevice.class);
        }
        if(selectedDevice == null){
            if(devices != null){
                for (HttpBindDevice device : devices){
                    if(device.getMac().equals(AppConstants.getMacAddress())){
                        selectedDevice = device;
                    }
                }
            }

        }
        if(selectedDevice != null){
            // Rooms are stored per device MAC and user id. An empty or missing entry leaves the
            // "no room" tip from setPageVisibility in place.
            String roomStr = AppState.getKeyValueStore().get(selectedDevice.getMac() + "_" + AppState.getLoginUser().getUserID() + "_air_control_room");
            if(roomStr != null && !TextUtils.isEmpty(roomStr)){
                rooms = JsonUtils.parseList(roomStr , V3_0RoomInfo.class);

                // The layout has six room slots, so rooms after the sixth are not shown.
                int realSize = Math.min(6, rooms.size());
                for(int i=0 ;i<realSize;i++){
                    remoteViews.setViewVisibility(R.id.notifycation_tips , View.GONE);
                    V3_0RoomInfo room = rooms.get(i);
                    int imgId = -1;
                    int offId =-1;
                    int onId =-1;
                    int brightOnId = -1;
                    int brightOffId = -1;
                    int brightAddId= -1;
                    int brightMinusId = -1;
                    int txtId = -1;
                    // Each slot has its own fixed view ids, chosen by index rather than by stride.
                    switch (i){
                        case 0:
                            remoteViews.setViewVisibility(R.id.ll_notifycation_room01, View.VISIBLE);
                            txtId =  R.id.txt_notifycation_room1;
                            imgId = R.id.img_notifycation_room1;
                            offId = R.id.ll_notifycation_room_off1;
                            onId = R.id.ll_notifycation_room_on1;
                            brightOnId = R.id.ll_bright_on1;
                            brightOffId = R.id.ll_bright_off1;
                            brightAddId = R.id.ll_bright_add1;
                            brightMinusId = R.id.ll_bright_minus1;
                            break;
                        case 1:
                            remoteViews.setViewVisibility(R.id.ll_notifycation_room02, View.VISIBLE);
                            txtId =  R.id.txt_notifycation_room2;
                            imgId = R.id.img_notifycation_room2;
                            offId = R.id.ll_notifycation_room_off2;
                            onId = R.id.ll_notifycation_room_on2;
                            brightOnId = R.id.ll_bright_on2;
                            brightOffId = R.id.ll_bright_off2;
                            brightAddId = R.id.ll_bright_add2;
                            brightMinusId = R.id.ll_bright_minus2;
                            break;
                        case 2:
                            remoteViews.setViewVisibility(R.id.ll_notifycation_room03, View.VISIBLE);
                            txtId =  R.id.txt_notifycation_room3;
                            imgId = R.id.img_notifycation_room3;
                            offId = R.id.ll_notifycation_room_off3;
                            onId = R.id.ll_notifycation_room_on3;
                            brightOnId = R.id.ll_bright_on3;
                            brightOffId = R.id.ll_bright_off3;
                            brightAddId = R.id.ll_bright_add3;
                            brightMinusId = R.id.ll_bright_minus3;
                            break;
                        case 3:
                            remoteViews.setViewVisibility(R.id.ll_notifycation_room04, View.VISIBLE);
                            txtId =  R.id.txt_notifycation_roomname04;
                            imgId = R.id.img_notifycation_room4;
                            offId = R.id.ll_notifycation_room_off4;
                            onId = R.id.ll_notifycation_room_on4;
                            brightOnId = R.id.ll_bright_on4;
                            brightOffId = R.id.ll_bright_off4;
                            brightAddId = R.id.ll_bright_add4;
                            brightMinusId = R.id.ll_bright_minus4;
                            break;
                        case 4:
                            remoteViews.setViewVisibility(R.id.ll_notifycation_room05, View.VISIBLE);
                            txtId =  R.id.txt_notifycation_roomname05;
                            imgId = R.id.img_notifycation_room5;
                            offId = R.id.ll_notifycation_room_off5;
                            onId = R.id.ll_notifycation_room_on5;
                            brightOnId = R.id.ll_bright_on5;
                            brightOffId = R.id.ll_bright_off5;
                            brightAddId = R.id.ll_bright_add5;
                            brightMinusId = R.id.ll_bright_minus5;
                            break;
                        case 5:
                            remoteViews.setViewVisibility(R.id.ll_notifycation_room06, View.VISIBLE);
                            txtId =  R.id.txt_notifycation_roomname06;
                            imgId = R.id.img_notifycation_room6;
                            offId = R.id.ll_notifycation_room_off6;
                            onId = R.id.ll_notifycation_room_on6;
                            brightOnId = R.id.ll_bright_on6;
                            brightOffId = R.id.ll_bright_off6;
                            brightAddId = R.id.ll_bright_add6;
                            brightMinusId = R.id.ll_bright_minus6;
                            break;
                    }
                    // The mode radio pair in the header is redrawn for every room, and each room's
                    // extra buttons follow it. Mode 1 shows the bright on/off pair and hides
                    // add/minus; any other mode does the reverse.
                    if(optionMode == 1) {
                        remoteViews.setTextColor(R.id.txt_opt_on_or_off, getResources().getColor(R.color.color_blue));
                        remoteViews.setImageViewResource(R.id.iv_opt_on_or_off, R.mipmap.icon_chose_highlight);
                        remoteViews.setTextColor(R.id.txt_opt_adjust, 0xFF252525);
                        remoteViews.setImageViewResource(R.id.iv_opt_adjust, R.mipmap.icon_radio_abnormal);
                        remoteViews.setViewVisibility(brightOnId , View.VISIBLE);
                        remoteViews.setViewVisibility(brightOffId , View.VISIBLE);
                        remoteViews.setViewVisibility(brightAddId , View.GONE);
                        remoteViews.setViewVisibility(brightMinusId , View.GONE);
                    }else{
                        remoteViews.setTextColor(R.id.txt_opt_on_or_off, 0xFF252525);
                        remoteViews.setImageViewResource(R.id.iv_opt_on_or_off, R.mipmap.icon_radio_abnormal);
                        remoteViews.setTextColor(R.id.txt_opt_adjust, getResources().getColor(R.color.color_blue));
                        remoteViews.setImageViewResource(R.id.iv_opt_adjust, R.mipmap.icon_chose_highlight);
                        remoteViews.setViewVisibility(brightOnId , View.GONE);
                        remoteViews.setViewVisibility(brightOffId , View.GONE);
                        remoteViews.setViewVisibility(brightAddId , View.VISIBLE);
                        remoteViews.setViewVisibility(brightMinusId , View.VISIBLE);
                    }
                    remoteViews.setTextViewText(txtId , room.getName());
                    remoteViews.setViewVisibility(txtId , View.VISIBLE);
                    remoteViews.setViewVisibility(offId , View.VISIBLE);
                    remoteViews.setViewVisibility(onId , View.VISIBLE);
                    remoteViews.setViewVisibility(imgId , View.VISIBLE);

                    // The second argument of getRoomIcon is always 1 here.
                    remoteViews.setImageViewResource(imgId , DeviceResources.getRoomIcon(room.getIconID() , 1));

                    // The on button sends 1 and the off button 0 in EXTRA_BUTTON_ID_ON_OR_OFF.
                    // Each PendingIntent uses its button id as request code, so the on and off
                    // intents of all six rooms stay distinct.
                    Intent intent = new Intent("com.notifications.intent.action.RoomClick");
                    intent.putExtra(EXTRA_BUTTON_ID, onId);
                    intent.putExtra(EXTRA_BUTTON_ID_ON_OR_OFF, 1);
                    intent.putExtra(EXTRA_ROOM , room);
                    intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    PendingIntent pi = PendingIntent.getBroadcast(this, onId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    remoteViews.setOnClickPendingIntent(onId, pi);

                    Intent offIntent = new Intent("com.notifications.intent.action.RoomClick");
                    offIntent.putExtra(EXTRA_BUTTON_ID, offId);
                    offIntent.putExtra(EXTRA_BUTTON_ID_ON_OR_OFF, 0);
                    offIntent.putExtra(EXTRA_ROOM , room);
                    offIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    PendingIntent offPi = PendingIntent.getBroadcast(this, offId, offIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    remoteViews.setOnClickPendingIntent(offId, offPi);

                    // rooms 1-3 sit in the first row, rooms 4-6 in the second
                    if(i <= 2){
                        remoteViews.setViewVisibility(R.id.ll_notifycation_room_main01, View.VISIBLE);
                    }else{
                        remoteViews.setViewVisibility(R.id.ll_notifycation_room_main02, View.VISIBLE);
                    }

                }
            }

        }

    }
    /**
     * Closes the panel. Storing "false" makes refreshWidget and uiHandler skip later redraws; then
     * the foreground notification is removed along with its views.
     */
    private void closeWidget(){
        Logger.log("CLOSE");
        AppState.getKeyValueStore().put(AppConstants.getMacAddress()+"_isOpenWidget" , "false");
        // Passing true removes the notification as well as leaving the foreground state.
        stopForeground(true);
        AppState.getModelHolder().toDone();
        AppState.getRequestManager().post(1);
    }

    /**
     * Builds a service PendingIntent for GeofenceTransitionsIntentService with request code 0. A
     * second call with the same code updates the same PendingIntent rather than creating another.
     */
    private PendingIntent getGeofencePendingIntent() {
        Intent intent = new Intent(this, GeofenceTransitionsIntentService.class);
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }





}
