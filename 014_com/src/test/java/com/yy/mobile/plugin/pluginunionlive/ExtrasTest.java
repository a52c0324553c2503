package com.yy.mobile.plugin.pluginunionlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.duowan.mobile.kinds.KindMapSyringeKINDSanchoroppoKINDSpluginunionlive;
import com.duowan.mobile.main.kinds.Kinds;
import com.example.configcenter.ConfigCenter;
import com.yy.abtest.TrueLoveButtonABTest;
import com.yy.abtest.TrueLoveButtonABTest1;
import com.yy.abtest.TrueLoveButtonABTestDefault;
import com.yy.config.CloseLoopTypeData;
import com.yy.mobile.ui.meidabasicvideoview.compat.loading.AudienceLoadingEffect;
import com.yy.mobile.ui.meidabasicvideoview.compat.loading.NoEffect;
import com.yy.mobile.ui.meidabasicvideoview.compat.loading.YYEffect;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.util.pref.CommonPref;
import com.teldafen.mobile.spdt.Spdt;
import com.yymobile.core.LiveRoomCores;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** JS data methods, A/B kinds, config-center data, flavour implementations. */
@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {
    @Before
    public void start() {
        LiveRoomHost.start();
        LiveRoomHost.login(5005);
    }

    @Test
    public void dataMethodsGrabRedPacketsThroughTheJsBridge() {
        // A page's "data" call reaches the methods this plugin's start added to the main plugin's JS method core.
        LiveRoomCores.RED_PACKETS.put("rp1", 1);
        String[] reply = new String[2];

        JsBinders.invoke("data", "grabRedBag", "{\"rpId\":\"rp1\"}", r -> reply[0] = r, null);
        JsBinders.invoke("data", "grabRedBag", "{\"rpId\":\"rp1\"}", r -> reply[1] = r, null);
        LiveRoomCores.topMicUid = 906;

        assertTrue(reply[0].contains("\"code\":0"));
        assertTrue(reply[1].contains("\"code\":2"));
        assertEquals("906", JsBinders.invoke("data", "getGameTemplateAnchorUid", "{}", null, null));
        assertTrue(JsBinders.invoke("data", "reqRedBagState", "not json", null, null).contains("-1"));
    }

    @Test
    public void kindsPickTheAssignedVariant() {
        Kinds.inject(new KindMapSyringeKINDSanchoroppoKINDSpluginunionlive());
        assertTrue(Kinds.of(TrueLoveButtonABTest.class) instanceof TrueLoveButtonABTestDefault);
        Kinds.storage().putString("yy_android_truelove_button_experiment", "1");
        TrueLoveButtonABTest kind = Kinds.of(TrueLoveButtonABTest.class);
        assertTrue(kind instanceof TrueLoveButtonABTest1);
        assertEquals("1", kind.getExperimentX());
    }

    @Test
    public void configCenterDataGoesToCommonPref() {
        // The plugin's start registered its entries with the config center.
        ConfigCenter.onConfig("isShowDiamond", "{\"isOpen\":1}");
        ConfigCenter.onConfig("weekcardConfig", "{\"isOpen\":true}");
        ConfigCenter.onConfig("web_send_gift", "{\"sendGiftClosedLoop\":1}");
        assertTrue(ConfigCenter.get(CloseLoopTypeData.class).getCloseLoopState());
        assertEquals(1, CommonPref.instance().getInt("isShowDiamondAndroid", 0));
        assertTrue(CommonPref.instance().getBoolean("weekcardConfig", false));
    }

    @Test
    public void flavourPicksItsImplementation() {
        assertTrue(Spdt.of(AudienceLoadingEffect.class) instanceof YYEffect);
        System.setProperty("spdt.flavor", "XIAOMI");
        try {
            assertTrue(Spdt.of(AudienceLoadingEffect.class) instanceof NoEffect);
        } finally {
            System.clearProperty("spdt.flavor");
        }
    }
}
