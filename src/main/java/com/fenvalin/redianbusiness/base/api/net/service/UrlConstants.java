/*
 * Holds the relative request paths for the app's backend calls as string constants, plus one
 * absolute upload address. The constants have no methods and no mutable state. Request-building
 * code reads a path from here and resolves it against a base address, or uses it as is in the one
 * absolute case. The first path segment (user, order or goods) picks the backend module, and later
 * segments such as v1 or v2 pick the version. Brace-wrapped segments are templates that callers
 * must fill in. Order of declaration does not matter, except for the one constant built from
 * another.
 */
package com.fenvalin.redianbusiness.base.api.net.service;

/**
 * Every field here is implicitly public, static and final. Each one is a compile-time constant, so
 * its value is copied into every class that reads it when that class is compiled. After editing a
 * path, recompile the callers as well, or they keep sending the old string.
 */
public interface UrlConstants {
    //user module host route
    String VERIFY_CODE                  = "user/user/v1/authentication/sms";
    String CHECK_VERIFY_CODE            = "user/user/v1/authentication/sms-verify";
    String UPDATE_AUTH                  = "user/user/v1/authentication/update-auth";
    String QUERY_AUTH                   = "user/user/v1/authentication/query-auth";
    String UPLOAD_AUTH                  = "user/user/v1/authentication/auth";
    String BANK_LIST                    = "user/user/v1/authentication/bank-list";


