/*
 * Fetches the notice list with an HTTP GET on a background HttpSender thread. It parses the XML
 * response with a SAX reader that uses a NaverNoticeXmlHandler bound to the manager as both
 * content and error handler. Success and failure both end in finishRequest, which delivers
 * onRequestCompleted to the manager, on the main looper when a Context was given, and then stops
 * the sender. requestNaverNotice stores the context and manager that the listener reads later,
 * then starts the request.
 */
package com.nhn.android.navernotice;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class NaverNoticeRequestHandler {
	private Context context;
	private NaverNoticeManager manager;
	private HttpSender.Listener responseListener = new HttpSender.Listener() {
		
		@Override
		public void onFailure(String url) {
			finishRequest();
		}
		
		@Override
		public void onSuccess(String url, InputStream is) {
			
			try 
			{
			    XMLReader xmlReader = XMLReaderFactory.createXMLReader();

			    // 외부 엔티티 처리 비활성화 (지원하지 않는 파서는 무시)
			    try {
			        xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			        xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			    } catch (SAXException e) {
			    }
			    	    
			    NaverNoticeXmlHandler xmlHandler = new NaverNoticeXmlHandler(manager);
			    
			    xmlReader.setContentHandler(xmlHandler);
			    xmlReader.setErrorHandler(xmlHandler);
			    xmlReader.parse(new InputSource(is));
			}
			catch (SAXException e) 
			{
				e.printStackTrace();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
			finally
			{
			    // Placed in finally so the manager is notified even when parsing fails.
			    finishRequest();
				
			}
		}
	};
	private HttpSender httpSender = null;	

	private void finishRequest() {
		if (context != null) {
			// Posted to the main looper because onRequestCompleted can show dialogs and start
			// activities.
			Handler handler = new Handler(context.getMainLooper());
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					if (manager != null) {
						manager.onRequestCompleted();
					}
				}
			});
		} else {
			if (manager != null) {
				manager.onRequestCompleted();
			}
		}
		if (httpSender != null) {
			httpSender.quit();
			httpSender = null;
		}
	}

	public void requestNaverNotice(String listUrl, Context context, NaverNoticeManager manager) {

		// Set before the request starts because the response listener reads them when it is called
		// back.
		NaverNoticeRequestHandler.this.context = context;
		NaverNoticeRequestHandler.this.manager = manager;
		this.httpSender = new HttpSender(responseListener, "NaverNoticeRequestThread");
		this.httpSender.requestSendByGetMethod(listUrl);
		
	}	
}
