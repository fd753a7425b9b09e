/*
 * Edit mode loads the goods detail through the presenter and fills the form from it; create mode
 * starts empty. Category, specs and attributes are edited in child screens started for a result
 * and merged back in onActivityResult. The image is picked through ImageSelectSDK and uploaded
 * before saving. Save builds an AddGoodsBody and calls add or update; the success callbacks post
 * RxBus events so the goods list refreshes, and the add, update and delete callback also closes
 * the screen. mSpecList only ever holds two or more specs; a single spec lives in the price field
 * together with mSkuId.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.view;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.adapter.SimpleGoodsAttributeItemAdapter;
import com.fenvalin.redianbusiness.module.business.home.adapter.SimpleSpecItemAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.ICreateTakeOrderGoodsContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.presenter.CreateTakeOrderGoodsPresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.AddAttributeActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.SelectGoodsCategoryActivity;
import com.fenvalin.redianbusiness.module.entity.AddGoodsBody;
import com.fenvalin.redianbusiness.module.entity.GoodsAttributeInfo;
import com.fenvalin.redianbusiness.module.entity.GoodsAttributeList;
import com.fenvalin.redianbusiness.module.entity.GoodsDetail;
import com.fenvalin.redianbusiness.module.entity.GoodsSpecList;
import com.fenvalin.redianbusiness.sdks.image.ImageSelectSDK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 新建/编辑扫码点单商品. Opened with "category_id" and "category_name" to create a dish in that
 * category, or with "category_id" and "goods_id" to edit one, mark it sold out or delete it. A dish
 * has one price typed here, or several specs from MultipleSpecManagerActivity.
 */
public class CreateTakeOrderGoodsActivity extends BaseMVPActivity<CreateTakeOrderGoodsPresenter> implements ICreateTakeOrderGoodsContract.View {

    /**
     * Request codes that let onActivityResult tell the category, spec and attribute screens apart.
     */
    private static final int REQUEST_CATEGORY = 1;
    private static final int REQUEST_SPEC = 2;
    private static final int REQUEST_ATTRIBUTE = 3;

    ImageView ivGoods;
    EditText etGoodsName;
    EditText etGoodsDesc;
    TextView tvGoodsCategory;
    EditText etGoodsPrice;
    TextView tvAddMultiSpec;
    TextView tvAddAttribute;
    TextView tvSave;
    TextView tvManagerMultiSpec;
    TextView tvManagerMultiAttr;
    RecyclerView rvMultiSpec;
    TextView tvSellOut;
    LinearLayout llOperate;
    RecyclerView rvMultiAttr;
    View llSpec;

    /**
     * Empty or null decides create versus edit everywhere: title, operate bar, detail load, add
     * versus update, and which RxBus event is posted.
     */
    private String mGoodsId;//新建时为空
    /**
     * The currently chosen category. It starts from the intent extra, which is 0 when absent, and
     * is replaced by the detail load or the category picker; save rejects 0 or below.
     */
    private int mCategoryId;
    /**
     * The category the screen was opened with; resultAddGoods compares it with mCategoryId to
     * decide whether the list should switch category.
     */
    private int mOpenCategoryId;
    /**
     * URL from a successful upload or from the detail load; save refuses to go on while it is
     * empty.
     */
    private String mGoodsImg;
    /**
     * Sent only with an update; it stays 1 unless the detail load replaces it.
     */
    private int mUpShelf = 1;
    /**
     * 1 means sold out; it drives the sell-out button label and the status sent when the button is
     * tapped.
     */
    private int mIsSellOut;
    /**
     * SKU of the single spec, loaded by setSpecs on edit and sent back with the typed price; null
     * for a new dish.
     */
    private String mSkuId;
    /**
     * A list of exactly one spec is never kept here; setSpecs moves it into the price field
     * instead.
     */
    private List<GoodsSpecList.Bean> mSpecList = new ArrayList<>();//两个及以上规格
    private List<GoodsAttributeInfo> mAttrList = new ArrayList<>();
    private SimpleSpecItemAdapter mSpecAdapter;
    private SimpleGoodsAttributeItemAdapter mAttrAdapter;

