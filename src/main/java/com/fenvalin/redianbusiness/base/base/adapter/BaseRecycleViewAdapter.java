/*
 * RecyclerView adapter base that owns a backing list of items of type S. Subclasses create holders
 * in onMyCreateViewHolder and call super in onBindViewHolder, which attaches a click listener that
 * reports the item's current position. The add, update and clear methods change the list and then
 * notify the view. onLoadSir switches a LoadService between its empty and success states based on
 * that list.
 */
package com.fenvalin.redianbusiness.base.base.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.EmptyCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleViewAdapter<T extends BaseViewHolder, S> extends RecyclerView.Adapter<BaseViewHolder> {

    public Context context;
    /**
     * The only data store. getItemCount and getItem read it directly.
     */
    public List<S> lists = new ArrayList<>();

    public BaseRecycleViewAdapter() {
    }

    public BaseRecycleViewAdapter(Context context) {
        this.context = context;
    }

    public BaseRecycleViewAdapter(LoadSir sir) {
    }

    public View getViewById(@NonNull ViewGroup parent, @LayoutRes int layoudId) {
        // Inflates with the cached context, so it needs a context from the constructor or from an
        // earlier onCreateViewHolder.
        return LayoutInflater.from(context).inflate(layoudId, parent, false);
    }

    public void addSourceLists(@NonNull List<S> elements) {
        if (elements == null || elements.isEmpty()) {
            return;
        }
        lists.addAll(elements);
        notifyDataSetChanged();
    }

    public void addSourceListsByNotify(@NonNull List<S> elements) {
        if (elements == null || elements.isEmpty()) {
            return;
        }
        lists.addAll(elements);
        // The new items are appended at the end, so with 5 existing items and 3 added, the range
        // inserted starts at 5 and covers 3 items.
        notifyItemRangeInserted(lists.size() - elements.size(), elements.size());
    }


    public void addSource(S element, int index) {
        if (element == null) {
            return;
        }
        lists.add(index, element);
        notifyDataSetChanged();
        notifyItemInserted(index);
    }

    public void setiItemClickListener(IItemClickListener iItemClickListener) {
        this.iItemClickListener = iItemClickListener;
    }

    public IItemClickListener<S> iItemClickListener;

    public interface IItemClickListener<S> {
        void onItemClick(int postion, S element);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull BaseViewHolder holder) {
        return super.onFailedToRecycleView(holder);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        if (parent.getContext() != null) {
            // Caches the parent's Context for getViewById and for subclasses.
            context = parent.getContext();
        }
        return onMyCreateViewHolder(parent, i);
    }

    public abstract T onMyCreateViewHolder(@NonNull ViewGroup parent, int i);

    @CallSuper
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int i) {
        if (viewHolder != null && viewHolder.itemView != null) {
            // The tag holds the position at bind time. The click handler instead reads the adapter
            // position when the click happens.
            viewHolder.itemView.setTag(i);
            viewHolder.itemView.setOnClickListener(view -> {
                if (iItemClickListener != null) {
                    int position = viewHolder.getAdapterPosition();
                    // 布局刷新期间位置可能为 NO_POSITION
                    if (position >= 0 && position < getItemCount()) {
                        iItemClickListener.onItemClick(position, getItem(position));
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public S getItem(int postion) {
        // Any index at or beyond the list size returns null instead of throwing.
        if (lists == null || lists.size() <= postion) {
            return null;
        }
        return lists.get(postion);
    }


    public void updateSource(List<S> goodList) {
        // A null list clears the data.
        goodList = goodList == null ? new ArrayList<>() : goodList;
        lists.clear();
        lists.addAll(goodList);
        notifyDataSetChanged();
    }


    public void updateToSource(List<S> goodList, int position) {
        if (goodList == null || goodList.isEmpty()) {
            return;
        }
        lists.addAll(goodList);
        notifyItemRangeInserted(lists.size() - goodList.size(), goodList.size());
    }

    public void updateToSource(List<S> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        lists.addAll(items);
        // The start index is clamped to 0, and otherwise matches addSourceListsByNotify.
        notifyItemRangeInserted(getItemCount() - items.size() < 0 ? 0 : getItemCount() - items.size(), items.size());
    }

    public void clearList() {
        lists.clear();
        notifyDataSetChanged();
    }

    public void onLoadSir(LoadService mLoadService) {
        if (mLoadService == null) {
            return;
        }
        // An empty list shows EmptyCallback, and anything else shows the success content. A null
        // LoadService is ignored.
        if (lists == null || lists.isEmpty()) {
            mLoadService.showCallback(EmptyCallback.class);
        } else {
            mLoadService.showSuccess();
        }
    }
}
