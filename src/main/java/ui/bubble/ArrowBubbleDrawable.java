/*
 * Draws a speech-bubble shape with a triangular arrow on one side: a rectangle, optionally with
 * rounded corners, plus an arrow pointing left, right, up or down. The constructors store the
 * geometry, set up the fill paint (solid colour, or a two-colour diagonal gradient) and build the
 * paths once, through addArrow, which picks one of eight path builders from the direction and the
 * corner rules. With a positive border width two paths are built: a full-size border path and a
 * fill path inset by the border width. draw paints the border path first and the fill over it, so
 * the border shows as a ring. The paths are built only in the constructors; onBoundsChange just
 * calls super, so later bounds changes do not reshape them.
 */
package ui.bubble;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class ArrowBubbleDrawable extends Drawable {
    /**
     * Rectangle whose coordinates every path builder reads, and whose size is reported as the
     * intrinsic size. Some builders take the right edge as width() rather than right, and the two
     * give the same x only when left is 0.
     */
    public final RectF bounds;
    /**
     * For LEFT and RIGHT arrows this is how far the arrow sticks out horizontally. For TOP and
     * BOTTOM arrows it is the width of the arrow's base.
     */
    public final float arrowWidth;
    public final float cornerRadius;
    /**
     * For TOP and BOTTOM arrows this is how far the arrow sticks out vertically. For LEFT and
     * RIGHT arrows it is the height of the arrow's base.
     */
    public final float arrowHeight;
    /**
     * Where the arrow base begins. For TOP and BOTTOM it is an x offset from bounds.left. For LEFT
     * and RIGHT it is used as a y value without adding bounds.top.
     */
    public final float arrowPosition;
    public final float borderWidth;

    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set, together with borderPath, only when borderWidth > 0; draw reads both only under that
     * same check.
     */
    public Paint borderPaint;
    public final Path bubblePath = new Path();
    public Path borderPath;

    public ArrowBubbleDrawable(RectF bounds, float arrowWidth, float cornerRadius,
                               float arrowHeight, float arrowPosition, float borderWidth,
                               int borderColor, int fillColor, ArrowDirection direction,
                               int bubbleStartColor, int bubbleEndColor) {
        this.bounds = bounds;
        this.arrowWidth = arrowWidth;
        this.cornerRadius = cornerRadius;
        this.arrowHeight = arrowHeight;
        this.arrowPosition = arrowPosition;
        this.borderWidth = borderWidth;
        fillPaint.setColor(fillColor);
        // A value of 0 in either colour means no gradient. The gradient runs from canvas point
        // (0,0) to (width, height) and mirrors beyond that; once set, the shader replaces the
        // solid fillColor when filling.
        if (bubbleStartColor != 0 && bubbleEndColor != 0) {
            Shader shader = new LinearGradient(0, 0, bounds.width(), bounds.height(),
                    new int[]{bubbleStartColor, bubbleEndColor}, null, Shader.TileMode.MIRROR);
            fillPaint.setShader(shader);
        }
        // The fill path is inset by borderWidth and the border path is not, so drawing the fill
        // over the border leaves a ring. Example: bounds 0..100, border 2 gives a border edge at 0
        // and a fill edge at 2.
        if (borderWidth > 0) {
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setColor(borderColor);
            borderPath = new Path();
            addArrow(direction, bubblePath, borderWidth);
            addArrow(direction, borderPath, 0);
        } else {
            addArrow(direction, bubblePath, 0);
        }
    }

    /**
     * Same as the other constructor, but with no gradient: the fill is always the solid fillColor.
     */
    public ArrowBubbleDrawable(RectF bounds, float arrowWidth, float cornerRadius,
                               float arrowHeight, float arrowPosition, float borderWidth,
                               int borderColor, int fillColor, ArrowDirection direction) {
        this.bounds = bounds;
        this.arrowWidth = arrowWidth;
        this.cornerRadius = cornerRadius;
        this.arrowHeight = arrowHeight;
        this.arrowPosition = arrowPosition;
        this.borderWidth = borderWidth;
        fillPaint.setColor(fillColor);
        if (borderWidth > 0) {
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setColor(borderColor);
            borderPath = new Path();
            addArrow(direction, bubblePath, borderWidth);
            addArrow(direction, borderPath, 0);
        } else {
            addArrow(direction, bubblePath, 0);
        }
    }

    // Uses the square outline when there is no corner radius or the inset is larger than it.
    public final void addArrow(ArrowDirection direction, Path path, float offset) {
        // A null direction throws NullPointerException here, because this is a switch on an enum.
        // The path is added to and never reset, so calling this again adds another contour.
        // Example: cornerRadius 4 and offset 6 choose the square builder, while offset 0 chooses
        // the rounded one. So the border path stays rounded while the inset fill can be square.
        switch (direction) {
            case RIGHT:
                if (cornerRadius <= 0) {
                    addRightArrow(bounds, path, offset);
                } else {
                    if (offset > 0 && offset > cornerRadius) {
                        addRightArrow(bounds, path, offset);
                    } else {
                        addRightArrowRounded(bounds, path, offset);
                    }
                }
                break;
            case LEFT:
                if (cornerRadius <= 0) {
                    addLeftArrow(bounds, path, offset);
                } else {
                    if (offset > 0 && offset > cornerRadius) {
                        addLeftArrow(bounds, path, offset);
                    } else {
                        addLeftArrowRounded(bounds, path, offset);
                    }
                }
                break;
            case TOP:
                if (cornerRadius <= 0) {
                    addTopArrow(bounds, path, offset);
                } else {
                    if (offset > 0 && offset > cornerRadius) {
                        addTopArrow(bounds, path, offset);
                    } else {
                        addTopArrowRounded(bounds, path, offset);
                    }
                }
                break;
            case BOTTOM:
                if (cornerRadius <= 0) {
                    addBottomArrow(bounds, path, offset);
                } else {
                    if (offset > 0 && offset > cornerRadius) {
                        addBottomArrow(bounds, path, offset);
                    } else {
                        addBottomArrowRounded(bounds, path, offset);
                    }
                }
                break;
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (borderWidth > 0) {
            canvas.drawPath(borderPath, borderPaint);
        }
        canvas.drawPath(bubblePath, fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the fill paint changes, so the border keeps its own alpha.
        fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Like setAlpha, this leaves the border paint untouched.
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the colours, since the corners and the area
        // around the arrow are transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // The float width is cut down to an int, so for example 120.7 becomes 120.
        return (int) bounds.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) bounds.height();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
    }

    /**
     * Square outline traced clockwise. The body starts at left + arrowWidth, and the arrow is cut
     * into its left side. Example: left 0, arrowWidth 10, arrowPosition 20, arrowHeight 16, border
     * 0 gives a base from y 20 to 36 at x 10 and a tip at (0, 28). With border 2 the tip moves to
     * (4, 28) and the base to x 12, y 21..35.
     */
    public final void addLeftArrow(RectF rectF, Path path, float borderWidth) {
        path.moveTo(rectF.left + arrowWidth + borderWidth, rectF.top + borderWidth);
        path.lineTo(rectF.width() - borderWidth, rectF.top + borderWidth);
        path.lineTo(rectF.right - borderWidth, rectF.bottom - borderWidth);
        path.lineTo(rectF.left + arrowWidth + borderWidth, rectF.bottom - borderWidth);
        path.lineTo(rectF.left + arrowWidth + borderWidth, arrowHeight + arrowPosition - borderWidth / 2);
        path.lineTo(rectF.left + (borderWidth * 2), arrowPosition + (arrowHeight / 2));
        path.lineTo(rectF.left + arrowWidth + borderWidth, arrowPosition + (borderWidth / 2));
        path.lineTo(rectF.left + arrowWidth + borderWidth, rectF.top + borderWidth);
        path.close();
    }

    /**
     * Rounded version of addLeftArrow. Each corner arc sits in a box cornerRadius − borderWidth on
     * a side, so the curve's radius is half that box: cornerRadius 8 with border 2 gives a 6×6
     * box, radius 3. arcTo joins the current point to the start of each arc with a straight line.
     */
    public final void addLeftArrowRounded(RectF rectF, Path path, float borderWidth) {
        path.moveTo(rectF.left + arrowWidth + cornerRadius + borderWidth, rectF.top + borderWidth);
        path.lineTo(rectF.width() - cornerRadius - borderWidth, rectF.top + borderWidth);
        path.arcTo(new RectF(rectF.right - cornerRadius, rectF.top + borderWidth, rectF.right - borderWidth, rectF.top + cornerRadius), 270, 90);
        path.lineTo(rectF.right - borderWidth, rectF.bottom - cornerRadius - borderWidth);
        path.arcTo(new RectF(rectF.right - cornerRadius, rectF.bottom - cornerRadius, rectF.right - borderWidth, rectF.bottom - borderWidth), 0, 90);
        path.lineTo(rectF.left + arrowWidth + cornerRadius + borderWidth, rectF.bottom - borderWidth);
        path.arcTo(new RectF(rectF.left + arrowWidth + borderWidth, rectF.bottom - cornerRadius, rectF.left + cornerRadius + arrowWidth, rectF.bottom - borderWidth), 90, 90);
        path.lineTo(rectF.left + arrowWidth + borderWidth, arrowHeight + arrowPosition - borderWidth / 2);
        path.lineTo(rectF.left + (2 * borderWidth), arrowPosition + (arrowHeight / 2));
        path.lineTo(rectF.left + arrowWidth + borderWidth, arrowPosition + (borderWidth / 2));
        path.lineTo(rectF.left + arrowWidth + borderWidth, rectF.top + cornerRadius + borderWidth);
        path.arcTo(new RectF(rectF.left + arrowWidth + borderWidth, rectF.top + borderWidth, rectF.left + cornerRadius + arrowWidth, rectF.top + cornerRadius), 180, 90);
        path.close();
    }

    /**
     * Mirror of addLeftArrow: the body ends at right − arrowWidth and the tip is at x = right −
     * 2·borderWidth, y = arrowPosition + arrowHeight/2.
     */
    public final void addRightArrow(RectF rectF, Path path, float borderWidth) {
        path.moveTo(rectF.left + borderWidth, rectF.top + borderWidth);
        path.lineTo(rectF.width() - arrowWidth - borderWidth, rectF.top + borderWidth);
        path.lineTo(rectF.right - arrowWidth - borderWidth, arrowPosition + (borderWidth / 2));
        path.lineTo(rectF.right - (2 * borderWidth), arrowPosition + (arrowHeight / 2));
        path.lineTo(rectF.right - arrowWidth - borderWidth, arrowPosition + arrowHeight - (borderWidth / 2));
        path.lineTo(rectF.right - arrowWidth - borderWidth, rectF.bottom - borderWidth);
        path.lineTo(rectF.left + borderWidth, rectF.bottom - borderWidth);
        path.lineTo(rectF.left + borderWidth, rectF.top + borderWidth);
        path.close();
    }

    /**
     * Rounded right-arrow outline, traced clockwise from the top-left edge. The right-hand arcs
     * sit left of the arrow column, and the left-hand arcs sit against bounds.left.
     */
    public final void addRightArrowRounded(RectF rectF, Path path, float borderWidth) {
        path.moveTo(rectF.left + cornerRadius + borderWidth, rectF.top + borderWidth);
        path.lineTo(rectF.width() - cornerRadius - arrowWidth - borderWidth, rectF.top + borderWidth);

        //arc top right
        path.arcTo(new RectF(rectF.right - cornerRadius - arrowWidth, rectF.top + borderWidth,
                rectF.right - arrowWidth - borderWidth, rectF.top + cornerRadius), 270, 90);

        path.lineTo(rectF.right - arrowWidth - borderWidth, arrowPosition + (borderWidth / 2));
        path.lineTo(rectF.right - (2 * borderWidth), arrowPosition + (arrowHeight / 2));
        path.lineTo(rectF.right - arrowWidth - borderWidth, arrowPosition + arrowHeight - (borderWidth / 2));
        path.lineTo(rectF.right - arrowWidth - borderWidth, rectF.bottom - cornerRadius - borderWidth);

        //arc bottom right
        path.arcTo(new RectF(rectF.right - cornerRadius - arrowWidth, rectF.bottom - cornerRadius,
                rectF.right - arrowWidth - borderWidth, rectF.bottom - borderWidth), 0, 90);

        path.lineTo(rectF.left + arrowWidth + borderWidth, rectF.bottom - borderWidth);

        //arc left bottom
        path.arcTo(new RectF(rectF.left + borderWidth, rectF.bottom - cornerRadius,
                rectF.left + cornerRadius, rectF.bottom - borderWidth), 90, 90);

        //arc left top
        path.arcTo(new RectF(rectF.left + borderWidth, rectF.top + borderWidth, rectF.left + cornerRadius, rectF.top + cornerRadius), 180, 90);
        path.close();
    }

    /**
     * The body's top edge is at top + arrowHeight + borderWidth, and the arrow rises out of it.
     * Example: left 0, arrowPosition 30, arrowWidth 12, arrowHeight 8, border 0 gives a base from
     * x 30 to 42 at y 8 and a tip at (36, 0).
     */
    public final void addTopArrow(RectF rectF, Path path, float borderWidth) {
        path.moveTo(rectF.left + arrowPosition + borderWidth, rectF.top + arrowHeight + borderWidth);
        path.lineTo(rectF.left + arrowPosition + (borderWidth / 2), rectF.top + arrowHeight + borderWidth);
        path.lineTo(rectF.left + arrowWidth / 2 + arrowPosition, rectF.top + borderWidth + borderWidth);
        path.lineTo(rectF.left + arrowWidth + arrowPosition - (borderWidth / 2), rectF.top + arrowHeight + borderWidth);
        path.lineTo(rectF.right - borderWidth, rectF.top + arrowHeight + borderWidth);
        path.lineTo(rectF.right - borderWidth, rectF.bottom - borderWidth);
        path.lineTo(rectF.left + borderWidth, rectF.bottom - borderWidth);
        path.lineTo(rectF.left + borderWidth, rectF.top + arrowHeight + borderWidth);
        path.lineTo(rectF.left + arrowPosition + borderWidth, rectF.top + arrowHeight + borderWidth);
        path.close();
    }

    public final void addTopArrowRounded(RectF rectF, Path path, float borderWidth) {
        // The start x is the smaller of arrowPosition and cornerRadius. Example: arrowPosition 5
        // and cornerRadius 10 start at x 5, not 10, so the start point does not land right of the
        // arrow base.
        path.moveTo(rectF.left + Math.min(arrowPosition, cornerRadius) + borderWidth, rectF.top + arrowHeight + borderWidth);
        path.lineTo(rectF.left + arrowPosition + (borderWidth / 2), rectF.top + arrowHeight + borderWidth);
        path.lineTo(rectF.left + arrowWidth / 2 + arrowPosition, rectF.top + borderWidth + borderWidth);
        path.lineTo(rectF.left + arrowWidth + arrowPosition - (borderWidth / 2), rectF.top + arrowHeight + borderWidth);
        path.lineTo(rectF.right - cornerRadius - borderWidth, rectF.top + arrowHeight + borderWidth);

        //top right
        path.arcTo(new RectF(rectF.right - cornerRadius, rectF.top + arrowHeight + borderWidth,
                rectF.right - borderWidth, rectF.top + cornerRadius + arrowHeight), 270, 90);

        path.lineTo(rectF.right - borderWidth, rectF.bottom - cornerRadius - borderWidth);

        //bottom right
        path.arcTo(new RectF(rectF.right - cornerRadius, rectF.bottom - cornerRadius, rectF.right - borderWidth, rectF.bottom - borderWidth), 0, 90);
        path.lineTo(rectF.left + cornerRadius + borderWidth, rectF.bottom - borderWidth);

        //bottom left
        path.arcTo(new RectF(rectF.left + borderWidth, rectF.bottom - cornerRadius, rectF.left + cornerRadius, rectF.bottom - borderWidth), 90, 90);
        path.lineTo(rectF.left + borderWidth, rectF.top + arrowHeight + cornerRadius + borderWidth);

        //top left
        path.arcTo(new RectF(rectF.left + borderWidth, rectF.top + arrowHeight + borderWidth,
                rectF.left + cornerRadius, rectF.top + arrowHeight + cornerRadius), 180, 90);
        path.close();
    }

    /**
     * Mirror of addTopArrow: the body's bottom edge is at bottom − arrowHeight − borderWidth, and
     * the tip points down to bottom − 2·borderWidth.
     */
    public final void addBottomArrow(RectF rectF, Path path, float borderWidth) {
        path.moveTo(rectF.left + borderWidth, rectF.top + borderWidth);
        path.lineTo(rectF.right - borderWidth, rectF.top + borderWidth);
        path.lineTo(rectF.right - borderWidth, rectF.bottom - arrowHeight - borderWidth);
        path.lineTo(rectF.left + arrowWidth + arrowPosition - (borderWidth / 2), rectF.bottom - arrowHeight - borderWidth);
        path.lineTo(rectF.left + arrowPosition + arrowWidth / 2, rectF.bottom - borderWidth - borderWidth);
        path.lineTo(rectF.left + arrowPosition + (borderWidth / 2), rectF.bottom - arrowHeight - borderWidth);

        path.lineTo(rectF.left + arrowPosition + borderWidth, rectF.bottom - arrowHeight - borderWidth);
        path.lineTo(rectF.left + borderWidth, rectF.bottom - arrowHeight - borderWidth);
        path.lineTo(rectF.left + borderWidth, rectF.top + borderWidth);
        path.close();
    }

    /**
     * Rounded bottom-arrow outline: the lower arcs sit above the arrow band, at bottom −
     * arrowHeight.
     */
    public final void addBottomArrowRounded(RectF rectF, Path path, float borderWidth) {
        path.moveTo(rectF.left + cornerRadius + borderWidth, rectF.top + borderWidth);
        path.lineTo(rectF.width() - cornerRadius - borderWidth, rectF.top + borderWidth);

        //arc to top right
        path.arcTo(new RectF(rectF.right - cornerRadius, rectF.top + borderWidth, rectF.right - borderWidth, rectF.top + cornerRadius), 270, 90);

        path.lineTo(rectF.right - borderWidth, rectF.bottom - arrowHeight - cornerRadius - borderWidth);

        //arc to bottom right
        path.arcTo(new RectF(rectF.right - cornerRadius, rectF.bottom - arrowHeight - cornerRadius,
                rectF.right - borderWidth, rectF.bottom - arrowHeight - borderWidth), 0, 90);

        path.lineTo(rectF.left + arrowWidth + arrowPosition - (borderWidth / 2), rectF.bottom - arrowHeight - borderWidth);
        path.lineTo(rectF.left + arrowPosition + (arrowWidth / 2), rectF.bottom - borderWidth - borderWidth);
        path.lineTo(rectF.left + arrowPosition + (borderWidth / 2), rectF.bottom - arrowHeight - borderWidth);

        // As in addTopArrowRounded, the smaller of cornerRadius and arrowPosition is used, so this
        // line does not run back past the arrow's left base point.
        path.lineTo(rectF.left + Math.min(cornerRadius, arrowPosition) + borderWidth, rectF.bottom - arrowHeight - borderWidth);

        // This arc is the bottom-left corner, raised by arrowHeight to match the bottom-right one.
        path.arcTo(new RectF(rectF.left + borderWidth, rectF.bottom - cornerRadius - arrowHeight,
                rectF.left + cornerRadius, rectF.bottom - arrowHeight - borderWidth), 90, 90);

        path.lineTo(rectF.left + borderWidth, rectF.top + cornerRadius + borderWidth);

        //arc to top left
        path.arcTo(new RectF(rectF.left + borderWidth, rectF.top + borderWidth,
                rectF.left + cornerRadius, rectF.top + cornerRadius), 180, 90);
        path.close();
    }
}
