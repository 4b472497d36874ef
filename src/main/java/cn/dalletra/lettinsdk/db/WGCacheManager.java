/*
 * Caches the V3_0GWInfo, room, device, snapshot, trigger, app-res and table-version records in the
 * database that DBManager supplies for the MAC held in ConfigStore. Most writes then post a
 * DbStatusModel through DbStatusNotifier so that listeners can refresh. Sync data arrives through
 * sysData, which sends each tagged group through addData to a per-table save method. There, type 0
 * replaces the table and any other type appends and posts its own event. A summary QUERY_ALL event
 * follows 500 ms later through the Handler. All readers share the one static DbManager, and
 * several of them drop devices whose MAC MacUtils reports as Wi-Fi standby.
 */
package cn.dalletra.lettinsdk.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.dalletra.lettinsdk.DalletraModel.CmdJson;
import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.DalletraModel.DbStatusModel;
import cn.dalletra.lettinsdk.DalletraModel.RecivePakage;
import cn.dalletra.lettinsdk.DalletraProduct.LeboV1;
import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.dalletra.lettinsdk.util.TimeUtils;
import cn.dalletra.lettinsdk.util.MacUtils;
import cn.dalletra.lettinsdk.db.model.V3_0AppRes;
import cn.dalletra.lettinsdk.db.model.V3_0DBTableVersion;
import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.db.model.V3_0GWInfo;
import cn.dalletra.lettinsdk.db.model.V3_0RoomInfo;
import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;
import cn.dalletra.lettinsdk.db.model.V3_0TriggerInfo;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.event.DbStatusNotifier;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

/**
 * Singleton cache over an xUtils DbManager. The table constants equal the simple names of the V3_0
 * model classes, so the names that isTableExist(Class) derives and deleteData posts match them.
 * Opt codes are QUERY 1001, UPDATE 1002, DELETE 1003, ADD 1004 and QUERY_ALL 1005.
 */
public class WGCacheManager
{
    /**
     * Published through double-checked locking in getInstance, and volatile makes the fully built
     * instance visible to other threads. finish sets it back to null so that the next getInstance
     * builds a new instance.
     */
    private static volatile WGCacheManager manager;

    private static Context context;

    /**
     * Static and shared by every query and write below. It is set in the constructor from
     * DBManager for the MAC current at that moment. Most save methods do nothing when it is null.
     */
    private static DbManager dbManager;

    public static final String GW_INFO = "V3_0GWInfo";

    public static final String TABLE = "V3_0DBTableVersion";

    public static final String ROOM = "V3_0RoomInfo";

    public static final String SNAP_SHORT = "V3_0SnapshotInfo";

    public static final String DEV = "V3_0DevInfo";

    public static final String TRIGER = "V3_0TriggerInfo";

    public static final String APPRES = "V3_0AppRes";

    public static final int QUERY = 1001;

    public static final int UPDATE = 1002;

    public static final int DELETE = 1003;

    public static final int ADD = 1004;

    public static final int QUERY_ALL = 1005;

    /**
     * Hold the table name for the group sysData is handling. An empty tag on a group falls back to
     * tableName2, or to an empty string when that is empty too.
     */
    private String tableName, tableName2;
    /**
     * Summary model sent by sysData's delayed QUERY_ALL message. Each sysData call replaces it.
     * The posting thread reads the field when that thread runs, not when sysData started.
     */
    private DbStatusModel dbStatusModel;

