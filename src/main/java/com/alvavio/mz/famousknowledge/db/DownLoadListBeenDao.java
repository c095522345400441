/*
 * Maps DownLoadListBeen objects to the DOWN_LOAD_LIST_BEEN table with a Long key. Column order is
 * fixed in three places that must agree: the CREATE TABLE text, the 1-based bind positions in
 * bindValues, and the 0-based cursor offsets in readEntity and Properties. greenDAO calls
 * bindValues on insert and update, then updateKeyAfterInsert with the new row id, and calls
 * readEntity when loading rows.
 */
package com.alvavio.mz.famousknowledge.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DownLoadListBeenDao
        extends AbstractDao<DownLoadListBeen, Long> {
    public static final String TABLENAME = "DOWN_LOAD_LIST_BEEN";
    /**
     * Stays null when the one-argument constructor is used, in which case attachEntity hands null
     * to the entity.
     */
    private DaoSession daoSession;

    public DownLoadListBeenDao(DaoConfig config) {
        super(config);
    }

    public DownLoadListBeenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The _id column is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite supplies the id when none
        // is bound, and ids are not reused after deletes.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"DOWN_LOAD_LIST_BEEN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"SYMPOSIUM_NO\" TEXT,\"SYMPOSIUM_TITLE\" TEXT,\"SYMPOSIUM_INFO\" TEXT,\"SYMPOSIUM_IMG\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_LOAD_LIST_BEEN\"");
    }

    protected final void bindValues(DatabaseStatement stmt, DownLoadListBeen entity) {
        // Clearing is needed because the statement is reused across entities. Without it, a null
        // field would keep the previous entity's value instead of being stored as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves position 1 unbound, so the insert lets SQLite choose the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String value = entity.getSymposiumNo();
        if (value != null) {
            stmt.bindString(2, value);
        }
        value = entity.getSymposiumTitle();
        if (value != null) {
            stmt.bindString(3, value);
        }
        value = entity.getSymposiumInfo();
        if (value != null) {
            stmt.bindString(4, value);
        }
        value = entity.getSymposiumImg();
        if (value != null) {
            stmt.bindString(5, value);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, for the platform statement type.
     * Any column change must be made in both.
     */
    protected final void bindValues(SQLiteStatement stmt, DownLoadListBeen entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String value = entity.getSymposiumNo();
        if (value != null) {
            stmt.bindString(2, value);
        }
        value = entity.getSymposiumTitle();
        if (value != null) {
            stmt.bindString(3, value);
        }
        value = entity.getSymposiumInfo();
        if (value != null) {
            stmt.bindString(4, value);
        }
        value = entity.getSymposiumImg();
        if (value != null) {
            stmt.bindString(5, value);
        }
    }

    protected final void attachEntity(DownLoadListBeen entity) {
        super.attachEntity(entity);
        // Runs after the base class attaches the entity, handing it the session stored at
        // construction.
        entity.__setDaoSession(this.daoSession);
    }

    public Long getKey(DownLoadListBeen entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    /**
     * Unlike getKey, this dereferences entity directly, so it needs a non-null argument.
     */
    public boolean hasKey(DownLoadListBeen entity) {
        return entity.getId() != null;
    }

    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * offset is the index of the id column in the cursor. With offset 0 the columns are 0 to 4;
     * with offset 5 (this table read after five other columns) they are 5 to 9. Null columns
     * become null fields.
     */
    public DownLoadListBeen readEntity(Cursor cursor, int offset) {
        Long id;
        if (cursor.isNull(offset + 0)) {
            id = null;
        } else {
            id = cursor.getLong(offset + 0);
        }
        String symposiumNo;
        if (cursor.isNull(offset + 1)) {
            symposiumNo = null;
        } else {
            symposiumNo = cursor.getString(offset + 1);
        }
        String symposiumTitle;
        if (cursor.isNull(offset + 2)) {
            symposiumTitle = null;
        } else {
            symposiumTitle = cursor.getString(offset + 2);
        }
        String symposiumInfo;
        if (cursor.isNull(offset + 3)) {
            symposiumInfo = null;
        } else {
            symposiumInfo = cursor.getString(offset + 3);
        }
        String symposiumImg;
        if (cursor.isNull(offset + 4)) {
            symposiumImg = null;
        } else {
            symposiumImg = cursor.getString(offset + 4);
        }
        return new DownLoadListBeen(id, symposiumNo, symposiumTitle, symposiumInfo, symposiumImg);
    }

    /**
     * Overwrites all five fields of the given instance, setting null where the column is NULL, so
     * no earlier value survives.
     */
    public void readEntity(Cursor cursor, DownLoadListBeen entity, int offset) {
        String value;
        Long id;
        if (cursor.isNull(offset + 0)) {
            id = null;
        } else {
            id = cursor.getLong(offset + 0);
        }
        entity.setId(id);
        if (cursor.isNull(offset + 1)) {
            value = null;
        } else {
            value = cursor.getString(offset + 1);
        }
        entity.setSymposiumNo(value);
        if (cursor.isNull(offset + 2)) {
            value = null;
        } else {
            value = cursor.getString(offset + 2);
        }
        entity.setSymposiumTitle(value);
        if (cursor.isNull(offset + 3)) {
            value = null;
        } else {
            value = cursor.getString(offset + 3);
        }
        entity.setSymposiumInfo(value);
        if (cursor.isNull(offset + 4)) {
            value = null;
        } else {
            value = cursor.getString(offset + 4);
        }
        entity.setSymposiumImg(value);
    }

    public Long readKey(Cursor cursor, int offset) {
        if (cursor.isNull(offset + 0)) {
            return null;
        }
        return cursor.getLong(offset + 0);
    }

    protected final Long updateKeyAfterInsert(DownLoadListBeen entity, long rowId) {
        // Copies the database row id back: an insert that returns row 7 leaves the entity with id
        // 7.
        entity.setId(rowId);
        return rowId;
    }

    public static class Properties {
        /**
         * The first argument is the column's cursor ordinal, matching readEntity. The true flag
         * marks the primary key, and the last argument is the column name used in queries.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property SymposiumImg = new Property(4, String.class, "symposiumImg", false, "SYMPOSIUM_IMG");
        public static final Property SymposiumInfo = new Property(3, String.class, "symposiumInfo", false, "SYMPOSIUM_INFO");
        public static final Property SymposiumNo = new Property(1, String.class, "symposiumNo", false, "SYMPOSIUM_NO");
        public static final Property SymposiumTitle = new Property(2, String.class, "symposiumTitle", false, "SYMPOSIUM_TITLE");
    }
}
