package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

/**
 * Stand-in routes (part of the backend stand-in, NOT the real server) for login and what the two
 * home screens read first. Accounts are "accounts" entries: AccountInfo fields plus
 * "app" (merchant|agent), "userIdentity" (merchant: 1 owner, 2 clerk), "fatherInfo", "auth"
 * (the AuthInfo of getAuthStatus) and, for a clerk, "name" and "menuNodeList".
 * A number that has no account of that app gets a new one at its first login (an agent one that
 * has not applied yet: auth status 5).
 */
class LoginArea implements Backend.Area {

    private static final Random RANDOM = new Random();

    @Override
    public void register(Backend b) {
        b.post("user/pub/merchant/login/sms", r -> sms(b, r));
        b.post("user/pub/agent/login/sms", r -> sms(b, r));
        b.post("user/pub/merchant/login/v2", r -> login(b, r, "merchant"));
        b.post("user/pub/agent/login", r -> login(b, r, "agent"));
        b.get("user/pub/v1/sys-setting/app-help/get", r -> systemInfo(b, r));
        b.post("user/v2/pri/yin-sheng/authStatus", r -> auth(r.account));
        b.post("user/pri/agent/authStatus", r -> auth(r.account));
        b.get("user/v1/merchantClerk/getClerkInfoAndMenu", r -> clerk(b, r.query("clerkAccountId")));
        b.get("user/pub/v1/sys-setting/app-version/get", r -> version(b, r));
        b.get("user/v1/device-info/push", r -> {
            r.account.addProperty("sdkDeviceId", r.query("sdkDeviceId"));
            return null;
        });
    }

    /** getVerify / getAgentVerify: issues a 6-digit code for the number (read it at standin/sms). */
    private Object sms(Backend b, Backend.Req r) {
        String mobile = r.field("mobile");
        if (mobile == null || mobile.isEmpty()) {
            throw new Backend.Fail("手机号不能为空");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        b.obj("sms").addProperty(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return null;
    }

    /** login / agentLogin: answers a LoginInfo only for the code last issued to the number. */
    private Object login(Backend b, Backend.Req r, String app) {
        String mobile = r.field("mobile");
        String code = b.sms(mobile);
        if (code == null || !code.equals(r.field("smsCode"))) {
            throw new Backend.Fail("验证码错误");
        }
        b.obj("sms").remove(mobile);
        JsonObject account = null;
        for (JsonElement e : b.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (mobile.equals(a.get("mobile").getAsString()) && app.equals(a.get("app").getAsString())) {
                account = a;
            }
        }
        boolean first = account == null;
        if (first) {
            account = new JsonObject();
            String id = b.newId();
            account.addProperty("accountId", id);
            account.addProperty("accountUid", "u" + id);
            account.addProperty("app", app);
            account.addProperty("mobile", mobile);
            account.addProperty("userIdentity", 1);
            account.addProperty("role", 1);
            account.addProperty("inviteCode", "I" + id);
            if ("agent".equals(app)) {
                // 未申请入驻的代理（入驻页的马上入驻按状态5走）
                auth(account).addProperty("status", 5);
            }
            b.list("accounts").add(account);
        }
        String token = UUID.randomUUID().toString();
        b.obj("sessions").addProperty(token, account.get("accountId").getAsString());
        JsonObject tokenDTO = new JsonObject();
        tokenDTO.add("accountId", account.get("accountId"));
        tokenDTO.add("accountUid", account.get("accountUid"));
        tokenDTO.addProperty("tokenId", token);
        tokenDTO.addProperty("tokenExpirySecond", 7 * 24 * 3600);
        JsonObject info = new JsonObject();
        info.addProperty("firstLogin", first ? 1 : 0);
        info.add("tokenDTO", tokenDTO);
        info.add("accountInfoDTO", account);
        info.add("userIdentity", account.get("userIdentity"));
        info.add("fatherInfo", account.get("fatherInfo"));
        info.add("authResult", auth(account));
        return info;
    }

    /** getSystemInfo: the "systemInfo" entries whose title is one of the titleList values. */
    private Object systemInfo(Backend b, Backend.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.list("systemInfo")) {
            if (r.queries("titleList").contains(e.getAsJsonObject().get("title").getAsString())) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject auth(JsonObject account) {
        if (!account.has("auth")) {
            account.add("auth", new JsonObject());
        }
        return account.getAsJsonObject("auth");
    }

    /** getMenuList(clerkAccountId): the clerk and the menu nodes the owner granted. */
    private Object clerk(Backend b, String clerkAccountId) {
        JsonObject clerk = b.find("accounts", "accountId", clerkAccountId);
        if (clerk == null) {
            throw new Backend.Fail("店员不存在");
        }
        JsonObject out = new JsonObject();
        for (String key : new String[]{"accountId", "mobile", "name", "addTime", "menuNodeList"}) {
            out.add(key, clerk.get(key));
        }
        return out;
    }

    /** getAppVersion: the "appVersions" entry of that appSource and appType, or no data. */
    private Object version(Backend b, Backend.Req r) {
        for (JsonElement e : b.list("appVersions")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("appSource").getAsString().equals(r.query("appSource"))
                    && v.get("appType").getAsString().equals(r.query("appType"))) {
                return v;
            }
        }
        return null;
    }
}
