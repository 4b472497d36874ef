package cn.dalletra.lettinsdk.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON text to and from objects, with fastjson (field names as the @JSONField annotations give
 * them). Malformed text throws com.alibaba.fastjson.JSONException.
 */
public class JsonUtils {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * Parses into a generic type, e.g. HttpBaseModel&lt;List&lt;X&gt;&gt;.
     */
    public static <T> T parseGeneric(String json, Type type) {
        return JSON.parseObject(json, type);
    }

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    /**
     * The value under key in the JSON object json: a JSONObject or JSONArray for nested
     * structures, else the plain value; null when absent.
     */
    public static Object getValue(String json, String key) {
        JSONObject object = JSON.parseObject(json);
        return object == null ? null : object.get(key);
    }
}