    /**
     * MERCHANT is a textual prefix of the next two paths, but they are separate literals and not
     * built from it. Editing MERCHANT leaves LICENSE_INFO and RECOMMIT unchanged.
     */
    String MERCHANT                     = "user/pri/merchant";
    String LICENSE_INFO                 = "user/pri/merchant/license";
    String RECOMMIT                     = "user/pri/merchant/recommit";//商户重新提交资料
    /**
     * The proxy-integral paths form one family. WITHDRAW_DETAIL below sits under a different
     * segment spelling (proxyWithdraw), so it cannot be derived from the others by swapping the
     * last segment.
     */
    String ACCOUNT_HOT_VALUE            = "user/v1/proxy-integral/get-num";
    String DISPATCH_HOT_VALUE           = "user/v1/proxy-integral/transfer";//转让热值
    String GET_DISPATCH_HOT_VALUE_RECORD = "user/v1/proxy-integral/transfer-record/list";//热值转让记录
    String CHECK_WITHDRAW_MONEY         = "user/v1/proxy-integral/deposit";//可提现金额
    String WITHDRAW_DEPOSIT             = "user/v1/proxy-integral/withdraw";//提现
    String WITHDRAW_FREEZE              = "user/v1/proxy-integral/withdraw-freeze";//提现冻结
    String WITHDRAW_RECORD              = "user/v1/proxy-integral/withdraw-record";//提现记录
    String WITHDRAW_DETAIL              = "user/v1/proxyWithdraw/log";//提现明细
    /**
     * The {accountId} segment is kept literally in the constant. The caller must substitute it
     * before sending; for example, account 42 yields user/v1/proxy-lower/proxy-msg/42. If the
     * braces are sent unfilled, the request goes to a path the server does not map.
     */
    String SUB_AGENT_INFO               = "user/v1/proxy-lower/proxy-msg/{accountId}";
    String SUB_MERCHANT_INFO            = "user/v1/proxy-lower/merchant-msg/{accountId}";
    String MY_PROFIT                    = "user/v1/proxy-harvest-proportion/home";
    String PROFIT_DETAIL                = "user/v1/proxy-harvest-proportion/detail";
    String UPDATE_PROFIT_RATIO          = "user/v1/proxy-customer/update/harvest-proportion";
    String AGENT_BIND_INFO              = "user/v1/proxy-customer/bind/info";//代理商绑定信息
    String AGENT_BIND_LIST              = "user/v1/proxy-customer/bind/list";//代理商绑定列表
    /**
     * Merchant login and its SMS code use the user/pub/merchant paths. Agent login uses the
     * separate user/pub/agent pair further down, so the two roles cannot share one constant.
     */
    String LOGIN                        = "user/pub/merchant/login/v2";
    String PUSH                         = "order/v1/merchant/order/testMerchPush";
    String GET_VERIFY_CODE              = "user/pub/merchant/login/sms";
    String CHECK_PROFIT_RATIO           = "user/v1/proxy-customer/harvest-proportion";
    String BUSINESS_HOME_INFO           = "order/v1/merchant-info/home";
    /**
     * The v1 and v2 home-info paths both stay defined. Which one a screen gets depends only on
     * which constant its caller references.
     */
    String BUSINESS_HOME_INFO_V2        = "order/v2/merchant-info/home";
    String UPLOAD_LOGO                  = "user/pri/merchant/logo/save";
    String GET_USER_INFO                = "user/v1/account/get";
    String AUTO_RECEIVE_SET             = "user/v1/merchant-info/auto-receive/modify";
    String WORK_TIME_MODIFY             = "user/v1/merchant-info/work-time/modify";
    String MODIFY_BUSINESS_STATUS       = "user/v1/merchant-info/business-status/modify";
    String BASIC_INFO_SET               = "user/v1/merchant-info/info-modify/apply";
    String MERCHANT_INFO_DATUM_SEND     = "user/v1/merchant-info/datum/send";
    String MERCHANT_INFO_DATUM_GET      = "user/v1/merchant-info/datum/get";
    String PROXY_INFO_DATUM_SEND        = "user/v1/proxy-info/datum/send";
    String PROXY_INFO_DATUM_GET         = "user/v1/proxy-info/datum/get";
    String BUSINESS_SETTING             = "user/v1/merchant-info/work-info/modify";
    String DELIVERY_DELIVERY_TYPE       = "user/v1/merchant-info/delivery-type/modify";
    String DELIVERY_INFO                = "user/v1/merchant-info/delivery-info/get";//获取配送信息
    String MODIFY_DELIVERY_INFO         = "user/v1/merchant-info/delivery-cost-min/modify";//修改起送价
    String GET_SYSTEM_INFO              = "user/pub/v1/sys-setting/app-help/get";//获取系统公告/帮助中心
    String GET_AGREEMENT_INFO           = "user/pub/v1/sys-setting/app-help/list";//获取协议列表
    String BIND_DEVICE                  = "user/v1/device-info/push";// 设置极光ID
    String SETTING_VERSION_GET          = "user/pub/v1/sys-setting/app-version/get";//版本信息获取
    String VOICE_INFORM_GET             = "user/v1/sys-setting/voice-inform/get";//获取语音设置
    String VOICE_INFORM_SETTING         = "user/v1/sys-setting/voice-inform/setting";//语音设置
    String MERCHANT_SETTING_INFO         = "user/v1/merchant-info/setting-info";//获取配送信息设置,商家设置
    String DELIVERY_COST_TARE            = "user/v1/merchant-info/delivery-cost-tare/modify";//修改配送铺装费
    String AGREEMENT_PIC                = "user/v1/pri/yin-sheng/protocol-pic";//获取上传协议图片
    String UPLOAD_AGREEMENT             = "user/v1/pri/yin-sheng/protocol/upload";//上传协议照片
    String MERCHANT_RECEIPT_GET         = "user/v1/merchant-receipt/code/get";//获取收款码
    String GET_UNION_ADDRESS            = "user/v1/pri/unionpay/sign-url/get";//获取地址
    String BIND_PAY_CODE                = "/pub/bind-payment/bind/payment-code/{id}";//领取码牌编号
    String MERCHANT_RECEIPT_LIST        = "order/v1/merchant-receipt/list/sum";//账户列表
    /**
     * The {receiptId} segment is filled per request, in the same way as {accountId} above.
     */
    String MERCHANT_RECEIPT_DETAIL      = "user/v1/merchant-receipt/detail/{receiptId}";//账单详情
    String MERCHANT_RECEIPT_RECORD      = "order/v1/proxy-info/merchant-recipt-list";//账单收款记录
    String BIND_WX_PIC                  = "user/v2/pri/yin-sheng/bind-wx-pic";//绑定微信交易图片
    String BUSINESS_NUM                 = "user/v1/proxy-lower/pusher-develop-shop/count";//推手数量
    String GET_BUSINESS_LIST            = "user/v1/proxy-lower/pusher-develop-shop/list";//推手商户列表
    /**
     * UPLOAD is declared after this line, so it must be referenced through the interface name; a
     * bare simple name here would be an illegal forward reference. Both values are constant
     * expressions, so the concatenation is folded at compile time into UPLOAD followed by
     * user/pri/upload. That makes this the only absolute URL in the interface, and resolving an
     * absolute URL ignores any base address.
     */
    String UPLOAD_IMAGE                 = UrlConstants.UPLOAD + "user/pri/upload";//upload image
    /**
     * The trailing slash is what separates the port from the appended path in UPLOAD_IMAGE.
     * Without it, the concatenation would run the port and "user" together into one token.
     */
    String UPLOAD = "http://172.16.6.126:2023/";

