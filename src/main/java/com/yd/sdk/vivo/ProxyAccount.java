/*
 * Passes account calls on to VivoUnionSDK. login starts the SDK login, privacy records the user's
 * consent, and exit maps the SDK's cancel and confirm callbacks onto the proxy listener.
 */
package com.yd.sdk.vivo;

import android.app.Activity;

import com.oo.sdk.proxy.IAccount;
import com.oo.sdk.proxy.listener.IExitProxyListener;
import com.oo.sdk.proxy.listener.ILoginProxyListener;
import com.oo.sdk.utils.LogUtils;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class ProxyAccount implements IAccount {

    @Override
    public void login(Activity activity, ILoginProxyListener iLoginProxyListener) {
        LogUtils.d("vivo login");
        VivoUnionSDK.login(activity);
    }

    @Override
    public void exit(Activity activity, IExitProxyListener listener) {
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                //业务方自己的退出取消的逻辑
                if (listener != null) {
                    listener.onExitCancel();
                }
            }

            @Override
            public void onExitConfirm() {
                //业务方自己的退出确认的逻辑
                if (listener != null) {
                    // A confirmed exit is reported as onExitSuccess. Both callbacks check the
                    // listener for null, because a caller may pass none.
                    listener.onExitSuccess();
                }
            }
        });
    }

    @Override
    public void privacy(Activity activity) {
        VivoUnionSDK.onPrivacyAgreed(activity);
    }
}
