package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;
import java.util.List;

/**
 * 首页“换一批”课程
 */
public class AnotherGroupResp extends CommonResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String no;
        private int courseType;
        private double price;
        private String courseTitle;
        private String courseAbstract;
        private String mainImgUrl;
        private int learnerNum;
        private String headImgUrl;
        private long createTime;
        private long publishTime;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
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

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

    }
}
