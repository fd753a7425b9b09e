package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in routes (part of the backend stand-in, NOT the real server) for the merchant's takeaway
 * and in-store orders. Takeaway orders are "orders" entries: OrderInfo.ResultListBean fields plus
 * "shopId", the rider's position "riderLat"/"riderLng"/"riderStatusCode" (2 to the shop, 3 to the
 * customer), "confirmTime" and the refund asked for, "refund" (SimpleRefundDetail). In-store
 * orders are "storeOrders" entries (StoreOrder.OrderList fields plus "shopId"); a coupon of
 * couponState 2 was verified at its "verifyTime". Each account sees the orders of its own shop.
 * Lists of getOrderList by orderStatus: 1 new (2 待接单, 3 备餐中), 2 delivery exception,
 * 3 urged, 5 refund asked, 0 all, 6 in progress, 7 done, 8 cancelled or refunded; 0/6/7/8 take
 * startTime/endTime on the creation time.
 */
class OrderArea implements Backend.Area {

    private static final int PAGE_SIZE = 10;
    private static final long DAY = 24L * 3600 * 1000;
    /** After-sales states: 1 asked by the customer, 3 refused by the shop, 4 agreed (money goes back). */
    private static final int REFUND_ASKED = 1, REFUND_REFUSED = 3, REFUND_AGREED = 4;

    @Override
    public void register(Backend b) {
        b.post("order/v1/merchant/order/getOrderList", r -> orderList(b, r));
        b.post("order/v1/merchant/order/getOrderNum", r -> count(b, r.account, Integer.parseInt(r.field("orderType"))));
        b.get("order/v1/merchant/order/refreshOrder", r -> bean(b, order(b, r.account, r.query("orderNo"))));
        b.post("order/v1/merchant/order/confirmOrder", r -> confirmOrder(b, order(b, r.account, r.field("orderNo"))));
        b.post("order/v1/merchant/order/confirmMeal", r -> confirmMeal(order(b, r.account, r.field("orderNo"))));
        b.post("order/v1/merchant/order/reassignRider", r -> reassignRider(order(b, r.account, r.field("orderNo"))));
        b.post("order/v1/merchant/order/merchantArrived", r -> arrived(order(b, r.account, r.field("orderNo"))));
        b.post("order/v1/merchant/order/cancelOrder", r -> selfDelivery(order(b, r.account, r.field("orderNo")), r.field("cancelReason")));
        b.post("order/v1/merchant/refund/approve", r -> approve(b, r));
        b.get("order/v1/merchant/order/simpleRefundDetail", r -> refundOf(b, r.account, r.query("refundNo")).get("refund"));
        b.get("order/v1/merchant/order/getCustomerVirtualMobile", r -> virtualMobile(b, order(b, r.account, r.query("orderNo"))));
        b.get("order/v1/user/dada/getOrderDetail", r -> driver(b, order(b, r.account, r.query("orderId"))));
        b.get("order/v1/merchant/order/getOrderReminderList", r -> reminders(b, r.account));
        b.get("order/v1/client/orderReminder/disposeReminder", r -> dispose(b, r));
        b.post("order/v1/merchant/order/getToShopOrderList", r -> storeOrders(b, r));
    }

    // ============ takeaway lists ============

