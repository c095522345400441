/*
 * Holds a reply that carries a list of expert records, added to the members inherited from
 * CommonResponse. The outer class adds only the data list, and DataBean carries each expert's
 * values. Getters return the stored references and setters replace them, so no copying or
 * validation happens in these classes.
 */
package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;

import java.util.List;

public class ExpertPageResp extends CommonResponse {

    /**
     * The list may be null when never set, or empty. The same List object is stored and returned,
     * so changes made through getData, or to the list passed to setData, show up in this response.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Matches CourseAssembleDetailResp.DataBean.ExpertBean field for field but is a separate type
     * with no shared supertype, so converting means copying each value.
     */
    public static class DataBean {
        /**
         * attentionStatus : 0
         * expertName : string
         * fansNum : 0
         * goodAt : string
         * headImgUrl : string
         * jobTitle : string
         * no : string
         * personalProfile : string
         * personalServed : string
         * proveMark : 0
         * summary : string
         * wheel : string
         */

        private int attentionStatus;
        private String expertName;
        private int fansNum;
        private String goodAt;
        private String headImgUrl;
        private String jobTitle;
        private String no;
        private String personalProfile;
        private String personalServed;
        /**
         * proveMark and attentionStatus are raw ints that read 0 when never set, and this class
         * gives their values no meaning.
         */
        private int proveMark;
        private String summary;
        private String wheel;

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
