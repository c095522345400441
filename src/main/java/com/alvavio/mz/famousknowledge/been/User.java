/*
 * Carries the signed-in user's profile as plain fields with getters and setters. It is
 * Serializable, so it can go through Java serialization. Int fields read 0 and string fields null
 * until set.
 */
package com.alvavio.mz.famousknowledge.been;

import java.io.Serializable;

/**
 * 登录接口返回的用户
 */
public class User implements Serializable {
    /**
     * The token sits on the same object as the profile, so any copy of this object carries it too.
     */
    private String token;
    private String no;
    private String accountName;
    private String birthday;
    private String nickName;
    /**
     * isHasPwd is an int, not a boolean, so callers compare it with a number; nothing here checks
     * which values it takes.
     */
    private int isHasPwd;
    private String telNumber;
    private String headImgUrl;
    private String signature;
    /**
     * fansNum and attentionNum are plain ints with no bounds, and a missing value reads 0, the
     * same as a real zero.
     */
    private int fansNum;
    private int attentionNum;

    /**
     * Each getter returns the field as stored, with no defaulting or trimming.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getIsHasPwd() {
        return isHasPwd;
    }

    public void setIsHasPwd(int isHasPwd) {
        this.isHasPwd = isHasPwd;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }
}
