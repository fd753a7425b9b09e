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
import java.util.Calendar;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Stand-in routes (part of the backend stand-in, NOT the real server) for the merchant's My tab:
 * the open/closed switch, the shop's mini-program code, payment plates, rebate totals, store base
 * info and its change request, business settings and hours, and rebate real-name authentication.
 * The shop card (merchantInfo) is the caller's "shops" entry, as the takeaway pages read it too; this
 * area writes its fields inWork (1 open, 3 closed), intro, notice, shopPicList, workAllDay and
 * workTimeList, and keeps there the base info (province, city, area, address, houseNumber,
 * latitude, longitude, nick, mobile),
 * "baseInfoStatus" (1 change under review, 2 approved, 3 rejected) and "baseInfoApply" (the
 * change request). On accounts: "realNameAuth" (a RealNameAuthInfo) and "authSmsChecked" (the
 * SMS check that lets the bank card change once).
 * Lists of its own: "payPlates" {plateCode, accountId}; rebates are "agentRebates" {accountId,
 * time, amount}, one entry per rebated order; "banks" {bankName, bankCode}, the bank picker's list.
 */
class MerchantMyArea implements Backend.Area {

    private static final Random RANDOM = new Random();
    private static final String[] BASE_INFO = {"province", "city", "area", "address", "houseNumber",
            "longitude", "latitude", "nick", "mobile"};

    @Override
    public void register(Backend b) {
        b.get("user/v1/merchant-info/work-info", r -> b.shop(r));
        b.post("user/v1/merchant-info/business-status/modify", r -> businessStatus(b.shop(r), r));
        b.post("user/v1/customer-share/qrcode/mini", r -> miniCode(b, r));
        b.get("user/v1/receipt-plate/bind/{plateCode}", r -> bindPlate(b, r));
        b.get("user/v1/proxy-rebate/msg/get", r -> rebateMsg(b, r.account));
        b.get("user/v1/merchant-info/setting-info", r -> settingInfo(b.shop(r)));
        b.post("user/v1/merchant-info/info-modify/apply", r -> applyBaseInfo(b.shop(r), r));
        b.post("user/v1/merchant-info/work-info/modify", r -> businessSetting(b.shop(r), r));
        b.post("user/v1/merchant-info/work-time/modify", r -> workTime(b.shop(r), r));
        b.post("user/user/v1/authentication/query-auth", r -> queryAuth(r.account));
        b.post("user/user/v1/authentication/auth", r -> auth(r));
        b.post("user/user/v1/authentication/sms", r -> authSms(b, r));
        b.post("user/user/v1/authentication/sms-verify", r -> authSmsVerify(b, r));
        b.post("user/user/v1/authentication/update-auth", r -> updateAuth(r));
        b.post("user/user/v1/authentication/bank-list", r -> b.list("banks"));
    }

    // ============ My tab ============

    /** modifyBusinessStatus: 1 opens the shop, 3 closes it. */
    private static Object businessStatus(JsonObject shop, Backend.Req r) {
        String status = r.field("businessStatus");
        if (!"1".equals(status) && !"3".equals(status)) {
            throw new Backend.Fail("营业状态错误");
        }
        shop.addProperty("inWork", Integer.parseInt(status));
        return null;
    }

