package com.fenrorex.settings.db;

import android.content.Context;

import com.fenrorex.settings.gen.DaoMaster;

/**
 * Opens the settings database; a schema upgrade rebuilds the tables (DevOpenHelper).
 */
public class MatchDBDaoDBHelper extends DaoMaster.DevOpenHelper {

    public MatchDBDaoDBHelper(Context context, String name) {
        super(context, name);
    }
}
