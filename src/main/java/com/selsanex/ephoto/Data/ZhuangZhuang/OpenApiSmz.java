/*
 * Declares Retrofit form-encoded POST calls that return RxJava Observables and send the caller's
 * map as form fields with the same urlname header. Calls marked json are converted into bean
 * types, while calls marked string hand back the raw response body.
 */
package com.selsanex.ephoto.Data.ZhuangZhuang;

import com.selsanex.ephoto.Bean.CooperatorCompany;
import com.selsanex.ephoto.Bean.TeamBean;

import io.reactivex.Observable;

import java.util.Map;

import me.goldze.mvvmhabit.http.SWConverterFactory.ResponseFormat;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface OpenApiSmz {

    /**
     * getCooperator, getTeamList and workerSave all post to the smz path, so only the submitted
     * fields tell the server which operation is meant.
     */
    @ResponseFormat("json")
    @Headers("urlname:EZHOU9014")
    @FormUrlEncoded
    @POST("api/openapi/smz")
    Observable<CooperatorCompany> getCooperator(@FieldMap Map<String,String> param);

    @ResponseFormat("json")
    @Headers("urlname:EZHOU9014")
    @FormUrlEncoded
    @POST("api/openapi/smz")
    io.reactivex.Observable<TeamBean> getTeamList(@FieldMap Map<String, String> param);



    @ResponseFormat("string")
    @Headers("urlname:EZHOU9014")
    @FormUrlEncoded
    @POST("api/openapi/machine")
    Observable<String> machine(@FieldMap Map<String, Object> param);

    @ResponseFormat("string")
    @Headers("urlname:EZHOU9014")
    @FormUrlEncoded
    @POST("api/openapi/smz")
    Observable<String> workerSave(@FieldMap Map<String, Object> param);
}
