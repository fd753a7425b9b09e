/*
 * Binds OrderInfo.ResultListBean orders into item_common_order rows of a BaseQuickAdapter list.
 * convert fills the fixed header texts and maps the numeric order status to a label and colour. It
 * then calls showPrepareFood, showRefund, showGoodsList and showDriver, and each of these first
 * resets its part of the row because rows are recycled. Those helpers build goods, fee, refund and
 * rider rows as plain LinearLayouts at bind time. The rows share one LayoutParams instance (lp)
 * and the dp_32 height set up in the constructor. The final cancellation check has to run after
 * the helpers, since it overrides what they made visible. Clicks on child views are only
 * registered here and are handled by the adapter's child-click listener.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.base.util.GetBigDecimalUtil;
import com.fenvalin.redianbusiness.base.util.RecyclerViewUtil;
import com.fenvalin.redianbusiness.module.entity.OrderInfo;

import java.util.Arrays;
import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderInfo.ResultListBean, BaseViewHolder> {
    private int mOrderStatus;

    /**
     * Holds CommonUtils.sp2px(2), computed once in the constructor.
     */
    private int sp_2;
    /**
     * One LayoutParams object shared by every weighted cell that is built at bind time. Each user
     * sets weight to 1 before assigning it, so the constructor's initial weight of 3 is always
     * replaced before use.
     */
    private LinearLayout.LayoutParams lp;
    /**
     * Fixed pixel height of each generated text row, 32 dp converted once so binding does not
     * repeat the conversion.
     */
    private int dp_32;

    /**
     * The data list may be null. It is passed straight to BaseQuickAdapter.
     */
    public OrderAdapter(@Nullable List<OrderInfo.ResultListBean> data) {
        super(R.layout.item_common_order, data);
        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 3);
        sp_2 = CommonUtils.sp2px(2);
        dp_32 = CommonUtils.dp2px(32);
    }

    /**
     * Every view the helpers touch is reset or set on each call, because the holder may still
     * carry the state of a different order.
     */
    @Override
    protected void convert(BaseViewHolder helper, final OrderInfo.ResultListBean bean) {
        helper.setText(R.id.tv_will_arrive, "预计"
                + DataUtil.getHHmm(bean.getExpectDeliveryTime())
                + "送达")
                .setText(R.id.tv_name, bean.getCustomerName())
                .setText(R.id.tv_phone, bean.getCustomerPhone())
                .setText(R.id.tv_address, "地址：" + bean.getCustomerAddress())
                .setText(R.id.tv_customer_pay_detail, "\u00A5"+GetBigDecimalUtil.getValue(bean.getPayment().toString()))
                .setText(R.id.tv_order_income_detail, "\u00A5"+GetBigDecimalUtil.getValue(bean.getProjectedIncome().toString()))
                .setText(R.id.tv_order_no, "订单号：" + bean.getOrderNo())
                .setText(R.id.tv_create_order_time, "下单时间：" + DataUtil.getDateBy6(bean.getOrderCreateTime()));
        // getOrderStatus returns "" for an unknown code. That leaves the label empty, and the
        // empty label then falls into the yellow branch.
        String orderStatus = getOrderStatus(bean.getOrderStatus());//订单当前状态
        // Collapses the detailed labels into two groups: codes 8, 9, 10, 15, 16 and 17 all read
        // "订单取消", and codes 13, 14 and 19 all read "退款". For example, code 13 becomes "退款" and is
        // coloured red below.
        if (orderStatus.contains("取消")) {
            orderStatus = "订单取消";
        } else if (orderStatus.contains("退款")) {
            orderStatus = "退款";
        }

        helper.setText(R.id.tv_dispatch_status, orderStatus);
        // After the collapse above, red covers refunds, cancellations and code 11. Green covers
        // codes 6, 7 and 12 (all "已送达") and code 18, whose label contains "完成". Codes 1 to 5 stay
        // yellow.
        if ("退款".equals(orderStatus) || orderStatus.contains("取消") || orderStatus.contains("异常")) {//红色
            helper.setTextColor(R.id.tv_dispatch_status, Color.parseColor("#ff3b30"));
        } else if ("已送达".equals(orderStatus) || orderStatus.contains("完成")) {//绿色
            helper.setTextColor(R.id.tv_dispatch_status, Color.parseColor("#2fc96c"));
        } else {//黄色
            helper.setTextColor(R.id.tv_dispatch_status, Color.parseColor("#ffbb00"));
        }

        // 先隐藏
        helper.getView(R.id.layout_user_refund).setVisibility(View.GONE);
        // The change-driver block is shown only when exceptionType is exactly 1. Any other value
        // leaves it hidden.
        helper.getView(R.id.cl_change_driver).setVisibility(View.GONE);
        // 异常，显示
        if (bean.getExceptionType() == 1) {
            helper.getView(R.id.cl_change_driver).setVisibility(View.VISIBLE);
        }
        // 刷新备注
        final TextView tvRemark = helper.getView(R.id.tv_remark);
        // The remark is hidden first. The branch below only sets its text and never changes its
        // visibility.
        tvRemark.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bean.getBuyerMemo())) {
            tvRemark.setText("备注：" + bean.getBuyerMemo());
        }
        // The confirm button is hidden here, and showPrepareFood shows it again only for status 2.
        TextView confirmOrder = helper.getView(R.id.tv_confirm_order);
        confirmOrder.setVisibility(View.GONE);
        // 刷新取餐号
        final TextView tvNo = helper.getView(R.id.tv_no);
        // The pickup number is shown only when orderNoToday is non-empty. Otherwise it is hidden,
        // so a recycled row never shows another order's number.
        if (!TextUtils.isEmpty(bean.getOrderNoToday())) {
            tvNo.setVisibility(View.VISIBLE);
            tvNo.setText(bean.getOrderNoToday());
        } else {
            tvNo.setVisibility(View.GONE);
        }
        View layout_preparing = helper.getView(R.id.cl_preparing_food);
        //备餐完成
        View layout_prepared = helper.getView(R.id.cl_prepared_food);
        // The refund, goods and driver helpers each rebuild their own sections, so the order of
        // these calls does not matter. The override at the cancellation check below has to come
        // after all of them.
        showPrepareFood(helper, bean, confirmOrder, layout_preparing, layout_prepared);
        showRefund(helper, bean);
        showGoodsList(helper, bean);
        View layoutDriver = helper.getView(R.id.layout_driver_status);
        // 隐藏和初始化骑手派送状态
        showDriver(helper, bean, layoutDriver);
        // Runs after showPrepareFood and showDriver and overrides both. Cancelled orders and
        // status 2 (awaiting acceptance) never show the prepared block or the driver block, even
        // if those helpers made them visible.
        if (getOrderStatus(bean.getOrderStatus()).contains("取消") || bean.getOrderStatus() == 2) {
            layout_prepared.setVisibility(View.GONE);
            layoutDriver.setVisibility(View.GONE);
        }
        // Only registers the child ids with BaseQuickAdapter. What each click does is decided by
        // whoever sets the item-child click listener.
        helper.addOnClickListener(R.id.iv_call_driver,
                R.id.tv_change_store_to_dispatch,
                R.id.tv_change_driver_to_dispatch,
                R.id.tv_show_detail,
                R.id.iv_location_of_customer,
                R.id.iv_call_customer,
                R.id.tv_refuse_refund,
                R.id.tv_agree_refund,
                R.id.tv_show_refund_detail,
                R.id.tv_print,
                R.id.tv_show_all_goods,
                R.id.tv_order_income,
                R.id.tv_refund_title,
                R.id.tv_confirm_order,
                R.id.tv_confirm_present,
                R.id.tv_has_send);
    }

    /**
     * Starts from a hidden driver block with the call button shown and the sent button hidden. A
     * branch then reveals what applies, so no state from the previous order survives.
     */
    private void showDriver(BaseViewHolder helper, OrderInfo.ResultListBean bean, View layoutDriver) {
        layoutDriver.setVisibility(View.GONE);
        ImageView ivCallDriver = helper.getView(R.id.iv_call_driver);
        ivCallDriver.setVisibility(View.VISIBLE);
        TextView tvHasSend = helper.getView(R.id.tv_has_send);
        tvHasSend.setVisibility(View.GONE);
        // 商家配送，统一 商家配送
        if (bean.getConsignMode() == 3) {
            // For merchant delivery (consignMode 3) the block is always shown, without a rider
            // call button. The sent button appears only at status 3 or 4.
            layoutDriver.setVisibility(View.VISIBLE);
            ivCallDriver.setVisibility(View.GONE);
            if (bean.getOrderStatus() == 3 || bean.getOrderStatus() == 4) {
                tvHasSend.setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.tv_driver_status, "")
                    .setText(R.id.tv_driver_name, "商家配送");
        } else {
            // A rider missing either a name or a mobile is shown as unassigned, but the block
            // stays hidden unless the rider status list below reveals it.
            if (TextUtils.isEmpty(bean.getRiderName()) || TextUtils.isEmpty(bean.getRiderMobile())) {
                helper.setText(R.id.tv_driver_status, "跑腿骑手:")
                        .setText(R.id.tv_driver_name, "待分配");
            } else {
                layoutDriver.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_driver_status, "跑腿骑手：")
                        .setText(R.id.tv_driver_name, bean.getRiderName());
            }
        }
        // 骑手派送信息
        if (!CollectionUtil.isEmptyOrNull(bean.getRiderStatusList())
                && mContext != null) {
            // A non-empty status list always reveals the driver block, whatever the branches above
            // decided.
            layoutDriver.setVisibility(View.VISIBLE);
            LinearLayout llTrack = helper.getView(R.id.ll_track);
            // The track container is cleared and hidden on each bind. The rows below are rebuilt
            // into it, but this method leaves the container itself GONE.
            llTrack.removeAllViews();
            llTrack.setVisibility(View.GONE);
            for (OrderInfo.ResultListBean.RiderStatusListBean riderStatusBean : bean.getRiderStatusList()) {
                LinearLayout layout = new LinearLayout(mContext);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                TextView tvTime = new TextView(mContext);
                // The shared lp gets weight 1 so the time cell takes the spare width and pushes
                // the status text to the right.
                lp.weight = 1;
                tvTime.setLayoutParams(lp);
                setupTextView(tvTime, "#666666");
                tvTime.setText(DataUtil.getHHmm(riderStatusBean.getStatusTime()));
                layout.addView(tvTime);
                TextView tvTrack = new TextView(mContext);
                setupTextView(tvTrack, "#333333");
                tvTrack.setText(riderStatusBean.getRiderStatus());
                layout.addView(tvTrack);
                llTrack.addView(layout);
            }

        }
    }

    /**
     * The refund header block is filled only when afterSalesStatusDesc is non-empty. The detail
     * rows and pictures below are handled for every order.
     */
    private void showRefund(BaseViewHolder helper, OrderInfo.ResultListBean bean) {
        if (!TextUtils.isEmpty(bean.getAfterSalesStatusDesc())) {
            Group groupRefund = helper.getView(R.id.group_refund);
            groupRefund.setVisibility(View.VISIBLE);
            helper.getView(R.id.layout_user_refund).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_refund_time, DataUtil.getHHmm(bean.getAfterSalesTime()))
                    .setText(R.id.tv_refund_title, bean.getAfterSalesStatusDesc());
            TextView tvRefundTitle = helper.getView(R.id.tv_refund_title);
            Drawable drawableRight = mContext.getResources().getDrawable(R.mipmap.ic_question);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the drawable's minimum size first.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            tvRefundTitle.setCompoundDrawables(null, null, drawableRight, null);
            TextView tvRefuseRefund = helper.getView(R.id.tv_refuse_refund);
            TextView tvAgreeRefund = helper.getView(R.id.tv_agree_refund);
            tvRefuseRefund.setVisibility(View.GONE);
            tvAgreeRefund.setVisibility(View.GONE);

            TextView tvRefundReason = helper.getView(R.id.tv_refund_reason);
            tvRefundReason.setVisibility(View.VISIBLE);
            // State 3 hides the refund group, the reason and the question icon. State 4 sets a
            // fixed automatic-refund text. In every state both refund buttons stay hidden.
            if (bean.getAfterSalesStatusNow() == 3) {
                tvRefundTitle.setCompoundDrawables(null, null, null, null);
                groupRefund.setVisibility(View.GONE);
                tvRefundReason.setVisibility(View.GONE);
                tvRefuseRefund.setVisibility(View.GONE);
                tvAgreeRefund.setVisibility(View.GONE);
            } else if (bean.getAfterSalesStatusNow() == 4) {
                tvRefundReason.setText("订单金额会自动退款给用户");
            }
            // Runs after the state checks. An empty afterSalesReason hides the reason line;
            // otherwise its text replaces anything set above, including the state-4 text.
            if (TextUtils.isEmpty(bean.getAfterSalesReason())) {
                tvRefundReason.setVisibility(View.GONE);
            } else {
                tvRefundReason.setText(bean.getAfterSalesReason());
            }
        }
        LinearLayout layout_refund_detail = helper.getView(R.id.ll_refund_detail);
        // Cleared on each bind so the rows of a recycled order are not appended to.
        layout_refund_detail.removeAllViews();
        if (bean.getAfterSalesStatusList() != null && bean.getAfterSalesStatusList().size() > 0
                && mContext != null) {
            for (OrderInfo.ResultListBean.AfterSalesStatusListBean salesStatusListBean : bean.getAfterSalesStatusList()) {
                LinearLayout layout = new LinearLayout(mContext);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                TextView tvRefundTime = new TextView(mContext);
                lp.weight = 1;
                tvRefundTime.setLayoutParams(lp);
                setupTextView(tvRefundTime, "#666666");
                tvRefundTime.setText(DataUtil.getHHmm(salesStatusListBean.getAfterSalesTime()));
                layout.addView(tvRefundTime);
                TextView tvRefundDetail = new TextView(mContext);
                setupTextView(tvRefundDetail, "#333333");
                tvRefundDetail.setText(salesStatusListBean.getAfterSalesStatus());
                layout.addView(tvRefundDetail);
                layout_refund_detail.addView(layout);
            }

        }
        // Hidden by default and shown only when at least one picture string is found.
        final RecyclerView rvRefundPics = helper.getView(R.id.rv_refund_pics);
        rvRefundPics.setVisibility(View.GONE);
        String refundPic = bean.getRefundPic();
        if (!TextUtils.isEmpty(refundPic)) {
            // A comma-separated list becomes one entry per picture, e.g. "a.jpg,b.jpg" gives two
            // entries. A value of only commas, such as ",", splits into an empty array because
            // trailing empty strings are dropped.
            String[] refundPics = refundPic.split(",");
            if (!CollectionUtil.isEmptyOrNull(refundPics)) {
                rvRefundPics.setVisibility(View.VISIBLE);
                RecyclerViewUtil.initRecyclerView(rvRefundPics, new RefundPicsAdapter(Arrays.asList(refundPics)));
            }
        }
    }

    /**
     * Builds one row per goods line, then appends fee rows for packing, delivery and the full-cut
     * discount when those values are non-null.
     */
    private void showGoodsList(BaseViewHolder helper, OrderInfo.ResultListBean bean) {
        // With a null goods list the count text is not set, so it keeps whatever the recycled row
        // showed last.
        if (bean.getOrderGoodsList() != null) {
            helper.setText(R.id.tv_goods_num, "商品(" + bean.getOrderGoodsList().size() + ")");
        }
        // 商品详情
        LinearLayout layout_all_goods = helper.getView(R.id.ll_all_goods);
        // Cleared on each bind. The fee rows are added only inside the non-empty branch, so an
        // order without goods also shows no fees.
        layout_all_goods.removeAllViews();
        if (bean.getOrderGoodsList() != null && bean.getOrderGoodsList().size() > 0 && mContext != null) {
            for (OrderInfo.ResultListBean.OrderGoodsListBean goodsBean : bean.getOrderGoodsList()) {
                LinearLayout layout = new LinearLayout(mContext);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                TextView tvName = new TextView(mContext);
                // The name and the SKU share one cell on two lines, which is why this cell is
                // dp_32 + 20 tall. A null SKU leaves only the name.
                String specNew = goodsBean.getSku() != null ? goodsBean.getGoodsName() + "\n" + goodsBean.getSku() : goodsBean.getGoodsName();
                setupTextViewWrapHeight(tvName, "#666666");
                SpannableString s = new SpannableString(specNew);
                if (goodsBean.getSku() != null) {
                    goodsBean.getSku().length();
                }
                tvName.setText(s.toString());
                layout.addView(tvName);
                TextView tvNum = new TextView(mContext);
                lp.weight = 1;
                tvNum.setLayoutParams(lp);
                setupTextView(tvNum, "#333333");
                tvNum.setGravity(Gravity.CENTER);
                tvNum.setText("x" + goodsBean.getQuantity());
                layout.addView(tvNum);
                TextView tvAmount = new TextView(mContext);
                setupTextView(tvAmount, "#333333");
                tvAmount.setText("\u00A5" + goodsBean.getPrice());
                layout.addView(tvAmount);
                layout_all_goods.addView(layout);
            }
            // The packing fee is shown from its raw toString, while the delivery fee and the
            // full-cut amount are first passed through GetBigDecimalUtil.getValue.
            if (bean.getPackingFee() != null) {
                layout_all_goods.addView(createFeeItemView("包装费", bean.getPackingFee().toString()));
            }
            if (bean.getPostFee() != null) {
                layout_all_goods.addView(createFeeItemView("配送费", GetBigDecimalUtil.getValue(bean.getPostFee().toString())));
            }
            if (bean.getFullCutAmount() != null) {
                layout_all_goods.addView(createFeeItemView("店铺减满", GetBigDecimalUtil.getValue(bean.getFullCutAmount().toString())));
            }

        }
    }

    /**
     * Both food panels start hidden. The status selects at most one of them, and the cook time can
     * hide the prepared panel again.
     */
    private void showPrepareFood(BaseViewHolder helper, OrderInfo.ResultListBean bean, TextView confirmOrder, View layout_preparing, View layout_prepared) {
        layout_preparing.setVisibility(View.GONE);
        layout_prepared.setVisibility(View.GONE);
        // Any status of 4 or above shows the prepared panel, including cancellation and refund
        // codes. For cancellations, convert hides it again afterwards.
        if (bean.getOrderStatus() == 2) {
            //刚下单-待接单
            confirmOrder.setVisibility(View.VISIBLE);
        } else if (bean.getOrderStatus() == 3) {
            //未开始备餐-备餐中
            layout_preparing.setVisibility(View.VISIBLE);
            layout_prepared.setVisibility(View.GONE);
        } else if (bean.getOrderStatus() >= 4) {
            //完成备餐
            layout_prepared.setVisibility(View.VISIBLE);
            layout_preparing.setVisibility(View.GONE);
        }
        // A cook time of zero or less hides the prepared panel even for status 4 and above, so for
        // example a status-5 order with cookTime 0 shows neither panel.
        if (bean.getCookTime() > 0) {
            //备餐耗时
            helper.setText(R.id.tv_prepare_food_cost_time, DataUtil.getMinuteSecondCN(bean.getCookTime()))
                    .setText(R.id.tv_cost_time, DataUtil.getHHmm(bean.getOutGoodsTime()) + "已出餐");
        } else {
            //不展示
            layout_prepared.setVisibility(View.GONE);
        }
        // 3，4分割线显示和隐藏
        if (layout_prepared.getVisibility() == View.GONE
                && layout_preparing.getVisibility() == View.GONE) {
            // The divider is kept only when at least one food panel stayed visible.
            helper.setVisible(R.id.divider_2, false);
        } else {
            helper.setVisible(R.id.divider_2, true);
        }

    }

    //增加条目
    private ViewGroup createFeeItemView(String name, String value) {
        // Builds one label–amount row for the goods list. The label cell takes the shared weighted
        // lp through createTextView.
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(createTextView(name));
        TextView tvAmount = new TextView(mContext);
        // The style depends on the exact label text: only "店铺减满" is drawn in red with a leading
        // minus, so changing that label in showGoodsList also changes how it looks.
        if ("店铺减满".equals(name)) {
            setupTextView(tvAmount, "#FF0000");
            tvAmount.setText("- \u00A5" + value);
        } else {
            setupTextView(tvAmount, "#333333");
            tvAmount.setText("\u00A5" + value);
        }
        layout.addView(tvAmount);
        return layout;
    }

    /**
     * Weighted label cell: weight 1 on the shared lp lets it fill the width left over by the
     * amount cell.
     */
    private TextView createTextView(String name) {
        TextView tvName = new TextView(mContext);
        lp.weight = 1;
        tvName.setLayoutParams(lp);
        setupTextView(tvName, "#666666");
        tvName.setText(name);
        return tvName;
    }

    /**
     * Every generated cell is 12sp, has the fixed dp_32 pixel height and is vertically centred, so
     * the rows line up with each other.
     */
    private void setupTextView(TextView textView, String color) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(Color.parseColor(color));
        textView.setHeight(dp_32);
        textView.setGravity(Gravity.CENTER_VERTICAL);
    }

    //设置多行的子Tv
    private void setupTextViewWrapHeight(TextView textView, String color) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(Color.parseColor(color));
        // setHeight takes pixels, so the extra 20 is raw pixels added to the converted dp_32. It
        // is not 20 dp.
        textView.setHeight(dp_32 + 20);
        textView.setGravity(Gravity.CENTER_VERTICAL);
    }


    /**
     * Maps the numeric order status to a display label. Codes 6, 7 and 12 share one label, and any
     * code outside 1 to 19 returns the empty string.
     */
    private String getOrderStatus(int orderStatus) {
        String status = "";
        switch (orderStatus) {
            case 1:
                status = "未支付";
                break;
            case 2:
                status = "待接单";
                break;
            case 3:
                status = "备餐中";
                break;
            case 4:
                status = "备餐完毕";
                break;
            case 5:
                status = "配送中";
                break;
            case 6:
                status = "已送达";
                break;
            case 7:
                status = "已送达";
                break;
            case 8:
                status = "用户取消(未支付取消订单)";
                break;
            case 9:
                status = "超时取消(商家超时未接单自动取消)";
                break;
            case 10:
                status = "商家手动取消";
                break;
            case 11:
                status = "配送异常";
                break;
            case 12:
                status = "已送达";
                break;
            case 13:
                status = "部分退款";
                break;
            case 14:
                status = "全部退款";
                break;
            case 15:
                status = "待支付订单超时取消";
                break;
            case 16:
                status = "平台取消待支付订单";
                break;
            case 17:
                status = "用户取消(已支付未接单)";
                break;
            case 18:
                status = "平台完成订单";
                break;
            case 19:
                status = "退款";
                break;
        }
        return status;
    }
}
