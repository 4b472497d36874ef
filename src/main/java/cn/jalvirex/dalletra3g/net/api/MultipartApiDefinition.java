package cn.jalvirex.dalletra3g.net.api;

import cn.jalvirex.dalletra3g.model.DataResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

public interface MultipartApiDefinition {

    /**
     * Each map entry becomes one multipart part named by its key. The path is relative to the
     * Retrofit base URL.
     */
    @Multipart
    @POST("userRemoteControl.action")
    Observable<DataResponse<Object>> sendUserRemoteControl(
            @PartMap() Map<String, RequestBody> params);




}
