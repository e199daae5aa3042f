/*
 * Declares a DRM backend: init, keystore and certificate download, and per-pid license checks,
 * download, lookup, expiry and deletion. Downloads have int-returning start and listener-taking
 * request forms.
 */
package old.com.nhn.android.nbooks.drm;

import java.util.Date;

public interface DRMService {
	int init(String id, String os);
	int hasKeyStore();
	int startDownloadCertificate();
	void requestDownloadCerticate(DRMServiceFactory.IDownloadRequestListener listener);
	void setExtData(String[] data);
	int hasLicense(String pid);
	int startDownloadLicense(String pid, int raleaseYear, String pbId);
	void requestDownloadLicense(int raleaseYear, String pid, String pbId, DRMServiceFactory.IDownloadRequestListener listener);
	Object getDRMManager(String pid);
	Date getLicenseExpiredDate(String pid);
	void deleteLicense(String pid);
}
