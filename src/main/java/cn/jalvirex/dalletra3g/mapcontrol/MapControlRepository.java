/*
 * Sends geofence map-control requests through MapControlEndpoint, returning an Observable whose
 * data is unwrapped and then given the project's scheduler transformer.
 */
package cn.jalvirex.dalletra3g.mapcontrol;

import cn.jalvirex.dalletra3g.model.MapControlModel;
import cn.jalvirex.dalletra3g.net.ApiFactory;
import cn.jalvirex.dalletra3g.net.RxSchedulers;
import cn.jalvirex.dalletra3g.net.api.MapControlEndpoint;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class MapControlRepository implements MapControlService {


    @Override
    public Observable<MapControlModel> queryMapControl(Map<String, RequestBody> body) {
        // The request goes through the endpoint's saveGeoFence method, and the body map is passed
        // on unchanged.
        return ApiFactory.create(MapControlEndpoint.class)
                .saveGeoFence(body)
                .compose(RxSchedulers.unwrapData())
                .compose(RxSchedulers.schedulers());
    }


}
