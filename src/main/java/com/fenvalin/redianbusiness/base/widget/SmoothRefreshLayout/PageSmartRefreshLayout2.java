/*
 * Refresh layout that turns pull-to-refresh and load-more into page requests on a Page1 pager and
 * reports each outcome back to it. initPage creates the pager, whose load callback forwards index
 * and size to the IRefreshPage listener. It also registers refresh callbacks that call
 * loadPage(true) on refresh and loadPage(false) on load-more. isRefreshType records which gesture
 * started the current load, and the finisLoad overloads read it to pick the completion delay
 * before telling the pager whether the load succeeded.
 */
package com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.bisinuolan.app.frame.utils.page.IPage;
import com.bisinuolan.app.frame.utils.page.Page1;

import java.util.List;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;

public class PageSmartRefreshLayout2 extends BsnlRefreshLayout {
    IRefreshPage listener;

    /**
     * 是否是刷新
     */
    public boolean isRefreshType = true;


    public PageSmartRefreshLayout2(Context context) {
        this(context, null);
        init(context);
    }

    public PageSmartRefreshLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PageSmartRefreshLayout2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        initPage();
    }

    /**
     * 判断是否是第一页
     */
    public boolean isFirst() {
        return iPage.isFirstPage();
    }

    public void loadFirst() {
        if (iPage != null) iPage.loadPage(true);
    }

    public IPage iPage;

    public void initPage() {
        iPage = new Page1() {
            @Override
            public void load(int pageIndex, int pageSize) {
                if (listener != null) listener.onLoadPage(pageIndex, pageSize);
            }
        };
        setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshing() {
                // Refreshing clears the no-more-data state only when load-more is enabled, so a
                // list that ended earlier can load further pages again.
                if (!isDisabledLoadMore()) {
                    setEnableNoMoreData(false);
                }
                iPage.loadPage(true);
                isRefreshType = true;
            }

            @Override
            public void onLoadingMore() {
                super.onLoadingMore();
                iPage.loadPage(false);
                isRefreshType = false;
            }
        });
    }

    public void setListener(IRefreshPage listener) {
        this.listener = listener;
    }

    //刷新完成
    public void finisLoad(boolean success, boolean noMoreData) {
        // A refresh always waits DELAY_TO_COMPLETE; a load-more finishes with delay 0 when there
        // is no more data, and otherwise waits too.
        if (this.isRefreshType) {
            refreshComplete(success, DELAY_TO_COMPLETE);
        } else {
            int delay = 0;
            if (!noMoreData) delay = DELAY_TO_COMPLETE;
            refreshComplete(success, delay);
        }
        iPage.finishLoad(success);
    }

    @Override
    public void finisLoad(boolean success) {
        refreshComplete(success, DELAY_TO_COMPLETE);
        iPage.finishLoad(success);
    }

    public void finisLoad(boolean success, List dataList) {
        if (success && dataList != null) {
            // Fewer than 10 items counts as the last page: 7 items sets no-more-data and, after a
            // load-more, ends with delay 0, while 10 or more clears it. A failure or null list
            // leaves the flag untouched and passes noMoreData as false.
            if (dataList.size() < 10) {
                setEnableNoMoreData(true);
                finisLoad(success, true);
            } else {
                setEnableNoMoreData(false);
                finisLoad(success, false);
            }
        } else {
            finisLoad(success, false);
        }
    }

    /**
     * Receives the page index and size the pager asks to load.
     */
    public interface IRefreshPage {
        void onLoadPage(int page, int size);
    }

}
