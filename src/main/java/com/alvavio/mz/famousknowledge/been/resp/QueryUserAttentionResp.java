/*
 * Holds the list of followed accounts, one DataBean per account with its number, name, avatar URL
 * and a creation time; values are stored as given with no checks.
 */
package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;
import java.util.List;

/**
 * 关注的大咖
 */
public class QueryUserAttentionResp extends CommonResponse {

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
        private String attentionUserNo;
        private String attentionUserName;
        private String attentionUserImgUrl;
        /**
         * A primitive long, so a missing value reads as 0 rather than null, and a time formatter
         * would show it as the start of the epoch.
         */
        private long createTime;

        public String getAttentionUserNo() {
            return attentionUserNo;
        }

        public void setAttentionUserNo(String attentionUserNo) {
            this.attentionUserNo = attentionUserNo;
        }

        public String getAttentionUserName() {
            return attentionUserName;
        }

        public void setAttentionUserName(String attentionUserName) {
            this.attentionUserName = attentionUserName;
        }

        public String getAttentionUserImgUrl() {
            return attentionUserImgUrl;
        }

        public void setAttentionUserImgUrl(String attentionUserImgUrl) {
            this.attentionUserImgUrl = attentionUserImgUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

    }
}
