/*
 * Stores flow combo orders through the shared DAO and skips any order whose orderId is already
 * stored. The DAO is fetched once from DbHelper when the singleton is built, and the first Context
 * passed is kept for starting a service. One insert overload also turns an effective-record order
 * into a FlowComboParam. It starts the flow monitoring service with that parameter when the
 * product type is the rented SIM type.
 */
package com.fenrorex.globalsurf.db;

import android.content.Context;

import com.fenrorex.bridge.arouterservice.common.ProductArouterServer;
import com.fenrorex.bridge.arouterservice.flow.FlowManagerService;
import com.fenrorex.bridge.entity.FlowComboParam;
import com.fenrorex.globalsurf.config.Constants;
import com.fenrorex.globalsurf.dao.FlowComboEntityDao;
import com.fenrorex.globalsurf.entity.FlowComboEntity;
import com.fenrorex.globalsurf.entity.response.EffectiveRecordResp;
import com.fenrorex.logger.Logger;

import java.util.List;

public class FlowComboDbHelper {

    private static FlowComboDbHelper mInstance;
    private final FlowComboEntityDao mFlowComboEntityDao;
    private final Context mContext;

    private FlowComboDbHelper(Context context) {
        this.mContext = context;
        mFlowComboEntityDao = DbHelper.INSTANCE(context).getFlowComboEntityDao();
    }

    /**
     * Same double-checked singleton as DbHelper; Context arguments on later calls are ignored.
     */
    public static FlowComboDbHelper INSTANCE(Context context) {
        if (mInstance == null) {
            synchronized (FlowComboDbHelper.class) {
                if (mInstance == null) {
                    mInstance = new FlowComboDbHelper(context);
                }
            }
        }
        return mInstance;
    }


    /**
     * 通过orderId 查询，避免重复插入
     * 插入到数据库
     *
     * @param flowComboEntity
     */
    public void insert(FlowComboEntity flowComboEntity) {
        if (null == flowComboEntity) {
            return;
        }

        // unique() gives null when no row has this orderId, which is the only case that inserts;
        // if more than one row matches, greenDAO throws instead.
        FlowComboEntity entity = mFlowComboEntityDao.queryBuilder().where(FlowComboEntityDao.Properties.OrderId.eq(flowComboEntity.getOrderId())).build().unique();

        if (null == entity) {
            long insert = mFlowComboEntityDao.insert(flowComboEntity);
            Logger.d("combo surf insert: " + insert);
        }
    }

    /**
     * 通过orderId 查询，避免重复插入
     * 插入到数据库
     *
     * @param flowComboEntity 实体类
     */
    public void insert(FlowComboEntity flowComboEntity, EffectiveRecordResp.DataPlanOrdersBean bean) {
        if (null == flowComboEntity) {
            return;
        }

        FlowComboEntity entity = mFlowComboEntityDao.queryBuilder().where(FlowComboEntityDao.Properties.OrderId.eq(flowComboEntity.getOrderId())).build().unique();

        if (null == entity) {
            long insert = mFlowComboEntityDao.insert(flowComboEntity);
            Logger.d("combo surf insert: " + insert);
        }

        // Runs even when the order was already stored, so repeating the call calls startService
        // again with the same parameters; bean must be non-null here because getFlowComboParam
        // reads it.
        int productType = ProductArouterServer.getProductType();
        if (productType == Constants.DEVICES_TYPE_RENT_SIM) {
            /**
             *  sim 卡,
             *  开启流量监控服务
             */
            FlowComboParam param = getFlowComboParam(bean);
            Logger.d("开启流量监控服务: ---> " + param);
            FlowManagerService.INSTANCE.startService(mContext, param);
        }
    }

    /**
     * Returns the row id from greenDAO, or -1 when the entity is null; unlike insert, an existing
     * row with the same key is overwritten.
     */
    public long insertOrReplace(FlowComboEntity alarmEntity) {
        if (null == alarmEntity) {
            return -1L;
        }

        return mFlowComboEntityDao.insertOrReplace(alarmEntity);
    }

    /**
     * 更新实体类
     *
     * @param alarmEntity
     */
    public void update(FlowComboEntity alarmEntity) {
        mFlowComboEntityDao.update(alarmEntity);
    }

    /**
     * 从数据库查询所有流量套餐并返回
     */
    public List<FlowComboEntity> queryAll() {
        List<FlowComboEntity> list = mFlowComboEntityDao.queryBuilder().build().list();
        return list;
    }


    /**
     * Copies the order's start and end times, order number, time zone and quantity, maps fastData
     * to the day limit, and widens planId to long.
     */
    private FlowComboParam getFlowComboParam(EffectiveRecordResp.DataPlanOrdersBean bean) {
        FlowComboParam param = new FlowComboParam();
        param.setStartTime(bean.getStartTime());
        param.setEndTime(bean.getEndTime());
        param.setOrderId(bean.getOrderNo());
        param.setTimeZone(bean.getTimeZone());
        param.setQuantity(bean.getQuantity());
        param.setDayLimit(bean.getFastData());
        param.setPlanId((long) bean.getPlanId());
        return param;
    }
}
