/*
 * Binds DelFriendFragment's tv_info field and its two buttons: btn_no calls clickCancel and
 * btn_yes calls clickOK through debounced listeners. The button views are held here because the
 * fragment has no fields for them. unbind clears tv_info and both listeners, and it throws if
 * called again.
 */
package com.seldetia.xtlocation.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetia.xtlocation.R;

public class DelFriendFragment_ViewBinding implements Unbinder {
  private DelFriendFragment target;

  private View btnNoView;
  private View btnYesView;

  public DelFriendFragment_ViewBinding(final DelFriendFragment target, View source) {
    this.target = target;

    View view;
    // tv_info is looked up first; if it is missing, the constructor throws before any listener is
    // attached.
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_no, "method 'clickCancel'");
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'clickOK'");
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickOK();
      }
    });
  }

  @Override
  public void unbind() {
    DelFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_info = null;

    btnNoView.setOnClickListener(null);
    btnNoView = null;
    btnYesView.setOnClickListener(null);
    btnYesView = null;
  }
}
