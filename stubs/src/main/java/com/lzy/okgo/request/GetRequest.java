/*
 * Stand-in for OkGo's GET request (OkGo is not served here): a real okhttp GET with the query
 * params and OkGo's common headers, retried on network failure up to OkGo's retry count. The reply
 * is converted off the main thread and handed to the callback on the main thread.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest<T> {
    private final HttpUrl.Builder url;
    private Object tag;

    public GetRequest(String url) {
        this.url = HttpUrl.get(url).newBuilder();
    }

    public GetRequest<T> params(String key, String value) {
        if (value != null) {
            url.addQueryParameter(key, value);
        }
        return this;
    }

    public GetRequest<T> params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public GetRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Unlike OkGo, no onStart or onFinish is called and no cache mode is consulted, so every call
     * goes to the network.
     */
    public void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        Request.Builder request = new Request.Builder().url(url.build()).tag(tag);
        for (Map.Entry<String, String> header : okGo.getCommonHeaders().toMap().entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        final Handler main = new Handler(Looper.getMainLooper());
        okGo.getOkHttpClient().newCall(request.build()).enqueue(new Callback() {
            private int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (retries++ < okGo.getRetryCount()) {
                    call.clone().enqueue(this);
                } else {
                    deliverError(e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    final T body = callback.convertResponse(response);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(new Response<>(body, null));
                        }
                    });
                } catch (Throwable e) {
                    deliverError(e);
                } finally {
                    response.close();
                }
            }

            private void deliverError(final Throwable e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(new Response<T>(null, e));
                    }
                });
            }
        });
    }
}
