package com.fenvalin.redianbusiness.module.business.home.ui.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.IndustryCategoryActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.ShopInfoActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.ShopLocationActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.SignAgreementActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.ShopDetailActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.SignatureActivity;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The merchant's registration (入驻) steps against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MerchantEnterTest {
    @Rule
    public final BackendRule b = new BackendRule();

    private static void click(Activity page, int id) {
        Wait.until(() -> page.findViewById(id).isShown());
        page.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** B-REG-SIGN: signs by hand on the pad; the captured agreement is uploaded and the step is done. */
    @Test
    public void signAgreement() {
        JsonObject account = Enter.merchant(b, "{\"status\":2,\"authStatus\":3}");
        AuthInfo info = new AuthInfo();
        info.status = 2;
        info.authStatus = 3;
        Activity page = Robolectric.buildActivity(SignAgreementActivity.class,
                Enter.intent(SignAgreementActivity.class).putExtra("BSNL_auth_info", info)).setup().get();
        click(page, R.id.tv_operate);
        assertEquals("请先签名才可以签署哦~", ShadowToast.getTextOfLatestToast());

        click(page, R.id.tv_edit);
        ShadowActivity.IntentForResult sign = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(SignatureActivity.class.getName(), sign.intent.getComponent().getClassName());
        Activity pad = Robolectric.buildActivity(SignatureActivity.class, sign.intent).setup().get();
        click(pad, R.id.tv_save);
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        View v = pad.findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 50, 0));
        click(pad, R.id.tv_save);
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        assertTrue(pad.isFinishing());

        shadowOf(page).receiveResult(sign.intent, Activity.RESULT_OK, shadowOf(pad).getResultIntent());
        assertTrue(page.findViewById(R.id.iv_sign).isShown());
        click(page, R.id.tv_operate);
        Wait.until(page::isFinishing);
        assertEquals("签署成功", ShadowToast.getTextOfLatestToast());
        JsonObject auth = account.getAsJsonObject("auth");
        assertEquals(4, auth.get("authStatus").getAsInt());
        assertTrue(auth.get("protocolUrl").getAsString().startsWith(b.backend.url() + "standin/files/"));
    }

    /** The page's next started intent for that screen, skipping others (pickers, permissions). */
    static Intent started(Activity page, Class<?> cls) {
        return Wait.until(() -> {
            Intent i = shadowOf(page).getNextStartedActivity();
            return i != null && i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Opens the screen the page started for a result, presses its button and hands the result back. */
    private static void answer(Activity page, Class<? extends Activity> cls, int button) {
        ShadowActivity.IntentForResult next = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(cls.getName(), next.intent.getComponent().getClassName());
        Activity sub = Robolectric.buildActivity(cls, next.intent).setup().get();
        Wait.until(() -> sub.findViewById(button).isEnabled());
        click(sub, button);
        Wait.until(sub::isFinishing);
        shadowOf(page).receiveResult(next.intent, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
    }

    /** B-REG-SHOP: a new merchant enters the shop (map pick, industry, 小微商户, photos) and goes on to the progress page. */
    @Test
    public void shopInfo() throws Exception {
        JsonObject account = Enter.merchant(b, "{}");
        Activity page = Robolectric.buildActivity(ShopInfoActivity.class, Enter.intent(ShopInfoActivity.class)).setup().get();
        type(page, R.id.edt_shop_name, "");
        type(page, R.id.edt_house_num, "3号铺");
        type(page, R.id.edt_name, "陈店主");
        type(page, R.id.edt_phone, "13800000077");
        type(page, R.id.edt_email, "chen@example.com");
        click(page, R.id.tv_shop_location);
        answer(page, ShopLocationActivity.class, R.id.tv_next);
        // The picked place fills the location and the empty shop name.
        String place = ((TextView) page.findViewById(R.id.edt_shop_name)).getText().toString();
        String address = ((TextView) page.findViewById(R.id.tv_shop_location)).getText().toString();
        assertFalse(place.isEmpty() || address.isEmpty());
        click(page, R.id.tv_industry_category);
        answer(page, IndustryCategoryActivity.class, R.id.tv_operate);
        click(page, R.id.iv_shop_front_def);
        Enter.pick(page);
        click(page, R.id.iv_shop_inside_def);
        Enter.pick(page);
        click(page, R.id.cb_small_business);
        // 小微商户 needs its manage type before the form can go.
        assertFalse(page.findViewById(R.id.tv_operate).isEnabled());
        click(page, R.id.cb_flow_operation);
        assertEquals("请上传经营场所照片", ((TextView) page.findViewById(R.id.shop_front_wechat_tips)).getText().toString());
        Wait.until(() -> page.findViewById(R.id.tv_operate).isEnabled());
        click(page, R.id.tv_operate);

        started(page, ShopDetailActivity.class);
        assertTrue(page.isFinishing());
        JsonObject auth = account.getAsJsonObject("auth");
        JsonObject shop = auth.getAsJsonObject("merchantEnterShopParam");
        assertEquals(1, auth.get("authStatus").getAsInt());
        assertEquals(2, auth.get("status").getAsInt());
        assertEquals(place, str(shop, "merchantsName"));
        assertEquals(address, str(shop, "address"));
        assertEquals("3号铺|陈店主|13800000077|chen@example.com|02|MICRO_TYPE_MOBILE|5812|餐馆",
                String.join("|", str(shop, "houseNumber"), str(shop, "contacter"), str(shop, "mobile"), str(shop, "email"),
                        str(shop, "unionpayMerType"), str(shop, "microBizType"), str(shop, "mccCode"), str(shop, "mccName")));
        assertTrue(str(shop, "shopFrontPicUrl").startsWith(b.backend.url() + "standin/files/"));
        assertEquals("02", BsnlCacheSDK.getStringBySP(page, "merchant_type"));
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }
}
