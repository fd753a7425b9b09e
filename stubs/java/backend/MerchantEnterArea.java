package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

/**
 * Stand-in routes (part of the backend stand-in, NOT the real server) for the merchant's invite
 * binding, the five-step shop registration (入驻) with its bank, WeChat-pay and UnionPay steps,
 * the rule pages and the bank-material mail. The registration lives in the account's "auth" (the
 * AuthInfo of getAuthStatus): each step stores what the app sent and moves authStatus on
 * (1 shop info, 2 licence, 3 ID card, 4 agreement); the bank step sets ysRegistryStatus 3 (审核中).
 * The first shop info of a new merchant (status 0) opens the shop: status 2.
 * Seed keys: "appHelp" (rule groups per appSource), "mccCodes", "cities", "bankAccountTypes",
 * "bankTypes", "servicePhone", "protocolPic"; a merchant account may hold
 * "companyTransAmt" (the small amount the bank paid to its company account).
 */
class MerchantEnterArea implements Backend.Area {

    private static final Random RANDOM = new Random();

    @Override
    public void register(Backend b) {
        b.post("user/pri/merchant", r -> bind(b, r));
        b.get("user/pub/v1/sys-setting/app-help/list", r -> appHelp(b, r));
        b.post("user/pri/merchant/logo/save", r -> {
            auth(r).addProperty("logoUrl", required(r, "logoUrl", "请上传店铺logo"));
            return null;
        });
        b.post("user/v2/pri/yin-sheng/enter/base-msg", r -> shopInfo(b, r));
        b.get("user/v1/pri/unionpay/mcc-code/list", r -> b.list("mccCodes"));
        b.post("user/pri/merchant/license", r -> licenseOcr(b, r));
        b.post("user/v2/pri/yin-sheng/license/save", r -> license(r));
        b.post("user/v2/pri/yin-sheng/frontIdcard", r -> idcard(b, r, "faceUrl"));
        b.post("user/v2/pri/yin-sheng/backIdcard", r -> idcard(b, r, "backUrl"));
        b.post("user/v2/pri/yin-sheng/hand-idcard/save", r -> idcard(b, r, "handIdcardFaceUrl"));
        b.post("user/v1/pri/yin-sheng/protocol-pic", r -> b.db.get("protocolPic"));
        b.post("user/v1/pri/yin-sheng/protocol/upload", r -> protocol(b, r));
        b.get("user/v1/pri/unionpay/city-json/list", r -> b.list("cities"));
        b.get("user/v2/pri/yin-sheng/bank-account/list", r -> b.list("bankAccountTypes"));
        b.get("user/v2/pri/yin-sheng/bank-type/list", r -> bankTypes(b, r.query("bankName")));
        b.post("user/v2/pri/yin-sheng/sms", r -> sms(b, required(r, "mobile", "手机号不能为空")));
        b.post("user/v2/pri/yin-sheng/registry", r -> registry(b, r));
        b.post("user/pri/merchant/recommit", r -> {
            auth(r).addProperty("ysRegistryStatus", 3);
            return null;
        });
        b.post("user/v2/pri/yin-sheng/bind-wx-pic", r -> wxPic(r));
        b.post("user/v1/pri/unionpay/company-account/verify", r -> verifyMoney(r));
        b.get("user/v1/pri/unionpay/sign-url/get", r -> unionSignUrl(r));
        b.get("user/v1/merchant-info/datum/get", r -> "/pub/merchant-datum/" + r.account.get("accountId").getAsString());
        b.post("user/v1/merchant-info/datum/send", r -> {
            JsonObject mail = new JsonObject();
            mail.add("accountId", r.account.get("accountId"));
            mail.addProperty("mailUrl", required(r, "mailUrl", "请输入邮箱"));
            String merchantUid = r.field("merchantUid");
            if (merchantUid != null) {
                mail.addProperty("merchantUid", merchantUid);
            }
            b.list("datumMails").add(mail);
            return null;
        });
        b.get("user/v1/merchant-receipt/service-mobile/get", r -> b.db.get("servicePhone"));
    }

    private static JsonObject auth(Backend.Req r) {
        if (!r.account.has("auth")) {
            r.account.add("auth", new JsonObject());
        }
        return r.account.getAsJsonObject("auth");
    }

