package cn.dalletra.lettinsdk.util;

/**
 * The 2-byte checksum that ends every gateway frame: CRC-16/MODBUS (polynomial 0xA001 reflected,
 * start value 0xFFFF, the same CRC as HexUtils.crc16) over all the given bytes, high byte first.
 */
public class Checksum {

    public static byte[] checksum(byte[] data) {
        return calculate(data);
    }

    public static byte[] calculate(byte[] data) {
        int crc = 0xFFFF;
        if (data != null) {
            for (byte b : data) {
                crc ^= (b & 0xFF);
                for (int bit = 0; bit < 8; bit++) {
                    if ((crc & 1) == 1) {
                        crc = (crc >> 1) ^ 0xA001;
                    } else {
                        crc = crc >> 1;
                    }
                }
            }
        }
        return new byte[]{(byte) ((crc >> 8) & 0xFF), (byte) (crc & 0xFF)};
    }
}
