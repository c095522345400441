/*
 * greenDAO entity for one saved album row: a Long key plus number, title, info text and image,
 * with a session reference that greenDAO supplies.
 */
package com.alvavio.mz.famousknowledge.db;

/**
 * Entity mapped to table "DOWN_LOAD_LIST_BEEN": one downloaded album.
 */
public class DownLoadListBeen {
    /**
     * A Long rather than long so it can be null before the row is inserted.
     */
    private Long id;
    private String symposiumNo;
    private String symposiumTitle;
    private String symposiumInfo;
    private String symposiumImg;
    /** Used for active entity operations. */
    private transient DaoSession daoSession;

    /**
     * Takes every persisted field in declaration order; swapping two String arguments still
     * compiles, so callers must keep the order id, number, title, info, image.
     */
    public DownLoadListBeen(Long id, String symposiumNo, String symposiumTitle, String symposiumInfo, String symposiumImg) {
        this.id = id;
        this.symposiumNo = symposiumNo;
        this.symposiumTitle = symposiumTitle;
        this.symposiumInfo = symposiumInfo;
        this.symposiumImg = symposiumImg;
    }

    /**
     * No-argument constructor, leaving every field null.
     */
    public DownLoadListBeen() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Stores the session handed in by greenDAO; nothing else in this class reads it.
        this.daoSession = daoSession;
    }

}
