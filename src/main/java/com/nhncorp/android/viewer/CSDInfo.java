/*
 * Opens a CSD document through Reader, records its page count, and decodes each page's embedded
 * image data into scaled bitmaps that go to the context's PocketView listener. openFile must
 * succeed before requestThumbnailImages or requestTotalPage return data, and closeFile releases
 * the handle. m_hCSD holds the handle, and 0 means no file is open.
 */
package com.nhncorp.android.viewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import com.dalrinex.m.dcf.DCFManager;
import com.solsavo.csdread.Reader;

public class CSDInfo {
	private int m_hCSD;
	private int totalPage;
	private Reader csdReader = new Reader();
    /**
     * Set only when the context implements the listener; otherwise it stays null.
     */
    PocketView.IPocketViewListener InterfaceObject;
    
    public CSDInfo(Context context)
    {
        if(context instanceof PocketView.IPocketViewListener)
            InterfaceObject = (PocketView.IPocketViewListener) context;        
    }
	
	// 1: 성공, 0: 페이지 없음, -4: 비밀번호 불일치, -5: 닫기 실패, -6: 열기 실패
	public int openFile(String filePath, boolean DRMDoc, DCFManager _dcfManager) {
	     int rtn = 1;   
		 int[] nPages = new int[1]; 

		// Any handle still open is closed first. If that close throws, the method returns -5
		// without reopening.
		if(m_hCSD > 0){
			try {
				Reader.close4meta(m_hCSD);
				m_hCSD = 0;
			} catch (Exception e) {
				return -5;
			}
		}

		try {
			m_hCSD = (int) Reader.open4meta(nPages, filePath, null, _dcfManager);
		} catch (Exception e) {
			return -6;
		}		 

	     // A file that has a password and fails the check against the fixed password returns -4.
	     // Otherwise a page count of zero or less, or a zero handle, returns 0.
	     if (Reader.hasPassword4meta(m_hCSD) != 0 && Reader.checkPassword(m_hCSD, "<CSD_PASSWORD>".getBytes()) == 0) {
	          rtn = -4;
	     }else {
	    	  totalPage = nPages[0];
	    	  if (totalPage <= 0 || m_hCSD == 0)
	    		  rtn = 0;
	     }
	     return rtn;
	}
	
	public boolean closeFile(){
        boolean ret = false;

        if(m_hCSD > 0){
            try{
            	Reader.close4meta(m_hCSD);
            	m_hCSD = 0;
            	ret = true;
            }catch(Exception e){
            	ret = false;
            }
        }

	    return ret;
	}
	
	public int requestThumbnailImages(int[] Page, Point Size) {
	      int rtn = 0;
	      if (m_hCSD != 0) {
	          int index = 0;

	          int nosp = Page.length;        
	          while (index <= nosp - 1) {
	              int pageNo = Page[index];
	       
	              int nImageSize = Reader.getMetaValueLength4meta(m_hCSD, pageNo);
	              // A page with 2 bytes or fewer of data stops the batch with -1, after the
	              // earlier pages have already been delivered.
	              if (nImageSize <= 2) return -1;
	              byte[] jpgImage = new byte[nImageSize];
	                  
	              Reader.getMetaValue4meta(m_hCSD, pageNo, jpgImage);                  
	      	      Bitmap ThumbsBitmap = BitmapFactory.decodeByteArray(jpgImage, 0, nImageSize);
	      	      // Bitmaps are stretched to exactly Size.x by Size.y, which ignores the aspect
	      	      // ratio.
	      	      ThumbsBitmap = Bitmap.createScaledBitmap(ThumbsBitmap, Size.x, Size.y, true);
	      	      InterfaceObject.pvThumbnailDecoded(null,ThumbsBitmap, pageNo);
	              index++;
	      	  }
	          rtn = 1;
	      }
	      return rtn;
	}

	public int requestTotalPage(){
		// Returns -1 when no file is open.
		if(m_hCSD == 0)
			return -1;
		else
			return totalPage;
	}
	

}
