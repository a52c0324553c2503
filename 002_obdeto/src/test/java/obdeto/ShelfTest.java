package obdeto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import co.lujun.androidtagview.TagContainerLayout;
import obdeto.host.PicBookHostActivity;
import obdeto.list.PicBookAllListFragment;
import obdeto.list.PicBookBuyListFragment;
import obdeto.picbook.R;

/**
 * The shelf's recommendation dialog, batch edit through EditDoneEvent and the level filter.
 */
public class ShelfTest extends PicBookTestBase {

    @Test
    public void shelfGreetsEditsAndFiltersByLevel() {
        PicBookHostActivity host = Robolectric.buildActivity(PicBookHostActivity.class).setup().get();
        waitUntil(() -> host.getSupportFragmentManager().findFragmentByTag("DialogHelper") != null
                && grid(page(host, PicBookBuyListFragment.class)).getAdapter().getItemCount() == 2);
        View dialog = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("DialogHelper")).getDialog()
                .findViewById(R.id.tvBookTip).getRootView();
        assertEquals("Hello Lily", ((TextView) dialog.findViewById(R.id.tvBookTip)).getText().toString());
        assertEquals(4, ((TagContainerLayout) dialog.findViewById(R.id.tagContainerLayout)).getChildCount());

        ((ViewPager) host.findViewById(R.id.viewPager)).setCurrentItem(0);
        EventBus.getDefault().post(new EditDoneEvent(true, 2));
        assertEquals(View.GONE, host.findViewById(R.id.smartTabLayout).getVisibility());
        assertEquals("已选 2本", ((TextView) host.findViewById(R.id.tvEditSelect)).getText().toString());
        EventBus.getDefault().post(new EditDoneEvent(false, 0));
        assertEquals(View.VISIBLE, host.findViewById(R.id.smartTabLayout).getVisibility());

        SmartTabLayout tabs = host.findViewById(R.id.smartTabLayout);
        tabs.getTabAt(1).performClick();
        tabs.getTabAt(1).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((GridLayout) popup.getContentView().findViewById(R.id.tagGrid)).getChildAt(2).performClick();
        assertEquals("100L", ((TextView) tabs.getTabAt(1).findViewById(R.id.tvTabTitle)).getText().toString());
        waitUntil(() -> grid(page(host, PicBookAllListFragment.class)).getAdapter().getItemCount() == 2);
    }
}
