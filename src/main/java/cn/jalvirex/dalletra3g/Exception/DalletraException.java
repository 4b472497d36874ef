/*
 * An exception that carries an int error code and an optional detail string, both readable and
 * changeable after it is built. Its constants name the error codes that the app's callers use,
 * plus three MODE values. BaseApi also builds it with a server "flag" value as the code, so the
 * code is not limited to these constants.
 */
package cn.jalvirex.dalletra3g.Exception;

import cn.jalvirex.dalletra3g.base.BaseException;

/*
* 带错误码与详情的异常
* */
public class DalletraException extends BaseException {

    public static final int CODE_UNKNOWN = 10000;

    public static final int CODE_TIMEOUT = 10002;

    public static final int CODE_NO_NETWORK = 10003;

    /**
     * Response为空
     */
    public static final int CODE_EMPTY_RESPONSE = 10004;

    public static final int CODE_PARSE_ERROR = 10005;

    public static final int CODE_TOKEN_INVALID = 10006;

    public static final int CODE_SERVER_ERROR = 10007;

    public static final int CODE_CANCELLED = 10008;

    public static final int CODE_NOT_LOGGED_IN = 10009;

    public static final int CODE_PERMISSION_DENIED = 10010;

    public static final int CODE_NOT_INITIALIZED = 10011;

    public static final int CODE_LOCATION_ERROR = 10012;

    /**
     * MODE_BOTH equals MODE_LEGACY | MODE_LE (1 | 4 = 5), so the three values can be treated as
     * bit flags.
     */
    public static final int MODE_LEGACY = 1;

    public static final int MODE_LE = 4;

    public static final int MODE_BOTH = 5;

    public static final int CODE_DEVICE_OFFLINE = 10101;

    public static final int CODE_BLUETOOTH_OFF = 11001;

    /**
     * Lets a handler change the code after construction; getErrorCode reads the current value.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Neither constructor passes a message to the superclass, so callers should read the code and
     * detail from these fields.
     */
    private int errorCode;
    private String detail;

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Leaves detail null until setDetail is called.
     */
    public DalletraException(int errorCode) {
        this.errorCode = errorCode;
    }

    public DalletraException(int errorCode, String detail) {
        this.errorCode = errorCode;
        this.detail = detail;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
