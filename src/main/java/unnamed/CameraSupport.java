/*
 * Lazily builds one shared CameraManager, decodes byte arrays in place, and turns a bit mask of
 * camera uses into a readable name. getInstance first builds several byte arrays from literals and
 * values derived from this class's name length, passes each through scramble and interns the
 * resulting UTF-8 text. After that it follows a check, lock, recheck sequence on
 * CameraManager.instance and CameraManager.lock, so only one thread builds the manager from the
 * request, context and settings. scramble is a loop driven by a state value that XORs data with
 * key byte by byte. describeFlags joins the names of set bits with "|".
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public abstract class CameraSupport {
    /**
     * Both status constants carry the byte code 22, so code that compares only that byte cannot
     * tell REMOVED_TASK from CLOSED_EMPTY; only the name differs.
     */
    public static final TaskStatus REMOVED_TASK = new TaskStatus("REMOVED_TASK", (byte) 22);
    public static final TaskStatus CLOSED_EMPTY = new TaskStatus("CLOSED_EMPTY", (byte) 22);

    /**
     * Returns the shared CameraManager, creating it under its lock on first use.
     */
    public static CameraManager getInstance(CameraRequest request, Context context, CameraSettings cameraSettings, String logSign) {
        // Everything from here to the instance check runs on every call, before the fast path. It
        // depends on the fully qualified name of this class: renaming or moving the class changes
        // its length and therefore every length, index and byte derived from it below.
        int nameLength = CameraSupport.class.getName().length();
        // The array length comes from masking and combining the name length with constants. The
        // seven writes that follow need a length of at least 7, or the first out-of-range write
        // throws ArrayIndexOutOfBoundsException.
        byte[] firstText = new byte[((0xbcf148b2 | ~nameLength - nameLength + nameLength) & 0x88d18026)
                + (CameraSupport.class.getName().length() & 0x2600a884 | 0x27082881) ^ 0xafd9a8a0];
        firstText[0] = 12;
        firstText[1] = 80;
        firstText[2] = -101;
        firstText[3] = 50;
        firstText[4] = -102;
        firstText[5] = 13;
        firstText[6] = -41;
        // The key is a fresh array of the same length, so scramble never reads past its end and
        // any change it makes to the key does not affect other calls.
        scramble(firstText, new byte[firstText.length]);
        Charset charset = StandardCharsets.UTF_8;
        // The decoded bytes are read as UTF-8 and interned. Invalid sequences are replaced rather
        // than raising an error, as String's constructor does for a Charset.
        new String(firstText, charset).intern();
        int firstInverted = ~CameraSupport.class.getName().length();
        // Seven data bytes. Only the last is computed from the name length, and the byte cast
        // keeps just its low 8 bits.
        byte[] secondText = {114, -59, -95, 121, 30, 89,
                (byte) ((0x5093a04 & (~firstInverted & 0x610078e6) + firstInverted)
                + ((CameraSupport.class.getName().length() | 0xd9f6fdff) - -638124545 | 0x2a100082) ^ 0xd0e6c560)};
        // ClassNameMixer.mix is given this class and -1. Its result is masked before it feeds into
        // one byte of the key below.
        int secondKeyMix = (ClassNameMixer.mix(CameraSupport.class, -1) | 0xa58d78ba) & 0xecc24481;
        int secondLengthBits = CameraSupport.class.getName().length() & 0x49420c43;
        // The key has eight bytes against seven data bytes. scramble only reads key positions
        // inside data's range, so the extra byte is not used in the XOR step.
        scramble(secondText, new byte[]{17, -86,
                (byte) (0x122db00c ^ (CameraSupport.class.getName().length() & ~secondLengthBits & 0x1100b42) + 17828674 + secondLengthBits
                - ((CameraSupport.class.getName().length() | secondLengthBits) & 0x1100b42) + secondKeyMix), 13, 123, 33, -110, -92});
        new String(secondText, charset).intern();
        // Fifteen bytes with three computed slots. Index 8 comes from IntMixer.mix, and one index
        // comes from a length-derived expression that must fall between 0 and 14.
        byte[] thirdText = new byte[15];
        thirdText[0] = -57;
        thirdText[1] = -104;
        thirdText[2] = 119;
        thirdText[3] = -60;
        thirdText[4] = 57;
        thirdText[5] = 51;
        thirdText[6] = 45;
        thirdText[7] = 45;
        int thirdHighMask = (~CameraSupport.class.getName().length() | 0x57784dca) & 0x108414b;
        int thirdLowMask = CameraSupport.class.getName().length() & 0x64020801;
        // XORs the mixer result with a constant and casts it to byte. Only the low 8 bits of the
        // int reach the array.
        thirdText[8] = (byte) (IntMixer.mix(thirdLowMask, -thirdLowMask - 1 | 0x93bdf7ff, 1816266753, thirdHighMask) ^ 0x6d4a4928);
        thirdText[9] = 13;
        thirdText[10] = -112;
        thirdText[11] = -122;
        int thirdInverted = ~CameraSupport.class.getName().length();
        int thirdOffset = ClassNameMixer.mix(CameraSupport.class, thirdInverted | 0xd42f7ff7) + (CameraSupport.class.getName().length() & 0x51252080);
        // The index is built from the name length, ClassNameMixer.mix and masks. Any result
        // outside 0 to 14 throws here, before decoding starts.
        thirdText[(CameraSupport.class.getName().length() | 0x51252080) - (thirdInverted | 0xd52f7ff7) + thirdOffset
                + (CameraSupport.class.getName().length() & 0x1400011 | 0x8c00451) ^ 0x59e524dd] = -60;
        thirdText[13] = -90;
        thirdText[14] = -92;
        int spareInverted = ~CameraSupport.class.getName().length();
        // Combines ORs, a subtraction and an XOR on the inverted name length into one int. The
        // blocks below build further ints in the same style.
        int spareMix = (spareInverted | 0x6612f3fd) - ((spareInverted | 0x2412f19c) ^ 0x6202a361)
                + (CameraSupport.class.getName().length() & 0x42000269 | 0x84c0008) ^ 0x6a4ea332;
        long spreadSource = CameraSupport.class.getName().length();
        // Multiplying by 0x0101010101010101, masking and multiplying again places each byte's
        // eight bits on the even positions of a 16-bit lane. The four lanes at shifts 48, 32, 16
        // and 0 then hold the 32-bit value on the even bits of a long. When the added constant's
        // odd bits are clear, each even bit of the sum is the XOR of the two bits, and the odd bit
        // above it gets their AND as a carry, so carries never reach a neighbouring value bit.
        long spread = ((((spreadSource >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                & 0x5555L) << 48) + (((((spreadSource >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                * 72624976668147841L >>> 49 & 0x5555L) << 32) + ((((spreadSource >>> 8 & 0xffL) * 72340172838076673L
                & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16
                | ((spreadSource & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L))
                + 6148914691236517205L;
        // Pulls the even bits of each 16-bit lane back together. Shifting and ORing by 1, 2 and
        // then 4 with the 0x3333, 0x0f0f and 0x00ff masks halves the spacing each time, so 16
        // spread bits become 8 packed bits.
        long even48 = spread >>> 48 & 0x5555L;
        long pairs48 = (even48 >>> 1 | even48) & 0x33333333L;
        long nibbles48 = (pairs48 >>> 2 | pairs48) & 0xf0f0f0fL;
        long even32 = spread >>> 32 & 0x5555L;
        long pairs32 = (even32 >>> 1 | even32) & 0x33333333L;
        long nibbles32 = (pairs32 >>> 2 | pairs32) & 0xf0f0f0fL;
        long even16 = spread >>> 16 & 0x5555L;
        long pairs16 = (even16 >>> 1 | even16) & 0x33333333L;
        long nibbles16 = (pairs16 >>> 2 | pairs16) & 0xf0f0f0fL;
        long even0 = spread & 0x5555L;
        long pairs0 = (even0 >>> 1 | even0) & 0x33333333L;
        long nibbles0 = (pairs0 >>> 2 | pairs0) & 0xf0f0f0fL;
        // The four packed lanes are placed at shifts 0, 8, 16 and 24 and cast to int. Widening
        // back to long sign-extends when bit 31 is set, which is harmless because the next spread
        // reads only the low four bytes.
        long packed = (int) ((nibbles0 >>> 4 | nibbles0) & 0xff00ffL | (((nibbles16 >>> 4 | nibbles16) & 0xff00ffL) << 8
                | (((nibbles32 >>> 4 | nibbles32) & 0xff00ffL) << 16 | ((nibbles48 >>> 4 | nibbles48) & 0xff00ffL) << 24)));
        // The packed value is spread again and passed as the third argument to LongMixer.mix with
        // three constants. Its long result is the input to the odd-bit extraction that follows.
        long mixed = LongMixer.mix(5841168716699533312L, 4763408224337L,
                ((((packed >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                & 0x5555L) << 48) + ((((packed >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((packed >>> 8 & 0xffL) * 72340172838076673L
                & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16)
                + (((packed & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)),
                6148914691236517205L);
        // Masking with 0xaaaa and shifting right by 1 and 2 collects the odd bits of each lane,
        // the positions where carries land, into packed form. The 0x3333 and 0x0f0f steps then
        // finish the compaction as in the even-bit case.
        long odd48 = mixed >>> 48 & 0xaaaaL;
        long oddPairs48 = (odd48 >>> 2 | odd48 >>> 1) & 0x33333333L;
        long oddNibbles48 = (oddPairs48 >>> 2 | oddPairs48) & 0xf0f0f0fL;
        long odd32 = mixed >>> 32 & 0xaaaaL;
        long oddPairs32 = (odd32 >>> 2 | odd32 >>> 1) & 0x33333333L;
        long oddNibbles32 = (oddPairs32 >>> 2 | oddPairs32) & 0xf0f0f0fL;
        long odd16 = mixed >>> 16 & 0xaaaaL;
        long oddPairs16 = (odd16 >>> 2 | odd16 >>> 1) & 0x33333333L;
        long oddNibbles16 = (oddPairs16 >>> 2 | oddPairs16) & 0xf0f0f0fL;
        long odd0 = mixed & 0xaaaaL;
        long oddPairs0 = (odd0 >>> 2 | odd0 >>> 1) & 0x33333333L;
        long oddNibbles0 = (oddPairs0 >>> 2 | oddPairs0) & 0xf0f0f0fL;
        int secondLength = CameraSupport.class.getName().length();
        int lengthMix = secondLength + 34702342 - (secondLength | 0x2118406);
        // Mixes another length-derived mask with the packed odd bits of the mixed value, masked by
        // a constant, into one int.
        int spareSum = (CameraSupport.class.getName().length() & ~lengthMix & 0x8114604) + 135349764 + lengthMix
                - ((CameraSupport.class.getName().length() | lengthMix) & 0x8114604) + ((int) ((oddNibbles0 >>> 4 | oddNibbles0) & 0xff00ffL | (((oddNibbles16
                >>> 4 | oddNibbles16) & 0xff00ffL) << 8
                | (((oddNibbles32 >>> 4 | oddNibbles32) & 0xff00ffL) << 16) + (((oddNibbles48 >>> 4 | oddNibbles48) & 0xff00ffL) << 24))) & 0x1220988b);
        // Decoding uses a fresh zero-filled key of matching length, like the first array.
        scramble(thirdText, new byte[thirdText.length]);
        new String(thirdText, charset).intern();
        // Fast path without the lock: once the instance has been published, the arguments of later
        // calls are ignored and the existing manager is returned.
        CameraManager existing = CameraManager.instance;
        if (existing != null) {
            return existing;
        }
        // Only one thread at a time can pass this point. The recheck inside the lock stops a
        // second thread, which waited while the first was building, from creating another manager.
        ReentrantLock lock = CameraManager.lock;
        lock.lock();
        CameraManager manager;
        try {
            // Recheck under the lock. A thread that lost the race finds the instance set and skips
            // construction.
            manager = CameraManager.instance;
            if (manager == null) {
                // request and request.app are dereferenced only when no instance exists yet, so a
                // null request throws NullPointerException only on the call that would build the
                // manager.
                String packageName = request.app.packageName;
                // Eighteen data bytes for the last decode. Slots 12 and 14 are computed from the
                // name length, and one slot is written at a computed index.
                byte[] fourthText = new byte[18];
                fourthText[0] = -62;
                fourthText[1] = -19;
                fourthText[2] = -70;
                fourthText[3] = 110;
                fourthText[4] = -10;
                fourthText[5] = -63;
                fourthText[6] = 22;
                fourthText[7] = -2;
                // The index base for the next write: the inverted and plain name length, each
                // masked, are added together.
                long indexSource = ((~CameraSupport.class.getName().length() | 0x7369670e) & 0x23146d14)
                        + (CameraSupport.class.getName().length() & 0x8141a10 | 0x8a09241);
                // Same even-bit spread as above, with a different added constant, applied to the
                // index base.
                long indexSpread = 307728085998178641L + ((((indexSource >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                        * 72624976668147841L >>> 49 & 0x5555L) << 48 | ((((indexSource >>> 16 & 0xffL) * 72340172838076673L
                        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 32) + ((((indexSource >>> 8 & 0xffL)
                        * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16 | ((indexSource
                        & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L));
                long indexEven48 = indexSpread >>> 48 & 0x5555L;
                long indexPairs48 = (indexEven48 >>> 1 | indexEven48) & 0x33333333L;
                long indexNibbles48 = (indexPairs48 >>> 2 | indexPairs48) & 0xf0f0f0fL;
                long indexEven32 = indexSpread >>> 32 & 0x5555L;
                long indexPairs32 = (indexEven32 >>> 1 | indexEven32) & 0x33333333L;
                long indexNibbles32 = (indexPairs32 >>> 2 | indexPairs32) & 0xf0f0f0fL;
                long indexEven16 = indexSpread >>> 16 & 0x5555L;
                long indexPairs16 = (indexEven16 >>> 1 | indexEven16) & 0x33333333L;
                long indexNibbles16 = (indexPairs16 >>> 2 | indexPairs16) & 0xf0f0f0fL;
                long indexEven0 = indexSpread & 0x5555L;
                long indexPairs0 = (indexEven0 >>> 1 | indexEven0) & 0x33333333L;
                long indexNibbles0 = (indexPairs0 >>> 2 | indexPairs0) & 0xf0f0f0fL;
                // The compacted even bits become the array index. A value outside 0 to 17 would
                // throw ArrayIndexOutOfBoundsException while the lock is held; the finally block
                // still releases it.
                fourthText[(int) (((indexNibbles0 >>> 4 | indexNibbles0) & 0xff00ffL) + (((indexNibbles16 >>> 4 | indexNibbles16) & 0xff00ffL) << 8
                        | (((indexNibbles32 >>> 4 | indexNibbles32) & 0xff00ffL) << 16 | ((indexNibbles48 >>> 4 | indexNibbles48) & 0xff00ffL) << 24)))] = -8;
                fourthText[9] = 31;
                fourthText[10] = -114;
                fourthText[11] = -77;
                // Masks the inverted and plain name length, adds them, XORs with a constant and
                // keeps the low 8 bits as this byte.
                fourthText[12] = (byte) (((~CameraSupport.class.getName().length() | 0xb38147d7) & 0xe1419405)
                        + (CameraSupport.class.getName().length() & 0x40489008 | 0x18984008) ^ 0x6262bee);
                fourthText[13] = -124;
                int tailInverted = ~CameraSupport.class.getName().length();
                // The starting int for byte 14, built from the inverted name length with ORs and a
                // subtraction.
                int tailBase = (0x5479962c | tailInverted) - 2079579254 - (tailInverted | 0xd47db7ae);
                long tailBits = CameraSupport.class.getName().length() & 0x80042182;
                long tailSpread = ((((tailBits >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
                        >>> 49 & 0x5555L) << 48 | ((((tailBits >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                        * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((tailBits >>> 8 & 0xffL) * 72340172838076673L
                        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16 | ((tailBits & 0xffL)
                        * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)))
                        + 6149196183409878373L;
                long tailOdd48 = tailSpread >>> 48 & 0xaaaaL;
                long tailOddPairs48 = (tailOdd48 >>> 2 | tailOdd48 >>> 1) & 0x33333333L;
                long tailOddNibbles48 = (tailOddPairs48 >>> 2 | tailOddPairs48) & 0xf0f0f0fL;
                long tailOdd32 = tailSpread >>> 32 & 0xaaaaL;
                long tailOddPairs32 = (tailOdd32 >>> 2 | tailOdd32 >>> 1) & 0x33333333L;
                long tailOddNibbles32 = (tailOddPairs32 >>> 2 | tailOddPairs32) & 0xf0f0f0fL;
                long tailOdd16 = tailSpread >>> 16 & 0xaaaaL;
                long tailOddPairs16 = (tailOdd16 >>> 2 | tailOdd16 >>> 1) & 0x33333333L;
                long tailOddNibbles16 = (tailOddPairs16 >>> 2 | tailOddPairs16) & 0xf0f0f0fL;
                long tailOdd0 = tailSpread & 0xaaaaL;
                long tailOddPairs0 = (tailOdd0 >>> 2 | tailOdd0 >>> 1) & 0x33333333L;
                long tailOddNibbles0 = (tailOddPairs0 >>> 2 | tailOddPairs0) & 0xf0f0f0fL;
                long tailValue = tailBase + (int) ((tailOddNibbles0 >>> 4 | tailOddNibbles0) & 0xff00ffL | (((tailOddNibbles16 >>> 4 | tailOddNibbles16) & 0xff00ffL) << 8
                        | (((tailOddNibbles32 >>> 4 | tailOddNibbles32) & 0xff00ffL) << 16) + (((tailOddNibbles48 >>> 4 | tailOddNibbles48) & 0xff00ffL) << 24)));
                // The sum of tailBase and the packed odd bits is spread again. The even bits are
                // then compacted, the same way the index above was produced.
                long tailRespread = 1532443237343561040L + ((((tailValue >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                        * 72624976668147841L >>> 49 & 0x5555L) << 48 | ((((tailValue >>> 16 & 0xffL) * 72340172838076673L
                        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 32) + ((((tailValue >>> 8 & 0xffL)
                        * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16 | ((tailValue
                        & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L));
                long tailEven48 = tailRespread >>> 48 & 0x5555L;
                long tailPairs48 = (tailEven48 >>> 1 | tailEven48) & 0x33333333L;
                long tailNibbles48 = (tailPairs48 >>> 2 | tailPairs48) & 0xf0f0f0fL;
                long tailEven32 = tailRespread >>> 32 & 0x5555L;
                long tailPairs32 = (tailEven32 >>> 1 | tailEven32) & 0x33333333L;
                long tailNibbles32 = (tailPairs32 >>> 2 | tailPairs32) & 0xf0f0f0fL;
                long tailEven16 = tailRespread >>> 16 & 0x5555L;
                long tailPairs16 = (tailEven16 >>> 1 | tailEven16) & 0x33333333L;
                long tailNibbles16 = (tailPairs16 >>> 2 | tailPairs16) & 0xf0f0f0fL;
                long tailEven0 = tailRespread & 0x5555L;
                long tailPairs0 = (tailEven0 >>> 1 | tailEven0) & 0x33333333L;
                long tailNibbles0 = (tailPairs0 >>> 2 | tailPairs0) & 0xf0f0f0fL;
                // Only the lowest lane survives the byte cast, because the other lanes are shifted
                // by 8 or more bits. Byte 14 therefore depends only on the low byte of
                // tailRespread's even-bit compaction.
                fourthText[14] = (byte) (((tailNibbles16 >>> 4 | tailNibbles16) & 0xff00ffL) << 8
                        | (((tailNibbles32 >>> 4 | tailNibbles32) & 0xff00ffL) << 16 | ((tailNibbles48 >>> 4 | tailNibbles48) & 0xff00ffL) << 24)
                        | (tailNibbles0 >>> 4 | tailNibbles0) & 0xff00ffL);
                fourthText[15] = 118;
                fourthText[16] = 71;
                fourthText[17] = -15;
                // The key has the same 18 bytes as the data. Slots 2 and 12 and two computed
                // indices are filled from expressions, and the rest from literals.
                byte[] fourthKey = new byte[18];
                int keyInverted = ~CameraSupport.class.getName().length();
                int keyBase = (keyInverted | 0xffe93f24) - ((0xbb683e24 | keyInverted) ^ 0x4c811904);
                // IntPairMixer.mix is negated and then reduced by three times keyBase. The result
                // feeds the index expression on the next line.
                int keyIndex = -IntPairMixer.mix(keyBase, CameraSupport.class.getName().length() & 0xc4810100 | 0x81600000) - keyBase * 3;
                // The subtraction and doubled mask must leave an index between 0 and 17, or the
                // write throws.
                fourthKey[keyIndex - 840886011 - (keyIndex + 1 & 0xcde11904) * 2] = -91;
                long keyLength = CameraSupport.class.getName().length();
                long keySpread = 6148914691236517205L + ((((keyLength >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                        * 72624976668147841L >>> 49 & 0x5555L) << 48 | ((((keyLength >>> 16 & 0xffL) * 72340172838076673L
                        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((keyLength >>> 8 & 0xffL)
                        * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16)
                        + (((keyLength & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                        & 0x5555L)));
                long keyEven48 = keySpread >>> 48 & 0x5555L;
                long keyPairs48 = (keyEven48 >>> 1 | keyEven48) & 0x33333333L;
                long keyNibbles48 = (keyPairs48 >>> 2 | keyPairs48) & 0xf0f0f0fL;
                long keyEven32 = keySpread >>> 32 & 0x5555L;
                long keyPairs32 = (keyEven32 >>> 1 | keyEven32) & 0x33333333L;
                long keyNibbles32 = (keyPairs32 >>> 2 | keyPairs32) & 0xf0f0f0fL;
                long keyEven16 = keySpread >>> 16 & 0x5555L;
                long keyPairs16 = (keyEven16 >>> 1 | keyEven16) & 0x33333333L;
                long keyNibbles16 = (keyPairs16 >>> 2 | keyPairs16) & 0xf0f0f0fL;
                long keyEven0 = keySpread & 0x5555L;
                long keyPairs0 = (keyEven0 | keyEven0 >>> 1) & 0x33333333L;
                long keyNibbles0 = (keyPairs0 | keyPairs0 >>> 2) & 0xf0f0f0fL;
                // The compacted even bits of the spread name length are ORed, masked, added to
                // another length mask and XORed to form an index. Like every computed index here,
                // it must stay within 0 to 17.
                fourthKey[(((int) (((keyNibbles0 | keyNibbles0 >>> 4) & 0xff00ffL) + ((((keyNibbles16 >>> 4 | keyNibbles16) & 0xff00ffL) << 8)
                        + (((keyNibbles32 >>> 4 | keyNibbles32) & 0xff00ffL) << 16 | ((keyNibbles48 >>> 4 | keyNibbles48) & 0xff00ffL) << 24))) | 0x1559d0a6)
                        & 0x8b050825) + (CameraSupport.class.getName().length() & 0x8a040841 | 0x208042) ^ 0x8b258866] = -120;
                int byteInverted = ~CameraSupport.class.getName().length();
                long byteSource = byteInverted + 492442615 - (byteInverted & 0x1d5a13f7);
                long byteSpread = ((((byteSource >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
                        >>> 49 & 0x5555L) << 48) + ((((byteSource >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                        * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((byteSource >>> 8 & 0xffL) * 72340172838076673L
                        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16 | ((byteSource & 0xffL)
                        * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L))
                        + 86167781648L;
                long byteOdd48 = byteSpread >>> 48 & 0xaaaaL;
                long byteOddPairs48 = (byteOdd48 >>> 2 | byteOdd48 >>> 1) & 0x33333333L;
                long byteOddNibbles48 = (byteOddPairs48 >>> 2 | byteOddPairs48) & 0xf0f0f0fL;
                long byteOdd32 = byteSpread >>> 32 & 0xaaaaL;
                long byteOddPairs32 = (byteOdd32 >>> 2 | byteOdd32 >>> 1) & 0x33333333L;
                long byteOddNibbles32 = (byteOddPairs32 >>> 2 | byteOddPairs32) & 0xf0f0f0fL;
                long byteOdd16 = byteSpread >>> 16 & 0xaaaaL;
                long byteOddPairs16 = (byteOdd16 >>> 2 | byteOdd16 >>> 1) & 0x33333333L;
                long byteOddNibbles16 = (byteOddPairs16 >>> 2 | byteOddPairs16) & 0xf0f0f0fL;
                long byteOdd0 = byteSpread & 0xaaaaL;
                long byteOddPairs0 = (byteOdd0 >>> 2 | byteOdd0 >>> 1) & 0x33333333L;
                long byteOddNibbles0 = (byteOddPairs0 >>> 2 | byteOddPairs0) & 0xf0f0f0fL;
                // Combines a masked name length with the two's-complement negation of the packed
                // odd bits: ~-x + 1 equals x + ... inverted, since ~-x is x - 1. Only the low 8
                // bits are stored.
                fourthKey[2] = (byte) (0xeee9bfda ^ (CameraSupport.class.getName().length() & 0x144000 | 0x11100000) + ~-(int) ((byteOddNibbles0
                        >>> 4 | byteOddNibbles0) & 0xff00ffL | (((byteOddNibbles16 >>> 4 | byteOddNibbles16) & 0xff00ffL) << 8)
                        + ((((byteOddNibbles32 >>> 4 | byteOddNibbles32) & 0xff00ffL) << 16) + (((byteOddNibbles48 >>> 4 | byteOddNibbles48) & 0xff00ffL) << 24))) + 1);
                fourthKey[3] = 39;
                fourthKey[4] = -104;
                fourthKey[5] = -78;
                fourthKey[6] = 98;
                fourthKey[7] = -97;
                fourthKey[8] = -106;
                fourthKey[9] = 124;
                fourthKey[10] = -21;
                fourthKey[11] = -6;
                // The chain for key byte 12 runs spread, compact even bits, OR a constant, spread,
                // compact odd bits, add a length mask, spread and compact even bits again.
                long lastLength = CameraSupport.class.getName().length();
                long lastSpread = ((((lastLength >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
                        >>> 49 & 0x5555L) << 48) + ((((lastLength >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                        * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((lastLength >>> 8 & 0xffL) * 72340172838076673L
                        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16) + (((lastLength & 0xffL)
                        * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L))
                        + 6148914691236517205L;
                long lastEven48 = lastSpread >>> 48 & 0x5555L;
                long lastPairs48 = (lastEven48 | lastEven48 >>> 1) & 0x33333333L;
                long lastNibbles48 = (lastPairs48 | lastPairs48 >>> 2) & 0xf0f0f0fL;
                long lastEven32 = lastSpread >>> 32 & 0x5555L;
                long lastPairs32 = (lastEven32 >>> 1 | lastEven32) & 0x33333333L;
                long lastNibbles32 = (lastPairs32 >>> 2 | lastPairs32) & 0xf0f0f0fL;
                long lastEven16 = lastSpread >>> 16 & 0x5555L;
                long lastPairs16 = (lastEven16 >>> 1 | lastEven16) & 0x33333333L;
                long lastNibbles16 = (lastPairs16 >>> 2 | lastPairs16) & 0xf0f0f0fL;
                long lastEven0 = lastSpread & 0x5555L;
                long lastPairs0 = (lastEven0 | lastEven0 >>> 1) & 0x33333333L;
                long lastNibbles0 = (lastPairs0 | lastPairs0 >>> 2) & 0xf0f0f0fL;
                long lastPacked = (int) ((lastNibbles0 | lastNibbles0 >>> 4) & 0xff00ffL | (((lastNibbles16 >>> 4 | lastNibbles16) & 0xff00ffL) << 8
                        | (((lastNibbles32 >>> 4 | lastNibbles32) & 0xff00ffL) << 16) + (((lastNibbles48 | lastNibbles48 >>> 4) & 0xff00ffL) << 24)))
                        | 0xcf75ea84;
                // lastPacked was sign-extended when widened from int. The spread reads only its
                // low four bytes, so the upper 32 bits have no effect.
                long lastRespread = ((((lastPacked >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
                        >>> 49 & 0x5555L) << 48) + (((((lastPacked >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                        * 72624976668147841L >>> 49 & 0x5555L) << 32) + (((lastPacked & 0xffL) * 72340172838076673L
                        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L | (((lastPacked >>> 8 & 0xffL)
                        * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16))
                        + 1225001157869457424L;
                long lastOdd48 = lastRespread >>> 48 & 0xaaaaL;
                long lastOddPairs48 = (lastOdd48 >>> 2 | lastOdd48 >>> 1) & 0x33333333L;
                long lastOddNibbles48 = (lastOddPairs48 | lastOddPairs48 >>> 2) & 0xf0f0f0fL;
                long lastOdd32 = lastRespread >>> 32 & 0xaaaaL;
                long lastOddPairs32 = (lastOdd32 >>> 2 | lastOdd32 >>> 1) & 0x33333333L;
                long lastOddNibbles32 = (lastOddPairs32 >>> 2 | lastOddPairs32) & 0xf0f0f0fL;
                long lastOdd16 = lastRespread >>> 16 & 0xaaaaL;
                long lastOddPairs16 = (lastOdd16 >>> 2 | lastOdd16 >>> 1) & 0x33333333L;
                long lastOddNibbles16 = (lastOddPairs16 >>> 2 | lastOddPairs16) & 0xf0f0f0fL;
                long lastOdd0 = lastRespread & 0xaaaaL;
                long lastOddPairs0 = (lastOdd0 >>> 2 | lastOdd0 >>> 1) & 0x33333333L;
                long lastOddNibbles0 = (lastOddPairs0 | lastOddPairs0 >>> 2) & 0xf0f0f0fL;
                // The packed odd bits are cast to int before a masked name length is added. The
                // sum is kept as a long, and the next spread again reads only its low 32 bits.
                long lastValue = (int) ((lastOddNibbles0 | lastOddNibbles0 >>> 4) & 0xff00ffL | (((lastOddNibbles48 | lastOddNibbles48 >>> 4) & 0xff00ffL) << 24
                        | ((lastOddNibbles32 >>> 4 | lastOddNibbles32) & 0xff00ffL) << 16 | ((lastOddNibbles16 >>> 4 | lastOddNibbles16) & 0xff00ffL) << 8))
                        + (CameraSupport.class.getName().length() & 0x18010040 | 0xa990028);
                long finalSpread = 4904701487522059333L + ((((lastValue >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                        * 72624976668147841L >>> 49 & 0x5555L) << 48 | (((lastValue & 0xffL) * 72340172838076673L
                        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L | (((lastValue >>> 8 & 0xffL)
                        * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16
                        | (((lastValue >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
                        >>> 49 & 0x5555L) << 32));
                long finalEven48 = finalSpread >>> 48 & 0x5555L;
                long finalPairs48 = (finalEven48 | finalEven48 >>> 1) & 0x33333333L;
                long finalNibbles48 = (finalPairs48 | finalPairs48 >>> 2) & 0xf0f0f0fL;
                long finalEven32 = finalSpread >>> 32 & 0x5555L;
                long finalPairs32 = (finalEven32 >>> 1 | finalEven32) & 0x33333333L;
                long finalNibbles32 = (finalPairs32 >>> 2 | finalPairs32) & 0xf0f0f0fL;
                long finalEven16 = finalSpread >>> 16 & 0x5555L;
                long finalPairs16 = (finalEven16 >>> 1 | finalEven16) & 0x33333333L;
                long finalNibbles16 = (finalPairs16 >>> 2 | finalPairs16) & 0xf0f0f0fL;
                long finalEven0 = finalSpread & 0x5555L;
                long finalPairs0 = (finalEven0 | finalEven0 >>> 1) & 0x33333333L;
                long finalNibbles0 = (finalPairs0 | finalPairs0 >>> 2) & 0xf0f0f0fL;
                // As with byte 14, the byte cast keeps only the low lane, so key byte 12 comes
                // from finalNibbles0 alone.
                fourthKey[12] = (byte) ((finalNibbles0 | finalNibbles0 >>> 4) & 0xff00ffL | (((finalNibbles16 >>> 4 | finalNibbles16) & 0xff00ffL) << 8)
                        + (((finalNibbles48 | finalNibbles48 >>> 4) & 0xff00ffL) << 24 | ((finalNibbles32 >>> 4 | finalNibbles32) & 0xff00ffL) << 16));
                fourthKey[13] = -84;
                fourthKey[14] = -36;
                fourthKey[15] = 88;
                fourthKey[16] = 105;
                fourthKey[17] = -40;
                // Data and key here are both 18 bytes long. scramble writes data and may also
                // rewrite key in place.
                scramble(fourthText, fourthKey);
                new String(fourthText, charset).intern();
                // The device name, profile, camera characteristics and config source are gathered
                // while the lock is held. Any exception from these calls leaves the instance null,
                // so the next caller tries again.
                String buildDevice = DeviceParams.getDevice();
                CamProfileModel camProfileModel = CameraConfigsUpdater.loadProfile(context, cameraSettings);
                CameraInfo cameraInfo = CameraInfoProvider.getCharacteristics(context);
                ConfigSource configSource = request.configSource;
                // The instance is assigned before the lock is released, so any thread that then
                // takes the lock sees it in the recheck.
                manager = CameraManager.instance = new CameraManager(packageName, buildDevice, camProfileModel, logSign, cameraInfo, configSource);
            }
        } finally {
            // The unlock sits in finally, so the lock is released even when decoding or
            // construction throws.
            lock.unlock();
        }
        return manager;
    }

    /**
     * Decodes the bytes of data in place using key.
     */
    public static void scramble(byte[] data, byte[] key) {
        // position is the byte being processed. nextPosition is the following index, and the step
        // that advances copies it into position.
        int position = 0;
        int nextPosition = 0;
        // A state value selects each pass's work instead of ordinary loop control. Each case sets
        // the state for the next pass.
        int state = -1850458006;
        // The loop ends only through the return case. Every other case or the default sets a new
        // state and loops again.
        while (true) {
            int high = state >>> 8;
            int flag = 1;
            int step = high - 1 - (~((0x1000000 & state) * (state | 0x1000000) + (0xfeffffff & state) * (~state & 0x1000000)) | high);
            int selector = -1700147435 - (step & 2 | 2028104049 - step);
            // This state is set before the switch, so a case that does not assign its own state,
            // or the default, leaves this value for the next pass.
            state = -1396193641;
            // The label is derived arithmetically from the state read at the start of this pass,
            // not from the value just assigned.
            switch (0xaebb822b ^ ~selector + (selector | 1) * 2) {
                case -1940167324:
                    {
                        byte value = key[position];
                        int negated = 0 - value;
                        // By the identity a - b = (a & ~b) - (~a & b) with b = -a, this stores 2 *
                        // value truncated to a byte. For example, 3 becomes 6 and -91 becomes 74.
                        // The caller's key array is changed.
                        key[position] = (byte) ((byte) (value & ~negated) - (byte) (~value & negated));
                        state = 614229416;
                        continue;
                    }
                case -360299937:
                    {
                        // Widens the key byte at nextPosition to double. Any ordered comparison or
                        // == test against Double.NaN is false, so the ternary yields 1.
                        double value = key[nextPosition];
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            state = 427928065;
                        }
                        if (flag != 0) {
                            state = 614229416;
                        }
                        // Advances to the index computed by the XOR step, or to 0 after the start
                        // case.
                        position = nextPosition;
                        continue;
                    }
                case 399486784:
                    return;
                case 585276366:
                    // With empty data, no XOR step is scheduled. Otherwise the state leads to
                    // processing from index 0.
                    if (data.length <= 0) {
                        state = -1396193641;
                    } else {
                        state = 1985663266;
                    }
                    // Restarts the walk at the first byte.
                    nextPosition = 0;
                    continue;
                case 1733787683:
                    {
                        // Reads key at the same index as data, so key must be at least as long as
                        // data. Every caller in this class meets that: lengths 7 and 8, and equal
                        // lengths elsewhere.
                        byte dataByte = data[position];
                        byte keyByte = key[position];
                        // (k + d) - 2(k & d) equals k ^ d. For example, k = 5 and d = 3 give 8 - 2
                        // = 6, which is 5 ^ 3. Applying the same key twice therefore restores the
                        // original byte.
                        data[position] = (byte) ((byte) (keyByte + dataByte) - (byte) ((keyByte & dataByte) * 2));
                        // Equals position + 1 for every position: 4 gives 5 + 0 = 5, and 5 gives 4
                        // + 2 = 6.
                        nextPosition = (position ^ 1) + (position & 1) * 2;
                        long next = nextPosition;
                        long limit = data.length;
                        // The ternary yields -1 only when next is less than data.length, and >>>
                        // 31 & 1 turns that into 1. Another byte remains, so the XOR state is
                        // chosen again.
                        if (((next < limit ? -1 : next == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            state = 1985663266;
                            continue;
                        }
                        // Past the last byte, control leaves the switch and the state is reset on
                        // the line after it.
                        break;
                    }
                default:
                    break;
            }
            // Reached from the default, from break and from the final XOR step. It sets the same
            // state that was assigned before the switch.
            state = -1396193641;
        }
    }

    /**
     * Builds a "|"-joined list of the names of the set bits. Bits other than 1, 2 and 4 are
     * ignored, and flags 0 gives an empty string.
     */
    public static String describeFlags(final int flags) {
        final List<String> segments = new ArrayList<>();
        // Names are checked in the order 4, 1, 2, not in bit order. Flags 7 gives
        // "IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE", and flags 5 gives "IMAGE_CAPTURE|PREVIEW".
        boolean imageCapture = (flags & 4) != 0;
        if (imageCapture) segments.add("IMAGE_CAPTURE");
        boolean preview = (flags & 1) != 0;
        if (preview) segments.add("PREVIEW");
        boolean videoCapture = (flags & 2) != 0;
        if (videoCapture) segments.add("VIDEO_CAPTURE");
        // Joins the collected names by hand. With no names, the loop is skipped and the builder
        // stays empty.
        StringBuilder description = new StringBuilder();
        final Iterator<String> names = segments.iterator();
        boolean hasNext = names.hasNext();
        // The separator is appended only after checking that another name follows, so there is no
        // leading or trailing "|".
        if (hasNext) {
            for (;;) {
                String segment = names.next();
                description.append(segment);
                hasNext = names.hasNext();
                if (!hasNext) {
                    break;
                }
                // Goes between two names. With one name, for example flags 2 giving
                // "VIDEO_CAPTURE", it is never appended.
                description.append("|");
            }
        }
        // Returns the joined names. An empty string means none of bits 1, 2 or 4 were set.
        return description.toString();
    }

}
