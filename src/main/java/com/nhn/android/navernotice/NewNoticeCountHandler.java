/*
 * Asks a notice server how many new notices exist and hands that count to a caller-supplied
 * handler on the main thread. checkNewNoticeCount stores the handler and context, creates an
 * HttpSender bound to the shared listener, and sends a GET to a URL built from
 * NaverNoticeManager's static settings, the app version code and a stored update time. On success
 * the listener parses the XML reply with SAX into NewNoticeCountXMLHandler and posts the count to
 * the main looper. On success, parse error or failure the sender is quit and cleared. The listener
 * reads the requestHandler and context fields, so checkNewNoticeCount sets them before the request
 * goes out.
 */
package com.nhn.android.navernotice;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class NewNoticeCountHandler {

	/**
	 * Parsing runs inside this callback; only handing over the result is moved to the main looper.
	 */
	private HttpSender.Listener listener = new HttpSender.Listener() {
		
		@Override
		public void onSuccess(String url, InputStream is) {
			try {
				final XMLReader reader = XMLReaderFactory.createXMLReader();
				// External entities are switched off before parse, so DTD references in the reply
				// are not fetched.
				disableExternalEntities(reader);
				final NewNoticeCountXMLHandler countHandler = new NewNoticeCountXMLHandler();
				reader.setContentHandler(countHandler);
				reader.setErrorHandler(countHandler);
				reader.parse(new InputSource(is));
				
				// With a null context the reply is still parsed, but the count is never delivered.
				if(context != null) {
					final Handler mainHandler = new Handler(context.getMainLooper());
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							if(requestHandler != null) { 
								requestHandler.onNewNoticeCount(countHandler.getNewNoticeCount());
							}
						}
					});
				}
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// The finally block releases the sender whether parsing succeeded or threw.
				releaseSender();
			}
		}
		
		@Override
		public void onFailure(String url) {
			releaseSender();
		}
	};

	private HttpSender sender = null;

	private NaverNoticeManager.NewNoticeCountRequestHandler requestHandler;
	private Context context;
	
	// Turns off external entity resolution where the parser supports it
	private static void disableExternalEntities(XMLReader reader) {
		// Each feature is set in its own try, so a parser that rejects one still gets the other;
		// unsupported features only throw SAXException subclasses, which are ignored.
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		} catch (SAXException e) {}
		try {
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {}
	}
	
	private String buildRequestUrl() {
		// "xxx" is what gets sent as appVer when context is null or the package lookup fails.
		String appVersion = "xxx";
		try {
			if(context != null) {
				appVersion = String.valueOf(context.getPackageManager().getPackageInfo(
						context.getPackageName(), 0).versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {}

		long lastReadTime = NaverNoticeUtil.getNewNoticeCountUpdateTime(context); 
		// Despite the name, this holds the stored update time, which fills readDate and readTime
		// below.
		Date now = new Date(lastReadTime);

		String baseUrl = null;
		// An explicit serverBaseUrl takes priority over serverType, and testMode then adds
		// br=test.
		if(NaverNoticeManager.serverBaseUrl != null) {
			baseUrl = NaverNoticeManager.serverBaseUrl + "/moaNotice/moa/count.xml?os=android";
			if(NaverNoticeManager.testMode) {
				baseUrl += "&br=test";
			}
		} else {
			// serverType 2 picks the alpha host, 1 the production host with br=test, and any other
			// value the plain production host.
			switch (NaverNoticeManager.serverType) {
			case 2:
				baseUrl = NaverNoticeManager.noticeHost("http://alpha.api.notice-service.example") + "/notice/count.naver?os=android";
				break;
			case 1:
				baseUrl = NaverNoticeManager.noticeHost("https://api.notice-service.example") + "/notice/count.naver?os=android&br=test";
				break;
			case 0:
			default:
				baseUrl = NaverNoticeManager.noticeHost("https://api.notice-service.example") + "/notice/count.naver?os=android";
				break;
			}
		}
		
		StringBuilder url = new StringBuilder(baseUrl);
		
		url.append("&osVer=");
		url.append(Build.VERSION.RELEASE);
		
		url.append("&app=");
		url.append(NaverNoticeManager.appId);

		url.append("&ver=");
		url.append("3.0");
		
		url.append("&appVer=");
		url.append(appVersion);

		// Both formatters use the device's default time zone, giving a day-precision date and a
		// minute-precision time.
		DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
		String date = dateFormatter.format(now);
		url.append("&readDate=");
		url.append(date);

		DateFormat timeFormatter = new SimpleDateFormat("HH:mm");
		String time = timeFormatter.format(now);
		url.append("&readTime=");
		url.append(time);

		if(NaverNoticeManager.language != null) {
			url.append("&language=" + NaverNoticeManager.language);
		}		
		
		return url.toString();
	}
	
	private void releaseSender() {
		if(sender != null) {
			sender.quit();
			sender = null;
		}
	}

	/**
	 * The URL is built on the calling thread before the request is handed to the sender.
	 */
	public void checkNewNoticeCount(NaverNoticeManager.NewNoticeCountRequestHandler handler, Context context) {
		requestHandler = handler;
		this.context = context;
		
		sender = new HttpSender(listener, "NewNoriceCountThread");
		sender.requestSendByGetMethod(buildRequestUrl());
	}
	
}
