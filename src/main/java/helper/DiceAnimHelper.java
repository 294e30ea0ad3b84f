package helper;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Builds the pop animations of small icons (the praise heart): alpha and scale each through three
 * values over the duration.
 */
public class DiceAnimHelper {

    public static ObjectAnimator createAnimator(View view, long duration, float alphaFrom, float alphaMid, float alphaTo,
                                                float scaleFrom, float scaleMid, float scaleTo) {
        // Alpha and scale each pass through three keyframes: from at the start, mid halfway, to at
        // the end. X and Y share values, so the icon scales evenly. The caller must start the
        // animator.
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.ALPHA, alphaFrom, alphaMid, alphaTo),
                PropertyValuesHolder.ofFloat(View.SCALE_X, scaleFrom, scaleMid, scaleTo),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleFrom, scaleMid, scaleTo))
                .setDuration(duration);
    }
}
