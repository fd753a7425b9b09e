package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/**
 * Stand-in routes (part of the backend stand-in, NOT the real server) for the agent app: binding
 * to a superior, the agent's own application, the subordinates (merchant and agent accounts whose
 * "fatherInviteCode" is the agent's invite code; a ground pusher, role 2, works for his superior's
 * code), their review, details and rates, and the agent's customers.
 * Fields this area keeps on accounts: "bindTime", "activateTime" (ms), "pusherAccountId",
 * "offlineRate"/"inStoreRate"/"scanRate", "hotValue", "withdrawable", "realName",
 * "receiptCode"; on "auth": "idcardParam", "reason". The real-name record ("realNameAuth") is
 * MerchantMyArea's.
 * Lists of its own: "shopFlows" {merchantAccountId, shopType, time, amount},
 * "agentRebates" {accountId, time, amount}, "agentCustomers" {agentAccountId, ... BindList.Bean}.
 */
class AgentArea implements Backend.Area {

    @Override
    public void register(Backend b) {
        b.post("user/pri/agent", r -> bind(b, r));
        b.post("user/pri/agent/frontIdcard", r -> idcard(b, r, "faceUrl", "身份证正面照片识别失败"));
        b.post("user/pri/agent/backIdcard", r -> idcard(b, r, "backUrl", "身份证反面照片识别失败"));
        b.post("user/pri/agent/recommit", r -> recommit(r.account));
        b.get("order/v1/proxy-info/home", r -> home(b, r.account));
        b.get("user/v1/proxy-integral/get-num", r -> hotValue(b, r));
        b.get("user/v1/proxy-lower/progress-info", r -> progress(b, r.account));
        b.get("user/v2/proxy-lower/list", r -> subordinates(b, r));
        b.post("user/v2/proxy-lower/approve/success", r -> review(b, r, true));
        b.post("user/v2/proxy-lower/approve/failed", r -> review(b, r, false));
        b.get("user/v1/proxy-lower/pusher-develop-shop/count", r -> developCount(b, r.account));
        b.post("user/v1/proxy-lower/pusher-develop-shop/list", r -> developList(b, r));
        b.get("user/v1/proxy-lower/merchant-msg/{accountId}", r -> detail(b, r, "merchant"));
        b.get("user/v1/proxy-lower/proxy-msg/{accountId}", r -> detail(b, r, "agent"));
        b.post("order/v1/proxy-info/merchant-recipt-list", r -> receipts(b, r));
        b.post("user/v1/proxy-rebate/day/get", r -> dayRebates(b, r));
        b.post("user/v1/proxy-lower/rate/set", r -> setRate(b, r));
        b.post("user/v1/account/get", r -> userInfo(b, r));
        b.get("user/v1/proxy-customer/bind/info", r -> bindInfo(b, r.account));
        b.get("user/v1/proxy-customer/bind/list", r -> bindList(b, r));
        b.post("user/v1/proxy-share/qrcode/mini", r -> miniCode(b, r));
        b.get("user/v1/proxy-info/datum/get", r -> "/pub/merchant-datum/" + text(inScope(b, r.account, r.query("merchantsId")), "accountId"));
    }

    // ============ the agent himself ============

    /** agent: binds the caller to the agent whose invite code he typed or scanned. */
    private Object bind(Backend b, Backend.Req r) {
        String code = r.field("targetInviteCode");
        JsonObject father = code == null ? null : agentByCode(b, code);
        if (father == null) {
            throw new Backend.Fail("邀请码不存在");
        }
        if (father == r.account) {
            throw new Backend.Fail("不能绑定自己的邀请码");
        }
        if (!text(r.account, "fatherInviteCode").isEmpty()) {
            throw new Backend.Fail("已绑定上级代理");
        }
        r.account.addProperty("fatherInviteCode", code);
        r.account.addProperty("bindTime", System.currentTimeMillis());
        JsonObject info = new JsonObject();
        info.add("accountId", father.get("accountId"));
        info.add("name", father.get("username"));
        info.add("mobile", father.get("mobile"));
        r.account.add("fatherInfo", info);
        return null;
    }

