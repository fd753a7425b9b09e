/*
 * Tells the user a permission is missing and offers to open the app's system settings page. Each
 * need method passes its own message to showDialog. showDialog builds a CommonDialog with cancel
 * and settings buttons and keeps it in a static field. While that dialog is showing, any further
 * request is dropped.
 */
package com.fenvalin.redianbusiness.sdks.permissions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.dialog.base.BaseCommonDialog;
import com.fenvalin.redianbusiness.base.widget.dialog.base.CommonDialog;

import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

public class PermissionUtils {


    public static void needSDPermission(Context context) {
        showDialog(context, "晨星需要访问储存设备为您提供服务，是否去设置？");
    }

    public static void needPhonePermission(Context context) {
        showDialog(context, "晨星需要访问电话权限为您提供服务，是否去设置？");
    }

    public static void needCameraPermission(Context context) {
        showDialog(context, "晨星需要访问相机权限为您提供服务，是否去设置？");
    }

    public static void needAudioPermission(Context context) {
        showDialog(context, "晨星需要访问麦克风限为您提供服务，是否去设置？");
    }

    /**
     * Shared across all calls and holding only the latest dialog; showDialog reads it so that
     * dialogs do not stack.
     */
    public static CommonDialog dialog;

    public static void showDialog(final Context context, String msg) {
        if (dialog != null && dialog.isShow()) {
            return;
        }

        dialog = new CommonDialog(context,
                context.getString(R.string.dialog_tip),
                msg,
                R.string.cancel,
                R.string.permiss_set,
                new BaseCommonDialog.IBaseDialogAction() {
                    @Override
                    public void onConfirm() {
                        try {
                            // Opens the details page for this app, using a package URI of the form
                            // package:<package name>. Failures, such as no activity handling the
                            // intent, are caught and printed rather than thrown.
                            Intent mIntent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS);
                            mIntent.setData(Uri.fromParts("package",
                                    context.getPackageName(), null));
                            context.startActivity(mIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public boolean isDismiss() {
                        return true;
                    }
                });

        if (dialog != null) {
            dialog.showDialog();
        }
    }

}
