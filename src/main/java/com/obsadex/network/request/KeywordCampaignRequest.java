/*
 * Builds the body of a keyword request and has the base handler pass it to the settings URL.
 * requestClever stores the package, version, labels, keyword and filter, then registers listener
 * with the controller's task loader; when the loader reports a_2.e, settingMessageWhat is posted.
 * listener.a packs the stored values into one JSON object and passes the one-element array through
 * b.b as clever. It adds the common fields and is_clever, and wraps the encoded result in
 * bodyParams under p. Set the callback before the message is handled, since the handler reads it
 * then.
 */
package com.obsadex.network.request;

import android.content.Context;
import android.text.TextUtils;

import com.obsadex.controller.AlphabController;
import com.obsadex.network.AdUrlEncoder;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.common.net.l;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class KeywordCampaignRequest extends AbstractAdRequest {

    private String pkgName;
    private String pkgVersion;

    private List <String> userLabels;
    private String keyword;
    private String filter;

    private l resultParams;
    /**
     * Initialised with the field, before the constructor body runs, so every instance has it.
     */
    private com.mintegral.msdk.base.common.e.a listener = new com.mintegral.msdk.base.common.e.a() {
        @Override
        public final void a() {
            try {
                // Reading the fields into locals fixes the values for the rest of this run.
                String pkgName = KeywordCampaignRequest.this.pkgName;
                String pkgVersion = KeywordCampaignRequest.this.pkgVersion;
                List <String> userLabels = KeywordCampaignRequest.this.userLabels;
                String keyword = KeywordCampaignRequest.this.keyword;
                String filter = KeywordCampaignRequest.this.filter;
                // A null or empty package name or version becomes "", so p and v are always
                // present.
                if (TextUtils.isEmpty(pkgVersion)) {
                    pkgVersion = "";
                }
                if (TextUtils.isEmpty(pkgName)) {
                    pkgName = "";
                }

                JSONArray clever = new JSONArray();

                JSONObject cleverNode = new JSONObject();

                // Errors here are caught separately, so whatever fields were already put still
                // reach clever below.
                try {
                    cleverNode.put("p", pkgName);

                    cleverNode.put("v", pkgVersion);

                    JSONArray tag = new JSONArray();
                    if (userLabels != null) {
                        int i = 0;
                        while (i < userLabels.size()) {
                            tag.put(userLabels.get(i));
                            i++;
                        }
                    }
                    cleverNode.put("ul", tag);

                    // With the platform's org.json, putting a null keyword or filter removes that
                    // key, so kw or fl is left out.
                    cleverNode.put("kw", keyword);
                    cleverNode.put("fl", filter);
                } catch (Throwable th) {
                    if (MIntegralConstans.DEBUG) {
                        th.printStackTrace();
                    }
                }
                // For example, labels ["x","y"], keyword "k" and a null filter give
                // [{"p":"","v":"","ul":["x","y"],"kw":"k"}].
                clever.put(cleverNode);
                String cleverStr = com.mintegral.msdk.base.utils.b.b(clever.toString());
                // A new object each run, so values from an earlier run do not carry over.
                resultParams = new l();
                if (context != null) {
                    resultParams.a("clever", cleverStr);


                }
                addCommonParams(resultParams);

            } catch (Throwable th2) {
                if (MIntegralConstans.DEBUG) {
                    th2.printStackTrace();
                }
            }
            String param = "";
            if (resultParams != null) {
                param = AdUrlEncoder.encode(resultParams.b());
            }

            // bodyParams is replaced on each run and gets p even when the encoded value is empty.
            bodyParams = new l();
            bodyParams.a("p", param);

        }

        @Override
        public final void b() {
        }
    };

    public KeywordCampaignRequest(Context context) {
        super(context);
        resultParams = new l();
    }

    public final void setCallback(AdRequestCallback callback) {
        this.callback = callback;
    }

    /**
     * These values are only stored here; listener reads them when it runs.
     */
    public final void requestClever(String pkgName, String pkgVersion, List <String> userLabels, String keyword, String filter) {

        this.pkgName = pkgName;
        this.pkgVersion = pkgVersion;
        this.userLabels = userLabels;
        this.keyword = keyword;
        this.filter = filter;

        AlphabController.getInstance(context).getTaskLoader().a(listener, new com.mintegral.msdk.base.common.e.a.b() {
            @Override
            public final void a(int i) {
                if (i == com.mintegral.msdk.base.common.e.a.a_2.e && context != null && handler != null) {
                    handler.sendEmptyMessage(settingMessageWhat);
                }
            }
        });

    }


    @Override
    protected final void addCommonParams(l baseParams) {
        super.addCommonParams(baseParams);
        baseParams.a("is_clever", com.mintegral.msdk.base.common.a_2.r);
    }
}
