/*
 * Builds Android drawables in code: solid, stroked, gradient and oval `GradientDrawable`s, rounded
 * `ShapeDrawable`s, two-state `StateListDrawable`s and a two-layer progress drawable. Most
 * factories wrap their work in a try/catch that prints the exception and returns null, so callers
 * must handle a null result. `createProgressDrawable` reuses `createCornerShape` and
 * `createGradientDrawableWithCorners`, and `createStateListDrawable` feeds `createStateList`.
 * `ShapeBuilder` stores settings in public fields and applies them all to one `GradientDrawable`
 * when `build` runs.
 */
package app.util;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrawableUtils {

	/**
	 * Delegates to ShapeBuilder.build, so the result is the builder's own GradientDrawable
	 * instance, not a copy.
	 */
	public static Drawable toDrawable(@NonNull ShapeBuilder builder) {
		return builder.build();
	}

	public static ShapeDrawable createRoundRectShape(@ColorInt int color, int roundCorner) {
		try {
			// RoundRectShape takes eight values, an x and a y radius per corner in the order
			// top-left, top-right, bottom-right, bottom-left; repeating roundCorner gives equal
			// circular corners, e.g. 12 rounds every corner by 12.
			float[] outerRadius = {roundCorner, roundCorner, roundCorner, roundCorner, roundCorner, roundCorner, roundCorner, roundCorner};
			RoundRectShape shape = new RoundRectShape(outerRadius, null, null);
			ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
			shapeDrawable.getPaint().setColor(color);
			shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
			return shapeDrawable;
		} catch (Exception e) {
			// Any exception is printed and null is returned instead of a drawable.
			e.printStackTrace();
		}
		return null;
	}

	public static ShapeDrawable createRoundRectShapeWithAlpha(@ColorInt int color, int roundCorner, int alpha) {
		try {
			float[] outerRadius = {roundCorner, roundCorner, roundCorner, roundCorner, roundCorner, roundCorner, roundCorner, roundCorner};
			RoundRectShape shape = new RoundRectShape(outerRadius, null, null);
			ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
			shapeDrawable.getPaint().setColor(color);
			shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
			// Paint.setAlpha replaces the alpha channel that setColor just set, so this call must
			// come after setColor or the color's own alpha would win.
			shapeDrawable.getPaint().setAlpha(alpha);
			return shapeDrawable;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 创建一个简单的StateList的Drawable
	 *
	 * @param defaultDrawable normal
	 * @param selectedDrawable pressed 或 checked
	 * @param selectedStates selectedDrawable 对应的状态
	 */
	public static StateListDrawable createStateListDrawable(Drawable defaultDrawable, Drawable selectedDrawable, int... selectedStates) {
		// Passes the wildcard as the default state spec. With no selectedStates the selected spec
		// is an empty array, which also matches every state, so selectedDrawable would show in
		// every state.
		return createStateList(defaultDrawable, selectedDrawable, StateSet.WILD_CARD, selectedStates);
	}

	/**
	 * 创建一个设置各个角半径的圆角矩形
	 *
	 * @param color 填充色
	 */
	public static Drawable createCornerShape(@ColorInt int color, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
		try {
			// Each corner's value is repeated as its x and y radius, going clockwise from
			// top-left.
			float[] radii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
			RoundRectShape shape = new RoundRectShape(radii, null, null);

			ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
			Paint paint = shapeDrawable.getPaint();
			// setFlags replaces all paint flags with anti-aliasing alone, which smooths the curved
			// edges.
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(color);
			paint.setStyle(Paint.Style.FILL);
			return shapeDrawable;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 创建一个指定变化方向的矩形渐变Drawable
	 *
	 * @param orientation 变化方向
	 * @param colors 颜色变化
	 * @param cornerRadius 圆角半径
	 */
	public static GradientDrawable createGradientDrawable(GradientDrawable.Orientation orientation, @ColorInt int[] colors, float cornerRadius) {
		try {
			// Uses one radius for all four corners; the called method already catches its own
			// exceptions and returns null.
			return createGradientDrawableWithCorners(orientation, colors, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static GradientDrawable createGradientDrawableWithCorners(GradientDrawable.Orientation orientation, @ColorInt int[] colors, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
		try {
			float[] radii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
			// Colors are spread evenly along orientation, e.g. LEFT_RIGHT with {red, blue} runs
			// from red at the left edge to blue at the right.
			GradientDrawable drawable = new GradientDrawable(orientation, colors);
			drawable.setCornerRadii(radii);
			return drawable;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Drawable createStrokedGradientDrawable(GradientDrawable.Orientation orientation, @ColorInt int[] colors, float[] radii, int strokeWidth, @ColorInt int strokeColor) {
		try {
			GradientDrawable drawable = new GradientDrawable(orientation, colors);
			drawable.setStroke(strokeWidth, strokeColor);
			// radii is passed through as given; GradientDrawable reads it as eight values, x and y
			// per corner clockwise from top-left.
			drawable.setCornerRadii(radii);
			return drawable;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 创建一个带有表框的圆角矩形
	 *
	 * @param color 填充色
	 * @param radius 圆角半径
	 * @param strokeWidth 边框宽度
	 * @param strokeColor 边框颜色
	 */
	public static Drawable createStrokedRoundRect(@ColorInt int color, float radius, int strokeWidth, @ColorInt int strokeColor) {
		try {
			GradientDrawable drawable = new GradientDrawable();
			drawable.setColor(color);
			drawable.setStroke(strokeWidth, strokeColor);
			drawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
			return drawable;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Drawable createStrokedShape(@ColorInt int color, float[] radii, int strokeWidth, @ColorInt int strokeColor) {
		try {
			GradientDrawable drawable = new GradientDrawable();
			drawable.setColor(color);
			drawable.setStroke(strokeWidth, strokeColor);
			drawable.setCornerRadii(radii);
			return drawable;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 创建一个带有表框的圆角矩形
	 *
	 * @param color 填充色#000000格式
	 * @param roundRadius 圆角半径
	 * @param lineWidth 边框宽度
	 * @param hexColor 边框颜色#000000格式
	 */
	public static GradientDrawable createSolidRoundRect(String color, String hexColor, int roundRadius, int lineWidth) {
		try {
			GradientDrawable drawable = new GradientDrawable();
			// Both strings must be non-empty and start with '#', or the method returns null; e.g.
			// a valid fill with an empty stroke color still gives null. Color.parseColor throws
			// IllegalArgumentException on a malformed value such as "#12", and the catch turns
			// that into null as well.
			if (!TextUtils.isEmpty(color) && color.startsWith("#")) {
				drawable.setColor(Color.parseColor(color));
				if (!TextUtils.isEmpty(hexColor) && hexColor.startsWith("#")) {
					drawable.setStroke(lineWidth, Color.parseColor(hexColor));
					drawable.setCornerRadius(roundRadius);
					return drawable;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static GradientDrawable createSolidRoundRectWithAlpha(String color, String hexColor, int roundRadius, int lineWidth, int alpha) {
		try {
			GradientDrawable drawable = new GradientDrawable();
			if (!TextUtils.isEmpty(color) && color.startsWith("#")) {
				drawable.setColor(Color.parseColor(color));
				if (!TextUtils.isEmpty(hexColor) && hexColor.startsWith("#")) {
					drawable.setStroke(lineWidth, Color.parseColor(hexColor));
					// Drawable alpha (0–255) scales the whole drawable, fill and stroke together.
					drawable.setAlpha(alpha);
					drawable.setCornerRadius(roundRadius);
					return drawable;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 创建一个指定变化方向的矩形渐变Drawable
	 *
	 * @param orientation 变化方向
	 * @param colors 颜色变化
	 */
	public static Drawable createGradient(GradientDrawable.Orientation orientation, @ColorInt int[] colors) {
		try {
			return new GradientDrawable(orientation, colors);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 创建一个椭圆
	 *
	 * @param color 填充色#000000格式
	 * @param hexColor 边框颜色#000000格式
	 * @param lineWidth 边框宽度
	 */
	public static GradientDrawable createOvalDrawable(String color, String hexColor, int lineWidth) {
		try {
			GradientDrawable drawable = new GradientDrawable();
			if (!TextUtils.isEmpty(color) && color.startsWith("#")) {
				drawable.setColor(Color.parseColor(color));
				if (!TextUtils.isEmpty(hexColor) && hexColor.startsWith("#")) {
					drawable.setStroke(lineWidth, Color.parseColor(hexColor));
					// Same two-color gate as createSolidRoundRect. The oval fills whatever bounds
					// it is drawn in, so square bounds give a circle.
					drawable.setShape(GradientDrawable.OVAL);
					return drawable;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 创建一个进度条背景
	 *
	 * @param backGroundColor 背景色
	 * @param roundCorner 圆角半径
	 */
	@NonNull
	public static LayerDrawable createProgressDrawable(int backGroundColor, int fillColor, int strokeColor, int roundCorner) {
		// Layer 0 is the track. Layer 1 wraps a left-to-right gradient from fillColor to
		// strokeColor in a ScaleDrawable anchored left, with full width scaling and a negative
		// height scale, which leaves height unscaled. Its level (0–10000) sets the visible width,
		// e.g. level 5000 shows the left half.
		Drawable backgroundDrawable = DrawableUtils.createCornerShape(backGroundColor, roundCorner, roundCorner, roundCorner, roundCorner);
		Drawable progressDrawable = new ScaleDrawable(DrawableUtils.createGradientDrawableWithCorners(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{fillColor, strokeColor}, roundCorner, roundCorner, roundCorner, roundCorner), Gravity.LEFT, 1F, -1F);
		Drawable[] layers = {backgroundDrawable, progressDrawable};

		LayerDrawable layerDrawable = new LayerDrawable(layers);
		// ProgressBar finds its track and fill layers by these two ids, so each id must stay on
		// the matching layer index.
		layerDrawable.setId(0, android.R.id.background);
		layerDrawable.setId(1, android.R.id.progress);
		return layerDrawable;
	}

	public static StateListDrawable createStateList(Drawable not, Drawable press, int[] pressed, int... res) {
		StateListDrawable drawable = new StateListDrawable();
		drawable.mutate();

		// StateListDrawable picks the first entry whose spec matches, in insertion order, so the
		// specific states must be added before the match-all default or they would never be
		// reached.
		drawable.addState(res, press);
		drawable.addState(pressed, not);
		return drawable;
	}

	public static Drawable createOval(@ColorInt int color) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		drawable.setShape(GradientDrawable.OVAL);
		return drawable;
	}

	/**
	 * Settings live in public fields and are applied in one pass by build; assigning the fields
	 * directly skips the normalising done in the constructor and in setCornerRadius.
	 */
	public static class ShapeBuilder {
		public static final int RECTANGLE = GradientDrawable.RECTANGLE;
		public static final int OVAL = GradientDrawable.OVAL;
		public static final int LINE = GradientDrawable.LINE;

		public GradientDrawable drawable;
		public ColorStateList solidColor;
		@ColorInt
		public int[] colors;
		public GradientDrawable.Orientation orientation;
		public int shape;
		/**
		 * These defaults (width -1, null color, no dash) are what build passes to setStroke when
		 * no stroke setter was called.
		 */
		public int strokeWidth = -1;
		public ColorStateList strokeColor;
		public float strokeDashWidth = 0;
		public float strokeDashGap = 0;
		public float radius = 0;
		public float[] radii = null;
		/**
		 * -1 means leave the drawable's alpha untouched; build applies only values of 0 or more.
		 */
		public int alpha = -1;

		public ShapeBuilder(int shape) {
			drawable = new GradientDrawable();
			// Unknown shape codes fall back to RECTANGLE; setShape later stores any value without
			// this check.
			this.shape = shape == RECTANGLE || shape == OVAL || shape == LINE ? shape : RECTANGLE;
		}

		public Drawable build() {
			// Explicit radii take precedence over radius; a radius of 0 is skipped, leaving
			// whatever rounding the drawable already had.
			if (radii != null) {
				drawable.setCornerRadii(radii);
			} else if (radius > 0) {
				drawable.setCornerRadius(radius);
			}
			// A non-null colors array makes a gradient and solidColor is ignored; otherwise
			// solidColor, which may be null, sets the fill.
			if (colors != null) {
				drawable.setColors(colors);
			} else {
				drawable.setColor(solidColor);
			}
			if (orientation != null) {
				drawable.setOrientation(orientation);
			}
			drawable.setShape(shape);
			// Called even when no stroke was configured, so the field defaults above reach
			// GradientDrawable.
			drawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
			if (alpha >= 0) {
				drawable.setAlpha(alpha);
			}
			// Every call configures and returns the same drawable, so building twice yields one
			// shared instance carrying the latest settings.
			return this.drawable;
		}

		public ShapeBuilder setAlpha(int alpha) {
			this.alpha = alpha;
			return this;
		}

		public ShapeBuilder setCornerRadii(@Nullable float[] radii) {
			this.radii = radii;
			// Clearing radii also zeroes radius, so build then applies neither kind of rounding.
			if (radii == null) {
				this.radius = 0;
			}
			return this;
		}

		public ShapeBuilder setCornerRadius(float radius) {
			// Negative values clamp to 0, and radii is cleared so this uniform radius is the one
			// build uses.
			this.radius = radius < 0 ? 0 : radius;
			this.radii = null;
			return this;
		}

		public ShapeBuilder setPerCornerRadii(float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
			// Unlike setCornerRadius, this leaves radius unchanged, but radii take precedence in
			// build anyway.
			this.radii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
			return this;
		}

		public ShapeBuilder setColors(@Nullable int[] colors) {
			this.colors = colors;
			return this;
		}

		public ShapeBuilder setOrientation(GradientDrawable.Orientation orientation) {
			this.orientation = orientation;
			return this;
		}

		public ShapeBuilder setShape(int shape) {
			this.shape = shape;
			return this;
		}

		public ShapeBuilder setSolidColor(@ColorInt int solidColor) {
			this.solidColor = ColorStateList.valueOf(solidColor);
			return this;
		}

		public ShapeBuilder setSolidColorList(@Nullable ColorStateList solidColor) {
			this.solidColor = solidColor;
			return this;
		}

		public ShapeBuilder setStroke(int strokeWidth, @ColorInt int strokeColor) {
			this.strokeWidth = strokeWidth;
			// Dash fields are left untouched, so dashes from an earlier setStrokeWithDash stay in
			// effect; the same holds for setStrokeList.
			this.strokeColor = ColorStateList.valueOf(strokeColor);
			return this;
		}

		public ShapeBuilder setStrokeWithDash(int strokeWidth, @ColorInt int strokeColor, float strokeDashWidth, float strokeDashGap) {
			this.strokeWidth = strokeWidth;
			this.strokeColor = ColorStateList.valueOf(strokeColor);
			this.strokeDashWidth = strokeDashWidth;
			this.strokeDashGap = strokeDashGap;
			return this;
		}

		public ShapeBuilder setStrokeList(int strokeWidth, ColorStateList strokeColor) {
			this.strokeWidth = strokeWidth;
			this.strokeColor = strokeColor;
			return this;
		}

		public ShapeBuilder setStrokeListWithDash(int strokeWidth, ColorStateList strokeColor, float strokeDashWidth, float strokeDashGap) {
			this.strokeWidth = strokeWidth;
			this.strokeColor = strokeColor;
			this.strokeDashWidth = strokeDashWidth;
			this.strokeDashGap = strokeDashGap;
			return this;
		}

	}

}
