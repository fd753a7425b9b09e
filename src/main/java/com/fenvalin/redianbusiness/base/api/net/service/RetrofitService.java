/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface that Retrofit's create()
 * turns into a working client, each method becoming one request whose relative path is resolved
 * against the base URL. Every method but uploadPic returns an RxJava Observable, so no request
 * leaves until something subscribes; uploadPic returns a Call, which sends only on execute() or
 * enqueue(). Replies come wrapped in BaseHttpResult, typed with the entity the endpoint returns or
 * left raw where only the outcome is read. Writes mostly pass a caller-built RequestBody
 * unchanged, while reads pass @Query values, which Retrofit omits when null, and @Path segments,
 * which it percent-encodes. The interface holds no state, and several names are overloaded onto
 * different endpoints, so the argument list picks the URL.
 */
package com.fenvalin.redianbusiness.base.api.net.service;

import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.DispatchHotValueRecordInfo;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.MyHotValue;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.QrCodeMini;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.bean.ProxyProgressInfo;
import com.fenvalin.redianbusiness.module.entity.AgentCommission;
import com.fenvalin.redianbusiness.module.entity.AgentHomeInfo;
import com.fenvalin.redianbusiness.module.entity.Agreement;
import com.fenvalin.redianbusiness.module.entity.AppVersionInfo;
import com.fenvalin.redianbusiness.module.entity.AuthBankInfo;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.Authentication;
import com.fenvalin.redianbusiness.module.entity.BankAccount;
import com.fenvalin.redianbusiness.module.entity.BankInfo;
import com.fenvalin.redianbusiness.module.entity.BankType;
import com.fenvalin.redianbusiness.module.entity.Bills;
import com.fenvalin.redianbusiness.module.entity.BindInfo;
import com.fenvalin.redianbusiness.module.entity.BindList;
import com.fenvalin.redianbusiness.module.entity.BindPayCode;
import com.fenvalin.redianbusiness.module.entity.BusinessHomeInfo;
import com.fenvalin.redianbusiness.module.entity.BusinessInfo;
import com.fenvalin.redianbusiness.module.entity.CategoryDetailInfo;
import com.fenvalin.redianbusiness.module.entity.CategoryList;
import com.fenvalin.redianbusiness.module.entity.CityInfo;
import com.fenvalin.redianbusiness.module.entity.Customer;
import com.fenvalin.redianbusiness.module.entity.DeliveryInfo;
import com.fenvalin.redianbusiness.module.entity.DeskCode;
import com.fenvalin.redianbusiness.module.entity.DevelopShopCount;
import com.fenvalin.redianbusiness.module.entity.DriverInfo;
import com.fenvalin.redianbusiness.module.entity.FinanceCheck;
import com.fenvalin.redianbusiness.module.entity.FinanceStatistics;
import com.fenvalin.redianbusiness.module.entity.Financial;
import com.fenvalin.redianbusiness.module.entity.FoodLicenseInfo;
import com.fenvalin.redianbusiness.module.entity.FullReduction;
import com.fenvalin.redianbusiness.module.entity.FullReductionResult;
import com.fenvalin.redianbusiness.module.entity.GoodsDetail;
import com.fenvalin.redianbusiness.module.entity.GoodsNum;
import com.fenvalin.redianbusiness.module.entity.HomeInfo;
import com.fenvalin.redianbusiness.module.entity.IdcardInfo;
import com.fenvalin.redianbusiness.module.entity.ImageDepot;
import com.fenvalin.redianbusiness.module.entity.Industry;
import com.fenvalin.redianbusiness.module.entity.LisenceInfo;
import com.fenvalin.redianbusiness.module.entity.LoginInfo;
import com.fenvalin.redianbusiness.module.entity.MerchantCategory;
import com.fenvalin.redianbusiness.module.entity.MerchantDailyDetail;
import com.fenvalin.redianbusiness.module.entity.MerchantInStoreInfo;
import com.fenvalin.redianbusiness.module.entity.MerchantInfo;
import com.fenvalin.redianbusiness.module.entity.MerchantReceipt;
import com.fenvalin.redianbusiness.module.entity.MerchantSettingInfo;
import com.fenvalin.redianbusiness.module.entity.MiniCode;
import com.fenvalin.redianbusiness.module.entity.NewOrderInfo;
import com.fenvalin.redianbusiness.module.entity.OrderInfo;
import com.fenvalin.redianbusiness.module.entity.Payment;
import com.fenvalin.redianbusiness.module.entity.ProfitData;
import com.fenvalin.redianbusiness.module.entity.ProfitDetail;
import com.fenvalin.redianbusiness.module.entity.ProfitRatio;
import com.fenvalin.redianbusiness.module.entity.PusherDevelopShop;
import com.fenvalin.redianbusiness.module.entity.RealNameResult;
import com.fenvalin.redianbusiness.module.entity.RebateSubsidiary;
import com.fenvalin.redianbusiness.module.entity.ReceiptInfo;
import com.fenvalin.redianbusiness.module.entity.ReceiveInfo;
import com.fenvalin.redianbusiness.module.entity.RefundGoodsInfo;
import com.fenvalin.redianbusiness.module.entity.ReminderList;
import com.fenvalin.redianbusiness.module.entity.RevenueDetail;
import com.fenvalin.redianbusiness.module.entity.SalesclerkAuthorityMenu;
import com.fenvalin.redianbusiness.module.entity.SalesclerkInfo;
import com.fenvalin.redianbusiness.module.entity.SalesclerkLog;
import com.fenvalin.redianbusiness.module.entity.ScanOrder;
import com.fenvalin.redianbusiness.module.entity.Settle;
import com.fenvalin.redianbusiness.module.entity.ShopCouponInfo;
import com.fenvalin.redianbusiness.module.entity.SimpleRefundDetail;
import com.fenvalin.redianbusiness.module.entity.SpecifyGoodsList;
import com.fenvalin.redianbusiness.module.entity.StatisticsIncome;
import com.fenvalin.redianbusiness.module.entity.StoreGoodsDetail;
import com.fenvalin.redianbusiness.module.entity.StoreGoodsList;
import com.fenvalin.redianbusiness.module.entity.StoreGoodsNum;
import com.fenvalin.redianbusiness.module.entity.StoreLabel;
import com.fenvalin.redianbusiness.module.entity.StoreMenu;
import com.fenvalin.redianbusiness.module.entity.StoreOrder;
import com.fenvalin.redianbusiness.module.entity.SystemResult;
import com.fenvalin.redianbusiness.module.entity.UnionSignUrl;
import com.fenvalin.redianbusiness.module.entity.UserInfo;
import com.fenvalin.redianbusiness.module.entity.VirtualMobileInfo;
import com.fenvalin.redianbusiness.module.entity.WithdrawDetail;
import com.fenvalin.redianbusiness.module.entity.WithdrawInfo;
import com.fenvalin.redianbusiness.module.entity.WithdrawRecord;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * No path here starts with a slash, so each one is appended to the path of the base URL instead of
 * replacing it; a leading slash would resolve from the host root and drop any base path.
 */
