/*
 * Maps LangSelHistoryEntity objects to rows of the LANG_SEL_HISTORY_ENTITY SQLite table for
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. AbstractDao calls
 * bindValues to fill insert and update statements, readEntity and readKey to turn cursor rows back
 * into objects, and updateKeyAfterInsert to give the new row id back to the entity. Properties,
 * the CREATE TABLE text, the bind indexes and the cursor offsets all share one column order, so a
 * change to one must be made in all four.
 */
package com.fenrorex.chat.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LangSelHistoryEntityDao extends AbstractDao<LangSelHistoryEntity, Long> {

    public static final String TABLENAME = "LANG_SEL_HISTORY_ENTITY";

    /**
     * Properties of entity LangSelHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 5 and give the cursor column relative to offset; statement bind
         * indexes are one higher, so ordinal 4 (A_DATE) binds at index 5.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Lang_id = new Property(1, int.class, "lang_id", false, "LANG_ID");
        public final static Property Curr_select_A = new Property(2, boolean.class, "curr_select_A", false, "CURR_SELECT__A");
        public final static Property Curr_select_B = new Property(3, boolean.class, "curr_select_B", false, "CURR_SELECT__B");
        public final static Property A_date = new Property(4, Long.class, "a_date", false, "A_DATE");
        public final static Property B_date = new Property(5, Long.class, "b_date", false, "B_DATE");
    }


    public LangSelHistoryEntityDao(DaoConfig config) {
        super(config);
    }
    
    public LangSelHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LANG_SEL_HISTORY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"LANG_ID\" INTEGER NOT NULL ," + // 1: lang_id
                "\"CURR_SELECT__A\" INTEGER NOT NULL ," + // 2: curr_select_A
                "\"CURR_SELECT__B\" INTEGER NOT NULL ," + // 3: curr_select_B
                "\"A_DATE\" INTEGER," + // 4: a_date
                "\"B_DATE\" INTEGER);"); // 5: b_date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LANG_SEL_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LangSelHistoryEntity entity) {
        // Statements are reused across rows, so bindings are cleared first; otherwise a null _id,
        // a_date or b_date would keep the previous row's value instead of binding SQL NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id is left unbound, so SQLite assigns the next AUTOINCREMENT key on insert, and
        // updateKeyAfterInsert writes it back.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getLang_id());
        // Booleans are stored as 0 or 1 in NOT NULL INTEGER columns; a true curr_select_A binds 1
        // at index 3.
        stmt.bindLong(3, entity.getCurr_select_A() ? 1L: 0L);
        stmt.bindLong(4, entity.getCurr_select_B() ? 1L: 0L);
 
        Long a_date = entity.getA_date();
        if (a_date != null) {
            stmt.bindLong(5, a_date);
        }
 
        Long b_date = entity.getB_date();
        if (b_date != null) {
            stmt.bindLong(6, b_date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LangSelHistoryEntity entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getLang_id());
        stmt.bindLong(3, entity.getCurr_select_A() ? 1L: 0L);
        stmt.bindLong(4, entity.getCurr_select_B() ? 1L: 0L);
 
        Long a_date = entity.getA_date();
        if (a_date != null) {
            stmt.bindLong(5, a_date);
        }
 
        Long b_date = entity.getB_date();
        if (b_date != null) {
            stmt.bindLong(6, b_date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so with offset 0 the key
        // is column 0; a NULL key yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LangSelHistoryEntity readEntity(Cursor cursor, int offset) {
        // Any nonzero short reads as true, so a stored 1 gives true; the nullable date columns
        // come back as null, never 0.
        LangSelHistoryEntity entity = new LangSelHistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // lang_id
            cursor.getShort(offset + 2) != 0, // curr_select_A
            cursor.getShort(offset + 3) != 0, // curr_select_B
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // a_date
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // b_date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LangSelHistoryEntity entity, int offset) {
        // Refills an existing instance in place from the same columns as the constructor form, so
        // an object already held elsewhere can be refreshed.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLang_id(cursor.getInt(offset + 1));
        entity.setCurr_select_A(cursor.getShort(offset + 2) != 0);
        entity.setCurr_select_B(cursor.getShort(offset + 3) != 0);
        entity.setA_date(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setB_date(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LangSelHistoryEntity entity, long rowId) {
        // rowId is the id SQLite returned for the insert; storing it makes hasKey true and lets a
        // later update or delete find the row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LangSelHistoryEntity entity) {
        // A null entity gives a null key instead of throwing, while hasKey reads entity directly
        // and so needs it non-null.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LangSelHistoryEntity entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows may be updated and entities refreshed through
        // readEntity(cursor, entity, offset).
        return true;
    }

}
