package com.fenrorex.chat.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps of the conversation.
 */
public class TimeUtils {

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    public static String getTimeStr() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
