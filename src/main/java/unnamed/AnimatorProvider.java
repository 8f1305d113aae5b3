package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * Supplies the animators to run on a given view.
 */
public interface AnimatorProvider {

    Animator[] getAnimators(View view);
}
