package obdeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import ellax.bookmanager.BookManager;
import obdeto.host.PicBookHostActivity;
import obdeto.list.PicBookBuyListFragment;
import obdeto.picbook.R;

/**
 * The bought grid: select all, batch download to local storage, delete installed books,
 * pull to refresh.
 */
public class BuyListTest extends PicBookTestBase {

    @Test
    public void selectsDownloadsDeletesAndRefreshes() {
        PicBookHostActivity host = Robolectric.buildActivity(PicBookHostActivity.class).setup().get();
        ((ViewPager) host.findViewById(R.id.viewPager)).setCurrentItem(0);
        waitUntil(() -> grid(page(host, PicBookBuyListFragment.class)).getAdapter().getItemCount() == 2);
        PicBookBuyListFragment list = page(host, PicBookBuyListFragment.class);
        View root = list.getView();

        host.findViewById(R.id.vEdit).performClick();
        root.findViewById(R.id.tvSelectAllBooks).performClick();
        assertEquals("已选 2本", ((TextView) host.findViewById(R.id.tvEditSelect)).getText().toString());
        root.findViewById(R.id.tvDownloadBooks).performClick();
        waitUntil(() -> BookManager.isBookInstalled("bk1") && BookManager.isBookInstalled("bk2"));
        assertEquals(View.VISIBLE, host.findViewById(R.id.smartTabLayout).getVisibility());

        host.findViewById(R.id.vEdit).performClick();
        // the selection made before the download is kept
        root.findViewById(R.id.tvDeteleBooks).performClick();
        waitUntil(() -> list.getFragmentManager().findFragmentByTag("DialogHelper") != null);
        ViewGroup dialog = (ViewGroup) ((DialogFragment) list.getFragmentManager().findFragmentByTag("DialogHelper"))
                .getDialog().getWindow().getDecorView().findViewById(android.R.id.content);
        ((ViewGroup) ((ViewGroup) dialog.getChildAt(0)).getChildAt(1)).getChildAt(1).performClick();
        waitUntil(() -> !BookManager.isBookInstalled("bk1") && !BookManager.isBookInstalled("bk2"));

        server.addUser(USER.replace("bought:['pb1','pb2']", "bought:['pb1','pb2','pb4']"));
        View refresh = root.findViewById(R.id.smartRefresh);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 400, 0));
        waitUntil(() -> grid(list).getAdapter().getItemCount() == 3);
        assertTrue(list.getPicBookInfoSize() == 3);
    }
}
