package com.yy.mobile.plugin.pluginunionlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.yy.live.module.noble.core.INobleCore;
import com.yy.live.module.noble.core.NobleExtendProtocol;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IEntClient_onReceive_EventArgs;
import com.yy.mobile.ui.widget.CustomToast;
import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.MarshalContainer;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.HostCores;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.channel.AdminInfo;
import com.yymobile.core.ent.ProtosMapper;
import com.yymobile.core.role.RoleModuleCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The cores the plugin registers. */
@RunWith(RobolectricTestRunner.class)
public class CoresTest {
    @Before
    public void start() {
        LiveRoomHost.start();
        LiveRoomHost.login(5001);
    }

    @Test
    public void nobleCoreDecodesTheMallWarningNotice() throws Exception {
        assertNotNull(ICoreManagerBase.getCore(INobleCore.class));
        assertTrue(ProtosMapper.contains(NobleExtendProtocol.PMobNobleMallWarnNotify.class));
        Pack pack = new Pack();
        pack.push(new Uint32(5001));
        pack.push(new Uint32(5));
        Map<String, String> warn = new HashMap<>();
        warn.put("type", "5");
        warn.put("data", "3");
        MarshalContainer.marshalColMapStringString(pack, Collections.singletonList(warn));
        MarshalContainer.marshalMapStringString(pack, new HashMap<>());
        ByteString payload = new ByteString();
        payload.setBytes(pack.toBytes());
        NobleExtendProtocol.PMobNobleMallWarnNotify notice = new NobleExtendProtocol.PMobNobleMallWarnNotify();
        notice.unString(payload);

        RxBus.getDefault().post(new IEntClient_onReceive_EventArgs(notice));

        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NobleCoreImpl")) {
            logged |= item.type == Log.INFO && item.msg.contains("uid=5001") && item.msg.contains("data=3");
        }
        assertTrue(logged);
    }

    @Test
    public void roleCoreToastsPromotionAndShowsFeedbackDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoleModuleCore core = ICoreManagerBase.getCore(RoleModuleCore.class);
        AdminInfo role = new AdminInfo();
        role.uid = 5001;
        role.role = 200;
        int before = HostCores.CHANNEL_MESSAGES.size();

        core.onChannelRolesChange(activity, 5001, role, true);

        assertEquals("恭喜你成为", CustomToast.lastText.toString());
        assertEquals(before + 1, HostCores.CHANNEL_MESSAGES.size());
        core.onChannelRolesChangeFeedback(activity, "小明");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
