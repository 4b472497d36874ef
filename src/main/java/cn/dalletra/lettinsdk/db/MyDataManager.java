/*
 * Reads and updates rows of the V3_0TriggerInfo table through the database manager held by
 * WGCacheManager. onGetTrigerInfo returns all rows as a new list. updateRoomInfo finds one row by
 * a caller-given column and value, copies a DbInfoModel's fields into it, writes those columns
 * back, logs the whole table and sends a status to DbStatusNotifier.
 */
package cn.dalletra.lettinsdk.db;

import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.DalletraModel.DbStatusModel;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.dalletra.lettinsdk.db.model.V3_0TriggerInfo;
import cn.dalletra.lettinsdk.event.DbStatusNotifier;
import cn.dalletra.lettinsdk.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

/**
 * <p>描述：定时任务数据的查询与更新
 */

public class MyDataManager {

    private static DbManager onGetManager() {
        return WGCacheManager.getInstance().getDbManager();
    }

    /**
     * Returns an empty list, not null, when the table has no rows or the query throws DbException,
     * which is printed and swallowed.
     */
    public static List<V3_0TriggerInfo> onGetTrigerInfo() {
        List<V3_0TriggerInfo> triggerList = new ArrayList<>();
        try {
            List<V3_0TriggerInfo> triggerList1 = onGetManager()
                    .selector(V3_0TriggerInfo.class).findAll();
            if (triggerList1 != null) {
                triggerList.addAll(triggerList1);
            }
        } catch (DbException ex) {
            ex.printStackTrace();
        }
        return triggerList;
    }

    /**
     * key is a column name and name the value to match; only the first matching row is changed. If
     * the table does not exist or no row matches, nothing is written and no status is sent.
     */
    public static void updateRoomInfo(String key,String name,DbInfoModel db,int opt) {
        try {
            if (WGCacheManager.getInstance().isTableExist(V3_0TriggerInfo.class.getSimpleName())) {
                V3_0TriggerInfo trigger = onGetManager().
                        selector(V3_0TriggerInfo.class).
                        where(key, "=", name).findFirst();
                if (null != trigger) {
                    // Type keeps its stored value when the model has none; the other fields are
                    // copied even when null.
                    if(db.getType()!=null){
                        trigger.setType(db.getType());
                    }
                    trigger.setName(db.getName());
                    trigger.setDuration(db.getDuration());
                    trigger.setState(db.getState());
                    trigger.setRepeatDays(db.getRepeatDays());
                    trigger.setSnapShortID(db.getSnapShortID());
                    trigger.setStartTime(db.getStartTime());
                    trigger.setConfiguration(db.getConfiguration());
                    // Only these columns are written; the row's other columns keep their stored
                    // values.
                    onGetManager().update(trigger,"Type","Name","Duration","State"
                            ,"RepeatDays","SnapShortID","StartTime","Configuration");
                    // Re-reads the whole table just to log it, so every update also costs a full
                    // query.
                    Logger.log("定时add"+ JsonUtils.toJson(onGetTrigerInfo()));
                    DbStatusModel<String> status = new DbStatusModel<>();
                    status.setTableName(V3_0TriggerInfo.class.getSimpleName());
                    status.setOpt(opt);
                    // Reached only after the update succeeds; a DbException from the update skips
                    // the notification.
                    DbStatusNotifier.getInstance().notifyStatus(status);
                }
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
