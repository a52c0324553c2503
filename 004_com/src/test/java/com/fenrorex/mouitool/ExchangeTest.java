package com.fenrorex.mouitool;

import android.widget.EditText;
import android.widget.TextView;

import com.fenrorex.mouitool.activity.MainToolExchaneActivity;
import com.fenrorex.mouitool.retrofit.helper.RetrofitClient;
import com.fenrorex.mouitool.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.servers.exchange.ExchangeServer;

import static org.junit.Assert.assertEquals;

/** Pick two currencies, enter an amount, see it converted; the pair is remembered. */
public class ExchangeTest extends ToolTest {

    @Test
    public void convertsTheAmountAndRemembersThePair() throws Exception {
        try (ExchangeServer server = new ExchangeServer(0, null)) {
            System.setProperty(RetrofitClient.BASE_URL_KEY, server.getBaseUrl());
            ActivityController<MainToolExchaneActivity> controller = Robolectric.buildActivity(MainToolExchaneActivity.class).setup();
            MainToolExchaneActivity screen = controller.get();
            TextView result = screen.findViewById(R.id.tool_modlule_excheng_biaozhun);
            waitFor(() -> result.length() > 0);
            assertEquals("1US Dollar=7.24680Chinese Yuan", result.getText().toString());

            pick(screen, R.id.tool_moldule_exchange_from_contains, "mFromPopuwindow", 2); // Euro
            waitFor(() -> result.getText().toString().startsWith("1Euro"));
            pick(screen, R.id.tool_moldule_exchange_to_contains, "mToPopuwindow", 3); // Japanese Yen
            waitFor(() -> result.getText().toString().endsWith("Japanese Yen"));
            assertEquals("1Euro=164.10867Japanese Yen", result.getText().toString());

            ((EditText) screen.findViewById(R.id.tool_module_edittext_data)).setText("2.5");
            screen.findViewById(R.id.tool_modlule_textview_echange).performClick();
            assertEquals("2.5Euro=410.2716Japanese Yen", result.getText().toString());

            controller.pause().stop().destroy();
            MainToolExchaneActivity again = Robolectric.buildActivity(MainToolExchaneActivity.class).setup().get();
            assertEquals("Euro", ((TextView) again.findViewById(R.id.tool_moldule_exchange_from)).getText().toString());
            assertEquals("Japanese Yen", ((TextView) again.findViewById(R.id.tool_moldule_exchange_to)).getText().toString());
        }
    }

    /** With only one side remembered, picking a currency shows it and waits for the other side. */
    @Test
    public void pickWithOneSideRemembered() {
        PreferencesUtils.getInstances(app).setExchangeFromEntity("{\"code\":\"EUR\",\"name\":\"Euro\"}");
        MainToolExchaneActivity screen = Robolectric.buildActivity(MainToolExchaneActivity.class).setup().get();
        pick(screen, R.id.tool_moldule_exchange_from_contains, "mFromPopuwindow", 3);
        assertEquals("Japanese Yen", ((TextView) screen.findViewById(R.id.tool_moldule_exchange_from)).getText().toString());
        assertEquals(0, ((TextView) screen.findViewById(R.id.tool_modlule_excheng_biaozhun)).length());
    }
}