    /**
     * 获取缓存管理静态实例
     *
     * @return WGCacheManager
     */
    public static WGCacheManager getInstance()
    {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from building two instances.
        if (manager == null)
        {
            synchronized (WGCacheManager.class)
            {
                if (manager == null)
                {
                    manager = new WGCacheManager();
                }
            }
        }
        return manager;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread running the constructor. The first
     * getInstance call must therefore come from a thread that has a Looper, or construction
     * throws. Delayed messages from sysData are delivered on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg)
        {
            // msg.obj must be a DbStatusModel. sysData is the only sender here, and the model is
            // forwarded unchanged to DbStatusNotifier.
            final DbStatusModel dbStatusModel = (DbStatusModel) msg.obj;
            DbStatusNotifier.getInstance().post(dbStatusModel);
        }
    };

    private WGCacheManager()
    {
        // Chooses the database by the MAC from getMac, which is empty when ConfigStore holds no
        // Lebo info.
        dbManager = DBManager.getInstance(getMac()).getDb();
    }

    /**
     * Static accessor. It returns null until the first getInstance has run the constructor.
     */
    public static DbManager getDbManager()
    {
        return dbManager;
    }

    /**
     * Returns the Dalletra MAC from the stored Lebo config, or an empty string when ConfigStore
     * has none. The constructor and finish use it to pick the DBManager instance.
     */
    public String getMac()
    {
        String mac = "";
        LeboV1 leboInfo = ConfigStore.getLebo();
        if (leboInfo != null)
        {
            mac = leboInfo.getDalletraMac();
        }
        return mac;
    }

    /**
     * Finishes the DBManager for the current MAC and clears the singleton so that the next
     * getInstance reopens the database. On IOException the trace is printed and the singleton is
     * kept. Nothing happens when dbManager is null.
     */
    public void finish()
    {
        if (dbManager != null)
        {
            try
            {
                DBManager.getInstance(getMac()).finish();
                manager = null;
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Plain insert with no table drop and no event. A null model or a null dbManager makes it a
     * no-op, and DbException is only printed.
     */
    public void saveGcInfo(V3_0GWInfo model)
    {
        try
        {
            if (dbManager != null && model != null)
            {
                dbManager.save(model);
            }
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * When the version table exists, only versions of names already stored are updated. An
     * incoming entry whose Table_Name has no row is skipped, not inserted, and only the
     * Table_Version column is written.
     */
    public void saveTables(List<V3_0DBTableVersion> tables)
    {
        if (tables != null && dbManager != null)
        {
            try
            {
                if (isTableExist(V3_0DBTableVersion.class))
                {
                    for (V3_0DBTableVersion table : tables)
                    {
                        // One lookup per incoming entry, keyed on Table_Name.
                        V3_0DBTableVersion dbVersion = dbManager.selector(V3_0DBTableVersion.class).where("Table_Name", "=", table.getTable_Name()).findFirst();
                        if (dbVersion != null)
                        {
                            dbVersion.setTable_Version(table.getTable_Version());
                            dbManager.update(dbVersion, "Table_Version");
                        }
                    }
                }
                else
                {
                    // When the version table is missing, the incoming list is not stored at all.
                    // The six default rows from createTable are seeded at version 0 instead, so
                    // real versions are only recorded by a later call.
                    dropTable(V3_0DBTableVersion.class);
                    dbManager.save(createTable());
                }
            }
            catch (DbException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the default version rows: one per cached table at version 0, in the order ROOM, DEV,
     * GW_INFO, SNAP_SHORT, TRIGER, APPRES. Nothing is saved here; callers pass the list to
     * dbManager.save.
     */
    public List<V3_0DBTableVersion> createTable()
    {
        List<V3_0DBTableVersion> tables = new ArrayList<>();
        V3_0DBTableVersion room = new V3_0DBTableVersion();
        room.setTable_Name(ROOM);
        room.setTable_Version(0);

        V3_0DBTableVersion gw = new V3_0DBTableVersion();
        gw.setTable_Name(GW_INFO);
        gw.setTable_Version(0);

        V3_0DBTableVersion dev = new V3_0DBTableVersion();
        dev.setTable_Name(DEV);
        dev.setTable_Version(0);

        V3_0DBTableVersion snapShort = new V3_0DBTableVersion();
        snapShort.setTable_Name(SNAP_SHORT);
        snapShort.setTable_Version(0);

        V3_0DBTableVersion trigger = new V3_0DBTableVersion();
        trigger.setTable_Name(TRIGER);
        trigger.setTable_Version(0);

        V3_0DBTableVersion appRes = new V3_0DBTableVersion();
        appRes.setTable_Name(APPRES);
        appRes.setTable_Version(0);

        tables.add(room);
        tables.add(dev);
        tables.add(gw);
        tables.add(snapShort);
        tables.add(trigger);
        tables.add(appRes);
        return tables;
    }

    public void saveGWInfo(V3_0GWInfo gwInfo, int type)
    {
        if (gwInfo != null && dbManager != null)
        {
            try
            {

                // Keeps a single V3_0GWInfo row: any existing table is dropped before the insert.
                // type is not read and no event is posted.
                if (isTableExist(V3_0GWInfo.class))
                {
                    dropTable(V3_0GWInfo.class);
                }
                Logger.log("UPDATE_GWINFOS__" + gwInfo.getConnectionState() + "__" + gwInfo.getRelayState());
                dbManager.save(gwInfo);
            }
            catch (DbException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * type 0 is a full replace: the table is dropped and the list inserted. Any other type inserts
     * on top of the existing rows and posts a DEV event with opt QUERY and no list. With an empty
     * list and type 0 the table is still dropped.
     */
    public void saveDevInfo(List<V3_0DevInfo> devInfos, int type)
    {
        if (devInfos != null && dbManager != null)
        {
            try
            {
                if (type == 0)
                {
                    dropTable(V3_0DevInfo.class);
                }
                dbManager.save(devInfos);
                if (type != 0)
                {
                    DbStatusModel<List<V3_0DevInfo>> dbStatusModel = new DbStatusModel<>();
                    dbStatusModel.setTableName(DEV);
                    dbStatusModel.setOpt(QUERY);
                    DbStatusNotifier.getInstance().post(dbStatusModel);
                }
            }
            catch (DbException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same replace-or-append rule as saveDevInfo. When type is not 0 it posts a ROOM event with
     * opt QUERY and no list.
     */
    public void saveRoomInfo(List<V3_0RoomInfo> roomInfos, int type)
    {
        if (roomInfos != null && dbManager != null)
        {
            try
            {
                if (type == 0)
                {
                    dropTable(V3_0RoomInfo.class);
                }
                dbManager.save(roomInfos);
                if (type != 0)
                {
                    DbStatusModel<List<V3_0RoomInfo>> dbStatusModel = new DbStatusModel<>();
                    dbStatusModel.setTableName(ROOM);
                    dbStatusModel.setOpt(QUERY);
                    DbStatusNotifier.getInstance().post(dbStatusModel);
                }
            }
            catch (DbException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replace-or-append like saveDevInfo. The event for a non-zero type uses opt ADD and carries
     * the saved snapshots as its list.
     */
    public void saceSnapInfos(List<V3_0SnapshotInfo> snapshotInfos, int type)
    {
        if (snapshotInfos != null && dbManager != null)
        {
            try
            {
                if (type == 0)
                {
                    dropTable(V3_0SnapshotInfo.class);
                }
                dbManager.save(snapshotInfos);
                if (type != 0)
                {
                    DbStatusModel<V3_0SnapshotInfo> dbStatusModel = new DbStatusModel<>();
                    dbStatusModel.setTableName(SNAP_SHORT);
                    dbStatusModel.setGetList(snapshotInfos);
                    dbStatusModel.setOpt(ADD);
                    DbStatusNotifier.getInstance().post(dbStatusModel);
                }
            }
            catch (DbException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replace-or-append like saveDevInfo. The non-zero-type event names TRIGER, uses opt ADD and
     * carries the saved list.
     */
    public void saveTriginfo(List<V3_0TriggerInfo> triggers, int type)
    {
        if (triggers != null && dbManager != null)
        {
            try
            {
                if (type == 0)
                {
                    dropTable(V3_0TriggerInfo.class);
                }
                dbManager.save(triggers);
                if (type != 0)
                {
                    DbStatusModel<V3_0TriggerInfo> dbStatusModel = new DbStatusModel<>();
                    dbStatusModel.setTableName(TRIGER);
                    dbStatusModel.setGetList(triggers);
                    dbStatusModel.setOpt(ADD);
                    DbStatusNotifier.getInstance().post(dbStatusModel);
                }
            }
            catch (DbException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores one V3_0AppRes. type 0 drops the table first. Otherwise the row is added beside the
     * existing ones and an APPRES event with opt ADD and no list is posted. Failures are also
     * logged with their message.
     */
    public void saveAppRes(V3_0AppRes appRes, int type)
    {
        if (appRes != null && dbManager != null)
        {
            try
            {
                if (type == 0)
                {
                    dropTable(V3_0AppRes.class);
                }
                dbManager.save(appRes);
                if (type != 0)
                {
                    DbStatusModel<V3_0AppRes> dbStatusModel = new DbStatusModel<>();
                    dbStatusModel.setTableName(APPRES);
                    dbStatusModel.setOpt(ADD);
                    DbStatusNotifier.getInstance().post(dbStatusModel);
                }
            }
            catch (DbException e)
            {
                Logger.log("saveAppResException__" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the table name from the class's simple name, which matches the name constants. A null
     * class counts as absent.
     */
    private <T> boolean isTableExist(Class<T> clazz) throws DbException
    {
        if (clazz == null)
            return false;
        return isTableExist(clazz.getSimpleName());
    }

    /**
     * Counts the rows in sqlite_master with type 'table' and this name, so views and indexes never
     * count. For "V3_0RoomInfo" the single result row holds c = 1 when the table exists and 0
     * otherwise. DbException from execQuery reaches the caller.
     */
    public boolean isTableExist(String tableName) throws DbException
    {
        boolean isExist = false;
        String sql = String.format(
            "select count(*) as c from sqlite_master where type ='table' and name ='%s'", tableName);
        Cursor cursor = dbManager.execQuery(sql);
        if (cursor.moveToNext())
        {
            int count = cursor.getInt(0);
            if (count > 0)
            {
                isExist = true;
            }
        }
        cursor.close();
        return isExist;
    }

    /**
     * @param clazz   实体Clazz
     * @param id      id
     * @param deletes 需要删除的条件
     * @param <T>
     */
    public <T> void deleteData(final Class<T> clazz, final String id, final int[] deletes)
    {
        try
        {
            if (isTableExist(clazz))
            {
                // id names the column and deletes holds the values matched with SQL "in". For
                // example, "DevID" with {3, 5} removes devices 3 and 5. The rows are loaded before
                // deletion so the event can carry them.
                final List<T> getList = dbManager.selector(clazz).where(id, "in", deletes).findAll();
                // No event is posted when nothing matched or the table is missing.
                if (getList != null && getList.size() > 0)
                {
                    dbManager.delete(getList);
                    DbStatusModel<T> dbStatusModel = new DbStatusModel<>();
                    dbStatusModel.setTableName(clazz.getSimpleName());
                    dbStatusModel.setGetList(getList);
                    dbStatusModel.setOpt(DELETE);
                    DbStatusNotifier.getInstance().post(dbStatusModel);
                }
            }
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored version for tableName. It returns 0 when the version table or its row is
     * absent, or when the query throws. Unlike getTable, it never seeds the defaults.
     */
    public int getTableVersion(String tableName)
    {
        int version = 0;
        try
        {
            if (isTableExist(V3_0DBTableVersion.class))
            {
                V3_0DBTableVersion dbVersion = dbManager.selector(V3_0DBTableVersion.class).where("Table_Name", "=", tableName).findFirst();
                if (dbVersion != null)
                {
                    version = dbVersion.getTable_Version();
                }
            }
        }
        catch (DbException e)
        {
        }
        return version;
    }

    /**
     * Drops the table only when it exists, so it does nothing for a missing table. Errors are
     * printed, not thrown.
     */
    private <T> void dropTable(Class<T> clazz)
    {
        try
        {
            if (isTableExist(clazz))
            {
                dbManager.dropTable(clazz);
            }
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads every version row. When the table is missing it first seeds the createTable defaults,
     * so the first call on a new database yields six rows at version 0. It never returns null: a
     * null findAll becomes an empty list, and an exception leaves the initial empty list.
     */
    public List<V3_0DBTableVersion> getTable()
    {
        List<V3_0DBTableVersion> result = new ArrayList<>();
        try
        {
            boolean isCreate = isTableExist(V3_0DBTableVersion.class);
            if (!isCreate)
            {
                dropTable(V3_0DBTableVersion.class);
                dbManager.save(createTable());
            }
            result = dbManager.selector(V3_0DBTableVersion.class).findAll();
            if (result == null)
            {
                result = new ArrayList<>();
            }
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * With isQueryAll false, rooms whose RoomID is 4097 are left out. getDevicesNot filters the
     * same value written as 0x1001. A failed query yields an empty list, never null.
     */
    public List<V3_0RoomInfo> getRoomInfo(boolean isQueryAll)
    {
        List<V3_0RoomInfo> roomInfos = new ArrayList<>();
        try
        {
            List<V3_0RoomInfo> getRoomInfos = null;
            if (isQueryAll)
            {
                getRoomInfos = dbManager.selector(V3_0RoomInfo.class).findAll();
            }
            else
            {
                getRoomInfos = dbManager.selector(V3_0RoomInfo.class).where("RoomID", "!=", "4097").findAll();
            }
            if (getRoomInfos != null)
                roomInfos.addAll(getRoomInfos);
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
        return roomInfos;
    }

    /**
     * Every room with this RoomID, including 4097. It returns an empty list rather than null when
     * none match.
     */
    public List<V3_0RoomInfo> getRoomInfoById(int id)
    {
        List<V3_0RoomInfo> result = new ArrayList<>();
        try
        {
            result = dbManager.selector(V3_0RoomInfo.class).where("RoomID", "=", id).findAll();
            if (result == null)
            {
                result = new ArrayList<>();
            }
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the rooms from getRoomInfo(), so without 4097, whose RoomID is not in ids. Each
     * match is removed through the iterator. Example: rooms 1, 2 and 3 with ids {2} yield rooms 1
     * and 3. The LinkedHashSet then collapses entries that are equal under V3_0RoomInfo.equals
     * while keeping their order.
     */
    public List<V3_0RoomInfo> getRoomInfoById(int[] ids)
    {
        List<V3_0RoomInfo> result = new ArrayList<>();
        List<V3_0RoomInfo> resultTemp = new ArrayList<>();
        Set<V3_0RoomInfo> resultRemoveRepeatDatas = new LinkedHashSet<>();
        resultTemp.addAll(getRoomInfo());
        for (Iterator<V3_0RoomInfo> iterator = resultTemp.iterator(); iterator.hasNext(); )
        {
            V3_0RoomInfo roomInfo = iterator.next();
            for (int i : ids)
            {
                if (i == roomInfo.getRoomID())
                {
                    iterator.remove();
                    break;
                }
            }
        }
        resultRemoveRepeatDatas.addAll(resultTemp);
        result.addAll(resultRemoveRepeatDatas);
        return result;
    }

    /**
     * Default room list, which excludes RoomID 4097.
     */
    public List<V3_0RoomInfo> getRoomInfo()
    {
        return getRoomInfo(false);
    }

    /**
     * Never returns null. A missing room or a failed query gives a new empty V3_0RoomInfo, so
     * callers cannot use null to detect absence.
     */
    public V3_0RoomInfo getRoomInfo(int id)
    {
        V3_0RoomInfo result = new V3_0RoomInfo();
        try
        {
            result = dbManager.selector(V3_0RoomInfo.class).where("RoomID", "=", id).findFirst();
            if (result == null)
            {
                result = new V3_0RoomInfo();
            }
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns every device except those whose MAC MacUtils.isWifiStandbyMac reports as standby.
     * The filter runs on the returned list after the query, so the stored rows are untouched.
     */
    public List<V3_0DevInfo> getDevices()

    {
        List<V3_0DevInfo> result = new ArrayList<>();
        try
        {
            List<V3_0DevInfo> devInfos = dbManager.selector(V3_0DevInfo.class).findAll();
            if (devInfos != null)
            {
                result.addAll(devInfos);
                for (Iterator<V3_0DevInfo> iterator = result.iterator(); iterator.hasNext(); )
                {
                    V3_0DevInfo devInfo = iterator.next();
                    boolean isWifiStandbyData = MacUtils.isWifiStandbyMac(devInfo.getMac());
                    if (isWifiStandbyData)
                    {
                        iterator.remove();
                    }
                }
            }
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * First device with this DevID, or null when none is found or the query fails. Standby devices
     * are not filtered here.
     */
    public V3_0DevInfo getDevicesById(int id)
    {
        V3_0DevInfo id_infos = null;
        try
        {
            id_infos = dbManager.selector(V3_0DevInfo.class).where("DevID", "=", id).findFirst();
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
        return id_infos;
    }

    /**
     * Matches the deviceType column. No standby filtering and no null replacement are applied, so
     * the result is whatever findAll returns.
     */
    public List<V3_0DevInfo> getDevicesByDevtype(int type)
    {
        List<V3_0DevInfo> result = new ArrayList<>();
        try
        {
            result = dbManager.selector(V3_0DevInfo.class).where("deviceType", "=", type).findAll();
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Devices outside room 0x1001 (4097), with standby MACs removed as in getDevices.
     */
    public List<V3_0DevInfo> getDevicesNot()
    {
        List<V3_0DevInfo> result = new ArrayList<>();
        try
        {
            List<V3_0DevInfo> devInfos = dbManager.selector(V3_0DevInfo.class).where("RoomID", "!=", 0x1001).findAll();
            if (devInfos != null)
            {
                result.addAll(devInfos);
                for (Iterator<V3_0DevInfo> iterator = result.iterator(); iterator.hasNext(); )
                {
                    V3_0DevInfo devInfo = iterator.next();
                    boolean isWifiStandbyData = MacUtils.isWifiStandbyMac(devInfo.getMac());
                    if (isWifiStandbyData)
                    {
                        iterator.remove();
                    }
                }
            }
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * All snapshots except SnapShortID 9. It never returns null.
     */
    public List<V3_0SnapshotInfo> getSnapshortInfo()
    {
        List<V3_0SnapshotInfo> result = new ArrayList<>();
        try
        {
            List<V3_0SnapshotInfo> v3SnapshotInfoList =
                dbManager.selector(V3_0SnapshotInfo.class).where("SnapShortID", "!=", 9).findAll();
            if (v3SnapshotInfoList != null)
                result.addAll(v3SnapshotInfoList);
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Filters on Type in SQL, then drops SnapShortID 9 in memory, matching the exclusion in
     * getSnapshortInfo().
     */
    public List<V3_0SnapshotInfo> getSnapshortInfoByType(int type)
    {
        List<V3_0SnapshotInfo> result = new ArrayList<>();
        try
        {
            List<V3_0SnapshotInfo> v3SnapshotInfoList =
                dbManager.selector(V3_0SnapshotInfo.class).where("Type", "=", type).findAll();
            if (v3SnapshotInfoList != null)
                result.addAll(v3SnapshotInfoList);
            for (Iterator<V3_0SnapshotInfo> iter = result.iterator(); iter.hasNext(); )
            {
                V3_0SnapshotInfo object = iter.next();
                if (object.getSnapShortID() == 9)
                {
                    iter.remove();
                }
            }
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * First snapshot with this id, including id 9, or null.
     */
    public V3_0SnapshotInfo getSnapshortInfoById(int snapShortId)
    {
        V3_0SnapshotInfo result = null;
        try
        {
            result = dbManager.selector(V3_0SnapshotInfo.class).where("SnapShortID", "=", snapShortId).findFirst();
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Calls the filtered variant, which also includes every Type 0 snapshot regardless of room.
     */
    public List<V3_0SnapshotInfo> getSnapshortInfo(int roomId)
    {
        return getSnapshortInfo(roomId, true);
    }

    /**
     * RoomIDs is read as a JSON int array. With isFilter true, every Type 0 snapshot is added
     * regardless of room. A snapshot with non-zero Type is added once per occurrence of roomId in
     * its array. Example: RoomIDs "[2,5]" with Type 1 and roomId 5 adds it once, while "[5,5]"
     * adds it twice. Type 0 snapshots are never added through room matching.
     */
    public List<V3_0SnapshotInfo> getSnapshortInfo(int roomId, boolean isFilter)
    {
        int[] roomIds = null;
        List<V3_0SnapshotInfo> result = new ArrayList<>();
        if (getSnapshortInfo() != null)
        {
            for (V3_0SnapshotInfo snapshotInfo : getSnapshortInfo())
            {
                // Null or empty RoomIDs sets roomIds to null, which skips the room loop. The reset
                // on each pass keeps one snapshot's rooms from carrying over to the next.
                if (snapshotInfo.getRoomIDs() != null && !TextUtils.isEmpty(snapshotInfo.getRoomIDs()))
                {
                    roomIds = JsonUtils.fromJson(snapshotInfo.getRoomIDs(), int[].class);
                }
                else
                {
                    roomIds = null;
                }

                if (snapshotInfo.getType() == 0 && isFilter)
                {
                    result.add(snapshotInfo);
                }

                if (roomIds != null)
                {
                    for (int id : roomIds)
                    {
                        if (id == roomId && snapshotInfo.getType() != 0)
                        {
                            result.add(snapshotInfo);
                        }
                    }
                }

            }
        }
        return result;
    }

    /**
     * Same result as getSnapshortInfo(roomId, false): only snapshots with non-zero Type whose
     * RoomIDs include roomId, once per occurrence.
     */
    public List<V3_0SnapshotInfo> getUserSnapshortInfo(int roomId)
    {
        int[] roomIds = null;
        List<V3_0SnapshotInfo> result = new ArrayList<>();
        if (getSnapshortInfo() != null)
        {
            for (V3_0SnapshotInfo snapshotInfo : getSnapshortInfo())
            {
                if (snapshotInfo.getRoomIDs() != null && !TextUtils.isEmpty(snapshotInfo.getRoomIDs()))
                {
                    roomIds = JsonUtils.fromJson(snapshotInfo.getRoomIDs(), int[].class);
                }
                else
                {
                    roomIds = null;
                }

                if (roomIds != null)
                {
                    for (int id : roomIds)
                    {
                        if (snapshotInfo.getType() != 0 && id == roomId)
                        {
                            result.add(snapshotInfo);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Pages through a room's devices ten rows at a time, so pageCount 2 reads rows 20 to 29.
     * Standby devices are removed after paging, so a page can hold fewer than ten even when more
     * rows follow.
     */
    public List<V3_0DevInfo> getDevices(int roomId, int pageCount)
    {
        List<V3_0DevInfo> result = new ArrayList<>();
        try
        {
            Logger.log("page__" + pageCount);
            List<V3_0DevInfo> devInfos =
                dbManager.selector(V3_0DevInfo.class).where("RoomID", "=", roomId).limit(10).offset(pageCount * 10).findAll();
            if (devInfos != null)
            {
                result.addAll(devInfos);
                for (Iterator<V3_0DevInfo> iterator = result.iterator(); iterator.hasNext(); )
                {
                    V3_0DevInfo devInfo = iterator.next();
                    boolean isWifiStandbyData = MacUtils.isWifiStandbyMac(devInfo.getMac());
                    if (isWifiStandbyData)
                    {
                        iterator.remove();
                    }
                }
            }
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * All devices of one room with standby MACs removed. Unlike the paged overload there is no
     * limit.
     */
    public List<V3_0DevInfo> getDevices(int roomId)
    {
        List<V3_0DevInfo> result = new ArrayList<>();
        try
        {
            List<V3_0DevInfo> devInfos = dbManager.selector(V3_0DevInfo.class).where("RoomID", "=", roomId).findAll();
            if (devInfos != null)
            {
                result.addAll(devInfos);
                for (Iterator<V3_0DevInfo> iterator = result.iterator(); iterator.hasNext(); )
                {
                    V3_0DevInfo devInfo = iterator.next();
                    boolean isWifiStandbyData = MacUtils.isWifiStandbyMac(devInfo.getMac());
                    if (isWifiStandbyData)
                    {
                        iterator.remove();
                    }
                }
            }
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Finds the first room where column whereId equals value. It sets the name and, unless iconId
     * is -1, the icon, then writes only the columns named in ids. The UPDATE event carries the
     * name, the room id and the iconId argument, which is -1 when the icon was left unchanged.
     */
    public void updateRoomInfo(String whereId, String value, final String name, final int iconId, String... ids)
    {
        try
        {
            if (isTableExist(V3_0RoomInfo.class))
            {
                V3_0RoomInfo roomInfo =
                    dbManager.selector(V3_0RoomInfo.class).where(whereId, "=", value).findFirst();
                if (roomInfo != null)
                {
                    roomInfo.setName(name);
                    if (iconId != -1)
                        roomInfo.setIconID(iconId);
                    Logger.log("ICONID__" + iconId);
                    dbManager.update(roomInfo, ids);
                    DbStatusModel<String> dbStatusModel = new DbStatusModel<>();
                    dbStatusModel.setTableName(ROOM);
                    dbStatusModel.setParemeter(name);
                    dbStatusModel.setId((long) roomInfo.getRoomID());
                    dbStatusModel.setIconId(iconId);
                    dbStatusModel.setOpt(UPDATE);
                    DbStatusNotifier.getInstance().post(dbStatusModel);
                }
            }
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * With roomId -1, walks getRoomInfo() in order and returns the RunSnapSID of the first room
     * whose value is -1 or 0, or else the last room's value. Example: values 7, 0, 5 give 0, while
     * 7, 5 give 5. Any other roomId gives the RunSnapSID of the last room with that id. No rooms,
     * or no match, give -1.
     */
    public Integer getRunSnapShortId(int roomId)
    {
        int snapShortID = -1;

        List<V3_0RoomInfo> list = new ArrayList<>();
        if (getRoomInfo() != null)
        {
            list.addAll(getRoomInfo());
        }
        if (list != null)
        {
            for (V3_0RoomInfo entity : list)
            {
                if (roomId == -1)
                {
                    snapShortID = entity.getRunSnapSID();
                    // stop at the first room without a running snapshot
                    if (snapShortID == -1 || snapShortID == 0)
                    {
                        break;
                    }
                }
                else
                {
                    // Comparing the decimal strings gives the same result as comparing the ints.
                    if ((entity.getRoomID() + "").equals(roomId + ""))
                    {
                        snapShortID = entity.getRunSnapSID();
                    }
                }
            }
        }
        return snapShortID;
    }

    /**
     * Sets RunSnapSID to sanpShortId on the rooms whose column whereId is in ids, or on every room
     * when ids is null. It writes only that column and posts a ROOM event with the caller's opt.
     * Nothing happens when the table is missing.
     */
    public void updateRoomState(final int opt, String whereId, int sanpShortId, int... ids)
    {
        try
        {
            if (isTableExist(V3_0RoomInfo.class))
            {
                List<V3_0RoomInfo> roomInfos = null;
                if (ids != null)
                {
                    roomInfos = dbManager.selector(V3_0RoomInfo.class).where(whereId, "in", ids).findAll();
                }
                else
                {
                    roomInfos = dbManager.selector(V3_0RoomInfo.class).findAll();
                }

                if (roomInfos != null)
                {
                    for (V3_0RoomInfo roomInfo : roomInfos)
                    {
                        roomInfo.setRunSnapSID(sanpShortId);
                    }
                    dbManager.update(roomInfos, "RunSnapSID");
                    DbStatusModel<List<V3_0RoomInfo>> dbStatusModel = new DbStatusModel<>();
                    dbStatusModel.setTableName(ROOM);
                    dbStatusModel.setOpt(opt);
                    DbStatusNotifier.getInstance().post(dbStatusModel);
                }
            }
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Writes padStateStr into AppRes1 of the first V3_0AppRes row and posts an APPRES event with
     * opt ADD. With no row nothing is written, and DbException is swallowed without output.
     */
    public void updateAppRes(final String padStateStr)
    {
        try
        {
            if (isTableExist(V3_0AppRes.class))
            {
                V3_0AppRes appRes = dbManager.selector(V3_0AppRes.class).findFirst();
                if (appRes != null)
                {
                    appRes.setAppRes1(padStateStr);
                    dbManager.update(appRes, "AppRes1");
                    DbStatusModel<V3_0AppRes> dbStatusModel = new DbStatusModel<>();
                    dbStatusModel.setTableName(APPRES);
                    dbStatusModel.setOpt(ADD);
                    DbStatusNotifier.getInstance().post(dbStatusModel);
                }
            }
        }
        catch (DbException e)
        {

        }
    }

    /**
     * Selects devices whose column whereId is in id. It applies a non-empty name and a non-null
     * roomID to all of them, then writes only the column named by updateName. The event carries
     * the name, the full list and devId. devId is the last device's DevID when a name was given
     * and 0 otherwise. Any Exception is caught, not only DbException.
     */
    public void updateDevInfo(final int opt, String whereId, final String name, final Integer roomID, String updateName, String... id)
    {
        int devId = 0;
        List<V3_0DevInfo> devInfos = new ArrayList<>();
        try
        {
            if (isTableExist(V3_0DevInfo.class))
            {
                List<V3_0DevInfo> lists = dbManager.selector(V3_0DevInfo.class).where(whereId, "in", id).findAll();
                if (lists != null)
                {
                    devInfos.addAll(lists);
                    if (name != null && !TextUtils.isEmpty(name))
                    {
                        for (V3_0DevInfo l : devInfos)
                        {
                            l.setName(name);
                            devId = l.getDevID();
                        }
                    }

                    if (roomID != null)
                    {
                        for (V3_0DevInfo l : devInfos)
                        {
                            l.setRoomID(roomID);
                        }
                    }
                    dbManager.update(devInfos, updateName);
                    DbStatusModel<V3_0DevInfo> dbStatusModel = new DbStatusModel<>();
                    dbStatusModel.setTableName(DEV);
                    dbStatusModel.setParemeter(name);
                    dbStatusModel.setGetList(devInfos);
                    dbStatusModel.setId((long) devId);
                    dbStatusModel.setOpt(opt);
                    DbStatusNotifier.getInstance().post(dbStatusModel);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Snapshot counterpart of updateRoomInfo. It finds the first snapshot where whereId equals
     * value and sets the name and iconId, with no -1 check for the icon. It then writes the
     * columns in ids and posts a SNAP_SHORT UPDATE event carrying the snapshot id.
     */
    public void updateScreenInfo(String whereId, String value, final String name, final int iconId, String... ids)
    {
        try
        {
            if (isTableExist(V3_0SnapshotInfo.class))
            {
                V3_0SnapshotInfo roomInfo =
                    dbManager.selector(V3_0SnapshotInfo.class).where(whereId, "=", value).findFirst();
                if (roomInfo != null)
                {
                    roomInfo.setName(name);
                    roomInfo.setIconID(iconId);
                    Logger.log("Name__" + name + "__" + iconId + "__" + value);
                    dbManager.update(roomInfo, ids);
                    DbStatusModel<String> dbStatusModel = new DbStatusModel<>();
                    dbStatusModel.setTableName(SNAP_SHORT);
                    dbStatusModel.setParemeter(name);
                    dbStatusModel.setIconId(iconId);
                    dbStatusModel.setId(roomInfo.getSnapShortID());
                    dbStatusModel.setOpt(UPDATE);
                    DbStatusNotifier.getInstance().post(dbStatusModel);
                }
            }
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Ids of every stored device, standby ones included. Any exception returns whatever had been
     * collected.
     */
    public List<Integer> getAllDevIds()
    {
        List<Integer> result = new ArrayList<>();
        try
        {
            List<V3_0DevInfo> devInfos = dbManager.selector(V3_0DevInfo.class).findAll();
            if (devInfos != null)
            {
                for (V3_0DevInfo devInfo : devInfos)
                {
                    result.add(devInfo.getDevID());
                }
            }
        }
        catch (Exception e)
        {
        }
        return result;
    }

    /**
     * Ids of every stored room, 4097 included, unlike getRoomInfo().
     */
    public List<Integer> getAllRoomIds()
    {
        List<Integer> result = new ArrayList<>();
        try
        {
            List<V3_0RoomInfo> roomInfos = dbManager.selector(V3_0RoomInfo.class).findAll();
            if (roomInfos != null)
            {
                for (V3_0RoomInfo roomInfo : roomInfos)
                {
                    result.add(roomInfo.getRoomID());
                }
            }
        }
        catch (Exception e)
        {
        }
        return result;
    }

    /**
     * True when any non-standby device in roomId has On_Off 1. The ternary keeps an earlier true
     * once it is set, so later devices cannot reset it.
     */
    public boolean getRoomLightsOnAndOff(int roomId)
    {
        boolean onAndOffState = false;
        if (getDevices() != null)
        {
            for (V3_0DevInfo devInfo : getDevices())
            {
                onAndOffState = devInfo.getOn_Off() == 1 && devInfo.getRoomID() == roomId ? true : onAndOffState;
            }
        }
        return onAndOffState;
    }

    /**
     * Sets On_Off to onAndOff on the chosen devices and resets RunSnapSID to 0 on their rooms.
     * allRoom wins over allDev, and with both null every device and every room is reset. The room
     * reset runs first and posts its own ROOM event with opt -1, even when no device row is found.
     * The device event with the caller's opt and tableName, and onAndOff in iconId, follows.
     */
    public void resetLeboOnAndOff(int[] allRoom, int[] allDev, int onAndOff, final int opt, final String tableName)
    {
        try
        {
            List<V3_0DevInfo> confDevInfo = null;
            if (allRoom != null)
            {
                confDevInfo = dbManager.selector(V3_0DevInfo.class).where("RoomID", "in", allRoom).findAll();
                // "RoomId" reaches the RoomID column because SQLite matches column names without
                // regard to case.
                updateRoomState(-1, "RoomId", 0, allRoom);
            }
            else if (allDev != null)
            {
                confDevInfo = dbManager.selector(V3_0DevInfo.class).where("DevID", "in", allDev).findAll();
                // The rooms come from the listed devices, standby ones excluded, through
                // getRoomsByDev.
                updateRoomState(-1, "RoomId", 0, getRoomsByDev(allDev));

            }
            else
            {
                confDevInfo = dbManager.selector(V3_0DevInfo.class).findAll();
                updateRoomState(-1, "RoomId", 0, null);
            }
            if (confDevInfo == null)
            {
                Logger.log("设备为空");
            }
            else
            {
                for (V3_0DevInfo confDevInfo1 : confDevInfo)
                {
                    confDevInfo1.setOn_Off(onAndOff);
                }
                dbManager.update(confDevInfo, "On_Off");
                final DbStatusModel<String> dbStatusModel = new DbStatusModel<>();
                dbStatusModel.setTableName(tableName);
                dbStatusModel.setIconId(onAndOff);
                dbStatusModel.setOpt(opt);
                DbStatusNotifier.getInstance().post(dbStatusModel);
            }
        }
        catch (DbException e)
        {
            Logger.log("resetOnandOff__" + e.getMessage());
        }
    }

    /**
     * Writes the same luminance into the Luminance column of each listed device. No event is
     * posted, and a null array or a DbException does nothing.
     */
    public void resetLightsLumenance(int luminance, int[] lightsDevId)
    {
        try
        {
            if (lightsDevId != null)
            {
                List<V3_0DevInfo> resetLightsDevInfo = dbManager.selector(V3_0DevInfo.class).where("DevID", "in", lightsDevId).findAll();
                if (resetLightsDevInfo != null)
                {
                    for (V3_0DevInfo confDevInfo1 : resetLightsDevInfo)
                    {
                        confDevInfo1.setLuminance(luminance);
                    }
                    dbManager.update(resetLightsDevInfo, "Luminance");
                }
            }
        }
        catch (DbException e)
        {
        }
    }

    /**
     * Luminance of the last non-standby device with this DevID, or 0 when none matches.
     */
    public int getSingleLightsLuminance(int devId)
    {
        int luminance = 0;
        try
        {
            if (getDevices() != null)
            {
                for (V3_0DevInfo devInfos : getDevices())
                {
                    luminance = devInfos.getDevID() == devId ? devInfos.getLuminance() : luminance;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return luminance;
    }

    /**
     * True when any non-standby device has On_Off 1, and false when there are no devices.
     */
    public boolean getAllDevOnAndOff()
    {
        boolean onAndOffState = false;
        if (getDevices() != null)
        {
            for (V3_0DevInfo devInfo : getDevices())
            {
                onAndOffState = devInfo.getOn_Off() == 1 ? true : onAndOffState;
            }
        }
        return onAndOffState;
    }

    /**
     * First V3_0GWInfo row, or null when there is none or the query fails. saveGWInfo keeps the
     * table to a single row.
     */
    public V3_0GWInfo getGwInfo()
    {
        V3_0GWInfo result = null;
        try
        {
            result = dbManager.selector(V3_0GWInfo.class).findFirst();
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * First V3_0AppRes row, or null when the table is empty or the query fails.
     */
    public V3_0AppRes getAppRes()
    {
        V3_0AppRes v3_0AppRes = null;
        try
        {
            v3_0AppRes = dbManager.selector(V3_0AppRes.class).findFirst();
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
        return v3_0AppRes;
    }

    /**
     * Updates the first V3_0GWInfo row field by field and skips null or empty arguments. name is
     * the column list passed to update, while serverMacStr supplies the new Name value. Posts a
     * GW_INFO UPDATE event with no payload.
     */
    public void updateGwInfo(String name, String ssid, Integer isSetSSIDKey, String serverMacStr, Integer securityState, Integer configured, Integer serverID)
    {
        try
        {
            if (isTableExist(V3_0GWInfo.class))
            {
                V3_0GWInfo gwInfo = dbManager.selector(V3_0GWInfo.class).findFirst();
                if (gwInfo != null)
                {
                    if (ssid != null && !TextUtils.isEmpty(ssid))
                    {
                        gwInfo.setApSSID(ssid);
                    }

                    if (isSetSSIDKey != null)
                    {
                        gwInfo.setIsSetSSIDKey(isSetSSIDKey);
                    }


                    if (serverMacStr != null && !TextUtils.isEmpty(serverMacStr))
                    {
                        gwInfo.setName(serverMacStr);
                    }

                    if (securityState != null)
                    {
                        gwInfo.setSecurityState(securityState);
                    }

                    if (configured != null)
                    {
                        gwInfo.setConfigured(configured);
                    }

                    if (serverID != null)
                    {
                        gwInfo.setServerID(serverID);
                    }

                    dbManager.update(gwInfo, name);
                    DbStatusModel<String> dbStatusModel = new DbStatusModel<>();
                    dbStatusModel.setTableName(GW_INFO);
                    dbStatusModel.setOpt(UPDATE);
                    Logger.log("更新后的名字——————" + serverMacStr);
                    DbStatusNotifier.getInstance().post(dbStatusModel);
                }
            }
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Turns each version row into a CmdJson.Arr with tag set to the table name and ver to its
     * version. Because it goes through getTable, it seeds the defaults on a new database and then
     * yields six entries at version 0.
     */
    public List<CmdJson.Arr> getQueryTableParameters()
    {
        List<CmdJson.Arr> arrs = new ArrayList<>();
        List<V3_0DBTableVersion> tables = getTable();
        if (tables != null)
        {
            for (V3_0DBTableVersion table : tables)
            {
                CmdJson.Arr data = new CmdJson.Arr();
                data.setTag(table.getTable_Name());
                data.setVer(table.getTable_Version());
                arrs.add(data);
            }
        }
        return arrs;
    }

    /**
     * Returns the RoomID of each listed non-standby device in list order, with repeats when
     * devices share a room. Example: devices 3 and 4, both in room 2, give {2, 2}. No matches or
     * an error give an empty array.
     */
    public int[] getRoomsByDev(int[] devIds)
    {
        int[] roomId = new int[]{};
        try
        {
            List<V3_0DevInfo> devInfos = dbManager.selector(V3_0DevInfo.class).where("DevID", "in", devIds).findAll();
            if (devInfos != null)
            {
                for (Iterator<V3_0DevInfo> iterator = devInfos.iterator(); iterator.hasNext(); )
                {
                    boolean data = MacUtils.isWifiStandbyMac(iterator.next().getMac());
                    if (data)
                    {
                        iterator.remove();
                    }
                }
                int count = devInfos.size();
                roomId = new int[count];
                for (V3_0DevInfo devInfo : devInfos)
                {
                    roomId[devInfos.indexOf(devInfo)] = devInfo.getRoomID();
                }
            }
        }
        catch (Exception e)
        {
        }
        return roomId;
    }

    /**
     * Builds one user-created scene model without saving it. roomId -1 gives RoomIDs [0] and
     * IconID 0; any other roomId gives [roomId] and IconID 1. SnapShortID is 0, Type is 1, and the
     * scene is visible and unmodified. devIds stays empty, so DevIDs is never set. getRoomInfo()
     * never returns null, so the list always holds this one model.
     */
    public List<DbInfoModel> createScen(int roomId, String roomName)
    {
        List<DbInfoModel> createScenData = new ArrayList<>();
        List<V3_0RoomInfo> roomInfo = getRoomInfo();
        List<Integer> roomIds = new ArrayList<>();
        DbInfoModel data = new DbInfoModel();
        List<Integer> devIds = new ArrayList<>();
        if (roomInfo != null)
        {
            if (roomId == -1)
            {
                roomIds.add(0);
                data.setIconID(0);
            }
            else
            {
                roomIds.add(roomId);
                data.setIconID(1);
            }

            data.setSnapShortID(0L);
            data.setCreationTime(TimeUtils.getCurrentTime());
            data.setCreator("user");
            data.setName(roomName);
            data.setIsVisible(1);
            data.setIsModification(0);
            data.setType(1);
            if (roomIds.size() > 0)
            {
                data.setRoomIDs(roomIds);
            }
            if (devIds.size() > 0)
            {
                data.setDevIDs(devIds);
            }
            createScenData.add(data);
        }
        return createScenData;
    }

    /**
     * Stores each received group on the caller's thread through addData. It then starts a thread
     * that queues a QUERY_ALL message with an empty table name, which the Handler delivers 500 ms
     * later on its Looper thread. Per-table events from the save methods, posted for non-zero
     * type, come before it.
     */
    public void sysData(List<RecivePakage.Arrs> arrays, final int type)
    {
        dbStatusModel = new DbStatusModel<>();
        for (RecivePakage.Arrs arrs : arrays)
        {
            List<DbInfoModel> getArr = arrs.getArr();
            // An empty tag reuses tableName2. If that is empty too, the name is empty, and
            // addData's switch ignores it.
            if (TextUtils.isEmpty(arrs.getTag()))
            {
                tableName = !TextUtils.isEmpty(tableName2) ? tableName2 : "";
            }
            else
            {
                tableName = arrs.getTag();
            }
            addData(tableName, getArr, type);
        }
        Thread addDataThread = new Thread(new Runnable() {
            @Override
            public void run()
            {
                dbStatusModel.setOpt(QUERY_ALL);
                dbStatusModel.setTableName("");
                Message message = new Message();
                message.obj = dbStatusModel;
                handler.sendMessageDelayed(message, 500);
            }
        });
        addDataThread.start();
    }

    /**
     * Converts the DbInfoModel entries into the model class named by tableName and passes them to
     * that table's save method with the same type. Unknown names do nothing. A null or empty list
     * skips the save, so type 0 does not clear the table in that case.
     */
    public void addData(String tableName, List<DbInfoModel> getArr, final int type)
    {
        switch (tableName)
        {
            case SNAP_SHORT:
                List<V3_0SnapshotInfo> snapInfos = new ArrayList<>();
                if (getArr != null && getArr.size() > 0)
                {
                    for (DbInfoModel dbInfoModel : getArr)
                    {
                        // A snapshot is kept when it is visible or when its id is 0 or 1, so those
                        // two ids are stored even when hidden.
                        if (dbInfoModel.getIsVisible() == 1 || dbInfoModel.getSnapShortID() == 0 || dbInfoModel.getSnapShortID() == 1)
                        {
                            snapInfos.add(new V3_0SnapshotInfo(dbInfoModel));
                        }
                    }
                    saceSnapInfos(snapInfos, type);
                }
                break;
            case DEV:
                List<V3_0DevInfo> devInfos = new ArrayList<>();
                if (getArr != null && getArr.size() > 0)
                {
                    for (DbInfoModel dbInfoModel : getArr)
                    {
                        devInfos.add(new V3_0DevInfo(dbInfoModel));
                    }
                    saveDevInfo(devInfos, type);
                }
                break;
            case GW_INFO:
                List<V3_0GWInfo> gwInfos = new ArrayList<>();
                if (getArr != null && getArr.size() > 0)
                {
                    for (DbInfoModel dbInfoModel : getArr)
                    {
                        gwInfos.add(new V3_0GWInfo(dbInfoModel));
                    }
                    if (gwInfos.size() > 0)
                    {
                        // Only the first entry is stored, and saveGWInfo drops the table before
                        // inserting it.
                        saveGWInfo(gwInfos.get(0), type);
                    }
                }
                break;
            case TRIGER:
                List<V3_0TriggerInfo> triginfos = new ArrayList<>();
                if (getArr != null && getArr.size() > 0)
                {
                    for (DbInfoModel dbInfoModel : getArr)
                    {
                        triginfos.add(new V3_0TriggerInfo(dbInfoModel));
                    }
                    saveTriginfo(triginfos, type);
                }
                break;
            case ROOM:
                List<V3_0RoomInfo> roomInfos = new ArrayList<>();
                if (getArr != null && getArr.size() > 0)
                {
                    for (DbInfoModel dbInfoModel : getArr)
                    {
                        roomInfos.add(new V3_0RoomInfo(dbInfoModel));
                    }
                    saveRoomInfo(roomInfos, type);
                }
                break;
            case APPRES:
                List<V3_0AppRes> appResInfos = new ArrayList<>();
                if (getArr != null && getArr.size() > 0)
                {
                    for (DbInfoModel dbInfoModel : getArr)
                    {
                        appResInfos.add(new V3_0AppRes(dbInfoModel));
                    }
                    if (appResInfos.size() > 0)
                    {
                        // Only the first V3_0AppRes is saved; the remaining entries are ignored.
                        saveAppRes(appResInfos.get(0), type);
                    }
                }
                break;
        }
    }
}
