/*
 * Redirects an OkHttp request to another server chosen by a private urlname header. intercept
 * reads the header's first value and maps it to one of the fixed base URLs. It then rebuilds the
 * request URL with only that base's scheme, host and port, keeping the original path and query.
 * Requests without the header pass through unchanged.
 */
package com.selsanex.ephoto.Utils;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseUrlInterceptor implements Interceptor {
    /**
     * Each base URL is selected by the header value of the same name. Only its scheme, host and
     * port end up in the request, so any path written here would be ignored.
     */
    private static String BAIDUFACE = "https://aip.baidubce.com/";
    private static String TIANQIAPI = "https://tianqiapi.com/";
    private static String EZHOU9109 = "http://203.0.113.10:9109/";
    private static String EZHOU209 = "http://203.0.113.10:9209/";
    private static String EZHOU9014 = "http://203.0.113.10:9014/";
    private static String EZHOU5020 = "http://203.0.113.10:5020/";
    private static String EZHOU5019 = "http://203.0.113.10:5019/";
    private static String EZHOU5016 = "http://203.0.113.10:5016/";
    private static String EZHOU9503 = "http://203.0.113.10:9503/";

    private static String SZHOU5062 = "http://203.0.113.20:5062/";



    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldUrl = request.url();
        Request.Builder requestBuilder = request.newBuilder();
        // headers returns every value for the name and only the first is used, while removeHeader
        // below drops them all, so the marker is not sent to the server.
        List<String> urlname = request.headers("urlname");
        if (urlname != null && urlname.size() > 0) {
            //如果有这个header，先将配置的header删除，因此header仅用作app和okhttp之间使用
            requestBuilder.removeHeader("urlname");
            //匹配获得新的BaseUrl
            HttpUrl newBaseUrl = null;
            String serverName = urlname.get(0);

            if("BAIDUFACE".equals(serverName)){
                newBaseUrl =  HttpUrl.parse(BAIDUFACE);
            }else if("EZHOU9109".equals(serverName)) {
                newBaseUrl = HttpUrl.parse(EZHOU9109);
            } else if ("TIANQIAPI".equals(serverName)) {
                newBaseUrl = HttpUrl.parse(TIANQIAPI);
            } else if ("EZHOU209".equals(serverName)) {
                newBaseUrl = HttpUrl.parse(EZHOU209);
            } else if ("EZHOU9014".equals(serverName)) {
                newBaseUrl = HttpUrl.parse(EZHOU9014);
            } else if ("EZHOU5020".equals(serverName)) {
                newBaseUrl = HttpUrl.parse(EZHOU5020);
            } else if ("EZHOU5019".equals(serverName)) {
                newBaseUrl = HttpUrl.parse(EZHOU5019);
            } else if ("EZHOU9503".equals(serverName)) {
                newBaseUrl = HttpUrl.parse(EZHOU9503);
            } else if ("EZHOU5016".equals(serverName)) {
                newBaseUrl = HttpUrl.parse(EZHOU5016);
            } else if ("SZHOU5062".equals(serverName)) {
                newBaseUrl = HttpUrl.parse(SZHOU5062);
            } else {//默认地址
                // An unknown name keeps the request's own URL, so the result then depends only on
                // what Utils.host returns for it.
                newBaseUrl = oldUrl;
            }
            // The chosen base goes through Utils.host and is parsed again, and the new URL is
            // built from the old one. For example, header EZHOU5020 on a request to /api/list
            // keeps the /api/list path and query but moves to that constant's host and port 5020.
            newBaseUrl = HttpUrl.parse(Utils.host(newBaseUrl.toString()));
            //重建新的HttpUrl,修改需要修改的url部分
            HttpUrl newFullUrl = oldUrl
                    .newBuilder()
                    //协议
                    .scheme(schemeOf(newBaseUrl.isHttps()))
                    //主机地址
                    .host(newBaseUrl.host())
                    //端口
                    .port(newBaseUrl.port())
                    .build();

            return chain.proceed(requestBuilder.url(newFullUrl).build());
        } else {
            return chain.proceed(request);
        }
    }

    /**
     * 根据Url的默认协议，重置Url的协议
     */
    private String schemeOf(boolean isHttps) {
        if (isHttps) {
            return "https";
        }
        return "http";
    }
}
