/*
 * Maps MusicRecordsBean objects to the MUSIC_RECORDS_BEAN table for greenDAO. createTable and
 * dropTable handle the schema, the bindValues overloads write an entity's fields into a statement
 * by 1-based index, and readKey and readEntity read them back by cursor offset. Columns 0 to 6
 * keep one order across Properties, CREATE TABLE, binds and reads, so all four must change
 * together. The position column is the only non-nullable one and is handled without null checks
 * throughout. No custom query methods are defined here.
 */
package com.alvavio.mz.famousknowledge.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MUSIC_RECORDS_BEAN".
*/
public class MusicRecordsBeanDao extends AbstractDao<MusicRecordsBean, Long> {

    public static final String TABLENAME = "MUSIC_RECORDS_BEAN";

    /**
     * Properties of entity MusicRecordsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LastMusicPlayRecordNo = new Property(1, String.class, "lastMusicPlayRecordNo", false, "LAST_MUSIC_PLAY_RECORD_NO");
        public final static Property SymposiumNo = new Property(2, String.class, "symposiumNo", false, "SYMPOSIUM_NO");
        public final static Property SymposiumTitle = new Property(3, String.class, "symposiumTitle", false, "SYMPOSIUM_TITLE");
        public final static Property SymposiumInfo = new Property(4, String.class, "symposiumInfo", false, "SYMPOSIUM_INFO");
        public final static Property SymposiumImg = new Property(5, String.class, "symposiumImg", false, "SYMPOSIUM_IMG");
        /**
         * This is the only property with a primitive type, and its column is NOT NULL, which is
         * why it is bound and read without isNull checks.
         */
        public final static Property SymposiumPosition = new Property(6, int.class, "symposiumPosition", false, "SYMPOSIUM_POSITION");
    }


    public MusicRecordsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MusicRecordsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SYMPOSIUM_POSITION is declared NOT NULL, so a row can only be stored with a value there;
        // the other non-key columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC_RECORDS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LAST_MUSIC_PLAY_RECORD_NO\" TEXT," + // 1: lastMusicPlayRecordNo
                "\"SYMPOSIUM_NO\" TEXT," + // 2: symposiumNo
                "\"SYMPOSIUM_TITLE\" TEXT," + // 3: symposiumTitle
                "\"SYMPOSIUM_INFO\" TEXT," + // 4: symposiumInfo
                "\"SYMPOSIUM_IMG\" TEXT," + // 5: symposiumImg
                "\"SYMPOSIUM_POSITION\" INTEGER NOT NULL );"); // 6: symposiumPosition
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing false for ifExists makes the drop fail if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC_RECORDS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MusicRecordsBean entity) {
        // Clearing first keeps values from the previous row out of the reused statement; null
        // string fields then stay unbound and are stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound so that AUTOINCREMENT picks the row id on insert.
            stmt.bindLong(1, id);
        }
 
        String lastMusicPlayRecordNo = entity.getLastMusicPlayRecordNo();
        if (lastMusicPlayRecordNo != null) {
            stmt.bindString(2, lastMusicPlayRecordNo);
        }
 
        String symposiumNo = entity.getSymposiumNo();
        if (symposiumNo != null) {
            stmt.bindString(3, symposiumNo);
        }
 
        String symposiumTitle = entity.getSymposiumTitle();
        if (symposiumTitle != null) {
            stmt.bindString(4, symposiumTitle);
        }
 
        String symposiumInfo = entity.getSymposiumInfo();
        if (symposiumInfo != null) {
            stmt.bindString(5, symposiumInfo);
        }
 
        String symposiumImg = entity.getSymposiumImg();
        if (symposiumImg != null) {
            stmt.bindString(6, symposiumImg);
        }
        // Always bound, since the int cannot be null and the column forbids NULL; for example, a
        // position of 42 is widened to the long 42 and bound at index 7.
        stmt.bindLong(7, entity.getSymposiumPosition());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MusicRecordsBean entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement, and both must
        // bind the same indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String lastMusicPlayRecordNo = entity.getLastMusicPlayRecordNo();
        if (lastMusicPlayRecordNo != null) {
            stmt.bindString(2, lastMusicPlayRecordNo);
        }
 
        String symposiumNo = entity.getSymposiumNo();
        if (symposiumNo != null) {
            stmt.bindString(3, symposiumNo);
        }
 
        String symposiumTitle = entity.getSymposiumTitle();
        if (symposiumTitle != null) {
            stmt.bindString(4, symposiumTitle);
        }
 
        String symposiumInfo = entity.getSymposiumInfo();
        if (symposiumInfo != null) {
            stmt.bindString(5, symposiumInfo);
        }
 
        String symposiumImg = entity.getSymposiumImg();
        if (symposiumImg != null) {
            stmt.bindString(6, symposiumImg);
        }
        stmt.bindLong(7, entity.getSymposiumPosition());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from the start of this entity's columns; the isNull check keeps a NULL id from
        // becoming 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MusicRecordsBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order from offset; the position column is read with
        // getInt directly because NOT NULL guarantees a value.
        MusicRecordsBean entity = new MusicRecordsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lastMusicPlayRecordNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // symposiumNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // symposiumTitle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // symposiumInfo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // symposiumImg
            cursor.getInt(offset + 6) // symposiumPosition
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MusicRecordsBean entity, int offset) {
        // Overwrites every field of an existing instance from the row, so the caller keeps the
        // same object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLastMusicPlayRecordNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSymposiumNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSymposiumTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSymposiumInfo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSymposiumImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSymposiumPosition(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MusicRecordsBean entity, long rowId) {
        // Copies the row id that SQLite assigned on insert into the entity, so later updates and
        // deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MusicRecordsBean entity) {
        // Returns null for a null entity or for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MusicRecordsBean entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class use the in-place readEntity overload to refresh existing instances.
        return true;
    }
    
}
