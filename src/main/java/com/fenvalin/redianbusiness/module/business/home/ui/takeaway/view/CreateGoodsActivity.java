/*
 * Lets a merchant create a takeaway goods item or edit and delete an existing one, talking to the
 * server only through the presenter. The spec state is split in two. A single spec lives in the
 * four EditTexts plus mSkuId, and two or more live in mSpecList. setSpecs routes every incoming
 * spec list to one side or the other, and showSpec switches the views to match. Child screens
 * report back through onActivityResult, keyed by the REQUEST_ codes, and image uploads report
 * through uploadImgSuccess. save checks the fields and builds a key map for addGoods or
 * updateGoods, and resultAddGoods posts RxBus events and closes the screen.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.MenuDialog;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.adapter.SimpleGoodsAttributeItemAdapter;
import com.fenvalin.redianbusiness.module.business.home.adapter.SimpleSpecItemAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.ICreateGoodsContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter.CreateGoodsPresenter;
import com.fenvalin.redianbusiness.module.entity.GoodsAttributeInfo;
import com.fenvalin.redianbusiness.module.entity.GoodsAttributeList;
import com.fenvalin.redianbusiness.module.entity.GoodsDetail;
import com.fenvalin.redianbusiness.module.entity.GoodsSpecList;
import com.fenvalin.redianbusiness.sdks.image.ImageSelectSDK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 新建/编辑外卖商品. Opened with "category_id" and "category_name" to create a goods item in that
 * category, or with "category_id" and "goods_id" to edit (and delete) one. A goods item has one
 * spec whose price, packing fee, stock and commission are typed on this screen, or several specs
 * from MultiSpecManagerActivity; attributes come from AddAttributeActivity.
 */
public class CreateGoodsActivity extends BaseMVPActivity<CreateGoodsPresenter> implements ICreateGoodsContract.View {

    /**
     * Request codes that onActivityResult branches on; each child screen started below uses one of
     * them.
     */
    private static final int REQUEST_CATEGORY = 1;
    private static final int REQUEST_SPEC = 2;
    private static final int REQUEST_ATTRIBUTE = 3;
    private static final int REQUEST_DEPOT = 4;

    ImageView ivGoods;
    EditText etGoodsName;
    EditText etGoodsDesc;
    TextView tvGoodsCategory;
    EditText etGoodsPrice;
    EditText etGoodsCommissionRate;
    EditText etPackingPrice;
    EditText etCurrentStock;
    TextView tvAddMultiSpec;
    TextView tvAddAttribute;
    TextView tvSave;
    TextView tvManagerMultiSpec;
    TextView tvManagerMultiAttr;
    RecyclerView rvMultiSpec;
    TextView tvDelete;
    RecyclerView rvMultiAttr;
    View llSpec;

    /**
     * Null in create mode.
     */
    private String mGoodsId;
    private int mCategoryId;
    /**
     * The category the screen was opened with; saving into another one asks the list to select it.
     */
    private int mOpenCategoryId;
    /**
     * Image address sent as goodsImg. Only uploadImgSuccess sets it, and only with a non-empty
     * string, so save refuses until an upload, a library pick or the loaded detail has filled it.
     */
    private String mGoodsImg;
    /**
     * Defaults to 1 and is overwritten by the loaded detail. It is sent only with an update, so an
     * edit sends back the shelf state it loaded.
     */
    private int mUpShelf = 1;
    /**
     * The single spec's sku, kept so an edit updates the same spec.
     */
    private String mSkuId;

    /**
     * Only filled with two or more specs; one spec is edited in the fields of ll_spec.
     */
    private List<GoodsSpecList.Bean> mSpecList = new ArrayList<>();
    /**
     * Cleared and refilled in place, never reassigned, because mAttrAdapter was built on this same
     * list object; mSpecList is handled the same way.
     */
    private List<GoodsAttributeInfo> mAttrList = new ArrayList<>();
    private SimpleSpecItemAdapter mSpecAdapter;
    private SimpleGoodsAttributeItemAdapter mAttrAdapter;
    /**
     * Built in initListener and shown when the goods image is tapped.
     */
    private MenuDialog mImageDialog;

    @Override
    protected CreateGoodsPresenter createPresenter() {
        return new CreateGoodsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_goods;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        // Falls back to 0 when the extra is missing; save rejects ids of 0 or less, so the user
        // must then pick a category.
        mCategoryId = intent.getIntExtra("category_id", 0);
        // Not updated by resultGetGoodsDetail or the picker, so it keeps the category the screen
        // opened with for the comparison in resultAddGoods.
        mOpenCategoryId = mCategoryId;
        // Null or empty means create mode; every mode check in this class uses TextUtils.isEmpty
        // on this field.
        mGoodsId = intent.getStringExtra("goods_id");
    }

