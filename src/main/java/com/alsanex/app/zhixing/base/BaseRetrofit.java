/*
 * Builds the app's single Retrofit instance and keeps one shared instance per model class. It also
 * runs requests so the network work happens on the io scheduler and the reply is observed on the
 * main thread. Subclasses call getModel for a cached model and toSubscribe to start a call.
 */
package com.alsanex.app.zhixing.base;

import com.alsanex.app.zhixing.R;
import com.alsanex.app.zhixing.utils.SpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求
 * The base URL is the setting R.string.base_url; every request carries the stored token in the
 * "token" header, since no call of IBserApi takes one.
 */
public class BaseRetrofit {

    /**
     * Built when the class loads, so BaseApplication.onCreate must already have stored the
     * Context; replies are parsed with Gson and calls return RxJava 2 Observables.
     */
    protected static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BaseApplication.getContext().getString(R.string.base_url))
            .client(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The token is read on every request rather than once, so a token saved at
                    // login or removed at logout applies to the next call; with none stored the
                    // header goes out empty.
                    String token = (String) SpUtils.getInstance().get(BaseApplication.getContext(), PublicParameters.USER_INFO_TOKEN, "");
                    // header replaces any token header the call already set instead of adding a
                    // second one.
                    Request request = chain.request().newBuilder().header(PublicParameters.USER_INFO_TOKEN, token).build();
                    return chain.proceed(request);
                }
            }).build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * Guarded by the synchronized getModel; entries are never removed, so each model lives as long
     * as the process.
     */
    private static Map<Class<?>, Object> models = new HashMap<>();

    /**
     * One instance per model class.
     */
    @SuppressWarnings("unchecked")
    protected static synchronized <T> T getModel(Class<T> clazz) {
        Object model = models.get(clazz);
        if (model == null) {
            try {
                // Needs an accessible no-argument constructor; any failure is rethrown unchecked
                // with the cause kept.
                model = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            models.put(clazz, model);
        }
        return (T) model;
    }

    /**
     * Runs the request off the main thread and delivers the reply on it.
     */
    protected <T> void toSubscribe(Observable<T> observable, Observer<T> observer) {
        // subscribeOn picks where the request runs and observeOn picks where the observer's
        // callbacks run, so the observer may touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
