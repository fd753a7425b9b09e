/*
 * Maps each route to a handler that reads or changes the caller's account "auth" object or the
 * shared "manageCategories", "storeCoupons" and "storeGoods" lists in place, then answers a JSON
 * object, or null when there is nothing to return, or throws Backend.Fail with the message the app
 * shows. A service can be submitted only after supplement/save, plus business-permit/save for
 * takeaway or proof/save for in-store, unless the other service already has status 3. Coupon and
 * goods routes only match entries whose shopId is the shopId of b.shop(r). Adding or updating a
 * goods sets auditStatus 0 and upShelf 0, and up-shelf is refused until auditStatus is 1. The
 * helpers read a missing or JSON-null field as "" or 0.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stand-in routes (part of the backend stand-in, NOT the real server) for opening the takeaway,
 * in-store and payment-code services and for the in-store business: the store's vouchers and
 * packages ("storeGoods") and the customers' coupons to verify ("storeCoupons").
 * The applications change the account's "auth" (the AuthInfo of getAuthStatus): supplementInfo,
 * foodLicenseInfo, proofInfo, takeoutStatus / inStoreStatus (1 to open, 2 under review,
 * 3 open, 4 refused) and openReceipt. A service opens at once when the other one is already open,
 * else it waits for review (2).
 * The licence "OCR" reads the permit number from the QR code printed on the licence photo
 * (zxing, so the zxing core jar must be on the class path).
 * storeGoods: the StoreGoodsDetail fields plus shopId, auditStatus (0 under review, 1 passed,
 * 2 refused), refuseCause, source (1 own, 2 platform) and sort; receiveObjects holds
 * [member, non-member], null where not offered.
 */
class InStoreArea implements Backend.Area {

    private static final String ENTER = "user/v1/merchant/takeout-enter/";
    private static final String GOODS = "goods/v1/business/go-store/";
    private static final String COUPON = "order/v1/merchant/order/";

    @Override
    public void register(Backend b) {
        b.get(ENTER + "category/list", r -> categories(b, r.query("categoryGroup")));
        b.post(ENTER + "supplement/save", r -> supplement(r));
        b.post(ENTER + "business-permit/ocr", r -> ocr(b, r.field("url")));
        b.post(ENTER + "business-permit/save", r -> foodLicense(r));
        b.post(ENTER + "proof/save", r -> proof(r));
        b.post(ENTER + "approve/submit", r -> takeoutSubmit(auth(r)));
        b.post(ENTER + "in-store/approve/submit", r -> storeSubmit(auth(r)));
        b.post("user/v1/merchant-receipt/receipt/apply", r -> applyReceipt(auth(r)));
        b.get("user/v1/merchant-receipt/code/get", r -> receiptCode(b, r));
        b.get(COUPON + "getToShopUnuseCouponInfo", r -> couponsByOrder(b, r, r.query("orderNo")));
        b.get(COUPON + "getToShopUnuseCouponInfoByInput", r -> couponByCode(b, r, r.query("couponCode")));
        b.post(COUPON + "verificationCouponCode", r -> verify(b, r));
        b.get(GOODS + "list", r -> goodsList(b, r, Integer.parseInt(r.query("filterType"))));
        b.get(GOODS + "goods-num", r -> goodsNum(b, r));
        b.get(GOODS + "detail", r -> goods(b, r, r.query("goodsId")));
        b.post(GOODS + "add", r -> addGoods(b, r));
        b.post(GOODS + "update", r -> updateGoods(b, r));
        b.get(GOODS + "delete", r -> b.remove("storeGoods", goods(b, r, r.query("goodsId"))));
        b.post(GOODS + "update/up-shelf", r -> upShelf(b, r));
        b.post(GOODS + "update/sort", r -> sort(b, r));
    }

    // ============ opening the services ============

    private static JsonObject auth(Backend.Req r) {
        if (!r.account.has("auth")) {
            r.account.add("auth", new JsonObject());
        }
        return r.account.getAsJsonObject("auth");
    }

