package com.selsanex.ephoto.Bean;

import java.util.List;

/**
 * Answer of the location queries: code (1 = success), msg, data.
 */
public class ResponseBody<T> {
    /**
     * 1 means success; msg is not mapped.
     */
    private int code;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public List<T> getData() {
        return data;
    }
}
