/*
 * Writes and posts comments for a comment list. setInputSend opens a bottom dialog with a text box
 * limited to 300 characters, and its send button calls submitCommentRecords. The request is either
 * a top-level comment on a record or a reply under an item of the shared list. On a successful
 * save, the new comment is copied into the list held here and the adapter is refreshed, so the
 * list and adapter must be the ones the page displays. A failure whose message contains a
 * particular code opens the login screen.
 */
package com.alvavio.mz.famousknowledge.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.common.CommonCommentListAdapter;
import com.alvavio.mz.famousknowledge.been.resp.CommentPageResp;
import com.alvavio.mz.famousknowledge.been.resp.CommentSaveResp;
import com.alvavio.mz.famousknowledge.manager.ManagerCommentSave;
import com.alvavio.mz.famousknowledge.ui.LoginActivity;
import com.alvavio.mz.famousknowledge.util.DialogUtil;
import com.alvavio.mz.famousknowledge.util.WindowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：评论View
 */
public class CommentView {

    private CommonCommentListAdapter mAdapter;
    /**
     * Same list the adapter displays: positions passed to setInputSend index into it, and new
     * top-level comments are inserted at its head.
     */
    private List<CommentPageResp.DataBean> mList;

    private Context mContext;
    /**
     * The type comments are saved under: 1 for a unit, or the type the page lists its comments with.
     */
    private String commentType = "1";

    public CommentView(Context context) {
        this.mContext = context;
    }

    /**
     * The setters return this so calls can be chained. The list and adapter must both be set
     * before a comment is sent, since the save callback uses both.
     */
    public CommentView setCommentType(String commentType) {
        this.commentType = commentType;
        return this;
    }

    public CommentView setCommentList(List<CommentPageResp.DataBean> list) {
        this.mList = list;
        return this;
    }

    public CommentView setCommentAdapter(CommonCommentListAdapter adapter) {
        this.mAdapter = adapter;
        return this;
    }