public interface RetrofitService {

    @Multipart
    @POST("user/pri/upload")
    Call<BaseHttpResult<com.fenvalin.redianbusiness.module.entity.Url>> uploadPic(@Part List<MultipartBody.Part> imgs);

    /**
     * Both values go in the query string of a GET; a null String drops that parameter entirely
     * rather than sending it empty. The response is declared raw, so only its outcome is available
     * to the caller.
     */
    @GET("user/v1/device-info/push")
    Observable<BaseHttpResult> bindDevice(@Query("appSource") String appSource,
                                          @Query("sdkDeviceId") String sdkDeviceId);

    /**
     * Retrofit forwards the RequestBody untouched, so the content type and field layout are
     * whatever the caller built; the LoginInfo comes back inside BaseHttpResult.
     */
    @POST("user/pub/merchant/login/v2")
    Observable<BaseHttpResult<LoginInfo>> login(@Body RequestBody body);

    /**
     * Posts a caller-built body and reads back only the outcome, with no typed payload.
     */
    @POST("user/pub/merchant/login/sms")
    Observable<BaseHttpResult> getVerify(@Body RequestBody body);

    @POST("user/pri/merchant")
    Observable<BaseHttpResult> merchant(@Body RequestBody body);

    /**
     * Takes no arguments, so the request is just the path plus whatever headers the client adds.
     */
    @GET("user/v1/proxy-lower/pusher-develop-shop/count")
    Observable<BaseHttpResult<DevelopShopCount>> developShopCount();

    /**
     * Posts filter values in the body against the list endpoint beside developShopCount's count
     * endpoint, and returns a PusherDevelopShop rather than a bare list.
     */
    @POST("user/v1/proxy-lower/pusher-develop-shop/list")
    Observable<BaseHttpResult<PusherDevelopShop>> getBusinessList(@Body RequestBody body);

    @POST("user/pri/agent")
    Observable<BaseHttpResult> agent(@Body RequestBody body);

    @POST("user/pri/agent/authStatus")
    Observable<BaseHttpResult<AuthInfo>> agentGetAuthStatus();

    /**
     * Empty-body POST; compare agentRecommit and businessRecommit further down, which post a body
     * to a path holding an accountId.
     */
    @POST("user/pri/merchant/recommit")
    Observable<BaseHttpResult> recommit();

    /**
     * This no-argument overload posts an empty body to user/pri/agent/recommit; the two-argument
     * agentRecommit overload goes to a different path under proxy-lower, so choosing arguments
     * chooses the endpoint.
     */
    @POST("user/pri/agent/recommit")
    Observable<BaseHttpResult> agentRecommit();

    /**
     * Same request shape as login but under the agent path, yielding the same LoginInfo type.
     */
    @POST("user/pub/agent/login")
    Observable<BaseHttpResult<LoginInfo>> agentLogin(@Body RequestBody body);

    @POST("user/pub/agent/login/sms")
    Observable<BaseHttpResult> getAgentVerify(@Body RequestBody body);

    /**
     * The back and front of the card go to separate endpoints, each taking its own body.
     */
    @POST("user/pri/agent/backIdcard")
    Observable<BaseHttpResult> agentUploadIDCardBack(@Body RequestBody body);

    @POST("user/pri/agent/frontIdcard")
    Observable<BaseHttpResult> agentUploadIDCardFront(@Body RequestBody body);

    /**
     * Unlike uploadLogo, this returns a typed LisenceInfo payload from the posted body.
     */
    @POST("user/pri/merchant/license")
    Observable<BaseHttpResult<LisenceInfo>> uploadLicenseInfo(@Body RequestBody body);

    @POST("user/pri/merchant/logo/save")
    Observable<BaseHttpResult> uploadLogo(@Body RequestBody body);

    /**
     * appSource is a primitive int, so it is always present in the query string, even when zero.
     */
    @GET("user/pub/v1/sys-setting/app-help/list")
    Observable<BaseHttpResult<List<Agreement>>> getAgreementInfo(@Query("appSource") int appSource);

    /**
     * Both ints are always sent; the reply is a single AppVersionInfo, not a list.
     */
    @GET("user/pub/v1/sys-setting/app-version/get")
    Observable<BaseHttpResult<AppVersionInfo>> getAppVersion(@Query("appSource") int appSource,
                                                             @Query("appType") int appType);

    /**
     * The methods from here through bankList share the user/user/v1/authentication prefix; this
     * one and checkVerifyCode return only an outcome.
     */
    @POST("user/user/v1/authentication/sms")
    Observable<BaseHttpResult> getVerifyCode(@Body RequestBody body);

    @POST("user/user/v1/authentication/sms-verify")
    Observable<BaseHttpResult> checkVerifyCode(@Body RequestBody body);

    /**
     * Of the authentication calls, only this one returns a RealNameResult; queryAuth returns an
     * Authentication and updateAuth only an outcome.
     */
    @POST("user/user/v1/authentication/auth")
    Observable<BaseHttpResult<RealNameResult>> uploadAuth(@Body RequestBody body);

    @POST("user/user/v1/authentication/query-auth")
    Observable<BaseHttpResult<Authentication>> queryAuth(@Body RequestBody body);

    @POST("user/user/v1/authentication/update-auth")
    Observable<BaseHttpResult> updateAuth(@Body RequestBody body);

    /**
     * A POST with no body that still returns data, a list of AuthBankInfo; Retrofit sends an empty
     * body.
     */
    @POST("user/user/v1/authentication/bank-list")
    Observable<BaseHttpResult<List<AuthBankInfo>>> bankList();

    //  ============ 商家管理 ============

    @GET("user/v1/merchant-info/work-info")
    Observable<BaseHttpResult<MerchantInfo>> merchantInfo();

    /**
     * Paired with rebateMonthDetailGet: both return RebateSubsidiary, this one by GET with no
     * parameters, the other by POST with a body.
     */
    @GET("user/v1/proxy-rebate/msg/get")
    Observable<BaseHttpResult<RebateSubsidiary>> rebateMsgGet();

    @POST("user/v1/proxy-rebate/month-detail/get")
    Observable<BaseHttpResult<RebateSubsidiary>> rebateMonthDetailGet(@Body RequestBody body);