    private static JsonObject part(JsonObject auth, String name) {
        if (!auth.has(name) || !auth.get(name).isJsonObject()) {
            auth.add(name, new JsonObject());
        }
        return auth.getAsJsonObject(name);
    }

    private static String required(Backend.Req r, String field, String msg) {
        String value = r.field(field);
        if (value == null || value.trim().isEmpty()) {
            throw new Backend.Fail(msg);
        }
        return value;
    }

    /** Moves authStatus on to at least that step. */
    private static void step(JsonObject auth, int step) {
        int now = auth.has("authStatus") ? auth.get("authStatus").getAsInt() : 0;
        auth.addProperty("authStatus", Math.max(now, step));
    }

    /** merchant: binds the owner to the agent whose invite code was sent. */
    private Object bind(Backend b, Backend.Req r) {
        String code = required(r, "targetInviteCode", "邀请码不能为空");
        JsonObject agent = null;
        for (JsonElement e : b.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if ("agent".equals(a.get("app").getAsString()) && a.has("inviteCode") && code.equals(a.get("inviteCode").getAsString())) {
                agent = a;
            }
        }
        if (agent == null) {
            throw new Backend.Fail("邀请码不存在");
        }
        if (r.account.has("fatherInviteCode") && !r.account.get("fatherInviteCode").isJsonNull()) {
            throw new Backend.Fail("已绑定上级");
        }
        r.account.addProperty("fatherInviteCode", code);
        JsonObject father = new JsonObject();
        father.add("accountId", agent.get("accountId"));
        father.add("name", agent.get("username"));
        father.add("mobile", agent.get("mobile"));
        r.account.add("fatherInfo", father);
        return null;
    }

