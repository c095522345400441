/*
 * Maps LessionBeen objects to rows of the LESSION_BEEN SQLite table for greenDAO. createTable and
 * dropTable manage the schema, the two bindValues overloads copy an entity's fields into an insert
 * or update statement, and readKey and the two readEntity methods copy a cursor row back. All of
 * them rely on one fixed column order, ordinals 0 to 14, so the Properties ordinals, the CREATE
 * TABLE column list, the 1-based bind indexes and the cursor offsets must change together. The one
 * query method lists rows by PARENT_ID through a query template that is cached in an instance
 * field and built once under the DAO's lock.
 */
package com.alvavio.mz.famousknowledge.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "LESSION_BEEN".
*/
public class LessionBeenDao extends AbstractDao<LessionBeen, Long> {

    /**
     * The table name is also written literally in createTable and dropTable, so a rename must
     * touch all three places.
     */
    public static final String TABLENAME = "LESSION_BEEN";

    /**
     * Properties of entity LessionBeen.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name, and only Id is the key, mapped to the _id column. The ordinal is the column's
         * cursor offset, so LessionTitle with ordinal 2 is read at offset + 2 and bound at index
         * 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LessionNo = new Property(1, String.class, "lessionNo", false, "LESSION_NO");
        public final static Property LessionTitle = new Property(2, String.class, "lessionTitle", false, "LESSION_TITLE");
        public final static Property LessionSortNo = new Property(3, String.class, "lessionSortNo", false, "LESSION_SORT_NO");
        public final static Property LessionTime = new Property(4, String.class, "lessionTime", false, "LESSION_TIME");
        public final static Property LessionSize = new Property(5, String.class, "lessionSize", false, "LESSION_SIZE");
        public final static Property LessionUrl = new Property(6, String.class, "lessionUrl", false, "LESSION_URL");
        /**
         * ParentId is the column that the cached query in _queryDownLoadListBeen_LessionBeenList
         * filters on; like every Long-typed property it is bound with bindLong and read with
         * getLong.
         */
        public final static Property ParentId = new Property(7, Long.class, "parentId", false, "PARENT_ID");
        public final static Property LessionDownLoadId = new Property(8, Long.class, "lessionDownLoadId", false, "LESSION_DOWN_LOAD_ID");
        public final static Property LessionCourseNo = new Property(9, String.class, "lessionCourseNo", false, "LESSION_COURSE_NO");
        public final static Property LessionState = new Property(10, String.class, "lessionState", false, "LESSION_STATE");
        public final static Property LessionLocalUrl = new Property(11, String.class, "lessionLocalUrl", false, "LESSION_LOCAL_URL");
        public final static Property LessionPlay = new Property(12, String.class, "lessionPlay", false, "LESSION_PLAY");
        public final static Property CreateTime = new Property(13, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property LessionHeadUrl = new Property(14, String.class, "lessionHeadUrl", false, "LESSION_HEAD_URL");
    }

    /**
     * Built lazily on the first call of the parent-id query and then shared by all threads; it is
     * assigned only inside the synchronized block, and each caller works on its own per-thread
     * copy.
     */
    private Query<LessionBeen> downLoadListBeen_LessionBeenListQuery;

