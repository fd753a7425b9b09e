/*
 * Stands in for the codbking date picker (com.codbking.widget): a dialog with number wheels for the
 * type's fields, starting at the current time; confirm hands the time as text ("HH:mm" or "mm").
 */
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.codbking.widget.bean.DateType;

import java.util.Calendar;
import java.util.Locale;

public class DatePickDialog extends Dialog {
    private DateType type = DateType.TYPE_HM;
    private OnSureTimeLisener onSureTimeLisener;
    private OnChangeLisener onChangeLisener;
    private NumberPicker hour;
    private NumberPicker minute;

    public DatePickDialog(Context context) {
        super(context);
    }

    public void setType(DateType type) {
        this.type = type;
    }

    public void setOnSureTimeLisener(OnSureTimeLisener listener) {
        onSureTimeLisener = listener;
    }

    public void setOnChangeLisener(OnChangeLisener listener) {
        onChangeLisener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        Calendar now = Calendar.getInstance();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        if (type == DateType.TYPE_HM) {
            hour = wheel(context, 23, now.get(Calendar.HOUR_OF_DAY));
            wheels.addView(hour);
        }
        minute = wheel(context, 59, now.get(Calendar.MINUTE));
        wheels.addView(minute);
        root.addView(wheels);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            dismiss();
            if (onSureTimeLisener != null) {
                onSureTimeLisener.onSure(text());
            }
        });
        buttons.addView(cancel);
        buttons.addView(sure);
        root.addView(buttons);
        setContentView(root);
    }

    private NumberPicker wheel(Context context, int max, int value) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setFormatter(v -> String.format(Locale.US, "%02d", v));
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onChangeLisener != null) {
                onChangeLisener.onChanged(text());
            }
        });
        return wheel;
    }

    private String text() {
        String minutes = String.format(Locale.US, "%02d", minute.getValue());
        return hour == null ? minutes : String.format(Locale.US, "%02d", hour.getValue()) + ":" + minutes;
    }
}
