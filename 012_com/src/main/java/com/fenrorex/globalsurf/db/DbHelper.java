/*
 * Opens the app's SQLite database file once and keeps a single greenDAO session for it. It hands
 * out the flow combo and function combo DAOs to the other database helpers. The Context passed to
 * the first INSTANCE call is the one used; later calls return the same object.
 */
package com.fenrorex.globalsurf.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenrorex.globalsurf.dao.DaoMaster;
import com.fenrorex.globalsurf.dao.DaoSession;
import com.fenrorex.globalsurf.dao.FlowComboEntityDao;
import com.fenrorex.globalsurf.dao.FunctionComboEntityDao;

public class DbHelper {

    private final DaoMaster.DevOpenHelper mHelper;
    private static DbHelper mInstance = null;

    private final DaoSession mDaoSession;

    private DbHelper(Context context) {
        mHelper = new MyOpenHelper(context, "fenrorex_moui_globalsurf.db");
        SQLiteDatabase db = mHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the helper exists, and the inner
     * check stops two threads that both saw null from building two helpers.
     */
    public static DbHelper INSTANCE(Context context) {
        if (mInstance == null) {
            synchronized (DbHelper.class) {
                if (mInstance == null) {
                    mInstance = new DbHelper(context);
                }
            }
        }
        return mInstance;
    }

    public FlowComboEntityDao getFlowComboEntityDao() {
        return mDaoSession.getFlowComboEntityDao();
    }

    public FunctionComboEntityDao getFunctionComboEntityDao() {
        return mDaoSession.getFunctionComboEntityDao();
    }

    /**
     * Drops the singleton and closes the open helper, so the next INSTANCE call opens the database
     * again with a new session.
     */
    public void closeDb() {
        if (null != mInstance) {
            mInstance = null;
        }

        if (mHelper != null) {
            mHelper.close();
        }
    }
}
