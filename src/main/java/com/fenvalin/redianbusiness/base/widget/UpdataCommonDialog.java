/*
 * Decides whether a newer app version exists and, if so, shows an update dialog built on
 * CommonUpdateDialog. isUpdate calls isUpdata to compare the server version with the installed
 * version name, then creates and shows the dialog with the caller's action. The constructor
 * without a callback installs its own action instead. Confirming that action asks for
 * write-storage permission, then downLoad either downloads an .apk through DownloadService,
 * mirroring progress into the inherited baseDialog and installing the finished file, or opens any
 * other address in a viewing activity.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bisinuolan.app.frame.base.BaseMvpActivity;
import com.bisinuolan.app.frame.utils.AppUtils;
import com.bisinuolan.module.update.DownloadService;
import com.bisinuolan.module.update.InstallUtil;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseApplication;
import com.fenvalin.redianbusiness.base.util.VersionCheckUtil;
import com.fenvalin.redianbusiness.base.widget.dialog.base.BaseCommonUpdateDialog;
import com.fenvalin.redianbusiness.base.widget.dialog.base.CommonUpdateDialog;
import com.fenvalin.redianbusiness.module.entity.AppVersionInfo;
import com.fenvalin.redianbusiness.sdks.permissions.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class UpdataCommonDialog extends CommonUpdateDialog {
    
    /**
     * Returns false for null info or an empty server version. Otherwise it returns whatever
     * VersionCheckUtil.compare reports for the server version against the installed version name.
     */
    public static boolean isUpdata(BaseMvpActivity activity, AppVersionInfo info) {
        if (info == null) {
            return false;
        }
        if (TextUtils.isEmpty(info.appVersion)) {
            return false;
        }
        if (!TextUtils.isEmpty(info.appVersion)) {
            String version = AppUtils.getVersionName(activity);
            return VersionCheckUtil.compare(info.appVersion, version);
        }
        return false;
    }


    /**
     * Returns true only when a dialog was created and shown. The given callback handles the
     * buttons, and no download logic is attached on this path.
     */
    public static boolean isUpdate(BaseMvpActivity activity, AppVersionInfo info, BaseCommonUpdateDialog.IBaseDialogAction callBack) {
        if (isUpdata(activity, info)) {
            UpdataCommonDialog dialog = new UpdataCommonDialog(activity, info.appVersion, info.versionDesc, info.force(), info.appDownloadUrl, callBack);
            if (dialog != null) {
                dialog.showDialog();
            }
            return true;
        }
        return false;
    }

    public UpdataCommonDialog(BaseMvpActivity activity, String version, String desc, boolean force, String url, BaseCommonUpdateDialog.IBaseDialogAction callBack) {
        // A forced update passes -1 in place of the next button string, while a normal update gets
        // both the next and update labels.
        super(activity, version, desc, force ? -1 : R.string.next, R.string.updata, callBack);
    }
    
    public UpdataCommonDialog(BaseMvpActivity activity, String version, String desc, boolean force, String url) {
        super(activity, version, desc, force ? -1 : R.string.next, R.string.updata, null);
        setAction(new BaseCommonUpdateDialog.IBaseDialogAction() {
            @Override
            public void onConfirm() {
                RxPermissions rxPermissions = new RxPermissions(activity);
                // requestEach emits one result for the single permission. Granted starts the
                // download; a denial that can still be explained does nothing; a denial with no
                // rationale goes to PermissionUtils.needSDPermission with the application context.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                    if (permission.granted) {
                        downLoad(activity, url);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        //禁止权限
                    } else {
                        PermissionUtils.needSDPermission(BaseApplication.getContext());
                    }
                });
            }
            
            @Override
            public boolean isDismiss() {
                return false;
            }

            @Override
            public void onCancel() {

            }
        });
    }
    
    private void downLoad(BaseMvpActivity activity, String url) {
        if (!TextUtils.isEmpty(url)) {
            // Only addresses ending in .apk are downloaded in the app, and an empty url does
            // nothing at all.
            if (url.endsWith(".apk")) {
                DownloadService.start(activity, url, new DownloadService.DownloadListener() {
                    @Override
                    public void onStart() {
                        // baseDialog is inherited and may be null, so each download callback
                        // checks it before touching the progress display.
                        if (baseDialog != null) {
                            baseDialog.changeDownload(true);
                        }
                    }

                    @Override
                    public void onPause(int downState) {
                        if (baseDialog != null) {
                            baseDialog.changeDownload(false);
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                        if (baseDialog != null) {
                            baseDialog.updateDownloadProgress(progress);
                        }
                    }

                    @Override
                    public void onComplete(String fileName, String filePath) {
                        if (baseDialog != null) {
                            // Completion sets progress to 100 whatever value was last reported,
                            // then installs only a non-empty path ending in .apk.
                            baseDialog.updateDownloadProgress(100);
                            baseDialog.changeDownload(false);
                        }
                        if (!TextUtils.isEmpty(filePath) && filePath.endsWith(".apk")) {
                            InstallUtil installUtil = new InstallUtil(activity, filePath);
                            installUtil.install();
                        }
                    }

                    @Override
                    public void onError(String msg, Throwable throwable) {
                        if (baseDialog != null) {
                            baseDialog.changeDownload(false);
                        }
                    }

                    @Override
                    public void getDownloadId(int id, String url) {

                    }
                });
            } else {
                // Addresses that are not .apk are handed to whatever activity handles ACTION_VIEW
                // for that URI.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
        }
    }
}
