/*
 * Lazy-loading base fragment. lazyLoad runs the first time the view exists and the fragment is
 * also visible to the user, whichever of onCreateView and setUserVisibleHint happens last. The
 * view is inflated once and reused when the view is recreated, and isInit blocks loading while no
 * view exists.
 */
package com.alvavio.mz.famousknowledge.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    /**
     * Kept across onDestroyView, so a recreated view reuses the same inflated layout, which is
     * then bound again.
     */
    View mView;
    boolean isLoad = false;
    boolean isInit = false;
    public Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null){
            mView = inflater.inflate(getLayoutId(), container, false);
        }
        isInit = true;
        // Bound again on every onCreateView; only onDestroy unbinds.
        unbinder = ButterKnife.bind(this, mView);
        initView(mView);
        isCanLoadData();
        return mView;
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void isCanLoadData() {
        if (!isInit) {
            return;
        }

        // Example: the hint turns true before the view exists, so the call returns at the isInit
        // check; onCreateView then runs lazyLoad and sets isLoad, and a later hide calls stopLoad.
        // Nothing here resets isLoad, so lazyLoad runs at most once.
        if (getUserVisibleHint() && !isLoad) {
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that visibility changes while no view exists trigger neither loading nor
        // stopping.
        isInit = false;
    }

    /**
     * 当视图初始化并且对用户可见的时候去真正的加载数据
     */
    public void lazyLoad() {
    }

    /**
     * 当视图已经对用户不可见并且加载过数据，如果需要在切换到其他页面时停止加载数据，可以重写此方法
     */
    public void stopLoad() {
    }
}
