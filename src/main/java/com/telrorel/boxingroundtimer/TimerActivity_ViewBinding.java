/*
 * Binds TimerActivity's views and colour fields from its layout and resources. The constructor
 * assigns the four required views by id and reads the six colours through ContextCompat from the
 * source view's context. unbind clears the view fields and the stored target, and it throws on a
 * second call. The colour fields are left in place because they are plain ints.
 */
package com.telrorel.boxingroundtimer;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class TimerActivity_ViewBinding implements Unbinder {
  private TimerActivity target;

  @UiThread
  public TimerActivity_ViewBinding(TimerActivity target) {
    // Uses the decor view as the search root, so views anywhere in the activity window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimerActivity_ViewBinding(TimerActivity target, View source) {
    this.target = target;

    target.secondsLeftLabel = Utils.findRequiredViewAsType(source, R.id.txt_seconds_left, "field 'secondsLeftLabel'", TextView.class);
    target.currentRoundLabel = Utils.findRequiredViewAsType(source, R.id.txt_round, "field 'currentRoundLabel'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.adView, "field 'bannerAd'", AdView.class);
    Context context = source.getContext();
    // Colours are resolved once here; later theme or configuration changes do not refresh these
    // fields.
    target.colorTimer = ContextCompat.getColor(context, R.color.backgroundTimer);
    target.colorPrep = ContextCompat.getColor(context, R.color.backgroundRest);
    target.statusBarRest = ContextCompat.getColor(context, R.color.colorPrimaryDark);
    target.colorRest = ContextCompat.getColor(context, R.color.colorPrimary);
    target.statusBarPrep = ContextCompat.getColor(context, R.color.backgroundRestStatusBar);
    target.statusBarTimer = ContextCompat.getColor(context, R.color.backgroundTimerStatusBar);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.secondsLeftLabel = null;
    target.currentRoundLabel = null;
    target.rootLayout = null;
    target.bannerAd = null;
  }
}
