package obdeto;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;


import org.junit.Test;
import org.robolectric.Robolectric;

import obdeto.host.PicBookHostActivity;
import obdeto.list.PicBookBuyListFragment;
import obdeto.picbook.R;

/**
 * The start: the host application and its screen with the shelf, showing the user's bought books.
 */
public class StartTest extends PicBookTestBase {

    @Test
    public void hostShowsShelfWithBoughtBooks() {
        PicBookHostActivity host = Robolectric.buildActivity(PicBookHostActivity.class).setup().get();
        TextView buyTab = (TextView) ((com.ogaclejapan.smarttablayout.SmartTabLayout) host.findViewById(R.id.smartTabLayout))
                .getTabAt(0).findViewById(R.id.tvTabTitle);
        assertEquals("已购绘本", buyTab.getText().toString());
        waitUntil(() -> grid(page(host, PicBookBuyListFragment.class)) != null
                && grid(page(host, PicBookBuyListFragment.class)).getAdapter().getItemCount() == 2);
    }
}
