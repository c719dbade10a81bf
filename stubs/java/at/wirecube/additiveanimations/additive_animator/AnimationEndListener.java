// Replacement for the additive_animations library (not served): animates a view's alpha and rotation with a ValueAnimator and then calls the end actions.
package at.wirecube.additiveanimations.additive_animator;

public abstract class AnimationEndListener {
    public abstract void onAnimationEnd(boolean wasCancelled);
}
