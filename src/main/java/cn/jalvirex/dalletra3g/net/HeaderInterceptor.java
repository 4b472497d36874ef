package cn.jalvirex.dalletra3g.net;

import cn.jalvirex.dalletra3g.AppState;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the common headers on every cloud request: JSON replies and the app's language.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .header("Accept", "application/json");
        String language = AppState.getLanguage();
        if (language != null && language.length() > 0) {
            builder.header("Accept-Language", language);
        }
        return chain.proceed(builder.build());
    }
}
