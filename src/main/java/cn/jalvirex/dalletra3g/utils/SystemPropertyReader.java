package cn.jalvirex.dalletra3g.utils;

import java.lang.reflect.Method;

/**
 * Reads Android system properties (android.os.SystemProperties, which apps can't name directly).
 */
public class SystemPropertyReader {

    private static SystemPropertyReader instance;

    public static synchronized SystemPropertyReader getInstance() {
        if (instance == null) {
            instance = new SystemPropertyReader();
        }
        return instance;
    }

    /**
     * The property's value, or "" when it is unset or can't be read.
     */
    public String getProperty(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
