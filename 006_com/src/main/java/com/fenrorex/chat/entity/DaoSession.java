/*
 * Provides the greenDAO session for the single LangSelHistoryEntity table. It copies the shared
 * DAO configuration, gives the copy its own identity scope of the requested type, then builds the
 * DAO and registers it against this session.
 */
package com.fenrorex.chat.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig langSelHistoryEntityDaoConfig;

    private final LangSelHistoryEntityDao langSelHistoryEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from the shared config. The map
        // must hold an entry for this DAO, or the clone call throws NullPointerException.
        langSelHistoryEntityDaoConfig = daoConfigMap.get(LangSelHistoryEntityDao.class).clone();
        langSelHistoryEntityDaoConfig.initIdentityScope(type);

        langSelHistoryEntityDao = new LangSelHistoryEntityDao(langSelHistoryEntityDaoConfig, this);
        registerDao(LangSelHistoryEntity.class, langSelHistoryEntityDao);
    }

    public void clear() {
        // Empties the cached entities so later reads go back to the database.
        langSelHistoryEntityDaoConfig.clearIdentityScope();
    }

    public LangSelHistoryEntityDao getLangSelHistoryEntityDao() {
        return langSelHistoryEntityDao;
    }
}
