package com.fenrorex.globalsurf.db;

import android.content.Context;

import com.fenrorex.globalsurf.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper of the module's database that keeps the stored plans across schema upgrades: it only
 * adds the tables that are missing instead of dropping them all.
 */
public class MyOpenHelper extends DaoMaster.DevOpenHelper {

    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
