// Stand-in for the Tencent QQ SDK (com.tencent.tauth.IUiListener); share SDKs get plain stand-ins.
package com.tencent.tauth;

/** Result of a QQ call. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
