/*
 * Declares the app's REST endpoints as a Retrofit interface whose methods return RxJava
 * Observables, and builds its implementation in the nested Creator. The Creator sets up Gson for
 * JSON with a fixed date pattern and an OkHttp client with a connect timeout. A network
 * interceptor on that client reads the stored auth token again for every request and attaches it
 * as a header. Every path is relative, so it is resolved against BuildConfig.BASE_URL. With
 * RxJavaCallAdapterFactory.create(), no request is sent until an Observable is subscribed, and the
 * call then runs on the subscribing thread.
 */
package ua.com.obribex.obribex.data;

import android.app.Application;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import ua.com.obribex.obribex.BuildConfig;
import ua.com.obribex.obribex.data.local.ConsumerPrefs;
import ua.com.obribex.obribex.data.model.Article;
import ua.com.obribex.obribex.data.model.DetailConcern;
import ua.com.obribex.obribex.data.model.DetailShop;
import ua.com.obribex.obribex.data.model.OrderRate;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.data.response.AnswerResponse;
import ua.com.obribex.obribex.data.response.ArticlesResponse;
import ua.com.obribex.obribex.data.response.BalanceHistoryResponse;
import ua.com.obribex.obribex.data.response.CitiesResponse;
import ua.com.obribex.obribex.data.response.ConcernsResponse;
import ua.com.obribex.obribex.data.response.DetailShopsResponse;
import ua.com.obribex.obribex.data.response.OrdersResponse;
import ua.com.obribex.obribex.data.response.PermanentOffersResponse;
import ua.com.obribex.obribex.data.response.PromoObjectsResponse;
import ua.com.obribex.obribex.data.response.RubricsResponse;
import ua.com.obribex.obribex.data.response.ShopsResponse;
import ua.com.obribex.obribex.data.response.TransactionResponse;

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's own path instead of
 * replacing it.
 */
public interface ApiRestService {

    @GET("api/v1/cities/")
    Observable<CitiesResponse> getCities();

    @GET("api/v1/catalog/")
    Observable<RubricsResponse> getRubricsList(@Query("language_code") String value, @Query("city_id") int city_id);

    @GET("api/v1/consumer/promoobjects/feed/{city_id}/")
    Observable<PromoObjectsResponse> getConsumerPO(@Path("city_id") int city_id, @Query("page") int page);

    @GET("api/v1/consumer/promoobjects/interests/city/{city_id}/rubrics/{rubric_ids}/")
    Observable<PromoObjectsResponse> getConsumerPoByInterests(@Path("city_id") int city_id,
                                                              @Path("rubric_ids") String rubrics,
                                                              @Query("page") int page);

    @GET("api/v1/promoobjects/map/feed/{city_id}/")
    Observable<PromoObjectsResponse> getMapConsumerPo(@Path("city_id") int city_id);

    @GET("api/v1/concerns/{id}/")
    Observable<DetailConcern> getDetailConcern(@Path("id") int id);

    @GET("api/v1/concerns/{id}/promoobjects/")
    Observable<PromoObjectsResponse> getConcernPromoObjects(@Path("id") int id, @Query("page") int page);

    /**
     * The page size is fixed in the path and no page parameter is sent, so callers get only
     * whatever the server returns for that one request.
     */
    @GET("api/v1/concerns/{id}/shops/?page_size=100")
    Observable<DetailShopsResponse> getConcernShops(@Path("id") int id);

    @GET("api/v1/shops/{id}/promoobjects/")
    Observable<PromoObjectsResponse> getShopPromoObjects(@Path("id") int id, @Query("page") int page);

    @GET("api/v1/shops/{id}/permanent-offers/")
    Observable<PermanentOffersResponse> getShopPermanentOffers(@Path("id") int id,
                                                               @Query("page_size") int page_size,
                                                               @Query("page") int page);

    @GET("api/v1/consumer/promoobjects/{id}/")
    Observable<PromoObject> getConsumerDetailPo(@Path("id") int id);

    @GET("api/v1/consumer/shops/{id}/")
    Observable<DetailShop> getConsumerDetailShop(@Path("id") int id);

    @GET("api/v1/consumer/favorite-promoobjects/")
    Observable<PromoObjectsResponse> getConsumerFavoritePo(@Query("page") int page);

