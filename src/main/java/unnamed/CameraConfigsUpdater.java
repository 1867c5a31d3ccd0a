/*
 * Reads every entry of the private preferences file that the settings name and wraps the entries
 * in a profile model.
 */
package unnamed;

import android.content.Context;

public class CameraConfigsUpdater {
    public static CamProfileModel loadProfile(Context context, CameraSettings cameraSettings) {
        return new CamProfileModel(context.getSharedPreferences(cameraSettings.profileName, Context.MODE_PRIVATE).getAll());
    }
}
