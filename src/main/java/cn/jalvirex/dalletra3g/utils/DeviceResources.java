/*
 * Maps numeric type codes and device model codes to drawable resource ids, display names, wattage
 * labels and localized region strings for the UI. Device lookups first turn an id into a model
 * code string with MacUtils.getModelCode and then switch on it. Scene and room lookups switch on
 * small integers and pick a highlight/on or normal/off variant from a boolean or a status.
 * Unlisted codes give a default icon, an empty string or 0, and getDeviceIcon gives -1 for an icon
 * type it does not list. Every member is static; the only state is the fixed icon tables and the
 * room-name arrays loaded from the application's resources.
 */
package cn.jalvirex.dalletra3g.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import cn.dalletra.lettinsdk.util.MacUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.DalletraApp;
import cn.jalvirex.dalletra3g.R;

/**
 * The public TYPE_NOTIFICATION, TYPE_ITEM and TYPE_INFO constants are the values
 * getNotificationIcon and getDeviceIcon expect as their type argument; the private icon tables are
 * indexed by position, so entries at the same index in normalRoomIcons and highlightRoomIcons form
 * one off/on pair.
 */
public class DeviceResources {

    /**
     * 通知栏图标
     */
    public static final int TYPE_NOTIFICATION = 1001;
    /**
     * 设备列表图标
     */
    public static final int TYPE_ITEM = 1002;
    /**
     * 详情界面大图标
     */
    public static final int TYPE_INFO = 1003;

    /**
     * 在线状态的图标
     */
    private static int[] onlineNotificationIcons = new int[]{
            R.mipmap.notification_icon_lebo_online_default,
            R.mipmap.notification_icon_box_online_default,
    };

    /**
     * 离线状态的图标
     */
    private static int[] offlineNotificationIcons = new int[]{
            R.mipmap.notification_icon_lebo_offline,
            R.mipmap.notification_icon_box_offline,
    };

    /**
     * 大图标
     */
    private static int[] infoBigIcons = new int[]{
            R.mipmap.lebo_info_big,
            R.mipmap.box_info_big,
    };

    /*
     * 图标
     */
    private static int[] normalRoomIcons = new int[]{
            R.mipmap.icon_lebo_normal,
            R.mipmap.icon_rgb_normal,
            R.mipmap.icon_panel_normal,
            R.mipmap.icon_lettinb_normal,
            R.mipmap.icon_tongdeng_normal,
            R.mipmap.icon_br30_normal,
    };

    /*
     * 图标
     */
    private static int[] highlightRoomIcons = new int[]{
            R.mipmap.icon_lebo_highlight,
            R.mipmap.icon_rgb_highlight,
            R.mipmap.icon_panel_highlight,
            R.mipmap.icon_lettinb_highlight,
            R.mipmap.icon_tongdeng_highlight,
            R.mipmap.icon_br30_highlight,
    };

    /**
     * Both arrays are read once, when the class loads, so DalletraApp.getInstance() must already be
     * set on first use. They keep the strings of the configuration that was current at that
     * moment.
     */
    public static String[] roomNames = DalletraApp.getInstance().getResources().getStringArray(R.array.rooms);
    /**
     * Because these are static initializers, the first call to any method here runs them; if they
     * throw, the class fails to initialize and every later use of DeviceResources throws
     * NoClassDefFoundError.
     */
    public static String[] roomNamesEn = DalletraApp.getInstance().getResources().getStringArray(R.array.rooms_en);

    /**
     * Dispatches on scene category: 0 goes to getSceneIcon, 1 to getBasicSceneIcon and 2 to
     * getDynamicIcon, each receiving resType and isOn unchanged. Example: (1, 4, true) calls
     * getBasicSceneIcon(4, true) and returns sceneicon3_highlight.
     */
    public static int getSceneIconForType(int scenetype, int resType, boolean isOn) {
        int sceneIcon = 0;
        switch (scenetype) {
            case 0:
                sceneIcon = getSceneIcon(resType, isOn);
                break;
            case 1:
                sceneIcon = getBasicSceneIcon(resType, isOn);
                break;
            case 2:
                sceneIcon = getDynamicIcon(resType, isOn);
                break;
        }
        // Any scenetype other than 0, 1 or 2 matches no case, so sceneIcon keeps 0, which is not a
        // resource id, instead of a fallback icon.
        return sceneIcon;
    }

