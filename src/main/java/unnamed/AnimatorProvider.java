package unnamed;

import android.animation.Animator;
import android.view.View;

/** Gives the animators that show a list item's view ({@link SlideUpAnimatorProvider} slides it up). */
public interface AnimatorProvider {

    Animator[] createAnimators(View view);
}
