package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.module.agent.home.adapter.HotValueDispatcherAdapter;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.DispatchHotValueRecordInfo;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.MyHotValue;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IHotValueDispatchContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter.HotValueDispatchPresenter;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 热点划拨: moves hot value to the sub-agent and lists the transfers made to it.
 */
public class HotValueDispatchFragment extends BaseLayzyFragment<HotValueDispatchPresenter> implements IHotValueDispatchContract.View {

    @BindView(R2.id.tv_hot_value)
    TextView mTvHotValue;
    @BindView(R2.id.edt_num)
    EditText mEdtNum;
    @BindView(R2.id.recyclerview)
    RecyclerView mRecyclerView;
    HotValueDispatcherAdapter mAdapter;
    int beAccountId;

    public static HotValueDispatchFragment newInstance(int beAccountId, int hotValue) {
        HotValueDispatchFragment fragment = new HotValueDispatchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("be_account_id", beAccountId);
        bundle.putInt("hot_value", hotValue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected HotValueDispatchPresenter createPresenter() {
        return new HotValueDispatchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_value_dispatch;
    }

    @Override
    protected void initView() {
        beAccountId = getArguments().getInt("be_account_id");
        int hotValue = getArguments().getInt("hot_value", -1);
        if (hotValue >= 0) {
            mTvHotValue.setText(String.valueOf(hotValue));
        }
        mAdapter = new HotValueDispatcherAdapter(mPresenter.provideData());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onLazyLoad() {
        // 下级当前热点：查看代理页面先拿到的热值可能早于本页建好，这里再取一次
        mPresenter.getHotValue(beAccountId);
        mPresenter.getRecords(beAccountId, 1);
    }

    /**
     * 代理的热值，由查看代理页面获取后填入
     */
    public void fillHotValue(MyHotValue value) {
        if (mTvHotValue != null && value != null && value.getNum() != null) {
            mTvHotValue.setText(value.getNum().toPlainString());
        }
    }

    @OnClick(R2.id.tv_confirm)
    public void onClick(View view) {
        String num = mEdtNum.getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            ToastUtils.showShort("请输入划拨数量");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("beAccountId", beAccountId);
        map.put("num", num);
        mPresenter.dispatchHotValue(RequestBodyUtils.getMapRequestBody(map));
    }

    @Override
    public void getHotValueSuccess(Integer accountId, MyHotValue myHotValue) {
        fillHotValue(myHotValue);
    }

    @Override
    public void getInfoSuccess(DispatchHotValueRecordInfo dispatchHotValueRecordInfo) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void dispatchHotValueSuccess() {
        ToastUtils.showShort("划拨成功");
        mEdtNum.setText("");
        // 查看代理页面重新获取下级的热值，再填回本页
        ((LookAtProxyActivity) getActivity()).refreshData();
    }
}
