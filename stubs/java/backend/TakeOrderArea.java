/*
 * Maps the scan-to-order request paths onto handlers that read and change the JSON lists Backend
 * holds for dishes, categories, orders, tables and plates, looked up through the request's shop
 * and failing with Backend.Fail and a message. Dishes are listed by sort at their lowest spec
 * price, and a new dish goes one past the last sort of its category. Orders are grouped by day in
 * the system's time zone, newest first, and paged. Tables are added by one name or a number range,
 * and binding a plate stores a 300-pixel PNG of its QR text through Backend.
 */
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
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stand-in routes (part of the backend stand-in, NOT the real server) for scan-to-order (扫码点单):
 * dishes ("scanGoods", in the scan-order categories "scanCategories", stored as the detail answers them),
 * the orders customers placed by scanning ("scanOrders": shopId, orderNo, tableNo, payment,
 * orderCreateTime ms, goodsList), the shop's tables ("deskCodes": name, bind, the plate's codeId and
 * the picture of its code) and the ordering-code plates the platform printed ("orderingPlates":
 * codeId and the text of the QR code on the plate). Days are days of this JVM's time zone.
 */
class TakeOrderArea implements Backend.Area {

    private static final ZoneId ZONE = ZoneId.systemDefault();

    @Override
    public void register(Backend b) {
        // dishes
        b.get("goods/v1/business/scan-code/list", r -> goodsList(b, r));
        b.post("goods/v1/business/scan-code/add", r -> saveGoods(b, r, null));
        b.post("goods/v1/business/scan-code/update", r -> saveGoods(b, r, goods(b, r, r.field("goodsId"))));
        b.get("goods/v1/business/scan-code/delete", r -> b.remove("scanGoods", goods(b, r, r.query("goodsId"))));
        b.get("goods/v1/business/scan-code/detail", r -> detail(b, goods(b, r, r.query("goodsId"))));
        b.post("goods/v1/business/scan-code/update/up-shelf", r -> shelf(b, r));
        b.post("goods/v1/business/scan-code/update/sort", r -> sortGoods(b, r));
        b.post("goods/v1/business/scan-code/update/sell-out", r -> sellOut(b, r));
        // orders and revenue
        b.get("order/v1/merchant/order/scanOrderPage", r -> orderPage(b, r));
        b.post("order/v1/merchant/order/getRevenueList", r -> revenue(b, r));
        // tables and their ordering codes
        b.get("user/v1/merchant/desk-code/list", r -> desks(b, r));
        b.post("user/v1/merchant/desk-code/create", r -> addDesks(b, r, single(r.field("name"))));
        b.post("user/v1/merchant/desk-code/add-desk", r -> addDesks(b, r, range(r)));
        b.post("user/v1/merchant/desk-code/bind", r -> bind(b, r));
        b.post("user/v1/merchant/desk-code/relieve-desk/{id}", r -> relieve(b, r));
        b.post("user/v1/merchant/desk-code/delete/{id}", r -> deleteDesk(b, r));
    }

    // ============ shop ============

    // ============ dishes ============

    private static JsonObject goods(Backend b, Backend.Req r, String goodsId) {
        return b.own(r, "scanGoods", "goodsId", goodsId, "商品不存在");
    }

    /** A scan-order category of the shop ("scanCategories", shopType 1). */
    private static JsonObject category(Backend b, Backend.Req r, String id) {
        return b.own(r, "scanCategories", "id", id, "分类不存在");
    }

