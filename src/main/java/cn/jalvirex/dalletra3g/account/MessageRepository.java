/*
 * Builds Rx streams for notice and object-data requests from NoticeEndpoint. Each method gets the
 * endpoint through ApiFactory and passes the response through the same two RxSchedulers
 * transformers before returning it.
 */
package cn.jalvirex.dalletra3g.account;

import cn.jalvirex.dalletra3g.model.MessageNoticeModel;
import cn.jalvirex.dalletra3g.model.RxObjectData;
import cn.jalvirex.dalletra3g.net.ApiFactory;
import cn.jalvirex.dalletra3g.net.RxSchedulers;
import cn.jalvirex.dalletra3g.net.api.NoticeEndpoint;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class MessageRepository implements MessageService {


    @Override
    public Observable<List<MessageNoticeModel>> fetchNoticeList(Map<String, RequestBody> body) {
        // The unwrapData transformer runs before the schedulers transformer, so subscribers
        // receive the unwrapped model list rather than the raw response.
        return ApiFactory.create(NoticeEndpoint.class)
                .getMessageNotices(body)
                .compose(RxSchedulers.unwrapData())
                .compose(RxSchedulers.schedulers());
    }

    @Override
    public Observable<RxObjectData> fetchObjectData(String url, String tokenHeader) {
        // This method uses the same unwrap-then-schedule chain as fetchNoticeList; here the caller
        // supplies the URL and token header directly.
        return ApiFactory.create(NoticeEndpoint.class)
                .getSmartHomeSupport(url, tokenHeader)
                .compose(RxSchedulers.unwrapData())
                .compose(RxSchedulers.schedulers());
    }
}
