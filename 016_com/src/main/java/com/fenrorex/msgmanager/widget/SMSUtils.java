package com.fenrorex.msgmanager.widget;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.fenrorex.msgmanager.entity.SMSEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and deletes the phone's SMS (content://sms).
 */
public final class SMSUtils {

    private static final Uri SMS = Uri.parse("content://sms/");

    private SMSUtils() {
    }

    /** The phone's SMS, newest first; null when the SMS store can't be read. */
    public static List<SMSEntity> getSmsFromPhone(Context context) {
        Cursor c;
        try {
            c = context.getContentResolver().query(SMS,
                    new String[]{"_id", "address", "person", "body", "date", "read"}, null, null, "date desc");
        } catch (RuntimeException e) {
            return null;
        }
        if (c == null) return null;
        List<SMSEntity> list = new ArrayList<>();
        try {
            while (c.moveToNext()) {
                SMSEntity sms = new SMSEntity();
                sms.setId(c.getInt(c.getColumnIndexOrThrow("_id")));
                sms.setAddress(c.getString(c.getColumnIndexOrThrow("address")));
                sms.setPersion(c.getString(c.getColumnIndexOrThrow("person")));
                sms.setBody(c.getString(c.getColumnIndexOrThrow("body")));
                sms.setDate(c.getLong(c.getColumnIndexOrThrow("date")));
                sms.setRead(c.getInt(c.getColumnIndexOrThrow("read")) != 0);
                list.add(sms);
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** Deletes the SMS with sms's id; true when one was deleted. */
    public static boolean deleteSMS(Context context, SMSEntity sms) {
        try {
            return context.getContentResolver().delete(Uri.withAppendedPath(SMS, String.valueOf(sms.getId())), null, null) > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
