/*
 * Shows the merchant's payment QR code, or an apply panel when receipt collection is not yet open.
 * initData asks the presenter for the receipt info, and onMerchantReceiptCode switches between the
 * two layouts and, when the code is open, draws two QR bitmaps and the merchant name. Applying
 * goes through the presenter; on success an RxBus event is posted and the info is fetched again,
 * so the screen moves to the success layout. The more button opens a bottom popup whose one entry
 * leads to settings, and save captures the root layout as an image.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.DisplayUtils;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.ImageUtils;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.popup.BottomPopup;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IPaymentCodeContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter.PaymentCodePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.SettingActivity;
import com.fenvalin.redianbusiness.module.entity.ReceiptInfo;

import java.util.ArrayList;
import java.util.List;

/*
    收款码
 */
public class PaymentCodeActivity extends BaseMVPActivity<PaymentCodePresenter> implements IPaymentCodeContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_apply_opening)
    TextView tvApplyOpening;
    @BindView(R.id.layout_top)
    ConstraintLayout layoutTop;
    @BindView(R.id.layout_status_apply)
    ConstraintLayout layoutStatusApply;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_payment_records)
    TextView tvPaymentRecords;
    @BindView(R.id.layout_status_success)
    ConstraintLayout layoutStatusSuccess;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_pick_qr_code)
    ImageView ivPickQrCode;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    /**
     * Popup entries; initView adds a single line, so it has exactly one entry.
     */
    private List<String> list = new ArrayList<>();

    private BottomPopup bottomPopup;

    @Override
    protected PaymentCodePresenter createPresenter() {
        return new PaymentCodePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_code;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("收款码");
        // The activity passes itself as the second argument, matching the OnItemClickListener it
        // implements, whose onItemClick handles taps in this popup.
        bottomPopup = new BottomPopup(this, this);
        list.add("开启收款到账语音提醒");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        mPresenter.merchantReceiptCode();
    }

    private void saveShot() {
        // The cache must be enabled and built before getDrawingCache returns the rendered root
        // layout; it is destroyed after saving to release that bitmap.
        layoutRoot.setDrawingCacheEnabled(true);
        layoutRoot.buildDrawingCache();
        ImageUtils.save(this, layoutRoot.getDrawingCache());
        layoutRoot.destroyDrawingCache();
        // The toast is shown after ImageUtils.save returns, without checking any result from it.
        ToastUtils.showShort("保存相册成功");
    }

    @OnClick({R.id.tv_more, R.id.tv_apply_opening, R.id.tv_payment_records, R.id.tv_save})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_more) {
            // The list is set again before each show; it holds the one entry added in initView.
            bottomPopup.setData(list);
            new XPopup.Builder(this).moveUpToKeyboard(false).asCustom(bottomPopup).show();
        } else if (view.getId() == R.id.tv_apply_opening) {
            mPresenter.applyReceiptCode();
        } else if (view.getId() == R.id.tv_payment_records) {
            startActivity(PaymentRecordsActivity.class);
        }else if (view.getId() == R.id.tv_save) {
            saveShot();
        }
    }

    @Override
    public void onMerchantReceiptCode(ReceiptInfo info) {
        if (info != null) {
            // openReceipt picks the layout: true shows the QR panel and fills it, false shows the
            // apply panel. A null info leaves both panels as the layout declares them.
            if (info.openReceipt) {
                findViewById(R.id.layout_status_success).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_status_apply).setVisibility(View.GONE);
                initReceiptInfo(info);
            } else {
                findViewById(R.id.layout_status_success).setVisibility(View.GONE);
                findViewById(R.id.layout_status_apply).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void applyReceiptCodeSuccess(boolean isSuccess) {
        // When the apply fails, nothing is posted and the screen stays on the apply panel.
        if (isSuccess) {
            // Broadcasts the fixed string "apply_payment_code_success" on the default bus so that
            // subscribers elsewhere can react; the refetch below then redraws this screen.
            RxBus.getDefault().post(new RxBusInfo("apply_payment_code_success"));
            mPresenter.merchantReceiptCode();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every position opens SettingActivity, since the popup holds only one entry, and the
        // popup is then closed.
        startActivity(SettingActivity.class);
        bottomPopup.dismiss();
    }

    private void initReceiptInfo(ReceiptInfo info) {
        // Without a receiptCode object, neither the QR images nor the name are set.
        if (info.receiptCode != null) {
            // The same code string is drawn twice, with sizes from DisplayUtils.dip2px of 234 and
            // of 140, for the large and the small image.
            Bitmap qrCodeBitmap = ImageUtils.createQRCode(info.receiptCode.receiptCode, DisplayUtils.dip2px(this, 234));
            ivQrCode.setImageBitmap(qrCodeBitmap);

            Bitmap qrPickCodeBitmap = ImageUtils.createQRCode(info.receiptCode.receiptCode, DisplayUtils.dip2px(this, 140));
            ivPickQrCode.setImageBitmap(qrPickCodeBitmap);

            tvName.setText(info.receiptCode.merchantName);
        }
    }
}
