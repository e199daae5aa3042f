/*
 * Adapts an EPub3ViewerListener so that its callbacks run on the Activity's UI thread. Each
 * incoming call, from whatever thread the viewer uses, is wrapped in a Runnable and handed to
 * runOnUiThread, which runs it at once when already on the UI thread and otherwise queues it. The
 * enabled flag, set by setEnabled, is read inside each Runnable when it runs, so disabling also
 * drops callbacks already queued. Methods that must return a boolean answer with a fixed value at
 * once, since the delegate's answer comes later. Only onTouch2 calls the delegate directly.
 */
package com.naver.epub3.api.callback;

import android.app.Activity;
import android.view.MotionEvent;

import com.naver.epub.api.callback.SPLogType;
import com.naver.epub3.view.EPub3PageInfo;

import java.util.List;

public class EPub3ViewerListenerWrapper implements EPub3ViewerListener, EPub3MediaListener {
    /**
     * Receives every forwarded call; all calls except onTouch2 reach it only on the UI thread.
     */
    private EPub3ViewerListener listener;
    /**
     * Supplies the UI thread through runOnUiThread; that is the only use of this field.
     */
    private Activity activity;
    /**
     * Read inside each posted Runnable rather than at posting time, so the value it holds when the
     * task runs decides whether the call is delivered. Not read by onTouch2.
     */
    private boolean enabled;

    /**
     * Starts enabled, so callbacks are delivered from the first call until setEnabled(false).
     */
    public EPub3ViewerListenerWrapper(EPub3ViewerListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
        enabled = true;
    }

