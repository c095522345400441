/*
 * Holds a list of categories that compare by sortNum, so Collections.sort puts them in ascending
 * sortNum order. Other fields play no part in the ordering.
 */
package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;
import java.util.List;

/**
 * 分类：categoryType 1 课程，2 资讯，3 知识，4 专题
 */
public class CategoryResp extends CommonResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Comparable<DataBean> {
        private String no;
        private String categoryName;
        /**
         * categoryType is a raw int; nothing here rejects other values.
         */
        private int categoryType;
        private int sortNum;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getCategoryType() {
            return categoryType;
        }

        public void setCategoryType(int categoryType) {
            this.categoryType = categoryType;
        }

        public int getSortNum() {
            return sortNum;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        @Override
        public int compareTo(DataBean o) {
            // The subtraction's sign gives the order: sortNum 3 against 5 yields -2, so 3 comes
            // first. Equal sortNum yields 0, leaving those two in whatever order the sort's
            // stability gives.
            return sortNum - o.sortNum;
        }
    }
}
