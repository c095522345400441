/*
 * Holds a reply that carries a list of expert records along with its own code and message. Unlike
 * the other replies in the package, it does not extend CommonResponse, so code and message are
 * declared in this class. DataBean is the record for each expert. Getters hand back the stored
 * references and setters replace them, with no copying or checks.
 */
package com.alvavio.mz.famousknowledge.been.resp;

import java.util.List;

/**
 * Stands alone without a superclass, so it cannot be passed where a CommonResponse is expected.
 */
public class DKListExpertResp {

    /**
     * data : [{"expertName":"","fansNum":0,"goodAt":"","headImgUrl":"","jobTitle":"","no":"","personalProfile":"","personalServed":"","proveMark":0,"summary":"","wheel":""}]
     */

    private int code;
    /**
     * message is null until set, and code reads 0 when never set. A 0 code alone therefore doesn't
     * show that a value arrived.
     */
    private String message;
    /**
     * The list is stored and returned without copying, and it may be null or empty.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, so edits through the result change this response.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same keys as ExpertPageResp.DataBean except attentionStatus, and is a separate type.
     * Values must be copied field by field to move between them.
     */
    public static class DataBean {
        /**
         * expertName :
         * fansNum : 0
         * goodAt :
         * headImgUrl :
         * jobTitle :
         * no :
         * personalProfile :
         * personalServed :
         * proveMark : 0
         * summary :
         * wheel :
         */

        private String expertName;
        private int fansNum;
        private String goodAt;
        private String headImgUrl;
        private String jobTitle;
        private String no;
        private String personalProfile;
        private String personalServed;
        /**
         * proveMark and fansNum read 0 when never set, and neither is checked or interpreted here.
         */
        private int proveMark;
        private String summary;
        private String wheel;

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
}
