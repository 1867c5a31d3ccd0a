package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.Map;

public class CameraInfo {
    /** Each camera id mapped to its characteristics. */
    public final Map<String, CameraCharacteristics> characteristics;

    /**
     * Keeps the given map, so the order of its keys is the caller's.
     */
    public CameraInfo(Map<String, CameraCharacteristics> characteristics) {
        this.characteristics = characteristics;
    }
}
