// Stand-in for the Umeng share SDK (com.umeng.socialize.media.UMImage); share SDKs get plain stand-ins.
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share, from a drawable resource. */
public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
