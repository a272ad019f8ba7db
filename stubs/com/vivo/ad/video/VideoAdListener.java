package com.vivo.ad.video;

/** Stand-in for the vivo ad SDK, which no registry serves. */
public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(String errorMsg);

    void onVideoStart();

    void onVideoCompletion();

    void onFrequency();

    void onVideoCached();

    void onVideoClose(int errorCode);

    void onVideoCloseAfterComplete();

    void onVideoError(String errorMsg);

    void onNetError(String errorMsg);

    void onRequestLimit();

    void onRewardVerify();
}
