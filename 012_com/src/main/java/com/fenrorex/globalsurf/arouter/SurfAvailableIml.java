/*
 * Answers whether a function combo or a flow combo is active right now by scanning every stored
 * row of the matching table. Each check returns true at the first row whose start is before the
 * current time and whose end is after it. It returns false when no row matches or the table is
 * empty.
 */
package com.fenrorex.globalsurf.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrorex.bridge.protocol.ISurfAvailable;
import com.fenrorex.globalsurf.db.FlowComboDbHelper;
import com.fenrorex.globalsurf.db.FunctionComboDbHelper;
import com.fenrorex.globalsurf.entity.FlowComboEntity;
import com.fenrorex.globalsurf.entity.FunctionComboEntity;
import com.fenrorex.logger.Logger;

import java.util.List;

@Route(path = "/globalsurf/available")
public class SurfAvailableIml implements ISurfAvailable {

    /**
     * Set by init; both checks pass it to the database helpers, so init must come first.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public boolean checkFunctionCombo() {
        long currentTime = System.currentTimeMillis();
        List<FunctionComboEntity> functionComboEntities = FunctionComboDbHelper.INSTANCE(mContext).queryAll();
        for (FunctionComboEntity functionComboEntity : functionComboEntities) {
            Long startTime = functionComboEntity.getStartTime();
            Long endTime = functionComboEntity.getEndTime();
            Logger.d("checkFunctionCombo startTime : " + startTime + "  endTime: " + endTime);
            // The bounds are strict: a row starting or ending at exactly the current millisecond
            // does not count. For example, start 1000, end 5000 and now 3000 give true.
            if (startTime < currentTime && endTime > currentTime) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean checkSurfCombo() {
        long currentTime = System.currentTimeMillis();
        List<FlowComboEntity> flowComboEntities = FlowComboDbHelper.INSTANCE(mContext).queryAll();
        for (FlowComboEntity flowComboEntity : flowComboEntities) {
            Long startTime = flowComboEntity.getStartTime();
            Long endTime = flowComboEntity.getEndTime();
            Logger.d("checkSurfCombo startTime : " + startTime + "  endTime: " + endTime);
            if (startTime < currentTime && endTime > currentTime) {
                return true;
            }
        }

        return false;
    }
}
