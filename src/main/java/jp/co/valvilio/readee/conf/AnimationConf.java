/*
 * Holds shared animation settings: two durations, one reusable decelerating interpolator, and the
 * property names that animations of a View can target.
 */
package jp.co.valvilio.readee.conf;

import android.view.animation.DecelerateInterpolator;

/**
 * アニメーションに関する設定
 */
public class AnimationConf {
    public static final int DEFAULT_DURATION = 300;
    public static final int NOTICE_DURATION = 1500;
    public static final DecelerateInterpolator INTERPOLATOR_DECELERATE = new DecelerateInterpolator();

    /**
     * These strings match View setter names, so ObjectAnimator resolves "alpha" to setAlpha by
     * reflection; a misspelt name fails only at run time.
     */
    public static final String ANIMATION_ALPHA = "alpha";
    public static final String ANIMATION_SCALE_X = "scaleX";
    public static final String ANIMATION_SCALE_Y = "scaleY";
    public static final String ANIMATION_ROTATION = "rotation";
    public static final String ANIMATION_PIVOT_X = "pivotX";
    public static final String ANIMATION_PIVOT_Y = "pivotY";
    public static final String ANIMATION_TRANSLATION_X = "translationX";
    public static final String ANIMATION_TRANSLATION_Y = "translationY";
}
