/*
 * Builds a title-less dialog with three equal-width wheels for year, month and day. Changing the
 * year or month refills the day wheel through updateDays, and the confirm text dismisses the
 * dialog and passes the three selected values to the listener. setRange must run before the wheels
 * are used, because value() unboxes the year wheel's current item, which is null while that wheel
 * is empty.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import datelistener.OnDatePickedListener;

/**
 * Stands in for AndroidPicker's DatePicker (com.github.gzuliyujiang, not served by any registry):
 * a dialog with year, month and day wheels, the days following the chosen month; its confirm
 * button hands the date to the listener.
 */
public class DatePicker extends Dialog {
    private final WheelView yearView;
    private final WheelView monthView;
    private final WheelView dayView;
    private OnDatePickedListener listener;

    public DatePicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout wheels = new LinearLayout(activity);
        yearView = addWheel(wheels);
        monthView = addWheel(wheels);
        dayView = addWheel(wheels);
        monthView.setData(range(1, 12));
        yearView.setOnWheelChangedListener((view, position) -> updateDays());
        monthView.setOnWheelChangedListener((view, position) -> updateDays());
        TextView confirm = new TextView(activity);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(0, 30, 0, 30);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onDatePicked(value(yearView), value(monthView), value(dayView));
            }
        });
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(wheels);
        root.addView(confirm);
        setContentView(root);
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    public void setRange(int startYear, int endYear) {
        yearView.setData(range(startYear, endYear));
        updateDays();
    }

    /** @param month from 1 */
    public void setDefaultValue(int year, int month, int day) {
        yearView.setDefaultValue(year);
        monthView.setDefaultValue(month);
        updateDays();
        dayView.setDefaultValue(day);
    }

    private WheelView addWheel(LinearLayout wheels) {
        WheelView wheel = new WheelView(getContext());
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Sets the days of the chosen month, keeping the chosen day or the month's last one. */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(yearView), value(monthView) - 1, 1);
        List<Integer> days = range(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        Object day = dayView.getCurrentItem();
        dayView.setData(days);
        dayView.setDefaultValue(day == null ? 1 : Math.min((Integer) day, days.size()));
    }

    private static int value(WheelView wheel) {
        return (Integer) wheel.getCurrentItem();
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> values = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            values.add(i);
        }
        return values;
    }
}
