package com.fenrorex.education.aipractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.education.aipractice.ui.activity.AIPracticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts (AIPracticeApplication: router) and /education3/aipractice opens the practice screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void practiceRouteOpensThePracticeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AIPracticeApplication);
        ARouter.getInstance().build("/education3/aipractice").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AIPracticeActivity.class.getName(), intent.getComponent().getClassName());
        AIPracticeActivity activity = Robolectric.buildActivity(AIPracticeActivity.class, intent).setup().get();
        assertEquals("AI practice", activity.getSupportActionBar().getTitle().toString());
        assertTrue(activity.findViewById(R.id.ai_practice_arb).isShown());
    }
}
