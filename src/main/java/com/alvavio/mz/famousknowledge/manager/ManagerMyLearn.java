/*
 * Serves the 'my learning' screens. Each request method shows a loading dialog named by
 * DIALOGNAME, posts the form parameters asynchronously, and parses the reply as the type for its
 * screen. It then passes that reply, typed as Object, or the failure text to the registered
 * IMyLearnListen. excute and excuteRecommend both parse RecommendCourseResp, excuteSubscrib parses
 * SubscribCourseResp, excuteHistory MyLearnHistoryResp and excuteColloction MyLearnCollectionResp.
 * setiMyLearnListen must be called first, since every callback invokes the listener directly.
 */
package com.alvavio.mz.famousknowledge.manager;

import android.content.Context;

import com.alvavio.mz.famousknowledge.base.BaseManager;
import com.alvavio.mz.famousknowledge.been.resp.MyLearnCollectionResp;
import com.alvavio.mz.famousknowledge.been.resp.MyLearnHistoryResp;
import com.alvavio.mz.famousknowledge.been.resp.RecommendCourseResp;
import com.alvavio.mz.famousknowledge.been.resp.SubscribCourseResp;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.famousknowledge.http.HttpCallbackHandle;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;

import java.util.Map;

/**
 * Being abstract, it can be used only through a subclass; the constructor hands the context to
 * BaseManager, from which mContext and DIALOGNAME are inherited.
 */
public abstract class ManagerMyLearn extends BaseManager {
    public ManagerMyLearn(Context mContext) {
        super(mContext);
    }
    /**
     * Shared by all five request methods. One listener receives every result, so it must tell the
     * types apart by instanceof or by which call it made.
     */
    ManagerMyLearn.IMyLearnListen iMyLearnListen;

    public IMyLearnListen getiMyLearnListen() {
        return iMyLearnListen;
    }

    public void setiMyLearnListen(IMyLearnListen iMyLearnListen) {
        this.iMyLearnListen = iMyLearnListen;
    }

    @Override
    public ManagerMyLearn excute(String uri, Map<String,String> paramentMap) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        // Identical to excuteRecommend, with the same response type and routing; only the uri
        // chooses the endpoint.
        BasicHttpClient.httpPostFormAsync(uri, paramentMap, new HttpCallbackHandle<RecommendCourseResp>() {
            @Override
            public void onSuccess(RecommendCourseResp basicResp) {
                // The response arrives as Object; the listener casts it back to
                // RecommendCourseResp.
                iMyLearnListen.success(basicResp);
            }

            @Override
            public void onFailure(String msg) {
             iMyLearnListen.failure(msg);

            }

            @Override
            public void dialogdismiss() {
                // The dialog shown before the request is closed here, not in onSuccess or
                // onFailure.
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }



    /**
     * 推荐课程列表
     */
    public ManagerMyLearn excuteRecommend(String uri, Map<String,String> paramentMap) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        BasicHttpClient.httpPostFormAsync(uri, paramentMap, new HttpCallbackHandle<RecommendCourseResp>() {
            @Override
            public void onSuccess(RecommendCourseResp basicResp) {
                iMyLearnListen.success(basicResp);
            }

            @Override
            public void onFailure(String msg) {
                iMyLearnListen.failure(msg);

            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }



    /**
     * 我的订阅UnitList
     */
    public ManagerMyLearn excuteSubscrib(String uri, Map<String,String> paramentMap) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        // Parses the reply as SubscribCourseResp, the subscribed unit list.
        BasicHttpClient.httpPostFormAsync(uri, paramentMap, new HttpCallbackHandle<SubscribCourseResp>() {
            @Override
            public void onSuccess(SubscribCourseResp basicResp) {
                iMyLearnListen.success(basicResp);
            }
            @Override
            public void onFailure(String msg) {
                iMyLearnListen.failure(msg);

            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }


    /**
     * 学习历史
     */
    public ManagerMyLearn excuteHistory(String uri, Map<String,String> paramentMap) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        // Parses the reply as MyLearnHistoryResp, the learning history.
        BasicHttpClient.httpPostFormAsync(uri, paramentMap, new HttpCallbackHandle<MyLearnHistoryResp>() {
            @Override
            public void onSuccess(MyLearnHistoryResp basicResp) {
                iMyLearnListen.success(basicResp);
            }
            @Override
            public void onFailure(String msg) {
                iMyLearnListen.failure(msg);

            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }

    /**
     * 收藏列表
     */
    public ManagerMyLearn excuteColloction(String uri, Map<String,String> paramentMap) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        // Parses the reply as MyLearnCollectionResp, the favourites list.
        BasicHttpClient.httpPostFormAsync(uri, paramentMap, new HttpCallbackHandle<MyLearnCollectionResp>() {
            @Override
            public void onSuccess(MyLearnCollectionResp basicResp) {
                iMyLearnListen.success(basicResp);
            }

            @Override
            public void onFailure(String msg) {
                iMyLearnListen.failure(msg);

            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }


    /**
     * success carries the parsed response typed as Object, whichever of the four response types
     * the call used.
     */
    public interface IMyLearnListen{
        void success(Object basicResp);
        void failure(String msg);
    }


    /**
     * Sets the dialog name for the next request and returns this for chaining.
     */
    public  ManagerMyLearn setDialogName(String name){
        DIALOGNAME=name;
        return this;
    }

}
