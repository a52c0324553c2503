/*
 * Builds the same session as the one in the dao package, but in the entity package, where
 * ComboInfoDao and ComboInfo resolve without imports.
 */
package com.fenrorex.flow.monitor.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig comboInfoDaoConfig;

    private final ComboInfoDao comboInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each session clones the config, so its identity scope belongs to it alone.
        comboInfoDaoConfig = daoConfigMap.get(ComboInfoDao.class).clone();
        comboInfoDaoConfig.initIdentityScope(type);

        comboInfoDao = new ComboInfoDao(comboInfoDaoConfig, this);

        // Registering makes the session's generic calls for ComboInfo use this DAO.
        registerDao(ComboInfo.class, comboInfoDao);
    }

    public void clear() {
        // Clears cached ComboInfo objects so that later loads read fresh from the database.
        comboInfoDaoConfig.clearIdentityScope();
    }

    public ComboInfoDao getComboInfoDao() {
        return comboInfoDao;
    }

}
