/*
 * Shows a list backed by mData in a fragment that hides itself through the activity's fragment
 * manager. initView stores that manager, schedules a single hide after the first layout pass and
 * attaches the adapter. Taps on space or on the close icon hide it again. Both show and hide only
 * change visibility inside the activity; nothing here removes the fragment.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.module.business.home.adapter.WaitForConfirmOrderAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.IWaitForConfirmOrderContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.presenter.WaitForConfirmOrderPresenter;

import java.util.ArrayList;
import java.util.List;

public class WaitForConfirmOrderFragment extends BaseLayzyFragment<WaitForConfirmOrderPresenter> implements IWaitForConfirmOrderContract.View {

    private FragmentManager mActivityFragmentManager;
    /**
     * Given to the adapter. Nothing in this file adds to it, so the list starts empty.
     */
    private List mData = new ArrayList<>();
    @BindView(R2.id.space)
    View space;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.rootView)
    View rootView;
    private WaitForConfirmOrderAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wart_for_confirm_order;
    }

    @Override
    protected WaitForConfirmOrderPresenter createPresenter() {
        return new WaitForConfirmOrderPresenter();
    }

    @Override
    protected void initView() {
        // getActivity() is used here, so the fragment must be attached. showSelf and hideSelf both
        // depend on this manager.
        mActivityFragmentManager= getActivity().getSupportFragmentManager();

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this a single hide. If it stayed, every later
                // layout pass would hide the fragment again.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                hideSelf();
            }
        });

        mAdapter = new WaitForConfirmOrderAdapter(mData);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_confirm) {
                }
            }
        });
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    @OnClick({R2.id.space, R2.id.iv_close})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The space area and the close icon dismiss the panel the same way.
        if (id == R.id.space || id == R.id.iv_close) {
            hideSelf();
        }
    }

    @Override
    public void onLazyLoad() {

    }

    private void showSelf() {
        try {
            mActivityFragmentManager.beginTransaction().show(this).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideSelf() {
        try {
            // commitAllowingStateLoss lets the hide go through even after the activity has saved
            // its state. Any exception is printed and swallowed.
            mActivityFragmentManager.beginTransaction().hide(this).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
