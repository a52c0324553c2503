/*
 * Stores and reads function combos through the function combo DAO, which is taken once from
 * DbHelper when the singleton is first built. Unlike the flow combo helper, writes do not look for
 * an existing record first.
 */
package com.fenrorex.globalsurf.db;

import android.content.Context;

import com.fenrorex.globalsurf.dao.FunctionComboEntityDao;
import com.fenrorex.globalsurf.entity.FunctionComboEntity;
import com.fenrorex.logger.Logger;

import java.util.List;

public class FunctionComboDbHelper {

    private static FunctionComboDbHelper mInstance;
    private final FunctionComboEntityDao mFunctionComboEntityDao;

    private FunctionComboDbHelper(Context context) {
        mFunctionComboEntityDao = DbHelper.INSTANCE(context).getFunctionComboEntityDao();
    }

    public static FunctionComboDbHelper INSTANCE(Context context) {
        if (mInstance == null) {
            synchronized (FunctionComboDbHelper.class) {
                if (mInstance == null) {
                    mInstance = new FunctionComboDbHelper(context);
                }
            }
        }
        return mInstance;
    }


    /**
     * 插入或替换到数据库
     *
     * @param entity
     */
    public long insert(FunctionComboEntity entity) {
         // insertOrReplace overwrites a row with the same key instead of failing; the returned row
         // id is logged and passed back to the caller.
         long insertOrReplace = mFunctionComboEntityDao.insertOrReplace(entity);
        Logger.d("combo function OrReplace: " + insertOrReplace);
        return insertOrReplace;
    }


    /**
     * 更新实体类
     *
     * @param alarmEntity
     */
    public void update(FunctionComboEntity alarmEntity) {
        // greenDAO update finds the row by the entity's key, so the entity must already have been
        // stored or loaded.
        mFunctionComboEntityDao.update(alarmEntity);
    }

    /**
     * 从数据库查询所有功能套餐并返回
     */
    public List<FunctionComboEntity> queryAll() {
        // Returns every stored row, or an empty list when the table is empty.
        List<FunctionComboEntity> list = mFunctionComboEntityDao.queryBuilder().build().list();
        return list;
    }

}
