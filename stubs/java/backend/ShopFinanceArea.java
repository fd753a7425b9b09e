package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Stand-in routes (part of the backend stand-in, NOT the real server) for the merchant's shop page,
 * payment records, customers and finance (the payment code itself is InStoreArea's). Every figure
 * is computed from the state: the shop's bills of four business lines, with the day of a bill in
 * this JVM's time zone: SCANCODE = "receipts" (payment-code receipts: shopId, payNum, payTime ms,
 * payChannel, customerType, serialNum, orderId), TAKEOUT = "orders", TO_SHOP = "storeOrders" and
 * SCAN_ORDER = "scanOrders" (shopId, payment, orderCreateTime ms).
 * Fees per line and day: "feeRates" {umsRate, platformRate} of the gross, rounded to cents; income
 * is the gross less both fees. A line settles SETTLE_DAYS after its day. Customers are "customers"
 * entries (inviteCode of the merchant, openId, customerType, bindAt ms).
 */
class ShopFinanceArea implements Backend.Area {

    static final String[] LINES = {"SCANCODE", "TAKEOUT", "TO_SHOP", "SCAN_ORDER"};
    /** The income analysis' ShopType of each line. */
    private static final String[] CODES = {"1", "2", "4", "3"};
    private static final String[] NAMES = {"收款码", "外卖", "团购", "扫码点单"};
    private static final String[] LISTS = {"receipts", "orders", "storeOrders", "scanOrders"};
    private static final int[] SETTLE_DAYS = {1, 3, 1, 1};
    private static final ZoneId ZONE = ZoneId.systemDefault();

    @Override
    public void register(Backend b) {
        b.get("order/v2/merchant-info/home", r -> home(b, r));
        b.get("order/v1/merchant-receipt/list/sum", r -> receiptList(b, r));
        b.get("user/v1/merchant-info/customer-msg", r -> customers(b, r));
        b.post("order/api/finance/check/page", r -> financeCheck(b, r));
        b.post("order/api/finance/day/detail/v2", r -> dayDetail(b, r));
        b.post("order/api/finance/incomeStatistics", r -> statistics(b, r));
        b.post("order/api/finance/getfinancestatisticsrec", r -> settleList(b, r));
    }

    /** One bill of a business line. */
    private static final class Bill {
        final int line;
        final long time;
        final LocalDate day;
        final BigDecimal amount;
        final JsonObject src;

        Bill(int line, long time, BigDecimal amount, JsonObject src) {
            this.line = line;
            this.time = time;
            this.day = Instant.ofEpochMilli(time).atZone(ZONE).toLocalDate();
            this.amount = amount;
            this.src = src;
        }
    }

    /** The figures of one line over some days. */
    private static final class Sum {
        BigDecimal gross = BigDecimal.ZERO;
        BigDecimal ums = BigDecimal.ZERO;
        BigDecimal platform = BigDecimal.ZERO;
        int count;

        BigDecimal income() {
            return gross.subtract(ums).subtract(platform);
        }
    }

    /** The shop's bills of all lines, newest first. */
    private static List<Bill> bills(Backend b, JsonObject shop) {
        String shopId = shop.get("shopId").getAsString();
        List<Bill> out = new ArrayList<>();
        for (int line = 0; line < LINES.length; line++) {
            for (JsonElement e : b.list(LISTS[line])) {
                JsonObject o = e.getAsJsonObject();
                JsonElement time = o.get(line == 0 ? "payTime" : "orderCreateTime");
                JsonElement amount = o.get(line == 0 ? "payNum" : "payment");
                if (o.has("shopId") && shopId.equals(o.get("shopId").getAsString()) && time != null && amount != null) {
                    out.add(new Bill(line, time.getAsLong(), amount.getAsBigDecimal(), o));
                }
            }
        }
        out.sort(Comparator.comparingLong((Bill x) -> x.time).reversed());
        return out;
    }