    // 银盛支付入驻相关接口
    String SHOP_INFO = "user/v2/pri/yin-sheng/enter/base-msg";//商户基本信息提交
    String IDCARD_FRONT = "user/v2/pri/yin-sheng/frontIdcard";
    String IDCARD_BACK = "user/v2/pri/yin-sheng/backIdcard";
    String IDCARD_INHAND = "user/v2/pri/yin-sheng/hand-idcard/save";
    String SUBMIT_LICENSE_INFO = "user/v2/pri/yin-sheng/license/save";
    String BANK_ACCOUNT_LIST = "user/v2/pri/yin-sheng/bank-account/list";
    String GET_BANK_SMS = "user/v2/pri/yin-sheng/sms";
    String AGENT_LOGIN = "user/pub/agent/login";
    String AGENT_GET_VERIFY_CODE = "user/pub/agent/login/sms";
    String MERCHANT_REBATE_GRANT_GET = "user/v1/merchant-rebate/grant/get";

    /**
     * Registration and its status check share the yin-sheng v2 prefix. The unionpay bank-opening
     * helpers just below are v1, so their version segment must not be changed to match.
     */
    String BUSINESS_ENTER = "user/v2/pri/yin-sheng/registry";// 商户入驻
    String YS_AUTHSTATUS = "user/v2/pri/yin-sheng/authStatus";// 认证状态
    String GET_INDUSTRY_CATEGORY = "user/v1/pri/unionpay/mcc-code/list";// 银行开户，获取行业小类
    String AUTH_STATUS = "user/pri/merchant/authStatus";// 商户认证状态
    String AGENT_AUTH_STATUS = "user/pri/agent/authStatus";// 代理商户认证状态
    String GET_CITY_JSON = "user/v1/pri/unionpay/city-json/list";// 银行开户，获取省市区
    String GET_BANK_LIST = "user/v1/pri/unionpay/branch-bank/list";// 银行开户，获取支行信息
    String VERIFY_MONEY = "user/v1/pri/unionpay/company-account/verify";// 银行开户，验证金额
    String UPLOAD_BANK_INFO = "user/v1/pri/unionpay/sign/auto";// 银行开户，获取用户信息
    String BANK_TYPE_LIST = "user/v2/pri/yin-sheng/bank-type/list";// 获取银行所属集合（对公银行/对私银行）

