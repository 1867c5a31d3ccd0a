/*
 * Builds a CameraInfo by asking the system camera service for its list of camera ids and then for
 * the characteristics of each id.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;

import java.util.LinkedHashMap;
import java.util.Map;

public class CameraInfoProvider {
    public static CameraInfo getCharacteristics(Context context) {
        android.hardware.camera2.CameraManager cameraService =
                (android.hardware.camera2.CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // A LinkedHashMap keeps the ids in the order the service lists them, so ids "0" then "1"
        // stay in that order.
        Map<String, CameraCharacteristics> characteristics = new LinkedHashMap<>();
        try {
            for (String id : cameraService.getCameraIdList()) {
                characteristics.put(id, cameraService.getCameraCharacteristics(id));
            }
        } catch (CameraAccessException e) {
            // An access failure is rethrown unchecked, so callers never receive a partly filled
            // map.
            throw new IllegalStateException(e);
        }
        return new CameraInfo(characteristics);
    }
}
