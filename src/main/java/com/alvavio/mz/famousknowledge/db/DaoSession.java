/*
 * Gives one unit of work its own DAO for each of the four entities. The constructor clones each
 * config from the DaoMaster map so that identity caches belong to this session. It then builds
 * each DAO on its clone and registers it under its entity class for the generic session methods.
 * clear() empties those per-session caches.
 */
package com.alvavio.mz.famousknowledge.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession
        extends AbstractDaoSession {
    private final DownLoadListBeenDao downLoadListBeenDao;
    private final DaoConfig downLoadListBeenDaoConfig;
    private final LessionBeenDao lessionBeenDao;
    private final DaoConfig lessionBeenDaoConfig;
    private final MusicRecordsBeanDao musicRecordsBeanDao;
    private final DaoConfig musicRecordsBeanDaoConfig;
    private final UserBeenDao userBeenDao;
    private final DaoConfig userBeenDaoConfig;

    /**
     * Each config is cloned and given its identity scope before the DAOs are built, because each
     * DAO constructor takes the prepared config. Setting the scope on the master's own config
     * would let every session share one cache.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        this.downLoadListBeenDaoConfig = daoConfigMap.get(DownLoadListBeenDao.class).clone();
        this.downLoadListBeenDaoConfig.initIdentityScope(type);
        this.lessionBeenDaoConfig = daoConfigMap.get(LessionBeenDao.class).clone();
        this.lessionBeenDaoConfig.initIdentityScope(type);
        this.musicRecordsBeanDaoConfig = daoConfigMap.get(MusicRecordsBeanDao.class).clone();
        this.musicRecordsBeanDaoConfig.initIdentityScope(type);
        this.userBeenDaoConfig = daoConfigMap.get(UserBeenDao.class).clone();
        this.userBeenDaoConfig.initIdentityScope(type);
        this.downLoadListBeenDao = new DownLoadListBeenDao(this.downLoadListBeenDaoConfig, this);
        this.lessionBeenDao = new LessionBeenDao(this.lessionBeenDaoConfig, this);
        this.musicRecordsBeanDao = new MusicRecordsBeanDao(this.musicRecordsBeanDaoConfig, this);
        this.userBeenDao = new UserBeenDao(this.userBeenDaoConfig, this);
        // Maps entity classes to DAOs, so inherited calls such as insert(entity) find the right
        // DAO from the object's class.
        registerDao(DownLoadListBeen.class, this.downLoadListBeenDao);
        registerDao(LessionBeen.class, this.lessionBeenDao);
        registerDao(MusicRecordsBean.class, this.musicRecordsBeanDao);
        registerDao(UserBeen.class, this.userBeenDao);
    }

    /**
     * After this, loading a row builds a new object instead of returning the instance cached
     * earlier in this session. Stored data is untouched.
     */
    public void clear() {
        this.downLoadListBeenDaoConfig.clearIdentityScope();
        this.lessionBeenDaoConfig.clearIdentityScope();
        this.musicRecordsBeanDaoConfig.clearIdentityScope();
        this.userBeenDaoConfig.clearIdentityScope();
    }

    public DownLoadListBeenDao getDownLoadListBeenDao() {
        return this.downLoadListBeenDao;
    }

    public LessionBeenDao getLessionBeenDao() {
        return this.lessionBeenDao;
    }

    public MusicRecordsBeanDao getMusicRecordsBeanDao() {
        return this.musicRecordsBeanDao;
    }

    public UserBeenDao getUserBeenDao() {
        return this.userBeenDao;
    }
}
