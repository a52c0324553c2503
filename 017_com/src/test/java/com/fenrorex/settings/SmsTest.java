package com.fenrorex.settings;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import com.fenrorex.settings.activity.sms.MainSettingSMSDetailActicity;
import com.fenrorex.settings.activity.sms.MainSettingSMSListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSubscriptionManager;

import static org.junit.Assert.assertEquals;

/**
 * The inbox in content://sms is listed, a message read there is marked read, and deleted.
 */
public class SmsTest extends SettingsTest {

    /** The phone's SMS store: one table, as the telephony provider keeps it. */
    public static class SmsProvider extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, address TEXT, body TEXT, date INTEGER, read INTEGER)");
            return true;
        }

        public Cursor query(Uri uri, String[] p, String s, String[] a, String order) {
            return db.query("sms", p, s, a, null, null, order);
        }

        public String getType(Uri uri) { return null; }

        public Uri insert(Uri uri, ContentValues v) {
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("sms", null, v)));
        }

        public int delete(Uri uri, String s, String[] a) {
            int n = db.delete("sms", s, a);
            getContext().getContentResolver().notifyChange(uri, null);
            return n;
        }

        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return db.update("sms", v, s, a);
        }
    }

    private int count(String where) {
        try (Cursor c = app.getContentResolver().query(Uri.parse("content://sms/inbox"), new String[]{"_id"}, where, null, null)) {
            return c.getCount();
        }
    }

    /** With the cloud SIM as data card, opening the inbox removes the oldest message, and only it. */
    @Test
    public void cloudSimInboxDropsOnlyTheOldest() {
        Robolectric.setupContentProvider(SmsProvider.class, "sms");
        for (int i = 0; i < 3; i++) {
            ContentValues v = new ContentValues();
            v.put("date", 1000L * i);
            app.getContentResolver().insert(Uri.parse("content://sms/inbox"), v);
        }
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(7);
        simReady(1, 7);
        try {
            start(MainSettingSMSListActivity.class, null);
            ShadowLooper.idleMainLooper();
            assertEquals(2, count(null));
        } finally {
            simState(1, TelephonyManager.SIM_STATE_NOT_READY);
        }
    }

    @Test
    public void listReadMarkAndDelete() {
        Robolectric.setupContentProvider(SmsProvider.class, "sms");
        for (int i = 0; i < 3; i++) {
            ContentValues v = new ContentValues();
            v.put("address", "1000" + i);
            v.put("body", "message " + i);
            v.put("date", 1000L * i);
            v.put("read", 0);
            app.getContentResolver().insert(Uri.parse("content://sms/inbox"), v);
        }
        MainSettingSMSListActivity inbox = start(MainSettingSMSListActivity.class, null);
        ListView list = inbox.findViewById(R.id.list_sms);
        assertEquals(3, list.getCount());

        click(list, 0); // newest: message 2
        MainSettingSMSDetailActicity detail = start(MainSettingSMSDetailActicity.class, next(inbox));
        assertEquals(2, count("read=0"));
        detail.findViewById(R.id.tv_ok).performClick();
        assertEquals(2, count(null));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // the inbox follows the change
        assertEquals(2, list.getCount());

        // edit mode: select the first message and mark it read
        inbox.findViewById(R.id.tv_ok).performClick();
        list.getAdapter().getView(0, null, list).findViewById(R.id.sms_item_checkbox).performClick();
        inbox.findViewById(R.id.linear_allselect).performClick();
        assertEquals(1, count("read=0"));
        assertEquals(1, com.fenrorex.bridge.arouterservice.setting.SMSArouterService.getUnreadSMSCount(app)); // provider /setting/smscount
    }
}
