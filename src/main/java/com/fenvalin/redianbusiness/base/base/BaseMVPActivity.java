/*
 * Activity base for MVP screens: it manages the shared title bar, status-bar colours, back
 * handling and error display, plus several app-wide helpers. onCreate reads BSNL_firstseat,
 * applies the primary status bar and then setStatusBar, and registers the activity with
 * AppManager. destory unregisters it, disposes the subscription composite and clears context.
 * initView binds the title-bar views by id, and the setters skip any view the layout lacks. Back
 * presses become a double-press exit on the main screen, an optional confirm dialog, or the
 * default. getAppVersion reads remote config and may open an update dialog, and permission results
 * are recorded in the Application's shared array.
 */
package com.fenvalin.redianbusiness.base.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bisinuolan.app.frame.app.AppManager;
import com.bisinuolan.app.frame.base.BaseMvpActivity;
import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.utils.AppUtils;
import com.bisinuolan.app.frame.utils.CommonUtils;
import com.bisinuolan.app.frame.utils.DisplayUtils;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.bisinuolan.sdk.appconfig.AppConfigSDK;
import com.google.gson.internal.LinkedTreeMap;
import com.jaeger.library.StatusBarUtil;
import com.kingja.loadsir.core.LoadService;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.VersionCheckUtil;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.util.cache.CacheWebViewManager;
import com.fenvalin.redianbusiness.base.widget.LoadingDialog;
import com.fenvalin.redianbusiness.base.widget.UpdataCommonDialog;
import com.fenvalin.redianbusiness.base.widget.dialog.base.BaseCommonDialog;
import com.fenvalin.redianbusiness.base.widget.dialog.base.CommonDialog;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.ErrorCallback;
import com.fenvalin.redianbusiness.module.entity.AppVersion;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseMVPActivity<T extends BasePresenter> extends BaseMvpActivity<T> {

    private static final String BX_APP_POPLAYER = "bx_app_poplayer";

    public Context context;
    /**
     * Only firstSeat is filled here, from the BSNL_firstseat intent extra.
     */
    public String firstSeat, preseat, fromPage, scFromPage;

    private static final int REQUEST_PERMISSION = 0;

    /**
     * 标题
     */
    public TextView tv_title;
    /**
     * 返回按钮
     */
    public ImageView btn_back;
    /**
     * 右侧按钮（图片按钮）
     */
    public ImageView btn_right_1;
    /**
     * 右侧按钮（文本按钮）
     */
    public TextView tv_right_1;
    /**
     * 右侧除商品底部分享按钮（文前）
     */
    public TextView tvRight;

    /**
     * isSetTitle is set only when the title view exists, so getMyTitle returns an empty string
     * until a title has actually been shown.
     */
    public void setMyTitle(String title) {
        if (tv_title != null) {
            isSetTitle = true;
            tv_title.setText(title);
        }
    }

    public String getMyTitle() {
        if (isSetTitle) {
            // tv_title is non-null here because isSetTitle is set only after its null check.
            return tv_title.getText().toString();
        }
        return "";
    }

    public TextView getTvRight() {
        return tvRight;
    }

    /**
     * 获取firstSeat，若为空则获取title
     *
     * @return
     */
    public String getFirstSeat() {
        // Falls back to the visible title; if no title was set either, the result is an empty
        // string.
        if (TextUtils.isEmpty(firstSeat)) {
            return getMyTitle();
        } else {
            return firstSeat;
        }
    }


    /**
     * 是否设置了title
     */
    private boolean isSetTitle;

    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * When true, both the title-bar back button and onBackPressed go through exitComfirm instead
     * of closing directly.
     */
    protected boolean isBackComfirm;// 为真是退出需要确认提示

    /**
     * 退出的确认提示框
     */
    protected void exitComfirm() {
        if (isBackComfirm) {
            // Confirm finishes the activity; cancel leaves it open. Uses the activity's context
            // field, so it must run before destory clears it.
            CommonDialog dialog = new CommonDialog(context,
                    R.string.dialog_tip,
                    R.string.exit_comfir,
                    R.string.cancel,
                    R.string.sure, new BaseCommonDialog.IBaseDialogAction() {
                @Override
                public boolean isDismiss() {
                    return true;
                }

                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void onCancel() {
                }

            });

            dialog.showDialog();
        } else {
            finish();
        }
    }

    protected LoadService loadService;//加载图

    @Override
    public void createLoadingDialog() {
        // Created lazily from the context field, which onCreate sets first.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);//背景透明的
        }
    }

    @SuppressLint("NewApi")
    protected void setStatusBar() {
        // Overridable hook that runs after setStatusBarPrimary in onCreate. Unless a subclass
        // overrides it, its white colour and light mode replace the primary colour.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), getAlpha(0));
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        context = this;
        // Any failure reading the extra is swallowed and leaves firstSeat null.
        try {
            firstSeat = getIntent().getStringExtra("BSNL_firstseat");
        } catch (Exception e) {
        }
        // context and firstSeat are assigned before super.onCreate, so they are already set for
        // anything the parent's onCreate calls.
        super.onCreate(savedInstanceState);
        setStatusBarPrimary();
        setStatusBar();
        AppManager.getInstance().addActivity(this);
    }

    /**
     * Changes only an input of 0: on API 19 through 22 it becomes 0x70, and other inputs and API
     * levels pass through unchanged. Example: getAlpha(0) returns 112 on API 21 and 0 on API 23.
     */
    public static int getAlpha(int alpha) {

        if (alpha == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return 0x70;
            }
        }
        return alpha;
    }

    public void setUpGradeStatusBar() {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_black), getAlpha(0));
    }

    public void setStatusBarAccent() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorAccent),
                getAlpha(0));
        StatusBarUtil.setDarkMode(this);
    }

    public void setStatusBarPrimary() {
        StatusBarUtil.setColor(this,
                getResources().getColor(R.color.colorPrimaryDark), getAlpha(0));
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 是否已登陆
     */
    public boolean isLogin() {
        String token = BsnlCacheSDK.getTokenBySP();
        return !TextUtils.isEmpty(token);
    }

    public static int getStatusBarHeight(Context context) {
        return DisplayUtils.getStatusHeight(context);
    }

    public void setMyTitle(@StringRes int title) {
        setMyTitle(getString(title));
    }

    public void setRightChar(@StringRes int content) {
        if (tv_right_1 != null) {
            tv_right_1.setText(content);
        }
    }

    public void setRightBtn(@DrawableRes int id, View.OnClickListener listener) {
        if (btn_right_1 != null) {
            btn_right_1.setVisibility(View.VISIBLE);
            btn_right_1.setImageResource(id);
            btn_right_1.setOnClickListener(listener);
        }
    }

    public void setRightText(int resString, @ColorRes int color, View.OnClickListener listener) {
        // A resource id of 0 or less is ignored, leaving the view untouched.
        if (tv_right_1 != null && resString > 0) {
            tv_right_1.setVisibility(View.VISIBLE);
            tv_right_1.setText(resString);
            tv_right_1.setOnClickListener(listener);
            tv_right_1.setTextColor(CommonUtils.getColor(color));
        }
    }

    public void setRightTextAccend(int resString, View.OnClickListener listener) {
        setRightText(resString, R.color.colorAccent, listener);
    }

    public void setRightText(int resString, View.OnClickListener listener) {
        setRightText(resString, R.color.color_text_sub, listener);
    }

    /**
     * 当有返回按钮时，默认点击效果为finish
     */
    public void onTitleBack() {
        onTitleBack(null, 0);
    }

    /**
     * 当有返回按钮时，默认点击效果为finish
     *
     * @param listener 覆盖默认点击事件
     */
    public void onTitleBack(final View.OnClickListener listener, int drawableId) {
        // With no listener, the activity finishes at once. With a listener, it only replaces the
        // back button's click handler and, when drawableId is non-zero, its icon; it does not
        // finish. This branch needs btn_back to be present.
        if (listener != null) {
            btn_back.setOnClickListener(listener);
            if (drawableId != 0) {
                btn_back.setImageResource(drawableId);
            }
        } else {
            finish();
        }
    }

    @Override
    @CallSuper
    protected void initView() {
        tv_title = findViewById(R.id.tv_title);
        btn_back = findViewById(R.id.btn_left_1);
        btn_right_1 = findViewById(R.id.btn_right_1);
        tvRight = findViewById(R.id.tv_right);
        tv_right_1 = findViewById(R.id.tv_right_1);
        if (btn_back != null) {
            // Bound only when the layout has btn_left_1. The default click finishes through
            // onTitleBack unless a confirm is required.
            btn_back.setOnClickListener(view -> {
                if (isBackComfirm) {
                    exitComfirm();
                } else {
                    onTitleBack();
                }
            });
        }
    }


    public void isFinish(String message) {
        // Finishes only when the message exactly equals the un_login string; any other message is
        // ignored.
        if (getString(R.string.un_login).equals(message)) {
            finish();
        }
    }


    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    @CallSuper
    protected void destory() {
        // Counterpart of the addActivity call in onCreate.
        AppManager.getInstance().removeActivity(this);
        if (disposables != null) {
            disposables.dispose();
            disposables.clear();
        }
        // Cleared here, so helpers that use context, such as createLoadingDialog and exitComfirm,
        // must run before destory.
        context = null;
        if (loadService != null) {
            loadService = null;
        }
    }

    public void handleView(int state, Dialog dialog) {
    }


    public int getLayoutResource() {
        return 0;
    }

    public boolean isMainAct = false;

    /**
     * Time of the last back press on the main screen that showed the exit toast.
     */
    long firstTime = 0;

    @Override
    public void onBackPressed() {
        if (isMainAct) {
            long secondTime = System.currentTimeMillis();
            // Example: presses at T and T+1500 ms exit the app. A second press more than 2000 ms
            // later only shows the toast again and restarts the window.
            if (secondTime - firstTime > 2000) {
                ToastUtils.showShort(R.string.double_click_exit);
                firstTime = secondTime;

            } else {
                finish();
                // finish alone would close only this screen; onAppExit then clears caches,
                // finishes every tracked activity and ends the process.
                onAppExit();
            }
        } else {
            if (isBackComfirm) {
                exitComfirm();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Separate from the fragment base's copy, so activities and fragments throttle clicks
     * independently; the 1000 ms rule is the same.
     */
    private static long lastClickTime;

    protected static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 <= timeD && timeD <= 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    /**
     * 退出应用；
     */
    public void onAppExit() {
        //退出前清除所有缓存；
        BsnlCacheSDK.clearMap();
        // The cache map is cleared before activities finish, and the webview cache after.
        // System.exit then ends the process, so nothing after this method runs.
        AppManager.getInstance().finishAllActivity();
        //退出前清除所有webview缓存；
        CacheWebViewManager.clearWebViewCache();
        System.exit(0);//退出JVM，释放所有内存资源
    }

    @Override
    @CallSuper
    public void showError(String message, boolean isErrorView) {
        // Same rules as the fragment base: an empty message shows no toast and keeps the
        // placeholder title, while isErrorView alone decides whether the error view appears.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
        if (isErrorView && loadService != null) {
            loadService.showCallback(ErrorCallback.class);
        }
        if (loadService != null && !TextUtils.isEmpty(message)) {
            View loadLayout = loadService.getLoadLayout();
            if (loadLayout != null) {
                TextView textView = loadLayout.findViewById(R.id.loadsir_tv_title);
                if (textView != null) {
                    textView.setText(message);
                }
            }
        }
    }

    /**
     * 弹窗动画
     */
    private static final String TRANSLATIONX = "translationX";
    /**
     * Horizontal offset in pixels for the pop animation. Entering slides from 800 to the given
     * width; leaving slides from the current offset to 800 further right.
     */
    private static final int TRANSLATION_X = 800;
    private ImageView imageView;


    /**
     * 销毁倒计时，考虑到在activit关闭销毁时，需要销毁 计时器
     */
    private void stopPopCountDown() {
        // Cancels and drops the timer and marks the countdown as stopped. With no timer, isTimeing
        // is left as it is.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            isTimeing = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending countdown so it cannot tick after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private CountDownTimer countDownTimer;
    private long TIME_COUNT_INTERVAL = 1000;
    private boolean isTimeing = false;//倒计时是否正常

    /**
     * 处理动画
     *
     * @param targetView
     * @param isEnter
     */
    public void startPopAnim(View targetView, boolean isEnter) {
        startPopAnim(targetView, isEnter, 0);
    }

    /**
     * 处理动画
     */
    public void startPopAnim(View targetView, boolean isEnter, int width) {
        // Read before animating so the exit continues from where the view sits now. Example: at 0
        // it moves from 0 to 800; at 200 it moves from 200 to 1000.
        float translationX = targetView.getTranslationX();//获取弹窗当前位移值
        // Enter always starts at 800, whatever the current offset, and ends at width, which the
        // two-argument overload sets to 0.
        if (isEnter) {
            //进入动画
            startMoveAnim(targetView, TRANSLATION_X, width);
        } else {
            //退出动画
            startMoveAnim(targetView, translationX, translationX + TRANSLATION_X);
        }
    }

    /**
     * 抽离动画
     */
    private void startMoveAnim(final View targetView, float start, float end) {

        final ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, TRANSLATIONX, start, end);
        //添加监听
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animator.cancel();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Each move, enter or exit, lasts 300 ms.
        animator.setDuration(300);
        animator.start();
    }

    /**
     * 判断当前时间在范围内
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public boolean isPeriodOfValidity(long startTime, long endTime) {
        boolean flag;
        long currentTime = System.currentTimeMillis();
        // Both bounds are exclusive: a current time equal to startTime or endTime counts as
        // outside the period.
        if (currentTime > startTime && endTime > currentTime) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * 请求数据
     */
    public AppVersion requestVersionInfo() {
        AppVersion appVersion = null;
        LinkedTreeMap<String, Object> list = new LinkedTreeMap<>();
        appVersion = new AppVersion();
        try {
            // Reads the BXAppVersion/Android config entry. A null result or any non-String field
            // throws, and the method then returns null instead of a partly filled object. A
            // missing field just leaves that property null.
            list = AppConfigSDK.getInstance().getList("BXAppVersion/Android", list);
            appVersion.setMini_version((String) list.get("mini_version"));
            appVersion.setCurrent_version((String) list.get("current_version"));
            appVersion.setUpdate_message((String) list.get("update_message"));
            appVersion.setCompel((String) list.get("compel"));
            appVersion.setDownload_url((String) list.get("download_url"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return appVersion;
    }

    /**
     * 检查版本更新
     */
    public void getAppVersion() {
        try {
            AppVersion result = requestVersionInfo();
            String versionName = AppUtils.getVersionName(BaseMVPActivity.this);
            String classPath = getClass().getName();
            // Takes the simple class name, e.g. com.x.SplashActivity gives SplashActivity. Splash
            // and welcome screens skip the update check entirely.
            String activityName = classPath.substring(classPath.lastIndexOf(".") + 1, classPath.length());
            if (!TextUtils.isEmpty(activityName)
                    && !activityName.equals("SplashActivity")
                    && !activityName.equals("WelcomeActivity")) {
                if (result != null && !TextUtils.isEmpty(result.compel)) {
                    // compel "1" checks against current_version and compel "0" against
                    // mini_version. Any other value shows nothing, and both branches pass
                    // showCancel as true.
                    if ("1".equals(result.compel)) {
                        //强制升级
                        if (VersionCheckUtil.compare(result.current_version, versionName)) {
                            //当前版本小于最新版本，则需要升级
                            showUpdateDialog(result, true);
                        }
                    } else if ("0".equals(result.compel)) {
                        //非强制升级
                        if (VersionCheckUtil.compare(result.mini_version, versionName)) {
                            //当前版本小于最低版本号，则需要升级
                            showUpdateDialog(result, true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 升级提示dialog
     *
     * @param appversion 新版本信息实体
     * @param showCancel
     */
    public void showUpdateDialog(AppVersion appversion, boolean showCancel) {
        final UpdataCommonDialog updataCommonDialog = new UpdataCommonDialog(this, appversion.current_version, appversion.update_message, showCancel, appversion.download_url);
        updataCommonDialog.setCancelable(false);
        updataCommonDialog.showDialog();
    }

    /**
     * 请求权限
     */
    private void requestPermission(String[] permissions) {
        // Uses request code 0, which onRequestPermissionsResult matches to record the outcome.
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as Android delivers when the request is interrupted, records
        // nothing.
        int permissionLen = grantResults.length;
        switch (requestCode) {
            case REQUEST_PERMISSION:
                if (permissionLen > 0) {
                    SparseArray array = BaseApplication.getInstance().permissionsArray;
                    for (int index = 0; index < permissionLen; index++) {
                        if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                            // Granted permissions go under key 1 of the shared array, and denied
                            // ones that can still be explained go under key 0.
                            array.append(1, permissions[index]);
                        } else {
                            // A denial with no rationale to show means the system will not ask
                            // again, so a dialog points the user to settings. This can open one
                            // dialog for each such permission in the same result.
                            boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index]);
                            if (!shouldShow) {
                                // 用户角度：转到系统权限设置，允许权限
                                showPermissionsDialog("");
                            } else {
                                array.append(0, permissions[index]);
                                // 用户角度：再次提示给用户解释
                            }
                        }
                    }
                }
                break;
            default:
        }
    }

    public void showPermissionsDialog(String content) {
        // A null or empty content falls back to the permissions_tip string.
        if (TextUtils.isEmpty(content)) {
            content = getString(R.string.permissions_tip);
        }
        CommonDialog dialog = new CommonDialog(this,
                getString(R.string.tip),
                content,
                R.string.cancel,
                R.string.sure,
                new BaseCommonDialog.IBaseDialogAction() {

                    @Override
                    public void onConfirm() {
                        // 转到系统权限设置，允许权限
                        goToStartPermissions();
                    }

                    @Override
                    public boolean isDismiss() {
                        return false;
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        dialog.showDialog();
    }

    /**
     * 启动应用的设置
     */
    private void goToStartPermissions() {
        // 转到系统权限设置
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI for this app, so the settings screen opens on its detail page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Also started with request code 0, so the result comes back to onActivityResult under the
        // same code as the permission request.
        BaseMVPActivity.this.startActivityForResult(intent, REQUEST_PERMISSION);
    }
}
