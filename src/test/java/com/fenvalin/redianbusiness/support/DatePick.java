/*
 * Picks a date in a picker dialog the way a user would. It taps the field and waits for a showing
 * dialog, then collects the dialog's views depth-first. It sets the NumberPicker wheels in tree
 * order to year, month and day, and taps every text view reading 确定. The dialog must hold at most
 * three wheels, in that order.
 */
package com.fenvalin.redianbusiness.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The date picker the date fields of both apps open (year, month and day wheels, then 确定). */
public final class DatePick {

    /** Taps a date field, turns the picker's wheels to the day as a finger would and confirms. */
    public static void pickDate(View field, LocalDate day) {
        // Runs pending main-thread work first, so the latest dialog found below is the one this
        // tap opens.
        shadowOf(Looper.getMainLooper()).idle();
        field.performClick();
        Dialog d = Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
        List<View> views = new ArrayList<>();
        collect(d.getWindow().getDecorView(), views);
        // Months come 1 to 12, so the fifth of March gives {year, 3, 5}.
        int[] values = {day.getYear(), day.getMonthValue(), day.getDayOfMonth()};
        int wheel = 0;
        try {
            // The public setValue does not notify listeners. This internal method, with notify set
            // to true, fires the value-change listener the way scrolling does.
            Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            turn.setAccessible(true);
            for (View v : views) {
                if (v instanceof NumberPicker) {
                    turn.invoke(v, values[wheel++], true);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (View v : views) {
            // getText returns a CharSequence, so contentEquals compares the text itself.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        // The walk does not go inside a NumberPicker, so its inner text field is never collected;
        // each wheel is counted once and cannot match 确定.
        if (v instanceof ViewGroup && !(v instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
