package com.fenrorex.globalsurf.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrorex.globalsurf.entity.FlowComboEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FLOW_COMBO_ENTITY".
 */
public class FlowComboEntityDao extends AbstractDao<FlowComboEntity, Long> {

    public static final String TABLENAME = "FLOW_COMBO_ENTITY";

    /**
     * Properties of entity FlowComboEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StartTime = new Property(1, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(2, Long.class, "endTime", false, "END_TIME");
        public final static Property Sn = new Property(3, String.class, "sn", false, "SN");
        public final static Property OrderId = new Property(4, String.class, "orderId", false, "ORDER_ID");
    }

    public FlowComboEntityDao(DaoConfig config) {
        super(config);
    }

    public FlowComboEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FLOW_COMBO_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"START_TIME\" INTEGER," +
                "\"END_TIME\" INTEGER," +
                "\"SN\" TEXT," +
                "\"ORDER_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FLOW_COMBO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FlowComboEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        Long startTime = entity.getStartTime();
        if (startTime != null) stmt.bindLong(2, startTime);
        Long endTime = entity.getEndTime();
        if (endTime != null) stmt.bindLong(3, endTime);
        String sn = entity.getSn();
        if (sn != null) stmt.bindString(4, sn);
        String orderId = entity.getOrderId();
        if (orderId != null) stmt.bindString(5, orderId);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FlowComboEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        Long startTime = entity.getStartTime();
        if (startTime != null) stmt.bindLong(2, startTime);
        Long endTime = entity.getEndTime();
        if (endTime != null) stmt.bindLong(3, endTime);
        String sn = entity.getSn();
        if (sn != null) stmt.bindString(4, sn);
        String orderId = entity.getOrderId();
        if (orderId != null) stmt.bindString(5, orderId);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FlowComboEntity readEntity(Cursor cursor, int offset) {
        return new FlowComboEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, FlowComboEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEndTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrderId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(FlowComboEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FlowComboEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(FlowComboEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
