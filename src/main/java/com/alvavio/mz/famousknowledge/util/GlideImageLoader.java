/*
 * Banner image loader that expects each item to be a HomeListResp BannerBean and loads its imgUrl
 * with Glide. Any other item type fails the cast.
 */
package com.alvavio.mz.famousknowledge.util;

import android.content.Context;
import android.widget.ImageView;

import com.alvavio.mz.famousknowledge.been.resp.HomeListResp;
import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 首页轮播图：每项为 HomeListResp.DataBean.BannerBean
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(((HomeListResp.DataBean.BannerBean) path).getImgUrl()).into(imageView);
    }
}
