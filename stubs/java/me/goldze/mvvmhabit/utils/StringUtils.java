package me.goldze.mvvmhabit.utils;

/**
 * Stand-in for MVVMHabit's StringUtils: replaceErrData takes the payload out of an asmx web service's
 * answer (as UserRegistration unwraps the same services' answers).
 */
public class StringUtils {
    /**
     * Drops a BOM and the line breaks, an optional JSONP callback name with its ({ "Result": " ... " })
     * wrapper, and the &lt;?xml ...?&gt;&lt;string xmlns="http://tempuri.org/"&gt; ... &lt;/string&gt;
     * envelope. Null stays null.
     */
    public static String replaceErrData(String data) {
        if (data == null) {
            return null;
        }
        String result = data.startsWith("\ufeff") ? data.substring(1) : data;
        result = result.replace("\r", "").replace("\n", "");
        result = result.replaceAll("[\\w$.]*\\(\\{ \"Result\": \"", "");
        result = result.replace("\" })", "");
        result = result.replace("</string>", "");
        return result.replace("<?xml version=\"1.0\" encoding=\"utf-8\"?><string xmlns=\"http://tempuri.org/\">", "");
    }
}
