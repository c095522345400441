/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (not served by any registry here): an adapter whose
 * rows are drawn by item providers, one per view type.
 */
package com.chad.library.adapter.base;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    /** Call from the subclass's constructor, once its providers exist. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return mProviderDelegate.providers.get(viewType).layout();
    }

    @Override
    protected void convert(V helper, T item) {
        BaseItemProvider<T, V> provider = mProviderDelegate.providers.get(helper.getItemViewType());
        provider.mContext = helper.itemView.getContext();
        provider.convert(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }

    public class ProviderDelegate {
        final SparseArray<BaseItemProvider<T, V>> providers = new SparseArray<>();

        public void registerProvider(BaseItemProvider<T, V> provider) {
            providers.put(provider.viewType(), provider);
        }
    }
}
