/*
 * Wires a MeFragment to its inflated layout. The constructor looks up each required view in the
 * given root and stores typed references in the fragment's fields. It also attaches debounced
 * click listeners that forward to the fragment's click methods. The View fields here keep every
 * clickable view so that unbind can detach its listener later. Eight of those views exist only
 * here, because the fragment declares just a handler method for them. Binding must happen after
 * the layout exists, and unbind may run only once, since a second call finds target null and
 * throws.
 */
package com.seldetia.xtlocation.ui.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetia.xtlocation.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private MeFragment target;

  /**
   * Held only so unbind can remove the listener. For ids bound to a method alone, these fields are
   * the only reference to the view.
   */
  private View btnCareBuyView;
  private View btnFindBuyView;
  private View ivCareSwitchView;
  private View btnGpsBuyView;
  private View rlUrgencyManView;
  private View rlTeachView;
  private View rlServiceView;
  private View rlShareView;
  private View ivNotiView;
  private View ivSettingView;
  private View rlSettingView;
  private View rlInfoView;

  /**
   * source is the root to search, and findRequiredView throws if an id is missing, so the layout
   * must contain every id below. target is final because each anonymous listener captures it and
   * calls it on every click.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_care_status = Utils.findRequiredViewAsType(source, R.id.tv_care_status, "field 'tv_care_status'", TextView.class);
    target.tv_find_status = Utils.findRequiredViewAsType(source, R.id.tv_find_status, "field 'tv_find_status'", TextView.class);
    // The description names both the field and the method, so a lookup failure reports both uses
    // of this id. castView then checks the widget type separately, because the same view also
    // receives a listener.
    view = Utils.findRequiredView(source, R.id.btn_care_buy, "field 'btn_care_buy' and method 'clickCare'");
    target.btn_care_buy = Utils.castView(view, R.id.btn_care_buy, "field 'btn_care_buy'", ImageView.class);
    btnCareBuyView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches clickCare once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickCare();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_find_buy, "field 'btn_find_buy' and method 'clickFind'");
    target.btn_find_buy = Utils.castView(view, R.id.btn_find_buy, "field 'btn_find_buy'", ImageView.class);
    btnFindBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickFind();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_care_switch, "field 'iv_care_switch' and method 'clickPermission'");
    target.iv_care_switch = Utils.castView(view, R.id.iv_care_switch, "field 'iv_care_switch'", ImageView.class);
    ivCareSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickPermission();
      }
    });
    // rl_gpsbuy is bound as a field only; the click handler sits on btn_gps_buy, bound next.
    target.rl_gpsbuy = Utils.findRequiredViewAsType(source, R.id.rl_gpsbuy, "field 'rl_gpsbuy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_gps_buy, "field 'btn_gps_buy' and method 'clickGpsBuy'");
    target.btn_gps_buy = Utils.castView(view, R.id.btn_gps_buy, "field 'btn_gps_buy'", ImageView.class);
    btnGpsBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickGpsBuy();
      }
    });
    target.frameLayout_loading_html5 = Utils.findRequiredViewAsType(source, R.id.frameLayout_loading_html5, "field 'frameLayout_loading_html5'", FrameLayout.class);
    // From here on the views have no fragment field, so the local View fields are the only handles
    // unbind can use to clear their listeners.
    view = Utils.findRequiredView(source, R.id.rl_urgency_man, "method 'clickUrgencyMan'");
    rlUrgencyManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickUrgencyMan();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_teach, "method 'clickTeach'");
    rlTeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickTeach();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "method 'clickService'");
    rlServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickService();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'clickShare'");
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_noti, "method 'clickNoti'");
    ivNotiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickNoti();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'clickIvSetting'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickIvSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'clickSetting'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'clickInfo'");
    rlInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickInfo();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing anything. A repeated call
    // therefore hits the null check and throws instead of touching the views twice.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every fragment field the constructor assigned. A field added to the constructor must
    // also be cleared here, or the fragment keeps a view after unbind.
    target.iv_head = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_care_status = null;
    target.tv_find_status = null;
    target.btn_care_buy = null;
    target.btn_find_buy = null;
    target.iv_care_switch = null;
    target.rl_gpsbuy = null;
    target.btn_gps_buy = null;
    target.frameLayout_loading_html5 = null;

    // Removing each listener drops the anonymous object that holds the fragment as target; the
    // order of these pairs does not matter.
    btnCareBuyView.setOnClickListener(null);
    btnCareBuyView = null;
    btnFindBuyView.setOnClickListener(null);
    btnFindBuyView = null;
    ivCareSwitchView.setOnClickListener(null);
    ivCareSwitchView = null;
    btnGpsBuyView.setOnClickListener(null);
    btnGpsBuyView = null;
    rlUrgencyManView.setOnClickListener(null);
    rlUrgencyManView = null;
    rlTeachView.setOnClickListener(null);
    rlTeachView = null;
    rlServiceView.setOnClickListener(null);
    rlServiceView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    ivNotiView.setOnClickListener(null);
    ivNotiView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
  }
}
