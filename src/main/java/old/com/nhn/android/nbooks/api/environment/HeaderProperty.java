/*
 * Computes the User-Agent and two extra header strings for a service type. Most service types take
 * the shared UserAgent value. SPLOG_SERVICE replaces it with a string built from the OS release,
 * manufacturer, device model, the model label passed in and the app version. extraHeader and
 * customHeader are always set to empty strings.
 */
package old.com.nhn.android.nbooks.api.environment;

import android.os.Build;

import com.naver.series.SeriesApplication;
import com.naver.series.core.remote.interceptor.UserAgent;
import com.naver.series.core.remote.interceptor.UserAgentKt;

import old.com.nhn.android.nbooks.api.service.ApiServiceType;
import old.com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.utils.Version;

/**
 * ReqEnvironment 및 Http Header property 를 정의하는 클래스.
 */
public class HeaderProperty implements HeaderPropertyGetter {

    private String userAgent, extraHeader, customHeader;

    private ServerAPIConstants.HostType hostType;

    public HeaderProperty(ApiServiceType serviceType, ServerAPIConstants.HostType hostType,
                          String manufacturer, String model) {
        this.hostType = hostType;

        // device comes from Build.MODEL made safe for a header, whereas the model parameter is the
        // caller's label; ReqEnvironment passes "books".
        final String device = UserAgentKt.toSafeHeaderValue(Build.MODEL);
        final String common = Version.getCurrentVersion(SeriesApplication.instance);
        userAgent = UserAgent.INSTANCE.getUserAgent();

        extraHeader = "";
        customHeader = "";
        // SPLOG_SERVICE is the only case, so BOOKS_SERVICE and any other type keep the shared user
        // agent.
        switch (serviceType) {
            case SPLOG_SERVICE:
                // The OS version comes first and the version name last, e.g. "nApps (Android OS 13;Maker
                // Device;books;1.2.3)".
                userAgent = "nApps (Android OS " + Build.VERSION.RELEASE + ";"
                        + manufacturer + " " + device + ";" + model + ";" + common + ")";
        }
    }

    public String getExtraHeader() {
        return extraHeader;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getCustomHeader() {
        return customHeader;
    }

}
