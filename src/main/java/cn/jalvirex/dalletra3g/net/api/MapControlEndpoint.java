package cn.jalvirex.dalletra3g.net.api;

import cn.jalvirex.dalletra3g.model.DataResponse;
import cn.jalvirex.dalletra3g.model.MapControlModel;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * Parameters are sent as multipart parts keyed by map key. The reply wraps a MapControlModel.
 */
public interface MapControlEndpoint {

    //保存一个地理围栏
    @Multipart
    @POST("newSaveAreaOfGeographicFenceToServer.action")
    Observable<DataResponse<MapControlModel>>  saveGeoFence(
            @PartMap() Map<String, RequestBody> params);
}
