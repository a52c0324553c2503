package com.fenrorex.mouitool;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.mouitool.activity.MainToolActivity;
import com.fenrorex.mouitool.activity.MainToolExchaneActivity;
import com.fenrorex.mouitool.activity.MainToolMeansureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * The start: the application and the home route /tool/main; home lists Exchange and
 * Measure and opens each.
 */
public class StartTest extends ToolTest {

    @Test
    public void homeRouteListsBothToolsAndOpensEach() {
        ARouter.getInstance().build("/tool/main").navigation();
        Intent intent = next(null);
        assertEquals(MainToolActivity.class.getName(), intent.getComponent().getClassName());
        MainToolActivity home = Robolectric.buildActivity(MainToolActivity.class, intent).setup().get();
        RecyclerView list = home.findViewById(R.id.ll_tool_module_main_activity_recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        Class<?>[] opens = {MainToolExchaneActivity.class, MainToolMeansureActivity.class};
        String[] names = {"Currency exchange", "Units of measure"};
        for (int i = 0; i < 2; i++) {
            assertEquals(names[i], ((TextView) row(list, i).findViewById(R.id.tool_module_text)).getText().toString());
            row(list, i).performClick();
            Intent opened = next(home);
            assertEquals(opens[i].getName(), opened.getComponent().getClassName());
            Robolectric.buildActivity(opens[i].asSubclass(android.app.Activity.class), opened).setup();
        }
    }
}
