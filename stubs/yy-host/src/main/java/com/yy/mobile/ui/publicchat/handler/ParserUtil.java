// Host stand-in (live-streaming host).
package com.yy.mobile.ui.publicchat.handler;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.yymobile.core.channel.ChannelMessage;

/** Texts of the public chat's system lines. */
public class ParserUtil {
    public static CharSequence generateEnterSpannable(ChannelMessage message) {
        String nick = message.nickname == null ? "" : message.nickname;
        SpannableString s = new SpannableString(nick + " 进入直播间");
        s.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, nick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