    /** getMiniCode: a QR image (kept as a file) of the mini-program page with the scene asked for. */
    private static Object miniCode(Backend b, Backend.Req r) throws WriterException, IOException {
        String page = r.field("page");
        String scene = r.field("scene");
        if (page == null || scene == null) {
            throw new Backend.Fail("参数错误");
        }
        int width = r.json().has("width") ? r.json().get("width").getAsInt() : 430;
        BitMatrix matrix = new QRCodeWriter().encode(page + "?" + scene, BarcodeFormat.QR_CODE, width, width);
        BufferedImage image = new BufferedImage(width, width, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < width; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        JsonObject out = new JsonObject();
        out.addProperty("qrCodeUrl", b.store(r, "minicode.png", png.toByteArray()));
        return out;
    }

    /**
     * getBindPayCodeResult: binds the scanned plate to the caller. code 1 bound now, 2 another
     * merchant's plate, 3 already the caller's.
     */
    private static Object bindPlate(Backend b, Backend.Req r) {
        JsonObject plate = b.find("payPlates", "plateCode", r.var("plateCode"));
        if (plate == null) {
            throw new Backend.Fail("收款牌不存在");
        }
        String me = text(r.account, "accountId");
        String owner = text(plate, "accountId");
        JsonObject out = new JsonObject();
        if (owner.isEmpty()) {
            plate.addProperty("accountId", me);
            out.addProperty("code", 1);
            out.addProperty("msg", "收款牌绑定成功");
        } else if (owner.equals(me)) {
            out.addProperty("code", 3);
            out.addProperty("msg", "收款牌已绑定本店");
        } else {
            out.addProperty("code", 2);
            out.addProperty("msg", "该收款牌已被其他商家绑定");
        }
        return out;
    }

    /** rebateMsgGet: the caller's rebates of this month, today and yesterday, and their order counts. */
    private static Object rebateMsg(Backend b, JsonObject me) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long today = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, -1);
        long yesterday = day.getTimeInMillis();
        day.setTimeInMillis(today);
        day.set(Calendar.DAY_OF_MONTH, 1);
        long month = day.getTimeInMillis();
        BigDecimal monthSum = BigDecimal.ZERO;
        BigDecimal todaySum = BigDecimal.ZERO;
        BigDecimal yesterdaySum = BigDecimal.ZERO;
        int todayNum = 0;
        int yesterdayNum = 0;
        for (JsonElement e : b.list("agentRebates")) {
            JsonObject rebate = e.getAsJsonObject();
            if (!text(rebate, "accountId").equals(text(me, "accountId"))) {
                continue;
            }
            long time = rebate.get("time").getAsLong();
            BigDecimal amount = rebate.get("amount").getAsBigDecimal();
            if (time >= month) {
                monthSum = monthSum.add(amount);
            }
            if (time >= today) {
                todaySum = todaySum.add(amount);
                todayNum++;
            } else if (time >= yesterday) {
                yesterdaySum = yesterdaySum.add(amount);
                yesterdayNum++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("monthRebateNum", monthSum);
        out.addProperty("dayRebateNum", todaySum);
        out.addProperty("yesterdayRebateNum", yesterdaySum);
        out.addProperty("dayOrderNum", String.valueOf(todayNum));
        out.addProperty("yesterdayOrderNum", String.valueOf(yesterdayNum));
        return out;
    }

    // ============ store settings ============

    /** merchantSettingInfo: the review state and, under review or rejected, the requested base info. */
    private static Object settingInfo(JsonObject shop) {
        int status = shop.has("baseInfoStatus") ? shop.get("baseInfoStatus").getAsInt() : 2;
        JsonObject base;
        if (status == 2 || !shop.has("baseInfoApply")) {
            base = new JsonObject();
            for (String key : BASE_INFO) {
                base.add(key, shop.get(key));
            }
            base.add("shopTitle", shop.get("title"));
            base.add("shopLogoPic", shop.get("logoUrl"));
        } else {
            base = shop.getAsJsonObject("baseInfoApply");
        }
        JsonObject out = new JsonObject();
        out.addProperty("baseInfoStatus", status);
        out.addProperty("licenseInfoStatus", 2);
        out.addProperty("userInfoStatus", 2);
        out.addProperty("foodLicenseStatus", 2);
        out.add("baseInfo", base);
        return out;
    }

    /** basicInfoSet: keeps the change request for review; one request at a time. */
    private static Object applyBaseInfo(JsonObject shop, Backend.Req r) {
        if (shop.has("baseInfoStatus") && shop.get("baseInfoStatus").getAsInt() == 1) {
            throw new Backend.Fail("修改审核中，请勿重复提交");
        }
        JsonObject apply = r.json();
        if (text(apply, "applyReason").isEmpty() || text(apply, "shopTitle").isEmpty()) {
            throw new Backend.Fail("请填写店铺名称和修改原因");
        }
        apply.addProperty("applyTime", System.currentTimeMillis());
        shop.add("baseInfoApply", apply);
        shop.addProperty("baseInfoStatus", 1);
        return null;
    }

    /** businessSetting: notice, introduction and up to six shop pictures. */
    private static Object businessSetting(JsonObject shop, Backend.Req r) {
        JsonObject body = r.json();
        JsonElement pics = body.get("shopPicList");
        if (pics != null && pics.isJsonArray() && pics.getAsJsonArray().size() > 6) {
            throw new Backend.Fail("店铺图片最多6张");
        }
        shop.add("intro", body.get("intro"));
        shop.add("notice", body.get("notice"));
        shop.add("shopPicList", pics == null || pics.isJsonNull() ? new JsonArray() : pics);
        return null;
    }

    /** workTimeModify: open all day, or one to four slots with each start before its end. */
    private static Object workTime(JsonObject shop, Backend.Req r) {
        JsonObject body = r.json();
        boolean allDay = body.has("workAllDay") && body.get("workAllDay").getAsBoolean();
        JsonElement list = body.get("workTimeList");
        if (!allDay) {
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0 || list.getAsJsonArray().size() > 4) {
                throw new Backend.Fail("请设置1到4个营业时间段");
            }
            for (JsonElement e : list.getAsJsonArray()) {
                String start = text(e.getAsJsonObject(), "startTime");
                String end = text(e.getAsJsonObject(), "endTime");
                if (!start.matches("\\d\\d:\\d\\d") || !end.matches("\\d\\d:\\d\\d") || start.compareTo(end) >= 0) {
                    throw new Backend.Fail("营业时间段有误");
                }
            }
            shop.add("workTimeList", list);
        }
        shop.addProperty("workAllDay", allDay);
        return null;
    }