    /**
     * Returns a list of Bills, so an empty list is a valid reply distinct from a failed result.
     */
    @POST("user/v1/proxy-rebate/grant/get")
    Observable<BaseHttpResult<List<Bills>>> rebateGrantGet(@Body RequestBody body);

    /**
     * Shares the proxy-rebate prefix with the calls above but returns an AgentCommission from the
     * day endpoint.
     */
    @POST("user/v1/proxy-rebate/day/get")
    Observable<BaseHttpResult<AgentCommission>> agentEverydayCommission(@Body RequestBody body);

    @GET("user/v1/merchant-rebate/grant/get")
    Observable<BaseHttpResult<Financial>> merchantRebateGrantGet();

    @GET("user/v1/merchant-info/setting-info")
    Observable<BaseHttpResult<MerchantSettingInfo>> merchantSettingInfo();

    /**
     * Paging uses pageNum and pageSize here; other methods page with currentPage, pageNo, page or
     * pageIndex, so the key must match each endpoint. A null inviteCode is omitted from the query.
     */
    @GET("user/v1/merchant-info/customer-msg")
    Observable<BaseHttpResult<Customer>> merchantInfoCustomerMsg(@Query("inviteCode") String inviteCode,
                                                                 @Query("pageNum") int pageNum,
                                                                 @Query("pageSize") int pageSize);

    /**
     * The no-argument overload goes to merchant-info/datum/get.
     */
    @GET("user/v1/merchant-info/datum/get")
    Observable<BaseHttpResult<String>> merchantInfoDatumGet();

    /**
     * This overload goes to a different service path, proxy-info/datum/get. Calling
     * merchantInfoDatumGet(null) resolves in Java to this String overload, and Retrofit then drops
     * the null merchantsId, so the request reaches the proxy path with no id.
     */
    @GET("user/v1/proxy-info/datum/get")
    Observable<BaseHttpResult<String>> merchantInfoDatumGet(@Query("merchantsId") String merchantsId);

    @POST("user/v1/merchant-info/datum/send")
    Observable<BaseHttpResult> merchantInfoDatumSend(@Body RequestBody body);

    /**
     * Mirrors merchantInfoDatumSend but posts to the proxy-info path, matching the String overload
     * of merchantInfoDatumGet.
     */
    @POST("user/v1/proxy-info/datum/send")
    Observable<BaseHttpResult> agentMerchantInfoDatumSend(@Body RequestBody body);

    /**
     * The pictures, top poster, intro and notice are each changed through their own modify
     * endpoint, each taking a separate body.
     */
    @POST("user/v1/merchant-info/shop-pics/modify")
    Observable<BaseHttpResult> shopPicsModify(@Body RequestBody body);

    @POST("user/v1/merchant-info/top-poster-pic/modify")
    Observable<BaseHttpResult> topPicsModify(@Body RequestBody body);

    @POST("user/v1/merchant-info/intro/modify")
    Observable<BaseHttpResult> shopIntroduce(@Body RequestBody body);

    @POST("user/v1/merchant-info/notice/modify")
    Observable<BaseHttpResult> merchantNotice(@Body RequestBody body);

    //  ============ 账户管理 ============

    @POST("user/v1/account/get")
    Observable<BaseHttpResult<UserInfo>> getUserInfo(@Body RequestBody body);

    /**
     * accountId is a String query value; null omits it, and other characters are percent-encoded.
     */
    @GET("user/v1/proxy-integral/deposit")
    Observable<BaseHttpResult<WithdrawInfo>> checkWithdrawMoney(@Query("accountId") String accountId);

    /**
     * Despite the proxy-integral GET above, the withdraw log is fetched by POST with a body under
     * proxyWithdraw.
     */
    @POST("user/v1/proxyWithdraw/log")
    Observable<BaseHttpResult<WithdrawDetail>> getWithdrawDetail(@Body RequestBody body);

    @GET("user/v1/merchant-receipt/code/get")
    Observable<BaseHttpResult<ReceiptInfo>> merchantReceiptCode();

    /**
     * The payload is a bare String rather than an entity.
     */
    @GET("user/v1/merchant-receipt/service-mobile/get")
    Observable<BaseHttpResult<String>> getServicePhone();

    /**
     * Retrofit fills {receiptId} with the value percent-encoded, so "a/b" becomes a%2Fb and stays
     * one segment; a null receiptId makes Retrofit throw IllegalArgumentException instead of
     * sending.
     */
    @GET("user/v1/merchant-receipt/detail/{receiptId}")
    Observable<BaseHttpResult<Payment>> merchantReceiptDetail(@Path("receiptId") String receiptId);

    /**
     * Lives under the order service prefix while neighbouring receipt calls use user.
     */
    @POST("order/v1/proxy-info/merchant-recipt-list")
    Observable<BaseHttpResult<MerchantReceipt>> merchantReceiptRecord(@Body RequestBody body);

    /**
     * Example: merchantReceiptList(null, null, 1, 20) sends only pageNum=1&pageSize=20, because
     * null start and end times are dropped while the ints are always written.
     */
    @GET("order/v1/merchant-receipt/list/sum")
    Observable<BaseHttpResult<List<Payment>>> merchantReceiptList(@Query("startTime") String startTime,
                                                                  @Query("endTime") String endTime,
                                                                  @Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize);

    /**
     * Empty-body POST that returns only an outcome.
     */
    @POST("user/v1/merchant-receipt/receipt/apply")
    Observable<BaseHttpResult> applyReceiptCode();

    @POST("user/v1/proxy-integral/withdraw-freeze")
    Observable<BaseHttpResult> withdrawFreeze(@Body RequestBody body);

    //  ============ 结算详情 ============

    @POST("order/api/finance/getfinancestatisticsrec")
    Observable<BaseHttpResult<List<Settle>>> merchantFinanceSettleList(@Body RequestBody body);

    /**
     * The finance endpoints below all post a caller-built body and differ in the entity they
     * return: FinanceCheck, FinanceStatistics, MerchantDailyDetail and StatisticsIncome.
     */
    @POST("order/api/finance/check/page")
    Observable<BaseHttpResult<FinanceCheck>> merchantFinanceMsg(@Body RequestBody body);

    @POST("order/api/finance/getfinancestatisticshistory")
    Observable<BaseHttpResult<FinanceStatistics>> merchantFinanceList(@Body RequestBody body);

    @POST("order/api/finance/day/detail/v2")
    Observable<BaseHttpResult<MerchantDailyDetail>> merchantFinanceDayDetail(@Body RequestBody body);

    @POST("order/api/finance/incomeStatistics")
    Observable<BaseHttpResult<StatisticsIncome>> getStatisticsIncome(@Body RequestBody body);

    //  ============ 账户设置 ============

