package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.CheckProxyDialog;
import com.fenvalin.redianbusiness.base.widget.dialog.base.BaseCommonDialog;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.EmptyAgentHomeCallback;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.ErrorCallback;
import com.fenvalin.redianbusiness.module.agent.home.adapter.HomeBusinessAdapter;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.ViewDetailsActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.contract.IHomeBusinessContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.presenter.HomeBusinessPresenter;
import com.fenvalin.redianbusiness.module.entity.AgentInfo;
import com.fenvalin.redianbusiness.module.entity.DevelopShopCount;
import com.fenvalin.redianbusiness.module.entity.HomeInfo;
import com.fenvalin.redianbusiness.sdks.CallPhoneSdk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;

/**
 * Paged list of AgentInfo with two counters, search by mobile, and pass or refuse actions for each
 * row.
 */
public class HomeBusinessFragment extends BaseLayzyFragment<HomeBusinessPresenter> implements IHomeBusinessContract.View {
    CheckProxyDialog mDialog;
    String fatherInviteCode;
    String inviteCode;
    int role;
    /**
     * Trimmed search text, updated on every edit. It is sent only with search, refresh, load more,
     * error reload or after a review.
     */
    String mobile;//模糊搜索
    @BindView(R.id.tv_bind_num)
    TextView mTvBindNum;
    @BindView(R.id.tv_member_num)
    TextView mTvMemberNum;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_business)
    RecyclerView mRvBusiness;
    HomeBusinessAdapter mAdapter;
    /**
     * Next page to request. It starts at 1 and is advanced only when a non-empty page arrives.
     */
    private int page = 1;
    int mPosition; // 标记点击的位置

    @Override
    protected void initView() {

        fatherInviteCode = BsnlCacheSDK.getStringBySP(getActivity(), "tag_cachefather_invite_code");
        inviteCode = BsnlCacheSDK.getStringBySP(getActivity(), "tag_cacheinvite_code");
        role = BsnlCacheSDK.getIntBySP(getActivity(), "tag_cacheuser_role");
        // Role 2 queries with the father's invite code instead of its own.
        if (role == 2) {
            inviteCode = fatherInviteCode;
        }
        initAdapter();


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        loadService = LoadSir.getDefault().register(mRvBusiness, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        }).setCallBack(EmptyAgentHomeCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                EmptyAgentHomeCallback.setListEmpty2(context,view);
            }
        }).setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.findViewById(com.fenvalin.redianbusiness.base.R.id.btn_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows are cleared before asking for page 1 so the result is not appended
                        // to old rows.
                        mAdapter.getData().clear();
                        page = 1;
                        mPresenter.getHomeSubInfo(inviteCode, 1, mobile);
                    }
                });
            }
        });

        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses page as already advanced by getHomeSubInfoSuccess.
                mPresenter.getHomeSubInfo(inviteCode, page, mobile);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets both the rows and the page counter, and reloads the counts.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                mPresenter.getHomeSubInfo(inviteCode, page, mobile);
                mPresenter.getShopNum();
            }
        });

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only stores the text. The request is made on the IME search action.
                mobile = mEdtSearch.getText().toString().trim();
            }

        });

        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    //隐藏软键盘
                    CommonUtils.hideKeyboard( mEdtSearch);
                    mAdapter.getData().clear();
                    page = 1;
                    mPresenter.getHomeSubInfo(inviteCode, 1, mobile);
                    // Consumes the search action. Other actions return false and get default
                    // handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return com.fenvalin.redianbusiness.base.R.layout.fragment_agent_business;
    }

    private void initAdapter() {
        mAdapter = new HomeBusinessAdapter();
        mRvBusiness.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AgentInfo item = mAdapter.getData().get(position);
                if (view.getId() == com.fenvalin.redianbusiness.base.R.id.tv_check_shop) {
                    Intent intent = new Intent(view.getContext(), ViewDetailsActivity.class);
                    if (item != null) {
                        intent.putExtra("BSNL_agent_info", item);  // 详情信息
                    }
                    view.getContext().startActivity(intent);
                } else if (view.getId() == com.fenvalin.redianbusiness.base.R.id.tv_check) {

                    // The dialog is reused only for repeat taps on the same row. Another row gets
                    // a new dialog built with its own item. mDialog starts null, so the first tap
                    // always builds one.
                    if (position != mPosition) {  //刷新position
                        mDialog = null;
                        mPosition = position;
                    }
                    if (mDialog == null) {
                        mDialog = new CheckProxyDialog(getActivity(), item);
                    }
                    // Set on every tap so the listener uses this tap's item.
                    mDialog.setOnReduceListener(new CheckProxyDialog.OnReduceListener() {
                        @Override
                        public void onReduce(String payRate, String storeRate, String scanRate, String refuseMsg, boolean isRefuse) {

                            if (!isRefuse) {
                                // Only accountType 2 sends the three values, each divided by 100,
                                // so "85" becomes 0.85. Division by 100 always terminates, so
                                // divide needs no scale. A non-numeric string makes new BigDecimal
                                // throw. Other types send nulls.
                                if (item.accountType == 2) {
                                    mPresenter.checkPass(item.accountId,
                                            new BigDecimal(payRate).divide(new BigDecimal(100)),
                                            new BigDecimal(storeRate).divide(new BigDecimal(100)),
                                            new BigDecimal(scanRate).divide(new BigDecimal(100)),
                                            item.accountType);
                                } else {
                                    mPresenter.checkPass(item.accountId,
                                            null,
                                            null,
                                            null,
                                            item.accountType);
                                }
                            } else {
                                mPresenter.checkRefuse(item.accountId, refuseMsg, item.accountType);
                            }
                            mDialog.dismiss();

                        }
                    });
                    mDialog.show();
                } else if (view.getId() == com.fenvalin.redianbusiness.base.R.id.iv_question) {
                    // The reason dialog opens only for a non-empty reason.
                    if(!TextUtils.isEmpty(item.authResult.reason)){
                        BaseCommonDialog dialog = new BaseCommonDialog(getActivity(), false,
                                "拒绝原因",
                                item.authResult.reason,
                                "",
                                "我知道了",
                                BaseCommonDialog.TYPE_TITLE,
                                new BaseCommonDialog.IBaseDialogAction() {
                                    @Override
                                    public void onConfirm() {
                                    }

                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public boolean isDismiss() {
                                        return true;
                                    }
                                });
                        dialog.show();
                    }
                }
            }
        });

        mAdapter.setCallListener(new HomeBusinessAdapter.CallPhoneListener() {
            @Override
            public void onClick(AgentInfo agentInfo) {
                CallPhoneSdk.showCallDialog(getBaseActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Only a tap on call_tv dials. ACTION_CALL places the call directly and
                        // needs the CALL_PHONE permission.
                        if (view.getId() == com.fenvalin.redianbusiness.base.R.id.call_tv) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);  //调用系统拨打电话的意图
                            intent.setData(Uri.parse("tel:" + agentInfo.mobile));
                            startActivity(intent);
                        }

                    }

                }, agentInfo.mobile);
            }
        });

    }

    @Override
    protected HomeBusinessPresenter createPresenter() {
        return new HomeBusinessPresenter();
    }

    @Override
    public void onLazyLoad() {
        // First visible load: the counts and page 1.
        mPresenter.getShopNum();
        mPresenter.getHomeSubInfo(inviteCode, 1, mobile);
    }


    @Override
    public void getShopNumResult(DevelopShopCount bean) {
        if (bean != null) {
            mTvBindNum.setText(bean.developCount);
            mTvMemberNum.setText(bean.auditSuccessCount);
        }

    }

    @Override
    public void getHomeSubInfoSuccess(HomeInfo bean) {
        hideLoading();
        // A failed request delivers null; the error is shown next.
        if (bean == null) {
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
            return;
        }
        // For a non-empty page: finish whichever gesture started it, advance page, then append.
        if (!CollectionUtil.isEmptyOrNull(bean.list)) {
            if (page == 1) {
                mRefresh.finishRefresh();
            } else {
                mRefresh.finishLoadMore();
            }

            page++;
            mAdapter.addData(bean.list);
            mRvBusiness.setAdapter(mAdapter);
            if (mRefresh != null) {
                // A page with fewer than 10 rows is taken as the last one. For example, 7 rows
                // turns load more off.
                mRefresh.setNoMoreData(bean.list.size() < 10);
            }
            loadService.showSuccess();
        } else {
            // An empty result with no rows shows the empty state. An empty result with existing
            // rows marks no more data, since 0 < 10.
            if (mAdapter.getData().size() <= 0) {
                if (loadService != null) {
                    loadService.showCallback(EmptyAgentHomeCallback.class);
                }
            } else {
                //提示全部加载完毕
                if (mRefresh != null) {
                    mRefresh.setNoMoreData(bean.list == null || bean.list.size() < 10);
                }
                loadService.showSuccess();
            }
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        }
    }

    /**
     * After pass or refuse, the list reloads from page 1 and the counts refresh. Both paths show
     * the same toast.
     */
    @Override
    public void checkPassSuccess() {
        ToastUtils.showShort("审核成功");
        mAdapter.getData().clear();
        mPresenter.getHomeSubInfo(inviteCode, 1, mobile);
        mPresenter.getShopNum();
    }

    @Override
    public void checkRefuseSuccess() {
        ToastUtils.showShort("审核成功");
        mAdapter.getData().clear();
        mPresenter.getHomeSubInfo(inviteCode, 1, mobile);
        mPresenter.getShopNum();

    }


}
