/*
 * Holds the recommended-course list, each DataBean giving a course number, image URL, title,
 * abstract, learner count and price.
 */
package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;
import java.util.List;

/**
 * 推荐课程
 */
public class RecommendCourseResp extends CommonResponse {

    /**
     * Null when never set; check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Same kinds of data as SubscribCourseResp.DataBean under different names (no and headImgUrl
     * here, recordNo and recordImgUrl there), so one adapter cannot read both without mapping.
     */
    public static class DataBean {
        private String no;
        private String headImgUrl;
        private String courseTitle;
        private String courseAbstract;
        /**
         * A primitive int, so a missing count reads as 0.
         */
        private int learnerNum;
        /**
         * Stored as a binary double, so arithmetic on prices can drift, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004; round or format before display.
         */
        private double price;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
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
