/*
 * Holds one process-wide xUtils database handle, created on the first getInstance call and cleared
 * by finish so that a later call opens a new one.
 */
package cn.dalletra.lettinsdk.db;

import java.io.IOException;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * <p>描述：数据库管理类
 */

public class DBManager {
    private DbManager db;
    private static volatile DBManager dbManger;
    private static final int DBVERSION=1;

    private DBManager(String dbName){
        // An empty or null name falls back to download.db through DefaultDaoConfig.
        db=x.getDb(new DBDaoConfig(new DefaultDaoConfig.Builder(dbName, Integer.valueOf(DBVERSION), Boolean.valueOf(true), null, null)));
    }

    //获取数据库操作实例
    public static DBManager getInstance(String dbName){
        // Only the first call's dbName is used; later calls return the existing instance whatever
        // name they pass.
        if(dbManger==null){
            synchronized (DBManager.class) {
                if(dbManger==null){
                    dbManger=new DBManager(dbName);
                }
            }
        }
        return dbManger;
    }

    //获取数据库操作对象
    public DbManager getDb() {
        return db;
    }

    //释放数据库资源
    public void finish() throws IOException {
        db.close();
        db=null;
        dbManger=null;
    }
}
