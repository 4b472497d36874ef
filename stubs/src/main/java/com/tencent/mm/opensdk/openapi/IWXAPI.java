// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi.IWXAPI); share SDKs get plain stand-ins. Called
// members only.
package com.tencent.mm.opensdk.openapi;

/** WeChat API handle. */
public interface IWXAPI {
    /** Whether the WeChat app is installed. */
    boolean isWXAppInstalled();
}
