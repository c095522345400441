/*
 * Shows related courses in an EasyRecyclerView array adapter, where every view type gets the same
 * QuestionViewHolder built on the widget_p_w_w_v layout. The holder looks up its title, subtitle
 * and picture views once when created. setData then fills them from the course title, abstract and
 * main image URL, loading the picture with Glide on the adapter's context.
 */
package com.alvavio.mz.famousknowledge.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.been.resp.UnitAssemblePageResp;

public class LearnedAlreadyAndLearnedOthersAdapter extends RecyclerArrayAdapter<UnitAssemblePageResp.DataBean.RelatedCourseBean> {

    /**
     * Kept separately because Glide is started from it on every bind.
     */
    private Context mContext;

    public LearnedAlreadyAndLearnedOthersAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<UnitAssemblePageResp.DataBean.RelatedCourseBean> {
        AppCompatTextView apptv_maintitle;
        AppCompatTextView apptv_subtitle;
        AppCompatImageView appiv_headerpic;


        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.widget_p_w_w_v);
            // $ finds each view inside the row inflated by the super constructor, so these lookups
            // must come after that call.
            apptv_maintitle = $(R.id.apptv_maintitle);
            apptv_subtitle = $(R.id.apptv_subtitle);
            appiv_headerpic = $(R.id.appiv_headerpic);

        }

        @Override
        public void setData(UnitAssemblePageResp.DataBean.RelatedCourseBean data) {
            // Calls the base setData first so the base holder's own handling of the bound item
            // runs before the views are filled.
            super.setData(data);
            apptv_maintitle.setText(data.getCourseTitle());
            apptv_subtitle.setText(data.getCourseAbstract());
            Glide.with(mContext).load(data.getMainImgUrl()).dontAnimate().into(appiv_headerpic);

        }
    }


}
