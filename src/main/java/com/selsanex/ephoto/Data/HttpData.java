/*
 * Holds Retrofit service proxies shared across the app, all created from one RetrofitClient
 * instance when the class first loads, plus a mutable static slot for the access token.
 */
package com.selsanex.ephoto.Data;

import com.selsanex.ephoto.Data.WebServices.WebService;
import com.selsanex.ephoto.Data.ZhuangZhuang.OpenApiSmz;
import com.selsanex.ephoto.Utils.RetrofitClient;

public class HttpData {
    public static BaiduFaceApiService service = RetrofitClient.getInstance().create(BaiduFaceApiService.class);
    public static WebService webService = RetrofitClient.getInstance().create(WebService.class);
    public static OpenApiSmz openApiSmz = RetrofitClient.getInstance().create(OpenApiSmz.class);

    /**
     * Starts as an empty string and holds a usable token only after some caller writes one here.
     */
    public static String ACCESSTOKEN="";
}
