/*
 * Maps EssayModel to table ESSAY_MODEL: an autoincrement _id key, then six TEXT columns.
 * bindValues writes an entity into an insert or update statement, and readEntity fills one from a
 * cursor. Property ordinals, createTable's column order, the 1-based bind indexes and the cursor
 * offsets all follow the same order, so a column change must touch all four.
 */
package com.like.pocketkeeper.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.like.pocketkeeper.model.EssayModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ESSAY_MODEL".
 */
public class EssayModelDao extends AbstractDao<EssayModel, Long> {

    public static final String TABLENAME = "ESSAY_MODEL";

    /**
     * Gives each column's ordinal, Java type, field name, primary-key flag and column name, for
     * query conditions such as Properties.UserPhone.eq(phone).
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TodayDate = new Property(1, String.class, "todayDate", false, "TODAY_DATE");
        public final static Property Week = new Property(2, String.class, "week", false, "WEEK");
        public final static Property CurrentTime = new Property(3, String.class, "currentTime", false, "CURRENT_TIME");
        public final static Property EssayContent = new Property(4, String.class, "essayContent", false, "ESSAY_CONTENT");
        public final static Property State = new Property(5, String.class, "state", false, "STATE");
        public final static Property UserPhone = new Property(6, String.class, "userPhone", false, "USER_PHONE");
    }

    public EssayModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // AUTOINCREMENT keeps SQLite from reusing the row ids of deleted rows.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ESSAY_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TODAY_DATE\" TEXT," +
                "\"WEEK\" TEXT," +
                "\"CURRENT_TIME\" TEXT," +
                "\"ESSAY_CONTENT\" TEXT," +
                "\"STATE\" TEXT," +
                "\"USER_PHONE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ESSAY_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EssayModel entity) {
        // Statements are reused between entities, so old bindings are cleared first; every
        // parameter left unbound is then written as NULL.
        stmt.clearBindings();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next row id on insert.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        // Element i binds parameter i + 2: todayDate, at index 0, goes to 2, and userPhone, at
        // index 5, goes to 7, matching the column order.
        String[] values = {entity.getTodayDate(), entity.getWeek(), entity.getCurrentTime(),
                entity.getEssayContent(), entity.getState(), entity.getUserPhone()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EssayModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checked for NULL first because getLong cannot tell a NULL key from zero.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public EssayModel readEntity(Cursor cursor, int offset) {
        EssayModel entity = new EssayModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * offset is where this entity's columns start in the row; with offset 0, columns 1 to 6 are
     * TODAY_DATE through USER_PHONE.
     */
    @Override
    public void readEntity(Cursor cursor, EssayModel entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setTodayDate(cursor.getString(offset + 1));
        entity.setWeek(cursor.getString(offset + 2));
        entity.setCurrentTime(cursor.getString(offset + 3));
        entity.setEssayContent(cursor.getString(offset + 4));
        entity.setState(cursor.getString(offset + 5));
        entity.setUserPhone(cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(EssayModel entity, long rowId) {
        // Writes the generated row id back so later updates and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EssayModel entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(EssayModel entity) {
        // greenDAO's save uses this to choose update over insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
