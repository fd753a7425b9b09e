package com.example.xch.scanzxing.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xch.scanzxing.zxing.encode.CodeCreator;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Stand-in for the QR module's scanning screen (com.example.xch.scanzxing). There is no camera: the
 * frame in front of it is the QR code of the run's text, the system property {@code scanzxing.code}
 * (none: the camera sees no code). Once the screen is shown the frame is decoded with zxing and
 * handed to handleDecode; a code typed into the field goes to checkCode. Both return the code to the
 * caller as the extra {@value #DECODED_CONTENT_KEY} with RESULT_OK and close the screen.
 */
public class CaptureActivity extends Activity {
    public static final String PROPERTY = "scanzxing.code";
    public static final String DECODED_CONTENT_KEY = "decoded_content_key";

    private Bitmap frame;
    private EditText codeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView preview = new ImageView(this);
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView hint = new TextView(this);
        hint.setText("将二维码放入框内，即可自动扫描");
        root.addView(hint);
        codeInput = new EditText(this);
        codeInput.setHint("输入码");
        root.addView(codeInput);
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            String code = codeInput.getText().toString().trim();
            if (!TextUtils.isEmpty(code)) {
                checkCode(code);
            }
        });
        root.addView(confirm);
        setContentView(root);

        String code = System.getProperty(PROPERTY);
        if (!TextUtils.isEmpty(code)) {
            try {
                frame = CodeCreator.createQRCode(code);
                preview.setImageBitmap(frame);
            } catch (WriterException e) {
                frame = null;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (frame != null) {
            getWindow().getDecorView().post(this::decodeFrame);
        }
    }

    private void decodeFrame() {
        if (frame == null || isFinishing()) {
            return;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            frame = null;
            handleDecode(result);
        } catch (NotFoundException | ChecksumException | FormatException e) {
            // Nothing readable in front of the camera: keep waiting for a typed code.
            frame = null;
        }
    }

    /** A code was read from the camera. */
    public void handleDecode(Result result) {
        returnCode(result.getText());
    }

    /** A code was typed in. */
    public void checkCode(String code) {
        returnCode(code);
    }

    private void returnCode(String code) {
        Intent data = new Intent();
        data.putExtra(DECODED_CONTENT_KEY, code);
        setResult(RESULT_OK, data);
        finish();
    }
}