    String REBATE_MSG_GET = "user/v1/proxy-rebate/msg/get";//商家回佣信息
    String REBATE_MONTH_DETAIL_GET = "user/v1/proxy-rebate/month-detail/get";//每月回佣信息
    String REBATE_GRANT_GET = "user/v1/proxy-rebate/grant/get";//代理商回佣明细
    String AGENT_MERCHANT_FINANCE_LIST = "user/v1/agent-finance/list";//商户财务明细
    /**
     * Merchant finance entries for agents live under user/v1/agent-finance. The merchant-side
     * counterparts further down live under order/api/finance, so the two cannot be swapped by
     * changing one segment.
     */
    String AGENT_MERCHANT_FINANCE_DAY_DETAIL = "user/v1/agent-finance/day-detail/{id}";//商户日流水列表
    String AGENT_MERCHANT_FINANCE_MSG = "user/v1/agent-finance/msg";//代理商户商家消息
    String AGENT_MERCHANT_FINANCE_SETTLE_LIST = "user/v1/agent-finance/settle/list";//代理商户商家结算列表
    String AGENT_MERCHANT_RECEIPT_GET = "user/v1/agent-receipt/code";//代理商户商家收款码
    String AGENT_MERCHANT_RECEIPT_LIST = "user/v1/agent-receipt/list";//代理商户商家账户列表
    String AGENT_MERCHANT_RECEIPT_DETAIL = "user/v1/agent-receipt/detail/{receiptId}";//代理商户商家账户微信、支付宝、银联收款明细
    /**
     * This order-module day-detail path has a v2 sibling below with the same base plus /v2. Both
     * remain valid targets.
     */
    String MERCHANT_FINANCE_DAY_DETAIL = "order/api/finance/day/detail";//商户日流水列表
    String MERCHANT_FINANCE_LIST = "order/api/finance/getfinancestatisticshistory";//商家结算账户历史列表
    String MERCHANT_FINANCE_MSG = "order/api/finance/check/page";//商家消息
    String REASSIGN_RIDER = "order/v1/merchant/order/reassignRider";//重新指派骑手
    String INVAILD_ACTIVITY = "order/v1/merchant/activity/invalid";//下架活动
    String MERCHANT_FINANCE_SETTLE_LIST = "order/api/finance/getfinancestatisticsrec";// 商家结算账户结算列表
    String MERCHANT_FINANCE_DAY_DETAIL_V2 = "order/api/finance/day/detail/v2";// 商家结算账户结算日详情V2
    String PRINT_DESK_CODE = "user/v1/merchant/desk-code/apply/print";// 获取申请码牌编号
    String ADD_DESK_CODE = "user/v1/merchant/desk-code/create";// 新增码牌
    String ADD_DESK_NUM = "user/v1/merchant/desk-code/add-desk";// 添加桌号
    String BIND_ORDERING_CODE  = "user/v1/merchant/desk-code/bind";//绑定码牌ID
    /**
     * The {id} segment in the relieve and delete paths identifies the desk code. It must be
     * replaced before the request is sent.
     */
    String RELIEVE_DESK_NUM = "user/v1/merchant/desk-code/relieve-desk/{id}";//解绑码牌
    String DEL_DESK_CODE = "user/v1/merchant/desk-code/delete/{id}";//删除码牌
    String DESK_CODE_LIST = "user/v1/merchant/desk-code/list";