    @POST("user/v1/merchant-info/info-modify/apply")
    Observable<BaseHttpResult> basicInfoSet(@Body RequestBody body);

    /**
     * Work-info settings and business status are separate endpoints, so changing both takes two
     * requests.
     */
    @POST("user/v1/merchant-info/work-info/modify")
    Observable<BaseHttpResult> businessSetting(@Body RequestBody body);

    @POST("user/v1/merchant-info/business-status/modify")
    Observable<BaseHttpResult> modifyBusinessStatus(@Body RequestBody body);

    /**
     * The payload is a boxed Boolean; a caller that unboxes it into boolean throws
     * NullPointerException if the data field is missing.
     */
    @GET("user/v1/sys-setting/voice-inform/get")
    Observable<BaseHttpResult<Boolean>> voiceInformGet();

    /**
     * Paired with voiceInformGet, which reads the same setting back.
     */
    @POST("user/v1/sys-setting/voice-inform/setting")
    Observable<BaseHttpResult> voiceInformSetting(@Body RequestBody body);

    //  ============ 配送设置 ============

    @GET("user/v1/merchant-info/delivery-info/get")
    Observable<BaseHttpResult<DeliveryInfo>> deliveryInfo();

    /**
     * Delivery cost, auto-receive, meal-out time, delivery type and minimum cost each have their
     * own modify endpoint.
     */
    @POST("user/v1/merchant-info/delivery-cost-tare/modify")
    Observable<BaseHttpResult> deliveryCostTare(@Body RequestBody body);

    /**
     * Returns a ReceiveInfo from the receipt-info path.
     */
    @GET("user/v1/merchant-info/receipt-info")
    Observable<BaseHttpResult<ReceiveInfo>> getReceiveInfo();

    @POST("user/v1/merchant-info/auto-receive/modify")
    Observable<BaseHttpResult> autoReceiveSet(@Body RequestBody body);

    //  ============ 退款管理 ============

    @GET("order/v1/merchant/order/getRefundGoods")
    Observable<BaseHttpResult<RefundGoodsInfo>> getRefundGoods(@Query("refundNo") String refundNo);

    /**
     * Takes the same refundNo as getRefundGoods but returns the shorter SimpleRefundDetail.
     */
    @GET("order/v1/merchant/order/simpleRefundDetail")
    Observable<BaseHttpResult<SimpleRefundDetail>> simpleRefundDetail(@Query("refundNo") String refundNo);

    /**
     * Posts the decision in the body; only the outcome comes back.
     */
    @POST("order/v1/merchant/refund/approve")
    Observable<BaseHttpResult> approve(@Body RequestBody body);

    //  ============ 首页 ============

    @GET("order/v2/merchant-info/home")
    Observable<BaseHttpResult<BusinessHomeInfo>> getBusinessHomeInfo();

    /**
     * All three ints are always sent; paging here is by currentPage.
     */
    @GET("order/v1/merchant/activity/page")
    Observable<BaseHttpResult<FullReductionResult>> checkActivity(@Query("activityStatus") int activityStatus,
                                                                  @Query("currentPage") int currentPage,
                                                                  @Query("pageSize") int pageSize);

    /**
     * Creating and updating a full-reduction activity both return the activity list in the reply,
     * as do the coupon and rebate creates below.
     */
    @POST("order/v1/merchant/activity/full/reduction/create")
    Observable<BaseHttpResult<List<FullReduction>>> createActivity(@Body RequestBody body);

    @POST("order/v1/merchant/activity/full/reduction/update")
    Observable<BaseHttpResult<List<FullReduction>>> updateActivity(@Body RequestBody body);

    @POST("order/v1/merchant/activity/getCoupons/create")
    Observable<BaseHttpResult<List<FullReduction>>> createCouponActivity(@Body RequestBody body);

    @POST("order/v1/merchant/activity/fullRebate/create")
    Observable<BaseHttpResult<List<FullReduction>>> createFanActivity(@Body RequestBody body);

    /**
     * Sends activityId as a query value on a GET, with only an outcome returned.
     */
    @GET("order/v1/merchant/activity/invalid")
    Observable<BaseHttpResult> invaildActivity(@Query("activityId") String activityId);

    /**
     * Returns a list of ReminderList entries with no paging parameters.
     */
    @GET("order/v1/merchant/order/getOrderReminderList")
    Observable<BaseHttpResult<List<ReminderList>>> getShopReminderList();

    /**
     * shopDisposeReason is percent-encoded into the query, so spaces and non-ASCII text arrive
     * intact; a null reason is left out of the request.
     */
    @GET("order/v1/client/orderReminder/disposeReminder")
    Observable<BaseHttpResult> disposeReminder(@Query("reminderId") String reminderId,
                                               @Query("shopDisposeReason") String shopDisposeReason);

    /**
     * The Java names do not match the query keys: currentPage goes out as pageNo, phone as
     * loginMobile and agentRole as accountType. Null Strings are dropped, while the int status is
     * always sent.
     */
    @GET("user/v2/proxy-lower/list")
    Observable<BaseHttpResult<HomeInfo>> getHomeSubordinateInfo(@Query("inviteCode") String inviteCode,
                                                                @Query("pageNo") int currentPage,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("status") int status,
                                                                @Query("loginMobile") String phone,
                                                                @Query("accountType") String agentRole);

    @GET("user/v1/proxy-lower/progress-info")
    Observable<BaseHttpResult<ProxyProgressInfo>> getProxyProgressInfo();

    /**
     * Approval and refusal go to two endpoints rather than one flag, each taking its own body.
     */
    @POST("user/v2/proxy-lower/approve/success")
    Observable<BaseHttpResult> checkPass(@Body RequestBody body);

    @POST("user/v2/proxy-lower/approve/failed")
    Observable<BaseHttpResult> checkRefuse(@Body RequestBody body);

    /**
     * Returns an AgentHomeInfo from the order service's proxy-info path.
     */
    @GET("order/v1/proxy-info/home")
    Observable<BaseHttpResult<AgentHomeInfo>> getHomeInfo();

    //  ============ 商品管理 ============

    @GET("goods/v1/category/list")
    Observable<BaseHttpResult<CategoryList>> getCategoryList(@Query("shopType") int shopType);

    /**
     * goodsCategoryId is an int and so is always sent, including zero.
     */
    @GET("goods/v1/category/detail")
    Observable<BaseHttpResult<CategoryDetailInfo>> getCategoryDetail(@Query("goodsCategoryId") int goodsCategoryId);

    @POST("goods/v1/category/add")
    Observable<BaseHttpResult> addCategory(@Body RequestBody body);

    @POST("goods/v1/category/update")
    Observable<BaseHttpResult> updateCategory(@Body RequestBody body);

