/*
 * Sends several user actions and one course fetch as form POSTs, and every method reports through
 * a single IUserOpt listener instead of abstract hooks. Each callback reads the iUserOpt field
 * when its reply arrives. So whichever listener is set at that moment receives the result, even
 * for a request started before a later setiUserOpt call. Only excute shows and dismisses the
 * DIALOGNAME progress dialog; the other methods run without one. excuteAnotherGroup alone reshapes
 * its reply, passing success a List of HomeListResp course beans instead of the raw response.
 */
package com.alvavio.mz.famousknowledge.manager;

import android.content.Context;

import com.alvavio.mz.famousknowledge.base.BaseManager;
import com.alvavio.mz.famousknowledge.been.resp.AnotherGroupResp;
import com.alvavio.mz.famousknowledge.been.resp.HomeListResp;
import com.alvavio.mz.famousknowledge.been.resp.NoCommonResp;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.famousknowledge.http.HttpCallbackHandle;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ManagerUserOpt extends BaseManager {

    /**
     * Shared by every request method and read at reply time, so it must be non-null before any
     * response returns, since each callback calls it directly. Replacing it redirects the results
     * of requests still in flight.
     */
    IUserOpt iUserOpt;

    public IUserOpt getiUserOpt() {
        return iUserOpt;
    }

    public void setiUserOpt(IUserOpt iUserOpt) {
        this.iUserOpt = iUserOpt;
    }

    public interface IUserOpt {
        void success(Object t);

        void failure(String message);
    }


    public ManagerUserOpt setDialogName(String dialogName) {
        this.DIALOGNAME = dialogName;
        return this;
    }


    public ManagerUserOpt(Context context) {
        super(context);
    }

    @Override
    public ManagerUserOpt excute(String url, Map<String, String> map) {
        // This is the only method in the class that shows a dialog; its dialogdismiss below closes
        // it, while the other methods leave that hook empty.
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        BasicHttpClient.httpPostFormAsync(url, map, new HttpCallbackHandle<NoCommonResp>() {
            @Override
            public void onSuccess(NoCommonResp obj) {
                iUserOpt.success(obj);
            }

            @Override
            public void onFailure(String message) {
                iUserOpt.failure(message);
            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }


    //用户订阅
    public ManagerUserOpt excuteSubscribeMark(String url, Map<String, String> map) {
        // Runs without a dialog, and success receives the raw NoCommonResp.
        BasicHttpClient.httpPostFormAsync(url, map, new HttpCallbackHandle<NoCommonResp>() {
            @Override
            public void onSuccess(NoCommonResp obj) {
                iUserOpt.success(obj);
            }

            @Override
            public void onFailure(String message) {
                iUserOpt.failure(message);
            }

            @Override
            public void dialogdismiss() {
            }
        });
        return this;
    }

    //用户关注
    public ManagerUserOpt excuteAttentionMark(String url, Map<String, String> map) {
        // Follows the same flow as excuteSubscribeMark; only the url and map that the caller
        // passes differ.
        BasicHttpClient.httpPostFormAsync(url, map, new HttpCallbackHandle<NoCommonResp>() {
            @Override
            public void onSuccess(NoCommonResp obj) {
                iUserOpt.success(obj);
            }

            @Override
            public void onFailure(String message) {
                iUserOpt.failure(message);
            }

            @Override
            public void dialogdismiss() {
            }
        });
        return this;
    }

    //访问记录
    public ManagerUserOpt excuteVisitMark(String url, Map<String, String> map) {
        // Also runs without a dialog; the listener cannot tell this reply from the other
        // NoCommonResp calls except by when it arrives.
        BasicHttpClient.httpPostFormAsync(url, map, new HttpCallbackHandle<NoCommonResp>() {
            @Override
            public void onSuccess(NoCommonResp obj) {
                iUserOpt.success(obj);
            }

            @Override
            public void onFailure(String message) {
                iUserOpt.failure(message);
            }

            @Override
            public void dialogdismiss() {
            }
        });
        return this;
    }

    //课程收藏
    public ManagerUserOpt excuteCollection(String url, Map<String, String> map) {
        // Same silent NoCommonResp flow as the marking methods above, so results share the one
        // listener with them.
        BasicHttpClient.httpPostFormAsync(url, map, new HttpCallbackHandle<NoCommonResp>() {
            @Override
            public void onSuccess(NoCommonResp obj) {
                iUserOpt.success(obj);
            }

            @Override
            public void onFailure(String message) {
                iUserOpt.failure(message);
            }

            @Override
            public void dialogdismiss() {
            }
        });
        return this;
    }

    // Fetches another group of courses and converts them to course beans
    public ManagerUserOpt excuteAnotherGroup(String url, Map<String, String> map) {
        BasicHttpClient.httpPostFormAsync(url, map, new HttpCallbackHandle<AnotherGroupResp>() {
            @Override
            public void onSuccess(AnotherGroupResp obj) {

                // Each element becomes one CourseBean, so the output keeps the size and order of
                // the response data. For example, three data entries yield a three-item list, and
                // an empty list reaches success as empty.
                List<AnotherGroupResp.DataBean> list = obj.getData();
                List<HomeListResp.DataBean.CourseBean> courseList = new ArrayList<>();
                for (AnotherGroupResp.DataBean bean : list) {
                    // Only the ten fields set below are copied; any other CourseBean field keeps
                    // whatever its no-argument constructor leaves.
                    HomeListResp.DataBean.CourseBean courseBean = new HomeListResp.DataBean.CourseBean();
                    courseBean.setCourseAbstract(bean.getCourseAbstract());
                    courseBean.setCourseTitle(bean.getCourseTitle());
                    courseBean.setCourseType(bean.getCourseType());
                    courseBean.setCreateTime(bean.getCreateTime());
                    courseBean.setHeadImgUrl(bean.getHeadImgUrl());
                    courseBean.setLearnerNum(bean.getLearnerNum());
                    courseBean.setMainImgUrl(bean.getMainImgUrl());
                    courseBean.setNo(bean.getNo());
                    courseBean.setPrice(bean.getPrice());
                    courseBean.setPublishTime(bean.getPublishTime());
                    courseList.add(courseBean);
                }
                // success receives this List, not the AnotherGroupResp, so for this call the
                // listener must cast Object t to a List of CourseBean.
                iUserOpt.success(courseList);


            }

            @Override
            public void onFailure(String message) {
                iUserOpt.failure(message);
            }

            @Override
            public void dialogdismiss() {
            }
        });
        return this;
    }

}
