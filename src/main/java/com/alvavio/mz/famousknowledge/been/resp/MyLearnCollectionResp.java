/*
 * Nests the collected items one level deeper than the history response, under data.collectList.
 * CollectListBean adds nothing to a history entry, so both lists hold the same fields, and code
 * written for a history entry also takes a collected item.
 */
package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;
import java.util.List;

/**
 * 我的收藏
 */
public class MyLearnCollectionResp extends CommonResponse {

    /**
     * Both data and collectList start as null, so a reader checks each level before iterating.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CollectListBean> collectList;

        public List<CollectListBean> getCollectList() {
            return collectList;
        }

        public void setCollectList(List<CollectListBean> collectList) {
            this.collectList = collectList;
        }

        public static class CollectListBean extends MyLearnHistoryResp.DataBean {
        }
    }
}
