package com.fenrorex.globalsurf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fenrorex.globalsurf.activity.HistoryComboActivity;
import com.fenrorex.globalsurf.activity.ReturnPointActivity;
import com.fenrorex.globalsurf.activity.SelectComboActivity;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** History of bought plans, paged, with links to buy and to the return points. */
@RunWith(RobolectricTestRunner.class)
public class HistoryComboTest {

    @Before
    public void setUp() throws Exception {
        Env.reset(1);
    }

    @Test
    public void pagesThroughHistoryAndLinksToBuyAndReturnPoints() throws Exception {
        for (int i = 0; i < 11; i++) StartTest.buyPlan(101 + (i % 3), 1 + i);
        HistoryComboActivity home = Robolectric.buildActivity(HistoryComboActivity.class,
                new Intent().putExtra("isBackable", false)).setup().get();
        RecyclerView list = home.findViewById(R.id.rc_history_combo_recyclerView);
        Env.waitFor(() -> list.getAdapter().getItemCount() == 10);

        BGARefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        refresh.beginLoadingMore();
        Env.waitFor(() -> list.getAdapter().getItemCount() == 11 && !refresh.isLoadingMore());
        refresh.beginLoadingMore();
        Env.waitFor(() -> !refresh.isLoadingMore());
        assertEquals(11, list.getAdapter().getItemCount());
        assertFalse(home.isFinishing());

        ShadowActivity shadow = shadowOf(home);
        home.findViewById(R.id.header_add_text).performClick();
        assertEquals(ReturnPointActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btn_history_combo_buy).performClick();
        Intent buy = shadow.getNextStartedActivity();
        assertEquals(SelectComboActivity.class.getName(), buy.getComponent().getClassName());
        assertFalse(buy.getBooleanExtra("isBackable", true));
        assertTrue(home.isFinishing());
    }

    @Test
    public void withoutHistoryGoesToBuying() throws Exception {
        HistoryComboActivity home = Robolectric.buildActivity(HistoryComboActivity.class).setup().get();
        Env.waitFor(home::isFinishing);
        assertEquals(SelectComboActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