    /**
     * Dynamic scenes number their icons from 1, so resType 1 to 5 pick dynamic_icon1 to
     * dynamic_icon5 with the same number, and isOn chooses the highlight over the normal image.
     */
    public static int getDynamicIcon(int resType, boolean isOn) {
        int result;
        switch (resType) {
            case 1:
                result = isOn ? R.mipmap.dynamic_icon1_highlight : R.mipmap.dynamic_icon1_normal;
                break;
            case 2:
                result = isOn ? R.mipmap.dynamic_icon2_highlight : R.mipmap.dynamic_icon2_normal;
                break;
            case 3:
                result = isOn ? R.mipmap.dynamic_icon3_highlight : R.mipmap.dynamic_icon3_normal;
                break;
            case 4:
                result = isOn ? R.mipmap.dynamic_icon4_highlight : R.mipmap.dynamic_icon4_normal;
                break;
            case 5:
                result = isOn ? R.mipmap.dynamic_icon5_highlight : R.mipmap.dynamic_icon5_normal;
                break;

            // Any other resType, including 0 and negatives, gets the default2 pair, whereas
            // getSceneIcon and getBasicSceneIcon fall back to default1.
            default:
                result = isOn ? R.mipmap.scene_icon_default2_highlight : R.mipmap.scene_icon_default2_normal;
        }
        return result;
    }

    /**
     * For resType 2 to 7 the icon number is one less than resType: 2 gives sceneicon1 and 7 gives
     * sceneicon6, so getBasicSceneIcon(4, false) yields sceneicon3_normal.
     */
    public static int getBasicSceneIcon(int resType, boolean isOn) {
        int result;
        switch (resType) {
            // resType 0 and every unlisted value share the default1 pair; only resType 1 picks
            // default2.
            case 0:
                result = isOn ? R.mipmap.scene_icon_default1_highlight : R.mipmap.scene_icon_default1_normal;
                break;
            case 1:
                result = isOn ? R.mipmap.scene_icon_default2_highlight : R.mipmap.scene_icon_default2_normal;
                break;

            case 2:
                result = isOn ? R.mipmap.sceneicon1_highlight : R.mipmap.sceneicon1_normal;
                break;
            case 3:
                result = isOn ? R.mipmap.sceneicon2_highlight : R.mipmap.sceneicon2_normal;
                break;
            case 4:
                result = isOn ? R.mipmap.sceneicon3_highlight : R.mipmap.sceneicon3_normal;
                break;
            case 5:
                result = isOn ? R.mipmap.sceneicon4_highlight : R.mipmap.sceneicon4_normal;
                break;
            case 6:
                result = isOn ? R.mipmap.sceneicon5_highlight : R.mipmap.sceneicon5_normal;
                break;
            case 7:
                result = isOn ? R.mipmap.sceneicon6_highlight : R.mipmap.sceneicon6_normal;
                break;
            default:
                result = isOn ? R.mipmap.scene_icon_default1_highlight : R.mipmap.scene_icon_default1_normal;
                break;
        }
        return result;
    }