    /** frontIdcard / backIdcard: takes a photo uploaded to the stand-in as that side of the ID card. */
    private Object idcard(Backend b, Backend.Req r, String side, String unreadable) {
        String url = r.field(side);
        if (b.file(url) == null) {
            throw new Backend.Fail(unreadable);
        }
        JsonObject auth = auth(r.account);
        if (!auth.has("idcardParam")) {
            auth.add("idcardParam", new JsonObject());
        }
        auth.getAsJsonObject("idcardParam").addProperty(side, url);
        return null;
    }

    /** agentRecommit(): hands in the application once both sides are there; it is then under review. */
    private Object recommit(JsonObject account) {
        JsonObject auth = auth(account);
        JsonObject idcard = auth.getAsJsonObject("idcardParam");
        if (idcard == null || !idcard.has("faceUrl") || !idcard.has("backUrl")) {
            throw new Backend.Fail("请先上传身份证正反面");
        }
        auth.addProperty("status", 1);
        auth.remove("reason");
        account.addProperty("applyTime", System.currentTimeMillis());
        return null;
    }

    // ============ home figures ============

    /** getHomeInfo: the rebates earned so far and how many merchants and agents are bound to the caller's code. */
    private Object home(Backend b, JsonObject me) {
        JsonObject out = new JsonObject();
        BigDecimal rebates = BigDecimal.ZERO;
        for (JsonElement e : b.list("agentRebates")) {
            if (text(e.getAsJsonObject(), "accountId").equals(text(me, "accountId"))) {
                rebates = rebates.add(e.getAsJsonObject().get("amount").getAsBigDecimal());
            }
        }
        out.addProperty("rebateNum", rebates);
        out.addProperty("addMerchantNum", subordinates(b, text(me, "inviteCode"), "merchant", -1).size());
        out.addProperty("addProxyNum", subordinates(b, text(me, "inviteCode"), "agent", -1).size());
        return out;
    }

    /** getHotValue: the hot value of the account asked for, the caller's when none is named. */
    private Object hotValue(Backend b, Backend.Req r) {
        String id = r.query("accountId");
        JsonObject account = id == null || id.isEmpty() ? r.account : selfOrInScope(b, r.account, id);
        JsonObject out = new JsonObject();
        out.add("accountId", account.get("accountId"));
        out.addProperty("num", account.has("hotValue") ? account.get("hotValue").getAsBigDecimal() : BigDecimal.ZERO);
        return out;
    }

    /** getProxyProgressInfo: how many agent and merchant applications wait for review. */
    private Object progress(Backend b, JsonObject me) {
        JsonObject out = new JsonObject();
        out.addProperty("agentCount", subordinates(b, text(me, "inviteCode"), "agent", 1).size());
        out.addProperty("merchantCount", subordinates(b, text(me, "inviteCode"), "merchant", 1).size());
        return out;
    }

    // ============ subordinates ============

    /**
     * getHomeSubordinateInfo: the accounts bound to the invite code (the caller's own, or the one he
     * works for), newest first; status 0 = any,
     * accountType "2" = merchants only, "" = all; loginMobile filters by part of the number.
     */
    private Object subordinates(Backend b, Backend.Req r) {
        JsonObject me = r.account;
        String code = r.query("inviteCode");
        if (!text(me, "inviteCode").equals(code) && !scope(me).equals(code)) {
            throw new Backend.Fail(403, "无权查看该邀请码的下级");
        }
        int status = intOf(r.query("status"));
        String type = r.query("accountType");
        String mobile = r.query("loginMobile");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : subordinates(b, code, "2".equals(type) ? "merchant" : null, status == 0 ? -1 : status)) {
            if (mobile == null || text(a, "mobile").contains(mobile)) {
                found.add(a);
            }
        }
        found.sort((x, y) -> Long.compare(longOf(y, "bindTime"), longOf(x, "bindTime")));
        JsonArray list = new JsonArray();
        for (JsonObject a : page(found, intOf(r.query("pageNo")), intOf(r.query("pageSize")))) {
            list.add(agentInfo(b, a));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", found.size());
        return out;
    }

    /** checkPass / checkRefuse: decides an application under review that is bound to the caller's code. */
    private Object review(Backend b, Backend.Req r, boolean pass) {
        JsonObject target = inScope(b, r.account, r.field("accountId"));
        JsonObject auth = auth(target);
        if (intOf(text(auth, "status")) != 1) {
            throw new Backend.Fail("该申请不在审核中");
        }
        if (pass) {
            if ("merchant".equals(text(target, "app"))) {
                rates(r, target);
            }
            auth.addProperty("status", 2);
            target.addProperty("activateTime", System.currentTimeMillis());
        } else {
            String reason = r.field("failedReason");
            if (reason == null || reason.trim().isEmpty()) {
                throw new Backend.Fail("拒绝原因不能为空");
            }
            auth.addProperty("status", 3);
            auth.addProperty("reason", reason);
        }
        return null;
    }

