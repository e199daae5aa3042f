/*
 * A content-list request for a license check that adds the content id, volume and priority to
 * identify the item, plus a separate license-check listener. It reuses the parent's result slots
 * and error fields, and its toString logs the identifiers together with the error details.
 */
package com.nhn.android.nbooks.request;

import com.nhn.android.nbooks.listener.IDownloadResponseListener;
import com.nhn.android.nbooks.listener.ILicenseCheckListener;

import java.net.URL;

public class LicenseCheckRequest extends ContentListRequest {

    public int contentId;
    public int volume;
    public int priority;

    public ILicenseCheckListener licenseCheckListener;

    public LicenseCheckRequest(URL url, IDownloadResponseListener listener, ILicenseCheckListener licenseCheckListener) {
        // No content-list listener is passed, so responses should be routed through
        // licenseCheckListener rather than the inherited contentListListener.
        super(url, listener, null);
        this.licenseCheckListener = licenseCheckListener;
    }

    /**
     * Puts the content id, volume and priority ahead of the error fields so a failure in the log
     * can be matched to a specific item.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("[NAVERBOOKS] contentId = ").append(contentId).append("\n");
        builder.append("[NAVERBOOKS] volume = ").append(volume).append("\n");
        builder.append("[NAVERBOOKS] priority = ").append(priority).append("\n");
        builder.append("[NAVERBOOKS] errorCode = ").append(errorCode).append("\n");
        builder.append("[NAVERBOOKS] errorMsg = ").append(errorMsg).append("\n");

        String result = "*************** LicenseCheckRequest ***************\n" + builder.toString();

        return result;
    }
}
