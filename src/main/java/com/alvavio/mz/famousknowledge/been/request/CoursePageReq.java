/*
 * Serializable request holder for a paged course query, carrying a page index, page size, end
 * date, category, sort mode and expert number through plain getters and setters.
 */
package com.alvavio.mz.famousknowledge.been.request;

import java.io.Serializable;

public class CoursePageReq implements Serializable {
    /** 每页记录索引 **/
    private int page;

    /** 每页记录个数 **/
    private int pageSize;

    /** 日期：根据需求自行定义  **/
    private String dataEndTime;

    /** 分类 **/
    private String categoryNo;

    /** 排序模式：规则自行定义 **/
    private int sortMode;

    /**
     * Fields never set keep Java defaults: 0 for page, pageSize and sortMode, and null for the
     * String fields, expertNo included.
     */
    private String  expertNo;
    public int getPage() {
        return page;
    }

    /**
     * Setters only assign the value, with no range check, so a zero or negative page or page size
     * is sent as given.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getDataEndTime() {
        return dataEndTime;
    }

    public void setDataEndTime(String dataEndTime) {
        this.dataEndTime = dataEndTime;
    }

    public String getCategoryNo() {
        return categoryNo;
    }

    public void setCategoryNo(String categoryNo) {
        this.categoryNo = categoryNo;
    }

    public int getSortMode() {
        return sortMode;
    }

    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public String getExpertNo() {
        return expertNo;
    }

    public void setExpertNo(String expertNo) {
        this.expertNo = expertNo;
    }
}
