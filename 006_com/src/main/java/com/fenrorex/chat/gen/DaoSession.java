/*
 * Creates and owns one LangSelHistoryEntityDao for a database connection and registers it with
 * AbstractDaoSession, so session-wide calls for LangSelHistoryEntity reach it.
 */
package com.fenrorex.chat.gen;

import com.fenrorex.chat.entity.LangSelHistoryEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig langSelHistoryEntityDaoConfig;

    private final LangSelHistoryEntityDao langSelHistoryEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold a config for LangSelHistoryEntityDao, or get returns null and clone
        // throws; cloning gives this session its own identity scope.
        langSelHistoryEntityDaoConfig = daoConfigMap.get(LangSelHistoryEntityDao.class).clone();
        langSelHistoryEntityDaoConfig.initIdentityScope(type);

        langSelHistoryEntityDao = new LangSelHistoryEntityDao(langSelHistoryEntityDaoConfig, this);

        registerDao(LangSelHistoryEntity.class, langSelHistoryEntityDao);
    }
    
    /**
     * Empties only the identity scope cache, so later loads build new objects from the database;
     * no table rows change.
     */
    public void clear() {
        langSelHistoryEntityDaoConfig.clearIdentityScope();
    }

    public LangSelHistoryEntityDao getLangSelHistoryEntityDao() {
        return langSelHistoryEntityDao;
    }

}
