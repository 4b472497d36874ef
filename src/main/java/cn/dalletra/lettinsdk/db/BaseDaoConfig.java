/*
 * Routes the xUtils DaoConfig getters for database name, version, transaction flag, upgrade
 * listener and directory to five abstract methods, so a subclass supplies every value. The
 * overriding getters are final, so a subclass can change what they return only through the
 * abstract methods.
 */
package cn.dalletra.lettinsdk.db;

import java.io.File;

import org.xutils.DbManager;

/**
 * <p>描述：将数据库配置的取值交给子类实现
 */

public abstract class BaseDaoConfig extends DbManager.DaoConfig {
    public abstract File getFileDir();

    public abstract int getVersion();

    public abstract DbManager.DbUpgradeListener getUpgradeListener();

    public abstract boolean isTransaction();

    public abstract String getName();

    @Override
    public final int getDbVersion() {
        return getVersion();
    }

    @Override
    public final boolean isAllowTransaction() {
        return isTransaction();
    }

    @Override
    public final String getDbName() {
        return getName();
    }

    @Override
    public final DbManager.DbUpgradeListener getDbUpgradeListener() {
        return getUpgradeListener();
    }

    @Override
    public final File getDbDir() {
        return getFileDir();
    }

}
