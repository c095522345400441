/*
 * Stand-in for the Ximalaya open SDK (not served by any registry here): the open platform's content requests. No such service is here: every
 * request reports an error.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import com.ximalaya.ting.android.opensdk.model.category.CategoryList;

import java.util.Map;

public class CommonRequest {
    public static final int ERROR_NO_SERVICE = 604;

    public static void getCategories(Map<String, String> params, IDataCallBack<CategoryList> callBack) {
        callBack.onError(ERROR_NO_SERVICE, "open platform not available");
    }
}
