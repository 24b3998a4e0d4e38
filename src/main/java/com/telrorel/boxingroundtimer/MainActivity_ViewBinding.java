/*
 * Connects MainActivity's annotated fields and click handlers to the views of its layout, and
 * tears those connections down again. The constructor looks up each required view by id and
 * assigns the text views, toolbar and ad view straight into the activity's package-visible fields.
 * It also attaches a DebouncingOnClickListener to the start button and to each of the eight plus
 * and minus buttons, and each listener forwards to the matching activity method. Each clicked view
 * is kept in its own field so unbind can remove its listener later; unbind may run only once per
 * instance.
 */
package com.telrorel.boxingroundtimer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * Holds the start button view so its listener can be cleared in unbind.
   */
  private View view2131230888;

  /**
   * This field and the view fields after it each keep one plus or minus button, assigned next to
   * its id lookup in the constructor, for the same reason.
   */
  private View view2131230761;

  private View view2131230762;

  private View view2131230763;

  private View view2131230764;

  private View view2131230759;

  private View view2131230760;

  private View view2131230757;

  private View view2131230758;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit root, views are searched from the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, so a layout that
    // drops one of these ids fails here at creation rather than later on use.
    target.txtRoundCount = Utils.findRequiredViewAsType(source, R.id.txtRoundCount, "field 'txtRoundCount'", TextView.class);
    target.txtRoundLength = Utils.findRequiredViewAsType(source, R.id.txtRoundLength, "field 'txtRoundLength'", TextView.class);
    target.txtRestLength = Utils.findRequiredViewAsType(source, R.id.txtRestLength, "field 'txtRestLength'", TextView.class);
    target.txtPrepTime = Utils.findRequiredViewAsType(source, R.id.txtPrepTime, "field 'txtPrepTime'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.adView, "field 'bannerAd'", AdView.class);
    view = Utils.findRequiredView(source, R.id.start_button, "method 'clickStartButton'");
    view2131230888 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap on Start does not open two timers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a Button before passing it on, since
        // clickStartButton declares that parameter type.
        target.clickStartButton(Utils.castParam(p0, "doClick", 0, "clickStartButton", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRoundCountDecrease, "method 'decreaseRoundCount'");
    view2131230761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The round-count handlers take no arguments, so the clicked view is not forwarded.
        target.decreaseRoundCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRoundCountIncrease, "method 'increaseRoundCount'");
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.increaseRoundCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRoundLengthDecrease, "method 'decreaseRoundLength'");
    view2131230763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler expects an ImageButton; a layout using another widget for this id would
        // fail the cast when clicked.
        target.decreaseRoundLength(Utils.castParam(p0, "doClick", 0, "decreaseRoundLength", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRoundLengthIncrease, "method 'increaseRoundLength'");
    view2131230764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.increaseRoundLength(Utils.castParam(p0, "doClick", 0, "increaseRoundLength", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRestLengthDecrease, "method 'decreaseRestLength'");
    view2131230759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.decreaseRestLength(Utils.castParam(p0, "doClick", 0, "decreaseRestLength", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRestLengthIncrease, "method 'increaseRestLength'");
    view2131230760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.increaseRestLength(Utils.castParam(p0, "doClick", 0, "increaseRestLength", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrepTimeDecrease, "method 'decreasePrepTime'");
    view2131230757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.decreasePrepTime(Utils.castParam(p0, "doClick", 0, "decreasePrepTime", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrepTimeIncrease, "method 'increasePrepTime'");
    view2131230758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.increasePrepTime(Utils.castParam(p0, "doClick", 0, "increasePrepTime", 0, ImageButton.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout's views.
    target.txtRoundCount = null;
    target.txtRoundLength = null;
    target.txtRestLength = null;
    target.txtPrepTime = null;
    target.toolbar = null;
    target.bannerAd = null;

    // Each stored view loses its listener, which otherwise still refers to the target activity.
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
    view2131230761.setOnClickListener(null);
    view2131230761 = null;
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131230763.setOnClickListener(null);
    view2131230763 = null;
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131230759.setOnClickListener(null);
    view2131230759 = null;
    view2131230760.setOnClickListener(null);
    view2131230760 = null;
    view2131230757.setOnClickListener(null);
    view2131230757 = null;
    view2131230758.setOnClickListener(null);
    view2131230758 = null;
  }
}
