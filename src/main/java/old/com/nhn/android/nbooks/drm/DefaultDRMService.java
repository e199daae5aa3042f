package old.com.nhn.android.nbooks.drm;

import com.naver.series.common.drm.DRMService;
import com.naver.series.common.drm.IDownloadRequestListener;

/**
 * Fallback service for unhandled types. Every call returns 0, null or nothing, except getVersion,
 * which returns 1, and the listeners are never called back.
 */
public class DefaultDRMService implements DRMService {
    @Override
    public int applyLicense(String arg0, int arg1, String arg2) {
        return 0;
    }

    @Override
    public int checkLicenseStatus(String arg0) {
        return 0;
    }

    @Override
    public void deleteLicense(String arg0) {
    }

    @Override
    public Object getDrmInfo(String arg0) {
        return null;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public int verifyLicense(String arg0, String arg1) {
        return 0;
    }

    @Override
    public void requestLicense(int arg0, String arg1, String arg2, IDownloadRequestListener callback) {
    }

    @Override
    public void setRequestListener(IDownloadRequestListener arg0) {
    }

    @Override
    public void setTargetPaths(String[] arg0) {
    }
}
