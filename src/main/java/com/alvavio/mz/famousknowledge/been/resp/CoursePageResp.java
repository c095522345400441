/*
 * Holds one page of courses as a list of flat entries with a title, an abstract, an image address,
 * a learner count and a price. The list is null until set, and the numeric fields read 0 when
 * absent.
 */
package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;
import java.util.List;

/**
 * 课程分页
 */
public class CoursePageResp extends CommonResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Shares field names with HomeListResp's course entries but not a type, so the two cannot be
     * assigned to each other and must be copied field by field.
     */
    public static class DataBean {
        private String no;
        private String courseTitle;
        private String courseAbstract;
        private String mainImgUrl;
        /**
         * learnerNum reads 0 when unset, which looks the same as a real zero.
         */
        private int learnerNum;
        /**
         * price is a double, so values such as 0.1 are held approximately, and display code has to
         * round to a fixed number of decimals.
         */
        private double price;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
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

        public String getMainImgUrl() {
            return mainImgUrl;
        }

        public void setMainImgUrl(String mainImgUrl) {
            this.mainImgUrl = mainImgUrl;
        }

        public int getLearnerNum() {
            return learnerNum;
        }

        public void setLearnerNum(int learnerNum) {
            this.learnerNum = learnerNum;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

    }
}
