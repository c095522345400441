package com.alvavio.mz.famousknowledge.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps DownLoadListBeen to table DOWN_LOAD_LIST_BEEN, with a Long key stored in column _id.
 */
public class DownLoadListBeenDao
        extends AbstractDao<DownLoadListBeen, Long> {
    public static final String TABLENAME = "DOWN_LOAD_LIST_BEEN";
    private DaoSession daoSession;

    public DownLoadListBeenDao(DaoConfig paramDaoConfig) {
        super(paramDaoConfig);
    }

    /**
     * The session is kept so attachEntity can hand it to every entity this DAO loads or inserts.
     */
    public DownLoadListBeenDao(DaoConfig paramDaoConfig, DaoSession paramDaoSession) {
        super(paramDaoConfig, paramDaoSession);
        this.daoSession = paramDaoSession;
    }

    public static void createTable(Database paramDatabase, boolean ifNotExists) {
        // Column order (_id, SYMPOSIUM_NO, SYMPOSIUM_TITLE, SYMPOSIUM_INFO, SYMPOSIUM_IMG) must
        // match bind indexes 1-5, readEntity offsets 0-4 and the Properties ordinals.
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows.
        paramDatabase.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"DOWN_LOAD_LIST_BEEN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"SYMPOSIUM_NO\" TEXT,\"SYMPOSIUM_TITLE\" TEXT,\"SYMPOSIUM_INFO\" TEXT,\"SYMPOSIUM_IMG\" TEXT);");
    }

    public static void dropTable(Database paramDatabase, boolean ifExists) {
        paramDatabase.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_LOAD_LIST_BEEN\"");
    }

    /**
     * clearBindings comes first on a reused statement. Without it, a null field would keep the
     * previous entity's value instead of being bound as NULL. Bind indexes are 1-based, so ordinal
     * n binds at n+1.
     */
    protected final void bindValues(DatabaseStatement paramDatabaseStatement, DownLoadListBeen paramDownLoadListBeen) {
        paramDatabaseStatement.clearBindings();
        Long id = paramDownLoadListBeen.getId();
        // A null id is left unbound, so on insert SQLite assigns the next rowid.
        if (id != null) {
            paramDatabaseStatement.bindLong(1, id.longValue());
        }
        String value = paramDownLoadListBeen.getSymposiumNo();
        if (value != null) {
            paramDatabaseStatement.bindString(2, value);
        }
        value = paramDownLoadListBeen.getSymposiumTitle();
        if (value != null) {
            paramDatabaseStatement.bindString(3, value);
        }
        value = paramDownLoadListBeen.getSymposiumInfo();
        if (value != null) {
            paramDatabaseStatement.bindString(4, value);
        }
        value = paramDownLoadListBeen.getSymposiumImg();
        if (value != null) {
            paramDatabaseStatement.bindString(5, value);
        }
    }

    /**
     * This mirrors the DatabaseStatement overload, and both must bind the same columns at the same
     * indexes.
     */
    protected final void bindValues(SQLiteStatement paramSQLiteStatement, DownLoadListBeen paramDownLoadListBeen) {
        paramSQLiteStatement.clearBindings();
        Long id = paramDownLoadListBeen.getId();
        if (id != null) {
            paramSQLiteStatement.bindLong(1, id.longValue());
        }
        String value = paramDownLoadListBeen.getSymposiumNo();
        if (value != null) {
            paramSQLiteStatement.bindString(2, value);
        }
        value = paramDownLoadListBeen.getSymposiumTitle();
        if (value != null) {
            paramSQLiteStatement.bindString(3, value);
        }
        value = paramDownLoadListBeen.getSymposiumInfo();
        if (value != null) {
            paramSQLiteStatement.bindString(4, value);
        }
        value = paramDownLoadListBeen.getSymposiumImg();
        if (value != null) {
            paramSQLiteStatement.bindString(5, value);
        }
    }

    /**
     * Entities get this DAO's session, which is null when the DAO was built with the
     * single-argument constructor.
     */
    protected final void attachEntity(DownLoadListBeen paramDownLoadListBeen) {
        super.attachEntity(paramDownLoadListBeen);
        paramDownLoadListBeen.__setDaoSession(this.daoSession);
    }

    /**
     * A null entity gives a null key, whereas hasKey dereferences its argument and throws on null.
     */
    public Long getKey(DownLoadListBeen paramDownLoadListBeen) {
        if (paramDownLoadListBeen != null) {
            return paramDownLoadListBeen.getId();
        }
        return null;
    }

    public boolean hasKey(DownLoadListBeen paramDownLoadListBeen) {
        return paramDownLoadListBeen.getId() != null;
    }

    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * offset is the cursor index of _id, and the other columns follow it. For example, offset 3
     * reads SYMPOSIUM_IMG from column 7.
     */
    public DownLoadListBeen readEntity(Cursor paramCursor, int offset) {
        Long id;
        if (paramCursor.isNull(offset + 0)) {
            id = null;
        } else {
            id = Long.valueOf(paramCursor.getLong(offset + 0));
        }
        String symposiumNo;
        if (paramCursor.isNull(offset + 1)) {
            symposiumNo = null;
        } else {
            symposiumNo = paramCursor.getString(offset + 1);
        }
        String symposiumTitle;
        if (paramCursor.isNull(offset + 2)) {
            symposiumTitle = null;
        } else {
            symposiumTitle = paramCursor.getString(offset + 2);
        }
        String symposiumInfo;
        if (paramCursor.isNull(offset + 3)) {
            symposiumInfo = null;
        } else {
            symposiumInfo = paramCursor.getString(offset + 3);
        }
        String symposiumImg;
        if (paramCursor.isNull(offset + 4)) {
            symposiumImg = null;
        } else {
            symposiumImg = paramCursor.getString(offset + 4);
        }
        return new DownLoadListBeen(id, symposiumNo, symposiumTitle, symposiumInfo, symposiumImg);
    }

    /**
     * Overwrites every field of the given entity, setting it to null wherever the column is NULL.
     */
    public void readEntity(Cursor paramCursor, DownLoadListBeen paramDownLoadListBeen, int offset) {
        String value;
        Long id;
        if (paramCursor.isNull(offset + 0)) {
            id = null;
        } else {
            id = Long.valueOf(paramCursor.getLong(offset + 0));
        }
        paramDownLoadListBeen.setId(id);
        if (paramCursor.isNull(offset + 1)) {
            value = null;
        } else {
            value = paramCursor.getString(offset + 1);
        }
        paramDownLoadListBeen.setSymposiumNo(value);
        if (paramCursor.isNull(offset + 2)) {
            value = null;
        } else {
            value = paramCursor.getString(offset + 2);
        }
        paramDownLoadListBeen.setSymposiumTitle(value);
        if (paramCursor.isNull(offset + 3)) {
            value = null;
        } else {
            value = paramCursor.getString(offset + 3);
        }
        paramDownLoadListBeen.setSymposiumInfo(value);
        if (paramCursor.isNull(offset + 4)) {
            value = null;
        } else {
            value = paramCursor.getString(offset + 4);
        }
        paramDownLoadListBeen.setSymposiumImg(value);
    }

    public Long readKey(Cursor paramCursor, int offset) {
        if (paramCursor.isNull(offset + 0)) {
            return null;
        }
        return Long.valueOf(paramCursor.getLong(offset + 0));
    }

    /**
     * Copies the rowid from the insert into the entity, so later updates and deletes can find the
     * row.
     */
    protected final Long updateKeyAfterInsert(DownLoadListBeen paramDownLoadListBeen, long rowId) {
        paramDownLoadListBeen.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    /**
     * Each first argument is the column position used by createTable and readEntity, and only Id
     * is marked as the primary key.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property SymposiumImg = new Property(4, String.class, "symposiumImg", false, "SYMPOSIUM_IMG");
        public static final Property SymposiumInfo = new Property(3, String.class, "symposiumInfo", false, "SYMPOSIUM_INFO");
        public static final Property SymposiumNo;
        public static final Property SymposiumTitle = new Property(2, String.class, "symposiumTitle", false, "SYMPOSIUM_TITLE");

        static {
            // Declaration order does not matter here, since each Property carries its ordinal
            // explicitly.
            SymposiumNo = new Property(1, String.class, "symposiumNo", false, "SYMPOSIUM_NO");
        }
    }
}
