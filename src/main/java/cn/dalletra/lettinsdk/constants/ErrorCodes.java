package cn.dalletra.lettinsdk.constants;

/**
 * Error Code Constants
 * 错误码常量
 * 
 * Error codes and basic values
 */
public class ErrorCodes {
    
    // ==================== Basic Value Constants ====================
    /** Value zero */
    public static final int VALUE_ZERO = 0;
    
    /** Value one */
    public static final int VALUE_ONE = 1;
    
    /** Value sixteen */
    public static final int VALUE_SIXTEEN = 16;
    
    // ==================== Common Error Codes ====================
    /** Lose control error */
    public static final String ERROR_LOSE_CONTROL = "error_lose_dalletra_control";
    
    /** Miss login error */
    public static final String ERROR_MISS_LOGIN = "error_miss_login";
    
    /** Lose local control error */
    public static final String ERROR_LOSE_LOCAL_CONTROL = "error_lose_local_dalletra_control";
}
