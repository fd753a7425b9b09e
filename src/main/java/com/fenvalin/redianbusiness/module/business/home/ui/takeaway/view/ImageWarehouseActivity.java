/*
 * Searches a remote image library by keyword and returns the picked image's URL to the calling
 * screen. A search can start from a history tag, the keyboard's search action or the search
 * button. Each one asks ImageWarehousePresenter for page pageNo of the keyword's results.
 * getImageListSuccess then fills a three-column grid, swaps the history panel for the results and
 * records the keyword in a cached recent-search list. The fields keyword and pageNo carry the
 * query and the next page between these callbacks and the load-more listener.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hhl.library.FlowTagLayout;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.module.business.home.adapter.ImageAdapter;
import com.fenvalin.redianbusiness.module.business.home.adapter.SearchTagAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IImageWarehouseContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter.ImageWarehousePresenter;
import com.fenvalin.redianbusiness.module.entity.ImageDepot;
import com.fenvalin.redianbusiness.module.entity.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class ImageWarehouseActivity extends BaseMVPActivity<ImageWarehousePresenter> implements IImageWarehouseContract.View {
    @BindView(R2.id.edt_search)
    EditText mEdtSearch;
    @BindView(R2.id.tv_search)
    TextView mTvSearch;
    @BindView(R2.id.tv_search_list)
    TextView mTvSearchList;
    @BindView(R2.id.rl_no_data_tips)
    RelativeLayout mRlNoDataTips;
    @BindView(R2.id.fl_search)
    FlowTagLayout mFlSearch;
    @BindView(R2.id.ll_tips)
    LinearLayout mLlTips;
    @BindView(R2.id.rv_image)
    RecyclerView mRvImage;
    @BindView(R2.id.refreshLayout)
    PageSmartRefreshLayout2 mRefresh;

    ImageAdapter mAdapter;

    /**
     * Updated from the trimmed text after every edit and set directly by a tapped history tag.
     * Every request sends it.
     */
    String keyword;
    /**
     * The next page to request. Each new search resets it to 1, and it advances only after a full
     * page arrives.
     */
    int pageNo = 1;
    /**
     * A page with fewer images than this is treated as the last page.
     */
    int pageSize = 30;

    SearchTagAdapter mTagAdapter;


    @Override
    protected ImageWarehousePresenter createPresenter() {
        return new ImageWarehousePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_warehouse;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new ImageAdapter();
        mRvImage.setLayoutManager(new GridLayoutManager(this, 3));
        mRvImage.setAdapter(mAdapter);

        mTagAdapter = new SearchTagAdapter<>(this);
        mFlSearch.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        mFlSearch.setAdapter(mTagAdapter);

        // mTagAdapter must already exist here, because setHistoryData fills it.
        getSearchHistoryList();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search button is enabled only while the trimmed text is non-empty.
                keyword = mEdtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    mTvSearch.setEnabled(false);
                } else {
                    mTvSearch.setEnabled(true);
                }
            }
        });
        // A tapped history tag fills the box and starts a page-1 search. The grid is emptied first
        // so old results are not shown while the request is pending.
        mFlSearch.setOnTagSelectListener((parent, selectedList) -> {
            if (selectedList != null && selectedList.size() > 0) {
                for (int index : selectedList) {
                    keyword = (String) parent.getAdapter().getItem(index);
                    mEdtSearch.setText(keyword);
                    // 搜索
                    CommonUtils.hideKeyboard(mEdtSearch);
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    // The term moves to the front of the history here, and again when the results
                    // arrive.
                    savaHistoryList(keyword);
                    pageNo = 1;
                    mPresenter.getImageList(keyword, pageNo, pageSize);
                }
            }
        });

        mRefresh.setListener(new PageSmartRefreshLayout2.IRefreshPage() {
            @Override
            public void onLoadPage(int pageNum, int rowCount) {
                // Pull-to-refresh arrives as page 1 and restarts the query. For other pages,
                // pageNum is ignored in favour of pageNo, which getImageListSuccess advanced after
                // the last full page.
                if (pageNum == 1) {
                    pageNo = 1;
                }
                mPresenter.getImageList(keyword, pageNo, pageSize);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The image's picUrl is placed under depot_image on the intent that started this
                // screen. That intent is returned with RESULT_OK.
                ImageInfo imageInfo = (ImageInfo) adapter.getData().get(position);
                Intent intent = getIntent();
                intent.putExtra("depot_image", imageInfo.picUrl);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action with a non-empty keyword searches. Returning false keeps
                // the editor's default handling of the action.
                if (i == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(keyword)) {
                    // 搜索
                    CommonUtils.hideKeyboard(mEdtSearch);
                    pageNo = 1;
                    mPresenter.getImageList(keyword, pageNo, pageSize);
                }
                return false;
            }
        });
    }

    /**
     * A null cache counts as empty. The history label and tags are shown only when entries exist.
     */
    private void getSearchHistoryList() {
        List<String> list = BsnlCacheSDK.getSearchHistory("search_history");
        if (list == null) {
            list = new ArrayList<>();
        }
        setHistoryData(list);
        if (!CollectionUtil.isEmptyOrNull(list)) {
            mTvSearchList.setVisibility(View.VISIBLE);
            mFlSearch.setVisibility(View.VISIBLE);
        } else {
            mTvSearchList.setVisibility(View.GONE);
            mFlSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Moves search to the front of the cached history and stores the list as JSON under
     * search_history. A term already present is removed and reinserted at index 0, so it is not
     * added twice: [a, b, c] with b gives [b, a, c]. A new term added to a list of exactly ten
     * first drops index 9, so the list stays at ten.
     */
    private void savaHistoryList(String search) {
        List<String> list = BsnlCacheSDK.getSearchHistory("search_history");
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.contains(search)) {
            list.remove(search);
        } else if (list.size() == 10) {
            list.remove(9);
        }
        list.add(0, search);
        BsnlCacheSDK.putStringBySP(this, "search_history", new Gson().toJson(list));
        setHistoryData(list);

        if (!CollectionUtil.isEmptyOrNull(list)) {
            mTvSearchList.setVisibility(View.VISIBLE);
            mFlSearch.setVisibility(View.VISIBLE);
        } else {
            mTvSearchList.setVisibility(View.GONE);
            mFlSearch.setVisibility(View.GONE);
        }
    }

    /**
     * An empty list leaves the tag adapter's earlier contents in place instead of clearing them.
     */
    private void setHistoryData(List<String> list) {
        if (!CollectionUtil.isEmptyOrNull(list)) {
            mTagAdapter.clearAndAddAll(list);
        }
    }

    @OnClick({R2.id.iv_back, R2.id.iv_clear, R2.id.tv_search})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
            CommonUtils.hideKeyboard(mEdtSearch);
        } else if (view.getId() == R.id.iv_clear) {
            // Clearing the text fires the watcher, which disables search. The history panel
            // returns and the result views are hidden.
            mEdtSearch.setText("");
            mTvSearchList.setVisibility(View.VISIBLE);
            mFlSearch.setVisibility(View.VISIBLE);
            mLlTips.setVisibility(View.GONE);
            mRefresh.setVisibility(View.GONE);
            CommonUtils.showKeyboard(mEdtSearch);
        } else if (view.getId() == R.id.tv_search) {
            CommonUtils.hideKeyboard(mEdtSearch);
            pageNo = 1;
            mPresenter.getImageList(keyword, pageNo, pageSize);
        }
    }

    /**
     * Runs for every page response. The history panel is hidden whatever the outcome, and keyword
     * is saved to history even when the request failed.
     */
    @Override
    public void getImageListSuccess(boolean isSuccess, ImageDepot imageDepot) {
        savaHistoryList(keyword);
        mTvSearchList.setVisibility(View.GONE);
        mFlSearch.setVisibility(View.GONE);
        if (isSuccess && imageDepot != null && !CollectionUtil.isEmptyOrNull(imageDepot.list)) {
            mRlNoDataTips.setVisibility(View.GONE);
            mLlTips.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.VISIBLE);
            // Page 1 replaces the grid's data, and later pages append to it.
            if (pageNo == 1) {
                mAdapter.setNewData(imageDepot.list);
            } else {
                mAdapter.addData(imageDepot.list);
            }
            // For example, 30 images on page 1 move pageNo to 2 and keep load-more enabled. 12
            // images leave pageNo at 1 and mark that no more data exists.
            if (imageDepot.list.size() >= pageSize) {
                pageNo++;
                mRefresh.setEnableNoMoreData(false);
            } else {
                mRefresh.setEnableNoMoreData(true);
            }
        } else {
            // A failed or empty first page hides the grid and shows the no-data tip; on later
            // pages the results already shown stay.
            if (pageNo == 1) {
                mRlNoDataTips.setVisibility(View.VISIBLE);
                mLlTips.setVisibility(View.GONE);
                mRefresh.setVisibility(View.GONE);
            }
            mRefresh.setEnableNoMoreData(true);
        }

        // The outcome is passed to the refresh layout only after the list and the no-more-data
        // state are updated.
        if (mRefresh != null) {
            mRefresh.finisLoad(isSuccess);
        }
    }
}
