package com.fenrorex.education.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrorex.education.common.http.ApiClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrorex.education.study.entity.TextWordsBean;
import com.fenrorex.education.study.ui.activity.StudyAnalysisActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubs.servers.education.EducationServer;

/** The server matches the text's words for this device; one is deleted; study makes a course. */
@RunWith(RobolectricTestRunner.class)
public class WordsTest {

    private EducationServer server;

    @After
    public void tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        if (server != null) server.close();
    }

    private static String words(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (Object bean : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) sb.append(((TextWordsBean) bean).getWord()).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void matchedWordsDeleteAndStudyMakeACourse() throws Exception {
        server = new EducationServer(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.getBaseUrl());
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(400, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyAnalysisActivity.class)
                .putExtra("params", "I'm a big dog. This is my school.");
        StudyAnalysisActivity activity = Robolectric.buildActivity(StudyAnalysisActivity.class, intent).setup().get();
        activity.findViewById(R.id.ll_word).performClick();
        assertEquals("New words", activity.getSupportActionBar().getTitle().toString());

        RecyclerView words = activity.findViewById(R.id.recyclerView);
        Waits.until(() -> words.getAdapter().getItemCount() == 3 && words.findViewHolderForAdapterPosition(0) != null);
        assertEquals("big dog school", words(words));
        assertEquals("big", ((TextView) words.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_word_name)).getText().toString());

        words.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_word_del).performClick();
        Waits.idle(500);
        assertEquals("dog school", words(words));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        activity.findViewById(R.id.btn_study).performClick();
        Waits.until(() -> server.getCourses().size() == 1 && !activity.isFinishing());
        Waits.idle(500);
        JsonObject course = server.getCourses().get(0);
        assertEquals("[\"w5\"]", course.get("words").toString());
        assertEquals(1001, course.get("monoid").getAsInt());
        // /education1/process has no route: the router's degrade path starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
