/*
 * Wraps the pickerview library's TimePickerView as a bottom-sliding dialog whose wheel columns
 * follow a type constant. A caller constructs it with a Context, sets an ITimeSelectListener,
 * calls one of the init variants (or lets show build a default picker) and then shows it.
 * Confirmed dates are stored in lastDate and forwarded with the tag given to show, and wheel
 * scrolling is forwarded through onChange. toType later formats lastDate according to the same
 * type.
 */
package com.fenvalin.redianbusiness.base.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bisinuolan.app.frame.utils.TimeUtils;
import com.fenvalin.redianbusiness.base.R;

import java.util.Calendar;
import java.util.Date;

public class CommonTimePicker {
    /**
     * Built by the init variants or lazily by show, and null until then.
     */
    public TimePickerView timePickerView;

    /**
     * Type codes read by getPickerTime and toType; any other value, including the default 0,
     * behaves like TYPE_FULL_DATE.
     */
    public static int TYPE_FULL_DATE = 17;
    public static int TYPE_DATE = 18;
    public static int TYPE_MONTH = 19;
    public static int TYPE_YEAR = 20;

    public ITimeSelectListener iSelectTimeCallback;
    public Context context;
    public int currentType;
    /**
     * The last confirmed date, which stays null until the user confirms a selection.
     */
    public Date lastDate;
    int lastYears;

    /**
     * Passed back with each confirmed selection; show(int) replaces it, while show() keeps the
     * previous value, which starts at -1.
     */
    int tag = -1;

    /**
     * Flags for the year, month, day, hour, minute and second columns, in that order; for example,
     * TYPE_MONTH shows only year and month.
     */
    public boolean[] getPickerTime() {
        if (currentType == TYPE_DATE) {
            return new boolean[]{true, true, true, false, false, false};
        } else if (currentType == TYPE_MONTH) {
            return new boolean[]{true, true, false, false, false, false};
        } else if (currentType == TYPE_YEAR) {
            return new boolean[]{true, false, false, false, false, false};
        } else {
            return new boolean[]{true, true, true, true, true, true};
        }
    }

    public CommonTimePicker setOnSelectListener(@NonNull ITimeSelectListener iSelectTimeCallback) {
        this.iSelectTimeCallback = iSelectTimeCallback;
        return this;
    }

    public CommonTimePicker(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Builds a picker with a 20-year range on first use; the missing-listener exception is thrown
     * only in the call that builds the picker, after it is built.
     */
    public void show() throws Exception {
        if (timePickerView == null) {
            initPicker(context);
            if (iSelectTimeCallback == null)
                throw new Exception(" iSelectTimeCallback is null");
        }
        if (timePickerView != null) {
            timePickerView.show();
        }
    }

    /**
     * Works like show(), but first stores the tag that the next confirmation reports.
     */
    public void show(int tag) throws Exception {
        this.tag = tag;
        if (timePickerView == null) {
            initPicker(context);
            if (iSelectTimeCallback == null)
                throw new Exception(" iSelectTimeCallback is null");
        }
        if (timePickerView != null) {
            timePickerView.show();
        }
    }

    /**
     * currentType is set before building because getPickerTime reads it while the columns are
     * configured.
     */
    public CommonTimePicker init(Calendar selectedDate, int type) {
        currentType = type;
        initSinglePicker(context, selectedDate);
        return this;
    }

    public CommonTimePicker init(int type) {
        currentType = type;
        initPicker(context);
        return this;
    }

    /**
     * Builds without a date range, which leaves the bounds and the initial date to the library.
     */
    public CommonTimePicker initDefault(int type) {
        currentType = type;
        initPickerDefault(context);
        return this;
    }


    /**
     * onSelect is called when the user confirms, with the current tag, and onChange fires on each
     * wheel change.
     */
    public interface ITimeSelectListener {
        void onSelect(Date fullTime, int tag);

        void onChange(Date fullTime);
    }


    /**
     * Chooses the TimeUtils formatter that matches currentType, so the text has the same precision
     * as the visible columns.
     */
    public String toType() {
        String dateText = "";
        if (currentType == TYPE_DATE) {
            dateText = TimeUtils.date2Str(lastDate);
        } else if (currentType == TYPE_MONTH) {
            dateText = TimeUtils.date2MouthStr(lastDate);
        } else if (currentType == TYPE_YEAR) {
            dateText = TimeUtils.date2YearStr(lastDate);
        } else {
            dateText = TimeUtils.date2FullStr(lastDate);
        }
        return dateText;
    }


    private CommonTimePicker initPicker(Context context) {
        return initPicker(context, 20);
    }

    private CommonTimePicker initPickerDefault(Context context) {
        return initPicker(context, 0);
    }

    /**
     * Any positive years gives a range that ends now and starts at the same moment that many years
     * back, with now preselected; for example, 20 in year Y allows Y−20 up to today. Zero skips
     * both, which is what initDefault uses.
     */
    private CommonTimePicker initPicker(Context context, int years) {
        lastYears = years;
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context,
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Recorded before the callback so toType can format the confirmed date.
                        lastDate = date;
                        if (iSelectTimeCallback != null)
                            iSelectTimeCallback.onSelect(date, tag);
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        if (iSelectTimeCallback != null)
                            iSelectTimeCallback.onChange(date);
                    }
                });

        if (years > 0) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR) - years);
            Calendar endDate = Calendar.getInstance();
            timePickerBuilder.setRangDate(startDate, endDate);
            timePickerBuilder.setDate(endDate);
        }

        timePickerBuilder.setType(getPickerTime())//年月日时分秒 的显示与否
                .isDialog(true)
                .setSubmitColor(context.getResources().getColor(R.color.color_text_sub))
                .setCancelColor(context.getResources().getColor(R.color.color_text_sub));
        timePickerView = timePickerBuilder.build();
        Dialog dialog = timePickerView.getDialog();
        if (dialog != null) {
            // Pinned to the bottom with no side margins, the sheet spans the full width.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            // The slide animation and bottom gravity make the dialog open as a bottom sheet.
            if (dialogWindow != null) {
                //修改动画样式
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                //改成Bottom,底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }

        return this;
    }

    /**
     * Limits the range to the given calendar's year, from January 1st up to that calendar, which
     * is also preselected; for example, a calendar on 15 March of year Y allows 1 January Y to 15
     * March Y. currentType must already be set.
     */
    private CommonTimePicker initSinglePicker(Context context, Calendar calendar) {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context,
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        lastDate = date;
                        if (iSelectTimeCallback != null)
                            iSelectTimeCallback.onSelect(date, tag);
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        if (iSelectTimeCallback != null)
                            iSelectTimeCallback.onChange(date);
                    }
                });


        Calendar startDate = Calendar.getInstance();
        // The start is the first moment of January 1st in the given year.
        startDate.clear();
        startDate.set(calendar.get(Calendar.YEAR), calendar.getMinimum(Calendar.MONTH), 1);
        // The caller's Calendar instance serves as both the upper bound and the initial date.
        Calendar endDate = calendar;
        timePickerBuilder.setRangDate(startDate, endDate);
        timePickerBuilder.setDate(endDate);


        timePickerBuilder.setType(getPickerTime())//年月日时分秒 的显示与否
                .isDialog(true)
                .setSubmitColor(context.getResources().getColor(R.color.color_text_sub))
                .setCancelColor(context.getResources().getColor(R.color.color_text_sub));
        // Replaces any picker built before, so the last init call decides what show displays.
        timePickerView = timePickerBuilder.build();
        Dialog dialog = timePickerView.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                //修改动画样式
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                //改成Bottom,底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        return this;
    }
}
