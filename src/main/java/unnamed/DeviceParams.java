/*
 * Returns the device name that the Android build reports.
 */
package unnamed;

import android.os.Build;

public class DeviceParams {
    public static String getDevice() {
        return Build.DEVICE;
    }
}
