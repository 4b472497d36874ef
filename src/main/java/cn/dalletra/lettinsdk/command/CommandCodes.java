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
    public static short LED_CONTROL = 0x10;

    public static short GW_FIND_DEV = 0x11;

    public static short QUERY_SCAN_WIFI = 0x9;

    public static short FIND_LEBO = 0x1;

    public static short CMD_0 = 0x0;

    /**
     * Frame codes of the key exchange: 0x301 asks for the gateway's ECC key, 0x302 sends the AES key.
     */
    public static short ECC_REQUEST = 0x301;

    public static short AES_KEY = 0x302;

    public static short HEARTBEAT = 0x72;

    public static short QUERY_DATA_SYNC_VERSION = 0x2;

    public static short GET_DATA_SYNC_TABLE = 0x3;

    public static short EDIT_DATABASE = 0x7;

    public static short WIFI_CONFIG = 0xa;

    public static short QUERY_SYNC_FLAG = 0xE;

    public static short GW_IS_BUSY = 0xF;

    /** Command code used by the broadcast command */
    public static short BROADCAST = 0x305;

    public static short CMD_774 = 0x306;

    public static short CHECK_JURISDICTION = 0x17;

    public static final short SET_GW_ZONE = 0x1d;

    public static final short RESERVED_FIELD_EDIT = 0x1f;

    public static short SET_JURISDICTION = 0x16;

    public static short CHANGE_SAFETY_PW = 0x1a;

    public static short GW_BIND = 0x1b;

    public static short BACKUPS_GW_DB = 0x13;

    public static short CHECK_VERSION_STATE = 0x14;

    public static short UPGRADE_DALLETRA = 0x15;
}
