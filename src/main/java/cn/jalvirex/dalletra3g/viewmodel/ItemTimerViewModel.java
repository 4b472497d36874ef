/*
 * View model for one timer row, built from a V3_0TriggerInfo. setData turns the trigger into
 * observable text: the repeat-day mask becomes a days label, the configuration and snapshot id
 * become a command label, and the start time becomes a 12-hour clock with an AM/PM period. Changes
 * to the on/off switch and taps on remove are reported through ItemCallback.update with a STATE
 * code, and taps on edit go to goToEditTimer.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;
import cn.dalletra.lettinsdk.db.model.V3_0TriggerInfo;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.model.TimerConfigerationModel;
import cn.jalvirex.dalletra3g.model.WeeksEnum;
import cn.jalvirex.dalletra3g.ui.dialog.TipsDialog;
import cn.jalvirex.dalletra3g.ui.dialog.TipsDialogViewModel;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.TimeUtils;

public class ItemTimerViewModel extends BaseObservable implements TipsDialogViewModel.TipsListener {
    /**
     * The trigger this row shows. setData reads its state, repeat days, name, configuration,
     * snapshot id and start time.
     */
    public V3_0TriggerInfo item;
    public String id_triger;
    public ObservableInt index;
    public ObservableBoolean is_status_edit;//是否在编辑中
    public ObservableBoolean is_status_on;//定时器开关状态
    /**
     * setData fills these fields: timer_circle from the repeat days, timer_clock and timer_period
     * from the start time, timer_tip from the name, and timer_order from the configuration.
     */
    public ObservableField<String> timer_circle;
    public ObservableField<String> timer_clock;
    public ObservableField<String> timer_period;
    public ObservableField<String> timer_tip;
    public ObservableField<String> timer_order;
    /**
     * activity supplies the localized strings, and callback receives the switch, edit and remove
     * events.
     */
    BaseActivity activity;
    ItemCallback callback;


    /**
     * item must be non-null. initData must create the fields before setData fills them, and
     * setListener needs is_status_on, which starts off when item.getState() is null.
     */
    public void setData(BaseActivity activity,
                        int index,
                        V3_0TriggerInfo item,
                        ItemCallback callback) {
        // Recreated on every setData call and left false here.
        is_status_edit = new ObservableBoolean(false);

        this.callback = callback;
        this.activity = activity;
        this.index = new ObservableInt(index);
        this.item = item;
        this.id_triger = "" + item.getTriggerID();
        initData();
        setData();
        setListener();
    }

    /**
     * is_status_on is off for a null item, a null state or state 0, and on for any other state,
     * such as 1.
     */
    private void initData() {

        this.is_status_on = new ObservableBoolean(false);
        if (item != null) {
            if (item.getState() != null) {
                if (item.getState() == 0) {
                    this.is_status_on = new ObservableBoolean(false);
                } else {
                    this.is_status_on = new ObservableBoolean(true);
                }
            }
        }

        this.timer_circle = new ObservableField<>();
        this.timer_period = new ObservableField<>();
        this.timer_tip = new ObservableField<>();
        this.timer_order = new ObservableField<>();
        this.timer_clock = new ObservableField<>();
    }

    /**
     * Every text field stays empty when repeatDays is null. A repeatDays of 0 still fills the
     * clock but leaves the days, name and command empty.
     */
    private void setData() {

        Long repeatDays = item.getRepeatDays();
        String binaryString = null;
        StringBuffer stringBuffer = new StringBuffer();
        StringBuffer stringBuffer1 = new StringBuffer();

        if (repeatDays != null) {
            if (repeatDays != 0 && repeatDays != Long.valueOf(WeeksEnum.NON.getName())) {
                try {
                    // repeatDays is a day bit mask. It is written in binary and padded to 8 digits
                    // when shorter, and only a string of 8 or more digits is scanned below.
                    binaryString = Long.toBinaryString(repeatDays);
                    if (binaryString.length() < 8) {
                        binaryString = DalletraUtils.CommonUtils.padString(binaryString, 8, true);
                    }

                } catch (Exception e) {
                }
                //初始化周期
                boolean[] weeks = new boolean[7];
                boolean is_day = true;//是否为每天
                boolean is_week = true;//是否为工作日
                boolean is_MON = false;//星期一
                boolean is_TUE = false;
                boolean is_WED = false;
                boolean is_THUR = false;
                boolean is_FRI = false;
                boolean is_SAT = false;
                boolean is_SUN = false;

                if (!DalletraUtils.CommonUtils.isEmptyValue(binaryString)) {
                    try {
                        if (binaryString.length() > 7) {
                            stringBuffer.append(binaryString);
                        }
                    } catch (Exception e) {
                        stringBuffer.append("00000000");
                    }
                    // In an 8-digit string, index 1 is Saturday, indexes 2 to 6 are Friday down to
                    // Monday, and index 7 is Sunday; index 0 never changes the result. A 0 at any
                    // index above 0 clears is_day. A 0 at indexes 2 to 6, or a set Saturday or
                    // Sunday, clears is_week.
                    for (int i = 0; i < stringBuffer.toString().toCharArray().length; i++) {
                        if (!String.valueOf(stringBuffer.toString().toCharArray()[i]).equals("1")) {
                            if (i != 0) {
                                if (!String.valueOf(stringBuffer.toString().toCharArray()[i]).equals("1")) {//非第一字节且不等于1
                                    is_day = false;//不是每天
                                    if (!is_week || i != 1 || i != 7) {
                                        if (i == 2 || i == 3 || i == 4 || i == 5 || i == 6) {
                                            is_week = false;//不是工作日
                                        }
                                    }
                                }
                            }
                        } else {
                            if (i == 6) {
                                is_MON = true;//是星期一
                            } else if (i == 5) {
                                is_TUE = true;//是星期二
                            } else if (i == 4) {
                                is_WED = true;//是星期三
                            } else if (i == 3) {
                                is_THUR = true;//是星期四
                            } else if (i == 2) {
                                is_FRI = true;//是星期五
                            } else if (i == 1) {
                                is_SAT = true;//是星期六
                                is_week = false;//不是星期一~星期五
                            } else if (i == 7) {
                                is_SUN = true;//是星期日
                                is_week = false;//不是星期一~星期五
                            }
                        }
                    }
                    // Worked values: 255 ("11111111") gives every day, 190 ("10111110") gives
                    // every workday, and 193 ("11000001") gives the weekend text.
                    if (is_day) {
                        timer_circle.set(activity.getString(R.string.every_day));
                    } else if (is_week) {
                        timer_circle.set(activity.getString(R.string.every_workday));
                    } else {
                        if (is_MON) {
                            stringBuffer1.append(WeeksEnum.MON.getWeek() + ",");
                        }
                        if (is_TUE) {
                            stringBuffer1.append(WeeksEnum.TUE.getWeek() + ",");
                        }
                        if (is_WED) {
                            stringBuffer1.append(WeeksEnum.WED.getWeek() + ",");
                        }
                        if (is_THUR) {
                            stringBuffer1.append(WeeksEnum.THUR.getWeek() + ",");
                        }
                        if (is_FRI) {
                            stringBuffer1.append(WeeksEnum.FRI.getWeek() + ",");
                        }
                        if (is_SAT) {
                            stringBuffer1.append(WeeksEnum.SAT.getWeek() + ",");
                        }
                        if (is_SUN) {
                            stringBuffer1.append(WeeksEnum.SUN.getWeek() + ",");
                        }
                        // Saturday and Sunday with no weekday replace the list with the weekend
                        // text. Any other mix is listed instead; for example, 131 ("10000011")
                        // gives the MON and SUN labels.
                        if (!is_MON && !is_TUE && !is_WED && !is_THUR && !is_FRI && is_SAT && is_SUN) {//周六 周日
                            stringBuffer1 = new StringBuffer();
                            stringBuffer1.append(activity.getString(R.string.weekend));
                        }
                        String select_weeks = "";
                        // Drops the trailing comma left by the appends. When no day is set, for
                        // example 128 ("10000000"), the text ends up empty.
                        if (stringBuffer1.toString().endsWith(",")) {
                            select_weeks = stringBuffer1.toString().substring(0, stringBuffer1.length() - 1);
                        } else {
                            select_weeks += stringBuffer1;
                        }
                        timer_circle.set(select_weeks);
                    }
                }

                // A null name becomes the text "null" through the string concatenation.
                timer_tip.set(item.getName() + "");
                if (item.getConfiguration() != null) {
                    // timer_order stays empty when there is no configuration, when it does not
                    // parse, or when it has no type.
                    TimerConfigerationModel timerConfigerationModel = (TimerConfigerationModel) DalletraUtils.CommonUtils.parseJsonToObject(item.getConfiguration(), TimerConfigerationModel.class);
                    if (timerConfigerationModel != null && timerConfigerationModel.getType() != null) {
                        // Type 0 gives the turn-off text. For any other type, a snapshot id other
                        // than null, -1, 0 and 1 shows the cached snapshot's name. Every other
                        // case, including a snapshot missing from the cache, shows the turn-on
                        // text.
                        if (String.valueOf(timerConfigerationModel.getType()).equals("0")) {
                            timer_order.set(activity.getString(R.string.timer_turn_off_light));
                        } else {
                            String scene_order = "";
                            if (item != null && item.getSnapShortID() != null &&
                                    !String.valueOf(item.getSnapShortID()).equals("-1") &&
                                    !String.valueOf(item.getSnapShortID()).equals("0") &&
                                    !String.valueOf(item.getSnapShortID()).equals("1")) {
                                V3_0SnapshotInfo snapshotInfo = DalletraUtils.CacheQueryUtils.getSnapshotInfo("" + item.getSnapShortID());
                                if (snapshotInfo != null) {
                                    scene_order = snapshotInfo.getName();
                                } else {
                                    if (String.valueOf(timerConfigerationModel.getType()).equals("0")) {
                                        scene_order = activity.getString(R.string.timer_turn_off_light);
                                    } else {
                                        scene_order = activity.getString(R.string.timer_turn_on_light);
                                    }
                                }
                            } else {
                                scene_order = activity.getString(R.string.timer_turn_on_light);
                            }
                            timer_order.set(scene_order);
                        }
                    }
                }
            }

            try {
                if (item.getStartTime() != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    TimeUtils.splitHourMinute(item.getStartTime(), new TimeUtils.TimeListener() {
                        @Override
                        public void onHour(String hour) {
                            if (hour != null) {
                                // Hours from 12 are PM, and the hour is shown on the 12-hour
                                // clock: "18" gives "06" PM, "12" gives "12" PM and "0" gives "12"
                                // AM. The text depends on onHour running before onMin, and any
                                // exception leaves timer_clock empty.
                                if (Integer.valueOf(hour) >= 12) {
                                    timer_period.set(String.valueOf(activity.getString(R.string.unit_pm)));
                                } else {
                                    timer_period.set(String.valueOf(activity.getString(R.string.unit_am)));
                                }
                                hour = String.valueOf((Integer.valueOf(hour) + 11) % 12 + 1);
                                if (hour.length() == 1) {
                                    hour = 0 + hour;
                                }
                                stringBuilder.append(hour);
                            }
                        }

                        @Override
                        public void onMin(String min) {
                            // The minute is appended exactly as TimeUtils passes it, so hour "18"
                            // with minute "05" gives "06:05".
                            stringBuilder.append(":" + min);
                        }
                    });
                    timer_clock.set(stringBuilder.toString());
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * Attaches a callback to the current is_status_on object. Each change of the switch reports
     * STATE 2 with the new value, cancel true, isRemove false, and the item.
     */
    private void setListener() {
        this.is_status_on.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                callback.update(ItemTimerViewModel.this, 2,
                        ItemTimerViewModel.this.is_status_on.get(),
                        false,
                        true,
                        false,
                        item);
            }
        });
    }

    /**
     * Replaces the observable instead of calling set on it, so setting the state this way fires no
     * update. setListener then attaches the change callback to the new object.
     */
    public void setIs_status_on(boolean on) {
        this.is_status_on = new ObservableBoolean(on);
        setListener();
    }

    @Override
    public void onPos() {

    }

    @Override
    public void onNeg() {

    }


    /**
     * Passes the whole row model to the callback. Nothing happens until setData has supplied a
     * callback.
     */
    public void onEditTimer(View view) {
        if (callback != null) {
            callback.goToEditTimer(ItemTimerViewModel.this);
        }
    }

    /**
     * Reports STATE 0 with isRemove true. The on flag and cancel are always false here, whatever
     * the switch shows.
     */
    public void onRemove(View view) {
        if (callback != null) {
            callback.update(ItemTimerViewModel.this, 0, false, false, false, true, item);
        }
    }

    /**
     * update carries a STATE code: this class sends 2 for a switch change and 0 for a removal.
     */
    public interface ItemCallback {
        void update(ItemTimerViewModel model,
                    int STATE,
                    boolean is_status_on,
                    boolean is_status_edit,
                    boolean cancel,
                    boolean isRemove,
                    V3_0TriggerInfo item);

        void onRemoveCancel(TipsDialog dialog);

        void goToEditTimer(ItemTimerViewModel model);
    }
}
