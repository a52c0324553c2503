/*
 * Builds a greenDAO session over one database that holds a DAO for chat messages and a DAO for
 * stored message entities. The constructor copies each DAO's config from the supplied map, gives
 * each copy an identity scope of the requested type, creates the DAO against this session and
 * registers it under its entity class. clear empties both scopes.
 */
package com.fenrorex.msgmanager.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig messageChatEntityDaoConfig;
    private final DaoConfig messageDBEntityDaoConfig;

    private final MessageChatEntityDao messageChatEntityDao;
    private final MessageDBEntityDao messageDBEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that this session's identity scope lives in its own config. A map without this
        // key throws a NullPointerException here.
        messageChatEntityDaoConfig = daoConfigMap.get(MessageChatEntityDao.class).clone();
        messageChatEntityDaoConfig.initIdentityScope(type);

        messageDBEntityDaoConfig = daoConfigMap.get(MessageDBEntityDao.class).clone();
        messageDBEntityDaoConfig.initIdentityScope(type);

        messageChatEntityDao = new MessageChatEntityDao(messageChatEntityDaoConfig, this);
        messageDBEntityDao = new MessageDBEntityDao(messageDBEntityDaoConfig, this);

        registerDao(MessageChatEntity.class, messageChatEntityDao);
        registerDao(MessageDBEntity.class, messageDBEntityDao);
    }

    /**
     * Drops only cached entity instances. Database rows stay, and later queries build fresh
     * objects.
     */
    public void clear() {
        messageChatEntityDaoConfig.clearIdentityScope();
        messageDBEntityDaoConfig.clearIdentityScope();
    }

    public MessageChatEntityDao getMessageChatEntityDao() {
        return messageChatEntityDao;
    }

    public MessageDBEntityDao getMessageDBEntityDao() {
        return messageDBEntityDao;
    }

}
