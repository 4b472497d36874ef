/*
 * An application class that adds no members, so all its behaviour comes from MultiDexApplication.
 */
package cn.jalvirex.dalletra3g.base;

import android.support.multidex.MultiDexApplication;

public class BaseApp extends MultiDexApplication {
}
