/*
 * Holds the details of one course in three nested parts under a single data object: the course's
 * own values, an expert record, and a list of unit records. CourseAssembleDetailResp adds the data
 * field to what CommonResponse provides. DataBean groups the three parts, and CourseBean,
 * ExpertBean and UnitListBean carry the plain values. No method computes anything: each getter
 * returns its field as stored and each setter overwrites it. A reader therefore walks from the
 * response to data and then to course, expert or unitList, checking each step for null. The field
 * names match the keys in the JSON samples in the comments.
 */
package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;

import java.util.List;

/**
 * Everything besides data comes from CommonResponse. This class adds only the data object, which
 * nests as the JSON sample below shows.
 */
public class CourseAssembleDetailResp extends CommonResponse {

    /**
     * data : {"course":{"categoryName":"string","categoryNo":"string","classTotalNum":0,"classUpdateNum":0,"courseAbstract":"string","courseTitle":"string","courseType":0,"expertNo":"string","headImgUrl":"string","learnerNum":0,"mainImgUrl":"string","no":"string","price":0,"purchasedStatus":0,"subscribeNum":0,"subscribeStatus":0,"visitNum":0},"expert":{"attentionStatus":0,"expertName":"string","fansNum":0,"goodAt":"string","headImgUrl":"string","jobTitle":"string","no":"string","personalProfile":"string","personalServed":"string","proveMark":0,"summary":"string","wheel":"string"},"unitList":[{"courseNo":"string","createTime":0,"duration":0,"fileSize":0,"fileUrl":"string","isSample":0,"no":"string","unitTitle":"string","unitType":0}]}
     */

    private DataBean data;

    /**
     * Returns null until setData is called or the field is otherwise assigned, so callers must
     * check it before reaching course, expert or unitList.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference without copying, so later changes to that DataBean are also seen
     * through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each of the three fields starts null and is set on its own. Any one of them may therefore be
     * null while the others hold values.
     */
    public static class DataBean {
        /**
         * course : {"categoryName":"string","categoryNo":"string","classTotalNum":0,"classUpdateNum":0,"courseAbstract":"string","courseTitle":"string","courseType":0,"expertNo":"string","headImgUrl":"string","learnerNum":0,"mainImgUrl":"string","no":"string","price":0,"purchasedStatus":0,"subscribeNum":0,"subscribeStatus":0,"visitNum":0}
         * expert : {"attentionStatus":0,"expertName":"string","fansNum":0,"goodAt":"string","headImgUrl":"string","jobTitle":"string","no":"string","personalProfile":"string","personalServed":"string","proveMark":0,"summary":"string","wheel":"string"}
         * unitList : [{"courseNo":"string","createTime":0,"duration":0,"fileSize":0,"fileUrl":"string","isSample":0,"no":"string","unitTitle":"string","unitType":0}]
         */

        private CourseBean course;
        /**
         * The expert record here is separate from CourseBean.expertNo, which is a plain string.
         * Nothing in these classes checks that expertNo equals expert.no.
         */
        private ExpertBean expert;
        /**
         * Units keep whatever order the list passed to setUnitList has. Nothing here sorts or
         * filters them, and the list may be null or empty.
         */
        private List<UnitListBean> unitList;

        public ExpertBean getExpert() {
            return expert;
        }

        public void setExpert(ExpertBean expert) {
            this.expert = expert;
        }

