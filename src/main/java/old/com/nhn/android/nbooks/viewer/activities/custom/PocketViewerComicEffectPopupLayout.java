/*
 * Provides a settings popup for a comic viewer, covering the view type (page or scroll), a
 * two-choice page flip effect, and a volume key toggle. The popup's state is held in static fields
 * shared by all instances. Callers set it through setPageEffectType and setScrollMode, and
 * setVisible applies it each time the popup is shown. Clicks update that state and report changes
 * to an IEffectChangedListener; the volume key change goes through dispatchEffectChange. Showing
 * fades the popup in after making it visible, and hiding sets it to GONE when the fade-out ends.
 */
package old.com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.naver.series.R;

import java.util.ArrayList;

import old.com.nhn.android.nbooks.nclicks.NClicks;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration;

public class PocketViewerComicEffectPopupLayout extends LinearLayout implements View.OnClickListener {

    private LinearLayout popupLayout;
    private ImageButton pageFlipEffectLeft, pageFlipEffectRight;
    private TextView pageFlipTextView, volumeKeyTextView;
    private ToggleButton volumeKeyOnOff;
    /**
     * Labels indexed by pageFlipEffectIndex, with positions matching pageFlipEffectTypeCont.
     */
    private static final String[] pageFlipEffectStrings = {"효과없음", "슬라이드"};
    /**
     * Index into the label and type lists. Clicks keep it at 0 or 1, but setPageEffectType sets it
     * to -1 for a type that is not in the list.
     */
    private static int pageFlipEffectIndex = 0;
    /**
     * Maps each index to an effect type value: index 0 gives 0 and index 1 gives 2.
     */
    private static ArrayList pageFlipEffectTypeCont = new ArrayList();
    private PocketViewerControlSlideLayout.IAnimationListener animationListener;
    private IEffectChangedListener effectChangedListener;
    /**
     * When true, setVisible disables the view type buttons and their label.
     */
    private static boolean isEnabled;
    private PocketViewerConfiguration configuration;
    /**
     * Index of the view type button to select on the next show: 0 for the first button, 1 for the
     * second.
     */
    private static int button2select;

    static {
        pageFlipEffectTypeCont.add(0, Integer.valueOf(0));
        pageFlipEffectTypeCont.add(1, Integer.valueOf(2));
    }

    enum ComicEffectBtnType {
        VIEW_TYPE,
    }

    public interface IEffectChangedListener {
        void onVolumeKeyChanged(int value);

        void onViewTypeChanged(int value);

        void onTransitionTypeChanged(int value);
    }

