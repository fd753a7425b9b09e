/*
 * Shows a merchant's registration progress across five steps (shop info, license, ID card,
 * agreement, bank signing) and opens each step's screen when it is tapped. The presenter loads an
 * AuthInfo at start, on pull-to-refresh and when an "upload_info_success" event arrives on RxBus.
 * The view callback AuthStatus stores that AuthInfo, and initBusinessInfo paints each step's label
 * and colour from status, authStatus and ysRegistryStatus. onClick reads the same stored AuthInfo
 * to decide whether a step may open, so the status items do nothing until a load succeeds. A
 * successful recommit or a bank-info upload broadcasts "upload_info_success" and closes the
 * screen.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.IDCardInfoActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.LicenseInfoActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.ShopInfoActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.SignAgreementActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IShopDetailContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter.ShopDetailPresenter;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.UnionSignUrl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ShopDetailActivity extends BaseMVPActivity<ShopDetailPresenter> implements IShopDetailContract.View {

    @BindView(R2.id.tv_status_shop_info)
    TextView mTvStatusSI;
    @BindView(R2.id.tv_status_license_info)
    TextView mTvStatusLI;
    @BindView(R2.id.tv_status_idcard_info)
    TextView mTvStatusII;
    @BindView(R2.id.tv_status_sign_rule)
    TextView mTvStatusSR;
    @BindView(R2.id.tv_status_bank_info)
    TextView mTvStatusBI;
    @BindView(R2.id.refresh)
    PageSmartRefreshLayout2 mRefresh;
    @BindView(R2.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R2.id.ll_bank_info)
    LinearLayout mLlBankInfo;
    @BindView(R2.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R2.id.tv_bank_num)
    TextView mTvBankNum;
    @BindView(R2.id.tv_phone)
    TextView mTvPhone;
    @BindView(R2.id.tv_tips)
    TextView mTvTips;
    @BindView(R2.id.tv_operate)
    TextView mTvOperate;
    @BindView(R2.id.rl_operate)
    RelativeLayout mRlOperate;
    /**
     * Latest non-null AuthInfo from the presenter, and null until the first load arrives. It is
     * passed to every step screen as the "BSNL_auth_info" extra.
     */
    AuthInfo mAuthInfo;
    /**
     * Keeps the last non-empty sign URL from UnionSignUrl. An empty or null reply leaves the
     * earlier value in place.
     */
    String h5Url;

    @Override
    protected ShopDetailPresenter createPresenter() {
        return new ShopDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("商家注册");
        // The screen shows a single record, so load-more is turned off and only the page-1 refresh
        // in initListener has an effect.
        mRefresh.setDisableLoadMore(true);

    }

    @Override
    protected void initListener() {
        // The subscription is kept in the inherited disposables container. It reacts to two event
        // keys and ignores every other key.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxBusInfo>() {
            @Override
            public void accept(RxBusInfo rxBusInfo) throws Exception {
                // Another screen reports that it saved data, so the auth info is fetched again and
                // the labels are repainted through AuthStatus.
                if ("upload_info_success".equals(rxBusInfo.getKey())) {
                    mPresenter.getAuthInfo();
                } else if ("upload_bankinfo_success".equals(rxBusInfo.getKey())) {
                    // The bank step counts as a general update. It is re-broadcast under the
                    // general key so that subscribers to that key refresh, and then this screen
                    // closes.
                    RxBus.getDefault().post(new RxBusInfo("upload_info_success"));
                    finish();
                }
            }
        }));
        mRefresh.setListener(new PageSmartRefreshLayout2.IRefreshPage() {
            @Override
            public void onLoadPage(int page, int pageCount) {
                // Page 1 is a pull-to-refresh. Any other page number is ignored, and AuthStatus
                // ends the refresh animation.
                if (page == 1) {
                    mPresenter.getAuthInfo();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first fetch. Its result comes back through AuthStatus, which fills mAuthInfo before
        // any status item can react to a tap.
        mPresenter.getAuthInfo();
    }

    @OnClick({R2.id.tv_status_shop_info, R2.id.tv_status_license_info, R2.id.tv_status_bank_info, R2.id.tv_status_sign_rule, R2.id.tv_status_idcard_info, R2.id.tv_operate})
    public void onClick(View v) {
        // The status items need the auth info, which may not be loaded yet
        if (mAuthInfo == null && v.getId() != R.id.tv_operate) {
            return;
        }
        // Shop info is blocked only when status is 2 and ysRegistryStatus is 4, the case where
        // initBusinessInfo shows the bank-failure panel. For example, status 3 always opens the
        // editor, status 2 with ysRegistryStatus 0 opens it, and status 2 with ysRegistryStatus 4
        // does nothing.
        if (v.getId() == R.id.tv_status_shop_info) {
            if (mAuthInfo.status != 2) {
                Intent intent = new Intent(ShopDetailActivity.this, ShopInfoActivity.class);
                // Opens the shop screen in edit mode with the current AuthInfo attached. The
                // second branch below builds the same intent.
                intent.putExtra("BSNL_is_edit", true);
                if (mAuthInfo != null) {
                    intent.putExtra("BSNL_auth_info", mAuthInfo);
                }
                startActivity(intent);
            } else {
                if (mAuthInfo.ysRegistryStatus != 4) {
                    Intent intent = new Intent(ShopDetailActivity.this, ShopInfoActivity.class);
                    intent.putExtra("BSNL_is_edit", true);
                    if (mAuthInfo != null) {
                        intent.putExtra("BSNL_auth_info", mAuthInfo);
                    }
                    startActivity(intent);
                }
            }

        } else if (v.getId() == R.id.tv_status_license_info) {
            // authStatus counts the finished steps in order (1 shop, 2 license, 3 ID card, 4
            // agreement). Under status 2, the license screen needs authStatus >= 1, or a toast
            // asks for the shop info first. Status 3 opens it directly, and any other status, such
            // as 1, does nothing.
            if (mAuthInfo.status == 2) {
                if (mAuthInfo.authStatus >= 1) {
                    Intent intent = new Intent(ShopDetailActivity.this, LicenseInfoActivity.class);
                    if (mAuthInfo != null) {
                        intent.putExtra("BSNL_auth_info", mAuthInfo);
                    }
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("请先录入店铺信息");
                }
            } else if (mAuthInfo.status == 3) {
                Intent intent = new Intent(ShopDetailActivity.this, LicenseInfoActivity.class);
                if (mAuthInfo != null) {
                    intent.putExtra("BSNL_auth_info", mAuthInfo);
                }
                startActivity(intent);
            } else if (mAuthInfo.status == 2 && mAuthInfo.authStatus < 1) {
                ToastUtils.showShort("请先录入店铺信息");
            }
        } else if (v.getId() == R.id.tv_status_idcard_info) {
            // Same gate with threshold 2. With status 2 and authStatus 1, the toast asks for the
            // license step, and with authStatus 2 or more the ID card screen opens.
            if (mAuthInfo.status == 2) {
                if (mAuthInfo.authStatus >= 2) {
                    Intent intent = new Intent(ShopDetailActivity.this, IDCardInfoActivity.class);
                    if (mAuthInfo != null) {
                        intent.putExtra("BSNL_auth_info", mAuthInfo);
                    }
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("请先录入资质信息");
                }
            } else if (mAuthInfo.status == 3) {
                Intent intent = new Intent(ShopDetailActivity.this, IDCardInfoActivity.class);
                if (mAuthInfo != null) {
                    intent.putExtra("BSNL_auth_info", mAuthInfo);
                }
                startActivity(intent);
            } else if (mAuthInfo.status == 2 && mAuthInfo.authStatus < 2) {
                ToastUtils.showShort("请先录入资质信息");
            }
        } else if (v.getId() == R.id.tv_status_bank_info) {

            // Bank signing needs all four earlier steps under status 2 (authStatus >= 4), or a
            // toast asks for the agreement to be signed. Status 3 opens it directly, and other
            // statuses do nothing.
            if (mAuthInfo.status == 2) {
                if (mAuthInfo.authStatus >= 4) {
                    Intent intent = new Intent(ShopDetailActivity.this, SignBankActivity.class);
                    if (mAuthInfo != null) {
                        intent.putExtra("BSNL_auth_info", mAuthInfo);
                    }
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("请先签署协议");
                }
            } else if (mAuthInfo.status == 3) {
                Intent intent = new Intent(ShopDetailActivity.this, SignBankActivity.class);
                if (mAuthInfo != null) {
                    intent.putExtra("BSNL_auth_info", mAuthInfo);
                }
                startActivity(intent);
            } else if (mAuthInfo.status == 2 && mAuthInfo.authStatus < 4) {
                ToastUtils.showShort("请先签署协议");
            }

        } else if (v.getId() == R.id.tv_operate) {
            // Handled even while mAuthInfo is null, since the guard above lets this id through.
            // The outcome arrives in recommitSuccess.
            mPresenter.recommit();
        } else if (v.getId() == R.id.tv_status_sign_rule) {
            // The agreement needs authStatus >= 3 under status 2, so the ID card step must be
            // finished first. Status 3 opens it directly, and other statuses do nothing.
            if (mAuthInfo.status == 2) {
                if (mAuthInfo.authStatus >= 3) {
                    Intent intent = new Intent(ShopDetailActivity.this, SignAgreementActivity.class);
                    if (mAuthInfo != null) {
                        intent.putExtra("BSNL_auth_info", mAuthInfo);
                    }
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("请先录入实名信息");
                }
            } else if (mAuthInfo.status == 3) {
                Intent intent = new Intent(ShopDetailActivity.this, SignAgreementActivity.class);
                if (mAuthInfo != null) {
                    intent.putExtra("BSNL_auth_info", mAuthInfo);
                }
                startActivity(intent);
            } else if (mAuthInfo.status == 2 && mAuthInfo.authStatus < 3) {
                ToastUtils.showShort("请先录入实名信息");
            }
        }
    }

    @Override
    public void AuthStatus(AuthInfo authInfo) {
        // A null reply keeps the previous AuthInfo and the labels already shown.
        if (authInfo != null) {
            mAuthInfo = authInfo;
            initBusinessInfo(mAuthInfo);
        }
        // Runs on null replies too, so a pull-to-refresh never stays spinning.
        mRefresh.finisLoad(true);
    }

    @Override
    public void UnionSignUrl(UnionSignUrl unionSignUrl) {
        if (unionSignUrl != null) {
            if(!TextUtils.isEmpty(unionSignUrl.signH5Url)){
                h5Url = unionSignUrl.signH5Url;
            }
        }
    }

    @Override
    public void recommitSuccess(boolean success) {
        // On failure the screen stays open and nothing is posted.
        if (success) {
            RxBus.getDefault().post(new RxBusInfo("upload_info_success"));
            finish();
        }
    }

    /**
     * Repaints the step labels from one AuthInfo. Only the status values 1, 2 and 3 change
     * anything. Under status 2 the authStatus picks how many steps show as done, and
     * ysRegistryStatus then picks the bank label. Views that a branch does not touch keep their
     * earlier text, colour and visibility.
     */
    public void initBusinessInfo(AuthInfo authInfo) {
        if (authInfo.status == 2) {
            // Each case marks the first authStatus steps done in color_2FC96C and the rest pending
            // in color_text_search. Values outside 0 to 4 change no label.
            switch (authInfo.authStatus) {
                case 0:
                    mTvStatusSI.setText("待录入");
                    mTvStatusLI.setText("待录入");
                    mTvStatusII.setText("待录入");
                    mTvStatusSR.setText("待签署");
                    mTvStatusBI.setText("未签约");
                    mTvStatusSI.setTextColor(getResources().getColor(R.color.color_text_search));
                    mTvStatusLI.setTextColor(getResources().getColor(R.color.color_text_search));
                    mTvStatusII.setTextColor(getResources().getColor(R.color.color_text_search));
                    mTvStatusSR.setTextColor(getResources().getColor(R.color.color_text_search));
                    // The bank step is red whenever it is not yet signed, unlike the grey of the
                    // other pending steps.
                    mTvStatusBI.setTextColor(getResources().getColor(R.color.color_EA3130));
                    break;
                case 1:
                    mTvStatusSI.setText("已录入");
                    mTvStatusLI.setText("待录入");
                    mTvStatusII.setText("待录入");
                    mTvStatusSR.setText("待签署");
                    mTvStatusBI.setText("未签约");
                    mTvStatusSI.setTextColor(getResources().getColor(R.color.color_2FC96C));
                    mTvStatusLI.setTextColor(getResources().getColor(R.color.color_text_search));
                    mTvStatusII.setTextColor(getResources().getColor(R.color.color_text_search));
                    mTvStatusSR.setTextColor(getResources().getColor(R.color.color_text_search));
                    mTvStatusBI.setTextColor(getResources().getColor(R.color.color_EA3130));
                    break;
                case 2:
                    mTvStatusSI.setText("已录入");
                    mTvStatusLI.setText("已录入");
                    mTvStatusII.setText("待录入");
                    mTvStatusSR.setText("待签署");
                    mTvStatusBI.setText("未签约");
                    mTvStatusSI.setTextColor(getResources().getColor(R.color.color_2FC96C));
                    mTvStatusLI.setTextColor(getResources().getColor(R.color.color_2FC96C));
                    mTvStatusII.setTextColor(getResources().getColor(R.color.color_text_search));
                    mTvStatusSR.setTextColor(getResources().getColor(R.color.color_text_search));
                    mTvStatusBI.setTextColor(getResources().getColor(R.color.color_EA3130));
                    break;
                case 3:
                    mTvStatusSI.setText("已录入");
                    mTvStatusLI.setText("已录入");
                    mTvStatusII.setText("已录入");
                    mTvStatusSR.setText("待签署");
                    mTvStatusBI.setText("未签约");
                    mTvStatusSI.setTextColor(getResources().getColor(R.color.color_2FC96C));
                    mTvStatusLI.setTextColor(getResources().getColor(R.color.color_2FC96C));
                    mTvStatusII.setTextColor(getResources().getColor(R.color.color_2FC96C));
                    mTvStatusSR.setTextColor(getResources().getColor(R.color.color_text_search));
                    mTvStatusBI.setTextColor(getResources().getColor(R.color.color_EA3130));
                    break;
                // All four steps are done here, so only the bank label depends on the registry
                // result.
                case 4:
                    mTvStatusSI.setText("已录入");
                    mTvStatusLI.setText("已录入");
                    mTvStatusII.setText("已录入");
                    mTvStatusSR.setText("已签署");
                    mTvStatusSI.setTextColor(getResources().getColor(R.color.color_2FC96C));
                    mTvStatusLI.setTextColor(getResources().getColor(R.color.color_2FC96C));
                    mTvStatusII.setTextColor(getResources().getColor(R.color.color_2FC96C));
                    mTvStatusSR.setTextColor(getResources().getColor(R.color.color_2FC96C));

                    // ysRegistryStatus 0 is unsigned, 3 in progress, and 4 or 9 failed. Any other
                    // value leaves the bank label as it was before this call.
                    if (authInfo.ysRegistryStatus == 0) {
                        mTvStatusBI.setText("未签约");
                        mTvStatusBI.setTextColor(getResources().getColor(R.color.color_EA3130));
                    } else if (authInfo.ysRegistryStatus == 4) {
                        mTvStatusBI.setText("审核失败,重新申请");
                        mTvStatusBI.setTextColor(getResources().getColor(R.color.color_EA3130));
                        // For result 4 the arrow gives way to a details panel with a tip and the
                        // operate row. onClick sends taps on that row to recommit.
                        mIvArrow.setVisibility(View.GONE);
                        mLlBankInfo.setVisibility(View.VISIBLE);
                        mTvTips.setVisibility(View.VISIBLE);
                        mRlOperate.setVisibility(View.VISIBLE);
                        // merchantEnterShopParam and signParam are read directly here. Each text
                        // is set only when non-empty, so empty fields keep the layout's default
                        // text.
                        if (!TextUtils.isEmpty(authInfo.merchantEnterShopParam.merchantsName)) {
                            mTvShopName.setText(authInfo.merchantEnterShopParam.merchantsName);
                        }
                        if (!TextUtils.isEmpty(authInfo.signParam.bankCardNo)) {
                            mTvBankNum.setText(authInfo.signParam.bankCardNo);
                        }
                        if (!TextUtils.isEmpty(authInfo.signParam.mobile)) {
                            mTvPhone.setText(authInfo.signParam.mobile);
                        }

                    } else if (authInfo.ysRegistryStatus == 3) {
                        mTvStatusBI.setText("签约中");
                        mTvStatusBI.setTextColor(getResources().getColor(R.color.color_4C78FF));
                    } else if (authInfo.ysRegistryStatus == 9) {
                        mTvStatusBI.setText("审核失败,重新申请");
                        mTvStatusBI.setTextColor(getResources().getColor(R.color.color_EA3130));
                    }
                    break;
            }
        } else if (authInfo.status == 3 || authInfo.status == 1) {
            mTvStatusSI.setText("已录入");
            mTvStatusLI.setText("已录入");
            mTvStatusII.setText("已录入");
            mTvStatusSR.setText("已签署");
            mTvStatusSI.setTextColor(getResources().getColor(R.color.color_2FC96C));
            mTvStatusLI.setTextColor(getResources().getColor(R.color.color_2FC96C));
            mTvStatusII.setTextColor(getResources().getColor(R.color.color_2FC96C));
            mTvStatusSR.setTextColor(getResources().getColor(R.color.color_2FC96C));
            if (authInfo.ysRegistryStatus == 0) {
                mTvStatusBI.setText("未签约");
                mTvStatusBI.setTextColor(getResources().getColor(R.color.color_EA3130));
            } else if (authInfo.ysRegistryStatus == 4) {
                mTvStatusBI.setText("审核失败,重新申请");
                mTvStatusBI.setTextColor(getResources().getColor(R.color.color_EA3130));
            } else if (authInfo.ysRegistryStatus == 3) {
                mTvStatusBI.setText("签约中");
                mTvStatusBI.setTextColor(getResources().getColor(R.color.color_4C78FF));
            } else if (authInfo.ysRegistryStatus == 9) {
                mTvStatusBI.setText("审核失败,重新申请");
                mTvStatusBI.setTextColor(getResources().getColor(R.color.color_EA3130));
            }
        }
    }
}
