/*
 * A custom RelativeLayout that builds the viewer's control overlay from
 * R.layout.viewer_control_layout, then shows or hides its top and bottom bars with short slide
 * animations. The constructor inflates the layout, uses a styleable option to pick which toolbar
 * buttons stay, binds the panel fields and starts with all of it gone. setAnimationMode picks one
 * of six numbered modes, 0 to 5, and setVisible(boolean) then builds top and bottom
 * TranslateAnimations for that mode and the screen orientation. When a slide ends, only the panels
 * that mode names are hidden, and each event goes to the optional IAnimationListener. Call
 * setAnimationMode before setVisible, because the mode is read both when the animations are built
 * and again when they end.
 */
package old.com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.series.R;

import old.com.nhn.android.nbooks.utils.DebugLogger;

public class PocketViewerControlSlideLayout
  extends RelativeLayout
{
  /**
   * Optional receiver of slide start, repeat and end events; while it is null the events are
   * dropped.
   */
  private IAnimationListener animationListener = null;
  /**
   * Selects the slide distances and the panels hidden at the end of a hide; 0 until
   * setAnimationMode is called, and read again inside the animation callbacks, so a change during
   * a slide changes how it finishes.
   */
  private int animationMode = 0;
  /**
   * True from the bottom hide animation's start until its end, so a repeated hide call does not
   * restart a slide already running; a show resets it to false.
   */
  private boolean bottomAnimating = false;
  private RelativeLayout controlLayout = null;
  private LinearLayout controllerLayout = null;
  private LinearLayout controllerMenuLayout = null;
  private LinearLayout contentTitleLayout = null;
  private ProgressBar loadingAnimation = null;
  private LinearLayout bottomLayout = null;
  private RelativeLayout slideLayout = null;
  private LinearLayout straightNextLayout = null;
  private LinearLayout straightPrevLayout = null;
  private boolean topAnimating = false;
  private LinearLayout topControllerMenuLayout = null;
  private LinearLayout topLayout = null;
  /**
   * Straight prev/next visibility saved on entering mode 5 and restored by
   * updateVisibilityForMode, because entering mode 5 hides both layouts.
   */
  private boolean wasStraightNextVisible = false;
  private boolean wasStraightPrevVisible = false;
  
  /**
   * Show (true) or hide (false) the top and bottom bars, both over 200 ms. A show first makes
   * every panel visible and animates both bars, with only the bottom set reporting to the
   * listener. A hide animates only the bars the mode allows: the top unless the mode is 4, and the
   * bottom unless it is 3.
   */
  public void setVisible(boolean visible)
  {
    DebugLogger.verbose("PocketViewerControlSlideLayout", "setVisible=" + visible);
    AnimationSet topAnimationSet = new AnimationSet(true);
    AnimationSet bottomAnimationSet = new AnimationSet(true);
    Animation topAnimation = createTopAnimation(visible);
    Animation bottomAnimation = createBottomAnimation(visible);
    topAnimation.setDuration(200L);
    bottomAnimation.setDuration(200L);
    topAnimationSet.addAnimation(topAnimation);
    bottomAnimationSet.addAnimation(bottomAnimation);
    if (visible)
    {
      // Panels must be visible before the slide starts, or the animation would run on a view that
      // is not drawn.
      updateVisibilityForMode();
      this.topAnimating = false;
      this.bottomAnimating = false;
      this.topLayout.startAnimation(topAnimationSet);
      // In mode 5 the bottom show must not hold its end state, since a previous mode 5 hide set
      // fillAfter and left the bar slid down.
      if (this.animationMode == 5) {
        bottomAnimationSet.setFillAfter(false);
      }
      this.bottomLayout.startAnimation(bottomAnimationSet);
      // On a show only the bottom set has a listener, so the listener hears one start and one end
      // per show.
      bottomAnimationSet.setAnimationListener(new Animation.AnimationListener()
      {
        public void onAnimationEnd(Animation animation)
        {
          if (PocketViewerControlSlideLayout.this.animationListener != null) {
            PocketViewerControlSlideLayout.this.animationListener.onSlideEnd();
          }
        }
        
        public void onAnimationRepeat(Animation animation)
        {
          if (PocketViewerControlSlideLayout.this.animationListener != null) {
            PocketViewerControlSlideLayout.this.animationListener.onSlideRepeat();
          }
        }
        
        public void onAnimationStart(Animation animation)
        {
          if (PocketViewerControlSlideLayout.this.animationListener != null) {
            PocketViewerControlSlideLayout.this.animationListener.onSlideStart();
          }
        }
      });
      return;
    }
    // The top bar is hidden only if it is currently VISIBLE (0); if it is already gone, no top
    // animation or top callback happens.
    if ((this.animationMode != 4) && (this.topLayout.getVisibility() == 0))
    {
      // Skip restarting while a top hide is already running; the new listener below still replaces
      // the old one on this set only.
      if (!this.topAnimating) {
        this.topLayout.startAnimation(topAnimationSet);
      }
      topAnimationSet.setAnimationListener(new Animation.AnimationListener()
      {
        public void onAnimationEnd(Animation animation)
        {
          PocketViewerControlSlideLayout.this.topAnimating = false;
          // Mode 0 removes the whole top bar, mode 5 also removes the title, and every other mode
          // removes just the top controller menu and leaves the bar in place.
          if (PocketViewerControlSlideLayout.this.animationMode == 0)
          {
            PocketViewerControlSlideLayout.this.topLayout.setVisibility(View.GONE);
          }
          else if (PocketViewerControlSlideLayout.this.animationMode == 5)
          {
            PocketViewerControlSlideLayout.this.contentTitleLayout.setVisibility(View.GONE);
            PocketViewerControlSlideLayout.this.topLayout.setVisibility(View.GONE);
          }
          else
          {
            PocketViewerControlSlideLayout.this.topControllerMenuLayout.setVisibility(View.GONE);
          }
          if (PocketViewerControlSlideLayout.this.animationListener != null) {
            PocketViewerControlSlideLayout.this.animationListener.onSlideEnd();
          }
        }
        
        public void onAnimationRepeat(Animation animation)
        {
          if (PocketViewerControlSlideLayout.this.animationListener != null) {
            PocketViewerControlSlideLayout.this.animationListener.onSlideRepeat();
          }
        }
        
        public void onAnimationStart(Animation animation)
        {
          PocketViewerControlSlideLayout.this.topAnimating = true;
          if (PocketViewerControlSlideLayout.this.animationListener != null) {
            PocketViewerControlSlideLayout.this.animationListener.onSlideStart();
          }
        }
      });
    }
    // In mode 3 the bottom bar is left in place on hide. In every other mode a hide may report
    // onSlideEnd twice, once per bar.
    if (this.animationMode != 3)
    {
      if (this.animationMode == 5) {
        // fillAfter keeps the bottom bar at its slid-down offset after the slide, because mode 5
        // only hides the title and slide layout, not the bar.
        bottomAnimationSet.setFillAfter(true);
      }
      // Same guard as the top bar: a bottom slide already running is not restarted.
      if (!this.bottomAnimating) {
        this.bottomLayout.startAnimation(bottomAnimationSet);
      }
      bottomAnimationSet.setAnimationListener(new Animation.AnimationListener()
      {
        public void onAnimationEnd(Animation animation)
        {
          PocketViewerControlSlideLayout.this.bottomAnimating = false;
          if (PocketViewerControlSlideLayout.this.animationMode == 0)
          {
            PocketViewerControlSlideLayout.this.bottomLayout.setVisibility(View.GONE);
            PocketViewerControlSlideLayout.this.controlLayout.setVisibility(View.GONE);
          }
          else if (PocketViewerControlSlideLayout.this.animationMode == 5)
          {
            PocketViewerControlSlideLayout.this.contentTitleLayout.setVisibility(View.GONE);
            PocketViewerControlSlideLayout.this.slideLayout.setVisibility(View.GONE);
          }
          else
          {
            PocketViewerControlSlideLayout.this.controllerLayout.setVisibility(View.GONE);
          }
          // Clears the held end state (fillAfter in mode 5) so the bar is drawn at its laid-out
          // position again.
          PocketViewerControlSlideLayout.this.bottomLayout.clearAnimation();
          if (PocketViewerControlSlideLayout.this.animationListener != null) {
            PocketViewerControlSlideLayout.this.animationListener.onSlideEnd();
          }
        }
        
        public void onAnimationRepeat(Animation animation)
        {
          if (PocketViewerControlSlideLayout.this.animationListener != null) {
            PocketViewerControlSlideLayout.this.animationListener.onSlideRepeat();
          }
        }
        
        public void onAnimationStart(Animation animation)
        {
          PocketViewerControlSlideLayout.this.bottomAnimating = true;
          if (PocketViewerControlSlideLayout.this.animationListener != null) {
            PocketViewerControlSlideLayout.this.animationListener.onSlideStart();
          }
        }
      });
    }
  }
  
  /**
   * Sets only the outer control container, for example View.GONE (8); the top and bottom bars keep
   * their own visibility and nothing is animated.
   */
  public void setVisible(int visibility)
  {
    this.controlLayout.setVisibility(visibility);
  }
  
  /**
   * Used when the view is inflated from XML; attrs supplies the slide option read below.
   */
  public PocketViewerControlSlideLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(R.layout.viewer_control_layout, this, true);
    // Reads index 0 of the SlideMenuButton styleable, default 0, after the layout has been
    // inflated into this view, so the findViewById calls below find its children.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideMenuButton);
    Integer slideOption = Integer.valueOf(typedArray.getInteger(0, 0));
    typedArray.recycle();
    DebugLogger.verbose("devlog", "PocketViewerControlSlideLayout slideOption=" + slideOption);
    TextView titleView = (TextView)findViewById(R.id.viewerContentTitle);
    // Each option hides button/space pairs with 8 (View.GONE). Options 0, 2 and 4 left-align the
    // title and options 2 and 4 also pad it 25 px on each side; any other value keeps the layout
    // as inflated.
    switch (slideOption.intValue())
    {
    case 0:
      setViewPairVisibility(R.id.viewer2ScrapBtn, R.id.RightSpaceOfScrapBtn, 8);
      findViewById(R.id.viewer2TocBtn).setVisibility(View.GONE);
      titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
      break;
    case 1:
      setViewPairVisibility(R.id.viewer2SettingBtn, R.id.RightSpaceOfSettingBtn, 8);
      break;
    case 2:
      setViewPairVisibility(R.id.viewer2bookmarkBtn, R.id.RightSpaceOfBookmarkBtn, 8);
      findViewById(R.id.viewerSearchBtn).setVisibility(View.VISIBLE);
      titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
      titleView.setPadding(25, 0, 25, 0);
      break;
    case 3:
      setViewPairVisibility(R.id.viewer2SettingBtn, R.id.RightSpaceOfSettingBtn, 8);
      setViewPairVisibility(R.id.viewer2ScrapBtn, R.id.RightSpaceOfScrapBtn, 8);
      break;
    case 4:
      findViewById(R.id.viewerHistoryBackBtn).setVisibility(View.VISIBLE);
      setViewPairVisibility(R.id.viewer2SettingBtn, R.id.RightSpaceOfSettingBtn, 8);
      setViewPairVisibility(R.id.viewer2bookmarkBtn, R.id.RightSpaceOfBookmarkBtn, 8);
      titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
      titleView.setPadding(25, 0, 25, 0);
      break;
    default:
      break;
    }
    // Fields are bound only after the switch, which works on views looked up directly.
    this.controlLayout = ((RelativeLayout)findViewById(R.id.viewerControl));
    this.topLayout = ((LinearLayout)findViewById(R.id.viewerTopLayout));
    this.topControllerMenuLayout = ((LinearLayout)findViewById(R.id.viewerTopControllerMenu));
    this.straightPrevLayout = ((LinearLayout)findViewById(R.id.viewerStraightPrevLayout));
    this.bottomLayout = ((LinearLayout)findViewById(R.id.viewerBottomLayout));
    this.controllerMenuLayout = ((LinearLayout)findViewById(R.id.viewerControllerMenu));
    this.controllerLayout = ((LinearLayout)findViewById(R.id.viewerController));
    this.straightNextLayout = ((LinearLayout)findViewById(R.id.viewerStraightNextLayout));
    this.contentTitleLayout = ((LinearLayout)findViewById(R.id.viewerContentTitleLayout));
    this.slideLayout = ((RelativeLayout)findViewById(R.id.viewerSlideLayout));
    this.loadingAnimation = ((ProgressBar)findViewById(R.id.viewerLoadingAni));
    // The overlay starts hidden; a later setVisible(true) or showControls makes it visible.
    this.topLayout.setVisibility(View.GONE);
    this.bottomLayout.setVisibility(View.GONE);
    this.controlLayout.setVisibility(View.GONE);
  }
  
  // Translations are relative to the view's own size (type 1 = RELATIVE_TO_SELF).
  private Animation createBottomAnimation(boolean visible)
  {
    // For a show the bottom bar starts below its place and moves up to 0; for a hide it moves down
    // from 0. The offsets are fractions of the bar's own height: a 200 px bar in portrait mode 5
    // moves 0.46 × 200 = 92 px.
    Animation animation;
    if (visible)
    {
      // Only modes 4 and 5 start the show part way down; every other mode starts a full bar height
      // (1.0) below.
      if (this.animationMode == 4)
      {
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, which uses a slightly shorter
        // slide here (0.6 against 0.65).
        if (getResources().getConfiguration().orientation == 2) {
          animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.6F, 1, 0.0F);
        } else {
          animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.65F, 1, 0.0F);
        }
      }
      else if (this.animationMode == 5)
      {
        if (getResources().getConfiguration().orientation == 2) {
          animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.48F, 1, 0.0F);
        } else {
          animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.46F, 1, 0.0F);
        }
      }
      else {
        animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 1.0F, 1, 0.0F);
      }
    }
    else if (this.animationMode == 2)
    {
      // On a hide the 0.6/0.65 partial slide is chosen by mode 2, while on a show the same
      // fractions are chosen by mode 4.
      if (getResources().getConfiguration().orientation == 2) {
        animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, 0.6F);
      } else {
        animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, 0.65F);
      }
    }
    else if (this.animationMode == 5)
    {
      if (getResources().getConfiguration().orientation == 2) {
        animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, 0.48F);
      } else {
        animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, 0.46F);
      }
    }
    else {
      // Every other hide slides the bar down by its full height.
      animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, 1.0F);
    }
    return animation;
  }
  
  private Animation createTopAnimation(boolean visible)
  {
    Animation animation;
    if (visible)
    {
      // The top bar moves up (negative Y). Mode 3 starts the show 0.4 of its height up in
      // landscape or 0.5 in portrait, and other modes start a full height up.
      if (this.animationMode == 3)
      {
        if (getResources().getConfiguration().orientation == 2) {
          animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, -0.4F, 1, 0.0F);
        } else {
          animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, -0.5F, 1, 0.0F);
        }
      }
      else {
        animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, -1.0F, 1, 0.0F);
      }
    }
    else if (this.animationMode == 1)
    {
      // Mode 1 slides the top bar up only part way on a hide (0.4 landscape, 0.5 portrait), which
      // pairs with mode 1 removing only the top controller menu at the end.
      if (getResources().getConfiguration().orientation == 2) {
        animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, -0.4F);
      } else {
        animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, -0.5F);
      }
    }
    else {
      // Every other hide slides the top bar up by its full height.
      animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, -1.0F);
    }
    return animation;
  }
  
  /**
   * Sets a button and the spacer beside it together. Any exception is swallowed: if the button id
   * is missing from the layout, findViewById returns null, the call throws and the spacer is left
   * unchanged too.
   */
  private void setViewPairVisibility(int buttonId, int spaceId, int visibility)
  {
    try
    {
      findViewById(buttonId).setVisibility(visibility);
      findViewById(spaceId).setVisibility(visibility);
    }
    catch (Exception exception) {}
  }
  
  /**
   * Makes every panel visible, then shows the straight prev/next layouts for the mode; for modes
   * outside 0 to 5 they keep their current visibility.
   */
  private void updateVisibilityForMode()
  {
    this.controlLayout.setVisibility(View.VISIBLE);
    this.topLayout.setVisibility(View.VISIBLE);
    this.topControllerMenuLayout.setVisibility(View.VISIBLE);
    this.bottomLayout.setVisibility(View.VISIBLE);
    this.controllerLayout.setVisibility(View.VISIBLE);
    this.contentTitleLayout.setVisibility(View.VISIBLE);
    this.slideLayout.setVisibility(View.VISIBLE);
    switch (this.animationMode)
    {
    case 0:
      this.straightPrevLayout.setVisibility(View.GONE);
      this.straightNextLayout.setVisibility(View.GONE);
      break;
    case 1:
    case 3:
      this.straightPrevLayout.setVisibility(View.VISIBLE);
      this.straightNextLayout.setVisibility(View.GONE);
      break;
    case 2:
    case 4:
      this.straightPrevLayout.setVisibility(View.GONE);
      this.straightNextLayout.setVisibility(View.VISIBLE);
      break;
    // Restores the prev/next visibility saved when mode 5 was entered; before that, both flags are
    // false and both layouts stay gone.
    case 5:
      if (this.wasStraightNextVisible) {
        this.straightNextLayout.setVisibility(View.VISIBLE);
      } else {
        this.straightNextLayout.setVisibility(View.GONE);
      }
      if (this.wasStraightPrevVisible) {
        this.straightPrevLayout.setVisibility(View.VISIBLE);
      } else {
        this.straightPrevLayout.setVisibility(View.GONE);
      }
      break;
    default:
      break;
    }
  }
  
  public int getAnimationMode()
  {
    return this.animationMode;
  }
  
  public int getVisibilityLoadingAnimation()
  {
    return this.loadingAnimation.getVisibility();
  }
  
  public boolean getVisibleStraightNextLayout()
  {
    // False when the layout was not found or is INVISIBLE or GONE; only VISIBLE (0) counts.
    return (this.straightNextLayout != null) && (this.straightNextLayout.getVisibility() == 0);
  }
  
  public boolean getVisibleStraightPrevLayout()
  {
    return (this.straightPrevLayout != null) && (this.straightPrevLayout.getVisibility() == 0);
  }
  
  /**
   * True only for VISIBLE; an INVISIBLE container also counts as not visible.
   */
  public boolean isControlVisible()
  {
    return this.controlLayout.getVisibility() == 0;
  }
  
  /**
   * Shows the bars at once, with no animation and without the per-mode panel setup that
   * setVisible(true) performs.
   */
  public void showControls()
  {
    this.topLayout.setVisibility(View.VISIBLE);
    this.bottomLayout.setVisibility(View.VISIBLE);
    this.controlLayout.setVisibility(View.VISIBLE);
  }
  
  public void setAnimationListener(IAnimationListener listener)
  {
    this.animationListener = listener;
  }
  
  /**
   * Saves the mode for later animation calls; setting it does not change any visibility except
   * when entering mode 5.
   */
  public void setAnimationMode(int mode)
  {
    this.animationMode = mode;
    if (mode == 5)
    {
      // Each layout's visibility must be read before it is hidden, or the saved value would always
      // be false.
      this.wasStraightPrevVisible = getVisibleStraightPrevLayout();
      setVisibleStraightPrevLayout(8);
      this.wasStraightNextVisible = getVisibleStraightNextLayout();
      setVisibleStraightNextLayout(8);
    }
  }
  
  /**
   * Mode values 0 to 3 arrange the settings, TOC and scrap buttons; any other value changes
   * nothing.
   */
  public void setVisibleBookmarkListBtn(int mode)
  {
    if (mode == 0)
    {
      setViewPairVisibility(R.id.viewer2SettingBtn, R.id.RightSpaceOfSettingBtn, 0);
      findViewById(R.id.viewer2TocBtn).setVisibility(View.GONE);
      setViewPairVisibility(R.id.viewer2ScrapBtn, R.id.RightSpaceOfScrapBtn, 8);
      return;
    }
    if (mode == 1)
    {
      setViewPairVisibility(R.id.viewer2SettingBtn, R.id.RightSpaceOfSettingBtn, 0);
      findViewById(R.id.viewer2TocBtn).setVisibility(View.VISIBLE);
      setViewPairVisibility(R.id.viewer2ScrapBtn, R.id.RightSpaceOfScrapBtn, 8);
      return;
    }
    if (mode == 2)
    {
      setViewPairVisibility(R.id.viewer2SettingBtn, R.id.RightSpaceOfSettingBtn, 0);
      findViewById(R.id.viewer2TocBtn).setVisibility(View.VISIBLE);
      setViewPairVisibility(R.id.viewer2ScrapBtn, R.id.RightSpaceOfScrapBtn, 0);
      // Only mode 2 touches the bookmark pair, hiding it while the scrap pair is shown.
      setViewPairVisibility(R.id.viewer2bookmarkBtn, R.id.RightSpaceOfBookmarkBtn, 8);
      return;
    }
    if (mode == 3)
    {
      setViewPairVisibility(R.id.viewer2SettingBtn, R.id.RightSpaceOfSettingBtn, 0);
      findViewById(R.id.viewer2TocBtn).setVisibility(View.VISIBLE);
      setViewPairVisibility(R.id.viewer2ScrapBtn, R.id.RightSpaceOfScrapBtn, 8);
    }
  }
  
  public void setVisibleEffectPopupBtn(int visibility)
  {
    setViewPairVisibility(R.id.viewer2SettingBtn, R.id.RightSpaceOfSettingBtn, visibility);
  }
  
  public void setVisibleEpub3BookmarkListBtn(int visibility)
  {
    setViewPairVisibility(R.id.viewer2bookmarkBtn, R.id.RightSpaceOfBookmarkBtn, visibility);
  }
  
  /**
   * The page number text is the reverse of the spinner: VISIBLE (0) hides the text, and any other
   * value, such as GONE, shows it.
   */
  public void setVisibleLoadingAnimation(int visibility)
  {
    if (this.loadingAnimation != null) {
      this.loadingAnimation.setVisibility(visibility);
    }
    TextView pageTextView = (TextView)findViewById(R.id.viewerPageText);
    if (pageTextView != null)
    {
      if (visibility == 0)
      {
        pageTextView.setVisibility(View.GONE);
        return;
      }
      pageTextView.setVisibility(View.VISIBLE);
    }
  }
  
  public void setVisibleScrapListBtn(int visibility)
  {
    setViewPairVisibility(R.id.viewer2ScrapBtn, R.id.RightSpaceOfScrapBtn, visibility);
  }
  
  public void setVisibleStraightNextLayout(int visibility)
  {
    if (this.straightNextLayout != null) {
      this.straightNextLayout.setVisibility(visibility);
    }
  }
  
  public void setVisibleStraightPrevLayout(int visibility)
  {
    if (this.straightPrevLayout != null) {
      this.straightPrevLayout.setVisibility(visibility);
    }
  }
  
  /**
   * Sets the controller menu's visibility and fades it in only when it becomes VISIBLE (0); hiding
   * it is immediate.
   */
  public void setVisiblemControllerMenuLayout(int visibility)
  {
    if (this.controllerMenuLayout != null)
    {
      this.controllerMenuLayout.setVisibility(visibility);
      if (visibility == 0)
      {
        // The fade animation comes from the com.naver.epub resources, not this app's R.
        Animation fadeIn = AnimationUtils.loadAnimation(getContext(), com.naver.epub.R.anim.fade_in);
        this.controllerMenuLayout.startAnimation(fadeIn);
      }
    }
  }
  
  /**
   * Receives the slide events that setVisible forwards from its bar animations: on a hide, one
   * call per animated bar, so onSlideEnd can arrive twice.
   */
  public static abstract interface IAnimationListener
  {
    public abstract void onSlideEnd();
    
    public abstract void onSlideRepeat();
    
    public abstract void onSlideStart();
  }
}
