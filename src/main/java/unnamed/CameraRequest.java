/*
 * Pairs the calling app's ApplicationInfo with the config source that is passed on with the
 * request.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

public class CameraRequest {
    public final ApplicationInfo app;
    public final ConfigSource configSource;

    public CameraRequest(ApplicationInfo app, ConfigSource configSource) {
        this.app = app;
        this.configSource = configSource;
    }
}