    @Override
    protected void initView() {
        super.initView();
        // In create mode the category name comes from the intent; in edit mode
        // resultGetGoodsDetail sets it later.
        if (TextUtils.isEmpty(mGoodsId)) {
            setMyTitle("新建商品");
            tvDelete.setVisibility(View.GONE);
            tvGoodsCategory.setText(getIntent().getStringExtra("category_name"));
        } else {
            setMyTitle("编辑商品");
            tvDelete.setVisibility(View.VISIBLE);
        }
        mSpecAdapter = new SimpleSpecItemAdapter(mSpecList);
        rvMultiSpec.setLayoutManager(new LinearLayoutManager(this));
        rvMultiSpec.setAdapter(mSpecAdapter);
        mAttrAdapter = new SimpleGoodsAttributeItemAdapter(mAttrList);
        rvMultiAttr.setLayoutManager(new LinearLayoutManager(this));
        rvMultiAttr.setAdapter(mAttrAdapter);
        // Both lists are still empty here, so the single-spec fields and the add buttons show
        // until the detail or a child screen fills them.
        showSpec();
        showAttr();
    }

    @Override
    protected void initListener() {
        // 商品图片：自己的图片上传后使用，图片库的图片直接使用其地址
        mImageDialog = new MenuDialog(this, Arrays.asList("从相册选择", "从图片库选择"));
        mImageDialog.setOnClickItemListener(new MenuDialog.OnClickItemListener() {
            @Override
            public void onClickItem(int position) {
                // Dismissed before either branch, so the menu is closed whichever screen opens
                // next.
                mImageDialog.dismiss();
                if (position == 0) {
                    // Gallery path: the chosen file comes back through the onSelect callback
                    // registered below and is uploaded. The library path instead returns an
                    // address in onActivityResult under REQUEST_DEPOT.
                    ImageSelectSDK.start(CreateGoodsActivity.this, 1);
                } else {
                    startActivityForResult(ImageWarehouseActivity.class, REQUEST_DEPOT);
                }
            }
        });
        // The callback is registered on ImageSelectSDK; onDestroy clears it, and onActivityResult
        // passes every result on to the SDK.
        ImageSelectSDK.setMageSelect(new ImageSelectSDK.IIMageSelect() {
            @Override
            public void onSelect(List<String> list) {
                // Only the first picked path is uploaded, and an empty or null selection does
                // nothing; the presenter reports the outcome to uploadImgSuccess.
                if (!CollectionUtil.isEmptyOrNull(list)) {
                    mPresenter.uploadImg(CreateGoodsActivity.this, list.get(0));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Create mode loads nothing; in edit mode the detail comes back in resultGetGoodsDetail.
        if (!TextUtils.isEmpty(mGoodsId)) {
            mPresenter.getGoodsDetail(mGoodsId);
        }
    }

    /**
     * Dispatches on the view id. The add and manage buttons open the same screen for specs, and
     * likewise for attributes.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_goods) {
            mImageDialog.show();
        } else if (id == R.id.tv_goods_category) {
            Intent intent = new Intent(this, SelectGoodsCategoryActivity.class);
            intent.putExtra("category_id", mCategoryId);
            intent.putExtra("category_type", 2);
            startActivityForResult(intent, REQUEST_CATEGORY);
        } else if (id == R.id.tv_add_multi_spec || id == R.id.tv_manager_multi_spec) {
            // Sends mSpecList as it is. In single-spec mode that list is empty, so the manager
            // starts without the spec typed in the fields.
            GoodsSpecList goodsSpecList = new GoodsSpecList();
            goodsSpecList.setTakeOutGoodsSpecResultList(mSpecList);
            Intent intent = new Intent(this, MultiSpecManagerActivity.class);
            intent.putExtra("goods_spec_list", goodsSpecList);
            startActivityForResult(intent, REQUEST_SPEC);
        } else if (id == R.id.tv_add_attribute || id == R.id.tv_manager_multi_attr) {
            GoodsAttributeList attributeList = new GoodsAttributeList();
            // Copies the attributes into a new wrapper; mAttrList changes only when the result
            // comes back.
            attributeList.getGoodsAttributeInfoList().addAll(mAttrList);
            Intent intent = new Intent(this, AddAttributeActivity.class);
            intent.putExtra("attribute_list", attributeList);
            startActivityForResult(intent, REQUEST_ATTRIBUTE);
        } else if (id == R.id.tv_save) {
            // Drops a quick second tap so one save cannot send two requests.
            if (isFastDoubleClick()) {
                return;
            }
            save();
        } else if (id == R.id.tv_delete) {
            // The delete button is visible only in edit mode, so mGoodsId is set when this runs.
            new AlertDialog.Builder(context)
                    .setTitle("是否删除此商品？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mPresenter.delGoods(mGoodsId);
                        }
                    })
                    .setNegativeButton("否", null)
                    .show();
        }
    }

    /**
     * Checks the fields and sends the goods; the single spec is sent as a one-entry spec list.
     */
    private void save() {
        // Checks run in order: image, name, category, then the spec fields. The first one that
        // fails shows its toast and returns before any request is built.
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
        // With two or more specs the single-spec fields are ignored entirely, even if they still
        // hold text.
        if (mSpecList.size() > 1) {
            specs.addAll(mSpecList);
        } else {
            String price = etGoodsPrice.getText().toString().trim();
            String stock = etCurrentStock.getText().toString().trim();
            String packing = etPackingPrice.getText().toString().trim();
            String commission = etGoodsCommissionRate.getText().toString().trim();
            if (TextUtils.isEmpty(price) || TextUtils.isEmpty(stock)) {
                ToastUtils.showShort("餐品价格、当前库存是必填字段，请检查是否填写完整～");
                return;
            }
            // The limit is inclusive: a stock of 10000 passes and 10001 is rejected.
            if (Integer.parseInt(stock) > 10000) {
                ToastUtils.showShort("库存最大值不能超过10000～");
                return;
            }
            // BigDecimal.compareTo ignores scale, so "2.00" passes and "2.01" is rejected. An
            // empty fee passes here and becomes zero below.
            if (!TextUtils.isEmpty(packing) && new BigDecimal(packing).compareTo(new BigDecimal(2)) > 0) {
                ToastUtils.showShort("餐盒费限制0-2元");
                return;
            }
            // At most 16: "16" passes and "17" is rejected. An empty value is sent as zero.
            if (!TextUtils.isEmpty(commission) && Integer.parseInt(commission) > 16) {
                ToastUtils.showShort("佣金比例限制0-16");
                return;
            }
            BigDecimal goodsPrice;
            try {
                goodsPrice = new BigDecimal(price);
            } catch (NumberFormatException e) {
                ToastUtils.showShort("请输入正确的餐品价格");
                return;
            }
            // The spec takes the goods name as its name.
            GoodsSpecList.Bean spec = new GoodsSpecList.Bean(
                    TextUtils.isEmpty(commission) ? BigDecimal.ZERO : new BigDecimal(commission),
                    Integer.parseInt(stock),
                    TextUtils.isEmpty(packing) ? BigDecimal.ZERO : new BigDecimal(packing),
                    name, goodsPrice, 0);
            // Null unless setSpecs received a one-spec list. A new item therefore sends no sku,
            // and an edited single-spec item reuses its own.
            spec.setSkuId(mSkuId);
            specs.add(spec);
        }
        // The keys match the AddGoodsBody field names; the map is turned into the request body.
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsCategoryId", mCategoryId);
        map.put("goodsName", name);
        map.put("goodsImg", mGoodsImg);
        map.put("goodsDesc", etGoodsDesc.getText().toString().trim());
        map.put("takeOutGoodsSpecEntityList", specs);
        map.put("takeOutGoodsAttrEntityList", mAttrList);
        // An update also carries goodsId and the upShelf value loaded from the detail.
        if (TextUtils.isEmpty(mGoodsId)) {
            mPresenter.addGoods(RequestBodyUtils.getMapRequestBody(map));
        } else {
            map.put("goodsId", mGoodsId);
            map.put("upShelf", mUpShelf);
            mPresenter.updateGoods(RequestBodyUtils.getMapRequestBody(map));
        }
    }

    /**
     * Two or more specs are listed and replace the single-spec fields.
     */
    private void showSpec() {
        // The same "more than one" test as save and setSpecs. Because setSpecs moves a single spec
        // into the fields, mSpecList never holds exactly one entry.
        boolean multi = mSpecList.size() > 1;
        llSpec.setVisibility(multi ? View.GONE : View.VISIBLE);
        rvMultiSpec.setVisibility(multi ? View.VISIBLE : View.GONE);
        tvManagerMultiSpec.setVisibility(multi ? View.VISIBLE : View.GONE);
        tvAddMultiSpec.setVisibility(multi ? View.GONE : View.VISIBLE);
        // Redraws the list after the visibility switch, whichever branch was taken.
        mSpecAdapter.notifyDataSetChanged();
    }

    /**
     * Any attribute at all shows the list and its manage button in place of the add button.
     */
    private void showAttr() {
        boolean has = mAttrList.size() > 0;
        rvMultiAttr.setVisibility(has ? View.VISIBLE : View.GONE);
        tvManagerMultiAttr.setVisibility(has ? View.VISIBLE : View.GONE);
        tvAddAttribute.setVisibility(has ? View.GONE : View.VISIBLE);
        mAttrAdapter.notifyDataSetChanged();
    }

    /**
     * A list of one spec goes back into the single-spec fields.
     */
    private void setSpecs(List<GoodsSpecList.Bean> list) {
        // Empty or null input leaves mSpecList empty but does not touch the fields or mSkuId, so
        // earlier typed values stay. One spec fills the fields; two or more go to the list.
        mSpecList.clear();
        if (list != null && list.size() == 1) {
            GoodsSpecList.Bean spec = list.get(0);
            mSkuId = spec.getSkuId();
            etGoodsPrice.setText(spec.getSpecPrice() == null ? "" : spec.getSpecPrice().toPlainString());
            etPackingPrice.setText(spec.getPackingExpense() == null ? "" : spec.getPackingExpense().toPlainString());
            // The commission is shown as its integer part, so a ratio of 5.8 appears as "5".
            etGoodsCommissionRate.setText(spec.getCommissionRatio() == null ? "" : String.valueOf(spec.getCommissionRatio().intValue()));
            etCurrentStock.setText(String.valueOf(spec.getInventory()));
        } else if (list != null) {
            mSpecList.addAll(list);
        }
        showSpec();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed to the image SDK before the result check, so the SDK also sees cancelled and
        // data-less results.
        ImageSelectSDK.onActivityResult(requestCode, resultCode, data);
        // Every other request ignores cancelled results and results without data.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CATEGORY) {
            // The picker returns a null name when it was left without a tap.
            String name = data.getStringExtra("category_name");
            if (!TextUtils.isEmpty(name)) {
                // The current id is kept if the result has no id extra.
                mCategoryId = data.getIntExtra("category_id", mCategoryId);
                tvGoodsCategory.setText(name);
            }
        } else if (requestCode == REQUEST_SPEC) {
            GoodsSpecList goodsSpecList = data.getParcelableExtra("goods_spec_list");
            // A missing wrapper counts as a null list: mSpecList empties and the single-spec
            // fields show again.
            setSpecs(goodsSpecList == null ? null : goodsSpecList.getTakeOutGoodsSpecResultList());
        } else if (requestCode == REQUEST_ATTRIBUTE) {
            GoodsAttributeList attributeList = data.getParcelableExtra("attribute_list");
            // The returned attributes replace the old ones wholesale; a missing wrapper leaves
            // none.
            mAttrList.clear();
            if (attributeList != null) {
                mAttrList.addAll(attributeList.getGoodsAttributeInfoList());
            }
            showAttr();
        } else if (requestCode == REQUEST_DEPOT) {
            // A library image is used as an address directly, with no upload; an empty address is
            // ignored by uploadImgSuccess.
            uploadImgSuccess(true, data.getStringExtra("depot_image"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the picker callback that initListener registered.
        ImageSelectSDK.clear();
    }

    @Override
    public void uploadImgSuccess(boolean isSuccess, String s) {
        // A failed or empty result keeps the previous image. The same method also handles library
        // picks and the loaded detail, which is why isSuccess is passed as true there.
        if (isSuccess && !TextUtils.isEmpty(s)) {
            mGoodsImg = s;
            GlideUtils.loadImage(this, ivGoods, s, R.mipmap.ic_take_photo);
        }
    }

    @Override
    public void resultGetGoodsDetail(GoodsDetail goodsDetail) {
        // Overwrites mCategoryId but not mOpenCategoryId, so resultAddGoods still compares against
        // the category the screen opened with.
        mCategoryId = goodsDetail.getGoodsCategoryId();
        mUpShelf = goodsDetail.getUpShelf();
        etGoodsName.setText(goodsDetail.getGoodsName());
        etGoodsDesc.setText(goodsDetail.getGoodsDesc());
        tvGoodsCategory.setText(goodsDetail.getGoodsCategoryName());
        uploadImgSuccess(true, goodsDetail.getGoodsImg());
        // setSpecs decides single or multi mode from the size of the list.
        setSpecs(goodsDetail.getTakeOutGoodsSpecResultList());
        mAttrList.clear();
        if (goodsDetail.getTakeOutGoodsAttrResultList() != null) {
            mAttrList.addAll(goodsDetail.getTakeOutGoodsAttrResultList());
        }
        showAttr();
    }

    /**
     * Add, update and delete all end here. A goods item saved into another category makes the list
     * select that category before it reloads.
     */
    @Override
    public void resultAddGoods() {
        // For example, opened from category 3 and saved into 7: "select_others_category" with 7 is
        // posted before the reload event. If the category is unchanged, only the reload event is
        // sent.
        if (mCategoryId != mOpenCategoryId) {
            RxBus.getDefault().post(new RxBusInfo("select_others_category", mCategoryId));
        }
        // The event name depends on the mode, so a delete, which happens only in edit mode, also
        // posts "update_goods".
        RxBus.getDefault().post(new RxBusInfo(TextUtils.isEmpty(mGoodsId) ? "add_goods" : "update_goods"));
        finish();
    }
}
