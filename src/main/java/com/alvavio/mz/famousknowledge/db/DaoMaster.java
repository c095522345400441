package com.alvavio.mz.famousknowledge.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Registers the four DAO classes for schema version 1 and creates sessions that share one database
 * handle.
 */
public class DaoMaster extends AbstractDaoMaster
{
  public static final int SCHEMA_VERSION = 1;
  
  public DaoMaster(SQLiteDatabase paramSQLiteDatabase)
  {
    this(new StandardDatabase(paramSQLiteDatabase));
  }
  
  public DaoMaster(Database paramDatabase)
  {
    // The literal 1 must stay equal to SCHEMA_VERSION. Each DAO must be registered here, because
    // DaoSession looks up its config by class, and a missing entry fails at clone().
    super(paramDatabase, 1);
    registerDaoClass(DownLoadListBeenDao.class);
    registerDaoClass(LessionBeenDao.class);
    registerDaoClass(MusicRecordsBeanDao.class);
    registerDaoClass(UserBeenDao.class);
  }
  
  public static void createAllTables(Database paramDatabase, boolean ifNotExists)
  {
    DownLoadListBeenDao.createTable(paramDatabase, ifNotExists);
    LessionBeenDao.createTable(paramDatabase, ifNotExists);
    MusicRecordsBeanDao.createTable(paramDatabase, ifNotExists);
    UserBeenDao.createTable(paramDatabase, ifNotExists);
  }
  
  public static void dropAllTables(Database paramDatabase, boolean ifExists)
  {
    DownLoadListBeenDao.dropTable(paramDatabase, ifExists);
    LessionBeenDao.dropTable(paramDatabase, ifExists);
    MusicRecordsBeanDao.dropTable(paramDatabase, ifExists);
    UserBeenDao.dropTable(paramDatabase, ifExists);
  }
  
  public static DaoSession newDevSession(Context paramContext, String name)
  {
    // DevOpenHelper drops every table on a version change, so sessions opened this way lose all
    // stored rows on upgrade.
    Database database = new DaoMaster.DevOpenHelper(paramContext, name).getWritableDb();
    return new DaoMaster(database).newSession();
  }
  
  public DaoSession newSession()
  {
    // Session scope means loading the same row twice within one session returns the same object.
    return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
  }
  
  public DaoSession newSession(IdentityScopeType paramIdentityScopeType)
  {
    return new DaoSession(this.db, paramIdentityScopeType, this.daoConfigMap);
  }
  
  public static class DevOpenHelper
    extends DaoMaster.OpenHelper
  {
    public DevOpenHelper(Context paramContext, String name)
    {
      super(paramContext, name);
    }
    
    public DevOpenHelper(Context paramContext, String name, SQLiteDatabase.CursorFactory paramCursorFactory)
    {
      super(paramContext, name, paramCursorFactory);
    }
    
    public void onUpgrade(Database paramDatabase, int oldVersion, int newVersion)
    {
      Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
      // No migration happens. Dropping with ifExists true tolerates tables that were never
      // created, and onCreate then rebuilds them empty.
      DaoMaster.dropAllTables(paramDatabase, true);
      onCreate(paramDatabase);
    }
  }
  
  public static abstract class OpenHelper
    extends DatabaseOpenHelper
  {
    public OpenHelper(Context paramContext, String name)
    {
      // This version number is separate from SCHEMA_VERSION, so both must change together for
      // onUpgrade to run.
      super(paramContext, name, 1);
    }
    
    public OpenHelper(Context paramContext, String name, SQLiteDatabase.CursorFactory paramCursorFactory)
    {
      super(paramContext, name, paramCursorFactory, 1);
    }
    
    public void onCreate(Database paramDatabase)
    {
      Log.i("greenDAO", "Creating tables for schema version 1");
      // With ifNotExists false, CREATE fails if a table already exists. This only works on a new
      // file or after dropAllTables.
      DaoMaster.createAllTables(paramDatabase, false);
    }
  }
}
