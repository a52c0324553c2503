package com.fenrorex.chat.database;

import android.content.Context;

import com.fenrorex.chat.gen.DaoMaster;

/**
 * Open helper of the language history database (moui_langhistory.db).
 */
public class LangHistoryDaoDBHelper extends DaoMaster.DevOpenHelper {

    public LangHistoryDaoDBHelper(Context context, String name) {
        super(context, name);
    }
}