    String GET_LABEL_LIST = "user/v2/merchant-store-info/label/list";//获取商家标签列表
    String SET_LABEL_LIST = "user/v2/merchant-store-info/label/save";//保存商家标签
    String GET_STORE_INFO = "user/v2/merchant-store-info/info";//店铺信息
    String GET_MENU_LIST = "user/v2/merchant-store-info/menu/list";//菜单分享
    String GET_MINI_CODE = "user/v1/customer-share/qrcode/mini";//口碑海报专用
    String RQ_CODE = "user/v1/proxy-share/qrcode/mini";//代理商分享小程序码
    String ADD_MENU = "user/v2/merchant-store-info/menu/save";//添加菜单
    String DELETE_MENU = "user/v2/merchant-store-info/menu/delete/{id}";//删除菜单
    String UPDATE_MENU = "user/v2/merchant-store-info/menu/update";//更新菜单
    String GET_IMAGE_LIST = "user/v2/merchant-map-depot/page";//获取配图
    String SHOP_PICS_MODIFY = "user/v1/merchant-info/shop-pics/modify";//商铺实景图
    String TOP_PICS_MODIFY = "user/v1/merchant-info/top-poster-pic/modify";//置顶海报
    String SHOP_INTRODUCE = "user/v1/merchant-info/intro/modify";//商店介绍
    String MERCHANT_NOTICE = "user/v1/merchant-info/notice/modify";//商家公告
    String SAVE_ALBUM = "user/v2/merchant-store-info/photo-album/save";//保存菜品合集
    String GET_SERVICE_PHONE = "user/v1/merchant-receipt/service-mobile/get";//获取客服电话
    // app 申请入驻，推手
    String AGENT = "user/pri/agent";
    String AGENT_SHOP_INFO = "user/v1/proxy-lower/merchant/shop/{accountId}";
    String AGENT_IDCARD_FRONT = "user/pri/agent/frontIdcard";
    String AGENT_IDCARD_BACK = "user/pri/agent/backIdcard";
    /**
     * The proxy-lower paths act on a subordinate account named by {accountId}. They are separate
     * from the user/pri/agent paths, which use no placeholder.
     */
    String AGENT_IDCARD_RECOMMIT = "user/v1/proxy-lower/proxy/recommit/{accountId}";
    String AGENT_RECOMMIT = "user/pri/agent/recommit";
    String MODIFY_AGENT_IDCARD_BACK_PIC ="user/v1/proxy-lower/proxy/backIdcard/{accountId}";//修改代理商身份证背面照
    String MODIFY_AGENT_IDCARD_FRONT_PIC ="user/v1/proxy-lower/proxy/frontIdcard/{accountId}";//修改代理商身份证正面照
    String MODIFY_BUSINESS_IDCARD_BACK_PIC ="user/v1/proxy-lower/merchant/backIdcard/{accountId}";//修改商户身份证背面照
    String MODIFY_BUSINESS_IDCARD_FRONT_PIC ="user/v1/proxy-lower/merchant/frontIdcard/{accountId}";//修改商户身份证正面照
    String MODIFY_BUSINESS_LICENSE_PIC ="user/v1/proxy-lower/merchant/license/{accountId}";//修改商户营业执照照片
    String MODIFY_BUSINESS_LICENSE_CODE ="user/v1/proxy-lower/merchant/license/code/{accountId}";//修改商户营业执照编号
    String BUSINESS_IDCARD_RECOMMIT = "user/v1/proxy-lower/merchant/recommit/{accountId}";
    String MERCHANT_ARRIVED = "order/v1/merchant/order/merchantArrived";//通知骑手到店
    String CANCEL_ORDER = "order/v1/merchant/order/cancelOrder";//取消订单
    String GET_CUSTOMER_VIRTUAL_MOBILE = "order/v1/merchant/order/getCustomerVirtualMobile";//根据订单ID获取用户虚拟号码
    String REFRESH_ONE_ORDER = "order/v1/merchant/order/refreshOrder";//刷新一单
    String PROXY_EVERYDAY_COMMISSION = "user/v1/proxy-rebate/day/get";//获取每日分润
    String AGENT_MERCHANT_REBATE_GRANT_GET = "user/v1/agent-rebate/grant/get";//代理商商家回佣
    String PROXY_PROGRESS_INFO          = "user/v1/proxy-lower/progress-info";// 获取代理审核进度
    String MERCHANT_INFO = "user/v1/merchant-info/work-info" ;// 获取工作信息
    String MERCHANT_INFO_CUSTOMER_MSG = "user/v1/merchant-info/customer-msg";//商户工作信息，客户信息，代取信息
    String AGENT_MERCHANT_INFO_CUSTOMER_MSG = "user/v1/agent-info/customer-msg";//代理商户工作信息，客户信息，代取信息
    String RECEIVE_INFO                 = "user/v1/merchant-info/receipt-info";// 获取收款信息
    /**
     * The subordinate list here is v2, while SUB_AGENT_INFO and SUB_MERCHANT_INFO above are v1
     * under the same proxy-lower segment.
     */
    String HOME_SUBORDINATE_INFO        = "user/v2/proxy-lower/list"; //代理商首页下级列表
    String ADD_SALESCLERK               = "user/v1/merchantClerk/addClerk"; //添加店员
    String DELETE_SALESCLERK            = "user/v1/merchantClerk/delClerk"; //删除店员
    String SALESCLERK_LIST              = "user/v1/merchantClerk/getMyClerkList"; //我的店员
    String UPDATE_SALESCLERK_INFO       = "user/v1/merchantClerk/updateClerkMenu"; //修改店员
    String CHECK_SALESCLERK_INFO        = "user/v1/merchantClerk/getClerkInfoAndMenu"; //查看店员
    String SALESCLERK_LOG               = "order/v1/merchant/order/getClerkOperationLogPage"; //店员操作日志
    String HOME_INFO                    = "order/v1/proxy-info/home"; //代理商首页
    String CHECK_PASS                   = "user/v2/proxy-lower/approve/success"; //审核成功
    String CHECK_REFUSE                 = "user/v2/proxy-lower/approve/failed"; //审核拒绝
    String SET_RATE                     = "user/v1/proxy-lower/rate/set"; //设置费率
    String CHECK_ACTIVITY               = "order/v1/merchant/activity/page"; //活动设置列表
    /**
     * Three activity-creation paths differ only in their penultimate segments. Updating exists
     * only for the full/reduction kind.
     */
    String CREATE_FAN                   = "order/v1/merchant/activity/fullRebate/create"; //新建满减满返活动
    String CREATE_ACTIVITY              = "order/v1/merchant/activity/full/reduction/create"; //新建满减活动
    String CREATE_COUPON                = "order/v1/merchant/activity/getCoupons/create"; //新建优惠券活动
    String UPDATE_ACTIVITY              = "order/v1/merchant/activity/full/reduction/update"; //修改满减活动
    String MEAL_OUT_TIME_SET            = "user/v1/merchant-info/meal-out-time/modify"; //超时设置
    String GET_SCAN_ORDER               = "order/v1/merchant/order/scanOrderPage"; //扫码订单列表
    String CONFIRM_MEAL                 = "order/v1/merchant/order/confirmMeal"; //确认出餐

