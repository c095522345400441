/*
 * Holds everything the home page shows in one data object: banners, two course counts, two lists
 * of course units, a list of courses, the string rtworld and a list of featured courses. Each list
 * and the string are null until set, and each count reads 0. The nested types share shapes through
 * inheritance: TalkWorldEverydayBean extends KnewWorldMorningBean, and AnotherGroupResp reuses
 * CourseBean, so a field added to a base type appears in every response that uses it.
 */
package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;
import java.util.List;

/**
 * 首页数据
 */
public class HomeListResp extends CommonResponse {

    /**
     * data is null until set, and every nested list inside it needs its own null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each part is an independent field, and nothing links allCourseCount to the size of course or
     * excellentCourseCount to the size of excellentCourse, so a count and the matching list's
     * length can differ.
     */
    public static class DataBean {
        private List<BannerBean> banner;
        /**
         * Both counts are ints that read 0 when the response omits them, the same as a real zero.
         */
        private int allCourseCount;
        private int excellentCourseCount;
        private List<KnewWorldMorningBean> knewWorldMorning;
        private List<TalkWorldEverydayBean> talkWorldEveryday;
        private List<CourseBean> course;
        /**
         * rtworld is a plain string stored between the lists; nothing here parses or checks it.
         */
        private String rtworld;
        private List<ExcellentCourseBean> excellentCourse;

        /**
         * Each list getter returns the stored list itself, not a copy, so changes made through it
         * alter this bean.
         */
        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public int getAllCourseCount() {
            return allCourseCount;
        }

        public void setAllCourseCount(int allCourseCount) {
            this.allCourseCount = allCourseCount;
        }

        public int getExcellentCourseCount() {
            return excellentCourseCount;
        }

        public void setExcellentCourseCount(int excellentCourseCount) {
            this.excellentCourseCount = excellentCourseCount;
        }

        public List<KnewWorldMorningBean> getKnewWorldMorning() {
            return knewWorldMorning;
        }

        public void setKnewWorldMorning(List<KnewWorldMorningBean> knewWorldMorning) {
            this.knewWorldMorning = knewWorldMorning;
        }

        public List<TalkWorldEverydayBean> getTalkWorldEveryday() {
            return talkWorldEveryday;
        }

        public void setTalkWorldEveryday(List<TalkWorldEverydayBean> talkWorldEveryday) {
            this.talkWorldEveryday = talkWorldEveryday;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        public void setCourse(List<CourseBean> course) {
            this.course = course;
        }

        public String getRtworld() {
            return rtworld;
        }

        public void setRtworld(String rtworld) {
            this.rtworld = rtworld;
        }

        public List<ExcellentCourseBean> getExcellentCourse() {
            return excellentCourse;
        }

        public void setExcellentCourse(List<ExcellentCourseBean> excellentCourse) {
            this.excellentCourse = excellentCourse;
        }

        /**
         * Pairs an image address with a contentNo string; nothing here checks either for null or
         * empty.
         */
        public static class BannerBean {
            private String contentNo;
            private String imgUrl;

            public String getContentNo() {
                return contentNo;
            }

            public void setContentNo(String contentNo) {
                this.contentNo = contentNo;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

        }

        /**
         * Each entry carries its own unit fields along with its course's courseNo, courseTitle and
         * courseAbstract, so one object holds both the unit text and the course text.
         */
        public static class KnewWorldMorningBean {
            private String no;
            private String courseNo;
            private String unitTitle;
            /**
             * createTime is a long, while duration and fileSize are ints; no unit is stated for
             * either, and an int holds at most 2147483647.
             */
            private long createTime;
            private int duration;
            private String fileUrl;
            private String headImgUrl;
            private int fileSize;
            /**
             * These course fields are copies held on the unit entry; nothing keeps them in step
             * with a separate course object.
             */
            private String courseTitle;
            private String courseAbstract;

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

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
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

        }

        /**
         * Adds nothing to KnewWorldMorningBean, so both home lists hold entries of the same shape
         * and code written for the base type takes either; a TalkWorldEverydayBean is a
         * KnewWorldMorningBean, but not the other way round.
         */
        public static class TalkWorldEverydayBean extends KnewWorldMorningBean {
        }

        /**
         * The fullest course shape on the home page, with courseType, headImgUrl, createTime and
         * publishTime beyond the featured entries. AnotherGroupResp.DataBean extends it, so a
         * field added here is added there too.
         */
        public static class CourseBean {
            private String no;
            /**
             * courseType is a raw int, and no set of allowed values is checked here.
             */
            private int courseType;
            /**
             * price is a double, so decimal amounts are held approximately and must be rounded for
             * display.
             */
            private double price;
            private String courseTitle;
            private String courseAbstract;
            private String mainImgUrl;
            private int learnerNum;
            private String headImgUrl;
            /**
             * createTime and publishTime are separate longs; nothing here ties one to the other or
             * orders them.
             */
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

        /**
         * Has the same six fields as CoursePageResp.DataBean but is an unrelated type, so entries
         * from the two responses cannot be mixed in one typed list without copying.
         */
        public static class ExcellentCourseBean {
            private String no;
            private String mainImgUrl;
            private String courseTitle;
            private String courseAbstract;
            private int learnerNum;
            /**
             * price is a double, held approximately like the other course prices.
             */
            private double price;

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public String getMainImgUrl() {
                return mainImgUrl;
            }

            public void setMainImgUrl(String mainImgUrl) {
                this.mainImgUrl = mainImgUrl;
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
}