    @GET("api/v1/consumer/favorite-shops/")
    Observable<ShopsResponse> getConsumerFavoriteShops(@Query("page") int page);

    @GET("api/v1/consumer/cities/")
    Observable<CitiesResponse> getAllCities();

    @GET("api/v1/consumer/concerns-shops/city/{id}/")
    Observable<ConcernsResponse> getConsumerConcerns(@Path("id") int city_id, @Query("page") int page);

    @GET("api/v1/consumer/orders/")
    Observable<OrdersResponse> getOrders(@Query("page") int page, @Query(value = "page_size", encoded = false) @Nullable Integer pageSize);

    @GET("api/v1/consumer/order-rate/{rate_id}/")
    Observable<OrderRate> getRate(@Path("rate_id") int rate_id);

    @GET("api/v1/consumer/last-order-rate/")
    Observable<OrderRate> getRateForShow();

    @GET("api/v1/consumer/profile/")
    Observable<Profile> getProfile();

    @GET("api/v1/consumer/balance/history/")
    Observable<BalanceHistoryResponse> getBalanceHistory(@Query("page") int page);

    @GET("api/v1/articles/feed/city/{city_id}/")
    Observable<ArticlesResponse> getArticles(@Path("city_id") int city_id, @Query("page") int page);

    @GET("api/v1/consumer/articles/{article_id}")
    Observable<Article> getArticle(@Path("article_id") int id);

    @PATCH("api/v1/consumer/profile/")
    Observable<Profile> updateProfile(@Body Map<String, Object> param);

    @POST("api/v1/consumer/auth-by-email/")
    Observable<JsonElement> authenticationByEmail(@Body Map<String, Object> param);

    @POST("api/v1/consumer/register-by-email/")
    Observable<JsonElement> registrationByEmail(@Body Map<String, Object> param);

    @POST("api/v1/consumer/email-registration/confirm-for-android/")
    Observable<JsonElement> confirmEmail(@Body Map<String, Object> param);

    @POST("api/v1/consumer/auth-by-social-network/")
    Observable<JsonElement> authenticationBySocial(@Body Map<String, Object> param);

    @POST("api/v1/consumer/register-by-social-network/")
    Observable<JsonElement> registrationBySocial(@Body Map<String, Object> param);

    @POST("api/v1/consumer/geolocation/approve-for-android-v2/")
    Observable<JsonElement> approveCity(@Body Map<String, Object> param);

    @POST("api/v1/consumer/promoobjects/{id}/phone/call/stats/")
    Observable<JsonElement> sendConsumerPhoneCallingStats(@Path("id") int id, @Body Map<String, Object> param);

    @POST("api/v1/registration-request/client/")
    Observable<JsonElement> sendClientRequest(@Body Map<String, Object> param);

    @POST("api/v1/registration-request/consumer/")
    Observable<JsonElement> sendConsumerRequest(@Body Map<String, Object> param);

    @POST("api/v1/promoobjects/{id}/callback/order/")
    Observable<JsonElement> sendCallBack(@Path("id") int id, @Body Map<String, Object> param);

    @POST("api/v1/consumer/promoobjects/{id}/link/follow/")
    Observable<TransactionResponse> giveBonusesForLinkFollow(@Path("id") int id);

    @POST("api/v1/promoobjects/{id}/view/")
    Observable<TransactionResponse> giveBonusesForView(@Path("id") int id);

    @POST("api/v1/promoobjects/{id}/share/{sn}/")
    Observable<TransactionResponse> giveBonusesForSharing(@Path("id") int id, @Path("sn") String sn);

    @POST("api/v1/consumer/promoobjects/{id}/link/follow/stats/")
    Observable<JsonElement> sendConsumerLinkFollowStats(@Path("id") int id,@Body Map<String, Object> param);

    @POST("api/v1/articles/{id}/share/{sn}/")
    Observable<TransactionResponse> giveBonusesForArticleSharing(@Path("id") int id, @Path("sn") String sn);

    @GET("api/v1/consumer/promoobjects/find/{id}/")
    Observable<PromoObjectsResponse> findPromo(@Path("id") int id, @Query("q") String param,
                                               @Query("page") int page,
                                               @Query(value = "page_size", encoded = false) @Nullable Integer pageSize);

