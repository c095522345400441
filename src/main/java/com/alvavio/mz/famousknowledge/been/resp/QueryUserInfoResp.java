/*
 * Carries one user's profile as a single DataBean rather than a list: identity strings, birthday,
 * avatar URL, three counters and three descriptive names. It only holds values; nothing is parsed
 * or validated, so each String field may be null and each counter falls back to 0 when absent.
 */
package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;

/**
 * 用户资料
 */
public class QueryUserInfoResp extends CommonResponse {

    /**
     * A single object, so getData() returns null when the response had no profile; guard before
     * reading its fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String no;
        private String nickName;
        private String signature;
        private String accountName;
        /**
         * Stored as text with no format enforced here; any date parsing is up to the caller.
         */
        private String birthday;
        private String headImgUrl;
        /**
         * Counters are primitive ints: an absent value and a real zero both read as 0, and values
         * above 2147483647 cannot be held.
         */
        private int attentionNum;
        private int fansNum;
        private int commentNum;
        /**
         * Passed through as received; no code-to-text mapping happens here, and the same holds for
         * the two name fields below.
         */
        private String sexName;
        private String educationName;
        private String occupationName;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public int getAttentionNum() {
            return attentionNum;
        }

        public void setAttentionNum(int attentionNum) {
            this.attentionNum = attentionNum;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public String getSexName() {
            return sexName;
        }

        public void setSexName(String sexName) {
            this.sexName = sexName;
        }

        public String getEducationName() {
            return educationName;
        }

        public void setEducationName(String educationName) {
            this.educationName = educationName;
        }

        public String getOccupationName() {
            return occupationName;
        }

        public void setOccupationName(String occupationName) {
            this.occupationName = occupationName;
        }

    }
}
