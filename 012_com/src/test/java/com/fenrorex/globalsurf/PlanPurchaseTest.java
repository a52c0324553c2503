package com.fenrorex.globalsurf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrorex.bridge.entity.FlowComboParam;
import com.fenrorex.globalsurf.activity.ComboListActivity;
import com.fenrorex.globalsurf.activity.FunctionComboBuyActivity;
import com.fenrorex.globalsurf.activity.HistoryComboActivity;
import com.fenrorex.globalsurf.activity.ScanPayActivity;
import com.fenrorex.globalsurf.activity.SearchComboListActivity;
import com.fenrorex.globalsurf.activity.SelectComboActivity;
import com.fenrorex.globalsurf.activity.SelectPayTypeActivity;
import com.fenrorex.globalsurf.db.FlowComboDbHelper;
import com.fenrorex.globalsurf.db.FunctionComboDbHelper;
import com.fenrorex.globalsurf.entity.FunctionComboEntity;
import com.fenrorex.globalsurf.util.CacheDiskUtils;
import com.fenrorex.information.login.LoginInfoService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The function plan, choosing and ordering a plan, paying for it. */
@RunWith(RobolectricTestRunner.class)
public class PlanPurchaseTest {

    @BeforeClass
    public static void servers() {
        Env.SERVER.getBaseUrl();
    }

