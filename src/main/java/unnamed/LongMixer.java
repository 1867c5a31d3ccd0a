/*
 * Adds four longs, and the sum wraps on overflow as long arithmetic does.
 */
package unnamed;

class LongMixer {
    static long mix(long first, long second, long third, long fourth) {
        return first + second + third + fourth;
    }
}
