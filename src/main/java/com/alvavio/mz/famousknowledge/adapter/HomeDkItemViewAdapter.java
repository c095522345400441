package com.alvavio.mz.famousknowledge.adapter;

import android.support.v7.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.been.resp.HomeListResp;

/**
 * Renders home-screen course cards from CourseBean items. It sets the type tag, price tag, title,
 * abstract and cover image, and routes clicks on the ll view to the base adapter's child-click
 * listener.
 */
public class HomeDkItemViewAdapter extends BaseQuickAdapter<HomeListResp.DataBean.CourseBean, BaseViewHolder> {

    public HomeDkItemViewAdapter() {
        super(R.layout.widget_p_w_w_v);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeListResp.DataBean.CourseBean bean) {
        // Clicks on ll go to the listener set on the adapter for child clicks, not to a per-row
        // callback.
        baseViewHolder.addOnClickListener(R.id.ll);
        // Type 1 shows the audio label; any other value shows the video label.
        baseViewHolder.setText(R.id.tv_tag, bean.getCourseType() == 1 ? "音频" : "视频");
        // A positive price gets a currency sign, for example 30 shows ￥30; zero or less shows the
        // 公益 label.
        baseViewHolder.setText(R.id.tv_price_tag, bean.getPrice() > 0 ? "￥" + bean.getPrice() : "公益");
        baseViewHolder.setText(R.id.apptv_maintitle, bean.getCourseTitle());
        baseViewHolder.setText(R.id.apptv_subtitle, bean.getCourseAbstract());
        Glide.with(mContext).load(bean.getMainImgUrl()).dontAnimate().into((AppCompatImageView) baseViewHolder.getView(R.id.appiv_headerpic));

    }

}