    /**
     * Deletion by category id is sent as a GET query, returning only an outcome.
     */
    @GET("goods/v1/category/delete")
    Observable<BaseHttpResult> deleteCategory(@Query("goodsCategoryId") int goodsCategoryId);

    /**
     * Posts the whole new order in one body rather than one request per category.
     */
    @POST("goods/v1/category/update/sort")
    Observable<BaseHttpResult> updateAndSortCategory(@Body RequestBody body);

    /**
     * Take-out goods are filtered by both filterType and goodsCategoryId; the scan-code list below
     * takes only the category.
     */
    @GET("goods/v1/business/take-out/list")
    Observable<BaseHttpResult<SpecifyGoodsList>> getGoodsList(@Query("filterType") int filterType,
                                                              @Query("goodsCategoryId") int goodsCategoryId);

    @GET("goods/v1/business/take-out/goods-num")
    Observable<BaseHttpResult<GoodsNum>> getGoodsNum();

    @POST("goods/v1/business/take-out/add")
    Observable<BaseHttpResult> addGoods(@Body RequestBody body);

    /**
     * Take-out and scan-code goods use parallel endpoint sets under different prefixes, so which
     * family a goodsId is sent to depends on the method called, not on the id.
     */
    @GET("goods/v1/business/take-out/delete")
    Observable<BaseHttpResult> delGoods(@Query("goodsId") String goodsId);

    /**
     * Returns the same GoodsDetail type as getScanCodeGoodsDetail, from the take-out path.
     */
    @GET("goods/v1/business/take-out/detail")
    Observable<BaseHttpResult<GoodsDetail>> getGoodsDetail(@Query("goodsId") String goodsId);

    @POST("goods/v1/business/take-out/update")
    Observable<BaseHttpResult> updateGoods(@Body RequestBody body);

    /**
     * Shelf state and sort order are changed through separate endpoints.
     */
    @POST("goods/v1/business/take-out/update/up-shelf")
    Observable<BaseHttpResult> updateGoodsShelf(@Body RequestBody body);

    @POST("goods/v1/business/take-out/update/sort")
    Observable<BaseHttpResult> updateGoodsSort(@Body RequestBody body);

    /**
     * Reuses SpecifyGoodsList as the result type, like getGoodsList.
     */
    @GET("goods/v1/business/scan-code/list")
    Observable<BaseHttpResult<SpecifyGoodsList>> getScanCodeGoodsList(@Query("goodsCategoryId") int goodsCategoryId);

    @POST("goods/v1/business/scan-code/add")
    Observable<BaseHttpResult> scanCodeAddGoods(@Body RequestBody body);

    @GET("goods/v1/business/scan-code/delete")
    Observable<BaseHttpResult> deleteScanCodeGoods(@Query("goodsId") String goodsId);

    @GET("goods/v1/business/scan-code/detail")
    Observable<BaseHttpResult<GoodsDetail>> getScanCodeGoodsDetail(@Query("goodsId") String goodsId);

    @POST("goods/v1/business/scan-code/update")
    Observable<BaseHttpResult> scanCodeUpdateGoods(@Body RequestBody body);

    @POST("goods/v1/business/scan-code/update/up-shelf")
    Observable<BaseHttpResult> scanCodeGoodsUpdateUpShelf(@Body RequestBody body);

    @POST("goods/v1/business/scan-code/update/sort")
    Observable<BaseHttpResult> scanCodeGoodsUpdateSort(@Body RequestBody body);

    /**
     * Only the scan-code family has a sell-out endpoint.
     */
    @POST("goods/v1/business/scan-code/update/sell-out")
    Observable<BaseHttpResult> sellOutGoods(@Body RequestBody body);

    //  ============ 店内商品 ============

    @GET("goods/v1/business/go-store/list")
    Observable<BaseHttpResult<StoreGoodsList>> storeGoodsList(@Query("filterType") int filterType);

    /**
     * The go-store family below has its own list, count, detail, delete, update, sort, shelf and
     * add endpoints, returning Store-prefixed entities.
     */
    @GET("goods/v1/business/go-store/goods-num")
    Observable<BaseHttpResult<StoreGoodsNum>> storeGoodsNum();

    @GET("goods/v1/business/go-store/detail")
    Observable<BaseHttpResult<StoreGoodsDetail>> storeGoodsDetail(@Query("goodsId") String goodsId);

    @GET("goods/v1/business/go-store/delete")
    Observable<BaseHttpResult> deleteStoreGoods(@Query("goodsId") String goodsId);

    @POST("goods/v1/business/go-store/update")
    Observable<BaseHttpResult> updateStoreGoods(@Body RequestBody body);

    @POST("goods/v1/business/go-store/update/sort")
    Observable<BaseHttpResult> updateStoreGoodsSort(@Body RequestBody body);

    @POST("goods/v1/business/go-store/update/up-shelf")
    Observable<BaseHttpResult> updateStoreGoodsUpshelf(@Body RequestBody body);

    @POST("goods/v1/business/go-store/add")
    Observable<BaseHttpResult> addStoreGoods(@Body RequestBody body);

    /**
     * A null name is omitted, leaving only the two paging ints in the query.
     */
    @GET("user/v2/merchant-map-depot/page")
    Observable<BaseHttpResult<ImageDepot>> getImageList(@Query("name") String name,
                                                        @Query("pageNum") int pageNum,
                                                        @Query("pageSize") int pageSize);

//  ============ 订单管理 ============

    @POST("order/v1/merchant/order/getNewOrderInfo")
    Observable<BaseHttpResult<NewOrderInfo>> getNewOrderInfo();

    /**
     * type is an int and so is always sent alongside orderNo.
     */
    @GET("order/v1/merchant/order/getCustomerVirtualMobile")
    Observable<BaseHttpResult<VirtualMobileInfo>> getCustomerVirtualMobile(@Query("type") int type, @Query("orderNo") String orderNo);

    /**
     * The count comes back as a boxed Integer, which may be null if the data field is absent.
     */
    @POST("order/v1/merchant/order/getOrderNum")
    Observable<BaseHttpResult<Integer>> getOrderNum(@Body RequestBody body);

    @POST("order/v1/merchant/order/getRevenueList")
    Observable<BaseHttpResult<RevenueDetail>> getRevenueList(@Body RequestBody body);

    /**
     * orderTime is a boxed Long, so passing null leaves it out. Example: getScanOrder(1, 1, 10,
     * null) sends currentPage=1&isToday=1&pageSize=10.
     */
    @GET("order/v1/merchant/order/scanOrderPage")
    Observable<BaseHttpResult<ScanOrder>> getScanOrder(@Query("currentPage") int currentPage,
                                                       @Query("isToday") int isToday,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("orderTime") Long orderTime);

