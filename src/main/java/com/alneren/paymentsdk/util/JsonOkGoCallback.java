package com.alneren.paymentsdk.util;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Turns the JSON body into T, the type argument of the anonymous subclass, with Gson. A request
 * that fails shows a toast; a reply that arrives goes to onSuccess.
 */
public abstract class JsonOkGoCallback<T> extends AbsCallback<T> {
    private Context context;

    public JsonOkGoCallback(Context context) {
        this.context = context;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(response.body().charStream(), type);
    }

    @Override
    public void onSuccess(Response<T> response) {
    }

    @Override
    public void onError(Response<T> response) {
        Toast.makeText(context, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
