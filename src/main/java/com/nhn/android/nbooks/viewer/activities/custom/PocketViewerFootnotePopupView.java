/*
 * Shows a footnote in a popup window over the viewer, either as a small box placed next to a
 * tapped region or as a larger centered box, with an animated move and resize between the two.
 * Callers set the content with setPopupTitleText and then place it with setPopupPosition. The text
 * call measures the popup height into viewHeight, which the placement math uses to choose between
 * above and below the anchor. Placement results live in calTopPosition and calLeftPosition and are
 * reused by the animation setters, while the measured small and big heights are cached until
 * dismiss clears them.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nhn.android.nbooks.utils.DeviceInfoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is its own click listener for the outer layout, the popup box and both buttons, and it
 * is the target object of the property animations below.
 */
public class PocketViewerFootnotePopupView extends PopupWindow implements OnClickListener{
    private static final String TAG = PocketViewerFootnotePopupView.class.getSimpleName();

    private static final int POS_FOOTNOTE_PADDING = 4;	// 각주의 padding값 크기
    private static final int ANIMATION_DURATION = 350;	// 각주 애니메이션 duration

    /**
     * Max heights in pixels, passed straight to TextView.setMaxHeight; the tablet value is used
     * for both sizes.
     */
    private final int TABLET_POPUP_MAX_HEIGHT = 330;
    private final int SMALL_POPUP_PORTRAIT_MAX_HEIGHT = 266;
    private final int BIG_POPUP_PORTRAIT_MAX_HEIGHT = 656;
    private final int SMALL_POPUP_LANDSCAPE_MAX_HEIGHT = 190;
    private final int BIG_POPUP_LANDSCAPE_MAX_HEIGHT = 340;

    private LinearLayout footnoteLayout;
    private RelativeLayout footnotePopup;
    private TextView footnoteTitle, footnoteText;
    private ImageButton footnoteBtnExit;
    private Button footnoteBtnSize;
    /**
     * True while the compact anchored form is shown; it decides what a tap outside the box and the
     * size button do.
     */
    private boolean isSmallpopup;
    /**
     * viewHeight is the measured popup height from the last text set; calTopPosition and
     * calLeftPosition are the computed margins for the small form.
     */
    private int viewHeight, calTopPosition, calLeftPosition;
    /**
     * Cached measured heights used as animation endpoints; zero means not yet measured for the
     * current footnote.
     */
    private int smallHeight, bigHeight;
    private int lcdWidth, lcdHeight, tabletLcdWidth;
    /**
     * Anchor rectangle from the last small placement, kept so the size button can return from the
     * big form to the same spot.
     */
    private int leftPosition, topPosition, rightPosition, bottomPosition;

    private Context mContext;

    public PocketViewerFootnotePopupView(Context context) {
        super(context);
        mContext = context;
        setLcdSize(context);
    }

    public PocketViewerFootnotePopupView(Context context, View contentView,
            int width, int height) {
        super(contentView, width, height);
        mContext = context;
        setLcdSize(context);
        init(contentView);
    }

