/*
 * Opens the system chooser for any openable file type and hands the chosen file's Uri to a WebView
 * ValueCallback. uploadFile starts the chooser and keeps the callback. The host activity must
 * forward its activity results to onResult, which passes on the Uri, or null when the pick was
 * cancelled or returned no data, and then clears the callback.
 */
package com.nhn.android.nbooks.inappwebview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

public class InAppFileUploaderForNaverBooks {
   
   public interface FileChooserListener {
      void uploadFile(ValueCallback<Uri> handler);
   }
   
   Context mContext = null;
   ValueCallback<Uri> mUploadMsg = null;
   
   private final static int FILECHOOSER_RESULT_CODE = 128;
   
   /**
    * The context must be an Activity, because uploadFile casts it to start the chooser.
    */
   public InAppFileUploaderForNaverBooks(Context context) {
	   mContext = context;
   }
   
   public void uploadFile(ValueCallback<Uri> uploadFile) {
      Intent i = new Intent(Intent.ACTION_GET_CONTENT); 
      i.addCategory(Intent.CATEGORY_OPENABLE);
      i.setType("*/*");
      ((Activity) mContext).startActivityForResult(Intent.createChooser(i,"Select File"), FILECHOOSER_RESULT_CODE); 
      // A second call before a result arrives replaces the earlier callback, so that callback
      // never receives a value.
      mUploadMsg = uploadFile;
   }
   
   // must define this method to use above process
   public void onResult(int requestCode, int resultCode, Intent data) {
      if (requestCode == FILECHOOSER_RESULT_CODE && null != mUploadMsg){
         Uri result = null;
         if ( null != data && resultCode == Activity.RESULT_OK) {
            result = data.getData();
         }
         mUploadMsg.onReceiveValue(result);
         // Clearing the callback means a repeated result with the same request code is ignored
         // instead of delivering a value twice.
         mUploadMsg = null;
      }
   }
   
   public void finish() {
	   mContext = null;
	   mUploadMsg = null;
   }
}
