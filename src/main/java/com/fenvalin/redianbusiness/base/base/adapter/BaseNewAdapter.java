/*
 * A BaseQuickAdapter base that adds page counting, refresh and load-more wiring with
 * SmoothRefreshLayout, and reflective view-holder creation. Pull-to-refresh resets page_no to
 * startPage and calls the listener with true. Load-more calls it with false. Each setNewData or
 * addData then advances page_no. For example, with startPage 1: a refresh requests page 1 and
 * setNewData moves it to 2, then load-more requests page 2 and addData moves it to 3. Holders are
 * built through onCreateDefaultViewHolder, which subclasses supply, and each receives the parent's
 * Context.
 */
package com.fenvalin.redianbusiness.base.base.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;

public abstract class BaseNewAdapter<T> extends BaseQuickAdapter<T, BaseNewViewHolder> {

    /**
     * Stays 0 until a non-EmptyHolder item binds at a nonzero data position, and is then kept for
     * good.
     */
    private int realFirstPosition;
    public int startPage = 1;
    /**
     * The page number to request next. It starts at startPage and is advanced by setNewData and
     * addData.
     */
    public int page_no = startPage;
    public int page_size = 10;
    private Context context;
    public BaseNewAdapter() {
        super(null);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public final BaseNewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected final BaseNewViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (parent.getContext() != null) {
            // The Context is cached from the first parent that has one and handed to every holder
            // created later.
            this.context = parent.getContext();
        }
        BaseNewViewHolder baseNewViewHolder = onCreateDefaultViewHolder(parent, viewType);
        baseNewViewHolder.context = context;
        return baseNewViewHolder;
    }

