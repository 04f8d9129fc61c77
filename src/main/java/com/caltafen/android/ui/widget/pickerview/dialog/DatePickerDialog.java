/*
 * Builds a dialog of three NumberPicker wheels (year, month, day) under a row of cancel and
 * confirm buttons, all made in code. The Builder collects texts, colours, sizes, the year range
 * and a starting date, and build() hands itself to the constructor, which reads those fields once.
 * Changing the year or month wheel calls fitDays, which caps the day wheel at that month's length.
 * Confirm reads the three wheels, dismisses the dialog and then calls the listener; cancel only
 * dismisses.
 */
package com.caltafen.android.ui.widget.pickerview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker dialog: year, month and day wheels with cancel and confirm buttons. Confirm reports
 * the picked date to the listener, with the description in "yyyy.MM.dd" form.
 */
public class DatePickerDialog extends Dialog {

    /**
     * month arrives 1-based (1 to 12), as the month wheel shows it, and dateDesc is the same date
     * zero-padded, e.g. 2024, 3, 7 gives "2024.03.07".
     */
    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    final NumberPicker yearPicker, monthPicker, dayPicker;

    DatePickerDialog(final Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Calendar chosen = Calendar.getInstance();
        try {
            // dateChose is read as year.month.day; a missing part or a non-number throws and is
            // caught below. Calendar is lenient here, so "2024.02.30" rolls over to 1 March.
            String[] p = b.dateChose.split("\\.");
            chosen.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            // an unreadable date leaves today
        }
        // Math.max keeps the range non-empty: with maxYear below minYear the wheel holds minYear
        // alone, and picker clamps the start year into the range.
        yearPicker = picker(b, b.minYear, Math.max(b.minYear, b.maxYear), chosen.get(Calendar.YEAR));
        monthPicker = picker(b, 1, 12, chosen.get(Calendar.MONTH) + 1);
        dayPicker = picker(b, 1, 31, chosen.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        yearPicker.setOnValueChangedListener(fitDays);
        monthPicker.setOnValueChangedListener(fitDays);
        // Run once now, since the listeners fire only on later changes; NumberPicker lowers the
        // day when it lies past the new maximum.
        fitDays();

        LinearLayout wheels = new LinearLayout(b.context);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(yearPicker);
        wheels.addView(monthPicker);
        wheels.addView(dayPicker);

        TextView cancel = button(b, b.textCancel, b.colorCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView confirm = button(b, b.textConfirm, b.colorConfirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int y = yearPicker.getValue(), m = monthPicker.getValue(), d = dayPicker.getValue();
                dismiss();
                if (b.listener != null) {
                    // Locale.US keeps ASCII digits in the description whatever the device locale.
                    b.listener.onDatePickCompleted(y, m, d, String.format(Locale.US, "%04d.%02d.%02d", y, m, d));
                }
            }
        });
        LinearLayout buttons = new LinearLayout(b.context);
        // Width 0, height WRAP_CONTENT (-2) and weight 1 give each button half of the row.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, -2, 1));

        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(buttons);
        root.addView(wheels);
        setContentView(root);
    }

    /** Keeps the day wheel within the picked month. */
    void fitDays() {
        Calendar c = Calendar.getInstance();
        // Day 1 keeps the date inside the picked month: with day 31, setting February would roll
        // over into March. getActualMaximum then gives 28 or 29 for February, e.g. 29 in 2024.
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    static NumberPicker picker(Builder b, int min, int max, int value) {
        NumberPicker p = new NumberPicker(b.context);
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(Math.min(max, Math.max(min, value)));
        // NumberPicker.setTextSize takes pixels, so the sp size is converted; e.g. 16sp at a
        // scaled density of 2 is 32px.
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.viewTextSize, b.context.getResources().getDisplayMetrics()));
        return p;
    }

    static TextView button(Builder b, String text, int color) {
        TextView t = new TextView(b.context);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.btnTextSize);
        t.setGravity(Gravity.CENTER);
        // 12dp of padding in pixels, e.g. 24 at density 2; the button text size, by contrast, is
        // passed in sp directly.
        int pad = (int) (12 * b.context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    public void showDialog(Activity activity) {
        // No show for an activity that is finishing, whose window can no longer host the dialog.
        if (!activity.isFinishing()) {
            show();
        }
    }

    public static class Builder {
        final Context context;
        final OnDatePickedListener listener;
        /**
         * Button texts start blank; dateChose is parsed only in the constructor, as
         * year.month.day.
         */
        String textConfirm = "", textCancel = "", dateChose = "";
        int btnTextSize = 16, viewTextSize = 16, colorCancel = 0xFF999999, colorConfirm = 0xFF303F9F;
        /**
         * Year range of the year wheel, both ends included.
         */
        int minYear = 1900, maxYear = 2100;

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder textConfirm(String text) {
            textConfirm = text;
            return this;
        }

        public Builder textCancel(String text) {
            textCancel = text;
            return this;
        }

        public Builder btnTextSize(int size) {
            btnTextSize = size;
            return this;
        }

        public Builder viewTextSize(int size) {
            viewTextSize = size;
            return this;
        }

        public Builder colorCancel(int color) {
            colorCancel = color;
            return this;
        }

        public Builder colorConfirm(int color) {
            colorConfirm = color;
            return this;
        }

        public Builder minYear(int year) {
            minYear = year;
            return this;
        }

        public Builder maxYear(int year) {
            maxYear = year;
            return this;
        }

        public Builder dateChose(String date) {
            dateChose = date;
            return this;
        }

        public DatePickerDialog build() {
            return new DatePickerDialog(this);
        }
    }
}
