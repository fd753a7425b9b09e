/*
 * Home tab for an agent. initData does nothing. onLazyLoad sends four requests: summary figures,
 * hot value, progress counts and the subordinate list. Each reply arrives in its own callback,
 * which writes one block of the screen. Row buttons in the subordinate list either open a page for
 * the clicked AgentInfo or open CheckProxyDialog, whose answer goes to checkPass or checkRefuse.
 * Both success callbacks rerun onLazyLoad so every block is reloaded after a decision.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.base.util.BsnlStatusBarUtil;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.CheckProxyDialog;
import com.fenvalin.redianbusiness.module.agent.home.adapter.HomeBusinessAdapter;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.view.HelpIdcardInfoActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.view.ShopInfoActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.MyHotValue;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.LookAtProxyActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.StoreScheduleActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.ViewDetailsActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.bean.ProxyProgressInfo;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.contract.IHomePageContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.presenter.HomePagePresenter;
import com.fenvalin.redianbusiness.module.entity.AgentHomeInfo;
import com.fenvalin.redianbusiness.module.entity.AgentInfo;

import java.math.BigDecimal;
import java.util.List;

import butterknife.BindView;

/**
 * First tab of an approved agent: the summary figures, the hot value, the review progress and the
 * subordinate applications, each passed or refused here.
 */
public class HomePageFragment extends BaseLayzyFragment<HomePagePresenter> implements IHomePageContract.View {

    @BindView(R2.id.tv_total_income)
    TextView mTvRebate;
    @BindView(R2.id.tv_bind_num)
    TextView mTvAddMerchant;
    @BindView(R2.id.tv_member_num)
    TextView mTvAddProxy;
    @BindView(R2.id.tv_hot_value)
    TextView mTvHotValue;
    @BindView(R2.id.tv_progress)
    TextView mTvProgress;
    @BindView(R2.id.recyclerview)
    RecyclerView mRecyclerView;
    HomeBusinessAdapter mAdapter;
    /**
     * Read from shared preferences once in initView and sent with every subordinate-list request.
     */
    String inviteCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agent_home;
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    @Override
    protected void initView() {
        BsnlStatusBarUtil.addBarHeigh(getActivity(), getView().findViewById(R.id.tv_title));
        inviteCode = BsnlCacheSDK.getStringBySP(getActivity(), "tag_cacheinvite_code");
        mAdapter = new HomeBusinessAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // One listener serves all child buttons of a row: the view id picks the action, and
        // position indexes the adapter's current data.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AgentInfo item = mAdapter.getData().get(position);
            // Only accountType 3 with a role other than 2 opens LookAtProxyActivity; every other
            // item, such as accountType 2 or accountType 3 with role 2, opens ViewDetailsActivity.
            if (view.getId() == R.id.tv_check_shop) {
                // 已通过的下级：代理进查看代理（热点划拨、分润），店铺和地推进详情
                Intent intent = new Intent(getActivity(), item.accountType == 3 && item.role != 2 ? LookAtProxyActivity.class : ViewDetailsActivity.class);
                intent.putExtra("BSNL_agent_info", item);
                startActivity(intent);
            } else if (view.getId() == R.id.tv_progress) {
                // 申请中的下级：代理代填实名信息，店铺先代填店铺信息，资料交齐后、审核中或被拒看功能进度
                Intent intent = new Intent(getActivity(), item.accountType != 2 ? HelpIdcardInfoActivity.class
                        : item.authResult.status == 5 && item.authResult.authStatus < 3 ? ShopInfoActivity.class : StoreScheduleActivity.class);
                // Target chosen above: any accountType other than 2 goes to
                // HelpIdcardInfoActivity. For type 2, status 5 with authStatus 2 opens
                // ShopInfoActivity, while authStatus 3, or any status other than 5, opens
                // StoreScheduleActivity.
                intent.putExtra("BSNL_agent_info", item);
                startActivity(intent);
            } else if (view.getId() == R.id.tv_check) {
                CheckProxyDialog dialog = new CheckProxyDialog(getActivity(), item);
                // The dialog reports three rates, a refusal message and a refusal flag. It is
                // dismissed as soon as a request is sent, without waiting for the reply.
                dialog.setOnReduceListener((rate1, rate2, rate3, refuseMsg, isRefuse) -> {
                    if (isRefuse) {
                        // A refusal sends only the message; the rates are ignored.
                        mPresenter.checkRefuse(item.accountId, refuseMsg, item.accountType);
                    } else if (item.accountType == 2) {
                        // 费率按百分比输入，提交为小数
                        mPresenter.checkPass(item.accountId, new BigDecimal(rate1).divide(new BigDecimal(100)),
                                new BigDecimal(rate2).divide(new BigDecimal(100)),
                                new BigDecimal(rate3).divide(new BigDecimal(100)), item.accountType);
                    } else {
                        // Only accountType 2 submits rates, so an entered 0.6 is sent as 0.006.
                        // Dividing by 100 always gives a terminating decimal, so divide without a
                        // scale cannot throw. All other types pass with three nulls.
                        mPresenter.checkPass(item.accountId, null, null, null, item.accountType);
                    }
                    dialog.dismiss();
                });
                dialog.show();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onLazyLoad() {
        // Rerun after each review decision, so all four blocks are reloaded.
        mPresenter.getHomeInfo();
        mPresenter.getMyHotValue(null);
        mPresenter.getProxyProgressInfo();
        mPresenter.getHomeSubInfo(inviteCode, 1, 0, null);
    }

    @Override
    public void getHomeInfoSuccess(AgentHomeInfo homeInfo) {
        // A null summary leaves the previous figures on screen.
        if (homeInfo != null) {
            mTvRebate.setText(String.valueOf(homeInfo.rebateNum));
            mTvAddMerchant.setText(String.valueOf(homeInfo.addMerchantNum));
            mTvAddProxy.setText(String.valueOf(homeInfo.addProxyNum));
        }
    }

    @Override
    public void getHomeSubInfoSuccess(List<AgentInfo> list) {
        // Replaces the whole list instead of appending to it.
        mAdapter.setNewData(list);
    }

    @Override
    public void getProxyProgressInfoSuccess(ProxyProgressInfo progressInfo) {
        mTvProgress.setText("代理商 " + progressInfo.getAgentCount() + "  商户 " + progressInfo.getMerchantCount());
    }

    @Override
    public void checkPassSuccess() {
        // Pass and refusal show the same toast, and both reload the tab.
        ToastUtils.showShort("审核成功");
        onLazyLoad();
    }

    @Override
    public void checkRefuseSuccess() {
        ToastUtils.showShort("审核成功");
        onLazyLoad();
    }

    @Override
    public void getMyHotValueSuccess(MyHotValue value) {
        // A null num shows "0". toPlainString keeps scaled values out of exponent form, so 1E+3
        // shows as 1000.
        mTvHotValue.setText(value.getNum() == null ? "0" : value.getNum().toPlainString());
    }
}
