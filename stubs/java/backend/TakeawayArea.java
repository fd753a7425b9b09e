/*
 * Maps the merchant's takeaway request paths onto handlers that keep shop settings as fields of
 * the shop entry, through set, which turns each value into JSON with Backend.GSON. Categories of
 * shopType 1 go to one list and all others to a second, and goods count as low on stock when their
 * specs' inventories sum below LOW_STOCK. An activity's status is worked out against the current
 * time on each read, and saving answers the live overlapping activities of the same type instead
 * of saving. Delivery bands split each fee into a merchant share, cost times the shop's rate
 * rounded half-up to cents, and the user's remainder.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in routes (part of the backend stand-in, NOT the real server) for the merchant's takeaway
 * store: goods categories ("goodsCategories" per shopType; scan-order ones, shopType 1, in "scanCategories"), takeaway goods ("takeoutGoods", stored
 * as the detail answers them, specs and attributes included), the picture library ("mapDepot"),
 * marketing activities ("activities"), store menus ("storeMenus"), the platform's shop labels
 * ("storeLabels") and delivery fees ("dadaDeliveryFees"). Shop settings (poster, album, chosen
 * labels, order taking, delivery) are fields of the logged-in merchant's "shops" entry; merchantInfo,
 * which answers that entry, is MerchantMyArea's.
 */
class TakeawayArea implements Backend.Area {

    /** Below this total stock a goods item counts as 库存不足. */
    private static final int LOW_STOCK = 10;

    @Override
    public void register(Backend b) {
        // shop pages
        b.post("user/v1/merchant-info/top-poster-pic/modify", r -> set(b.shop(r), "topPosterPic", r.json().get("topPosterPic")));
        b.get("user/v2/merchant-store-info/info", r -> storeInfo(b, r));
        b.post("user/v2/merchant-store-info/photo-album/save", r -> set(b.shop(r), "photoAlbum", r.json().get("photoAlbumList")));
        b.get("user/v2/merchant-store-info/label/list", r -> labels(b, r));
        b.post("user/v2/merchant-store-info/label/save", r -> set(b.shop(r), "labelIds", r.json().get("labelList")));
        b.get("user/v2/merchant-store-info/menu/list", r -> b.ofShop(r, "storeMenus"));
        b.post("user/v2/merchant-store-info/menu/save", r -> addMenu(b, r));
        b.post("user/v2/merchant-store-info/menu/update", r -> updateMenu(b, r));
        b.post("user/v2/merchant-store-info/menu/delete/{id}", r -> b.remove("storeMenus", menu(b, r, r.var("id"))));
        // goods categories
        b.get("goods/v1/category/list", r -> categories(b, r, Integer.parseInt(r.query("shopType"))));
        b.post("goods/v1/category/add", r -> addCategory(b, r));
        b.post("goods/v1/category/update", r -> updateCategory(b, r));
        b.get("goods/v1/category/delete", r -> deleteCategory(b, r));
        b.post("goods/v1/category/update/sort", r -> sortCategories(b, r));
        // takeaway goods
        b.get("goods/v1/business/take-out/list", r -> goodsList(b, r));
        b.get("goods/v1/business/take-out/goods-num", r -> goodsNum(b, r));
        b.post("goods/v1/business/take-out/add", r -> saveGoods(b, r, null));
        b.post("goods/v1/business/take-out/update", r -> saveGoods(b, r, goods(b, r, r.field("goodsId"))));
        b.get("goods/v1/business/take-out/delete", r -> b.remove("takeoutGoods", goods(b, r, r.query("goodsId"))));
        b.get("goods/v1/business/take-out/detail", r -> detail(b, goods(b, r, r.query("goodsId"))));
        b.post("goods/v1/business/take-out/update/up-shelf",
                r -> set(goods(b, r, r.field("goodsId")), "upShelf", r.json().get("upShelf").getAsInt()));
        b.post("goods/v1/business/take-out/update/sort", r -> sortGoods(b, r));
        b.get("user/v2/merchant-map-depot/page", r -> depot(b, r));
        // activities
        b.get("order/v1/merchant/activity/page", r -> activities(b, r));
        b.post("order/v1/merchant/activity/full/reduction/create", r -> saveActivity(b, r, "FULL_REDUCTION"));
        b.post("order/v1/merchant/activity/full/reduction/update", r -> saveActivity(b, r, "FULL_REDUCTION"));
        b.post("order/v1/merchant/activity/getCoupons/create", r -> saveActivity(b, r, "GET_COUPONS"));
        b.post("order/v1/merchant/activity/fullRebate/create", r -> saveActivity(b, r, "FULL_REBATE"));
        b.get("order/v1/merchant/activity/invalid", r -> set(activity(b, r, r.query("activityId")), "invalid", true));
        // order taking and delivery
        b.get("user/v1/merchant-info/receipt-info", r -> receiveInfo(b, r));
        b.post("user/v1/merchant-info/auto-receive/modify", r -> set(b.shop(r), "autoReceive", r.json().get("autoReceive")));
        b.post("user/v1/merchant-info/meal-out-time/modify", r -> set(b.shop(r), "mealOutTime", r.json().get("mealOutTime")));
        b.get("user/v1/merchant-info/delivery-info/get", r -> deliveryInfo(b, r));
        b.post("user/v1/merchant-info/delivery-cost-min/modify", r -> deliveryCostMin(b, r));
        b.post("user/v1/merchant-info/delivery-cost-tare/modify", r -> deliveryCostRate(b, r));
        b.post("user/v1/merchant-info/delivery-type/modify", r -> set(b.shop(r), "deliveryType", r.json().get("deliveryType")));
    }

