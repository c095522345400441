package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;

/**
 * 验证码发送结果
 */
public class VerifySendBeenResp extends CommonResponse {

}
