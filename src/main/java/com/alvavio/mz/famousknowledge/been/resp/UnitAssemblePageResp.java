/*
 * Gathers everything about one unit in a single response: the unit itself, the course it belongs
 * to, that course's expert and a list of related courses, each as a nested bean under one
 * DataBean. DataBean and every nested bean implement Serializable, so the whole tree can be
 * written out with Java serialization, while the outer response class does not implement it.
 * Values are stored without checks, so any nested bean may be null.
 */
package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;
import java.io.Serializable;
import java.util.List;

/**
 * 单元详情：单元、所属课程、大咖与相关课程
 */
public class UnitAssemblePageResp extends CommonResponse {

    /**
     * Null when the response carried no payload; a chain such as getData().getUnit().getFileUrl()
     * needs a null check at each step or it throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializing this object writes every nested bean too, so any field type added here must
     * itself implement Serializable or writing fails with NotSerializableException. No
     * serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
     * removing a field makes previously serialized copies unreadable.
     */
    public static class DataBean implements Serializable {
        private UnitBean unit;
        private CourseBean course;
        private ExpertBean expert;
        /**
         * May be null or empty; iterate only after checking.
         */
        private List<RelatedCourseBean> relatedCourse;

        public UnitBean getUnit() {
            return unit;
        }

        public void setUnit(UnitBean unit) {
            this.unit = unit;
        }

        public CourseBean getCourse() {
            return course;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        public ExpertBean getExpert() {
            return expert;
        }

        public void setExpert(ExpertBean expert) {
            this.expert = expert;
        }

        public List<RelatedCourseBean> getRelatedCourse() {
            return relatedCourse;
        }

        public void setRelatedCourse(List<RelatedCourseBean> relatedCourse) {
            this.relatedCourse = relatedCourse;
        }

        /**
         * Describes the unit: identifiers, title, image and media URL, file size, duration,
         * creation time, text and two status ints.
         */
        public static class UnitBean implements Serializable {
            private String no;
            private String courseNo;
            private String unitTitle;
            private String headImgUrl;
            /**
             * Media location for the unit; it may be null, so check before passing it on.
             */
            private String fileUrl;
            /**
             * A primitive int, so sizes above 2147483647 (about 2 GiB) cannot be represented, and
             * an absent value reads as 0.
             */
            private int fileSize;
            private int duration;
            /**
             * A long, like createTime in UnitPageResp, so no parsing is needed; absent reads as 0.
             */
            private long createTime;
            private String textInfo;
            /**
             * Ints rather than booleans; what each value means comes from the server, and 0 is
             * also what an absent value reads as. The same applies to praiseStatus below.
             */
            private int collectStatus;
            private int praiseStatus;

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

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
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

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getTextInfo() {
                return textInfo;
            }

            public void setTextInfo(String textInfo) {
                this.textInfo = textInfo;
            }

            public int getCollectStatus() {
                return collectStatus;
            }

            public void setCollectStatus(int collectStatus) {
                this.collectStatus = collectStatus;
            }

            public int getPraiseStatus() {
                return praiseStatus;
            }

            public void setPraiseStatus(int praiseStatus) {
                this.praiseStatus = praiseStatus;
            }

        }

        /**
         * The course the unit belongs to, with its counters and subscribe status; no is expected
         * to match UnitBean.courseNo, though nothing here enforces that.
         */
        public static class CourseBean implements Serializable {
            private String no;
            private String courseTitle;
            private String courseAbstract;
            private String mainImgUrl;
            private int subscribeNum;
            private int visitNum;
            /**
             * Same int-status pattern as the unit flags: an absent value reads as 0.
             */
            private int subscribeStatus;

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

            public int getSubscribeNum() {
                return subscribeNum;
            }

            public void setSubscribeNum(int subscribeNum) {
                this.subscribeNum = subscribeNum;
            }

            public int getVisitNum() {
                return visitNum;
            }

            public void setVisitNum(int visitNum) {
                this.visitNum = visitNum;
            }

            public int getSubscribeStatus() {
                return subscribeStatus;
            }

            public void setSubscribeStatus(int subscribeStatus) {
                this.subscribeStatus = subscribeStatus;
            }

        }

        /**
         * The expert tied to the course: number, name, fan count, an attention status and avatar.
         */
        public static class ExpertBean implements Serializable {
            private String no;
            private String expertName;
            private int fansNum;
            /**
             * An int status; an absent value reads as 0 and cannot be told apart from a real 0.
             */
            private int attentionStatus;
            private String headImgUrl;

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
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

            public int getAttentionStatus() {
                return attentionStatus;
            }

            public void setAttentionStatus(int attentionStatus) {
                this.attentionStatus = attentionStatus;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

        }

        /**
         * A trimmed course entry with only no, title, abstract and main image, lacking the
         * counters and subscribe status of CourseBean, so it cannot be passed where a CourseBean
         * is expected.
         */
        public static class RelatedCourseBean implements Serializable {
            private String no;
            private String courseTitle;
            private String courseAbstract;
            private String mainImgUrl;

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

        }

    }
}
