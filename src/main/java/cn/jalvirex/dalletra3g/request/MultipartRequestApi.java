/*
 * Declares one upload of named multipart parts that returns an Observable.
 */
package cn.jalvirex.dalletra3g.request;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface MultipartRequestApi {
    Observable<Object> upload(Map<String, RequestBody> params);
}
