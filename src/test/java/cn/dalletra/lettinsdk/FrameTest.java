/*
 * Checks the message frame built by ByteUtils2.wrapPayload and the Checksum that closes it. One
 * test fixes the checksum output for a known input. The other takes a built frame apart byte by
 * byte.
 */
package cn.dalletra.lettinsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

import cn.dalletra.lettinsdk.util.ByteUtils2;
import cn.dalletra.lettinsdk.util.Checksum;

/** The frame around every gateway message and the checksum that ends it. */
public class FrameTest {

    @Test
    public void checksumIsCrc16ModbusHighByteFirst() {
        assertArrayEquals(new byte[]{0x4B, 0x37}, Checksum.calculate("123456789".getBytes(StandardCharsets.US_ASCII)));
    }

    @Test
    public void frameIsLengthMacCodePayloadThenChecksumOverMacToPayload() {
        byte[] mac = {0x20, 0, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4, (byte) 0xE5, (byte) 0xF6};
        byte[] frame = ByteUtils2.wrapPayload(mac, new byte[]{0x03, 0x02}, new byte[]{9, 8, 7});

        // 2 length bytes + 8 address bytes + 2 code bytes + 3 payload bytes + 2 checksum bytes =
        // 17.
        assertEquals(2 + 8 + 2 + 3 + 2, frame.length);
        // The first two bytes, high byte first, hold the whole frame length, including themselves
        // and the checksum.
        assertEquals(frame.length, ((frame[0] & 0xFF) << 8) | (frame[1] & 0xFF));
        assertArrayEquals(mac, Arrays.copyOfRange(frame, 2, 10));
        assertArrayEquals(new byte[]{0x03, 0x02, 9, 8, 7}, Arrays.copyOfRange(frame, 10, 15));
        // The checksum covers bytes 2 to 14, address through payload, and leaves out the length
        // bytes.
        assertArrayEquals(Checksum.calculate(Arrays.copyOfRange(frame, 2, 15)), Arrays.copyOfRange(frame, 15, 17));
    }
}