    @POST("order/v1/merchant/order/getToShopOrderList")
    Observable<BaseHttpResult<StoreOrder>> getStoreOrderList(@Body RequestBody body);

    /**
     * Looks up the same ShopCouponInfo by orderNo; getVerifyDeatilByInput reaches it by a typed
     * couponCode instead.
     */
    @GET("order/v1/merchant/order/getToShopUnuseCouponInfo")
    Observable<BaseHttpResult<ShopCouponInfo>> getVerifyDeatilByScan(@Query("orderNo") String orderNo);

    @GET("order/v1/merchant/order/getToShopUnuseCouponInfoByInput")
    Observable<BaseHttpResult<ShopCouponInfo>> getVerifyDeatilByInput(@Query("couponCode") String couponCode);

    /**
     * The coupon to redeem travels in the posted body.
     */
    @POST("order/v1/merchant/order/verificationCouponCode")
    Observable<BaseHttpResult> verifyCouponCode(@Body RequestBody body);

    @POST("order/v1/merchant/order/getOrderList")
    Observable<BaseHttpResult<OrderInfo>> getOrderList(@Body RequestBody body);

    /**
     * Returns OrderInfo's nested ResultListBean rather than a full OrderInfo.
     */
    @GET("order/v1/merchant/order/refreshOrder")
    Observable<BaseHttpResult<OrderInfo.ResultListBean>> refreshOneOrder(@Query("orderNo") String orderNo);

    /**
     * Unlike the other order actions, the reply carries a String payload.
     */
    @POST("order/v1/merchant/order/confirmOrder")
    Observable<BaseHttpResult<String>> confirmOrder(@Body RequestBody body);

    @POST("order/v1/merchant/order/confirmMeal")
    Observable<BaseHttpResult> confirmMeal(@Body RequestBody body);

    @POST("order/v1/merchant/order/cancelOrder")
    Observable<BaseHttpResult> cancelOrder(@Body RequestBody body);

    @POST("order/v1/merchant/order/reassignRider")
    Observable<BaseHttpResult> reassignRider(@Body RequestBody body);

    @POST("order/v1/merchant/order/merchantArrived")
    Observable<BaseHttpResult> merchantArrived(@Body RequestBody body);

    /**
     * Sits under the order/v1/user/dada path, not the merchant path of the other order calls, and
     * returns a DriverInfo.
     */
    @GET("order/v1/user/dada/getOrderDetail")
    Observable<BaseHttpResult<DriverInfo>> getDriverLocation(@Query("orderId") String orderId);

    //  ============ 食品经营许可证信息录入 ============

    @POST("user/v1/merchant/takeout-enter/business-permit/ocr")
    Observable<BaseHttpResult<FoodLicenseInfo>> uploadFoodLicense(@Body RequestBody body);

    /**
     * Posts license data in a body and returns no payload; the ocr endpoint above is the one that
     * returns FoodLicenseInfo.
     */
    @POST("user/v1/merchant/takeout-enter/business-permit/save")
    Observable<BaseHttpResult> submitFoodLicense(@Body RequestBody body);

    //  ============ 开通外卖功能流程 ============

    @POST("user/v1/merchant/takeout-enter/proof/save")
    Observable<BaseHttpResult> uploadProofList(@Body RequestBody body);

    @POST("user/v1/merchant/takeout-enter/supplement/save")
    Observable<BaseHttpResult> supplyShopInfo(@Body RequestBody body);

    /**
     * Empty-body POST returning only an outcome.
     */
    @POST("user/v1/merchant/takeout-enter/approve/submit")
    Observable<BaseHttpResult> takeoutApproveSubmit();

    @POST("user/v1/pri/unionpay/company-account/verify")
    Observable<BaseHttpResult> verifyMoney(@Body RequestBody body);

    /**
     * The mcc-code, city and branch-bank lists are all GETs returning lists.
     */
    @GET("user/v1/pri/unionpay/mcc-code/list")
    Observable<BaseHttpResult<List<Industry>>> getIndustryCategory();

    @GET("user/v1/pri/unionpay/city-json/list")
    Observable<BaseHttpResult<List<CityInfo>>> getCityJson();

    /**
     * cityId and key are both optional in the sense that null drops them from the query.
     */
    @GET("user/v1/pri/unionpay/branch-bank/list")
    Observable<BaseHttpResult<List<BankInfo>>> getBankList(@Query("cityId") String cityId, @Query("key") String key);

    @POST("user/v1/pri/unionpay/sign/auto")
    Observable<BaseHttpResult> uploadBankInfo(@Body RequestBody body);

    /**
     * Returns a UnionSignUrl entity rather than a bare String.
     */
    @GET("user/v1/pri/unionpay/sign-url/get")
    Observable<BaseHttpResult<UnionSignUrl>> getUnionSignUrl();

    @GET("user/v2/pri/yin-sheng/bank-account/list")
    Observable<BaseHttpResult<List<BankAccount>>> getBankAccountList();

    /**
     * bankName is percent-encoded, so non-ASCII bank names arrive intact; null omits it.
     */
    @GET("user/v2/pri/yin-sheng/bank-type/list")
    Observable<BaseHttpResult<List<BankType>>> getBankTypeList(@Query("bankName") String bankName);

    @POST("user/v2/pri/yin-sheng/registry")
    Observable<BaseHttpResult> businessEnter(@Body RequestBody body);

    /**
     * A POST with no body whose payload is a String, as is getAgreementPic's.
     */
    @POST("user/v2/pri/yin-sheng/bind-wx-pic")
    Observable<BaseHttpResult<String>> getBindWxPic();

    /**
     * This one-argument overload posts to yin-sheng/enter/base-msg; the two-argument
     * uploadShopInfo with an accountId goes to proxy-lower/merchant/shop/{accountId}.
     */
    @POST("user/v2/pri/yin-sheng/enter/base-msg")
    Observable<BaseHttpResult> uploadShopInfo(@Body RequestBody body);

    @POST("user/v1/pri/yin-sheng/protocol-pic")
    Observable<BaseHttpResult<String>> getAgreementPic();

    @POST("user/v1/pri/yin-sheng/protocol/upload")
    Observable<BaseHttpResult> uploadAgreementPic(@Body RequestBody body);

    /**
     * The yin-sheng card uploads post to v2 paths and return no payload, while the proxy-lower
     * card uploads below return IdcardInfo.
     */
    @POST("user/v2/pri/yin-sheng/backIdcard")
    Observable<BaseHttpResult> uploadIDCardBack(@Body RequestBody body);

