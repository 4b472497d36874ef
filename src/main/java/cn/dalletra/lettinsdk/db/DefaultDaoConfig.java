/*
 * Builds a database configuration from a Builder, taking each setting the Builder leaves null, or
 * an empty name, from a default Builder. The defaults come from getDefaultBuilder, which a
 * subclass may override; here they are xUtils.db, version 1, transactions allowed, no upgrade
 * listener and no directory. The DaoConfig setters are overridden to store into this class's own
 * fields, and the BaseDaoConfig getters read those same fields back, so both paths share one set
 * of values.
 */
package cn.dalletra.lettinsdk.db;

import android.text.TextUtils;

import java.io.File;

import org.xutils.DbManager;

/**
 * <p>描述：配置类
 * <p>数据库版本控制配置类
 */

public class DefaultDaoConfig extends BaseDaoConfig {
    /**
     * Field initializers, including defaultBuilder, run before this body, so the fallbacks are
     * ready here. Example under DBDaoConfig: a Builder of ("a.db", null, null, null, null) yields
     * name a.db, version 1, transactions allowed, no listener and no directory.
     */
    public DefaultDaoConfig(Builder builder){
        setDbName(TextUtils.isEmpty(builder.dbName)?defaultBuilder.dbName:builder.dbName);
        // The int and boolean setters unbox these Integer and Boolean values.
        setDbVersion(builder.dbVersion==null?defaultBuilder.dbVersion:builder.dbVersion);
        setAllowTransaction(builder.allowTransaction==null?defaultBuilder.allowTransaction:builder.allowTransaction);
        setDbUpgradeListener(builder.dbUpgradeListener==null?defaultBuilder.dbUpgradeListener:builder.dbUpgradeListener);
        setDbDir(builder.dbDir==null?defaultBuilder.dbDir:builder.dbDir);
    }

    /**
     * Declared before defaultBuilder, so they already hold these values when its initializer calls
     * getDefaultBuilder; the constructor then overwrites them.
     */
    private String dbName = "xUtils.db";
    private int dbVersion = 1;
    private boolean allowTransaction = true;
    private DbManager.DbUpgradeListener dbUpgradeListener;
    private File dbDir;
    /**
     * Built during field initialization, so an override of getDefaultBuilder runs before any
     * subclass constructor and can see only static or already initialized values.
     */
    private Builder defaultBuilder = getDefaultBuilder();

    protected Builder getDefaultBuilder(){
        return newBuilder(dbName,dbVersion,allowTransaction,dbUpgradeListener,dbDir);
    }

    /**
     * On the first call it creates the default Builder; on later calls it overwrites that same
     * Builder's fields instead of creating another. It returns the stored Builder either way.
     * During field initialization defaultBuilder is still null, so the first branch runs then.
     */
    protected Builder newBuilder(String dbName,Integer dbVersion,Boolean allowTransaction,DbManager.DbUpgradeListener dbUpgradeListener,File dbDir){
        if(defaultBuilder==null){
            synchronized (DefaultDaoConfig.this){
                if(defaultBuilder==null){
                    synchronized (DefaultDaoConfig.this){
                        defaultBuilder=new Builder(dbName,dbVersion,allowTransaction,dbUpgradeListener,dbDir);
                    }
                }
            }
        }else{
            defaultBuilder.setAllowTransaction(allowTransaction);
            defaultBuilder.setDbDir(dbDir);
            defaultBuilder.setDbName(dbName);
            defaultBuilder.setDbUpgradeListener(dbUpgradeListener);
            defaultBuilder.setDbVersion(dbVersion);
        }
        return defaultBuilder;
    }

    @Override
    public File getFileDir() {
        return dbDir;
    }

    @Override
    public int getVersion() {
        return dbVersion;
    }

    @Override
    public DbManager.DbUpgradeListener getUpgradeListener() {
        return dbUpgradeListener;
    }

    @Override
    public boolean isTransaction() {
        return allowTransaction;
    }

    @Override
    public String getName() {
        return dbName;
    }

    /**
     * This setter and the four below store only into this class's fields, which the getters above
     * return.
     */
    @Override
    public DbManager.DaoConfig setAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    @Override
    public DbManager.DaoConfig setDbDir(File dbDir) {
        this.dbDir = dbDir;
        return this;
    }

    @Override
    public DbManager.DaoConfig setDbName(String dbName) {
        this.dbName = dbName;
        return this;
    }

    @Override
    public DbManager.DaoConfig setDbUpgradeListener(DbManager.DbUpgradeListener dbUpgradeListener) {
        this.dbUpgradeListener = dbUpgradeListener;
        return this;
    }

    @Override
    public DbManager.DaoConfig setDbVersion(int dbVersion) {
        this.dbVersion = dbVersion;
        return this;
    }



    /**
     * Carries optional settings; a null field, or an empty name, tells the DefaultDaoConfig
     * constructor to use the default. Each setter returns this, so calls can be chained.
     */
    public static class Builder{
        public Builder(){

        }
        public Builder(String dbName,Integer dbVersion,Boolean allowTransaction,DbManager.DbUpgradeListener dbUpgradeListener,File dbDir){
            this.dbName=dbName;
            this.dbVersion=dbVersion;
            this.allowTransaction=allowTransaction;
            this.dbUpgradeListener=dbUpgradeListener;
            this.dbDir=dbDir;
        }
        private String dbName;
        private Integer dbVersion;
        private Boolean allowTransaction;
        private DbManager.DbUpgradeListener dbUpgradeListener;
        private File dbDir;

        public String getDbName() {
            return dbName;
        }

        public Builder setDbName(String dbName) {
            this.dbName = dbName;
            return this;
        }

        public Integer getDbVersion() {
            return dbVersion;
        }

        public Builder setDbVersion(Integer dbVersion) {
            this.dbVersion = dbVersion;
            return this;
        }

        public Boolean isAllowTransaction() {
            return allowTransaction;
        }

        public Builder setAllowTransaction(Boolean allowTransaction) {
            this.allowTransaction = allowTransaction;
            return this;
        }

        public DbManager.DbUpgradeListener getDbUpgradeListener() {
            return dbUpgradeListener;
        }

        public Builder setDbUpgradeListener(DbManager.DbUpgradeListener dbUpgradeListener) {
            this.dbUpgradeListener = dbUpgradeListener;
            return this;
        }

        public File getDbDir() {
            return dbDir;
        }

        public Builder setDbDir(File dbDir) {
            this.dbDir = dbDir;
            return this;
        }
    }
}
