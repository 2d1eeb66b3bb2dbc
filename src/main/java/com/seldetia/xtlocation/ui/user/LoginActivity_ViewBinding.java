/*
 * Binds LoginActivity's cb_agreement checkbox, phone and code inputs, tv_code_count text and
 * iv_code image from its layout, and nulls them on unbind. The one-argument form searches the
 * decor view, so it must run after setContentView. No listeners are attached here.
 */
package com.seldetia.xtlocation.ui.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetia.xtlocation.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field uses a required lookup, so a missing id or a wrong widget type throws during
   * construction.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_code_count = Utils.findRequiredViewAsType(source, R.id.tv_code_count, "field 'tv_code_count'", TextView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A second call throws, because target was already set to null by the first.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_agreement = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_code_count = null;
    target.iv_code = null;
  }
}
