/*
 * Binds UserInfoActivity's name and phone inputs and seven head images from its layout, and nulls
 * all of them on unbind. The one-argument constructor searches the window's decor view, so it must
 * follow setContentView. Nothing here attaches listeners, so unbinding only clears fields.
 */
package com.seldetia.xtlocation.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetia.xtlocation.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // Each binding searches only its own source view, so the id et_phone, which LoginActivity's
    // binding also uses, resolves here to this screen's input.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.iv_head_mo = Utils.findRequiredViewAsType(source, R.id.iv_head_mo, "field 'iv_head_mo'", ImageView.class);
    target.iv_head_ba = Utils.findRequiredViewAsType(source, R.id.iv_head_ba, "field 'iv_head_ba'", ImageView.class);
    target.iv_head_di = Utils.findRequiredViewAsType(source, R.id.iv_head_di, "field 'iv_head_di'", ImageView.class);
    target.iv_head_ma = Utils.findRequiredViewAsType(source, R.id.iv_head_ma, "field 'iv_head_ma'", ImageView.class);
    target.iv_head_mei = Utils.findRequiredViewAsType(source, R.id.iv_head_mei, "field 'iv_head_mei'", ImageView.class);
    target.iv_head_nai = Utils.findRequiredViewAsType(source, R.id.iv_head_nai, "field 'iv_head_nai'", ImageView.class);
    target.iv_head_ye = Utils.findRequiredViewAsType(source, R.id.iv_head_ye, "field 'iv_head_ye'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Follows the same release rule as the other bindings: target is nulled first, and a second
    // unbind throws.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_phone = null;
    target.iv_head_mo = null;
    target.iv_head_ba = null;
    target.iv_head_di = null;
    target.iv_head_ma = null;
    target.iv_head_mei = null;
    target.iv_head_nai = null;
    target.iv_head_ye = null;
  }
}
