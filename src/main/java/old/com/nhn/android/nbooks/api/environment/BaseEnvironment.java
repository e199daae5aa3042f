package old.com.nhn.android.nbooks.api.environment;

/**
 * 서비스 API Network 기본 환경 정보를 추상 클래스로 정의.
 */
public abstract class BaseEnvironment {
}
