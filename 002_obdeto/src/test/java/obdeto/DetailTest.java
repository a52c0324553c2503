package obdeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ellabook.project.ellareader.ui.read.BookReaderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;

import ellax.base.transition.TransitionHelper;
import ellax.base.transition.TransitionStateListener;

import obdeto.detail.PicBookDetailActivity;
import obdeto.picbook.R;

/**
 * The detail page of a book not bought: price, tags, preview banner, recommendations, trial
 * read after download, and the buy button (the buy sheet is BuySheetTest's).
 */
public class DetailTest extends PicBookTestBase {

    static PicBookDetailActivity openDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicBookDetailActivity.class)
                .putExtra("goodsCode", "gpb4").putExtra("picBookCode", "pb4");
        PicBookDetailActivity detail = Robolectric.buildActivity(PicBookDetailActivity.class, intent).setup().get();
        waitUntil(() -> "Big Bear".equals(text(detail, R.id.tvBookName)));
        return detail;
    }

    @Test
    public void showsBookThenTrialReadsAndOffersBuying() {
        PicBookDetailActivity detail = openDetail();
        assertEquals("5.00", text(detail, R.id.tvBookStone));
        assertEquals("会员价 ¥3.5", text(detail, R.id.tvOriginPrice));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.tagContainer)).getChildCount());
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.preRecyclerView)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recommendRecyclerView)).getAdapter().getItemCount());
        assertTrue(text(detail, R.id.tvReadPicBook).endsWith("试读"));

        detail.findViewById(R.id.tvReadPicBook).performClick();
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent read = shadowOf(detail).getNextStartedActivity();
        assertEquals(BookReaderActivity.class.getName(), read.getComponent().getClassName());
        assertTrue(read.getBooleanExtra(BookReaderActivity.EXTRA_TRY, false));

        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvShopPicBook).getVisibility());
    }

    /** The state pages keep no screen alive: an owner they were shown for can be freed. */
    @Test
    public void statePagesLetTheirOwnerGo() throws Exception {
        WeakReference<Object> owner = showStatePageForANewOwner();
        for (int i = 0; i < 100 && owner.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(owner.get());
    }

    private static WeakReference<Object> showStatePageForANewOwner() {
        TransitionStateListener owner = new TransitionStateListener() {
            @Override
            public void onViewStateChanged(int changeState, View target) {
            }
        };
        TransitionHelper.bindTransition(owner, new FrameLayout(RuntimeEnvironment.getApplication()), null);
        TransitionHelper.show(owner, TransitionHelper.STATE_EMPTY);
        return new WeakReference<>(owner);
    }
}
