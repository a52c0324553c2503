/*
 * Builds the greenDAO session that owns one DAO each for the flow combo and function combo tables.
 * The constructor clones each table's DaoConfig from the map. That gives this session its own
 * identity scope, the cache that returns the same object for the same key. Each clone is then
 * wrapped in its DAO, and the DAO is registered by entity class so the session's generic entity
 * methods can find it.
 */
package com.fenrorex.globalsurf.dao;

import com.fenrorex.globalsurf.entity.FlowComboEntity;
import com.fenrorex.globalsurf.entity.FunctionComboEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig flowComboEntityDaoConfig;
    private final DaoConfig functionComboEntityDaoConfig;

    private final FlowComboEntityDao flowComboEntityDao;
    private final FunctionComboEntityDao functionComboEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
                                      daoConfigMap) {
        super(db);

        // The map must hold both DAO classes; a missing entry makes get return null and the clone
        // call throw NullPointerException.
        flowComboEntityDaoConfig = daoConfigMap.get(FlowComboEntityDao.class).clone();
        flowComboEntityDaoConfig.initIdentityScope(type);

        functionComboEntityDaoConfig = daoConfigMap.get(FunctionComboEntityDao.class).clone();
        functionComboEntityDaoConfig.initIdentityScope(type);

        flowComboEntityDao = new FlowComboEntityDao(flowComboEntityDaoConfig, this);
        functionComboEntityDao = new FunctionComboEntityDao(functionComboEntityDaoConfig, this);

        registerDao(FlowComboEntity.class, flowComboEntityDao);
        registerDao(FunctionComboEntity.class, functionComboEntityDao);
    }
    
    /**
     * Empties both identity scopes, so later loads create fresh entity objects instead of
     * returning cached ones.
     */
    public void clear() {
        flowComboEntityDaoConfig.clearIdentityScope();
        functionComboEntityDaoConfig.clearIdentityScope();
    }

    public FlowComboEntityDao getFlowComboEntityDao() {
        return flowComboEntityDao;
    }

    public FunctionComboEntityDao getFunctionComboEntityDao() {
        return functionComboEntityDao;
    }

}