    /**
     * Named scene icons are listed for resType 0 to 8 and 10 to 15, each with a highlight image
     * for isOn true and a normal image otherwise.
     */
    public static int getSceneIcon(int resType, boolean isOn) {
        int result;
        switch (resType) {
            case 0:
                result = isOn ? R.mipmap.scene_icon_off_highlight : R.mipmap.scene_icon_off_normal;
                break;
            case 1:
                result = isOn ? R.mipmap.scene_icon_default2_highlight : R.mipmap.scene_icon_default2_normal;
                break;
            case 2:
                result = isOn ? R.mipmap.scene_icon_ppt_highlight : R.mipmap.scene_icon_ppt_normal;
                break;
            case 3:
                result = isOn ? R.mipmap.scene_icon_discuss_highlight : R.mipmap.scene_icon_discuss_normal;
                break;
            case 4:
                result = isOn ? R.mipmap.scene_icon_relax_highlight : R.mipmap.scene_icon_relax_normal;
                break;
            case 5:
                result = isOn ? R.mipmap.scene_icon_business_highlight : R.mipmap.scene_icon_business_normal;
                break;
            case 6:
                result = isOn ? R.mipmap.secene_icon_study_highlight : R.mipmap.secene_icon_study_normal;
                break;
            case 7:
                result = isOn ? R.mipmap.scene_icon_candle_highlight : R.mipmap.scene_icon_candle_normal;
                break;
            case 8:
                result = isOn ? R.mipmap.scene_icon_starry_highlight : R.mipmap.scene_icon_starry_normal;
                break;
            // No case handles 9, so resType 9 falls through to default and gets the default1 pair,
            // as do values above 15 and negatives.
            case 10:
                result = isOn ? R.mipmap.scene_icon_lala_highlight : R.mipmap.scene_icon_lala_normal;
                break;
            case 11:
                result = isOn ? R.mipmap.scene_icon_sunset_highlight : R.mipmap.scene_icon_sunset_normal;
                break;
            case 12:
                result = isOn ? R.mipmap.scene_icon_interstellar_highlight : R.mipmap.scene_icon_interstellar__normal;
                break;
            case 13:
                result = isOn ? R.mipmap.scene_icon_skura_highlight : R.mipmap.scene_icon_skura_normal;
                break;
            case 14:
                result = isOn ? R.mipmap.scene_icon_aurora_highlight : R.mipmap.scene_icon_aurora_normal;
                break;
            case 15:
                result = isOn ? R.mipmap.scene_icon_meng_highlight : R.mipmap.scene_icon_meng_normal;
                break;
            default:
                result = isOn ? R.mipmap.scene_icon_default1_highlight : R.mipmap.scene_icon_default1_normal;
                break;
        }
        return result;
    }

    /**
     * Room icons are keyed by resType 0 to 26; status 0 selects the off image and any other
     * status, negatives and values above 1 included, selects the on image. Example: getRoomIcon(5,
     * 2) returns family_roomicon5_on.
     */
    public static int getRoomIcon(int resType, int status) {
        int result;
        switch (resType) {
            case 0:
                result = status == 0 ? R.mipmap.family_roomicon_default_off : R.mipmap.family_roomicon_default_on;
                break;
            case 1:
                result = status == 0 ? R.mipmap.family_roomicon1_off : R.mipmap.family_roomicon1_on;
                break;
            case 2:
                result = status == 0 ? R.mipmap.family_roomicon2_off : R.mipmap.family_roomicon2_on;
                break;
            case 3:
                result = status == 0 ? R.mipmap.family_roomicon3_off : R.mipmap.family_roomicon3_on;
                break;
            case 4:
                result = status == 0 ? R.mipmap.family_roomicon4_off : R.mipmap.family_roomicon4_on;
                break;
            case 5:
                result = status == 0 ? R.mipmap.family_roomicon5_off : R.mipmap.family_roomicon5_on;
                break;
            case 6:
                result = status == 0 ? R.mipmap.family_roomicon6_off : R.mipmap.family_roomicon6_on;
                break;
            case 7:
                result = status == 0 ? R.mipmap.family_roomicon7_off : R.mipmap.family_roomicon7_on;
                break;
            case 8:
                result = status == 0 ? R.mipmap.family_roomicon8_off : R.mipmap.family_roomicon8_on;
                break;
            case 9:
                result = status == 0 ? R.mipmap.family_roomicon9_off : R.mipmap.family_roomicon9_on;
                break;
            case 10:
                result = status == 0 ? R.mipmap.family_roomicon10_off : R.mipmap.family_roomicon10_on;
                break;
            case 11:
                result = status == 0 ? R.mipmap.family_roomicon11_off : R.mipmap.family_roomicon11_on;
                break;
            case 12:
                result = status == 0 ? R.mipmap.family_roomicon12_off : R.mipmap.family_roomicon12_on;
                break;
            case 13:
                result = status == 0 ? R.mipmap.family_roomicon13_off : R.mipmap.family_roomicon13_on;
                break;
            case 14:
                result = status == 0 ? R.mipmap.family_roomicon14_off : R.mipmap.family_roomicon14_on;
                break;
            case 15:
                result = status == 0 ? R.mipmap.family_roomicon15_off : R.mipmap.family_roomicon15_on;
                break;
            case 16:
                result = status == 0 ? R.mipmap.family_roomicon16_off : R.mipmap.family_roomicon16_on;
                break;
            case 17:
                result = status == 0 ? R.mipmap.family_roomicon17_off : R.mipmap.family_roomicon17_on;
                break;
            case 18:
                result = status == 0 ? R.mipmap.family_roomicon18_off : R.mipmap.family_roomicon18_on;
                break;
            case 19:
                result = status == 0 ? R.mipmap.family_roomicon19_off : R.mipmap.family_roomicon19_on;
                break;
            case 20:
                result = status == 0 ? R.mipmap.family_roomicon20_off : R.mipmap.family_roomicon20_on;
                break;
            case 21:
                result = status == 0 ? R.mipmap.family_roomicon21_off : R.mipmap.family_roomicon21_on;
                break;
            case 22:
                result = status == 0 ? R.mipmap.family_roomicon22_off : R.mipmap.family_roomicon22_on;
                break;
            case 23:
                result = status == 0 ? R.mipmap.family_roomicon23_off : R.mipmap.family_roomicon23_on;
                break;
            case 24:
                result = status == 0 ? R.mipmap.family_roomicon24_off : R.mipmap.family_roomicon24_on;
                break;
            case 25:
                result = status == 0 ? R.mipmap.family_roomicon25_off : R.mipmap.family_roomicon25_on;
                break;
            case 26:
                result = status == 0 ? R.mipmap.famliy_roomicon26_off : R.mipmap.famliy_roomicon26_on;
                break;

            // Unlisted resType values reuse the same default pair as resType 0, so out-of-range
            // ids still yield a drawable.
            default:
                result = status == 0 ? R.mipmap.family_roomicon_default_off : R.mipmap.family_roomicon_default_on;
                break;
        }
        return result;
    }

