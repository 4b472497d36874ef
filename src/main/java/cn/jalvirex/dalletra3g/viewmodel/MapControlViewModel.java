/*
 * Lets the user set a circular area on an AMap map around a location and choose one entry for
 * arriving in it and one for leaving it, then saves that setup. init builds two parallel chooser
 * lists and restores the radius from the MapModel passed in, along with any choices saved in
 * AppState; setDbModels turns the selected entry of each list into the JSON held in arriveJson or
 * leaveJson. The class acts as LocationSource, so the single location result from the
 * AMapLocationClient reaches onLocationChanged, which sets centerLatLng and draws the circle.
 * Changes to progress drive radiu, which in turn drives radiuStr, the circle and the control
 * range. The save action sends mapModel through MapControlRepository and, on success, stores the
 * result and both lists in AppState; the activity has to forward its lifecycle calls to the
 * MapView methods here.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import cn.dalletra.lettinsdk.DalletraConnect.DalletraHttpClient;
import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.db.model.V3_0RoomInfo;
import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.dalletra.lettinsdk.util.TimeUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.account.UserService;
import cn.jalvirex.dalletra3g.binding.ActivityMapControlBinding;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.mapcontrol.MapControlRepository;
import cn.jalvirex.dalletra3g.model.MapChooseScenModel;
import cn.jalvirex.dalletra3g.model.MapControlModel;
import cn.jalvirex.dalletra3g.model.MapModel;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChooseSceneByMap;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MyLocationStyle;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Serves at once as view model, action-bar and map click listener, AMapLocationListener and
 * LocationSource, so AMap, the location client and the activity all call into the same shared
 * state: mapModel, centerLatLng, radiuStr and the two lists.
 */
public class MapControlViewModel extends BaseViewModel implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ActionBarClickListener, AMapLocationListener, AMap.OnMapClickListener, LocationSource
{
    /**
     * JSON of the DbInfoModel sent for the arrive trigger. An empty string makes the save turn the
     * arrive switch off, and a value left while isEditeArrive is false is replaced by
     * getDefault(1) on save.
     */
    public ObservableField<String> arriveJson;
    /**
     * Leave counterpart of arriveJson; on save an unedited value is replaced by getDefault(0).
     */
    public ObservableField<String> leaveJson;
    /**
     * Arrive chooser list built by initSceneData, in the same order as models2 but holding
     * separate objects, so a selection flag set in one list never shows up in the other.
     */
    private List<MapChooseScenModel> models1;
    private List<MapChooseScenModel> models2;
    private MapView mapView;
    private MapModel mapModel;
    private AMap mAMap;
    /**
     * Listener handed over by AMap in activate; null after deactivate, and onLocationChanged
     * ignores results while it is null.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created in activate only when none exists, and destroyed and cleared in deactivate, so the
     * next activate builds a fresh client.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Circle currently on the map, null until the first successful location reaches drawCircle;
     * the radius callback resizes it only when it exists.
     */
    private Circle circle;
    /**
     * Stroke width plus the packed ARGB stroke and fill colours used for the area circle.
     */
    public static final float STROKE_WIDTH = 3.0f;
    public static final int STROKE_COLOR = 1497616358;// 圆圈的边框颜色
    public static final int FILL_COLOR = 641978342;// 圆圈的填充色
    /**
     * Radius in metres. The progress callback sets it to progress * 10 + 500, so progress 0 gives
     * 500 m and progress 150 gives 2000 m.
     */
    public ObservableInt radiu;
    /**
     * Slider value, the inverse of radiu: (controlRange - 500) / 10, e.g. a stored range of 2000 m
     * gives 150.
     */
    public ObservableInt progress;
    /**
     * Circle centre, null until a successful location arrives; onRelocation and the save handler
     * use it only once it is set.
     */
    private LatLng centerLatLng = null;
    public ObservableField<String> locationTxt;
    public ObservableField<String> radiuStr;
    /**
     * Formats radiu / 1000 with at most one decimal. Locale.US fixes '.' as the separator, which
     * Float.parseFloat needs when radiuStr is parsed back; a comma separator would make those
     * parses throw.
     */
    private NumberFormat numberFormat;
    public ObservableField<String> arriveStr;
    public ObservableField<String> leaveStr;
    /**
     * The two fixed item names that initSceneData puts at indices 1 and 2 of each list.
     */
    private String[] defaultHead;
    private UserService userService;
    /**
     * Set by setDbModels for type 1 and type 2; while a flag is false, the save replaces the
     * matching JSON with the default model.
     */
    private boolean isEditeArrive;
    private boolean isEditeLeave;
    /**
     * True only while the progress callback puts progress back to the stored range, so that reset
     * is not handled as a user change.
     */
    private boolean resettingProgress;
    /**
     * Each drawCircle call adds its centre to this builder.
     */
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

