package obdeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellabook.project.ellareader.ui.read.BookReaderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import obdeto.detail.PicBookDetailActivity;
import obdeto.picbook.R;

/**
 * The buy sheet. Unpaid stone exchange and QR order stay unpaid; once the pay service
 * reports paid, the success dialog's "read now" reloads the page as bought and opens the book.
 */
public class BuySheetTest extends PicBookTestBase {

    @Test
    public void staysUnpaidUntilPaidThenReadsNow() {
        PicBookDetailActivity detail = DetailTest.openDetail();
        detail.findViewById(R.id.tvShopPicBook).performClick();
        waitUntil(() -> detail.getFragmentManager().findFragmentByTag("buy") != null);
        View sheet = ((DialogFragment) detail.getFragmentManager().findFragmentByTag("buy")).getView();
        waitUntil(() -> ((ImageView) sheet.findViewById(R.id.vQRCode)).getDrawable() != null);
        assertEquals("60", ((TextView) sheet.findViewById(R.id.tvMyPower)).getText().toString());

        sheet.findViewById(R.id.vPowerBuyConfirm).performClick();
        waitUntil(() -> "兑换失败".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        long until = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > until);
        assertNull(detail.getFragmentManager().findFragmentByTag("success"));

        server.setPaid(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil(() -> detail.getFragmentManager().findFragmentByTag("success") != null);
        View success = ((DialogFragment) detail.getFragmentManager().findFragmentByTag("success")).getView();
        assertEquals("购买成功", ((TextView) success.findViewById(R.id.tvSuccessTip)).getText().toString());
        success.findViewById(R.id.vReader).performClick();
        waitUntil(() -> detail.findViewById(R.id.tvShopPicBook).getVisibility() == View.GONE
                && shadowOf(detail).peekNextStartedActivity() != null);
        assertFalse(shadowOf(detail).getNextStartedActivity().getBooleanExtra(BookReaderActivity.EXTRA_TRY, true));
    }
}