    /**
     * Picks an online device icon from the gateway check and the requested type; in the online,
     * offline and info tables index 1 holds the gateway image and index 0 the image for every
     * other device.
     */
    public static int getNotificationIcon(String id, int type) {
        // resId starts at the non-gateway online notification icon, and TYPE_ITEM or any unlisted
        // type leaves it unchanged, so those types return this icon for gateway ids as well.
        int resId = onlineNotificationIcons[0];
        if (isGateway(id)) {
            switch (type) {
                case TYPE_NOTIFICATION:
                    resId = onlineNotificationIcons[1];
                    break;
                case TYPE_ITEM:
                    break;
                case TYPE_INFO:
                    // TYPE_INFO switches to the infoBigIcons table rather than a notification
                    // icon, using the same gateway index rule.
                    resId = infoBigIcons[1];
                    break;
            }
        } else {
            switch (type) {
                case TYPE_NOTIFICATION:
                    resId = onlineNotificationIcons[0];
                    break;
                case TYPE_ITEM:
                    break;
                case TYPE_INFO:
                    resId = infoBigIcons[0];
                    break;
            }
        }
        return resId;
    }

    /**
     * 获取通知栏设备离线状态的图标
     *
     * @param id
     * @return
     */
    public static int getOfflineNotificationIcon(String id) {
        int resId = offlineNotificationIcons[0];
        // Gateway ids take index 1 of the offline table and all other ids index 0, the same layout
        // as the online table.
        return isGateway(id) ? offlineNotificationIcons[1] : offlineNotificationIcons[0];
    }

