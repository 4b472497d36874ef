package cn.jalvirex.dalletra3g.request;

import java.util.Map;

import okhttp3.RequestBody;

import rx.c_2;

public interface MultipartRequestApi {
    /**
     * Sends params as multipart parts keyed by name; the caller builds each RequestBody.
     */
    c_2<Object> upload(Map<String, RequestBody> params);
}
