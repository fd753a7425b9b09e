/*
 * Presenter for an order list screen: it loads orders page by page from the model into mData, and
 * it turns taps on a row's child views into calls, dialogs, printing, expand/collapse toggles or
 * network actions. Most order actions (confirm, deliver, reassign, cancel) re-fetch that single
 * order through refreshOneOrder when they succeed, and swap it into mData at the tapped position.
 * Shared state ties the calls together: mData is indexed by adapter position, mStoreName comes
 * from the latest page and feeds printing, and mCancelPosition carries the row from the cancel
 * dialog to the cancel response. initListener has to run before taps are handled, since it
 * supplies mAdapter and the icon padding.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.presenter;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.bsnl.fastclick.library.FilterFastClick;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.util.PrinterUtils;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.CancelOrderReasonDialog;
import com.fenvalin.redianbusiness.base.widget.PhoneProtectDialog;
import com.fenvalin.redianbusiness.base.widget.PredictIncomeDialog;
import com.fenvalin.redianbusiness.base.widget.PrinterDialog;
import com.fenvalin.redianbusiness.base.widget.RefundDetailDialog;
import com.fenvalin.redianbusiness.base.widget.RefuseRefundDialog;
import com.fenvalin.redianbusiness.module.business.home.adapter.OrderAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.PrinterManagerActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.bluetooth.BluetoothService;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.ICommonOrderContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.model.CommonOrderModel;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.OrderViewModel;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.UserLocationActivity;
import com.fenvalin.redianbusiness.module.entity.OrderInfo;
import com.fenvalin.redianbusiness.module.entity.RefundGoodsInfo;
import com.fenvalin.redianbusiness.module.entity.SimpleRefundDetail;
import com.fenvalin.redianbusiness.module.entity.VirtualMobileInfo;
import com.fenvalin.redianbusiness.module.entity.body.ApproveBody;
import com.fenvalin.redianbusiness.sdks.permissions.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class CommonOrderPresenter extends BasePresenter<ICommonOrderContract.Model, ICommonOrderContract.View> implements ICommonOrderContract.Presenter{
    /**
     * mCancelPosition is written only when a cancel reason is picked, and it is read back in
     * cancelOrder's success handler to know which row to reload.
     */
    private int mLastOrderStatus,mPageNo,mCancelPosition;
    /**
     * Expand/collapse flags for the track, refund detail and goods sections. They are held once
     * for the presenter, not once per row.
     */
    private boolean isShowTrackDetail = false;
    private boolean isShowRefundDetail = false;
    private boolean isShowAllGoods = false;
    private BaseQuickAdapter mAdapter;
    /**
     * Backs the list by position; handlers index it with the adapter position, so it must stay
     * aligned with what the adapter shows.
     */
    private List<OrderInfo.ResultListBean> mData = new ArrayList<>();
    private PhoneProtectDialog mPhoneProtectDialog;
    private RefuseRefundDialog mRefuseRefundDialog;
    private PrinterDialog mPrinterDialog;
    private PredictIncomeDialog mPredictIncomeDialog;
    private ApproveBody mApproveBody;
    private OrderViewModel myViewModel;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, used as the length of the time window added to list
     * queries.
     */
    private long oneDay = 24 * 60 * 60 * 1000;//一天的毫秒数
    /**
     * mStoreName is overwritten on every non-empty page load and printed on receipts;
     * mVirtualMobile holds the last number returned for a protected customer call.
     */
    private String mStoreName,mVirtualMobile;
    /**
     * Reused by showConnectPrinterDlg so that only one builder is ever created.
     */
    private AlertDialog.Builder mBuilder;
    /**
     * Icon padding in pixels for the expand/collapse labels; it stays 0 until initListener
     * computes it.
     */
    private int sp_5;

    @Override
    protected ICommonOrderContract.Model createModel() {
        return new CommonOrderModel();
    }

    @Override
    public void approve(RequestBody  body){
        // Approves or refuses a refund. A successful result triggers no list refresh here; an
        // unsuccessful one shows the server message, and a transport failure shows the error text.
        getModel().approve(body).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new MyBaseObserver<Object>(getView(),false) {
            @Override
            public void onSuccess(BaseHttpResult<Object> result) {
                super.onSuccess(result);
                if(result.isSuccessFul()){
                }else {
                    ToastUtils.showShort(result.msg);
                }
            }

            @Override
            public void onFailure(String s, boolean b) {
                ToastUtils.showShort(s);
            }
        });
    }

    @Override
    public void getOrderList(final int pageNo, int lastOrderStatus){
        // The view model is read again on each load, so the current date filter is picked up
        // whenever a page is requested.
        myViewModel = (OrderViewModel)getView().getViewModel();
        mLastOrderStatus = lastOrderStatus;
        mPageNo = pageNo;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderStatus", lastOrderStatus);
        hashMap.put("pageNo", pageNo);
        //特殊状态追加时间筛选
        if((lastOrderStatus == 0 || lastOrderStatus == 6 || lastOrderStatus == 7 || lastOrderStatus == 8)
                && myViewModel != null && myViewModel.timeStart.getValue() != null && myViewModel.timeStart.getValue() > 0){
            hashMap.put("startTime", myViewModel.timeStart.getValue());
            hashMap.put("endTime",myViewModel.timeStart.getValue() + oneDay);
        }
        getModel().getOrderList(RequestBodyUtils.getMapRequestBody(hashMap))
                .compose(RxSchedulers.<BaseHttpResult<OrderInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<OrderInfo>(getView(),false) {

                    @Override
                    public void onSuccess(BaseHttpResult<OrderInfo> t) {
                        // finishLoad runs on every success. With a null payload the list stays as
                        // it was.
                        if(t.getData()!=null&&t.getData().getResultList() != null){
                            // Page 1 replaces the list and later pages append: a first page of 10
                            // leaves 10 rows, and a second page of 10 makes 20.
                            if(pageNo == 1){
                                mData.clear();
                            }
                            mStoreName = t.getData().getStoreName();
                            mData.addAll(t.getData().getResultList());
                            // With no adapter yet, the data is still kept and shows up once an
                            // adapter is bound and notified.
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        getView().finishLoad();
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        ToastUtils.showShort(msg);
                        // finishLoad is called on failure as well, so the loading indicator always
                        // stops.
                        getView().finishLoad();
                    }
                });
    }

    @Override
    public void initListener(final RecyclerView mRecyclerView){
        // The adapter is fetched from the view and cast to OrderAdapter, so the view must supply
        // that type or the cast throws.
        mAdapter = (OrderAdapter)getView().getAdapter();
        sp_5 = CommonUtils.sp2px(5);

        if(mAdapter != null){
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @FilterFastClick
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    // Each branch below handles one child view id. Most read mData.get(position),
                    // so position has to be within the current list.
                    int id = view.getId();
                    if (id == R.id.iv_call_driver) {//拨打骑手电话
                        // The rider is dialed on their own number with no protection dialog,
                        // unlike the customer call path.
                        if (!TextUtils.isEmpty(mData.get(position).getRiderMobile())) {
                            startCallAction(mData.get(position).getRiderMobile());
                        }
                    } else if (id == R.id.tv_change_store_to_dispatch) {//转自行配送
                        if (getView().getContext() != null) {
                            CancelOrderReasonDialog dialog = new CancelOrderReasonDialog(getView().getContext());
                            dialog.setOnClickItemListener(new CancelOrderReasonDialog.OnClickItemListener() {
                                @Override
                                public void onClickItem(String cancelReason) {
                                    // The position is stored only once a reason is chosen, so a
                                    // dismissed dialog leaves mCancelPosition unchanged.
                                    mCancelPosition = position;
                                    HashMap<String, Object> hashMap = new HashMap<>();
                                    hashMap.put("orderNo", mData.get(position).getOrderNo());
                                    hashMap.put("cancelReason", cancelReason);
                                    cancelOrder(RequestBodyUtils.getMapRequestBody(hashMap));
                                }
                            });
                            dialog.show();
                        }
                    } else if (id == R.id.tv_change_driver_to_dispatch) {//重新分配骑手
                        // The rider is reassigned only after the user confirms; the negative
                        // button just closes the dialog.
                        new AlertDialog.Builder(getView().getContext()).setTitle("是否重新分配骑手？")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        reassignRider(position, mData.get(position).getOrderNo());
                                    }
                                })
                                .setNegativeButton("否", null)
                                .show();
                    } else if (id == R.id.tv_show_detail) {//展开配送收起信息
                        // getViewByPosition can return null for a row that is not laid out, so the
                        // next line assumes the row is visible.
                        View tv_show_detail_layout = adapter.getViewByPosition(mRecyclerView, position, R.id.ll_track);
                        // The flag is taken from the tapped row's current visibility and then
                        // applied only to that row.
                        isShowTrackDetail = tv_show_detail_layout.getVisibility() != View.VISIBLE;
                        tv_show_detail_layout.setVisibility(isShowTrackDetail? View.VISIBLE: View.GONE);
                        changeExpendViewStatus((TextView) adapter.getViewByPosition(mRecyclerView, position, R.id.tv_show_detail),isShowTrackDetail);
                    } else if (id == R.id.iv_location_of_customer) {//查看用户位置
                        if (getView().getContext() != null) {
                            // Opens the customer location screen, passing the whole order entry
                            // for this row.
                            UserLocationActivity.start(getView().getContext(),mData.get(position));
                        }
                    } else if (id == R.id.iv_call_customer) {//拨打用户电话
                        // Customer calls go through the phone protection dialog and a virtual
                        // number lookup rather than dialing directly.
                        callCustomer(mData.get(position).getOrderNo());
                    } else if (id == R.id.tv_refuse_refund) {//拒绝退款
                        if(getView().getContext() != null){
                            mRefuseRefundDialog = new RefuseRefundDialog(getView().getContext());
                            mRefuseRefundDialog.setOnClickItemListener(new RefuseRefundDialog.OnClickItemListener() {
                                @Override
                                public void onClickItem(int causeSide, String reasonDesc) {
                                    mApproveBody=new ApproveBody();
                                    // A causeSide of 1 maps to the first reason text, and any
                                    // other value, for example 2, maps to the second.
                                    mApproveBody.causeSide = causeSide == 1 ? "用户原因" :"骑手原因";
                                    mApproveBody.isApprove = false;
                                    mApproveBody.reasonDesc = reasonDesc;
                                    mApproveBody.refundNo = mData.get(position).getRefundNo();
                                    approve(RequestBodyUtils.getBeanRequestBody(mApproveBody));
                                }
                            });
                            mRefuseRefundDialog.show();
                        }
                    } else if (id == R.id.tv_agree_refund) {//同意退款
                        // Approval sends only the refund number and isApprove = true, with no
                        // cause or description.
                        mApproveBody=new ApproveBody();
                        mApproveBody.isApprove = true;
                        mApproveBody.refundNo = mData.get(position).getRefundNo();
                        approve(RequestBodyUtils.getBeanRequestBody(mApproveBody));
                    } else if(id == R.id.tv_print){//打印订单
                        // Printing needs a service that is in the connected state; otherwise the
                        // user is sent to connect a printer first. When connected, the same order
                        // is printed three times in a row.
                        if(PrinterUtils.getService()!=null&&PrinterUtils.getService().getState() == BluetoothService.STATE_CONNECTED){
                            for(int i = 0; i<3; i++){
                                PrinterUtils.printerOrder(mData.get(position),mStoreName);
                            }
                        }else {
                            showConnectPrinterDlg();
                        }
                    } else if (id == R.id.tv_show_all_goods) {//展开所有商品
                        View tv_show_all_goods_layout = adapter.getViewByPosition(mRecyclerView, position, R.id.ll_all_goods);
                        // The goods flag is shared across rows and flipped on each tap.
                        // The remark is shown only when the list is expanded and the buyer memo is
                        // non-empty. Otherwise it stays hidden.
                        isShowAllGoods = !isShowAllGoods;
                        tv_show_all_goods_layout.setVisibility(isShowAllGoods? View.VISIBLE: View.GONE);
                        changeExpendViewStatus((TextView) adapter.getViewByPosition(mRecyclerView, position, R.id.tv_show_all_goods),isShowAllGoods);
                        TextView tv_remark = (TextView) adapter.getViewByPosition(mRecyclerView, position, R.id.tv_remark);
                        if(!TextUtils.isEmpty(mData.get(position).getBuyerMemo())){
                            tv_remark.setVisibility(isShowAllGoods? View.VISIBLE: View.GONE);
                        }else {
                            tv_remark.setVisibility(View.GONE);
                        }
                    } else if (id == R.id.tv_show_refund_detail) {//展开退款详情收起信息
                        View tv_show_refund_detail_layout = adapter.getViewByPosition(mRecyclerView, position, R.id.ll_refund_detail);
                        // Because the flag is shared, a tap after another row was expanded flips
                        // it back: with the flag false, tapping row A shows A and sets true, then
                        // tapping a hidden row B sets false and keeps B gone with the expand
                        // label.
                        isShowRefundDetail = !isShowRefundDetail;
                        tv_show_refund_detail_layout.setVisibility(isShowRefundDetail ? View.VISIBLE : View.GONE);
                        changeExpendViewStatus((TextView) adapter.getViewByPosition(mRecyclerView, position, R.id.tv_show_refund_detail), isShowRefundDetail);
                    }else if (id == R.id.tv_order_income){//预估收入
                        if(getView().getContext()!=null){
                            // A fresh income dialog is built each time for the tapped order, and
                            // the field keeps only the latest one.
                            mPredictIncomeDialog = new PredictIncomeDialog(getView().getContext(),mData.get(position));
                            mPredictIncomeDialog.show();
                        }
                    }else if(id == R.id.tv_refund_title){//查退款详情
                        // Refund details are fetched only when the row has a refund number.
                        if(!TextUtils.isEmpty(mData.get(position).getRefundNo())){
                            getSimpleRefundDetail(mData.get(position).getRefundNo());
                        }
                    }else if(id == R.id.tv_confirm_order){//已接单
                        // Confirming an order and confirming a meal both go straight to the server
                        // without a confirmation dialog, unlike arrival.
                        confirmOrder(position,mData.get(position).getOrderNo());
                    }else if(id == R.id.tv_confirm_present) {//确认送餐
                        confirmMeal(position, mData.get(position).getOrderNo());
                    }else if(id == R.id.tv_has_send){//配送到达
                        new AlertDialog.Builder(getView().getContext()).setTitle("是否确认送达？")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        merchantArrived(position, mData.get(position).getOrderNo());
                                    }
                                })
                                .setNegativeButton("否", null)
                                .show();
                    }
                }
            });
        }
    }

    /**
     *  连接打印机
     */
    private void showConnectPrinterDlg(){
        // The builder is created once from the current context and reused afterwards; each show()
        // call produces a new dialog from it.
        if(mBuilder == null){
            mBuilder = new AlertDialog.Builder(getView().getContext());
        }
        mBuilder.setTitle("提示").setMessage("请先连接打印机").setNegativeButton("取消",null)
                .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button opens the printer management screen so the user can
                        // connect a printer.
                        PrinterManagerActivity.start(getView().getContext());
                    }
                }).show();
    }

    /**
     * Wraps a single orderNo field into a request body, shared by the confirm, meal, reassign and
     * arrival calls.
     */
    private RequestBody getOrderNoBody(String orderNo){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderNo", orderNo);
        return RequestBodyUtils.getMapRequestBody(hashMap);
    }

    /**
     * 修改item收起展开状态
     * @param view
     * @param expend
     */
    private void changeExpendViewStatus(TextView view,boolean expend){
        // A null label is ignored. With no context the text still changes but the arrow icon does
        // not.
        if(view == null) return;
        view.setText(expend? "收起": "展开");
        if(getView().getContext() == null) return ;
        Drawable drawableRight = getView().getContext().getResources().getDrawable(expend? R.mipmap.ic_small_arrow_up_black: R.mipmap.ic_small_arrow_down_black);
        // setCompoundDrawables draws nothing unless bounds are set, so the bounds are sized to the
        // drawable's minimum width and height.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        view.setCompoundDrawables(null,null,drawableRight,null);
        // sp_5 comes from initListener, so before that call the padding is 0.
        view.setCompoundDrawablePadding(sp_5);
    }

    @Override
    public List<OrderInfo.ResultListBean> provideData(){
        // Returns the presenter's own list rather than a copy, so changes made here appear through
        // this reference.
        return mData;
    }

    @Override
    public void getCustomerVirtualMobile(int proxy, String orderNo) {
        // Looks up a protected number for the order. A returned number is cached in mVirtualMobile
        // and dialed at once; a null payload does nothing.
        getModel().getCustomerVirtualMobile(proxy, orderNo)
                .compose(RxSchedulers.<BaseHttpResult<VirtualMobileInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<VirtualMobileInfo>(getView(),true) {
                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseHttpResult<VirtualMobileInfo> result) {
                        if(result.getData() !=null) {
                            mVirtualMobile = result.getData().virtualMobile;
                            startCallAction(mVirtualMobile);
                        }
                    }
                });
    }

    @Override
    public void confirmOrder(final int position,final String orderNo){
        // On success the row at position is reloaded from the server; on failure only a toast is
        // shown.
        getModel().confirmOrder(getOrderNoBody(orderNo))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Object>(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        super.onSuccess(result);
                        if(result.isSuccessFul()) {
                            refreshOneOrder(position,orderNo);
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        ToastUtils.showShortSafe(msg);
                    }
                });
    }

    @Override
    public void confirmMeal(final int position,final String orderNo) {
        // Unlike the other actions, a failure here also reloads the row, so the shown status is
        // resynced with the server after an error.
        getModel().confirmMeal(getOrderNoBody(orderNo))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Object>(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        super.onSuccess(result);
                        if(result.isSuccessFul()) {
                            refreshOneOrder(position,orderNo);
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        ToastUtils.showShort(msg);
                        refreshOneOrder(position,orderNo);
                    }
                });
    }

    @Override
    public void reassignRider(final int position,final String orderNo) {
        // Called only after the reassign confirmation dialog; a successful result reloads that
        // row.
        getModel().reassignRider(getOrderNoBody(orderNo))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Object>(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        super.onSuccess(result);
                        if(result.isSuccessFul()) {
                            refreshOneOrder(position,orderNo);
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void cancelOrder(RequestBody requestBody) {
        // The body is built by the cancel reason dialog, and mCancelPosition must already point at
        // the order that was cancelled.
        getModel().cancelOrder(requestBody)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Object>(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        super.onSuccess(result);
                        // The row handed to the reason dialog is reloaded, as after the other order actions.
                        if(result.isSuccessFul()) {
                            refreshOneOrder(mCancelPosition,mData.get(mCancelPosition).getOrderNo());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void getSimpleRefundDetail(String refundNo) {
        // A non-null detail opens a new refund detail dialog; failures are ignored without a
        // message.
        getModel().simpleRefundDetail(refundNo)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<SimpleRefundDetail>(getView(),true) {

                    @Override
                    public void onSuccess(BaseHttpResult<SimpleRefundDetail> result) {
                        if(result.getData()!=null){
                            if(getView().getContext()!=null) {
                                new RefundDetailDialog(getView().getContext(), result.getData()).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                    }
                });
    }

    @Override
    public void refreshOneOrder(final int position, String orderNo){
        // Swaps the fresh copy of a single order into mData and notifies only that item. position
        // must still point at this order, and ArrayList.set throws if it is out of range after a
        // reload.
        getModel().refreshOneOrder(orderNo)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<OrderInfo.ResultListBean>(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult<OrderInfo.ResultListBean> result) {
                        if(result.getData() != null){
                            mData.set(position,result.getData());
                            if(mAdapter!=null){
                                mAdapter.notifyItemChanged(position);
                            }
                            // The view is told only when a row was actually replaced; a null
                            // payload or a failure leaves everything unchanged.
                            getView().resultRefreshOneOrder();
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                    }
                });
    }

    @Override
    public void merchantArrived(final int position,final String orderNo) {
        getModel().merchantArrived(getOrderNoBody(orderNo))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Object>(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        super.onSuccess(result);
                        if(result.isSuccessFul()) {
                            refreshOneOrder(position,orderNo);
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void printerNewOrder(String orderNo) {
        // Reuses the single-order fetch to print a new order once. It does not touch mData, and it
        // prints with whatever store name the last page load set.
        getModel().refreshOneOrder(orderNo)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<OrderInfo.ResultListBean>(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult<OrderInfo.ResultListBean> result) {
                        if(result.getData() != null&&PrinterUtils.getService()!=null){
                            PrinterUtils.printerOrder(result.getData(),mStoreName);
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                    }
                });
    }

    @Override
    public void getRefundGoods(String refundNo) {

        // An empty or null refund number returns before any request is made.
        if(TextUtils.isEmpty(refundNo)) return;

        getModel().getRefundGoods(refundNo)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<RefundGoodsInfo>(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult<RefundGoodsInfo> result) {
                        // The refund goods result is passed only to the base observer and is not
                        // stored here.
                        super.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * 点击拨打用户电话
     */
    private void callCustomer(final String orderNo){
        // The protection dialog is created lazily once and reused; the listener is replaced on
        // every call, so a confirm always uses the latest orderNo.
        if(mPhoneProtectDialog == null && getView().getContext() != null){
            mPhoneProtectDialog = new PhoneProtectDialog(getView().getContext());
        }
        if(mPhoneProtectDialog != null){
            mPhoneProtectDialog.setOnClickItemListener(new PhoneProtectDialog.OnClickItemListener() {
                @Override
                public void onClickItem() {
                    // The virtual number is requested only when a cached string exists under that
                    // key; otherwise confirming does nothing.
                    if(!TextUtils.isEmpty(BsnlCacheSDK.getStringBySP(getView().getContext(),"tag_cacheaccount_id"))){
                        getCustomerVirtualMobile(1, orderNo);
                    }
                }
            });
            mPhoneProtectDialog.show();
        }
    }

    /**
     * 拨打电话
     */
    private void startCallAction(final String mobile) {
        // Empty or null numbers are dropped, so callers can pass unchecked values.
        if(TextUtils.isEmpty(mobile)) return;
        if(getView().getContext() != null){
            // The context is cast to FragmentActivity for RxPermissions, so the view must be
            // hosted in one or the cast throws.
            new RxPermissions((FragmentActivity) getView().getContext()).request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if(granted){   //申请的权限全部允许
                        Intent intent = new Intent();
                        // ACTION_CALL dials right away instead of opening the dialer, which is why
                        // CALL_PHONE is requested first.
                        intent.setAction(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + mobile);
                        intent.setData(data);
                        getView().getContext().startActivity(intent);
                    }else{
                        // When the permission is denied, PermissionUtils.needPhonePermission is
                        // called and nothing is dialed.
                        PermissionUtils.needPhonePermission(getView().getContext());
                    }
                }
            });
        }
    }

}
