/*
 * Holds the list of subscribed courses; each DataBean carries the same kind of data as a
 * recommended course but under record-prefixed field names.
 */
package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;
import java.util.List;

/**
 * 订阅的课程
 */
public class SubscribCourseResp extends CommonResponse {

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

    public static class DataBean {
        /**
         * Plays the role that no plays in RecommendCourseResp.DataBean, so code shared between the
         * two lists must read each by its own name.
         */
        private String recordNo;
        private String recordImgUrl;
        private String recordTitle;
        private String recordAbstract;
        /**
         * Primitive, so an absent count reads as 0.
         */
        private int learnerNum;
        /**
         * Binary double like the recommended-course price; format it, e.g. with
         * String.format("%.2f", price), before display.
         */
        private double price;

        public String getRecordNo() {
            return recordNo;
        }

        public void setRecordNo(String recordNo) {
            this.recordNo = recordNo;
        }

        public String getRecordImgUrl() {
            return recordImgUrl;
        }

        public void setRecordImgUrl(String recordImgUrl) {
            this.recordImgUrl = recordImgUrl;
        }

        public String getRecordTitle() {
            return recordTitle;
        }

        public void setRecordTitle(String recordTitle) {
            this.recordTitle = recordTitle;
        }

        public String getRecordAbstract() {
            return recordAbstract;
        }

        public void setRecordAbstract(String recordAbstract) {
            this.recordAbstract = recordAbstract;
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
