/*
 * Builds greenDAO access to four tables. A DaoMaster wraps an open database, registers one config
 * per DAO class, and hands out DaoSession objects built from those configs. OpenHelper creates all
 * tables when the database is first made. DevOpenHelper answers any version change by dropping and
 * recreating the tables, so rows are lost on upgrade. newDevSession runs these steps in order:
 * open a writable database, wrap it, then open a session.
 */
package com.alvavio.mz.famousknowledge.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster
{
  /**
   * Passed to both OpenHelper constructors. Raising it makes Android call onUpgrade on existing
   * databases, and in DevOpenHelper that wipes all four tables.
   */
  public static final int SCHEMA_VERSION = 1;
  
  public DaoMaster(SQLiteDatabase db)
  {
    this(new StandardDatabase(db));
  }
  
  public DaoMaster(Database db)
  {
    // Each DAO must be registered here, because DaoSession looks up its config by class, and a
    // missing entry fails at clone().
    super(db, SCHEMA_VERSION);
    registerDaoClass(DownLoadListBeenDao.class);
    registerDaoClass(LessionBeenDao.class);
    registerDaoClass(MusicRecordsBeanDao.class);
    registerDaoClass(UserBeenDao.class);
  }
  
  /**
   * With ifNotExists false, SQLite rejects the CREATE TABLE when the table already exists, so that
   * form suits only a fresh database.
   */
  public static void createAllTables(Database db, boolean ifNotExists)
  {
    DownLoadListBeenDao.createTable(db, ifNotExists);
    LessionBeenDao.createTable(db, ifNotExists);
    MusicRecordsBeanDao.createTable(db, ifNotExists);
    UserBeenDao.createTable(db, ifNotExists);
  }
  
  public static void dropAllTables(Database db, boolean ifExists)
  {
    DownLoadListBeenDao.dropTable(db, ifExists);
    LessionBeenDao.dropTable(db, ifExists);
    MusicRecordsBeanDao.dropTable(db, ifExists);
    UserBeenDao.dropTable(db, ifExists);
  }
  
  /**
   * Uses DevOpenHelper, so a schema version change empties the database. The returned session gets
   * the default Session identity scope.
   */
  public static DaoSession newDevSession(Context context, String name)
  {
    Database database = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
    return new DaoMaster(database).newSession();
  }
  
  public DaoSession newSession()
  {
    return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
  }
  
  public DaoSession newSession(IdentityScopeType type)
  {
    return new DaoSession(this.db, type, this.daoConfigMap);
  }
  
  public static class DevOpenHelper
    extends DaoMaster.OpenHelper
  {
    public DevOpenHelper(Context context, String name)
    {
      super(context, name);
    }
    
    public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
    {
      super(context, name, factory);
    }
    
    /**
     * Example: a file at version 1 opened with SCHEMA_VERSION 2 loses every row, because all
     * tables are dropped with IF EXISTS and onCreate then builds them empty.
     */
    public void onUpgrade(Database db, int oldVersion, int newVersion)
    {
      Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
      DaoMaster.dropAllTables(db, true);
      onCreate(db);
    }
  }
  
  public static abstract class OpenHelper
    extends DatabaseOpenHelper
  {
    public OpenHelper(Context context, String name)
    {
      super(context, name, SCHEMA_VERSION);
    }
    
    public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
    {
      super(context, name, factory, SCHEMA_VERSION);
    }
    
    /**
     * Passes false because onCreate only runs on a new database, where no table exists yet.
     */
    public void onCreate(Database db)
    {
      Log.i("greenDAO", "Creating tables for schema version 1");
      DaoMaster.createAllTables(db, false);
    }
  }
}
