/*
 * Defers a subclass's view setup until its view exists and it is the visible page. initData runs
 * in onCreate. lazyInitView runs once per created view, when the view is inflated and the
 * user-visible hint is true. onCreateView and setUserVisibleHint both call tryLoad, so whichever
 * happens last triggers the load. onDestroyView clears the init flag and unbinds the views, so a
 * recreated view loads again.
 */
package com.alvavio.mz.famousknowledge.fragment.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 懒加载的 Fragment：initData 在创建时执行，lazyInitView 在视图绑定后、第一次对用户可见时执行一次
 */
public abstract class LazyFragment extends Fragment {
    /**
     * Set in onAttach; the cast throws if the host context is not an Activity.
     */
    protected Activity mActivity;
    private View mView;
    private Bundle savedState;
    private Unbinder unbinder;
    private boolean isInit;
    private boolean isLoad;

    protected abstract int getLayoutId();

    protected abstract void initData();

    public abstract void lazyInitView(View view, Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        savedState = savedInstanceState;
        isInit = true;
        // Reset so that each newly created view gets its own lazyInitView call.
        isLoad = false;
        tryLoad();
        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoad();
    }

    private void tryLoad() {
        // All three checks are needed: before onCreateView there is no view to pass, and once
        // isLoad is set, later visibility changes do nothing.
        if (isInit && !isLoad && getUserVisibleHint()) {
            isLoad = true;
            lazyInitView(mView, savedState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
        unbinder.unbind();
    }
}
