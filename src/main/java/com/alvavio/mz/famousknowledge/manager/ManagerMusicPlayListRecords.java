/*
 * Keeps, for each symposium number, the last played audio number and its position in a greenDAO
 * table, through a lazily created singleton. Builder must run before updataLastMusicList or
 * findLastMusicId, because Builder creates the DAO and query builder they use. Builder also
 * records a Context, which updataLastMusicList hands to SharedPrefUtil when it saves the last
 * played number under LAST_PALY_NO.
 */
package com.alvavio.mz.famousknowledge.manager;

import android.content.Context;

import com.alvavio.mz.famousknowledge.MyApplication;
import com.alvavio.mz.famousknowledge.db.DaoSession;
import com.alvavio.mz.famousknowledge.db.MusicRecordsBean;
import com.alvavio.mz.famousknowledge.db.MusicRecordsBeanDao;
import com.alvavio.mz.famousknowledge.util.SharedPrefUtil;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 专门处理有声播放记录
 */

public class ManagerMusicPlayListRecords {

    private static ManagerMusicPlayListRecords managerMusicPlayListRecords;

    private MusicRecordsBeanDao musicRecordsBeanDao;
    private QueryBuilder<MusicRecordsBean> queryBuilder;
    /**
     * Taken from the application object when the class first loads, so MyApplication must already
     * hold its DaoSession by then.
     */
    private static DaoSession daoSession=MyApplication.getMyapp().getDaoSession();
    private ManagerMusicPlayListRecords (){

    }
    public static ManagerMusicPlayListRecords getManager(){
        if (managerMusicPlayListRecords==null){
            synchronized (ManagerMusicPlayListRecords.class){
                if (managerMusicPlayListRecords==null){
                    managerMusicPlayListRecords=new ManagerMusicPlayListRecords();
                }
            }
        }
        return managerMusicPlayListRecords;
    }


    /**
     * Kept across Builder calls; Builder() with no argument keeps whatever context an earlier call
     * stored.
     */
    private Context mContext;
 /**
     * 不传递上下文无法进行缓存
     * 如果没有需要进行缓存的那么可以不传递上下文
     */
    public ManagerMusicPlayListRecords Builder(){
         // Delegates with null, which skips the context update but still builds the DAO and query.
         return Builder(null);
     }
    /**
     * 不传递上下文无法进行缓存
     * 如果没有需要进行缓存的那么可以不传递上下文
     */
    public ManagerMusicPlayListRecords Builder(Context mContext){
        if (mContext != null) {
            this.mContext=mContext;
        }
        musicRecordsBeanDao =daoSession.getMusicRecordsBeanDao();
        queryBuilder= musicRecordsBeanDao.queryBuilder();
        // Returns the singleton field, the same object as this.
        return managerMusicPlayListRecords;
    }

    public void updataLastMusicList(String symposiumNo, String musicNo, int symposiumPosition) {

        // unique() yields the single record for this symposium, or null when there is none.
        MusicRecordsBean record = queryBuilder.where(MusicRecordsBeanDao.Properties.SymposiumNo.eq(symposiumNo) ).unique();
        if (record == null) {
            MusicRecordsBean newRecord = new MusicRecordsBean();
            newRecord.setLastMusicPlayRecordNo(musicNo + "");
            newRecord.setSymposiumNo(symposiumNo + "");
            newRecord.setSymposiumPosition(symposiumPosition);
            musicRecordsBeanDao.insert(newRecord);
        } else {
            // Only a changed position rewrites the row. The same position with a new musicNo
            // leaves the stored number as it was: stored (A, 2) and a call with (B, 2) keeps A.
            if (record.getSymposiumPosition()!=symposiumPosition){
                record.setLastMusicPlayRecordNo(musicNo);
                record.setSymposiumPosition(symposiumPosition);
                musicRecordsBeanDao.update(record);
            }

        }
        // Runs in every branch, so the preference holds the latest musicNo even when the row is
        // not updated.
        SharedPrefUtil.putString(mContext,"LAST_PALY_NO",musicNo);
    }

    public MusicRecordsBean findLastMusicId(String  symposiumNo) {
        musicRecordsBeanDao.loadAll();
        // Returns null when no record exists for the symposium.
        MusicRecordsBean record = queryBuilder.where(  MusicRecordsBeanDao.Properties.SymposiumNo.eq(symposiumNo)).unique();
        if (record == null) {
            return null;
        }
        return record;
    }




}
