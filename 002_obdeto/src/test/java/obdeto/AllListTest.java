package obdeto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import obdeto.detail.PicBookDetailActivity;
import obdeto.host.PicBookHostActivity;
import obdeto.list.PicBookAllListFragment;
import obdeto.picbook.R;

/**
 * All books, client-side search, and the shelf status check before the detail opens.
 */
public class AllListTest extends PicBookTestBase {

    @Test
    public void searchesAndOpensOnlyBooksOnTheShelf() {
        PicBookHostActivity host = Robolectric.buildActivity(PicBookHostActivity.class).setup().get();
        waitUntil(() -> grid(page(host, PicBookAllListFragment.class)).getAdapter().getItemCount() == 4);
        PicBookAllListFragment list = page(host, PicBookAllListFragment.class);
        RecyclerView grid = grid(list);

        ((EditText) list.getView().findViewById(R.id.vInput)).setText("map");
        list.getView().findViewById(R.id.vSearch).performClick();
        assertEquals(1, grid.getAdapter().getItemCount());
        item(grid, 0).findViewById(R.id.lldsa).performClick();
        waitUntil(() -> "这本书已经下架啦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        waitUntil(() -> grid.getAdapter().getItemCount() == 4);
        ((EditText) list.getView().findViewById(R.id.vInput)).setText("BEAR");
        list.getView().findViewById(R.id.vSearch).performClick();
        assertEquals(1, grid.getAdapter().getItemCount());
        item(grid, 0).findViewById(R.id.lldsa).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PicBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("pb4", detail.getStringExtra("picBookCode"));
    }
}
