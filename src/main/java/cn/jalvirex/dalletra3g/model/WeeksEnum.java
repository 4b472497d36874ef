/*
 * Days of the week, each carrying a numeric code string and a display label.
 */
package cn.jalvirex.dalletra3g.model;

import cn.jalvirex.dalletra3g.constant.AppConstants;

public enum WeeksEnum {

    /**
     * The codes are distinct powers of two, from SUN 1 through SAT 64 and NON 128, so summing MON
     * and WED gives 10 with no overlap.
     */
    MON("2", AppConstants.DeviceStrings.MON_LABEL),
    TUE("4", AppConstants.DeviceStrings.TUE_LABEL),
    WED("8", AppConstants.DeviceStrings.WED_LABEL),
    THUR("16", AppConstants.DeviceStrings.THU_LABEL),
    FRI("32", AppConstants.DeviceStrings.FRI_LABEL),
    SAT("64", AppConstants.DeviceStrings.SAT_LABEL),
    SUN("1", AppConstants.DeviceStrings.SUN_LABEL),
    NON("128", "无重复"),;
    String name;
    String week;

    WeeksEnum(String name, String week) {
        this.name = name;
        this.week = week;
    }

    /**
     * getName returns the code, e.g. "2" for MON, whereas the built-in name() still returns "MON".
     */
    public String getName() {
        return name;
    }

    public String getWeek() {
        return week;
    }
}
