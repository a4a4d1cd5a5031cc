/*
 * Answers HTTP requests on the nine ports of PORTS from an in-memory JSON copy of seed.json. serve
 * merges the query string and then the body (a JSON object or a form) into one parameter map, so
 * body keys overwrite query keys. route then picks a handler by "port path". Handlers read and
 * change the shared tables while holding the instance lock. An unknown route gets 404 and any
 * exception gets 500 with the exception text.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Replacement servers for the tests and the start command. They stand in for the app's outside
 * services that can't be had here: the company back ends EZHOU9109, EZHOU209, EZHOU9014 (open API),
 * EZHOU5020, EZHOU5019 and SZHOU5062 of BaseUrlInterceptor (the app never calls EZHOU5016 or EZHOU9503), UserRegistration's
 * service on port 9300, the staff web page on 9210, and on port 443 the face service
 * (aip.baidubce.com: token and face search) and the IP echo (api.ipify.org). With the system
 * property ephoto.host set, the app reaches them over http on the original ports. Each start loads
 * a fresh copy of the seed in stubs/data (seed.json and its images); requests change that copy.
 */
public class StubServers {
    static final int[] PORTS = {9109, 9209, 9014, 5020, 5019, 5062, 9300, 9210, 443};
    /** The live data of this start (seed.json's tables). */
    public final JSONObject data;
    /** Method and URI of each request this start received, in order (the URI keeps its query string). */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final File dir;
    private final List<HttpServer> servers = new ArrayList<>();
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, long[]> hashes = new HashMap<>();
    private int logId;

    private StubServers(File dir) throws IOException {
        this.dir = dir;
        data = JSON.parseObject(new String(Files.readAllBytes(new File(dir, "seed.json").toPath()),
                StandardCharsets.UTF_8), Feature.OrderedField);
    }

    /** Starts on 127.0.0.1 with the seed in the folder named by -Dstub.data (default stubs/data). */
    public static StubServers start() throws IOException {
        return start("127.0.0.1", new File(System.getProperty("stub.data", "stubs/data")));
    }

    public static StubServers start(String host, File seedDir) throws IOException {
        final StubServers s = new StubServers(seedDir);
        try {
            for (final int port : PORTS) {
                HttpServer h = HttpServer.create(new InetSocketAddress(host, port), 0);
                h.createContext("/", ex -> s.serve(port, ex));
                h.start();
                s.servers.add(h);
            }
        } catch (IOException e) {
            s.stop();
            throw e;
        }
        return s;
    }

    public void stop() {
        for (HttpServer h : servers) h.stop(0);
        servers.clear();
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Replacement servers on 127.0.0.1, ports " + Arrays.toString(PORTS));
    }

