/*
 * Runs the search screen: a search box, a row of fixed hot-keyword tags and a row of past keywords
 * read from shared preferences. Typed queries, hot tags and history tags all go through
 * searchInto, which records the keyword with save and opens SearchResultActivity with it under the
 * extra "searchkey". History is kept both in mHistoryKeywords and as one comma-joined preference
 * string, newest first, and save and cleanHistory update the string, the list and the tag row
 * together. init must run initFlowView before initHistoryView, because the latter inflates tags
 * with the mInflater set by the former.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.util.SharedPrefUtil;
import com.alvavio.mz.famousknowledge.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    /**
     * Preference key under which the comma-joined history string is stored.
     */
    public static final String KEY_SEARCH_HISTORY_KEYWORD = "key_search_history_keyword";

    @BindView(R.id.sv_search)
    SearchView sv_search;
    @BindView(R.id.search_history_ll)
    LinearLayout mSearchHistoryLl;
    @BindView(R.id.flowlayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.flowlayout_search_history_lv)
    FlowLayout flowlayout_search_history_lv;

    private LayoutInflater mInflater;
    private String[] mVals = { "世界", "经济", "金融", "黑天鹅", "外汇", "说服力", "分享经济", "融资" ,"一切"};

    private List<String> mHistoryKeywords;
    private String searchContent;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_home_search);
    }

    @Override
    protected void init() {
        initSearch();
        initFlowView();
        initHistoryView();
    }

    /**
     * 初始化搜索框
     */
    private void initSearch() {
        sv_search.setIconifiedByDefault(false);
        sv_search.setSubmitButtonEnabled(false);
        sv_search.setQueryHint("搜索课程、文章、大咖");
        sv_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchInto(query);
                // Returning false tells the SearchView the submit was not fully handled, so its
                // default submit behaviour still runs after the search has started.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The history row shows only while the box is empty and at least one keyword is
                // stored, and any typed text hides it. This reads mHistoryKeywords, which
                // initHistoryView creates after this listener is registered.
                if (TextUtils.isEmpty(newText)){
                    if (mHistoryKeywords.size()>0){
                        mSearchHistoryLl.setVisibility(View.VISIBLE);
                    }else {
                        mSearchHistoryLl.setVisibility(View.GONE);
                    }
                }else {
                    mSearchHistoryLl.setVisibility(View.GONE);
                }
                return true;
            }
        });
    }

    /**
     * 初始化热门搜索标签VIEW
     */
    private void initFlowView() {
        mInflater = LayoutInflater.from(this);
        // 先添加数据
        initData();
    }

    /**
     * 设置标签内容
     */
    private void initData() {
        for (int i = 0; i < mVals.length; i++) {
            TextView tv = (TextView) mInflater.inflate(R.layout.search_label_tv, mFlowLayout, false);
            tv.setText(mVals[i]);
            // The label is captured in a final local so that each tag's listener searches its own
            // word.
            final String str = tv.getText().toString();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchInto(str);
                }
            });
            // 把TextView加到上面的流式布局中
            mFlowLayout.addView(tv);
        }
    }

    /**
     * 初始化搜索历史
     */
    private void initHistoryView() {
        mHistoryKeywords = new ArrayList<>();
        // 先添加数据
        String historyKeywords = SharedPrefUtil.getString(this, KEY_SEARCH_HISTORY_KEYWORD);
        // TextUtils.isEmpty treats null and an empty string alike, so an absent key leaves the
        // list empty.
        if (!TextUtils.isEmpty(historyKeywords)){
            List<String> list = new ArrayList<>();
            // split drops trailing empty strings, so a stored value such as 外汇, (left by a first
            // save onto an empty history) yields just one keyword.
            String array[] = historyKeywords.split(",");
            for (String keyword : array) {
                list.add(keyword);
            }
            mHistoryKeywords = list;

        }
        if (mHistoryKeywords.size()>0){
            mSearchHistoryLl.setVisibility(View.VISIBLE);
        }else {
            mSearchHistoryLl.setVisibility(View.GONE);
        }
        // Tags are added in stored order, which is newest first.
        for (int i = 0; i < mHistoryKeywords.size(); i++) {
            TextView tv = (TextView) mInflater.inflate(R.layout.search_label_tv, flowlayout_search_history_lv, false);
            tv.setText(mHistoryKeywords.get(i));
            final String str = tv.getText().toString();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchInto(str);
                }
            });
            // 把TextView加到上面的流式布局中
            flowlayout_search_history_lv.addView(tv);
        }
    }

    @Override
    protected void initRequestVo() {

    }

    @Override
    protected void setListeners() {

    }


    /**
     * 保存查询的字段
     */
    public void save(){
        // The stored string is read again here rather than rebuilt from mHistoryKeywords, and the
        // new keyword is prepended to it: with 经济 stored, searching 外汇 writes 外汇,经济.
        String historyKeywords = SharedPrefUtil.getString(this, KEY_SEARCH_HISTORY_KEYWORD,"");
        // Empty keywords and ones already in the list are not stored again, though searchInto
        // still opens the results for them.
        if (!TextUtils.isEmpty(searchContent) && !mHistoryKeywords.contains(searchContent)){
            // Once the list holds more than 100 keywords, further new searches are not recorded.
            if(mHistoryKeywords.size()>100){
                return;
            }
            SharedPrefUtil.putString(this, KEY_SEARCH_HISTORY_KEYWORD, searchContent + "," + historyKeywords);
            mHistoryKeywords.add(0,searchContent);
            TextView tv = (TextView) mInflater.inflate(R.layout.search_label_tv, flowlayout_search_history_lv, false);
            tv.setText(searchContent);
            final String str = searchContent;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchInto(str);
                }
            });
            // Inserting at index 0 keeps the on-screen row in the same newest-first order as the
            // stored string.
            flowlayout_search_history_lv.addView(tv, 0);
        }
    }

    /**
     * 删除搜索查询历史记录
     */
    public void cleanHistory(){
        // The preference, the in-memory list and the tag row are all emptied, so a later save
        // starts a fresh history string.
        SharedPrefUtil.remove(this, KEY_SEARCH_HISTORY_KEYWORD);
        mHistoryKeywords.clear();
        flowlayout_search_history_lv.removeAllViews();
        mSearchHistoryLl.setVisibility(View.GONE);
        Toast.makeText(this,"清楚搜索历史成功", Toast.LENGTH_LONG).show();

    }

    @OnClick({R.id.clear_history_btn,R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_history_btn:
                cleanHistory();
                break;
            case R.id.tv_cancle:
                finish();
                break;
        }
    }
    
    private void searchInto(String str){

        if(!TextUtils.isEmpty(str)){
            // searchContent is set before save because save reads this field rather than taking a
            // parameter.
            searchContent = str;
            save();
            Intent intent = new Intent(SearchActivity.this,SearchResultActivity.class);
            intent.putExtra("searchkey",searchContent);
            startActivity(intent);
        }else {
            Toast.makeText(SearchActivity.this,"请输入搜索内容", Toast.LENGTH_LONG).show();
        }
    }
}
