package obdeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ellabook.project.ellareader.ui.read.BookReader;
import com.ellabook.project.ellareader.ui.read.BookReaderActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import cn.ellabook.EllaBookViewerHelper;
import obdeto.data.HttpPicBookDetailInfo;
import obdeto.picbook.R;

/**
 * The end-of-reading summary (1001 reads again, exit gives 1000) and the trial-read
 * overlay inside the reader.
 */
public class ReadPassTest extends PicBookTestBase {

    @Test
    public void summaryShowsStatsAndReportsChoice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicReadPassActivity.class)
                .putExtra("bookCode", "pb4")
                .putStringArrayListExtra("readStartEnds", new ArrayList<>(Arrays.asList("1000", "181000")));
        PicReadPassActivity pass = Robolectric.buildActivity(PicReadPassActivity.class, intent).setup().get();
        waitUntil(() -> "2本".equals(text(pass, R.id.tvReadBookNums)));
        assertEquals("3分", text(pass, R.id.tvReadDuration));
        assertEquals("3分", text(pass, R.id.tvReadBookTotalTime));
        waitUntil(() -> ((RecyclerView) pass.findViewById(R.id.rcRecommend)).getAdapter().getItemCount() == 1);
        pass.findViewById(R.id.vReadAgain).performClick();
        assertEquals(1001, shadowOf(pass).getResultCode());

        PicReadPassActivity other = Robolectric.buildActivity(PicReadPassActivity.class, intent).setup().get();
        other.findViewById(R.id.vReadExit).performClick();
        assertEquals(1000, shadowOf(other).getResultCode());
    }

    @Test
    public void trialReadStopsAtOverlay() throws Exception {
        install("bk4", 4);
        BookReader.bookRead(RuntimeEnvironment.getApplication(), new Gson().fromJson(DETAIL, HttpPicBookDetailInfo.class), true, false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BookReaderActivity reader = Robolectric.buildActivity(BookReaderActivity.class, intent).setup().get();
        reader.findViewById(R.id.vNextPage).performClick();
        assertEquals("page 2", text(reader, R.id.tvPage));
        reader.findViewById(R.id.vNextPage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment overlay = reader.getFragmentManager().findFragmentById(R.id.llBookViewControll);
        assertTrue(overlay instanceof PicTryReadFragment);
        assertTrue(EllaBookViewerHelper.isPaused());
        reader.findViewById(R.id.vNextPage).performClick();
        assertEquals("page 2", text(reader, R.id.tvPage));

        overlay.getView().findViewById(R.id.vClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(EllaBookViewerHelper.isPaused());
        assertEquals(null, reader.getFragmentManager().findFragmentById(R.id.llBookViewControll));
    }
}
