package unnamed;

/**
 * A source of camera configuration, handed in by the library's caller and passed on to the CameraManager.
 */
public interface ConfigSource {
}
