/*
 * No-op DRMService that DRMServiceFactory returns for any type other than DALRINEX and TALSARA, so
 * createService never hands back null.
 */
package old.com.nhn.android.nbooks.drm;

import com.naver.series.common.drm.DRMService;
import com.naver.series.common.drm.IDownloadRequestListener;

/**
 * Fallback service for unhandled types. Every call returns 0, null or nothing, except hasKeyStore,
 * which returns 1, and the listeners are never called back.
 */
public class DefaultDRMService implements DRMService {
    @Override
    public int requestLicense(String arg0, int arg1, String arg2) {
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
    public Object createDcfManager(String arg0) {
        // Callers that use the manager must handle this null result.
        return null;
    }

    @Override
    public int downloadCertificate() {
        return 0;
    }

    /**
     * Only this method returns 1; a caller comparing against 0 will treat this service differently
     * here than elsewhere.
     */
    @Override
    public int hasKeyStore() {
        return 1;
    }

    @Override
    public int initialize(String arg0, String arg1) {
        return 0;
    }

    /**
     * The callback is dropped, so code waiting on it receives no result from this service.
     */
    @Override
    public void requestLicenseAsync(int arg0, String arg1, String arg2, IDownloadRequestListener callback) {
    }

    @Override
    public void startDrmInit(IDownloadRequestListener arg0) {
    }

    @Override
    public void setExtraParams(String[] arg0) {
    }
}
