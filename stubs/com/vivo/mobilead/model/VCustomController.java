package com.vivo.mobilead.model;

/**
 * Stand-in for the vivo ad SDK, which no registry serves: what the app lets the ad SDK use.
 */
public abstract class VCustomController {
    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseLocation();

    public abstract String getImei();

    public abstract boolean isCanUseWifiState();

    public abstract boolean isCanUseWriteExternal();

    public abstract VLocation getLocation();

    public abstract boolean isCanPersonalRecommend();
}