    /**
     * Arguments are captured as final locals so the Runnable can carry them to the UI thread;
     * every void callback below follows this same post-then-check pattern.
     */
    @Override
    public void onLoadingChanged(final boolean loading) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onLoadingChanged(loading);
                }
            }
        });
    }

    @Override
    public void onPageSizeChanged(final int pageWidth, final int pageHeight) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onPageSizeChanged(pageWidth, pageHeight);
                }
            }
        });
    }

    @Override
    public void onFileClosed() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onFileClosed();
                }
            }
        });
    }

    @Override
    public void onSelectionCleared() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onSelectionCleared();
                }
            }
        });
    }

    @Override
    public void onSearchStarted() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onSearchStarted();
                }
            }
        });
    }

    @Override
    public void onSearchFinished() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onSearchFinished();
                }
            }
        });
    }

    @Override
    public void onSearchCancelled() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onSearchCancelled();
                }
            }
        });
    }

    @Override
    public void onSettingsChanged(final int line, final boolean column, final boolean backgroundColor, final boolean linkUnderline, final boolean verticalScroll, final int ebookTheme, final int lineHeight) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onSettingsChanged(line, column, backgroundColor, linkUnderline, verticalScroll, ebookTheme, lineHeight);
                }
            }
        });
    }

    @Override
    public void onMediaStart() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onMediaStart();
                }
            }
        });
    }

    @Override
    public void onMediaPlay(final String mimeType) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onMediaPlay(mimeType);
                }
            }
        });
    }

    @Override
    public void onMediaStop() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onMediaStop();
                }
            }
        });
    }

    @Override
    public void onMediaSourceChanged(final String mimeType) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onMediaSourceChanged(mimeType);
                }
            }
        });
    }

    @Override
    public void onFileIndexChanged(final int index) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onFileIndexChanged(index);
                }
            }
        });
    }

    /**
     * Returns true at once, whatever the delegate would return; the delegate's own result is
     * computed later on the UI thread and discarded.
     */
    @Override
    public boolean onPageTurnRequested() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onPageTurnRequested();
                }
            }
        });
        return true;
    }

    @Override
    public void onPageTitleChanged(final int pageIndex, final String title) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onPageTitleChanged(pageIndex, title);
                }
            }
        });
    }

    /**
     * Always returns false to the caller; the delegate's boolean is ignored, so a listener cannot
     * claim the touch-down through this wrapper.
     */
    @Override
    public boolean onPageTouchDown(final float x, final float y) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onPageTouchDown(x, y);
                }
            }
        });
        return false;
    }

    /**
     * Same as onPageTouchDown: the caller always receives false, and the delegate's answer on the
     * UI thread is thrown away.
     */
    @Override
    public boolean onPageTouchUp(final float x, final float y) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onPageTouchUp(x, y);
                }
            }
        });
        return false;    }

    /**
     * The hluris array is captured by reference, not copied, so the delegate sees its contents as
     * they stand when the Runnable runs, not as they were when this was called.
     */
    @Override
    public void onSelectionChanged(final int left, final int top, final int right, final int bottom, final String[] hluris) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onSelectionChanged(left, top, right, bottom, hluris);
                }
            }
        });
    }

    @Override
    public void onPageTextSelected(final int left, final int top, final int right, final int bottom, final String str1, final String str2) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onPageTextSelected(left, top, right, bottom, str1, str2);
                }
            }
        });
    }

    /**
     * Forwards arguments by position; the local names differ from the interface's, so data here is
     * the value the interface calls query, and query is the one it calls value.
     */
    @Override
    public void onSearchResult(final String data, final int htmlIndex, final int pageIndexInHtml, final int pageIndex, final int resultIndex, final String query) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onSearchResult(data, htmlIndex, pageIndexInHtml, pageIndex, resultIndex, query);
                }
            }
        });
    }

    @Override
    public void onHighlightChanged(final int left, final int top, final int right, final int bottom, final String str1, final String str2, final String[] rects) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onHighlightChanged(left, top, right, bottom, str1, str2, rects);
                }
            }
        });
    }

    /**
     * Each progress step is a separate post, so with total 10 up to ten tasks may be queued; posts
     * made from one thread run in the order they were posted.
     */
    @Override
    public void onFileProgress(final int current, final int total) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onFileProgress(current, total);
                }
            }
        });
    }

    @Override
    public void onFileReady(final int spineSize) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onFileReady(spineSize);
                }
            }
        });
    }

    /**
     * The list is passed through by reference like the arrays above; its contents at the moment
     * the UI thread runs the task are what the delegate receives.
     */
    @Override
    public void onFileListLoaded(final boolean complete, final List spineSize, final int ebookTheme, final int ebookScroll) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onFileListLoaded(complete, spineSize, ebookTheme, ebookScroll);
                }
            }
        });
    }

    @Override
    public void onPageSelected(final int loading) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onPageSelected(loading);
                }
            }
        });
    }

    /**
     * pageInfo is handed over as the same object; the wrapper neither copies nor inspects it.
     */
    @Override
    public void onPageInfoChanged(final EPub3PageInfo pageInfo, final boolean loading) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onPageInfoChanged(pageInfo, loading);
                }
            }
        });
    }

    /**
     * Runs on the caller's thread and returns the delegate's own result, because a touch answer is
     * needed before this method returns. setEnabled has no effect here, so the delegate still
     * receives touches while the wrapper is disabled.
     */
    @Override
    public boolean onTouch2(MotionEvent event) {
        return listener.onTouch2(event);
    }

    @Override
    public void onSelectionUpdated(final int type, final String data) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onSelectionUpdated(type, data);
                }
            }
        });
    }

    @Override
    public void onSelectionRemoved() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onSelectionRemoved();
                }
            }
        });
    }

    @Override
    public void onSelectionEnd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onSelectionEnd();
                }
            }
        });
    }

    /**
     * Log events go through the same UI-thread post and are dropped while disabled, like every
     * void callback here.
     */
    @Override
    public void onLogEvent(final SPLogType spLogType) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onLogEvent(spLogType);
                }
            }
        });
    }

    /**
     * Setting false stops delivery of every callback except onTouch2 whose Runnable runs after
     * this point, whether it was already queued or arrives later. Dropped calls are not kept or
     * replayed, and setting true affects only tasks that run afterward. Example: onFileProgress(3,
     * 10) is posted, then setEnabled(false) is called before the UI thread reaches that task, so
     * the delegate never sees it.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
