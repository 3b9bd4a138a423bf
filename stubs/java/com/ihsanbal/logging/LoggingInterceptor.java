// Stand-in for com.github.ihsanbal:LoggingInterceptor, which no registry here serves: an OkHttp
// interceptor that logs each request and response to the Android log at the level set.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;
import okio.Buffer;

public final class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (builder.level == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder out = new StringBuilder(request.method()).append(' ').append(request.url());
        if (builder.level != Level.BASIC) {
            out.append('\n').append(request.headers());
        }
        if (builder.level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            out.append(buffer.readUtf8());
        }
        log(builder.requestTag, out.toString());

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        out = new StringBuilder().append(response.code()).append(' ').append(response.request().url())
                .append(" (").append((System.nanoTime() - start) / 1000000).append("ms)");
        if (builder.level != Level.BASIC) {
            out.append('\n').append(response.headers());
        }
        if (builder.level == Level.BODY) {
            // peekBody leaves the body unread for the caller.
            out.append(response.peekBody(1024 * 1024).string());
        }
        log(builder.responseTag, out.toString());
        return response;
    }

    /**
     * Each request or response goes to the Android log as one unformatted Log.println message,
     * whereas the library itself pretty-prints JSON bodies.
     */
    private void log(String tag, String message) {
        Log.println(builder.type, tag, message);
    }

    public static class Builder {
        private Level level = Level.BASIC;
        private int type = Platform.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /**
         * type is a Platform log level such as Platform.INFO, which has the value of the same
         * android.util.Log priority.
         */
        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
