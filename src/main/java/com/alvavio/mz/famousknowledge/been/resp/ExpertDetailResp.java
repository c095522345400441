/*
 * Holds a reply for a single expert: one data object added to the members inherited from
 * CommonResponse. Its DataBean differs from the expert records in the other replies: it uses
 * goodAtName where they use goodAt, and it adds picUrl. It is its own class, so it cannot stand in
 * for those records, and converting between them means copying each field and mapping goodAt to
 * goodAtName explicitly.
 */
package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;

/**
 * Adds only the data object; the remaining reply members come from CommonResponse.
 */
public class ExpertDetailResp extends CommonResponse {

    /**
     * data : {"attentionStatus":0,"expertName":"string","fansNum":0,"goodAtName":"string","headImgUrl":"string","jobTitle":"string","no":"string","personalProfile":"string","personalServed":"string","picUrl":"string","proveMark":0,"summary":"string","wheel":"string"}
     */

    private DataBean data;

    /**
     * Returns null until data is set, so a caller must check it before reading any expert value.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference as is, so later changes to that DataBean show up here.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One expert's values. Numbers read 0 and strings read null when never set.
     */
    public static class DataBean {
        /**
         * attentionStatus : 0
         * expertName : string
         * fansNum : 0
         * goodAtName : string
         * headImgUrl : string
         * jobTitle : string
         * no : string
         * personalProfile : string
         * personalServed : string
         * picUrl : string
         * proveMark : 0
         * summary : string
         * wheel : string
         */

        private int attentionStatus;
        private String expertName;
        private int fansNum;
        /**
         * goodAtName takes the place of the goodAt key found in the other expert records. Because
         * the names differ, code copying between them must map the value by hand.
         */
        private String goodAtName;
        private String headImgUrl;
        private String jobTitle;
        private String no;
        private String personalProfile;
        private String personalServed;
        /**
         * picUrl exists only in this expert record and is separate from headImgUrl. Both are plain
         * strings with no URL checks.
         */
        private String picUrl;
        private int proveMark;
        private String summary;
        private String wheel;

        /**
         * Returns 0 both for an explicit 0 and for a value never set, so callers cannot tell those
         * cases apart.
         */
        public int getAttentionStatus() {
            return attentionStatus;
        }

        public void setAttentionStatus(int attentionStatus) {
            this.attentionStatus = attentionStatus;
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

        public String getGoodAtName() {
            return goodAtName;
        }

        public void setGoodAtName(String goodAtName) {
            this.goodAtName = goodAtName;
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

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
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
