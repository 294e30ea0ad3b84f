package utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats counts for display: below ten thousand as a whole number, from there on in 万 with one
 * decimal (12345 -> 1.2万, 20000 -> 2万).
 */
public class NumberFormatUtil {

    public static String format(double num) {
        if (num < 10000) {
            // Counts below 10000 are cut toward zero: 9999.9 -> 9999.
            return String.valueOf((long) num);
        }
        // RoundingMode.DOWN: 19999 -> 1.9万, never rounded up to 2万.
        BigDecimal wan = BigDecimal.valueOf(num / 10000).setScale(1, RoundingMode.DOWN).stripTrailingZeros();
        return wan.toPlainString() + "万";
    }
}
