/*
 * Holds typed references to the views of the setting_alarm_activity layout, so callers can reach
 * each alarm setting row without looking up ids again. Callers get an instance from inflate, which
 * inflates the layout and can add it to a parent, or from bind, which takes a tree that is already
 * inflated. Both paths end in bind. bind resolves every required id under the root in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. Only when every
 * lookup succeeds does it call the private constructor, which stores each view in a final field;
 * getRoot then returns the CoordinatorLayout at the top of the tree.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;
import com.naver.series.core.ui.widget.AdjustableSwitchCompat;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this layout. The
 * constructor is private and bind is its only caller, so every instance comes from the static
 * factories and has had all of its views verified.
 */
public final class SettingAlarmActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the CoordinatorLayout type.
   * It is the same object bind received as rootView, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * Found by R.id.button_setting_auto_pass_alarm. Like every view field here it is final and set
   * once in the constructor, so it stays tied to the tree this binding was built from even if that
   * tree is later detached.
   */
  @NonNull
  public final Button autoPassAlarmButton;

  @NonNull
  public final ImageView alarmDeviceImage;

  /**
   * Found by R.id.layout_alarm_device. This is a different view from alarmDeviceTextLayout further
   * down, which is also a ConstraintLayout but comes from R.id.text_alarm_device.
   */
  @NonNull
  public final ConstraintLayout alarmDeviceLayout;

  @NonNull
  public final ConstraintLayout autoPassAlarmLayout;

  @NonNull
  public final TextView alarmDeviceTitle;

  @NonNull
  public final TextView alarmDeviceDescription;

  /**
   * Found by R.id.textview_alarm_device_on. The field name and the id differ, so search by the id,
   * not the field name, when tracing this view in the layout XML.
   */
  @NonNull
  public final TextView alarmDeviceStatus;

  /**
   * Found by R.id.textview_event_push_agree_info. It is not part of any of the title and
   * description pairs, and bind looks it up between the alarm device views and the auto pass text.
   */
  @NonNull
  public final TextView eventPushAgreeInfo;

  @NonNull
  public final TextView autoPassAlarmTitle;

  @NonNull
  public final TextView autoPassAlarmDescription;

  @NonNull
  public final Button concernEventAlarmButton;

  @NonNull
  public final TextView concernEventAlarmTitle;

  @NonNull
  public final TextView concernEventAlarmDescription;

  @NonNull
  public final Button dailyFreeAlarmButton;

  @NonNull
  public final TextView dailyFreeAlarmTitle;

  @NonNull
  public final TextView dailyFreeAlarmDescription;

  @NonNull
  public final Button eventAlarmButton;

  @NonNull
  public final TextView eventAlarmTitle;

  @NonNull
  public final TextView eventAlarmDescription;

  /**
   * Found by R.id.button_setting_event_time_alarm. No switch, layout, title or description field
   * in this class shares its event-time prefix, so it is the only member bound for that id group.
   */
  @NonNull
  public final Button eventTimeAlarmButton;

  @NonNull
  public final Button extinctionAlarmButton;

  @NonNull
  public final TextView extinctionAlarmTitle;

  @NonNull
  public final TextView extinctionAlarmDescription;

  @NonNull
  public final Button hourlyFreeAlarmButton;

  @NonNull
  public final TextView hourlyFreeAlarmTitle;

  @NonNull
  public final TextView hourlyFreeAlarmDescription;

  @NonNull
  public final Button rewardBalanceAlarmButton;

  @NonNull
  public final TextView rewardBalanceAlarmTitle;

  @NonNull
  public final TextView rewardBalanceAlarmDescription;

  @NonNull
  public final Button rewardMissionAlarmButton;

  @NonNull
  public final TextView rewardMissionAlarmTitle;

  @NonNull
  public final TextView rewardMissionAlarmDescription;

  @NonNull
  public final Button rewardStreakAlarmButton;

  @NonNull
  public final TextView rewardStreakAlarmTitle;

  @NonNull
  public final TextView rewardStreakAlarmDescription;

  @NonNull
  public final Button updateAlarmButton;

  @NonNull
  public final TextView updateAlarmTitle;

  @NonNull
  public final TextView updateAlarmDescription;

  @NonNull
  public final TextView timeAlarmTitle;

  @NonNull
  public final TextView timeAlarmDescription;

  /**
   * Found by R.id.textview_setting_time_alarm_info. The time alarm group is the only one with a
   * third text view besides title and description, and it has a switch and layout but no button
   * field.
   */
  @NonNull
  public final TextView timeAlarmInfo;

  /**
   * Found by R.id.toolbar_setting as the appcompat Toolbar type. If the layout declares a
   * different widget class under that id, the generic assignment in bind fails with a
   * ClassCastException, not with the missing-id error.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Found by R.id.toolbar_setting_title and looked up last in bind. That makes it the last id
   * whose absence can trigger the NullPointerException.
   */
  @NonNull
  public final TextView toolbarTitle;

  /**
   * Found by R.id.checkbox_setting_auto_pass_alarm. Every switch field comes from an id with the
   * checkbox_ prefix but is typed AdjustableSwitchCompat, so the layout must declare that exact
   * class or a subclass.
   */
  @NonNull
  public final AdjustableSwitchCompat autoPassAlarmSwitch;

  @NonNull
  public final ConstraintLayout concernEventAlarmLayout;

  @NonNull
  public final AdjustableSwitchCompat concernEventAlarmSwitch;

  /**
   * Found by R.id.layout_setting_contact. The contact group has only this layout plus a title and
   * a description, with no switch or button, unlike most alarm groups.
   */
  @NonNull
  public final ConstraintLayout contactLayout;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final TextView contactDescription;

  @NonNull
  public final ConstraintLayout dailyFreeAlarmLayout;

  @NonNull
  public final AdjustableSwitchCompat dailyFreeAlarmSwitch;

  @NonNull
  public final ConstraintLayout eventAlarmLayout;

  @NonNull
  public final AdjustableSwitchCompat eventAlarmSwitch;

  @NonNull
  public final ConstraintLayout extinctionAlarmLayout;

  @NonNull
  public final AdjustableSwitchCompat extinctionAlarmSwitch;

  @NonNull
  public final ConstraintLayout hourlyFreeAlarmLayout;

  @NonNull
  public final AdjustableSwitchCompat hourlyFreeAlarmSwitch;

  @NonNull
  public final ConstraintLayout rewardBalanceAlarmLayout;

  @NonNull
  public final AdjustableSwitchCompat rewardBalanceAlarmSwitch;

  @NonNull
  public final ConstraintLayout rewardMissionAlarmLayout;

  @NonNull
  public final AdjustableSwitchCompat rewardMissionAlarmSwitch;

  @NonNull
  public final ConstraintLayout rewardStreakAlarmLayout;

  @NonNull
  public final AdjustableSwitchCompat rewardStreakAlarmSwitch;

  @NonNull
  public final ConstraintLayout timeAlarmLayout;

  /**
   * Found by R.id.checkbox_setting_time_alarm. It is the one switch whose group has no matching
   * Button field in this class.
   */
  @NonNull
  public final AdjustableSwitchCompat timeAlarmSwitch;

  @NonNull
  public final ConstraintLayout updateAlarmLayout;

  @NonNull
  public final AdjustableSwitchCompat updateAlarmSwitch;

  /**
   * Found by R.id.text_alarm_device even though it is typed ConstraintLayout. Despite the text_
   * prefix, the view under that id must be a ConstraintLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout alarmDeviceTextLayout;

  /**
   * Takes every view as a separate argument, in an order that differs from the field declarations:
   * buttons, switches, image, layouts, text views, then toolbar. Many parameters share a type, so
   * two swapped arguments in bind would still compile and silently bind the wrong views.
   */
  private SettingAlarmActivityBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull Button autoPassAlarmButton, @NonNull Button concernEventAlarmButton,
      @NonNull Button dailyFreeAlarmButton, @NonNull Button eventAlarmButton,
      @NonNull Button eventTimeAlarmButton, @NonNull Button extinctionAlarmButton,
      @NonNull Button hourlyFreeAlarmButton, @NonNull Button rewardBalanceAlarmButton,
      @NonNull Button rewardMissionAlarmButton, @NonNull Button rewardStreakAlarmButton,
      @NonNull Button updateAlarmButton, @NonNull AdjustableSwitchCompat autoPassAlarmSwitch,
      @NonNull AdjustableSwitchCompat concernEventAlarmSwitch,
      @NonNull AdjustableSwitchCompat dailyFreeAlarmSwitch,
      @NonNull AdjustableSwitchCompat eventAlarmSwitch,
      @NonNull AdjustableSwitchCompat extinctionAlarmSwitch,
      @NonNull AdjustableSwitchCompat hourlyFreeAlarmSwitch,
      @NonNull AdjustableSwitchCompat rewardBalanceAlarmSwitch,
      @NonNull AdjustableSwitchCompat rewardMissionAlarmSwitch,
      @NonNull AdjustableSwitchCompat rewardStreakAlarmSwitch,
      @NonNull AdjustableSwitchCompat timeAlarmSwitch, @NonNull AdjustableSwitchCompat updateAlarmSwitch,
      @NonNull ImageView alarmDeviceImage, @NonNull ConstraintLayout alarmDeviceLayout,
      @NonNull ConstraintLayout autoPassAlarmLayout,
      @NonNull ConstraintLayout concernEventAlarmLayout,
      @NonNull ConstraintLayout contactLayout, @NonNull ConstraintLayout dailyFreeAlarmLayout,
      @NonNull ConstraintLayout eventAlarmLayout, @NonNull ConstraintLayout extinctionAlarmLayout,
      @NonNull ConstraintLayout hourlyFreeAlarmLayout,
      @NonNull ConstraintLayout rewardBalanceAlarmLayout,
      @NonNull ConstraintLayout rewardMissionAlarmLayout,
      @NonNull ConstraintLayout rewardStreakAlarmLayout,
      @NonNull ConstraintLayout timeAlarmLayout, @NonNull ConstraintLayout updateAlarmLayout,
      @NonNull ConstraintLayout alarmDeviceTextLayout, @NonNull TextView alarmDeviceTitle,
      @NonNull TextView alarmDeviceDescription, @NonNull TextView alarmDeviceStatus,
      @NonNull TextView eventPushAgreeInfo, @NonNull TextView autoPassAlarmTitle,
      @NonNull TextView autoPassAlarmDescription, @NonNull TextView concernEventAlarmTitle,
      @NonNull TextView concernEventAlarmDescription, @NonNull TextView contactTitle,
      @NonNull TextView contactDescription, @NonNull TextView dailyFreeAlarmTitle,
      @NonNull TextView dailyFreeAlarmDescription, @NonNull TextView eventAlarmTitle,
      @NonNull TextView eventAlarmDescription, @NonNull TextView extinctionAlarmTitle,
      @NonNull TextView extinctionAlarmDescription, @NonNull TextView hourlyFreeAlarmTitle,
      @NonNull TextView hourlyFreeAlarmDescription, @NonNull TextView rewardBalanceAlarmTitle,
      @NonNull TextView rewardBalanceAlarmDescription, @NonNull TextView rewardMissionAlarmTitle,
      @NonNull TextView rewardMissionAlarmDescription, @NonNull TextView rewardStreakAlarmTitle,
      @NonNull TextView rewardStreakAlarmDescription, @NonNull TextView timeAlarmTitle,
      @NonNull TextView timeAlarmDescription, @NonNull TextView timeAlarmInfo,
      @NonNull TextView updateAlarmTitle, @NonNull TextView updateAlarmDescription,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    // Assignments only, with no checks. bind has already made sure every argument is non-null, so
    // the @NonNull annotations on the fields hold for any instance built through the factories.
    this.rootLayout = rootLayout;
    this.autoPassAlarmButton = autoPassAlarmButton;
    this.concernEventAlarmButton = concernEventAlarmButton;
    this.dailyFreeAlarmButton = dailyFreeAlarmButton;
    this.eventAlarmButton = eventAlarmButton;
    this.eventTimeAlarmButton = eventTimeAlarmButton;
    this.extinctionAlarmButton = extinctionAlarmButton;
    this.hourlyFreeAlarmButton = hourlyFreeAlarmButton;
    this.rewardBalanceAlarmButton = rewardBalanceAlarmButton;
    this.rewardMissionAlarmButton = rewardMissionAlarmButton;
    this.rewardStreakAlarmButton = rewardStreakAlarmButton;
    this.updateAlarmButton = updateAlarmButton;
    this.autoPassAlarmSwitch = autoPassAlarmSwitch;
    this.concernEventAlarmSwitch = concernEventAlarmSwitch;
    this.dailyFreeAlarmSwitch = dailyFreeAlarmSwitch;
    this.eventAlarmSwitch = eventAlarmSwitch;
    this.extinctionAlarmSwitch = extinctionAlarmSwitch;
    this.hourlyFreeAlarmSwitch = hourlyFreeAlarmSwitch;
    this.rewardBalanceAlarmSwitch = rewardBalanceAlarmSwitch;
    this.rewardMissionAlarmSwitch = rewardMissionAlarmSwitch;
    this.rewardStreakAlarmSwitch = rewardStreakAlarmSwitch;
    this.timeAlarmSwitch = timeAlarmSwitch;
    this.updateAlarmSwitch = updateAlarmSwitch;
    this.alarmDeviceImage = alarmDeviceImage;
    this.alarmDeviceLayout = alarmDeviceLayout;
    this.autoPassAlarmLayout = autoPassAlarmLayout;
    this.concernEventAlarmLayout = concernEventAlarmLayout;
    this.contactLayout = contactLayout;
    this.dailyFreeAlarmLayout = dailyFreeAlarmLayout;
    this.eventAlarmLayout = eventAlarmLayout;
    this.extinctionAlarmLayout = extinctionAlarmLayout;
    this.hourlyFreeAlarmLayout = hourlyFreeAlarmLayout;
    this.rewardBalanceAlarmLayout = rewardBalanceAlarmLayout;
    this.rewardMissionAlarmLayout = rewardMissionAlarmLayout;
    this.rewardStreakAlarmLayout = rewardStreakAlarmLayout;
    this.timeAlarmLayout = timeAlarmLayout;
    this.updateAlarmLayout = updateAlarmLayout;
    this.alarmDeviceTextLayout = alarmDeviceTextLayout;
    this.alarmDeviceTitle = alarmDeviceTitle;
    this.alarmDeviceDescription = alarmDeviceDescription;
    this.alarmDeviceStatus = alarmDeviceStatus;
    this.eventPushAgreeInfo = eventPushAgreeInfo;
    this.autoPassAlarmTitle = autoPassAlarmTitle;
    this.autoPassAlarmDescription = autoPassAlarmDescription;
    this.concernEventAlarmTitle = concernEventAlarmTitle;
    this.concernEventAlarmDescription = concernEventAlarmDescription;
    this.contactTitle = contactTitle;
    this.contactDescription = contactDescription;
    this.dailyFreeAlarmTitle = dailyFreeAlarmTitle;
    this.dailyFreeAlarmDescription = dailyFreeAlarmDescription;
    this.eventAlarmTitle = eventAlarmTitle;
    this.eventAlarmDescription = eventAlarmDescription;
    this.extinctionAlarmTitle = extinctionAlarmTitle;
    this.extinctionAlarmDescription = extinctionAlarmDescription;
    this.hourlyFreeAlarmTitle = hourlyFreeAlarmTitle;
    this.hourlyFreeAlarmDescription = hourlyFreeAlarmDescription;
    this.rewardBalanceAlarmTitle = rewardBalanceAlarmTitle;
    this.rewardBalanceAlarmDescription = rewardBalanceAlarmDescription;
    this.rewardMissionAlarmTitle = rewardMissionAlarmTitle;
    this.rewardMissionAlarmDescription = rewardMissionAlarmDescription;
    this.rewardStreakAlarmTitle = rewardStreakAlarmTitle;
    this.rewardStreakAlarmDescription = rewardStreakAlarmDescription;
    this.timeAlarmTitle = timeAlarmTitle;
    this.timeAlarmDescription = timeAlarmDescription;
    this.timeAlarmInfo = timeAlarmInfo;
    this.updateAlarmTitle = updateAlarmTitle;
    this.updateAlarmDescription = updateAlarmDescription;
    // The toolbar pair is assigned last, matching its position at the end of both the parameter
    // list and bind's lookup order.
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the stored root and does no lookup, so repeated calls return the same object. The
   * return type is narrowed from View to CoordinatorLayout, which the ViewBinding interface
   * permits.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * Convenience form that inflates without a parent. The root therefore gets no layout params from
   * a container, and the caller must attach it, for example through setContentView.
   */
  @NonNull
  public static SettingAlarmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false never reaches parent.addView in the three-argument overload, so a
    // null parent is allowed here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates setting_alarm_activity and returns the bound result. When attachToParent is true,
   * parent must be non-null, because the code calls parent.addView on it directly.
   */
  @NonNull
  public static SettingAlarmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so LayoutInflater returns the inflated layout root
    // itself rather than the parent. When parent is non-null, it is still used to build layout
    // params for that root.
    View root = inflater.inflate(R.layout.setting_alarm_activity, parent, false);
    // Attaching is done by hand after inflation, so root stays the layout's own top view. This is
    // why bind can cast it to CoordinatorLayout even when a parent was given.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView call. A missing id therefore throws while the view is already
    // attached to parent, and the caller gets no binding back.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a CoordinatorLayout and which contains every required id
   * somewhere beneath it. Either condition failing ends in an exception instead of a partly filled
   * binding.
   */
  @NonNull
  public static SettingAlarmActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id that failed. For example,
    // if the daily free switch is absent, id equals R.id.checkbox_setting_daily_free_alarm when
    // control reaches the error path.
    int id;
    // The labeled block lets each failed check jump to the single error path below with one break.
    // The return inside the block means that path runs only on failure.
    missingId: {
      // Lookups go by group: buttons, switches, the alarm device image, layouts, text views, then
      // the toolbar pair. If two ids are missing, the one earlier in this order is reported.
      id = R.id.button_setting_auto_pass_alarm;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // the id is absent. The generic return is cast to the declared local type, so a view of the
      // wrong class throws ClassCastException here instead of breaking out.
      Button autoPassAlarmButton = ViewBindings.findChildViewById(rootView, id);
      // Each null check stops at the first gap. Later lookups never run, so a layout missing
      // several ids reports only one per attempt.
      if (autoPassAlarmButton == null) {
        break missingId;
      }

      id = R.id.button_setting_concern_event_alarm;
      Button concernEventAlarmButton = ViewBindings.findChildViewById(rootView, id);
      if (concernEventAlarmButton == null) {
        break missingId;
      }

      id = R.id.button_setting_daily_free_alarm;
      Button dailyFreeAlarmButton = ViewBindings.findChildViewById(rootView, id);
      if (dailyFreeAlarmButton == null) {
        break missingId;
      }

      id = R.id.button_setting_event_alarm;
      Button eventAlarmButton = ViewBindings.findChildViewById(rootView, id);
      if (eventAlarmButton == null) {
        break missingId;
      }

      id = R.id.button_setting_event_time_alarm;
      Button eventTimeAlarmButton = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeAlarmButton == null) {
        break missingId;
      }

      id = R.id.button_setting_extinction_alarm;
      Button extinctionAlarmButton = ViewBindings.findChildViewById(rootView, id);
      if (extinctionAlarmButton == null) {
        break missingId;
      }

      id = R.id.button_setting_hourly_free_alarm;
      Button hourlyFreeAlarmButton = ViewBindings.findChildViewById(rootView, id);
      if (hourlyFreeAlarmButton == null) {
        break missingId;
      }

      id = R.id.button_setting_reward_balance_alarm;
      Button rewardBalanceAlarmButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardBalanceAlarmButton == null) {
        break missingId;
      }

      id = R.id.button_setting_reward_mission_alarm;
      Button rewardMissionAlarmButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardMissionAlarmButton == null) {
        break missingId;
      }

      id = R.id.button_setting_reward_streak_alarm;
      Button rewardStreakAlarmButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardStreakAlarmButton == null) {
        break missingId;
      }

      id = R.id.button_setting_update_alarm;
      Button updateAlarmButton = ViewBindings.findChildViewById(rootView, id);
      if (updateAlarmButton == null) {
        break missingId;
      }

      // The switch lookups begin here. Each local is declared AdjustableSwitchCompat, which sets
      // the class the layout must use under every checkbox_setting id.
      id = R.id.checkbox_setting_auto_pass_alarm;
      AdjustableSwitchCompat autoPassAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoPassAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.checkbox_setting_concern_event_alarm;
      AdjustableSwitchCompat concernEventAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (concernEventAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.checkbox_setting_daily_free_alarm;
      AdjustableSwitchCompat dailyFreeAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dailyFreeAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.checkbox_setting_event_alarm;
      AdjustableSwitchCompat eventAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (eventAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.checkbox_setting_extinction_alarm;
      AdjustableSwitchCompat extinctionAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (extinctionAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.checkbox_setting_hourly_free_alarm;
      AdjustableSwitchCompat hourlyFreeAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hourlyFreeAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.checkbox_setting_reward_balance_alarm;
      AdjustableSwitchCompat rewardBalanceAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rewardBalanceAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.checkbox_setting_reward_mission_alarm;
      AdjustableSwitchCompat rewardMissionAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rewardMissionAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.checkbox_setting_reward_streak_alarm;
      AdjustableSwitchCompat rewardStreakAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rewardStreakAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.checkbox_setting_time_alarm;
      AdjustableSwitchCompat timeAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (timeAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.checkbox_setting_update_alarm;
      AdjustableSwitchCompat updateAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (updateAlarmSwitch == null) {
        break missingId;
      }

      // The single ImageView lookup sits between the switches and the layouts, so it is reported
      // only once every button and switch has been found.
      id = R.id.imageview_alarm_device;
      ImageView alarmDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (alarmDeviceImage == null) {
        break missingId;
      }

      // The ConstraintLayout lookups start here; each row's container is checked after its switch.
      // For example, a missing layout_setting_event_alarm is reported only if
      // checkbox_setting_event_alarm was found.
      id = R.id.layout_alarm_device;
      ConstraintLayout alarmDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmDeviceLayout == null) {
        break missingId;
      }

      id = R.id.layout_setting_auto_pass_alarm;
      ConstraintLayout autoPassAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoPassAlarmLayout == null) {
        break missingId;
      }

      id = R.id.layout_setting_concern_event_alarm;
      ConstraintLayout concernEventAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (concernEventAlarmLayout == null) {
        break missingId;
      }

      id = R.id.layout_setting_contact;
      ConstraintLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.layout_setting_daily_free_alarm;
      ConstraintLayout dailyFreeAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyFreeAlarmLayout == null) {
        break missingId;
      }

      id = R.id.layout_setting_event_alarm;
      ConstraintLayout eventAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventAlarmLayout == null) {
        break missingId;
      }

      id = R.id.layout_setting_extinction_alarm;
      ConstraintLayout extinctionAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (extinctionAlarmLayout == null) {
        break missingId;
      }

      id = R.id.layout_setting_hourly_free_alarm;
      ConstraintLayout hourlyFreeAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourlyFreeAlarmLayout == null) {
        break missingId;
      }

      id = R.id.layout_setting_reward_balance_alarm;
      ConstraintLayout rewardBalanceAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardBalanceAlarmLayout == null) {
        break missingId;
      }

      id = R.id.layout_setting_reward_mission_alarm;
      ConstraintLayout rewardMissionAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardMissionAlarmLayout == null) {
        break missingId;
      }

      id = R.id.layout_setting_reward_streak_alarm;
      ConstraintLayout rewardStreakAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardStreakAlarmLayout == null) {
        break missingId;
      }

      id = R.id.layout_setting_time_alarm;
      ConstraintLayout timeAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeAlarmLayout == null) {
        break missingId;
      }

      id = R.id.layout_setting_update_alarm;
      ConstraintLayout updateAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateAlarmLayout == null) {
        break missingId;
      }

      // This id carries a text_ prefix but is read as a ConstraintLayout, and it closes the layout
      // group before the TextView lookups begin.
      id = R.id.text_alarm_device;
      ConstraintLayout alarmDeviceTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmDeviceTextLayout == null) {
        break missingId;
      }

      // The TextView lookups run alphabetically by id name, title before description within each
      // group. Adding a view means adding a lookup here, a constructor parameter and a field, with
      // all three kept in the same relative order.
      id = R.id.textview_alarm_device;
      TextView alarmDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmDeviceTitle == null) {
        break missingId;
      }

      id = R.id.textview_alarm_device_description;
      TextView alarmDeviceDescription = ViewBindings.findChildViewById(rootView, id);
      if (alarmDeviceDescription == null) {
        break missingId;
      }

      // Reads the id textview_alarm_device_on into the alarmDeviceStatus local. The local and
      // field names follow the Java side, not the resource name.
      id = R.id.textview_alarm_device_on;
      TextView alarmDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (alarmDeviceStatus == null) {
        break missingId;
      }

      id = R.id.textview_event_push_agree_info;
      TextView eventPushAgreeInfo = ViewBindings.findChildViewById(rootView, id);
      if (eventPushAgreeInfo == null) {
        break missingId;
      }

      id = R.id.textview_setting_auto_pass_alarm;
      TextView autoPassAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoPassAlarmTitle == null) {
        break missingId;
      }

      id = R.id.textview_setting_auto_pass_alarm_description;
      TextView autoPassAlarmDescription = ViewBindings.findChildViewById(rootView, id);
      if (autoPassAlarmDescription == null) {
        break missingId;
      }

      id = R.id.textview_setting_concern_event_alarm;
      TextView concernEventAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (concernEventAlarmTitle == null) {
        break missingId;
      }

      id = R.id.textview_setting_concern_event_alarm_description;
      TextView concernEventAlarmDescription = ViewBindings.findChildViewById(rootView, id);
      if (concernEventAlarmDescription == null) {
        break missingId;
      }

      id = R.id.textview_setting_contact;
      TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.textview_setting_contact_description;
      TextView contactDescription = ViewBindings.findChildViewById(rootView, id);
      if (contactDescription == null) {
        break missingId;
      }

      id = R.id.textview_setting_daily_free_alarm;
      TextView dailyFreeAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyFreeAlarmTitle == null) {
        break missingId;
      }

      id = R.id.textview_setting_daily_free_alarm_description;
      TextView dailyFreeAlarmDescription = ViewBindings.findChildViewById(rootView, id);
      if (dailyFreeAlarmDescription == null) {
        break missingId;
      }

      id = R.id.textview_setting_event_alarm;
      TextView eventAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventAlarmTitle == null) {
        break missingId;
      }

      id = R.id.textview_setting_event_alarm_description;
      TextView eventAlarmDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventAlarmDescription == null) {
        break missingId;
      }

      id = R.id.textview_setting_extinction_alarm;
      TextView extinctionAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (extinctionAlarmTitle == null) {
        break missingId;
      }

      id = R.id.textview_setting_extinction_alarm_description;
      TextView extinctionAlarmDescription = ViewBindings.findChildViewById(rootView, id);
      if (extinctionAlarmDescription == null) {
        break missingId;
      }

      id = R.id.textview_setting_hourly_free_alarm;
      TextView hourlyFreeAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (hourlyFreeAlarmTitle == null) {
        break missingId;
      }

      id = R.id.textview_setting_hourly_free_alarm_description;
      TextView hourlyFreeAlarmDescription = ViewBindings.findChildViewById(rootView, id);
      if (hourlyFreeAlarmDescription == null) {
        break missingId;
      }

      id = R.id.textview_setting_reward_balance_alarm;
      TextView rewardBalanceAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardBalanceAlarmTitle == null) {
        break missingId;
      }

      id = R.id.textview_setting_reward_balance_alarm_description;
      TextView rewardBalanceAlarmDescription = ViewBindings.findChildViewById(rootView, id);
      if (rewardBalanceAlarmDescription == null) {
        break missingId;
      }

      id = R.id.textview_setting_reward_mission_alarm;
      TextView rewardMissionAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardMissionAlarmTitle == null) {
        break missingId;
      }

      id = R.id.textview_setting_reward_mission_alarm_description;
      TextView rewardMissionAlarmDescription = ViewBindings.findChildViewById(rootView, id);
      if (rewardMissionAlarmDescription == null) {
        break missingId;
      }

      id = R.id.textview_setting_reward_streak_alarm;
      TextView rewardStreakAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardStreakAlarmTitle == null) {
        break missingId;
      }

      id = R.id.textview_setting_reward_streak_alarm_description;
      TextView rewardStreakAlarmDescription = ViewBindings.findChildViewById(rootView, id);
      if (rewardStreakAlarmDescription == null) {
        break missingId;
      }

      id = R.id.textview_setting_time_alarm;
      TextView timeAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeAlarmTitle == null) {
        break missingId;
      }

      id = R.id.textview_setting_time_alarm_description;
      TextView timeAlarmDescription = ViewBindings.findChildViewById(rootView, id);
      if (timeAlarmDescription == null) {
        break missingId;
      }

      id = R.id.textview_setting_time_alarm_info;
      TextView timeAlarmInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeAlarmInfo == null) {
        break missingId;
      }

      id = R.id.textview_setting_update_alarm;
      TextView updateAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateAlarmTitle == null) {
        break missingId;
      }

      id = R.id.textview_setting_update_alarm_description;
      TextView updateAlarmDescription = ViewBindings.findChildViewById(rootView, id);
      if (updateAlarmDescription == null) {
        break missingId;
      }

      // The Toolbar is found like the other views, as a descendant of rootView. This binding does
      // not install it as an action bar; that is left to the caller.
      id = R.id.toolbar_setting;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The last required lookup. Once it passes, the block can only end in the return below,
      // never in the error path.
      id = R.id.toolbar_setting_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CoordinatorLayout; any other root class throws
      // ClassCastException here, after all id checks have passed. The argument order must match
      // the constructor's parameter list exactly.
      return new SettingAlarmActivityBinding((CoordinatorLayout) rootView, autoPassAlarmButton,
          concernEventAlarmButton, dailyFreeAlarmButton, eventAlarmButton, eventTimeAlarmButton,
          extinctionAlarmButton, hourlyFreeAlarmButton, rewardBalanceAlarmButton,
          rewardMissionAlarmButton, rewardStreakAlarmButton, updateAlarmButton, autoPassAlarmSwitch,
          concernEventAlarmSwitch, dailyFreeAlarmSwitch, eventAlarmSwitch, extinctionAlarmSwitch,
          hourlyFreeAlarmSwitch, rewardBalanceAlarmSwitch, rewardMissionAlarmSwitch,
          rewardStreakAlarmSwitch, timeAlarmSwitch, updateAlarmSwitch, alarmDeviceImage,
          alarmDeviceLayout, autoPassAlarmLayout, concernEventAlarmLayout, contactLayout,
          dailyFreeAlarmLayout, eventAlarmLayout, extinctionAlarmLayout, hourlyFreeAlarmLayout,
          rewardBalanceAlarmLayout, rewardMissionAlarmLayout, rewardStreakAlarmLayout,
          timeAlarmLayout, updateAlarmLayout, alarmDeviceTextLayout, alarmDeviceTitle,
          alarmDeviceDescription, alarmDeviceStatus, eventPushAgreeInfo, autoPassAlarmTitle,
          autoPassAlarmDescription, concernEventAlarmTitle, concernEventAlarmDescription,
          contactTitle, contactDescription, dailyFreeAlarmTitle, dailyFreeAlarmDescription,
          eventAlarmTitle, eventAlarmDescription, extinctionAlarmTitle, extinctionAlarmDescription,
          hourlyFreeAlarmTitle, hourlyFreeAlarmDescription, rewardBalanceAlarmTitle,
          rewardBalanceAlarmDescription, rewardMissionAlarmTitle, rewardMissionAlarmDescription,
          rewardStreakAlarmTitle, rewardStreakAlarmDescription, timeAlarmTitle, timeAlarmDescription,
          timeAlarmInfo, updateAlarmTitle, updateAlarmDescription, toolbar, toolbarTitle);
    }
    // Reached only through a break, so id holds the first required id that was not found.
    // getResourceName turns it into the full package:type/entry name, so the message names the
    // view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never get a binding with missing views. Callers that catch exceptions here get no partial
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
