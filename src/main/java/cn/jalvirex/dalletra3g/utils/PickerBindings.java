/*
 * Data-binding adapters. Every picker attribute pair goes through bindPicker, which replaces the
 * picker's list only when its contents differ and then selects the bound index. The remaining
 * adapters turn a validity flag into a ring colour, and the update flags into a button's
 * visibility and enabled state and a progress ring's visibility.
 */
package cn.jalvirex.dalletra3g.utils;

import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import java.util.List;

/**
 * 绑定适配器: 滚动选择器的数据与选中项, 圆环进度条的状态, 更新按钮的状态。
 */
public class PickerBindings {

    /** 先换数据再选中; 下标为 -1 (未选) 时保持当前选中项 */
    static void bindPicker(MyPickerView picker, List<String> list, int index) {
        // List.equals compares element by element, so rebinding an equal list skips setData, which
        // would otherwise reset the drag offset.
        if (list != null && !list.equals(picker.getData())) {
            picker.setData(list);
        }
        // setSelectedIndex ignores -1 and any other out-of-range index and fires no listener
        // callback, so binding an index does not echo back through onScrollChanged.
        picker.setSelectedIndex(index);
    }

    /** 定时编辑页的时、分、上下午选择器, 及时长选择页的间隔与单位 */
    public static class PickerBindingAdapter {

        @BindingAdapter({"hours", "indexHour"})
        public static void bindHours(MyPickerView picker, List<String> hours, int index) {
            bindPicker(picker, hours, index);
        }

        @BindingAdapter({"mins", "indexMin"})
        public static void bindMinutes(MyPickerView picker, List<String> mins, int index) {
            bindPicker(picker, mins, index);
        }

        @BindingAdapter({"periods", "indexPeriod"})
        public static void bindPeriods(MyPickerView picker, List<String> periods, int index) {
            bindPicker(picker, periods, index);
        }

        @BindingAdapter({"listDuration", "indexDuration"})
        public static void bindDurationPicker(MyPickerView picker, List<String> list, int index) {
            bindPicker(picker, list, index);
        }

        @BindingAdapter({"listDurationUnit", "indexDurationUnit"})
        public static void bindDurationUnitPicker(MyPickerView picker, List<String> list, int index) {
            bindPicker(picker, list, index);
        }
    }

    /** 分享有效期选择页的期限、天、小时选择器, 及分享列表的有效状态 */
    public static class IndexedPickerBindings {

        @BindingAdapter({"listDay", "indexDay"})
        public static void bindDayPicker(MyPickerView picker, List<String> list, int index) {
            bindPicker(picker, list, index);
        }

        @BindingAdapter({"listDeadline", "indexDeadline"})
        public static void bindDeadlinePicker(MyPickerView picker, List<String> list, int index) {
            bindPicker(picker, list, index);
        }

        @BindingAdapter({"listHour", "indexHour"})
        public static void bindHourPicker(MyPickerView picker, List<String> list, int index) {
            bindPicker(picker, list, index);
        }

        /** 有效的分享用主题蓝, 过期的用灰色 */
        @BindingAdapter("isValid")
        public static void setValid(CustomerCircleProgressBar bar, boolean valid) {
            bar.setProgressColor(valid ? Color.rgb(0x2E, 0x9B, 0xF0) : Color.rgb(0xB4, 0xB4, 0xB4));
        }
    }

    /** 更新列表项: 需要更新且未在更新时才能点更新; 更新中显示进度环 */
    public static class StateAdapter {

        @BindingAdapter({"isNeedToUpdate", "isUpdating"})
        public static void setUpdateState(Button button, boolean isNeedToUpdate, boolean isUpdating) {
            // The button is shown and enabled only when an update is needed and none is running;
            // GONE also frees its space.
            button.setVisibility(isNeedToUpdate && !isUpdating ? View.VISIBLE : View.GONE);
            button.setEnabled(isNeedToUpdate && !isUpdating);
        }

        @BindingAdapter({"progress", "isUpdating"})
        public static void setProgressState(CustomerCircleProgressBar bar, float progress, boolean isUpdating) {
            bar.setVisibility(isUpdating ? View.VISIBLE : View.GONE);
            // Progress is set even while the ring is hidden, so it already shows the current value
            // when updating starts.
            bar.setProgress(progress);
        }
    }
}