    /** getAgreementInfo: the rule groups of that app. */
    private Object appHelp(Backend b, Backend.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.list("appHelp")) {
            if (e.getAsJsonObject().get("appSource").getAsString().equals(r.query("appSource"))) {
                out.add(e);
            }
        }
        return out;
    }

    /** uploadShopInfo: step 1, the shop's base information. */
    private Object shopInfo(Backend b, Backend.Req r) {
        JsonObject body = r.json();
        for (String field : new String[]{"address", "merchantsName", "contacter", "mobile", "email", "unionpayMerType", "mccCode",
                "shopFrontPicUrl", "shopDetailPicUrl"}) {
            required(r, field, "请完善店铺信息");
        }
        if ("02".equals(r.field("unionpayMerType"))) {
            required(r, "microBizType", "请选择经营类型");
        }
        // The industry's name comes from the MCC list.
        for (JsonElement e : b.list("mccCodes")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("list")) {
                if (c.getAsJsonObject().get("code").getAsString().equals(r.field("mccCode"))) {
                    body.add("mccName", c.getAsJsonObject().get("name"));
                }
            }
        }
        JsonObject auth = auth(r);
        auth.add("merchantEnterShopParam", body);
        if (!auth.has("status") || auth.get("status").getAsInt() == 0) {
            auth.addProperty("status", 2);
        }
        step(auth, 1);
        return null;
    }

    /** uploadLicenseInfo: the licence photo; the stand-in reads no text from a picture, it keeps what was saved before. */
    private Object licenseOcr(Backend b, Backend.Req r) {
        String url = uploaded(b, r, "url", "营业执照识别失败，请重新上传");
        JsonObject auth = auth(r);
        JsonObject info = auth.has("licenseParam") ? auth.getAsJsonObject("licenseParam").deepCopy() : new JsonObject();
        info.addProperty("url", url);
        return info;
    }

    /** submitLicenseInfo: step 2. */
    private Object license(Backend.Req r) {
        for (String field : new String[]{"url", "licenseCode", "licenseName", "legalPerson", "licenseBegin", "licenseEnd"}) {
            required(r, field, "请完善营业执照信息");
        }
        JsonObject auth = auth(r);
        auth.add("licenseParam", r.json());
        step(auth, 2);
        return null;
    }

    /** A url that the stand-in's upload gave out, else the message. */
    private static String uploaded(Backend b, Backend.Req r, String field, String msg) {
        String url = required(r, field, msg);
        if (!url.startsWith(r.url("standin/files/"))) {
            throw new Backend.Fail(msg);
        }
        return url;
    }

    /** The ID-card sides: step 3 once front and back (and for 个体工商户 the in-hand photo) are in. */
    private Object idcard(Backend b, Backend.Req r, String field) {
        String url = uploaded(b, r, field, "身份证识别失败，请重新上传");
        JsonObject auth = auth(r);
        JsonObject card = part(auth, "idcardParam");
        card.addProperty(field, url);
        JsonObject shop = part(auth, "merchantEnterShopParam");
        boolean inHand = shop.has("unionpayMerType") && "01".equals(shop.get("unionpayMerType").getAsString());
        if (card.has("faceUrl") && card.has("backUrl") && (!inHand || card.has("handIdcardFaceUrl"))) {
            step(auth, 3);
        }
        return null;
    }

    /** uploadAgreementPic: step 4, the signed agreement. */
    private Object protocol(Backend b, Backend.Req r) {
        String url = uploaded(b, r, "protocolUrl", "协议上传失败");
        JsonObject auth = auth(r);
        if (!auth.has("authStatus") || auth.get("authStatus").getAsInt() < 3) {
            throw new Backend.Fail("请先录入实名信息");
        }
        auth.addProperty("protocolUrl", url);
        step(auth, 4);
        return null;
    }

    private Object bankTypes(Backend b, String name) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.list("bankTypes")) {
            if (name == null || e.getAsJsonObject().get("bankName").getAsString().contains(name)) {
                out.add(e);
            }
        }
        return out;
    }

    /** getBankSms: a 6-digit code for the bank phone (read it at standin/sms). */
    private Object sms(Backend b, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        b.obj("sms").addProperty(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return null;
    }

    /** businessEnter: step 5, the settlement account; needs steps 1-4 and the code sent to the bank phone. */
    private Object registry(Backend b, Backend.Req r) {
        JsonObject auth = auth(r);
        if (!auth.has("authStatus") || auth.get("authStatus").getAsInt() < 4) {
            throw new Backend.Fail("请先签署协议");
        }
        for (String field : new String[]{"bankAccountType", "bankCardNo", "bankProvince", "bankCity", "bankType", "bankUserName",
                "bankUserIdCard", "bankMobile"}) {
            required(r, field, "请完善银行卡信息");
        }
        String mobile = r.field("bankMobile");
        String code = b.sms(mobile);
        if (code == null || !code.equals(r.field("smsCode"))) {
            throw new Backend.Fail("验证码错误");
        }
        b.obj("sms").remove(mobile);
        auth.add("yinShengRegistryParam", r.json());
        JsonObject sign = part(auth, "signParam");
        sign.addProperty("bankCardNo", r.field("bankCardNo"));
        sign.addProperty("mobile", mobile);
        sign.addProperty("bankNo", r.field("bankType"));
        auth.addProperty("ysRegistryStatus", 3);
        return null;
    }

    /** getBindWxPic: the WeChat QR picture of the merchant's WeChat-pay application, while one exists. */
    private Object wxPic(Backend.Req r) {
        if (!auth(r).has("wxApplymentMsg")) {
            throw new Backend.Fail("微信支付申请单不存在");
        }
        return r.url("pub/wx-applyment/" + r.account.get("accountId").getAsString() + "/qrcode.png");
    }

    /** verifyMoney: the amount must be the one paid to the company account. */
    private Object verifyMoney(Backend.Req r) {
        String amount = required(r, "transAmt", "请输入打款金额");
        JsonElement paid = r.account.get("companyTransAmt");
        if (paid == null || Double.parseDouble(paid.getAsString()) != parse(amount)) {
            throw new Backend.Fail("打款金额不正确");
        }
        auth(r).addProperty("unionpayStatus", 2);
        return null;
    }

    private static double parse(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** getUnionSignUrl: the H5 signing page of this merchant, once the amount is verified. */
    private Object unionSignUrl(Backend.Req r) {
        JsonObject auth = auth(r);
        if (!auth.has("unionpayStatus") || auth.get("unionpayStatus").getAsInt() < 2) {
            throw new Backend.Fail("请先验证打款金额");
        }
        JsonObject url = new JsonObject();
        String id = r.account.get("accountId").getAsString();
        url.addProperty("signH5Url", r.url("pub/unionpay/sign/" + id));
        url.addProperty("signPCUrl", r.url("pub/unionpay/sign/" + id + "?pc=1"));
        return url;
    }
}
