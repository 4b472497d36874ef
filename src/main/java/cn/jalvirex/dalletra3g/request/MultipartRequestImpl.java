/*
 * Sends the multipart parts through a MultipartApiDefinition built by ApiFactory;
 * DatabaseServiceImpl creates a new instance for each upload.
 */
package cn.jalvirex.dalletra3g.request;

import cn.jalvirex.dalletra3g.net.ApiFactory;
import cn.jalvirex.dalletra3g.net.RxSchedulers;
import cn.jalvirex.dalletra3g.net.api.MultipartApiDefinition;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class MultipartRequestImpl implements MultipartRequestApi {
    @Override
    public Observable<Object> upload(Map<String, RequestBody> params) {
        // unwrapData is composed before schedulers, so the scheduling applies to the unwrapped
        // stream.
        return ApiFactory.create(MultipartApiDefinition.class).sendUserRemoteControl(params).compose(RxSchedulers.unwrapData()).compose(RxSchedulers.schedulers());
    }
}
