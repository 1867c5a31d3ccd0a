/*
 * Checks under Robolectric that CameraSupport.getInstance builds the manager from the app's
 * package name, the build's device, the saved preferences, the given tag, the registered cameras
 * in order and the request's config source, and that later calls hand back that same manager. Also
 * checks that describeFlags joins the names of the set flags with "|", and that scramble XORs the
 * data in place with the key while leaving the key unchanged.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Build;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class CameraSupportTest {

    @Test
    public void getInstanceBuildsTheSharedManagerOnceFromTheHostsParts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        android.hardware.camera2.CameraManager cameraService =
                (android.hardware.camera2.CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        Shadows.shadowOf(cameraService).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Shadows.shadowOf(cameraService).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
        // The values are written straight to the "camera_profile" file that the CameraSettings
        // below names, so the loaded profile should hold exactly these two entries.
        context.getSharedPreferences("camera_profile", Context.MODE_PRIVATE).edit()
                .putString("resolution", "1920x1080").putInt("fps", 30).commit();
        ConfigSource configSource = new ConfigSource() {
        };

        CameraManager manager = CameraSupport.getInstance(new CameraRequest(context.getApplicationInfo(), configSource),
                context, new CameraSettings("camera_profile"), "tag");

        assertEquals(context.getPackageName(), manager.packageName);
        assertEquals(Build.DEVICE, manager.device);
        Map<String, Object> saved = new HashMap<>();
        saved.put("resolution", "1920x1080");
        saved.put("fps", 30);
        // Map equality ignores entry order and compares keys and values with equals, so the fps
        // entry must come back as the Integer 30.
        assertEquals(saved, manager.profile.values);
        assertEquals("tag", manager.logSign);
        // Converting the key set to a list makes the order count as well, so the ids must follow
        // registration order and not just match as a set.
        assertEquals(Arrays.asList("0", "1"), Arrays.asList(manager.cameraInfo.characteristics.keySet().toArray()));
        // assertSame requires the stored entry to be the same object the service hands out, not
        // merely an equal one.
        assertSame(cameraService.getCameraCharacteristics("1"), manager.cameraInfo.characteristics.get("1"));
        assertSame(configSource, manager.configSource);
        // Passing null for the request, context and settings still works, because the manager
        // already built is returned as it is, along with its original "tag".
        assertSame(manager, CameraSupport.getInstance(null, null, null, "other"));
    }

    @Test
    public void describeFlagsNamesEachSetFlagInOrder() {
        // 7 is 1|2|4 and names three flags, 2 alone maps to VIDEO_CAPTURE, and 8 matches no named
        // flag, so it yields an empty string.
        assertEquals("IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE", CameraSupport.describeFlags(7));
        assertEquals("VIDEO_CAPTURE", CameraSupport.describeFlags(2));
        assertEquals("", CameraSupport.describeFlags(8));
    }

    @Test
    public void scrambleTurnsEachByteWithTheKeyAndKeepsTheKey() {
        byte[] data = {1, 2, -128};
        byte[] key = {3, -1, 5, 9};
        CameraSupport.scramble(data, key);
        // Each data byte is XORed with the key byte at the same index: 1^3=2, 2^-1=-3 and
        // -128^5=-123. The fourth key byte goes unused because the data has only three bytes.
        assertArrayEquals(new byte[]{1 ^ 3, 2 ^ -1, -128 ^ 5}, data);
        assertArrayEquals(new byte[]{3, -1, 5, 9}, key);

        // Empty data with an empty key must complete without throwing.
        CameraSupport.scramble(new byte[0], new byte[0]);
    }
}
