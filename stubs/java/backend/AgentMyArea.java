package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static backend.AgentArea.auth;
import static backend.AgentArea.inScope;
import static backend.AgentArea.intOf;
import static backend.AgentArea.longOf;
import static backend.AgentArea.page;
import static backend.AgentArea.selfOrInScope;
import static backend.AgentArea.text;

/**
 * Stand-in routes (part of the backend stand-in, NOT the real server) for the agent's money and
 * for acting on behalf of his subordinates: withdrawals of his balance and its ledger, profit
 * shares, monthly rebate details and rebate payouts; a sub-agent's frozen amount, profit ratio and
 * hot-value transfers; helping a subordinate merchant or agent through registration.
 * Fields kept on accounts: "withdrawable" (the balance, also AgentArea's), "freeze" (the part of
 * it his superior froze), "harvestProportion" (profit ratio in %), "hotValue" (AgentArea's); the
 * registration the helper screens fill is the account's "auth" (AuthInfo).
 * Lists: "withdrawals" {accountId, amount, fee, status 1 待审核 .. 5 发放失败, reason, bankName,
 * bankNo, createdAt}, "balanceLogs" {accountId, money, plusType, desc, balance, createdAt},
 * "agentProfits" {accountId, shopName, goodsName, orderNo, payment, harvestProportion, orderTime}
 * (one order the account had a share of), "rebateGrants" {accountId, month, amount, fee,
 * withdrawTime}, "hotValueTransfers" {fromAccountId, toAccountId, num, time}; the rebates are
 * "agentRebates" {accountId, time, amount}. Seed value "withdrawFeeRate": a withdrawal's fee as a
 * fraction of its amount.
 */
class AgentMyArea implements Backend.Area {

    private static final BigDecimal MIN_WITHDRAW = new BigDecimal(100);
    private static final BigDecimal MAX_FREEZE = new BigDecimal(999999);

    @Override
    public void register(Backend b) {
        b.get("user/v1/proxy-integral/deposit", r -> deposit(b, r));
        b.post("user/v1/proxy-integral/withdraw", r -> withdraw(b, r));
        b.get("user/v1/proxy-integral/withdraw-record", r -> withdrawals(b, r));
        b.post("user/v1/proxyWithdraw/log", r -> balanceLog(b, r));
        b.get("user/v1/proxy-harvest-proportion/home", r -> profitHome(b, r.account));
        b.post("user/v1/proxy-harvest-proportion/detail", r -> profitDetail(b, r));
        b.post("user/v1/proxy-rebate/month-detail/get", r -> rebateMonth(b, r));
        b.post("user/v1/proxy-rebate/grant/get", r -> grants(b, r));
        b.post("user/v1/proxy-integral/withdraw-freeze", r -> freeze(b, r));
        b.get("user/v1/proxy-customer/harvest-proportion", r -> ratio(b, r));
        b.post("user/v1/proxy-customer/update/harvest-proportion", r -> setRatio(b, r));
        b.post("user/v1/proxy-integral/transfer", r -> transfer(b, r));
        b.get("user/v1/proxy-integral/transfer-record/list", r -> transfers(b, r));
        String lower = "user/v1/proxy-lower/";
        b.post(lower + "merchant/shop/{accountId}", r -> shop(b, r));
        b.post(lower + "merchant/license/{accountId}", r -> licensePic(b, r));
        b.post(lower + "merchant/license/code/{accountId}", r -> licenseCode(b, r));
        b.post(lower + "merchant/frontIdcard/{accountId}", r -> idcard(b, r, "merchant", "faceUrl"));
        b.post(lower + "merchant/backIdcard/{accountId}", r -> idcard(b, r, "merchant", "backUrl"));
        b.post(lower + "merchant/recommit/{accountId}", r -> recommit(b, r, "merchant"));
        b.post(lower + "proxy/frontIdcard/{accountId}", r -> idcard(b, r, "agent", "faceUrl"));
        b.post(lower + "proxy/backIdcard/{accountId}", r -> idcard(b, r, "agent", "backUrl"));
        b.post(lower + "proxy/recommit/{accountId}", r -> recommit(b, r, "agent"));
    }

    // ============ withdrawals ============

