package com.fenrorex.flow.monitor.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrorex.flow.monitor.entity.ComboInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMBO_INFO".
 */
public class ComboInfoDao extends AbstractDao<ComboInfo, Long> {

    public static final String TABLENAME = "COMBO_INFO";

    /**
     * Properties of entity ComboInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StartTime = new Property(1, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(2, long.class, "endTime", false, "END_TIME");
        public final static Property DayFlowLimit = new Property(3, long.class, "dayFlowLimit", false, "DAY_FLOW_LIMIT");
        public final static Property OrderId = new Property(4, String.class, "orderId", false, "ORDER_ID");
        public final static Property TimeZone = new Property(5, String.class, "timeZone", false, "TIME_ZONE");
        public final static Property UserId = new Property(6, String.class, "userId", false, "USER_ID");
        public final static Property Quantity = new Property(7, Integer.class, "quantity", false, "QUANTITY");
        public final static Property PlanId = new Property(8, Long.class, "planId", false, "PLAN_ID");
    }


    public ComboInfoDao(DaoConfig config) {
        super(config);
    }

    public ComboInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMBO_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"START_TIME\" INTEGER NOT NULL ," + // 1: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 2: endTime
                "\"DAY_FLOW_LIMIT\" INTEGER NOT NULL ," + // 3: dayFlowLimit
                "\"ORDER_ID\" TEXT," + // 4: orderId
                "\"TIME_ZONE\" TEXT," + // 5: timeZone
                "\"USER_ID\" TEXT," + // 6: userId
                "\"QUANTITY\" INTEGER," + // 7: quantity
                "\"PLAN_ID\" INTEGER);"); // 8: planId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMBO_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ComboInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStartTime());
        stmt.bindLong(3, entity.getEndTime());
        stmt.bindLong(4, entity.getDayFlowLimit());

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(5, orderId);
        }

        String timeZone = entity.getTimeZone();
        if (timeZone != null) {
            stmt.bindString(6, timeZone);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }

        Integer quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(8, quantity);
        }

        Long planId = entity.getPlanId();
        if (planId != null) {
            stmt.bindLong(9, planId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ComboInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStartTime());
        stmt.bindLong(3, entity.getEndTime());
        stmt.bindLong(4, entity.getDayFlowLimit());

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(5, orderId);
        }

        String timeZone = entity.getTimeZone();
        if (timeZone != null) {
            stmt.bindString(6, timeZone);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }

        Integer quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(8, quantity);
        }

        Long planId = entity.getPlanId();
        if (planId != null) {
            stmt.bindLong(9, planId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ComboInfo readEntity(Cursor cursor, int offset) {
        ComboInfo entity = new ComboInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // startTime
            cursor.getLong(offset + 2), // endTime
            cursor.getLong(offset + 3), // dayFlowLimit
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // orderId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // timeZone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // quantity
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // planId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ComboInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartTime(cursor.getLong(offset + 1));
        entity.setEndTime(cursor.getLong(offset + 2));
        entity.setDayFlowLimit(cursor.getLong(offset + 3));
        entity.setOrderId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimeZone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setQuantity(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setPlanId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(ComboInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ComboInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ComboInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
