package unnamed;

/**
 * Holds only the file name; CameraConfigsUpdater.loadProfile reads the values.
 */
public class CameraSettings {
    /** The name of the preferences file the app saved its camera profile in. */
    public final String profileName;

    public CameraSettings(String profileName) {
        this.profileName = profileName;
    }
}
