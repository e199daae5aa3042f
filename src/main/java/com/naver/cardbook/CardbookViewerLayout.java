/*
 * Hosts the cardbook viewer in a FrameLayout and hands most CardbookViewer calls to a
 * CardbookViewerImpl built with this layout. It adds one step of its own: a repository path gets a
 * trailing slash before it is opened. onPause, onResume and stopRendering do nothing here.
 */
package com.naver.cardbook;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

import com.naver.cardbook.api.CardbookViewer;
import com.naver.cardbook.api.CardbookViewerImpl;
import com.naver.cardbook.media.MediaStatus;

public class CardbookViewerLayout extends FrameLayout
    implements CardbookViewer
{

    /**
     * The delegate is given this layout and is stored in a final field, so every forwarding method
     * below uses that one instance.
     */
    public CardbookViewerLayout(Context context)
    {
        super(context);
        viewer = new CardbookViewerImpl(context, this);
        setBackgroundColor(0xff000000);
    }

    public void setMediaStatus(MediaStatus mediastatus)
    {
        viewer.setMediaStatus(mediastatus);
    }

    public int closeRepository()
    {
        return viewer.closeRepository();
    }

    public int getCurrentPage()
    {
        return viewer.getCurrentPage();
    }

    public Rect getCurrentFrame()
    {
        return viewer.getCurrentFrame();
    }

    public int getPageCount()
    {
        return viewer.getPageCount();
    }

    public int getPageIndexFromUri(String s)
    {
        return viewer.getPageIndexFromUri(s);
    }

    public int getTocPage(int i)
    {
        return viewer.getTocPage(i);
    }

    /**
     * These lifecycle hooks do nothing; the delegate is only resumed through resume().
     */
    public void onPause()
    {
    }

    public void onResume()
    {
    }

    public void reloadCard()
    {
        viewer.reloadCard();
    }

    public void resume()
    {
        viewer.resume();
    }

    public int openRepository(String s)
    {
        // A trailing slash is added when missing, so "books/a" becomes "books/a/". An empty string
        // makes charAt(-1) throw StringIndexOutOfBoundsException, and null throws
        // NullPointerException.
        if(s.charAt(-1 + s.length()) != '/')
            s = (new StringBuilder()).append(s).append("/").toString();
        return viewer.openRepository(s);
    }

    public void setNavigationEnabled(boolean flag)
    {
        viewer.setNavigationEnabled(flag);
    }

    public void stopRendering()
    {
    }

    private final CardbookViewer viewer;
}
