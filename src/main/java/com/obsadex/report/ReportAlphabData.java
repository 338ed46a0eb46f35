/*
 * Collects one report record and renders it as a key=value&... string. The constructor reads the
 * app ID and network values once. The setters fill the page fields. toString adds the network
 * fields only when the general-data authority check passes.
 */
package com.obsadex.report;

import android.content.Context;

import com.mintegral.msdk.base.utils.d;
import com.mintegral.msdk.base.utils.i;

public final class ReportAlphabData {
    private String fromPkg;

    private String url;
    private String title;

    private String appId;

    private String networkType;

    private String networkStr;

    private String key;

    /**
     * A failure is caught and logged; the field that threw and every field after it stay null.
     */
    public ReportAlphabData() {
        try {
            appId = com.mintegral.msdk.base.controller.a.d().k();

            Context context = com.mintegral.msdk.base.controller.a.d().i();

            networkType = String.valueOf(d.n(context));

            networkStr = d.o(context);

            key = "2000051";
        } catch (Throwable th) {
            i.c("ReportAlphabData", th.getMessage(), th);
        }
    }

    public final void setFromPkg(String fromPkg) {
        this.fromPkg = fromPkg;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    @Override
    public final String toString() {
        com.mintegral.msdk.base.controller.authoritycontroller.a.a();
        boolean generalDataGranted = com.mintegral.msdk.base.controller.authoritycontroller.a.a("authority_general_data");

        // Unset fields render as the text null, e.g. fromPkg=null.
        return generalDataGranted ? "key=" + key +
                "&fromPkg=" + fromPkg +
                "&title=" + title +
                "&url=" + url +
                "&appId=" + appId +
                "&network=" + networkType +
                "&networkStr=" + networkStr
                : "key=" + key +
                "&fromPkg=" + fromPkg +
                "&title=" + title +
                "&url=" + url +
                "&appId=" + appId;
    }
}
