package com.fenrorex.globalsurf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.protocol.ICheckRentState;
import com.fenrorex.bridge.protocol.ISurfAvailable;
import com.fenrorex.chat.activity.chat.ConvSingleActivity;
import com.fenrorex.globalsurf.activity.FunctionComboBuyActivity;
import com.fenrorex.globalsurf.activity.HistoryComboActivity;
import com.fenrorex.globalsurf.db.FlowComboDbHelper;
import com.fenrorex.globalsurf.db.FunctionComboDbHelper;
import com.fenrorex.globalsurf.entity.FlowComboEntity;
import com.fenrorex.globalsurf.entity.FunctionComboEntity;
import com.fenrorex.globalsurf.entity.request.OrderComboReq;
import com.fenrorex.globalsurf.http.HttpApi;
import com.fenrorex.globalsurf.util.ActivateSuccessInfo;
import com.fenrorex.t3.chat.language.LanguageSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The route gate, the two providers, the network and screen receivers. */
@RunWith(RobolectricTestRunner.class)
public class GatesTest {

    @Before
    public void setUp() throws Exception {
        Env.reset(2);
    }

    /** The activities started since the last call, with their isBackable extra. */
    private static List<String> started() {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(Env.app()).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent().getShortClassName() + (i.hasExtra("isBackable") ? ":" + i.getBooleanExtra("isBackable", true) : ""));
        }
        return names;
    }

    private static void store(boolean flow, long start, long end) {
        if (flow) {
            FlowComboEntity e = new FlowComboEntity();
            e.setStartTime(start);
            e.setEndTime(end);
            e.setOrderId("F" + start);
            FlowComboDbHelper.INSTANCE(Env.app()).insert(e);
        } else {
            FunctionComboEntity e = new FunctionComboEntity();
            e.setStartTime(start);
            e.setEndTime(end);
            FunctionComboDbHelper.INSTANCE(Env.app()).insert(e);
        }
    }

    @Test
    public void dialogueAndIntercomGoToPlanPagesWithoutValidPlans() throws Exception {
        long now = System.currentTimeMillis();
        ARouter.getInstance().build("/dialogue/main").navigation();
        assertEquals("[.activity.HistoryComboActivity:true]", started().toString());

        store(true, now - 1000, now + 86400000L);
        ARouter.getInstance().build("/dialogue/main").navigation();
        assertEquals("[.activity.FunctionComboBuyActivity:true]", started().toString());

        store(false, now - 1000, now + 86400000L);
        ARouter.getInstance().build("/dialogue/main").navigation();
        Intent dialogue = shadowOf(Env.app()).getNextStartedActivity();
        assertEquals(ConvSingleActivity.class.getName(), dialogue.getComponent().getClassName());
        // 006's screen opens in this program (declared, built with 006's layout), and so does 029's picker it opens.
        assertNotNull(Env.app().getPackageManager().resolveActivity(dialogue, 0));
        // The program asks for what the screen needs to record speech and save the conversation.
        assertTrue(Arrays.asList(Env.app().getPackageManager().getPackageInfo(Env.app().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        ConvSingleActivity screen = Robolectric.buildActivity(ConvSingleActivity.class, dialogue).setup().get();
        assertEquals("English", ((TextView) screen.findViewById(com.fenrorex.chat.R.id.tv_language_B)).getText().toString());
        screen.findViewById(com.fenrorex.chat.R.id.rt_language_A).performClick();
        Intent picker = shadowOf(Env.app()).getNextStartedActivity();
        assertNotNull(Env.app().getPackageManager().resolveActivity(picker, 0));
        Robolectric.buildActivity(LanguageSelectActivity.class, picker).setup();
        // No part of the tree serves the intercom: its jump is lost at the router.
        ARouter.openLog();
        ARouter.getInstance().build("/intercom/main").navigation();
        assertEquals("[]", started().toString());
        assertTrue(ShadowLog.getLogsForTag("ARouter").stream().anyMatch(l -> "No route for /intercom/main".equals(l.msg)));
    }

    @Test
    public void providersAnswerFromStoredPlansAndLease() {
        long now = System.currentTimeMillis();
        ISurfAvailable available = (ISurfAvailable) ARouter.getInstance().build("/globalsurf/available").navigation();
        store(true, now - 2 * 86400000L, now - 86400000L);
        assertFalse(available.checkSurfCombo());
        store(true, now - 1000, now + 86400000L);
        assertTrue(available.checkSurfCombo());
        assertFalse(available.checkFunctionCombo());

        ICheckRentState rent = ARouter.getInstance().navigation(ICheckRentState.class);
        int[] state = new int[1];
        rent.checkState(s -> state[0] = s);
        assertEquals(1, state[0]);
        ActivateSuccessInfo.saveChannelId(Env.app(), "CH-7");
        rent.checkState(s -> state[0] = s);
        assertEquals(0, state[0]);
    }

    @Test
    public void networkReceiverStoresEffectivePlansAndStartsTheMonitor() throws Exception {
        Env.reset(3);
        String flowOrder = StartTest.buyPlan(111, 2);
        long start = System.currentTimeMillis();
        OrderComboReq.OrderComboParam function = new OrderComboReq.OrderComboParam(null, 1L, start, start + 86400000L, 1, 1, "", 0);
        String functionOrder = HttpApi.buyFunctionCombo(Collections.singletonList(function)).blockingFirst()
                .getBody().getAsJsonObject().get("orderNo").getAsString();
        Env.SERVER.markPaid(functionOrder);

        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        Env.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        List<String> starts = new ArrayList<>();
        Env.waitFor(() -> {
            starts.addAll(Env.monitorStarts());
            return !starts.isEmpty() && !FunctionComboDbHelper.INSTANCE(Env.app()).queryAll().isEmpty();
        });
        assertEquals(flowOrder, FlowComboDbHelper.INSTANCE(Env.app()).queryAll().get(0).getOrderId());
        assertEquals(functionOrder, FunctionComboDbHelper.INSTANCE(Env.app()).queryAll().get(0).getOrderId());
        assertEquals(flowOrder, starts.get(0));
    }

    @Test
    public void screenOnForcesPlanPagesOutsideTheSettingsAndLauncher() throws Exception {
        ActivityManager am = (ActivityManager) Env.app().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.emptyList()); // no task known: nothing opens
        Env.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        Env.idleFor(200);
        for (String top : new String[]{"com.fenrorex.settings.MainSettingsActivity", "com.example.OtherActivity"}) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = new ComponentName("com.example", top);
            shadowOf(am).setTasks(Collections.singletonList(task));
            Env.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
            Env.idleFor(200);
        }
        assertEquals("[.activity.HistoryComboActivity:false]", started().toString());
    }
}
