/*
 * Builds Retrofit instances for the register API and runs its calls. initRetrofit uses a plain
 * OkHttp client, while initVerifyRetrofit uses one whose TLS takes keys and trust from a PKCS12
 * certificate. Both pass through build, which resolves the base URL and adds Gson and RxJava 1
 * support. toSubscribe connects an observable to its subscriber across threads.
 */
package com.pritator.hlj.register.network.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pritator.hlj.base.utils.ServerSetting;
import com.pritator.hlj.register.network.inter.RetrofitAPIInterface;

import java.io.InputStream;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Retrofit (RxJava 1, JSON) over OkHttp, at the server that ServerSetting names; replies are delivered
 * on the main thread.
 */
public class RetrofitAPIImpl implements RetrofitAPIInterface {

    /**
     * Wraps the main looper's Handler.post as an Executor, so observeOn puts each delivery on the
     * main thread's message queue.
     */
    private static final Scheduler MAIN_THREAD = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    @Override
    public Retrofit initRetrofit(Context mContext, String baseUrl) {
        // The context is not used, and a new client is built on each call.
        return build(baseUrl, client());
    }

    @Override
    public Retrofit initVerifyRetrofit(Context mContext, String baseUrl, InputStream isCert, String isCertPsw) {
        try {
            // One PKCS12 store and one password supply both the client key and the trusted
            // certificates. The password opens the store and then unlocks its key.
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(isCert, isCertPsw.toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, isCertPsw.toCharArray());
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(keyStore);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            // Derived from a fresh client so the timeouts carry over. The first trust manager is
            // cast to X509TrustManager, which OkHttp takes alongside the socket factory.
            OkHttpClient client = client().newBuilder()
                    .sslSocketFactory(ssl.getSocketFactory(), (X509TrustManager) trust.getTrustManagers()[0]).build();
            return build(baseUrl, client);
        } catch (Exception e) {
            // Any failure while loading or initialising, such as a wrong password, becomes an
            // unchecked IllegalStateException that wraps the cause.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        // Subscribing and unsubscribing both run on the io scheduler, and the subscriber's
        // callbacks run on the main thread.
        o.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(MAIN_THREAD).subscribe(s);
    }

    private static OkHttpClient client() {
        // Allows 15 s to connect and 30 s for each read.
        return new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    }

    private static Retrofit build(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder().baseUrl(ServerSetting.resolve(baseUrl)).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
