/*
 * Holds one page of units under a course. The list sits one level down inside DataBean rather than
 * directly in data, and each unit row carries its course's title, abstract and image alongside its
 * own fields, which lets a row be shown without a separate course lookup.
 */
package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;
import java.util.List;

/**
 * 课程下的单元分页
 */
public class UnitPageResp extends CommonResponse {

    /**
     * Null when absent; reaching the rows takes getData().getUnitList(), and either step can
     * return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null or empty when the page has no units.
         */
        private List<UnitListBean> unitList;

        public List<UnitListBean> getUnitList() {
            return unitList;
        }

        public void setUnitList(List<UnitListBean> unitList) {
            this.unitList = unitList;
        }

        /**
         * One unit row; courseNo links it back to its course, and the course title, abstract and
         * image are carried on each row.
         */
        public static class UnitListBean {
            private String no;
            private String courseNo;
            private String unitTitle;
            private long createTime;
            private int duration;
            private String fileUrl;
            /**
             * A primitive int, so the largest representable size is 2147483647 (about 2 GiB), and
             * an absent value reads as 0.
             */
            private int fileSize;
            private String courseTitle;
            private String courseAbstract;
            /**
             * Named courseHeadImgUrl here but mainImgUrl in UnitAssemblePageResp.CourseBean; code
             * reading both must map the names.
             */
            private String courseHeadImgUrl;

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public String getCourseNo() {
                return courseNo;
            }

            public void setCourseNo(String courseNo) {
                this.courseNo = courseNo;
            }

            public String getUnitTitle() {
                return unitTitle;
            }

            public void setUnitTitle(String unitTitle) {
                this.unitTitle = unitTitle;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public int getFileSize() {
                return fileSize;
            }

            public void setFileSize(int fileSize) {
                this.fileSize = fileSize;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public String getCourseAbstract() {
                return courseAbstract;
            }

            public void setCourseAbstract(String courseAbstract) {
                this.courseAbstract = courseAbstract;
            }

            public String getCourseHeadImgUrl() {
                return courseHeadImgUrl;
            }

            public void setCourseHeadImgUrl(String courseHeadImgUrl) {
                this.courseHeadImgUrl = courseHeadImgUrl;
            }

        }

    }
}
