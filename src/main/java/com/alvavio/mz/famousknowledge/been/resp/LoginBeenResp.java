/*
 * Wraps the login response with data typed as User, so getData gives the token and profile in one
 * object.
 */
package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.been.User;
import com.alvavio.mz.famousknowledge.http.CommonResponse;

/**
 * 登录结果：data 为登录的用户
 */
public class LoginBeenResp extends CommonResponse {

    private User data;

    public User getData() {
        return data;
    }

    public void setData(User data) {
        this.data = data;
    }
}
