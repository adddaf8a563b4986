/*
 * Retrofit interface describing the app's HTTP calls, each returning an RxJava Single that emits
 * the parsed body once or fails. Paths without a scheme resolve against the Retrofit base URL.
 * Methods annotated with a full URL, or taking a @Url argument, go to that address instead. Query
 * strings written in the path are sent alongside the @Query parameters. Callers subscribe to each
 * Single to start the request.
 */
package com.gh.zqzs.common.network;

import com.gh.zqzs.data.AppInfo;
import com.gh.zqzs.data.Game;
import com.gh.zqzs.data.Login;
import com.gh.zqzs.data.LoginUser;
import com.gh.zqzs.data.PostRebate;
import com.gh.zqzs.data.Rebate;
import com.gh.zqzs.data.RebateAndDownloadVisibility;
import com.gh.zqzs.data.Recharge;
import com.gh.zqzs.data.RefreshToken;
import com.gh.zqzs.data.RegisterUser;
import com.gh.zqzs.data.Rotation;
import com.gh.zqzs.data.ServerTime;
import com.gh.zqzs.data.Topic;

import io.reactivex.Single;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    @POST("users/login")
    Single<Login> postLogin(@Body LoginUser loginUser);

    /**
     * A full URL in the annotation replaces the base URL for this call only.
     */
    @POST("https://api.sample.example/v1d5/core/user/register")
    Single<Login> postRegister(@Body RegisterUser registerUser);

    /**
     * The caller supplies the whole request address, so this call never depends on the base URL.
     */
    @POST
    Single<Login> refreshToken(@Url String url, @Body RefreshToken refreshToken);

    @GET("rotations?status=on")
    Single<List<Rotation>> getBanner();

    /**
     * Paging is passed through unchanged; the values the server accepts for page and page_size are
     * set by the server.
     */
    @GET("topics?status=on&game_status=on")
    Single<List<Topic>> getTopics(@Query("page") int page, @Query("page_size") int pageSize);

    @GET("topics/{topic-id}/topic-game?game_status=on")
    Single<List<Game>> getGamesInTopic(@Path("topic-id") String id, @Query("page") int page, @Query("page_size") int size);

    @GET("games-searching/{key}?status=on")
    Single<List<Game>> getSearchResult(@Path("key") String key, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Field selection, success filter and sort order are fixed in the path. The caller only
     * chooses the page and the create_time window, given as the start and end bounds.
     */
    @GET("orders?fields=game,icon,real_pay,create_time&status=success&sort=create_time:-1")
    Single<List<Recharge>> getRechargeHistory(@Query("page") int page,
                                              @Query("page_size") int pageSize,
                                              @Query("create_time:start") long start,
                                              @Query("create_time:end") long end);

    /**
     * The caller builds the full URL, including any query string, for the rebate list.
     */
    @GET
    Single<List<Rebate>> getRebates(@Url String url);

    @GET("games/{game-id}/detail")
    Single<Game> getGameDetail(@Path("game-id") String id);

    @POST("app-button-status")
    Single<RebateAndDownloadVisibility> postAppInfo(@Body AppInfo appInfo);

    /**
     * Despite its name this sends PUT to the caller's URL. The raw ResponseBody is returned
     * undecoded, so the caller reads or closes it.
     */
    @PUT
    Single<ResponseBody> postRebate(@Url String url, @Body PostRebate rebate);

    @GET("https://api.sample.example/v1d5/core/util/time")
    Single<ServerTime> getTime();

    @GET("users/games-played")
    Single<List<Game>> getPlayedGames(@Query("page") int page,
                                      @Query("page_size") int pageSize);

    /**
     * One endpoint serves every stage of the password flow. The step query selects the stage and
     * the caller builds the body to match.
     */
    @POST("https://api.sample.example/v1d5/core/user/password/find")
    Single<ResponseBody> userFindPassword(@Query("step") int step,
                                          @Body RequestBody body);

}
