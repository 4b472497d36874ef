package cn.jalvirex.dalletra3g.net.api;

import cn.jalvirex.dalletra3g.model.DataResponse;
import cn.jalvirex.dalletra3g.model.MessageNoticeModel;
import cn.jalvirex.dalletra3g.model.RxObjectData;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface NoticeEndpoint {

    //获取消息通知
    @Multipart
    @POST("newGetMessageNoticeFromServerSecurity.action")
    Observable<DataResponse<List<MessageNoticeModel>>> getMessageNotices(
            @PartMap() Map<String, RequestBody> params);


    /**
     * Unlike the multipart calls, this one sends zid and language_type as URL query parameters.
     * Retrofit leaves a null value out of the URL.
     */
    @POST("dalletraSmartHomeSupport.action")
    Observable<DataResponse<RxObjectData>> getSmartHomeSupport(
           @Query("zid") String registedId,
           @Query("language_type") String language);


}
