/*
 * Builds the campaign request URL from a list of package names, for the base class's main-thread
 * handler to use. setPackageList stores the list and registers listener with the controller's task
 * loader. listener.a turns the packages into a JSON array and passes it through b.b as the clever
 * value. It then adds the common fields and encodes baseParams into requestUrl. When the loader
 * reports a_2.e, campaignMessageWhat is posted so the handler uses that URL. The clever type and
 * update values are read while listener runs, so set them before setPackageList.
 */
package com.obsadex.network.request;

import android.content.Context;
import android.text.TextUtils;

import com.obsadex.AdConstants;
import com.obsadex.controller.AlphabController;
import com.obsadex.network.AdUrlEncoder;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.common.net.l;
import com.mintegral.msdk.base.utils.i;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CampaignRequest extends AbstractAdRequest {

    private List<String> packageList;

    private String logTag = "ReqCampaignManager";

    /**
     * Taken from the first package, only when cleverType is "2", and later sent as pkg_source.
     */
    private String pkgSource;

    private String cleverType = "1";
    private int cleverUpdate = 0;

    private com.mintegral.msdk.base.common.e.a listener;


    public CampaignRequest(Context context) {
        super(context);
        // Created once and kept, so every listener run puts its values into this same object.
        baseParams = new l();
        listener = new com.mintegral.msdk.base.common.e.a() {
            @Override
            public final void a() {
                try {
                    // A null or empty list skips clever and the common fields, but the URL below
                    // is still built from whatever baseParams already holds.
                    if (packageList != null && packageList.size() != 0) {

                        JSONArray installPackage = new JSONArray();
                        int pckCount = packageList.size();
                        if (cleverType.equals("2")) {
                            pkgSource = packageList.get(0);
                        }
                        // Each package becomes {"p": name, "v": ""}, so ["a.b", "c.d"] gives
                        // [{"p":"a.b","v":""},{"p":"c.d","v":""}].
                        for (int j = 0; j < pckCount; j++) {
                            JSONObject packageNode = new JSONObject();
                            packageNode.put("p", packageList.get(j));
                            packageNode.put("v", "");
                            installPackage.put(packageNode);
                        }

                        String clever = com.mintegral.msdk.base.utils.b.b(installPackage.toString());
                        if (baseParams != null && context != null) {
                            baseParams.a("clever", clever);
                            addCommonParams(baseParams);
                        }
                    }
                } catch (Throwable th) {
                    if (MIntegralConstans.DEBUG) {
                        th.printStackTrace();
                    }
                }
                String param = "";
                try {
                    com.mintegral.msdk.base.common.net.a.d.c(baseParams);
                } catch (Exception e) {
                    i.a(logTag, e.getMessage());
                }
                if (baseParams != null) {
                    param = AdUrlEncoder.encode(baseParams.b());
                }
                // When encoding yields nothing, requestUrl keeps its previous value; if it was
                // never set, the handler skips the request.
                if (!TextUtils.isEmpty(param)) {
                    requestUrl = AdConstants.CAMPAIGN_URL + "?p=" + param;
                }
            }

            @Override
            public final void b() {
            }
        };

    }

    public final void setCleverType(String cleverType) {
        this.cleverType = cleverType;
    }

    public final void setCleverUpdate(int cleverUpdate) {
        this.cleverUpdate = cleverUpdate;
    }

    /**
     * A null list is ignored entirely: nothing is stored and no task is registered.
     */
    public final void setPackageList(List<String> list) {
        if (list != null) {
            this.packageList = list;

            if (listener != null) {
                AlphabController.getInstance(context).getTaskLoader().a(listener, new com.mintegral.msdk.base.common.e.a.b() {
                    @Override
                    public final void a(int i) {
                        // Posts only for the a_2.e status and only while context and handler
                        // exist; any other status posts nothing.
                        if (i == com.mintegral.msdk.base.common.e.a.a_2.e && context != null && handler != null) {
                            handler.sendEmptyMessage(campaignMessageWhat);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected final void addCommonParams(l baseParams) {
        super.addCommonParams(baseParams);

        baseParams.a("clever_type", cleverType);
        baseParams.a("ad_num", "1");
        baseParams.a("tnum", "0");
        baseParams.a("only_impression", "1");
        baseParams.a("ping_mode", "1");
        baseParams.a("offset", "0");

        i.a(logTag, "cleverTypeUpValue:" + cleverUpdate);
        baseParams.a("clever_update", "" + cleverUpdate);
        // pkgSource is only set for type "2", so this key is added only then.
        if (cleverType.equals("2")) {
            baseParams.a("pkg_source", com.mintegral.msdk.base.utils.d.a(pkgSource, context));
        }
    }
}
