// Host stand-in (live-streaming host).
package com.yymobile.core.live;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Joining a live channel: the host's channel screen opens for the channel. */
public class LiveCore {
    public static class JoinChannelIntent {
        private final long sid;
        private final long ssid;
        private String src = "";

        private JoinChannelIntent(long sid, long ssid) {
            this.sid = sid;
            this.ssid = ssid;
        }

        public static JoinChannelIntent instance(long sid, long ssid) {
            return new JoinChannelIntent(sid, ssid);
        }

        public JoinChannelIntent src(String src) {
            this.src = src;
            return this;
        }

        private final java.util.Map<String, String> extend = new java.util.LinkedHashMap<>();

        public JoinChannelIntent templateId(String templateId) {
            extend.put("templateId", templateId);
            return this;
        }

        public JoinChannelIntent anchorUid(long anchorUid) {
            extend.put("anchorUid", String.valueOf(anchorUid));
            return this;
        }

        public JoinChannelIntent type(int type) {
            extend.put("type", String.valueOf(type));
            return this;
        }

        public JoinChannelIntent thumb(String thumb) {
            extend.put("thumb", thumb);
            return this;
        }

        public JoinChannelIntent extendInfo(java.util.Map<String, String> info) {
            if (info != null) extend.putAll(info);
            return this;
        }

        public java.util.Map<String, String> getExtendInfo() {
            return extend;
        }

        public JoinChannelIntent build() {
            return this;
        }

        public void joinChannel(Context context) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("yymobile://Live/Template?sid=" + sid + "&ssid=" + ssid + "&src=" + src));
            context.startActivity(intent);
        }
    }
}
