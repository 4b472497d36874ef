/*
 * Sets the fallback settings to a database named download.db, version 1, with transactions
 * allowed.
 */
package cn.dalletra.lettinsdk.db;

/**
 * <p>数据库版本控制
 */

public class DBDaoConfig extends DefaultDaoConfig {
    private static final String DBNAME="download.db";
    private static final Integer DBVERSION=1;
    private static final Boolean ALLOWTRANSACTION=true;

    public DBDaoConfig(Builder builder) {
        super(builder);
    }

    @Override
    protected Builder getDefaultBuilder() {
        // Runs from the superclass field initializer, before this constructor body, so it can rely
        // only on the static constants.
        return super.newBuilder(DBNAME,DBVERSION,ALLOWTRANSACTION,null,null);
    }
}
