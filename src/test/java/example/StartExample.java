/*
 * Two Robolectric runs that print logs and assert nothing. unityGame makes SuperADManager's calls
 * in a game's order and idles the main looper after each load, so the load is reported before its
 * play. adRequests starts the AdServer stub, points obsadex.server at its port, sends a campaign
 * request and a keyword request, and prints the answer and a report line.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.mintegral.msdk.out.MIntegralSDK;
import com.obsadex.network.request.AdRequestCallback;
import com.obsadex.network.request.CampaignRequest;
import com.obsadex.network.request.KeywordCampaignRequest;
import com.obsadex.report.ReportAlphabData;
import com.welretia.superad.SuperADManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The start: plays the Unity game's part, then the ad requests' against the stand-in ad server, and
 * prints the log (Unity's messages among it). Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unityGame() {
        // Sends every log line to standard output so the run can be read.
        ShadowLog.stream = System.out;
        SuperADManager ads = SuperADManager.getInstance();
        ads.applicationOnCreate(activity.getApplication());
        ads.init(activity);
        ads.setListener(activity, "GameRoot");
        ads.loadVideo(activity, 1);
        runMainLooper();
        ads.video(activity);
        ads.loadIns(activity);
        runMainLooper();
        ads.Ins(activity);
        ads.onResume(activity);
        ads.onPause(activity);
        ads.exit(activity);
        runMainLooper();
    }

    @Test
    public void adRequests() throws Exception {
        // Port 0 in AdServer picks a free port. The property has to be set before AdConstants
        // first loads, because its URLs are built only once.
        System.setProperty("obsadex.server", "http://127.0.0.1:" + adserver.AdServer.start().getAddress().getPort());
        ShadowLog.stream = System.out;
        MIntegralSDK.init(activity.getApplication(), "10001", "mintegral-app-key");
        new CampaignRequest(activity).setPackageList(List.of("com.example.one", "com.example.two"));

        AtomicReference<String> answer = new AtomicReference<>();
        KeywordCampaignRequest keyword = new KeywordCampaignRequest(activity);
        keyword.setCallback(new AdRequestCallback() {
            @Override
            public void onSuccess(String body) {
                answer.set(body);
            }
        });
        keyword.requestClever("com.example.one", "1.0", List.of("casual"), "puzzle", "free");
        // Waits up to 500 rounds of idling and 10 ms sleeps until the keyword answer is set and
        // something is logged under AdRequestCallback. After that it prints whatever arrived,
        // which can be null.
        for (int n = 0; n < 500 && (answer.get() == null || ShadowLog.getLogsForTag("AdRequestCallback").isEmpty()); n++) {
            runMainLooper();
            Thread.sleep(10);
        }
        System.out.println("keyword answer: " + answer.get());

        ReportAlphabData report = new ReportAlphabData();
        report.setFromPkg("com.example.one");
        report.setTitle("Puzzle");
        report.setUrl("https://example.com/puzzle");
        // toString builds the report's key=value line.
        System.out.println("report: " + report);
    }
}
