/*
 * Holds a list of courses whose DataBean adds nothing to HomeListResp's CourseBean, so each entry
 * can go wherever a CourseBean is expected.
 */
package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;
import java.util.List;

/**
 * 首页“换一批”课程
 */
public class AnotherGroupResp extends CommonResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends HomeListResp.DataBean.CourseBean {
    }
}
