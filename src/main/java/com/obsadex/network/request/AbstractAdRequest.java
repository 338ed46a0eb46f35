/*
 * Shared base for the two ad requests. Subclasses fill baseParams or bodyParams and requestUrl,
 * then post an empty message to handler. On the main thread, handler builds an AdRequestClient
 * with the controller's configured request timeout and calls it. For campaignMessageWhat it passes
 * requestUrl, a fresh parameter object and a callback with no overrides. For settingMessageWhat it
 * passes AdConstants.SETTING_URL, bodyParams and the stored callback. addCommonParams puts the
 * device, app and SDK fields that both subclasses extend with their own.
 */
package com.obsadex.network.request;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.obsadex.AdConstants;
import com.obsadex.controller.AlphabController;
import com.mintegral.msdk.base.common.net.l;
import com.mintegral.msdk.base.utils.CommonMD5;
import com.mintegral.msdk.base.utils.i;

public abstract class AbstractAdRequest {

    protected Context context;
    /**
     * Read by the settingMessageWhat branch when the message is handled, not when it is posted, so
     * it must be set before that.
     */
    protected AdRequestCallback callback;


    protected l baseParams;

    protected l bodyParams;


    protected String requestUrl;

    /**
     * Message code 0 routes to requestUrl; code 1 below routes to the settings URL with
     * bodyParams.
     */
    protected int campaignMessageWhat = 0;

    protected int settingMessageWhat = 1;

    /**
     * Bound to the main looper, so both branches run on the UI thread whatever thread posted the
     * message.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {

            if (msg.what == campaignMessageWhat) {
                if (context == null) {
                    return;
                }
                // The timeout is read from the controller's network config each time a message is
                // handled.
                com.mintegral.msdk.base.common.net.c client = new AdRequestClient(context, AlphabController.getInstance(context).getNetworkConfig().getRequestTimeout());

                // An empty or null requestUrl means no URL was built, so the campaign branch makes
                // no call.
                if (!TextUtils.isEmpty(requestUrl)) {
                    client.a(requestUrl, new l(), new AdRequestCallback() {
                    });
                }
            } else if (msg.what == settingMessageWhat) {
                AdRequestClient client = new AdRequestClient(context, AlphabController.getInstance(context).getNetworkConfig().getRequestTimeout());
                i.a("AlphabReqImpl", "setting  is request");
                client.b(AdConstants.SETTING_URL, bodyParams, callback);
            }

        }

    };

    public AbstractAdRequest(Context context) {
        this.context = context;
    }

    /**
     * 默认添加 app_id sign platform os_version package_name app_version_name app_version_code orientation 等公共参数
     */
    protected void addCommonParams(l baseParams) {
        baseParams.a("app_id", com.mintegral.msdk.base.controller.a.d().k());
        // sign is the MD5 of the two controller values concatenated, the app ID value first.
        baseParams.a("sign", CommonMD5.getMD5(com.mintegral.msdk.base.controller.a.d().k() + com.mintegral.msdk.base.controller.a.d().l()));
        baseParams.a("platform", "1");

        baseParams.a("os_version", Build.VERSION.RELEASE);
        baseParams.a("package_name", com.mintegral.msdk.base.utils.d.l(context));
        baseParams.a("app_version_name", com.mintegral.msdk.base.utils.d.i(context));
        baseParams.a("app_version_code", "" + com.mintegral.msdk.base.utils.d.h(context));
        baseParams.a("orientation", "" + com.mintegral.msdk.base.utils.d.f(context));
        baseParams.a("model", com.mintegral.msdk.base.utils.d.c());
        baseParams.a("brand", com.mintegral.msdk.base.utils.d.e());
        baseParams.a("gaid", com.mintegral.msdk.base.utils.d.k());
        baseParams.a("mnc", com.mintegral.msdk.base.utils.d.b());
        baseParams.a("mcc", com.mintegral.msdk.base.utils.d.a());
        baseParams.a("network_type", "" + com.mintegral.msdk.base.utils.d.n(context));

        baseParams.a("language", com.mintegral.msdk.base.utils.d.e(context));
        baseParams.a("timezone", com.mintegral.msdk.base.utils.d.h());
        baseParams.a("useragent", com.mintegral.msdk.base.utils.d.f());

        baseParams.a("sdk_version", "MAL_9.5.02");


        baseParams.a("gp_version", com.mintegral.msdk.base.utils.d.p(context));

        // The two values are joined by an x, so 1080 and 2340 give 1080x2340.
        baseParams.a("screen_size", com.mintegral.msdk.base.utils.d.j(context) + "x" + com.mintegral.msdk.base.utils.d.k(context));

        com.mintegral.msdk.base.common.net.a.d.a(baseParams, context);
    }
}