    public LessionBeenDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to the base class along with the table configuration; the
     * single-argument form passes only the configuration.
     */
    public LessionBeenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an entity inserted with a null id gets a
        // new row id from SQLite; every other column allows NULL, matching the boxed Long and
        // String fields.
        db.execSQL("CREATE TABLE " + constraint + "\"LESSION_BEEN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LESSION_NO\" TEXT," + // 1: lessionNo
                "\"LESSION_TITLE\" TEXT," + // 2: lessionTitle
                "\"LESSION_SORT_NO\" TEXT," + // 3: lessionSortNo
                "\"LESSION_TIME\" TEXT," + // 4: lessionTime
                "\"LESSION_SIZE\" TEXT," + // 5: lessionSize
                "\"LESSION_URL\" TEXT," + // 6: lessionUrl
                "\"PARENT_ID\" INTEGER," + // 7: parentId
                "\"LESSION_DOWN_LOAD_ID\" INTEGER," + // 8: lessionDownLoadId
                "\"LESSION_COURSE_NO\" TEXT," + // 9: lessionCourseNo
                "\"LESSION_STATE\" TEXT," + // 10: lessionState
                "\"LESSION_LOCAL_URL\" TEXT," + // 11: lessionLocalUrl
                "\"LESSION_PLAY\" TEXT," + // 12: lessionPlay
                "\"CREATE_TIME\" INTEGER," + // 13: createTime
                "\"LESSION_HEAD_URL\" TEXT);"); // 14: lessionHeadUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a missing table is not an error; without it
        // execSQL fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LESSION_BEEN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LessionBeen entity) {
        // Statements are reused between rows, so old bindings are cleared first; a field that is
        // null below is then left unbound and stored as SQL NULL instead of keeping the previous
        // row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based and one above the Property ordinal. A null id stays
            // unbound, letting AUTOINCREMENT choose the key on insert.
            stmt.bindLong(1, id);
        }
 
        String lessionNo = entity.getLessionNo();
        if (lessionNo != null) {
            stmt.bindString(2, lessionNo);
        }
 
        String lessionTitle = entity.getLessionTitle();
        if (lessionTitle != null) {
            stmt.bindString(3, lessionTitle);
        }
 
        String lessionSortNo = entity.getLessionSortNo();
        if (lessionSortNo != null) {
            stmt.bindString(4, lessionSortNo);
        }
 
        String lessionTime = entity.getLessionTime();
        if (lessionTime != null) {
            stmt.bindString(5, lessionTime);
        }
 
        String lessionSize = entity.getLessionSize();
        if (lessionSize != null) {
            stmt.bindString(6, lessionSize);
        }
 
        String lessionUrl = entity.getLessionUrl();
        if (lessionUrl != null) {
            stmt.bindString(7, lessionUrl);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            // parentId is the value that the PARENT_ID query at the end of this class matches on.
            stmt.bindLong(8, parentId);
        }
 
        Long lessionDownLoadId = entity.getLessionDownLoadId();
        if (lessionDownLoadId != null) {
            stmt.bindLong(9, lessionDownLoadId);
        }
 
        String lessionCourseNo = entity.getLessionCourseNo();
        if (lessionCourseNo != null) {
            stmt.bindString(10, lessionCourseNo);
        }
 
        String lessionState = entity.getLessionState();
        if (lessionState != null) {
            stmt.bindString(11, lessionState);
        }
 
        String lessionLocalUrl = entity.getLessionLocalUrl();
        if (lessionLocalUrl != null) {
            stmt.bindString(12, lessionLocalUrl);
        }
 
        String lessionPlay = entity.getLessionPlay();
        if (lessionPlay != null) {
            stmt.bindString(13, lessionPlay);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(14, createTime);
        }
 
        String lessionHeadUrl = entity.getLessionHeadUrl();
        if (lessionHeadUrl != null) {
            // lessionHeadUrl is the last column, so 15 is the highest bind index; a new column
            // would take index 16 in both overloads.
            stmt.bindString(15, lessionHeadUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LessionBeen entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement type;
        // the two must stay identical or stored rows would differ depending on which statement
        // type is used.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String lessionNo = entity.getLessionNo();
        if (lessionNo != null) {
            stmt.bindString(2, lessionNo);
        }
 
        String lessionTitle = entity.getLessionTitle();
        if (lessionTitle != null) {
            stmt.bindString(3, lessionTitle);
        }
 
        String lessionSortNo = entity.getLessionSortNo();
        if (lessionSortNo != null) {
            stmt.bindString(4, lessionSortNo);
        }
 
        String lessionTime = entity.getLessionTime();
        if (lessionTime != null) {
            stmt.bindString(5, lessionTime);
        }
 
        String lessionSize = entity.getLessionSize();
        if (lessionSize != null) {
            stmt.bindString(6, lessionSize);
        }
 
        String lessionUrl = entity.getLessionUrl();
        if (lessionUrl != null) {
            stmt.bindString(7, lessionUrl);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(8, parentId);
        }
 
        Long lessionDownLoadId = entity.getLessionDownLoadId();
        if (lessionDownLoadId != null) {
            stmt.bindLong(9, lessionDownLoadId);
        }
 
        String lessionCourseNo = entity.getLessionCourseNo();
        if (lessionCourseNo != null) {
            stmt.bindString(10, lessionCourseNo);
        }
 
        String lessionState = entity.getLessionState();
        if (lessionState != null) {
            stmt.bindString(11, lessionState);
        }
 
        String lessionLocalUrl = entity.getLessionLocalUrl();
        if (lessionLocalUrl != null) {
            stmt.bindString(12, lessionLocalUrl);
        }
 
        String lessionPlay = entity.getLessionPlay();
        if (lessionPlay != null) {
            stmt.bindString(13, lessionPlay);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(14, createTime);
        }
 
        String lessionHeadUrl = entity.getLessionHeadUrl();
        if (lessionHeadUrl != null) {
            stmt.bindString(15, lessionHeadUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so it sits at offset + 0; the isNull
        // check turns a NULL _id into a null key, where getLong alone would give 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LessionBeen readEntity(Cursor cursor, int offset) {
        // offset is where this entity's 15 columns start in the row, which lets one cursor row
        // carry more than one entity's columns. Each value is tested with isNull first because
        // getLong would otherwise turn a NULL into 0, and the arguments follow the constructor's
        // parameter order.
        LessionBeen entity = new LessionBeen( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lessionNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lessionTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lessionSortNo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lessionTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lessionSize
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lessionUrl
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // parentId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // lessionDownLoadId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // lessionCourseNo
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lessionState
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lessionLocalUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // lessionPlay
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // createTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // lessionHeadUrl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LessionBeen entity, int offset) {
        // Refreshes an existing instance from the row, using the same offsets and null handling as
        // the constructor form, so the caller keeps the same object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLessionNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLessionTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLessionSortNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLessionTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLessionSize(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLessionUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setParentId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setLessionDownLoadId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setLessionCourseNo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLessionState(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLessionLocalUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLessionPlay(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreateTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setLessionHeadUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LessionBeen entity, long rowId) {
        // After an insert, the new SQLite row id is written back into the entity so that hasKey
        // and getKey see it and later updates target the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LessionBeen entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LessionBeen entity) {
        // Unlike getKey, this dereferences the entity, so callers must pass a non-null one; true
        // means the entity already has a row id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class refresh an existing instance in place through
        // readEntity(cursor, entity, offset).
        return true;
    }
    
    /** Internal query listing the LessionBeen rows whose PARENT_ID matches the given id. */
    public List<LessionBeen> _queryDownLoadListBeen_LessionBeenList(Long parentId) {
        // The lock guards only the one-time build of the shared template, so two threads cannot
        // both build and assign it.
        synchronized (this) {
            if (downLoadListBeen_LessionBeenListQuery == null) {
                QueryBuilder<LessionBeen> queryBuilder = queryBuilder();
                // The comparison value given here is overwritten on every call by setParameter(0,
                // parentId), so the built query can be reused for any parent id.
                queryBuilder.where(Properties.ParentId.eq(null));
                downLoadListBeen_LessionBeenListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not disturb a query that another thread is running. For example, a call with parentId 7
        // returns every row whose PARENT_ID is 7, with no ordering imposed by the builder.
        Query<LessionBeen> query = downLoadListBeen_LessionBeenListQuery.forCurrentThread();
        query.setParameter(0, parentId);
        return query.list();
    }

}
