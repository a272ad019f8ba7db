package com.vivo.unionsdk.open;

/** Stand-in for the vivo union (account) SDK, which no registry serves. */
public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
