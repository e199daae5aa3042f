/*
 * Declares how a content view and its cover and loading views are attached to a container, resized
 * together and swapped for another view.
 */
package com.naver.epub3.api;

import android.view.View;
import android.view.ViewGroup;

import com.naver.epub3.view.waiting.WaitingDecoratorFactory;

public interface AnimationLayoutConfigurator{


    void attachView(ViewGroup viewGroup, ViewGroup.LayoutParams params);


    void realignLayout(ViewGroup.LayoutParams params);


    void replaceView(View view);


    void addWaitingViews(ViewGroup viewGroup, ViewGroup.LayoutParams params, WaitingDecoratorFactory decoratorFactory);

}
