package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in routes (part of the backend stand-in, NOT the real server) for the scan orders the
 * merchant's home prints. Scan orders are "scanOrders" entries (as ShopFinanceArea reads them:
 * shopId, payment, orderCreateTime ms) plus orderNo, tableNo and goodsList (ScanCodeGoods fields).
 * The day of an order is taken in this JVM's time zone.
 */
class PrintArea implements Backend.Area {

    private static final ZoneId ZONE = ZoneId.systemDefault();

    @Override
    public void register(Backend b) {
        b.get("order/v1/merchant/order/scanOrderPage", r -> scanOrders(b, r));
    }

    /** getScanOrder: one page of the shop's scan orders of today (isToday 1) or of orderTime's day, newest first. */
    private Object scanOrders(Backend b, Backend.Req r) {
        JsonObject shop = r.account.has("shopId") ? b.find("shops", "shopId", r.account.get("shopId").getAsString())
                : b.find("shops", "accountId", r.account.get("accountId").getAsString());
        if (shop == null) {
            throw new Backend.Fail("店铺不存在");
        }
        LocalDate day = "1".equals(r.query("isToday")) || r.query("orderTime") == null ? LocalDate.now(ZONE)
                : day(Long.parseLong(r.query("orderTime")));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : b.list("scanOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (shop.get("shopId").equals(o.get("shopId")) && day(o.get("orderCreateTime").getAsLong()).equals(day)) {
                all.add(o);
            }
        }
        all.sort((x, y) -> Long.compare(y.get("orderCreateTime").getAsLong(), x.get("orderCreateTime").getAsLong()));
        int page = r.query("currentPage") == null ? 1 : Integer.parseInt(r.query("currentPage"));
        int size = r.query("pageSize") == null ? 10 : Integer.parseInt(r.query("pageSize"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JsonObject o = all.get(i);
            JsonObject bean = new JsonObject();
            bean.add("shopName", shop.get("title"));
            bean.add("createdAt", o.get("orderCreateTime"));
            bean.add("tableNo", o.get("tableNo"));
            bean.add("payPrice", o.get("payment"));
            bean.add("orderNo", o.get("orderNo"));
            bean.add("goodsList", o.has("goodsList") ? o.get("goodsList") : new JsonArray());
            list.add(bean);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.add("list", list);
        out.addProperty("pageSize", size);
        out.addProperty("currentPage", page);
        out.addProperty("pages", (all.size() + size - 1) / size);
        return out;
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate();
    }
}
