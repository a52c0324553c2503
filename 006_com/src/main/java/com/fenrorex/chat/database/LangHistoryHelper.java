/*
 * Stores the user's language choices for two sides, A and B, in a greenDAO table. The insert
 * methods add one row per language id, or reuse the first row already stored for it. A row has
 * flags for being the current A or B choice and a last-chosen timestamp for each side. History
 * lists sort by those timestamps, newest first, and are capped at MAX_SHOW_LANGUAGE_HISTORY. The
 * get*LanguageEntity methods return the newest flagged row, or create and store a default one, so
 * callers always get a non-null entity.
 */
package com.fenrorex.chat.database;

import android.content.Context;

import com.fenrorex.chat.Constants;
import com.fenrorex.chat.common.Public;
import com.fenrorex.chat.entity.LangSelHistoryEntity;
import com.fenrorex.chat.gen.DaoMaster;
import com.fenrorex.chat.gen.DaoSession;
import com.fenrorex.chat.gen.LangSelHistoryEntityDao;
import com.fenrorex.logger.Logger;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class LangHistoryHelper {
    /**
     * Created on first use and then shared; later getInstance calls ignore their context argument.
     */
    private static LangHistoryHelper helper;
    private LangSelHistoryEntityDao dao;

    public static LangHistoryHelper getInstance(Context context) {
        if (helper == null) {
            helper = new LangHistoryHelper(context);
        }
        return helper;
    }

    private LangHistoryHelper(Context context) {
        // Opens or creates the database file; the master and session are only used here to reach
        // the DAO kept in dao.
        DaoMaster.DevOpenHelper devOpenHelper = new LangHistoryDaoDBHelper(context, "moui_langhistory.db");
        DaoMaster mDaoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        DaoSession mDaoSession = mDaoMaster.newSession();
        dao = mDaoSession.getLangSelHistoryEntityDao();
    }

    public List<LangSelHistoryEntity> getHistoryALangList() {
        QueryBuilder<LangSelHistoryEntity> qb = dao.queryBuilder();
        // Rows never chosen for side A have a null A_date and are filtered out. With 7 A-dated
        // rows, only the 5 newest are returned.
        qb.orderDesc(LangSelHistoryEntityDao.Properties.A_date);
        qb.where(LangSelHistoryEntityDao.Properties.A_date.isNotNull());
        qb.limit(Public.MAX_SHOW_LANGUAGE_HISTORY);//限制显示5条
        List<LangSelHistoryEntity> list = qb.list();
        return list;
    }

    public List<LangSelHistoryEntity> getHistoryBLangList() {
        QueryBuilder<LangSelHistoryEntity> qb = dao.queryBuilder();
        qb.orderDesc(LangSelHistoryEntityDao.Properties.B_date);
        qb.where(LangSelHistoryEntityDao.Properties.B_date.isNotNull());
        qb.limit(Public.MAX_SHOW_LANGUAGE_HISTORY);//限制显示5条
        List<LangSelHistoryEntity> list = qb.list();
        return list;
    }

    public void delete(LangSelHistoryEntity entity) {
        if (entity == null) {
            // The explicit null check fails with a clear message instead of failing inside the
            // DAO.
            throw new NullPointerException("delete recordDBEntity fail entity is null");
        }
        dao.delete(entity);
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public LangSelHistoryEntity getALanguageEntity() {
        QueryBuilder<LangSelHistoryEntity> qb = dao.queryBuilder();
        // Several rows may carry the A flag; sorting by A_date descending makes the most recently
        // chosen one come first.
        qb.where(LangSelHistoryEntityDao.Properties.Curr_select_A.eq(true));
        qb.orderDesc(LangSelHistoryEntityDao.Properties.A_date);
        List<LangSelHistoryEntity> list = qb.list();
        LangSelHistoryEntity entity = null;
        if (list != null && list.size() > 0) {
            entity = list.get(0);
        } else {
            // If no row is flagged, build a default A entry, stamp it with the current time and
            // insert it, so the next call finds a stored row.
            entity = new LangSelHistoryEntity();
            entity.setLang_id(Constants.DEFAULT_ALANGUAGE_ID);
            entity.setCurr_select_A(true);
            entity.setCurr_select_B(false);
            entity.setA_date(System.currentTimeMillis());
            insert(entity);
        }
        return entity;
    }

    public LangSelHistoryEntity getBLanguageEntity() {
        QueryBuilder<LangSelHistoryEntity> qb = dao.queryBuilder();
        qb.where(LangSelHistoryEntityDao.Properties.Curr_select_B.eq(true));
        qb.orderDesc(LangSelHistoryEntityDao.Properties.B_date);
        List<LangSelHistoryEntity> list = qb.list();
        LangSelHistoryEntity entity = null;
        if (list != null && list.size() > 0) {
            entity = list.get(0);
        } else {
            entity = new LangSelHistoryEntity();
            entity.setLang_id(Constants.DEFAULT_BLANGUAGE_ID);
            entity.setCurr_select_A(false);
            entity.setCurr_select_B(true);
            entity.setB_date(System.currentTimeMillis());
            insert(entity);
        }
        return entity;
    }

    public void insertALanguageHistory(int languageId) {
        QueryBuilder<LangSelHistoryEntity> qb = dao.queryBuilder();
        // Looks up any row for this language id; the first match is reused, so one row can hold
        // both A and B history for a language.
        qb.where(LangSelHistoryEntityDao.Properties.Lang_id.eq(String.valueOf(languageId)));
        List<LangSelHistoryEntity> list = qb.list();
        LangSelHistoryEntity entity = null;
        if (list != null && list.size() > 0) {
            entity = list.get(0);
            // For an existing row only the A flag and A date change; the B flag and B date keep
            // their stored values.
            entity.setCurr_select_A(true);
            entity.setA_date(System.currentTimeMillis());
            update(entity);
        } else {
            entity = new LangSelHistoryEntity();
            entity.setLang_id(languageId);
            entity.setCurr_select_A(true);
            entity.setCurr_select_B(false);
            entity.setA_date(System.currentTimeMillis());
            insert(entity);
        }
    }

    public void insertBLanguageHistory(int languageId) {
        QueryBuilder<LangSelHistoryEntity> qb = dao.queryBuilder();
        qb.where(LangSelHistoryEntityDao.Properties.Lang_id.eq(String.valueOf(languageId)));
        List<LangSelHistoryEntity> list = qb.list();
        Logger.i("saveList:" + list.toString());
        LangSelHistoryEntity entity = null;
        if (list != null && list.size() > 0) {
            entity = list.get(0);
            // This mirrors the A path: only the B flag and B date are touched on a reused row.
            entity.setCurr_select_B(true);
            entity.setB_date(System.currentTimeMillis());
            update(entity);
        } else {
            entity = new LangSelHistoryEntity();
            entity.setLang_id(languageId);
            entity.setCurr_select_A(false);
            entity.setCurr_select_B(true);
            entity.setB_date(System.currentTimeMillis());
            insert(entity);
        }
    }

    /**
     * Used for entities not yet stored; stored ones go through update instead.
     */
    public void insert(LangSelHistoryEntity entity) {
        if (entity == null) {
            throw new NullPointerException("insert recordDBEntity fail entity is null");
        }
        dao.insert(entity);
    }

    public void update(LangSelHistoryEntity entity) {
        if (entity == null) {
            throw new NullPointerException("update recordDBEntity fail entity is null");
        }
        dao.update(entity);
    }
}
