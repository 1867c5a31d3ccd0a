/*
 * Holds the shared manager instance, along with the values it was built from: the package name,
 * the device, the saved profile, the log tag, the camera characteristics and the config source.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The shared camera manager that CameraSupport.getInstance hands out.
 */
public class CameraManager {
    /**
     * Because the field is volatile, a thread that reads it without taking the lock still sees a
     * fully built manager.
     */
    static volatile CameraManager instance;
    static final ReentrantLock lock = new ReentrantLock();

    public final String packageName;
    public final String device;
    public final CamProfileModel profile;
    public final String logSign;
    public final CameraInfo cameraInfo;
    public final ConfigSource configSource;

    CameraManager(String packageName, String device, CamProfileModel profile, String logSign, CameraInfo cameraInfo, ConfigSource configSource) {
        this.packageName = packageName;
        this.device = device;
        this.profile = profile;
        this.logSign = logSign;
        this.cameraInfo = cameraInfo;
        this.configSource = configSource;
    }
}
