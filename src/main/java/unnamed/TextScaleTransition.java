/*
 * Animates a TextView's uniform scale between two scenes. The transition framework calls
 * captureStartValues and captureEndValues, and both record scaleX under one key. createAnimator
 * then builds a ValueAnimator that writes each interpolated value to both scaleX and scaleY of the
 * end view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.Map;

public class TextScaleTransition extends Transition {
    /**
     * Key in TransitionValues.values. The start and end captures share it so createAnimator can
     * pair them.
     */
    private static final String PROPERTY_SCALE = "android:textscale:scale";

    private void captureScale(TransitionValues capturedValues) {
        View view = capturedValues.view;

        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Only scaleX is read. The animator sets both axes to it, so a view with different
            // axes ends up uniform.
            capturedValues.values.put(PROPERTY_SCALE, textView.getScaleX());

        }

    }

    @Override
    public void captureStartValues(TransitionValues capturedValues) {
        captureScale(capturedValues);
    }

    @Override
    public void captureEndValues(TransitionValues capturedValues) {
        captureScale(capturedValues);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // Returning null means this view gets no animation, for example when it is in only one of
        // the two scenes or is not a TextView.
        if (startValues == null || endValues == null || !(startValues.view instanceof TextView) || !(endValues.view instanceof TextView)) {
            return null;
        }

        final TextView view = (TextView) endValues.view;
        Map<String, Object> startProperties = startValues.values;
        Map<String, Object> endProperties = endValues.values;

        // A missing capture counts as 1, the unscaled size.
        float startScale = 1;
        float endScale = 1;

        if (startProperties.get(PROPERTY_SCALE) != null) {
            startScale = (float) startProperties.get(PROPERTY_SCALE);
        }

        if (endProperties.get(PROPERTY_SCALE) != null) {
            endScale = (float) endProperties.get(PROPERTY_SCALE);
        }

        // Equal scales need no animator. Example: a start of 1.0 and an end of 1.5 animate both
        // axes from 1.0 to 1.5.
        if (startScale == endScale) {
            return null;
        }

        ValueAnimator anim = ValueAnimator.ofFloat(startScale, endScale);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                view.setScaleX(animatedValue);
                view.setScaleY(animatedValue);
            }
        });

        return anim;
    }
}
