/*
 * Turns a parsed update-list response into groups of DevForUpdateModel.info entries merged with
 * gateway feedback. onGetTotalList walks each ObjBean, its DevArryBean groups and their ItemsBean
 * entries, and picks a branch by the group's name. Each branch fills an info from the item, the
 * ObjBean's update URL, the cached gateway info and the DevType code map, and files it under
 * "type_app", "type_coordinator_router" or "type_end". A second pass folds the "type_end" entries
 * into one entry per type index, summing their on and all counts and listing the codes whose
 * server version is newer. The nested beans hold the parsed fields, and ItemsBean also derives a
 * decimal code from its hex devType.
 */
package cn.jalvirex.dalletra3g.model;

import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0GWInfo;
import cn.jalvirex.dalletra3g.constant.DevType;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serializable holder for a response's flag, stringFlag and ObjBean list. onGetTotalList reads
 * none of these fields. It works only on its arguments, the constants below, the cached gateway
 * info and the DevType code map, so it gives the same result on any instance.
 */
public class HttpFeedbackUpdateListModel implements Serializable {
    /**
     * The four DevArryBean names that the switch in onGetTotalList handles. A group with any other
     * name is skipped item by item. A group whose name is null throws inside the String switch,
     * and the method's catch turns that into a null result.
     */
    public static final String NAME_ROUTER = "router";
    public static final String NAME_COORDINATOR = "coordinator";
    public static final String NAME_END = "end";
    public static final String NAME_APP = "app";

    private int flag;
    private String stringFlag;

    @Override
    public String toString() {
        // Prints only the three instance fields. obj is rendered through each ObjBean's toString,
        // which nests down through DataBean and DevArryBean to the items.
        return "model{" +
                "flag=" + flag +
                ", stringFlag='" + stringFlag + '\'' +
                ", obj=" + obj +
                '}';
    }

