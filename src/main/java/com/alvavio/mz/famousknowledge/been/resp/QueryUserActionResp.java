/*
 * Holds the user-activity list returned by the server: an outer response carrying a list of
 * DataBean rows, each describing one record the user acted on together with the action type and
 * its time. Values are stored through plain getters and setters and nothing is checked, so any
 * field that was never set stays null.
 */
package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;
import java.util.List;

/**
 * 用户动态：optType 1 评论，3 点赞；createTime 为毫秒数的字符串
 */
public class QueryUserActionResp extends CommonResponse {

    /**
     * Null until set, so an absent list and an empty one differ; check for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String recordNo;
        private String recordImgUrl;
        private String recordTitle;
        private String recordAbstract;
        private String recordComment;
        /**
         * Kept as a String, so compare with "1".equals(optType) rather than numerically; codes
         * outside the documented ones pass through unchanged.
         */
        private String optType;
        /**
         * Unlike the long createTime in the other responses, this needs Long.parseLong before use,
         * which throws NumberFormatException on null or non-digit text.
         */
        private String createTime;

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

        public String getRecordComment() {
            return recordComment;
        }

        public void setRecordComment(String recordComment) {
            this.recordComment = recordComment;
        }

        public String getOptType() {
            return optType;
        }

        public void setOptType(String optType) {
            this.optType = optType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

    }
}