    // ============ shop ============

    private static String shopId(Backend b, Backend.Req r) {
        return b.shop(r).get("shopId").getAsString();
    }

    private static Object set(JsonObject o, String field, Object value) {
        o.add(field, value == null ? JsonNull.INSTANCE : Backend.GSON.toJsonTree(value));
        return null;
    }

    /** getStoreInfo: the shop with its label count, menu pictures and album. */
    private static Object storeInfo(Backend b, Backend.Req r) {
        JsonObject info = b.shop(r).deepCopy();
        JsonArray menuPics = new JsonArray();
        for (JsonObject menu : b.ofShop(r, "storeMenus")) {
            menuPics.add(menu.get("picUrl"));
        }
        info.add("menuPicList", menuPics);
        JsonElement ids = info.get("labelIds");
        info.addProperty("labelNum", ids == null || !ids.isJsonArray() ? 0 : ids.getAsJsonArray().size());
        return info;
    }

    /** getLabelList: every platform label, marked selected when the shop chose it. */
    private static Object labels(Backend b, Backend.Req r) {
        JsonElement ids = b.shop(r).get("labelIds");
        JsonArray out = new JsonArray();
        for (JsonElement e : b.list("storeLabels")) {
            JsonObject label = e.getAsJsonObject().deepCopy();
            label.addProperty("selected", ids != null && ids.isJsonArray() && ids.getAsJsonArray().contains(label.get("id")));
            out.add(label);
        }
        return out;
    }

    private static JsonObject menu(Backend b, Backend.Req r, String id) {
        return b.own(r, "storeMenus", "id", id, "菜单不存在");
    }

    private static Object addMenu(Backend b, Backend.Req r) {
        JsonObject menu = menuFields(r, new JsonObject());
        menu.addProperty("id", b.newId());
        menu.addProperty("shopId", shopId(b, r));
        b.list("storeMenus").add(menu);
        return null;
    }

    private static Object updateMenu(Backend b, Backend.Req r) {
        menuFields(r, menu(b, r, r.field("id")));
        return null;
    }

    private static JsonObject menuFields(Backend.Req r, JsonObject menu) {
        JsonObject body = r.json();
        if (r.field("picUrl") == null) {
            throw new Backend.Fail("请上传图片");
        }
        for (String key : new String[]{"picName", "picDesc", "picUrl", "special"}) {
            menu.add(key, body.get(key));
        }
        return menu;
    }

    // ============ categories ============

