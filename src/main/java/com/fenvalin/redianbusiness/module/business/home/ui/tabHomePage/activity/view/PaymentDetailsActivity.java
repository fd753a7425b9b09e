/*
 * Shows one payment's details from a PayDetail object passed in the launching intent under
 * "BSNL_pay_detail". initData fills the amount, maps the numeric channel and customer type codes
 * to labels, and formats the pay time from epoch milliseconds with stampToDate. The copy button
 * puts the shown serial number on the clipboard.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.utils.CommonUtils;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IPaymentDetailsContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter.PaymentDetailsPresenter;
import com.fenvalin.redianbusiness.module.entity.PayDetail;
import com.fenvalin.redianbusiness.module.entity.Payment;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 描述： 收款详情
 */
public class PaymentDetailsActivity extends BaseMVPActivity<PaymentDetailsPresenter> implements IPaymentDetailsContract.View {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_serial_number)
    TextView tvSerialNumber;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    private String id;

    /**
     * Taken from the intent in getIntent; when it is absent, initData leaves every field as the
     * layout declares it.
     */
    PayDetail payDetail;

    /**
     * Opens this screen with the given id in the extras under "BSNL_id".
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PaymentDetailsActivity.class);
        intent.putExtra("BSNL_id", id);
        context.startActivity(intent);
    }

    @Override
    protected PaymentDetailsPresenter createPresenter() {
        return new PaymentDetailsPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("收款详情");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_details;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        // Reads from the intent parameter; a missing extra gives null.
        payDetail = (PayDetail) intent.getSerializableExtra("BSNL_pay_detail");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        if (payDetail != null){
            tvPrice.setText(getString(R.string.price_format2, payDetail.payNum));
            // Channel 1 is shown as WeChat and 2 as Alipay; any other code leaves the text as the
            // layout declares it.
            switch (payDetail.payChannel){
                case 1:
                    tvPayWay.setText("微信");
                    break;
                case 2:
                    tvPayWay.setText("支付宝");
                    break;
                default:
                    break;
            }
            // Customer type codes 1 to 3 each get a label; other values leave the field unchanged.
            switch (payDetail.customerType){
                case 1:
                    tvIdentity.setText("直接顾客");
                    break;
                case 2:
                    tvIdentity.setText("新增顾客");
                    break;
                case 3:
                    tvIdentity.setText("其他商户顾客");
                    break;
                default:
                    break;
            }
            tvSerialNumber.setText(payDetail.serialNum);
            // payTime must be a decimal string of epoch milliseconds, or stampToDate throws.
            tvPayTime.setText(stampToDate(payDetail.payTime));

        }
    }

    /**
     * Parses s as epoch milliseconds and formats it in the device's default time zone; for example
     * "0" in UTC gives "1970-01-01 00:00:00". A null or non-numeric s throws
     * NumberFormatException.
     */
    public static String stampToDate(String s){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long millis = new Long(s);
        Date date = new Date(millis);
        return simpleDateFormat.format(date);
    }

    @OnClick(R.id.tv_copy)
    public void onViewClicked() {
        // Copies the serial number as currently shown, trimmed of leading and trailing spaces.
        CommonUtils.copyToClipBoard(context, tvSerialNumber.getText().toString().trim());
        ToastUtils.showShort("复制成功");
    }

    @Override
    public void onMerchantReceiptDetail(Payment payment) {
        if (payment == null) {
            return;
        }
    }
}
