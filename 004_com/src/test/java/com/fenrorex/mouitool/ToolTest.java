package com.fenrorex.mouitool;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.moui.common.applicationServer.CommonApplication;
import com.fenrorex.mouitool.retrofit.helper.RetrofitClient;
import com.fenrorex.mouitool.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: a fresh application each test (singletons of an earlier one dropped), the
 * currency service pointed at this machine (a closed port unless a test starts the stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ToolTest {

    protected Application app;

    @Before
    public void freshApp() {
        app = RuntimeEnvironment.getApplication();
        System.setProperty(RetrofitClient.BASE_URL_KEY, "http://127.0.0.1:9/");
        ReflectionHelpers.setStaticField(PreferencesUtils.class, "preferencesUtils", null);
        ReflectionHelpers.setStaticField(CommonApplication.class, "init", false);
        CommonApplication.initApplication(app);
        ARouter.init(app);
    }

    /** The next activity the app or this activity started. */
    protected Intent next(Activity from) {
        Intent intent = from == null ? null : shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(app).getNextStartedActivity();
    }

    /** Lays the list out and returns row position's view. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a from/to box and picks an entry of the list it drops down (after its 100 ms delay). */
    protected static void pick(Activity activity, int box, String popupField, int position) {
        activity.findViewById(box).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        View content = ((android.widget.PopupWindow) ReflectionHelpers.getField(activity, popupField)).getContentView();
        row((RecyclerView) content.findViewById(R.id.tool_module_exchange_popuwindow_recyclerview), position).performClick();
    }

    /** Runs the main looper until the condition holds (HTTP answers come back on it). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
