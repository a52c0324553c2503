/*
 * Holds the LangSelHistoryEntity table mapping that the DaoSession in this package creates and
 * registers, so session-based reads and writes of that entity go through it. AbstractDao drives
 * it. bindValues fills a statement from an entity, readEntity builds or refreshes an entity from a
 * cursor row, readKey and getKey supply the Long key, and updateKeyAfterInsert copies the new row
 * id back. The table has a nullable primary key, an int language id, two boolean flags and two
 * nullable Long dates, in an order fixed by Properties.
 */
package com.fenrorex.chat.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrorex.chat.entity.LangSelHistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LANG_SEL_HISTORY_ENTITY".
*/
public class LangSelHistoryEntityDao extends AbstractDao<LangSelHistoryEntity, Long> {

    /**
     * Same table name as the DAO in com.fenrorex.chat.entity. Both must describe identical columns
     * to work against one database.
     */
    public static final String TABLENAME = "LANG_SEL_HISTORY_ENTITY";

    /**
     * Properties of entity LangSelHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, the cursor column relative to offset; the last is the
         * SQL column name used in queries, such as CURR_SELECT__A.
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
    
    /**
     * DaoSession builds the DAO through this form, passing its cloned config, whose identity scope
     * the session later clears.
     */
    public LangSelHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite picks ids for rows inserted without
        // one; only the two date columns and _id may be NULL on input.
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
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // being skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LANG_SEL_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LangSelHistoryEntity entity) {
        // Cleared first because the statement is reused; a skipped null binding would otherwise
        // keep the previous entity's value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Bind indexes are 1-based and sit one above the ordinal: lang_id, ordinal 1, binds at 2,
        // and the flags become 1 or 0.
        stmt.bindLong(2, entity.getLang_id());
        stmt.bindLong(3, entity.getCurr_select_A() ? 1L: 0L);
        stmt.bindLong(4, entity.getCurr_select_B() ? 1L: 0L);
 
        Long A_date = entity.getA_date();
        // Null dates stay unbound and are written as SQL NULL, which readEntity turns back into
        // null.
        if (A_date != null) {
            stmt.bindLong(5, A_date);
        }
 
        Long B_date = entity.getB_date();
        if (B_date != null) {
            stmt.bindLong(6, B_date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LangSelHistoryEntity entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement; both must bind
        // identical indexes.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getLang_id());
        stmt.bindLong(3, entity.getCurr_select_A() ? 1L: 0L);
        stmt.bindLong(4, entity.getCurr_select_B() ? 1L: 0L);
 
        Long A_date = entity.getA_date();
        if (A_date != null) {
            stmt.bindLong(5, A_date);
        }
 
        Long B_date = entity.getB_date();
        if (B_date != null) {
            stmt.bindLong(6, B_date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset shifts every read, so with offset 6 the key comes from column 6 and B_date from
        // column 11.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LangSelHistoryEntity readEntity(Cursor cursor, int offset) {
        // Flags read back as getShort != 0, so 0 gives false and any other value true; NOT NULL
        // columns are read without a null check.
        LangSelHistoryEntity entity = new LangSelHistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // lang_id
            cursor.getShort(offset + 2) != 0, // curr_select_A
            cursor.getShort(offset + 3) != 0, // curr_select_B
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // A_date
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // B_date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LangSelHistoryEntity entity, int offset) {
        // Overwrites every field, _id included, so a refreshed instance takes on the row's key.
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
        // After this the entity's _id equals rowId, so bindValues will bind that id at index 1 on
        // any later statement for this instance.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LangSelHistoryEntity entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LangSelHistoryEntity entity) {
        // False until _id is set, which in this class happens only through updateKeyAfterInsert or
        // readEntity; entity must not be null.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows existing rows to be updated and refreshed through this DAO.
        return true;
    }

}
