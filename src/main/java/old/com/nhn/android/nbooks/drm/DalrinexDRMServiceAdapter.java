/*
 * Implements `DRMService` by forwarding each call to a `DalriNexDRMSequences` instance. It adds
 * only an empty-path guard on status checks and packs a single extra into the two-element array
 * sent as etc1 and etc2.
 */
package old.com.nhn.android.nbooks.drm;

import android.text.TextUtils;

import com.naver.series.common.drm.DRMService;
import com.naver.series.common.drm.IDownloadRequestListener;

/**
 * Thin delegate to DalriNexDRMSequences. It shares that singleton's pending extra params with every
 * other caller.
 */
public class DalrinexDRMServiceAdapter implements DRMService {

    private final DalriNexDRMSequences sequences;

    public DalrinexDRMServiceAdapter(final DalriNexDRMSequences sequences) {
        this.sequences = sequences;
    }

    @Override
    public int checkLicenseStatus(final String filePath) {
        // A null or empty path returns -22, the same code used when no license exists.
        if (TextUtils.isEmpty(filePath)) {
            return -22;
        }

        return sequences.checkLicenseStatus(filePath);
    }

    @Override
    public int requestLicense(final String filePath, final int requestNo, final String extra) {
        // The extra becomes etc1 and "true" becomes etc2; string concatenation turns a null extra
        // into "etc1=null".
        String[] extras = new String[]{extra, "true"};
        sequences.setExtraParams(extras);
        return sequences.requestLicenseCode(filePath);
    }

    @Override
    public void deleteLicense(final String filePath) {
        sequences.deleteLicense2(filePath);
    }

    @Override
    public int downloadCertificate() {
        return sequences.downloadCertificate();
    }

    @Override
    public void startDrmInit(final IDownloadRequestListener listener) {
        sequences.startDrmInitAsync(listener);
    }

    @Override
    public void requestLicenseAsync(final int requestNo, final String filePath, final String url, final IDownloadRequestListener listener) {
        // Returns at once; the result reaches the listener from the worker thread.
        sequences.requestLicenseAsync(requestNo, filePath, listener);
    }

    @Override
    public Object createDcfManager(final String filePath) {
        return sequences.createDcfManager();
    }

    @Override
    public int initialize(final String uid, final String token) {
        return sequences.initialize(uid, token);
    }

    @Override
    public int hasKeyStore() {
        return sequences.hasKeyStore2();
    }

    @Override
    public void setExtraParams(final String[] extras) {
        sequences.setExtraParams(extras);
    }
}