    public PocketViewerComicEffectPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.viewer2_comic_effect_popup_layout, this, true);

        configuration = PocketViewerConfiguration.getInstance();

        this.popupLayout = (LinearLayout)findViewById(R.id.viewerComicEffectPopupLayout);

        // 팝업 영역의 터치를 모두 소비한다
        OnTouchListener listener = new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        };
        popupLayout.setOnTouchListener(listener);

        // Only the second button needs the ImageButton type here; the first is wired as a plain
        // View.
        ImageButton v2 = (ImageButton)findViewById(R.id.viewerViewType2);
        View v1 = findViewById(R.id.viewerViewType1);

        v1.setOnClickListener(this);
        v2.setOnClickListener(this);

        this.pageFlipTextView = (TextView)findViewById(R.id.pageFlipEffetText);
        this.pageFlipEffectLeft = (ImageButton)findViewById(R.id.pageFlipEffetLeft);
        this.pageFlipEffectRight = (ImageButton)findViewById(R.id.pageFlipEffetRight);

        pageFlipEffectLeft.setOnClickListener(this);
        pageFlipEffectRight.setOnClickListener(this);

        this.volumeKeyTextView = (TextView)findViewById(R.id.viewerVolumeKeyText);
        this.volumeKeyOnOff = (ToggleButton)findViewById(R.id.viewerVolumeKey);

        volumeKeyOnOff.setOnClickListener(this);

        // Starts hidden until setVisible(true) is called.
        this.popupLayout.setVisibility(View.GONE);
    }

    /**
     * At index 0 only the right arrow works, and at index 1 only the left. Any other index, such
     * as -1, enables both arrows.
     */
    private void updatePageFlipButtons() {

        if (pageFlipEffectIndex == 0) {
            pageFlipEffectLeft.setEnabled(false);
            pageFlipEffectRight.setEnabled(true);

        } else if (pageFlipEffectIndex == 1) {
            pageFlipEffectLeft.setEnabled(true);
            pageFlipEffectRight.setEnabled(false);

        } else {
            pageFlipEffectLeft.setEnabled(true);
            pageFlipEffectRight.setEnabled(true);
        }
    }


    /**
     * Requires pageFlipEffectIndex to be 0 or 1, since both branches index the label array.
     * Disabling keeps the current label but greys it out.
     */
    private void setPageFlipEnabled(boolean enabled) {

        TextView viewerPageFlipEffectTextView = (TextView)findViewById(R.id.comicViewerPageFlipEffectText);

        pageFlipEffectLeft.setEnabled(enabled);
        pageFlipEffectRight.setEnabled(enabled);
        viewerPageFlipEffectTextView.setEnabled(enabled);

        if(enabled) {
            pageFlipTextView.setText(pageFlipEffectStrings[ pageFlipEffectIndex ]);
            pageFlipTextView.setEnabled(true);

            updatePageFlipButtons();

        } else {
            pageFlipTextView.setText(pageFlipEffectStrings[ pageFlipEffectIndex ]);
            pageFlipTextView.setEnabled(false);
        }
    }

    /**
     * Enabling restores the checked state from the configuration. Disabling unchecks the toggle
     * without notifying the listener, because setChecked does not fire the click listener.
     */
    private void setVolumeKeyEnabled(boolean enabled) {

        volumeKeyOnOff.setEnabled(enabled);
        volumeKeyTextView.setEnabled(enabled);

        if(enabled) {
            setVolumeKeyOnOffVisibility(configuration.getInt(PocketViewerConfiguration.CONFIGURATION_TYPE.VOLUME_KEY_USED));
        } else {
            volumeKeyOnOff.setChecked(false);
        }
    }

    /**
     * The value 0 passed here matches pageFlipEffectTypeCont at index 0, and the right arrow's 2
     * matches index 1.
     */
    private void applyPageFlipLeft(View view) {
        setTransitionType(0);
    }

    private void applyPageFlipRight(View view) {
        setTransitionType(2);
    }

    /**
     * Logs a "cmv.pagetype" event through NClicks before switching the view type to 0.
     */
    private void selectPageViewType(View view) {
        NClicks.getInstance().enqueue("cmv.pagetype", 0, 0);
        setViewType(0);
    }

    private void selectScrollViewType(View view) {
        NClicks.getInstance().enqueue("cmv.scrolltype", 0, 0);
        setViewType(1);
    }

    private void notifyVolumeKey(int isEnable) {
        dispatchEffectChange(1, isEnable);
    }

    /**
     * Assumes the second view type button's id is viewerViewType1 + 1, because buttons are found
     * by offset. Example: an id of 1 selects the second button and deselects the first; an id
     * outside 0–1 deselects both.
     */
    private void updateButtonSelection(ComicEffectBtnType btnType, int id) {

        int btnsize = 0;
        int buttonId = 0;

        switch(btnType) {
        case VIEW_TYPE:
            btnsize = 2;
            buttonId = R.id.viewerViewType1;
            break;
      
        }

        // Guards against enum values that the switch does not set up.
        if(btnsize == 0 || buttonId == 0)
            return;

        for(int i = 0; i < btnsize; i++) {
            View view = findViewById(buttonId + i);
            if(view != null) {
                if(i == id) {
                    view.setSelected(true);
                } else {
                    view.setSelected(false);
                }
            }
        }
    }

    /**
     * Only effect type 1 reaches the listener; any other type is ignored.
     */
    private void dispatchEffectChange(int effectType, int value) {
        // 볼륨키 변경(1)만 전달한다
        if(effectChangedListener != null && effectType == 1) {
            effectChangedListener.onVolumeKeyChanged(value);
        }
    }

    /**
     * Looks up n among the boxed type values. For example, 2 gives index 1, 0 gives index 0, and
     * any other value gives -1.
     */
    public static void setPageEffectType(int n) {
        int result;
        result = pageFlipEffectTypeCont.indexOf(n);
        pageFlipEffectIndex = result;
    }

    /**
     * Mode 0 is page and 1 is scroll. isFixed locks the view type controls the next time
     * they are shown.
     */
    public static void setScrollMode(int mode, boolean isFixed) {
        button2select = mode;
        isEnabled = isFixed;
    }

    public void setAnimationListener(PocketViewerControlSlideLayout.IAnimationListener listener) {
        this.animationListener = listener;
    }

    public void setEffectChangedListener(IEffectChangedListener listener) {
        this.effectChangedListener = listener;
    }

    /**
     * The label reads the index that onClick has already set; id is the effect type value sent to
     * the listener.
     */
    private void setTransitionType(int id) {
        pageFlipTextView.setText(pageFlipEffectStrings[ pageFlipEffectIndex ]);
        updatePageFlipButtons();

        if (effectChangedListener != null) {
            effectChangedListener.onTransitionTypeChanged(id);
        }
    }

    private void setViewType(int id) {
        updateButtonSelection(ComicEffectBtnType.VIEW_TYPE, id);

        if (effectChangedListener != null) {
            effectChangedListener.onViewTypeChanged(id);
        }
    }

    /**
     * Only 1 checks the toggle; any other value unchecks it.
     */
    private void setVolumeKeyOnOffVisibility(int isEnable) {

        if (isEnable == 1) {
            volumeKeyOnOff.setChecked(true);
        } else {
            volumeKeyOnOff.setChecked(false);
        }
    }


    /**
     * The lock on the view type controls is applied on both show and hide. On show, the button
     * selection comes from button2select.
     */
    public void setVisible(final boolean visible) {
    	
		TextView pageViewTypeTextView = (TextView)findViewById(R.id.comicViewerPageViewTypeText);
		ImageButton v1Btn = (ImageButton)findViewById(R.id.viewerViewType1);
		ImageButton v2Btn = (ImageButton)findViewById(R.id.viewerViewType2);

		pageViewTypeTextView.setEnabled(!isEnabled);
		v1Btn.setEnabled(!isEnabled);
		v2Btn.setEnabled(!isEnabled);

		Animation animation;

		if(visible) {
			animation = AnimationUtils.loadAnimation(getContext(), com.naver.epub.R.anim.fade_in);
			popupLayout.setVisibility(View.VISIBLE);

			updateButtonSelection(ComicEffectBtnType.VIEW_TYPE, button2select);

			// Depends on the selection just made. When the second view type button is selected,
			// the flip and volume controls are disabled.
			if (v2Btn.isSelected()) {
				setPageFlipEnabled(false);
				setVolumeKeyEnabled(false);
			} else {
				setPageFlipEnabled(true);
				setVolumeKeyEnabled(true);
			}
		} else {
			animation = AnimationUtils.loadAnimation(getContext(), com.naver.epub.R.anim.fade_out);
		}

		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				if (animationListener != null) {
					animationListener.onSlideStart();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				if (animationListener != null) {
					animationListener.onSlideRepeat();
				}
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (visible == false) {
					popupLayout.setVisibility(View.GONE);
				}

				if (animationListener != null) {
					animationListener.onSlideEnd();
				}
			}

		});

		// The listener was attached above, so the start callback is not missed.
		popupLayout.startAnimation(animation);
    } 

    // =======================================================================
    // Events.
    // =======================================================================

    @Override
    public void onClick(View view) {
        // Handles clicks on the two view type buttons, both arrows and the volume toggle.
        int id = view.getId();

        // 보기 버튼이 클릭되면

        if (id == R.id.viewerViewType1) {
            // Choosing the first view type re-enables the flip and volume controls; choosing the
            // second disables them.
            selectPageViewType(view);
            setPageFlipEnabled(true);
            setVolumeKeyEnabled(true);

        } else if (id == R.id.viewerViewType2) {
            selectScrollViewType(view);
            setPageFlipEnabled(false);
            setVolumeKeyEnabled(false);

        } else if (id == R.id.pageFlipEffetLeft) {
            // The index changes before the apply call so that setTransitionType shows the new
            // label. Clicking an arrow that is already at its end does nothing.
            if (pageFlipEffectIndex == 1) {
                pageFlipEffectIndex = 0;
                applyPageFlipLeft(view);
            }

        } else if (id == R.id.pageFlipEffetRight) {
            if (pageFlipEffectIndex == 0) {
                pageFlipEffectIndex = 1;
                applyPageFlipRight(view);
            }

        } else if (id == R.id.viewerVolumeKey) {
            // The toggle has already switched state when onClick runs, so isChecked gives the new
            // value.
            if(volumeKeyOnOff.isChecked()) {
                notifyVolumeKey(1);
            } else {
                notifyVolumeKey(0);
            }
        }
    }

}
