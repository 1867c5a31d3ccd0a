/*
 * Computes 1 - 4*first - second; for example, first 2 and second 3 give -10.
 */
package unnamed;

class IntPairMixer {
    static int mix(int first, int second) {
        return 1 - 4 * first - second;
    }
}
