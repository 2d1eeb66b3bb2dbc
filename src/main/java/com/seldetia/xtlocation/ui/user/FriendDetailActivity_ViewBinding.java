/*
 * Fills FriendDetailActivity's view fields from its layout and clears them again on unbind. No
 * listeners are attached, so unbinding only nulls fields. The one-argument constructor searches
 * the window's decor view, which holds the content only after setContentView. Binding earlier
 * throws because the required ids are not found.
 */
package com.seldetia.xtlocation.ui.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetia.xtlocation.R;

public class FriendDetailActivity_ViewBinding implements Unbinder {
  private FriendDetailActivity target;

  /**
   * Must run after setContentView; before that, the decor view contains none of the ids below.
   */
  public FriendDetailActivity_ViewBinding(FriendDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a widget of another type throws with the field
   * named in the message. Fields assigned before the failure stay set.
   */
  public FriendDetailActivity_ViewBinding(FriendDetailActivity target, View source) {
    this.target = target;

    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.rl_level2 = Utils.findRequiredViewAsType(source, R.id.rl_level2, "field 'rl_level2'", RelativeLayout.class);
    target.cb_care = Utils.findRequiredViewAsType(source, R.id.cb_care, "field 'cb_care'", CheckBox.class);
    target.rl_track_day = Utils.findRequiredViewAsType(source, R.id.rl_track_day, "field 'rl_track_day'", RelativeLayout.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_direct = Utils.findRequiredViewAsType(source, R.id.tv_direct, "field 'tv_direct'", TextView.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    target.tv_battery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tv_battery'", TextView.class);
    target.tv_stoptime = Utils.findRequiredViewAsType(source, R.id.tv_stoptime, "field 'tv_stoptime'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_locustime = Utils.findRequiredViewAsType(source, R.id.tv_locustime, "field 'tv_locustime'", TextView.class);
    target.ll_inforFirst = Utils.findRequiredViewAsType(source, R.id.ll_inforFirst, "field 'll_inforFirst'", LinearLayout.class);
    target.ll_inforSecond = Utils.findRequiredViewAsType(source, R.id.ll_inforSecond, "field 'll_inforSecond'", LinearLayout.class);
    target.ll_inforThird = Utils.findRequiredViewAsType(source, R.id.ll_inforThird, "field 'll_inforThird'", LinearLayout.class);
    target.ll_inforFourth = Utils.findRequiredViewAsType(source, R.id.ll_inforFourth, "field 'll_inforFourth'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and then nulls the field, so a second unbind hits the null check
    // and throws IllegalStateException.
    FriendDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields assigned in the constructor. A field added there must be cleared
    // here too, or the activity keeps a view after unbind.
    target.iv_right = null;
    target.rl_level2 = null;
    target.cb_care = null;
    target.rl_track_day = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_status = null;
    target.tv_direct = null;
    target.tv_speed = null;
    target.tv_battery = null;
    target.tv_stoptime = null;
    target.tv_distance = null;
    target.tv_address = null;
    target.tv_locustime = null;
    target.ll_inforFirst = null;
    target.ll_inforSecond = null;
    target.ll_inforThird = null;
    target.ll_inforFourth = null;
  }
}