    /** setRate: a ground pusher sets the three rates of a merchant bound to his superior's code. */
    private Object setRate(Backend b, Backend.Req r) {
        if (intOf(text(r.account, "role")) != 2) {
            throw new Backend.Fail(403, "只有地推可以修改费率");
        }
        JsonObject target = inScope(b, r.account, r.field("accountId"));
        if (!"merchant".equals(text(target, "app"))) {
            throw new Backend.Fail("只能修改商家的费率");
        }
        rates(r, target);
        return null;
    }

    /** developShopCount: the shops a ground pusher brought in, and how many of them were approved. */
    private Object developCount(Backend b, JsonObject me) {
        int approved = 0;
        List<JsonObject> shops = developed(b, me);
        for (JsonObject shop : shops) {
            if (intOf(text(auth(shop), "status")) == 2) {
                approved++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("developCount", String.valueOf(shops.size()));
        out.addProperty("auditSuccessCount", String.valueOf(approved));
        return out;
    }

    /** getBusinessList: one page of the shops a ground pusher brought in, newest first. */
    private Object developList(Backend b, Backend.Req r) {
        JsonObject pusher = selfOrInScope(b, r.account, r.field("pusherAccountId"));
        List<JsonObject> shops = developed(b, pusher);
        shops.sort((x, y) -> Long.compare(longOf(y, "bindTime"), longOf(x, "bindTime")));
        int size = intOf(r.field("pageSize"));
        JsonArray list = new JsonArray();
        for (JsonObject shop : page(shops, intOf(r.field("pageIndex")), size)) {
            JsonObject info = new JsonObject();
            info.add("merchantAccountId", shop.get("accountId"));
            info.addProperty("createdAt", longOf(shop, "bindTime"));
            info.addProperty("shopName", name(b, shop));
            info.add("status", auth(shop).get("status"));
            list.add(info);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", shops.size());
        out.addProperty("pageSize", size);
        out.addProperty("currentPage", intOf(r.field("pageIndex")));
        out.addProperty("pages", size <= 0 ? 0 : (shops.size() + size - 1) / size);
        return out;
    }

    /** subMerchantInfo / subAgentInfo: a subordinate's details and, for a merchant, its pusher. */
    private Object detail(Backend b, Backend.Req r, String app) {
        JsonObject a = inScope(b, r.account, r.var("accountId"));
        if (!app.equals(text(a, "app"))) {
            throw new Backend.Fail("账号不存在");
        }
        JsonObject auth = auth(a);
        JsonObject out = new JsonObject();
        out.addProperty("name", name(b, a));
        out.add("mobile", a.get("mobile"));
        out.add("status", auth.get("status"));
        out.addProperty("bindTime", text(a, "bindTime"));
        out.addProperty("activateTime", text(a, "activateTime"));
        out.add("receiptCode", a.get("receiptCode"));
        out.addProperty("openReceipt", auth.has("openReceipt") && auth.get("openReceipt").getAsBoolean());
        out.addProperty("openInStore", intOf(text(auth, "inStoreStatus")) == 3);
        out.add("unionpayStatus", auth.get("unionpayStatus"));
        for (String rate : new String[]{"offlineRate", "inStoreRate", "scanRate"}) {
            out.add(rate, a.get(rate));
        }
        JsonObject pusher = b.find("accounts", "accountId", text(a, "pusherAccountId"));
        if (pusher != null) {
            JsonObject info = new JsonObject();
            info.add("accountId", pusher.get("accountId"));
            info.add("name", pusher.get("username"));
            info.add("fatherInviteCode", pusher.get("fatherInviteCode"));
            // Only the pusher himself and his own superior may open him.
            boolean mine = pusher == r.account || text(pusher, "fatherInviteCode").equals(text(r.account, "inviteCode"));
            info.addProperty("viewStatus", mine ? 1 : 0);
            if (!mine) {
                info.addProperty("unviewableReason", "该地推不属于您，无法查看");
            }
            out.add("pusherInfo", info);
        }
        return out;
    }

    /** merchantReceiptRecord: a merchant's takings of one kind (shopType), one row per day, newest first. */
    private Object receipts(Backend b, Backend.Req r) {
        String id = text(inScope(b, r.account, r.field("accountId")), "accountId");
        List<JsonObject> paid = new ArrayList<>();
        for (JsonElement e : b.list("shopFlows")) {
            JsonObject p = e.getAsJsonObject();
            if (id.equals(text(p, "merchantAccountId")) && text(p, "shopType").equals(r.field("shopType"))) {
                paid.add(p);
            }
        }
        JsonObject out = new JsonObject();
        out.add("financeStatisticsList", perDay(paid, r, "monthDay", "totalAmount"));
        return out;
    }

    /** agentEverydayCommission: a sub-agent's rebates, one row per day, newest first. */
    private Object dayRebates(Backend b, Backend.Req r) {
        String id = text(inScope(b, r.account, r.field("userId")), "accountId");
        List<JsonObject> rebates = new ArrayList<>();
        for (JsonElement e : b.list("agentRebates")) {
            if (id.equals(text(e.getAsJsonObject(), "accountId"))) {
                rebates.add(e.getAsJsonObject());
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", perDay(rebates, r, "dateString", "commissionPrice"));
        return out;
    }

    /** One page (pageNo, pageSize of the body) of the records' amounts summed per day, newest day first. */
    private static JsonArray perDay(List<JsonObject> records, Backend.Req r, String dayKey, String sumKey) {
        Map<String, BigDecimal> days = new TreeMap<>((x, y) -> y.compareTo(x));
        for (JsonObject p : records) {
            days.merge(day(longOf(p, "time")), p.get("amount").getAsBigDecimal(), BigDecimal::add);
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, BigDecimal> d : page(new ArrayList<>(days.entrySet()), intOf(r.field("pageNo")), intOf(r.field("pageSize")))) {
            JsonObject row = new JsonObject();
            row.addProperty(dayKey, d.getKey());
            row.addProperty(sumKey, d.getValue());
            rows.add(row);
        }
        return rows;
    }

    /** getUserInfo: the account's public data, for an account the caller may see. */
    private Object userInfo(Backend b, Backend.Req r) {
        JsonObject a = selfOrInScope(b, r.account, r.field("accountId"));
        JsonObject out = new JsonObject();
        for (String key : new String[]{"accountId", "nickname", "mobile", "username", "inviteCode", "role", "realName", "fatherInviteCode"}) {
            out.add(key, a.get(key));
        }
        out.addProperty("accountType", "merchant".equals(text(a, "app")) ? 2 : 3);
        return out;
    }

    // ============ customers ============

    /** getBindInfo: how many customers are bound, how many are members, and what may be withdrawn. */
    private Object bindInfo(Backend b, JsonObject me) {
        int members = 0;
        List<JsonObject> mine = customers(b, me, null);
        for (JsonObject c : mine) {
            if (c.has("member") && c.get("member").getAsBoolean()) {
                members++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("bindCustomerNum", mine.size());
        out.addProperty("memberNum", members);
        out.addProperty("withdrawalAmount", me.has("withdrawable") ? me.get("withdrawable").getAsBigDecimal() : BigDecimal.ZERO);
        return out;
    }

    /** getBindList: one page of the bound customers whose number contains the search text, newest first. */
    private Object bindList(Backend b, Backend.Req r) {
        List<JsonObject> mine = customers(b, r.account, r.query("mobile"));
        mine.sort((x, y) -> Long.compare(longOf(y, "bindTime"), longOf(x, "bindTime")));
        JsonArray list = new JsonArray();
        for (JsonObject c : page(mine, intOf(r.query("page")), intOf(r.query("pageSize")))) {
            JsonObject bean = c.deepCopy();
            bean.remove("agentAccountId");
            list.add(bean);
        }
        JsonObject out = new JsonObject();
        out.add("customers", list);
        out.addProperty("total", mine.size());
        return out;
    }

    /** getRrCode: a QR image of the mini-program invite (share type and inviter) kept as a file. */
    private Object miniCode(Backend b, Backend.Req r) throws WriterException, IOException {
        String content = "pages/index/index?shareType=" + r.field("shareType") + "&inviter=" + text(r.account, "accountId");
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        JsonObject out = new JsonObject();
        out.addProperty("qrCodeUrl", b.store(r, "mini_" + text(r.account, "accountId") + ".png", png.toByteArray()));
        return out;
    }

    // ============ helpers ============

    /** The invite code whose subordinates the account works on: a ground pusher works for his superior. */
    private static String scope(JsonObject me) {
        return intOf(text(me, "role")) == 2 ? text(me, "fatherInviteCode") : text(me, "inviteCode");
    }

    /** The accounts bound to an invite code, of one app (null = both) and auth status (-1 = any). */
    private static List<JsonObject> subordinates(Backend b, String code, String app, int status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (!code.isEmpty() && code.equals(text(a, "fatherInviteCode"))
                    && (app == null || app.equals(text(a, "app")))
                    && (status < 0 || intOf(text(auth(a), "status")) == status)) {
                out.add(a);
            }
        }
        return out;
    }

    /** The subordinate of that id, or a Fail when it is not bound to the caller's code. */
    static JsonObject inScope(Backend b, JsonObject me, String accountId) {
        JsonObject a = b.find("accounts", "accountId", accountId);
        if (a == null || a == me || !scope(me).equals(text(a, "fatherInviteCode"))) {
            throw new Backend.Fail("账号不存在或不是您的下级");
        }
        return a;
    }

    static JsonObject selfOrInScope(Backend b, JsonObject me, String accountId) {
        return text(me, "accountId").equals(accountId) ? me : inScope(b, me, accountId);
    }

    private static List<JsonObject> developed(Backend b, JsonObject pusher) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("accounts")) {
            if (text(pusher, "accountId").equals(text(e.getAsJsonObject(), "pusherAccountId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<JsonObject> customers(Backend b, JsonObject me, String mobile) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("agentCustomers")) {
            JsonObject c = e.getAsJsonObject();
            if (text(me, "accountId").equals(text(c, "agentAccountId"))
                    && (mobile == null || text(c, "customerMobile").contains(mobile))) {
                out.add(c);
            }
        }
        return out;
    }

    /** A row of getHomeSubordinateInfo (AgentInfo). */
    private static JsonObject agentInfo(Backend b, JsonObject a) {
        JsonObject out = new JsonObject();
        out.add("id", a.get("accountId"));
        out.add("accountId", a.get("accountId"));
        out.add("merchantsId", "merchant".equals(text(a, "app")) ? a.get("accountId") : null);
        out.addProperty("name", name(b, a));
        out.add("mobile", a.get("mobile"));
        out.add("role", a.get("role"));
        out.addProperty("accountType", "merchant".equals(text(a, "app")) ? 2 : 3);
        out.addProperty("bindDate", day(longOf(a, "bindTime")));
        out.addProperty("applyTime", text(a, "applyTime"));
        out.add("authResult", auth(a));
        for (String rate : new String[]{"offlineRate", "inStoreRate", "scanRate"}) {
            out.add(rate, a.get(rate));
        }
        return out;
    }

    /** Takes the three rates of the request (fractions); each must be there. */
    private static void rates(Backend.Req r, JsonObject target) {
        for (String rate : new String[]{"offlineRate", "inStoreRate", "scanRate"}) {
            String value = r.field(rate);
            if (value == null) {
                throw new Backend.Fail("费率不能为空");
            }
            target.addProperty(rate, new BigDecimal(value));
        }
    }

    /** A merchant shows as its shop's title, anyone else by user name. */
    static String name(Backend b, JsonObject a) {
        JsonObject shop = b.find("shops", "accountId", text(a, "accountId"));
        return shop != null ? text(shop, "title") : text(a, "username");
    }

    private static JsonObject agentByCode(Backend b, String code) {
        for (JsonElement e : b.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if ("agent".equals(text(a, "app")) && code.equals(text(a, "inviteCode"))) {
                return a;
            }
        }
        return null;
    }

    static JsonObject auth(JsonObject account) {
        if (!account.has("auth")) {
            account.add("auth", new JsonObject());
        }
        return account.getAsJsonObject("auth");
    }

    /** One page (from 1) of the list; all of it when no page size is given. */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) {
            return all;
        }
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long longOf(JsonObject o, String key) {
        String t = text(o, key);
        return t.isEmpty() ? 0 : Long.parseLong(t);
    }

    static int intOf(String t) {
        return t == null || t.isEmpty() ? 0 : new BigDecimal(t).intValue();
    }
}
