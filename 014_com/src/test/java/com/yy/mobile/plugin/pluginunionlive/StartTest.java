package com.yy.mobile.plugin.pluginunionlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.yy.android.sniper.apt.darts.pluginunionlive$$$DartsFactory$$$proxy;
import com.yy.live.module.noble.core.INobleCore;
import com.yy.live.module.noble.core.NobleCoreImpl;
import com.yy.mobile.role.RoleModuleCoreImpl;
import com.yy.mobile.ui.chatemotion.ForbidTextCore;
import com.yy.mobile.ui.ylink.ViewingRoomForbidTextBroadcastProxy;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.role.RoleModuleCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start: initialize without an indexer, then a host screen with the live-room components. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void initializeRegistersCoresAndScreenShowsComponents() {
        LiveRoomHost.Screen screen = LiveRoomHost.Screen.show();

        assertTrue(ICoreManagerBase.getCore(RoleModuleCore.class) instanceof RoleModuleCoreImpl);
        assertTrue(ICoreManagerBase.getCore(INobleCore.class) instanceof NobleCoreImpl);
        assertTrue(ICoreManagerBase.getCore(ForbidTextCore.class) instanceof ViewingRoomForbidTextBroadcastProxy.DefaultForbidText);
        for (Class<?> api : new pluginunionlive$$$DartsFactory$$$proxy().getDartsMap().keySet()) {
            assertTrue(api.getName(), api.isInstance(ICoreManagerBase.getCore(api)));
        }
        for (android.support.v4.app.Fragment part : screen.parts) assertTrue(part.getClass().getSimpleName(), part.getView() != null);
        assertEquals("主播暂时不在", ((TextView) screen.findViewById(R.id.tv_anchor_nick)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loading_text).getVisibility());
    }
}
