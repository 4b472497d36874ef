/*
 * Lets the user pick a time span in one of two modes chosen by `source`. With source 1 it shows
 * deadline, day and hour pickers for a share. Any other source shows duration and unit pickers.
 * `setData` must be called first: it binds the pickers of the active mode, attaches the deadline
 * listener and, in share mode, turns an earlier value back into picker indices. `setResult` reads
 * the pickers' current indices, maps them through the lazily built lists into Intent extras,
 * returns RESULT_OK and calls `unregister`.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivityChooseTimeBinding;
import cn.jalvirex.dalletra3g.constant.AppConstants.DeviceStrings;
import cn.jalvirex.dalletra3g.utils.DalletraUtils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.DalletraUtils.RegexUtils;
import cn.jalvirex.dalletra3g.utils.MyPickerView;
import cn.jalvirex.dalletra3g.utils.TimeUtils;

import java.util.Arrays;
import java.util.List;

public class ChooseTimeViewModel extends BaseViewModel {
    public List<String> list_deadline;//有效期列表
    public List<String> list_day;//天列表
    public List<String> list_hour;//小时列表
    public List<String> list_duration;//时间间隔
    public List<String> list_duration_unit;//时间单位
    /**
     * These indices start as null. Their getters create them with -1, and `initViews` only creates
     * those of the active mode.
     */
    ObservableInt index_deadline;//有效期下标
    ObservableInt index_day;//天下标
    ObservableInt index_hour;//小时下标
    ObservableInt index_duration;//间隔下标
    ObservableInt index_duration_unit;//单位下标
    /**
     * Set from the deadline picker: it is true exactly when index 1, the unlimited entry, is
     * chosen, or when `recoverData` reads "-1".
     */
    public ObservableBoolean is_deadless;//是否无期限
    /**
     * Also acts as the mode switch: it is true only for source 1. `setListener` and `setResult`
     * branch on it to decide which pickers they touch.
     */
    public ObservableBoolean is_share_visible;//是否是分享设备
    /**
     * Only the pickers of the active mode are assigned; the others stay null, so code must check
     * the mode before using them.
     */
    public MyPickerView pk_deadline, pk_day, pk_hour, pk_duration, pk_duration_unit;
    public static final String INTENT_DAY = "intent_day";
    public static final String INTENT_HOUR = "intent_hour";
    public static final String INTENT_IS_DEADLESS = "intent_is_deadless";
    /**
     * Static, so it keeps the source of the most recent `initViews` call across all instances.
     */
    public static int flag;

    public ChooseTimeViewModel(ViewDataBinding binding) {
        super(binding);
        ((ActivityChooseTimeBinding)binding).setViewModel(this);
    }

    @Override
    public void init() {

    }

    /**
     * Order matters: `initViews` creates `is_share_visible` and the index observables that
     * `setListener` and `recoverData` then read. Saved data is parsed only in share mode and only
     * when it is not empty.
     */
    public void setData(String data, int source, long minute_data) {
        initViews(source, minute_data);
        setListener();
        if (!CommonUtils.isEmptyValue(data) && source == 1) {
            recoverData(data);
        }
    }

    /**
     * "-1" means no deadline and selects index 1 of the deadline list. Otherwise the text before
     * the day unit becomes the day index and the digits after it become the hour index. For
     * example "3<day unit>5<hour text>" gives day 3 and hour 5. Text without a day unit is read as
     * hours only.
     */
    private void recoverData(String data) {
        if (data.equals("-1")) {
            is_deadless.set(true);
            index_deadline.set(1);
        } else {
            is_deadless.set(false);
            if (data.contains(DeviceStrings.DAYS_UNIT) || data.contains(DeviceStrings
                    .DAY_UNIT_SHORT)) {
                String[] days = data.split(DeviceStrings.DAYS_UNIT);
                // The short day unit is checked second, so when both units occur, its split
                // replaces the long one.
                if (data.contains(DeviceStrings.DAY_UNIT_SHORT)) {
                    days = data.split(DeviceStrings.DAY_UNIT_SHORT);
                }
                // A parse failure is swallowed, so the indices keep whatever values they already
                // had.
                try {
                    index_day.set(Integer.valueOf(days[0]));
                    if (days.length > 1) {
                        index_hour.set(Integer.valueOf(RegexUtils.removeNonDigits(days[1])));
                    }
                } catch (Exception e) {

                }
            } else {
                String[] hours = data.split(DeviceStrings.HOUR_UNIT_SHORT);
                // The long hour unit is checked second, so its split wins when both hour units
                // occur.
                if (data.contains(DeviceStrings.HOURS_UNIT)) {
                    hours = data.split(DeviceStrings.HOURS_UNIT);
                }
                try {
                    index_hour.set(Integer.valueOf(hours[0]));
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Assigns `flag` and builds only the state of the chosen mode. Share mode starts with a
     * limited deadline and a visible share section.
     */
    private void initViews(int source, long minute_data) {
        flag = source;
        if (source == 1) {
            index_deadline = getIndex_deadline();
            index_day = getIndex_day();
            index_hour = getIndex_hour();
            is_deadless = new ObservableBoolean(false);
            is_share_visible = new ObservableBoolean(true);
            pk_deadline = ((ActivityChooseTimeBinding)mBinding).pickerDeadline;
            pk_day = ((ActivityChooseTimeBinding)mBinding).pickerDay;
            pk_hour = ((ActivityChooseTimeBinding)mBinding).pickerHour;
        } else {
            index_duration = getIndex_duration();
            index_duration_unit = getIndex_duration_unit();
            is_share_visible = new ObservableBoolean(false);
            pk_duration = ((ActivityChooseTimeBinding)mBinding).pickerDuration;
            pk_duration_unit = ((ActivityChooseTimeBinding)mBinding).pickerDurationUnit;
            // -1 means no earlier duration. Values under 60 are used as the index directly, and
            // larger values are divided by 60. For example, 45 gives index 45 and 120 gives index
            // 2.
            if (minute_data != -1) {
                if (minute_data < 60) {
                    index_duration.set((int) minute_data);
                } else {
                    index_duration.set((int) minute_data / 60);
                }
            }
        }
    }

    /**
     * The listener is attached only in share mode, because `pk_deadline` is null in the other
     * mode.
     */
    private void setListener() {
        if (is_share_visible.get()) {
            pk_deadline.setOnScrollChangedListener(new MyPickerView.OnScrollChangedListener() {
                @Override
                public void onScrollChanged(int curIndex, int oldIndex) {
                    //第二项为无期限
                    if (curIndex == 1) {
                        // Choosing the unlimited entry resets the day and hour pickers to their
                        // first entry, so that no leftover span is returned alongside it.
                        is_deadless.set(true);
                        pk_day.setSelectedIndex(0);
                        pk_hour.setSelectedIndex(0);
                    } else {
                        is_deadless.set(false);
                    }
                }

                @Override
                public void onScrollFinished(int curIndex, int oldIndex, boolean auto) {

                }
            });
        }
    }

    /**
     * Share mode returns the deadless flag plus the displayed day and hour strings at each
     * picker's current index. Duration mode parses the chosen entry as an integer and multiplies
     * it by 60; for example "5" gives 300. The result is set before `unregister` runs.
     */
    public void setResult() {
        Intent i = new Intent();
        if (is_share_visible.get()) {
            i.putExtra(INTENT_IS_DEADLESS, is_deadless.get());
            i.putExtra(INTENT_DAY, list_day.get(pk_day.getCurIndex()));
            i.putExtra(INTENT_HOUR, list_hour.get(pk_hour.getCurIndex()));
        } else {
            i.putExtra("intent_duration", Integer.valueOf(list_duration
                    .get(pk_duration.getCurIndex())) * 60);
        }
        mBaseActivity.setResult(Activity.RESULT_OK, i);
        mBaseActivity.unregister();
    }

    /**
     * A fixed two-entry list whose order matters: index 1 is the unlimited entry that
     * `recoverData` and the scroll listener rely on.
     */
    @Bindable
    public List<String> getList_deadline() {
        if (CommonUtils.isEmptyList(list_deadline)) {
            list_deadline = Arrays.asList(mBaseActivity.getString(R.string.valid_date),
                    mBaseActivity.getString(R.string.unlimited_date));
            setList_deadline(list_deadline);
        }
        return list_deadline;
    }

    public void setList_deadline(List<String> list_deadline) {
        this.list_deadline = list_deadline;
        notifyPropertyChanged(31);
    }

    @Bindable
    public List<String> getList_day() {
        // Each list getter builds its list only while the list is empty. Later calls return the
        // same list, and the setter notifies the bound views.
        if (CommonUtils.isEmptyList(list_day)) {
            list_day = TimeUtils.buildPaddedList(32, mBaseActivity.getString(R.string
                    .fomate_unit_day, ""), true);
            setList_day(list_day);
        }
        return list_day;
    }

    public void setList_day(List<String> list_day) {
        this.list_day = list_day;
        notifyPropertyChanged(30);
    }

    @Bindable
    public List<String> getList_hour() {
        if (CommonUtils.isEmptyList(list_hour)) {
            list_hour = TimeUtils.buildPaddedList(25, mBaseActivity.getString(R.string
                    .fomate_unit_hour, ""), true);
            setList_hour(list_hour);
        }
        return list_hour;
    }

    public void setList_hour(List<String> list_hour) {
        this.list_hour = list_hour;
        notifyPropertyChanged(34);
    }

    @Bindable
    public List<String> getList_duration() {
        if (CommonUtils.isEmptyList(list_duration)) {
            // Passes an empty label, so the entries carry no unit text and `setResult` can parse
            // them as integers.
            list_duration = TimeUtils.buildPaddedList(11, "", true);
            setList_duration(list_duration);
        }
        return list_duration;
    }

    public void setList_duration(List<String> list_duration) {
        this.list_duration = list_duration;
        notifyPropertyChanged(32);
    }

    @Bindable
    public List<String> getList_duration_unit() {
        if (CommonUtils.isEmptyList(list_duration_unit)) {
            // A single-entry unit list built from the minute format with an empty argument.
            list_duration_unit = Arrays.asList(mBaseActivity.getString(R.string
                    .fomate_unit_min, ""));
            setList_duration_unit(list_duration_unit);
        }
        return list_duration_unit;
    }

    public void setList_duration_unit(List<String> list_duration_unit) {
        this.list_duration_unit = list_duration_unit;
        notifyPropertyChanged(33);
    }

    /**
     * Each index getter creates its observable on first use with -1, so callers never receive
     * null.
     */
    @Bindable
    public ObservableInt getIndex_deadline() {
        if (index_deadline == null) {
            index_deadline = new ObservableInt(-1);
        }
        return index_deadline;
    }

    /**
     * Each index setter reuses the existing observable instead of replacing it, so views already
     * bound to it see the new value.
     */
    public void setIndex_deadline(int index_deadline) {
        this.index_deadline = getIndex_deadline();
        this.index_deadline.set(index_deadline);
        notifyPropertyChanged(21);
    }

    @Bindable
    public ObservableInt getIndex_day() {
        if (index_day == null) {
            index_day = new ObservableInt(-1);
        }
        return index_day;
    }

    public void setIndex_day(int index_day) {
        this.index_day = getIndex_day();
        this.index_day.set(index_day);
        notifyPropertyChanged(20);
    }

    @Bindable
    public ObservableInt getIndex_hour() {
        if (index_hour == null) {
            index_hour = new ObservableInt(-1);
        }
        return index_hour;
    }

    public void setIndex_hour(int index_hour) {
        this.index_hour = getIndex_hour();
        this.index_hour.set(index_hour);
        notifyPropertyChanged(24);
    }

    @Bindable
    public ObservableInt getIndex_duration() {
        if (index_duration == null) {
            index_duration = new ObservableInt(-1);
        }
        return index_duration;
    }

    public void setIndex_duration(int index_duration) {
        this.index_duration = getIndex_duration();
        this.index_duration.set(index_duration);
        notifyPropertyChanged(22);
    }

    @Bindable
    public ObservableInt getIndex_duration_unit() {
        if (index_duration_unit == null) {
            index_duration_unit = new ObservableInt(-1);
        }
        return index_duration_unit;
    }

    public void setIndex_duration_unit(int index_duration_unit) {
        this.index_duration_unit = getIndex_duration_unit();
        this.index_duration_unit.set(index_duration_unit);
        notifyPropertyChanged(23);
    }

}
