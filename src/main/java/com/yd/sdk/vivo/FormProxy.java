/*
 * Starts the vivo account and ad SDKs and adds a floating button to the game activity.
 * applicationInit runs account setup first, then Umeng analytics and the ad SDK. Each step reads
 * its ids from the placement configuration under the "vivo" or "umeng" key. initSDK later lays the
 * button overlay over an activity and reports success to the caller straight away.
 */
package com.yd.sdk.vivo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.oo.sdk.proxy.IFormProxy;
import com.oo.sdk.proxy.listener.IInitSDKListener;
import com.oo.sdk.utils.IdentifierGetter;
import com.oo.sdk.utils.LogUtils;
import com.oo.sdk.utils.PlacementIdUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.yd.sdk.vivo.utils.DialogService;

import java.lang.ref.WeakReference;

public class FormProxy implements IFormProxy {
    private static final int CHECK_NETWORK = 0x11;
    private static final boolean PASS_PRIVACY = true;
    private WeakReference<Activity> weakReference;

    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return true;
        }
    });

    @Override
    public void applicationInit(Context context) {
        initAccount(context);
        initAD(context);
    }

    /**
     * 初始化账户
     *
     * @param context
     */
    public static void initAccount(Context context) {
        LogUtils.d("初始化vivo账户SDK");
        // Boolean.valueOf gives false for a missing entry and for any text other than "true",
        // ignoring case.
        Boolean isDebug = Boolean.valueOf(PlacementIdUtil.getPlacements(context, "vivo").get("is_debug"));
        String app_id = PlacementIdUtil.getPlacements(context, "vivo").get("app_id");

        VivoConfigInfo configInfo = new VivoConfigInfo();
        // Passed as true, so the union SDK is told at init that privacy consent has been given.
        configInfo.setPassPrivacy(PASS_PRIVACY);
        VivoUnionSDK.initSdk(context, app_id, isDebug, configInfo);
    }

    /**
     * 初始化广告
     *
     * @param context
     */
    public static void initAD(Context context) {
        LogUtils.d("初始化vivo广告SDK");

        String channel = "vivo";
        String key = PlacementIdUtil.getPlacements(context, "umeng").get("app_key");
        // Umeng is set up before the ad SDK, with a fixed "vivo" channel and the phone device
        // type.
        UMConfigure.init(context, key, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);

        String mediaId = PlacementIdUtil.getPlacements(context, "vivo").get("media_id");

        // The custom controller decides what device data the ad SDK may use. Phone state and
        // personalized recommendation are allowed. Location, Wi-Fi state and external storage
        // writes are refused. The IMEI and the location are answered with constants instead of
        // readings from the device.
        VAdConfig adConfig = new VAdConfig.Builder().setMediaId(mediaId).setDebug(false).setCustomController(new VCustomController() {
            public boolean isCanUsePhoneState() {
                return true;
            }

            public boolean isCanUseLocation() {
                return false;
            }

            public String getImei() {
                return "129948456089";
            }

            public boolean isCanUseWifiState() {
                return false;
            }

            public boolean isCanUseWriteExternal() {
                return false;
            }

            public VLocation getLocation() {
                try {
                    return new VLocation(Double.parseDouble("568.35"), Double.parseDouble("198.35"));
                } catch (Exception e) {
                    return null;
                }
            }

            public boolean isCanPersonalRecommend() {
                return true;
            }
        }).build();

        // The cast requires applicationInit to receive the Application object itself; any other
        // Context throws ClassCastException. The callback only logs, and nothing here waits for
        // it.
        VivoAdManager.getInstance().init((Application) context, adConfig, new VInitCallback() {
            public void suceess() {
                LogUtils.d("vivo广告sdk suceess");
            }

            public void failed(VivoAdError vivoAdError) {
                LogUtils.d("failed: " + vivoAdError.toString());
            }
        });
    }


    @Override
    public void initSDK(Activity activity, IInitSDKListener initSDKListener) {
        // Success is reported synchronously, whether or not the SDK init callbacks have fired yet.
        addGameBtn(activity);
        weakReference = new WeakReference<>(activity);
        if (initSDKListener != null) {
            initSDKListener.onInitSuccess();
        }
    }

    /***
     * 添加game按钮
     */
    private void addGameBtn(Activity activity) {
        // The layout and the button id are both looked up at runtime by the name "btn_icon_1", and
        // the inflated layout covers the whole content area.
        LayoutInflater inflater = activity.getLayoutInflater();
        RelativeLayout rl = (RelativeLayout) inflater.inflate(IdentifierGetter.getLayoutIndentifier(activity, "btn_icon_1"), null);
        activity.addContentView(rl, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        ImageButton btn = rl.findViewById(IdentifierGetter.getIDIndentifier(activity, "btn_icon_1"));

        btn.setOnClickListener((view) -> {
            DialogService.show(activity);
        });
    }
}
