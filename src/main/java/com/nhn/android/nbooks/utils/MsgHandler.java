/*
 * Keeps one process-wide list of Handlers and rebroadcasts each message to all of them, and it
 * also stores the last context passed in. getInstace creates the singleton and the list lazily, so
 * it must run before the instance methods, which assume the list exists. sendMsg builds a fresh
 * Message for each handler.
 */
package com.nhn.android.nbooks.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public class MsgHandler {
	
	/*
	 서로 다른 UI간에 특정 이벤트 발생 시 메시지를 송/수신하기 위해 사용되는 클래스 
	 */
	
	public static final int MSG_VIEW_START_SUCCESS=1;
	public static final int MSG_VIEW_START_FAIL=2;
	public static final int MSG_MYLIBRARY_TAB_START=3;
	public static final int MSG_MYLIBRARY_LIST_UPDATE=4;
	public static final int MSG_DOWNLOAD_TAB_START=5;
	public static final int MSG_PUSH_REGISTRATION=6;
	public static final int MSG_PUSH_UNREGISTRATION=7;
	public static final int MSG_MYLIBRARY_LIST_ADD=8;
	public static final int MSG_MYLIBRARY_LIST_DELETE=9;
	
	public static final int ARG1_PUSH_SUCCESS=0;
	public static final int ARG1_PUSH_FAILED=1;
	
	/**
	 * Static and shared by every caller; addMsgHandler refuses duplicates.
	 */
	private static ArrayList<Handler> mMsgHandlerList=null;
	
	// mApplicationContext변수는 컨텍스트 보관용으로 사용.
	private static Context mApplicationContext=null;
	
	private static MsgHandler mMsgHandler;
	public static MsgHandler getInstace(){
	    if(mMsgHandler == null)
	    	mMsgHandler = new MsgHandler();
	    
	    if(mMsgHandlerList ==null)
	    	mMsgHandlerList = new ArrayList<Handler>();
	    
	    return mMsgHandler;
	}
	
	/**
	 * The context is stored on every call, even when the handler is null, so the last caller's
	 * context wins.
	 */
	public void addMsgHandler(Handler mhandler,Context appContext){
		if(mhandler!=null)
		{
			if(!mMsgHandlerList.contains(mhandler))
				mMsgHandlerList.add(mhandler);
		}
		mApplicationContext = appContext;
	}
	
	public Context getAppWidgetContext(){
		return mApplicationContext;
	}
	
	public ArrayList<Handler> getMsgHandlerList(){
		return mMsgHandlerList;
	}
	
	public void deleteMsgHandler(Handler mhandler){
		if(mMsgHandlerList.contains(mhandler))
			mMsgHandlerList.remove(mhandler);
		
	}
	
	public void clearMsgHandler(){
		mMsgHandlerList.clear();
	}
	
	
	/**
	 * A Message can be queued to only one handler, so each handler gets its own message from
	 * obtainMessage with what, arg1, arg2 and obj copied into it. The obj reference is shared, and
	 * the passed msg itself is never sent.
	 */
	public void sendMsg(Message msg){
		if(mMsgHandlerList.size()>0)
		{
			for(Handler h: mMsgHandlerList)
			{
				Message m = h.obtainMessage();
                m.what = msg.what;
                m.arg1 = msg.arg1;
                m.arg2 = msg.arg2;
                m.obj = msg.obj;
                h.sendMessage(m);
			}
		}
	}
	
}
