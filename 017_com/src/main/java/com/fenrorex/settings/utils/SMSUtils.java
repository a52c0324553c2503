package com.fenrorex.settings.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.fenrorex.settings.entity.SMSEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's SMS inbox (content://sms): read, mark read and delete.
 */
public final class SMSUtils {

    public static final Uri SMS_URI = Uri.parse("content://sms/");
    public static final Uri INBOX_URI = Uri.parse("content://sms/inbox");

    private SMSUtils() {
    }

    /** The inbox, newest first (empty when it cannot be read). */
    public static List<SMSEntity> getSmsFromPhone(Context context) {
        List<SMSEntity> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(INBOX_URI,
                new String[]{"_id", "address", "body", "date", "read"}, null, null, "date desc");
        if (cursor == null) return list;
        try {
            while (cursor.moveToNext()) {
                SMSEntity entity = new SMSEntity();
                entity.setId(cursor.getLong(0));
                entity.setAddress(cursor.getString(1));
                entity.setBody(cursor.getString(2));
                entity.setDate(cursor.getLong(3));
                entity.setRead(cursor.getInt(4) == 1);
                list.add(entity);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Writes the message's read flag. */
    public static void updateSMStatus(Context context, SMSEntity entity) {
        ContentValues values = new ContentValues();
        values.put("read", entity.isRead() ? 1 : 0);
        context.getContentResolver().update(SMS_URI, values, "_id=?", new String[]{String.valueOf(entity.getId())});
    }

    /** Marks every message of the list read. */
    public static void updateSMSListStatus(Context context, List<SMSEntity> list) {
        for (SMSEntity entity : list) {
            entity.setRead(true);
            updateSMStatus(context, entity);
        }
    }

    public static void deleteSMS(Context context, SMSEntity entity) {
        if (entity == null) return;
        context.getContentResolver().delete(SMS_URI, "_id=?", new String[]{String.valueOf(entity.getId())});
    }

    public static void deleteSMS(Context context, List<SMSEntity> list) {
        for (SMSEntity entity : list) deleteSMS(context, entity);
    }
}
