/*
 * Form screen that creates, edits or only shows a store goods item, talking to
 * CreateStoreGoodsPresenter and getting each result back in a matching *Success callback. Service
 * lines sit in serviceList when there are two or more, and in the single input row otherwise;
 * getServiceList joins the two, and every edit of quantity, unit price or either value field
 * reruns showPrices from that sum. Each audience section turns its mode checkbox and value field
 * into a ReceiveObject. submit checks the form in a fixed order, toasts the first problem, then
 * calls addGoods or updateGoods depending on goodsId.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.picker.CommonTimePicker;
import com.fenvalin.redianbusiness.module.business.home.adapter.GoodsImageAdapter;
import com.fenvalin.redianbusiness.module.business.home.adapter.GoodsImageDetailAdapter;
import com.fenvalin.redianbusiness.module.business.home.adapter.ServiceContentAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.ICreateStoreGoodsContract;
import com.fenvalin.redianbusiness.module.business.home.ui.store.presenter.CreateStoreGoodsPresenter;
import com.fenvalin.redianbusiness.module.entity.ReceiveObject;
import com.fenvalin.redianbusiness.module.entity.ServiceInfo;
import com.fenvalin.redianbusiness.module.entity.StoreGoodsDetail;
import com.fenvalin.redianbusiness.sdks.image.ImageSelectSDK;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 新建/编辑到店商品（代金券、套餐）。"goods_id" 有值时先拉详情再编辑，右上角可删除；
 * "platform_label" 为 2 的是平台分销商品，只能查看。
 * receiveObjects always holds two places: [0] 会员, [1] 非会员; an unticked one is null.
 * ReceiveObject type 0 (立减) carries the amount off in price, type 1 (折扣) the discount in
 * discountRatio (8.5 = 八五折); the shown price is taken off the sum of the service lines.
 */
public class CreateStoreGoodsActivity extends BaseMVPActivity<CreateStoreGoodsPresenter> implements ICreateStoreGoodsContract.View {

    /**
     * Request code for EditServiceContentActivity, matched in onActivityResult; image picks return
     * through the same method but are handed to ImageSelectSDK.
     */
    private static final int REQUEST_SERVICE_CONTENT = 103;
    /**
     * 分销商品，不能编辑，只能查看
     */
    private static final int SOURCE_PLATFORM = 2;