    /** getOrderList: one page (10) of the list, newest first, with the shop's state and counts. */
    private Object orderList(Backend b, Backend.Req r) {
        JsonObject shop = b.shop(r.account);
        int status = Integer.parseInt(r.field("orderStatus"));
        int pageNo = r.field("pageNo") == null ? 1 : Integer.parseInt(r.field("pageNo"));
        Predicate<JsonObject> in = inList(status);
        if (r.field("startTime") != null && (status == 0 || status >= 6)) {
            long start = Long.parseLong(r.field("startTime"));
            long end = r.field("endTime") == null ? start + DAY : Long.parseLong(r.field("endTime"));
            in = in.and(o -> num(o, "orderCreateTime") >= start && num(o, "orderCreateTime") < end);
        }
        List<JsonObject> all = orders(b, shop, in);
        all.sort((x, y) -> Long.compare(num(y, "orderCreateTime"), num(x, "orderCreateTime")));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * PAGE_SIZE; i < Math.min(all.size(), pageNo * PAGE_SIZE); i++) {
            page.add(bean(b, all.get(i)));
        }
        JsonObject out = new JsonObject();
        out.addProperty("shopStatus", shopStatus(b, r.account, shop));
        out.addProperty("listSize", all.size());
        out.addProperty("waitConfirmOrderNum", orders(b, shop, o -> status(o) == 2).size());
        out.addProperty("waitCookOrderNum", orders(b, shop, o -> status(o) == 3).size());
        out.addProperty("storeName", text(shop, "title"));
        out.add("resultList", page);
        return out;
    }

    /** getOrderNum: how many orders wait in the workbench list of that type (1, 2, 3 or 5). */
    private Object count(Backend b, JsonObject account, int type) {
        Predicate<JsonObject> in = inList(type);
        if (type == 3) {
            in = in.and(o -> num(o, "isShopDispose") == 0);
        }
        return orders(b, b.shop(account), in).size();
    }

    private static Predicate<JsonObject> inList(int status) {
        switch (status) {
            case 1:
                return o -> status(o) == 2 || status(o) == 3;
            case 2:
                return o -> num(o, "exceptionType") == 1;
            case 3:
                return o -> num(o, "reminderNum") > 0 && status(o) >= 2 && status(o) <= 5;
            case 5:
                return o -> num(o, "afterSalesStatusNow") == REFUND_ASKED;
            case 6:
                return o -> status(o) >= 2 && status(o) <= 5 || status(o) == 11;
            case 7:
                return o -> status(o) == 6 || status(o) == 7 || status(o) == 12 || status(o) == 18;
            case 8:
                return o -> status(o) >= 8 && status(o) <= 17 && status(o) != 11 && status(o) != 12 || status(o) == 19;
            default:
                return o -> status(o) != 1;
        }
    }

    /** The order as the app reads it; the expected income is what is left of the payment after the fees. */
    private static JsonObject bean(Backend b, JsonObject order) {
        JsonObject out = order.deepCopy();
        for (String key : new String[]{"packingFee", "postFee", "mchPostFee", "fullCutAmount", "platformServiceCharge", "commissionFee"}) {
            out.addProperty(key, money(order, key));
        }
        if (!out.has("orderGoodsList")) {
            out.add("orderGoodsList", new JsonArray());
        }
        BigDecimal income = money(order, "payment").subtract(money(order, "platformServiceCharge"))
                .subtract(money(order, "commissionFee"));
        if (num(order, "consignMode") == 4) {
            income = income.subtract(money(order, "mchPostFee"));
        }
        out.addProperty("projectedIncome", income);
        for (String key : new String[]{"shopId", "refund", "riderLat", "riderLng", "riderStatusCode", "confirmTime"}) {
            out.remove(key);
        }
        return out;
    }

    // ============ takeaway actions ============

    /** confirmOrder: a 待接单 order is accepted and gets the shop's next number of the day. */
    private Object confirmOrder(Backend b, JsonObject order) {
        if (status(order) != 2) {
            throw new Backend.Fail("订单状态已变更，请刷新");
        }
        long now = System.currentTimeMillis();
        long dayStart = now - now % DAY;
        int today = orders(b, b.find("shops", "shopId", text(order, "shopId")),
                o -> o.has("confirmTime") && num(o, "confirmTime") >= dayStart).size();
        String no = String.format("%04d", today + 1);
        order.addProperty("orderStatus", 3);
        order.addProperty("orderNoToday", no);
        order.addProperty("confirmTime", now);
        return no;
    }

    /** confirmMeal: the meal of an accepted order is out; the cooking time is kept in seconds. */
    private Object confirmMeal(JsonObject order) {
        if (status(order) != 3) {
            throw new Backend.Fail("订单状态已变更，请刷新");
        }
        long now = System.currentTimeMillis();
        order.addProperty("orderStatus", 4);
        order.addProperty("outGoodsTime", now);
        order.addProperty("cookTime", Math.max(1, (now - num(order, "confirmTime")) / 1000));
        return null;
    }

    /** reassignRider: the delivery exception is cleared and the order waits for a new rider. */
    private Object reassignRider(JsonObject order) {
        if (num(order, "exceptionType") != 1) {
            throw new Backend.Fail("订单配送正常，无需重新分配骑手");
        }
        order.addProperty("exceptionType", 0);
        order.addProperty("riderName", "");
        order.addProperty("riderMobile", "");
        order.addProperty("riderStatusNow", "待接单");
        order.addProperty("riderStatusCode", 1);
        track(order, "riderStatusList", "riderStatus", "重新分配骑手", "statusTime");
        return null;
    }

    /** cancelOrder: the rider of a delivery exception is let go for the reason chosen; the shop delivers the order itself. */
    private Object selfDelivery(JsonObject order, String reason) {
        if (num(order, "exceptionType") != 1) {
            throw new Backend.Fail("订单配送正常，无需转自行配送");
        }
        order.addProperty("exceptionType", 0);
        order.addProperty("consignMode", 3);
        order.addProperty("cancelReason", reason);
        track(order, "riderStatusList", "riderStatus", "转自行配送", "statusTime");
        return null;
    }

    /** merchantArrived: an order the shop delivers itself is marked delivered. */
    private Object arrived(JsonObject order) {
        if (num(order, "consignMode") != 3 || status(order) != 3 && status(order) != 4) {
            throw new Backend.Fail("该订单不能确认送达");
        }
        order.addProperty("orderStatus", 6);
        track(order, "riderStatusList", "riderStatus", "商家已送达", "statusTime");
        return null;
    }

    /** approve: the shop agrees to the refund asked for, or refuses it with the cause and reason. */
    private Object approve(Backend b, Backend.Req r) {
        JsonObject body = r.json();
        JsonObject order = refundOf(b, r.account, text(body, "refundNo"));
        if (num(order, "afterSalesStatusNow") != REFUND_ASKED) {
            throw new Backend.Fail("退款已处理");
        }
        boolean agree = body.get("isApprove").getAsBoolean();
        String desc = agree ? "商家同意退款" : "商家拒绝退款";
        order.addProperty("afterSalesStatusNow", agree ? REFUND_AGREED : REFUND_REFUSED);
        order.addProperty("afterSalesStatusDesc", desc);
        order.addProperty("afterSalesTime", System.currentTimeMillis());
        if (agree) {
            order.addProperty("orderStatus", 14);
        } else {
            order.add("refuseCauseSide", body.get("causeSide"));
            order.add("refuseReason", body.get("reasonDesc"));
            desc += "（" + text(body, "causeSide") + "：" + text(body, "reasonDesc") + "）";
        }
        track(order, "afterSalesStatusList", "afterSalesStatus", desc, "afterSalesTime")
                .addProperty("refundNo", text(order, "refundNo"));
        return null;
    }

    /** getCustomerVirtualMobile: a number of the stand-in's own that stands for the customer's, bound to the order. */
    private Object virtualMobile(Backend b, JsonObject order) {
        JsonObject numbers = b.obj("virtualMobiles");
        String virtual = null;
        for (String key : numbers.keySet()) {
            if (text(order, "orderNo").equals(numbers.get(key).getAsString())) {
                virtual = key;
            }
        }
        if (virtual == null) {
            virtual = String.format("170%08d", Long.parseLong(b.newId()));
            numbers.addProperty(virtual, text(order, "orderNo"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("virtualMobile", virtual);
        return out;
    }

    /** getDriverLocation: the rider's state and position, with the distance to where the rider goes. */
    private Object driver(Backend b, JsonObject order) {
        JsonObject out = new JsonObject();
        int code = (int) num(order, "riderStatusCode");
        out.addProperty("statusCode", code);
        if (order.has("riderLat")) {
            out.add("transporterLat", order.get("riderLat"));
            out.add("transporterLng", order.get("riderLng"));
            JsonObject shop = b.find("shops", "shopId", text(order, "shopId"));
            JsonObject to = code == 2 ? shop : order;
            String lat = code == 2 ? "latitude" : "receiverLatitude", lng = code == 2 ? "longitude" : "receiverLongitude";
            if (to != null && to.has(lat)) {
                out.addProperty("distance", meters(dbl(order, "riderLat"), dbl(order, "riderLng"), dbl(to, lat), dbl(to, lng)));
            }
        }
        return out;
    }

    // ============ urges ============

    /** getShopReminderList: the urged orders whose first urge is less than 24 hours old, newest first. */
    private Object reminders(Backend b, JsonObject account) {
        long since = System.currentTimeMillis() - DAY;
        List<JsonObject> urged = orders(b, b.shop(account), o -> num(o, "reminderNum") > 0 && num(o, "reminderTime") >= since);
        urged.sort((x, y) -> Long.compare(num(y, "reminderTime"), num(x, "reminderTime")));
        JsonArray out = new JsonArray();
        for (JsonObject o : urged) {
            JsonObject r = new JsonObject();
            r.add("reminderId", o.get("reminderId"));
            r.add("orderNo", o.get("orderNo"));
            r.add("todayOrderNo", o.get("orderNoToday"));
            r.add("whichReminder", o.get("reminderNum"));
            r.add("firstReminderTime", o.get("reminderTime"));
            r.addProperty("isShopDispose", num(o, "isShopDispose"));
            r.add("orderCreatedAt", o.get("orderCreateTime"));
            r.add("address", o.get("customerAddress"));
            r.add("consigneeName", o.get("customerName"));
            r.add("consigneePhone", o.get("customerPhone"));
            r.add("receiverLatitude", o.get("receiverLatitude"));
            r.add("receiverLongitude", o.get("receiverLongitude"));
            r.addProperty("consignMode", num(o, "consignMode"));
            out.add(r);
        }
        return out;
    }

    /** disposeReminder: the shop answers an urge (WAITING or SEND); an urge is answered once. */
    private Object dispose(Backend b, Backend.Req r) {
        String reason = r.query("shopDisposeReason");
        if (!"WAITING".equals(reason) && !"SEND".equals(reason)) {
            throw new Backend.Fail("请选择回复内容");
        }
        JsonObject shop = b.shop(r.account);
        for (JsonObject o : orders(b, shop, x -> String.valueOf(num(x, "reminderId")).equals(r.query("reminderId")))) {
            if (num(o, "isShopDispose") != 0) {
                throw new Backend.Fail("该催单已处理");
            }
            o.addProperty("isShopDispose", 1);
            o.addProperty("shopDisposeReason", reason);
            return null;
        }
        throw new Backend.Fail("催单不存在");
    }

    // ============ in-store orders ============

    /**
     * getStoreOrderList: orderStatus 0 lists the orders made between startTime and endTime,
     * 1 the coupons verified then (one row per coupon); 10 a page. Incomes are left after the fees.
     */
    private Object storeOrders(Backend b, Backend.Req r) {
        JsonObject shop = b.shop(r.account);
        JsonObject body = r.json();
        long start = num(body, "startTime"), end = num(body, "endTime");
        boolean verified = num(body, "orderStatus") == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.list("storeOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (!text(shop, "shopId").equals(text(o, "shopId"))) {
                continue;
            }
            if (!verified) {
                if (num(o, "orderCreateTime") >= start && num(o, "orderCreateTime") <= end) {
                    rows.add(storeBean(o, null));
                }
                continue;
            }
            for (JsonElement c : o.getAsJsonArray("couponInfoList")) {
                JsonObject coupon = c.getAsJsonObject();
                if (num(coupon, "couponState") == 2 && num(coupon, "verifyTime") >= start && num(coupon, "verifyTime") <= end) {
                    rows.add(storeBean(o, coupon));
                }
            }
        }
        String time = verified ? "couponStateUpdateTime" : "orderCreateTime";
        rows.sort((x, y) -> Long.compare(num(y, time), num(x, time)));
        int pageNo = (int) Math.max(1, num(body, "pageNo"));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * PAGE_SIZE; i < Math.min(rows.size(), pageNo * PAGE_SIZE); i++) {
            page.add(rows.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("listSize", rows.size());
        out.add("resultList", page);
        return out;
    }

    private static JsonObject storeBean(JsonObject order, JsonObject coupon) {
        JsonObject out = order.deepCopy();
        out.remove("shopId");
        BigDecimal income = money(order, "payment").subtract(money(order, "platformServiceCharge"))
                .subtract(money(order, "umsFee")).subtract(money(order, "commissionFee"));
        out.addProperty("projectedIncome", income);
        out.addProperty("actualIncome", income);
        if (!out.has("goodsAttrResultList")) {
            out.add("goodsAttrResultList", new JsonArray());
        }
        if (coupon != null) {
            out.add("couponCode", coupon.get("couponCode"));
            out.add("couponStateUpdateTime", coupon.get("verifyTime"));
        }
        return out;
    }

    // ============ state helpers ============

    /** 1 open, 3 resting, 4 off line (takeaway not open). */
    private static int shopStatus(Backend b, JsonObject account, JsonObject shop) {
        JsonObject owner = b.find("accounts", "accountId", text(shop, "accountId"));
        JsonObject auth = owner == null ? null : owner.getAsJsonObject("auth");
        if (auth != null && num(auth, "takeoutStatus") != 3) {
            return 4;
        }
        return num(shop, "inWork") == 1 ? 1 : 3;
    }

    private static List<JsonObject> orders(Backend b, JsonObject shop, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (text(shop, "shopId").equals(text(o, "shopId")) && which.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject order(Backend b, JsonObject account, String orderNo) {
        List<JsonObject> found = orders(b, b.shop(account), o -> text(o, "orderNo").equals(orderNo));
        if (found.isEmpty()) {
            throw new Backend.Fail("订单不存在");
        }
        return found.get(0);
    }

    private static JsonObject refundOf(Backend b, JsonObject account, String refundNo) {
        List<JsonObject> found = orders(b, b.shop(account), o -> refundNo != null && refundNo.equals(text(o, "refundNo")));
        if (found.isEmpty()) {
            throw new Backend.Fail("退款单不存在");
        }
        return found.get(0);
    }

    /** Adds a timed line to one of the order's tracks and returns it. */
    private static JsonObject track(JsonObject order, String list, String textKey, String text, String timeKey) {
        if (!order.has(list)) {
            order.add(list, new JsonArray());
        }
        JsonObject line = new JsonObject();
        line.addProperty(textKey, text);
        line.addProperty(timeKey, System.currentTimeMillis());
        order.getAsJsonArray(list).add(line);
        return line;
    }

    private static int status(JsonObject o) {
        return (int) num(o, "orderStatus");
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsLong();
    }

    private static double dbl(JsonObject o, String key) {
        return Double.parseDouble(o.get(key).getAsString());
    }

    private static BigDecimal money(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? BigDecimal.ZERO : e.getAsBigDecimal();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Distance on the earth's surface in whole metres. */
    private static int meters(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }
}
