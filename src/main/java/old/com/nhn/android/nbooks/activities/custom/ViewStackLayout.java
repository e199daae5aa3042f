/*
 * Keeps a history stack of views and shows its top inside one ViewSwitcher that fills this layout.
 * pushView and popView change the stack and then call showView. showView posts a job that rebuilds
 * the switcher with the previous and the new view and flips to the new one, sliding both when an
 * animation type is given. The stack and the switcher's children are separate: the stack can hold
 * many views, the switcher at most two, and clearStack empties only the stack.
 */
package old.com.nhn.android.nbooks.activities.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import java.util.Stack;

import old.com.nhn.android.nbooks.activities.animation.SlideAnimation;
import old.com.nhn.android.nbooks.listener.IAnimationListener;

/**
 * 뷰들을 스택으로 관리한다.
 */
public class ViewStackLayout extends LinearLayout {

    public static enum AnimationType {
        /** 애니메이션 없이 바로 display 된다. */
        none,
        slideInFromLeft,
        slideInFromRight,
    }

    /**
     * Raw Stack of View objects whose last element is the top. pushView does not check membership,
     * so one view can appear more than once.
     */
    private Stack viewStack = new Stack();
    private ViewSwitcher switcher;

    public ViewStackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        switcher = new ViewSwitcher(context);
        switcher.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        addView(switcher);
    }

    /**
     * Receives only the incoming animation's events. It is read at each callback, so a listener
     * set after an animation has started still gets its later events.
     */
    private IAnimationListener animationListener;
    
    private void setAnimation(AnimationType type) {
        
        // Null or none clears the switcher's animations from an earlier call and returns early.
        if (null == type || AnimationType.none == type) {
            switcher.setInAnimation(null);
            switcher.setOutAnimation(null);
            return;
        }

        Animation inAnimation = null;
        Animation outAnimation = null;

        switch (type) {
        case slideInFromLeft:
            inAnimation = SlideAnimation.inFromLeft();
            outAnimation = SlideAnimation.outToRight();
            break;
        case slideInFromRight:
            inAnimation = SlideAnimation.inFromRight();
            outAnimation = SlideAnimation.outToLeft();
            break;
        }

        if (null != outAnimation) {
            switcher.setOutAnimation(outAnimation);
        }
        // A left slide pairs in-from-left with out-to-right and a right slide does the reverse, so
        // both views move the same way. Events of the out animation are not forwarded.
        if (null != inAnimation) {
            switcher.setInAnimation(inAnimation);
            inAnimation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                    if (animationListener != null) {
                        animationListener.onAnimationStart(animation);
                    }
                }
                public void onAnimationRepeat(Animation animation) {
                    if (animationListener != null) {
                        animationListener.onAnimationRepeat(animation);
                    }
                }
                public void onAnimationEnd(Animation animation) {
                    if (animationListener != null) {
                        animationListener.onAnimationEnd(animation);
                    }
                }
            });
        }
    }

    public boolean containsView(View view) {
        return viewStack.contains(view);
    }
    
    public void clearStack() {
		if (viewStack.size() < 1) {
			return;
		}
		viewStack.clear();
	}

    public boolean popView(AnimationType animationType, View pressEl) {
        if (viewStack.size() <= 1) {
            // 뷰가 1개 이하이면 꺼내지 않고 true를 반환한다.
            return true;
        } else {
            // Removes pressEl wherever it sits, not only at the top. If it is absent, the stack is
            // unchanged and the top is shown again, which showView ignores when it is already
            // current.
            viewStack.remove(pressEl);
            View targetView = (View) viewStack.peek();
            showView(targetView, animationType);
            return false;
        }
    }

    public void pushView(View view, AnimationType type) {
        if (null == view) {
            return;
        }

        viewStack.push(view);
        showView(view, type);
    }

    
    public View getTopView() {
        if (viewStack.size() <= 0) {
            return null;
        }
        return (View) viewStack.peek();
    }

    public int getViewStackCount() {
        return viewStack.size();
    }

    public void showView(View view, AnimationType type) {
        if (null == view) {
            return;
        }

        final AnimationType animationType = type;
        final View showView = view;
        // The job captures the view and type in final locals and runs later on the UI thread via
        // post, so the switcher changes after this call returns.
        Runnable showViewJob = new Runnable() {
            public void run() {
                try {
                    setAnimation(animationType);

                    int viewCount = switcher.getChildCount();

                    View curView;
                    if (0 == viewCount) {
                        // 최초 실행시에는 현재 layout에 childView를 하나만 add 해주면 된다.
                        // 어차피 역사를 관리 할 필요가 없기 때문.
                        switcher.addView(showView, 0);
                        return;
                    }

                    // viewSwitcher의 현재 화면 보여지고 있는 화면이 넘어오는 view 와 같다면
                    // 새로 view 를 추가 해 줄 필요가 없다.
                    curView = switcher.getCurrentView();
                    if (showView == curView) {
                        return;
                    }

                    // Clearing first leaves the switcher holding exactly the old and the new view,
                    // and it detaches curView so it can be added back at index 0.
                    switcher.removeAllViews();

                    // viewSwitcher 에서 tansition 애니메이션을 지원하기 위해서는
                    // 이전 view 가 첫번째 자식 view로 있어야 한다.
                    // 그리고 최근 addView 되는 view가 두번째 자식 view에 위치해야한다.
                    switcher.addView(curView, 0);
                    switcher.addView(showView, 1);

                    // showNext moves from child 0 to child 1, playing the out animation on the old
                    // view and the in animation on the new one.
                    switcher.showNext();

                } catch (Exception e) {
                    // Failures, such as adding a view that still has another parent, are logged
                    // here and not thrown.
                    Log.e("ViewStackLayout", "showView failed", e);
                }
            }
        };
        
        switcher.removeCallbacks(showViewJob);
        
        switcher.post(showViewJob);
    }

	public void setOnAnimationListener(IAnimationListener animationListener) {
		this.animationListener = animationListener;
	}
}
