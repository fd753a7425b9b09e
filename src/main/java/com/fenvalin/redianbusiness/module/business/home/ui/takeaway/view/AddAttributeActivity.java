/*
 * Edits a goods item's attributes, each a name plus a list of option tags, and hands the edited
 * list back to the caller. The list arrives as the "attribute_list" parcelable extra; getIntent
 * copies its entries into mGoodsAttributeInfoList, which the adapter displays and the handlers
 * below change in place. While editing, each value list ends with a DEFAULT_TXT tag: tapping it
 * adds a value, and tapping any other tag offers deletion. Attributes can be added blank or from
 * three templates, and save validates the list, strips the placeholder tags and returns the list
 * as the result.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.noober.background.drawable.DrawableCreator;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.widget.InputAttributeDialog;
import com.fenvalin.redianbusiness.base.widget.MenuDialog;
import com.fenvalin.redianbusiness.base.widget.popup.DelPopup;
import com.fenvalin.redianbusiness.module.business.home.adapter.AddAttributeAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IAddAttributeContract;
import com.fenvalin.redianbusiness.module.entity.GoodsAttributeInfo;
import com.fenvalin.redianbusiness.module.entity.GoodsAttributeList;

import java.util.ArrayList;
import java.util.List;

public class AddAttributeActivity extends BaseMVPActivity implements IAddAttributeContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_add_attr)
    TextView tvAddAttr;
    @BindView(R.id.tv_use_temp)
    TextView tvUseTemp;
    private AddAttributeAdapter mAdapter;

    /**
     * The list received from the caller; save clears and refills its entry list and sends this
     * same object back.
     */
    private GoodsAttributeList mGoodsAttributeList;

    private LayoutInflater mInflater;

    private List<String> mVals = new ArrayList<>();

    /**
     * Working list shown by mAdapter; the adapter is built over this exact instance, so handlers
     * change it directly and then notify the adapter.
     */
    private List<GoodsAttributeInfo> mGoodsAttributeInfoList = new ArrayList<>();
    private InputAttributeDialog mInputAttributeDialog;

    private final int TXT_MAX_LENGTH = 10;


    /**
     * Placeholder tag kept as the last value of each attribute while editing; every check for it
     * compares exact text.
     */
    private final String DEFAULT_TXT = "填写属性";
    private MenuDialog mMenuDialog;
    private List<String> mMenuList = new ArrayList<>(3);

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_attribute;
    }

    @Override
    protected void initData() {

    }

    /**
     * Dereferences mAdapter, so it relies on initView having run first.
     */
    @Override
    protected void initListener() {
        mMenuDialog = new MenuDialog(this, mMenuList);
        mMenuDialog.setOnClickItemListener(new MenuDialog.OnClickItemListener() {
            @Override
            public void onClickItem(int position) {
                // Position indexes mMenuList, and useStencilData maps that index to a template.
                useStencilData(position);
                mMenuDialog.dismiss();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.tv_delete) {
                    new android.support.v7.app.AlertDialog.Builder(context).setTitle("确认删除该属性？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Position was captured when the delete tap happened, before the user
                            // confirmed.
                            mGoodsAttributeInfoList.remove(position);
                            adapter.notifyDataSetChanged();
                            // Deleting the last attribute saves at once; with an empty list
                            // checkOut passes, so the caller receives an empty attribute list and
                            // the screen closes.
                            if (mGoodsAttributeInfoList.size() == 0) {
                                save();
                            }
                        }
                    }).setNegativeButton("否", null).show();
                }
            }
        });

        mAdapter.setITagClickListener(new AddAttributeAdapter.ITagClickListener() {
            @Override
            public void onTagClick(final int position, View view, final int adapterPosition) {
                // Position is the tag's index within the attribute's values; adapterPosition is
                // the row in mGoodsAttributeInfoList.
                if (mGoodsAttributeInfoList != null) {
                    if (mGoodsAttributeInfoList.size() > 0) {
                        final GoodsAttributeInfo data = mGoodsAttributeInfoList.get(adapterPosition);
                        if (data != null && data.getAttrValues().size() > 0) {
                            // Only the placeholder tag opens the input dialog; any other tag shows
                            // a delete popup above it.
                            if (data.getAttrValues().get(position).equals(DEFAULT_TXT)) {
                                if (mInputAttributeDialog == null) {
                                    mInputAttributeDialog = new InputAttributeDialog(AddAttributeActivity.this);
                                }
                                // The listener is replaced on each tap so it captures the current
                                // row's data, while the dialog instance itself is reused.
                                mInputAttributeDialog.setOnClickItemListener(new InputAttributeDialog.OnClickConfirmListener() {
                                    @Override
                                    public void onConfirm(String msg) {
                                        // Inserts before the trailing placeholder, e.g. values [A,
                                        // placeholder] with input B become [A, B, placeholder].
                                        data.getAttrValues().add(data.getAttrValues().size() - 1, msg);
                                        mAdapter.notifyItemChanged(adapterPosition);
                                    }
                                });
                                mInputAttributeDialog.show();
                            } else {
                                new XPopup.Builder(context)
                                        .hasShadowBg(false)
                                        .atView(view)
                                        .popupPosition(PopupPosition.Top)
                                        .asCustom(new DelPopup(context, new DelPopup.onDelListener() {
                                            @Override
                                            public void onDelete() {
                                                // Removes by index from the same list the adapter
                                                // renders, then redraws only that row.
                                                data.getAttrValues().remove(position);
                                                mAdapter.notifyItemChanged(adapterPosition);
                                            }
                                        }))
                                        .show();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reused dialog is cleared before the reference is dropped.
        if (mInputAttributeDialog != null) {
            mInputAttributeDialog.clear();
            mInputAttributeDialog = null;
        }
    }

    @Override
    protected void getIntent(Intent intent) {
        // Reads the caller's list from the activity's own intent.
        mGoodsAttributeList = getIntent().getParcelableExtra("attribute_list");

        // An empty incoming list is seeded with one blank attribute holding only the placeholder,
        // so the screen starts with a row to fill in.
        if (mGoodsAttributeList.getGoodsAttributeInfoList().size() == 0) {
            GoodsAttributeInfo goodsAttributeInfo = new GoodsAttributeInfo();
            goodsAttributeInfo.getAttrValues().add(DEFAULT_TXT);
            mGoodsAttributeInfoList.add(goodsAttributeInfo);
        } else {
            for (GoodsAttributeInfo goodsAttribute : mGoodsAttributeList.getGoodsAttributeInfoList()) {
                // Appending the placeholder changes the received objects themselves; save removes
                // it again before returning them.
                goodsAttribute.getAttrValues().add(DEFAULT_TXT);
            }

            mGoodsAttributeInfoList.addAll(mGoodsAttributeList.getGoodsAttributeInfoList());
        }


    }

    @Override
    protected void initView() {
        super.initView();

        setMyTitle("添加属性");
        initRightText();

        mInflater = LayoutInflater.from(this);
        // Built over mGoodsAttributeInfoList, so it relies on getIntent having filled that list
        // first.
        mAdapter = new AddAttributeAdapter(mGoodsAttributeInfoList);
        //item布局固定 不需要重新测量
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(mAdapter);

        // This order matches the index branches in useStencilData: 0, 1, 2.
        mMenuList.add("辣度");
        mMenuList.add("甜度");
        mMenuList.add("热度");

    }

    private void initRightText() {
        int bgColor = Color.parseColor("#EA3130");
        Drawable mTextDrawable = new DrawableCreator.Builder().setCornersRadius(CommonUtils.dp2px(4))
                .setSolidColor(bgColor)
                .build();
        TextView tvRight = getTvRight();
        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setBackground(mTextDrawable);
            tvRight.setText("保存");
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save();
                }
            });
        }

    }

    /**
     * Validates, strips placeholders, copies the working list into the received list, returns it
     * under "attribute_list" with RESULT_OK and finishes; if validation fails it only shows a
     * toast and the screen stays open.
     */
    private void save() {
        if (!checkOut()) {
            ToastUtils.showShort("属性名称或属性选项不能为空");
            return;
        }

        if (mGoodsAttributeList != null) {
            Intent intent = new Intent();

            mGoodsAttributeList.getGoodsAttributeInfoList().clear();

            //移除填写属性
            for (GoodsAttributeInfo goodsAttribute : mGoodsAttributeInfoList) {
                // Removes only the first placeholder found in each attribute and stops, because
                // each attribute carries one trailing placeholder.
                for (int i = 0; i < goodsAttribute.getAttrValues().size(); i++) {
                    String s = goodsAttribute.getAttrValues().get(i);
                    if (s.equals(DEFAULT_TXT)) {
                        goodsAttribute.getAttrValues().remove(i);
                        break;
                    }
                }
            }

            // The received list's entries were cleared above, so it ends up holding exactly the
            // working list's objects.
            mGoodsAttributeList.getGoodsAttributeInfoList().addAll(mGoodsAttributeInfoList);
            intent.putExtra("attribute_list", mGoodsAttributeList);

            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Returns false when any attribute lacks a name or has no values besides the placeholder, e.g.
     * values [placeholder] fail while [A, placeholder] pass.
     */
    private boolean checkOut() {
        for (GoodsAttributeInfo goodsAttribute : mGoodsAttributeInfoList) {
            if (TextUtils.isEmpty(goodsAttribute.getAttrName())) {
                return false;
            }

            if (goodsAttribute.getAttrValues().size() == 1 && goodsAttribute.getAttrValues().get(0).equals(DEFAULT_TXT)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a new attribute from template index 0, 1 or 2; any other index yields an unnamed
     * attribute with only the placeholder, which checkOut rejects.
     */
    private void useStencilData(int index) {
        // mVals gets a fresh list for each template and is handed to the new attribute as its value list.
        mVals = new ArrayList<>();
        GoodsAttributeInfo info = new GoodsAttributeInfo();
        if (index == 0) {
            info.setAttrName("辣度");
            mVals.add("不辣");
            mVals.add("微辣");
            mVals.add("中辣");
            mVals.add("特辣");
            mVals.add("变态辣");
        } else if (index == 1) {
            info.setAttrName("甜度");
            mVals.add("无糖");
            mVals.add("微糖");
            mVals.add("半糖");
            mVals.add("少糖");
            mVals.add("正常糖");
            mVals.add("加糖");
        } else if (index == 2) {
            info.setAttrName("热度");
            mVals.add("温热");
            mVals.add("常温");
            mVals.add("去冰");
            mVals.add("少冰");
            mVals.add("正常冰");
            mVals.add("加冰");
        }
        // The placeholder goes last so that adding a value through the tag tap inserts before it.
        mVals.add(DEFAULT_TXT);
        info.setAttrValues(mVals);
        mGoodsAttributeInfoList.add(info);
        mAdapter.onChanged();
    }

    @OnClick({R.id.tv_add_attr, R.id.tv_use_temp})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_add_attr) {
            // Caps additions from this button at five attributes: with five present, the tap shows
            // a toast and adds nothing.
            if (mGoodsAttributeInfoList.size() >= 5) {
                ToastUtils.showShort("最多只可添加5个属性");
                return;
            }
            GoodsAttributeInfo data = new GoodsAttributeInfo();
            data.getAttrValues().add(DEFAULT_TXT);
            mGoodsAttributeInfoList.add(data);
            mAdapter.notifyItemInserted(mGoodsAttributeInfoList.size() - 1);
        } else if (id == R.id.tv_use_temp) {
            // Shown only when not already visible, so repeated taps don't open it twice.
            if (mMenuDialog != null && !mMenuDialog.isShowing()) {
                mMenuDialog.show();
            }
        }
    }
}
