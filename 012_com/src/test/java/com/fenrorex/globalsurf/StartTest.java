package com.fenrorex.globalsurf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.globalsurf.activity.HistoryComboActivity;
import com.fenrorex.globalsurf.entity.request.OrderComboReq;
import com.fenrorex.globalsurf.entity.response.BaseBean;
import com.fenrorex.globalsurf.http.HttpApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The start: the application, then the home route /globalsurf/main with the device's bought plan. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Env.reset(1);
    }

    /** Orders a plan for this device through the app's own client; the pay stand-in marks it paid. */
    static String buyPlan(long planId, int days) {
        String orderNo = buyPlanUnpaid(planId, days);
        Env.SERVER.markPaid(orderNo);
        return orderNo;
    }

    static String buyPlanUnpaid(long planId, int days) {
        long start = System.currentTimeMillis();
        OrderComboReq.OrderComboParam p = new OrderComboReq.OrderComboParam(null, planId, start,
                start + days * 86400000L, days, 1, 1, "", "0", 0);
        BaseBean answer = HttpApi.orderCombo(Collections.singletonList(p)).blockingFirst();
        return answer.getBody().getAsJsonObject().get("orderNo").getAsString();
    }

    @Test
    public void homeRouteShowsBoughtPlans() throws Exception {
        buyPlan(111, 3);
        ARouter.getInstance().build("/globalsurf/main").navigation();

        Intent intent = shadowOf(Env.app()).getNextStartedActivity();
        assertEquals(HistoryComboActivity.class.getName(), intent.getComponent().getClassName());
        HistoryComboActivity home = Robolectric.buildActivity(HistoryComboActivity.class, intent).setup().get();
        RecyclerView list = home.findViewById(R.id.rc_history_combo_recyclerView);
        Env.waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView name = list.getChildAt(0).findViewById(R.id.tv_item_history_combo_countryName);
        assertEquals("Japan", name.getText().toString());
    }
}
