/*
 * Static helpers with no state between calls. host rewrites a request url when the ephoto.host
 * system property is set, read does a blocking GET, and GetNetIp chains the two. nv21ToBitmap
 * turns a camera frame into a Bitmap, and base64 turns a Bitmap into JPEG text.
 */
package com.selsanex.ephoto.Utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Utils {

    /**
     * With the system property ephoto.host set, sends the url to that host over http on the url's
     * own port (443 for https, 80 for http without one); unset or empty, the url stays as it is.
     */
    public static String host(String url) {
        String host = System.getProperty("ephoto.host");
        if (host == null || host.isEmpty()) {
            return url;
        }
        int start = url.indexOf("://") + 3;
        int end = start;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        // Searching back from end-1 counts only a colon inside the authority; a colon at or before
        // start belongs to the scheme and is ignored.
        int colon = url.lastIndexOf(':', end - 1);
        String port = colon >= start ? url.substring(colon + 1, end) : url.startsWith("https") ? "443" : "80";
        return "http://" + host + ":" + port + url.substring(end);
    }

    /**
     * 获取外网IP：问IP回显服务，返回去掉空白的应答
     */
    public static String GetNetIp() throws IOException {
        return read(host("https://api.ipify.org/")).trim();
    }

    /**
     * GET请求，返回应答正文(UTF-8，各行相连)
     */
    public static String read(String url) throws IOException {
        // Blocks the calling thread, and Android rejects network use on the main thread. An HTTP
        // error status makes getInputStream throw IOException.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } finally {
            // Runs even when opening the stream throws, so the connection is always released.
            conn.disconnect();
        }
    }

    /**
     * 相机预览帧(NV21)转Bitmap：逐像素 YUV(BT.601) 转 ARGB
     */
    public static Bitmap nv21ToBitmap(byte[] nv21, int width, int height) {
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The VU plane starts after width*height luma bytes, with one chroma row per two
                // pixel rows and one V,U pair per two columns. For example, width 4, height 2, x
                // 3, y 1 gives 8 + 0 + 2 = 10. The array needs at least width*height*3/2 bytes.
                int i = width * height + (y >> 1) * width + (x & ~1);
                // Coefficients are scaled by 1024 and channel divides back. For example, luma 235
                // with neutral chroma gives c = 1192*219 = 261048, which is 254 after the shift.
                int c = 1192 * Math.max((nv21[y * width + x] & 255) - 16, 0);
                int v = (nv21[i] & 255) - 128, u = (nv21[i + 1] & 255) - 128;
                argb[y * width + x] = 0xff000000 | channel(c + 1634 * v) << 16 | channel(c - 833 * v - 400 * u) << 8
                        | channel(c + 2066 * u);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int channel(int scaled) {
        // The arithmetic shift keeps negatives negative, so they clamp to 0; anything above 255
        // clamps to 255.
        return Math.min(Math.max(scaled >> 10, 0), 255);
    }

    /**
     * Bitmap压缩为JPEG后转Base64(不换行)
     */
    public static String base64(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
