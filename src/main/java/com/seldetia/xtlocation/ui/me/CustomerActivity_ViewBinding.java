/*
 * Binds CustomerActivity's phone, WeChat and QQ TextView fields to views found under a root view,
 * and unbind clears them. The one-argument constructor searches the window's decor view, so
 * setContentView must already have run.
 */
package com.seldetia.xtlocation.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetia.xtlocation.R;

public class CustomerActivity_ViewBinding implements Unbinder {
  private CustomerActivity target;

  public CustomerActivity_ViewBinding(CustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerActivity_ViewBinding(CustomerActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails during binding rather
    // than leaving a field null.
    target.server_phone = Utils.findRequiredViewAsType(source, R.id.server_phone, "field 'server_phone'", TextView.class);
    target.server_weixin = Utils.findRequiredViewAsType(source, R.id.server_weixin, "field 'server_weixin'", TextView.class);
    target.server_qq = Utils.findRequiredViewAsType(source, R.id.server_qq, "field 'server_qq'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat unbind throws at the check above.
    this.target = null;

    target.server_phone = null;
    target.server_weixin = null;
    target.server_qq = null;
  }
}
