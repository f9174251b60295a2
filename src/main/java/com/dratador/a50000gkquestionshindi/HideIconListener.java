/*
 * Animation callback that makes the activity's result image GONE when the attached animation ends.
 * The start and repeat callbacks do nothing.
 */
package com.dratador.a50000gkquestionshindi;

import android.view.animation.Animation;
import android.widget.ImageView;

class HideIconListener implements Animation.AnimationListener {

  ResultActivity activity;
  HideIconListener(ResultActivity activity) {
    this.activity = activity;
  }





  @Override
  public void onAnimationEnd(Animation animation) {
    activity.resultImage.setVisibility(ImageView.GONE);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }
}
