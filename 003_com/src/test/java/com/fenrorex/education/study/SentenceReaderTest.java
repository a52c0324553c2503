package com.fenrorex.education.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenrorex.education.study.ui.activity.StudyAnalysisActivity;
import com.fenrorex.education.study.ui.widget.TextClickableSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The sentence reader translates, plays and advances; a tapped sentence is read after,
 * scored and passed on; three failed tries move on too.
 */
@RunWith(RobolectricTestRunner.class)
public class SentenceReaderTest {

    private StudyAnalysisActivity activity;
    private TextView content;
    private int blue;

    private int selected() {
        return Waits.selected(content, blue);
    }

    private String sentence(int index) {
        Spanned text = (Spanned) content.getText();
        TextClickableSpan span = text.getSpans(0, text.length(), TextClickableSpan.class)[index];
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    /** Reads text into the microphone as a repeat of the selected sentence; returns the toast shown. */
    private String repeat(String said) {
        int before = ShadowToast.shownToastCount();
        Waits.speak(said);
        activity.findViewById(R.id.ll_repeat).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_repeat).getVisibility());
        Waits.idle(1500);
        activity.findViewById(R.id.rl_repeat).performClick();
        Waits.until(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void readsTranslatesScoresAndAdvances() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(400, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyAnalysisActivity.class)
                .putExtra("params", "Hello, Tom. I'm a big dog. This is my school. Where is the milk?");
        activity = Robolectric.buildActivity(StudyAnalysisActivity.class, intent).setup().get();
        content = activity.findViewById(R.id.tv_content);
        blue = ContextCompat.getColor(activity, R.color.common_color_blue);
        TextView translation = activity.findViewById(R.id.tv_translate);

        Waits.until(() -> selected() == 1);
        assertTrue(translation.getText().toString(), translation.getText().toString().contains("【0】  I'm a big dog。"));

        activity.findViewById(R.id.ll_speed).performClick();
        assertEquals("Fast", ((TextView) activity.findViewById(R.id.tv_speed)).getText().toString());

        ((Spanned) content.getText()).getSpans(0, content.length(), TextClickableSpan.class)[2].onClick(content);
        assertEquals(2, selected());
        Waits.until(() -> "Stop".contentEquals(((TextView) activity.findViewById(R.id.tv_play)).getText()));

        assertEquals("Score: 100", repeat(sentence(2)));
        Waits.until(() -> selected() == 3);

        for (int i = 0; i < 3; i++) {
            assertEquals(3, selected());
            String score = repeat("not it");
            assertTrue(score, !score.equals("Score: 100"));
        }
        Waits.until(() -> selected() == 4);
    }
}
