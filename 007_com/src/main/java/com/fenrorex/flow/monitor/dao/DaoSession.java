/*
 * Sets up one greenDAO session over a database and gives access to the ComboInfo DAO. The
 * constructor copies the shared ComboInfoDao config and gives the copy its own identity scope. It
 * then builds the DAO on that copy and registers it for ComboInfo. clear empties that scope.
 */
package com.fenrorex.flow.monitor.dao;

import com.fenrorex.flow.monitor.entity.ComboInfo;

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

        // Cloning keeps this session's identity cache apart from other sessions built from the
        // same map. A map without a ComboInfoDao entry throws NullPointerException here.
        comboInfoDaoConfig = daoConfigMap.get(ComboInfoDao.class).clone();
        comboInfoDaoConfig.initIdentityScope(type);

        comboInfoDao = new ComboInfoDao(comboInfoDaoConfig, this);

        registerDao(ComboInfo.class, comboInfoDao);
    }

    public void clear() {
        // Only cached entity objects are dropped; rows in the database stay.
        comboInfoDaoConfig.clearIdentityScope();
    }

    public ComboInfoDao getComboInfoDao() {
        return comboInfoDao;
    }

}
