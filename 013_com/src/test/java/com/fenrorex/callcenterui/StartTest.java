package com.fenrorex.callcenterui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrorex.callcentercommon.entity.analysisbody.Languages;
import com.fenrorex.callcenterui.activity.CallLanguage;
import com.fenrorex.callcenterui.activity.CallPay;
import com.fenrorex.callcenterui.activity.call.CallActivity;
import com.fenrorex.callcenterui.activity.callprepar.CallPrepareActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start (application + pre-call screen), then language, tariffs, balance, top-up link, call. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        Env.SERVER.getBaseUrl();
    }

    /** Opens the pre-call screen and picks English through the language screen's result. */
    static CallPrepareActivity preCall(ActivityController<CallPrepareActivity> c) throws Exception {
        CallPrepareActivity a = c.setup().get();
        a.findViewById(R.id.call_prepare_ll).performClick();
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CallLanguage.class.getName(), req.intent.getComponent().getClassName());
        Languages en = new Languages();
        en.setTag("en");
        en.setName("English");
        en.setSubname_zh("英语");
        en.setSubname_en("English");
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().putExtra("language", en));
        while (shadowOf(a).getNextStartedActivity() != null) {
            // drop the language screen's start
        }
        Env.waitFor(() -> a.mQuickAdapter.getItemCount() == 3);
        return a;
    }

    static void clickRow(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void preCallScreenLeadsToTheCall() throws Exception {
        Env.login(20);
        CallPrepareActivity a = preCall(Robolectric.buildActivity(CallPrepareActivity.class));
        TextView money = a.findViewById(R.id.call_prepare_tv_money);
        Env.waitFor(() -> money.getText().toString().endsWith("20.00"));
        assertEquals("英", ((TextView) a.findViewById(R.id.call_prepare_tv_ft)).getText().toString());

        a.findViewById(R.id.call_prepare_bt_pay).performClick();
        assertEquals(CallPay.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        clickRow(a.findViewById(R.id.call_prepare_rv), 2);
        assertEquals("2.00", ((TextView) a.findViewById(R.id.call_prepare_tv_call_thresho)).getText().toString());
        a.findViewById(R.id.call_prepare_bt_call).performClick();
        Env.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        assertTrue(call.getStringExtra("number").startsWith("95003"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void callIsRefusedOnLowBalanceAndWhenAllTranslatorsAreBusy() throws Exception {
        Env.login(5);
        ActivityController<CallPrepareActivity> c = Robolectric.buildActivity(CallPrepareActivity.class);
        CallPrepareActivity a = preCall(c);
        TextView money = a.findViewById(R.id.call_prepare_tv_money);
        Env.waitFor(() -> money.getText().toString().endsWith("5.00"));
        // The first (expert) tier needs 10.00.
        a.findViewById(R.id.call_prepare_bt_call).performClick();
        assertEquals(a.getString(R.string.not_sufficient_funds), ShadowToast.getTextOfLatestToast());

        Env.SERVER.setFreeTranslators("en", 0);
        try {
            clickRow(a.findViewById(R.id.call_prepare_rv), 1);
            a.findViewById(R.id.call_prepare_bt_call).performClick();
            Env.waitFor(() -> a.getString(R.string.at_a_busy).equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(a).getNextStartedActivity());
        } finally {
            Env.SERVER.setFreeTranslators("en", 2);
            c.destroy();
        }
    }
}
