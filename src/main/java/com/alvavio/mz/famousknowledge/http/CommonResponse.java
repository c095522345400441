/*
 * Serializable holder for the status code and message that response objects share. The getters and
 * setters do no validation.
 */
package com.alvavio.mz.famousknowledge.http;

import java.io.Serializable;

/**
 * 接口返回的公共部分：{"code":200,"message":"…","data":…}
 */
public class CommonResponse implements Serializable {
    private int code;
    private String message;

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
}
