/*
 * Plays the host app's part under Robolectric, registering two fake cameras, saving a profile with
 * a resolution and a frame rate, and creating an empty config source. It then asks CameraSupport
 * for the manager and prints each field the manager holds, followed by the flag names for 5.
 */
package unnamed;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * The library's example: does the host app's part under Robolectric, then prints what CameraSupport hands back.
 * Run with: mvn -q -B test -Dtest=CameraSupportExample
 */
@RunWith(RobolectricTestRunner.class)
public class CameraSupportExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        android.hardware.camera2.CameraManager cameraService =
                (android.hardware.camera2.CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // Cameras added to the shadow service are what getCameraIdList returns later, here ids "0"
        // and "1".
        Shadows.shadowOf(cameraService).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Shadows.shadowOf(cameraService).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraSettings settings = new CameraSettings("camera_profile");
        // commit writes the two values synchronously, so they are stored before getInstance reads
        // the same file back.
        context.getSharedPreferences(settings.profileName, Context.MODE_PRIVATE).edit()
                .putString("resolution", "1920x1080").putInt("fps", 30).commit();
        ConfigSource configSource = new ConfigSource() {
        };

        // CameraSupportTest shows that a manager already built is returned as it is, so these
        // arguments only take effect on the first call.
        CameraManager manager = CameraSupport.getInstance(new CameraRequest(context.getApplicationInfo(), configSource),
                context, settings, "example");

        System.out.println("packageName:  " + manager.packageName);
        System.out.println("device:       " + manager.device);
        System.out.println("profile:      " + manager.profile.values);
        System.out.println("logSign:      " + manager.logSign);
        System.out.println("cameras:      " + manager.cameraInfo.characteristics.keySet());
        // Prints "the request's" only when the manager holds the very object passed in, since the
        // check compares references.
        System.out.println("configSource: " + (manager.configSource == configSource ? "the request's" : manager.configSource));
        // 5 sets bits 1 and 4. By the test's cases for 7 and 2, those bits are IMAGE_CAPTURE and
        // PREVIEW, because bit 2 is VIDEO_CAPTURE.
        System.out.println("describeFlags(5): " + CameraSupport.describeFlags(5));
    }
}
