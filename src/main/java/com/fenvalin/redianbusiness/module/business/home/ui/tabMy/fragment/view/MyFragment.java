/*
 * Shows the merchant's "My" tab: a shop card, rebate amounts, a business status toggle, and links
 * to settings, store preview, sharing and pay-code scanning. Which entries appear is decided in
 * initView from the AuthInfo in the fragment arguments and from cached user fields, and initData
 * builds the preview menu from the same AuthInfo. On lazy load the presenter fetches merchant info
 * and rebate data, which come back through the IMyContract.View callbacks and fill the shop card,
 * mShopId and the status label. Clicks either open other activities or call the presenter, whose
 * results again land in those callbacks. RxBus events from other screens change visibility or
 * trigger a refetch.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.glide.GlideApp;
import com.bisinuolan.app.frame.glide.GlideUtils;
import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.xch.scanzxing.zxing.android.CaptureActivity;
import com.noober.background.drawable.DrawableCreator;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.R2;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.util.ImageUtils;
import com.fenvalin.redianbusiness.base.util.StringUtil;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.MenuDialog;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.ShareShopDialog;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.RebatePageActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.AboutUsActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.AgreementActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.BusinessSettingActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.HelpActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.PrinterManagerActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.SalesclerkManageActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.SettingActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.SettingStoreActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.contract.IMyContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.presenter.MyPresenter;
import com.fenvalin.redianbusiness.module.business.login.view.InviteCodeActivity;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.BindPayCode;
import com.fenvalin.redianbusiness.module.entity.MerchantInfo;
import com.fenvalin.redianbusiness.module.entity.MiniCode;
import com.fenvalin.redianbusiness.module.entity.RebateSubsidiary;
import com.fenvalin.redianbusiness.sdks.WechatSDK;
import com.fenvalin.redianbusiness.sdks.permissions.PermissionUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseLayzyFragment<MyPresenter> implements IMyContract.View {
    /**
     * Mirrors Activity.RESULT_OK so onActivityResult can compare against it; a scanner result is
     * used only when it carries this code.
     */
    public static final int RESULT_OK = Activity.RESULT_OK;
    private final static int WORKING = 1; //营业中
    private final static int SHUT = 3; //休息中

    private AuthInfo mAuthInfo;
    /**
     * Created on the first status tap and reused afterwards; its status is reset from
     * currentWorkStatus before each show.
     */
    private SwitchBusinessStatusDialog mDialog;
    /**
     * Filled once by initData. The preview click handler matches these labels by text, not by
     * index, so the strings must stay identical in both places.
     */
    private List<String> mMenuList = new ArrayList<>(); //预览菜单列表
    private MenuDialog mMenuDialog;

    /**
     * Latest merchant info from getMerchantInfoSuccess; null until that callback succeeds, and the
     * share dialog is built from it.
     */
    MerchantInfo mMerchantInfo;
    ShareShopDialog mShareDialog;
    /**
     * Only overwritten with a non-empty shopId. Preview jumps do nothing while it is empty, and
     * the share scene embeds it as-is.
     */
    String mShopId;
    /**
     * Empty until getMiniCodeSuccess stores a URL; whether it is empty decides if a share tap
     * requests a code or shows the dialog.
     */
    String mQrCodeUrl;
    /**
     * Read from cache in initView; the value 1 enables the manage entry, and the invite-code icon
     * when no parent code is cached.
     */
    int userIdentity; //用户身份

    /**
     * Holds the opposite of the shop's current state: while the shop is open (inWork == 1) it is
     * SHUT, so it is the state a switch would move to.
     */
    private int currentWorkStatus = WORKING; //待切换的营业状态

    @BindView(R2.id.tv_estimated_rebate_month)
    TextView tvEstimatedRebateMonth;
    @BindView(R2.id.tv_estimated_rebate_today)
    TextView tvEstimatedRebateToday;
    @BindView(R2.id.iv_image)
    ImageView ivImage;
    @BindView(R2.id.iv_invitation_code)
    ImageView ivInviteCode;
    @BindView(R2.id.tv_details)
    TextView tvDetails;

    @BindView(R2.id.iv_scan)
    ImageView mIvScan;
    @BindView(R2.id.tv_share)
    TextView mTvShare;
    @BindView(R2.id.tv_manage)
    TextView mTvManage;
    @BindView(R2.id.tvShopName)
    TextView mTvShopName;
    @BindView(R2.id.tvShopType)
    TextView mTvShopType;
    @BindView(R2.id.tvSlogan)
    TextView mTvSlogan;
    @BindView(R2.id.rlQrCode)
    RelativeLayout mRlShareInfo;
    @BindView(R2.id.rlShopInfo)
    RelativeLayout mRlShopInfo;
    @BindView(R2.id.ivLogo)
    ImageView mIvLogo;
    @BindView(R2.id.ivPost)
    ImageView mIvPost;
    @BindView(R2.id.ivQrCode)
    ImageView mIvQrCode;
    @BindView(R2.id.tv_nick_mame)
    TextView tvNickName;

    @BindView(R2.id.tv_work_status)
    TextView tvWorkStatus;
    @BindView(R2.id.line0)
    View line0;
    @BindView(R2.id.line2)
    View line2;
    @BindView(R2.id.line5)
    View line5;
    @BindView(R2.id.cl_others_setting)
    ConstraintLayout clOthersSetting;

    @BindView(R2.id.tvPreview)
    TextView tvPreview;
    @BindView(R2.id.tv_setting_store)
    TextView tvSettingStore;
    @BindView(R2.id.tv_setting_business)
    TextView tvSettingBusiness;

    @BindView(R2.id.tv_setting_printer)
    TextView tvSettingPrinter;
    @BindView(R2.id.iv_notification)
    ImageView ivNotification;

    @Override
    public void onLazyLoad() {
        // Answers arrive through getMerchantInfoSuccess and onRebateMsgGet.
        mPresenter.getMerchantInfo();
        mPresenter.rebateMsgGet();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected MyPresenter createPresenter() {
        return new MyPresenter();
    }

    @Override
    protected void initView() {
        // The cached mobile number is shown in the nickname slot; if none is cached, the layout's
        // own text stays.
        if (!TextUtils.isEmpty(BsnlCacheSDK.getStringBySP(getActivity(), "tag_cachemobile"))) {
            tvNickName.setText(BsnlCacheSDK.getStringBySP(getActivity(), "tag_cachemobile"));
        }
        userIdentity = BsnlCacheSDK.getIntBySP(getActivity(), "tag_cacheuser_identity");
        // The invite-code icon shows only for identity 1 users with no cached parent invite code;
        // the bind_success event hides it later.
        if (TextUtils.isEmpty(BsnlCacheSDK.getStringBySP(getActivity(), "tag_cachefather_invite_code")) && userIdentity == 1) {
            ivInviteCode.setVisibility(View.VISIBLE);
        } else {
            ivInviteCode.setVisibility(View.GONE);
        }
        // AuthInfo comes from the fragment arguments; without it none of the visibility rules
        // below run and the layout defaults stand.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mAuthInfo = (AuthInfo) bundle.getSerializable("BSNL_auth_info");
        }

        if (mAuthInfo != null) {
            // status 2 gates every shop feature; any other status hides them all, including the
            // scan icon. Example: status 2, takeoutStatus 1, inStoreStatus 3 and openReceipt false
            // show status, preview and the other settings but hide share.
            if (mAuthInfo.status == 2) {
                if (mAuthInfo.takeoutStatus == 3 || mAuthInfo.inStoreStatus == 3 || mAuthInfo.openReceipt) {
                    tvWorkStatus.setVisibility(View.VISIBLE);
                    tvPreview.setVisibility(View.VISIBLE);
                    line0.setVisibility(View.VISIBLE);
                    // The manage entry and its divider are made visible only here, for identity 1.
                    if (userIdentity == 1) {
                        mTvManage.setVisibility(View.VISIBLE);
                        line5.setVisibility(View.VISIBLE);
                    }

                    // Sharing depends on takeout alone; the open_take_out_success event can reveal
                    // it later without rerunning this method.
                    if (mAuthInfo.takeoutStatus == 3) {
                        mTvShare.setVisibility(View.VISIBLE);
                        line2.setVisibility(View.VISIBLE);
                    } else {
                        mTvShare.setVisibility(View.GONE);
                        line2.setVisibility(View.GONE);
                    }
                    clOthersSetting.setVisibility(View.VISIBLE);

                } else {
                    tvWorkStatus.setVisibility(View.GONE);
                    clOthersSetting.setVisibility(View.GONE);
                    tvPreview.setVisibility(View.GONE);
                    mTvShare.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                    line0.setVisibility(View.GONE);
                    mTvManage.setVisibility(View.GONE);
                    line5.setVisibility(View.GONE);

                }
                // Scanning needs only status 2, whichever services are enabled.
                mIvScan.setVisibility(View.VISIBLE);
            } else {
                tvWorkStatus.setVisibility(View.GONE);
                clOthersSetting.setVisibility(View.GONE);
                tvPreview.setVisibility(View.GONE);
                mTvShare.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line0.setVisibility(View.GONE);
                mIvScan.setVisibility(View.GONE);
                mTvManage.setVisibility(View.GONE);
                line5.setVisibility(View.GONE);

            }

        }
    }

    @Override
    protected void initListener() {
        // Listens for app-wide RxBusInfo events; the subscription is added to the inherited
        // disposables collection.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo rxBusInfo) throws Exception {
                        // bind_success means an invite code has been bound, so the icon is no
                        // longer needed.
                        if ("bind_success".equals(rxBusInfo.getKey())) {
                            ivInviteCode.setVisibility(View.GONE);

                        } else if ("shop_post_modify_success".equals(rxBusInfo.getKey())) {
                            // Refetches merchant info so that the poster and texts on the shop
                            // card update.
                            mPresenter.getMerchantInfo();

                        } else if ("open_take_out_success".equals(rxBusInfo.getKey())) {
                            // Takeout was opened elsewhere: share and the takeout-related settings
                            // are revealed directly, without rerunning initView.
                            mTvShare.setVisibility(View.VISIBLE);
                            line2.setVisibility(View.VISIBLE);

                            tvSettingBusiness.setVisibility(View.VISIBLE);
                            tvSettingPrinter.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }

    @Override
    protected void initData() {
        // Entries are added in the order takeout, in-store, scan-to-order; with none enabled the
        // list stays empty.
        if (mAuthInfo != null) {
            if (mAuthInfo.takeoutStatus == 3) {
                mMenuList.add("预览外卖店铺页");
            }
            if (mAuthInfo.inStoreStatus == 3) {
                mMenuList.add("预览到店店铺页");
            }
            if (mAuthInfo.openReceipt) {
                mMenuList.add("预览扫码点单店铺页");
            }

        }
    }

    /**
     * One handler for every clickable id, dispatched by view id; the ids are bound through R2 for
     * ButterKnife but compared against R here.
     */
    @OnClick({R2.id.iv_image, R2.id.iv_invitation_code, R2.id.tv_details, R2.id.layout_left, R2.id.layout_right
            , R2.id.tv_about_us, R2.id.tv_setting, R2.id.tv_setting_store, R2.id.tv_setting_business, R2.id.tv_setting_printer
            , R2.id.tv_work_status, R2.id.tvPreview, R2.id.tv_share, R2.id.iv_share, R2.id.iv_save, R2.id.tv_rule, R2.id.iv_scan
            , R2.id.tv_help, R2.id.tv_manage})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_image) {
        } else if (id == R.id.iv_invitation_code) {  //邀请码
            startActivity(InviteCodeActivity.class);
        } else if (id == R.id.tv_details) {  //返利明细
            Intent intent = new Intent(getActivity(), RebatePageActivity.class);
            intent.putExtra("account_type", 2);
            startActivity(intent);
        } else if (id == R.id.layout_left || id == R.id.layout_right) {
        } else if (id == R.id.tv_about_us) {  //关于我们
            startActivity(AboutUsActivity.class);
        } else if (id == R.id.tv_setting) {  //设置
            startActivity(SettingActivity.class);

        } else if (id == R.id.tv_setting_store) {  //店铺设置
            SettingStoreActivity.start(getActivity());
        } else if (id == R.id.tv_setting_business) {  //营业设置
            startActivity(BusinessSettingActivity.class);
        } else if (id == R.id.tv_setting_printer) {
            startActivity(PrinterManagerActivity.class);

        } else if (id == R.id.tv_work_status) { //切换营业中、休息中
            // The dialog is built once, and its listener is replaced on each tap.
            if (mDialog == null) {
                mDialog = new SwitchBusinessStatusDialog(getActivity(), currentWorkStatus);
            }
            mDialog.setStatus(currentWorkStatus);
            mDialog.setOnClickItemListener(new SwitchBusinessStatusDialog.OnClickItemListener() {
                @Override
                public void onClickItem(int status) {
                    // Sends currentWorkStatus, the state to switch to; modifyBusinessStatusSuccess
                    // flips the field and the label only when the presenter reports success.
                    mPresenter.modifyBusinessStatus(currentWorkStatus);
                }
            });
            mDialog.show();

        } else if (id == R.id.tvPreview) { //预览店铺
            // Built lazily over mMenuList, so it shows the entries initData added before the first
            // tap.
            if (mMenuDialog == null) {
                mMenuDialog = new MenuDialog(getContext(), mMenuList);
            }
            mMenuDialog.setOnClickItemListener(new MenuDialog.OnClickItemListener() {
                @Override
                public void onClickItem(int position) {
                    // Each label maps to page type 1, 2 or 3 for WechatSDK.jumpMiniProgram. With
                    // no shop id yet, the tap does nothing and the dialog stays open.
                    if ("预览外卖店铺页".equals(mMenuList.get(position))) {
                        if (!TextUtils.isEmpty(mShopId)) {
                            WechatSDK.jumpMiniProgram(getActivity(), mShopId, 1);
                            mMenuDialog.dismiss();
                        }

                    } else if ("预览到店店铺页".equals(mMenuList.get(position))) {
                        if (!TextUtils.isEmpty(mShopId)) {
                            WechatSDK.jumpMiniProgram(getActivity(), mShopId, 2);
                            mMenuDialog.dismiss();
                        }

                    } else if ("预览扫码点单店铺页".equals(mMenuList.get(position))) {
                        if (!TextUtils.isEmpty(mShopId)) {
                            WechatSDK.jumpMiniProgram(getActivity(), mShopId, 3);
                            mMenuDialog.dismiss();
                        }
                    }
                }
            });
            mMenuDialog.show();

        } else if (id == R.id.tv_share) { //分享店铺
            // The first share tap fetches the mini program code, and getMiniCodeSuccess then shows
            // the dialog itself, so a second tap is not needed.
            if (TextUtils.isEmpty(mQrCodeUrl)) {
                // Scene example: invite code AB12 and shop 88 give share_code=AB12&shopId=88.
                String scene = "share_code=" + BsnlCacheSDK.getStringBySP(getActivity(), "tag_cacheinvite_code") + "&shopId=" + mShopId;
                mPresenter.getMiniCode(scene);

            } else {
                // Reused if present; getMerchantInfoSuccess replaces it when merchant info is
                // refreshed after a code exists.
                if (mShareDialog == null) {
                    mShareDialog = new ShareShopDialog(getActivity(), mMerchantInfo, mQrCodeUrl);
                }
                mShareDialog.setOnShareClickListener(new ShareShopDialog.OnShareClickListener() {
                    @Override
                    public void onShareClickItem() {
                        // The shared picture is a snapshot of mRlShopInfo taken through getBitmap.
                        WechatSDK.shareImg(getActivity(), 0, getBitmap());
                        mShareDialog.dismiss();
                    }
                });
                mShareDialog.setOnSaveClickListener(new ShareShopDialog.OnSaveClickListener() {
                    @Override
                    public void onSaveClickItem() {
                        saveShot();
                        mShareDialog.dismiss();

                    }
                });
                mShareDialog.show();
            }

        } else if (id == R.id.tv_rule) { //规则说明
            startActivity(AgreementActivity.class);

        } else if (id == R.id.iv_scan) { //扫码绑定付款码
            // Camera permission is requested on each tap; once granted, the scanner opens with
            // request code 3, which onActivityResult matches.
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            rxPermissions.requestEach(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                                intent.putExtra("BSNL_from_page", "invite_code");
                                startActivityForResult(intent, 3);

                            } else {
                                // When permission is denied, the scanner is not opened and
                                // PermissionUtils handles the prompt.
                                PermissionUtils.needCameraPermission(getActivity());
                            }
                        }
                    });

        } else if (id == R.id.tv_help) {
            startActivity(HelpActivity.class);

        } else if (id == R.id.tv_manage) {
            startActivity(SalesclerkManageActivity.class);
        }
    }

    private Bitmap getBitmap() {
        // Builds the view's drawing cache and returns that cached bitmap, which stays tied to the
        // view's cache, so saveShot destroys the cache only after ImageUtils.save has used it.
        mRlShopInfo.setDrawingCacheEnabled(true);
        mRlShopInfo.buildDrawingCache();
        return mRlShopInfo.getDrawingCache();
    }

    //保存截图
    private void saveShot() {
        // The cast requires the host activity to be a BaseMVPActivity. The save must finish before
        // the next line destroys the cache the bitmap belongs to.
        ImageUtils.save((BaseMVPActivity) getActivity(), getBitmap());
        mRlShopInfo.destroyDrawingCache();
        ToastUtils.showShort("保存图片成功");
    }


    /**
     * Rounded 4dp background: red for SHUT and green for any other value, so WORKING gives green.
     */
    private Drawable getDrawable(int status) {
        return new DrawableCreator.Builder()
                .setCornersRadius(CommonUtils.dp2px(4.0f))
                .setSolidColor(Color.parseColor(status == SHUT ? "#EA3130" : "#2FC96C"))
                .build();
    }

    @Override
    public void modifyBusinessStatusSuccess(boolean status) {
        // Worked example: the shop is resting, so currentWorkStatus is WORKING; after a successful
        // switch it becomes SHUT and the label reads 营业中 on green. A false status leaves
        // everything unchanged.
        if (status) {
            if (currentWorkStatus == WORKING) {
                currentWorkStatus = SHUT;
                tvWorkStatus.setText("营业中");
                tvWorkStatus.setBackground(getDrawable(WORKING));
            } else {
                currentWorkStatus = WORKING;
                tvWorkStatus.setText("休息中");
                tvWorkStatus.setBackground(getDrawable(SHUT));
            }
        }
    }

    @Override
    public void getMerchantInfoSuccess(boolean status, MerchantInfo merchantInfo) {
        // A failed call or null info leaves every field and view as it was.
        if (status && merchantInfo != null) {
            mMerchantInfo = merchantInfo;
            // Rebuilds the share dialog with the new merchant info whenever a QR code URL already
            // exists.
            if (!TextUtils.isEmpty(mQrCodeUrl)) {
                mShareDialog = new ShareShopDialog(getActivity(), mMerchantInfo, mQrCodeUrl);
            }
            if (!TextUtils.isEmpty(merchantInfo.shopId)) {
                mShopId = merchantInfo.shopId;
            }
            // inWork 1 means open: the label reads 营业中 on green and the pending target becomes
            // SHUT. Any other value shows 休息中 on red, with target WORKING.
            if (merchantInfo.inWork == 1) {
                currentWorkStatus = SHUT;
                tvWorkStatus.setText("营业中");
                tvWorkStatus.setBackground(getDrawable(WORKING));
            } else {
                currentWorkStatus = WORKING;
                tvWorkStatus.setText("休息中");
                tvWorkStatus.setBackground(getDrawable(SHUT));
            }

            // Empty fields leave whatever the views already show.
            if (!TextUtils.isEmpty(merchantInfo.logoUrl)) {
                GlideUtils.loadImage(getActivity(), mIvLogo, merchantInfo.logoUrl, R.mipmap.ic_take_photo);
            }

            if (!TextUtils.isEmpty(merchantInfo.topPosterPic)) {
                // Skips Glide's memory cache, so a poster changed after shop_post_modify_success
                // is not served from memory; corners are rounded with radius 32.
                GlideApp.with(getActivity())
                        .load(merchantInfo.topPosterPic)
                        .skipMemoryCache(true)
                        .placeholder(R.mipmap.ic_take_photo)
                        .transform(new RoundedCorners(32))
                        .into(mIvPost);
            }

            if (!TextUtils.isEmpty(merchantInfo.title)) {
                mTvShopName.setText(merchantInfo.title);
            }
            if (!TextUtils.isEmpty(merchantInfo.categoryName)) {
                mTvShopType.setText(merchantInfo.categoryName);
            }
            if (!TextUtils.isEmpty(merchantInfo.intro)) {
                mTvSlogan.setText(merchantInfo.intro);
            }

        }

    }

    @Override
    public void onRebateMsgGet(RebateSubsidiary rebateSubsidiary) {
        // Both amounts go through format2DecimalPrice; a null result keeps the previous values.
        if (rebateSubsidiary != null) {
            tvEstimatedRebateMonth.setText(StringUtil.format2DecimalPrice(rebateSubsidiary.monthRebateNum));
            tvEstimatedRebateToday.setText(StringUtil.format2DecimalPrice(rebateSubsidiary.dayRebateNum));
        }
    }

    @Override
    public void getMiniCodeSuccess(boolean status, MiniCode miniCode) {
        // Only a non-empty URL is accepted; otherwise nothing is shown, and the next share tap
        // requests the code again.
        if (status && miniCode != null && !TextUtils.isEmpty(miniCode.qrCodeUrl)) {
            mQrCodeUrl = miniCode.qrCodeUrl;
            GlideUtils.loadImage(getActivity(), mIvQrCode, miniCode.qrCodeUrl, R.mipmap.ic_take_photo);

            // Same listener wiring as the share-tap branch, so the dialog behaves the same
            // whichever path opens it.
            if (mShareDialog == null) {
                mShareDialog = new ShareShopDialog(getActivity(), mMerchantInfo, miniCode.qrCodeUrl);
            }
            mShareDialog.setOnShareClickListener(new ShareShopDialog.OnShareClickListener() {
                @Override
                public void onShareClickItem() {
                    WechatSDK.shareImg(getActivity(), 0, getBitmap());
                    mShareDialog.dismiss();
                }
            });
            mShareDialog.setOnSaveClickListener(new ShareShopDialog.OnSaveClickListener() {
                @Override
                public void onSaveClickItem() {
                    saveShot();
                    mShareDialog.dismiss();

                }
            });
            mShareDialog.show();
        }
    }

    @Override
    public void getScanResult(BindPayCode code) {
        // Shows the server message for any result whose code is not 3; code 3 and empty messages
        // stay silent.
        if (code!=null && code.code!=3 && !TextUtils.isEmpty(code.msg)) {
            ToastUtils.showShort(code.msg);
        }
    }

    @Override
    public void pushSuccess() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is the scanner launched by the scan tap. The decoded text is sent to
        // bindPayCode, and its answer arrives in getScanResult.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("decoded_content_key"))) {
                mPresenter.bindPayCode(data.getStringExtra("decoded_content_key"));

            }
        }
    }

}
