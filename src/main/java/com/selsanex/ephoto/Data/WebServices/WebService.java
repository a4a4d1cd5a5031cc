/*
 * Declares the Retrofit endpoints for the project's own back-end services: area and geometry
 * lookups, machine counts and tracks, camera lists, previews and pan-tilt control, staff identity,
 * location and relation records, clock-in areas, organisation data and weather. Every method
 * carries a urlname header tag, such as EZHOU9109 or EZHOU5019. Each call returns a cold RxJava
 * Observable, so nothing is sent until something subscribes. Replies come back either as raw
 * Strings or as beans, depending on the ResponseFormat value and the return type, and every
 * "swstring" GET method also takes a jsoncallback query parameter.
 */
package com.selsanex.ephoto.Data.WebServices;

import com.selsanex.ephoto.Bean.CameraList;
import com.selsanex.ephoto.Bean.GetNewMacInfo2;
import com.selsanex.ephoto.Bean.GetPersonIfoBean;
import com.selsanex.ephoto.Bean.LocationData;
import com.selsanex.ephoto.Bean.PreviewUrl;
import com.selsanex.ephoto.Bean.ResponseBody;
import com.selsanex.ephoto.Bean.SystemUserInfo;
import com.selsanex.ephoto.Bean.WeatherBean;
import com.selsanex.ephoto.Data.WebServiceResult;

import io.reactivex.Observable;

import java.util.Map;

import me.goldze.mvvmhabit.http.SWConverterFactory.ResponseFormat;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Methods that take a Map through FieldMap or QueryMap send each entry as a form field or query
 * parameter, using the value's toString(). Retrofit rejects a null key or value in such a map with
 * IllegalArgumentException, so callers must leave out absent keys rather than map them to null.
 * Single-value arguments behave differently: a null Query or Field is simply omitted, while
 * getGeoJson's Path value must not be null. getCameraList is overloaded so the list can be
 * requested with or without a userid.
 */
public interface WebService {
    /**
     * @用途：WebService WD经度 JD纬度
     * @方式：GET
     */
    @ResponseFormat("swstring")
    @GET("WebService1.asmx/GetAreaInfoBy84")
    @Headers(value = {"urlname:EZHOU9109"})
    Observable<String> getAreaInfoBy84(@Query("jsoncallback") String jsoncallback,
                                       @Query("dbB84") String dbB84,
                                       @Query("dbL84") String dbL84,
                                       @Query("userId") String userId);

    /**
     * @用途：获取摄像机信息
     * @方式：GET
     */
    @ResponseFormat("swstring")
    @GET("WebService1.asmx/GetCameraInfo")
    @Headers(value = {"urlname:EZHOU9109"})
    Observable<String> getCameraInfo(@Query("jsoncallback") String jsoncallback);


    /**
     * @用途：geoJson
     * @方式：GET
     */
    @GET("geojson/{BDId}")
    @ResponseFormat("string")
    @Headers(value = {"urlname:EZHOU5016"})
    Observable<String> getGeoJson(@Path("BDId") String BDId);

    /**
     * @用途：人员--身份信息
     * @方式：POST
     */
    //根据人员编号密码获得项目列表（EZHOU209）WebService2.asmx
    @FormUrlEncoded
    @Headers(value = {"urlname:EZHOU209"})
    @POST("WebService2.asmx/GetUserInfo")
    @ResponseFormat("json")
    Observable<WebServiceResult<SystemUserInfo>> getUserInfo(@Field("userName") String userName,
                                                             @Field("pwd") String pwd,
                                                             @Field("ip") String ip);

    /**
     * PM_USERID：人员编码
     * PM_SFZ：身份证
     */
    @FormUrlEncoded
    @ResponseFormat("swstring")
    @POST("WebService2.asmx/SavePMUserInfo")
    @Headers(value = {"urlname:EZHOU209"})
    Observable<WebServiceResult<SystemUserInfo>> savePMUserInfo(
            @Field("PM_USERID") String PM_USERID,
            @Field("PM_SFZ") String PM_SFZ,
            @Field("SJNAME") String SJNAME,
            @Field("SJTEL") String SJTEL);

    /**
     * Takes uid as a primitive int, so it is always sent as its decimal text and cannot be
     * omitted. The reply is returned as a String.
     */
    @ResponseFormat("swstring")
    @GET("HomeService.asmx/GetStatis_StaffNum_Days_StaffType")
    @Headers(value = {"urlname:EZHOU209"})
    Observable<String> getRenEachBiao(@Query("jsoncallback") String jsoncallback, @Query("uid") int uid);


    /**
     * @用途：获取机械信息   {"EQU_TYPE":""}
     * @方式：GET
     */
    @ResponseFormat("json")
    @GET("WebService2.asmx/GetNewMacInfo")
    @Headers(value = {"urlname:EZHOU209"})
    Observable<WebServiceResult<GetNewMacInfo2>> getNewMacInfo(@Query("userId") String userId,
                                                               @Query("strStartDate") String strStartDate,
                                                               @Query("strEndDate") String strEndDate);