    @Override
    protected CreateTakeOrderGoodsPresenter createPresenter() {
        return new CreateTakeOrderGoodsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_take_order_goods;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        mCategoryId = intent.getIntExtra("category_id", 0);
        mOpenCategoryId = mCategoryId;
        mGoodsId = intent.getStringExtra("goods_id");
    }

    @Override
    protected void initView() {
        super.initView();
        if (TextUtils.isEmpty(mGoodsId)) {
            setMyTitle("新建商品");
            llOperate.setVisibility(View.GONE);
            // Only create mode takes the category name from the intent; edit mode gets it from the
            // loaded detail.
            tvGoodsCategory.setText(getIntent().getStringExtra("category_name"));
        } else {
            setMyTitle("编辑商品");
            llOperate.setVisibility(View.VISIBLE);
        }
        mSpecAdapter = new SimpleSpecItemAdapter(mSpecList);
        rvMultiSpec.setLayoutManager(new LinearLayoutManager(this));
        rvMultiSpec.setAdapter(mSpecAdapter);
        mAttrAdapter = new SimpleGoodsAttributeItemAdapter(mAttrList);
        rvMultiAttr.setLayoutManager(new LinearLayoutManager(this));
        rvMultiAttr.setAdapter(mAttrAdapter);
        // Both lists are still empty here, so the form first shows the single-price row and the
        // two add buttons.
        showSpec();
        showAttr();
    }

    @Override
    protected void initListener() {
        // Only the first picked path is uploaded; an empty or null selection does nothing.
        ImageSelectSDK.setMageSelect(list -> {
            if (!CollectionUtil.isEmptyOrNull(list)) {
                mPresenter.uploadImg(this, list.get(0));
            }
        });
    }

    @Override
    protected void initData() {
        // The form is filled later, in resultGetGoodsDetail, when the detail arrives.
        if (!TextUtils.isEmpty(mGoodsId)) {
            mPresenter.getGoodsDetail(mGoodsId);
        }
    }

