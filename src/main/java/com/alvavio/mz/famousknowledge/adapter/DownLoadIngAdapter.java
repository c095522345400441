package com.alvavio.mz.famousknowledge.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvavio.mz.famousknowledge.R;

import java.util.List;

/**
 * Drives rows for a list of strings, reusing the downloaded-item layout. Each row shows the same
 * fixed title, subtitle, count and size texts, so the only per-row data is the string handed to
 * the click callback. The callback type is the one declared in KnowledgeAdapter and must be set
 * before rows are tapped.
 */
public class DownLoadIngAdapter extends RecyclerView.Adapter<DownLoadIngAdapter.MyViewHolder> {
    private List<String> mDatas;
    private KnowledgeAdapter.OnMyItemClickListener listener;
    private Context mContext;

    public void setOnMyItemClickListener(KnowledgeAdapter.OnMyItemClickListener listener) {
        this.listener = listener;
    }

    public DownLoadIngAdapter(Context mContext, List<String> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares its layout with the downloaded list; the holder also looks up tv_down_size in it.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_download_already, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // These texts are fixed and do not depend on mDatas or position.
        holder.apptv_maintitle.setText("今天雾霾很大我有点怕怕");
        holder.apptv_subtitle.setText("沈阳的天气变换真大啊，这么大的雾霾。");
        holder.tv_down_num.setText("已下载1223课");
        holder.tv_down_size.setText("223M");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the string at the bind-time position, for example the third string when
                // the third row is tapped.
                listener.myClick(view, position, mDatas.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count comes from the list even though the row texts do not.
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView appiv_headerpic;
        AppCompatTextView apptv_maintitle;
        AppCompatTextView apptv_subtitle;
        AppCompatTextView tv_down_num;
        AppCompatTextView tv_down_size;
        AppCompatTextView tv_del;

        public MyViewHolder(View view) {
            super(view);
            appiv_headerpic = (ImageView) view.findViewById(R.id.appiv_headerpic);
            apptv_maintitle = (AppCompatTextView) view.findViewById(R.id.apptv_maintitle);
            apptv_subtitle = (AppCompatTextView) view.findViewById(R.id.apptv_subtitle);
            tv_down_num = (AppCompatTextView) view.findViewById(R.id.tv_down_num);
            tv_down_size = (AppCompatTextView) view.findViewById(R.id.tv_down_size);
            tv_del = (AppCompatTextView) view.findViewById(R.id.tv_del);

        }
    }

    /**
     * Callback shape taking a clicked view, its position and a string value.
     */
    public interface OnMyItemClickListener {
        void myClick(View v, int position, String symposiumTitle);
    }


}
