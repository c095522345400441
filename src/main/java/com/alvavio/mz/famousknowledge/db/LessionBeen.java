/*
 * Holds one LessionBeen record as fifteen fields, four of them Long and the rest String. The
 * fields are read and written only through plain getters and setters, with no checks. Every field
 * is a boxed type, so null is a legal value throughout, and the no-argument constructor leaves all
 * of them null.
 */
package com.alvavio.mz.famousknowledge.db;

public class LessionBeen {
    /**
     * Boxed Long, so a record can exist before it has an id. getId returns null until setId or the
     * full constructor supplies one.
     */
    private Long id;
    private String lessionNo;
    private String lessionTitle;
    /**
     * lessionSortNo, lessionTime and lessionSize are stored as text, so comparing them as strings
     * orders "10" before "9".
     */
    private String lessionSortNo;
    private String lessionTime;
    private String lessionSize;
    private String lessionUrl;
    /**
     * Both Long ids can be null, and nothing here checks that they refer to existing rows.
     */
    private Long parentId;
    private Long lessionDownLoadId;
    private String lessionCourseNo;
    private String lessionState;
    private String lessionLocalUrl;
    private String lessionPlay;
    /**
     * Long with no unit enforced here; the class stores whatever number the caller sets.
     */
    private Long createTime;
    private String lessionHeadUrl;

    /**
     * Arguments are assigned by position, and neighbouring parameters often share a type: eleven
     * are String, and id, parentId, lessionDownLoadId and createTime are Long. Passing parentId
     * and lessionDownLoadId in the wrong order still compiles and silently stores each in the
     * other's field.
     */
    public LessionBeen(Long id, String lessionNo, String lessionTitle, String lessionSortNo, String lessionTime, String lessionSize, String lessionUrl, Long parentId, Long lessionDownLoadId, String lessionCourseNo, String lessionState, String lessionLocalUrl, String lessionPlay, Long createTime, String lessionHeadUrl) {
        this.id = id;
        this.lessionNo = lessionNo;
        this.lessionTitle = lessionTitle;
        this.lessionSortNo = lessionSortNo;
        this.lessionTime = lessionTime;
        this.lessionSize = lessionSize;
        this.lessionUrl = lessionUrl;
        this.parentId = parentId;
        this.lessionDownLoadId = lessionDownLoadId;
        this.lessionCourseNo = lessionCourseNo;
        this.lessionState = lessionState;
        this.lessionLocalUrl = lessionLocalUrl;
        this.lessionPlay = lessionPlay;
        this.createTime = createTime;
        this.lessionHeadUrl = lessionHeadUrl;
    }

    /**
     * Leaves every field null; values then come only from the setters.
     */
    public LessionBeen() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLessionNo() {
        return lessionNo;
    }

    public void setLessionNo(String lessionNo) {
        this.lessionNo = lessionNo;
    }

    public String getLessionTitle() {
        return lessionTitle;
    }

    public void setLessionTitle(String lessionTitle) {
        this.lessionTitle = lessionTitle;
    }

    public String getLessionSortNo() {
        return lessionSortNo;
    }

    public void setLessionSortNo(String lessionSortNo) {
        this.lessionSortNo = lessionSortNo;
    }

    public String getLessionTime() {
        return lessionTime;
    }

    public void setLessionTime(String lessionTime) {
        this.lessionTime = lessionTime;
    }

    public String getLessionSize() {
        return lessionSize;
    }

    public void setLessionSize(String lessionSize) {
        this.lessionSize = lessionSize;
    }

    public String getLessionUrl() {
        return lessionUrl;
    }

    public void setLessionUrl(String lessionUrl) {
        this.lessionUrl = lessionUrl;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getLessionCourseNo() {
        return lessionCourseNo;
    }

    public void setLessionCourseNo(String lessionCourseNo) {
        this.lessionCourseNo = lessionCourseNo;
    }

    public String getLessionState() {
        return lessionState;
    }

    public void setLessionState(String lessionState) {
        this.lessionState = lessionState;
    }

    public String getLessionPlay() {
        return lessionPlay;
    }

    public void setLessionPlay(String lessionPlay) {
        this.lessionPlay = lessionPlay;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getLessionHeadUrl() {
        return lessionHeadUrl;
    }

    public void setLessionHeadUrl(String lessionHeadUrl) {
        this.lessionHeadUrl = lessionHeadUrl;
    }

    public String getLessionLocalUrl() {
        return lessionLocalUrl;
    }

    public void setLessionLocalUrl(String lessionLocalUrl) {
        this.lessionLocalUrl = lessionLocalUrl;
    }

    public Long getLessionDownLoadId() {
        return lessionDownLoadId;
    }

    public void setLessionDownLoadId(Long lessionDownLoadId) {
        this.lessionDownLoadId = lessionDownLoadId;
    }
}