    /**
     * 键盘输入
     *
     * @param position 子条目下标
     * @param no       学习记录编号
     */
    public void setInputSend(int position, String no) { // 回复
        // A new view and dialog are built on each call, so the click listener and text watcher
        // below belong to this dialog only.
        View view = LayoutInflater.from(mContext).inflate(R.layout.widget_inputview, null);
        EditText et_content = view.findViewById(R.id.et_content);
        TextView tv_main_title = view.findViewById(R.id.tv_main_title);
        TextView tv_inputview_alreadysend = view.findViewById(R.id.tv_inputview_alreadysend);
        LinearLayout ll_inputview_alreadysend = view.findViewById(R.id.ll_inputview_alreadysend);
        Dialog dialog = DialogUtil.createMsgDialogByManualOpr(mContext, view, Gravity.BOTTOM, R.style.dialog, 600);
        if (!dialog.isShowing()) {
            dialog.show();
            ll_inputview_alreadysend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A position of 0 or more means a reply to the item at that position of mList.
                    // A negative position means a top-level comment on the record numbered no.
                    if (position >= 0) {
                        CommentPageResp.DataBean dataBean =
                                mList.get(position);
                        String parentNo = dataBean.getParentNo();
                        // An item with an empty parentNo is itself top-level, so its own number
                        // becomes the parent. Otherwise its existing parent is reused, keeping
                        // replies one level under a top-level comment.
                        if ("".equals(parentNo)) {
                            parentNo = dataBean.getNo();
                        }
                        // 二级评论
                        submitCommentRecords(et_content.getText().toString().trim(),
                                commentType,
                                dataBean.getRecordNo(),
                                parentNo, position);
                    } else {
                        // 一级评论
                        submitCommentRecords(et_content.getText().toString().trim(),
                                commentType,
                                no,
                                "", position);
                    }
                    // The dialog closes as soon as the request is started, before the server
                    // answers.
                    dialog.dismiss();
                }
            });
            WindowUtils.showInput(et_content);
            et_content.addTextChangedListener(new TextWatcher() {
                private CharSequence temp;
                private int editStart;
                private int editEnd;

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    temp = s;
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Selection is read first because the deletion below removes text from one
                    // before the selection start up to its end, which is the character just typed
                    // when nothing is selected.
                    editStart = et_content.getSelectionStart();
                    editEnd = et_content.getSelectionEnd();
                    // Shows 300 minus the current length as the remaining count (280 typed gives
                    // 20) and the raw length as the sent count.
                    tv_main_title.setText("剩余" + (300 - temp.length()) + "个字符");
                    tv_inputview_alreadysend.setText("" + (temp.length()));
                    if (temp.length() > 300) {
                        s.delete(editStart - 1, editEnd);
                        int tempSelection = editStart;
                        // The watcher is removed around setText so resetting the text does not run
                        // afterTextChanged again.
                        et_content.removeTextChangedListener(this);
                        et_content.setText(s);
                        et_content.addTextChangedListener(this);
                        et_content.setSelection(tempSelection);
                    }
                }
            });
        }
    }

    /**
     * 添加评论
     *
     * @param commentData 评论数据
     * @param commentType 评论类型（1：学习记录评论）
     * @param recordNo    学习记录编号
     * @param parentNo    评论父编码，一级评论传"",二级评论传父记录编码
     * @param position 子条目下标
     */
    public void submitCommentRecords(String commentData, String commentType,
                                      String recordNo, String parentNo, int position) {
        // The request body has four fields, and parentNo is empty for a top-level comment.
        Map<String,String> map = new HashMap<>();
        map.put("commentData",commentData);
        map.put("commentType",commentType);
        map.put("recordNo",recordNo);
        map.put("parentNo",parentNo);

        new ManagerCommentSave(mContext) {
            @Override
            public void success(CommentSaveResp data) {
                CommentSaveResp.DataBean dataBean = data.getData();
                // The saved comment's parentNo decides where it goes: empty means a new top-level
                // item, otherwise a reply under the item at position.
                if ("".equals(dataBean.getParentNo())) {
                    // 一级评论
                    CommentPageResp.DataBean dataBean1 = new CommentPageResp.DataBean();
                    List<CommentPageResp.DataBean.ChildCommentListBean> list1 = new ArrayList<>();
                    dataBean1.setCommentData(dataBean.getCommentData());
                    dataBean1.setCommentType(dataBean.getCommentType());
                    dataBean1.setCreateTime(dataBean.getCreateTime());
                    dataBean1.setNo(dataBean.getNo());
                    dataBean1.setParentNo(dataBean.getParentNo());
                    dataBean1.setPraiseNum(dataBean.getPraiseNum());
                    dataBean1.setRecordNo(dataBean.getRecordNo());
                    dataBean1.setUserHeadImgUrl(dataBean.getUserHeadImgUrl());
                    dataBean1.setUserName(dataBean.getUserName());
                    dataBean1.setUserNo(dataBean.getUserNo());
                    dataBean1.setPraiseStatus(dataBean.getPraiseStatus());
                    // A new top-level comment starts with an empty, non-null reply list, which the
                    // reply branch can later add to.
                    dataBean1.setChildCommentList(list1);
                    mList.add(0, dataBean1); // 集合里添加新评论
                    // After the insert the adapter gets only the first three items of mList; with
                    // five items it shows the new one and the next two.
                    mAdapter.setNewData(getBalance(3,mList));
                    mAdapter.notifyDataSetChanged();// 刷新数据
                } else {
                    // 二级评论
                    CommentPageResp.DataBean.ChildCommentListBean dataBean1 =
                            new CommentPageResp.DataBean.ChildCommentListBean();
                    dataBean1.setCommentData(dataBean.getCommentData());
                    dataBean1.setCommentType(dataBean.getCommentType());
                    dataBean1.setCreateTime(dataBean.getCreateTime());
                    dataBean1.setNo(dataBean.getNo());
                    dataBean1.setParentNo(dataBean.getParentNo());
                    dataBean1.setPraiseNum(dataBean.getPraiseNum());
                    dataBean1.setRecordNo(dataBean.getRecordNo());
                    dataBean1.setUserHeadImgUrl(dataBean.getUserHeadImgUrl());
                    dataBean1.setUserName(dataBean.getUserName());
                    dataBean1.setUserNo(dataBean.getUserNo());
                    dataBean1.setPraiseStatus(dataBean.getPraiseStatus());

                    // Inserted at the head of the reply list of the item the dialog was opened
                    // for, so position must still point at that item when the answer arrives.
                    mList.get(position).getChildCommentList().add(0, dataBean1);
                    mAdapter.notifyDataSetChanged();
                    mAdapter.notifyChildList();
                }
            }

            @Override
            public void failure(String er) {
                // Only this error code triggers a reaction, and other failures are dropped without
                // notice.
                if (er.contains("A0013")) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        }.excute("https://api.example/api/app/v1/comment/save",map);
    }

    //获取集合的指定数量
    public List<CommentPageResp.DataBean> getBalance(int num, List<CommentPageResp.DataBean> info_list){
        // Returns the list itself when it has fewer than num items, otherwise a subList view of
        // the first num items rather than a copy; num 3 on a list of 2 returns it unchanged.
        if(info_list.size()<num){
            return info_list;
        }else {
            return info_list.subList(0, num);
        }
    }
}