    /**
     * Groups the update entries into "type_app", "type_coordinator_router" and "type_end",
     * merging in the gateway's feedback; returns null on empty input or any error.
     */
    public Map<String, DevForUpdateModel> onGetTotalList(Map<String, GateWayFeedbackModel> gateWayFeedbackModelMap, List<ObjBean> objBeen, String s) {
        // Stays an empty LinkedHashMap when the input has entries but no item passes any branch,
        // so callers see null only for empty input or an exception. Insertion order keeps the
        // groups in the order their first entry was filed.
        Map<String, DevForUpdateModel> devForUpdateModelMap;
        try {
            if (!DalletraUtils.CommonUtils.isEmptyList(objBeen)) {
                // Looked up below with two kinds of key: the gateway's devVersion as a decimal
                // string, and an item's decimal code from getDev_ten.
                Map<String, DevType> devTypeMap = DevType.getCodeMap();
                // Read once from the cache. Only the coordinator and router branches dereference
                // it, so a null gateway info fails the call only when one of those groups is
                // present.
                V3_0GWInfo gwInfo = WGCacheManager.getInstance().getGwInfo();
                devForUpdateModelMap = new LinkedHashMap<>();
                // Accumulator for the second pass below. It ends up replacing the "type_end"
                // group, so that group holds entries merged across codes rather than one entry per
                // code.
                DevForUpdateModel devForUpdateModeTotal = new DevForUpdateModel();
                for (ObjBean obj : objBeen) {
                    // A null data, or a null items list inside a group, throws a
                    // NullPointerException here or in the loops below, and the outer catch returns
                    // null for the whole call.
                    if (!DalletraUtils.CommonUtils.isEmptyList(obj.getData().getDevArry()))
                        for (ObjBean.DataBean.DevArryBean bean : obj.getData().getDevArry()) {
                            for (ObjBean.DataBean.DevArryBean.ItemsBean item : bean.getItems()) {
                                // Built fresh for every item. When a group already exists, info is
                                // either appended to that group's list or dropped after the
                                // matching entry is patched, and this model and infoList are then
                                // discarded.
                                DevForUpdateModel devForUpdateModel = new DevForUpdateModel();
                                List<DevForUpdateModel.info> infoList = new ArrayList<>();
                                DevForUpdateModel.info info = new DevForUpdateModel.info();
                                // Every item in a group goes through the same case, chosen by the
                                // group name rather than the item's own fields.
                                switch (bean.getName()) {
                                    case NAME_APP:
                                        // Exact, case-sensitive match. Items with any other
                                        // devType in the app group are skipped, and a null devType
                                        // throws, so the call returns null.
                                        if (item.getDevType().equals("android")) {
                                            // Writes the caller's name into the input item as well
                                            // as into info below.
                                            item.setName(s);

                                            if (!DalletraUtils.CommonUtils.isEmptyValue(item.getVersion())) {
                                                info.setVersion(item.getVersion());
                                            }

                                            if (!DalletraUtils.CommonUtils.isEmptyValue(item.getFilepath())) {
                                                info.setFile_path(item.getFilepath());
                                            }
                                            info.setStatus(String.valueOf(item.getStatus()));
                                            info.setName(s);
                                            info.setRes(CommonUtils.getLauncherIcon());
                                            info.setRelversion(item.getRelVersion());
                                            // Both relversion fields take the server's relVersion,
                                            // because this branch has no gateway feedback lookup.
                                            info.setRelversion_gw(item.getRelVersion());
                                            info.setTime(item.getOperTime());
                                            info.setType(item.getDevType());
                                            info.setUpdate_des(item.getDescription());
                                            infoList.add(info);
                                            devForUpdateModel.setList(infoList);
                                            // A new model replaces "type_app" for every android
                                            // item, so the last one in input order is the one
                                            // returned.
                                            devForUpdateModelMap.put("type_app", devForUpdateModel);
                                        }
                                        break;
                                    case NAME_COORDINATOR:
                                        // The gateway's version, turned into a lowercase hex
                                        // string without leading zeros, must equal the item's
                                        // devType exactly. Example: devVersion 26 gives "1a",
                                        // which matches devType "1a" but not "1A" or "001a".
                                        // Coordinator items that do not match are dropped.
                                        if (Long.toHexString(Long.valueOf(gwInfo.getDevVersion().intValue())).equals(item.getDevType())) {
                                            if (!DalletraUtils.CommonUtils.isEmptyValue(item.getVersion())) {
                                                try {
                                                    // Server versions are hex and are stored as decimal,
                                                    // the form the second pass parses with Long.valueOf.
                                                    // Example: "1f" becomes "31". A value that is not
                                                    // valid hex is kept as it is, and an empty one
                                                    // leaves version unset.
                                                    info.setVersion(String.valueOf(Long.parseLong(item.getVersion(), 16)));
                                                } catch (Exception e) {
                                                    info.setVersion(item.getVersion());
                                                }
                                            }
                                            if (!DalletraUtils.CommonUtils.isEmptyValue(item.getRelVersion())) {
                                                info.setRelversion(item.getRelVersion());
                                            }
                                            info.setUpdate_des(item.getDescription());
                                            info.setDev_type_ten(item.getDev_ten());
                                            info.setDev_type_hex(item.getDev_hex());
                                            // Gateway feedback is keyed by the item's decimal
                                            // code, so devType "1a" looks up "26". Without an
                                            // entry, the info keeps only server fields: no file
                                            // path, update URL, gateway version or state, counts,
                                            // status, icon or type.
                                            if (gateWayFeedbackModelMap.containsKey(item.getDev_ten())) {
                                                if (!DalletraUtils.CommonUtils.isEmptyValue(item.getFilepath())) {
                                                    info.setFile_path(item.getFilepath());
                                                }
                                                if (!DalletraUtils.CommonUtils.isEmptyValue(obj.getUpdateUrl())) {
                                                    info.setUpdate_url(obj.getUpdateUrl());
                                                }
                                                info.setVersion_gw(gateWayFeedbackModelMap.get(item.getDev_ten()).getVersion());
                                                info.setState_gw(gateWayFeedbackModelMap.get(item.getDev_ten()).getState() + "");
                                                info.setOn(gateWayFeedbackModelMap.get(item.getDev_ten()).getOn());
                                                info.setAll(gateWayFeedbackModelMap.get(item.getDev_ten()).getAll());
                                                info.setState_gw(gateWayFeedbackModelMap.get(item.getDev_ten()).getState() + "");
                                                info.setStatus(String.valueOf(item.getStatus()));
                                                // The icon and type index come from the gateway's
                                                // version. If devTypeMap lacks that key, both stay
                                                // at their defaults.
                                                if (devTypeMap.containsKey(gwInfo.getDevVersion().toString())) {
                                                    info.setRes(devTypeMap.get(gwInfo.getDevVersion().toString()).getIconRes());
                                                    info.setType(devTypeMap.get(gwInfo.getDevVersion().toString()).getIndex());
                                                }
                                            }
                                            info.setUpdate_des(item.getDescription());
                                            // The merge scan below matches on this name, which
                                            // keeps coordinator and router entries apart inside
                                            // the shared group.
                                            info.setName(NAME_COORDINATOR);
                                            // If the group already exists, an existing coordinator
                                            // entry is patched with this item's file path, update
                                            // URL and relversion only; otherwise the new info is
                                            // appended to the group.
                                            if (!DalletraUtils.CommonUtils.isEmptyMap(devForUpdateModelMap) && devForUpdateModelMap.containsKey("type_coordinator_router")) {
                                                DevForUpdateModel devForUpdate = devForUpdateModelMap.get("type_coordinator_router");
                                                boolean isConcright = false;
                                                // The scan stops at the first coordinator entry, so
                                                // the shared group never holds two of them. Entries
                                                // are matched by name only.
                                                for (DevForUpdateModel.info infos : devForUpdate.getList()) {
                                                    if (infos.getName().equals(NAME_COORDINATOR)) {
                                                        isConcright = true;
                                                        int index = devForUpdate.getList().indexOf(infos);
                                                        if (!DalletraUtils.CommonUtils.isEmptyValue(item.getFilepath())) {
                                                            infos.setFile_path(item.getFilepath());
                                                        }
                                                        if (!DalletraUtils.CommonUtils.isEmptyValue(obj.getUpdateUrl())) {
                                                            infos.setUpdate_url(obj.getUpdateUrl());
                                                        }
                                                        if (!DalletraUtils.CommonUtils.isEmptyValue(item.getRelVersion())) {
                                                            infos.setRelversion(item.getRelVersion());
                                                        }
                                                        devForUpdate.getList().set(index, infos);
                                                        devForUpdateModelMap.put("type_coordinator_router", devForUpdate);
                                                        break;
                                                    }
                                                }
                                                // There is no coordinator entry yet, only a router
                                                // one, so the new info is added after it in the
                                                // shared list.
                                                if (!isConcright) {
                                                    devForUpdate.getList().add(info);
                                                    devForUpdateModelMap.put("type_coordinator_router", devForUpdate);
                                                }
                                            } else {
                                                // First entry of the shared group; the group takes
                                                // this item's fresh list.
                                                infoList.add(info);
                                                devForUpdateModel.setList(infoList);
                                                devForUpdateModelMap.put("type_coordinator_router", devForUpdateModel);
                                            }
                                        }
                                        break;
                                    case NAME_ROUTER:
                                        // Same gateway check as the coordinator case: router items
                                        // count only when their devType equals the gateway's
                                        // version in lowercase hex.
                                        if (Long.toHexString(Long.valueOf(gwInfo.getDevVersion().intValue())).equals(item.getDevType())) {
                                            info.setUpdate_des(item.getDescription());
                                            info.setDev_type_ten(item.getDev_ten());
                                            info.setDev_type_hex(item.getDev_hex());
                                            // Status is set whether or not feedback exists, unlike
                                            // the coordinator case, where it needs a feedback
                                            // entry.
                                            info.setStatus(String.valueOf(item.getStatus()));
                                            if (!DalletraUtils.CommonUtils.isEmptyValue(item.getRelVersion())) {
                                                info.setRelversion(item.getRelVersion());
                                            }
                                            if (!DalletraUtils.CommonUtils.isEmptyValue(item.getVersion())) {
                                                try {
                                                    // Same hex-to-decimal conversion as the coordinator
                                                    // case, so "0a" becomes "10".
                                                    info.setVersion(String.valueOf(Long.parseLong(item.getVersion(), 16)));
                                                } catch (Exception e) {
                                                    info.setVersion(item.getVersion());
                                                }
                                            }
                                            // Router feedback is looked up by the fixed router
                                            // code, not the item's own code. The decimal and hex
                                            // codes set above are then replaced with the router's.
                                            if (gateWayFeedbackModelMap.containsKey(DevType.DEVICE_ROUTER.getCode())) {
                                                if (!DalletraUtils.CommonUtils.isEmptyValue(item.getFilepath())) {
                                                    info.setFile_path(item.getFilepath());
                                                }
                                                if (!DalletraUtils.CommonUtils.isEmptyValue(obj.getUpdateUrl())) {
                                                    info.setUpdate_url(obj.getUpdateUrl());
                                                }
                                                info.setDev_type_ten(DevType.DEVICE_ROUTER.getCode());
                                                info.setDev_type_hex(DevType.DEVICE_ROUTER.getHexCode());
                                                // Requires the gateway's version to be a key of
                                                // devTypeMap. Otherwise get returns null, the call
                                                // throws, and the method returns null.
                                                info.setRes(devTypeMap.get(gwInfo.getDevVersion().toString()).getIconRes());
                                                info.setVersion_gw(gateWayFeedbackModelMap.get(DevType.DEVICE_ROUTER.getCode()).getVersion());
                                                info.setOn(gateWayFeedbackModelMap.get(DevType.DEVICE_ROUTER.getCode()).getOn());
                                                info.setAll(gateWayFeedbackModelMap.get(DevType.DEVICE_ROUTER.getCode()).getAll());
                                                info.setTime(gateWayFeedbackModelMap.get(DevType.DEVICE_ROUTER.getCode()).getUpdateTime());
                                                info.setState_gw(gateWayFeedbackModelMap.get(DevType.DEVICE_ROUTER.getCode()).getState() + "");
                                                info.setType(DevType.DEVICE_ROUTER.getIndex());
                                            }
                                            info.setName(NAME_ROUTER);
                                            if (devTypeMap.containsKey(gwInfo.getDevVersion().toString())) {
                                                // This writes the icon onto the input item. info's
                                                // own icon comes only from the feedback branch
                                                // above.
                                                item.setRes(devTypeMap.get(gwInfo.getDevVersion().toString()).getIconRes());
                                            }
                                            info.setName(NAME_ROUTER);
                                            // Merged into the same group as coordinator entries
                                            // and matched by name, so that group holds at most one
                                            // router entry. A later router item only updates that
                                            // entry's file path, update URL and relversion.
                                            if (!DalletraUtils.CommonUtils.isEmptyMap(devForUpdateModelMap) && devForUpdateModelMap.containsKey("type_coordinator_router")) {
                                                DevForUpdateModel devForUpdate = devForUpdateModelMap.get("type_coordinator_router");
                                                boolean isConcright = false;
                                                for (DevForUpdateModel.info infos : devForUpdate.getList()) {
                                                    if (infos.getName().equals(NAME_ROUTER)) {
                                                        isConcright = true;
                                                        int index = devForUpdate.getList().indexOf(infos);
                                                        if (!DalletraUtils.CommonUtils.isEmptyValue(item.getFilepath())) {
                                                            infos.setFile_path(item.getFilepath());
                                                        }
                                                        if (!DalletraUtils.CommonUtils.isEmptyValue(obj.getUpdateUrl())) {
                                                            infos.setUpdate_url(obj.getUpdateUrl());
                                                        }
                                                        if (!DalletraUtils.CommonUtils.isEmptyValue(item.getRelVersion())) {
                                                            infos.setRelversion(item.getRelVersion());
                                                        }
                                                        devForUpdate.getList().set(index, infos);
                                                        devForUpdateModelMap.put("type_coordinator_router", devForUpdate);
                                                        break;
                                                    }
                                                }
                                                if (!isConcright) {
                                                    devForUpdate.getList().add(info);
                                                    devForUpdateModelMap.put("type_coordinator_router", devForUpdate);
                                                }
                                            } else {
                                                infoList.add(info);
                                                devForUpdateModel.setList(infoList);
                                                devForUpdateModelMap.put("type_coordinator_router", devForUpdateModel);
                                            }
                                        }
                                        break;
                                    case NAME_END:
                                        // End items are kept only when the gateway reported their
                                        // decimal code; for example, devType "0a" needs a feedback
                                        // key "10". A devType that getDev_ten cannot parse maps to
                                        // "0" and needs a "0" key.
                                        if (gateWayFeedbackModelMap.containsKey(item.getDev_ten())) {
                                            info.setUpdate_des(item.getDescription());
                                            info.setDev_type_ten(item.getDev_ten());
                                            info.setDev_type_hex(item.getDev_hex());
                                            info.setStatus(String.valueOf(item.getStatus()));
                                            if (!DalletraUtils.CommonUtils.isEmptyValue(item.getRelVersion())) {
                                                info.setRelversion(String.valueOf(item.getRelVersion()));
                                            }
                                            if (!DalletraUtils.CommonUtils.isEmptyValue(item.getVersion())) {
                                                try {
                                                    info.setVersion(String.valueOf(Long.parseLong(item.getVersion(), 16)));
                                                } catch (Exception e) {
                                                    info.setVersion(item.getVersion());
                                                }
                                            }
                                            if (gateWayFeedbackModelMap.containsKey(item.getDev_ten())) {
                                                if (!DalletraUtils.CommonUtils.isEmptyValue(item.getFilepath())) {
                                                    info.setFile_path(item.getFilepath());
                                                }
                                                if (!DalletraUtils.CommonUtils.isEmptyValue(obj.getUpdateUrl())) {
                                                    info.setUpdate_url(obj.getUpdateUrl());
                                                }
                                                info.setDev_type_ten(item.getDev_ten());
                                                info.setDev_type_hex(item.getDev_hex());
                                                info.setVersion_gw(gateWayFeedbackModelMap.get(item.getDev_ten()).getVersion());
                                                info.setOn(gateWayFeedbackModelMap.get(item.getDev_ten()).getOn());
                                                info.setAll(gateWayFeedbackModelMap.get(item.getDev_ten()).getAll());
                                                info.setTime(gateWayFeedbackModelMap.get(item.getDev_ten()).getUpdateTime());
                                                info.setState_gw(gateWayFeedbackModelMap.get(item.getDev_ten()).getState() + "");
                                                // Type index, icon and name come from devTypeMap by
                                                // the same decimal code. A code that the gateway
                                                // reported but devTypeMap lacks throws, and the call
                                                // returns null.
                                                info.setType(devTypeMap.get(item.getDev_ten()).getIndex());
                                                info.setRes(devTypeMap.get(item.getDev_ten()).getIconRes());
                                                info.setName(devTypeMap.get(item.getDev_ten()).getName());
                                            }
                                            // Entries in "type_end" are unique per decimal code. A
                                            // repeated code only updates the existing entry's
                                            // relversion and keeps its version, gateway fields and
                                            // counts.
                                            if (!DalletraUtils.CommonUtils.isEmptyMap(devForUpdateModelMap) && devForUpdateModelMap.containsKey("type_end")) {
                                                DevForUpdateModel devForUpdate = devForUpdateModelMap.get("type_end");
                                                boolean isConcright = false;
                                                for (DevForUpdateModel.info infos : devForUpdate.getList()) {
                                                    if (infos.getDev_type_ten().equals(item.getDev_ten())) {
                                                        isConcright = true;
                                                        int index = devForUpdate.getList().indexOf(infos);
                                                        if (!DalletraUtils.CommonUtils.isEmptyValue(item.getRelVersion())) {
                                                            infos.setRelversion(String.valueOf(item.getRelVersion()));
                                                        }
                                                        devForUpdate.getList().set(index, infos);
                                                        devForUpdateModelMap.put("type_end", devForUpdate);
                                                        break;
                                                    }
                                                }
                                                // A new code is appended in input order. The second
                                                // pass relies on that order to pick which entry it
                                                // keeps for each type.
                                                if (!isConcright) {
                                                    if (!DalletraUtils.CommonUtils.isEmptyValue(item.getRelVersion())) {
                                                        info.setRelversion(String.valueOf(item.getRelVersion()));
                                                    }
                                                    devForUpdate.getList().add(info);
                                                    devForUpdateModelMap.put("type_end", devForUpdate);
                                                }
                                            } else {
                                                infoList.add(info);
                                                devForUpdateModel.setList(infoList);
                                                devForUpdateModelMap.put("type_end", devForUpdateModel);
                                            }

                                        }
                                        break;
                                } // switch
                            }
                        }
                }

                // Second pass: folds the per-code "type_end" entries into one entry per type
                // index, visiting them in group order.
                if (!DalletraUtils.CommonUtils.isEmptyMap(devForUpdateModelMap) && devForUpdateModelMap.containsKey("type_end")) {
                    // Tracks the newer codes for each kept entry. Keying by identity makes the
                    // lookup independent of info's equals and hashCode, while on, all and devarry
                    // change on those same objects.
                    Map<DevForUpdateModel.info, List<String>> newerMap = new IdentityHashMap<>();
                    // The first entry seen for each type is added to the total as the same object,
                    // so the sums below change that entry in place.
                    for (DevForUpdateModel.info info1 : devForUpdateModelMap.get("type_end").getList()) {
                        // devForUpdateModeTotal is never null here. An empty list means no type
                        // has been seen yet, so this entry starts the total's list.
                        if (devForUpdateModeTotal != null && !DalletraUtils.CommonUtils.isEmptyList(devForUpdateModeTotal.getList())) {
                            boolean isRight = false;
                            for (DevForUpdateModel.info info : devForUpdateModeTotal.getList()) {
                                // Types are compared with equals, so an entry with a null type
                                // throws and the call returns null.
                                if (info.getType().equals(info1.getType())) {
                                    isRight = true;
                                    int index = devForUpdateModeTotal.getList().indexOf(info);
                                    // on and all must parse as ints, or the call returns null.
                                    // Example: a kept entry with on "2" and all "4", merged with
                                    // on "3" and all "6", gives "5" and "10".
                                    String s1 = String.valueOf(Integer.valueOf(info.getOn()) + Integer.valueOf(info1.getOn()));
                                    String s2 = String.valueOf(Integer.valueOf(info.getAll()) + Integer.valueOf(info1.getAll()));
                                    info.setOn(s1);
                                    info.setAll(s2);
                                    devForUpdateModeTotal.getList().set(index, info);

                                    // Collects the decimal type codes whose server version is
                                    // newer than the gateway's, from the kept entry and every
                                    // entry merged into it.
                                    List<String> strings = newerMap.get(info);

                                    // The kept entry's own version check runs only once, on its
                                    // first merge, so its code leads the list.
                                    if (strings == null) {
                                        strings = new ArrayList<>();
                                        newerMap.put(info, strings);
                                        // Both strings must parse as decimal longs, or the call
                                        // returns null; an entry whose server version was empty
                                        // has no version. Example: version "31" against version_gw
                                        // "30" adds the kept entry's code.
                                        if (Long.valueOf(info.getVersion()) > Long.valueOf(info.getVersion_gw())) {
                                            strings.add(info.getDev_type_ten());
                                        }
                                    }
                                    // Each merged entry adds its own code when its server version
                                    // is higher than its gateway version.
                                    if (Long.valueOf(info1.getVersion()) > Long.valueOf(info1.getVersion_gw())) {
                                        strings.add(info1.getDev_type_ten());
                                    }

                                    if (!DalletraUtils.CommonUtils.isEmptyList(strings)) {
                                        // Array order follows the list. devarry is rebuilt on
                                        // every merge from all codes gathered so far for this type.
                                        String[] devArry = new String[strings.size()];
                                        // Codes in "type_end" are unique per entry, so indexOf
                                        // gives each code its own slot.
                                        for (String devtype : strings) {
                                            devArry[strings.indexOf(devtype)] = devtype;
                                        }
                                        // Only types with two or more entries and at least one
                                        // newer code get devarry. A type with a single entry never
                                        // reaches this loop.
                                        info.setDevarry(devArry);
                                    }

                                    break;
                                }
                            }
                            if (!isRight) {
                                // For a type not yet in the total, the LinkedHashSet keeps the
                                // current order and appends info1 at the end, unless an equal
                                // element is already present.
                                Set<DevForUpdateModel.info> infoSet = new LinkedHashSet<>(devForUpdateModeTotal.getList());
                                infoSet.add(info1);
                                List<DevForUpdateModel.info> infoList = new ArrayList<>(infoSet);
                                devForUpdateModeTotal.setList(infoList);
                            }
                        } else {
                            List<DevForUpdateModel.info> infoList = new ArrayList<>();
                            infoList.add(info1);
                            devForUpdateModeTotal.setList(infoList);
                        }
                    }
                    // The merged list replaces the per-code group. The other groups are left as
                    // built.
                    devForUpdateModelMap.put("type_end", devForUpdateModeTotal);
                }
            } else {
                // Empty input gives null rather than an empty map.
                devForUpdateModelMap = null;
            }
        } catch (Exception e) {
            // Any exception, including number parsing errors and failed lookups, discards
            // everything built so far. Nothing is logged or rethrown.
            devForUpdateModelMap = null;
        }
        return devForUpdateModelMap;
    }

