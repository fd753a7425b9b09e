package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.content.Intent;

import com.example.xch.scanzxing.zxing.android.CaptureActivity;
import com.google.zxing.Result;

/**
 * Extends the zxing CaptureActivity so that a scan opens VerifyDetailActivity and closes the
 * scanner. A decoded result's text is sent as "order_no", while a string passed to checkCode is
 * sent as "verify_code", which lets the detail screen tell which path was taken.
 */
public class ScanCodeActivity extends CaptureActivity {

    @Override
    public void handleDecode(Result result) {
        super.handleDecode(result);
        System.out.println("ScanCodeActivity===========" + result.getText());
        Intent intent = new Intent(this, VerifyDetailActivity.class);
        intent.putExtra("order_no", result.getText());
        startActivity(intent);
        finish();
    }

    @Override
    public void checkCode(String code) {
        super.checkCode(code);

        Intent intent = new Intent(this, VerifyDetailActivity.class);
        intent.putExtra("verify_code", code);
        startActivity(intent);
        finish();

    }
}
