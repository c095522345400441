/*
 * Holds one page of top-level comments, each carrying its own list of replies. A reply entry
 * repeats the top-level fields but has no reply list, so nesting in this shape stops at two
 * levels. The entries stay in list order; nothing here sorts by createTime. CommentSaveResp reuses
 * the reply type, so a freshly saved comment has the same fields as a reply.
 */
package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;
import java.util.List;

/**
 * 评论分页（最新在前，两级）
 */
public class CommentPageResp extends CommonResponse {

    /**
     * data is null until set, so a missing page and an empty page are different states for a
     * caller.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String no;
        /**
         * parentNo and recordNo are separate strings; nothing here links them to each other or to
         * any entry.
         */
        private String parentNo;
        private String recordNo;
        /**
         * commentType is a String, unlike the int type fields in other responses, so comparisons
         * must use equals rather than ==.
         */
        private String commentType;
        private String commentData;
        private String userNo;
        private String userName;
        private String userHeadImgUrl;
        /**
         * createTime is a long; the int fields below read 0 when unset, which looks the same as a
         * real zero.
         */
        private long createTime;
        private int praiseNum;
        /**
         * praiseStatus is an int, not a boolean, and this class gives no meaning to its values.
         */
        private int praiseStatus;
        /**
         * childCommentList is null until set, so check for null before iterating, not only for an
         * empty list.
         */
        private List<ChildCommentListBean> childCommentList;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getParentNo() {
            return parentNo;
        }

        public void setParentNo(String parentNo) {
            this.parentNo = parentNo;
        }

        public String getRecordNo() {
            return recordNo;
        }

        public void setRecordNo(String recordNo) {
            this.recordNo = recordNo;
        }

        public String getCommentType() {
            return commentType;
        }

        public void setCommentType(String commentType) {
            this.commentType = commentType;
        }

        public String getCommentData() {
            return commentData;
        }

        public void setCommentData(String commentData) {
            this.commentData = commentData;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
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

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public int getPraiseStatus() {
            return praiseStatus;
        }

        public void setPraiseStatus(int praiseStatus) {
            // praiseStatus and praiseNum have separate setters, so changing one does not adjust
            // the other; a caller has to keep the count and the status in step.
            this.praiseStatus = praiseStatus;
        }

        /**
         * Returns the stored list, so adding a reply through it changes this comment in place.
         */
        public List<ChildCommentListBean> getChildCommentList() {
            return childCommentList;
        }

        public void setChildCommentList(List<ChildCommentListBean> childCommentList) {
            this.childCommentList = childCommentList;
        }

        /**
         * Has the same fields as the outer DataBean except childCommentList, so a reply cannot
         * hold replies of its own. It is a separate class, not a subclass, so a reply cannot be
         * passed where a top-level comment is expected.
         */
        public static class ChildCommentListBean {
            private String no;
            private String parentNo;
            private String recordNo;
            private String commentType;
            private String commentData;
            private String userNo;
            private String userName;
            private String userHeadImgUrl;
            private long createTime;
            private int praiseNum;
            /**
             * A reply's praiseStatus and praiseNum are independent of its parent's; updating one
             * object leaves the other unchanged.
             */
            private int praiseStatus;

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public String getParentNo() {
                return parentNo;
            }

            public void setParentNo(String parentNo) {
                this.parentNo = parentNo;
            }

            public String getRecordNo() {
                return recordNo;
            }

            public void setRecordNo(String recordNo) {
                this.recordNo = recordNo;
            }

            public String getCommentType() {
                return commentType;
            }

            public void setCommentType(String commentType) {
                this.commentType = commentType;
            }

            public String getCommentData() {
                return commentData;
            }

            public void setCommentData(String commentData) {
                this.commentData = commentData;
            }

            public String getUserNo() {
                return userNo;
            }

            public void setUserNo(String userNo) {
                this.userNo = userNo;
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

            public int getPraiseNum() {
                return praiseNum;
            }

            /**
             * Stores the count as given, with no link to setPraiseStatus.
             */
            public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
            }

            public int getPraiseStatus() {
                return praiseStatus;
            }

            public void setPraiseStatus(int praiseStatus) {
                this.praiseStatus = praiseStatus;
            }

        }

    }
}
