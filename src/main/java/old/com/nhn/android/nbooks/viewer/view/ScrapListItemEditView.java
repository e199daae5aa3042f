/*
 * Edit-mode scrap row that adds a checkbox to the normal row and hides the share button. setScrap
 * copies the scrap's selected flag into the checkbox. A checkbox change writes the flag back to
 * the scrap and reports contentId, positionIndex and the new state to the ICheckedChangeListener.
 */
package old.com.nhn.android.nbooks.viewer.view;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.naver.series.R;

import old.com.nhn.android.nbooks.listener.ICheckedChangeListener;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

public class ScrapListItemEditView extends ScrapListItemView implements
        CompoundButton.OnCheckedChangeListener {

    private CheckBox checkBox;
    private ICheckedChangeListener checkedChangedListener;

    public ScrapListItemEditView(final Context context)
    {

        super(context);
        inflateLayout();
    }

    @Override
    public void onCheckedChanged(final CompoundButton button,
            final boolean isChecked) {

        // The listener must be set before the user can toggle, because it is called without a null
        // check.
        scrap.setSelected(isChecked);
        checkedChangedListener.onItemCheckedChanged(scrap.contentId, scrap.positionIndex,
                isChecked);
    }

    public void setCheckedChangedListener(final ICheckedChangeListener listener) {

        checkedChangedListener = listener;
    }

    @Override
    public void setScrap(final PocketViewerScrap scrap) {

        super.setScrap(scrap);
        snsButton.setVisibility(View.GONE);
        if (scrap == null) {
            return;
        }
        // CompoundButton fires onCheckedChanged when setChecked changes the state, so binding a
        // scrap can also reach the listener. This means the listener must be set before setScrap
        // is called.
        checkBox.setChecked(scrap.isSelected());
    }

    private void inflateLayout()
    {

        LinearLayout checkboxLayout = (LinearLayout)findViewById(R.id.scrap_checkbox_layout);
        checkboxLayout.setVisibility(View.VISIBLE);
        checkBox = (CheckBox)findViewById(R.id.scrap_check);
        checkBox.setOnCheckedChangeListener(this);
    }
}
