/*
 * Declares the Retrofit endpoints for a cloud face-recognition and ID-card OCR service: adding a
 * face to a group, searching groups for matching faces, verifying faces, detecting face
 * attributes, reading ID cards and getting an OAuth access token. Each call returns a cold RxJava
 * Observable, so no request is sent until something subscribes, and each subscription sends its
 * own request. Every method except getAuth takes an access_token query parameter, which is the
 * token getAuth returns, so getAuth has to run first. In this interface the ResponseFormat value
 * matches the return type: "string" methods return the raw body and "json" methods return beans.
 */
package com.selsanex.ephoto.Data;

import com.selsanex.ephoto.Bean.BaiduFaceDetectBean;
import com.selsanex.ephoto.Bean.BaiduSearchBean;
import com.selsanex.ephoto.Bean.BaiduTokenBean;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.SWConverterFactory.ResponseFormat;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BaiduFaceApiService {
    /**
     * Registers one face image under group_id and user_id as form fields. Retrofit leaves out any
     * Field or Query whose String argument is null, so optional settings such as user_info or
     * liveness_control can be passed as null to drop them from the request.
     */
    @FormUrlEncoded
    @ResponseFormat("string")
    @POST("rest/2.0/face/v3/faceset/user/add")
    @Headers({"Content-Type:application/json", "Connection:Keep-Alive"})
    Observable<String> faceAdd(
            @Query("access_token") String access_token,
            @Field("image_type") String image_type,
            @Field("image") String image,
            @Field("group_id") String group_id,
            @Field("user_id") String user_id,
            @Field("user_info") String user_info,
            @Field("quality_control") String quality_control,
            @Field("liveness_control") String liveness_control,
            @Field("action_type") String action_type
    );
    /**
     * Sends an ID-card image with id_card_side and the detect_* flags as form fields, and returns
     * the reply as a String without parsing it.
     */
    @FormUrlEncoded
    @ResponseFormat("string")
    @POST("rest/2.0/ocr/v1/idcard")
    @Headers({"Content-Type:application/json", "Connection:Keep-Alive"})
    Observable<String> idcardocr(
            @Query("access_token") String access_token,
            @Field("image") String image,
            @Field("id_card_side") String id_card_side,
            @Field("detect_direction") String detect_direction,
            @Field("detect_risk") String detect_risk,
            @Field("detect_photo") String detect_photo,
            @Field("detect_rectify") String detect_rectify
    );


    /**
     * Searches the groups named in group_id_list for the faces in one image. max_face_num and
     * max_user_num are primitive ints, so unlike the String fields they are always sent and cannot
     * be left out by passing null.
     */
    @FormUrlEncoded
    @ResponseFormat("json")
    @POST("rest/2.0/face/v3/multi-search")
    @Headers({"Content-Type:application/json", "Connection:Keep-Alive"})
    Observable<BaiduSearchBean> faceSearch(
            @Query("access_token") String access_token,
            @Field("image_type") String image_type,
            @Field("image") String image,
            @Field("group_id_list") String group_id_list,
            @Field("max_face_num") int max_face_num, //最多处理人脸的数目。
            @Field("quality_control") String quality_control,
            @Field("liveness_control") String liveness_control,
            @Field("max_user_num") int max_user_num //查找后返回的用户数量。
    );

    /**
     * Has no form encoding, unlike the other face calls: the caller builds the whole RequestBody,
     * so the caller decides the body's content and media type rather than per-field annotations.
     */
    @ResponseFormat("string")
    @POST("rest/2.0/face/v3/faceverify")
    @Headers({"Content-Type:application/json", "Connection:Keep-Alive"})
    Observable<String> faceverify(
            @Query("access_token") String access_token,
            @Body RequestBody jsonObject
    );

    /**
     * face_field lists the extra attributes to ask for, and the JSON reply is mapped onto
     * BaiduFaceDetectBean.
     */
    @FormUrlEncoded
    @ResponseFormat("json")
    @POST("rest/2.0/face/v3/detect")
    @Headers({"Content-Type:application/json", "Connection:Keep-Alive"})
    Observable<BaiduFaceDetectBean> faceDetect(
            @Query("access_token") String access_token,
            @Field("image_type") String image_type,
            @Field("image") String image,
            @Field("face_field") String face_field
    );
    /**
     * 获取权限token
     * 鉴权认证基于OAuth 2.0协议，使用「API Key」 和 「Secret Key」获取 Access Token。
     */
    @ResponseFormat("json")
    @GET("oauth/2.0/token")
    @Headers(value = {"urlname:BAIDUFACE"})
    Observable<BaiduTokenBean> getAuth(
            @Query("grant_type") String grant_type,
            @Query("client_id") String client_id,
            @Query("client_secret") String client_secret
    );
}
