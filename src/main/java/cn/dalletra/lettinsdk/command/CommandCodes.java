package cn.dalletra.lettinsdk.command;

/**
 * Command code constants.
 */
public class CommandCodes {

    /**
     * Only the final constants are compile-time values usable as switch case labels. The non-final
     * fields below can be reassigned at runtime by any code.
     */
    public static final short CMD_1_FINAL = 0x1;

    public static final short CMD_2_FINAL = 0x2;

    public static short CMD_1 = 0x1;

    /** Command code used by the LED control request */
    public static short CMD_16 = 0x10;

    public static short CMD_17 = 0x11;

    public static short CMD_9 = 0x9;

    public static short CMD_1_ALT = 0x1;

    public static short CMD_0 = 0x0;

    /**
     * Each name gives the decimal value of its hex literal: 0x301 is 769, 0x302 is 770.
     */
    public static short CMD_769 = 0x301;

    public static short CMD_770 = 0x302;

    public static short CMD_114 = 0x72;

    public static short CMD_2 = 0x2;

    public static short CMD_3 = 0x3;

    public static short CMD_7 = 0x7;

    public static short CMD_10 = 0xa;

    public static short CMD_14 = 0xE;

    public static short CMD_15 = 0xF;

    /** Command code used by the broadcast command */
    public static short CMD_773 = 0x305;

    public static short CMD_774 = 0x306;

    public static short CMD_23 = 0x17;

    public static final short CMD_29 = 0x1d;

    public static final short CMD_31 = 0x1f;

    public static short CMD_22 = 0x16;

    public static short CMD_26 = 0x1a;

    public static short CMD_27 = 0x1b;

    public static short CMD_19 = 0x13;

    public static short CMD_20 = 0x14;

    public static short CMD_21 = 0x15;
}
