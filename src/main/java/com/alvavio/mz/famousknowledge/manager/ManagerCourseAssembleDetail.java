/*
 * Fetches the detail of a course collection as a CourseAssembleDetailResp by asynchronous form
 * POST. excute first shows a progress dialog labelled by the inherited DIALOGNAME. It then
 * forwards the parsed response to the abstract success or the error message to failure, while the
 * handler's dialogdismiss callback closes the dialog.
 */
package com.alvavio.mz.famousknowledge.manager;

import android.content.Context;

import com.alvavio.mz.famousknowledge.base.BaseManager;
import com.alvavio.mz.famousknowledge.been.resp.CourseAssembleDetailResp;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.famousknowledge.http.HttpCallbackHandle;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;

import java.util.Map;

/**
 * @Description: 课程集合详情
 */
public abstract class ManagerCourseAssembleDetail extends BaseManager {
    public ManagerCourseAssembleDetail(Context context) {
        super(context);
    }

    /**
     * Returns this immediately. Because results arrive on callbacks, a caller that needs the data
     * must act inside its success override.
     */
    @Override
    public ManagerCourseAssembleDetail excute(String url, Map<String, String> params) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        BasicHttpClient.httpPostFormAsync(url, params, new HttpCallbackHandle<CourseAssembleDetailResp>() {
            @Override
            public void onSuccess(CourseAssembleDetailResp s) {
                ManagerCourseAssembleDetail.this.success(s);
            }

            @Override
            public void onFailure(String message) {
                ManagerCourseAssembleDetail.this.failure(message);
            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }

    public abstract void success(CourseAssembleDetailResp s);

    public abstract void failure(String message);

    /**
     * Setting the name after excute has no effect on the current dialog.
     */
    public ManagerCourseAssembleDetail setDialogName(String dialogName){
       DIALOGNAME = dialogName;
        return this;
    }
}
