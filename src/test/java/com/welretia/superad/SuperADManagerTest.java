/*
 * Runs the SuperADManager singleton against the stubbed SDKs and checks the messages the stubs and
 * the Unity bridge write to Robolectric's log. setUp repeats applicationOnCreate, init and
 * setListener in that order for each test, then clears the log so each test reads only its own
 * messages. Fake APKs built by apkWith control which channel the manager finds.
 */
package com.welretia.superad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SuperADManagerTest {
    /**
     * The same singleton serves every test, so static fields one test changes, such as Inter_Key,
     * are shared with the tests after it.
     */
    private final SuperADManager manager = SuperADManager.getInstance();
    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.applicationOnCreate(app);
        manager.init(activity);
        manager.setListener(activity, "ADObject");
        // Clearing here keeps setUp's own log lines out of every assertion.
        ShadowLog.clear();
    }

    /** The log messages of a tag, in order. */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Points the app's APK at a zip holding the given entries. */
    private void apkWith(String... entries) throws Exception {
        File apk = File.createTempFile("app", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // Entries are written with names only and no content, because the channel is read from
            // the entry name.
            zip.putNextEntry(new ZipEntry("classes.dex"));
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
            }
        }
        // The channel lookup reads whatever file sourceDir names, so this points it at the fake
        // APK.
        app.getApplicationInfo().sourceDir = apk.getPath();
    }

    @Test
    public void applicationOnCreateStartsAnalyticsWithTheChannel() throws Exception {
        apkWith("META-INF/channel_abc_1");
        manager.applicationOnCreate(app);
        List<String> talkingData = logs("TalkingData");
        // The channel is the part of the entry name after "META-INF/channel_".
        assertEquals("init appId=td-app-id channel=abc_1", talkingData.get(0));
        assertTrue(talkingData.get(2).endsWith(" type=ANONYMOUS"));
        assertEquals(List.of("initConfig appId=de-app-id channel=abc_1"), logs("DataEye"));
    }

    @Test
    public void withoutPropertiesNothingIsSet() {
        // An empty AssetManager cannot open superad.properties, so readProperties gives null.
        manager.applicationOnCreate(new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return new AssetManager();
            }
        });
        assertNull(SuperADManager.prop);
        assertTrue(logs("TalkingData").isEmpty());
        assertTrue(logs("DataEye").isEmpty());
        manager.loadVideo(activity, 1);
        // Without properties no slot has a key, so loadVideo logs the slot and then the no-slot
        // message.
        assertEquals(List.of("This is loadVideo 广告位1", "没有这个广告位"), logs("ADManager"));
    }

    @Test
    public void channelComesFromTheFirstChannelEntryElseTheDefault() throws Exception {
        apkWith("META-INF/MANIFEST.MF", "META-INF/channel_abc_1", "META-INF/channel_xyz");
        // The first channel entry wins over a later one, and MANIFEST.MF is skipped.
        assertEquals("abc_1", SuperADManager.getChannelFromMeta(app));
        apkWith("META-INF/MANIFEST.MF");
        assertEquals("ACMEGAMES", SuperADManager.getChannelFromMeta(app));
        // An entry with nothing after the prefix counts as no channel, so the default is used.
        apkWith("META-INF/channel_");
        assertEquals("ACMEGAMES", SuperADManager.getChannelFromMeta(app));
    }

    @Test
    public void videoLoadsThenPlaysToTheEnd() {
        assertEquals("10001", com.mintegral.msdk.base.controller.a.d().k());
        manager.loadVideo(activity, 1);
        // Idling runs whatever the load posted to the main looper, so the load success is reported
        // before video is called.
        shadowOf(Looper.getMainLooper()).idle();
        manager.video(activity);
        // VideoAdsLoadSuccess comes from videoCanShow and VideoAdsCallBack from callBcakUnity,
        // each sent to the object named in setListener.
        assertEquals(List.of("ADObject.VideoAdsLoadSuccess()", "ADObject.VideoAdsCallBack()"), logs("Unity"));
    }

    @Test
    public void videoSlotWithoutKeyLoadsNothing() {
        // Slot 9 has no key, so nothing reaches the SDK and Unity hears nothing.
        manager.loadVideo(activity, 9);
        shadowOf(Looper.getMainLooper()).idle();
        manager.video(activity);
        assertTrue(logs("MIntegralSDK").isEmpty());
        assertTrue(logs("Unity").isEmpty());
    }

    @Test
    public void interstitialLoadsAndShowsOnlyWithAKey() {
        manager.loadIns(activity);
        shadowOf(Looper.getMainLooper()).idle();
        manager.Ins(activity);
        assertEquals(List.of("load inter-unit", "show inter-unit"), logs("MIntegralSDK"));

        ShadowLog.clear();
        // Without a key, loadIns and Ins call nothing in the SDK.
        SuperADManager.Inter_Key = null;
        manager.loadIns(activity);
        manager.Ins(activity);
        assertTrue(logs("MIntegralSDK").isEmpty());
    }

    @Test
    public void callbacksAndExitReachTheListener() {
        manager.disableADBbutton();
        manager.disableShare();
        manager.exit(activity);
        assertEquals(List.of("ADObject.DisableADBbutton()", "ADObject.DisableShare()", "ADObject.ExitWindows()"),
                logs("Unity"));
    }

    @Test
    public void resumeAndPauseReachDataEye() {
        manager.onResume(activity);
        manager.onPause(activity);
        assertEquals(List.of("onResume", "onPause"), logs("DataEye"));
    }
}
