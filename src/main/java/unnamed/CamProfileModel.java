/*
 * Holds the key-value pairs read from a saved camera preferences file.
 */
package unnamed;

import java.util.Map;

public class CamProfileModel {
    public final Map<String, ?> values;

    public CamProfileModel(Map<String, ?> values) {
        this.values = values;
    }
}
