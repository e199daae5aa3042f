/*
 * Shows an end-of-reading panel that offers the next item. It has a title line, an author line and
 * one action button whose label is chosen from the item's flags. Content arrives either as a
 * NextContentInfo through the overridden fillContent or as MyLibraryData through
 * fillContentByMyLibraryData, and both follow the same labelling rules. setOpenMode may widen and
 * pad the main block in landscape, and setOnClickListener sends the caller's listener to the
 * button only. The views are looked up after the superclass constructor has run, and every later
 * use checks for a view that was not found.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.utils.DisplayUtil;
import old.com.nhn.android.nbooks.utils.StringUtils;
import com.nhn.android.nbooks.viewer.entry.NextContentInfo;

public class PocketViewerEndContinuallyView extends PocketViewerEndBaseView {

    public PocketViewerEndContinuallyView(Context context) {
        super(context);
        initialize();
    }

    public PocketViewerEndContinuallyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private LinearLayout mainLayout;
    private TextView title;
    private TextView author;
    private Button continuallyViewBtn;

    /**
     * Runs in both constructors after super(...). Any id missing from the layout leaves its field
     * null, which is why each use below checks for null.
     */
    private void initialize() {
        mainLayout = (LinearLayout) findViewById(R.id.main_content_view);
        title = (TextView) findViewById(R.id.continually_view_title);
        author = (TextView) findViewById(R.id.continually_view_sub_title);
        continuallyViewBtn = (Button) findViewById(R.id.continually_view_btn);
    }

    @Override
    public void setOpenMode(int openMode) {
        super.setOpenMode(openMode);

        // The landscape check reads the configuration at call time, so the width and padding are
        // applied only if this call happens while in landscape. Nothing here undoes them after a
        // rotation.
        if (openMode == 2 &&
                mainLayout != null &&
                this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mainLayout.getLayoutParams();
            params.width = DisplayUtil.dpToPx(288);
            mainLayout.setLayoutParams(params);
            mainLayout.setPadding(DisplayUtil.dpToPx(14), 0, DisplayUtil.dpToPx(14), 0);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Does not call super, so the listener is attached to the button alone and not to this
        // view itself.
        if (continuallyViewBtn != null) {
            continuallyViewBtn.setOnClickListener(listener);
        }
    }

    @Override
    protected void fillContent(NextContentInfo content) {
        if (content == null) {
            return;
        }

        if (title != null) {
            title.setText(StringUtils.buildTitleWithVolume(content.title, content.volume, content.volumeName, content.serviceType, content.serialYn));
        }

        if (author != null) {
            author.setText(content.displayAuthorName);
        }

        if (continuallyViewBtn != null) {
            // Label choice: mode 2 always gives the continued-view label. Otherwise an e-book
            // experience edition gets the download-original label, and any other item gets the
            // serial or plain next-volume label according to serialYn.
            if (openMode == 2) {
                continuallyViewBtn.setText(R.string.viewer_continued_view);
            } else {

                if (StringUtils.isEbookServiceType(content.serviceType)) {
                    if (!content.experienceEditionYn) {
                        if (content.serialYn) {
                            continuallyViewBtn.setText(R.string.viewer_next_serial_volume);
                        } else {
                            continuallyViewBtn.setText(R.string.viewer_next_volume);
                        }
                    } else {
                        continuallyViewBtn.setText(R.string.title_end_go_download_original_edition_text);
                    }
                } else {
                    if (content.serialYn) {
                        continuallyViewBtn.setText(R.string.viewer_next_serial_volume);
                    } else {
                        continuallyViewBtn.setText(R.string.viewer_next_volume);
                    }
                }
            }
        }

    }

    /**
     * Uses the same title, author and label rules as fillContent, but the experience-edition flag
     * comes from the caller instead of the data object.
     */
    public void fillContentByMyLibraryData(MyLibraryData content, boolean experienceEditionYn) {
        if (content == null) {
            return;
        }

        if (title != null) {
            title.setText(StringUtils.buildTitleWithVolume(content.getTitle(), content.getVolume(), content.getVolumeName(), content.getServiceType(), content.isSerial()));
        }

        if (author != null) {
            author.setText(content.getDisplayAuthorName());
        }

        if (continuallyViewBtn != null) {
            if (openMode == 2) {
                continuallyViewBtn.setText(R.string.viewer_continued_view);
            } else {

                if (StringUtils.isEbookServiceType(content.getServiceType())) {

                    if (experienceEditionYn) {
                        continuallyViewBtn.setText(R.string.title_end_go_download_original_edition_text);
                    } else {
                        if (content.isSerial()) {
                            continuallyViewBtn.setText(R.string.viewer_next_serial_volume);
                        } else {
                            continuallyViewBtn.setText(R.string.viewer_next_volume);
                        }
					}

				} else {
					if ( content.isSerial() ) {
						continuallyViewBtn.setText(R.string.viewer_next_serial_volume);
					} else {
						continuallyViewBtn.setText(R.string.viewer_next_volume);
					}
				}
			}
		}
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.viewer_end_page_continually_view;
	}

}