    /**
     * Registers callbacks on radiu and progress, so both fields must already exist here; they are
     * created in init().
     */
    public MapControlViewModel(ViewDataBinding binding)
    {
        super(binding);
        // Keeps radiuStr, the circle radius and mapModel's control range in step with radiu.
        radiu.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId)
            {
                // The label is rebuilt on every radius change, e.g. 1530 m gives 1.53, which is
                // formatted as "1.5km".
                String format = numberFormat.format(radiu.get() / 1000f);
                radiuStr.set(format + "km");
                // The circle and the control range take the value parsed back from the rounded
                // label, not radiu itself: for 1530 m both become 1500 m.
                float radiu = Float.parseFloat(radiuStr.get().replaceAll("km", ""));
                // Before the first location there is no circle, and mapModel's control range is
                // left unchanged as well.
                if (circle != null)
                {
                    circle.setRadius(radiu * 1000);
                    mapModel.setControlRange((int) (radiu * 1000));
                }
            }
        });

        // Turns progress changes into radius changes, unless isDisconnected() returns false.
        progress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId)
            {
                if (resettingProgress)
                {
                    return;
                }
                // When isDisconnected() returns false the change is undone: radius, label and
                // progress go back to mapModel's stored range, and an error dialog is shown
                // instead.
                if (!AppConstants.isDisconnected())
                {
                    if (mapModel != null)
                    {
                        radiu.set(mapModel.getControlRange());
                        String format = numberFormat.format(radiu.get() / 1000f);
                        radiuStr.set(format + "km");
                        // The guard wraps only this set, so the reset value does not re-enter this
                        // branch and raise the dialog a second time.
                        resettingProgress = true;
                        progress.set((mapModel.getControlRange() - 500) / 10);
                        resettingProgress = false;
                    }
                    showSingleBtnDialog(R.string.map_cloud_control_error);
                    return;
                }
                // Progress steps are 10 m with a 500 m floor, e.g. progress 25 gives 250 + 500 =
                // 750 m; setting radiu then runs the radius callback above.
                int p = progress.get() * 10;
                int r = p + 500;
                radiu.set(r);
            }
        });
    }

    /**
     * Each call replaces the previous circle on the map with a new one, which later radius
     * changes resize.
     */
    private void drawCircle(LatLng latLng, float radiu)
    {
        LatLng circ                   = new LatLng(latLng.latitude, latLng.longitude);
        CircleOptions circleOptions = new CircleOptions();
        // Radius is in metres; callers pass the km value from radiuStr multiplied by 1000.
        circleOptions.center(circ).radius(radiu)
                .strokeColor(STROKE_COLOR).fillColor(FILL_COLOR).strokeWidth(STROKE_WIDTH);
        if (circle != null)
        {
            circle.remove();
        }
        circle = mAMap.addCircle(circleOptions);
        boundsBuilder.include(circ);
    }

    /**
     * Order matters here. The observables and numberFormat are created before mapModel restores
     * the radius, initSceneData fills both lists before saved selections are matched against them,
     * and the restored selections go through setDbModels so that the labels and JSON reflect them.
     */
    @Override
    public void init()
    {
        ((ActivityMapControlBinding) mBinding).setViewModel(this);

        arriveJson = new ObservableField<>();
        leaveJson = new ObservableField<>();
        models1 = new ArrayList<>();
        models2 = new ArrayList<>();

        mapView = ((ActivityMapControlBinding) mBinding).mapView;

        radiu = new ObservableInt();
        radiuStr = new ObservableField<>();
        progress = new ObservableInt();
        locationTxt = new ObservableField<>();
        numberFormat = NumberFormat.getInstance(Locale.US);
        //设置保留几位小数
        numberFormat.setMaximumFractionDigits(1);
        userService = new DalletraServiceImpl();
        arriveStr = new ObservableField<>();
        leaveStr = new ObservableField<>();
        arriveStr.set("开灯");
        leaveStr.set("关灯");

        // Expects the MapModel under the "data" extra. A missing model, or one without an area ID,
        // starts a new area with ID 0 and leaves radius and progress untouched here.
        mapModel = (MapModel) mBaseActivity.getIntent().getExtras().getSerializable("data");
        if (mapModel == null || mapModel.getAreaId() == null)
        {
            mapModel = new MapModel();
            mapModel.setAreaId(0);
        }
        else
        {
            radiu.set(mapModel.getControlRange());
            String format = numberFormat.format(radiu.get() / 1000f);
            radiuStr.set(format + "km");
            progress.set((mapModel.getControlRange() - 500) / 10);
        }
        // A range of 0 falls back to the 500 m minimum, which matches progress 0 and the "0.5km"
        // label.
        if (mapModel.getControlRange() == 0)
        {
            mapModel.setControlRange(500);
            radiu.set(500);
            radiuStr.set("0.5km");
            progress.set(0);
        }
        // User ID, token and MAC are refreshed on every open, so the save request carries the
        // current values.
        mapModel.setUserId(getUser().getUserID());
        mapModel.setToken(getUser().getToken());
        mapModel.setMac(AppConstants.getMacAddress());

        initSceneData();

        // Saved choices are restored only when AppState holds a control model for this MAC whose
        // area ID matches the area that was opened.
        MapControlModel model = AppState.getMapControlModel(mapModel.getMac());
        if (model != null && mapModel.getAreaId() != null && mapModel.getAreaId() == model.getAreaId())
        {
            // Scenes saved under the arrive trigger ID of that area; null means none were saved.
            List<MapChooseScenModel> saveModels = AppState.loadMapChooseScenes(mapModel.getMac(), mapModel.getUserId(), model.getArriveTriggerID(), model.getAreaId());
            if (saveModels != null)
            {
                // A list entry becomes selected when a selected saved entry has the same name
                // (fixed and empty items) or the same snapshot ID (scene items); unselected saved
                // entries are ignored.
                for (MapChooseScenModel sceneModel : models1)
                {
                    for (MapChooseScenModel saveModel : saveModels)
                    {
                        if (saveModel.isSelect())
                        {
                            if (sceneModel.getName() != null && saveModel.getName() != null && sceneModel.getName().equals(saveModel.getName()))
                            {
                                sceneModel.setSelect(true);
                                // Moves on to the next saved entry, skipping the snapshot
                                // comparison for this pair.
                                continue;
                            }
                            if (sceneModel.getV3_0SnapshotInfo() != null && saveModel.getV3_0SnapshotInfo() != null
                                    && sceneModel.getV3_0SnapshotInfo().getSnapShortID().equals(saveModel.getV3_0SnapshotInfo().getSnapShortID()))
                            {
                                sceneModel.setSelect(true);
                            }
                        }
                    }
                }
                // setDbModels gets a copy with isChecked true, so models1 stays as it is and only
                // arriveStr and arriveJson are derived from the flags set above; this call also
                // marks the arrive side as edited.
                List<MapChooseScenModel> copyModels = new ArrayList<>();
                copyModels.addAll(models1);
                setDbModels(copyModels, 1, true);
            }

            saveModels = AppState.loadMapChooseScenes(mapModel.getMac(), mapModel.getUserId(), model.getLeaveTriggerID(), model.getAreaId());
            if (saveModels != null)
            {
                for (MapChooseScenModel sceneModel : models2)
                {
                    for (MapChooseScenModel saveModel : saveModels)
                    {
                        if (saveModel.isSelect())
                        {
                            if (sceneModel.getName() != null && saveModel.getName() != null && sceneModel.getName().equals(saveModel.getName()))
                            {
                                sceneModel.setSelect(true);
                                continue;
                            }
                            if (sceneModel.getV3_0SnapshotInfo() != null && saveModel.getV3_0SnapshotInfo() != null
                                    && sceneModel.getV3_0SnapshotInfo().getSnapShortID().equals(saveModel.getV3_0SnapshotInfo().getSnapShortID()))
                            {
                                sceneModel.setSelect(true);
                            }
                        }
                    }
                }

                // models2 itself can be passed only because isChecked is true; with false, clear()
                // would empty the list before addAll copies it back.
                setDbModels(models2, 2, true);
            }
        }
        arriveJson.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId)
            {
                Logger.debug("arriveJson__" + arriveJson.get());
            }
        });
        Logger.debug("araive__" + arriveJson.get());

        // Same condition the progress callback uses: when isDisconnected() returns false, the
        // screen opens with the error dialog and radius changes are refused.
        if (!AppConstants.isDisconnected())
        {
            showSingleBtnDialog(R.string.map_cloud_control_error);
        }
    }

    /**
     * Forwards onCreate with the saved state to the MapView; MapView.onCreate has to run before
     * getMap, and the null check sets up the map only once.
     */
    public void initMap(Bundle savedInstanceState)
    {
        mapView.onCreate(savedInstanceState);
        if (mAMap == null)
        {
            mAMap = mapView.getMap();

            //隐藏缩放按钮
            mAMap.getUiSettings().setZoomControlsEnabled(false);
            //地图logo显示在右下
            mAMap.getUiSettings().setLogoPosition(2);
            //设置地图是否可以以地图中心缩放
            mAMap.getUiSettings().setGestureScaleByMapCenter(true);
            // 禁止地图旋转手势
            mAMap.getUiSettings().setRotateGesturesEnabled(false);

            // Zooms in 3 levels from the starting zoom; the first location later sets zoom 14
            // directly.
            mAMap.moveCamera(CameraUpdateFactory.zoomBy(3));
            //初始化设置
            setUpMap();
        }

    }

    /**
     * Handles the save action for the action-bar view with ID 1; other IDs do nothing.
     */
    @Override
    public void onActionBarClick(View view)
    {
        switch (view.getId())
        {
            case 1:
                Logger.debug("araive__" + arriveJson.get());
                // A side not touched by setDbModels falls back to its default: snapshot ID 1 for
                // arrive and 0 for leave, the same IDs the two fixed items produce.
                if (!isEditeArrive)
                {
                    arriveJson.set(JsonUtils.toJson(getDefault(1)));
                }
                if (!isEditeLeave)
                {
                    leaveJson.set(JsonUtils.toJson(getDefault(0)));
                }
                // Empty JSON only comes from choosing the type-4 item in setDbModels. It turns
                // that switch off and keeps whatever JSON mapModel already had for that side.
                if (TextUtils.isEmpty(arriveJson.get()))
                {
                    mapModel.setArriveSwitch(0);
                }
                else
                {
                    mapModel.setArriveJson(arriveJson.get());
                    mapModel.setArriveSwitch(1);
                }
                if (TextUtils.isEmpty(leaveJson.get()))
                {
                    mapModel.setLeaveSwitch(0);
                }
                else
                {
                    mapModel.setLeaveJson(leaveJson.get());
                    mapModel.setLeaveSwitch(1);
                }
                // The area is open when at least one of the two JSON values is non-empty, and
                // closed only when both are empty.
                if (TextUtils.isEmpty(arriveJson.get()) != false && TextUtils.isEmpty(leaveJson.get()) != false)
                {
                    mapModel.setOpen(0);
                }
                else
                {
                    mapModel.setOpen(1);
                }

                MapControlRepository repo = new MapControlRepository();
                // The whole mapModel goes out as the JSON request body, with area ID, coordinates
                // and name, range, credentials, switches and both JSON values.
                Map<String, RequestBody> body = DalletraHttpClient.getInstance().buildJsonBody(JsonUtils.toJson(mapModel));
                // The subscription is handed to the activity's netHelper; both handlers use the
                // action-bar view as the snackbar anchor.
                mBaseActivity.netHelper.addSubscription(repo.queryMapControl(body)
                        .subscribe(result ->
                                   {
                                       // Nothing is stored when the result or the current user is
                                       // null.
                                       if (result != null && getUser() != null)
                                       {
                                           // Centre and radius in the stored result come from
                                           // local state. The centre is taken only once
                                           // onLocationChanged has set centerLatLng.
                                           float r = Float.parseFloat(radiuStr.get().replaceAll("km", ""));
                                           if (centerLatLng != null)
                                           {
                                               result.setLongitude(centerLatLng.longitude);
                                               result.setLatitude(centerLatLng.latitude);
                                           }
                                           // Radius is re-read from radiuStr, e.g. "1.5km" gives
                                           // 1500, so the stored value matches the drawn circle.
                                           result.setRadiu((int) (r * 1000));
                                           result.setOpenBySwitch(true);
                                           // Area ID from the result is kept in mapModel for later
                                           // saves from this screen.
                                           mapModel.setAreaId(result.getAreaId());
                                           // For each trigger ID a null list is saved first and
                                           // then the current list: models1 for the arrive
                                           // trigger, models2 for the leave trigger. init reads
                                           // these back through loadMapChooseScenes.
                                           AppState.saveMapChooseScenes(AppConstants.getMacAddress(), getUser().getUserID(),
                                                                        result.getArriveTriggerID(), result.getAreaId(), null);
                                           AppState.saveMapChooseScenes(AppConstants.getMacAddress(), getUser().getUserID(),
                                                                        result.getLeaveTriggerID(), result.getAreaId(), null);
                                           AppState.saveMapChooseScenes(AppConstants.getMacAddress(), getUser().getUserID(),
                                                                        result.getArriveTriggerID(), result.getAreaId(), models1);
                                           AppState.saveMapChooseScenes(AppConstants.getMacAddress(), getUser().getUserID(),
                                                                        result.getLeaveTriggerID(), result.getAreaId(), models2);
                                           // The full result is also stored as JSON under the user
                                           // ID followed by the MAC address.
                                           AppState.getKeyValueStore().put(getUser().getUserID() + AppConstants.getMacAddress(), JsonUtils.toJson(result));
                                           SnackbarUtils.showMessage(view, "添加成功");
                                           // unregister runs on the handler 500 ms later, after
                                           // the success message is shown.
                                           mHandler.postDelayed(new Runnable()
                                           {
                                               @Override
                                               public void run()
                                               {
                                                   mBaseActivity.unregister();
                                               }
                                           }, 500);
                                       }
                                   }, e ->
                                   {
                                       // DalletraException codes 2 and 3 get their own message.
                                       // Every other error shows the same default error.
                                       if (e instanceof DalletraException)
                                       {
                                           switch (((DalletraException) e).getErrorCode())
                                           {
                                               case 2:
                                                   SnackbarUtils.showError(view, "添加失败，生分信息失效！");
                                                   break;
                                               case 3:
                                                   SnackbarUtils.showError(view, "添加失败，未绑定此设备！");
                                                   break;
                                               case 4:
                                                   SnackbarUtils.showError(view);
                                                   break;
                                               default:
                                                   SnackbarUtils.showError(view);
                                                   break;
                                           }
                                       }
                                       else
                                       {
                                           SnackbarUtils.showError(view);
                                       }
                                   }));

                break;
        }
    }

    @Override
    public void onClick(View v)
    {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {

    }

    /**
     * Receives the single location requested in activate. Apart from passing it to mListener, it
     * sets centerLatLng, the location label and the circle, taken either from mapModel or from the
     * location depending on isDisconnected().
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation)
    {
        if (mListener != null && aMapLocation != null)
        {
            // Error code 0 marks a successful location.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0)
            {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                // When isDisconnected() returns false the device location is shown but not used:
                // the circle is drawn at the coordinates and area name already stored in mapModel.
                if (!AppConstants.isDisconnected())
                {
                    if (mapModel != null)
                    {
                        centerLatLng = new LatLng(mapModel.getLatitude(), mapModel.getLongitude());
                        locationTxt.set(mapModel.getAreaName());
                        // Circle radius comes from radiuStr, e.g. "0.5km" gives 500 m, so radiuStr
                        // must be set before the first location arrives.
                        float radiu1 = Float.parseFloat(radiuStr.get().replaceAll("km", ""));
                        drawCircle(centerLatLng, radiu1 * 1000);
                        if (mAMap != null)
                        {
                            mAMap.moveCamera(CameraUpdateFactory.zoomTo(14));
                            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(centerLatLng));
                        }
                    }
                }
                else
                {
                    // Otherwise the device location becomes the centre and its text becomes the
                    // label.
                    centerLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    String location;
                    // The location description is preferred; the address is the fallback.
                    if (aMapLocation.getDescription() != null && !TextUtils.isEmpty(aMapLocation.getDescription()))
                    {
                        location = aMapLocation.getDescription();
                    }
                    else
                    {
                        location = aMapLocation.getAddress().toString();
                    }

                    // With no text the method returns here: centerLatLng is already updated, but
                    // mapModel, the label and the circle are not.
                    if (location == null || TextUtils.isEmpty(location))
                    {
                        return;
                    }
                    // The fixed suffix is appended once; text that already contains it is kept as
                    // it is.
                    if (!location.contains("附近"))
                    {
                        location += "附近";
                    }
                    locationTxt.set(location);
                    // These coordinates and the label are what the save request sends as the area.
                    mapModel.setLatitude(aMapLocation.getLatitude());
                    mapModel.setLongitude(aMapLocation.getLongitude());
                    mapModel.setAreaName(location);
                    float radiu1 = Float.parseFloat(radiuStr.get().replaceAll("km", ""));
                    drawCircle(centerLatLng, radiu1 * 1000);
                    if (mAMap != null)
                    {
                        mAMap.moveCamera(CameraUpdateFactory.zoomTo(14));
                        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    }
                }
            }
            else
            {
                // Any non-zero error code is logged with its info and reported by a snackbar on
                // the map view.
                Logger.error("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
                SnackbarUtils.showError(mapView, "定位失败");
            }
        }
        else
        {
            Logger.error("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            SnackbarUtils.showError(mapView, "定位失败");
        }
    }

    @Override
    public void onMapClick(LatLng latLng)
    {
    }

    /**
     * LocationSource callback that stores the listener and starts positioning. The client is built
     * only when none exists, asks for one high-accuracy location and reports it to
     * onLocationChanged.
     */
    @Override
    public void activate(OnLocationChangedListener listener)
    {
        mListener = listener;
        if (mlocationClient == null)
        {
            mlocationClient = new AMapLocationClient(mContext);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数//是否只定位一次
            mLocationOption.setOnceLocation(true);

            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * Drops the listener, then stops and destroys the client, so no further results are shown;
     * onPause also calls this.
     */
    @Override
    public void deactivate()
    {
        mListener = null;
        if (mlocationClient != null)
        {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Called once from initMap, after mAMap exists.
     */
    private void setUpMap()
    {
        mAMap.setOnMapClickListener(this);
        mAMap.setLocationSource(this);
        MyLocationStyle style = new MyLocationStyle();
        style.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon_adjust));
        // A fully transparent stroke and fill hide AMap's own accuracy circle, leaving only the
        // custom icon and the area circle from drawCircle.
        style.strokeColor(Color.argb(0, 0, 0, 0));
        style.strokeWidth(0);
        style.radiusFillColor(Color.argb(0, 0, 0, 0));
        mAMap.setMyLocationStyle(style);
        mAMap.setMyLocationEnabled(true);
        mAMap.setMyLocationType(1);
    }

    /**
     * Opens the scene chooser for arrive with index 0 and the current models1, including its
     * selection flags, under "data"; request code 1 equals the type setDbModels uses for the
     * arrive list.
     */
    public void onArriveClick(View view)
    {
        Intent arriveIntent = new Intent();
        arriveIntent.setClass(mBaseActivity, ActivityChooseSceneByMap.class);
        arriveIntent.putExtra("index", 0);
        if (models1 != null)
        {
            // The cast holds because init creates models1 as an ArrayList.
            arriveIntent.putExtra("data", (ArrayList) models1);
        }
        mBaseActivity.startActivityForResult(arriveIntent, 1);
    }

    /**
     * Leave counterpart of onArriveClick: index 1, models2 and request code 2, the same number as
     * setDbModels type 2.
     */
    public void onLeaveClick(View view)
    {
        Intent leaveIntent = new Intent();
        leaveIntent.setClass(mBaseActivity, ActivityChooseSceneByMap.class);
        leaveIntent.putExtra("index", 1);
        if (models2 != null)
        {
            leaveIntent.putExtra("data", (ArrayList) models2);
        }
        mBaseActivity.startActivityForResult(leaveIntent, 2);
    }

    /**
     * Turns the selected entries of the arrive list (type 1) or the leave list (type 2) into the
     * JSON for that trigger and sets its label; other types and a null list change nothing. With
     * isChecked false the given list first replaces the stored one, so it must not be that stored
     * list itself.
     */
    public void setDbModels(List<MapChooseScenModel> dbModels, int type, boolean isChecked)
    {
        if (dbModels != null)
        {
            // Template shared by all selected entries of one call: fields set for one entry stay
            // for later ones, and the JSON set for the last selected entry is what remains.
            DbInfoModel dbInfoModel = new DbInfoModel();
            dbInfoModel.setConfiguration("{Type:1}");
            dbInfoModel.setCreationTime(TimeUtils.getCurrentTime());
            dbInfoModel.setCreator("System");
            dbInfoModel.setDate(-1L);
            dbInfoModel.setDuration(-2L);
            dbInfoModel.setEndTime(-1L);
            dbInfoModel.setName("地图控灯");
            dbInfoModel.setOwner(AppConstants.getMacAddress());
            dbInfoModel.setPriority(3);
            dbInfoModel.setDuration(1L);
            dbInfoModel.setRepeatDays(-1L);
            dbInfoModel.setState(1);
            dbInfoModel.setStartTime(-1L);
            dbInfoModel.setTriggerID(0);
            dbInfoModel.setType(4);

            List<Integer> devIDs;
            switch (type)
            {
                case 1:
                    isEditeArrive = true;
                    // With isChecked true, models1 stays as it is and only its flags are read.
                    if (!isChecked)
                    {
                        models1.clear();
                        models1.addAll(dbModels);
                    }

                    // Only selected entries count; with none selected, arriveJson and arriveStr
                    // keep their previous values.
                    for (MapChooseScenModel model : models1)
                    {
                        if (model.isSelect())
                        {
                            // The label prefers the entry name and falls back to the snapshot
                            // name; with neither, arriveStr stays unchanged.
                            if (model.getName() != null && !TextUtils.isEmpty(model.getName()))
                            {
                                arriveStr.set(model.getName());
                            }
                            else if (model.getV3_0SnapshotInfo() != null && model.getV3_0SnapshotInfo().getName() != null
                                    && !TextUtils.isEmpty(model.getV3_0SnapshotInfo().getName()))
                            {
                                arriveStr.set(model.getV3_0SnapshotInfo().getName());
                            }

                            // Types 0, 1 and 2 are the fixed items, the system scenes and the
                            // gateway or room scenes that initSceneData creates; they can carry
                            // device IDs as well as a snapshot ID.
                            if (model.getType() == 0 || model.getType() == 1 || model.getType() == 2)
                            {
                                devIDs = null;
                                // devIDs stays null for an entry with no devices, which leaves any
                                // IDs set earlier in the template.
                                if (model.getDevInfos() != null && model.getDevInfos().size() > 0)
                                {
                                    devIDs = new ArrayList<>();
                                    for (V3_0DevInfo info : model.getDevInfos())
                                    {
                                        devIDs.add(info.getDevID());
                                    }
                                }
                                if (devIDs != null)
                                {
                                    // In a list built by initSceneData, index 2 is the second
                                    // fixed item; when that item carries devices, the
                                    // configuration switches to type 0.
                                    if (models1.indexOf(model) == 2)
                                    {
                                        dbInfoModel.setConfiguration("{Type:0}");
                                    }
                                    dbInfoModel.setDevIDs(devIDs);
                                }

                                // Scene entries send their own snapshot ID; a snapshot without an
                                // ID leaves the field unset.
                                if (model.getV3_0SnapshotInfo() != null)
                                {
                                    if (model.getV3_0SnapshotInfo().getSnapShortID() != null)
                                    {
                                        dbInfoModel.setSnapShortID(model.getV3_0SnapshotInfo().getSnapShortID());
                                    }
                                }
                                else
                                {
                                    if (model.getName() != null && !TextUtils.isEmpty(model.getName()))
                                    {
                                        // A fixed item without a snapshot maps by name: the first
                                        // default name gives 1 and any other name gives 0, the
                                        // same values getDefault uses for arrive and leave.
                                        dbInfoModel.setSnapShortID((long) (model.getName().equals("开灯") ? 1 : 0));
                                    }
                                }
                                Logger.debug("arriveSnapId__" + dbInfoModel.getSnapShortID());
                                arriveJson.set(JsonUtils.toJson(dbInfoModel));
                            }
                            else if (model.getType() == 4)
                            {
                                // The type-4 empty item clears the JSON, which turns the arrive
                                // switch off on save.
                                arriveJson.set("");
                            }
                            else
                            {
                                // Any other type sends only the snapshot ID, without device IDs.
                                if (model.getV3_0SnapshotInfo() != null && model.getV3_0SnapshotInfo().getSnapShortID() != null)
                                {
                                    dbInfoModel.setSnapShortID(model.getV3_0SnapshotInfo().getSnapShortID());
                                }
                                arriveJson.set(JsonUtils.toJson(dbInfoModel));
                            }
                        }
                    }
                    break;
                case 2:
                    // The leave side mirrors the arrive branch, using models2, leaveStr and
                    // leaveJson.
                    isEditeLeave = true;
                    if (!isChecked)
                    {
                        models2.clear();
                        models2.addAll(dbModels);
                    }
                    // Unlike the arrive side, leaveJson first gets the bare template, so a call
                    // with no selected entry still sets it, with no snapshot ID.
                    leaveJson.set(JsonUtils.toJson(dbInfoModel));
                    for (MapChooseScenModel model : models2)
                    {
                        if (model.isSelect())
                        {
                            if (model.getName() != null && !TextUtils.isEmpty(model.getName()))
                            {
                                leaveStr.set(model.getName());
                            }
                            else if (model.getV3_0SnapshotInfo() != null && model.getV3_0SnapshotInfo().getName() != null
                                    && !TextUtils.isEmpty(model.getV3_0SnapshotInfo().getName()))
                            {
                                leaveStr.set(model.getV3_0SnapshotInfo().getName());
                            }
                            if (model.getType() == 0 || model.getType() == 1 || model.getType() == 2)
                            {
                                devIDs = null;
                                if (model.getDevInfos() != null && model.getDevInfos().size() > 0)
                                {
                                    devIDs = new ArrayList<>();
                                    for (V3_0DevInfo info : model.getDevInfos())
                                    {
                                        devIDs.add(info.getDevID());
                                    }
                                }

                                if (devIDs != null)
                                {
                                    if (models2.indexOf(model) == 2)
                                    {
                                        dbInfoModel.setConfiguration("{Type:0}");
                                    }
                                    dbInfoModel.setDevIDs(devIDs);
                                }
                                if (model.getV3_0SnapshotInfo() != null)
                                {
                                    if (model.getV3_0SnapshotInfo().getSnapShortID() != null)
                                    {
                                        dbInfoModel.setSnapShortID(model.getV3_0SnapshotInfo().getSnapShortID());
                                    }
                                }
                                else
                                {
                                    if (model.getName() != null && !TextUtils.isEmpty(model.getName()))
                                    {
                                        dbInfoModel.setSnapShortID((long) (model.getName().equals("开灯") ? 1 : 0));
                                    }
                                }
                                Logger.debug("leaveSnapId__" + dbInfoModel.getSnapShortID());
                                leaveJson.set(JsonUtils.toJson(dbInfoModel));
                            }
                            else if (model.getType() == 4)
                            {
                                leaveJson.set("");
                            }
                            else
                            {
                                if (model.getV3_0SnapshotInfo() != null && model.getV3_0SnapshotInfo().getSnapShortID() != null)
                                {
                                    dbInfoModel.setSnapShortID(model.getV3_0SnapshotInfo().getSnapShortID());
                                }
                                leaveJson.set(JsonUtils.toJson(dbInfoModel));
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * This method and the three below forward the activity lifecycle to the MapView, which needs
     * each of these calls.
     */
    public void onSaveInstanceState(Bundle outState)
    {
        mapView.onSaveInstanceState(outState);
    }

    public void onResum()
    {
        mapView.onResume();
    }

    /**
     * Also destroys the location client if activate created one that no deactivate has released
     * yet.
     */
    public void onDestroy()
    {
        mapView.onDestroy();
        if (mlocationClient != null)
        {
            mlocationClient.onDestroy();
        }
    }

    /**
     * Stopping location on pause means the one-shot client is built anew on the next activate.
     */
    public void onPause()
    {
        mapView.onPause();
        deactivate();
    }

    public void onRelocation(View view)
    {
        // The camera moves on the main thread 200 ms after each tap, and only once a centre
        // is known.
        mHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (centerLatLng != null && mAMap != null)
                {
                    // Animates to zoom 14 around the centre, the same zoom a location result sets
                    // without animation.
                    mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerLatLng.latitude, centerLatLng.longitude), 14f));
                }
            }
        }, 200);
    }

    /**
     * Builds the fallback trigger model for a side the user did not edit: a template like the one
     * in setDbModels, without device IDs, that uses type as the snapshot ID. getDefault(1) gives
     * snapshot 1 for arrive and getDefault(0) gives 0 for leave.
     */
    public DbInfoModel getDefault(int type)
    {
        DbInfoModel dbInfoModel = new DbInfoModel();
        dbInfoModel.setConfiguration("{Type:1}");
        dbInfoModel.setCreationTime(TimeUtils.getCurrentTime());
        dbInfoModel.setCreator("System");
        dbInfoModel.setDate(-1L);
        dbInfoModel.setDuration(-2L);
        dbInfoModel.setEndTime(-1L);
        dbInfoModel.setName("地图控灯");
        dbInfoModel.setOwner(AppConstants.getMacAddress());
        dbInfoModel.setPriority(3);
        dbInfoModel.setRepeatDays(-1L);
        dbInfoModel.setState(1);
        dbInfoModel.setStartTime(-1L);
        dbInfoModel.setTriggerID(0);
        dbInfoModel.setType(4);
        dbInfoModel.setSnapShortID((long) type);
        return dbInfoModel;
    }

    /**
     * Appends the same sequence to models1 and models2, creating each entry twice so the lists
     * share no objects. The sequence is a head and the two fixed items (type 0), a head and the
     * system snapshots (type 1), a head with the gateway name and the snapshots for room ID 0
     * (type 2), a head and its snapshots for each room that has any (type 2), then a blank head
     * and the empty item (type 4). It expects both lists to start empty.
     */
    public void initSceneData()
    {
        defaultHead = new String[]{"开灯", "关灯"};

        MapChooseScenModel modelHeadSwitch = new MapChooseScenModel();
        modelHeadSwitch.setHeadStr("开关灯");
        modelHeadSwitch.setIsHead(true);

        MapChooseScenModel copyModelHeadSwitch = new MapChooseScenModel();
        copyModelHeadSwitch.setHeadStr("开关灯");
        copyModelHeadSwitch.setIsHead(true);
        models1.add(modelHeadSwitch);
        models2.add(copyModelHeadSwitch);

        // The fixed items land at indices 1 and 2, which setDbModels relies on when it checks
        // index 2.
        for (int i = 0; i < defaultHead.length; i++)
        {
            MapChooseScenModel lightModel = new MapChooseScenModel();
            lightModel.setName(defaultHead[i]);
            lightModel.setType(0);

            MapChooseScenModel copyLightModel = new MapChooseScenModel();
            copyLightModel.setName(defaultHead[i]);
            copyLightModel.setType(0);

            models1.add(lightModel);
            models2.add(copyLightModel);
        }

        MapChooseScenModel modelHeadManul = new MapChooseScenModel();
        modelHeadManul.setHeadStr("系统场景");
        modelHeadManul.setIsHead(true);

        MapChooseScenModel copyModelHeadManul = new MapChooseScenModel();
        copyModelHeadManul.setHeadStr("系统场景");
        copyModelHeadManul.setIsHead(true);
        models1.add(modelHeadManul);
        models2.add(copyModelHeadManul);
        // system scenes, leaving out the snapshots with ID 0 and 1
        for (int i = 0; i < WGCacheManager.getInstance().getSnapshortInfoByType(0).size(); i++)
        {
            // The two fixed items stand for snapshot IDs 1 and 0 when setDbModels builds the JSON.
            if (WGCacheManager.getInstance().getSnapshortInfoByType(0).get(i).getSnapShortID() != 0
                    && WGCacheManager.getInstance().getSnapshortInfoByType(0).get(i).getSnapShortID() != 1)
            {
                MapChooseScenModel scenModel = new MapChooseScenModel();
                scenModel.setV3_0SnapshotInfo(WGCacheManager.getInstance().getSnapshortInfoByType(0).get(i));
                scenModel.setType(1);

                MapChooseScenModel copyscenModel = new MapChooseScenModel();
                copyscenModel.setV3_0SnapshotInfo(WGCacheManager.getInstance().getSnapshortInfoByType(0).get(i));
                copyscenModel.setType(1);

                models1.add(scenModel);
                models2.add(copyscenModel);
            }
        }

        MapChooseScenModel modelHeadCom = new MapChooseScenModel();
        modelHeadCom.setHeadStr(AppConstants.getGatewayName());
        modelHeadCom.setIsHead(true);

        MapChooseScenModel copyModelHeadCom = new MapChooseScenModel();
        copyModelHeadCom.setHeadStr(AppConstants.getGatewayName());
        copyModelHeadCom.setIsHead(true);
        models1.add(modelHeadCom);
        models2.add(copyModelHeadCom);
        // Snapshots fetched with room ID 0 are listed under the gateway name; that head is added
        // even when there are none.
        for (int i = 0; i < WGCacheManager.getInstance().getSnapshortInfo(0, false).size(); i++)
        {
            MapChooseScenModel scenModel = new MapChooseScenModel();
            scenModel.setV3_0SnapshotInfo(WGCacheManager.getInstance().getSnapshortInfo(0, false).get(i));
            scenModel.setType(2);

            MapChooseScenModel copyscenModel = new MapChooseScenModel();
            copyscenModel.setV3_0SnapshotInfo(WGCacheManager.getInstance().getSnapshortInfo(0, false).get(i));
            copyscenModel.setType(2);

            models1.add(scenModel);
            models2.add(copyscenModel);
        }
        // A null room list skips the per-room sections, and rooms without snapshots get no head.
        List<V3_0RoomInfo> infos = WGCacheManager.getInstance().getRoomInfo();
        if (infos != null)
        {
            for (int j = 0; j < infos.size(); j++)
            {
                List<V3_0SnapshotInfo> snapshotInfos = WGCacheManager.getInstance()
                        .getSnapshortInfo(infos.get(j).getRoomID(), false);
                if (snapshotInfos != null && snapshotInfos.size() != 0)
                {
                    MapChooseScenModel modelHeadRoom = new MapChooseScenModel();
                    modelHeadRoom.setHeadStr(infos.get(j).getName());
                    modelHeadRoom.setIsHead(true);

                    MapChooseScenModel copyModelHeadRoom = new MapChooseScenModel();
                    copyModelHeadRoom.setHeadStr(infos.get(j).getName());
                    copyModelHeadRoom.setIsHead(true);
                    models1.add(modelHeadRoom);
                    models2.add(copyModelHeadRoom);
                    for (int i = 0; i < WGCacheManager.getInstance()
                            .getSnapshortInfo(infos.get(j).getRoomID(), false).size(); i++)
                    {
                        MapChooseScenModel scenModel = new MapChooseScenModel();
                        scenModel.setV3_0SnapshotInfo(WGCacheManager.getInstance()
                                                              .getSnapshortInfo(infos.get(j).getRoomID(), false).get(i));
                        scenModel.setType(2);

                        MapChooseScenModel copyscenModel = new MapChooseScenModel();
                        copyscenModel.setV3_0SnapshotInfo(WGCacheManager.getInstance()
                                                                  .getSnapshortInfo(infos.get(j).getRoomID(), false).get(i));
                        copyscenModel.setType(2);

                        models1.add(scenModel);
                        models2.add(copyscenModel);
                    }
                }
            }

        }

        // A head without text sets the empty item apart; setDbModels turns that item into empty
        // JSON.
        MapChooseScenModel lastModel = new MapChooseScenModel();
        lastModel.setIsHead(true);

        MapChooseScenModel copyLastModel = new MapChooseScenModel();
        copyLastModel.setIsHead(true);

        models1.add(lastModel);
        models2.add(copyLastModel);

        // The loop runs once, adding a single empty item to each list.
        for (int i = 0; i < 1; i++)
        {
            MapChooseScenModel emptyModel = new MapChooseScenModel();
            emptyModel.setType(4);
            emptyModel.setName("无");

            MapChooseScenModel copyEmptyModel = new MapChooseScenModel();
            copyEmptyModel.setType(4);
            copyEmptyModel.setName("无");

            models1.add(emptyModel);
            models2.add(copyEmptyModel);
        }
    }
}