    /**
     * The receipt-code application sits under user/v1/merchant-receipt alongside
     * MERCHANT_RECEIPT_GET. The matching receipt list, however, is under order/v1.
     */
    String APPLY_RECEIPT_CODE           = "user/v1/merchant-receipt/receipt/apply"; // 交易码申请

    //order module host route
    String GET_MANAGE_CLASSIFY          = "user/v1/merchant/takeout-enter/category/list";
    String GET_ORDER_NUM                = "order/v1/merchant/order/getOrderNum";
    String GET_ORDER_LIST               = "order/v1/merchant/order/getOrderList";
    String GET_STORE_ORDER_LIST         = "order/v1/merchant/order/getToShopOrderList";
    String CONFIRM_ORDER                = "order/v1/merchant/order/confirmOrder";
    String GET_REFUND_GOODS             = "order/v1/merchant/order/getRefundGoods";
    String DRIVER_LOCATION              = "order/v1/user/dada/getOrderDetail";
    String APPROVE                      = "order/v1/merchant/refund/approve";
    String DISPOSE_REMINDER             = "order/v1/client/orderReminder/disposeReminder";
    String VERIFY_COUPON_CODE           = "order/v1/merchant/order/verificationCouponCode";
    String NEW_ORDER_INFO               = "order/v1/merchant/order/getNewOrderInfo";
    String GET_SHOP_REMINDER_LIST       = "order/v1/merchant/order/getOrderReminderList";
    String SIMPLE_REFUND_DETAIL         = "order/v1/merchant/order/simpleRefundDetail";
    /**
     * The income statistics path is under order/api rather than order/v1 like its neighbours, so
     * it follows the finance family's prefix.
     */
    String INCOME_STATISTICS            = "order/api/finance/incomeStatistics";
    String GET_REVENUE_LIST             = "order/v1/merchant/order/getRevenueList";
    /**
     * There are two lookups for an unused in-store coupon: one after scanning and one after manual
     * entry. They differ only by the ByInput suffix.
     */
    String GET_VERIFY_DETAIL_BY_SCAN    = "order/v1/merchant/order/getToShopUnuseCouponInfo";
    String GET_VERIFY_DETAIL_BY_INPUT   = "order/v1/merchant/order/getToShopUnuseCouponInfoByInput";

    //商品相关
    String CATEGORY_LIST = "goods/v1/category/list";//外卖分类
    String CATEGORY_DETAIL = "goods/v1/category/detail";//分类详情
    String UPDATE_AND_SORT_CATEGORY = "goods/v1/category/update/sort";//修改分类状态和排序
    String DEL_CATEGORY = "goods/v1/category/delete"; //删除分类
    String UPDATE_CATEGORY = "goods/v1/category/update";//修改分类
    String ADD_CATEGORY = "goods/v1/category/add"; //新增分类