    // ============ real-name authentication ============

    /** queryAuth: the caller's real-name record, none before he applied. */
    private static Object queryAuth(JsonObject me) {
        JsonObject out = new JsonObject();
        out.add("authentication", me.get("realNameAuth"));
        return out;
    }

    /** uploadAuth: records name, ID number, bank card and phone; a verified account keeps its record. */
    private static Object auth(Backend.Req r) {
        JsonObject out = new JsonObject();
        JsonObject old = r.account.getAsJsonObject("realNameAuth");
        if (old != null && old.get("status").getAsInt() == 2) {
            out.addProperty("hasAuth", true);
            return out;
        }
        JsonObject body = r.json();
        for (String key : new String[]{"realName", "idNumber", "bankCardNo", "bankName", "mobile"}) {
            if (text(body, key).isEmpty()) {
                throw new Backend.Fail("请填写完整的认证信息");
            }
        }
        if (!text(body, "idNumber").matches("\\d{17}[\\dXx]")) {
            throw new Backend.Fail("身份证号码格式错误");
        }
        JsonObject info = new JsonObject();
        for (String key : new String[]{"accountType", "realName", "idNumber", "bankCardNo", "bankName", "mobile"}) {
            info.add(key, body.get(key));
        }
        long now = System.currentTimeMillis();
        info.add("accountId", r.account.get("accountId"));
        info.addProperty("submitTime", String.valueOf(now));
        info.addProperty("authenticationTime", String.valueOf(now));
        info.addProperty("status", 2);
        r.account.add("realNameAuth", info);
        JsonObject result = new JsonObject();
        result.addProperty("authenticated", true);
        out.addProperty("hasAuth", false);
        out.add("authenticationResult", result);
        return out;
    }

    /** getVerifyCode: a 6-digit code for the phone of the caller's record (read it at standin/sms). */
    private static Object authSms(Backend b, Backend.Req r) {
        String mobile = r.field("mobile");
        JsonObject info = r.account.getAsJsonObject("realNameAuth");
        if (info == null || !text(info, "mobile").equals(mobile)) {
            throw new Backend.Fail("手机号与认证信息不一致");
        }
        b.obj("sms").addProperty(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
        return null;
    }

    /** checkVerifyCode: the last code issued to the number; a match allows one bank-card change. */
    private static Object authSmsVerify(Backend b, Backend.Req r) {
        String mobile = r.field("mobile");
        String code = b.sms(mobile);
        if (code == null || !code.equals(r.field("smsCode"))) {
            throw new Backend.Fail("验证码错误");
        }
        b.obj("sms").remove(mobile);
        r.account.addProperty("authSmsChecked", true);
        return null;
    }

    /** updateAuth: the new bank card of a verified record, after the SMS check. */
    private static Object updateAuth(Backend.Req r) {
        JsonObject info = r.account.getAsJsonObject("realNameAuth");
        if (info == null || info.get("status").getAsInt() != 2) {
            throw new Backend.Fail("请先完成实名认证");
        }
        if (!r.account.has("authSmsChecked") || !r.account.get("authSmsChecked").getAsBoolean()) {
            throw new Backend.Fail("请先验证手机号");
        }
        String card = r.field("bankCardNo");
        String bank = r.field("bankName");
        if (card == null || card.isEmpty() || bank == null || bank.isEmpty()) {
            throw new Backend.Fail("请填写银行卡信息");
        }
        info.addProperty("bankCardNo", card);
        info.addProperty("bankName", bank);
        r.account.remove("authSmsChecked");
        return null;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
