/*
 * Robolectric tests of helpers shared across the app: leaving the home screen and using a page's
 * title bar, caching login details into preferences, building request bodies, reading and
 * rewriting URL parameters, trimming amounts, hashing, and the key accessor k. Each test runs with
 * the backend rule field active and reads strings and preferences through the same application
 * instance. The login-cache test depends on its two cacheLoginInfo calls happening in order, since
 * the second one is checked against what the first left behind.
 */
package com.fenvalin.redianbusiness.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.baidu.location.b.k;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.base.util.GetBigDecimalUtil;
import com.fenvalin.redianbusiness.base.util.HttpUtils;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.module.business.home.ui.splash.view.SplashActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.NotifyAndTipSettingActivity;
import com.fenvalin.redianbusiness.module.entity.LoginInfo;
import com.fenvalin.redianbusiness.sdks.LoginSDK;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Login;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import android.widget.TextView;

import java.util.Collections;

import okio.Buffer;

/** Helpers other code calls: screen bases, login cache, request and URL helpers, Baidu's key holder. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * JUnit applies this rule around each test; the home-screen test builds its launch intent from
     * it.
     */
    @Rule
    public final BackendRule b = new BackendRule();
    /**
     * Used to resolve string resources and as the context for the preference reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** H-UI-BASE: the home screen asks before leaving on back; a page's title bar shows its title and its arrow closes it. */
    @Test
    public void backOnHomeAsksFirstAndTitleBarCloses() {
        // buildActivity takes the intent that Login.from returns as its launch intent, and setup()
        // drives the activity through create, start and resume before the back press.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                Login.from(b, SplashActivity.class, Login.MERCHANT)).setup();
        home.get().onBackPressed();
        assertEquals(app.getString(R.string.double_click_exit), ShadowToast.getTextOfLatestToast());
        // The first back press only shows the toast and does not finish the screen, so a second
        // press would be needed to actually leave.
        assertFalse(home.get().isFinishing());
        // Built with no intent, the page shows its fixed title in the shared title bar view
        // tv_title.
        ActivityController<NotifyAndTipSettingActivity> page = Robolectric.buildActivity(NotifyAndTipSettingActivity.class).setup();
        assertEquals("通知与提示设置", ((TextView) page.get().findViewById(R.id.tv_title)).getText().toString());
        page.get().findViewById(R.id.btn_left_1).performClick();
        assertTrue(page.get().isFinishing());
        page.destroy();
        // Takes the home screen down through the normal lifecycle order, then runs any tasks still
        // queued on the main looper so none of them are left for the next test.
        home.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** H-LOGIN-CACHE: login keeps token, account and superior; a later login without them keeps the old ones, without a token drops it. */
    @Test
    public void loginCacheKeepsWhatTheNextLoginLacks() {
        // The first login carries a token, account info and superior info, so every cached field
        // is filled from it.
        LoginSDK.cacheLoginInfo(new Gson().fromJson("{\"tokenDTO\":{\"tokenId\":\"t1\",\"tokenExpirySecond\":60},\"userIdentity\":2,"
                + "\"accountInfoDTO\":{\"accountId\":\"10001\",\"accountUid\":\"u1\",\"mobile\":\"13800000001\",\"role\":3,"
                + "\"inviteCode\":\"I1\",\"fatherInviteCode\":\"A20001\"},\"fatherInfo\":{\"name\":\"王代理\",\"mobile\":\"13900000002\"}}", LoginInfo.class));
        assertEquals("t1", BsnlCacheSDK.getTokenBySP());
        assertEquals("10001", BsnlCacheSDK.getStringBySP(app, "tag_cacheaccount_id"));
        assertEquals(3, BsnlCacheSDK.getIntBySP(app, "tag_cacheuser_role"));
        assertEquals(2, BsnlCacheSDK.getIntBySP(app, "tag_cacheuser_identity"));
        assertEquals("A20001", BsnlCacheSDK.getStringBySP(app, "tag_cachefather_invite_code"));
        assertEquals("13900000002", BsnlCacheSDK.getStringBySP(app, "tag_cachefather_tel"));
        // The second login has an empty tokenDTO and no account or superior blocks. The token is
        // cleared to an empty string, while the account id and superior name from the first login
        // are kept, and the identity is overwritten with 1.
        LoginSDK.cacheLoginInfo(new Gson().fromJson("{\"tokenDTO\":{},\"userIdentity\":1}", LoginInfo.class));
        assertEquals("", BsnlCacheSDK.getTokenBySP());
        assertEquals("10001", BsnlCacheSDK.getStringBySP(app, "tag_cacheaccount_id"));
        assertEquals("王代理", BsnlCacheSDK.getStringBySP(app, "tag_cachefather_name"));
        assertEquals(1, BsnlCacheSDK.getIntBySP(app, "tag_cacheuser_identity"));
    }

    /** H-NET-UTILS: JSON request bodies, URL parameters, two-decimal truncation, MD5. */
    @Test
    public void requestAndUrlHelpers() throws Exception {
        Buffer body = new Buffer();
        // Writes a one-entry map as a JSON body, then reads it back from an okio Buffer to compare
        // the exact bytes.
        RequestBodyUtils.getMapRequestBody(Collections.singletonMap("mobile", "13800000001")).writeTo(body);
        assertEquals("{\"mobile\":\"13800000001\"}", body.readUtf8());
        assertEquals("application/json; charset=UTF-8", RequestBodyUtils.getRequestBody("{}").contentType().toString());
        String link = "https://app.example/invite?code=A20001&role=2";
        assertEquals("A20001", HttpUtils.getValueByName(link, "code"));
        // A missing parameter, or a URL with no query at all, yields an empty string rather than
        // null.
        assertEquals("", HttpUtils.getValueByName(link, "shop"));
        assertEquals("", HttpUtils.getValueByName("https://app.example/invite", "code"));
        assertEquals("https://app.example/invite?code=B1&role=2", HttpUtils.replaceAccessTReg(link, "code", "B1"));
        // When the parameter is absent the URL comes back unchanged instead of having the
        // parameter appended.
        assertEquals(link, HttpUtils.replaceAccessTReg(link, "shop", "B1"));
        // "12.3456" becomes "12.34", not "12.35", so extra digits are cut off rather than rounded.
        // A shorter value such as "12.3" is not padded with a zero.
        assertEquals("12.34", GetBigDecimalUtil.getValue("12.3456"));
        assertEquals("12.3", GetBigDecimalUtil.getValue("12.3"));
        assertEquals("", GetBigDecimalUtil.getValue(""));
        // The expected value is the 32-character lowercase hex MD5 digest of "abc", so code()
        // returns hex text rather than raw bytes.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HttpUtils.Md5.code("abc"));
    }

    /** H-BAIDU-K: with no key from the native library the decryptor is unavailable and decrypts nothing. */
    @Test
    public void baiduKeyHolderWithoutKeyIsUnavailable() {
        assertFalse(k.a().b());
        assertNull(k.a().a("c29tZXRoaW5n"));
    }
}