    /**
     * An id counts as a gateway only when its model code is "20" or "21"; equals is called on the
     * code, so getModelCode must return a non-null string here.
     */
    public static boolean isGateway(String id) {
        String model = MacUtils.getModelCode(id);
        if (model.equals("20") || model.equals("21")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each model code maps to one table index, and isOn picks highlightRoomIcons over
     * normalRoomIcons at that index. Inside every model branch the three icon types return the
     * same image, so iconType only matters for whether a value is set at all.
     */
    public static int getDeviceIcon(String id, int iconType, boolean isOn) {
        // -1 survives when iconType is none of TYPE_NOTIFICATION, TYPE_ITEM or TYPE_INFO, except
        // for model "23", which ignores iconType.
        int resId = -1;
        String model = MacUtils.getModelCode(id);
        switch (model) {
            case "30"  ://乐播宝
                switch (iconType) {
                    case TYPE_NOTIFICATION:
                        resId = isOn ? highlightRoomIcons[0] : normalRoomIcons[0];
                        break;
                    case TYPE_ITEM:
                        resId = isOn ? highlightRoomIcons[0] : normalRoomIcons[0];
                        break;
                    case TYPE_INFO:
                        resId = isOn ? highlightRoomIcons[0] : normalRoomIcons[0];
                        break;
                }
                break;
            // Model "31" uses index 0, the same images as model "30" and the default branch.
            case "31"  ://乐播泡
                switch (iconType) {
                    case TYPE_NOTIFICATION:
                        resId = isOn ? highlightRoomIcons[0] : normalRoomIcons[0];
                        break;
                    case TYPE_ITEM:
                        resId = isOn ? highlightRoomIcons[0] : normalRoomIcons[0];
                        break;
                    case TYPE_INFO:
                        resId = isOn ? highlightRoomIcons[0] : normalRoomIcons[0];
                        break;
                }
                break;
            case "40"  ://面板灯
                switch (iconType) {
                    case TYPE_NOTIFICATION:
                        resId = isOn ? highlightRoomIcons[2] : normalRoomIcons[2];
                        break;
                    case TYPE_ITEM:
                        resId = isOn ? highlightRoomIcons[2] : normalRoomIcons[2];
                        break;
                    case TYPE_INFO:
                        resId = isOn ? highlightRoomIcons[2] : normalRoomIcons[2];
                        break;
                }
                break;
            // Model "02" maps to index 4 and model "03" below to index 1, so table order does not
            // follow model-code order.
            case "02"  ://筒灯
                switch (iconType) {
                    case TYPE_NOTIFICATION:
                        resId = isOn ? highlightRoomIcons[4] : normalRoomIcons[4];
                        break;
                    case TYPE_ITEM:
                        resId = isOn ? highlightRoomIcons[4] : normalRoomIcons[4];
                        break;
                    case TYPE_INFO:
                        resId = isOn ? highlightRoomIcons[4] : normalRoomIcons[4];
                        break;
                }
                break;
            case "03"  ://七彩泡
                switch (iconType) {
                    case TYPE_NOTIFICATION:
                        resId = isOn ? highlightRoomIcons[1] : normalRoomIcons[1];
                        break;
                    case TYPE_ITEM:
                        resId = isOn ? highlightRoomIcons[1] : normalRoomIcons[1];
                        break;
                    case TYPE_INFO:
                        resId = isOn ? highlightRoomIcons[1] : normalRoomIcons[1];
                        break;
                }
                break;
            case "60"  ://br30
                switch (iconType) {
                    case TYPE_NOTIFICATION:
                        resId = isOn ? highlightRoomIcons[5] : normalRoomIcons[5];
                        break;
                    case TYPE_ITEM:
                        resId = isOn ? highlightRoomIcons[5] : normalRoomIcons[5];
                        break;
                    case TYPE_INFO:
                        resId = isOn ? highlightRoomIcons[5] : normalRoomIcons[5];
                        break;
                }
                break;
            // Model "23" always gets icon_remote, whatever iconType and isOn are, so it has no
            // on/off variant.
            case "23"  ://遥控器
                resId = R.mipmap.icon_remote;
                break;
            // Model "22" reuses index 2, giving exactly the same images as model "40".
            case "22"  ://插座
                switch (iconType) {
                    case TYPE_NOTIFICATION:
                        resId = isOn ? highlightRoomIcons[2] : normalRoomIcons[2];
                        break;
                    case TYPE_ITEM:
                        resId = isOn ? highlightRoomIcons[2] : normalRoomIcons[2];
                        break;
                    case TYPE_INFO:
                        resId = isOn ? highlightRoomIcons[2] : normalRoomIcons[2];
                        break;
                }
                break;
            // Unknown model codes, gateways "20" and "21" included, fall back to index 0 as long
            // as iconType is one of the three types.
            default:
                switch (iconType) {
                    case TYPE_NOTIFICATION:
                        resId = isOn ? highlightRoomIcons[0] : normalRoomIcons[0];
                        break;
                    case TYPE_ITEM:
                        resId = isOn ? highlightRoomIcons[0] : normalRoomIcons[0];
                        break;
                    case TYPE_INFO:
                        resId = isOn ? highlightRoomIcons[0] : normalRoomIcons[0];
                        break;
                }
                break;
        }
        return resId;
    }

    /**
     * Returns the English name when AppState.getLanguage() equals "en" and the Chinese one for any
     * other language value; getLanguage must be non-null for listed codes because equals is called
     * on it.
     */
    public static String getDeviceName(String id) {
        String model = MacUtils.getModelCode(id);
        String resName = "";
        // Codes "20" and "21" produce identical text, and any unlisted model code leaves resName
        // as "".
        switch (model) {
            case "20"  ://智能路由
                resName = AppState.getLanguage().equals("en") ? "Lumeno HQ Smart Hub & Gateway" : "Lumeno HQ智能家居路由器";
                break;
            case "21"  ://智能路由
                resName = AppState.getLanguage().equals("en") ? "Lumeno HQ Smart Hub & Gateway" : "Lumeno HQ智能家居路由器";
                break;
            case "22"  ://插座
                resName = AppState.getLanguage().equals("en") ? "Lumeno Smart Plug" : "智能插座";
                break;
            case "23"  ://遥控器
                resName = AppState.getLanguage().equals("en") ? "Lumeno Wireless Switch" : "Lumeno智能照明无线遥控器";
                break;
            case "30"  ://乐播宝
                resName = AppState.getLanguage().equals("en") ? "Lebo WiFi Repeater Smart Bulb" : "Lebo";
                break;
            case "31"  ://乐播泡
                resName = AppState.getLanguage().equals("en") ? "Lumeno Essential Bulb" : "Lumeno智能球泡灯";
                break;
            case "03"  ://七彩泡
                resName = AppState.getLanguage().equals("en") ? "Lumeno Chroma Bulb" : "Lumeno智能球泡灯 全彩版";
                break;
            case "40"  ://面板灯
                resName = AppState.getLanguage().equals("en") ? "Lumeno Essential Panel Light" : "Lumeno智能面板灯";
                break;
            case "02"  ://筒灯
                resName = AppState.getLanguage().equals("en") ? "Lumeno Essential Downlight" : "Lumeno智能筒灯";
                break;
            case "60"  ://br30
                resName = AppState.getLanguage().equals("en") ? "Lumeno Chroma BR30" : "Lumeno BR30智能泛光射灯 全彩版";
                break;
        }
        return resName;
    }

    /**
     * Returns a wattage label for the lamp model codes, e.g. an id whose model code is "40" gives
     * "60W".
     */
    public static String getDevicePower(String id) {
        String model = MacUtils.getModelCode(id);
        String power = "";
        // Codes "20" to "23" set "" explicitly, which is the same result an unlisted code gets, so
        // callers cannot tell those cases apart from the returned value.
        switch (model) {
            case "20"  ://智能路由
                power = "";
                break;
            case "21"  ://智能路由
                power = "";
                break;
            case "22"  ://插座
                power = "";
                break;
            case "23"  ://遥控器
                power = "";
                break;
            case "30"  ://乐播宝
                power = "7W";
                break;
            case "31"  ://乐播泡
                power = "7W";
                break;
            case "03"  ://七彩泡
                power = "9W";
                break;
            case "40"://面板灯功率
                power = "60W";
                break;
            case "02"://筒灯功率
                power = "8W";
                break;
            case "60"://br30功率
                power = "12W";
                break;
        }
        return power;
    }

    /**
     * Maps background index 0 to 4 to a home-screen image; any other id returns 0, which is not a
     * resource id.
     */
    public static int getHomeBackground(int id) {
        int res = 0;
        switch (id) {
            case 0:
                res = R.mipmap.home_bg_level1_room;
                break;
            case 1:
                res = R.mipmap.bg_home_level2;
                break;
            case 2:
                res = R.mipmap.home_bg_system1;
                break;
            case 3:
                res = R.mipmap.home_bg_system2;
                break;
            case 4:
                res = R.mipmap.home_bg_system3;
                break;
        }
        return res;
    }

    /**
     * The string is looked up on every call, so unlike roomNames it follows the current resource
     * configuration; region ids 1 to 4 are listed and anything else, 0 included, returns "".
     */
    public static String getRegionName(int regionId) {
        String region = "";
        switch (regionId) {
            case 1:
                region = DalletraApp.getInstance().getResources().getString(R.string.china);
                break;
            case 2:
                region = DalletraApp.getInstance().getResources().getString(R.string.asia);
                break;
            case 3:
                region = DalletraApp.getInstance().getResources().getString(R.string.north_ameriacon);
                break;
            case 4:
                region = DalletraApp.getInstance().getResources().getString(R.string.europe);
                break;
        }
        return region;
    }

    /**
     * The android.resource:// address of one of the app's drawables, for views that load by URI.
     */
    public static Uri getDrawableUri(Context context, int resId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);
    }
}
