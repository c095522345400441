/*
 * Holds a page of replies to the user's comments; each DataBean pairs the reply text with the
 * comment it answers, plus who replied, their avatar and a creation time.
 */
package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;
import java.util.List;

/**
 * 消息：别人对我的评论的回复
 */
public class TidingsPageResp extends CommonResponse {

    /**
     * Null when never set; both an absent page and an empty one must be handled before binding
     * rows.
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
         * Kept apart from recordNo below; the two are different identifiers and must not be
         * swapped.
         */
        private String no;
        private String recordNo;
        private String commentData;
        /**
         * Text of the comment being answered; it may be null when the server sends none, so guard
         * before showing it.
         */
        private String parentCommentData;
        private String userName;
        private String userHeadImgUrl;
        /**
         * A primitive long, unlike the String createTime in QueryUserActionResp; an absent value
         * reads as 0.
         */
        private long createTime;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getRecordNo() {
            return recordNo;
        }

        public void setRecordNo(String recordNo) {
            this.recordNo = recordNo;
        }

        public String getCommentData() {
            return commentData;
        }

        public void setCommentData(String commentData) {
            this.commentData = commentData;
        }

        public String getParentCommentData() {
            return parentCommentData;
        }

        public void setParentCommentData(String parentCommentData) {
            this.parentCommentData = parentCommentData;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserHeadImgUrl() {
            return userHeadImgUrl;
        }

        public void setUserHeadImgUrl(String userHeadImgUrl) {
            this.userHeadImgUrl = userHeadImgUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

    }
}
