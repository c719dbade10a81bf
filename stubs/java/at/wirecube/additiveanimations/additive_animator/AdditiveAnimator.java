// Replacement for the additive_animations library (not served): animates a view's alpha and rotation with a ValueAnimator and then calls the end actions.
package at.wirecube.additiveanimations.additive_animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AdditiveAnimator {
    private final View view;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final List<AnimationEndListener> endActions = new ArrayList<>();
    private Float alpha;
    private Float rotation;

    private AdditiveAnimator(View view) {
        this.view = view;
    }

    public static AdditiveAnimator animate(View view) {
        return new AdditiveAnimator(view);
    }

    public AdditiveAnimator alpha(float value) {
        alpha = value;
        return this;
    }

    public AdditiveAnimator rotation(float value) {
        rotation = value;
        return this;
    }

    public AdditiveAnimator setDuration(long millis) {
        animator.setDuration(millis);
        return this;
    }

    public AdditiveAnimator setStartDelay(long millis) {
        animator.setStartDelay(millis);
        return this;
    }

    public AdditiveAnimator addEndAction(AnimationEndListener listener) {
        endActions.add(listener);
        return this;
    }

    /**
     * Interpolates from the view's values at start() on this instance's own ValueAnimator, so
     * overlapping animations of one view overwrite each other instead of adding up as in
     * additive_animations.
     */
    public void start() {
        float alpha0 = view.getAlpha();
        float rotation0 = view.getRotation();
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            if (alpha != null) view.setAlpha(alpha0 + (alpha - alpha0) * f);
            if (rotation != null) view.setRotation(rotation0 + (rotation - rotation0) * f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                for (AnimationEndListener listener : endActions) listener.onAnimationEnd(cancelled);
            }
        });
        animator.start();
    }
}
