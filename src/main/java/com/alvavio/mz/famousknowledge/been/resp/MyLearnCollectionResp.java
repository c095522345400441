package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;
import java.util.List;

/**
 * 我的收藏
 */
public class MyLearnCollectionResp extends CommonResponse {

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

        public static class CollectListBean {
            private String no;
            private String recordNo;
            private String recordImgUrl;
            private String recordTitle;
            private String recordAbstract;
            private long createTime;

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public String getRecordNo() {
                return recordNo;
            }

            public void setRecordNo(String recordNo) {
                this.recordNo = recordNo;
            }

            public String getRecordImgUrl() {
                return recordImgUrl;
            }

            public void setRecordImgUrl(String recordImgUrl) {
                this.recordImgUrl = recordImgUrl;
            }

            public String getRecordTitle() {
                return recordTitle;
            }

            public void setRecordTitle(String recordTitle) {
                this.recordTitle = recordTitle;
            }

            public String getRecordAbstract() {
                return recordAbstract;
            }

            public void setRecordAbstract(String recordAbstract) {
                this.recordAbstract = recordAbstract;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

        }

    }
}
