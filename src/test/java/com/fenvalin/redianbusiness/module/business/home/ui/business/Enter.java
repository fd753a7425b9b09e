package com.fenvalin.redianbusiness.module.business.home.ui.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.sdks.image.ImageSelectSDK;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the registration tests: a logged-in merchant of the stand-in and picked photos. */
public final class Enter {

    /** Adds a merchant owner with that auth to the stand-in and caches its token as login does. */
    static JsonObject merchant(BackendRule b, String auth) {
        JsonObject account = JsonParser.parseString("{\"app\":\"merchant\",\"userIdentity\":1,\"mobile\":\"13800000077\","
                + "\"fatherInviteCode\":\"A20001\",\"auth\":" + auth + "}").getAsJsonObject();
        account.addProperty("accountId", b.backend.newId());
        b.backend.list("accounts").add(account);
        String token = UUID.randomUUID().toString();
        b.backend.obj("sessions").addProperty(token, account.get("accountId").getAsString());
        BsnlCacheSDK.putTokenBySP(token);
        return account;
    }

    /**
     * Answers the picker that the page opened with a small PNG, as the gallery would, and waits as
     * the user does while the page's loading dialog is up: a page routes an upload's answer by the
     * photo slot tapped last, so the next tap must come after it.
     */
    public static void pick(Activity page) throws Exception {
        File f = new File(page.getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        Wait.until(() -> {
            Dialog loading = ReflectionHelpers.getField(page, "loadingDialog");
            return loading == null || !loading.isShowing();
        });
    }

    static Intent intent(Class<?> cls) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
    }
}
