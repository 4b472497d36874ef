/*
 * Contract for sending map-control requests, each emitting an unwrapped MapControlModel.
 */
package cn.jalvirex.dalletra3g.mapcontrol;

import cn.jalvirex.dalletra3g.model.MapControlModel;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface MapControlService {

    Observable<MapControlModel> queryMapControl(Map<String, RequestBody> body);

}
