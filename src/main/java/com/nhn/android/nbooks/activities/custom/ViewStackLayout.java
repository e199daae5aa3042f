package com.nhn.android.nbooks.activities.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import com.nhn.android.nbooks.activities.animation.SlideAnimation;
import com.nhn.android.nbooks.listener.IAnimationListener;

import java.util.Stack;

/**
 * pushContentView로 Content가 추가, popContentView로 Content를 이전에 보던 View로 복귀
 * pushContentView나 popContentView는 애니메이션 효과와 함께 View를 추가 삭제한다.
 */
public class ViewStackLayout extends LinearLayout
{
	/**
	 * The top of viewStack is the view meant to be on screen. The switcher holds at most two
	 * children: the outgoing view and the incoming one.
	 */
	private Stack<View> viewStack = new Stack<View>();
	private ViewSwitcher viewSwitcher;
	private IAnimationListener aniListener;
	
	public ViewStackLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		viewSwitcher = new ViewSwitcher(context);
		viewSwitcher.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		addView(viewSwitcher);
	}

	/**
	 * 이전 View를 스택에 저장하고 다음View를 추가한다.
	 * nextView : ViewGroup과 연결 되지 않은 View여야하며, 이전 View와 동일한 View여서는 안된다.
	 * animationType : View추가 효과 설정.
	 */
	public void pushContentView(View nextView, AnimationType animationType)
	{
		if (nextView == null)
			return;
		
		// The view is pushed before the posted switch runs, so getTopView returns it at once, even
		// before it appears on screen.
		viewStack.push(nextView);
		
		switchingView(nextView, animationType);
	}
	
	public void popView()
	{
		viewStack.pop();
	}

	/**
	 * 스택의 뷰를 하나 제거하고 이전 View를 getTopView로 가져와 복구한다.
	 * return : 더 이상 복귀할 이전 View가 없을 때 true.
	 */
	public boolean popContentView(AnimationType animationType)
	{
		boolean result = true;
		// With one view or none there is nothing to go back to, so the stack stays unchanged and
		// true is returned.
		if (viewStack.size() > 1)
		{
			// 현재 View를 Stack에서 제외한다.
			viewStack.pop();
			
			// 이전 View를 Stack에서 참조한다.
			View prevView = viewStack.peek();

			switchingView(prevView, animationType);
			
			result = false;
		}
		
		return result;
	}

	public boolean popContentView(AnimationType animationType, View view)
	{
		boolean result = true;
		// The given view is removed wherever it sits in the stack. If it was not the top, peek
		// returns the current view and the switch does nothing.
		if (viewStack.size() > 1)
		{
			// 지정 View를 Stack에서 제외한다.
			viewStack.remove(view);
			
			// 이전 View를 Stack에서 참조한다.
			View prevView = viewStack.peek();

			switchingView(prevView, animationType);
			
			result = false;
		}
		
		return result;
	}
	
	/**
	 * rootView를 제외하고 모두 pop한다.
	 */
	public void popAllViewBeforeRoot()
	{
		if (viewStack.size() > 1)
		{
			// Index 0 of a Stack is its bottom, which is the first view pushed (the root).
			View prevView = viewStack.get(0);
			
			viewStack.clear();
			
			if (prevView != null)
			{
				viewStack.push(prevView);
				
				// A null type makes setAnimation return early, so the switcher keeps the
				// animations set by the last call.
				switchingView(prevView, null);
			}
		}
	}
	
	public void popAllView()
	{
		if (viewStack.size() >= 1)
		{
			viewStack.clear();
		}
	}
	
	public int getViewStackCount()
	{
		return viewStack.size();
	}
	
	public View getTopView()
	{
		if (viewStack.size() <= 0)
			return null;
		
		return viewStack.peek();
	}
	
	public boolean isExistView( View view )
	{
		return viewStack.contains(view);
	}
	
	public void removeContentView(int removeCount)
	{
		for (int i = 0; i < removeCount; i++)
		{
			if (viewStack.size() >= 1)
			{
				// Views are removed from the bottom, oldest first. A count larger than the stack
				// size just empties it.
				viewStack.remove(0);
			}
		}
	}

	public void switchingView(final View nextView, final AnimationType animationType)
	{
		if( nextView != null )
		{
			// The switch is posted to the switcher's message queue, so it runs after the current
			// call returns.
			Runnable flipperable = new Runnable()
			{
				public void run()
				{
					try
					{	
						setAnimation(animationType);
						
						if (viewSwitcher.getChildCount() == 0)
						{
							viewSwitcher.addView(nextView, 0);
						}
						else
						{
							// 이전 View
							View curView = viewSwitcher.getCurrentView();
							
							// 연속으로 동일한 View 복구 요청을 한 경우 실패함
							if (nextView != curView)
							{
								// The children are rebuilt with the current view at index 0 and
								// the next at index 1, so showNext always animates from the
								// current view to the next.
								viewSwitcher.removeAllViews();
								
								viewSwitcher.addView(curView, 0);
								viewSwitcher.addView(nextView, 1);
								
								viewSwitcher.showNext();
							}
						}
					}
					catch (Exception e)
					{
						Log.e("ViewStackLayout", "showView failed", e);
					}
				}
			};
			
			viewSwitcher.removeCallbacks(flipperable);
			viewSwitcher.post(flipperable);
		}
	}
	
	private void setAnimation(AnimationType animationType)
	{
		// A null type or none clears the animations from earlier calls.
		if (animationType == null || AnimationType.none == animationType)
		{
			viewSwitcher.setInAnimation(null);
			viewSwitcher.setOutAnimation(null);
			return;
		}

		Animation inAnimation = null;
		Animation outAnimation = null;
		
		switch (animationType)
		{
			case slideInFromLeft: inAnimation  = SlideAnimation.inFromLeftAnimation(); outAnimation  = SlideAnimation.outToRightAnimation(); break;
			case slideInFromRight: inAnimation  = SlideAnimation.inFromRightAnimation(); outAnimation  = SlideAnimation.outToLeftAnimation(); break;
		}
		
		if (outAnimation != null)
		{
			viewSwitcher.setOutAnimation(outAnimation);
		}
		
		if (inAnimation != null)
		{
			viewSwitcher.setInAnimation(inAnimation);
			
			// Only the in animation reports to aniListener. The field is read when each callback
			// fires, so a listener set later still receives the events.
			inAnimation.setAnimationListener(new Animation.AnimationListener()
			{	
				public void onAnimationStart(Animation animation)
				{
					if (aniListener != null)
					{
						aniListener.animationStart(animation);
					}
				}
				
				public void onAnimationRepeat(Animation animation)
				{
					if (aniListener != null)
					{
						aniListener.animationRepeat(animation);
					}
				}
				
				public void onAnimationEnd(Animation animation)
				{
					if (aniListener != null)
					{
						aniListener.animationEnd(animation);
					}
				}
			});
		}
	}
	
	public void setOnAnimationListener(IAnimationListener aniListener)
	{
		this.aniListener = aniListener;
	}
	
	public static enum AnimationType
	{
		none,
		slideInFromLeft, // 좌측에서 우측으로 효과
		slideInFromRight // 우측에서 좌측으로 효과
	}
}
