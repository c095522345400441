/*
 * Holds the app-wide category configuration in a lazily created singleton. init() posts an empty
 * form to the category endpoint, stores the parsed CategoryResp, then splits its data into four
 * lists by category type and sorts each list. putCategoryListByCategoryTypeResultToSort reads
 * categoryResp, so it can run only after init's success callback or a setCategoryResp call. The
 * four lists are public and the getters hand them out live, so callers see them emptied and
 * refilled in place on each refresh.
 */
package com.alvavio.mz.famousknowledge.manager;

import com.alvavio.mz.famousknowledge.been.resp.CategoryResp;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.famousknowledge.http.HttpCallbackHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 明知初始化信息
 */

public class ManagerMZConfigInfo {


    /**
     * Category type codes compared against DataBean.getCategoryType(); an item whose type is none
     * of 1 to 4 lands in no list.
     */
    public static final int SELECT_TYPE_KC=1;
    public static final int SELECT_TYPE_ZX=2;
    public static final int SELECT_TYPE_ZS=3;
    public static final int SELECT_TYPE_ZT=4;


        /**
         * The setters replace the list object itself, so a list passed in through a setter is the
         * one later cleared and refilled by putCategoryListByCategoryTypeResultToSort.
         */
        public List<CategoryResp.DataBean> kcDataList=new ArrayList<>();
    public List<CategoryResp.DataBean> zxDataList=new ArrayList<>();
    public List<CategoryResp.DataBean> zsDataList=new ArrayList<>();
    public List<CategoryResp.DataBean> ztDataList=new ArrayList<>();

        public List<CategoryResp.DataBean> getKcDataList() {
            return kcDataList;
        }

        public void setKcDataList(List<CategoryResp.DataBean> kcDataList) {
            this.kcDataList = kcDataList;
        }

        public List<CategoryResp.DataBean> getZxDataList() {
            return zxDataList;
        }

        public void setZxDataList(List<CategoryResp.DataBean> zxDataList) {
            this.zxDataList = zxDataList;
        }

        public List<CategoryResp.DataBean> getZsDataList() {
            return zsDataList;
        }

        public void setZsDataList(List<CategoryResp.DataBean> zsDataList) {
            this.zsDataList = zsDataList;
        }

        public List<CategoryResp.DataBean> getZtDataList() {
            return ztDataList;
        }

        public void setZtDataList(List<CategoryResp.DataBean> ztDataList) {
            this.ztDataList = ztDataList;
        }








    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private volatile static ManagerMZConfigInfo instance = null;

    private ManagerMZConfigInfo() {
    }

    public static ManagerMZConfigInfo getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ManagerMZConfigInfo.class) {
                if (instance == null) {
                    instance = new ManagerMZConfigInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the shared instance outright; later getInstance calls return this object, or build
     * a fresh one if null is passed.
     */
    public static void setInstance(ManagerMZConfigInfo instance) {
        ManagerMZConfigInfo.instance = instance;
    }

    /**
     * Last category response, read by putCategoryListByCategoryTypeResultToSort; null until init
     * succeeds or the setter is called.
     */
    private CategoryResp categoryResp;

        public CategoryResp getCategoryResp() {
            return categoryResp;
        }

        public void setCategoryResp(CategoryResp categoryResp) {
            this.categoryResp = categoryResp;
        }

        public void init(){
            // The empty parameter map means the request carries no form fields. The result arrives
            // asynchronously, so right after init returns the lists are still empty or hold the
            // previous data.
            BasicHttpClient.httpPostFormAsync("https://api.example/api/app/v1/basic/category", new HashMap<String, String>(), new HttpCallbackHandle<CategoryResp>() {
                @Override
                public void onSuccess(CategoryResp basicResp) {
                    // A null response leaves the previous categoryResp and lists untouched.
                    if (basicResp==null){
                        return;
                    }
                    setCategoryResp(basicResp);
                    // true, so each list is sorted after splitting.
                    putCategoryListByCategoryTypeResultToSort(true);
                }

                @Override
                public void dialogdismiss() {

                }

                @Override
                public void onFailure(String msg) {

                }
            });
        }

    /**
     * 将分类数据接口根据类型存放入准备好的各列表中
     * 参数决定是否对各列表排序
     */
    public ManagerMZConfigInfo putCategoryListByCategoryTypeResultToSort(boolean isResultToSort) {
        // Clearing first keeps repeated calls from duplicating items.
        kcDataList.clear();
        zxDataList.clear();
        zsDataList.clear();
        ztDataList.clear();
        // With categoryResp still null this throws NullPointerException, so it must be set first.
        // Each item goes to at most one list: types 1, 3, 3, 7 give one kc item, two zs items and
        // nothing for 7.
        for (CategoryResp.DataBean data : categoryResp.getData()) {
            if (ManagerMZConfigInfo.SELECT_TYPE_KC == data.getCategoryType()) {
                kcDataList.add(data);
            }
            if (ManagerMZConfigInfo.SELECT_TYPE_ZX == data.getCategoryType()) {
                zxDataList.add(data);
            }
            if (ManagerMZConfigInfo.SELECT_TYPE_ZS == data.getCategoryType()) {
                zsDataList.add(data);
            }
            if (ManagerMZConfigInfo.SELECT_TYPE_ZT == data.getCategoryType()) {
                ztDataList.add(data);
            }
        }
        if (isResultToSort) {
            // Uses DataBean's natural ordering, which it must define by implementing Comparable
            // for this to compile.
            Collections.sort(kcDataList);
            Collections.sort(zxDataList);
            Collections.sort(zsDataList);
            Collections.sort(ztDataList);
        }
        // Returns this so the caller can chain straight into a getter.
        return this;
    }



}