    /**
     * Shares its operation name and date-range parameters with getNewMacInfo, but it calls
     * WebService1.asmx under the EZHOU9109 tag, adds jsoncallback, and returns the body as a
     * String instead of a WebServiceResult. Callers therefore cannot use the two methods in place
     * of each other.
     */
    @ResponseFormat("swstring")
    @GET("WebService1.asmx/GetNewMacInfo")
    @Headers(value = {"urlname:EZHOU9109"})
    Observable<String> getNewMacInfo9109(@Query("jsoncallback") String jsoncallback,
                                         @Query("userId") String userId,
                                         @Query("strStartDate") String strStartDate,
                                         @Query("strEndDate") String strEndDate);
    /**
     *ODS机械项目轨迹数据
     */
    @ResponseFormat("swstring")
    @GET("WebService1.asmx/GetFQGraphByUserId")
    @Headers(value = {"urlname:EZHOU9109"})
    Observable<String> getFQGraphByUserId(@Query("jsoncallback") String jsoncallback,
                                         @Query("userId") String userId);
    /**
     *获得机械最新位置以及基本信息
     */
    @ResponseFormat("swstring")
    @GET("WebService1.asmx/GetNowAreaByUserId")
    @Headers(value = {"urlname:EZHOU9109"})
    Observable<String> getNowAreaByUserId(@Query("jsoncallback") String jsoncallback,
                                          @Query("userId") String userId,
                                          @Query("strStartDate") String strStartDate,
                                          @Query("strEndDate") String strEndDate);
    /**
     * @用途：获取项目信息
     * @方式：GET
     */
    @ResponseFormat("swstring")
    @GET("WebService1.asmx/GetProjectHongXian")
    @Headers(value = {"urlname:EZHOU9109"})
    Observable<String> getProjectHongXian(@Query("jsoncallback") String jsoncallback);

    /**
     * @用途：获取辖境信息
     * @方式：GET
     */
    @ResponseFormat("swstring")
    @GET("WebService1.asmx/GetDwgGeometry")
    @Headers(value = {"urlname:EZHOU9109"})
    Observable<String> getDwgGeometry(@Query("jsoncallback") String jsoncallback,
                                      @Query("typeFlag") String typeFlag
                                      );
    /**
     * 获取机械数量
     *
     */
    @ResponseFormat("swstring")
    @GET("WebService1.asmx/GetMachineCountByComId")
    @Headers(value = {"urlname:EZHOU9109"})
    Observable<String> getMachineCountByComId(@Query("jsoncallback") String jsoncallback,
                                          @Query("companyId") int companyId);

    /**
     * 获取机械数量
     * 已进场的机械数量
     * 
     */
    @ResponseFormat("swstring")
    @GET("WebService1.asmx/GetMachineCountByTime")
    @Headers(value = {"urlname:EZHOU9109"})
    Observable<String> getMachineCountByTime(@Query("jsoncallback") String jsoncallback,
                                                      @Query("dtStart") String dtStart,
                                                      @Query("dtEnd") String dtEnd
                                              );


    /**
     * @用途：人员--身份信息
     * @方式：GET
     */
    @ResponseFormat("json")
    @GET("personProxy/pmWorkers/getPersonIfo/")
    @Headers(value = {"urlname:EZHOU5020"})
    Observable<GetPersonIfoBean> getPersonIfoById(@Query("id_card") String id_card);

    /**
     * @用途：按条件查询人员位置
     * @方式：post
     */

    @Headers(value = {"urlname:EZHOU5020"})
    @ResponseFormat("json")
    @FormUrlEncoded
    @POST("person/queryLocationDataByTerm")
    Observable<com.selsanex.ephoto.Bean.ResponseBody<LocationData>> queryLocationDataByTerm(@FieldMap Map<String, Object> param);


    /**
     * 添加位置
     */
    @FormUrlEncoded
    @POST("person/addLocation")
    @Headers(value = {"urlname:EZHOU5020"})
    @ResponseFormat("string")
    Observable<String> addLocation(@Field("project") String project,
                                   @Field("name") String name,
                                   @Field("lat") String lat,
                                   @Field("lng") String lng,
                                   @Field("idCard") String idCard,
                                   @Field("time") String time,
                                   @Field("personType") String personType,
                                   @Field("personCompany") String personCompany,
                                   @Field("locationType") String locationType);


    /**
     * 新接口查询实时位置
     */
    @Headers(value = {"urlname:EZHOU5020"})
    @ResponseFormat("json")
    @FormUrlEncoded
    @POST("person/queryNewLocationByTerm")
    Observable<ResponseBody<LocationData>> queryNewLocationByTerm(@FieldMap Map<String, Object> param);

    /**
     * @用途：获取人员关系
     * @方式：GET
     */
    @Headers(value = {"urlname:EZHOU5019"})
    @ResponseFormat("string")
    @GET("personrela/")
    Observable<String> getPersonrela(@QueryMap Map<String, Object> param);


