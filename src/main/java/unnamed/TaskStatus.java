/*
 * Pairs a status name with a one-byte code.
 */
package unnamed;

public class TaskStatus {
    public final String name;
    public final byte code;

    public TaskStatus(String name, byte code) {
        this.name = name;
        this.code = code;
    }
}