    /**
     * Dispatches taps by view id. The sell-out and delete buttons sit in llOperate, which is
     * visible only in edit mode, so mGoodsId is set whenever they act.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_goods) {
            ImageSelectSDK.start(this, 1);
        } else if (id == R.id.tv_goods_category) {
            Intent intent = new Intent(this, SelectGoodsCategoryActivity.class);
            intent.putExtra("category_id", mCategoryId);
            intent.putExtra("category_type", 1);
            startActivityForResult(intent, REQUEST_CATEGORY);
        } else if (id == R.id.tv_add_multi_spec || id == R.id.tv_manager_multi_spec) {
            // In single-price mode mSpecList is empty, so the spec screen starts from nothing and
            // the typed price is not passed to it.
            GoodsSpecList goodsSpecList = new GoodsSpecList();
            goodsSpecList.setTakeOutGoodsSpecResultList(mSpecList);
            Intent intent = new Intent(this, MultipleSpecManagerActivity.class);
            intent.putExtra("goods_spec_list", goodsSpecList);
            startActivityForResult(intent, REQUEST_SPEC);
        } else if (id == R.id.tv_add_attribute || id == R.id.tv_manager_multi_attr) {
            GoodsAttributeList attributeList = new GoodsAttributeList();
            // The current attributes are copied into a fresh wrapper; mAttrList is replaced only
            // when that screen returns RESULT_OK.
            attributeList.getGoodsAttributeInfoList().addAll(mAttrList);
            Intent intent = new Intent(this, AddAttributeActivity.class);
            intent.putExtra("attribute_list", attributeList);
            startActivityForResult(intent, REQUEST_ATTRIBUTE);
        } else if (id == R.id.tv_save) {
            // Keeps a quick second tap from submitting the goods twice.
            if (!isFastDoubleClick()) {
                save();
            }
        } else if (id == R.id.tv_sell_out) {
            // 已售罄的恢复售卖，否则标记售罄
            mPresenter.sellOutGoods(mGoodsId, mIsSellOut == 1 ? 0 : 1);
        } else if (id == R.id.tv_delete) {
            // Deletion waits for confirmation. On success resultAddGoods runs with mGoodsId set,
            // so update_goods is posted and the screen closes.
            new AlertDialog.Builder(context)
                    .setTitle("是否删除此商品？")
                    .setPositiveButton("是", (dialogInterface, i) -> mPresenter.delGoods(mGoodsId))
                    .setNegativeButton("否", null)
                    .show();
        }
    }

    /**
     * Checks image, name and category in that order and stops at the first failure with a toast.
     * It then builds the spec list and sends either an add or an update.
     */
    private void save() {
        String name = etGoodsName.getText().toString().trim();
        if (TextUtils.isEmpty(mGoodsImg)) {
            ToastUtils.showShort("请上传商品图片");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入商品名称");
            return;
        }
        if (mCategoryId <= 0) {
            ToastUtils.showShort("请选择商品分类");
            return;
        }
        List<GoodsSpecList.Bean> specs = new ArrayList<>();
        // Two or more specs are sent as they are and the price field is ignored; otherwise the
        // typed price becomes the only spec.
        if (mSpecList.size() > 1) {
            specs.addAll(mSpecList);
        } else {
            String price = etGoodsPrice.getText().toString().trim();
            if (TextUtils.isEmpty(price)) {
                ToastUtils.showShort("请输入餐品价格");
                return;
            }
            GoodsSpecList.Bean spec = new GoodsSpecList.Bean();
            // The single spec takes the dish name as its spec name.
            spec.setSpecName(name);
            try {
                // BigDecimal keeps the typed text exact: "12.5" parses, while "12,5" or "abc"
                // throws NumberFormatException, which is reported with a toast.
                spec.setSpecPrice(new BigDecimal(price));
            } catch (NumberFormatException e) {
                ToastUtils.showShort("请输入正确的餐品价格");
                return;
            }
            // Null on create; on edit it is the SKU that setSpecs took from the loaded detail.
            spec.setSkuId(mSkuId);
            specs.add(spec);
        }
        AddGoodsBody body = new AddGoodsBody();
        body.setGoodsCategoryId(mCategoryId);
        body.setGoodsName(name);
        body.setGoodsImg(mGoodsImg);
        body.setGoodsDesc(etGoodsDesc.getText().toString().trim());
        body.setTakeOutGoodsSpecEntityList(specs);
        body.setTakeOutGoodsAttrEntityList(mAttrList);
        if (TextUtils.isEmpty(mGoodsId)) {
            mPresenter.addGoods(body);
        } else {
            // Id and shelf state are set only for an update; an add leaves both unset.
            body.setGoodsId(mGoodsId);
            body.setUpShelf(mUpShelf);
            mPresenter.updateGoods(body);
        }
    }

    /**
     * One spec or none counts as single and shows the price row and the add button; two or more
     * show the list and its manage button.
     */
    private void showSpec() {
        boolean multi = mSpecList.size() > 1;
        llSpec.setVisibility(multi ? View.GONE : View.VISIBLE);
        rvMultiSpec.setVisibility(multi ? View.VISIBLE : View.GONE);
        tvManagerMultiSpec.setVisibility(multi ? View.VISIBLE : View.GONE);
        tvAddMultiSpec.setVisibility(multi ? View.GONE : View.VISIBLE);
        mSpecAdapter.notifyDataSetChanged();
    }

    /**
     * Any attribute at all switches from the add button to the list and its manage button.
     */
    private void showAttr() {
        boolean has = mAttrList.size() > 0;
        rvMultiAttr.setVisibility(has ? View.VISIBLE : View.GONE);
        tvManagerMultiAttr.setVisibility(has ? View.VISIBLE : View.GONE);
        tvAddAttribute.setVisibility(has ? View.GONE : View.VISIBLE);
        mAttrAdapter.notifyDataSetChanged();
    }

    /**
     * Splits on size. Exactly one spec loads its price and SKU into the single-price row and
     * leaves mSpecList empty, and two or more go into mSpecList. Null or empty only clears the
     * list and leaves the price field and mSkuId as they were.
     */
    private void setSpecs(List<GoodsSpecList.Bean> list) {
        mSpecList.clear();
        if (list != null && list.size() == 1) {
            mSkuId = list.get(0).getSkuId();
            BigDecimal price = list.get(0).getSpecPrice();
            // toPlainString avoids scientific notation, so a price held as 1E+1 shows as "10".
            etGoodsPrice.setText(price == null ? "" : price.toPlainString());
        } else if (list != null) {
            mSpecList.addAll(list);
        }
        showSpec();
    }