    @BindView(R2.id.iv_goods)
    ImageView mIvGoods;
    @BindView(R2.id.edt_goods_name)
    EditText mEdtGoodsName;
    @BindView(R2.id.edt_goods_desc)
    EditText mEdtGoodsDesc;
    @BindView(R2.id.ll_no_service_content)
    LinearLayout mLlNoServiceContent;
    @BindView(R2.id.edt_service_content)
    EditText mEdtServiceContent;
    @BindView(R2.id.edt_num)
    EditText mEdtNum;
    @BindView(R2.id.edt_unit_price)
    EditText mEdtUnitPrice;
    @BindView(R2.id.ll_service_content)
    LinearLayout mLlServiceContent;
    @BindView(R2.id.rv_service_content)
    RecyclerView mRvServiceContent;
    @BindView(R2.id.tv_original_price)
    TextView mTvOriginalPrice;
    @BindView(R2.id.tv_start_sale_date)
    TextView mTvStartSaleDate;
    @BindView(R2.id.tv_end_sale_date)
    TextView mTvEndSaleDate;
    @BindView(R2.id.cb_no)
    CheckBox mCbNo;
    @BindView(R2.id.cb_yes)
    CheckBox mCbYes;
    @BindView(R2.id.edt_subscribe_day)
    EditText mEdtSubscribeDay;
    @BindView(R2.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R2.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R2.id.rl_subscribe_day)
    RelativeLayout mRlSubScribeDay;
    @BindView(R2.id.cb_member)
    CheckBox mCbMember;
    @BindView(R2.id.cb_not_member)
    CheckBox mCbNotMember;
    @BindView(R2.id.ll_member)
    LinearLayout mLlMember;
    @BindView(R2.id.ll_not_member)
    LinearLayout mLlNotMember;
    @BindView(R2.id.cb_member_free)
    CheckBox mCbMemberFree;
    @BindView(R2.id.cb_member_discount)
    CheckBox mCbMemberDiscount;
    @BindView(R2.id.edt_member_discount)
    EditText mEdtMemberDiscount;
    @BindView(R2.id.tv_member_discount)
    TextView mTvMemberFree;
    @BindView(R2.id.cb_not_member_free)
    CheckBox mCbNotMemberFree;
    @BindView(R2.id.cb_not_member_discount)
    CheckBox mCbNotMemberDiscount;
    @BindView(R2.id.edt_not_member_discount)
    EditText mEdtNotMemberDiscount;
    @BindView(R2.id.tv_not_member_discount)
    TextView mTvNotMemberFree;
    @BindView(R2.id.edt_purchase_limit)
    EditText mEdtPurLimit;
    @BindView(R2.id.edt_use_threshold)
    EditText mEdtUseThreshold;
    @BindView(R2.id.edt_volumes)
    EditText mEdtVolumes;
    @BindView(R2.id.edt_num_day)
    EditText mEdtNumDay;
    @BindView(R2.id.switch_thumb)
    Switch mSwitch;
    @BindView(R2.id.tv_member_discount_price)
    TextView mTvMemberPrice;
    @BindView(R2.id.tv_not_member_discount_price)
    TextView mTvNotMemberPrice;
    @BindView(R2.id.tv_add_service_content)
    TextView mTvAddServiceConyent;
    @BindView(R2.id.tv_manage_service_content)
    TextView mTvManageServiceConyent;
    @BindView(R2.id.ll_goods_img)
    LinearLayout mLlGoodsImg;
    @BindView(R2.id.rv_goods_img)
    RecyclerView mRvGoodsImg;
    @BindView(R2.id.line)
    View line;
    @BindView(R2.id.cb_not_show)
    CheckBox mCbNotShow;
    @BindView(R2.id.cb_show)
    CheckBox mCbShow;
    @BindView(R2.id.tv_other_info)
    TextView mTvOtherInfo;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Null or empty means a new item; otherwise initData fetches the detail and submit sends an
     * update.
     */
    String goodsId;
    /**
     * Defaults to 1 when the extra is absent; only SOURCE_PLATFORM changes the title and which
     * views are shown.
     */
    int source;
    /**
     * Server address of the goods image, which submit requires; it is set only by a successful
     * upload or by the loaded detail, not by picking a photo alone.
     */
    String goodsImg;
    /**
     * 多个服务内容；只有一条时用页面上的那一行填写
     */
    ArrayList<ServiceInfo> serviceList = new ArrayList<>();
    /**
     * Created in initView before showServiceContent first uses it.
     */
    ServiceContentAdapter mServiceAdapter;
    /**
     * Both times are epoch milliseconds, and 0 means not chosen, which submit rejects. A loaded
     * detail may replace this object outright.
     */
    StoreGoodsDetail.SellTime sellTime = new StoreGoodsDetail.SellTime();
    /**
     * Created on the first date tap and reused, so its select listener is registered once.
     */
    CommonTimePicker mTimePicker;
    /**
     * Filled only from the loaded detail and passed back unchanged; for a new item it stays null.
     */
    BigDecimal commissionRatio;

