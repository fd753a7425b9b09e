/*
 * Lists table codes (DeskCode) and lets the user search, add, delete, unbind, view and scan-bind
 * them, passing each server request to OrderCodeManagePresenter and updating the screen from its
 * success callbacks. mCodeList backs the adapter; initView seeds it with a placeholder row, and
 * getCodeListSuccess replaces its contents when a non-empty list arrives. keyWord is kept current
 * by the text watcher and reused by every reload, so refreshes after binding, unbinding or an
 * "update_desk_code" bus event keep the current filter. Binding takes two steps: tapping an
 * unbound row stores its name in codeName and opens the scanner, then onActivityResult sends that
 * name with the scanned id.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.view;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.xch.scanzxing.zxing.android.CaptureActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.adapter.OrderCodeAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.IOrderCodeManageContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.presenter.OrderCodeManagePresenter;
import com.fenvalin.redianbusiness.module.entity.DeskCode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class OrderCodeManageActivity extends BaseMVPActivity<OrderCodeManagePresenter> implements IOrderCodeManageContract.View {

    @BindView(R2.id.rv_code)
    RecyclerView mRvCode;
    @BindView(R2.id.edt_search)
    EditText mEdtSearch;
    @BindView(R2.id.rl_empty)
    RelativeLayout mRlEmpty;
    @BindView(R2.id.tv_search_result)
    TextView mTvSearchResult;

    /**
     * The list handed to the adapter; delete positions from row taps index into it.
     */
    List<DeskCode> mCodeList = new ArrayList<>();
    OrderCodeAdapter mAdapter;
    /**
     * Latest trimmed search text. It stays null until the user types, so initData's first load
     * passes null.
     */
    String keyWord;
    /**
     * Set by the first keyboard search and never reset, so from then on any empty result shows the
     * no-result text and icon.
     */
    boolean isSearch;
    private DeskCode info;
    /**
     * Name of the unbound row waiting for a scan; onActivityResult reads it when the scanner
     * returns.
     */
    String codeName;

    private int mPrintStatus;

    @Override
    protected OrderCodeManagePresenter createPresenter() {
        return new OrderCodeManagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_code_manage;
    }

    @Override
    protected void initView() {
        super.initView();
        mRvCode.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderCodeAdapter();
        mRvCode.setAdapter(mAdapter);

        // Placeholder row that stays until a non-empty list load replaces it.
        info = new DeskCode();
        info.name = "添加桌码";
        mCodeList.add(info);
        mAdapter.setNewData(mCodeList);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final DeskCode info = ((DeskCode) adapter.getData().get(position));
                if (view.getId() == R.id.tv_delete) {
                    // Bound rows get an unbind confirmation, unbound rows a delete confirmation.
                    // Both send nothing when the row's id is empty.
                    if (info.bind) {
                        new XPopup.Builder(OrderCodeManageActivity.this)
                                .asConfirm("确认解除该桌号与点餐码关系？", "解除后之前生成的该桌号的点餐码将失效",
                                        "否", "是",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                if (!TextUtils.isEmpty(info.id))
                                                    mPresenter.relieveCode(info.id);
                                            }
                                        }, null, false)
                                .bindLayout(R.layout.activity_popup)
                                .show();
                    } else {
                        new XPopup.Builder(OrderCodeManageActivity.this)
                                .asConfirm("确认删除该桌号？", "删除后该桌号将彻底删除，如需请重新添加",
                                        "否", "是",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                if (!TextUtils.isEmpty(info.id))
                                                    mPresenter.delCode(info.id, position);
                                            }
                                        }, null, false)
                                .bindLayout(R.layout.activity_popup)
                                .show();
                    }
                } else if (view.getId() == R.id.tv_check) {
                    // The check button opens the detail screen for a bound row and starts a
                    // scan-to-bind for an unbound one.
                    if (info.bind) {
                        Intent intent = new Intent(OrderCodeManageActivity.this, CodeDetailActivity.class);
                        intent.putExtra("desk_code_detail", info);
                        startActivity(intent);
                    } else {
                        codeName = info.name;
                        Intent intent = new Intent(OrderCodeManageActivity.this, CaptureActivity.class);
                        intent.putExtra("BSNL_from_page", "invite_code");
                        // Request code 3 is the value onActivityResult matches to pick up the scan
                        // result.
                        startActivityForResult(intent, 3);
                    }
                }
            }
        });
        // Every RxBusInfo keyed "update_desk_code" reloads the list with the current keyword;
        // other keys are ignored. The subscription is added to disposables.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo info) throws Exception {
                        if ("update_desk_code".equals(info.getKey())) {
                            mPresenter.getCodeList(keyWord);
                        }
                    }
                }));
        //输入监听
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only records the keyword; the request waits for the keyboard's search action.
                keyWord = mEdtSearch.getText().toString().trim();
            }
        });
        //软件盘搜索事件
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On search, the visible rows are cleared at once, before the request runs; any
                // other editor action returns false and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideKeyboard(mEdtSearch);
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    mPresenter.getCodeList(keyWord);
                    isSearch = true;
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getCodeList(keyWord);
    }

    /**
     * tv_title closes the screen. Both add buttons open AddCodeActivity, with an extra telling it
     * whether to add a desk code or a desk number.
     */
    @OnClick({R2.id.tv_title, R2.id.tv_add_zm, R2.id.tv_add_zh})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title) {
            finish();
        } else if (v.getId() == R.id.tv_add_zm) {
            Intent intent = new Intent(this, AddCodeActivity.class);
            intent.putExtra("order_code_manage", "add_desk_code");
            startActivity(intent);
        } else if (v.getId() == R.id.tv_add_zh) {
            Intent intent = new Intent(this, AddCodeActivity.class);
            intent.putExtra("order_code_manage", "add_desk_num");
            startActivity(intent);
        }
    }

    @Override
    public void getCodeListSuccess(List<DeskCode> list) {
        // A non-empty result replaces mCodeList's contents and shows the list; a null or empty
        // result hides the list and shows the empty view.
        if (!CollectionUtil.isEmptyOrNull(list)) {
            mCodeList.clear();
            mCodeList.addAll(list);
            mAdapter.setNewData(mCodeList);
            mRlEmpty.setVisibility(View.GONE);
            mRvCode.setVisibility(View.VISIBLE);
        } else {
            mRlEmpty.setVisibility(View.VISIBLE);
            mRvCode.setVisibility(View.GONE);
            if (isSearch) {
                mTvSearchResult.setText("暂无结果");
                mTvSearchResult.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_goods_category_empty), null, null);
            }
        }
    }

    @Override
    public void printCodeSuccess() {
        ToastUtils.showShort("已通知平台打印，请耐心等待");
        mPrintStatus = 2;
    }

    @Override
    public void delCodeSuccess(int position) {
        // Removes the index carried from the delete tap and redraws the whole list.
        mCodeList.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindCodeSuccess() {
        ToastUtils.showShort("绑定成功");
        // Reloads with the current keyword so the row's bound state on screen matches the server.
        mPresenter.getCodeList(keyWord);
    }

    @Override
    public void relieveCodeSuccess() {
        ToastUtils.showShort("解绑成功");
        mPresenter.getCodeList(keyWord);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only successful scanner returns for request 3. Everything after the first '='
        // becomes the code id; for example "a?id=42" gives "42". A result with no '=' is ignored.
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {//扫描绑定
            final String result = data.getStringExtra("decoded_content_key");
            if (!TextUtils.isEmpty(result) && result.contains("=")) {
                String codeId = result.substring(result.indexOf("=") + 1, result.length());
                System.out.println("" + codeId);
                // Pairs the row name saved before the scan with the scanned id.
                mPresenter.bindCode(codeName, codeId);
            }
        }
    }
}
