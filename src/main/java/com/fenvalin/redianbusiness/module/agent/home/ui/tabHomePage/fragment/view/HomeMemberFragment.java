/*
 * Shows an agent's bound customers as a paged, searchable list, along with summary counts and
 * buttons for withdrawal, sharing and withdrawal details. initData asks the presenter for the
 * summary, the first list page and the real-name record. The presenter answers through the three
 * *Success callbacks, which fill the header views, append list rows and store mAuthInfo. page
 * holds the next page to request and grows only when a non-empty page arrives, so pull-to-refresh,
 * load-more, search and the error retry each either reset it to 1 or reuse it. The search text is
 * kept in mobile and sent with every list request, and LoadSir swaps the list for an empty or
 * error view.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.EmptyAgentHomeCallback;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.ErrorCallback;
import com.fenvalin.redianbusiness.module.agent.home.adapter.HomeMemberAdapter;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.ShareActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.view.WithdrawDepositActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.view.WithdrawDetailActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.contract.IHomeMemberContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.presenter.HomeMemberPresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.RealNameAuthActivity;
import com.fenvalin.redianbusiness.module.entity.Authentication;
import com.fenvalin.redianbusiness.module.entity.BindInfo;
import com.fenvalin.redianbusiness.module.entity.BindList;
import com.fenvalin.redianbusiness.module.entity.RealNameAuthInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class HomeMemberFragment extends BaseLayzyFragment<HomeMemberPresenter> implements IHomeMemberContract.View {

    @BindView(R2.id.edt_search)
    EditText mEdtSearch;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R2.id.rv_member)
    RecyclerView mRvMember;
    @BindView(R2.id.tv_bind_num)
    TextView mTvBindNum;
    @BindView(R2.id.tv_member_num)
    TextView mTvMemberNum;
    @BindView(R2.id.tv_withdraw_num)
    TextView mTvWithdrawNum;

    HomeMemberAdapter mAdapter;
    /**
     * Next page number to request. It starts at 1 and is incremented in getBindListSuccess after
     * each non-empty page.
     */
    private int page = 1;
    /**
     * Trimmed search text passed with every list request. It is null until the user first edits
     * the field.
     */
    String mobile;

    /**
     * Last real-name record received in getAuthInfoSuccess. While it is null, a withdraw tap goes
     * to the real-name screen.
     */
    RealNameAuthInfo mAuthInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agent_member;
    }

    @Override
    protected HomeMemberPresenter createPresenter() {
        return new HomeMemberPresenter();
    }

    @Override
    protected void initView() {
        mAdapter = new HomeMemberAdapter();
        mRvMember.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvMember.setAdapter(mAdapter);
        // Lets the layout call onLoadMore by itself when the list is scrolled to its end, until
        // setNoMoreData(true) stops it.
        mRefresh.setEnableAutoLoadMore(true);
    }

    @Override
    protected void initListener() {
        // Wraps the list in a LoadSir service so getBindListSuccess can switch between the list,
        // the empty view and the error view.
        loadService = LoadSir.getDefault().register(mRvMember, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        }).setCallBack(EmptyAgentHomeCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                EmptyAgentHomeCallback.setListEmpty2(context, view);
            }
        }).setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                // The error view's action button restarts from page 1 and reloads both the summary
                // and the list.
                View viewById = view.findViewById(R.id.btn_action);
                viewById.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAdapter.getData().clear();
                        page = 1;
                        mPresenter.getBindInfo();
                        mPresenter.getBindList(mobile, 1);
                    }
                });
            }
        });

        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page already points one past the last loaded page, so this fetches the next one.
                mPresenter.getBindList(mobile, page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the rows before the request keeps old rows from mixing with the new
                // first page.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                mPresenter.getBindList(mobile, page);
                mPresenter.getBindInfo();
            }
        });
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This only stores the text. The list reloads on the search action or the next
                // refresh or load-more, and each of those sends this value.
                mobile = mEdtSearch.getText().toString().trim();
            }
        });

        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                // Only the keyboard's search action runs a new search. Returning false lets other
                // actions keep their default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideKeyboard(mEdtSearch);
                    mAdapter.getData().clear();
                    page = 1;
                    mPresenter.getBindList(mobile, 1);
                    return true;
                }
                return false;
            }

        });
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    protected void initData() {
        mPresenter.getBindInfo();
        // mobile is still null here unless text was already entered, so the first list request
        // sends null as its filter.
        mPresenter.getBindList(mobile, 1);
        mPresenter.getAuthInfo();
    }

    @OnClick({R2.id.tv_withdraw, R2.id.tv_invite_hot_card, R2.id.ll_detail})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_withdraw) {
            // Withdrawal opens only when the stored record has status 2. Otherwise the user is
            // sent to the real-name screen with account_type 3.
            if (mAuthInfo != null && mAuthInfo.status == 2) {
                Intent intent = new Intent(getActivity(), WithdrawDepositActivity.class);
                if (mAuthInfo != null) {
                    intent.putExtra("real_name_info", mAuthInfo);
                }
                startActivity(intent);
            } else {
                ToastUtils.showShort("请先进行实名认证");
                Intent intent = new Intent(getActivity(), RealNameAuthActivity.class);
                intent.putExtra("account_type",3);
                // The loaded record goes along unless its status is 1 or no record has arrived
                // yet.
                if (mAuthInfo != null && mAuthInfo.status != 1) {
                    intent.putExtra("real_name_info", mAuthInfo);
                }
                startActivity(intent);
            }
        } else if (id == R.id.tv_invite_hot_card) {
            startActivity(ShareActivity.class);
        } else if (id == R.id.ll_detail) {
            Intent intent = new Intent(getActivity(), WithdrawDetailActivity.class);
            // Passes the amount as currently shown, for example "12.50", or the layout's initial
            // text if the summary has not loaded yet.
            intent.putExtra("withdraw_sum", mTvWithdrawNum.getText().toString());
            startActivity(intent);
        }

    }

    @Override
    public void getBindInfoSuccess(BindInfo info) {
        if (info != null) {
            mTvBindNum.setText(info.bindCustomerNum + "");
            mTvMemberNum.setText(info.memberNum + "");
            // Formats the amount with two decimals, so 12.5 becomes "12.50".
            mTvWithdrawNum.setText(String.format("%.2f", Double.valueOf(info.withdrawalAmount)));
        }
    }

    @Override
    public void getBindListSuccess(BindList response) {
        // A failed request delivers null, handled like an empty reply.
        if (response != null && !CollectionUtil.isEmptyOrNull(response.customers)) {
            // page is still 1 while the first page's reply is handled, because it is incremented
            // only below. Replies for later pages end a load-more instead.
            if (page == 1) {
                mRefresh.finishRefresh();
            } else {
                mRefresh.finishLoadMore();
            }
            // After a first page of 10 rows, page becomes 2, so the next load-more asks for page
            // 2.
            page++;
            mAdapter.addData(response.customers);
            mRvMember.setAdapter(mAdapter);
            // a page shorter than 10 items is the last one
            if (mRefresh != null) mRefresh.setNoMoreData(response.customers.size() < 10);
            loadService.showSuccess();
        } else {
            // The empty view appears only when nothing is listed yet, so an empty later page keeps
            // the rows already shown. Both animations are ended because either one may be running.
            if (mAdapter.getData().size() <= 0 && loadService != null) {
                loadService.showCallback(EmptyAgentHomeCallback.class);
            }
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        }
    }

    @Override
    public void getAuthInfoSuccess(boolean isSuccess, Authentication info) {
        // A failed reply, or one without an authentication record, leaves the earlier mAuthInfo in
        // place.
        if (isSuccess) {
            if (info != null && info.authentication != null) {
                mAuthInfo = info.authentication;
            }
        }
    }
}