    /** getManageClassify: the main-category trees of the group (1 catering, 2 retail). */
    private Object categories(Backend b, String group) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.list("manageCategories")) {
            if (text(e.getAsJsonObject(), "categoryGroup").equals(group)) {
                out.add(e);
            }
        }
        return out;
    }

    /** supplyShopInfo: step 1 of both applications; the category's level and parent follow its id list. */
    private Object supplement(Backend.Req r) {
        JsonObject info = r.json();
        for (String key : new String[]{"shopLogoPic", "workCategoryId", "categoryName", "contacter", "mobile"}) {
            if (text(info, key).isEmpty()) {
                throw new Backend.Fail("请补充完整的店铺信息");
            }
        }
        if (!info.get("workAllDay").getAsBoolean() && !nonEmpty(info, "workTimeList")) {
            throw new Backend.Fail("请设置营业时间");
        }
        JsonArray ids = nonEmpty(info, "workCategoryIdList") ? info.getAsJsonArray("workCategoryIdList") : new JsonArray();
        info.addProperty("level", ids.size());
        info.add("parentId", ids.size() > 1 ? ids.get(ids.size() - 2) : JsonNull.INSTANCE);
        auth(r).add("supplementInfo", info);
        return null;
    }

    /** uploadFoodLicense: the permit number is the text of the QR code on the photo. */
    private Object ocr(Backend b, String url) {
        byte[] bytes = b.file(url);
        String code = null;
        try {
            BufferedImage image = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
            if (image != null) {
                int w = image.getWidth();
                int h = image.getHeight();
                int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
                code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
            }
        } catch (Exception e) {
            code = null;
        }
        if (code == null || code.trim().isEmpty()) {
            throw new Backend.Fail("未识别到许可证信息，请上传清晰的食品经营许可证照片");
        }
        JsonObject info = new JsonObject();
        info.addProperty("url", url);
        info.addProperty("licenseCode", code.trim());
        return info;
    }

    /** submitFoodLicense: step 2 of the takeaway application. */
    private Object foodLicense(Backend.Req r) {
        JsonObject info = r.json();
        if (text(info, "licenseCode").isEmpty() || text(info, "url").isEmpty()) {
            throw new Backend.Fail("请上传食品经营许可证并填写许可证编号");
        }
        auth(r).add("foodLicenseInfo", info);
        return null;
    }

    /** uploadProofList: step 2 of the in-store application. */
    private Object proof(Backend.Req r) {
        JsonObject info = r.json();
        if (!nonEmpty(info, "urlList")) {
            throw new Backend.Fail("请上传门店证明照片");
        }
        auth(r).add("proofInfo", info);
        return null;
    }

    private Object takeoutSubmit(JsonObject auth) {
        if (num(auth, "inStoreStatus") != 3) {
            if (!auth.has("supplementInfo")) {
                throw new Backend.Fail("请先补充店铺信息");
            }
            if (!auth.has("foodLicenseInfo") || text(auth.getAsJsonObject("foodLicenseInfo"), "licenseCode").isEmpty()) {
                throw new Backend.Fail("请先提交食品经营许可证");
            }
        }
        auth.addProperty("takeoutStatus", num(auth, "inStoreStatus") == 3 ? 3 : 2);
        auth.remove("reason");
        return null;
    }

    private Object storeSubmit(JsonObject auth) {
        if (num(auth, "takeoutStatus") != 3) {
            if (!auth.has("supplementInfo")) {
                throw new Backend.Fail("请先补充店铺信息");
            }
            if (!auth.has("proofInfo") || !nonEmpty(auth.getAsJsonObject("proofInfo"), "urlList")) {
                throw new Backend.Fail("请先上传门店证明照片");
            }
        }
        auth.addProperty("inStoreStatus", num(auth, "takeoutStatus") == 3 ? 3 : 2);
        auth.remove("reason");
        return null;
    }

    /** applyReceiptCode: needs the payment account (ysRegistryStatus 4). */
    private Object applyReceipt(JsonObject auth) {
        if (num(auth, "ysRegistryStatus") != 4) {
            throw new Backend.Fail("请先开通收款账户");
        }
        auth.addProperty("openReceipt", true);
        return null;
    }

    /** merchantReceiptCode: the code pays the account's shop once the code is open. */
    private Object receiptCode(Backend b, Backend.Req r) {
        JsonObject auth = auth(r);
        boolean open = auth.has("openReceipt") && auth.get("openReceipt").getAsBoolean();
        JsonObject out = new JsonObject();
        out.addProperty("openReceipt", open);
        out.addProperty("enterStatus", num(auth, "status"));
        if (open) {
            JsonObject shop = b.shop(r);
            JsonObject code = new JsonObject();
            code.addProperty("merchantName", text(shop, "title"));
            code.addProperty("receiptCode", r.url("pay/" + text(shop, "shopId")));
            out.add("receiptCode", code);
        }
        return out;
    }

    // ============ verifying coupons ============

    private static List<JsonObject> coupons(Backend b, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("storeCoupons")) {
            if (value != null && value.equals(text(e.getAsJsonObject(), field))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The shop's unused coupons among these, as ShopCouponInfo; scanCheckResult 1 / 3 when none are the shop's / none exist. */
    private static JsonObject couponInfo(Backend b, Backend.Req r, List<JsonObject> found, String orderNo) {
        String shopId = text(b.shop(r), "shopId");
        JsonObject out = new JsonObject();
        out.addProperty("orderNo", orderNo);
        JsonArray details = new JsonArray();
        boolean ours = false;
        for (JsonObject c : found) {
            ours |= shopId.equals(text(c, "shopId"));
            if (shopId.equals(text(c, "shopId")) && num(c, "status") == 0) {
                details.add(c);
            }
        }
        int result = found.isEmpty() ? 3 : !ours ? 1 : 0;
        out.addProperty("scanCheckResult", result);
        out.addProperty("scanCheckResultDesc", result == 3 ? "找不到支付单号" : result == 1 ? "该券不属于本店"
                : details.size() == 0 ? "券码已核销" : "可核销");
        out.add("couponInfoDetails", details);
        out.addProperty("quantity", details.size());
        out.addProperty("couponPlatformFlag", 0);
        return out;
    }

    private Object couponsByOrder(Backend b, Backend.Req r, String orderNo) {
        return couponInfo(b, r, coupons(b, "orderNo", orderNo), orderNo);
    }

    private Object couponByCode(Backend b, Backend.Req r, String code) {
        List<JsonObject> found = coupons(b, "couponCode", code);
        return couponInfo(b, r, found, found.isEmpty() ? null : text(found.get(0), "orderNo"));
    }

    /** verifyCouponCode: all the listed codes must be the shop's and unused. */
    private Object verify(Backend b, Backend.Req r) {
        String shopId = text(b.shop(r), "shopId");
        List<JsonObject> toUse = new ArrayList<>();
        for (JsonElement code : r.json().getAsJsonArray("couponCodeList")) {
            List<JsonObject> found = coupons(b, "couponCode", code.getAsString());
            if (found.isEmpty() || !shopId.equals(text(found.get(0), "shopId"))) {
                throw new Backend.Fail("券码" + code.getAsString() + "不属于本店");
            }
            if (num(found.get(0), "status") != 0) {
                throw new Backend.Fail("券码" + code.getAsString() + "已核销");
            }
            toUse.add(found.get(0));
        }
        for (JsonObject c : toUse) {
            c.addProperty("status", 1);
            c.addProperty("verifyTime", System.currentTimeMillis());
        }
        return null;
    }

    // ============ store goods ============

    private static List<JsonObject> shopGoods(Backend b, Backend.Req r) {
        List<JsonObject> out = b.ofShop(r, "storeGoods");
        out.sort(Comparator.comparingInt(g -> num(g, "sort")));
        return out;
    }

    /** The filter of a goods: 0 under review, 1 passed, 2 refused, 3 passed but its sale has ended. */
    private static int filter(JsonObject g) {
        int audit = num(g, "auditStatus");
        long end = g.getAsJsonObject("sellTime").get("endTime").getAsLong();
        return audit == 1 && end < System.currentTimeMillis() ? 3 : audit;
    }

    private Object goodsList(Backend b, Backend.Req r, int filterType) {
        JsonArray list = new JsonArray();
        for (JsonObject g : shopGoods(b, r)) {
            if (filter(g) != filterType) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String key : new String[]{"goodsId", "goodsName", "goodsImg", "goodsDesc", "upShelf", "sort",
                    "auditStatus", "refuseCause", "source"}) {
                item.add(key, g.get(key));
            }
            item.add("goodsInventory", g.get("inventory"));
            JsonObject time = g.getAsJsonObject("sellTime");
            JsonObject sellTime = new JsonObject();
            sellTime.addProperty("startTime", time.get("startTime").getAsString());
            sellTime.addProperty("endTime", time.get("endTime").getAsString());
            item.add("sellTime", sellTime);
            JsonArray objects = g.getAsJsonArray("receiveObjects");
            BigDecimal original = g.get("aggregateOriginalPrice").getAsBigDecimal();
            item.addProperty("memberPrice", sellPrice(original, objects.size() > 0 ? objects.get(0) : null));
            item.addProperty("notMemberPrice", sellPrice(original, objects.size() > 1 ? objects.get(1) : null));
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", list.size());
        out.addProperty("pageSize", list.size());
        out.addProperty("currentPage", 1);
        out.addProperty("pages", 1);
        out.add("list", list);
        return out;
    }

    /** The price after a 立减 (type 0, price off) or a 折扣 (type 1, discountRatio of ten); null when not offered. */
    static BigDecimal sellPrice(BigDecimal original, JsonElement object) {
        if (object == null || object.isJsonNull()) {
            return null;
        }
        JsonObject o = object.getAsJsonObject();
        BigDecimal price = num(o, "type") == 1
                ? original.multiply(o.get("discountRatio").getAsBigDecimal()).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP)
                : original.subtract(o.get("price").getAsBigDecimal()).max(BigDecimal.ZERO);
        return price.setScale(2, RoundingMode.HALF_UP);
    }

    private Object goodsNum(Backend b, Backend.Req r) {
        int[] count = new int[4];
        for (JsonObject g : shopGoods(b, r)) {
            count[filter(g)]++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("audit", count[0]);
        out.addProperty("auditPass", count[1]);
        out.addProperty("auditRefuse", count[2]);
        out.addProperty("expired", count[3]);
        return out;
    }

    private static JsonObject goods(Backend b, Backend.Req r, String goodsId) {
        return b.own(r, "storeGoods", "goodsId", goodsId, "商品不存在");
    }

    /** The fields of add / update, checked; a changed goods goes back to review. */
    private static void fill(JsonObject g, JsonObject body) {
        JsonArray objects = body.getAsJsonArray("receiveObjects");
        boolean offered = false;
        for (JsonElement o : objects == null ? new JsonArray() : objects) {
            offered |= !o.isJsonNull();
        }
        if (text(body, "goodsName").isEmpty() || text(body, "goodsImg").isEmpty() || !nonEmpty(body, "serviceInfoList")
                || !offered || num(body, "inventory") <= 0 || !body.has("sellTime")) {
            throw new Backend.Fail("请填写完整的商品信息");
        }
        for (String key : new String[]{"goodsName", "goodsDesc", "goodsImg", "serviceInfoList", "aggregateOriginalPrice",
                "receiveObjects", "sellTime", "appointmentTime", "inventory", "purchaseLimitation", "useCondition",
                "validNumOfDay", "commissionRatio"}) {
            g.add(key, body.has(key) ? body.get(key) : JsonNull.INSTANCE);
        }
        g.add("endUnusable", body.get("endUsable"));
        g.addProperty("auditStatus", 0);
        g.add("refuseCause", JsonNull.INSTANCE);
        g.addProperty("upShelf", 0);
    }

    private Object addGoods(Backend b, Backend.Req r) {
        JsonObject g = new JsonObject();
        fill(g, r.json());
        int sort = 0;
        for (JsonObject other : shopGoods(b, r)) {
            sort = Math.max(sort, num(other, "sort") + 1);
        }
        g.addProperty("goodsId", b.newId());
        g.addProperty("shopId", text(b.shop(r), "shopId"));
        g.addProperty("source", 1);
        g.addProperty("sort", sort);
        b.list("storeGoods").add(g);
        return null;
    }

    private Object updateGoods(Backend b, Backend.Req r) {
        JsonObject g = goods(b, r, r.field("goodsId"));
        if (num(g, "source") == 2) {
            throw new Backend.Fail("平台商品不能编辑");
        }
        fill(g, r.json());
        return null;
    }

    private Object upShelf(Backend b, Backend.Req r) {
        JsonObject g = goods(b, r, r.field("goodsId"));
        if (num(g, "auditStatus") != 1) {
            throw new Backend.Fail("审核通过的商品才能上下架");
        }
        g.addProperty("upShelf", r.json().get("upShelf").getAsInt());
        return null;
    }

    private Object sort(Backend b, Backend.Req r) {
        for (JsonElement e : r.json().getAsJsonArray("listParam")) {
            goods(b, r, text(e.getAsJsonObject(), "goodsId")).add("sort", e.getAsJsonObject().get("sort"));
        }
        return null;
    }

    // ============ helpers ============

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static boolean nonEmpty(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() && e.getAsJsonArray().size() > 0;
    }
}
