package com.vivo.mobilead.model;

/**
 * Stand-in for the vivo ad SDK, which no registry serves.
 */
public class VLocation {
    private final double lng;
    private final double lat;

    public VLocation(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    @Override
    public String toString() {
        return lng + "," + lat;
    }
}
