package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in routes (part of the backend stand-in, NOT the real server) for a merchant owner's
 * clerks: the list, adding one, the menu permissions and deleting one, and the clerks' operation
 * log. A clerk is an "accounts" entry of the merchant app with userIdentity 2, "ownerId" (the
 * owner's accountId), "name", "addTime" and "menuNodeList" (what LoginArea answers the clerk's
 * own home screen). A new clerk gets a copy of the seed's "clerkMenus" tree with every node on.
 * The log is read from the verified coupons of the owner's "storeOrders" (couponState 2 at
 * "verifyTime", by the order's or the coupon's "clerkName"): one row per order and time.
 */
class MerchantClerkArea implements Backend.Area {

    private static final long DAY = 24L * 3600 * 1000;

    @Override
    public void register(Backend b) {
        b.get("user/v1/merchantClerk/getMyClerkList", r -> clerkList(b, r.account));
        b.post("user/v1/merchantClerk/addClerk", r -> addClerk(b, r));
        b.post("user/v1/merchantClerk/updateClerkMenu", r -> updateMenu(b, r));
        b.get("user/v1/merchantClerk/delClerk", r -> deleteClerk(b, r));
        b.post("order/v1/merchant/order/getClerkOperationLogPage", r -> log(b, r));
    }

    private static List<JsonObject> clerks(Backend b, JsonObject owner) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("accounts")) {
            if (text(owner, "accountId").equals(text(e.getAsJsonObject(), "ownerId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The caller's clerk of that id. */
    private static JsonObject clerk(Backend b, Backend.Req r, String accountId) {
        for (JsonObject clerk : clerks(b, r.account)) {
            if (text(clerk, "accountId").equals(accountId)) {
                return clerk;
            }
        }
        throw new Backend.Fail("店员不存在");
    }

    /** getSalesclerkInfo: the caller's clerks, first added first. */
    private static Object clerkList(Backend b, JsonObject owner) {
        JsonArray list = new JsonArray();
        for (JsonObject clerk : clerks(b, owner)) {
            JsonObject bean = new JsonObject();
            for (String key : new String[]{"accountId", "addTime", "mobile", "name"}) {
                bean.add(key, clerk.get(key));
            }
            list.add(bean);
        }
        JsonObject out = new JsonObject();
        out.addProperty("clerkNum", list.size());
        out.add("clerkInfoList", list);
        return out;
    }

    /** addSalesclerk: an owner adds an 11-digit number that has no merchant account yet. */
    private static Object addClerk(Backend b, Backend.Req r) {
        if (r.account.get("userIdentity").getAsInt() != 1) {
            throw new Backend.Fail("只有店主可以添加店员");
        }
        String mobile = r.field("mobile");
        String name = r.field("name");
        if (name == null || name.trim().isEmpty()) {
            throw new Backend.Fail("姓名不能为空");
        }
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Backend.Fail("手机号格式错误");
        }
        for (JsonElement e : b.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (mobile.equals(text(a, "mobile")) && "merchant".equals(text(a, "app"))) {
                throw new Backend.Fail("该手机号已注册，不能添加为店员");
            }
        }
        JsonObject clerk = new JsonObject();
        String id = b.newId();
        clerk.addProperty("accountId", id);
        clerk.addProperty("accountUid", "u" + id);
        clerk.addProperty("app", "merchant");
        clerk.addProperty("userIdentity", 2);
        clerk.addProperty("role", 0);
        clerk.addProperty("mobile", mobile);
        clerk.addProperty("name", name);
        clerk.add("ownerId", r.account.get("accountId"));
        clerk.addProperty("addTime", System.currentTimeMillis());
        clerk.add("auth", r.account.get("auth"));
        JsonArray menus = b.list("clerkMenus").deepCopy();
        for (JsonElement node : menus) {
            setAll(node.getAsJsonObject(), null, 1);
        }
        clerk.add("menuNodeList", menus);
        b.list("accounts").add(clerk);
        return null;
    }

    /** Sets enable on the node and its children whose id is listed (all of them when ids is null). */
    private static int setAll(JsonObject node, List<String> ids, int enable) {
        int changed = 0;
        if (ids == null || ids.contains(text(node, "id"))) {
            node.addProperty("enable", enable);
            changed++;
        }
        if (node.has("children")) {
            for (JsonElement child : node.getAsJsonArray("children")) {
                changed += setAll(child.getAsJsonObject(), ids, enable);
            }
        }
        return changed;
    }

    /** updateMenuList: one enable value (0 or 1) for the listed menu nodes of the caller's clerk. */
    private static Object updateMenu(Backend b, Backend.Req r) {
        JsonObject clerk = clerk(b, r, r.field("accountId"));
        int enable = r.json().get("enable").getAsInt();
        if (enable != 0 && enable != 1) {
            throw new Backend.Fail("参数错误");
        }
        List<String> ids = new ArrayList<>();
        JsonElement list = r.json().get("ids");
        if (list != null && list.isJsonArray()) {
            list.getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
        }
        int changed = 0;
        for (JsonElement node : clerk.getAsJsonArray("menuNodeList")) {
            changed += setAll(node.getAsJsonObject(), ids, enable);
        }
        if (changed != ids.size()) {
            throw new Backend.Fail("权限不存在");
        }
        return null;
    }

    /** deleteSalesclerk: the clerk's account and its logins go. */
    private static Object deleteClerk(Backend b, Backend.Req r) {
        JsonObject clerk = clerk(b, r, r.query("accountId"));
        b.list("accounts").remove(clerk);
        JsonObject sessions = b.obj("sessions");
        for (String token : new ArrayList<>(sessions.keySet())) {
            if (sessions.get(token).getAsString().equals(text(clerk, "accountId"))) {
                sessions.remove(token);
            }
        }
        return null;
    }

    /**
     * getSalesclerkLog: the coupons of the caller's shop verified on the day that starts at
     * verificationTime, one row per order and time, newest first; pageSize a page.
     */
    private static Object log(Backend b, Backend.Req r) {
        JsonObject shop = b.find("shops", "accountId", text(r.account, "accountId"));
        if (shop == null) {
            throw new Backend.Fail("店铺不存在");
        }
        JsonObject body = r.json();
        long start = body.get("verificationTime").getAsLong();
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonElement e : b.list("storeOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (!text(shop, "shopId").equals(text(order, "shopId")) || !order.has("couponInfoList")) {
                continue;
            }
            for (JsonElement c : order.getAsJsonArray("couponInfoList")) {
                JsonObject coupon = c.getAsJsonObject();
                long time = coupon.has("verifyTime") ? coupon.get("verifyTime").getAsLong() : 0;
                if (!"2".equals(text(coupon, "couponState")) || time < start || time >= start + DAY) {
                    continue;
                }
                String clerk = coupon.has("clerkName") ? text(coupon, "clerkName") : text(order, "clerkName");
                JsonObject row = rows.computeIfAbsent(text(order, "orderNo") + "@" + time, k -> {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("clerkName", clerk);
                    bean.addProperty("operationType", 3);
                    bean.addProperty("verificationTime", time);
                    bean.add("couponCodeList", new JsonArray());
                    return bean;
                });
                row.getAsJsonArray("couponCodeList").add(coupon.get("couponCode"));
                row.addProperty("couponCodeNum", row.getAsJsonArray("couponCodeList").size());
            }
        }
        List<JsonObject> all = new ArrayList<>(rows.values());
        all.sort((x, y) -> Long.compare(y.get("verificationTime").getAsLong(), x.get("verificationTime").getAsLong()));
        int pageNo = Math.max(1, body.get("pageNo").getAsInt());
        int pageSize = Math.max(1, body.get("pageSize").getAsInt());
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            page.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("currentPage", pageNo);
        out.addProperty("pageSize", pageSize);
        out.addProperty("total", all.size());
        out.addProperty("pages", (all.size() + pageSize - 1) / pageSize);
        out.add("list", page);
        return out;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
