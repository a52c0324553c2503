package com.fenrorex.education.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.education.study.ui.activity.TakeTextsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts (StudyApplication: router) and /education2/study opens the camera screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void studyRouteOpensTheCameraScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof StudyApplication);
        ARouter.getInstance().build("/education2/study").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TakeTextsActivity.class.getName(), intent.getComponent().getClassName());
        TakeTextsActivity activity = Robolectric.buildActivity(TakeTextsActivity.class, intent).setup().get();
        assertTrue(activity.findViewById(R.id.cameraView).isShown());
    }
}
