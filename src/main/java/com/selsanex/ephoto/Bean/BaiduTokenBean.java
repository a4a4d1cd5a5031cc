package com.selsanex.ephoto.Bean;

/**
 * Token answer of the face service: access_token, expires_in.
 */
public class BaiduTokenBean {
    /**
     * Only access_token is mapped; expires_in is dropped.
     */
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