    @POST("user/v2/pri/yin-sheng/frontIdcard")
    Observable<BaseHttpResult> uploadIDCardFront(@Body RequestBody body);

    @POST("user/v2/pri/yin-sheng/hand-idcard/save")
    Observable<BaseHttpResult> uploadIDCardInhand(@Body RequestBody body);

    @POST("user/v2/pri/yin-sheng/license/save")
    Observable<BaseHttpResult> submitLicenseInfo(@Body RequestBody body);

    /**
     * Same AuthInfo result as agentGetAuthStatus, from the yin-sheng path.
     */
    @POST("user/v2/pri/yin-sheng/authStatus")
    Observable<BaseHttpResult<AuthInfo>> getAuthStatus();

    /**
     * Posts the request details in a body; no code is returned in the payload.
     */
    @POST("user/v2/pri/yin-sheng/sms")
    Observable<BaseHttpResult> getBankSms(@Body RequestBody body);

    //  ============ 门店信息 ============

    @GET("user/v2/merchant-store-info/info")
    Observable<BaseHttpResult<MerchantInStoreInfo>> getStoreInfo();

    /**
     * The album, labels and menu are each saved through their own endpoint.
     */
    @POST("user/v2/merchant-store-info/photo-album/save")
    Observable<BaseHttpResult> saveAlbum(@Body RequestBody body);

    @GET("user/v2/merchant-store-info/label/list")
    Observable<BaseHttpResult<List<StoreLabel>>> getLabelList();

    @POST("user/v2/merchant-store-info/label/save")
    Observable<BaseHttpResult> setLabelList(@Body RequestBody body);

    /**
     * This no-argument getMenuList reads store menus as a list of StoreMenu; the overload taking
     * clerkAccountId hits merchantClerk/getClerkInfoAndMenu and returns SalesclerkAuthorityMenu
     * instead.
     */
    @GET("user/v2/merchant-store-info/menu/list")
    Observable<BaseHttpResult<List<StoreMenu>>> getMenuList();

    @POST("user/v2/merchant-store-info/menu/save")
    Observable<BaseHttpResult> addMenu(@Body RequestBody body);

    @POST("user/v2/merchant-store-info/menu/update")
    Observable<BaseHttpResult> updateMenu(@Body RequestBody body);

    /**
     * The id goes into the path percent-encoded; null makes Retrofit throw before sending.
     */
    @POST("user/v2/merchant-store-info/menu/delete/{id}")
    Observable<BaseHttpResult> deleteMenu(@Path("id") String id);

    /**
     * A null name drops the only query parameter, so the request carries no filter.
     */
    @GET("user/v1/merchant/desk-code/list")
    Observable<BaseHttpResult<List<DeskCode>>> getDeskCodeList(@Query("name") String name);

    @POST("user/v1/merchant/desk-code/bind")
    Observable<BaseHttpResult> bindOrderingCode(@Body RequestBody body);

    @POST("user/v1/merchant/desk-code/create")
    Observable<BaseHttpResult> addDeskCode(@Body RequestBody body);

    /**
     * Deleting and relieving a desk both put the id in the path and post an empty body.
     */
    @POST("user/v1/merchant/desk-code/delete/{id}")
    Observable<BaseHttpResult> delDeskCode(@Path("id") String id);

    /**
     * Empty-body POST returning only an outcome.
     */
    @POST("user/v1/merchant/desk-code/apply/print")
    Observable<BaseHttpResult> printDeskCode();

    @POST("user/v1/merchant/desk-code/add-desk")
    Observable<BaseHttpResult> addDeskNum(@Body RequestBody body);

    @POST("user/v1/merchant/desk-code/relieve-desk/{id}")
    Observable<BaseHttpResult> relieveDeskNum(@Path("id") String id);

    @POST("user/v1/merchant-info/meal-out-time/modify")
    Observable<BaseHttpResult> mealOutTimeSet(@Body RequestBody body);

    @POST("user/v1/merchant-info/delivery-type/modify")
    Observable<BaseHttpResult> modifyDeliveryType(@Body RequestBody body);

    @POST("user/v1/merchant-info/delivery-cost-min/modify")
    Observable<BaseHttpResult> modifyDeliveryInfo(@Body RequestBody body);

    //  ============ 我的 ============

    @POST("user/v1/proxy-lower/merchant/license/{accountId}")
    Observable<BaseHttpResult<LisenceInfo>> modifyBusinessLicensePic(@Path("accountId") String accountId, @Body RequestBody body);

    /**
     * Combines a path accountId with a posted body; the license picture variant above returns a
     * LisenceInfo, this one only an outcome.
     */
    @POST("user/v1/proxy-lower/merchant/license/code/{accountId}")
    Observable<BaseHttpResult> modifyBusinessLicenseCode(@Path("accountId") String accountId, @Body RequestBody body);

    /**
     * Hits the same app-help/get path as getSystemInfo, with a single titleList value.
     */
    @GET("user/pub/v1/sys-setting/app-help/get")
    Observable<BaseHttpResult<List<SystemResult>>> getRuleInfo(@Query("appSource") int appSource,
                                                               @Query("titleList") String title);

    @GET("user/pub/v1/sys-setting/app-help/get")
    Observable<BaseHttpResult<List<SystemResult>>> getSystemInfo(@Query("appSource") int appSource,
                                                                 @Query("titleList") String title1,
                                                                 @Query("titleList") String title2,
                                                                 @Query("titleList") String title3,
                                                                 @Query("titleList") String title4);

    /**
     * Pages with a key named page, not pageNum or pageNo.
     */
    @GET("user/v1/proxy-customer/bind/list")
    Observable<BaseHttpResult<BindList>> getBindList(@Query("mobile") String mobile,
                                                     @Query("page") int page,
                                                     @Query("pageSize") int pageSize);

    @GET
    Observable<BaseHttpResult<BindPayCode>> getBindPayCodeResult(@Url String url);

    @GET("user/v1/proxy-customer/bind/info")
    Observable<BaseHttpResult<BindInfo>> getBindInfo();

    /**
     * Posts to customer-share/qrcode/mini and returns MiniCode; getRrCode posts to
     * proxy-share/qrcode/mini and returns QrCodeMini.
     */
    @POST("user/v1/customer-share/qrcode/mini")
    Observable<BaseHttpResult<MiniCode>> getMiniCode(@Body RequestBody body);

    /**
     * Both this and subMerchantInfo return BusinessInfo, from the proxy-msg and merchant-msg paths
     * respectively, with accountId as a path segment.
     */
    @GET("user/v1/proxy-lower/proxy-msg/{accountId}")
    Observable<BaseHttpResult<BusinessInfo>> subAgentInfo(@Path("accountId") String accountId);

