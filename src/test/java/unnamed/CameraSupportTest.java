package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CameraSupportTest {

    @Test
    public void describeFlagsNamesEachSetFlagInOrder() {
        assertEquals("IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE", CameraSupport.describeFlags(7));
        assertEquals("VIDEO_CAPTURE", CameraSupport.describeFlags(2));
        assertEquals("", CameraSupport.describeFlags(8));
    }

    @Test
    public void scrambleTurnsEachByteWithTheKeyAndKeepsTheKey() {
        byte[] data = {1, 2, -128};
        byte[] key = {3, -1, 5, 9};
        CameraSupport.scramble(data, key);
        assertArrayEquals(new byte[]{1 ^ 3, 2 ^ -1, -128 ^ 5}, data);
        assertArrayEquals(new byte[]{3, -1, 5, 9}, key);

        CameraSupport.scramble(new byte[0], new byte[0]);
    }
}
