/*
 * Slides a view up into place by animating translationY from its measured height to 0.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class SlideUpAnimatorProvider implements AnimatorProvider {

  @Override
  public Animator[] createAnimators(View view) {
    return new Animator[]{
        ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0)
    };
  }
}
