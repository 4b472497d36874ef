package cn.dalletra.lettinsdk.util;

import cn.dalletra.lettinsdk.log.Logger;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking HTTP calls to the cloud server. The URLs carry JSON in their query, so characters that
 * a URL may not hold (quotes, braces, spaces ...) are percent-encoded on the way, while what the
 * caller already encoded stays as it is.
 */
public class HttpUtil {
    private static final int UPLOAD_TIMEOUT_MS = 20000;

    private static OkHttpClient baseClient;

    private static synchronized OkHttpClient client(int timeOut) {
        if (baseClient == null) {
            baseClient = new OkHttpClient();
        }
        return baseClient.newBuilder()
                .connectTimeout(timeOut, TimeUnit.MILLISECONDS)
                .readTimeout(timeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(timeOut, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * GETs url and returns the reply body, or null when the request fails or the server answers
     * with an error status.
     */
    public static String sendRequest(String url, int timeOut) {
        HttpUrl httpUrl = HttpUrl.parse(escape(url));
        if (httpUrl == null) {
            Logger.error("bad url " + url);
            return null;
        }
        return execute(client(timeOut), new Request.Builder().url(httpUrl).get().build());
    }

    /**
     * POSTs file to url as multipart/form-data, in the part "file", and returns the reply body, or
     * null on failure.
     */
    public static String uploadFile(File file, String url) {
        HttpUrl httpUrl = HttpUrl.parse(escape(url));
        if (httpUrl == null || file == null) {
            return null;
        }
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        return execute(client(UPLOAD_TIMEOUT_MS), new Request.Builder().url(httpUrl).post(body).build());
    }

    /**
     * Percent-encodes (UTF-8) the characters a URI may not hold; a '%' that does not start an
     * escape is encoded too.
     */
    static String escape(String url) {
        StringBuilder builder = new StringBuilder();
        byte[] bytes;
        try {
            bytes = url.getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return url;
        }
        for (int i = 0; i < bytes.length; i++) {
            int c = bytes[i] & 0xFF;
            boolean escapeStart = c == '%' && i + 2 < bytes.length
                    && Character.digit(bytes[i + 1], 16) >= 0 && Character.digit(bytes[i + 2], 16) >= 0;
            if (c <= 0x20 || c >= 0x7F || "\"<>{}|\\^`[]".indexOf(c) >= 0 || (c == '%' && !escapeStart)) {
                builder.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16)))
                        .append(Character.toUpperCase(Character.forDigit(c & 0xF, 16)));
            } else {
                builder.append((char) c);
            }
        }
        return builder.toString();
    }

    private static String execute(OkHttpClient client, Request request) {
        Response response = null;
        try {
            response = client.newCall(request).execute();
            if (!response.isSuccessful() || response.body() == null) {
                Logger.error("http " + response.code() + " " + request.url());
                return null;
            }
            return response.body().string();
        } catch (Exception e) {
            Logger.error("http error " + e.getMessage());
            return null;
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }
}
