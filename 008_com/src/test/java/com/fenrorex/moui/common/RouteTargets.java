package com.fenrorex.moui.common;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenrorex.bridge.protocol.ISOSMessageApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Test targets of the common module's jumps, which other parts serve in the program.
 */
public final class RouteTargets {

    public static class Dialogue extends Activity {
    }

    public static class Intercom extends Activity {
    }

    public static class SosStore implements ISOSMessageApi {
        public static final List<String> saved = new ArrayList<>();

        @Override
        public void init(Context context) {
        }

        @Override
        public boolean saveSOSMessage(String message) {
            return saved.add(message);
        }

        @Override
        public boolean deleteSOSMessage(int messageId) {
            return false;
        }
    }

    public static class Group implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/dialogue/main", RouteMeta.build(RouteType.ACTIVITY, Dialogue.class, "/dialogue/main", "dialogue", null, -1, Integer.MIN_VALUE));
            atlas.put("/intercom/main", RouteMeta.build(RouteType.ACTIVITY, Intercom.class, "/intercom/main", "intercom", null, -1, Integer.MIN_VALUE));
            atlas.put("/message/sos_message_option", RouteMeta.build(RouteType.PROVIDER, SosStore.class, "/message/sos_message_option", "message", null, -1, Integer.MIN_VALUE));
        }

        @Override
        public List<String> getKeys() {
            return Arrays.asList("/dialogue/main", "/intercom/main", "/message/sos_message_option");
        }
    }
}
