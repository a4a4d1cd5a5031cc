package com.selsanex.ephoto.Bean;

/**
 * A map address of mapAdress/: id, prjCode, mdate and mapUrl, the tile URL template.
 */
public class MapAdressBean {
    /**
     * A tile URL template and the only field kept; id, prjCode and mdate are dropped.
     */
    private String mapUrl;

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }
}