    private void serve(int port, HttpExchange ex) throws IOException {
        int code = 200;
        String out;
        try {
            Map<String, String> p = new HashMap<>();
            form(p, ex.getRequestURI().getRawQuery());
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, Object> e : JSON.parseObject(body).entrySet()) p.put(e.getKey(), String.valueOf(e.getValue()));
            } else {
                form(p, body);
            }
            synchronized (this) {
                requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
                out = route(port + " " + ex.getRequestURI().getPath(), ex, p);
            }
            if (out == null) {
                code = 404;
                out = "Not Found";
            }
        } catch (Exception e) {
            code = 500;
            out = String.valueOf(e);
        }
        byte[] b = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (out.startsWith("{") || out.startsWith("[") ? "application/json"
                : out.startsWith("<") ? "text/html" : "text/plain") + ";charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private String route(String at, HttpExchange ex, Map<String, String> p) throws Exception {
        switch (at) {
            case "443 /": // IP echo
                // The real IP echo returns the caller's public address. This one returns the
                // socket's remote address, which is the loopback address when the app runs against
                // 127.0.0.1.
                return ex.getRemoteAddress().getAddress().getHostAddress();
            case "443 /oauth/2.0/token":
                return token(p);
            case "443 /rest/2.0/face/v3/multi-search":
                return faceSearch(p);
            case "9109 /WebService1.asmx/GetProjectHongXian":
                return jsonp(p, data.getString("redLine"));
            case "9209 /WebService2.asmx/GetUserInfo":
                return userInfo(p);
            case "9300 /WebService1.asmx/AppAddorUpdateUser":
                return jsonp(p, register(p));
            case "9300 /WebService1.asmx/TouristLogin": {
                JSONObject u = user(p);
                return jsonp(p, u == null ? "-1" : u.getString("userId"));
            }
            case "9014 /api/openapi/smz":
                return openApi(p);
            case "5020 /personProxy/pmWorkers/getPersonIfo/":
                return personInfo(p);
            case "5020 /person/addLocation":
                return addLocation(p);
            case "5020 /person/queryNewLocationByTerm":
                return queryLocations(p);
            case "5019 /personrela/":
                return personRela(ex.getRequestMethod(), p);
            case "5019 /locCoord/getclockinArea/": {
                JSONArray a = new JSONArray();
                for (JSONObject r : find("areas", o -> o.getString("BD").equals(p.get("BDname")))) a.add(obj("name", r.get("name"), "data", r.get("data")));
                return a.toJSONString();
            }
            case "5019 /verifyPeople/getPeopleInfobyPage/":
                return peopleByPage(p);
            case "5019 /verifyPeople/passPerson/":
                return passPerson(p);
            case "5062 /mapAdress/":
                return mapAdress(p, ex.getRequestHeaders().getFirst("Host"));
            case "9210 /userCode/userInfo.html":
                return userPage(p);
            default:
                return null;
        }
    }

    // ---- face service (443) ----

    private String token(Map<String, String> p) {
        if (!"client_credentials".equals(p.get("grant_type"))) {
            return obj("error", "unsupported_grant_type", "error_description", "The authorization grant type is not supported").toJSONString();
        }
        String secret = data.getJSONObject("faceClients").getString(p.get("client_id"));
        if (secret == null || !secret.equals(p.get("client_secret"))) {
            return obj("error", "invalid_client", "error_description", "unknown client id").toJSONString();
        }
        String t = "24." + md5(p.get("client_id") + UUID.randomUUID());
        // Tokens stay valid for the life of this instance and are never removed. The reply
        // announces expires_in 2592000 seconds (30 days), but nothing here enforces it, whereas
        // the real token service lets tokens lapse.
        tokens.add(t);
        return obj("access_token", t, "expires_in", 2592000).toJSONString();
    }

    /** Compares the sent image with the stored faces of the asked groups by an 8x8 average hash. */
    private String faceSearch(Map<String, String> p) throws IOException {
        if (!tokens.contains(p.get("access_token"))) return faceError(110, "Access token invalid or no longer valid");
        BufferedImage img = null;
        try {
            img = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(p.getOrDefault("image", ""))));
        } catch (Exception e) {
            // answered below as a format error
        }
        if (img == null) return faceError(216201, "image format error");
        long[] h = hash(img);
        // Unlike the real face service, which detects and compares faces, this matches pictures by
        // their 8x8 average hash. A picture counts as having no face only when its rounded
        // cell-mean variance is below 2, which means nearly flat. A stored face matches when at
        // most 10 of the 64 hash bits differ, and its score is round(1000 - d*1000/64)/10. For
        // example, d = 10 gives round(843.75)/10 = 84.4.
        if (h[1] < 2) return faceError(222202, "pic not has face");
        List<String> groups = Arrays.asList(p.getOrDefault("group_id_list", "").split(","));
        List<JSONObject> faces = find("faces", f -> groups.contains(f.getString("group_id")));
        JSONArray users = new JSONArray();
        for (JSONObject f : faces) {
            String file = f.getString("image");
            // Stored face hashes are computed once per image file name and then reused for the
            // rest of this instance.
            if (!hashes.containsKey(file)) hashes.put(file, hash(ImageIO.read(new File(dir, file))));
            int d = Long.bitCount(h[0] ^ hashes.get(file)[0]);
            if (d <= 10) {
                users.add(obj("group_id", f.get("group_id"), "user_id", f.get("user_id"),
                        "user_info", JSON.toJSONString(f.get("user_info")), "score", Math.round(1000 - d * 1000 / 64.0) / 10.0));
            }
        }
        if (!faces.isEmpty() && users.isEmpty()) return faceError(222207, "match user is not found");
        users.sort(Comparator.comparingDouble(u -> -((JSONObject) u).getDoubleValue("score")));
        int max = Integer.parseInt(p.getOrDefault("max_user_num", "1"));
        JSONArray faceList = new JSONArray();
        // An empty group list leaves nothing to search among: the face list stays empty.
        if (!faces.isEmpty()) faceList.add(obj("face_token", md5(p.get("image")), "user_list", new JSONArray(users.subList(0, Math.min(max, users.size())))));
        return obj("error_code", 0, "error_msg", "SUCCESS", "log_id", ++logId,
                "result", obj("face_num", faceList.size(), "face_list", faceList)).toJSONString();
    }

    private String faceError(int code, String msg) {
        return obj("error_code", code, "error_msg", msg, "log_id", ++logId, "result", null).toJSONString();
    }

    /** {bits of the 8x8 average hash, variance of the 64 cell means (grey levels squared)}. */
    static long[] hash(BufferedImage s) {
        int w = s.getWidth(), h = s.getHeight();
        double[] v = new double[64];
        int[] n = new int[64];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = s.getRGB(x, y), i = y * 8 / h * 8 + x * 8 / w;
                v[i] += ((c >> 16 & 255) * 299 + (c >> 8 & 255) * 587 + (c & 255) * 114) / 1000.0;
                n[i]++;
            }
        }
        double mean = 0, var = 0;
        for (int i = 0; i < 64; i++) mean += (v[i] /= Math.max(n[i], 1)) / 64;
        long bits = 0;
        for (int i = 0; i < 64; i++) {
            var += (v[i] - mean) * (v[i] - mean) / 64;
            if (v[i] > mean) bits |= 1L << i;
        }
        return new long[]{bits, Math.round(var)};
    }

    // ---- accounts (9209, 9300) ----

    private JSONObject user(Map<String, String> p) {
        List<JSONObject> u = find("users", o -> o.getString("userName").equals(p.get("userName")) && o.getString("pwd").equals(p.get("pwd")));
        return u.isEmpty() ? null : u.get(0);
    }

    private String userInfo(Map<String, String> p) {
        JSONObject u = user(p);
        if (u == null) return obj("Result", "-1").toJSONString();
        JSONObject c = company(u.getString("companyId"));
        JSONObject info = obj("userId", u.get("userId"), "aliasName", u.get("aliasName"), "companyId", c.get("corpId"),
                "companyBM", c.get("companyBM"), "companyJC", c.get("companyJC"), "companyName", c.get("corpName"),
                "companyType", c.get("companyType"), "QXInfo", u.get("QXInfo"));
        return obj("Result", JSON.toJSONString(Arrays.asList(info))).toJSONString();
    }

    /** "-1" incomplete or unknown company, "-2" name taken, "-3" phone taken, else the new user id. */
    private String register(Map<String, String> p) {
        String name = p.get("userName"), phone = p.get("phonenum");
        if (empty(name) || empty(p.get("pwd")) || empty(phone) || company(p.get("companyId")) == null) return "-1";
        if (!find("users", o -> o.getString("userName").equals(name)).isEmpty()) return "-2";
        if (!find("users", o -> o.getString("phone").equals(phone)).isEmpty()) return "-3";
        int id = 0;
        for (JSONObject o : list("users")) id = Math.max(id, o.getIntValue("userId"));
        data.getJSONArray("users").add(obj("userId", id + 1, "userName", name, "pwd", p.get("pwd"),
                "aliasName", empty(p.get("aliasName")) ? name : p.get("aliasName"), "phone", phone,
                "companyId", Integer.parseInt(p.get("companyId")), "QXInfo", obj("bD", new JSONArray())));
        return String.valueOf(id + 1);
    }

    // ---- open API (9014) ----

    private String openApi(Map<String, String> p) throws Exception {
        String itype = p.get("itype"), key = data.getJSONObject("openApi").getString(p.get("cono"));
        if (key == null || !md5(itype + p.get("time") + p.get("cono") + p.get("data") + key).equals(p.get("sign"))) {
            return obj("success", false, "code", 401, "message", "签名错误").toJSONString();
        }
        String text = p.get("data");
        if ("1".equals(p.get("etype"))) {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
            text = URLDecoder.decode(new String(c.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8), "UTF-8");
        }
        JSONObject d = JSON.parseObject(text);
        if ("/person/cooperator/list".equals(itype)) {
            JSONArray a = new JSONArray();
            for (JSONObject c : find("companies", o -> o.getString("projectCode").equals(d.getString("projectCode")))) {
                a.add(obj("corpId", c.get("corpId"), "corpName", c.get("corpName")));
            }
            return obj("success", true, "code", 0, "message", "ok", "data", a).toJSONString();
        }
        if ("/person/cardRecord/save".equals(itype)) {
            JSONObject per = person(d.getString("idCardNumber"));
            if (per == null || !per.getString("projectCode").equals(d.getString("projectCode"))) {
                return obj("success", false, "code", 404, "message", "人员不在项目中").toJSONString();
            }
            data.getJSONArray("locations").add(obj("personName", per.get("workerName"), "personIDCard", per.get("idCardNumber"),
                    "personType", 1, "personProject", d.get("projectCode"), "personCompany", company(per.getString("corpId")).get("corpName"),
                    "locationTime", d.get("date"), "endTime", "", "locationType", 1, "locationLat", num(d.getString("lat")),
                    "locationLng", num(d.getString("lon")), "direction", d.getIntValue("direction"), "attendType", d.getIntValue("attendType"),
                    "deviceSn", d.get("deviceSn")));
            return obj("success", true, "code", 0, "message", "ok").toJSONString();
        }
        return obj("success", false, "code", 404, "message", "unknown itype " + itype).toJSONString();
    }

    // ---- people and attendance (5020, 5019, 9210) ----

    private JSONObject person(String idCard) {
        List<JSONObject> l = find("people", o -> o.getString("idCardNumber").equals(idCard));
        return l.isEmpty() ? null : l.get(0);
    }

    private JSONObject company(String id) {
        List<JSONObject> l = find("companies", o -> o.getString("corpId").equals(id));
        return l.isEmpty() ? null : l.get(0);
    }

    private String personInfo(Map<String, String> p) {
        JSONArray a = new JSONArray();
        for (JSONObject o : find("people", o -> o.getString("idCardNumber").equals(p.get("id_card")))) {
            a.add(obj("idCardNumber", o.get("idCardNumber"), "workerName", o.get("workerName"), "cellPhone", o.get("cellPhone"),
                    "nation", o.get("nation"), "bD", o.get("BDName"), "status", o.get("status"), "corpId", o.get("corpId")));
        }
        return obj("data", a).toJSONString();
    }

    private String addLocation(Map<String, String> p) {
        JSONObject per = person(p.get("idCard"));
        if (per == null || !per.getString("BDName").equals(p.get("project"))) {
            return obj("success", false, "msg", "人员不在项目中").toJSONString();
        }
        data.getJSONArray("locations").add(obj("personName", p.get("name"), "personIDCard", p.get("idCard"),
                "personType", (int) num(p.get("personType")), "personProject", p.get("project"), "personCompany", p.get("personCompany"),
                "locationTime", p.get("time"), "endTime", "", "locationType", (int) num(p.get("locationType")),
                "locationLat", num(p.get("lat")), "locationLng", num(p.get("lng"))));
        return obj("success", true, "msg", "添加成功").toJSONString();
    }

    /** Newest first; with no record in the span one empty-named entry for the asked ID card. */
    private String queryLocations(Map<String, String> p) {
        String id = p.get("personIDCard"), type = p.get("locationType");
        String from = p.getOrDefault("locationTime", ""), to = p.getOrDefault("endTime", "\uffff");
        List<JSONObject> l = find("locations", o -> (id == null || id.equals(o.getString("personIDCard")))
                && (type == null || type.equals(o.getString("locationType")))
                && o.getString("locationTime").compareTo(from) >= 0 && o.getString("locationTime").compareTo(to) <= 0);
        l.sort(Comparator.comparing((JSONObject o) -> o.getString("locationTime")).reversed());
        if (l.isEmpty()) l.add(obj("personName", "", "personIDCard", id, "locationType", (int) num(type)));
        return obj("code", 1, "msg", "success", "data", l).toJSONString();
    }

    private String personRela(String method, Map<String, String> p) {
        List<JSONObject> l = find("personrela", o -> o.getString("swuserid").equals(p.get("swuserid")));
        if (!"POST".equals(method)) return JSON.toJSONString(l);
        JSONObject r = l.isEmpty() ? new JSONObject(true) : l.get(0);
        r.put("swuserid", Integer.parseInt(p.get("swuserid")));
        r.put("swusername", p.get("swusername"));
        r.put("userIDCard", p.get("userIDCard"));
        if (l.isEmpty()) data.getJSONArray("personrela").add(r);
        return r.toJSONString();
    }

    private String peopleByPage(Map<String, String> p) throws IOException {
        Set<String> omit = new HashSet<>(Arrays.asList(p.getOrDefault("omit", "").split(",")));
        JSONArray a = new JSONArray();
        for (JSONObject o : find("people", o -> (p.get("is2PM") == null || p.get("is2PM").equals(o.getBooleanValue("is2PM") ? "1" : "0"))
                && (p.get("leaderPhoneNum") == null || p.get("leaderPhoneNum").equals(o.getString("leaderPhoneNum")))
                && (p.get("idCardNumber") == null || p.get("idCardNumber").equals(o.getString("idCardNumber"))))) {
            JSONObject r = new JSONObject(true);
            r.putAll(o);
            r.remove("photo");
            JSONObject c = company(o.getString("corpId"));
            r.put("corpName", c.get("corpName"));
            r.put("corpCode", c.get("companyBM"));
            if (!omit.contains("faceImage")) {
                r.put("faceImage", Base64.getEncoder().encodeToString(Files.readAllBytes(new File(dir, o.getString("photo")).toPath())));
            }
            r.keySet().removeAll(omit);
            a.add(r);
        }
        return a.toJSONString();
    }

    private String passPerson(Map<String, String> p) {
        List<String> ids = Arrays.asList(p.getOrDefault("idCardNumber", "").split(","));
        List<JSONObject> l = find("people", o -> ids.contains(o.getString("idCardNumber")) && !o.getBooleanValue("is2PM"));
        for (JSONObject o : l) {
            o.put("is2PM", true);
            o.put("verifyName", p.get("verifyName"));
            o.put("modifyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
        return l.isEmpty() ? obj("status", "fail", "msg", "没有待审核的人员").toJSONString()
                : obj("status", "success", "count", l.size()).toJSONString();
    }

    /** The web page the work tab opens: the people of one section and company. */
    private String userPage(Map<String, String> p) {
        JSONObject c = company(p.get("corpId"));
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>人员信息 ")
                .append(c == null ? "" : c.getString("corpName")).append(' ').append(p.get("BD")).append("</title></head><body><ul>");
        for (JSONObject o : find("people", o -> o.getString("BDName").equals(p.get("BD")) && o.getString("corpId").equals(p.get("corpId"))
                && o.getString("projectCode").equals(p.get("prjCode")))) {
            b.append("<li>").append(o.getString("workerName")).append(' ').append(o.getString("cellPhone"))
                    .append(o.getIntValue("status") == 1 ? " 在场" : " 离场").append("</li>");
        }
        return b.append("</ul></body></html>").toString();
    }

    /** Map addresses of one project, sorted by the "ordering" field ("-" first: descending). */
    private String mapAdress(Map<String, String> p, String host) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : find("mapAdress", o -> p.get("prjCode") == null || o.getString("prjCode").equals(p.get("prjCode")))) {
            JSONObject r = o.clone();
            r.put("mapUrl", "http://" + host + o.getString("mapUrl"));
            l.add(r);
        }
        String ord = p.getOrDefault("ordering", "id");
        Comparator<JSONObject> cmp = Comparator.comparing(o -> o.getString(ord.replace("-", "")));
        l.sort(ord.startsWith("-") ? cmp.reversed() : cmp);
        return JSON.toJSONString(l);
    }

    // ---- helpers ----

    private List<JSONObject> list(String table) {
        List<JSONObject> l = new ArrayList<>();
        for (Object o : data.getJSONArray(table)) l.add((JSONObject) o);
        return l;
    }

    private List<JSONObject> find(String table, Predicate<JSONObject> test) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : list(table)) if (test.test(o)) l.add(o);
        return l;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** The answer of the .asmx services: JSONP around {"Result": value}, as they send it. */
    private static String jsonp(Map<String, String> p, String value) {
        return p.getOrDefault("jsoncallback", "") + "({ \"Result\": \"" + value + "\" })";
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static double num(String s) {
        return empty(s) ? 0 : Double.parseDouble(s);
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void form(Map<String, String> p, String s) throws IOException {
        if (empty(s)) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }
}
