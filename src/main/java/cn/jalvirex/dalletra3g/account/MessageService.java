/*
 * Contract for message-related network calls, each returning an Observable that emits the
 * already-unwrapped response model.
 */
package cn.jalvirex.dalletra3g.account;

import cn.jalvirex.dalletra3g.model.MessageNoticeModel;
import cn.jalvirex.dalletra3g.model.RxObjectData;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface MessageService {

    Observable<List<MessageNoticeModel>> fetchNoticeList(Map<String, RequestBody> body);

    Observable<RxObjectData> fetchObjectData(String url, String tokenHeader);
}
