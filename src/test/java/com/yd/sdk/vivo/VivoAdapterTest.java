/*
 * Tests the adapter classes FormProxy, ProxyAccount, ProxyBanner and ProxyFullVideo against the
 * SDK classes on the test classpath. Results are observed through Robolectric's captured logs, its
 * latest dialog, and the main looper's clock. A Recorder collects listener calls in order, and
 * reflection resets private fields so a cool-down can be skipped.
 */
package com.yd.sdk.vivo;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.game.R;
import com.oo.sdk.proxy.listener.IExitProxyListener;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;
import com.oo.sdk.utils.PlacementIdUtil;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VivoAdapterTest {
    /**
     * JUnit creates a new test instance per method, so each test gets a fresh activity and
     * recorder.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder recorder = new Recorder();

    @Test
    public void appStartSetsUpAccountAnalyticsAndAds() {
        // Relies on application start-up having run before the test body; idling lets posted steps
        // finish before the log lines under the three tags are checked.
        idle();
        assertTrue(logged("VivoUnionSDK", "initSdk appId=105000001"));
        assertTrue(logged("UMConfigure", "appKey=5f0000000000000000000001 channel=vivo"));
        assertTrue(logged("OOSDK", "vivo广告sdk suceess"));
    }

    @Test
    public void initSdkAddsGameButtonThatOpensDialog() {
        boolean[] told = {false};
        // initSDK calls its listener before it returns, since told[0] is checked without idling
        // the looper.
        new FormProxy().initSDK(activity, () -> told[0] = true);
        assertTrue(told[0]);
        // initSDK adds btn_icon_1 to the activity; clicking it opens a dialog, and clicking "关闭"
        // closes it.
        activity.findViewById(R.id.btn_icon_1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog, "关闭");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void groupMissingFromConfigIsEmpty() {
        // A group the config lacks gives an empty map rather than null.
        assertTrue(PlacementIdUtil.getPlacements(activity, "none").isEmpty());
    }

    @Test
    public void accountPrivacyLoginAndExit() {
        ProxyAccount account = new ProxyAccount();
        // privacy runs before login, which is why the login log line reads privacyAgreed=true.
        account.privacy(activity);
        account.login(activity, null);
        assertTrue(logged("VivoUnionSDK", "login appId=105000001 privacyAgreed=true"));
        // Two exit prompts: "退出" ends in onExitSuccess and "取消" in onExitCancel, recorded in that
        // order.
        account.exit(activity, recorder);
        click(ShadowDialog.getLatestDialog(), "退出");
        account.exit(activity, recorder);
        click(ShadowDialog.getLatestDialog(), "取消");
        assertEquals(Arrays.asList("exit", "cancel"), recorder.said);
    }

    @Test
    public void bannerShowsReloadsEveryMinuteAndStaysHidden() {
        ProxyBanner banner = new ProxyBanner();
        banner.initBanner(activity);
        banner.showBanner();
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner's container is taken to be the last child added to the content view.
        ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        View first = container.getChildAt(0);
        // After a minute on the looper clock the first banner view has been replaced, showing the
        // reload interval.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNotSame(first, container.getChildAt(0));
        // hideBanner empties the container, and a further minute adds nothing back, so hiding also
        // stops the reloads.
        banner.hideBanner();
        assertEquals(0, container.getChildCount());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void fullVideoCoolsDownThenShowsRewardsAndReloads() throws Exception {
        ProxyFullVideo video = new ProxyFullVideo();
        video.initFullVideo(activity);
        video.loadFullVideo();
        idle();
        assertTrue(video.isReady());
        // Shown straight after loading, the video is held back by the cool-down: no dialog appears
        // and the recorder gets nothing.
        video.showFullVideo(recorder);
        assertNull(ShadowDialog.getLatestDialog());
        set(video, "lastShowFullVideoTime", 0L);
        video.showFullVideo(recorder);
        // The first show is closed only after the full play time, which earns the reward; the
        // later show is closed at once and records only show and close.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(VivoVideoAd.PLAY_MILLIS));
        click(ShadowDialog.getLatestDialog(), "关闭");
        // Closing starts a reload, so after idling the video is ready again.
        idle();
        assertTrue(video.isReady());
        set(video, "lastShowFullVideoTime", 0L);
        video.showFullVideo(recorder);
        click(ShadowDialog.getLatestDialog(), "关闭");
        assertEquals(Arrays.asList("show", "reward", "close", "show", "close"), recorder.said);
    }

    @Test
    public void failedVideoLoadIsReported() throws Exception {
        ProxyFullVideo video = new ProxyFullVideo();
        video.initFullVideo(activity);
        set(video, "adParams", new VideoAdParams.Builder(null).build());
        // The position id is null; the recorder, handed over by showFullVideo, gets exactly one
        // failure, and the video never becomes ready.
        video.showFullVideo(recorder);
        video.loadFullVideo();
        idle();
        assertFalse(video.isReady());
        assertEquals(Arrays.asList("failed 0 video position id missing"), recorder.said);
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static boolean logged(String tag, String text) {
        // Matches any captured message under the tag that contains the text.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    /**
     * Clicks the first view in the dialog whose text contains the given text, then idles so the
     * click's posted effects run. get(0) throws when no view matches, which fails the test.
     */
    private static void click(Dialog dialog, String text) {
        ArrayList<View> views = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        idle();
    }

    /**
     * getDeclaredField looks only at the runtime class itself, not its superclasses; setAccessible
     * lets the test write private fields.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * Implements both listener types so video and exit callbacks land in one ordered list.
     */
    private static class Recorder implements IFullVideoProxyListener, IExitProxyListener {
        final List<String> said = new ArrayList<>();

        public void onAdShowFailed(int code, String message) {
            said.add("failed " + code + " " + message);
        }

        public void onAdShow() {
            said.add("show");
        }

        public void onAdReward() {
            said.add("reward");
        }

        public void onAdClose() {
            said.add("close");
        }

        public void onExitCancel() {
            said.add("cancel");
        }

        public void onExitSuccess() {
            said.add("exit");
        }
    }
}
