package cn.jalvirex.dalletra3g.account;

import cn.jalvirex.dalletra3g.model.MessageNoticeModel;
import cn.jalvirex.dalletra3g.model.RxObjectData;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.c_2;

/**
 * Notice calls. fetchObjectData takes a full URL plus a token header value instead of a body map.
 */
public interface MessageService {

    c_2<List<MessageNoticeModel>> fetchNoticeList(Map<String, RequestBody> body);

    /**
     * The url and tokenHeader values are handed to the endpoint as given.
     */
    c_2<RxObjectData> fetchObjectData(String url, String tokenHeader);
}