    private static Object categories(Backend b, Backend.Req r, int shopType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : b.ofShop(r, categoryList(shopType))) {
            if (c.get("shopType").getAsInt() == shopType) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparingInt(c -> c.get("sort").getAsInt()));
        JsonObject out = new JsonObject();
        out.add("list", Backend.GSON.toJsonTree(list));
        return out;
    }

    /** Scan-order categories (shopType 1) are kept apart from the other shop types'. */
    private static String categoryList(int shopType) {
        return shopType == 1 ? "scanCategories" : "goodsCategories";
    }

    private static JsonObject category(Backend b, Backend.Req r, String id) {
        return b.own(r, b.find("scanCategories", "id", id) != null ? "scanCategories" : "goodsCategories", "id", id, "分类不存在");
    }

    private static Object addCategory(Backend b, Backend.Req r) {
        JsonObject body = r.json();
        JsonObject c = new JsonObject();
        c.addProperty("id", Integer.parseInt(b.newId()));
        c.addProperty("shopId", shopId(b, r));
        c.add("shopType", body.get("shopType"));
        c.add("goodsCategoryName", body.get("goodsCategoryName"));
        c.add("goodsCategoryDesc", body.get("goodsCategoryDesc"));
        c.add("sort", body.get("sort"));
        b.list(categoryList(c.get("shopType").getAsInt())).add(c);
        return null;
    }

    private static Object updateCategory(Backend b, Backend.Req r) {
        JsonObject c = category(b, r, r.field("id"));
        c.add("goodsCategoryName", r.json().get("goodsCategoryName"));
        c.add("goodsCategoryDesc", r.json().get("goodsCategoryDesc"));
        return null;
    }

    private static Object deleteCategory(Backend b, Backend.Req r) {
        JsonObject c = category(b, r, r.query("goodsCategoryId"));
        for (JsonObject g : b.ofShop(r, c.get("shopType").getAsInt() == 1 ? "scanGoods" : "takeoutGoods")) {
            if (g.get("goodsCategoryId").getAsInt() == c.get("id").getAsInt()) {
                throw new Backend.Fail("该分类下还有商品，无法删除");
            }
        }
        return b.remove(categoryList(c.get("shopType").getAsInt()), c);
    }

    private static Object sortCategories(Backend b, Backend.Req r) {
        for (JsonElement e : r.json().getAsJsonArray("listParam")) {
            JsonObject p = e.getAsJsonObject();
            category(b, r, p.get("goodsCategoryId").getAsString()).add("sort", p.get("sort"));
        }
        return null;
    }

    // ============ goods ============

    private static JsonObject goods(Backend b, Backend.Req r, String goodsId) {
        return b.own(r, "takeoutGoods", "goodsId", goodsId, "商品不存在");
    }

    private static int inventory(JsonObject g) {
        int sum = 0;
        for (JsonElement s : g.getAsJsonArray("takeOutGoodsSpecResultList")) {
            sum += s.getAsJsonObject().get("inventory").getAsInt();
        }
        return sum;
    }

    private static boolean matches(JsonObject g, int filterType) {
        return filterType == 0 || (filterType == 1 && g.get("upShelf").getAsInt() == 0)
                || (filterType == 2 && inventory(g) < LOW_STOCK);
    }

    /** getGoodsList: the category's goods under the filter (0 all, 1 off shelf, 2 low stock), by sort. */
    private static Object goodsList(Backend b, Backend.Req r) {
        int filterType = Integer.parseInt(r.query("filterType"));
        String categoryId = r.query("goodsCategoryId");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : b.ofShop(r, "takeoutGoods")) {
            if (g.get("goodsCategoryId").getAsString().equals(categoryId) && matches(g, filterType)) {
                goods.add(g);
            }
        }
        goods.sort(Comparator.comparingInt(g -> g.get("sort").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject g : goods) {
            BigDecimal price = null;
            for (JsonElement s : g.getAsJsonArray("takeOutGoodsSpecResultList")) {
                BigDecimal p = s.getAsJsonObject().get("specPrice").getAsBigDecimal();
                price = price == null || p.compareTo(price) < 0 ? p : price;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"goodsId", "goodsCategoryId", "goodsName", "goodsImg", "sales", "sort", "upShelf"}) {
                row.add(key, g.get(key));
            }
            row.addProperty("price", price);
            row.addProperty("goodsInventory", inventory(g));
            row.addProperty("isSellOut", inventory(g) == 0 ? 1 : 0);
            row.addProperty("shopType", 2);
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    private static Object goodsNum(Backend b, Backend.Req r) {
        int sum = 0, low = 0, off = 0;
        for (JsonObject g : b.ofShop(r, "takeoutGoods")) {
            sum++;
            low += matches(g, 2) ? 1 : 0;
            off += matches(g, 1) ? 1 : 0;
        }
        JsonObject out = new JsonObject();
        out.addProperty("sum", sum);
        out.addProperty("inventoryShortage", low);
        out.addProperty("offShelf", off);
        return out;
    }

    /** addGoods / updateGoods: the request's fields; new goods go on the shelf, and a new or moved one goes last in its category. */
    private static Object saveGoods(Backend b, Backend.Req r, JsonObject g) {
        JsonObject body = r.json();
        JsonObject category = category(b, r, body.get("goodsCategoryId").getAsString());
        JsonArray specs = body.getAsJsonArray("takeOutGoodsSpecEntityList");
        if (r.field("goodsName") == null || specs == null || specs.size() == 0) {
            throw new Backend.Fail("商品名称和规格不能为空");
        }
        for (JsonElement s : specs) {
            if (!s.getAsJsonObject().has("skuId")) {
                s.getAsJsonObject().addProperty("skuId", b.newId());
            }
        }
        if (g == null) {
            g = new JsonObject();
            g.addProperty("goodsId", b.newId());
            g.addProperty("shopId", shopId(b, r));
            g.addProperty("upShelf", 1);
            g.addProperty("sales", 0);
            b.list("takeoutGoods").add(g);
        } else if (body.has("upShelf")) {
            g.add("upShelf", body.get("upShelf"));
        }
        if (!g.has("goodsCategoryId") || g.get("goodsCategoryId").getAsInt() != category.get("id").getAsInt()) {
            int sort = 0;
            for (JsonObject other : b.ofShop(r, "takeoutGoods")) {
                if (other != g && other.get("goodsCategoryId").getAsInt() == category.get("id").getAsInt()) {
                    sort = Math.max(sort, other.get("sort").getAsInt() + 1);
                }
            }
            g.addProperty("sort", sort);
        }
        g.add("goodsCategoryId", category.get("id"));
        for (String key : new String[]{"goodsName", "goodsImg", "goodsDesc"}) {
            g.add(key, body.get(key));
        }
        g.add("takeOutGoodsSpecResultList", specs);
        JsonElement attrs = body.get("takeOutGoodsAttrEntityList");
        g.add("takeOutGoodsAttrResultList", attrs == null ? new JsonArray() : attrs);
        return null;
    }

    private static Object detail(Backend b, JsonObject g) {
        JsonObject out = g.deepCopy();
        JsonObject category = b.find("goodsCategories", "id", g.get("goodsCategoryId").getAsString());
        out.add("goodsCategoryName", category == null ? null : category.get("goodsCategoryName"));
        return out;
    }

    private static Object sortGoods(Backend b, Backend.Req r) {
        for (JsonElement e : r.json().getAsJsonArray("listParam")) {
            JsonObject p = e.getAsJsonObject();
            goods(b, r, p.get("goodsId").getAsString()).add("sort", p.get("sort"));
        }
        return null;
    }

    /** getImageList: the library's pictures whose name holds the searched name, a page at a time. */
    private static Object depot(Backend b, Backend.Req r) {
        String name = r.query("name");
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : b.list("mapDepot")) {
            if (name == null || e.getAsJsonObject().get("name").getAsString().contains(name)) {
                found.add(e);
            }
        }
        return page(found, Integer.parseInt(r.query("pageNum")), Integer.parseInt(r.query("pageSize")));
    }

    private static JsonObject page(List<? extends JsonElement> all, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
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

    // ============ activities ============

    /** 1 underway, 0 not started, 2 ended or voided. */
    private static int status(JsonObject a) {
        long now = System.currentTimeMillis();
        if (a.get("invalid").getAsBoolean() || a.get("endDate").getAsLong() < now) {
            return 2;
        }
        return a.get("startDate").getAsLong() > now ? 0 : 1;
    }

    private static JsonObject shown(JsonObject a) {
        JsonObject out = a.deepCopy();
        out.addProperty("activityStatus", status(a));
        return out;
    }

    private static JsonObject activity(Backend b, Backend.Req r, String id) {
        return b.own(r, "activities", "activityId", id, "活动不存在");
    }

    private static Object activities(Backend b, Backend.Req r) {
        int status = Integer.parseInt(r.query("activityStatus"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : b.ofShop(r, "activities")) {
            if (status(a) == status) {
                found.add(shown(a));
            }
        }
        found.sort(Comparator.comparingLong(a -> -a.get("startDate").getAsLong()));
        return page(found, Integer.parseInt(r.query("currentPage")), Integer.parseInt(r.query("pageSize")));
    }

    /**
     * Create or update (a non-empty activityId) an activity of the type. A live activity of the same
     * type whose dates overlap is answered instead, and nothing is saved.
     */
    private static Object saveActivity(Backend b, Backend.Req r, String type) {
        JsonObject body = r.json();
        String id = r.field("activityId");
        long start = body.get("startDate").getAsLong();
        long end = body.get("endDate").getAsLong();
        JsonArray clashes = new JsonArray();
        for (JsonObject a : b.ofShop(r, "activities")) {
            if (type.equals(a.get("activityBizType").getAsString()) && !a.get("activityId").getAsString().equals(id)
                    && status(a) != 2 && a.get("startDate").getAsLong() <= end && start <= a.get("endDate").getAsLong()) {
                clashes.add(shown(a));
            }
        }
        if (clashes.size() > 0) {
            return clashes;
        }
        JsonObject a;
        if (id == null || id.isEmpty()) {
            a = new JsonObject();
            a.addProperty("activityId", b.newId());
            a.addProperty("shopId", shopId(b, r));
            a.addProperty("activityBizType", type);
            a.addProperty("invalid", false);
            b.list("activities").add(a);
        } else {
            a = activity(b, r, id);
        }
        a.addProperty("startDate", start);
        a.addProperty("endDate", end);
        JsonArray tiers = body.has("fullReduction") ? new JsonArray() : body.getAsJsonArray("reductionList");
        if (body.has("fullReduction")) {
            tiers.add(body.get("fullReduction"));
        }
        List<String> desc = new ArrayList<>();
        for (JsonElement e : tiers) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("receivedQuantity", 0);
            t.add("residueQuantity", body.get("quantity"));
            desc.add("满" + t.get("thresholdAmount").getAsString() + "减" + t.get("fullReductionAmount").getAsString());
        }
        a.add("activityDetailList", tiers);
        for (String key : new String[]{"quantity", "useDays", "activityName", "rebateConditionAmount"}) {
            if (body.has(key)) {
                a.add(key, body.get(key));
            }
        }
        if ("FULL_REBATE".equals(type)) {
            JsonObject coupon = tiers.get(0).getAsJsonObject();
            a.addProperty("discountDesc", "消费满" + body.get("rebateConditionAmount").getAsString() + "元返"
                    + coupon.get("fullReductionAmount").getAsString() + "元券，满" + coupon.get("thresholdAmount").getAsString() + "元可用");
        } else if ("GET_COUPONS".equals(type)) {
            a.addProperty("discountDesc", "进店领券：" + String.join("，", desc));
        }
        return new JsonArray();
    }

    // ============ order taking and delivery ============

    private static Object receiveInfo(Backend b, Backend.Req r) {
        JsonObject shop = b.shop(r);
        JsonObject out = new JsonObject();
        out.add("autoReceive", shop.get("autoReceive"));
        out.add("mealOutTime", shop.get("mealOutTime"));
        return out;
    }

    /**
     * getDeliveryInfo: the shop's settings and the platform fees per time band and distance band,
     * split between merchant (the shop's deliveryCostRate) and user.
     */
    private static Object deliveryInfo(Backend b, Backend.Req r) {
        JsonObject shop = b.shop(r);
        JsonObject out = new JsonObject();
        for (String key : new String[]{"deliveryCostRate", "inDadaCity", "address", "deliveryCostMin", "deliveryScope", "deliveryType"}) {
            out.add(key, shop.get(key));
        }
        BigDecimal rate = shop.get("deliveryCostRate").getAsBigDecimal();
        JsonArray times = new JsonArray();
        for (JsonElement e : b.list("dadaDeliveryFees")) {
            JsonObject time = new JsonObject();
            time.add("deliveryTime", e.getAsJsonObject().get("deliveryTime"));
            JsonArray bands = new JsonArray();
            for (JsonElement f : e.getAsJsonObject().getAsJsonArray("bands")) {
                JsonObject band = f.getAsJsonObject().deepCopy();
                BigDecimal cost = band.get("deliveryCost").getAsBigDecimal();
                BigDecimal merchant = cost.multiply(rate).setScale(2, RoundingMode.HALF_UP);
                band.addProperty("merchantDeliveryCost", merchant.toPlainString());
                band.addProperty("userDeliveryCost", cost.subtract(merchant).setScale(2, RoundingMode.HALF_UP).toPlainString());
                bands.add(band);
            }
            time.add("dadaDeliveryMsgList", bands);
            times.add(time);
        }
        out.add("dadaDeliveryList", times);
        return out;
    }

    private static Object deliveryCostMin(Backend b, Backend.Req r) {
        if (new BigDecimal(r.field("deliveryCostMin")).compareTo(BigDecimal.valueOf(20)) < 0) {
            throw new Backend.Fail("起送价不得低于20元");
        }
        return set(b.shop(r), "deliveryCostMin", r.field("deliveryCostMin"));
    }

    private static Object deliveryCostRate(Backend b, Backend.Req r) {
        BigDecimal rate = new BigDecimal(r.field("deliveryCostRate"));
        if (rate.compareTo(new BigDecimal("0.4")) < 0 || rate.compareTo(new BigDecimal("0.6")) > 0) {
            throw new Backend.Fail("摊比值须在40%至60%之间");
        }
        return set(b.shop(r), "deliveryCostRate", rate);
    }
}