    public abstract BaseNewViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    @Override
    protected final BaseNewViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(parent);
    }

    @Override
    protected void convert(BaseNewViewHolder helper, T item) {
        // EmptyHolder rows are skipped so a placeholder cannot set the first real position.
        if (!(helper instanceof EmptyHolder)) {
            if (realFirstPosition == 0) {
                realFirstPosition = helper.getCurPosition();
            }
        }
        // Binding is delegated to the holder's own convert, with the position counted from the
        // first data item rather than the first header.
        helper.convert(item, helper.getCurPosition());
    }

    private SmoothRefreshLayout refreshLayout;
    private OnRefreshPageListener listener;

    public interface OnRefreshPageListener {
        void onLoadPage(boolean isRefresh);
    }

    @Override
    @Deprecated
    public final void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        super.setOnLoadMoreListener(requestLoadMoreListener, recyclerView);
    }

    @Override
    @Deprecated
    public final void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        super.setOnLoadMoreListener(requestLoadMoreListener);
    }

    /**
     * The layout's own load-more and over-scroll are turned off, so paging comes from the
     * adapter's load-more and refreshing comes from the layout's pull gesture. Both layout and
     * listener may be null. With a null listener, neither path does anything.
     */
    public void setRefreshPageListenner(SmoothRefreshLayout refreshLayout, RecyclerView recyclerView, OnRefreshPageListener listener) {
        if (refreshLayout != null) {
            refreshLayout.setDisableLoadMore(true);
            refreshLayout.setEnableOverScroll(false);
        }
        this.listener = listener;
        this.refreshLayout = refreshLayout;
        setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Switched off again on each load-more request so the layout does not trigger a
                // second load at the same time.
                if (refreshLayout != null) {
                    refreshLayout.setDisableLoadMore(true);
                }
                onLoadPage();
            }
        }, recyclerView);

        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new RefreshingListenerAdapter() {
                @Override
                public void onRefreshing() {
                    BaseNewAdapter.this.onRefreshing();
                }
            });
        }
    }


    @Override
    @Deprecated
    public void loadMoreComplete() {
        super.loadMoreComplete();
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }
    }

    /**
     * Ends the adapter's load-more state. It also finishes the layout's refresh, passing
     * isRefreshing through, and enables its no-more-data display.
     */
    public void loadMoreComplete(boolean isRefreshing) {
        super.loadMoreComplete();
        if (refreshLayout != null) {
            refreshLayout.refreshComplete(isRefreshing);
            refreshLayout.setEnableNoMoreData(true);
        }
    }
    /**
     * Lets callers start the same reset-and-load-page-1 path as a pull-to-refresh, without the
     * gesture.
     */
    public void autoRefresh() {
        onRefreshing();
    }

    private void onRefreshing() {
        if (listener != null) {
            // The page is reset before the listener runs, so its request uses startPage.
            resetPage();
            listener.onLoadPage(true);
        }
    }

    private void onLoadPage() {
        if (listener != null) {
            listener.onLoadPage(false);
        }
    }

    /**
     * Only takes effect for page_no at the next resetPage or refresh.
     */
    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    /**
     * 重置页面
     */
    public void resetPage() {
        this.page_no = startPage;
    }

    /**
     * 设置每页多少条数据
     *
     * @param pageSize
     */
    public void setPageSize(int pageSize) {
        this.page_size = pageSize;
    }

    @Override
    public void setNewData(@Nullable List<T> data) {
        super.setNewData(data);
        // Every data replacement or append counts as one page loaded, including empty lists.
        page_no++;
    }

    @Override
    public void addData(@NonNull Collection<? extends T> newData) {
        super.addData(newData);
        page_no++;
    }


    //---------------------- 获取BaseViewHolder 泛型 --------------------------------
    @Override
    protected final BaseNewViewHolder createBaseViewHolder(View view) {
        // Walks up from the concrete class and stops at the first superclass whose generic
        // arguments include a BaseViewHolder subclass.
        Class temp = getClass();
        Class z = null;
        while (z == null && null != temp) {
            z = getInstancedGenericKClass(temp);
            temp = temp.getSuperclass();
        }
        BaseNewViewHolder k;
        // When no such type argument exists, or reflection fails below, the holder is an anonymous
        // BaseNewViewHolder whose convert does nothing.
        if (z == null) {
            k = new BaseNewViewHolder(view) {
                @Override
                protected void convert(Object data, int curPosition) {
                }
            };
        } else {
            k = createGenericKInstance(z, view);
        }
        return k != null ? k : new BaseNewViewHolder(view) {
            @Override
            protected void convert(Object data, int curPosition) {

            }
        };
    }

    private Class getInstancedGenericKClass(Class z) {
        Type type = z.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type temp : types) {
                if (temp instanceof Class) {
                    Class tempClass = (Class) temp;
                    // Both plain class arguments and parameterised ones (by raw type) are
                    // accepted. The first match in declaration order wins.
                    if (com.chad.library.adapter.base.BaseViewHolder.class.isAssignableFrom(tempClass)) {
                        return tempClass;
                    }
                } else if (temp instanceof ParameterizedType) {
                    Type rawType = ((ParameterizedType) temp).getRawType();
                    if (rawType instanceof Class) {
                        Class rawClass = (Class) rawType;
                        if (com.chad.library.adapter.base.BaseViewHolder.class.isAssignableFrom(rawClass)) {
                            return rawClass;
                        }
                    }
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private BaseNewViewHolder createGenericKInstance(Class z, View view) {
        try {
            Constructor constructor;
            // inner and unstatic class
            if (z.isMemberClass() && !Modifier.isStatic(z.getModifiers())) {
                constructor = z.getDeclaredConstructor(this.getClass(), View.class);
                constructor.setAccessible(true);
                return (BaseNewViewHolder) constructor.newInstance(this, view);
            } else {
                constructor = z.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (BaseNewViewHolder) constructor.newInstance(view);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Any reflection failure is printed and reported as null, which the caller replaces with
        // the empty fallback holder.
        return null;
    }

    @Override
    public void loadMoreEnd(final boolean gone) {
        // Requires the adapter to be bound to a RecyclerView first, otherwise it throws.
        if (getRecyclerView() == null) {
            throw new RuntimeException("please bind recyclerView first!");
        }
        // The adapter's own end view is always hidden. The gone flag is applied to the layout
        // instead.
        super.loadMoreEnd(true);
        if (refreshLayout != null) {
            // Runs after twice the layout's header-close duration. For example, a 300 ms duration
            // gives a 600 ms delay. It then disables layout load-more when gone is true and shows
            // no-more-data.
            refreshLayout.postDelayed(new Runnable() {
                                          @Override
                                          public void run() {
                                              if (refreshLayout == null) {
                                                  return;
                                              }
                                              refreshLayout.setDisableLoadMore(gone);
                                              refreshLayout.setEnableNoMoreData(true);
                                          }
                                      }
                    , refreshLayout.getDurationToCloseHeader() * 2);
        }
    }

    @Override
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void notifyItemRangeChanged() {
        if (getRecyclerView() != null) {
            // Change animations are switched off before every data row is notified, which assumes
            // the animator is a SimpleItemAnimator.
            RecyclerView.ItemAnimator itemAnimator = getRecyclerView().getItemAnimator();
            if (itemAnimator != null) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
            notifyItemRangeChanged(0, getData().size());
        } else {
            notifyDataSetChanged();
        }

    }

    public BaseNewViewHolder getViewHolder(int position) {
        if (getRecyclerView() != null) {
            // Returns null for rows that are not currently laid out, and also when no RecyclerView
            // is bound.
            return (BaseNewViewHolder) getRecyclerView().findViewHolderForAdapterPosition(position);
        } else {
            return null;
        }
    }

    /**
     * 获取 刷新时第一个position
     *
     * @return
     */
    public int getRealFirstPosition() {
        return realFirstPosition;
    }
}
