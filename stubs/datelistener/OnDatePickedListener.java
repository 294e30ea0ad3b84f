package datelistener;

/**
 * Stands in for AndroidPicker's date listener (com.github.gzuliyujiang, not served by any
 * registry): the date confirmed in a DatePicker, the month from 1.
 */
public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
