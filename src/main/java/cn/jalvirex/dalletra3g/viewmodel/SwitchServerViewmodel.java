/*
 * Backs the server and time-zone picker screen. init binds the view model, shows the region name
 * for the current server ID, parses the area_time resource into ArearTime entries and fills a
 * wheel list with their labels. The wheel listener keeps curentIndex in step with the selection.
 * The confirm action sends that zone and flag to the gateway after a one-second delay, then stores
 * the server ID, the configured state and a changed zone index locally. isNotFromGuide decides
 * whether success simply leaves the screen or moves on to room creation.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivitySwitchServerBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.account.UserService;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.ui.activity.ActivityCreateRoomMutify;
import cn.jalvirex.dalletra3g.ui.activity.ActivityDialog;
import cn.jalvirex.dalletra3g.ui.dialog.NormalDialog;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.DeviceResources;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;
import cn.jalvirex.dalletra3g.widget.whileView.DimenUtils;
import cn.jalvirex.dalletra3g.widget.whileView.LineConfig;
import cn.jalvirex.dalletra3g.widget.whileView.WheelListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SwitchServerViewmodel extends BaseViewModel
        implements ActionBarClickListener {
    /**
     * Region name for the current server ID, refreshed in init and setFlag.
     */
    public ObservableField<String> area;
    private WheelListView wheelListView;
    /**
     * Parsed zone entries; values holds their labels in the same order, so one wheel index
     * addresses both.
     */
    private List<ArearTime> arearTimes;
    private String[] values;
    /**
     * Last index reported by the wheel listener; it starts at 0 and is the entry submitted on
     * confirm.
     */
    private int curentIndex;
    public ObservableBoolean isNotFromGuide;
    /**
     * Server ID sent with the zone; read at construction, read again in init, and replaced by
     * setFlag.
     */
    public int flag = AppState.getServerId();

    public SwitchServerViewmodel(ViewDataBinding databinding) {
        super(databinding);
    }


    @Override
    public void init() {
        ((ActivitySwitchServerBinding)mBinding).setViewmodel(this);
        // Created here with a false value; setIsNotFromGuide dereferences this field, so it must
        // be called only after init.
        isNotFromGuide = new ObservableBoolean();
        wheelListView = ((ActivitySwitchServerBinding)mBinding).wheelView;
        area = new ObservableField<>();
        flag = AppState.getServerId();
        Logger.debug("flag1__" + flag);
        area.set(DeviceResources.getRegionName(flag));
        // The area_time string resource is parsed as a list of ArearTime; a parse exception is
        // only logged, which leaves arearTimes and values unset.
        String areas = getResorce(R.string.area_time);
        if(areas != null) {
            try {
                if (!TextUtils.isEmpty(areas)) {
                    arearTimes = JsonUtils.parseList(areas, ArearTime.class);
                    if (arearTimes != null) {
                        values = new String[arearTimes.size()];
                        for (ArearTime item : arearTimes
                                ) {
                            // ArearTime keeps Object's identity equals, so indexOf finds each
                            // entry's own position and values mirrors arearTimes index for index.
                            values[arearTimes.indexOf(item)] = item.getItem();
                        }
                    }
                }
            } catch (Exception e) {
                Logger.debug("eception__" + e.getMessage());
                Logger.debug("areas__" + areas);
            }
        }

        // The second argument to setItems is the initially selected index: the saved zone index,
        // or when none is saved (0) a fixed index chosen by whether the language is "zh".
        if(isNotFromGuide.get()){
            wheelListView.setItems(values, AppState.getKzoneIndex());
        }else{
            if(AppState.getKzoneIndex() == 0) {
                if (AppState.getLanguage().equals("zh"))
                    wheelListView.setItems(values, 57);
                else
                    wheelListView.setItems(values, 120);
            }else if(AppState.getKzoneIndex() >= values.length){
                wheelListView.setItems(values, 0);

            }
            else
            wheelListView.setItems(values, AppState.getKzoneIndex());
        }

        wheelListView.setSelectedTextColor(Color.WHITE);
        // Divider style for the wheel; the later setRounded(false) call is the one that takes
        // effect.
        LineConfig config = new LineConfig();
        config.setRounded(true);//线圆角
        config.setColor(mContext.getResources().getColor(R.color.color_dash_line));//颜色
        config.setExtraWidth(100);//线比文字宽的宽度
        config.setThickness(1);//线粗
        config.setSpacing(DimenUtils.dipToPx(mContext, 1));//间隔
        config.setRounded(false);
        wheelListView.setLineConfig(config);

        // Updates curentIndex on every selection, whether or not the user made it.
        wheelListView.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(boolean isUserChange, int selectedIndex, String item) {
                curentIndex = selectedIndex;
            }
        });
    }

    /**
     * Handles the action-bar buttons by view id: 0 leaves the screen, 1 submits the selected zone.
     */
    @Override
    public void onActionBarClick(View view) {
        switch (view.getId())
        {
            case 0:
                // Outside the guide the screen closes at once; inside the guide a confirmation
                // dialog comes first, and only its positive button unregisters.
                if(isNotFromGuide.get()){
                    mBaseActivity.unregister();
                }else {
                    final NormalDialog dialog = new NormalDialog.NormalDialogBuilder(mContext)
                            .setPositiveTextRes(R.string.dialog_button_terminate).setNegativeTextRes(R.string.dialog_button_cancle)
                            .setTitleRes(R.string.dialog_title_Notice).setMessageRes(R.string.dialog_cancle_configration).build();
                    dialog.show();
                    dialog.getModel().setPositiveListener(new View.OnClickListener(){

                        @Override
                        public void onClick(View view) {
                            mBaseActivity.unregister();
                        }
                    });
                }
                break;
            case 1:
                // When verification is needed, only a notice dialog is shown and nothing is
                // submitted.
                if (AppState.needsVertify()) {
                    new NormalDialog.NormalDialogBuilder(mContext).setPositiveTextRes(R.string.dialog_button_gotit).setTitleRes(R.string.dialog_title_Notice)
                            .setMessageRes(R.string.guide_switchserver_no_permission).build().show();
                } else {
                    // The button stays disabled while the request runs, so repeated taps cannot
                    // start more requests; onError re-enables it, while success leaves the screen.
                    view.setEnabled(false);
                    view.setClickable(false);
                    if (curentIndex < arearTimes.size()) {
                        String zoneName = arearTimes.get(curentIndex).getZoneName();
                        if(zoneName != null && !TextUtils.isEmpty(zoneName)) {
                            zoneName.split(" ");
                        }
                        // Only the part of the zone value before the first colon is sent, e.g.
                        // "+8:00" gives "+8"; the array is final so the delayed runnable can
                        // capture it.
                        final String[] zons = arearTimes.get(curentIndex).getZoneValue().split(":");
                                // An open loading dialog is dismissed before a new one is shown,
                                // so only one is visible.
                                dismissLoadingDialog();
                                showLoading();
                                Logger.debug("zon__" + zons[0] + "__" + flag);
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        new DalletraServiceImpl().setGatewayZone(zons[0], "" + flag, new UserService.Callback2() {
                                            @Override
                                            public void onSuc(Object o) {
                                                dismissLoadingDialog();
                                                // Once the gateway accepts the zone, the cache marks
                                                // the gateway as configured (1) and stores flag as
                                                // its server ID.
                                                WGCacheManager.getInstance().updateGwInfo("Configured", null, null, null, null, 1, null);
                                                WGCacheManager.getInstance().updateGwInfo("ServerID", null, null, null, null, null, flag);
                                                // The zone index is written to the database only
                                                // when it differs from the saved one; a write
                                                // failure shows a snackbar but does not stop
                                                // navigation.
                                                if (curentIndex != AppState.getKzoneIndex()) {
                                                    List<DbInfoModel> infoModels = new ArrayList<>();
                                                    DbInfoModel model = new DbInfoModel();
                                                    model.setKzoneIndex(curentIndex);
                                                    infoModels.add(model);
                                                    new DatabaseServiceImpl().updateInfo(2, infoModels, new ResultCallback<Integer>() {
                                                        @Override
                                                        public void exception(Throwable throwable) {
                                                            SnackbarUtils.showSnackbar(view);
                                                        }
                                                    });
                                                }

                                                if (isNotFromGuide.get())
                                                    mBaseActivity.unregister();
                                                else {
                                                    mBaseActivity.navigate(ActivityCreateRoomMutify.class, null, true);
                                                    mBaseActivity.overridePendingTransition(R.anim.slide_out_from_right_set, R.anim.slide_out_from_left_set);
                                                }
                                            }

                                            @Override
                                            public void onError(String msg) {
                                                dismissLoadingDialog();
                                                SnackbarUtils.showError(view, "设置失败！");
                                                view.setClickable(true);
                                                view.setEnabled(true);
                                            }
                                        });
                                    }
                                }, 1000);
                    }
                }
                break;
        }
    }
    /**
     * Applies a new server ID to flag and the region label, and for ID 1 moves the wheel to the
     * same fixed index used for "zh". Needs init first, because area and wheelListView are
     * assigned there.
     */
    public void setFlag(int flag)
    {
        this.flag = flag;
        area.set(DeviceResources.getRegionName(flag));
        if(flag == 1) wheelListView.setSelectedIndex(57);
    }

    /**
     * Opens ActivityDialog with the current flag in the extra "flag" under request code 1, so its
     * result comes back to the activity's onActivityResult.
     */
    public void onAreaClick(View v)
    {
        Logger.debug("flag__" + flag);
        mBaseActivity.startActivityForResult(new Intent(mBaseActivity, ActivityDialog.class).putExtra("flag", flag), 1);
        mBaseActivity.overridePendingTransition(R.anim.slide_out_from_right_set, R.anim.slide_out_from_left_set);
    }

    public void setIsNotFromGuide(boolean isNotFromGuide) {
        this.isNotFromGuide.set(isNotFromGuide);
    }

    /**
     * One zone entry from the area_time resource: a display name and a value whose part before ':'
     * is sent to the gateway.
     */
    public static class ArearTime implements Serializable{
        private String zoneName;
        private String zoneValue;

        public String getZoneName() {
            return zoneName;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }

        public String getZoneValue() {
            return zoneValue;
        }

        public void setZoneValue(String zoneValue) {
            this.zoneValue = zoneValue;
        }

        /**
         * Wheel label made by joining name and value with no separator, e.g. "A" and "+8:00" give
         * "A+8:00"; a null part appears as "null".
         */
        public String getItem() {return getZoneName() + getZoneValue();}
    }
}
