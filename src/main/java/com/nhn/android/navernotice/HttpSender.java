package com.nhn.android.navernotice;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.nhn.android.log.Logger;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * HTTP GET/POST 요청을 전송(전송후 응답데이터까지 기다림)하기 위한 클래스
 */
public class HttpSender {

	private Handler handler;
	private HandlerThread handlerThread;
	private String cookie;
	private String userAgent;
	private String referer;
	String threadName;
	int priority;
	Listener listener;

	/**
	 * A priority of -1 means the thread keeps its default priority.
	 */
	public HttpSender(Listener listener, String threadName) {
		this(-1, listener, threadName);
	}

	public HttpSender(int priority, Listener listener, String threadName) {
		this.priority = priority;
		this.listener = listener;
		this.threadName = threadName;
		startHandlerThread();
	}

	public void setReferer(String referer) {
		this.referer = referer;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	/**
	 * 내부적으로 handler와 thread를 생성 및 구동을 한다.
	 */
	private void startHandlerThread() {
		handlerThread = new HandlerThread(threadName);
		if (priority != -1) {
			handlerThread.setPriority(priority);
		}
		handlerThread.start();
		// The handler is bound to the new thread's looper. Requests therefore run off the caller's
		// thread, one at a time, in the order they were posted.
		handler = new Handler(handlerThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {

				// A what of 0 means GET with a String url. Any other value means POST with a
				// two-element String array {url, params}.
				if (msg.what == 0) {
					executeGet((String) msg.obj);
				} else {
					String[] arg = (String[]) msg.obj;
					executePost(arg[0], arg[1]);
				}
			}
		};
	}

	/**
	 * 실제로 쓰레드에서 수행되는 get 요청
	 * 
	 * @param req
	 */
	void executeGet(String req) {
		// A null url is dropped without calling the listener.
		if (req == null) {
			return;
		}

		HttpURLConnection connection = openConnection2(req);

		// A malformed url or an IOException while opening is reported as onFailure.
		if (connection == null) {
			if (listener != null) {
				listener.onFailure(req);
			}
			return;
		}

		InputStream is = null;
		try {
			is = connection.getInputStream();
			int responseCd = connection.getResponseCode();
			handleResponse(req, responseCd, is);

		} catch (IOException e) {
			Logger.error("HttpSender", e.getMessage(), e);
			if (listener != null) {
				listener.onFailure(req);
			}
		} finally {
			// The stream is closed once the listener returns, so onSuccess must finish reading it
			// before returning.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 실제로 쓰레드에서 수행되는 post 요청
	 * 
	 * @param url
	 * @param params
	 */
	void executePost(String url, String params) {
		if (url == null) {
			return;
		}

		HttpURLConnection connection = openConnection2(url);
		if (connection == null) {
			if (listener != null) {
				listener.onFailure(url);
			}
			return;
		}

		InputStream is = null;
		try {
			applyHeaders(connection);
			connection.setDoOutput(true);

			// With null params the POST is sent without a body.
			if (params != null) {
				byte[] body = params.getBytes("UTF-8");
				// The length is the UTF-8 byte count, not the character count. For example, "a=가"
				// is 3 chars but 5 bytes.
				connection.setFixedLengthStreamingMode(body.length);
				OutputStream os = connection.getOutputStream();
				writeBody(os, body);
			}
			is = connection.getInputStream();
			int responseCd = connection.getResponseCode();
			handleResponse(url, responseCd, is);

		} catch (IOException e) {
			Logger.error("HttpSender", e.getMessage(), e);
			if (listener != null) {
				listener.onFailure(url);
			}
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * thread를 종료 시킨다. onDestory 등에서 호출해서 thread를 종료 시키는 것이 필요함
	 */
	public void quit() {

		// Messages still queued are not run, and requests posted after this never execute.
		handlerThread.quit();
	}

	/**
	 * thread handler에게 get 요청 전송
	 * 
	 * @param url
	 */
	public void requestSendByGetMethod(String url) {
		Message.obtain(handler, 0, url).sendToTarget();
	}

	/**
	 * thread handler에게 post 요청 전송
	 * 
	 * @param url
	 * @param params
	 */
	public void requestSendByPostMethod(String url, String params) {
		String[] sendData = new String[] {url, params};
		// The order is fixed: handleMessage reads arg[0] as url and arg[1] as params.
		Message.obtain(handler, 1, sendData).sendToTarget();
	}

	/**
	 * 요청 실패를 listener에 전달한다. (요청 thread 상에서 실행됨)
	 * 
	 * @param requestUrl
	 */
	private void onFailure(String requestUrl, int statusCode) {
		if (listener != null) {
			listener.onFailure(requestUrl);
		}
	}

	/**
	 * 요청 성공을 listener에 전달한다. (요청 thread 상에서 실행됨)
	 * 
	 * @param requestUrl // 요청한 url
	 * @param inputStream // 성공적으로 응답한 결과에 응답한 데이터
	 */
	private void onSuccess(String requestUrl, InputStream inputStream) {
		if (listener != null) {
			listener.onSuccess(requestUrl, inputStream);
		}
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

	/**
	 * url 설정에 따라서 connection 오픈
	 * 
	 * @param requestUrl
	 * @return
	 */
	private HttpURLConnection openConnection2(String requestUrl) {
		HttpURLConnection connection = null;

		try {

			URL aURL = new URL(requestUrl);
			connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(aURL.openConnection());

			// Connect and read each time out after 10 seconds.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setDefaultUseCaches(false);
			connection.setUseCaches(false);
			if (userAgent != null) {
				connection.setRequestProperty("User-Agent", userAgent);
			}
			if (referer != null) {
				connection.setRequestProperty("Referer", referer);
			}
			// The caller owns the returned connection, so the finally block leaves it open.
			HttpURLConnection opened = connection;
			connection = null;
			return opened;
		} catch (MalformedURLException e) {
			Logger.error("HttpSender", e.getMessage(), e);
			return null;
		} catch (IOException e) {
			Logger.error("HttpSender", e.getMessage(), e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * http 요청의 헤더 부분 구성
	 * 
	 * @param conn
	 */
	private void applyHeaders(HttpURLConnection conn) {
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

		// A null or empty cookie sends no Cookie header.
		if (!TextUtils.isEmpty(cookie)) {
			conn.setRequestProperty("Cookie", cookie);
		}
	}

	/**
	 * data를 outputstream(Http body)에 write
	 * 
	 * @throws java.io.IOException
	 */
	private void writeBody(OutputStream out, byte[] body) throws IOException {
		BufferedOutputStream requestStream = new BufferedOutputStream(out);
		requestStream.write(body, 0, body.length);
		requestStream.flush();
		requestStream.close();
	}

	/*************** callback handle function **************/

	/**
	 * @param responseCd
	 */
	private void handleResponse(String url, int responseCd, InputStream is) {
		// Only 200 counts as success. Other non-error codes such as 204 go to onFailure with no
		// stream.
		if (responseCd == 200) {
			onSuccess(url, is);
		} else {
			onFailure(url, responseCd);
		}
	}

	/**
	 * Both callbacks run on the sender's handler thread, not the caller's.
	 */
	public interface Listener {

		/**
		 * 요청 thread 상에서 실행된다.
		 * 
		 * @param requestUrl // 요청한 url
		 * @param inputStream // 성공적으로 응답한 결과에 응답한 데이터
		 */
		public void onSuccess(String requestUrl, InputStream inputStream);

		/**
		 * 요청 thread 상에서 실행된다.
		 * 
		 * @param url 요청한 url
		 */
		public void onFailure(String url);

	}

	public void cancelAllRequests() {
		try {
			// A null token removes every pending message. A request already executing still
			// completes.
			handler.removeCallbacksAndMessages(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
