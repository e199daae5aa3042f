/*
 * Adapts the platform android.webkit.WebSettings to the WebSettings interface by forwarding
 * supported calls to one wrapped object. Each forwarding method first checks that object for null,
 * so a wrapper built with null ignores setters, and its getters return 0 or an empty string.
 * Automatic cookie sync and the uploadable file type are only stored in public fields here and are
 * not passed on to the platform settings.
 */
package com.nhn.android.inappwebview;

import android.annotation.SuppressLint;

import com.nhn.webkit.WebSettings;
import com.nhn.webkit.WebViewSettings;

/**
 * WebSettings wrapper class
 */
public class InAppWebViewSettings extends WebViewSettings implements WebSettings {
    
    /**
     * Wrapped platform settings, assigned once by the constructor and possibly null.
     */
    android.webkit.WebSettings mSettings;

    /**
     * Keeps the passed reference itself, so every forwarded setter changes that same WebSettings
     * object.
     */
    public InAppWebViewSettings(android.webkit.WebSettings settings) {
        mSettings = settings;
    }

    public boolean mDefaultContextMenu = false;
    public boolean mUseNaverLogin = false;
     
    public void setHTML5DefaultAppCache() {
    
    }
    
    @Override
    public int getCacheMode() {
        
        // For example, a wrapper built with null answers getCacheMode with 0 instead of throwing.
        if(mSettings != null) {
            return mSettings.getCacheMode();
        }
        
        return 0;
    }
    
    @Override
    public int getTextZoom() {
        
        if(mSettings != null) {
            return mSettings.getTextZoom();
        }
        
        return 0;
    }
    
    @Override
    public String getUserAgentString() {
        // With no wrapped object this returns an empty string rather than null, so callers get a
        // non-null result either way.
        if(mSettings != null) {
            return mSettings.getUserAgentString();
        }
        
        return "";
    }
   
    @Override
    public void setBuiltInZoomControls(boolean enabled) {
        if(mSettings != null) {
            mSettings.setBuiltInZoomControls(enabled);
        }
    }
    
    public void setAppLogin(boolean useAppLogin){
    }

    @Override
    public void setCacheMode(int mode) {
        
        if(mSettings != null) {
            mSettings.setCacheMode(mode);
        }
    }
    
    public void setCopyAndPaste(boolean isCopyPaste) {
    }
    
    public void setShareInContextMenu(boolean isShare){
    }

    @SuppressLint("NewApi")
    @Override
    public void setHTML5AppCache(boolean isEnable, int cacheSize, boolean allowFileAccess, int databaseSize,
            String databasePath) {

        if(mSettings != null) {
            mSettings.setAllowFileAccess(allowFileAccess);
            
            mSettings.setCacheMode(cacheSize);
        }
        
    }

    @Override
    public void setHTMLDatabase(boolean isEnable, String databasePath) {

    }

    @Override
    public void setJavaScriptEnabled(boolean isEnable) {
        if(mSettings != null) {
            mSettings.setJavaScriptEnabled(isEnable);
        }
    }
    
    @Override
    public void setLoadWithOverviewMode(boolean isEnable) {
        if(mSettings != null) {
            mSettings.setLoadWithOverviewMode(isEnable);
        }
    }
    
    @Override
    public void setLoadingIndicator() {
   
    }
    public void setLocationAgreement(boolean isEnable) {
            
    }

    
    @Override
    public void setDefaultContextMenu(boolean showWebView) {
    }

    @Override
    public void setSupportZoom(boolean isEnable) {
        if(mSettings != null) {
            mSettings.setSupportZoom(isEnable);
        }
    }
    
    /**
     * Public flag, true until setAutomaticCookieSync changes it; this class only stores it and
     * never forwards it to the platform settings.
     */
    public boolean mAutomaticCookeSync = true;
    
    public void setAutomaticCookieSync(boolean isAutoSync) {
        this.mAutomaticCookeSync = isAutoSync;
    }
    
    /**
     * Defaults to the wildcard type that matches any file; setUploadableFileFormat overwrites it
     * with whatever string it is given, null included.
     */
    public String mUploadFileType = "*/*";
        
    public void setUploadableFileFormat(String type) {
        mUploadFileType = type;
    }

    @Override
    public void setUseWideViewPort(boolean isEnable) {
        // Like the other setters, this becomes a silent no-op when no platform settings were
        // wrapped.
        if(mSettings != null) {
            mSettings.setUseWideViewPort(isEnable);
        }
    }

    @Override
    public void setUserAgentString(String userAgent) {
        if(mSettings != null) {
            mSettings.setUserAgentString(userAgent);
        }
    }
}
