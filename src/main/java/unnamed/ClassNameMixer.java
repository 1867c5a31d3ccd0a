/*
 * Subtracts the length of the class's fully qualified name from the value.
 */
package unnamed;

class ClassNameMixer {
    static int mix(Class<?> type, int value) {
        return value - type.getName().length();
    }
}
