/*
 * greenDAO data-access class for UserBeen: it creates and drops the USER_BEEN table, binds an
 * entity's fields into insert and update statements, and rebuilds entities from query cursors. The
 * Properties entries, the column list in createTable, the bind indexes and the cursor offsets all
 * follow one order, id at position 0 through attentionNum at 11, so a new field must be added at
 * the same place in every one of them. Keys are the auto-assigned row id, written back into the
 * entity after each insert.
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
 * DAO for table "USER_BEEN".
*/
public class UserBeenDao extends AbstractDao<UserBeen, Long> {

    /**
     * Table name exposed for queries; the SQL below repeats it literally, so a rename must change
     * both.
     */
    public static final String TABLENAME = "USER_BEEN";

    /**
     * Properties of entity UserBeen.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which equals the cursor offset used in
         * readEntity and is one less than its bind index in bindValues; the last argument is the
         * column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property No = new Property(2, String.class, "no", false, "NO");
        public final static Property AccountName = new Property(3, String.class, "accountName", false, "ACCOUNT_NAME");
        public final static Property Birthday = new Property(4, String.class, "birthday", false, "BIRTHDAY");
        public final static Property NickName = new Property(5, String.class, "nickName", false, "NICK_NAME");
        public final static Property IsHasPwd = new Property(6, int.class, "isHasPwd", false, "IS_HAS_PWD");
        public final static Property TelNumber = new Property(7, String.class, "telNumber", false, "TEL_NUMBER");
        public final static Property HeadImgUrl = new Property(8, String.class, "headImgUrl", false, "HEAD_IMG_URL");
        public final static Property Signature = new Property(9, String.class, "signature", false, "SIGNATURE");
        public final static Property FansNum = new Property(10, int.class, "fansNum", false, "FANS_NUM");
        public final static Property AttentionNum = new Property(11, int.class, "attentionNum", false, "ATTENTION_NUM");
    }

    /**
     * Passes only the config to AbstractDao; the overload below also passes the session.
     */
    public UserBeenDao(DaoConfig config) {
        super(config);
    }

    public UserBeenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "USER_BEEN"
        // (...), so repeated calls do nothing; with false a second call fails because the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three int columns are NOT NULL, matching the primitive fields that always bind a
        // value; text columns allow NULL for fields left null.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEEN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TOKEN\" TEXT," + // 1: token
                "\"NO\" TEXT," + // 2: no
                "\"ACCOUNT_NAME\" TEXT," + // 3: accountName
                "\"BIRTHDAY\" TEXT," + // 4: birthday
                "\"NICK_NAME\" TEXT," + // 5: nickName
                "\"IS_HAS_PWD\" INTEGER NOT NULL," + // 6: isHasPwd
                "\"TEL_NUMBER\" TEXT," + // 7: telNumber
                "\"HEAD_IMG_URL\" TEXT," + // 8: headImgUrl
                "\"SIGNATURE\" TEXT," + // 9: signature
                "\"FANS_NUM\" INTEGER NOT NULL," + // 10: fansNum
                "\"ATTENTION_NUM\" INTEGER NOT NULL );"); // 11: attentionNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEEN\"";
        db.execSQL(sql);
    }

    /**
     * Bind indexes are 1-based, so the property at ordinal n goes to index n + 1, e.g. token
     * (ordinal 1) binds at 2.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBeen entity) {
        // Clearing first means a null field, which is simply skipped below, binds as SQL NULL
        // instead of keeping a value left from an earlier use of the statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves index 1 unbound, so the INTEGER PRIMARY KEY column gets NULL and SQLite
        // assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }

        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(3, no);
        }

        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(4, accountName);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(5, birthday);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(6, nickName);
        }
        // Primitive fields are bound unconditionally, since they cannot be null.
        stmt.bindLong(7, entity.getIsHasPwd());

        String telNumber = entity.getTelNumber();
        if (telNumber != null) {
            stmt.bindString(8, telNumber);
        }

        String headImgUrl = entity.getHeadImgUrl();
        if (headImgUrl != null) {
            stmt.bindString(9, headImgUrl);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(10, signature);
        }
        stmt.bindLong(11, entity.getFansNum());
        stmt.bindLong(12, entity.getAttentionNum());
    }

    /**
     * Same binding for Android's SQLiteStatement type; the two overloads must be changed together
     * or inserts through each will store different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBeen entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }

        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(3, no);
        }

        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(4, accountName);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(5, birthday);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(6, nickName);
        }
        stmt.bindLong(7, entity.getIsHasPwd());

        String telNumber = entity.getTelNumber();
        if (telNumber != null) {
            stmt.bindString(8, telNumber);
        }

        String headImgUrl = entity.getHeadImgUrl();
        if (headImgUrl != null) {
            stmt.bindString(9, headImgUrl);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(10, signature);
        }
        stmt.bindLong(11, entity.getFansNum());
        stmt.bindLong(12, entity.getAttentionNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block; offset lets the block start
        // later in a wider cursor, e.g. at offset 5 the id is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserBeen readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so they come back as null; the int columns are read
        // directly because the schema makes them NOT NULL.
        UserBeen entity = new UserBeen( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // no
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // accountName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // birthday
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nickName
            cursor.getInt(offset + 6), // isHasPwd
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // telNumber
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // headImgUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // signature
            cursor.getInt(offset + 10), // fansNum
            cursor.getInt(offset + 11) // attentionNum
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserBeen entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, including id, in the same
        // column order as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAccountName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBirthday(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNickName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsHasPwd(cursor.getInt(offset + 6));
        entity.setTelNumber(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHeadImgUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSignature(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFansNum(cursor.getInt(offset + 10));
        entity.setAttentionNum(cursor.getInt(offset + 11));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserBeen entity, long rowId) {
        // After an insert, stores SQLite's row id in the entity, e.g. a rowId of 7 makes getId()
        // return 7 so later updates target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserBeen entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserBeen entity) {
        // Dereferences entity directly, so it must not be null; true whenever an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on this entity type.
        return true;
    }

}