    /** Per line, the sums of the bills whose day lies in [from, to]; fees per line and day. */
    private static Sum[] sums(Backend b, List<Bill> bills, LocalDate from, LocalDate to) {
        Sum[] sums = new Sum[LINES.length];
        for (int i = 0; i < sums.length; i++) {
            sums[i] = new Sum();
        }
        for (LocalDate day : days(bills)) {
            if (day.isBefore(from) || day.isAfter(to)) {
                continue;
            }
            Sum[] ofDay = daySums(b, bills, day);
            for (int i = 0; i < sums.length; i++) {
                sums[i].gross = sums[i].gross.add(ofDay[i].gross);
                sums[i].ums = sums[i].ums.add(ofDay[i].ums);
                sums[i].platform = sums[i].platform.add(ofDay[i].platform);
                sums[i].count += ofDay[i].count;
            }
        }
        return sums;
    }

    private static Sum[] daySums(Backend b, List<Bill> bills, LocalDate day) {
        Sum[] sums = new Sum[LINES.length];
        for (int i = 0; i < sums.length; i++) {
            sums[i] = new Sum();
        }
        for (Bill bill : bills) {
            if (bill.day.equals(day)) {
                sums[bill.line].gross = sums[bill.line].gross.add(bill.amount);
                sums[bill.line].count++;
            }
        }
        JsonObject rates = b.obj("feeRates");
        for (Sum s : sums) {
            s.ums = cents(s.gross.multiply(rate(rates, "umsRate")));
            s.platform = cents(s.gross.multiply(rate(rates, "platformRate")));
        }
        return sums;
    }

