/*
 * Builds one Retrofit service over an OkHttp client on first use and keeps it for the process.
 * Every public method wraps its JSON string as a request body, picks the matching Api call and
 * passes it to send. send runs the request on an I/O thread and delivers onNext, onError and
 * onComplete on the main thread. Nothing changes after construction, so the calls differ only in
 * endpoint and in the body type Gson parses the answer into.
 */
package com.talvemex.fqgamesdk.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.talvemex.fqgamesdk.bean.req.ReqGoogleConsumeBody;
import com.talvemex.fqgamesdk.bean.req.ReqMiConsumeBody;
import com.talvemex.fqgamesdk.bean.result.ResultCheckTokenBody;
import com.talvemex.fqgamesdk.bean.result.ResultCheckUserPhoneBody;
import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultGetNameList;
import com.talvemex.fqgamesdk.bean.result.ResultGetSubscribeBody;
import com.talvemex.fqgamesdk.bean.result.ResultGooglePayCreatBody;
import com.talvemex.fqgamesdk.bean.result.ResultInitBody;
import com.talvemex.fqgamesdk.bean.result.ResultLoginBody;
import com.talvemex.fqgamesdk.bean.result.ResultMiPayCreatBody;
import com.talvemex.fqgamesdk.bean.result.ResultRegisterBody;
import com.talvemex.fqgamesdk.config.ServerUrlConfig;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The game server's calls. Each takes the signed JSON that ApiRequester builds, posts it to its
 * endpoint under ServerUrlConfig.BASE_URL, and hands the answer to the observer on the main thread.
 */
public class RetrofitUtils {
    /**
     * Created under the class lock in getInstance, so concurrent first calls still share one
     * instance.
     */
    private static RetrofitUtils instance;
    /**
     * Built once in the constructor; each call to one of its methods makes a new request that is
     * not sent until subscribed.
     */
    private final Api api;

    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL's own path rather
     * than the host root. Every endpoint is a POST with the whole JSON as its body, and each
     * answers with the common ResultContent wrapper around a typed body.
     */
    interface Api {
        @POST("sdk/init") Observable<ResultContent<ResultInitBody>> init(@Body RequestBody body);
        /**
         * The three logins share one body type, and the phone and social bind calls answer with a
         * bare JSONObject.
         */
        @POST("sdk/user/login") Observable<ResultContent<ResultLoginBody>> login(@Body RequestBody body);
        @POST("sdk/user/register") Observable<ResultContent<ResultRegisterBody>> register(@Body RequestBody body);
        @POST("sdk/user/checkToken") Observable<ResultContent<ResultCheckTokenBody>> checkToken(@Body RequestBody body);
        @POST("sdk/user/nameList") Observable<ResultContent<ResultGetNameList>> getNameList(@Body RequestBody body);
        @POST("sdk/user/checkPhone") Observable<ResultContent<ResultCheckUserPhoneBody>> checkUserPhone(@Body RequestBody body);
        @POST("sdk/user/sendCode") Observable<ResultContent<JSONObject>> getVerificationCode(@Body RequestBody body);
        @POST("sdk/user/recoverPwd") Observable<ResultContent<JSONObject>> recoverPwd(@Body RequestBody body);
        @POST("sdk/user/bindPhone") Observable<ResultContent<JSONObject>> bindPhone(@Body RequestBody body);
        @POST("sdk/user/facebookLogin") Observable<ResultContent<ResultLoginBody>> faceBookLogin(@Body RequestBody body);
        @POST("sdk/user/googleLogin") Observable<ResultContent<ResultLoginBody>> googleLogin(@Body RequestBody body);
        @POST("sdk/user/facebookBind") Observable<ResultContent<JSONObject>> faceBookBind(@Body RequestBody body);
        @POST("sdk/user/googleBind") Observable<ResultContent<JSONObject>> googleBind(@Body RequestBody body);
        /**
         * The calls under sdk/game all answer with the untyped JSONObject body.
         */
        @POST("sdk/game/saveTime") Observable<ResultContent<JSONObject>> saveTime(@Body RequestBody body);
        @POST("sdk/game/roleInfo") Observable<ResultContent<JSONObject>> sendServer(@Body RequestBody body);
        @POST("sdk/game/adInfo") Observable<ResultContent<JSONObject>> adInfo(@Body RequestBody body);
        /**
         * Google and Mi each create an order and then consume it, Google also has a subscription
         * endpoint, and the PayPal pair and checkPayResult back PlatformPayUtils.
         */
        @POST("sdk/pay/subscribeType") Observable<ResultContent<ResultGetSubscribeBody>> getSubscribeType(@Body RequestBody body);
        @POST("sdk/pay/google/order") Observable<ResultContent<ResultGooglePayCreatBody>> googleCreatePay(@Body RequestBody body);
        @POST("sdk/pay/google/consume") Observable<ResultContent<ReqGoogleConsumeBody>> googleConsume(@Body RequestBody body);
        @POST("sdk/pay/google/subscribe") Observable<ResultContent<ReqGoogleConsumeBody>> googleSubscribe(@Body RequestBody body);
        @POST("sdk/pay/mi/order") Observable<ResultContent<ResultMiPayCreatBody>> miCreatePay(@Body RequestBody body);
        @POST("sdk/pay/mi/consume") Observable<ResultContent<ReqMiConsumeBody>> miConsume(@Body RequestBody body);
        @POST("sdk/pay/paypal/order") Observable<ResultContent<JsonObject>> payPalOrder(@Body RequestBody body);
        @POST("sdk/pay/paypal/pay") Observable<ResultContent<JSONObject>> payPalPay(@Body RequestBody body);
        @POST("sdk/pay/checkPayResult") Observable<ResultContent<JsonObject>> checkPayResult(@Body RequestBody body);
    }

