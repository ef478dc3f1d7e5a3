/*
 * Maps RecordModel to table RECORD_MODEL: an autoincrement _id key, then five TEXT columns,
 * written by bindValues and read back by readEntity. Property ordinals, createTable's columns, the
 * 1-based bind indexes and the cursor offsets share one order, so changing a column means changing
 * all of them together.
 */
package com.like.pocketkeeper.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.like.pocketkeeper.model.RecordModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECORD_MODEL".
 */
public class RecordModelDao extends AbstractDao<RecordModel, Long> {

    public static final String TABLENAME = "RECORD_MODEL";

    /**
     * One Property per column, giving ordinal, type, field name, key flag and column name for
     * query conditions.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TypeName = new Property(1, String.class, "typeName", false, "TYPE_NAME");
        public final static Property MarkContent = new Property(2, String.class, "markContent", false, "MARK_CONTENT");
        public final static Property TimeSelect = new Property(3, String.class, "timeSelect", false, "TIME_SELECT");
        public final static Property DateSelet = new Property(4, String.class, "dateSelet", false, "DATE_SELET");
        public final static Property UserPhone = new Property(5, String.class, "userPhone", false, "USER_PHONE");
    }

    public RecordModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement is skipped when the table exists. AUTOINCREMENT keeps
        // deleted row ids from being reused.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"RECORD_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TYPE_NAME\" TEXT," +
                "\"MARK_CONTENT\" TEXT," +
                "\"TIME_SELECT\" TEXT," +
                "\"DATE_SELET\" TEXT," +
                "\"USER_PHONE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecordModel entity) {
        // Clearing first stops a reused statement from keeping the previous entity's values;
        // unbound parameters are written as NULL.
        stmt.clearBindings();
        // A null id lets SQLite pick the next row id on insert.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        // Element i binds parameter i + 2: typeName, at index 0, goes to 2, and userPhone, at
        // index 4, goes to 6.
        String[] values = {entity.getTypeName(), entity.getMarkContent(), entity.getTimeSelect(),
                entity.getDateSelet(), entity.getUserPhone()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // NULL is checked first since getLong gives no way to tell it from zero.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public RecordModel readEntity(Cursor cursor, int offset) {
        RecordModel entity = new RecordModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads from the given offset so the entity can start anywhere in the row; offset 0 puts
     * TYPE_NAME at 1 and USER_PHONE at 5.
     */
    @Override
    public void readEntity(Cursor cursor, RecordModel entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setTypeName(cursor.getString(offset + 1));
        entity.setMarkContent(cursor.getString(offset + 2));
        entity.setTimeSelect(cursor.getString(offset + 3));
        entity.setDateSelet(cursor.getString(offset + 4));
        entity.setUserPhone(cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(RecordModel entity, long rowId) {
        // Stores the generated row id on the entity for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RecordModel entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(RecordModel entity) {
        // Decides update versus insert in greenDAO's save.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