    private static BigDecimal rate(JsonObject rates, String name) {
        return rates.has(name) ? rates.get(name).getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static BigDecimal cents(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    /** The days that have bills, newest first. */
    private static List<LocalDate> days(List<Bill> bills) {
        TreeSet<LocalDate> days = new TreeSet<>(Comparator.reverseOrder());
        for (Bill bill : bills) {
            days.add(bill.day);
        }
        return new ArrayList<>(days);
    }

    private static BigDecimal income(Sum[] sums) {
        BigDecimal total = BigDecimal.ZERO;
        for (Sum s : sums) {
            total = total.add(s.income());
        }
        return total;
    }

    private static int intOf(String text, int orElse) {
        try {
            return text == null ? orElse : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return orElse;
        }
    }

    private static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + pageSize));
    }

    // ============ routes ============

    /** getBusinessHomeInfo: today's gross of all lines and today's count per line. */
    private Object home(Backend b, Backend.Req r) {
        LocalDate today = LocalDate.now(ZONE);
        Sum[] sums = daySums(b, bills(b, b.shop(r)), today);
        BigDecimal gross = BigDecimal.ZERO;
        for (Sum s : sums) {
            gross = gross.add(s.gross);
        }
        JsonObject info = new JsonObject();
        info.addProperty("dayReceiptTotalFee", gross);
        info.addProperty("scancodeReceiptNum", sums[0].count);
        info.addProperty("takeoutReceiptNum", sums[1].count);
        info.addProperty("toShopReceiptNum", sums[2].count);
        info.addProperty("scanOrderReceiptNum", sums[3].count);
        return info;
    }

    /**
     * merchantReceiptList: the receipts between startTime and endTime (ms, each optional), newest
     * first, pageSize receipts per page, grouped by day; a day's receiptNum and sum cover all its
     * receipts in the range, also those on other pages.
     */
    private Object receiptList(Backend b, Backend.Req r) {
        long start = r.query("startTime") == null ? Long.MIN_VALUE : Long.parseLong(r.query("startTime"));
        long end = r.query("endTime") == null ? Long.MAX_VALUE : Long.parseLong(r.query("endTime"));
        List<Bill> inRange = new ArrayList<>();
        for (Bill bill : bills(b, b.shop(r))) {
            if (bill.line == 0 && bill.time >= start && bill.time <= end) {
                inRange.add(bill);
            }
        }
        JsonArray out = new JsonArray();
        JsonObject group = null;
        for (Bill bill : page(inRange, intOf(r.query("pageNum"), 1), intOf(r.query("pageSize"), 10))) {
            if (group == null || !group.get("sumDate").getAsString().equals(bill.day.toString())) {
                group = new JsonObject();
                group.addProperty("sumDate", bill.day.toString());
                BigDecimal sum = BigDecimal.ZERO;
                int num = 0;
                for (Bill same : inRange) {
                    if (same.day.equals(bill.day)) {
                        sum = sum.add(same.amount);
                        num++;
                    }
                }
                group.addProperty("receiptNum", num);
                group.addProperty("sum", sum);
                group.add("detailList", new JsonArray());
                out.add(group);
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("payNum", bill.amount);
            detail.addProperty("payTime", String.valueOf(bill.time));
            for (String key : new String[]{"orderId", "serialNum", "customerType", "payChannel"}) {
                detail.add(key, bill.src.get(key));
            }
            group.getAsJsonArray("detailList").add(detail);
        }
        return out;
    }

    /** merchantInfoCustomerMsg: the customers bound to the invite code (the caller's by default), newest first. */
    private Object customers(Backend b, Backend.Req r) {
        String inviteCode = r.query("inviteCode") != null ? r.query("inviteCode") : r.account.get("inviteCode").getAsString();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : b.list("customers")) {
            if (inviteCode.equals(e.getAsJsonObject().get("inviteCode").getAsString())) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort(Comparator.comparingLong((JsonObject c) -> c.get("bindAt").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject c : page(mine, intOf(r.query("pageNum"), 1), intOf(r.query("pageSize"), 10))) {
            JsonObject info = new JsonObject();
            info.addProperty("bindAt", c.get("bindAt").getAsString());
            info.add("customerType", c.get("customerType"));
            info.add("openId", c.get("openId"));
            list.add(info);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", mine.size());
        out.add("list", list);
        return out;
    }

    /** merchantFinanceMsg: today's income and a page (pageNo, pageSize) of the days with bills. */
    private Object financeCheck(Backend b, Backend.Req r) {
        List<Bill> bills = bills(b, b.shop(r));
        LocalDate today = LocalDate.now(ZONE);
        List<LocalDate> days = days(bills);
        int pageNo = intOf(r.field("pageNo"), 1);
        int pageSize = intOf(r.field("pageSize"), 10);
        JsonArray list = new JsonArray();
        for (LocalDate day : page(days, pageNo, pageSize)) {
            Sum[] sums = daySums(b, bills, day);
            LocalDate settle = day;
            for (int i = 0; i < sums.length; i++) {
                if (sums[i].count > 0 && day.plusDays(SETTLE_DAYS[i]).isAfter(settle)) {
                    settle = day.plusDays(SETTLE_DAYS[i]);
                }
            }
            JsonObject earnings = new JsonObject();
            earnings.addProperty("date", day.toString());
            earnings.addProperty("totalIncome", income(sums));
            earnings.addProperty("settleDate", settle.toString());
            list.add(earnings);
        }
        JsonObject pageModel = new JsonObject();
        pageModel.addProperty("currentPage", pageNo);
        pageModel.addProperty("pageSize", pageSize);
        pageModel.addProperty("total", days.size());
        pageModel.addProperty("pages", (days.size() + pageSize - 1) / pageSize);
        pageModel.add("list", list);
        JsonObject out = new JsonObject();
        out.addProperty("date", today.toString());
        out.addProperty("totalIncome", income(daySums(b, bills, today)));
        out.add("pageModel", pageModel);
        return out;
    }

    /** merchantFinanceDayDetail: every line's gross, fees and income on monthDay (yyyy-MM-dd, today when absent). */
    private Object dayDetail(Backend b, Backend.Req r) {
        LocalDate day = parseDay(r.field("monthDay"));
        Sum[] sums = daySums(b, bills(b, b.shop(r)), day);
        JsonArray list = new JsonArray();
        for (int i = 0; i < LINES.length; i++) {
            JsonObject detail = new JsonObject();
            detail.addProperty("shopType", LINES[i]);
            detail.addProperty("totalAmount", sums[i].gross);
            detail.addProperty("umsFee", sums[i].ums);
            detail.addProperty("platformFee", sums[i].platform);
            detail.addProperty("totalFee", sums[i].income());
            list.add(detail);
        }
        JsonObject out = new JsonObject();
        out.addProperty("allFee", income(sums));
        out.add("detailList", list);
        return out;
    }

    private static LocalDate parseDay(String text) {
        if (text == null || text.isEmpty()) {
            return LocalDate.now(ZONE);
        }
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new Backend.Fail("日期格式错误");
        }
    }

    /**
     * getStatisticsIncome: period 1 = the month of statisticsDate (year then month, "202406" or
     * "20246"), 2 = the year (its first four digits). Income per line, highest first, with its share
     * and the change against the period before, and the income of the last six periods up to this one.
     */
    private Object statistics(Backend b, Backend.Req r) {
        int period = intOf(r.field("period"), 1);
        String date = r.field("statisticsDate");
        LocalDate from;
        try {
            int year = Integer.parseInt(date.substring(0, 4));
            from = period == 2 ? LocalDate.of(year, 1, 1) : LocalDate.of(year, Integer.parseInt(date.substring(4)), 1);
        } catch (RuntimeException e) {
            throw new Backend.Fail("日期格式错误");
        }
        List<Bill> bills = bills(b, b.shop(r));
        Sum[] now = sums(b, bills, from, periodEnd(from, period));
        LocalDate before = period == 2 ? from.minusYears(1) : from.minusMonths(1);
        Sum[] last = sums(b, bills, before, periodEnd(before, period));
        BigDecimal total = income(now);
        List<JsonObject> biz = new ArrayList<>();
        for (int i = 0; i < LINES.length; i++) {
            JsonObject type = new JsonObject();
            type.addProperty("code", CODES[i]);
            type.addProperty("desc", NAMES[i]);
            JsonObject income = new JsonObject();
            income.add("shopType", type);
            income.addProperty("totalFee", now[i].income());
            income.addProperty("compareFee", now[i].income().subtract(last[i].income()));
            double share = total.signum() == 0 ? 0 : now[i].income().doubleValue() * 100 / total.doubleValue();
            income.addProperty("percentage", String.format(Locale.ROOT, "%.1f%%", share));
            income.addProperty("orderNum", now[i].count);
            biz.add(income);
        }
        // A ranking: the highest income first.
        biz.sort(Comparator.comparing((JsonObject x) -> x.get("totalFee").getAsBigDecimal()).reversed());
        JsonArray history = new JsonArray();
        for (int back = 5; back >= 0; back--) {
            LocalDate start = period == 2 ? from.minusYears(back) : from.minusMonths(back);
            JsonObject h = new JsonObject();
            h.addProperty("years", period == 2 ? String.valueOf(start.getYear()) : start.toString().substring(0, 7));
            h.addProperty("totalFee", income(sums(b, bills, start, periodEnd(start, period))));
            history.add(h);
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalFee", total);
        out.add("bizIncomeList", Backend.GSON.toJsonTree(biz));
        out.add("historyIncomeList", history);
        return out;
    }

    private static LocalDate periodEnd(LocalDate from, int period) {
        return (period == 2 ? from.plusYears(1) : from.plusMonths(1)).minusDays(1);
    }

    /**
     * merchantFinanceSettleList: a page (pageNum, pageSize) of the days with bills; a line is
     * settled once its settle day has come. recStatus 1 none settled, 2 all, 3 some.
     */
    private Object settleList(Backend b, Backend.Req r) {
        List<Bill> bills = bills(b, b.shop(r));
        LocalDate today = LocalDate.now(ZONE);
        JsonArray out = new JsonArray();
        for (LocalDate day : page(days(bills), intOf(r.field("pageNum"), 1), intOf(r.field("pageSize"), 10))) {
            Sum[] sums = daySums(b, bills, day);
            BigDecimal gross = BigDecimal.ZERO;
            BigDecimal settled = BigDecimal.ZERO;
            BigDecimal open = BigDecimal.ZERO;
            for (int i = 0; i < sums.length; i++) {
                gross = gross.add(sums[i].gross);
                if (sums[i].count == 0) {
                    continue;
                }
                if (day.plusDays(SETTLE_DAYS[i]).isAfter(today)) {
                    open = open.add(sums[i].income());
                } else {
                    settled = settled.add(sums[i].income());
                }
            }
            JsonObject settle = new JsonObject();
            settle.addProperty("monthDay", day.toString());
            settle.addProperty("totalAmount", gross);
            settle.addProperty("totalFee", settled.add(open));
            settle.addProperty("recFeeAmount", settled);
            settle.addProperty("unRecFeeAmount", open);
            settle.addProperty("recStatus", open.signum() == 0 ? 2 : settled.signum() == 0 ? 1 : 3);
            out.add(settle);
        }
        return out;
    }
}
