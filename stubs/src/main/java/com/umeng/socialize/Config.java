// Stand-in for the Umeng share SDK (com.umeng.socialize.Config); share SDKs get plain stand-ins. Called members only.
package com.umeng.socialize;

/** SDK switches. */
public class Config {
    /** Verbose SDK logging. */
    public static boolean DEBUG = false;
}
