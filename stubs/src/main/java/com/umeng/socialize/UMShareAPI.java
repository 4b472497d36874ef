// Stand-in for the Umeng share SDK (com.umeng.socialize.UMShareAPI); share SDKs get plain stand-ins. Called
// members only.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** Entry point of the share SDK, one per process. */
public class UMShareAPI {
    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /** Results of the platforms' own share screens; the stand-in opens none, so there are none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
