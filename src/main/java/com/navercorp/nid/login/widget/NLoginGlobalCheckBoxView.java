/*
 * Builds a labelled checkbox row whose checked and enabled state live in this view's own fields,
 * which updateAppearance copies into the inner CheckBox and the label's text style. Taps land on
 * the inflated container: when enabled they flip the state and notify the checked-change listener,
 * and when disabled they go to the external click listener instead. After each tap the container's
 * accessibility description is rebuilt from the inner CheckBox, the allId flag and the login
 * manager's effective ID.
 */
package com.navercorp.nid.login.widget;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.navercorp.nid.login.NidLoginManager;

import loginresources.ResourceIds;
import loginresources.ResourceLayouts;
import loginresources.ResourceStrings;
import loginresources.ContentsItem;

public class NLoginGlobalCheckBoxView extends LinearLayout implements View.OnClickListener {
   private Context context;
   /**
    * The source of truth for the checked state; the inner CheckBox only mirrors it after
    * updateAppearance.
    */
   private boolean checked = false;
   private boolean enabled = true;
   private LinearLayout checkBoxContainer;
   private CheckBox checkBox;
   private TextView textView;
   /**
    * Picks the accessibility strings that take no ID over the ones formatted with the effective
    * ID.
    */
   private boolean allId = false;
   /**
    * Receives taps only while the view is disabled; when enabled, taps toggle the state instead.
    */
   private View.OnClickListener clickListener = null;
   private CompoundButton.OnCheckedChangeListener checkedChangeListener = null;

   /**
    * Only the attribute-set constructor exists, so the view is built through XML inflation.
    */
   public NLoginGlobalCheckBoxView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init(context);
   }

   private void init(Context context) {
      this.context = context;
      LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService("layout_inflater");
      // Inflated with attachToRoot false and then added by hand, so the layout's root becomes this
      // row's single child.
      View view = inflater.inflate(ResourceLayouts.nloginresource_view_checkbox_with_textview, this, false);
      this.addView(view);
      this.checkBoxContainer = (LinearLayout)this.findViewById(ResourceIds.nloginglobal_view_checkbox_with_textview);
      // The container, not this view, handles clicks, because setOnClickListener below only stores
      // the listener.
      this.checkBoxContainer.setOnClickListener(this);
      this.checkBox = (CheckBox)this.findViewById(ResourceIds.nloginglobal_view_checkbox_checkbox);
      this.textView = (TextView)this.findViewById(ResourceIds.nloginglobal_view_checkbox_textview);
   }

   public void updateContentDescription() {
      String description;
      if (this.allId) {
         if (this.checkBox.isChecked()) {
            description = this.context.getString(ResourceStrings.nid_logout_dialog_all_id_check_accessibility_checked);
         } else {
            description = this.context.getString(ResourceStrings.nid_logout_dialog_all_id_check_accessibility_unchecked);
         }
      } else if (this.checkBox.isChecked()) {
         // The format string takes the effective ID as its argument; the allId branches above use
         // fixed strings.
         description = String.format(this.context.getString(ResourceStrings.nid_logout_dialog_check_accessibility_checked), NidLoginManager.INSTANCE.getEffectiveId());
      } else {
         description = String.format(this.context.getString(ResourceStrings.nid_logout_dialog_check_accessibility_unchecked), NidLoginManager.INSTANCE.getEffectiveId());
      }

      // Only onClick calls this, so setChecked and setAllId leave the description stale until the
      // next tap.
      this.checkBoxContainer.setContentDescription(description);
   }

   @Override
   public void onClick(View view) {
      if (this.checkBoxContainer == view) {
         if (this.enabled) {
            boolean wasChecked = this.checked;
            // XOR with true flips the flag, so the listener check that follows always passes here;
            // for example false becomes true and the listener gets (checkBox, true).
            this.checked = this.checked ^ true;
            if (this.checkedChangeListener != null && wasChecked != this.checked) {
               // The inner CheckBox is not synced until updateAppearance runs, so a listener
               // reading checkBox.isChecked() sees the old value and should use the boolean
               // argument.
               this.checkedChangeListener.onCheckedChanged(this.checkBox, this.checked);
            }

            this.updateAppearance();
         } else if (this.clickListener != null) {
            // While disabled, clicks go to the external listener instead of toggling
            this.clickListener.onClick(view);
         }
      }

      // Runs even for disabled taps, after updateAppearance, so it reads the freshly synced
      // CheckBox state.
      this.updateContentDescription();
   }

   public void setAllId(boolean allId) {
      // Stores the flag only; the description changes on the next tap.
      this.allId = allId;
   }

   public void setChecked(boolean checked) {
      boolean wasChecked = this.checked;
      this.checked = checked;
      // The listener fires only on a real change: setChecked(true) on an already checked view
      // calls nothing, though the appearance is still refreshed.
      if (this.checkedChangeListener != null && wasChecked != checked) {
         this.checkedChangeListener.onCheckedChanged(this.checkBox, checked);
      }

      this.updateAppearance();
   }

   @Override
   public void setEnabled(boolean enabled) {
      // Kept in a field that isEnabled returns, so the disabled state is tracked here rather than
      // through the framework's enabled flag.
      this.enabled = enabled;
      this.updateAppearance();
   }

   public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
      this.checkedChangeListener = listener;
   }

   @Override
   public void setOnClickListener(View.OnClickListener listener) {
      // Stored instead of registered, so onClick forwards to it only while the view is disabled.
      this.clickListener = listener;
   }

   public void setText(Spanned text) {
      this.textView.setText(text);
   }

   public void setText(String text) {
      this.textView.setText(text);
   }

   private void updateAppearance() {
      this.checkBox.setChecked(this.checked);
      this.checkBox.setEnabled(this.enabled);
      // Enabled rows use the checked or unchecked style; disabled rows use one disabled style
      // whatever the checked state.
      if (this.enabled) {
         this.textView.setTextAppearance(this.checked ? ContentsItem.nloginglobal_signin_font_style_checked : ContentsItem.nloginglobal_signin_font_style_unchecked);
      } else {
         this.textView.setTextAppearance(ContentsItem.nloginglobal_signin_font_style_unchecked_disabled);
      }

   }

   /**
    * Exposes the inner CheckBox, whose checked flag is overwritten whenever updateAppearance runs.
    */
   public CheckBox getCheckBox() {
      return this.checkBox;
   }

   @Override
   public boolean isEnabled() {
      return this.enabled;
   }

   @Override
   protected void onFinishInflate() {
      super.onFinishInflate();
      // Runs once inflation from XML has finished, making the row itself clickable on top of the
      // container's own click handling.
      this.setClickable(true);
   }
}