    public String getStringFlag() {
        return stringFlag;
    }

    public void setStringFlag(String stringFlag) {
        this.stringFlag = stringFlag;
    }


    /**
     * The response's entries. They are printed by toString but not read by onGetTotalList.
     */
    private List<ObjBean> obj;


    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One response entry. When it is non-empty, its updateUrl applies to every item in all its
     * groups.
     */
    public static class ObjBean implements Serializable {
        @Override
        public String toString() {
            return "ObjBean{" +
                    "data=" + data +
                    ", detail='" + detail + '\'' +
                    ", updateUrl='" + updateUrl + '\'' +
                    '}';
        }

        private DataBean data;
        /**
         * Only stored and printed. onGetTotalList does not read it.
         */
        private String detail;
        private String updateUrl;

        public String getUpdateUrl() {
            return updateUrl;
        }

        public void setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public static class DataBean implements Serializable {
            @Override
            public String toString() {
                return "DataBean{" +
                        "devArry=" + devArry +
                        '}';
            }

            /**
             * The named groups. onGetTotalList checks this list for emptiness before iterating.
             */
            private List<DevArryBean> devArry;

            public List<DevArryBean> getDevArry() {
                return devArry;
            }

            public void setDevArry(List<DevArryBean> devArry) {
                this.devArry = devArry;
            }

            /**
             * A named group of items. onGetTotalList reads only name and items; number and status
             * are just stored and printed.
             */
            public static class DevArryBean implements Serializable {
                @Override
                public String toString() {
                    return "DevArryBean{" +
                            "number=" + number +
                            ", name='" + name + '\'' +
                            ", status='" + status + '\'' +
                            ", items=" + items +
                            '}';
                }


                private int number;
                private String name;
                private String status;
                private List<ItemsBean> items;

                public int getNumber() {
                    return number;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public List<ItemsBean> getItems() {
                    return items;
                }

                public void setItems(List<ItemsBean> items) {
                    this.items = items;
                }

                /**
                 * One parsed update item. onGetTotalList reads its devType, version, relVersion,
                 * filepath, status, description and operTime, and writes name and res back into
                 * it.
                 */
                public static class ItemsBean implements Serializable {
                    @Override
                    public String toString() {
                        // Leaves out crc, description, status, area, on, all, res and version_gw.
                        return "ItemsBean{" +
                                "operTime='" + operTime + '\'' +
                                ", filepath='" + filepath + '\'' +
                                ", devType='" + devType + '\'' +
                                ", relVersion='" + relVersion + '\'' +
                                ", name='" + name + '\'' +
                                ", updateUrl='" + updateUrl + '\'' +
                                ", version='" + version + '\'' +
                                '}';
                    }

                    private String filepath;
                    private String crc;


                    private String description;
                    private String operTime;
                    /**
                     * Compared with "android" in the app group, and treated as a hex code by
                     * getDev_ten and the gateway checks.
                     */
                    private String devType;
                    private String relVersion;
                    private String name;
                    private String updateUrl;
                    private int status;
                    private String version;
                    private List<Integer> area;
                    private String on;
                    private String all;
                    /**
                     * Package-private, unlike the other fields. The router case writes the
                     * gateway's icon here.
                     */
                    int res;
                    private String version_gw;

                    public String getFilepath() {
                        return filepath;
                    }

                    public void setFilepath(String filepath) {
                        this.filepath = filepath;
                    }

                    public String getCrc() {
                        return crc;
                    }

                    public void setCrc(String crc) {
                        this.crc = crc;
                    }

                    public String getDescription() {
                        return description;
                    }

                    public void setDescription(String description) {
                        this.description = description;
                    }

                    public String getOperTime() {
                        return operTime;
                    }

                    public void setOperTime(String operTime) {
                        this.operTime = operTime;
                    }

                    public String getDevType() {
                        return devType;
                    }

                    public void setDevType(String devType) {
                        this.devType = devType;
                    }

                    public String getRelVersion() {
                        return relVersion;
                    }

                    public void setRelVersion(String relVersion) {
                        this.relVersion = relVersion;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public String getVersion() {
                        return version;
                    }

                    public void setVersion(String version) {
                        this.version = version;
                    }

                    public List<Integer> getArea() {
                        return area;
                    }

                    public void setArea(List<Integer> area) {
                        this.area = area;
                    }

                    public String getName() {
                        // A null name is replaced with "" and stored, so later reads also see the
                        // empty string.
                        if (name == null) {
                            name = "";
                        }
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getOn() {
                        return on;
                    }

                    public void setOn(String on) {
                        this.on = on;
                    }

                    public String getAll() {
                        return all;
                    }

                    public void setAll(String all) {
                        this.all = all;
                    }

                    public String getDev_hex() {
                        // Returns devType unchanged, so it is in hex form only when devType itself
                        // is a hex code.
                        return devType;
                    }

                    // devType as decimal; "0" if it is not valid hex
                    public String getDev_ten() {
                        // Example: "1f" gives "31". A null devType, or a hex value above 7fffffff
                        // that overflows int, also gives "0". onGetTotalList uses the result as
                        // its feedback and devTypeMap key, so all such items share the "0" entry.
                        String no = "0";
                        try {
                            no = String.valueOf(Integer.parseInt(devType, 16));
                        } catch (Exception e) {

                        }
                        return no;
                    }


                    public String getUpdateUrl() {
                        return updateUrl;
                    }

                    public void setUpdateUrl(String updateUrl) {
                        this.updateUrl = updateUrl;
                    }

                    public int getRes() {
                        return res;
                    }

                    public void setRes(int res) {
                        this.res = res;
                    }

                    public String getVersion_gw() {
                        return version_gw;
                    }

                    public void setVersion_gw(String version_gw) {
                        this.version_gw = version_gw;
                    }
                }
            }
        }
    }
}