    @Before
    public void setUp() throws Exception {
        Env.reset(2);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The rows of a list as its adapter shows them (title or plan name). */
    private static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView title = holder.itemView.findViewById(R.id.tv_item_combo_list_title);
            rows.add((title != null ? title : (TextView) holder.itemView.findViewById(R.id.tv_item_comboName)).getText().toString());
        }
        return rows;
    }

    @Test
    public void functionPlanDaysAreBoughtAndStoredOnlyWhenPaid() throws Exception {
        FunctionComboBuyActivity buy = Robolectric.buildActivity(FunctionComboBuyActivity.class,
                new Intent().putExtra("isBackable", true)).setup().get();
        buy.findViewById(R.id.iv_function_combo_add_day).performClick();
        buy.findViewById(R.id.iv_function_combo_add_day).performClick();
        assertEquals("￥90", text(buy, R.id.tv_function_combo_price));
        buy.findViewById(R.id.btn_function_combo_pay).performClick();
        Env.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(buy.isFinishing());
        assertTrue(FunctionComboDbHelper.INSTANCE(Env.app()).queryAll().isEmpty());

        Env.SERVER.acceptFunctionPay(true);
        buy.findViewById(R.id.btn_function_combo_pay).performClick();
        Env.waitFor(buy::isFinishing);

        List<FunctionComboEntity> rows = FunctionComboDbHelper.INSTANCE(Env.app()).queryAll();
        assertEquals(1, rows.size());
        assertEquals(3 * 86400000L, rows.get(0).getEndTime() - rows.get(0).getStartTime());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void catalogueIsSortedCachedSearchedAndOrdered() throws Exception {
        SelectComboActivity select = Robolectric.buildActivity(SelectComboActivity.class).setup().get();
        select.findViewById(R.id.tv_combo_select_target).performClick();
        Intent pick = shadowOf(select).getNextStartedActivityForResult().intent;
        ComboListActivity catalogue = Robolectric.buildActivity(ComboListActivity.class, pick).setup().get();
        RecyclerView list = catalogue.findViewById(R.id.rc_combo_list_common_recyclerView);
        Env.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("[Popular, 中国香港, Multi-country, 欧洲多国, 东南亚多国, A, 澳大利亚, H, 韩国, M, 美国, R, 日本, T, 泰国, Y, 英国, On sale, 欧洲多国, 韩国]",
                rows(list).toString());
        assertNotNull(CacheDiskUtils.getInstance(Env.app(), "surfComboList").getString("comboCache"));

        catalogue.findViewById(R.id.item_combo_search).performClick();
        Intent searchIntent = shadowOf(catalogue).getNextStartedActivityForResult().intent;
        SearchComboListActivity search = Robolectric.buildActivity(SearchComboListActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.header_editText)).setText("火星");
        search.findViewById(R.id.global_header_add_text).performClick();
        assertTrue(search.findViewById(R.id.ll_combo_list_search_empty_layout).isShown());
        ((EditText) search.findViewById(R.id.header_editText)).setText("韩");
        search.findViewById(R.id.global_header_add_text).performClick();
        assertEquals("[韩国, 韩国]", rows(search.findViewById(R.id.rc_combo_list_search_recyclerView)).toString());

        // choose 日本 (row 12) from the catalogue
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(12));
        list.getAdapter().bindViewHolder(holder, 12);
        holder.itemView.findViewById(R.id.ll_item_combo_list_root_view).performClick();
        ShadowActivity chosen = shadowOf(catalogue);
        assertEquals(Activity.RESULT_OK, chosen.getResultCode());
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, chosen.getResultIntent());

        select.findViewById(R.id.tv_combo_select_start_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime());
        Env.waitFor(() -> day.equals(text(select, R.id.tv_combo_select_start_time)));
        select.findViewById(R.id.iv_combo_add_day).performClick();
        assertEquals("￥40.00", text(select, R.id.tv_combo_total_money));

        shadowOf(select).clearNextStartedActivities();
        select.findViewById(R.id.btn_combo_buy_comfirm).performClick();
        Env.waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        Intent pay = shadowOf(select).getNextStartedActivity();
        assertEquals(ScanPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("weixin://wxpay/bizpayurl?pr=" + pay.getStringExtra("orderid"), pay.getStringExtra("qrcode_str"));
        assertTrue(pay.getBooleanExtra("check_function_combo", false));
        FlowComboParam plan = pay.getParcelableExtra("surf_limit");
        assertEquals(Long.valueOf(2 * 86400000L - 1000), Long.valueOf(plan.getEndTime() - plan.getStartTime()));
    }

    @Test
    public void wechatPayWritesPlansOnlyOncePaid() throws Exception {
        Env.reset(3);
        long start = System.currentTimeMillis() - 1000;
        FlowComboParam plan = new FlowComboParam();
        plan.setStartTime(start);
        plan.setEndTime(start + 86400000L);
        plan.setDayLimit(512L);
        plan.setSn("unknown");
        String orderNo = "GS-unknown";
        Intent intent = new Intent(Env.app(), ScanPayActivity.class).putExtra("data", 20f).putExtra("orderid", orderNo)
                .putExtra("qrcode_str", "weixin://wxpay/bizpayurl?pr=" + orderNo).putExtra("surf_limit", plan)
                .putExtra("check_function_combo", true);
        // an order the server knows: placed through the app's client
        orderNo = StartTest.buyPlanUnpaid(111, 1);
        intent.putExtra("orderid", orderNo);
        ActivityController<ScanPayActivity> controller = Robolectric.buildActivity(ScanPayActivity.class, intent).setup();
        ScanPayActivity scan = controller.get();
        Env.waitFor(() -> ((ImageView) scan.findViewById(R.id.iv_dimension_code)).getDrawable() != null);

        Env.idleFor(4000);
        assertFalse(scan.isFinishing());
        assertTrue(FlowComboDbHelper.INSTANCE(Env.app()).queryAll().isEmpty());

        Env.SERVER.markPaid(orderNo);
        Env.waitFor(scan::isFinishing);
        assertEquals(orderNo, FlowComboDbHelper.INSTANCE(Env.app()).queryAll().get(0).getOrderId());
        assertEquals(orderNo, FunctionComboDbHelper.INSTANCE(Env.app()).queryAll().get(0).getOrderId());
        assertEquals(orderNo, Env.monitorStarts().get(0));
        assertEquals(HistoryComboActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
    }

    @Test
    public void balancePayGoesThroughOnlyWhenPaid() throws Exception {
        Env.reset(1);
        LoginInfoService.signIn(Env.app(), "user-1");
        Env.CALL_CENTER.paidTopUp("user-1", 500);
        long start = System.currentTimeMillis();
        Intent intent = new Intent().putExtra("data", 40f).putExtra("orderid", 111L).putExtra("order_start_time", start)
                .putExtra("order_end_time", start + 86400000L).putExtra("order_quantity", 2).putExtra("order_source", 1)
                .putExtra("imei", "").putExtra("plan_BizType", "0").putExtra("surf_limit", new FlowComboParam());
        SelectPayTypeActivity pay = Robolectric.buildActivity(SelectPayTypeActivity.class, intent).setup().get();
        Env.waitFor(() -> "￥500.00".equals(text(pay, R.id.tv_pay_type_balance)));
        pay.findViewById(R.id.ll_pay_type_balance_view).performClick();

        for (boolean paid : new boolean[]{false, true}) {
            Env.SERVER.acceptBalancePay(paid);
            ShadowToast.reset();
            pay.findViewById(R.id.btn_pay).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            confirm.findViewById(R.id.tv_dialog_confirm).performClick();
            Env.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(paid ? "余额支付成功" : pay.getString(R.string.error_service), ShadowToast.getTextOfLatestToast());
        }
    }
}
