package obdeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ellabook.project.ellareader.ui.read.BookReaderActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import obdeto.data.HttpPicBookDetailInfo;
import obdeto.detail.BookLevelOverFragment;
import obdeto.host.PicBookHostActivity;
import obdeto.host.PicBookHostApp;
import obdeto.picbook.R;

/**
 * The level warning: an unranked user goes to the level test through the host's IRouter;
 * "read anyway" opens an installed book in trial mode.
 */
public class LevelOverTest extends PicBookTestBase {

    @Test
    public void routesToLevelTestOrReadsAnyway() throws Exception {
        PicBookHostActivity host = Robolectric.buildActivity(PicBookHostActivity.class).setup().get();
        HttpPicBookDetailInfo book = new Gson().fromJson(DETAIL, HttpPicBookDetailInfo.class);

        BookLevelOverFragment unranked = BookLevelOverFragment.buildInstance(book, true);
        unranked.show(host.getSupportFragmentManager(), "unranked");
        shadowOf(Looper.getMainLooper()).idle();
        TextView negative = unranked.getView().findViewById(R.id.vNegative);
        assertEquals("评测阅读能力", negative.getText().toString());
        negative.performClick();
        assertEquals(PicBookHostApp.ACTION_LEVEL_TEST, shadowOf(host).getNextStartedActivity().getAction());

        install("bk4", 4);
        BookLevelOverFragment ranked = BookLevelOverFragment.buildInstance(book, false);
        ranked.show(host.getSupportFragmentManager(), "ranked");
        shadowOf(Looper.getMainLooper()).idle();
        View positive = ranked.getView().findViewById(R.id.vPositive);
        positive.performClick();
        Intent read = shadowOf(host).getNextStartedActivity();
        assertEquals(BookReaderActivity.class.getName(), read.getComponent().getClassName());
        assertTrue(read.getBooleanExtra(BookReaderActivity.EXTRA_TRY, false));
    }
}
