package old.com.nhn.android.nbooks.api.service;

/**
 * SPLog API를 위한 Service Interface다.
 *
 */
public interface SPLogService {

}
