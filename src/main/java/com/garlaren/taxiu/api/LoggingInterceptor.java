/*
 * Application interceptor that decodes the request body and the response body as text around
 * chain.proceed, using the content type's charset or UTF-8. It passes the request and response
 * through unchanged.
 */
package com.garlaren.taxiu.api;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 描述：     日志拦截器
 */
public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Charset UTF8 = Charset.forName("UTF-8");
        Request request = chain.request();
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            Buffer requestBuffer = new Buffer();
            // Writing into a private buffer leaves the request itself untouched for chain.proceed.
            requestBody.writeTo(requestBuffer);
            MediaType contentType = requestBody.contentType();
            String requestData = requestBuffer.readString(contentType != null ? contentType.charset(UTF8) : UTF8);
        }
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    // If the declared charset is unsupported, charset keeps its UTF-8 value and
                    // decoding continues.
                    e.printStackTrace();
                }
            }

            // Reading from a clone leaves the buffered bytes in place, so whoever consumes the
            // response body later still receives the full content.
            String responseData = buffer.clone().readString(charset);
        }
        return response;
    }
}
