/*
 * Wraps a greenDAO session over the local setting.db for querying, inserting, updating and
 * deleting MatchBTEntity rows keyed by MAC address. A single shared instance is created lazily;
 * the Context from the first call opens the database, and later calls ignore their argument.
 */
package com.fenrorex.settings.db;

import android.content.Context;

import com.fenrorex.settings.entity.MatchBTEntity;
import com.fenrorex.settings.gen.DaoMaster;
import com.fenrorex.settings.gen.DaoSession;
import com.fenrorex.settings.gen.MatchBTEntityDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MacthDBHelper {

    private static MacthDBHelper helper;
    private MatchBTEntityDao dao;

    public static MacthDBHelper getInstance(Context context) {
        if (helper == null) {
            helper = new MacthDBHelper(context);
        }
        return helper;
    }

    private MacthDBHelper(Context context) {
        DaoMaster.DevOpenHelper devOpenHelper = new MatchDBDaoDBHelper(context, "setting.db");
        DaoMaster mDaoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        DaoSession mDaoSession = mDaoMaster.newSession();
        dao = mDaoSession.getMatchBTEntityDao();
    }

    //查询匹配数据库列表
    public List<MatchBTEntity> getMatchBTEntityList(){
       QueryBuilder<MatchBTEntity> qb = dao.queryBuilder();
       // Returns at most five rows, with no ordering applied.
       qb.limit(5);
       List<MatchBTEntity> list = qb.list();
       return list;
    }

    //查询匹配数据库
    public MatchBTEntity getMatchBTEntity(String mac){
        QueryBuilder<MatchBTEntity> qb = dao.queryBuilder();
        qb.where(MatchBTEntityDao.Properties.Mac.eq(mac));
        qb.limit(1);
        List<MatchBTEntity> list = qb.list();
        // Returns null when no row matches the given MAC.
        if (list != null && list.size() > 0){
            return list.get(0);
        }
        return null;
    }

    //删除指定记录
    public void delete(MatchBTEntity entity) {
        if (entity == null) {
            // Rejects null with an explicit exception before the DAO ever sees it.
            throw new NullPointerException("delete recordDBEntity fail entity is null");
        }
        dao.delete(entity);
    }

    //插入新的数据
    public void insert(MatchBTEntity entity){
        dao.insert(entity);
    }

    //更新数据
    public void update(MatchBTEntity entity){
        dao.update(entity);
    }

    //删除匹配数据库
    public void deleteAll(){
        dao.deleteAll();
    }
}
