/*
 * Persisted record of the signed-in user, read and written by UserBeenDao, which maps each field
 * to a column at the same position. It also implements Serializable with a fixed version id, so a
 * copy can be passed through Java serialization. Accessors are plain; no field is checked or
 * normalized.
 */
package com.alvavio.mz.famousknowledge.db;

import java.io.Serializable;

/**
 * Entity mapped to table "USER_BEEN": the signed-in user.
 */
public class UserBeen implements Serializable {
    /**
     * Fixed at 1, so the runtime does not reject older serialized copies after fields change;
     * fields added later come back as defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until inserted; UserBeenDao.updateKeyAfterInsert then sets it to the new row id, and
     * hasKey uses its nullness to tell new entities from stored ones.
     */
    private Long id;
    private String token;
    private String no;
    private String accountName;
    private String birthday;
    private String nickName;
    /**
     * An int flag stored in a NOT NULL INTEGER column, so it always has a value, 0 when never set.
     */
    private int isHasPwd;
    private String telNumber;
    private String headImgUrl;
    private String signature;
    private int fansNum;
    private int attentionNum;

    /**
     * Parameter order matches the order in which UserBeenDao.readEntity passes cursor columns, id
     * first and attentionNum last; reordering parameters here without changing that call would put
     * values in the wrong fields.
     */
    public UserBeen(Long id, String token, String no, String accountName, String birthday, String nickName, int isHasPwd, String telNumber, String headImgUrl, String signature, int fansNum, int attentionNum) {
        this.id = id;
        this.token = token;
        this.no = no;
        this.accountName = accountName;
        this.birthday = birthday;
        this.nickName = nickName;
        this.isHasPwd = isHasPwd;
        this.telNumber = telNumber;
        this.headImgUrl = headImgUrl;
        this.signature = signature;
        this.fansNum = fansNum;
        this.attentionNum = attentionNum;
    }

    /**
     * Leaves the object fields null and the three ints 0.
     */
    public UserBeen() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNo() {
        return this.no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getIsHasPwd() {
        return this.isHasPwd;
    }

    public void setIsHasPwd(int isHasPwd) {
        this.isHasPwd = isHasPwd;
    }

    public String getTelNumber() {
        return this.telNumber;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }

    public String getHeadImgUrl() {
        return this.headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getFansNum() {
        return this.fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getAttentionNum() {
        return this.attentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    @Override
    public String toString() {
        // Prints every field, token and telNumber included, so any log or screen that shows this
        // string shows those values.
        return "UserBeen{" +
                "id=" + id +
                ", token=" + token +
                ", no=" + no +
                ", accountName=" + accountName +
                ", birthday=" + birthday +
                ", nickName=" + nickName +
                ", isHasPwd=" + isHasPwd +
                ", telNumber=" + telNumber +
                ", headImgUrl=" + headImgUrl +
                ", signature=" + signature +
                ", fansNum=" + fansNum +
                ", attentionNum=" + attentionNum +
                '}';
    }

}
