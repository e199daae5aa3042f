/*
 * Keeps one content view, a cover view and a loading view inside a container, and resizes or swaps
 * them. attachView adds the content view and remembers the container, which replaceView later
 * needs, so attachView must run first. addWaitingViews adds the cover and loading views and hands
 * the decorator user a decorator built from both. realignLayout applies one set of layout params
 * to all three views on the handler's thread.
 */
package com.naver.epub3.api;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub3.view.waiting.CoverView;
import com.naver.epub3.view.waiting.LoadingWaitView;
import com.naver.epub3.view.waiting.WaitingDecoratorFactory;
import com.naver.epub3.view.waiting.WaitingDecoratorUser;

public class AnimationLayoutConfiguratorImpl implements AnimationLayoutConfigurator{
    /**
     * Set only by attachView, so replaceView needs attachView to have run before it.
     */
    private ViewGroup container;
    /**
     * The content view currently in the container; replaceView swaps it in place and updates this
     * field.
     */
    private View currentView;
    private CoverView coverView;
    private LoadingWaitView loadingWaitView;
    private WaitingDecoratorUser decoratorUser;
    /**
     * Created in the constructor, so it posts to the looper of the thread that built this object.
     */
    private Handler handler;

    /**
     * Static accessors used by the Runnable posted in realignLayout.
     */
    static CoverView getCoverView(AnimationLayoutConfiguratorImpl layout){
        return layout.coverView;
    }
    static View getCurrentView(AnimationLayoutConfiguratorImpl layout){
        return layout.currentView;
    }
    static LoadingWaitView getLoadingWaitView(AnimationLayoutConfiguratorImpl layout){
        return layout.loadingWaitView;
    }

    public AnimationLayoutConfiguratorImpl(View view, CoverView coverView, LoadingWaitView loadingWaitView, WaitingDecoratorUser decoratorUser){
        this.currentView = view;
        this.coverView = coverView;
        this.loadingWaitView = loadingWaitView;
        this.decoratorUser = decoratorUser;
        this.handler = new Handler();
    }

    @Override
    public void attachView(ViewGroup viewGroup, final ViewGroup.LayoutParams params){
        this.currentView.setLayoutParams(params);
        viewGroup.addView(this.currentView);
        this.container = viewGroup;
    }

    @Override
    public void realignLayout(final ViewGroup.LayoutParams params){
        this.handler.post(new Runnable(){
            @Override
            public void run(){
                EPubLogger.debug("realignLayout", "realignLayout width: " + params.width + " height: " + params.height);
                getCoverView(AnimationLayoutConfiguratorImpl.this).setLayoutParams(params);
                getLoadingWaitView(AnimationLayoutConfiguratorImpl.this).setLayoutParams(params);
                getCurrentView(AnimationLayoutConfiguratorImpl.this).setLayoutParams(params);
            }
        });
    }

    @Override
    public void replaceView(View view){
        View oldView = this.currentView;
        ViewGroup.LayoutParams params = oldView.getLayoutParams();
        int oldViewIndex = -1;
        // Searches by identity for the old view's slot, so the new view can take the same position
        // in the child order.
        for (int i = 0; i < container.getChildCount(); i += 1){
            if (this.container.getChildAt(i) == oldView){
                oldViewIndex = i;
                break;
            }
        }
        // The current view must still be a child of the container; otherwise nothing is changed
        // and this throws.
        if (oldViewIndex == -1)
            throw new RuntimeException("Invalid transition change request!!");
        this.container.removeView(oldView);
        // Reuses the old view's layout params and index, keeping both its size and its stacking
        // position.
        this.container.addView(view, oldViewIndex, params);
        this.currentView = view;
    }

    @Override
    public void addWaitingViews(ViewGroup viewGroup, ViewGroup.LayoutParams params, WaitingDecoratorFactory decoratorFactory){
        // The loading view is added after the cover, so it comes later in the child order and is
        // drawn above the cover by default.
        viewGroup.addView(this.coverView, params);
        viewGroup.addView(this.loadingWaitView, params);
        this.decoratorUser.setDecorator(decoratorFactory.create(this.loadingWaitView, this.coverView));
    }
}
