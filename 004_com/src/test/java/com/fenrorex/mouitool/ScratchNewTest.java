package com.fenrorex.mouitool;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.os.Looper;

import com.fenrorex.mouitool.activity.*;
import com.fenrorex.mouitool.retrofit.helper.RetrofitClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import stubs.servers.exchange.ExchangeServer;
import static org.robolectric.Shadows.shadowOf;

public class ScratchNewTest extends ToolTest {
    @Test
    public void convertNew() throws Exception {
        Intent i = new Intent(app, MainToolConvertNewActivity.class).putExtra("data", 1);
        MainToolConvertNewActivity a = Robolectric.buildActivity(MainToolConvertNewActivity.class, i).setup().get();
        waitFor(() -> false);
        RecyclerView rv = a.findViewById(R.id.main_tool_exchange_new_recyclerview);
        for (int p = 0; p < 4; p++) { android.view.View r = row(rv, p);
          System.out.println("ROW " + ((TextView) r.findViewById(R.id.tools_module_exchange_item_textview)).getText() + " = " + ((EditText) r.findViewById(R.id.tools_module_exchange_item_edittext)).getText()); }
        EditText e = row(rv, 0).findViewById(R.id.tools_module_exchange_item_edittext);
        e.requestFocus(); e.setText("3");
        a.findViewById(R.id.main_tool_exchange_new_comfirm).performClick();
        waitFor(() -> false);
        for (int p = 0; p < 4; p++) { android.view.View r = row(rv, p);
          System.out.println("ROW2 " + ((TextView) r.findViewById(R.id.tools_module_exchange_item_textview)).getText() + " = " + ((EditText) r.findViewById(R.id.tools_module_exchange_item_edittext)).getText()); }
    }
    @Test
    public void exchangeNew() throws Exception {
        try (ExchangeServer server = new ExchangeServer(0, null)) {
            System.setProperty(RetrofitClient.BASE_URL_KEY, server.getBaseUrl());
            MainToolExchangeNewActivity a = Robolectric.buildActivity(MainToolExchangeNewActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
            waitFor(() -> false);
            RecyclerView rv = a.findViewById(R.id.main_tool_exchange_new_recyclerview);
            for (int p = 0; p < 3; p++) { android.view.View r = row(rv, p);
              System.out.println("EX " + ((TextView) r.findViewById(R.id.tools_module_exchange_item_textview)).getText() + " = " + ((EditText) r.findViewById(R.id.tools_module_exchange_item_edittext)).getText()); }
            EditText e = row(rv, 1).findViewById(R.id.tools_module_exchange_item_edittext);
            e.requestFocus(); e.setText("10");
            a.findViewById(R.id.main_tool_exchange_new_comfirm).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            waitFor(() -> false);
            for (int p = 0; p < 3; p++) { android.view.View r = row(rv, p);
              System.out.println("EX2 " + ((TextView) r.findViewById(R.id.tools_module_exchange_item_textview)).getText() + " = " + ((EditText) r.findViewById(R.id.tools_module_exchange_item_edittext)).getText()); }
        }
    }
}