    /** checkWithdrawMoney: the balance and its frozen part, the caller's or (id given) a subordinate's. */
    private Object deposit(Backend b, Backend.Req r) {
        JsonObject a = selfOrSub(b, r, r.query("accountId"));
        JsonObject out = new JsonObject();
        out.addProperty("withdrawDeposit", money(a, "withdrawable"));
        out.addProperty("freezeDeposit", money(a, "freeze"));
        return out;
    }

    /** withdrawDeposit: takes the amount off the balance as a request under review to the verified bank card. */
    private Object withdraw(Backend b, Backend.Req r) {
        JsonObject me = r.account;
        BigDecimal amount = decimal(r.field("money"), "请输入提现金额");
        JsonObject card = me.getAsJsonObject("realNameAuth");
        if (card == null || intOf(text(card, "status")) != 2 || text(card, "bankCardNo").isEmpty()) {
            throw new Backend.Fail("请先进行实名认证");
        }
        if (amount.compareTo(MIN_WITHDRAW) < 0) {
            throw new Backend.Fail("单次提现金额最小为100");
        }
        BigDecimal balance = money(me, "withdrawable");
        if (amount.compareTo(balance.subtract(money(me, "freeze"))) > 0) {
            throw new Backend.Fail("可提现金额不足");
        }
        long now = System.currentTimeMillis();
        JsonObject w = new JsonObject();
        w.add("accountId", me.get("accountId"));
        w.addProperty("amount", amount);
        w.addProperty("fee", amount.multiply(b.db.get("withdrawFeeRate").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP));
        w.addProperty("status", 1);
        w.add("bankName", card.get("bankName"));
        w.add("bankNo", card.get("bankCardNo"));
        w.addProperty("createdAt", now);
        b.list("withdrawals").add(w);
        BigDecimal left = balance.subtract(amount);
        me.addProperty("withdrawable", left);
        JsonObject log = new JsonObject();
        log.add("accountId", me.get("accountId"));
        log.addProperty("money", amount);
        log.addProperty("plusType", "-");
        log.addProperty("desc", "提现");
        log.addProperty("balance", left);
        log.addProperty("createdAt", now);
        b.list("balanceLogs").add(log);
        return null;
    }

    /** getWithdrawRecord: one page of the caller's withdrawals, newest first. */
    private Object withdrawals(Backend b, Backend.Req r) {
        List<JsonObject> mine = newestFirst(own(b, "withdrawals", r.account), "createdAt");
        int size = intOf(r.query("pageSize"));
        JsonObject out = new JsonObject();
        out.add("list", rows(page(mine, intOf(r.query("pageNo")), size)));
        out.addProperty("total", mine.size());
        out.addProperty("pageSize", size);
        out.addProperty("currentPage", intOf(r.query("pageNo")));
        out.addProperty("pages", size <= 0 ? 0 : (mine.size() + size - 1) / size);
        return out;
    }

