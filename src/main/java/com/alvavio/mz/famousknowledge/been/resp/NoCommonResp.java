package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;

/**
 * 只有 code/message 的返回
 */
public class NoCommonResp extends CommonResponse {

}
