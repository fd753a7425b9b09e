/*
 * Asks for the CALL_PHONE permission with RxPermissions and, once it is granted, shows a
 * CallDialog that carries the given phone number and right-button listener. If the user refuses
 * and also chooses never to be asked again, the user is sent to
 * PermissionUtils.needPhonePermission instead.
 */
package com.fenvalin.redianbusiness.sdks;

import android.Manifest;
import android.view.View;

import com.bisinuolan.app.frame.base.BaseActivity;
import com.fenvalin.redianbusiness.base.widget.CallDialog;
import com.fenvalin.redianbusiness.sdks.permissions.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Description  联系客服  调起拨打电话弹框
 */

public class CallPhoneSdk {
    private static boolean isShowDialog = false;

    public static void showCallDialog(final BaseActivity context, final View.OnClickListener rightClickListener, final String phone) {
        // The flag is reset on every call, so each new request can open a dialog again. Within one
        // request it lets at most one dialog open, even if a granted result is emitted more than
        // once.
        isShowDialog = false;
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions
                .requestEach(Manifest.permission.CALL_PHONE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        if (!isShowDialog) {
                            isShowDialog = true;
                            new CallDialog(context, false, rightClickListener, phone).show();
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                    } else {
                        if (Manifest.permission.CALL_PHONE.equals(permission.name)) {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            PermissionUtils.needPhonePermission(context);
                        }
                    }
                });
    }
}