    /**
     * The go-store goods paths mirror the take-out set below operation for operation, including
     * goods-num. Only the go-store or take-out segment selects which catalogue is affected.
     */
    String STORE_GOODS_LIST = "goods/v1/business/go-store/list"; //  到店商品列表
    String STORE_GOODS_DETAIL = "goods/v1/business/go-store/detail"; //到店商品详情
    String UPDATE_STORE_GOODS_UPSHELF = "goods/v1/business/go-store/update/up-shelf"; //上下架更新到店商品
    String UPDATE_STORE_GOODS_SORT = "goods/v1/business/go-store/update/sort"; // 更新到店商品排序
    String DELETE_STORE_GOODS = "goods/v1/business/go-store/delete";//删除到店商品
    String UPDATE_STORE_GOODS = "goods/v1/business/go-store/update"; //更新到店商品
    String ADD_STORE_GOODS = "goods/v1/business/go-store/add"; //新增到店商品
    String STORE_GOODS_NUM = "goods/v1/business/go-store/goods-num";//到店商品数量
    String GOODS_NUM = "goods/v1/business/take-out/goods-num";//商品数量

    String GOODS_LIST = "goods/v1/business/take-out/list";//商品列表
    String ADD_GOODS = "goods/v1/business/take-out/add";//增加商品
    String GOODS_DETAIL = "goods/v1/business/take-out/detail";//商品信息
    String DELETE_GOODS = "goods/v1/business/take-out/delete";//删除商品
    String UPDATE_GOODS = "goods/v1/business/take-out/update";//更新商品
    String UPDATE_GOODS_SHELF = "goods/v1/business/take-out/update/up-shelf";//上下架更新商品
    String UPDATE_GOODS_SORT = "goods/v1/business/take-out/update/sort";//商品更新排序

    /**
     * The take-out onboarding steps are under the user module, not goods. The ocr path reads
     * licence data, and the save path stores it.
     */
    String SUBMIT_FOOD_LICENSE = "user/v1/merchant/takeout-enter/business-permit/save";//保存营业执照信息
    String UPLOAD_FOOD_LICENSE = "user/v1/merchant/takeout-enter/business-permit/ocr";//获取营业执照信息
    String SUPPLY_SHOP_INFO = "user/v1/merchant/takeout-enter/supplement/save";//补充店铺信息
    String UPLOAD_PROOF_LIST = "user/v1/merchant/takeout-enter/proof/save";//保存证明材料
    /**
     * The two approval submits differ only by the in-store segment. Using the wrong one submits
     * the other kind of application.
     */
    String STORE_APPROVE_SUBMIT = "user/v1/merchant/takeout-enter/in-store/approve/submit";//提交审核
    String TAKEOUT_APPROVE_SUBMIT = "user/v1/merchant/takeout-enter/approve/submit";//提交审核

    //扫码商品接口
    String SCAN_CODE_GOODS_LIST = "goods/v1/business/scan-code/list"; //商品列表
    String SCAN_CODE_GOODS_UPDATE_UP_SHELF = "goods/v1/business/scan-code/update/up-shelf"; //更新商品上/下架
    String SCAN_CODE_GOODS_SELL_OUT = "goods/v1/business/scan-code/update/sell-out"; //更新商品售罄状态
    String SCAN_CODE_GOODS_UPDATE_SORT = "goods/v1/business/scan-code/update/sort"; //更新商品排序顺序
    String SCAN_CODE_UPDATE_GOODS = "goods/v1/business/scan-code/update"; //更新商品
    String SCAN_CODE_DELETE_GOODS = "goods/v1/business/scan-code/delete"; //删除商品
    String SCAN_CODE_ADD_GOODS = "goods/v1/business/scan-code/add"; //新增商品
    String SCAN_CODE_GOODS_DETAIL = "goods/v1/business/scan-code/detail"; //商品详情

}
