package com.teldafen.mobile.yyanchor;

import com.teldafen.mobile.yyanchor.core.activity.ToMainActivityCore;
import com.teldafen.mobile.yyanchor.core.activity.YYAnchorMainActivityCoreImpl;
import com.teldafen.mobile.yyanchor.revenue.gift.AnchorArGiftCoreImpl;
import com.teldafen.mobile.yyanchor.setting.about.AboutUsActivity;
import com.yy.mobile.js.JsBinders;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.gift.IArGiftCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** initialize registers the Darts factory and adds the plugin's route tables. */
@RunWith(RobolectricTestRunner.class)
public class InitializeTest {
    @Test
    public void coresResolveAndRoutesOpen() throws Exception {
        Host.start();
        ToMainActivityCore toMain = ICoreManagerBase.getCore(ToMainActivityCore.class);
        assertTrue(toMain instanceof YYAnchorMainActivityCoreImpl);
        assertSame(toMain, ICoreManagerBase.getCore(ToMainActivityCore.class));
        assertTrue(ICoreManagerBase.getCore(IArGiftCore.class) instanceof AnchorArGiftCoreImpl);
        assertTrue(JsBinders.getPlugins().contains(PluginEntryPoint.INSTANCE));
        assertTrue(Host.open("/setting/aboutUs") instanceof AboutUsActivity);
    }
}
