/*
 * Sends CampaignRequest and KeywordCampaignRequest to a MockWebServer on the loopback address and
 * checks what arrives. The helpers rebuild the request's parameters from the encoded p value and
 * Base64-decode its clever JSON. Callbacks are posted to the main looper, so the waits keep idling
 * it. The last test checks ReportAlphabData's line against the stubbed authority set.
 */
package com.obsadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import com.mintegral.msdk.base.controller.authoritycontroller.a;
import com.mintegral.msdk.base.utils.CommonMD5;
import com.mintegral.msdk.out.MIntegralSDK;
import com.obsadex.network.request.AdRequestCallback;
import com.obsadex.network.request.CampaignRequest;
import com.obsadex.network.request.KeywordCampaignRequest;
import com.obsadex.report.ReportAlphabData;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AdRequestsTest {
    /** One server for the class: AdConstants reads its address once. */
    private static final MockWebServer server = new MockWebServer();

    static {
        // The server has to be running before its port can go into the property.
        try {
            // Unqueued requests get an empty answer at once.
            ((QueueDispatcher) server.getDispatcher()).setFailFast(new MockResponse());
            server.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // This runs once, before any test creates a request, so AdConstants picks up this port as
        // soon as it loads.
        System.setProperty("obsadex.server", "http://127.0.0.1:" + server.getPort());
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The app id and key given here are what the app_id and sign assertions check for.
        MIntegralSDK.init(app, "10001", "app-key");
    }

    /** Runs the main looper until poll gives a value. */
    private static <T> T await(Callable<T> poll) throws Exception {
        // Each of up to 500 rounds idles the main looper so posted callbacks run, then polls and
        // waits 10 ms. That gives a few seconds before the AssertionError.
        for (int n = 0; n < 500; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = poll.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private static RecordedRequest nextRequest() throws Exception {
        // takeRequest gives null after 10 ms with nothing recorded, which makes await go on
        // polling.
        return await(() -> server.takeRequest(10, TimeUnit.MILLISECONDS));
    }

    /** The parameters that p carries, decoded. */
    private static Map<String, String> params(String encoded) throws Exception {
        Map<String, String> params = new HashMap<>();
        // Takes everything after the first "p=", so it works on a GET path ("/campaign?p=...") and
        // on a POST body ("p=..."). It decodes once and splits each pair at its first '=', so
        // Base64 padding stays in the value: "clever=abc=" gives key clever and value "abc=". A
        // pair with no '=' makes substring throw.
        String p = URLDecoder.decode(encoded.substring(encoded.indexOf("p=") + 2), StandardCharsets.UTF_8);
        for (String pair : p.split("&")) {
            int eq = pair.indexOf('=');
            params.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return params;
    }

    private static JSONArray clever(Map<String, String> params) throws Exception {
        // clever carries a Base64 JSON array with one object per package.
        return new JSONArray(new String(Base64.decode(params.get("clever"), Base64.DEFAULT), StandardCharsets.UTF_8));
    }

    @Test
    public void campaignRequestGetsThePackagesWithCommonParams() throws Exception {
        CampaignRequest request = new CampaignRequest(app);
        request.setCleverType("1");
        request.setCleverUpdate(3);
        // The request goes out once the list is set, so the clever type and update have to be set
        // before this call to appear in it.
        request.setPackageList(Arrays.asList("com.a", "com.b"));
        RecordedRequest sent = nextRequest();
        assertEquals("GET", sent.getMethod());
        assertTrue(sent.getPath().startsWith("/campaign?p="));
        Map<String, String> params = params(sent.getPath());
        // Each package becomes a {p, v} object, with v empty because no version was given.
        assertEquals("[{\"p\":\"com.a\",\"v\":\"\"},{\"p\":\"com.b\",\"v\":\"\"}]", clever(params).toString());
        assertEquals("10001", params.get("app_id"));
        // sign is the MD5 hex of the app id followed directly by the app key from setUp.
        assertEquals(CommonMD5.getMD5("10001app-key"), params.get("sign"));
        assertEquals("3", params.get("clever_update"));
        // With clever type 1 there is no pkg_source; the next test shows that type 2 adds one.
        assertFalse(params.containsKey("pkg_source"));
    }

    @Test
    public void cleverTypeTwoAddsPkgSource() throws Exception {
        CampaignRequest request = new CampaignRequest(app);
        request.setCleverType("2");
        request.setPackageList(List.of("com.a"));
        Map<String, String> params = params(nextRequest().getPath());
        assertEquals("2", params.get("clever_type"));
        assertTrue(params.containsKey("pkg_source"));
    }

    @Test
    public void nullPackageListSendsNothing() throws Exception {
        new CampaignRequest(app).setPackageList(null);
        // With no callback to wait on, the test gives any started request time to arrive. It idles
        // the looper, and then takeRequest waits another 200 ms for a null.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void keywordRequestPostsTheQueryAndHandsOnTheAnswer() throws Exception {
        // Queued answers come before the fail-fast empty one, so only this test receives
        // "campaigns".
        server.enqueue(new MockResponse().setBody("campaigns"));
        AtomicReference<String> answer = new AtomicReference<>();
        KeywordCampaignRequest request = new KeywordCampaignRequest(app);
        request.setCallback(new AdRequestCallback() {
            @Override
            public void onSuccess(String body) {
                answer.set(body);
            }
        });
        request.requestClever("com.a", "1.2", List.of("games"), "puzzle", "free");
        RecordedRequest sent = nextRequest();
        assertEquals("POST /setting", sent.getMethod() + " " + sent.getPath());
        Map<String, String> params = params(sent.getBody().readUtf8());
        JSONObject node = clever(params).getJSONObject(0);
        // Key order follows requestClever's arguments: package, version, ul list, keyword, filter.
        assertEquals("{\"p\":\"com.a\",\"v\":\"1.2\",\"ul\":[\"games\"],\"kw\":\"puzzle\",\"fl\":\"free\"}", node.toString());
        // is_clever carries the stub's a_2.r value, "1".
        assertEquals("1", params.get("is_clever"));
        assertEquals("campaigns", await(answer::get));
    }

    @Test
    public void keywordRequestLeavesOutNullKeywordAndFilter() throws Exception {
        new KeywordCampaignRequest(app).requestClever("com.a", null, null, null, null);
        JSONObject node = clever(params(nextRequest().getBody().readUtf8())).getJSONObject(0);
        // A null version becomes "" and a null list becomes an empty ul, but a null keyword or
        // filter is left out.
        assertEquals("{\"p\":\"com.a\",\"v\":\"\",\"ul\":[]}", node.toString());
    }

    @Test
    public void failedRequestReachesTheFailure() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        AtomicReference<Exception> failure = new AtomicReference<>();
        KeywordCampaignRequest request = new KeywordCampaignRequest(app);
        request.setCallback(new AdRequestCallback() {
            @Override
            public void onFailure(Exception e) {
                failure.set(e);
            }
        });
        request.requestClever("com.a", "1", null, "kw", null);
        // Taking the recorded request keeps it from staying on the shared server, where a later
        // test's nextRequest would pick it up.
        nextRequest();
        // The client reports a non-2xx code as an exception whose message begins "HTTP " and the
        // code.
        assertTrue(await(failure::get).getMessage().startsWith("HTTP 500"));
    }

    @Test
    public void reportLineHasNetworkFieldsOnlyWithAuthority() {
        ReportAlphabData report = new ReportAlphabData();
        report.setFromPkg("com.a");
        report.setTitle("t");
        report.setUrl("u");
        String line = "key=2000051&fromPkg=com.a&title=t&url=u&appId=10001";
        // While every authority is granted, the network fields follow the fixed fields and appId.
        assertTrue(report.toString().startsWith(line + "&network="));
        // Refusing this authority in the stub's static set removes everything from "&network="
        // onward.
        a.refused.add("authority_general_data");
        try {
            assertEquals(line, report.toString());
        } finally {
            // The set is static and shared, so it is emptied even when the assertion fails;
            // otherwise later tests would see network fields missing.
            a.refused.clear();
        }
    }
}