    /** getWithdrawDetail: one page of the caller's balance changes between the times given (none = no bound), newest first. */
    private Object balanceLog(Backend b, Backend.Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject log : own(b, "balanceLogs", r.account)) {
            if (within(r, longOf(log, "createdAt"))) {
                found.add(log);
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", rows(page(newestFirst(found, "createdAt"), intOf(r.field("pageNo")), intOf(r.field("pageSize")))));
        out.addProperty("total", found.size());
        return out;
    }

    // ============ profit shares and rebates ============

    /** getMyProfitInfo: the caller's profit ratio and his share of this month's orders. */
    private Object profitHome(Backend b, JsonObject me) {
        long from = monthStart(0);
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject p : own(b, "agentProfits", me)) {
            if (longOf(p, "orderTime") >= from) {
                sum = sum.add(commission(p));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("harvestProportion", money(me, "harvestProportion"));
        out.addProperty("totalMonth", sum);
        return out;
    }

    /**
     * getProfitDetail: one page (newest first) of the shares the caller, or the subordinate named by
     * accountChirldId, had between startTime and endTime, with their total over the whole range.
     */
    private Object profitDetail(Backend b, Backend.Req r) {
        String child = r.field("accountChirldId");
        JsonObject who = child == null || child.isEmpty() ? r.account : inScope(b, r.account, child);
        List<JsonObject> found = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject p : own(b, "agentProfits", who)) {
            if (within(r, longOf(p, "orderTime"))) {
                found.add(p);
                total = total.add(commission(p));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : page(newestFirst(found, "orderTime"), intOf(r.field("pageNo")), intOf(r.field("pageSize")))) {
            JsonObject row = p.deepCopy();
            row.remove("accountId");
            row.addProperty("commission", commission(p));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", total);
        out.add("list", list);
        return out;
    }

    /** rebateMonthDetailGet: one page of the caller's rebates of this month (or last month), newest first, and their sum. */
    private Object rebateMonth(Backend b, Backend.Req r) {
        int back = Boolean.parseBoolean(r.field("lastMonth")) ? 1 : 0;
        long from = monthStart(back);
        long to = monthStart(back - 1);
        List<JsonObject> found = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject rebate : own(b, "agentRebates", r.account)) {
            long time = longOf(rebate, "time");
            if (time >= from && time < to) {
                found.add(rebate);
                sum = sum.add(rebate.get("amount").getAsBigDecimal());
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject rebate : page(newestFirst(found, "time"), intOf(r.field("pageNo")), intOf(r.field("pageSize")))) {
            JsonObject row = new JsonObject();
            row.addProperty("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(longOf(rebate, "time"))));
            row.add("commissionPrice", rebate.get("amount"));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("rebateSum", sum);
        out.add("detailList", list);
        return out;
    }

    /** rebateGrantGet: one page of the rebates paid out to the caller, newest first; what arrived is the amount less the fee. */
    private Object grants(Backend b, Backend.Req r) {
        JsonArray out = new JsonArray();
        List<JsonObject> mine = newestFirst(own(b, "rebateGrants", r.account), "withdrawTime");
        for (JsonObject g : page(mine, intOf(r.field("pageNo")), intOf(r.field("pageSize")))) {
            BigDecimal amount = g.get("amount").getAsBigDecimal();
            BigDecimal fee = g.get("fee").getAsBigDecimal();
            JsonObject bill = new JsonObject();
            bill.add("month", g.get("month"));
            bill.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
            bill.addProperty("fee", fee.setScale(2, RoundingMode.HALF_UP).toPlainString());
            bill.addProperty("actualAmount", amount.subtract(fee).setScale(2, RoundingMode.HALF_UP).toPlainString());
            bill.addProperty("withdrawTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(longOf(g, "withdrawTime"))));
            out.add(bill);
        }
        return out;
    }

    // ============ a sub-agent ============

    /** withdrawFreeze: the part of a subordinate's balance that stays frozen. */
    private Object freeze(Backend b, Backend.Req r) {
        JsonObject sub = inScope(b, r.account, r.field("beAccountId"));
        BigDecimal amount = decimal(r.field("money"), "请输入冻结额度");
        if (amount.signum() < 0 || amount.compareTo(MAX_FREEZE) > 0) {
            throw new Backend.Fail("冻结额度需在0~999999之间");
        }
        sub.addProperty("freeze", amount);
        return null;
    }

    /** checkProfitRatio: the caller's ratio (the most he can hand on) and the subordinate's. */
    private Object ratio(Backend b, Backend.Req r) {
        JsonObject sub = inScope(b, r.account, r.query("accountId"));
        JsonObject out = new JsonObject();
        out.addProperty("currentProxy", money(r.account, "harvestProportion"));
        out.addProperty("lowerProxy", money(sub, "harvestProportion"));
        return out;
    }

    /** updateProfitRatio: raises a subordinate's ratio, in whole percent, up to the caller's own. */
    private Object setRatio(Backend b, Backend.Req r) {
        JsonObject sub = inScope(b, r.account, r.field("accountId"));
        BigDecimal ratio = decimal(r.field("harvestProportion"), "请输入分润比例");
        if (ratio.stripTrailingZeros().scale() > 0) {
            throw new Backend.Fail("分润比例须为整数");
        }
        BigDecimal max = money(r.account, "harvestProportion");
        BigDecimal now = money(sub, "harvestProportion");
        if (ratio.compareTo(max) > 0) {
            throw new Backend.Fail("可配置的最大分润比为" + max.toPlainString() + "%");
        }
        if (ratio.compareTo(now) < 0) {
            throw new Backend.Fail("可配置的最低分润比为" + now.toPlainString() + "%");
        }
        sub.addProperty("harvestProportion", ratio);
        return null;
    }

    /** dispatchHotValue: moves hot value from the caller to a subordinate. */
    private Object transfer(Backend b, Backend.Req r) {
        JsonObject sub = inScope(b, r.account, r.field("beAccountId"));
        BigDecimal num = decimal(r.field("num"), "请输入划拨数量");
        if (num.signum() <= 0) {
            throw new Backend.Fail("划拨数量须大于0");
        }
        BigDecimal mine = money(r.account, "hotValue");
        if (num.compareTo(mine) > 0) {
            throw new Backend.Fail("您的热点不足，当前热点" + mine.toPlainString());
        }
        r.account.addProperty("hotValue", mine.subtract(num));
        sub.addProperty("hotValue", money(sub, "hotValue").add(num));
        JsonObject t = new JsonObject();
        t.add("fromAccountId", r.account.get("accountId"));
        t.add("toAccountId", sub.get("accountId"));
        t.addProperty("num", num);
        t.addProperty("time", System.currentTimeMillis());
        b.list("hotValueTransfers").add(t);
        return null;
    }

    /** getDispatchRecord: one page of the transfers between the caller and a subordinate, newest first (type 1 to him, 2 from him). */
    private Object transfers(Backend b, Backend.Req r) {
        String me = text(r.account, "accountId");
        String sub = text(inScope(b, r.account, r.query("beAccountId")), "accountId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.list("hotValueTransfers")) {
            JsonObject t = e.getAsJsonObject();
            boolean given = me.equals(text(t, "fromAccountId")) && sub.equals(text(t, "toAccountId"));
            boolean back = sub.equals(text(t, "fromAccountId")) && me.equals(text(t, "toAccountId"));
            if (given || back) {
                JsonObject row = new JsonObject();
                row.addProperty("type", given ? 1 : 2);
                row.add("num", t.get("num"));
                row.add("time", t.get("time"));
                found.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.add("transferRecords", rows(page(newestFirst(found, "time"), intOf(r.query("pageIndex")), intOf(r.query("pageSize")))));
        out.addProperty("total", found.size());
        return out;
    }

    // ============ helping a subordinate register ============

    /** uploadShopInfo(accountId, ..): step 1/3 of a subordinate merchant, its shop. */
    private Object shop(Backend b, Backend.Req r) {
        JsonObject a = target(b, r, "merchant");
        JsonObject body = r.json();
        for (String key : new String[]{"address", "merchantsName", "contacter", "mobile"}) {
            if (text(body, key).isEmpty()) {
                throw new Backend.Fail("请完善店铺信息");
            }
        }
        JsonObject auth = auth(a);
        JsonObject shop = part(auth, "merchantEnterShopParam");
        for (String key : new String[]{"address", "merchantsName", "contacter", "mobile", "houseNumber", "latitude", "longitude"}) {
            if (body.has(key)) {
                shop.add(key, body.get(key));
            }
        }
        step(auth, 1);
        return null;
    }

    /** modifyBusinessLicensePic: the licence photo (an upload of the stand-in) of a subordinate merchant. */
    private Object licensePic(Backend b, Backend.Req r) {
        JsonObject auth = auth(target(b, r, "merchant"));
        String url = uploaded(b, r, "url", "营业执照识别失败，请重新上传");
        JsonObject license = part(auth, "licenseParam");
        license.addProperty("url", url);
        return license.deepCopy();
    }

    /** modifyBusinessLicenseCode: step 2/3, the licence's registration code, after its photo. */
    private Object licenseCode(Backend b, Backend.Req r) {
        JsonObject auth = auth(target(b, r, "merchant"));
        String code = r.field("businessLicense");
        if (code == null || code.trim().isEmpty()) {
            throw new Backend.Fail("请输入营业执照注册号");
        }
        JsonObject license = part(auth, "licenseParam");
        if (text(license, "url").isEmpty()) {
            throw new Backend.Fail("请先上传营业执照");
        }
        license.addProperty("businessLicense", code.trim());
        step(auth, 2);
        return null;
    }

    /** The front or back of a subordinate's ID card (an upload of the stand-in); answers the card as known so far. */
    private Object idcard(Backend b, Backend.Req r, String app, String side) {
        JsonObject auth = auth(target(b, r, app));
        String url = uploaded(b, r, side, "身份证识别失败，请重新上传");
        JsonObject card = part(auth, "idcardParam");
        card.addProperty(side, url);
        return card.deepCopy();
    }

    /** businessRecommit / agentRecommit(accountId, ..): hands in a subordinate's application again; it is then under review. */
    private Object recommit(Backend b, Backend.Req r, String app) {
        JsonObject a = target(b, r, app);
        JsonObject auth = auth(a);
        if (intOf(text(auth, "status")) == 2) {
            throw new Backend.Fail("该账号已审核通过");
        }
        JsonObject body = r.json();
        for (String key : new String[]{"userName", "idCard", "validStartTime", "validEndTime"}) {
            if (text(body, key).isEmpty()) {
                throw new Backend.Fail("请完善身份证信息");
            }
        }
        if (!text(body, "idCard").matches("\\d{17}[\\dXx]")) {
            throw new Backend.Fail("身份证号码格式错误");
        }
        JsonObject card = part(auth, "idcardParam");
        if (text(card, "faceUrl").isEmpty() || text(card, "backUrl").isEmpty()) {
            throw new Backend.Fail("请先上传身份证正反面");
        }
        if ("merchant".equals(app)) {
            if (text(part(auth, "merchantEnterShopParam"), "address").isEmpty()) {
                throw new Backend.Fail("请先完善店铺信息");
            }
            if (text(part(auth, "licenseParam"), "businessLicense").isEmpty()) {
                throw new Backend.Fail("请先完善资质信息");
            }
        }
        for (String key : new String[]{"userName", "idCard", "validStartTime", "validEndTime"}) {
            card.add(key, body.get(key));
        }
        card.addProperty("validType", text(body, "validEndTime").startsWith("长期") ? 2 : 1);
        step(auth, 3);
        auth.addProperty("status", 1);
        auth.remove("reason");
        a.addProperty("applyTime", System.currentTimeMillis());
        return null;
    }

    // ============ helpers ============

    /** The caller, or the subordinate of that id. */
    private static JsonObject selfOrSub(Backend b, Backend.Req r, String id) {
        return id == null || id.isEmpty() ? r.account : selfOrInScope(b, r.account, id);
    }

    /** The subordinate of the path's accountId, of that app. */
    private static JsonObject target(Backend b, Backend.Req r, String app) {
        JsonObject a = inScope(b, r.account, r.var("accountId"));
        if (!app.equals(text(a, "app"))) {
            throw new Backend.Fail("账号不存在");
        }
        return a;
    }

    /** The entries of a list that belong to the account. */
    private static List<JsonObject> own(Backend b, String list, JsonObject account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list(list)) {
            if (text(account, "accountId").equals(text(e.getAsJsonObject(), "accountId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list, String timeKey) {
        list.sort((x, y) -> Long.compare(longOf(y, timeKey), longOf(x, timeKey)));
        return list;
    }

    /** Whether the time lies within the body's startTime and endTime (a missing or 0 bound is open). */
    private static boolean within(Backend.Req r, long time) {
        long start = r.field("startTime") == null ? 0 : Long.parseLong(r.field("startTime"));
        long end = r.field("endTime") == null ? 0 : Long.parseLong(r.field("endTime"));
        return time >= start && (end == 0 || time <= end);
    }

    private static JsonArray rows(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** A profit row's share: the payment times the ratio in percent, cut to cents. */
    private static BigDecimal commission(JsonObject p) {
        return p.get("payment").getAsBigDecimal().multiply(p.get("harvestProportion").getAsBigDecimal())
                .divide(new BigDecimal(100), 2, RoundingMode.DOWN);
    }

    /** The start of this month (back 0), last month (1) or next month (-1), in ms. */
    private static long monthStart(int back) {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.MONTH, -back);
        return c.getTimeInMillis();
    }

    private static BigDecimal money(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static BigDecimal decimal(String text, String missing) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            throw new Backend.Fail(missing);
        }
    }

    /** A url that the stand-in's upload gave out, else the message. */
    private static String uploaded(Backend b, Backend.Req r, String field, String msg) {
        String url = r.field(field);
        if (b.file(url) == null) {
            throw new Backend.Fail(msg);
        }
        return url;
    }

    private static JsonObject part(JsonObject auth, String name) {
        if (!auth.has(name) || !auth.get(name).isJsonObject()) {
            auth.add(name, new JsonObject());
        }
        return auth.getAsJsonObject(name);
    }

    /** Moves the registration step (authStatus) on to at least that step. */
    private static void step(JsonObject auth, int step) {
        auth.addProperty("authStatus", Math.max(intOf(text(auth, "authStatus")), step));
    }
}
