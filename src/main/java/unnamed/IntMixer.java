/*
 * Adds four ints, and the sum wraps on overflow as int arithmetic does.
 */
package unnamed;

class IntMixer {
    static int mix(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }
}
