/*
 * Holds one article's detail and a list of related articles under a single data object. The outer
 * data and both inner parts are separate fields, each null until set, so a reader checks every
 * level before use. Counters are ints that read 0 when absent, which looks the same as a real
 * zero.
 */
package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;
import java.util.List;

/**
 * 文章详情
 */
public class ArticleDetailResp extends CommonResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * articleDetail and relatedArticle are independent; either can be set without the other.
         */
        private ArticleDetailBean articleDetail;
        private List<RelatedArticleBean> relatedArticle;

        public ArticleDetailBean getArticleDetail() {
            return articleDetail;
        }

        public void setArticleDetail(ArticleDetailBean articleDetail) {
            this.articleDetail = articleDetail;
        }

        /**
         * Returns the stored list itself, so edits through it change this bean.
         */
        public List<RelatedArticleBean> getRelatedArticle() {
            return relatedArticle;
        }

        public void setRelatedArticle(List<RelatedArticleBean> relatedArticle) {
            this.relatedArticle = relatedArticle;
        }

        /**
         * Groups the body text, four counters, the author name, a timestamp and fansNum in one
         * object.
         */
        public static class ArticleDetailBean {
            /**
             * articleData is a plain string; no format is enforced here.
             */
            private String articleData;
            private int praiseNum;
            private int commentNum;
            private int forwardNum;
            private int collectNum;
            private String authorName;
            /**
             * createTime is a long, unlike the int counters around it.
             */
            private long createTime;
            private int fansNum;

            public String getArticleData() {
                return articleData;
            }

            public void setArticleData(String articleData) {
                this.articleData = articleData;
            }

            public int getPraiseNum() {
                return praiseNum;
            }

            /**
             * Setters only store the value; nothing keeps the counters non-negative or in step
             * with each other.
             */
            public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public int getForwardNum() {
                return forwardNum;
            }

            public void setForwardNum(int forwardNum) {
                this.forwardNum = forwardNum;
            }

            public int getCollectNum() {
                return collectNum;
            }

            public void setCollectNum(int collectNum) {
                this.collectNum = collectNum;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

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

        }

        /**
         * Related entries carry only an abstract string, with no title or other field, so one
         * entry cannot be matched back to its article from this class alone.
         */
        public static class RelatedArticleBean {
            private String articleAbstract;

            public String getArticleAbstract() {
                return articleAbstract;
            }

            public void setArticleAbstract(String articleAbstract) {
                this.articleAbstract = articleAbstract;
            }

        }

    }
}
