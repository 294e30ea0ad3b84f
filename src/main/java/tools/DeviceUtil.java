package tools;

import android.os.Build;

/**
 * Facts about the device.
 */
public class DeviceUtil {

    /**
     * The manufacturer as the device reports it, case unchanged.
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
