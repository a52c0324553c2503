package com.teldafen.mobile.yyanchor;

import android.view.View;
import android.widget.TextView;

import com.teldafen.mobile.yyanchor.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: the host initializes the plugin and opens /Login/Main. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void hostOpensLoginScreen() throws Exception {
        Host.start();
        LoginActivity login = Host.open("/Login/Main");
        TextView button = login.findViewById(R.id.btn_login);
        assertEquals("登录", button.getText().toString());
        assertTrue(button.getVisibility() == View.VISIBLE);
        System.out.println("Started: " + login.getClass().getSimpleName() + " showing \"" + button.getText() + "\"");
    }
}