    private void setLcdSize(Context context) {
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            lcdWidth = dm.widthPixels;
            lcdHeight = dm.heightPixels;

            if (lcdWidth < lcdHeight) {
                // Half the shorter screen side, whatever the orientation, e.g. 1200x1920 gives
                // 600; this is the fixed popup width on tablets.
                tabletLcdWidth = lcdWidth >> 1;
            } else {
                tabletLcdWidth = lcdHeight >> 1;
            }
        }
    }

    private void init(View contentView){
        footnoteLayout = (LinearLayout)contentView.findViewById(R.id.layout_footnote);
        footnotePopup = (RelativeLayout)contentView.findViewById(R.id.footnote_popup);
        footnoteBtnExit = (ImageButton)contentView.findViewById(R.id.footnote_btn_exit);
        footnoteBtnSize = (Button)contentView.findViewById(R.id.footnote_btn_size);
        footnoteTitle = (TextView)contentView.findViewById(R.id.footnote_title);
        footnoteText = (TextView)contentView.findViewById(R.id.footnote_text);

        // Setting a listener on footnotePopup makes it clickable, so taps inside the box are
        // consumed there and do not reach footnoteLayout's dismiss case.
        footnoteLayout.setOnClickListener(this);
        footnotePopup.setOnClickListener(this);
        footnoteBtnExit.setOnClickListener(this);
        footnoteBtnSize.setOnClickListener(this);
        isSmallpopup = true;

        footnoteBtnSize.setText(mContext.getResources().getString(R.string.viewer_footnote_big_size));

        // Tablets never offer the size toggle and get 8 extra pixels of line spacing instead.
        if (DeviceInfoHelper.isTabletDevice(mContext)) {
            footnoteBtnSize.setVisibility(View.GONE);
            footnoteText.setLineSpacing(8F, 1.0F);
        }

    }
    @Override
    public void onClick(View v) {

        switch(v.getId()){
        case R.id.layout_footnote:
            // A tap outside the box closes only the small form; in the big form the dimmed
            // backdrop ignores taps and only the exit button closes it.
            if(isSmallpopup)
                dismiss();
            break;
        case R.id.footnote_btn_exit:
            dismiss();
            break;
        case R.id.footnote_btn_size:
            // Going big passes zeros because the big form ignores the anchor; going back reuses
            // the saved rectangle so the small box reappears where it was.
            if(isSmallpopup)
                setPopupPosition(0, 0, 0, 0, false);
            else
                setPopupPosition(leftPosition, topPosition, rightPosition, bottomPosition, true);

            // Resets scrolling so the enlarged or shrunk text starts from its first line.
            footnoteText.scrollTo(0, 0);
            break;
        }

    }

    @Override
    public void dismiss(){
        super.dismiss();
        // Returns to the small state so the next footnote starts compact, and zeroing both heights
        // forces fresh measurement for new text.
        setSmallPopup();

        footnoteText.setMaxHeight(0);
        footnoteText.setText("");
        smallHeight = 0;
        bigHeight = 0;

        // Restores plain top-aligned layout params so the next first placement starts from a known
        // layout rather than an animated height.
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(getPopupWidth(), LayoutParams.WRAP_CONTENT);
        ll.gravity = Gravity.TOP;
        ll.setMargins(leftPosition, topPosition, 0, 0);
        footnotePopup.setLayoutParams(ll);

    }

    public void setPopupTitleText(String title, String text){
        // With a max height set, the scrolling movement method lets long footnotes scroll inside
        // the text view.
        footnoteText.setMovementMethod(ScrollingMovementMethod.getInstance());
        footnoteTitle.setText(title);
        footnoteText.setText (Html.fromHtml(text.trim()));
        footnoteText.scrollTo(0, 0);
        // The small max height must be applied before the visibility check, which measures the
        // popup with that limit into viewHeight.
        setSmallPopup();
        setfootnoteBtnSizeVisibility(text);
    }

    /**
     * Call after setPopupTitleText, since the small placement relies on viewHeight measured there;
     * otherwise it is zero and the box always goes below the anchor.
     */
    public void setPopupPosition(int left, int top, int right, int bottom, boolean isSmall){
        int gravity = 0;

        if (isSmall) {
            leftPosition = left;
            topPosition = top;
            rightPosition = right;
            bottomPosition = bottom;

            calPosition(left, top, right, bottom);
            left = calLeftPosition;
            top = calTopPosition;
            gravity = Gravity.TOP;
            setSmallPopup();
        } else {
            gravity = Gravity.CENTER;
            setBigPopup();
        }

        // top and left are the computed margins only in the small case; for the big form they are
        // passed through but used only when no animation runs.
        startfootnotePopupAnimation(isSmall, top, left, gravity);
    }

    private void setSmallPopup() {
        footnoteText.setMaxHeight(getPopupMaxHeight(true));
        footnoteLayout.setBackgroundResource(R.drawable.transparent_img);
        footnotePopup.setBackgroundResource(R.drawable.viewer_footnote_layer);
        footnoteBtnSize.setText(mContext.getResources().getString(R.string.viewer_footnote_big_size));
        isSmallpopup = true;
    }

    private void setBigPopup() {
        footnoteText.setMaxHeight(getPopupMaxHeight(false));
        footnoteLayout.setBackgroundResource(R.color.black_opa60);
        footnotePopup.setBackgroundResource(R.drawable.viewer_footnote_layer_big);
        footnoteBtnSize.setText(mContext.getResources().getString(R.string.viewer_footnote_small_size));
        isSmallpopup = false;
    }

    private int getPopupWidth() {
        int popupW = LayoutParams.MATCH_PARENT;

        if (DeviceInfoHelper.isTabletDevice(mContext)) {
            popupW = tabletLcdWidth;
        }

        return popupW;
    }

    @SuppressWarnings("deprecation")
    private int getPopupMaxHeight(boolean isSmall) {
        int maxHeight = 0;

        if (DeviceInfoHelper.isTabletDevice(mContext)) {
            maxHeight = TABLET_POPUP_MAX_HEIGHT;
        } else {
            if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                if (isSmall) {
                    maxHeight = SMALL_POPUP_PORTRAIT_MAX_HEIGHT;
                } else {
                    maxHeight = BIG_POPUP_PORTRAIT_MAX_HEIGHT;
                }
            } else {
                if (isSmall) {
                    maxHeight = SMALL_POPUP_LANDSCAPE_MAX_HEIGHT;
                } else {
                    maxHeight = BIG_POPUP_LANDSCAPE_MAX_HEIGHT;
                }

            }
        }

        return maxHeight;
    }

    @SuppressWarnings("deprecation")
    private void calPosition(int left, int top, int right, int bottom){
        // unclamped bottom, used when top lies below the screen
        int rawBottom = bottom;

        if(bottom < 0) bottom = 0;
        if(bottom > lcdHeight) bottom = lcdHeight;
        if(top < 0) top = 0;
        // Keeps the anchor's height when its top is below the screen, e.g. lcdHeight 1920, top
        // 2000, bottom 2050 gives top 1870.
        if(top > lcdHeight) top = lcdHeight - (rawBottom-top);

        // top oriented
        if(bottom + viewHeight > lcdHeight){
            if(top > viewHeight)
                calTopPosition = top - viewHeight;
            else
                calTopPosition = top>>1;
            calTopPosition = calTopPosition - POS_FOOTNOTE_PADDING;
        }
        // bottom oriented
        else
            calTopPosition = bottom + POS_FOOTNOTE_PADDING;

        // adjust x position
        if (DeviceInfoHelper.isTabletDevice(mContext)) {
            calLeftPosition = calLeftPosition(left, right);
        } else {
            calLeftPosition = 0;
        }

        // Any result still outside the screen falls back to the top edge.
        if(calTopPosition < 0 || calTopPosition > lcdHeight)
            calTopPosition = 0;
    }

    private int calLeftPosition(int left, int right){
        int calLeftPosition = left;

        if(calLeftPosition < 0) calLeftPosition = 0;
        if(calLeftPosition > lcdWidth) calLeftPosition = lcdWidth;
        if(right < 0) right = 0;
        if(right > lcdWidth) right = lcdWidth;

        int popupWidth = getPopupWidth();
        // Phones use MATCH_PARENT and keep the left value clamped to the screen; only tablets with
        // a fixed width are centered.
        if (popupWidth != LayoutParams.MATCH_PARENT) {
            if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // center oriented
                calLeftPosition = ((calLeftPosition+right)>>1)-(popupWidth>>1);
                // left oriented
                if (calLeftPosition+popupWidth > lcdWidth)
                    calLeftPosition = lcdWidth - popupWidth;
                // right oriented
                else if(calLeftPosition < 0)
                    calLeftPosition = 0;
            } else {
                // landscape mode fixed-layout center 설정
                calLeftPosition = ((((lcdWidth>>1)-popupWidth)>>1));

                if (calLeftPosition < 0) calLeftPosition = 0;

                if (right > (lcdWidth>>1)) {
                    calLeftPosition += (lcdWidth>>1);
                }
            }
        }

        return calLeftPosition;
    }

    @SuppressWarnings("deprecation")
    private void setfootnoteBtnSizeVisibility(String footnote){
        if(footnoteText != null){
            int textLineH = footnoteText.getLineHeight();
            // How many lines fit in the small box, e.g. 266 / 40 = 6; the toggle appears on phones
            // only when the estimated count exceeds this.
            int textLineMax = getPopupMaxHeight(true) / textLineH;
            int textLineCount = getLineCount(footnote.trim());

            if(textLineCount > textLineMax
                    && !DeviceInfoHelper.isTabletDevice(mContext)) {
                footnoteBtnSize.setVisibility(View.VISIBLE);
            }else{
                footnoteBtnSize.setVisibility(View.GONE);
            }
            // Measured after setSmallPopup has applied the small max height, so it is the small
            // box height that calPosition needs.
            viewHeight = getHeightFootnotePopup();
        }
    }

    private int getLineCount(String text) {
        int row = 0;

        if(mContext != null){
            int w = lcdWidth;
            if (DeviceInfoHelper.isTabletDevice(mContext)) {
                w = getPopupWidth();
            }
            // Estimated text width is the screen width (or the tablet popup width) minus the
            // _104px dimension.
            int textViewW = w - mContext.getResources().getDimensionPixelSize(R.dimen._104px);

            Paint p = footnoteText.getPaint();
            List<String> list = new ArrayList<String>();
            int size = 0;
            do {
                // breakText gives how many leading characters fit in one line; the loop cuts that
                // many off per row until it returns 0 on the emptied text.
                size = p.breakText(text, true, textViewW, null);
                if (size > 0) {
                    if (size + 1 < text.length()) {
                        // If the character at index size + 1 is a space, comma or period, one more
                        // character is taken; otherwise the cut moves back to the last space so
                        // words are not split.
                        if(text.charAt(size + 1) == ' ' || text.charAt(size + 1) == ',' || text.charAt(size + 1) == '.')
                            size = size + 1;
                        else
                            while (text.charAt(size) != ' ' && --size != 0)
                                ;
                    } else if (size < text.length() && (text.charAt(size) == ',' || text.charAt(size) == '.')) {
                        // Near the end, a trailing comma or period is kept on the current row.
                        size = size + 1;
                    }
                    list.add(text.substring(0, size));
                    text = text.substring(size);
                }
            } while (size > 0);

            row = list.size();
        }
        return row;
    }

    private void startfootnotePopupAnimation(boolean isSmall, int top, int left, int gravity) {
        boolean bAction = true;

        ObjectAnimator animY = null, animSize = null;


        if (isSmall) {
            if (smallHeight > 0) {
                // Shrinking runs from the centered big position and big height back to the small
                // margin and height; this needs both heights cached by earlier calls.
                animY = ObjectAnimator.ofInt(this, "footnotePopupMargin", getYFootnoteBigPopup(), calTopPosition);
                animSize = ObjectAnimator.ofInt(this, "footnotePopupSize", bigHeight, smallHeight);
            } else {
                // The first small placement only measures and records the height, and the popup is
                // laid out directly without animating.
                smallHeight = getHeightFootnotePopup();
                bAction = false;
            }
        } else {
            if (bigHeight <= 0 ) {
                // Measured once after setBigPopup raised the max height, so it reflects the
                // enlarged text area.
                bigHeight = getHeightFootnotePopup();
            }

            // The string names resolve by reflection to setFootnotePopupMargin and
            // setFootnotePopupSize, so renaming those setters stops the animation.
            animY = ObjectAnimator.ofInt(this, "footnotePopupMargin", calTopPosition, getYFootnoteBigPopup());
            animSize = ObjectAnimator.ofInt(this, "footnotePopupSize", smallHeight, bigHeight);
        }

        if (bAction) {
            footnotePopup.setGravity(gravity);
            AnimatorSet animSet = new AnimatorSet();
            animSet.setDuration(ANIMATION_DURATION);
            animSet.playTogether(animY, animSize);
            animSet.start();
        } else {
            // New layout params are built here, which the margin setter later casts to
            // LinearLayout.LayoutParams.
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(getPopupWidth(), LayoutParams.WRAP_CONTENT);
            ll.gravity = gravity;
            ll.setMargins(left, top, 0, 0);
            footnotePopup.setLayoutParams(ll);
        }



    }

    private int getHeightFootnotePopup() {
        int width = lcdWidth;
        if (DeviceInfoHelper.isTabletDevice(mContext)) {
            width = getPopupWidth();
        }

        // Measures at a fixed width with unbounded height so the result is the popup's natural
        // height under the current max height.
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        footnotePopup.measure(widthMeasureSpec, heightMeasureSpec);

        return footnotePopup.getMeasuredHeight();
    }

    private int getYFootnoteBigPopup() {
        int width = lcdWidth;
        if (DeviceInfoHelper.isTabletDevice(mContext)) {
            width = getPopupWidth();
        }

        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        footnotePopup.measure(widthMeasureSpec, heightMeasureSpec);

        // Top margin that centers the box vertically, e.g. (1920 - 800) / 2 = 560.
        int y = lcdHeight - footnotePopup.getMeasuredHeight();
        y >>= 1;

        return y;
    }


    public void setFootnotePopupMargin(int value) {
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) footnotePopup.getLayoutParams();
        // Each animation frame keeps the left margin computed for the small form and changes only
        // the top margin.
        ll.setMargins(calLeftPosition, value, 0, 0);
        footnotePopup.requestLayout();

    }

    public void setFootnotePopupSize(int value) {
        LayoutParams lp = footnotePopup.getLayoutParams();
        // Fixes the box at the animated height, which stays in place after the animation ends.
        lp.height = value;
        footnotePopup.requestLayout();
    }


}