    private void showSellOut() {
        tvSellOut.setText(mIsSellOut == 1 ? "恢复售卖" : "售罄");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded before the check below, so the image picker also sees
        // cancellations and request codes this screen handles itself.
        ImageSelectSDK.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen or a missing intent leaves the current category, specs and
        // attributes untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CATEGORY) {
            String name = data.getStringExtra("category_name");
            // An empty name is ignored and the old category kept; if the id extra is missing, the
            // current id is kept.
            if (!TextUtils.isEmpty(name)) {
                mCategoryId = data.getIntExtra("category_id", mCategoryId);
                tvGoodsCategory.setText(name);
            }
        } else if (requestCode == REQUEST_SPEC) {
            GoodsSpecList goodsSpecList = data.getParcelableExtra("goods_spec_list");
            // A null wrapper clears mSpecList and falls back to the single-price row.
            setSpecs(goodsSpecList == null ? null : goodsSpecList.getTakeOutGoodsSpecResultList());
        } else if (requestCode == REQUEST_ATTRIBUTE) {
            GoodsAttributeList attributeList = data.getParcelableExtra("attribute_list");
            mAttrList.clear();
            if (attributeList != null) {
                mAttrList.addAll(attributeList.getGoodsAttributeInfoList());
            }
            showAttr();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImageSelectSDK.clear();
    }

    @Override
    public void uploadImgSuccess(boolean isSuccess, String url) {
        // The isSuccess check keeps an error text from being stored as the image URL; an empty URL
        // also leaves the previous image in place.
        if (isSuccess && !TextUtils.isEmpty(url)) {
            mGoodsImg = url;
            GlideUtils.loadImage(this, ivGoods, url, R.mipmap.ic_take_photo);
        }
    }

    @Override
    public void resultGetGoodsDetail(GoodsDetail goodsDetail) {
        // Replaces the id from the intent, so mCategoryId can differ from mOpenCategoryId even
        // before the user changes anything.
        mCategoryId = goodsDetail.getGoodsCategoryId();
        mUpShelf = goodsDetail.getUpShelf();
        mIsSellOut = goodsDetail.getIsSellOut();
        etGoodsName.setText(goodsDetail.getGoodsName());
        etGoodsDesc.setText(goodsDetail.getGoodsDesc());
        tvGoodsCategory.setText(goodsDetail.getGoodsCategoryName());
        // Reuses the upload callback so the loaded URL is stored and shown the same way as a fresh
        // upload.
        uploadImgSuccess(true, goodsDetail.getGoodsImg());
        setSpecs(goodsDetail.getTakeOutGoodsSpecResultList());
        mAttrList.clear();
        if (goodsDetail.getTakeOutGoodsAttrResultList() != null) {
            mAttrList.addAll(goodsDetail.getTakeOutGoodsAttrResultList());
        }
        showAttr();
        showSellOut();
    }

    /**
     * 新建、编辑、删除后通知商品列表刷新；换了分类的让列表选中新分类
     */
    @Override
    public void resultAddGoods() {
        // Opened from category 3 and saved under 7, this posts 7 so the list can select that
        // category before the refresh event.
        if (mCategoryId != mOpenCategoryId) {
            RxBus.getDefault().post(new RxBusInfo("select_others_category", mCategoryId));
        }
        // Create mode posts add_goods; edit and delete both post update_goods.
        RxBus.getDefault().post(new RxBusInfo(TextUtils.isEmpty(mGoodsId) ? "add_goods" : "update_goods"));
        finish();
    }

    @Override
    public void resultSellOutGoods() {
        // The flag is flipped only after the request succeeds, so the label matches the status the
        // server accepted.
        mIsSellOut = mIsSellOut == 1 ? 0 : 1;
        showSellOut();
        RxBus.getDefault().post(new RxBusInfo("update_goods"));
    }
}