    private static List<JsonObject> ofCategory(Backend b, Backend.Req r, int categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : b.ofShop(r, "scanGoods")) {
            if (g.get("goodsCategoryId").getAsInt() == categoryId) {
                out.add(g);
            }
        }
        out.sort(Comparator.comparingInt(g -> g.get("sort").getAsInt()));
        return out;
    }

    /** getScanCodeGoodsList: the category's dishes by sort, each at its lowest spec price. */
    private static Object goodsList(Backend b, Backend.Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject g : ofCategory(b, r, Integer.parseInt(r.query("goodsCategoryId")))) {
            BigDecimal price = null;
            for (JsonElement s : g.getAsJsonArray("takeOutGoodsSpecResultList")) {
                BigDecimal p = s.getAsJsonObject().get("specPrice").getAsBigDecimal();
                price = price == null || p.compareTo(price) < 0 ? p : price;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"goodsId", "goodsCategoryId", "goodsName", "goodsImg", "sales", "sort", "upShelf", "isSellOut"}) {
                row.add(key, g.get(key));
            }
            row.addProperty("price", price);
            row.addProperty("shopType", 1);
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /**
     * scanCodeAddGoods / scanCodeUpdateGoods: the request's fields; a new dish goes on the shelf, not
     * sold out, at the end of its category.
     */
    private static Object saveGoods(Backend b, Backend.Req r, JsonObject g) {
        JsonObject body = r.json();
        if (!body.has("goodsCategoryId")) {
            throw new Backend.Fail("请选择商品分类");
        }
        JsonObject category = category(b, r, body.get("goodsCategoryId").getAsString());
        JsonArray specs = body.getAsJsonArray("scanCodeGoodsSpecEntityList");
        if (r.field("goodsName") == null || r.field("goodsImg") == null || specs == null || specs.size() == 0) {
            throw new Backend.Fail("商品图片、名称和价格不能为空");
        }
        for (JsonElement s : specs) {
            JsonObject spec = s.getAsJsonObject();
            if (!spec.has("specName") || !spec.has("specPrice")) {
                throw new Backend.Fail("规格名称、餐品价格不能为空");
            }
            if (!spec.has("skuId")) {
                spec.addProperty("skuId", b.newId());
            }
        }
        int categoryId = category.get("id").getAsInt();
        if (g == null) {
            g = new JsonObject();
            g.addProperty("goodsId", b.newId());
            g.add("shopId", b.shop(r).get("shopId"));
            g.addProperty("upShelf", 1);
            g.addProperty("isSellOut", 0);
            g.addProperty("sales", 0);
            List<JsonObject> others = ofCategory(b, r, categoryId);
            g.addProperty("sort", others.isEmpty() ? 0 : others.get(others.size() - 1).get("sort").getAsInt() + 1);
            b.list("scanGoods").add(g);
        } else if (body.has("upShelf")) {
            g.add("upShelf", body.get("upShelf"));
        }
        g.addProperty("goodsCategoryId", categoryId);
        for (String key : new String[]{"goodsName", "goodsImg", "goodsDesc"}) {
            g.add(key, body.get(key));
        }
        g.add("takeOutGoodsSpecResultList", specs);
        JsonElement attrs = body.get("scanCodeGoodsAttrEntityList");
        g.add("takeOutGoodsAttrResultList", attrs == null || attrs.isJsonNull() ? new JsonArray() : attrs);
        return null;
    }

    private static Object detail(Backend b, JsonObject g) {
        JsonObject out = g.deepCopy();
        JsonObject category = b.find("scanCategories", "id", g.get("goodsCategoryId").getAsString());
        out.add("goodsCategoryName", category == null ? null : category.get("goodsCategoryName"));
        return out;
    }

    private static Object shelf(Backend b, Backend.Req r) {
        int upShelf = r.json().get("upShelf").getAsInt();
        if (upShelf != 0 && upShelf != 1) {
            throw new Backend.Fail("上下架状态错误");
        }
        goods(b, r, r.field("goodsId")).addProperty("upShelf", upShelf);
        return null;
    }

    private static Object sortGoods(Backend b, Backend.Req r) {
        for (JsonElement e : r.json().getAsJsonArray("listParam")) {
            JsonObject p = e.getAsJsonObject();
            goods(b, r, p.get("goodsId").getAsString()).add("sort", p.get("sort"));
        }
        return null;
    }

    /** sellOutGoods: 1 marks the dish sold out, 0 puts it back on sale; answers the dish's id. */
    private static Object sellOut(Backend b, Backend.Req r) {
        int status = r.json().get("sellOutStatus").getAsInt();
        if (status != 0 && status != 1) {
            throw new Backend.Fail("售罄状态错误");
        }
        JsonObject g = goods(b, r, r.field("goodsId"));
        g.addProperty("isSellOut", status);
        return g.get("goodsId");
    }

    // ============ orders and revenue ============

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate();
    }

    /** The shop's orders of the days from .. to (inclusive; null for no bound), newest first. */
    private static List<JsonObject> orders(Backend b, Backend.Req r, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : b.ofShop(r, "scanOrders")) {
            LocalDate d = day(o.get("orderCreateTime").getAsLong());
            if ((from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparingLong(o -> -o.get("orderCreateTime").getAsLong()));
        return out;
    }

    private static JsonObject page(List<JsonElement> all, int page, int size) {
        if (page < 1 || size < 1) {
            throw new Backend.Fail("分页参数错误");
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.addProperty("currentPage", page);
        out.addProperty("pageSize", size);
        out.addProperty("pages", (all.size() + size - 1) / size);
        out.add("list", list);
        return out;
    }

    /** getScanOrder: today's orders (isToday 1), one day's (orderTime) or all, a page at a time. */
    private static Object orderPage(Backend b, Backend.Req r) {
        LocalDate day = "1".equals(r.query("isToday")) ? LocalDate.now(ZONE)
                : r.query("orderTime") == null ? null : day(Long.parseLong(r.query("orderTime")));
        String shopName = b.shop(r).get("title").getAsString();
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject o : orders(b, r, day, day)) {
            JsonObject row = new JsonObject();
            row.addProperty("shopName", shopName);
            row.add("orderNo", o.get("orderNo"));
            row.add("tableNo", o.get("tableNo"));
            row.add("payPrice", o.get("payment"));
            row.add("createdAt", o.get("orderCreateTime"));
            row.add("goodsList", o.get("goodsList"));
            rows.add(row);
        }
        return page(rows, Integer.parseInt(r.query("currentPage")), Integer.parseInt(r.query("pageSize")));
    }

    /** getRevenueList: the orders of the days from startTime's to endTime's, their total and a page of them. */
    private static Object revenue(Backend b, Backend.Req r) {
        JsonObject body = r.json();
        LocalDate from = day(body.get("startTime").getAsLong());
        LocalDate to = day(body.get("endTime").getAsLong());
        if (to.isBefore(from)) {
            throw new Backend.Fail("结束时间不得早于开始时间");
        }
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject o : orders(b, r, from, to)) {
            total = total.add(o.get("payment").getAsBigDecimal());
            JsonObject row = new JsonObject();
            row.add("orderNo", o.get("orderNo"));
            row.add("tableNo", o.get("tableNo"));
            row.add("payment", o.get("payment"));
            row.add("createdAt", o.get("orderCreateTime"));
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalAmount", total);
        out.add("detailResults", page(rows, body.get("pageNo").getAsInt(), body.get("pageSize").getAsInt()));
        return out;
    }

    // ============ tables ============

    private static JsonObject desk(Backend b, Backend.Req r, String field, String value) {
        return b.own(r, "deskCodes", field, value, "桌号不存在");
    }

    /** getDeskCodeList: the shop's tables whose name holds the searched name, in the order they were added. */
    private static Object desks(Backend b, Backend.Req r) {
        String name = r.query("name");
        JsonArray out = new JsonArray();
        for (JsonObject d : b.ofShop(r, "deskCodes")) {
            if (name == null || d.get("name").getAsString().contains(name)) {
                out.add(d);
            }
        }
        return out;
    }

    private static List<String> single(String name) {
        List<String> names = new ArrayList<>();
        if (name == null || name.trim().isEmpty()) {
            throw new Backend.Fail("请输入桌号");
        }
        names.add(name.trim());
        return names;
    }

    /** addDeskNum: prefix + each number from start to end, at most 10 at a time. */
    private static List<String> range(Backend.Req r) {
        int start;
        int end;
        try {
            start = Integer.parseInt(r.field("start"));
            end = Integer.parseInt(r.field("end"));
        } catch (NumberFormatException | NullPointerException e) {
            throw new Backend.Fail("请输入编号");
        }
        if (end < start || end - start >= 10) {
            throw new Backend.Fail("桌号只支持每次批量生成10个");
        }
        String prefix = r.field("prefix") == null ? "" : r.field("prefix").trim();
        List<String> names = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            names.add(prefix + i);
        }
        return names;
    }

    /** Adds unbound tables of the names (none when one of them exists); answers their names. */
    private static Object addDesks(Backend b, Backend.Req r, List<String> names) {
        for (JsonObject d : b.ofShop(r, "deskCodes")) {
            if (names.contains(d.get("name").getAsString())) {
                throw new Backend.Fail("桌号" + d.get("name").getAsString() + "已存在");
            }
        }
        JsonArray added = new JsonArray();
        for (String name : names) {
            JsonObject d = new JsonObject();
            d.addProperty("id", b.newId());
            d.add("shopId", b.shop(r).get("shopId"));
            d.addProperty("name", name);
            d.addProperty("bind", false);
            d.addProperty("printDeskCodeStatus", 0);
            b.list("deskCodes").add(d);
            added.add(name);
        }
        return added;
    }

    /**
     * bindOrderingCode: the plate of the scanned code id goes to the named table; the table's code
     * picture is then the plate's QR code. Answers the table's id.
     */
    private static Object bind(Backend b, Backend.Req r) throws WriterException, IOException {
        JsonObject desk = desk(b, r, "name", String.valueOf(r.field("name")));
        JsonObject plate = b.find("orderingPlates", "codeId", String.valueOf(r.field("id")));
        if (plate == null) {
            throw new Backend.Fail("无效的点餐码");
        }
        if (desk.get("bind").getAsBoolean()) {
            throw new Backend.Fail("该桌号已绑定点餐码");
        }
        if (b.find("deskCodes", "codeId", plate.get("codeId").getAsString()) != null) {
            throw new Backend.Fail("该点餐码已绑定其他桌号");
        }
        desk.addProperty("bind", true);
        desk.add("codeId", plate.get("codeId"));
        desk.addProperty("codeUrl", qr(b, r, plate.get("content").getAsString()));
        return desk.get("id");
    }

    private static String qr(Backend b, Backend.Req r, String text) throws WriterException, IOException {
        int size = 300;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return b.store(r, "deskcode.png", png.toByteArray());
    }

    /** relieveDeskNum: the table lets its plate go (the plate's code no longer orders for it). */
    private static Object relieve(Backend b, Backend.Req r) {
        JsonObject desk = desk(b, r, "id", r.var("id"));
        if (!desk.get("bind").getAsBoolean()) {
            throw new Backend.Fail("该桌号未绑定点餐码");
        }
        desk.addProperty("bind", false);
        desk.remove("codeId");
        desk.remove("codeUrl");
        return desk.get("id");
    }

    /** delDeskCode: only a table without a plate can be deleted. */
    private static Object deleteDesk(Backend b, Backend.Req r) {
        JsonObject desk = desk(b, r, "id", r.var("id"));
        if (desk.get("bind").getAsBoolean()) {
            throw new Backend.Fail("请先解除桌号与点餐码的绑定");
        }
        b.list("deskCodes").remove(desk);
        return desk.get("id");
    }
}
