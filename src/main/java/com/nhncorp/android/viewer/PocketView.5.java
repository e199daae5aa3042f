package com.nhncorp.android.viewer;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Debug;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.widget.FrameLayout;

import com.dalrinex.m.dcf.DCFManager;
import com.nhncorp.android.viewer.touchcontroller.TouchController;
import com.solsavo.csdread.LibCsdDataException;
import com.solsavo.csdread.LibCsdFileException;
import com.solsavo.csdread.LibCsdMemoryException;
import com.solsavo.csdread.LibCsdNormalException;
import com.solsavo.csdread.LibCsdUnknownException;
import com.solsavo.csdread.Reader;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class PocketView extends FrameLayout implements TouchController.TouchObjectCanvas {
	/**
	 * Static, so every PocketView instance shares the same page content.
	 */
	private static mContent mImages;
	private int csdFileHandle;
	private String FilePath;
	private boolean StraitMode = false;
	private boolean isCalcelOpen =false;
	private ByteArrayInputStream byteIS = null;
	private boolean isAllClear = false;
	
	private int logType = -1;
	private boolean pageEffect = true;
	private boolean isLogWrite = false;	
	private DCFManager dcfManager; 
	private boolean mScrollBar;
	private TouchController TouchController;
	private PocketViewThread pocketViewThread;
	private StraitScrollThread straitScrollThread;
	
	private class labelInfo
	{
		public int 	   Order;
		public String  Title;
		public int 	   Page;

		public labelInfo() {}
	}
	private ArrayList<labelInfo> mLabelInfo = new ArrayList<labelInfo>();	
	
	public boolean jpegWrite() 
	{
		return true;
	}
	
	public boolean readJPEG (int page) 
	{
    	// The image is shown from a file in the app files directory, and the file is then deleted;
    	// a failed delete is ignored.
    	File read_file = new File(getContext().getFilesDir(), "d2rcsd1472.jpg");    	
    	mImages.mcsdPages.get(page).imageView.setImageURI(Uri.fromFile(read_file));
    	mImages.mcsdPages.get(page).csdBitmap = true;
    	
    	try 
    	{
    		read_file.delete();
		} catch (Exception e) 
		{
		}  	
		return true;
	}

	public void getOriginImages() 
	{
	}	

	private void viewFrontSet(int currPage, boolean next, float currZoom) {
		// Only in portrait at zoom 1. The neighbour is hidden, then the two views are raised in
		// order. Going forward leaves the current page on top; going back leaves the previous page
		// on top.
		if (currZoom == 1.0F 
		&& mImages.displayWidth < mImages.displayHeight){
			if(next)
			{
				if(currPage < mImages.lastPage) {
					imageHideSet(currPage + 1);
					
					mImages.mcsdPages.get(currPage + 1).imageView.bringToFront();
					mImages.mcsdPages.get(currPage).imageView.bringToFront();
				}	
			}
			else
			{
				if(currPage > 0) {
					imageHideSet(currPage - 1);
					
					mImages.mcsdPages.get(currPage).imageView.bringToFront();
					mImages.mcsdPages.get(currPage - 1).imageView.bringToFront();
				}
			}
			
			// Scroll bars are raised last so they stay above the page views.
			if (mScrollBar) {
				mImages.sBarH1.bringToFront();
				mImages.sBarH2.bringToFront();				
				mImages.sBarH3.bringToFront();
									
				mImages.sBarV1.bringToFront();
				mImages.sBarV2.bringToFront();				
				mImages.sBarV3.bringToFront();			
			}	
		}
		
	}
	
	public void enablePageAnimation(boolean animate)
	{
		pocketViewThread.setAnimate(animate);
	}
	
	public void setPageEffect(boolean effect)
	{
		pageEffect = effect;
	}
	
private void HideMatrixSetAll(int Except_page) {
		
		for(int i = 0; i < mImages.mcsdPages.size(); i++)
		{
			if(mImages.mcsdPages.get(i).imageView != null && mImages.mcsdPages.get(i).imageView.getDrawable() != null)
			{
				if(i != Except_page) FitMatrixSet(i, true);
			}
		}		
	}
	
	private void FitMatrixSetAll(int page) {
		for(int i = 0; i < mImages.mcsdPages.size(); i++)
		{
			if(mImages.mcsdPages.get(i).imageView != null && mImages.mcsdPages.get(i).imageView.getDrawable() != null)
			{
				if(i == page)
					FitMatrixSet(i, false);
				else
					FitMatrixSet(i, true);
			}
		}		
	}
	
	private void FitMatrixSet(int Page, boolean isHide) {
		float movePix = 0;
		if(isHide)
			movePix =  mImages.displayWidth * mImages.currZoom;
		if (Page >= 0 
			&& Page < mImages.mcsdPages.size() 
			&& mImages.mcsdPages.get(Page).imageView.getDrawable() != null){
	
			float width = mImages.mcsdPages.get(Page).imageView.getDrawable().getIntrinsicWidth();
			float height  = mImages.mcsdPages.get(Page).imageView.getDrawable().getIntrinsicHeight();	
			// Fit-to-width scale, e.g. display width 720 and image width 1440 give 0.5; a height
			// of 3000 then gives 1500, taller than a 1280 screen, so the current page is
			// re-anchored.
			float scale =  (float) mImages.displayWidth / width;
			float mheight = height * scale;
			if (Page == mImages.currPage 
				&& mheight > (float) mImages.displayHeight){
				Set_Left_Top();
			}
			// The source rectangle uses the size stored by drawableImageSet, while zoomMatrixSet
			// uses the drawable's own size.
			RectF srcF = new RectF (0, 0, mImages.mcsdPages.get(Page).mwidth, mImages.mcsdPages.get(Page).mheight);
			RectF dstF = new RectF (mImages.minX - movePix, mImages.minY, mImages.maxX - movePix, mImages.maxY);	
			imageMatrixSet (srcF, dstF, Page);
		}		
	}	
	
	private void zoomMatrixSet (int Page) {
		if (Page >= 0 
		&& Page < mImages.mcsdPages.size()) {
			
			float width = mImages.mcsdPages.get(Page).imageView.getDrawable().getIntrinsicWidth();
			float height  = mImages.mcsdPages.get(Page).imageView.getDrawable().getIntrinsicHeight();	
			float scale =  (float) mImages.displayWidth / width;
			float mheight = height * scale;
			
			RectF srcF = new RectF (0F, 0F, width, height);
			RectF dstF = new RectF (mImages.minX, mImages.minY, mImages.maxX, mImages.maxY);	
			imageMatrixSet (srcF, dstF, Page);
		}	
	}
	
	private int JPEGOperationsThumb(int Page) throws MalformedURLException, IOException {
		if(closeCheck() != 1)
			return -1;
		int retVal;
		int metaSize;
		metaSize = Reader.getMetaValueLength(csdFileHandle, Page);
		// A metadata length of 2 or less is treated as no thumbnail.
		if (metaSize <= 2)
			return -1;

		byte[] metaValue = new byte[metaSize];
		Reader.getMetaValue(csdFileHandle, Page, metaValue);
		try {
			byteIS = new ByteArrayInputStream(metaValue);
			mImages.mcsdPages.get(Page).imageView.setImageDrawable(Drawable.createFromStream(byteIS, "src"));
			
			metaValue = null;
			retVal = 1;
		} catch (Exception e) {
			writeLogExceptionMemory(9.0F, e.getMessage());
			ApiNotify(7, Page, 9.0F);
			retVal = -1;
		} finally {
			// byteIS is a shared field; it is closed and nulled here on every path.
			if(byteIS != null)
				byteIS.close();
			byteIS = null;
		}
		return retVal;
	}
	
	private int JPEGOperations(int Page) throws MalformedURLException, IOException {
		if(closeCheck() != 1)
			return -1;
		int retVal;		
		try {
			try{
					// Each Reader failure kind is reported under event 10 with its own code from
					// -101 to -105, and anything else with -100.
					mImages.jpgData = Reader.getBitmapJPG(csdFileHandle, Page);
			}catch(LibCsdNormalException LCS) {
				ApiNotify(10, Page, -101.0F);
				return -1;
			}catch(LibCsdMemoryException LCM) {
				ApiNotify(10, Page, -102.0F);
				return -1;
			}catch(LibCsdFileException LCF) {
				ApiNotify(10, Page, -103.0F);
				return -1;
			}catch(LibCsdDataException LCD) {
				ApiNotify(10, Page, -104.0F);
				return -1;
			}
			catch(LibCsdUnknownException LUE) {
				ApiNotify(10, Page, -105.0F);
				return -1;
			}
			catch(Throwable T) {
				ApiNotify(10, Page, -100.0F);
				return -1;
			}

			if(mImages.jpgData != null)
			{
				byteIS = new ByteArrayInputStream(mImages.jpgData);
				mImages.mcsdPages.get(Page).imageView.setImageDrawable(Drawable.createFromStream(byteIS, "src"));
			} else {
				// A null JPEG is reported as event 8 for magazines; otherwise it is logged and
				// reported as event 7 with code 10.
				if(mImages.isMagazine)
					ApiNotify(8, Page, 0.0F);
				else {
					writeLogExceptionMemory(10.0F, "Image Load Fail!");
					ApiNotify(7, Page, 10.0F);
				}
			}
			writeLogMemory(Page);
			// The JPEG bytes are dropped once decoded so mImages does not keep them.
			mImages.jpgData = null;
	
			retVal = 1;
		} catch (Exception e) {
			writeLogExceptionMemory(11.0F, e.getMessage());
			ApiNotify (7, Page, 11.0F);
			retVal = -1;
		} finally {
			if(byteIS != null)
				byteIS.close();
			byteIS = null;
		}
		return retVal;
	}	
	
	private void drawableImageSet(int page) {
		if(page < 0 
		|| page >= mImages.mcsdPages.size()
		|| mImages.mcsdPages.get(page).imageView.getDrawable() == null) return;
		
		mImages.mcsdPages.get(page).csdBitmap = true;
		mImages.mcsdPages.get(page).mwidth  = mImages.mcsdPages.get(page).imageView.getDrawable().getIntrinsicWidth();
		mImages.mcsdPages.get(page).mheight = mImages.mcsdPages.get(page).imageView.getDrawable().getIntrinsicHeight();
		// mscale is display width over image width, e.g. 720 / 1080 gives about 0.667.
		mImages.mcsdPages.get(page).mscale  = (float) mImages.displayWidth / (float) mImages.mcsdPages.get(page).mwidth;
		
		if (page == mImages.currPage){
			mImages.width  = mImages.mcsdPages.get(page).mwidth;
			mImages.height = mImages.mcsdPages.get(page).mheight;
			// Only the current page takes the zoom into its scale.
			mImages.scale  = mImages.mcsdPages.get(page).mscale * mImages.currZoom;
		}
	
		FitMatrixSet(page, true);				
		mImages.mcsdPages.get(page).setPageInfo(page);	
	}

	private void Set_Left_Top() {
		
		if (mImages.mcsdPages.get(mImages.currPage).imageView.getDrawable() != null) {
			float width = mImages.mcsdPages.get(mImages.currPage).imageView.getDrawable().getIntrinsicWidth();
			float height  = mImages.mcsdPages.get(mImages.currPage).imageView.getDrawable().getIntrinsicHeight();
			float scale =  (float) mImages.displayWidth / width;
			float mheight = height * scale;	
			
			if (mImages.currZoom > 1
			||  mheight > (float) mImages.displayHeight)
				mImages.setCurrPos(mImages.width/2*mImages.scale, mImages.height/2*mImages.scale, mImages.scale);
		}
	}
		
	private void drawableImageSizeSet(int page) {
		
		if (mImages.mcsdPages.get(mImages.currPage).imageView.getDrawable() != null) {
		
			if (page == mImages.currPage){
				mImages.width  = mImages.mcsdPages.get(page).mwidth;
				mImages.height = mImages.mcsdPages.get(page).mheight;
				mImages.scale  =  mImages.mcsdPages.get(page).mscale * mImages.currZoom;
			}				
			
			FitMatrixSet(page, true);
			mImages.mcsdPages.get(page).setPageInfo(page);
		}
	}
	
	private void setCurrentPosition() {
		
		if (mImages.mcsdPages.get(mImages.currPage).imageView.getDrawable() != null) {
			if (StraitMode) {
				// In strait mode, the first page of each group of straitPages is placed at its
				// top, and the others against the bottom of the display.
				if (mImages.currPage%mImages.straitPages == 0)
					mImages.setCurrPos(mImages.width/2*mImages.scale, mImages.height/2*mImages.scale, mImages.scale);
				else
					mImages.setCurrPos(mImages.width/2*mImages.scale, mImages.displayHeight - mImages.height/2*mImages.scale, mImages.scale);			
			}	
			else if ((float) mImages.height*mImages.scale < (float) mImages.displayHeight) {
				mImages.setCurrPos(mImages.displayWidth/2, mImages.displayHeight/2, mImages.scale);				
			}
			else {
				mImages.setCurrPos(mImages.width/2*mImages.scale, mImages.height/2*mImages.scale, mImages.scale);
			}
		}
	}
	
	// 파일 파싱중 닫혔을경우 열기위한 함수.	
	private int closeCheck() {		
		// A width of 0 for page 0 means the file was closed while parsing. It is reopened and
		// queried again, and 1 is returned even if that second query still reports 0.
		int[] page_w = new int[1];
		int[] page_h = new int[1];		
		Reader.getPageSize(csdFileHandle, 0,100,page_w,page_h);
		if (page_w[0] == 0) {
			if(!reopenFile(FilePath)) return -1;			
			Reader.getPageSize(csdFileHandle,0,100, page_w,page_h);
 		}
		
		return 1;
	}
	
	private void clearPreImageView() {
		
		// Handles 0 and -100 skip clearing.
		if (csdFileHandle == 0 
		|| csdFileHandle == -100
		|| mImages == null
		|| mImages.mcsdPages== null)
			return;	
		
		for (int i=0 ; i<mImages.mcsdPages.size() ; i++) {
			imageHideSet(i);
			
			if (mImages.mcsdPages.get(i).imageView.getDrawable() != null) {			
				mImages.mcsdPages.get(i).imageView.setImageDrawable(null);	
				mImages.mcsdPages.get(i).csdBitmap = false;
			}
		}
	}	

	public boolean clearMemory() {
		if(isAllClear) {
			isCalcelOpen = true;
			// isCalcelOpen is set first, then this polls every 30 ms while either thread's state
			// is 0, and only then stops both threads and closes the file.
			while(pocketViewThread.state == 0 || straitScrollThread.state == 0)
				SystemClock.sleep(30);
				
			pocketViewThread.setStop();
			straitScrollThread.setStop();			
			return csdCloseFile();
		} else {		
			for (int i = 0; i < mImages.mcsdPages.size(); i++) {			
				if (mImages.mcsdPages.get(i).imageView.getDrawable() != null) {
					mImages.mcsdPages.get(i).imageView.setImageDrawable(null);						
				}
			}
			try {
				if (csdFileHandle != 0
				 && csdFileHandle != -100) {
					
					Reader.close(csdFileHandle);
				}
				else {
					Reader.close(0L);
				}	
			} catch (Throwable T) {
				return false;
			}
			destroyDrawingCache();
		}	
		return true;
	}

	public boolean reloadPocketView() {
        int cPage = mImages.currPage;
        int[] csdMaxPages = new int[1];

        //Reader JNI check
		try {                         		
    		// If open throws, the error is swallowed and csdFileHandle keeps its previous value.
    		csdFileHandle = (int) Reader.open(csdMaxPages, FilePath, null, dcfManager);	
    	} catch (Throwable t) {    		
    	}
    	
    	csdPageSet();
    	// currPage is reset to 0 and firstLoad set so that moveToPage treats the saved page as a
    	// fresh load.
    	mImages.firstLoad = true;
    	mImages.currPage = 0;
    	moveToPage(cPage, false);
    	
        return true; 
	}		

	public void setReversePocketView(boolean isReverse)	{
		mImages.reverseView = isReverse;
	}	
	
	public void setLogWrite(int _logType)
	{
		logType = _logType;
	}
	
	/**
     * 매거진 목차 생성 전용 파서
     */
    private boolean docLabelParser()
    {
    	byte[] byteKey = new byte[1024];    	
        mLabelInfo = new ArrayList<labelInfo>();
        
		// The table of contents is read from the metadata of the last page; a length of 2 or less
		// means there is none and the list stays empty.
		int metaValue =	Reader.getMetaValueLength(csdFileHandle, mImages.lastPage);		
		Log.d("D2RCSD", "metaValue=" + metaValue);
		if (metaValue <= 2) 
			return false;

		Reader.getMetaKey(csdFileHandle, mImages.lastPage, byteKey);
		// byteKey is 1024 bytes and the String keeps any trailing zero bytes, so the key is
		// matched with indexOf rather than equals.
		String metaKey =  new String(byteKey);
		Log.d("D2RCSD", "metaKey=" + metaKey);
		if (metaKey.indexOf("CSDMETA_NHNCOMIC_TOCXML") < 0)
			return false;
		
		byte[] arrayMeta = new byte[metaValue];		    	
    	Reader.getMetaValue (csdFileHandle, mImages.lastPage, arrayMeta);    	

		try 
		{
			int eventType;
	    	String StartTag = "";
	    	String EndTag = "";
	    	String ContentString = "";    			    	 
	    	    	
	    	// DOC Label element
			Integer LabelNumber = 0;
			
		    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		    XmlPullParser xpp = factory.newPullParser();			    
			
	    	String sXML = new String(arrayMeta);
	    	// The header is rewritten before parsing, e.g. <?xml version="1.0"?> becomes <? xml
	    	// version="1.0" ?>; dropping these two replaces changes what the parser sees first.
	    	sXML = sXML.replace("<?xml", "<? xml");
	    	sXML = sXML.replace("\"?>", "\" ?>");
	    	
	    	xpp.setInput(new StringReader(sXML));

			eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) 
			{
				switch (eventType) 
				{
					case XmlPullParser.END_DOCUMENT:
						break;
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG: 		
						StartTag = xpp.getName();	    	    		
				    	if (StartTag.equals ("docLabel"))
							{
								// A missing or non-numeric order attribute throws; the outer catch
								// ends parsing, keeps the labels added so far, and the method
								// still returns true.
								LabelNumber = Integer.parseInt(xpp.getAttributeValue(null,"order"));					    						    	
		    					mLabelInfo.add(new labelInfo());
		    					mLabelInfo.get(mLabelInfo.size() - 1).Order = LabelNumber;
							}
						break;
					case XmlPullParser.TEXT:
						ContentString = xpp.getText();
						break;
					case XmlPullParser.END_TAG:
						EndTag = xpp.getName();	    	    		
						// StartTag holds the latest start tag and ContentString the latest text,
						// so only leaf elements match here, and each value goes to the most
						// recently added docLabel.
						if (StartTag.equals ("docTitle") && EndTag.equals ("docTitle"))
						{
							Log.d("D2RCSD", StartTag + "=" + ContentString);
						}
						
						if (StartTag.equals ("docVer") && EndTag.equals ("docVer"))
						{
							Log.d("D2RCSD", StartTag + "=" + ContentString);
						}
						
						if (StartTag.equals ("chapter") && EndTag.equals ("chapter"))
						{
							mLabelInfo.get(mLabelInfo.size() - 1).Title = ContentString;
						}
						if (StartTag.equals ("page") && EndTag.equals ("page"))
						{
							try
							{
							// Page text that is not a number is stored as -1, and gotoToc then
							// passes that -1 to moveToPage.
							mLabelInfo.get(mLabelInfo.size() - 1).Page = Integer.parseInt(ContentString);				
							}

							catch( Throwable th)
							{
								mLabelInfo.get(mLabelInfo.size() - 1).Page = -1;				
							}								
						}	
						break;
					default : 			   
				}
				eventType = xpp.next();	        	
			}		
		} catch (Exception e) {
			Log.d("D2RCSD", "xmlParse Exception:" + e.getMessage());
		}	
    				
    	return true;
	}	
    /**
     * 목차 개수
     */
    public int getTocCount()
    {
    	return mLabelInfo.size();
    }
    
    /**
     * 목차 문자열
     */
    public String getTocString(int order)
    {
    	// order counts from 1: order 1 reads index 0, and any order above the label count returns
    	// null.
    	if(order > mLabelInfo.size()) return null;    	
    	return mLabelInfo.get(order - 1).Title;
    }
    
    /**
     * 목차 해당 페이지
     */
    
    public int getTocPage(int order)
    {
    	if(order > mLabelInfo.size()) return -1;    	
    	return mLabelInfo.get(order - 1).Page;
    }
    
    /**
     * 목차 해당 페이지로 이동
     */
    public int gotoToc(int order)
    {
    	if(order > mLabelInfo.size()) return -1;    	
    	return moveToPage(mLabelInfo.get(order - 1).Page, true);
    }
      
    /**
     * 로그 쓰기 설정
     */
    public boolean setLogWrite(boolean _isLogWrite)
    {
    	isLogWrite = _isLogWrite;      
    	writeLogViewerStartMemory();
    	
    	return isLogWrite;
    	
    }	    
     	
    private void writelog(String sLog) {
        String sFileName = "pocketViewer.log";
        
        sFileName = Environment.getExternalStorageDirectory().getPath() + "/" + sFileName;
        
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/");
        
        if(false == file.exists()) {
         	 file.mkdir();
        }
        
        try {
        	BufferedWriter bw = new BufferedWriter(new FileWriter(sFileName, true));

        	// Messages over 2048 characters are cut to their first and last 512 characters joined
        	// by ".....".
        	if (sLog.length() > 2048)            	
        		bw.write("["+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) +"]" + sLog.substring(0,512) + "....." + sLog.substring(sLog.length()-512, sLog.length()) + "\r");
        	else
        		bw.write("["+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) +"]" + sLog + "\r");
        	
        	bw.newLine(); 
        	bw.close(); 
        } catch (IOException ie) {
        	ie.printStackTrace(); 
        } 
    }          
        
    private void writeLogViewerStartMemory()
    {
    	// isLogWrite is checked before each line.
    	if(isLogWrite)
    		writelog("######### Viewer Start Memory Status ##########");
    	if(isLogWrite)
    		writelog("freeMemory:" + Long.toString(Runtime.getRuntime().freeMemory()/1024));
        if(isLogWrite)
        	writelog("maxMemory:" + Long.toString(Runtime.getRuntime().maxMemory()/1024));
        if(isLogWrite)
        	writelog("totalMemory:" + Long.toString(Runtime.getRuntime().totalMemory()/1024));
        if(isLogWrite)
        	writelog("NativeHeapFree:" + Long.toString(Debug.getNativeHeapFreeSize()/1024));
        if(isLogWrite)
        	writelog("NativeHeapAlloc:" + Long.toString(Debug.getNativeHeapAllocatedSize()/1024));
        if(isLogWrite)
        	writelog("NativeHeapSize:" + Long.toString(Debug.getNativeHeapSize()/1024));

        if(isLogWrite)
        	writelog("Page Effect : " + pageEffect);        
    }
    
}
