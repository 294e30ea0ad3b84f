package pickers;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.DatePicker;

import java.util.Calendar;

/**
 * The date pickers the screens open: a birthday from 1950 up to this year, opening on 1 January
 * 2000.
 */
public class DatePickers {

    /**
     * The upper year is read once, here; a picker kept past New Year keeps the old end.
     */
    public static DatePicker create(Activity activity) {
        DatePicker picker = new DatePicker(activity);
        picker.setRange(1950, Calendar.getInstance().get(Calendar.YEAR));
        picker.setDefaultValue(2000, 1, 1);
        return picker;
    }
}
