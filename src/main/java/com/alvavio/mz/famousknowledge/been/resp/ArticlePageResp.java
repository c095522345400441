/*
 * Response model for an article page. It extends CommonResponse and carries one data object
 * holding two lists, articles and experts, and each element is a plain bean with getters and
 * setters. Every class in the tree implements Serializable, so a whole response can be written
 * with Java serialization as long as its lists are serializable too.
 */
package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;

import java.io.Serializable;
import java.util.List;

public class ArticlePageResp extends CommonResponse implements Serializable {

    /**
     * Stays null until setData is called, so callers reading getData must check for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing ArticlePageResp instance.
     */
    public static class DataBean implements Serializable {
        /**
         * Either list stays null until its setter runs; code that iterates them must handle null
         * as well as empty.
         */
        private List<ArticleListBean> articleList;
        private List<ExpertListBean> expertList;

        public List<ArticleListBean> getArticleList() {
            return articleList;
        }

        public void setArticleList(List<ArticleListBean> articleList) {
            this.articleList = articleList;
        }

        public List<ExpertListBean> getExpertList() {
            return expertList;
        }

        public void setExpertList(List<ExpertListBean> expertList) {
            this.expertList = expertList;
        }

        /**
         * One expert entry. fansNum and proveMark are primitive ints, so a missing value reads as
         * 0, while the nine String fields read as null.
         */
        public static class ExpertListBean implements Serializable {

            private String expertName;
            /**
             * An int, so values above 2147483647 cannot be held.
             */
            private int fansNum;
            private String goodAt;
            private String headImgUrl;
            private String jobTitle;
            /**
             * A String identifier; compare it with equals, not ==.
             */
            private String no;
            private String personalProfile;
            private String personalServed;
            private int proveMark;
            private String summary;
            private String wheel;

            /**
             * All accessors in this bean are plain field reads and writes with no validation or
             * copying.
             */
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
         * One article entry. The counters (collect, comment, fans, forward, praise, visit) are
         * primitive ints that default to 0, and the two time values are longs kept exactly as set,
         * with no conversion here.
         */
        public static class ArticleListBean implements Serializable {

            private String articleAbstract;
            private String articleData;
            private String articleTitle;
            /**
             * Separate from headImgUrl below; setting one never changes the other.
             */
            private String authorHeadImgUrl;
            private String authorName;
            private String authorNo;
            private int authorType;
            private String categoryCode;
            private String categoryName;
            private int collectNum;
            private int commentNum;
            /**
             * Stored as a long; this class does no formatting or unit conversion on it.
             */
            private long createTime;
            /**
             * Independent of ExpertListBean.fansNum; the two beans never share values.
             */
            private int fansNum;
            private int forwardNum;
            private String headImgUrl;
            /**
             * An int, unlike the String categoryCode, so labelCode is compared with == and
             * categoryCode with equals.
             */
            private int labelCode;
            private String labelName;
            /**
             * A String identifier, like ExpertListBean.no; compare it with equals.
             */
            private String no;
            private int praiseNum;
            private int styleType;
            private long updateTime;
            private int visitNum;

            /**
             * Returns null when no abstract was set; any caller that displays it must allow for
             * that.
             */
            public String getArticleAbstract() {
                return articleAbstract;
            }

            public void setArticleAbstract(String articleAbstract) {
                this.articleAbstract = articleAbstract;
            }

            public String getArticleData() {
                return articleData;
            }

            public void setArticleData(String articleData) {
                this.articleData = articleData;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public void setArticleTitle(String articleTitle) {
                this.articleTitle = articleTitle;
            }

            public String getAuthorHeadImgUrl() {
                return authorHeadImgUrl;
            }

            public void setAuthorHeadImgUrl(String authorHeadImgUrl) {
                this.authorHeadImgUrl = authorHeadImgUrl;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getAuthorNo() {
                return authorNo;
            }

            public void setAuthorNo(String authorNo) {
                this.authorNo = authorNo;
            }

            /**
             * Returns 0 when the author type was never set, since the field is a primitive int.
             */
            public int getAuthorType() {
                return authorType;
            }

            public void setAuthorType(int authorType) {
                this.authorType = authorType;
            }

            public String getCategoryCode() {
                return categoryCode;
            }

            public void setCategoryCode(String categoryCode) {
                this.categoryCode = categoryCode;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public int getCollectNum() {
                return collectNum;
            }

            public void setCollectNum(int collectNum) {
                this.collectNum = collectNum;
            }

            /**
             * Counter getters return 0 rather than null when unset, so 0 cannot be told apart from
             * a missing value.
             */
            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            /**
             * Returns 0 when never set, which a time formatter would treat as the epoch start.
             */
            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getFansNum() {
                return fansNum;
            }

            public void setFansNum(int fansNum) {
                this.fansNum = fansNum;
            }

            public int getForwardNum() {
                return forwardNum;
            }

            public void setForwardNum(int forwardNum) {
                this.forwardNum = forwardNum;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            /**
             * Returns 0 when unset, so a real label code of 0 cannot be told apart from a missing
             * one.
             */
            public int getLabelCode() {
                return labelCode;
            }

            public void setLabelCode(int labelCode) {
                this.labelCode = labelCode;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public int getPraiseNum() {
                return praiseNum;
            }

            /**
             * No bounds check, so a negative count is stored as given.
             */
            public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
            }

            /**
             * Returns 0 when unset; this class gives the value no meaning.
             */
            public int getStyleType() {
                return styleType;
            }

            public void setStyleType(int styleType) {
                this.styleType = styleType;
            }

            /**
             * Independent of createTime; nothing here orders or compares the two times.
             */
            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public int getVisitNum() {
                return visitNum;
            }

            /**
             * Plain assignment with no bounds check, like every other setter in this bean.
             */
            public void setVisitNum(int visitNum) {
                this.visitNum = visitNum;
            }
        }
    }
}
