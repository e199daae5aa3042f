// Stand-in for the data-binding adapters library (androidx.databinding:adapters), which the registry does not
// serve: the CompoundButton adapters the generated bindings call.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) view.setChecked(checked);
    }

    /** Sets listener; with attrChange, a change of the checked state is also reported to two-way binding. */
    public static void setListeners(CompoundButton view, final CompoundButton.OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            view.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (listener != null) listener.onCheckedChanged(buttonView, isChecked);
                attrChange.onChange();
            });
        }
    }
}