    private RetrofitUtils() {
        // Both timeouts are 15 seconds; a request that exceeds one fails through the observer's
        // onError, not with a thrown exception.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        // A base URL with a path must end in a slash, or Retrofit throws here.
        // StringTypeAdapterFactory is registered on the Gson instance that parses every answer,
        // and the RxJava2 adapter lets the Api methods return Observable.
        api = new Retrofit.Builder()
                .baseUrl(ServerUrlConfig.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapterFactory(new StringTypeAdapterFactory<>()).create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * The lock covers the null check and the assignment together.
     */
    public static synchronized RetrofitUtils getInstance() {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    private static RequestBody json(String json) {
        // The charset in the media type makes OkHttp encode the string as UTF-8.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    private static <T> void send(Observable<ResultContent<T>> call, Observer<ResultContent<T>> observer) {
        // subscribeOn puts the blocking call on an I/O thread, and observeOn moves results to the
        // main thread so observers may touch views. The request starts only when subscribe runs
        // here, and an HTTP status outside 2xx arrives as onError with an HttpException.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void init(String json, Observer<ResultContent<ResultInitBody>> observer) {
        // Returns at once; the answer comes later through the observer.
        send(api.init(json(json)), observer);
    }

    public void login(String json, Observer<ResultContent<ResultLoginBody>> observer) {
        send(api.login(json(json)), observer);
    }

    public void register(String json, Observer<ResultContent<ResultRegisterBody>> observer) {
        send(api.register(json(json)), observer);
    }

    public void checkToken(String json, Observer<ResultContent<ResultCheckTokenBody>> observer) {
        send(api.checkToken(json(json)), observer);
    }

    public void getNameList(String json, Observer<ResultContent<ResultGetNameList>> observer) {
        send(api.getNameList(json(json)), observer);
    }

    public void checkUserPhone(String json, Observer<ResultContent<ResultCheckUserPhoneBody>> observer) {
        send(api.checkUserPhone(json(json)), observer);
    }

    public void getVerificationCode(String json, Observer<ResultContent<JSONObject>> observer) {
        send(api.getVerificationCode(json(json)), observer);
    }

    public void recoverPwd(String json, Observer<ResultContent<JSONObject>> observer) {
        send(api.recoverPwd(json(json)), observer);
    }

    public void bindPhone(String json, Observer<ResultContent<JSONObject>> observer) {
        send(api.bindPhone(json(json)), observer);
    }

    public void faceBookLogin(String json, Observer<ResultContent<ResultLoginBody>> observer) {
        send(api.faceBookLogin(json(json)), observer);
    }

    public void googleLogin(String json, Observer<ResultContent<ResultLoginBody>> observer) {
        send(api.googleLogin(json(json)), observer);
    }

    public void faceBookBind(String json, Observer<ResultContent<JSONObject>> observer) {
        send(api.faceBookBind(json(json)), observer);
    }

    public void googleBind(String json, Observer<ResultContent<JSONObject>> observer) {
        send(api.googleBind(json(json)), observer);
    }

    public void saveTime(String json, Observer<ResultContent<JSONObject>> observer) {
        send(api.saveTime(json(json)), observer);
    }

    public void sendServer(String json, Observer<ResultContent<JSONObject>> observer) {
        send(api.sendServer(json(json)), observer);
    }

    public void adInfo(String json, Observer<ResultContent<JSONObject>> observer) {
        // AdManager calls this for each ad event and only logs the answer.
        send(api.adInfo(json(json)), observer);
    }

    public void getSubscribeType(String json, Observer<ResultContent<ResultGetSubscribeBody>> observer) {
        send(api.getSubscribeType(json(json)), observer);
    }

    public void googleCreatePay(String json, Observer<ResultContent<ResultGooglePayCreatBody>> observer) {
        send(api.googleCreatePay(json(json)), observer);
    }

    /**
     * A subscription is acknowledged, not consumed, so the server checks it at its own endpoint.
     */
    public void googleConsume(boolean isSub, String json, Observer<ResultContent<ReqGoogleConsumeBody>> observer) {
        // Example: isSub true posts to sdk/pay/google/subscribe and false to
        // sdk/pay/google/consume; both answer with the same body type.
        send(isSub ? api.googleSubscribe(json(json)) : api.googleConsume(json(json)), observer);
    }

    public void miCreatePay(String json, Observer<ResultContent<ResultMiPayCreatBody>> observer) {
        send(api.miCreatePay(json(json)), observer);
    }

    public void miConsume(String json, Observer<ResultContent<ReqMiConsumeBody>> observer) {
        send(api.miConsume(json(json)), observer);
    }

    public void payPalOrder(String json, Observer<ResultContent<JsonObject>> observer) {
        // PlatformPayUtils reads orderId from this Gson JsonObject body.
        send(api.payPalOrder(json(json)), observer);
    }

    public void payPalPay(String json, Observer<ResultContent<JSONObject>> observer) {
        send(api.payPalPay(json(json)), observer);
    }

    public void checkPayResult(String json, Observer<ResultContent<JsonObject>> observer) {
        // Answers with a Gson JsonObject body like payPalOrder, while payPalPay answers with an
        // org.json JSONObject.
        send(api.checkPayResult(json(json)), observer);
    }
}
