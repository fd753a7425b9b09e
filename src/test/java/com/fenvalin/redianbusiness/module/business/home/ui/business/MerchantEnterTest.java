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

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.SignAgreementActivity;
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
}
