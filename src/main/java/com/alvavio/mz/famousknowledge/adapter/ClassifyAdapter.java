/*
 * Multi-type adapter in which every item maps to the single CLASS_SUBJECT_TITLE type, rendered by
 * one ClassSubjectProvider. The adapter starts empty, and inputSend forwards a style value to that
 * provider.
 */
package com.alvavio.mz.famousknowledge.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.alvavio.mz.famousknowledge.been.resp.UnitAssemblePageResp;
import com.alvavio.mz.famousknowledge.provider.classifyprovider.ClassSubjectProvider;

public class ClassifyAdapter extends MultipleItemRvAdapter<UnitAssemblePageResp.DataBean, BaseViewHolder> {
    public final static int CLASS_SUBJECT_TITLE = 0;

    ClassSubjectProvider classSubjectProvider;

    public ClassifyAdapter() {
        // Starts with no data; items are supplied later.
        super(null);
        classSubjectProvider = new ClassSubjectProvider();
        // Runs after the provider exists because it drives registerItemProvider, which registers
        // that field.
        finishInitialize();
    }

    @Override
    protected int getViewType(UnitAssemblePageResp.DataBean dataBean) {
        return CLASS_SUBJECT_TITLE;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(classSubjectProvider);
    }

    public void inputSend(int editSpeTextStyle){
        classSubjectProvider.inputSend(editSpeTextStyle);

    }
}