    /**
     * @用途：更新人员关系
     * @方式：post
     */
    @Headers(value = {"urlname:EZHOU5019"})
    @ResponseFormat("string")
    @FormUrlEncoded
    @POST("personrela/")
    Observable<String> postPersonrela(@FieldMap Map<String, Object> param);

    /**
     * @用途：获取人员信息
     * @方式：GET
     */
    @Headers(value = {"urlname:EZHOU5019"})
    @ResponseFormat("string")
    @GET("getPeopleInfo/")
    Observable<String> getPeopleInfo(@QueryMap Map<String, Object> param);

    /**
     * @用途：获取打卡区域
     * @方式：GET
     */
    @Headers(value = {"urlname:EZHOU5019"})
    @ResponseFormat("string")
    @GET("locCoord/getclockinArea/")
    Observable<String> getclockinArea(@Query("BDname") String BDname);
    /**
     *PM4温州组织结构
     */
    @ResponseFormat("string")
    @GET("JsonApi/projectall.json")
    @Headers(value = {"urlname:EZHOU9503","Content-Type:application/json"})
    Observable<String> getProjectallAttend();
    /**
     *PM实名登记保存
     */
    @FormUrlEncoded
    @POST("verifyPeople/passPerson/")
    @Headers(value = {"urlname:EZHOU5019"})
    @ResponseFormat("string")
    Observable<String> passPerson(@Field("idCardNumber") String idCardNumber,
                                  @Field("verifyName") String verifyName
                                  );

    /*
        BD	我司标段接口
        返回
                BD 标段 、 Company 所属企业 、 IsZB 是否中标
     */
    @GET("BDdataDic/")
    @ResponseFormat("string")
    @Headers({"urlname:EZHOU5019"})
    Observable<String> BDdataDic();

    /*
            coor	周边企业坐标
            返回
                企业ID --  CorpId -- CorpName -- CorpStatus
     */
    @GET("getCoorpInfo/")
    @ResponseFormat("string")
    @Headers({"urlname:EZHOU5019"})
    Observable<String> getCoorpInfo(@QueryMap Map<String, Object> param);


    /*
        AE	 获取安防摄像机列表
        返回
        [ "camera_id":"xxxx", "camera_name":"xxxx", "camera_state":"xxxx", "serial" : "xxxx" ]
    */
    @GET("HK/getCameraList")
    @ResponseFormat("json")
    @Headers({"urlname:EZHOU5020"})
    Observable<CameraList> getCameraList();
    /*
        AE	 获取安防摄像机列表
        返回
        [ "camera_id":"xxxx", "camera_name":"xxxx", "camera_state":"xxxx", "serial" : "xxxx" ]
    */
    @GET("HK/getCameraList")
    @ResponseFormat("json")
    @Headers({"urlname:EZHOU5020"})
    Observable<CameraList> getCameraList(@Query("userid") String userid);

    /*
        AE	根据安防摄像机ID获取对应预览地址
    */
    @GET("HK/getPreviewUrl")
    @ResponseFormat("json")
    @Headers({"urlname:EZHOU5020"})
    Observable<PreviewUrl> getPreviewUrl(@Query("cameraID") String cameraID);
    /*
        AE	安防摄像机控制指令 PTZ
        PT:15	左上
        PT:16	上
        PT:17	右上
        PT:7	左
        PT:0	停止
        PT:8	右
        PT:126	左下
        PT:127	下
        PT:128	右下
        "direction" :	int
        "speed":	int
        "cameraID":	String
        "transcode":	String
    */
    @FormUrlEncoded
    @POST("HK/postControllerOrder")
    @Headers(value = {"urlname:EZHOU5020"})
    @ResponseFormat("string")
    Observable<String> postControllerOrder(@FieldMap Map<String, Object> param);

    /*
        AE	地理围栏北斗JSON格式
    */
    @GET("mapAdress/")
    @ResponseFormat("string")
    @Headers(value = {"urlname:SZHOU5062"})
    Observable<String> getMapAdress(
            @Query("ordering") String ordering,
            @Query("prjCode") String prjCode);

    /*
        APPURL	 EZHOU5019
        AE	获取班组信息
    */
    @GET("getTeamInfo/")
    @ResponseFormat("string")
    @Headers({"urlname:EZHOU5019"})
    Observable<String> getTeamInfo(@QueryMap Map<String, Object> param);

    /*
        APPURL	 EZHOU5019
        AE	分页获取人员信息
    */
    @FormUrlEncoded
    @POST("verifyPeople/getPeopleInfobyPage/")
    @Headers(value = {"urlname:EZHOU5019"})
    @ResponseFormat("string")
    Observable<String> getPeopleInfobyPage(@FieldMap Map<String, Object> param);

    /**
     * 获取天气
     */
    @ResponseFormat("json")
    @GET("api")
    @Headers(value = {"urlname:TIANQIAPI"})
    Observable<WeatherBean> getWeather(@Query("version") String version,
                                       @Query("appid") String appid,
                                       @Query("appsecret") String appsecret,
                                       @Query("city") String city);
}