    @GET("user/v1/proxy-lower/merchant-msg/{accountId}")
    Observable<BaseHttpResult<BusinessInfo>> subMerchantInfo(@Path("accountId") String accountId);

    @POST("user/v1/proxy-lower/merchant/shop/{accountId}")
    Observable<BaseHttpResult> uploadShopInfo(@Path("accountId") String accountId, @Body RequestBody body);

    /**
     * The proxy-lower card uploads take the target accountId in the path and the image data in the
     * body, and return IdcardInfo.
     */
    @POST("user/v1/proxy-lower/merchant/backIdcard/{accountId}")
    Observable<BaseHttpResult<IdcardInfo>> uploadBusinessIDCardBack(@Path("accountId") String accountId, @Body RequestBody body);

    @POST("user/v1/proxy-lower/merchant/frontIdcard/{accountId}")
    Observable<BaseHttpResult<IdcardInfo>> uploadBusinessIDCardFront(@Path("accountId") String accountId, @Body RequestBody body);

    /**
     * Merchant and agent resubmissions use separate proxy-lower paths, each keyed by the accountId
     * segment.
     */
    @POST("user/v1/proxy-lower/merchant/recommit/{accountId}")
    Observable<BaseHttpResult> businessRecommit(@Path("accountId") String accountId, @Body RequestBody body);

    @POST("user/v1/proxy-lower/proxy/recommit/{accountId}")
    Observable<BaseHttpResult> agentRecommit(@Path("accountId") String accountId, @Body RequestBody body);

    @POST("user/v1/proxy-lower/proxy/backIdcard/{accountId}")
    Observable<BaseHttpResult<IdcardInfo>> uploadAgentIDCardBack(@Path("accountId") String accountId, @Body RequestBody body);

    @POST("user/v1/proxy-lower/proxy/frontIdcard/{accountId}")
    Observable<BaseHttpResult<IdcardInfo>> uploadAgentIDCardFront(@Path("accountId") String accountId, @Body RequestBody body);

    /**
     * Posts the rate in the body, returning only an outcome.
     */
    @POST("user/v1/proxy-lower/rate/set")
    Observable<BaseHttpResult> setRate(@Body RequestBody body);


    @POST("user/v1/proxy-share/qrcode/mini")
    Observable<BaseHttpResult<QrCodeMini>> getRrCode(@Body RequestBody body);

    //品类
    @GET("user/v1/merchant/takeout-enter/category/list")
    Observable<BaseHttpResult<List<MerchantCategory>>> getManageClassify(@Query("categoryGroup") int categoryGroup);


    /**
     * accountId is a boxed Integer; null omits it from the query.
     */
    @GET("user/v1/proxy-integral/get-num")
    Observable<BaseHttpResult<MyHotValue>> getHotValue(@Query("accountId") Integer accountId);

    /**
     * Pages with pageIndex; a null beAccountId is dropped while both ints are always sent.
     */
    @GET("user/v1/proxy-integral/transfer-record/list")
    Observable<BaseHttpResult<DispatchHotValueRecordInfo>> getDispatchRecord(@Query("beAccountId") Integer beAccountId,
                                                                             @Query("pageIndex") int pageIndex,
                                                                             @Query("pageSize") int pageSize);

    @POST("user/v1/proxy-integral/transfer")
    Observable<BaseHttpResult> dispatchHotValue(@Body RequestBody body);

    /**
     * Pages with pageNo and pageSize, both always sent.
     */
    @GET("user/v1/proxy-integral/withdraw-record")
    Observable<BaseHttpResult<WithdrawRecord>> getWithdrawRecord(@Query("pageNo") int pageNo,
                                                                 @Query("pageSize") int pageSize);

    @POST("user/v1/proxy-integral/withdraw")
    Observable<BaseHttpResult> withdrawDeposit(@Body RequestBody body);

    /**
     * Reads the ratio that updateProfitRatio posts.
     */
    @GET("user/v1/proxy-customer/harvest-proportion")
    Observable<BaseHttpResult<ProfitRatio>> checkProfitRatio(@Query("accountId") String accountId);

    @POST("user/v1/proxy-customer/update/harvest-proportion")
    Observable<BaseHttpResult> updateProfitRatio(@Body RequestBody body);

    @POST("user/v1/proxy-harvest-proportion/detail")
    Observable<BaseHttpResult<ProfitDetail>> getProfitDetail(@Body RequestBody body);

    @GET("user/v1/proxy-harvest-proportion/home")
    Observable<BaseHttpResult<ProfitData>> getMyProfitInfo();

    /**
     * Empty-body POST, the in-store counterpart of takeoutApproveSubmit.
     */
    @POST("user/v1/merchant/takeout-enter/in-store/approve/submit")
    Observable<BaseHttpResult> storeApproveSubmit();

    @POST("user/v1/merchant-info/work-time/modify")
    Observable<BaseHttpResult> workTimeModify(@Body RequestBody body);

    /**
     * Sends four String query values on a GET; any null is omitted, and the rest are
     * percent-encoded.
     */
    @GET("order/v1/merchant/order/testMerchPush")
    Observable<BaseHttpResult> push(@Query("accountId") String accountId,
                                    @Query("mpPushTypeEnum") String mpPushTypeEnum,
                                    @Query("pushContent") String pushContent,
                                    @Query("sendMessageEnum") String sendMessageEnum);

    /**
     * 添加员工
     */
    @POST("user/v1/merchantClerk/addClerk")
    Observable<BaseHttpResult> addSalesclerk(@Body RequestBody body);

    /**
     * 获取员工和权限
     */
    @GET("user/v1/merchantClerk/getClerkInfoAndMenu")
    Observable<BaseHttpResult<SalesclerkAuthorityMenu>> getMenuList(@Query("clerkAccountId")String clerkAccountId);

    /**
     * 获取我的员工列表
     */
    @GET("user/v1/merchantClerk/getMyClerkList")
    Observable<BaseHttpResult<SalesclerkInfo>> getSalesclerkInfo();

    /**
     * 更新员工信息
     */
    @POST("user/v1/merchantClerk/updateClerkMenu")
    Observable<BaseHttpResult> updateMenuList(@Body RequestBody body);

    /**
     * 删除员工
     * @param clerkAccountId 员工账户id(唯一可以识别一个员工)
     */
    @GET("user/v1/merchantClerk/delClerk")
    Observable<BaseHttpResult> deleteSalesclerk(@Query("accountId")String clerkAccountId);

    /**
     * 获取员工操作日志
     */
    @POST("order/v1/merchant/order/getClerkOperationLogPage")
    Observable<BaseHttpResult<SalesclerkLog>> getSalesclerkLog(@Body RequestBody body);

}
