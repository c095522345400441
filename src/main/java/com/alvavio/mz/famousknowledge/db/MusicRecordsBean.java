/*
 * Holds one row of the MUSIC_RECORDS_BEAN table as a mutable object that MusicRecordsBeanDao fills
 * from a cursor and reads back when binding statements; it has no logic beyond getters and
 * setters.
 */
package com.alvavio.mz.famousknowledge.db;

/**
 * Entity mapped to table "MUSIC_RECORDS_BEAN".
 */
public class MusicRecordsBean {
    /**
     * id
     */
    private Long id;
    /**
     * 音频编号
     */
    private String lastMusicPlayRecordNo;
    /**
     * id
     */
    private String symposiumNo;
    /**
     * 学术沙龙名称
     */
    private String symposiumTitle;
    /**
     * 学术沙龙信息
     */
    private String symposiumInfo;
    /**
     * 图片地址
     */
    private String symposiumImg;
    /**
     * 学术沙龙播放位置
     */
    private int symposiumPosition ;

    /**
     * Parameters run in the table's column order, which is the order in which
     * MusicRecordsBeanDao.readEntity passes cursor values; reordering them would silently swap
     * fields of the same type.
     */
    public MusicRecordsBean(Long id, String lastMusicPlayRecordNo, String symposiumNo,
            String symposiumTitle, String symposiumInfo, String symposiumImg,
            int symposiumPosition) {
        this.id = id;
        this.lastMusicPlayRecordNo = lastMusicPlayRecordNo;
        this.symposiumNo = symposiumNo;
        this.symposiumTitle = symposiumTitle;
        this.symposiumInfo = symposiumInfo;
        this.symposiumImg = symposiumImg;
        this.symposiumPosition = symposiumPosition;
    }

    /**
     * Leaves every reference field null and symposiumPosition at 0, so an object built this way
     * and then inserted gets its id from AUTOINCREMENT and a stored position of 0.
     */
    public MusicRecordsBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLastMusicPlayRecordNo() {
        return this.lastMusicPlayRecordNo;
    }

    public void setLastMusicPlayRecordNo(String lastMusicPlayRecordNo) {
        this.lastMusicPlayRecordNo = lastMusicPlayRecordNo;
    }

    public String getSymposiumNo() {
        return this.symposiumNo;
    }

    public void setSymposiumNo(String symposiumNo) {
        this.symposiumNo = symposiumNo;
    }

    public String getSymposiumTitle() {
        return this.symposiumTitle;
    }

    public void setSymposiumTitle(String symposiumTitle) {
        this.symposiumTitle = symposiumTitle;
    }

    public String getSymposiumInfo() {
        return this.symposiumInfo;
    }

    public void setSymposiumInfo(String symposiumInfo) {
        this.symposiumInfo = symposiumInfo;
    }

    public String getSymposiumImg() {
        return this.symposiumImg;
    }

    public void setSymposiumImg(String symposiumImg) {
        this.symposiumImg = symposiumImg;
    }

    /**
     * Because the type is a primitive int, it is never null, and the DAO binds it without a null
     * check.
     */
    public int getSymposiumPosition() {
        return this.symposiumPosition;
    }

    public void setSymposiumPosition(int symposiumPosition) {
        this.symposiumPosition = symposiumPosition;
    }

}