        public CourseBean getCourse() {
            return course;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing units through the
         * result changes this bean.
         */
        public List<UnitListBean> getUnitList() {
            return unitList;
        }

        /**
         * Keeps a reference to the caller's list, so changes the caller makes to that list
         * afterwards are visible here too.
         */
        public void setUnitList(List<UnitListBean> unitList) {
            this.unitList = unitList;
        }

        /**
         * The int and double fields read 0 when never set, while the String fields read null. As a
         * result, a stored 0 looks the same as a value that was never set.
         */
        public static class CourseBean {
            /**
             * categoryName : string
             * categoryNo : string
             * classTotalNum : 0
             * classUpdateNum : 0
             * courseAbstract : string
             * courseTitle : string
             * courseType : 0
             * expertNo : string
             * headImgUrl : string
             * learnerNum : 0
             * mainImgUrl : string
             * no : string
             * price : 0
             * purchasedStatus : 0
             * subscribeNum : 0
             * subscribeStatus : 0
             * visitNum : 0
             */

            private String categoryName;
            private String categoryNo;
            /**
             * classTotalNum and classUpdateNum are two independent counts. Nothing here keeps
             * classUpdateNum at or below classTotalNum.
             */
            private int classTotalNum;
            private int classUpdateNum;
            private String courseAbstract;
            private String courseTitle;
            /**
             * courseType is kept as a raw int code, and this class gives its values no meaning.
             */
            private int courseType;
            private String expertNo;
            /**
             * headImgUrl and mainImgUrl are plain strings, with no URL parsing or checks. The
             * expert's headImgUrl is a different field on ExpertBean.
             */
            private String headImgUrl;
            private int learnerNum;
            private String mainImgUrl;
            /**
             * no is a String, as is UnitListBean.courseNo. No link between the two is enforced in
             * these classes.
             */
            private String no;
            /**
             * price is the only double in CourseBean, so a value such as 9.9 keeps its fraction,
             * and the sample's 0 becomes 0.0.
             */
            private double price;
            /**
             * purchasedStatus and subscribeStatus are raw int flags with no constants or range
             * checks, so any int is accepted.
             */
            private int purchasedStatus;
            /**
             * subscribeNum is a count stored apart from subscribeStatus, and setting one never
             * changes the other.
             */
            private int subscribeNum;
            private int subscribeStatus;
            private int visitNum;

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getCategoryNo() {
                return categoryNo;
            }

            public void setCategoryNo(String categoryNo) {
                this.categoryNo = categoryNo;
            }

            public int getClassTotalNum() {
                return classTotalNum;
            }

            public void setClassTotalNum(int classTotalNum) {
                this.classTotalNum = classTotalNum;
            }

            public int getClassUpdateNum() {
                return classUpdateNum;
            }

            public void setClassUpdateNum(int classUpdateNum) {
                this.classUpdateNum = classUpdateNum;
            }

            public String getCourseAbstract() {
                return courseAbstract;
            }

            public void setCourseAbstract(String courseAbstract) {
                this.courseAbstract = courseAbstract;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public String getExpertNo() {
                return expertNo;
            }

            public void setExpertNo(String expertNo) {
                this.expertNo = expertNo;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public int getLearnerNum() {
                return learnerNum;
            }

            public void setLearnerNum(int learnerNum) {
                this.learnerNum = learnerNum;
            }

            public String getMainImgUrl() {
                return mainImgUrl;
            }

            public void setMainImgUrl(String mainImgUrl) {
                this.mainImgUrl = mainImgUrl;
            }

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            /**
             * Returns the double exactly as stored; any rounding or formatting for display is left
             * to the caller.
             */
            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getPurchasedStatus() {
                return purchasedStatus;
            }

            public void setPurchasedStatus(int purchasedStatus) {
                this.purchasedStatus = purchasedStatus;
            }

            public int getSubscribeNum() {
                return subscribeNum;
            }

            public void setSubscribeNum(int subscribeNum) {
                this.subscribeNum = subscribeNum;
            }

            public int getSubscribeStatus() {
                return subscribeStatus;
            }

            public void setSubscribeStatus(int subscribeStatus) {
                this.subscribeStatus = subscribeStatus;
            }

            public int getVisitNum() {
                return visitNum;
            }

            public void setVisitNum(int visitNum) {
                this.visitNum = visitNum;
            }
        }

        /**
         * Holds the same twelve keys as ExpertPageResp.DataBean but is a separate class, so moving
         * values between the two means copying each field. DKListExpertResp.DataBean lacks
         * attentionStatus. ExpertDetailResp.DataBean uses goodAtName and adds picUrl.
         */
        public static class ExpertBean {
            /**
             * attentionStatus : 0
             * expertName : string
             * fansNum : 0
             * goodAt : string
             * headImgUrl : string
             * jobTitle : string
             * no : string
             * personalProfile : string
             * personalServed : string
             * proveMark : 0
             * summary : string
             * wheel : string
             */

            private int attentionStatus;
            private String expertName;
            private int fansNum;
            private String goodAt;
            /**
             * This headImgUrl belongs to the expert record and is independent of
             * CourseBean.headImgUrl, even though the names match.
             */
            private String headImgUrl;
            private String jobTitle;
            /**
             * The expert's no is a plain String, kept apart from CourseBean.expertNo.
             */
            private String no;
            private String personalProfile;
            private String personalServed;
            /**
             * proveMark is a raw int with no checks, so any value is stored as given.
             */
            private int proveMark;
            private String summary;
            private String wheel;

            public int getAttentionStatus() {
                return attentionStatus;
            }

            public void setAttentionStatus(int attentionStatus) {
                this.attentionStatus = attentionStatus;
            }

            public String getExpertName() {
                return expertName;
            }

            public void setExpertName(String expertName) {
                this.expertName = expertName;
            }

            public int getFansNum() {
                return fansNum;
            }

            public void setFansNum(int fansNum) {
                this.fansNum = fansNum;
            }

            public String getGoodAt() {
                return goodAt;
            }

            public void setGoodAt(String goodAt) {
                this.goodAt = goodAt;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public String getJobTitle() {
                return jobTitle;
            }

            public void setJobTitle(String jobTitle) {
                this.jobTitle = jobTitle;
            }

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public String getPersonalProfile() {
                return personalProfile;
            }

            public void setPersonalProfile(String personalProfile) {
                this.personalProfile = personalProfile;
            }

            public String getPersonalServed() {
                return personalServed;
            }

            public void setPersonalServed(String personalServed) {
                this.personalServed = personalServed;
            }

            public int getProveMark() {
                return proveMark;
            }

            public void setProveMark(int proveMark) {
                this.proveMark = proveMark;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getWheel() {
                return wheel;
            }

            public void setWheel(String wheel) {
                this.wheel = wheel;
            }
        }

        /**
         * Each instance is one entry of DataBean.unitList. Its courseNo is a plain string, and
         * nothing here ties it to the enclosing course's no.
         */
        public static class UnitListBean {
            /**
             * courseNo : string
             * createTime : 0
             * duration : 0
             * fileSize : 0
             * fileUrl : string
             * isSample : 0
             * no : string
             * unitTitle : string
             * unitType : 0
             */

            private String courseNo;
            /**
             * createTime is a long, unlike the int fields around it, so values above 2,147,483,647
             * fit. The sample's 0 becomes 0L.
             */
            private long createTime;
            /**
             * duration is a plain int; this class fixes no unit for it and does not reject
             * negative values.
             */
            private int duration;
            /**
             * fileSize is an int, so it holds at most 2,147,483,647.
             */
            private int fileSize;
            private String fileUrl;
            /**
             * isSample is an int rather than a boolean, so callers compare it against a number,
             * and any int value is accepted.
             */
            private int isSample;
            /**
             * The unit's own identifier, separate from courseNo on the line above.
             */
            private String no;
            private String unitTitle;
            /**
             * unitType is a raw int code, and this class attaches no meaning to it.
             */
            private int unitType;

            public String getCourseNo() {
                return courseNo;
            }

            public void setCourseNo(String courseNo) {
                this.courseNo = courseNo;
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

            public int getFileSize() {
                return fileSize;
            }

            public void setFileSize(int fileSize) {
                this.fileSize = fileSize;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public int getIsSample() {
                return isSample;
            }

            public void setIsSample(int isSample) {
                this.isSample = isSample;
            }

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public String getUnitTitle() {
                return unitTitle;
            }

            public void setUnitTitle(String unitTitle) {
                this.unitTitle = unitTitle;
            }

            public int getUnitType() {
                return unitType;
            }

            public void setUnitType(int unitType) {
                this.unitType = unitType;
            }
        }
    }
}
