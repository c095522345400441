/*
 * Integer result codes from the server's response body, kept separate from HTTP status codes, plus
 * the JSON key "code" that holds them. Some values repeat: SERVICE_NORMAL and SUCCESS_CODE are
 * both 0, and FAILURE_CODE and VALIDATE_FAIL are both 1.
 */
package com.alvavio.mz.famousknowledge.http;

public class HttpCallbackCode {

    /**
     * 约定服务器返回码 为0，表示没有错误,用于区别Http返回码
     */
    public static final int SERVICE_NORMAL	= 0;

    /**
     * 约定服务器返回码 为1，表示有错 操作失败
     */
    public static final int FAILURE_CODE	= 1;

    /**
     * 成功code
     */
    public static final int RESULT_SUC_CODE			= 200;

    /**
     * 约定服务器返回码 为0，表示操作成功
     */
    public static final int SUCCESS_CODE	= 0;

    /**
     * 钱币不足
     */
    public static final int BALANCE_NOT_ENOUGH	= 3;

    /**
     * 约定服务器错误码的key
     */
    public static final String ERROR_CODE	= "code";

    /**
     * 登录验证失败
     */
    public static final int LOGIN_ERROR = 2;

    public static final int VALIDATE_FAIL = 1;
}
