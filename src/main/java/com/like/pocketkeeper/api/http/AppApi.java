/*
 * Retrofit service returning RxJava 1 Observables: GET parameters go in the query string, POST
 * ones as form-encoded fields, and relative paths resolve against the base URL the service was
 * built with. Every call except getHistoryData wraps its answer in a status/msg/data envelope, so
 * callers check status before data.
 */
package com.like.pocketkeeper.api.http;

import com.like.pocketkeeper.api.services.BaseResp2Data;
import com.like.pocketkeeper.api.services.BaseRespList2Data;
import com.like.pocketkeeper.api.services.EmptyResp2Data;
import com.like.pocketkeeper.model.CheckInfo;
import com.like.pocketkeeper.model.NewsModel;
import com.like.pocketkeeper.model.SwitchOnOff;
import com.like.pocketkeeper.model.TenantsRespData;
import com.like.pocketkeeper.model.User;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The backend's calls, and the files host's history data (getHistoryData).
 */
public interface AppApi {

    /**
     * Both values travel as query parameters; the answer carries the SwitchOnOff that GlobalConfig
     * can hold.
     */
    @GET("config/onoff")
    Observable<BaseResp2Data<SwitchOnOff>> getOnoff(@Query("platform") int platform, @Query("versionCode") int versionCode);

    @FormUrlEncoded
    @POST("user/sendBySign")
    Observable<EmptyResp2Data> sendBySign(@Field("phone") String phone, @Field("ms") long ms, @Field("channel") String channel, @Field("sign") String sign);

    /**
     * On success the envelope's data is the User record.
     */
    @FormUrlEncoded
    @POST("user/registerAndLogin")
    Observable<BaseResp2Data<User>> registerAndLogin(@Field("phone") String phone, @Field("code") String code, @Field("password") String password,
                                                     @Field("channel") String channel, @Field("versionName") String versionName, @Field("mac") String mac);

    @FormUrlEncoded
    @POST("user/fingerprint")
    Observable<EmptyResp2Data> userFingerprint(@Field("type") int type, @Field("platform") int platform, @Field("channel") String channel, @Field("phone") String phone,
                                               @Field("imei") String imei, @Field("mac") String mac, @Field("imsi") String imsi, @Field("aaid") String aaid,
                                               @Field("serial") String serial, @Field("model") String model);

    @FormUrlEncoded
    @POST("user/logout")
    Observable<EmptyResp2Data> logout(@Field("phone") String phone);

    /**
     * Fills {dir} and {file} from the arguments and expects a bare JSON array, so there is no
     * status to check. The base URL the service was built with decides the host.
     */
    @GET("{dir}/{file}")
    Observable<List<NewsModel>> getHistoryData(@Path("dir") String dir, @Path("file") String file);

    /**
     * The list variant of the envelope: data is a List of CheckInfo.
     */
    @GET("report/list")
    Observable<BaseRespList2Data<CheckInfo>> getPayReportList(@Query("userId") String userId);

    @FormUrlEncoded
    @POST("report/create")
    Observable<BaseResp2Data<CheckInfo>> createPayReport(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("report/access")
    Observable<EmptyResp2Data> reportAccess(@Field("userId") String userId, @Field("type") int type, @Field("platform") int platform);

    @GET("tenants/list")
    Observable<BaseRespList2Data<TenantsRespData>> getTenants();

    @FormUrlEncoded
    @POST("user/feedback")
    Observable<EmptyResp2Data> feedback(@Field("phone") String phone, @Field("content") String content);
}
