/*
 * Builds and shows a date-only picker dialog from the common_date_time layout. The range runs from
 * 2010.01.01 to a caller-given maxDate, and the start date is the last committed date or today.
 * While the dialog is open, each picker change reformats the picker's date into currentDate as
 * "yyyy.MM.dd". ConfirmClickListener copies that into a TextView and makes it the new initialDate,
 * and CancelClickListener only closes the dialog. The dialog and both date strings are package
 * fields so those listeners can reach them. onDateChanged reads the datePicker field, so it only
 * works after dateTimePicKDialog has inflated the picker.
 */
package com.caltafen.android.ui.widget.datepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltafen.android.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimePickDialogUtil implements DatePicker.OnDateChangedListener {

    private DatePicker datePicker;
    private Activity activity;
    AlertDialog dialog;
    /**
     * Date to open on, in "yyyy.MM.dd" form; null or empty means today. Confirm overwrites it.
     */
    String initialDate;
    /**
     * Latest date shown in the picker, kept in sync by onDateChanged.
     */
    String currentDate;

    public DateTimePickDialogUtil(Activity activity, String initDateTime) {
        this.activity = activity;
        this.initialDate = initDateTime;
    }

    // 将 "yyyy.MM.dd" 格式的字符串解析为 Calendar
    private Calendar parseToCalendar(String dateStr){
        // Starts from the current time; set(y, m, d) below changes only the date fields, so the
        // time of day is kept.
        Calendar calendar = Calendar.getInstance();
        // The dot is escaped because split takes a regex; the input needs at least three
        // dot-separated parts.
        String[] datePart = dateStr.split("\\.");
        String yearStr = datePart[0];
        String monthStr = datePart[1];
        String dayStr = datePart[2];
        int year = Integer.valueOf(yearStr.trim());
        // Calendar months are zero-based, so "2010.01.01" yields year 2010, month 0, day 1.
        int month = Integer.valueOf(monthStr.trim()) - 1;
        int day = Integer.valueOf(dayStr.trim());
        calendar.set(year, month, day);

        return calendar;
    }


    /**
     * Returns the text before (replaceFlag "front") or after the pattern, found first ("index") or
     * last (anything else); flags ignore case.
     */
    public static String spliteString(String srcStr, String pattern, String indexOfFlag, String replaceFlag) {
        // Stays empty when the pattern is absent.
        String result = "";
        int loc = -1;
        if (indexOfFlag.equalsIgnoreCase("index")) {
            loc = srcStr.indexOf(pattern);
        } else {
            loc = srcStr.lastIndexOf(pattern);
        }
        if (replaceFlag.equalsIgnoreCase("front")) {
            if (loc != -1) {
                result = srcStr.substring(0, loc);
            }
        } else {
            if (loc != -1) {
                // Skips one character past loc, so a pattern longer than one char leaves its tail
                // in the result; e.g. ("a.b.c", ".", "last", "back") gives "c".
                result = srcStr.substring(loc + 1, srcStr.length());
            }
        }
        return result;
    }


    public AlertDialog dateTimePicKDialog(final TextView inputDate, final String maxDate) {
        LinearLayout dateTimeLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.common_date_time, null);
        datePicker = (DatePicker) dateTimeLayout.findViewById(R.id.datepicker);

        // button2 confirms and button1 cancels, and both listeners act on this instance's dialog
        // field.
        dateTimeLayout.findViewById(R.id.button2).setOnClickListener(new ConfirmClickListener(this, inputDate));
        dateTimeLayout.findViewById(R.id.button1).setOnClickListener(new CancelClickListener(this));

        // Picker bounds are epoch millis at local midnight of the given "yyyy.MM.dd" dates.
        long startDate =getLongTimeStamp("2010.01.01");
        datePicker.setMinDate(startDate);

        long endDate =getLongTimeStamp(maxDate);
        datePicker.setMaxDate(endDate);
        // Must run after the bounds are set, because it sets the picker's starting date.
        init(datePicker);

        // Closes a previous dialog from this instance that is still open, so only one shows at a
        // time.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog =new AlertDialog.Builder(activity)
                .setView(dateTimeLayout).show();

        // The arguments are ignored; the call seeds currentDate from the picker, so confirming
        // without touching the picker still commits the start date.
        onDateChanged(null, 0, 0, 0);
        return dialog;
    }


    /**
     * Parses with the default time zone and leniency of SimpleDateFormat.
     */
    public long getLongTimeStamp (String TimeStamp){
        DateFormat sdf=new SimpleDateFormat("yyyy.MM.dd");
        Date date = null;
        try {
            date = sdf.parse(TimeStamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal=Calendar.getInstance();
        cal.setTime(date);
        return cal.getTimeInMillis();
    }

    public void init(DatePicker datePicker) {

        // Both branches below replace this instance.
        Calendar calendar = Calendar.getInstance();
        // Shows only the spinner-style fields, without the calendar view.
        datePicker.setCalendarViewShown(false);

        if (null == initialDate || "".equals(initialDate)){
            calendar = Calendar.getInstance();
        }else{
            calendar = parseToCalendar(initialDate);
        }

        // Registers this object as the change listener, which keeps currentDate updated.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), this);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Reads the picker itself rather than the arguments, which is what allows the call with
        // zeros from dateTimePicKDialog.
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        currentDate = sdf.format(calendar.getTime());
    }
}
