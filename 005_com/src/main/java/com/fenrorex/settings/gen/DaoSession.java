/*
 * A greenDAO session that exposes a single DAO, for MatchBTEntity. The constructor clones that
 * DAO's config from the map, sets up an identity scope of the requested type on the clone, builds
 * the DAO and registers it under the entity class. clear empties that scope.
 */
package com.fenrorex.settings.gen;

import com.fenrorex.settings.entity.MatchBTEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 数据库的session
 */
public class DaoSession extends AbstractDaoSession{

    private final DaoConfig matchBTEntityDaoConfig;

    private final MatchBTEntityDao matchBTEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the shared config in the map untouched, so each session gets its own
        // identity scope.
        matchBTEntityDaoConfig = daoConfigMap.get(MatchBTEntityDao.class).clone();
        matchBTEntityDaoConfig.initIdentityScope(type);

        matchBTEntityDao = new MatchBTEntityDao(matchBTEntityDaoConfig,this);

        // Registering maps the entity class to this DAO, so the base session's generic entity
        // calls for MatchBTEntity go through it.
        registerDao(MatchBTEntity.class,matchBTEntityDao);
    }

    /**
     * Drops the entities cached in the identity scope, so later loads read from the database
     * again.
     */
    public void clear(){
        matchBTEntityDaoConfig.clearIdentityScope();
    }

    public MatchBTEntityDao getMatchBTEntityDao(){
        return matchBTEntityDao;
    }

}
