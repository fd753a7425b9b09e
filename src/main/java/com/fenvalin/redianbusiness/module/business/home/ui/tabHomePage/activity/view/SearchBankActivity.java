/*
 * Lets the user pick a bank type and returns it to the screen that started this one. The list is
 * loaded from the presenter once on start and again whenever the keyboard's search action is
 * pressed with the trimmed text, and getBankTypeListSuccess shows the results or a tips view.
 * Tapping a row puts the bank name and number into the activity's intent, sets it as an OK result
 * and closes the screen.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.module.business.home.adapter.BankAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.ISearchBankContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter.SearchBankPresenter;
import com.fenvalin.redianbusiness.module.entity.BankInfo;
import com.fenvalin.redianbusiness.module.entity.BankType;

import java.util.List;

public class SearchBankActivity extends BaseMVPActivity<SearchBankPresenter>
                implements ISearchBankContract.View {
    @BindView(R2.id.tv_tips)
    TextView mTvTips;
    @BindView(R2.id.edt_bank_name)
    EditText mEdtBankName;
    @BindView(R2.id.refreshLayout)
    PageSmartRefreshLayout2 mRefresh;
    @BindView(R2.id.recyclerview)
    RecyclerView mRvBank;

    BankAdapter mAdapter;

    @Override
    protected SearchBankPresenter createPresenter() {
        return new SearchBankPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_bank;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("选择银行行别");
        // Pull-to-refresh and load-more are both off, so the list changes only through searches.
        mRefresh.setDisableLoadMore(true);
        mRefresh.setDisableRefresh(true);
    }

    @Override
    protected void initListener() {
        mAdapter = new BankAdapter();
        mRvBank.setLayoutManager(new LinearLayoutManager(this));
        mRvBank.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are BankType objects because setNewData is only given BankType lists.
                BankType bankType = (BankType) adapter.getData().get(position);
                if (null != bankType) {
                    // The starting intent is reused as the result, so its extras go back along
                    // with bank_name and bank_id.
                    Intent intent = getIntent();
                    intent.putExtra("bank_name",bankType.bankName);
                    intent.putExtra("bank_id",bankType.bankNo);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        mRefresh.setListener(new PageSmartRefreshLayout2.IRefreshPage() {
            @Override
            public void onLoadPage(int pageNum, int pageSize) {
                // Page one clears the adapter's rows; this listener does not request data itself.
                if (pageNum == 1) {
                    mAdapter.getData().clear();
                }
            }
        });
        mEdtBankName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a query; returning false leaves the keyboard to
                // handle the action in its usual way as well.
                if( actionId == EditorInfo.IME_ACTION_SEARCH){
                    mPresenter.getBankTypeList(mEdtBankName.getText().toString().trim());
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // The first query runs before the user has typed anything.
        mPresenter.getBankTypeList("");
    }

    @Override
    public void getBankTypeListSuccess(boolean success, List<BankType> list) {
        // A failed or empty result hides the list and shows the tips view, but leaves the
        // adapter's previous rows in place.
        if (success && !CollectionUtil.isEmptyOrNull(list)) {
            mAdapter.setNewData(list);
            mTvTips.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
        } else {
            mTvTips.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
        }
        // The refresh layout is told the load finished even when the request failed, together with
        // the list received.
        mRefresh.finisLoad(true,list);
    }

    @Override
    public void getBankListSuccess(List<BankInfo> list) {

    }
}
