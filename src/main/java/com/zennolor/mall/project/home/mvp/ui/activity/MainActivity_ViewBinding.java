/*
 * Connects MainActivity's bound fields and its onClick handler to the views of its layout, and
 * removes that link in unbind. The one-argument constructor searches under the window's decor
 * view. The two-argument constructor finds each view by id, checks its type and assigns it to the
 * matching field. It also keeps the four tab containers in this class and gives each one a click
 * listener that forwards to target.onClick. unbind clears those fields and listeners and may be
 * called only once.
 */
package com.zennolor.mall.project.home.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolor.mall.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The four tab containers are kept here so that unbind can remove their listeners after it has
   * nulled the target's fields.
   */
  private View view2131230843;

  private View view2131230785;

  private View view2131230778;

  private View view2131230902;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The activity's content must already be set, since only the decor view's tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_tab, "field 'home_tab' and method 'onClick'");
    target.home_tab = Utils.castView(view, R.id.home_tab, "field 'home_tab'", LinearLayout.class);
    view2131230843 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one already handled, so
    // rapid taps on a tab reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivClassification = Utils.findRequiredViewAsType(source, R.id.ivClassification, "field 'ivClassification'", ImageView.class);
    target.tvClassification = Utils.findRequiredViewAsType(source, R.id.tvClassification, "field 'tvClassification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.classification_tab, "field 'classification_tab' and method 'onClick'");
    target.classification_tab = Utils.castView(view, R.id.classification_tab, "field 'classification_tab'", LinearLayout.class);
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tvCar, "field 'tvCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_tab, "field 'car_tab' and method 'onClick'");
    target.car_tab = Utils.castView(view, R.id.car_tab, "field 'car_tab'", LinearLayout.class);
    view2131230778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.ivMine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tvMine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_tab, "field 'mine_tab' and method 'onClick'");
    target.mine_tab = Utils.castView(view, R.id.mine_tab, "field 'mine_tab'", LinearLayout.class);
    view2131230902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.tvHome = null;
    target.home_tab = null;
    target.ivClassification = null;
    target.tvClassification = null;
    target.classification_tab = null;
    target.ivCar = null;
    target.tvCar = null;
    target.car_tab = null;
    target.ivMine = null;
    target.tvMine = null;
    target.mine_tab = null;

    // The listeners are removed through the kept views because the target's fields are already
    // null at this point.
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131230778.setOnClickListener(null);
    view2131230778 = null;
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
  }
}