    @Override
    protected CreateStoreGoodsPresenter createPresenter() {
        return new CreateStoreGoodsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_store_goods;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            goodsId = intent.getStringExtra("goods_id");
            source = intent.getIntExtra("platform_label", 1);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The title and the delete action depend on the mode: new (no id), view-only platform
        // item, or editable own item. Only the last one gets a delete button.
        if (TextUtils.isEmpty(goodsId)) {
            setMyTitle("新建商品");
        } else if (source == SOURCE_PLATFORM) {
            setMyTitle("查看商品");
        } else {
            setMyTitle("编辑商品");
            setRightText(R.string.store_goods_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting asks for confirmation first; only the confirm button calls the
                    // presenter, and its result comes back in deleteGoodsSuccess.
                    new XPopup.Builder(CreateStoreGoodsActivity.this)
                            .asConfirm("确认删除该商品？", "删除后不可恢复", "取消", "删除",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            mPresenter.deleteGoods(goodsId);
                                        }
                                    }, null, false)
                            .bindLayout(R.layout.activity_popup)
                            .show();
                }
            });
        }
        mServiceAdapter = new ServiceContentAdapter();
        mRvServiceContent.setLayoutManager(new LinearLayoutManager(this));
        mRvServiceContent.setAdapter(mServiceAdapter);
        // With serviceList still empty, this shows the single input row and sets the original
        // price to 0.00 and both sell prices to empty.
        showServiceContent();
        // Defaults are the member section on, both sections in amount-off mode and no reservation.
        // Setting them in code fires no click, so showReceiveObjects applies them to visibility
        // and units.
        mCbMember.setChecked(true);
        mCbMemberFree.setChecked(true);
        mCbNotMemberFree.setChecked(true);
        mCbNo.setChecked(true);
        showReceiveObjects();
        // 平台商品的图片、图文详情和活动展示只用于查看
        boolean platform = source == SOURCE_PLATFORM;
        mLlGoodsImg.setVisibility(platform ? View.VISIBLE : View.GONE);
        mIvGoods.setVisibility(platform ? View.GONE : View.VISIBLE);
        line.setVisibility(platform ? View.VISIBLE : View.GONE);
        mTvOtherInfo.setVisibility(platform ? View.VISIBLE : View.GONE);
        mCbShow.setVisibility(platform ? View.VISIBLE : View.GONE);
        mCbNotShow.setVisibility(platform ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(platform ? View.VISIBLE : View.GONE);
        // Platform items get no submit bar, so they can be viewed but not saved from this screen.
        mRlBottom.setVisibility(platform ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // One watcher serves all four fields that feed a price, so any edit recomputes the
        // original price and both sell prices. Text set in code, such as in showServiceContent,
        // also fires it.
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showPrices();
            }
        };
        mEdtNum.addTextChangedListener(priceWatcher);
        mEdtUnitPrice.addTextChangedListener(priceWatcher);
        mEdtMemberDiscount.addTextChangedListener(priceWatcher);
        mEdtNotMemberDiscount.addTextChangedListener(priceWatcher);
    }

    @Override
    protected void initData() {
        // The result arrives in getGoodsDetailSuccess and overwrites the defaults set in initView.
        if (!TextUtils.isEmpty(goodsId)) {
            mPresenter.getGoodsDetail(goodsId);
        }
    }

    @OnClick({R2.id.iv_goods, R2.id.tv_start_sale_date, R2.id.tv_end_sale_date, R2.id.cb_no, R2.id.cb_yes,
            R2.id.tv_submit, R2.id.cb_member, R2.id.cb_not_member, R2.id.cb_member_free, R2.id.cb_member_discount,
            R2.id.cb_not_member_free, R2.id.cb_not_member_discount, R2.id.tv_add_service_content,
            R2.id.tv_manage_service_content})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_goods) {
            // The callback is registered before the picker starts. The first picked path is shown
            // at once as a preview, but goodsImg changes only when uploadImgSuccess reports
            // success.
            ImageSelectSDK.setMageSelect(new ImageSelectSDK.IIMageSelect() {
                @Override
                public void onSelect(List<String> list) {
                    if (!CollectionUtil.isEmptyOrNull(list)) {
                        GlideUtils.loadImage(CreateStoreGoodsActivity.this, mIvGoods, list.get(0), R.mipmap.ic_take_photo);
                        mPresenter.uploadImg(CreateStoreGoodsActivity.this, list.get(0));
                    }
                }
            });
            ImageSelectSDK.start(this, 1);
        } else if (id == R.id.tv_start_sale_date || id == R.id.tv_end_sale_date) {
            // 1 is passed for start and 2 for end; onSelect treats tag 1 as start and any other
            // tag as end.
            showDatePicker(id == R.id.tv_start_sale_date ? 1 : 2);
        } else if (id == R.id.cb_no || id == R.id.cb_yes) {
            // 是否需要预约，二选一
            boolean need = id == R.id.cb_yes;
            mCbYes.setChecked(need);
            mCbNo.setChecked(!need);
            // The day-count field shows only when a reservation is required. Its text is kept
            // while hidden, but submit ignores it unless yes is ticked.
            mRlSubScribeDay.setVisibility(need ? View.VISIBLE : View.GONE);
        } else if (id == R.id.cb_member || id == R.id.cb_not_member) {
            // The two audience boxes toggle independently, so both may be on or both off; submit
            // rejects the both-off case.
            showReceiveObjects();
        } else if (id == R.id.cb_member_free || id == R.id.cb_member_discount) {
            // Amount-off and discount act as a radio pair: setChecked re-ticks the tapped box even
            // if the tap unticked it. The value is cleared because a number typed for one mode is
            // wrong for the other; for example, 20 yuan off is no valid discount.
            mCbMemberFree.setChecked(id == R.id.cb_member_free);
            mCbMemberDiscount.setChecked(id == R.id.cb_member_discount);
            mEdtMemberDiscount.setText("");
            showReceiveObjects();
        } else if (id == R.id.cb_not_member_free || id == R.id.cb_not_member_discount) {
            mCbNotMemberFree.setChecked(id == R.id.cb_not_member_free);
            mCbNotMemberDiscount.setChecked(id == R.id.cb_not_member_discount);
            mEdtNotMemberDiscount.setText("");
            showReceiveObjects();
        } else if (id == R.id.tv_add_service_content || id == R.id.tv_manage_service_content) {
            // The editor gets the current lines, including the single row if anything is typed in
            // it; its result replaces serviceList in onActivityResult.
            Intent intent = new Intent(this, EditServiceContentActivity.class);
            intent.putParcelableArrayListExtra("service_content_list", getServiceList());
            startActivityForResult(intent, REQUEST_SERVICE_CONTENT);
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }

    /**
     * 服务内容：多条时显示列表，否则显示单行输入（有一条时填进去）
     */
    private void showServiceContent() {
        // More than one line goes to the list. Exactly one is moved into the input row and removed
        // from serviceList, so the row becomes its only copy. For example, one service of 2 x 30
        // fills the content, num 2 and price 30, and leaves serviceList empty.
        if (serviceList.size() > 1) {
            mLlServiceContent.setVisibility(View.VISIBLE);
            mLlNoServiceContent.setVisibility(View.GONE);
            mServiceAdapter.setNewData(serviceList);
        } else {
            mLlServiceContent.setVisibility(View.GONE);
            mLlNoServiceContent.setVisibility(View.VISIBLE);
            if (serviceList.size() == 1) {
                ServiceInfo info = serviceList.get(0);
                mEdtServiceContent.setText(info.content);
                // A quantity of zero or less shows as empty rather than 0.
                mEdtNum.setText(info.num > 0 ? String.valueOf(info.num) : "");
                mEdtUnitPrice.setText(info.unitPrice == null ? "" : info.unitPrice.toPlainString());
                serviceList.clear();
            }
        }
        showPrices();
    }

    /**
     * The lines as they stand: the list, or the single row when it has anything typed in.
     */
    private ArrayList<ServiceInfo> getServiceList() {
        // With two or more lines, the field itself is returned, not a copy.
        if (serviceList.size() > 1) {
            return serviceList;
        }
        ArrayList<ServiceInfo> list = new ArrayList<>();
        String content = mEdtServiceContent.getText().toString().trim();
        String num = mEdtNum.getText().toString().trim();
        String price = mEdtUnitPrice.getText().toString().trim();
        // A row with any of its three fields typed counts as one line, even if incomplete.
        // Unparsable numbers become 0 or null and are caught later by isComplete. A wholly empty
        // row gives an empty list.
        if (!TextUtils.isEmpty(content) || !TextUtils.isEmpty(num) || !TextUtils.isEmpty(price)) {
            ServiceInfo info = new ServiceInfo();
            info.content = content;
            info.num = toInt(num);
            info.unitPrice = toDecimal(price);
            list.add(info);
        }
        return list;
    }

    /**
     * 原价 = 各服务 份数 x 单价 之和
     */
    private BigDecimal getOriginalPrice() {
        // Lines without a unit price add nothing. For example, lines of 2 x 30.5 and 1 x 10 give
        // 71.0, which is shown as 71.00.
        BigDecimal sum = BigDecimal.ZERO;
        for (ServiceInfo info : getServiceList()) {
            if (info.unitPrice != null) {
                sum = sum.add(info.unitPrice.multiply(new BigDecimal(info.num)));
            }
        }
        return sum;
    }

    private void showReceiveObjects() {
        // Hidden sections still feed showPrices, which reads the value fields whatever the
        // audience boxes say.
        mLlMember.setVisibility(mCbMember.isChecked() ? View.VISIBLE : View.GONE);
        mLlNotMember.setVisibility(mCbNotMember.isChecked() ? View.VISIBLE : View.GONE);
        // The unit follows each section's mode: 折 for a discount, 元 for an amount off.
        mTvMemberFree.setText(mCbMemberDiscount.isChecked() ? "折" : "元");
        mTvNotMemberFree.setText(mCbNotMemberDiscount.isChecked() ? "折" : "元");
        showPrices();
    }

    private void showPrices() {
        BigDecimal original = getOriginalPrice();
        // The original price is rounded to two places only for display; sellPrice gets the
        // unrounded sum.
        mTvOriginalPrice.setText(getString(R.string.price_format, original.setScale(2, RoundingMode.HALF_UP).toPlainString()));
        showPrice(mTvMemberPrice, original, getReceiveObject(mCbMemberDiscount, mEdtMemberDiscount));
        showPrice(mTvNotMemberPrice, original, getReceiveObject(mCbNotMemberDiscount, mEdtNotMemberDiscount));
    }

    private void showPrice(TextView view, BigDecimal original, ReceiveObject object) {
        // An empty or unparsable value field gives a null object, and so an empty price text
        // rather than 0.
        BigDecimal price = sellPrice(original, object);
        view.setText(price == null ? "" : getString(R.string.price_format, price.toPlainString()));
    }

    /**
     * 到手价：立减时原价减去金额（不低于0），折扣时原价乘以折扣/10，保留两位
     */
    private static BigDecimal sellPrice(BigDecimal original, ReceiveObject object) {
        if (object == null) {
            return null;
        }
        BigDecimal price;
        if (object.type == 1) {
            // The discount is in tenths: 100 at 8.5 gives 100 x 8.5 / 10 = 85.00.
            price = original.multiply(object.discountRatio).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
        } else {
            // The amount off is floored at zero, so 100 - 120 gives 0.00 rather than -20.
            price = original.subtract(object.price).max(BigDecimal.ZERO);
        }
        // The subtract branch can carry any scale, so both branches are brought to two places
        // here.
        return price.setScale(2, RoundingMode.HALF_UP);
    }

    private static ReceiveObject getReceiveObject(CheckBox discount, EditText edt) {
        // The kind of object depends only on the discount box; the free box is never read, so
        // onClick keeps the two in step.
        BigDecimal value = toDecimal(edt.getText().toString().trim());
        if (value == null) {
            return null;
        }
        ReceiveObject object = new ReceiveObject();
        if (discount.isChecked()) {
            object.type = 1;
            object.discountRatio = value;
        } else {
            object.type = 0;
            object.price = value;
        }
        return object;
    }

    private void showDatePicker(int type) {
        // Exceptions from creating or showing the picker are printed and swallowed, so a failing
        // picker leaves the dates unchanged.
        try {
            if (mTimePicker == null) {
                mTimePicker = new CommonTimePicker(this);
                mTimePicker.initDefault(CommonTimePicker.TYPE_DATE).setOnSelectListener(new CommonTimePicker.ITimeSelectListener() {
                    @Override
                    public void onSelect(Date date, int tag) {
                        Calendar day = Calendar.getInstance();
                        day.setTime(date);
                        // The picked date is cut to local midnight before it is used for either
                        // bound.
                        day.set(Calendar.HOUR_OF_DAY, 0);
                        day.set(Calendar.MINUTE, 0);
                        day.set(Calendar.SECOND, 0);
                        day.set(Calendar.MILLISECOND, 0);
                        // 开始当天0点，结束当天23:59:59
                        if (tag == 1) {
                            sellTime.startTime = day.getTimeInMillis();
                            mTvStartSaleDate.setText(DataUtil.getDateBy9(sellTime.startTime));
                        } else {
                            // Adding one day of milliseconds and taking away 1000 gives the last
                            // second of the picked day. So the same day picked for start and end
                            // still passes the order check in submit.
                            sellTime.endTime = day.getTimeInMillis() + 24 * 3600 * 1000L - 1000;
                            mTvEndSaleDate.setText(DataUtil.getDateBy9(sellTime.endTime));
                        }
                    }

                    @Override
                    public void onChange(Date date) {
                    }
                });
            }
            mTimePicker.show(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submit() {
        // The checks run in a fixed order and stop at the first failure, which is the only message
        // shown; nothing is sent until all of them pass.
        ArrayList<ServiceInfo> services = getServiceList();
        // An unticked audience gives null, which is also what is sent in its slot.
        ReceiveObject member = mCbMember.isChecked() ? getReceiveObject(mCbMemberDiscount, mEdtMemberDiscount) : null;
        ReceiveObject notMember = mCbNotMember.isChecked() ? getReceiveObject(mCbNotMemberDiscount, mEdtNotMemberDiscount) : null;
        String message = null;
        if (TextUtils.isEmpty(goodsImg)) {
            message = "请上传商品图片";
        } else if (TextUtils.isEmpty(mEdtGoodsName.getText().toString().trim())) {
            message = "请输入商品名称";
        } else if (services.isEmpty() || !isComplete(services)) {
            message = "请填写完整的服务内容";
        } else if (!mCbMember.isChecked() && !mCbNotMember.isChecked()) {
            message = "请选择领取对象";
        } else if ((mCbMember.isChecked() && !isValid(member)) || (mCbNotMember.isChecked() && !isValid(notMember))) {
            message = "请输入正确的立减金额或折扣";
        } else if (sellTime.startTime == 0 || sellTime.endTime == 0) {
            message = "请选择售卖时间";
        } else if (sellTime.endTime < sellTime.startTime) {
            message = "结束时间不得早于开始时间";
        } else if (toInt(mEdtVolumes.getText().toString().trim()) <= 0) {
            message = "请输入发行量";
        } else if (toInt(mEdtNumDay.getText().toString().trim()) <= 0) {
            message = "请输入有效天数";
        } else if (mCbYes.isChecked() && toInt(mEdtSubscribeDay.getText().toString().trim()) <= 0) {
            message = "请输入需提前预约的天数";
        }
        if (message != null) {
            ToastUtils.showShort(message);
            return;
        }
        // The slot order is fixed: member first, non-member second, and either may be null.
        List<ReceiveObject> receiveObjects = new ArrayList<>();
        receiveObjects.add(member);
        receiveObjects.add(notMember);
        // The presenter gets the unrounded sum as a double, not the two-place value shown on
        // screen.
        double original = getOriginalPrice().doubleValue();
        int appointmentTime = mCbYes.isChecked() ? toInt(mEdtSubscribeDay.getText().toString().trim()) : 0;
        // The use threshold is optional and is sent as null when empty; an empty purchase limit is
        // sent as 0.
        BigDecimal useCondition = toDecimal(mEdtUseThreshold.getText().toString().trim());
        // Both calls take the same fields, and the update also passes goodsId. The results arrive
        // in addGoodsSuccess or updateGoodsSuccess.
        if (TextUtils.isEmpty(goodsId)) {
            mPresenter.addGoods(original, appointmentTime, commissionRatio, mSwitch.isChecked() ? 1 : 0,
                    mEdtGoodsDesc.getText().toString().trim(), goodsImg, mEdtGoodsName.getText().toString().trim(),
                    toInt(mEdtVolumes.getText().toString().trim()), toInt(mEdtPurLimit.getText().toString().trim()),
                    receiveObjects, sellTime, services, useCondition, toInt(mEdtNumDay.getText().toString().trim()));
        } else {
            mPresenter.updateGoods(goodsId, original, appointmentTime, commissionRatio, mSwitch.isChecked() ? 1 : 0,
                    mEdtGoodsDesc.getText().toString().trim(), goodsImg, mEdtGoodsName.getText().toString().trim(),
                    toInt(mEdtVolumes.getText().toString().trim()), toInt(mEdtPurLimit.getText().toString().trim()),
                    receiveObjects, sellTime, services, useCondition, toInt(mEdtNumDay.getText().toString().trim()));
        }
    }

    private static boolean isComplete(List<ServiceInfo> services) {
        // An empty list passes here, so submit checks for emptiness separately.
        for (ServiceInfo info : services) {
            if (TextUtils.isEmpty(info.content) || info.num <= 0 || info.unitPrice == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * 折扣在0到10之间（不含），立减金额大于0
     */
    private static boolean isValid(ReceiveObject object) {
        if (object == null) {
            return false;
        }
        if (object.type == 1) {
            // The discount must be strictly between 0 and 10, so 8.5 passes while 0 and 10 fail.
            // The amount off only has to be above 0, since sellPrice floors the result at zero.
            return object.discountRatio.signum() > 0 && object.discountRatio.compareTo(BigDecimal.TEN) < 0;
        }
        return object.price.signum() > 0;
    }

    private static int toInt(String text) {
        try {
            // Parse failures, including empty text, decimals and values beyond the int range, give
            // 0, which the checks in submit read as missing.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal toDecimal(String text) {
        try {
            // Empty or non-numeric text gives null instead of throwing; negative values and any
            // scale are accepted as typed.
            return TextUtils.isEmpty(text) ? null : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to ImageSelectSDK, whatever its request code, before the
        // service-content case is checked.
        ImageSelectSDK.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SERVICE_CONTENT && resultCode == RESULT_OK && data != null) {
            ArrayList<ServiceInfo> list = data.getParcelableArrayListExtra("service_content_list");
            // The editor's list fully replaces the current lines; a cancelled edit leaves them as
            // they were.
            serviceList.clear();
            if (list != null) {
                serviceList.addAll(list);
            }
            // With no lines left, the row is blanked so that getServiceList does not rebuild a
            // line from stale text.
            if (serviceList.isEmpty()) {
                mEdtServiceContent.setText("");
                mEdtNum.setText("");
                mEdtUnitPrice.setText("");
            }
            // A one-line result is moved into the row here, just as for a loaded detail.
            showServiceContent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with setMageSelect in onClick, whose anonymous callback refers to this activity.
        ImageSelectSDK.clear();
    }

    @Override
    public void uploadImgSuccess(boolean success, String imgAddress) {
        // A failed or empty upload leaves goodsImg as it was, so the preview can show a picture
        // that submit still treats as missing or as the old one.
        if (success && !TextUtils.isEmpty(imgAddress)) {
            goodsImg = imgAddress;
        }
    }

    @Override
    public void getGoodsDetailSuccess(boolean success, StoreGoodsDetail data) {
        // On failure nothing is filled in, but goodsId stays set, so submit will still call
        // updateGoods.
        if (!success || data == null) {
            return;
        }
        goodsImg = data.goodsImg;
        commissionRatio = data.commissionRatio;
        GlideUtils.loadImage(this, mIvGoods, data.goodsImg, R.mipmap.ic_take_photo);
        mEdtGoodsName.setText(data.goodsName);
        mEdtGoodsDesc.setText(data.goodsDesc);
        // The loaded lines replace any current ones; showServiceContent then moves a single line
        // into the input row.
        serviceList.clear();
        if (!CollectionUtil.isEmptyOrNull(data.serviceInfoList)) {
            serviceList.addAll(data.serviceInfoList);
        }
        showServiceContent();
        // 领取对象：[0]会员 [1]非会员
        ReceiveObject member = null;
        ReceiveObject notMember = null;
        if (data.receiveObjects != null) {
            // Missing slots count as null, so a list of size 1 ticks only the member section.
            member = data.receiveObjects.size() > 0 ? data.receiveObjects.get(0) : null;
            notMember = data.receiveObjects.size() > 1 ? data.receiveObjects.get(1) : null;
        }
        // Each call ticks or unticks its audience and sets the mode and value; showReceiveObjects
        // then applies visibility and units and recomputes the prices.
        showReceiveObject(member, mCbMember, mCbMemberFree, mCbMemberDiscount, mEdtMemberDiscount);
        showReceiveObject(notMember, mCbNotMember, mCbNotMemberFree, mCbNotMemberDiscount, mEdtNotMemberDiscount);
        showReceiveObjects();
        if (data.sellTime != null) {
            // The loaded object replaces the field's, so later date picks write into it.
            sellTime = data.sellTime;
            mTvStartSaleDate.setText(DataUtil.getDateBy9(sellTime.startTime));
            mTvEndSaleDate.setText(DataUtil.getDateBy9(sellTime.endTime));
        }
        boolean need = data.appointmentTime > 0;
        mCbYes.setChecked(need);
        mCbNo.setChecked(!need);
        mRlSubScribeDay.setVisibility(need ? View.VISIBLE : View.GONE);
        mEdtSubscribeDay.setText(need ? String.valueOf(data.appointmentTime) : "");
        // A purchase limit of zero or less shows as empty, which toInt turns back into 0 on
        // submit.
        mEdtPurLimit.setText(data.purchaseLimitation > 0 ? String.valueOf(data.purchaseLimitation) : "");
        // The volume and valid days are shown even when 0, which submit rejects until they are
        // changed.
        mEdtVolumes.setText(String.valueOf(data.inventory));
        mEdtNumDay.setText(String.valueOf(data.validNumOfDay));
        mSwitch.setChecked(data.endUnusable == 1);
        // Only platform items fill the image strip, the detail images and the activity-show
        // choice, which initView made visible for that case alone.
        if (source == SOURCE_PLATFORM) {
            mCbShow.setChecked(data.unArriveActivityShowStatus == 1);
            mCbNotShow.setChecked(data.unArriveActivityShowStatus != 1);
            GoodsImageAdapter imageAdapter = new GoodsImageAdapter();
            mRvGoodsImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mRvGoodsImg.setAdapter(imageAdapter);
            imageAdapter.setNewData(data.goodsImgList);
            GoodsImageDetailAdapter detailAdapter = new GoodsImageDetailAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(detailAdapter);
            detailAdapter.setNewData(data.particularsImgList);
        }
    }

    private static void showReceiveObject(ReceiveObject object, CheckBox target, CheckBox free, CheckBox discount, EditText edt) {
        target.setChecked(object != null);
        if (object != null) {
            // Only type 1 is shown as a discount; any other type is shown as an amount off.
            free.setChecked(object.type != 1);
            discount.setChecked(object.type == 1);
            BigDecimal value = object.type == 1 ? object.discountRatio : object.price;
            // stripTrailingZeros with toPlainString shows 8.50 as 8.5 and 20.00 as 20.
            edt.setText(value == null ? "" : value.stripTrailingZeros().toPlainString());
        }
    }

    @Override
    public void addGoodsSuccess(boolean success) {
        // Add and update end the same way: on success they open the tips screen and close, and on
        // failure the form stays open with its input.
        if (success) {
            startActivity(UploadSuccessTipsActivity.class);
            finish();
        }
    }

    @Override
    public void updateGoodsSuccess(boolean success) {
        if (success) {
            startActivity(UploadSuccessTipsActivity.class);
            finish();
        }
    }

    @Override
    public void deleteGoodsSuccess(boolean success) {
        // The update_store_goods event is posted only after a successful delete, just before the
        // screen closes; on failure the screen stays open.
        if (success) {
            ToastUtils.showShort("删除成功");
            RxBus.getDefault().post(new RxBusInfo("update_store_goods"));
            finish();
        }
    }
}
