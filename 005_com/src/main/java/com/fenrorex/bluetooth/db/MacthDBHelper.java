/*
 * Wraps a greenDAO DAO for match records in the "bluetooth.db" database, behind one lazily created
 * instance. The first getInstance call opens the database for writing and builds a session, then
 * keeps only the DAO. Later calls return that same helper. Reads go through query builders, and
 * writes pass straight to the DAO.
 */
package com.fenrorex.bluetooth.db;

import android.content.Context;

import com.fenrorex.bluetooth.dao.DaoMaster;
import com.fenrorex.bluetooth.dao.DaoSession;
import com.fenrorex.bluetooth.dao.MatchBTEntityDao;
import com.fenrorex.bluetooth.entity.MatchBTEntity;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * description: 数据库操作帮助类
 */
public class MacthDBHelper {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static MacthDBHelper helper;
    private MatchBTEntityDao dao;

    /**
     * The context matters only on the first call; later calls ignore it.
     */
    public static MacthDBHelper getInstance(Context context) {
        if (helper == null) {
            helper = new MacthDBHelper(context);
        }
        return helper;
    }

    private MacthDBHelper(Context context) {
        DaoMaster.DevOpenHelper devOpenHelper = new MatchDBDaoDBHelper(context,"bluetooth.db");
        // The session is used only to fetch the DAO and is not kept.
        DaoMaster mDaoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        DaoSession mDaoSession = mDaoMaster.newSession();
        dao = mDaoSession.getMatchBTEntityDao();
    }

    /**
     * 获取已匹配的五条数据
     * @return
     */
    public List<MatchBTEntity> getMatchBTEntityList() {
        QueryBuilder<MatchBTEntity> entityQueryBuilder = dao.queryBuilder();

        // Returns at most five rows; no sort order is set, so which five depends on the database.
        entityQueryBuilder.limit(5);

        List<MatchBTEntity> devices = entityQueryBuilder.list();

        return devices;
    }

    /**
     * 获取指定mac的已匹配设备信息
     * @param mac
     * @return
     */
    public MatchBTEntity getMatchBTEntity(String mac) {
        QueryBuilder<MatchBTEntity> queryBuilder = dao.queryBuilder();
        // Exact match on the Mac column; with limit 1, if several rows share a MAC only the first
        // one returned is used.
        queryBuilder.where(MatchBTEntityDao.Properties.Mac.eq(mac));
        queryBuilder.limit(1);
        List<MatchBTEntity> matchBTEntityList = queryBuilder.list();
        if (matchBTEntityList != null && matchBTEntityList.size() > 0) {
            return matchBTEntityList.get(0);
        }
        // Returns null when no row has that MAC; the adapter then keeps the device's own name.
        return null;
    }

    /**
     * 删除对应的entity
     * @param entity
     */
    public void delete(MatchBTEntity entity){
        // A null entity fails here with its own message instead of inside the DAO.
        if (entity == null) {
            throw new NullPointerException("delete recordDBEntity fail entity is null");
        }
        dao.delete(entity);
    }

    /**
     * 插入一条entity
     *
     * @param entity
     */
    public void insert(MatchBTEntity entity) {
        dao.insert(entity);
    }

    /**
     * 更新某个entity的值
     *
     * @param entity
     */
    public void update(MatchBTEntity entity) {
        dao.update(entity);
    }

    /**
     * Removes every match record from the table.
     */
    public void deleteAll(){
        dao.deleteAll();
    }
}
