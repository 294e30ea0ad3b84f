package net;

import com.dalretec.modellib.net.ApiEndpoints;
import com.dalretec.modellib.net.ApiError;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.db.UserCacheManager;
import app.live.LoginInfo;
import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.DownloadCall;
import rx.UploadCall;

/**
 * The one HTTP client (OkHttp + Retrofit with Gson) that builds the server interfaces
 * (api.ApiService, service.UserService). Requests to the app server's hosts written in the code
 * go to the base URL set in the system property app.server.url, read at the app's start, with
 * the signed-in account's token in the "token" header.
 */
public class ApiClient {

    public static final String SERVER_URL = "app.server.url";

    /**
     * Null when the system property is unset.
     */
    private static HttpUrl server;
    private static Retrofit retrofit;
    private static OkHttpClient client;

    /** Reads the app server's base URL; the client and services are built again on their next use. */
    public static synchronized void init() {
        String url = System.getProperty(SERVER_URL);
        // HttpUrl.get throws IllegalArgumentException for a malformed base URL.
        server = url == null ? null : HttpUrl.get(url);
        // Both are cleared so the next service() or client() builds them against the new base URL.
        retrofit = null;
        client = null;
    }

    public static synchronized <T> T service(Class<T> type) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(server).client(client())
                    .addCallAdapterFactory(new CallFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // Each call returns a new proxy of the interface over the shared Retrofit.
        return retrofit.create(type);
    }

    /** The HTTP client of every request (the services' and the pictures' of image.ImageLoader). */
    public static synchronized OkHttpClient client() {
        if (client == null) {
            // Every request made with this client, image downloads included, is routed through
            // toServer and gets the token header.
            client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(toServer(chain.request())))
                    .build();
        }
        return client;
    }

    /** The url, or the app server's when it names one of the server's hosts (web pages load so). */
    public static String toServer(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        // A string that does not parse as an http(s) URL is returned unchanged.
        return parsed == null ? url : toServer(parsed).toString();
    }

    private static HttpUrl toServer(HttpUrl url) {
        if (url.host().endsWith(".example") || url.host().equals(ApiEndpoints.SERVER_IP)) {
            return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
        }
        return url;
    }

    private static Request toServer(Request request) {
        Request.Builder builder = request.newBuilder().url(toServer(request.url()));
        // The account kept in memory since sign-in or the app's start: no realm read on this thread.
        LoginInfo account = UserCacheManager.getInstance().account;
        if (account != null) {
            // header() replaces any token header the request already had.
            builder.header("token", account.getToken());
        }
        return builder.build();
    }

    /** Makes the call types that the interfaces declare: UploadCall and its subclasses. */
    static class CallFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            Class<?> raw = getRawType(returnType);
            // Returning null lets Retrofit fall back to the next adapter for every other return
            // type.
            if (!UploadCall.class.isAssignableFrom(raw)) {
                return null;
            }
            // The interface must declare a type argument, as in UploadCall<T>. A raw UploadCall
            // fails this cast.
            Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return body;
                }

                @Override
                public Object adapt(Call<Object> call) {
                    // A Retrofit Call runs only once, so each subscription clones it and executes
                    // the clone synchronously on the subscribing thread.
                    Observable<Object> request = Observable.fromCallable(() -> body(call.clone().execute()));
                    // Only exactly DownloadCall becomes a DownloadCall. Any other subclass is
                    // adapted as a plain UploadCall.
                    return raw == DownloadCall.class ? new DownloadCall<>(request) : new UploadCall<>(request);
                }
            };
        }
    }

    private static <T> T body(Response<T> response) {
        if (!response.isSuccessful()) {
            // A non-2xx status becomes an ApiError carrying the HTTP code and reason phrase.
            throw new ApiError(response.code(), response.message());
        }
        return response.body();
    }
}
