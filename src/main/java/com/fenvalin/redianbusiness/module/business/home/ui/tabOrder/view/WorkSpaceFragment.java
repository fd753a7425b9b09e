/*
 * Builds a four-page ViewPager under a SmartTabLayout strip and keeps each tab's label in step
 * with a LiveData count held by a view model shared through the host activity. initListener and
 * onLazyLoad both read myViewModel, which initView fetches, so initView has to run first.
 * onLazyLoad asks the view model for one count per order type, and the observers installed in
 * initListener rewrite the tab labels as those counts arrive.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.module.adapter.MyViewPagerAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.IWorkSpaceContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.presenter.WorkSpacePresenter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 工作台: new orders, delivery exceptions, urges and refunds, each tab with its count from the
 * activity's OrderViewModel (order types 1, 2, 3 and 5).
 */
public class WorkSpaceFragment extends BaseLayzyFragment<WorkSpacePresenter> implements IWorkSpaceContract.View {

    @BindView(R2.id.smartlayout)
    SmartTabLayout smartlayout;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    String[] title = {"新订单", "配送异常", "催单", "退单"};
    /**
     * Each value is passed in turn to getOrderNum when the fragment lazily loads.
     */
    int[] orderTypes = {1, 2, 3, 5};
    List<Fragment> list = new ArrayList<>();
    private OrderViewModel myViewModel;

    @Override
    protected WorkSpacePresenter createPresenter() {
        return new WorkSpacePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_space;
    }

    @Override
    protected void initView() {
        // The view model is scoped to the activity rather than this fragment, so any other
        // fragment of the same activity that asks this way gets the same instance.
        myViewModel = ViewModelProviders.of(getActivity()).get(OrderViewModel.class);
        list.add(new NewOrderFragment());
        list.add(CommonOrderFragment.newInstance(2));
        list.add(new UrgeOrderFragment());
        list.add(CommonOrderFragment.newInstance(5));
        viewpager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), title, list));
        // With four pages the limit is 3, so every page stays alive once created and none is torn
        // down when jumping between distant tabs.
        viewpager.setOffscreenPageLimit(list.size() - 1);
        smartlayout.setViewPager(viewpager);
    }

    @Override
    protected void initListener() {
        // Each index must match the tab's position, because showNum uses it both for getTabAt and
        // for title[index].
        showNum(0, myViewModel.newOrderNumber);
        showNum(1, myViewModel.dispatchExpNumber);
        showNum(2, myViewModel.urgeOrderNumber);
        showNum(3, myViewModel.refundOrderNumber);
    }

    /**
     * 标签显示数量，如 "催单(2)"；0 只显示名称
     */
    private void showNum(int index, MutableLiveData<Integer> number) {
        // The fragment is the lifecycle owner, so updates stop once it is destroyed and the latest
        // value is delivered when it becomes active.
        number.observe(this, num -> {
            TextView textView = smartlayout.getTabAt(index).findViewById(R.id.custom_text);
            // Null and negative counts are treated like zero, so the tab falls back to its bare
            // name.
            textView.setText(num == null || num <= 0 ? title[index] : title[index] + "(" + num + ")");
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onLazyLoad() {
        for (int type : orderTypes) {
            myViewModel.getOrderNum(type);
        }
    }
}
