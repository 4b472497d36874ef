// Stand-in for the Tencent QQ SDK (com.tencent.tauth.UiError); share SDKs get plain stand-ins.
package com.tencent.tauth;

/** An error reported by a QQ call. */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