    @GET("api/v1/consumer/shops/find/{id}/")
    Observable<ShopsResponse> findShop(@Path("id") int id, @Query("q") String param,
                                       @Query("page") int page,
                                       @Query(value = "page_size", encoded = false) @Nullable Integer pageSize);

    @POST("api/v1/consumer/promoobjects/quiz/{id}/answer/")
    Observable<AnswerResponse> sendQuizAnswer(@Path("id") int id, @Body Map<String, Object> param);

    @DELETE("api/v1/consumer/favorite-articles/{id}/")
    Observable<JsonElement> deleteArticleFromFavorite(@Path("id") int id);

    @POST("api/v1/consumer/favorite-articles/{id}/")
    Observable<JsonElement> addArticleToFavorite(@Path("id") int id);

    @POST("api/v1/consumer/favorite-promoobjects/{id}/")
    Observable<JsonElement> addPoToFavorite(@Path("id") int id);

    @DELETE("api/v1/consumer/favorite-promoobjects/{id}/")
    Observable<JsonElement> deletePoFromFavorite(@Path("id") int id);

    @POST("api/v1/consumer/favorite-shops/{id}/")
    Observable<JsonElement> addShopToFavorite(@Path("id") int id);

    @DELETE("api/v1/consumer/favorite-shops/{id}/")
    Observable<JsonElement> deleteShopFromFavorite(@Path("id") int id);

    @POST("api/v1/feedback/")
    Observable<JsonElement> sendFeedBack(@Body Map<String, Object> param);

    @GET("timestamp/")
    Observable<JsonElement> getServerTime();

    @PATCH("api/v1/consumer/refsys-leader-code/")
    Observable<JsonElement> enterReferralCode(@Body Map<String, Object> param);

    @POST("api/v1/consumer/qr-code/force-update/")
    Observable<JsonElement> updateQrCode();

    @PATCH("api/v1/consumer/order-rate/{rate_id}/")
    Observable<JsonElement> sendRate(@Path("rate_id") int rate_id, @Body Map<String, Object> param);

    //region Creator
    class Creator {
        /**
         * Only the connect timeout is set, in seconds; read and write timeouts keep OkHttp's
         * defaults.
         */
        private static final int TIMEOUT_CONNECTION = 30;

        /**
         * The private constructor means the static factory is the only way to use this class.
         */
        private Creator() {
        }

        public static ApiRestService newApiRestService(final Application app) {
            // Date fields in the models are read and written with this day-only pattern by the
            // Gson converter below.
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Level NONE makes the interceptor log nothing. It is an application interceptor, so
            // with a different level it would log the request before the network interceptor adds
            // the auth headers.
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            httpClient.connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS);
            httpClient.addInterceptor(logging);

            // As a network interceptor this runs for each network request, including redirects and
            // retries. It builds a fresh ConsumerPrefs on every call, so a token saved after login
            // or cleared on logout applies at once without rebuilding the client.
            httpClient.networkInterceptors().add(chain -> {
                String authToken = new ConsumerPrefs(app).getAuthToken();
                Request.Builder ongoing = chain.request().newBuilder();
                // With no stored token, none of the three headers are added, not even Accept or
                // Content-Type. The request then carries only what Retrofit set, such as the JSON
                // body type from the Gson converter.
                if (authToken != null) {
                    // The value takes the form "Token " followed by the stored string. addHeader
                    // appends instead of replacing, so a header of the same name already on the
                    // request stays alongside it.
                    ongoing.addHeader("Authorization", "Token " + authToken)
                            .addHeader("Accept", "application/json")
                            .addHeader("Content-Type", "application/json");
                }

                // A network interceptor must call proceed exactly once; the rebuilt request, with
                // any added headers, is what goes out on the wire.
                return chain.proceed(ongoing.build());
            });

            // The RxJava adapter is what lets the interface return Observable, and the Gson
            // converter handles the Map bodies and response models. Retrofit rejects a base URL
            // whose path does not end in a slash, so BuildConfig.BASE_URL must end with "/".
            Retrofit retrofit = new Retrofit.Builder()
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl(BuildConfig.BASE_URL)
                    .client(httpClient.build())
                    .build();

            // The returned proxy makes no network calls until an Observable is subscribed. Each
            // call to this factory builds a separate OkHttpClient with its own connection pool, so
            // callers usually keep one instance.
            return retrofit.create(ApiRestService.class);
        }
    }
    //endregion
}
