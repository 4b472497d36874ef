/*
 * Maps numeric device type codes, given as decimal strings, to a display name, an upgrade icon and
 * a category index. Each constructor call parses its code once during enum initialization, derives
 * the hex form, and picks the name, icon and index through a switch. The names come from
 * AppConstants.DeviceStrings, so they follow the locale seen when that class loaded. getCodeMap
 * builds a code-to-constant lookup on first use and reuses it after that.
 */
package cn.jalvirex.dalletra3g.constant;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.DalletraUtils.CommonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public enum DevType {

    //Router
    DEVICE_ROUTER("9"),
    //Lebox
    DEVICE_LEBOX_WIRED ("512"),
    //Lebox Wireless
    DEVICE_LEBOX_WIRELESS ("582"),
    //Smart plug
    DEVICE_SWITCHER("544"),
    //Wireless switch
    DEVICE_SMART_SOCKET("560"),
    //Lebo repeater bulb
    DEVICE_LEBO("768"),
    //Lebo repeater bulb
    DEVICE_LEBO_NEW("769"),
    //Essential bulb
    DEVICE_DALLETRA("784"),
    //Essential bulb
    DEVICE_DALLETRA_NEW("785"),
    //Colorful bulb
    DEVICE_DALLETRA_RGB_48("48"),
    //Colorful bulb
    DEVICE_DALLETRA_RGB_49("49"),
    //Colorful bulb
    DEVICE_DALLETRA_RGB_50("50"),
    //Panel light
    DEVICE_DALLETRA_FD("1025"),
    //Panel light
    DEVICE_DALLETRA_FD_OTHER("1024"),
    //Downlight
    DEVICE_DALLETRA_TD("32"),
    //Downlight
    DEVICE_DALLETRA_TD_NEW("33"),
    //Colorful BR30 bulb
    DEVICE_DALLETRA_BR_RGB("1536"),
    //Lightstrip
    DEVICE_DALLETRA_STRIP("1792");

    /**
     * The decimal code passed to the constructor; getCodeMap uses it as the key.
     */
    String code;
    String name;

    /**
     * Lowercase hex of code: "1536" gives "600" and "48" gives "30".
     */
    String hexCode;
    /**
     * Drawable resource id; it stays 0 for code 544, whose case sets none.
     */
    int iconRes;
    /**
     * One of the INDEX_ constants; codes belonging to the same product share an index.
     */
    int index;
    //Key: code, Value: DevType
    static Map<String, DevType> codeMap;


    //Index
    public static final int INDEX_DOWNLIGHT = 0x0009;
    public static final int INDEX_WIRELESS_SWITCH = 0x000A;
    public static final int INDEX_SMART_PLUG = 0x000B;
    public static final int INDEX_ESSENTIAL_BULB = 0x000C;
    public static final int INDEX_PANEL_LIGHT = 0x000D;
    public static final int INDEX_CHROMA_BULB = 0x000E;
    public static final int INDEX_BR30 = 0x000F;
    public static final int INDEX_LIGHTSTRIP = 0x0010;

    /**
     * Small decimal indexes for these three, next to the 0x09 to 0x10 range that the other
     * products use.
     */
    public static final int INDEX_LEBOX = 5;
    public static final int INDEX_ROUTER = 7;
    public static final int INDEX_LEBO = 8;

    /**
     * Integer.valueOf throws NumberFormatException on a non-numeric code, which would fail enum
     * initialization, so every code must be a decimal integer string.
     */
    DevType(String code){
        this.code = code;
        int int_code = 0;
        if (code != null) {
            if (Integer.valueOf(code) instanceof Integer) {
                this.hexCode = Integer.toHexString(Integer.valueOf(code));
                int_code = Integer.valueOf(code);
            }
        }
        // There is no default case, so an unlisted code, or a null one read as 0, leaves name
        // null, iconRes 0 and index 0.
        switch (int_code){
            case 9:
                this.name = AppConstants.DeviceStrings.FIRMWARE_NAME;
                this.iconRes = R.mipmap.upgrade_icon_box2;
                this.index = INDEX_ROUTER;
                break;
            case 512:
            case 582:
                this.name = AppConstants.DeviceStrings.SMART_HUB_NAME;
                this.index = INDEX_LEBOX;
                this.iconRes = R.mipmap.upgrade_icon_box2;
                break;
            case 544:
                this.name = AppConstants.DeviceStrings.SMART_PLUG_NAME;
                this.index = INDEX_SMART_PLUG;
                break;
            case 560:
                this.name = AppConstants.DeviceStrings.WIRELESS_SWITCH_NAME;
                this.index = INDEX_WIRELESS_SWITCH;
                this.iconRes = R.mipmap.upgrade_icon_remote;
                break;
            case 768:
            case 769:
                this.name = AppConstants.DeviceStrings.REPEATER_BULB_NAME;
                this.index = INDEX_LEBO;
                this.iconRes = R.mipmap.notice_icon_lebo;
                break;
            case 784:
            case 785:
                this.index = INDEX_ESSENTIAL_BULB;
                this.name = AppConstants.DeviceStrings.ESSENTIAL_BULB_NAME;
                this.iconRes = R.mipmap.upgrade_icon_rgb;
                break;
            case 48:
            case 49:
            case 50:
                this.iconRes = R.mipmap.upgrade_icon_bulb;
                this.index = INDEX_CHROMA_BULB;
                this.name = AppConstants.DeviceStrings.CHROMA_BULB_NAME;
                break;
            case 1024:
            case 1025:
                this.index = INDEX_PANEL_LIGHT;
                this.name = AppConstants.DeviceStrings.PANEL_LIGHT_NAME;
                this.iconRes = R.mipmap.upgrade_icon_mianban;
                break;
            case 32:
            case 33:
                this.index = INDEX_DOWNLIGHT;
                this.name = AppConstants.DeviceStrings.DOWNLIGHT_NAME;
                this.iconRes = R.mipmap.upgrade_icon_tongdeng;
                break;
            case 1536:
                this.index = INDEX_BR30;
                this.name = AppConstants.DeviceStrings.BR30_NAME;
                this.iconRes = R.mipmap.upgrade_icon_br30;
                break;
            case 1792:
                this.index = INDEX_LIGHTSTRIP;
                this.name = AppConstants.DeviceStrings.LIGHTSTRIP_NAME;
                this.iconRes = R.mipmap.upgrade_icon_lightstrip;
                break;

        }
    }
    public String getName(){
        return name;
    }
    public String getCode(){
        return code;
    }
    public int getIconRes() {return iconRes;}

    public String getHexCode() {return hexCode;}

    /**
     * Builds the map on the first call, or again whenever CommonUtils.isEmptyMap reports the
     * cached one empty, keying each constant by its decimal code in declaration order.
     */
    public static Map<String, DevType> getCodeMap(){
        if (!CommonUtils.isEmptyMap(codeMap)) return codeMap;
        codeMap = new LinkedHashMap<>();
        for (int i = 0; i < DevType.values().length; i++) {
            codeMap.put(DevType.values()[i].getCode(), DevType.values()[i]);
        }
        return codeMap;
    }

    /**
     * Returns the index in decimal: INDEX_LIGHTSTRIP, which is 0x0010, gives "16".
     */
    public String getIndex() {
        return "" + index;
    }
}
