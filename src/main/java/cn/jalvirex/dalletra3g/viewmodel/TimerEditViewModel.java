/*
 * Drives the screen that creates, edits or deletes one timed lighting trigger, kept as element 0
 * of myModel. initData fills that row with an "all devices on" default, and hasData copies in an
 * existing trigger. The tips, light-effect and duration sub-screens then update the row through
 * onActivityResult. Picker positions, the AM/PM choice and the weekday boxes become a start time
 * and a repeat-day bitmask only in isChecked, just before the row goes to
 * DatabaseServiceImpl.editDatabase. After a save or delete the local cache is updated and the
 * screen closes. The static is_edit flag picks the save code and the cache path, and onStop resets
 * it along with the model and the shared room selection.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.view.View;

import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.db.MyDataManager;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.db.model.V3_0RoomInfo;
import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;
import cn.dalletra.lettinsdk.db.model.V3_0TriggerInfo;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.binding.TimerEditBinding;
import cn.jalvirex.dalletra3g.model.TimerConfigerationModel;
import cn.jalvirex.dalletra3g.model.WeeksEnum;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChooseTime;
import cn.jalvirex.dalletra3g.ui.activity.ActivityTimerLightEffect;
import cn.jalvirex.dalletra3g.ui.activity.ActivityTimerTips;
import cn.jalvirex.dalletra3g.ui.dialog.LoadingDialog;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.MyPickerView;
import cn.jalvirex.dalletra3g.utils.TimeUtils;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TimerEditViewModel extends BaseViewModel implements ActionBarClickListener {

    /**
     * Fixed once in initData from is_edit; changing is_edit afterwards does not show or hide the
     * delete button.
     */
    public ObservableBoolean is_delete_show;
    /**
     * Each weekday box has a listener from setListener that folds its WeeksEnum value into
     * repeat_days, so ticking or unticking a box updates the mask at once.
     */
    public ObservableBoolean is_mon;
    public ObservableBoolean is_tue;
    public ObservableBoolean is_wed;
    public ObservableBoolean is_thur;
    public ObservableBoolean is_fri;
    public ObservableBoolean is_sat;
    public ObservableBoolean is_sun;
    /**
     * Static, so every instance shares it. hasData sets it to true, onStop sets it back to false,
     * and the save path reads it to choose between update and insert.
     */
    public static boolean is_edit;

    public ObservableField<String> room;
    /**
     * Label for the chosen effect: a scene name, turn on/off text, or the choose-scene prompt.
     */
    public ObservableField<String> light_effect;
    public ObservableField<String> timer_tips;
    /**
     * Label derived from the stored duration, using the no-duration, seconds or minutes text.
     */
    public ObservableField<String> timer_duration;

    /**
     * Picker item lists built lazily by their getters; isChecked reads the item at each picker's
     * current position to build the start time.
     */
    public List<String> hours;
    public List<String> mins;
    public List<String> periods;
    /**
     * All three start at -1 through their getters, and hasData moves them to the stored start
     * time.
     */
    public ObservableInt index_hour;
    public ObservableInt index_min;
    public ObservableInt index_period;
    /**
     * Chooses between pk_period and pk_period_en and decides whether hour and minute items get
     * unit suffixes.
     */
    public ObservableBoolean is_en_locale;

    /**
     * Shown before a save and dismissed on the UI thread on every callback path of that save.
     */
    private LoadingDialog wait;

    /**
     * Element 0 is the trigger being built; getMyModel and isChecked recreate a one-element list
     * whenever it is null or empty.
     */
    public List<DbInfoModel> myModel;

    /**
     * Weekday bitmask, one bit per WeeksEnum value; it is only copied into the model in isChecked.
     */
    Long repeat_days;

    /**
     * Taken from the binding in initViews; only one of the two period pickers is read, depending
     * on is_en_locale.
     */
    MyPickerView pk_hour;
    MyPickerView pk_min;
    MyPickerView pk_period;
    MyPickerView pk_period_en;

    /**
     * Extra keys shared with the sub-screens; INTENT_ERROR_LIMITS carries a message back to the
     * caller when a save fails with a DalletraException.
     */
    public static final String INTENT_LIGHT_SECLECTED = "intene_light_selected";
    public static final String INTENT_TIPS = "intent_tips";
    public static final String INTENT_EFFECT_ID = "intent_effect_id";
    public static final String INTENT_EFFECT = "intent_effect";
    public static final String INTENT_ERROR_LIMITS = "intent_error_limits";


    /**
     * Binds at construction, and init binds again before building the observables and listeners.
     */
    public TimerEditViewModel(ViewDataBinding dataBinding) {
        super(dataBinding);
        ((TimerEditBinding) dataBinding).setViewModel(this);
    }

    /**
     * Order matters: initData creates the observables that initViews and setListener use, and
     * setListener registers callbacks on the weekday boxes, so it must come after they exist.
     */
    @Override
    public void init() {
        ((TimerEditBinding) mBinding).setViewModel(this);
        initData();
        initViews();
        setListener();
    }

    @Override
    public void onActionBarClick(View view) {

        switch (view.getId()) {

            // Action bar view id 1 is the save action; other ids do nothing.
            case 1:

                // Saving is allowed only while AppState reports the secondary state; otherwise a
                // reconnect snackbar is shown.
                if (AppState.isSecondaryState()) {

                    // isChecked writes the time, repeat days and defaults into the row and returns
                    // false when no device list or scene is set, which skips the save.
                    if (isChecked(view)) {

                        wait = CommonUtils.showLoadingDialog(mBaseActivity);

                        // Code 2 is sent when editing an existing trigger and 1 when creating;
                        // removeItem sends 0.
                        int requestCode = is_edit ? 2 : 1;

                        // The callbacks switch to the UI thread before touching the dialog or the
                        // activity.
                        new DatabaseServiceImpl().editDatabase(requestCode, "V3_0TriggerInfo", myModel, new ResultCallback<List<DbInfoModel>>() {
                            @Override
                            public void receiveDataSuccess(final List<DbInfoModel> data) {
                                super.receiveDataSuccess(data);

                                // With an empty result, only the dialog is dismissed and the
                                // screen stays open. A refused row has already been reported
                                // through exception, which handles it.
                                if (!DalletraUtils.CommonUtils.isEmptyList(data)) {

                                    mBaseActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            CommonUtils.dismissDialog(wait);

                                            if (is_edit) {
                                                // An edit replaces the cached row keyed by TriggerID
                                                // with element 0, which carries the ID copied in
                                                // hasData.
                                                MyDataManager.updateRoomInfo("TriggerID", "" + myModel.get(0).getTriggerID(), myModel.get(0), WGCacheManager.ADD);
                                            } else {
                                                // A new trigger is added to the cache as returned by
                                                // the save, so any ID it was given comes from that
                                                // result.
                                                WGCacheManager.getInstance().addData("V3_0TriggerInfo", data, 1);
                                            }

                                            // The screen closes half a second after the cache
                                            // update instead of at once.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mBaseActivity.unregister();
                                                }
                                            }, 500);

                                        }
                                    });
                                } else {
                                    mBaseActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CommonUtils.dismissDialog(wait);
                                        }
                                    });
                                }


                            }

                            @Override
                            public void exception(final Throwable throwable) {
                                // The dialog is dismissed before any message so it never covers
                                // the permission dialog or snackbar.
                                mBaseActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.dismissDialog(wait);

                                        // A DalletraException is handled by its code. Any other
                                        // error dismisses the dialog, shows the save error and
                                        // leaves the screen open.
                                        if (throwable instanceof DalletraException) {
                                            // Code 10012 keeps the screen open with a dialog; code
                                            // 4 and other codes return RESULT_OK carrying a
                                            // message in INTENT_ERROR_LIMITS and close the screen.
                                            if (((DalletraException) throwable).getErrorCode() == 10012) {
                                                showSingleBtnDialog(R.string.first_no_permission_notice);
                                            } else if (((DalletraException) throwable).getErrorCode() == 4) {
                                                Intent intent = new Intent();
                                                intent.putExtra(INTENT_ERROR_LIMITS, mBaseActivity.getString(R.string.timer_reach_limits));
                                                mBaseActivity.setResult(Activity.RESULT_OK, intent);
                                                mBaseActivity.unregister();
                                            } else {
                                                Intent intent = new Intent();
                                                intent.putExtra(INTENT_ERROR_LIMITS, mBaseActivity.getString(R.string.save_error));
                                                mBaseActivity.setResult(Activity.RESULT_OK, intent);
                                                mBaseActivity.unregister();
                                            }
                                        } else {
                                            CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.save_error));
                                        }
                                    }
                                });

                            }
                        });

                    }

                } else {
                    CommonUtils.showSnackbarAlt(view, mBaseActivity.getString(R.string.disconnected_wait_for_reconnection));
                }

                break;
        }
    }

    /**
     * Clears the shared state so the next screen starts fresh: is_edit goes false, the row list is
     * emptied (getMyModel later rebuilds it), and the static room selection is cleared.
     */
    public void onStop() {
        is_edit = false;
        if (!DalletraUtils.CommonUtils.isEmptyList(myModel)) {
            myModel.clear();
        }
        if (TimerChooseRoomsViewModel.set_ids != null) {
            TimerChooseRoomsViewModel.set_ids.clear();
        }
    }

    /**
     * Dispatches on the result code, which the sub-screens return matching the request codes 111,
     * 114 and 118 used when starting them.
     */
    public void onActivityResult(int resultCode, Intent data) {
        switch (resultCode) {
            case 111:
                // An empty tip falls back to the default tip text, which becomes both the label
                // and the row name.
                String tips = data.getStringExtra(INTENT_TIPS);

                if (DalletraUtils.CommonUtils.isEmptyValue(tips)) {
                    tips = mBaseActivity.getString(R.string.timer_tips_defaul);
                }

                timer_tips.set(tips);

                myModel = getMyModel();

                myModel.get(0).setName(tips);
                break;

            case 114:

                // The returned trigger carries only state, scene ID and configuration; a null
                // extra changes nothing.
                V3_0TriggerInfo info = (V3_0TriggerInfo) data.getSerializableExtra(INTENT_LIGHT_SECLECTED);

                if (info != null) {

                    if (info.getConfiguration() != null) {
                        TimerConfigerationModel model = (TimerConfigerationModel) DalletraUtils.CommonUtils.parseJsonToObject(info.getConfiguration(), TimerConfigerationModel.class);

                        String list_tri = data.getStringExtra(INTENT_EFFECT);

                        // A scene ID of -1 with no effect text and no device IDs means nothing was
                        // picked, so the prompt is shown; a null ID turns into "null" and never
                        // matches.
                        if (String.valueOf(info.getSnapShortID()).equals("-1") && list_tri == null && DalletraUtils.CommonUtils.isEmptyList(model.getDevIDs())) {
                            list_tri = mBaseActivity.getString(R.string.timer_to_choose_scene);
                        }

                        if (list_tri != null) {
                            light_effect.set(list_tri);
                        } else {
                            // Without an effect text, Type 0 in the configuration reads as turn
                            // off and any other Type as turn on.
                            light_effect.set(String.valueOf(model.getType()).equals("0") ? mBaseActivity.getString(R.string.timer_turn_off_light) : mBaseActivity.getString(R.string.timer_turn_on_light));
                        }

                        // State, configuration and scene ID are copied into element 0, and the
                        // rest of the row is kept.
                        myModel = getMyModel();
                        myModel.get(0).setState(info.getState());
                        myModel.get(0).setConfiguration(info.getConfiguration() == null ? null : info.getConfiguration());
                        myModel.get(0).setSnapShortID(info.getSnapShortID() == null ? null : info.getSnapShortID());
                    } else {
                        // A returned trigger without configuration clears the row's configuration,
                        // so isChecked will refuse to save until an effect is chosen again.
                        myModel.get(0).setConfiguration(null);
                        light_effect.set(mBaseActivity.getString(R.string.timer_to_choose_scene));
                    }


                }
                break;
            case 118:

                // The value is shown directly as seconds or whole minutes and then stored times
                // ten.
                int duration = data.getIntExtra("intent_duration", 0);
                myModel = getMyModel();

                // Example: 90 is not 0 and not below 60, so the label shows 90 / 60 = 1 minute,
                // and 900 is stored.
                if (duration == 0) {
                    timer_duration.set(mBaseActivity.getString(R.string.timer_no_duration));
                } else if (duration < 60) {
                    timer_duration.set(mBaseActivity.getString(R.string.fomate_unit_second, String.valueOf(duration)));
                } else {
                    timer_duration.set(mBaseActivity.getString(R.string.fomate_unit_minute, String.valueOf(duration / 60)));
                }
                // Multiplying by 10L makes the product a long before boxing; hasData and
                // onGotoTimerDuration divide by ten again.
                Long final_duration = duration * 10L;
                myModel.get(0).setDuration(final_duration);
                break;
        }
    }

    /**
     * Opens the tips screen with the current text so it can be edited there.
     */
    public void onGoToTips(View view) {
        Intent intent = new Intent(mBaseActivity, ActivityTimerTips.class);

        if (is_edit) {
            intent.putExtra("intent_tips_existed", "" + myModel.get(0).getName());
        }

        // The second put uses the same key, so a non-empty label replaces the row name sent above.
        if (!DalletraUtils.CommonUtils.isEmptyValue(timer_tips.get())) {
            intent.putExtra("intent_tips_existed", timer_tips.get());
        }

        mBaseActivity.startActivityForResult(intent, 111);
    }

    /**
     * Sends a copy holding only state, scene ID and configuration, so the effect screen can show
     * the current choice.
     */
    public void onGotoLightEffect(View view) {
        Intent intent = new Intent(mBaseActivity, ActivityTimerLightEffect.class);

        if (!DalletraUtils.CommonUtils.isEmptyList(myModel)) {

            V3_0TriggerInfo info = new V3_0TriggerInfo();
            info.setState(myModel.get(0).getState());
            info.setSnapShortID(myModel.get(0).getSnapShortID() == null ? null : myModel.get(0).getSnapShortID());
            info.setConfiguration(myModel.get(0).getConfiguration() == null ? null : myModel.get(0).getConfiguration());
            intent.putExtra(INTENT_LIGHT_SECLECTED, info);
        }
        mBaseActivity.startActivityForResult(intent, 114);
    }

    /**
     * Flag 2 is passed to the shared time chooser; the stored duration is divided by ten before
     * sending, reversing the factor in onActivityResult.
     */
    public void onGotoTimerDuration(View view) {

        Intent intent = new Intent(mBaseActivity, ActivityChooseTime.class);
        intent.putExtra("intent_flag", 2);

        if (!DalletraUtils.CommonUtils.isEmptyList(myModel)) {
            if (myModel.get(0).getDuration() != null) {
                intent.putExtra("intent_duration", myModel.get(0).getDuration() / 10L);
            }
        }

        mBaseActivity.startActivityForResult(intent, 118);
    }

    /**
     * Same connection check as saving; isChecked runs first so the row is filled before it is sent
     * for deletion.
     */
    public void onRemove(View view) {
        if (AppState.isSecondaryState()) {
            if (isChecked(view)) {
                removeItem();
            }
        } else {
            CommonUtils.showSnackbarAlt(view, mBaseActivity.getString(R.string.disconnected_wait_for_reconnection));
        }
    }

    /**
     * Builds every observable, then seeds element 0 with no duration and an "on" configuration.
     * The default becomes a device list when any devices are cached.
     */
    private void initData() {

        is_en_locale = new ObservableBoolean(DalletraUtils.CommonUtils.isNonChineseLocale());
        room = new ObservableField<>();
        light_effect = new ObservableField<>();
        timer_tips = new ObservableField<>(mBaseActivity.getString(R.string.timer_tips_defaul));
        timer_duration = new ObservableField<>();

        is_delete_show = new ObservableBoolean(false);
        is_mon = new ObservableBoolean(false);
        is_tue = new ObservableBoolean(false);
        is_wed = new ObservableBoolean(false);
        is_thur = new ObservableBoolean(false);
        is_fri = new ObservableBoolean(false);
        is_sat = new ObservableBoolean(false);
        is_sun = new ObservableBoolean(false);

        // Reads the static flag once, so it must be set before init for the delete button to show.
        if (!is_edit) {
            is_delete_show.set(false);
        } else {
            is_delete_show.set(true);
        }

        // Starts with the NON value, the same value isChecked falls back to when no day is chosen.
        repeat_days = Long.valueOf(WeeksEnum.NON.getName());

        myModel = getMyModel();

        //default config == all devices on
        JSONObject object = new JSONObject();
        List<V3_0DevInfo> deviceList = new ArrayList<>();
        List<V3_0RoomInfo> room_list = DalletraUtils.CacheQueryUtils.getAllRooms();
        myModel.get(0).setDuration((long) (0));
        timer_duration.set(mBaseActivity.getString(R.string.timer_no_duration));
        // First default: state 1, scene ID 1 and a configuration holding only Type 1. This stays
        // in place when no rooms or devices are cached.
        try {
            object.put("Type", 1);
            myModel.get(0).setState(1);
            myModel.get(0).setSnapShortID((long) 1);
            myModel.get(0).setConfiguration(object.toString());
            light_effect.set(mBaseActivity.getString(R.string.timer_turn_on_light));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Gathers devices room by room; a room whose lookup throws is skipped and the rest are
        // still collected.
        if (!DalletraUtils.CommonUtils.isEmptyList(room_list)) {

            for (int i = 0; i < room_list.size(); i++) {

                try {
                    deviceList.addAll(DalletraUtils.CacheQueryUtils.getDevicesByRoom(room_list.get(i).getRoomID()));
                } catch (Exception e) {

                }

            }

            if (!DalletraUtils.CommonUtils.isEmptyList(deviceList)) {
                List deviceIDs = new ArrayList<>();
                for (int i = 0; i < deviceList.size(); i++) {
                    deviceIDs.add(deviceList.get(i).getDevID());
                }

                // With devices found, the row becomes state 1 with scene ID -1 and a configuration
                // of Type 1, DevType "2" and every device ID, so all devices turn on.
                try {
                    object.put("Type", 1);
                    if (!DalletraUtils.CommonUtils.isEmptyList(deviceIDs)) {
                        object.put("DevType", "2");
                        object.put("DevIDs", DalletraUtils.CommonUtils.toJsonArray(deviceIDs));
                    }

                    myModel.get(0).setState(1);
                    myModel.get(0).setSnapShortID((long) -1);
                    myModel.get(0).setConfiguration(object.toString());
                    light_effect.set(mBaseActivity.getString(R.string.timer_turn_on_light));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Loads an existing trigger into element 0 and the observables, and marks the screen as
     * editing. The index observables must already exist, which initViews ensures.
     */
    public void hasData(V3_0TriggerInfo info) {

        myModel = getMyModel();

        // Stored durations are ten times the chosen value; example: 900 becomes 90, shown as 1
        // minute.
        if (info.getDuration() != null) {
            int duration = (int) (info.getDuration() / 10);

            if (duration == 0) {
                timer_duration.set(mBaseActivity.getString(R.string.timer_no_duration));
            } else if (duration < 60) {
                timer_duration.set(mBaseActivity.getString(R.string.fomate_unit_second, String.valueOf(duration)));
            } else {
                timer_duration.set(mBaseActivity.getString(R.string.fomate_unit_minute, String.valueOf(duration / 60)));
            }
        }

        // The start time is split into hour and minute strings and moved onto the pickers through
        // the index observables.
        TimeUtils.splitHourMinute(info.getStartTime(), new TimeUtils.TimeListener() {
            @Override
            public void onHour(String hour) {
                if (hour != null) if (Integer.valueOf(hour) >= 12) {
                    index_period.set(1);
                }
                // Hour list position 0 is hour 1, so the index is the 12-hour clock's hour minus
                // one: hour 0 (12 AM) and 12 (12 PM) are position 11. A value from 12 also moves
                // the period picker to PM.
                index_hour.set((Integer.valueOf(hour) + 11) % 12);
            }

            @Override
            public void onMin(String min) {
                // The minute number is used directly as the picker position, so minute list
                // position n is minute n.
                index_min.set(Integer.valueOf(min));
            }
        });

        // Type is forced to 0 and the TriggerID is copied only when present, so a save with code 2
        // targets the same row.
        myModel.get(0).setState(info.getState());
        myModel.get(0).setType(0);
        myModel.get(0).setRepeatDays(info.getRepeatDays());
        myModel.get(0).setStartTime(info.getStartTime());
        myModel.get(0).setRepeatDays(info.getRepeatDays());
        myModel.get(0).setName(info.getName());
        myModel.get(0).setSnapShortID(info.getSnapShortID());
        myModel.get(0).setConfiguration(info.getConfiguration());
        myModel.get(0).setDuration(info.getDuration());

        if (info.getTriggerID() != null) {
            myModel.get(0).setTriggerID(info.getTriggerID());
        }

        is_edit = true;

        //type == scene
        if (info.getSnapShortID() != null && info.getSnapShortID() != -1 && !DalletraUtils.CommonUtils.isEmptyList(DalletraUtils.CacheQueryUtils.getAllSnapshots())) {

            // A real scene ID with cached scenes shows that scene's name; a missing or unnamed
            // scene leaves the label as it was.
            V3_0SnapshotInfo snapshot_info = DalletraUtils.CacheQueryUtils.getSnapshotInfo("" + info.getSnapShortID());

            if (null != snapshot_info && snapshot_info.getName() != null) {
                light_effect.set(snapshot_info.getName());
            }
            //type == devices config
        } else {

            boolean is_scene_empty;

            // A configuration that parses with a Type and at least one device ID keeps its
            // devices, and the label follows Type 0 (off) or other (on).
            if (!DalletraUtils.CommonUtils.isEmptyValue(info.getConfiguration())) {

                TimerConfigerationModel model = (TimerConfigerationModel) DalletraUtils.CommonUtils.parseJsonToObject(info.getConfiguration(), TimerConfigerationModel.class);

                if (model != null) {

                    if (model.getType() != null && !DalletraUtils.CommonUtils.isEmptyList(model.getDevIDs())) {
                        is_scene_empty = true;

                        light_effect.set(model == null ? null : model.getType() == null ? null : String.valueOf(model.getType()).equals("0") ? mBaseActivity.getString(R.string.timer_turn_off_light) : mBaseActivity.getString(R.string.timer_turn_on_light));

                    } else {
                        is_scene_empty = false;
                    }
                } else {
                    is_scene_empty = false;
                }
            } else {
                is_scene_empty = false;
            }


            // With no usable device list, the row falls back to the same all-devices-on
            // configuration initData builds, this time taken from every cached device.
            if (!is_scene_empty) {

                List<V3_0DevInfo> device_list = DalletraUtils.CacheQueryUtils.getAllDevices();
                if (!DalletraUtils.CommonUtils.isEmptyList(device_list)) {
                    List deviceIDs = new ArrayList<>();
                    for (int i = 0; i < device_list.size(); i++) {
                        deviceIDs.add(device_list.get(i).getDevID());
                    }

                    try {
                        JSONObject object = new JSONObject();
                        object.put("Type", 1);

                        if (!DalletraUtils.CommonUtils.isEmptyList(deviceIDs)) {
                            object.put("DevType", "2");
                            object.put("DevIDs", DalletraUtils.CommonUtils.toJsonArray(deviceIDs));
                        }

                        myModel.get(0).setState(1);
                        myModel.get(0).setSnapShortID((long) -1);
                        myModel.get(0).setConfiguration(object.toString());
                        light_effect.set(mBaseActivity.getString(R.string.timer_turn_on_light));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }

        // The mask is read back from the row just filled, and the tip label shows the name, with a
        // null name shown as the text "null".
        repeat_days = myModel.get(0).getRepeatDays();
        timer_tips.set("" + info.getName());

        if (null != repeat_days) {

            if (repeat_days != 128 || repeat_days != 0) {

                StringBuffer buffer = new StringBuffer();

                // The mask is written in binary and left-padded to eight digits; example: 6 gives
                // 110, padded to 00000110.
                String days = Long.toBinaryString(Long.valueOf(repeat_days.toString()));

                if (days.length() != 8) {
                    for (int i = 0; i < 8 - days.length(); i++) {
                        buffer.append(0);
                    }
                }

                buffer.append(days);

                // Digit positions map 6 to Monday through 1 to Saturday and 7 to Sunday, with
                // position 0 unused. In the example, positions 5 and 6 tick Tuesday and Monday.
                // Because setting a box fires its listener, and repeat_days already holds these
                // bits, the OR in setRepeatDays leaves the mask unchanged.
                for (int i = 0; i < buffer.toString().toCharArray().length; i++) {
                    if (String.valueOf(buffer.toString().toCharArray()[i]).equals("1")) {

                        if (i == 6) {
                            is_mon.set(true);
                        } else if (i == 5) {
                            is_tue.set(true);
                        } else if (i == 4) {
                            is_wed.set(true);
                        } else if (i == 3) {
                            is_thur.set(true);
                        } else if (i == 2) {
                            is_fri.set(true);
                        } else if (i == 1) {
                            is_sat.set(true);
                        } else if (i == 7) {
                            is_sun.set(true);
                        }
                    }
                }

            }

        }

    }

    /**
     * Takes the picker widgets from the binding and creates the index observables through their
     * getters so they are never null.
     */
    private void initViews() {

        pk_period = ((TimerEditBinding) mBinding).firstPeriodPicker;
        pk_period_en = ((TimerEditBinding) mBinding).secondPeriodPicker;
        pk_hour = ((TimerEditBinding) mBinding).hourPicker;
        pk_min = ((TimerEditBinding) mBinding).minutePicker;
        index_hour = getIndex_hour();
        index_period = getIndex_period();
        index_min = getIndex_min();
    }

    /**
     * Wires the hour picker to flip AM/PM and each weekday box to update repeat_days.
     */
    private void setListener() {

        //switch AM/PM when the hour picker crosses between 11 and 12
        pk_hour.setOnScrollChangedListener(new MyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int newPos, int oldPos) {
                // Moving from position 10 to 11 selects period 1 and moving back selects period 0,
                // on the picker that matches the locale.
                if (oldPos == 10 && newPos == 11) {
                    if (is_en_locale.get()) {
                        pk_period_en.setCurrentItem(1);
                    } else {
                        pk_period.setCurrentItem(1);
                    }
                }

                if (oldPos == 11 && newPos == 10) {
                    if (is_en_locale.get()) {
                        pk_period_en.setCurrentItem(0);
                    } else {
                        pk_period.setCurrentItem(0);
                    }
                }
            }

            @Override
            public void onScrollFinished(int currentItem, int oldPos, boolean isTouched) {
                // Repeats the same crossing check when a scroll settles, so a scroll that lands on
                // the crossing also sets the period.
                if (oldPos == 10 && currentItem == 11) {
                    if (is_en_locale.get()) {
                        pk_period_en.setCurrentItem(1);
                    } else {
                        pk_period.setCurrentItem(1);
                    }
                }

                if (oldPos == 11 && currentItem == 10) {
                    if (is_en_locale.get()) {
                        pk_period_en.setCurrentItem(0);
                    } else {
                        pk_period.setCurrentItem(0);
                    }
                }
            }
        });


        // Each listener passes its own box and WeeksEnum value, so one setRepeatDays serves all
        // seven days.
        is_mon.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        setRepeatDays(is_mon, WeeksEnum.MON.getName());

                    }
                });

        is_tue.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        setRepeatDays(is_tue, WeeksEnum.TUE.getName());

                    }
                });

        is_wed.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        setRepeatDays(is_wed, WeeksEnum.WED.getName());

                    }
                });

        is_thur.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        setRepeatDays(is_thur, WeeksEnum.THUR.getName());

                    }
                });

        is_fri.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        setRepeatDays(is_fri, WeeksEnum.FRI.getName());

                    }
                });


        is_sat.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        setRepeatDays(is_sat, WeeksEnum.SAT.getName());

                    }
                });

        is_sun.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        setRepeatDays(is_sun, WeeksEnum.SUN.getName());

                    }
                });
    }


    /**
     * Updates the mask for one box: a null mask starts as the NON value. A ticked box ORs its day
     * value in, and an unticked box XORs it, which clears a bit that was set.
     */
    private void setRepeatDays(ObservableBoolean box, final String day) {

        if (repeat_days == null) {
            repeat_days = Long.valueOf(WeeksEnum.NON.getName());
        }

        // Example: mask 0 and a day value of 2 gives 0 | 2 = 2 when ticked, and unticking later
        // gives 2 ^ 2 = 0. A mask of 128 is treated as 0 before the OR, so ticking any day drops
        // it.
        repeat_days = box.get() ?
                (long) (DalletraUtils.CommonUtils.bitOr(Integer.valueOf(repeat_days.toString().equals("128") ? "0" : repeat_days + ""), Integer.valueOf(day)))
                : (long) (DalletraUtils.CommonUtils.bitXor(Integer.valueOf(repeat_days.toString()), Integer.valueOf(day)));

    }

    /**
     * Sends the rows with code 0. On success, their trigger IDs are removed from the cache and the
     * screen closes; on failure, the screen stays open.
     */
    private void removeItem() {

        new DatabaseServiceImpl().editDatabase(0, "V3_0TriggerInfo", myModel, new ResultCallback<List<DbInfoModel>>() {
            @Override
            public void receiveDataSuccess(List<DbInfoModel> data) {
                super.receiveDataSuccess(data);

                // Collects the TriggerID of every row at its list position so one cache call
                // deletes them all.
                int[] ids = new int[myModel.size()];
                for (DbInfoModel model : myModel) {
                    ids[myModel.indexOf(model)] = model.getTriggerID();
                }

                WGCacheManager.getInstance().deleteData(V3_0TriggerInfo.class, "TriggerID", ids);

                mBaseActivity.unregister();

            }

            @Override
            public void exception(Throwable throwable) {

                // Error 10012 gets the permission dialog, and any other failure gets a
                // delete-error snackbar.
                if (throwable instanceof DalletraException && ((DalletraException) throwable).getErrorCode() == 10012) {
                    showSingleBtnDialog(R.string.first_no_permission_notice);
                } else {
                    SnackbarUtils.showAlternate(mBaseView, mBaseActivity.getString(R.string.delete_error));
                }


            }
        });
    }

    /**
     * Fills element 0 from the pickers, boxes and tip label plus fixed defaults, then reports
     * whether an effect is set. It must run before any save or delete because it also creates the
     * row when the list is empty.
     */
    private boolean isChecked(View view) {

        if (DalletraUtils.CommonUtils.isEmptyList(myModel)) {
            myModel = new ArrayList<>();
            DbInfoModel dbInfoModel = new DbInfoModel();
            myModel.add(dbInfoModel);

        }

        // Type 0 is written here as well as in hasData, so new and edited rows are saved with the
        // same type.
        myModel.get(0).setType(0);

        StringBuffer mis = new StringBuffer();

        // Period index 1 is the second entry of getPeriods (PM), so hours below 12 are shifted by
        // 12 and 12 stays 12, while 12 AM is hour 0. Example: the hour item reads 7 with PM
        // selected, so hours becomes 19.
        int hours = (!is_en_locale.get() && pk_period.getCurIndex() == 1) ||

                (is_en_locale.get() && pk_period_en.getCurIndex() == 1) ?

                Integer.valueOf(DalletraUtils.RegexUtils.removeNonDigits(this.hours.get(pk_hour.getCurIndex()))) % 12 + 12 :

                Integer.valueOf(DalletraUtils.RegexUtils.removeNonDigits(this.hours.get(pk_hour.getCurIndex()))) % 12;

        // Hours are zero-padded to two digits; example: 7 becomes "07".
        if (String.valueOf(hours).length() == 1) {
            mis.append("0" + hours);
        } else {
            mis.append(hours);
        }

        // The zero is added only when the raw minute item is one character long; otherwise its
        // digits are appended as they are.
        if ((mins.get(pk_min.getCurIndex())).length() == 1) {
            mis.append("0" + DalletraUtils.RegexUtils.removeNonDigits(mins.get(pk_min.getCurIndex())));
        } else {
            mis.append(DalletraUtils.RegexUtils.removeNonDigits(mins.get(pk_min.getCurIndex())));
        }

        // Start time is HHMM followed by "00", read as a number; example: 19 and 05 give 190500,
        // while 12 AM and 05 give "000500", which becomes 500.
        myModel.get(0).setStartTime(Long.valueOf(mis.append("00").toString().
                replace(mBaseActivity.getString(R.string.fomate_unit_min), "")
                .replace(mBaseActivity.getString(R.string.fomate_unit_h), "")));

        // A mask of 0, of the NON value, or null is stored as the NON value.
        if (repeat_days != null && (repeat_days == 0 || repeat_days == Integer.valueOf(WeeksEnum.NON.getName()).intValue())) {
            repeat_days = Long.valueOf(WeeksEnum.NON.getName());
        } else if (null == repeat_days) {
            repeat_days = Long.valueOf(WeeksEnum.NON.getName());
        }

        // Date and EndTime are set to -1, and priority 3, icon 0, creator "System" and the current
        // time are written on every check.
        myModel.get(0).setDate((long) -1);
        myModel.get(0).setRepeatDays(repeat_days);

        if (!DalletraUtils.CommonUtils.isEmptyValue(timer_tips.get())) {
            myModel.get(0).setName(timer_tips.get());
        } else {
            myModel.get(0).setName(mBaseActivity.getString(R.string.timer_tips_defaul));
        }

        myModel.get(0).setPriority(3);
        // A new row gets TriggerID 0, while an edited row keeps the ID copied in hasData.
        if (myModel.get(0).getTriggerID() == null) {
            myModel.get(0).setTriggerID(0);
        }
        myModel.get(0).setCreationTime(TimeUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        myModel.get(0).setCreator("System");
        myModel.get(0).setEndTime((long) -1);
        myModel.get(0).setIconID(0);

        Boolean is_effect;

        // The saved configuration is parsed again to test for device IDs, which counts as an
        // effect, as does any scene ID other than null or -1.
        TimerConfigerationModel timer = (TimerConfigerationModel) DalletraUtils.CommonUtils.parseJsonToObject(myModel.get(0).getConfiguration(), TimerConfigerationModel.class);

        // With neither a device list nor a real scene, a snackbar asks for an effect and false is
        // returned, so nothing is sent.
        if ((timer == null || DalletraUtils.CommonUtils.isEmptyList(timer.getDevIDs())) && (myModel.get(0).getSnapShortID() == null || String.valueOf(myModel.get(0).getSnapShortID()).equals("-1"))) {

            CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.timer_no_light_effect));
            is_effect = false;
        } else {
            is_effect =

                    (timer != null && !DalletraUtils.CommonUtils.isEmptyList(timer.getDevIDs())) ||

                            (myModel.get(0).getSnapShortID() != null && !String.valueOf(myModel.get(0).getSnapShortID()).equals("-1"));
        }

        return is_effect;
    }

    /**
     * Lazily ensures a one-element list so callers can always use element 0.
     */
    private List<DbInfoModel> getMyModel() {
        if (DalletraUtils.CommonUtils.isEmptyList(myModel)) {
            myModel = new ArrayList<>();
            DbInfoModel dbInfoModel = new DbInfoModel();
            myModel.add(dbInfoModel);
        }

        return myModel;
    }

    /**
     * Built once from resources as [AM, PM], so period index 1 is PM in both isChecked and
     * hasData.
     */
    @Bindable
    public List<String> getPeriods() {
        if (DalletraUtils.CommonUtils.isEmptyList(periods)) {
            periods = Arrays.asList(mBaseActivity.getString(R.string.unit_am), mBaseActivity.getString(R.string.unit_pm));
            setPeriods(periods);
        }

        return periods;
    }

    public void setPeriods(List<String> periods) {
        this.periods = periods;
    }

    /**
     * Sixty minute items, with the minute unit added when the locale is not English; the true flag
     * is passed to TimeUtils.buildPaddedList.
     */
    @Bindable
    public List<String> getMins() {
        if (DalletraUtils.CommonUtils.isEmptyList(mins)) {

            if (is_en_locale.get()) {
                mins = TimeUtils.buildPaddedList(60, "", true);
            } else {
                mins = TimeUtils.buildPaddedList(60, mBaseActivity.getString(R.string.fomate_unit_min, ""), true);
            }

            setMins(mins);
        }

        return mins;
    }

    public void setMins(List<String> mins) {
        this.mins = mins;
    }

    /**
     * Twelve hour items, with the hour unit added when the locale is not English; the false flag
     * is passed to TimeUtils.buildPaddedList.
     */
    @Bindable
    public List<String> getHours() {
        if (DalletraUtils.CommonUtils.isEmptyList(hours)) {


            if (is_en_locale.get()) {
                hours = TimeUtils.buildPaddedList(12, "", false);
            } else {
                hours = TimeUtils.buildPaddedList(12, mBaseActivity.getString(R.string.fomate_unit_h, ""), false);
            }


            setHours(hours);
        }

        return hours;
    }

    public void setHours(List<String> hours) {
        this.hours = hours;
    }

    /**
     * Creates the observable at -1 on first call; initViews calls each index getter so hasData can
     * set them.
     */
    @Bindable
    public ObservableInt getIndex_period() {
        if (index_period == null) {
            index_period = new ObservableInt(-1);
        }

        return index_period;
    }

    public void setIndex_period(ObservableInt index_period) {
        this.index_period = index_period;
    }

    @Bindable
    public ObservableInt getIndex_min() {
        if (index_min == null) {
            index_min = new ObservableInt(-1);
        }
        return index_min;
    }

    public void setIndex_min(ObservableInt index_min) {
        this.index_min = index_min;
    }

    @Bindable
    public ObservableInt getIndex_hour() {
        if (index_hour == null) {
            index_hour = new ObservableInt(-1);
        }
        return index_hour;
    }

    public void setIndex_hour(ObservableInt index_hour) {
        this.index_hour = index_hour;
    }
}
