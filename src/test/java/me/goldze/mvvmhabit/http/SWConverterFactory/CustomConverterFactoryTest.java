package me.goldze.mvvmhabit.http.SWConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.selsanex.ephoto.Data.WebServices.WebService;
import com.selsanex.ephoto.Utils.RetrofitClient;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.Observable;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;
import stubserver.StubServers;

/** The converters chosen by ResponseFormat and BaseUrlInterceptor's routing, on RetrofitClient. */
public class CustomConverterFactoryTest {
    interface Api {
        @ResponseFormat("swstring")
        @GET
        Observable<String> get(@Url String url, @Header("urlname") String urlname);

        @ResponseFormat("xml")
        @GET
        Observable<String> unknownFormat(@Url String url);
    }

    private StubServers servers;
    private HttpServer echo;
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        System.setProperty("ephoto.host", "127.0.0.1"); // never the real hosts
        servers = StubServers.start();
        // Port 0 lets the system pick a free port, which the second test reads back through
        // getAddress().getPort().
        echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        echo.createContext("/", ex -> {
            // Records the path with its query and the urlname header, as in "/x?a=1 urlname=null";
            // getFirst gives null when the header did not arrive.
            seen.add(ex.getRequestURI() + " urlname=" + ex.getRequestHeaders().getFirst("urlname"));
            // Every reply, whatever the path, is the same XML string element wrapping a JSON
            // array, so a swstring call should yield only the array [{"BD":"20B"}].
            byte[] body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n"
                    + "<string xmlns=\"http://tempuri.org/\">[{\"BD\":\"20B\"}]</string>").getBytes(StandardCharsets.UTF_8);
            // The length passed is the byte count of the UTF-8 body, which is what the
            // Content-Length header needs.
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(body);
            }
        });
        echo.start();
    }

    @After
    public void tearDown() {
        echo.stop(0);
        servers.stop();
    }

    @Test
    public void webServiceReachesEachServerInItsFormat() {
        WebService ws = RetrofitClient.getInstance().create(WebService.class);
        // swstring, EZHOU9109: the JSONP answer unwrapped
        assertEquals(servers.data.getString("redLine"), ws.getProjectHongXian("cb").blockingFirst());
        // json, EZHOU209 (port 9209)
        assertTrue(ws.getUserInfo("zhangjg", "zjg12345", "10.0.0.1").blockingFirst().getResult().contains("\"userId\":1001"));
        // string, EZHOU5019: the body as it is
        assertTrue(ws.getclockinArea("20B").blockingFirst().startsWith("[{\"name\":\"20标段施工区\""));
    }

    @Test
    public void unknownNameKeepsUrlAndHeaderStaysOut() {
        Api api = RetrofitClient.getInstance().create(Api.class);
        String url = "http://127.0.0.1:" + echo.getAddress().getPort() + "/x?a=1";
        // Both an unknown urlname and no urlname at all leave the call on the given url, and the
        // swstring converter still unwraps the XML.
        assertEquals("[{\"BD\":\"20B\"}]", api.get(url, "NOSUCH").blockingFirst());
        assertEquals("[{\"BD\":\"20B\"}]", api.get(url, null).blockingFirst());
        // Exactly two requests arrived, each with its path and query unchanged and no urlname
        // header, so the header is not passed on to the server.
        assertEquals("[/x?a=1 urlname=null, /x?a=1 urlname=null]", seen.toString());
        // an unknown format falls through to no converter at all
        assertThrows(IllegalArgumentException.class, () -> api.unknownFormat(url));
    }
}
