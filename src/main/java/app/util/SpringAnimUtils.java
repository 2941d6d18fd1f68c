/*
 * Builds androidx `SpringAnimation`s on a View's alpha, rotation, scale and translation through
 * `createSpring`, which sets damping ratio, stiffness and the target `finalPosition`. The slide
 * variants take their start value from a `Direction` multiplier times the view's current width or
 * height. If the view has not been laid out yet, that size is 0 and so is the start. None of the
 * factories starts an animation: callers run the results with `startAll` and stop them with
 * `cancelAll`. `createShakeAnimation` is a separate rotation shake built on the view animation
 * framework.
 */
package app.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringAnimation;

public class SpringAnimUtils {

	public static void cancelAll(SpringAnimation... springs) {
		try {
			// Null and non-running entries are skipped; an exception is printed and ends the loop,
			// so springs after the failing one are not cancelled.
			if (springs != null && springs.length > 0) {
				SpringAnimation spring;
				for (int i = 0, len = springs.length; i < len; i++) {
					spring = springs[i];
					if (spring != null && spring.isRunning()) {
						spring.cancel();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void startAll(DynamicAnimation... anims) {
		if (anims != null && anims.length > 0) {
			DynamicAnimation spring;
			for (int i = 0, len = anims.length; i < len; i++) {
				spring = anims[i];
				if (spring != null) {
					// There is no catch here, so an exception from start reaches the caller and
					// later entries are not started.
					spring.start();
				}
			}
		}
	}

	public static DynamicAnimation springAlpha(@NonNull View view, float dampingRatio, float stiffness, float startValue, float finalPosition) {
		DynamicAnimation spring = createSpring(view, DynamicAnimation.ALPHA, dampingRatio, stiffness, finalPosition);
		spring.setStartValue(startValue);
		return spring;
	}

	public static SpringAnimation createSpring(@NonNull View view, FloatPropertyCompat property, float dampingRatio, float stiffness, float finalPosition) {
		// finalPosition is where the spring comes to rest; without an explicit start value the
		// animation starts from the property's current value.
		SpringAnimation spring = new SpringAnimation(view, property, finalPosition);
		// A ratio of 1 is critical damping (no overshoot) and values below 1 bounce; SpringForce
		// rejects a negative ratio or a stiffness of 0 or less with IllegalArgumentException.
		spring.getSpring().setDampingRatio(dampingRatio);
		spring.getSpring().setStiffness(stiffness);// 设置弹力系数，弹力系数越高，速度越快
		return spring;
	}

	public static DynamicAnimation springSlideHorizontal(@NonNull View view, Direction direction, float stiffness, int finalPosition) {
		// Damping is fixed at 1.0, so the slide settles without bouncing.
		SpringAnimation spring = createSpring(view, DynamicAnimation.TRANSLATION_X, 1.0F, stiffness, finalPosition);
		// Example: RIGHT_TO_LEFT (1) on a 400 px wide view starts at translationX 400, one width
		// to the right, then springs to finalPosition.
		spring.setStartValue(direction.getValue() * view.getWidth());
		return spring;
	}

	public static DynamicAnimation springSlideHorizontalFraction(@NonNull View view, Direction direction, @FloatRange(from = 0, to = 1) float fraction, float dampingRatio, float stiffness, int finalPosition) {
		SpringAnimation spring = createSpring(view, DynamicAnimation.TRANSLATION_X, dampingRatio, stiffness, finalPosition);
		// Example: LEFT_TO_RIGHT (-1) with width 400 and fraction 0.25 starts at -100.
		spring.setStartValue(direction.getValue() * view.getWidth() * fraction);
		return spring;
	}

	public static DynamicAnimation springSlideHorizontalRange(@NonNull View view, Direction direction, float dampingRatio, float stiffness, int finalPosition) {
		SpringAnimation spring = createSpring(view, DynamicAnimation.TRANSLATION_X, dampingRatio, stiffness, finalPosition);
		// Same start offset as springSlideHorizontal, but the caller chooses the damping ratio.
		spring.setStartValue(direction.getValue() * view.getWidth());
		return spring;
	}

	public static DynamicAnimation springRotation(@NonNull View view, float dampingRatio, float stiffness, float startValue, float finalPosition) {
		DynamicAnimation spring = createSpring(view, DynamicAnimation.ROTATION, dampingRatio, stiffness, finalPosition);
		spring.setStartValue(startValue);
		return spring;
	}

	public static DynamicAnimation[] springScalePair(@NonNull View view, float dampingRatio, float stiffness, float startValue, float finalPosition) {
		// Both axes share the same parameters; start the returned pair with startAll so they move
		// in step.
		SpringAnimation springX = createSpring(view, DynamicAnimation.SCALE_X, dampingRatio, stiffness, finalPosition);
		springX.setStartValue(startValue);//设置初始值
		SpringAnimation springY = createSpring(view, DynamicAnimation.SCALE_Y, dampingRatio, stiffness, finalPosition);
		springY.setStartValue(startValue);
		return new DynamicAnimation[] { springX, springY };
	}

	public static DynamicAnimation springScaleX(@NonNull View view, float dampingRatio, float stiffness, float startValue, float finalPosition) {
		DynamicAnimation spring = createSpring(view, DynamicAnimation.SCALE_X, dampingRatio, stiffness, finalPosition);
		spring.setStartValue(startValue);
		return spring;
	}

	public static DynamicAnimation springScaleY(@NonNull View view, float dampingRatio, float stiffness, float startValue, float finalPosition) {
		DynamicAnimation spring = createSpring(view, DynamicAnimation.SCALE_Y, dampingRatio, stiffness, finalPosition);
		spring.setStartValue(startValue);
		return spring;
	}

	public static <K> SpringAnimation createGenericSpring(K object, FloatPropertyCompat<K> property, float dampingRatio, float stiffness, float finalPosition) {
		SpringAnimation spring = new SpringAnimation(object, property, finalPosition);
		// SpringForce setters return the force itself, which lets the two calls chain.
		spring.getSpring().setDampingRatio(dampingRatio).setStiffness(stiffness);
		return spring;
	}

	public static DynamicAnimation springSlideVertical(@NonNull View view, Direction direction, float dampingRatio, float stiffness, int finalPosition) {
		SpringAnimation spring = createSpring(view, DynamicAnimation.TRANSLATION_Y, dampingRatio, stiffness, finalPosition);
		// TOP_TO_BOTTOM (-1) starts one height above the rest position and BOTTOM_TO_TOP (1) one
		// height below.
		spring.setStartValue(direction.getValue() * view.getHeight());
		return spring;
	}

	public static DynamicAnimation springSlideVerticalDistance(@NonNull View view, Direction direction, float stiffness, int finalPosition) {
		SpringAnimation spring = createSpring(view, DynamicAnimation.TRANSLATION_Y, 1.0F, stiffness, finalPosition);
		spring.setStartValue(direction.getValue() * view.getHeight());
		return spring;
	}

	public static DynamicAnimation springSlideVerticalFraction(@NonNull View view, Direction direction, @FloatRange(from = 0, to = 1.0) float fraction, float dampingRatio, float stiffness, int finalPosition) {
		SpringAnimation spring = createSpring(view, DynamicAnimation.TRANSLATION_Y, dampingRatio, stiffness, finalPosition);
		spring.setStartValue(direction.getValue() * view.getHeight() * fraction);
		return spring;
	}

	@Deprecated
	public static Animation createShakeAnimation() {
		// Rotation is 30 degrees times the interpolator output about the view's centre.
		// CycleInterpolator(3) maps time through three full sine cycles, so the view swings
		// between -30 and 30 degrees three times in 1000 ms. A repeat count of 5 plays it six
		// times in total.
		Animation translateAnimation = new RotateAnimation(0, 30, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		translateAnimation.setInterpolator(new CycleInterpolator(3));
		translateAnimation.setRepeatCount(5);
		translateAnimation.setDuration(1000);
		return translateAnimation;
	}

	public enum Direction {
		// 向左为负
		LEFT_TO_RIGHT(-1), TOP_TO_BOTTOM(-1), FROM_ORIGIN(0), RIGHT_TO_LEFT(1),
		// 向下为正
		BOTTOM_TO_TOP(1);
		/**
		 * Sign multiplier for the start offset: -1 starts to the left or above, 1 to the right or
		 * below, and 0 starts at translation 0.
		 */
		public int value;

		public int getValue() {
			return value;
		}

		private Direction(int value) {
			this.value = value;
		}
	}

}
