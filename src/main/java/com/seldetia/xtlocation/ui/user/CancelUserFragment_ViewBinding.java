/*
 * Binds the two buttons of CancelUserFragment to its handlers: btn_no calls clickCancel and
 * btn_yes calls clickOK, each through a debounced listener. No fragment fields are set, so the
 * local View fields are the only references unbind uses to remove the listeners. Calling unbind
 * twice throws.
 */
package com.seldetia.xtlocation.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetia.xtlocation.R;

public class CancelUserFragment_ViewBinding implements Unbinder {
  private CancelUserFragment target;

  private View btnNoView;
  private View btnYesView;

  /**
   * Throws during construction if source lacks either id.
   */
  public CancelUserFragment_ViewBinding(final CancelUserFragment target, View source) {
    this.target = target;

    View view;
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
    // target is nulled before the listeners are cleared, so a second call fails at the check
    // above.
    CancelUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnNoView.setOnClickListener(null);
    btnNoView = null;
    btnYesView.setOnClickListener(null);
    btnYesView = null;
  }
}
