/*
 * Wraps a SpannableStringBuilder with chainable appends and a stack of open spans. pushSpan
 * records the current length as a start. popSpan applies the most recently pushed span from that
 * start to the current end, so spans nest. build closes any spans still open. Images are added as
 * a single '.' placeholder covered by an image span. spanCount counts the pushes of ViewSpan and
 * ScaledDrawableSpan.
 */
package app.richtext;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;

import androidx.annotation.Nullable;
import app.base.BaseApplication;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 实现方式就是，维护一个 开启、关闭 Span 的队列，当关闭 Span 时，将从当前位置到 Span 开启期间截取到的文本赋予 Span。
 */
public class SpannableBuilder {
    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Used as a stack through addLast and removeLast, so popSpan always closes the innermost open
     * span.
     */
    public final Deque<SpanMark> spanStack = new ArrayDeque<>();
    @Deprecated
    public int spanCount = 0;

    public SpannableBuilder appendChar(char s) {
        builder.append(s);
        return this;
    }

    public SpannableBuilder appendInt(int s) {
        builder.append(String.valueOf(s));
        return this;
    }

    public SpannableBuilder appendLong(long s) {
        builder.append(String.valueOf(s));
        return this;
    }

    public SpannableBuilder appendCharSequence(@Nullable CharSequence s) {
        if (s != null) {
            builder.append(s);
        }
        return this;
    }

    public SpannableBuilder appendString(@Nullable String s) {
        if (s != null) {
            builder.append(s);
        }
        return this;
    }

    public SpannableBuilder appendIcon(int drawableId) {
        builder.append(".");
        // The span uses the application context. The exclusive flags keep later appended text
        // outside the icon's placeholder.
        builder.setSpan(new ImageSpan(BaseApplication.getApp(),
                        drawableId),
                builder.length() - 1,
                builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableBuilder appendImage(Drawable drawable, int align) {
        // Pushing before the '.' and popping after it makes the span cover exactly that one
        // character.
        return pushSpan(new ImageSpan(drawable, align)).appendChar('.').popSpan();
    }

    public SpannableBuilder appendScaledImage(Drawable drawable, int tarHeight, int align) {
        if (drawable == null) {
            return this;
        }
        int oriWidth = drawable.getIntrinsicWidth();
        int oriHeight = drawable.getIntrinsicHeight();
        // The width keeps the aspect ratio in integer arithmetic. For example, an intrinsic size
        // of 48 × 32 with tarHeight 16 gives 48 × 16 / 32 = 24. A zero intrinsic height throws
        // ArithmeticException.
        int tarWidth = oriWidth * tarHeight / oriHeight;
        drawable.setBounds(0, 0, tarWidth, tarHeight);
        return pushSpan(new ImageSpan(drawable, align)).appendChar('.').popSpan();
    }

    public SpannableBuilder appendCenteredImage(Drawable drawable, int tarHeight) {
        if (drawable == null) {
            return this;
        }
        int oriWidth = drawable.getIntrinsicWidth();
        int oriHeight = drawable.getIntrinsicHeight();
        int tarWidth = oriWidth * tarHeight / oriHeight;
        drawable.setBounds(0, 0, tarWidth, tarHeight);
        // CenteredImageSpan centres the image itself, so ALIGN_BOTTOM does not decide its vertical
        // position.
        return pushSpan(new CenteredImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)).appendChar('.').popSpan();
    }

    public SpannableBuilder appendDrawable(Drawable drawable, int tarHeight, int align) {
        if (drawable == null) {
            return this;
        }
        int start = builder.length();
        builder.append(".");
        int end = builder.length();
        return setImageSpan(drawable, tarHeight, start, end, align);
    }

    /**
     * Sets the span on an existing range and appends nothing. The inclusive flags let text
     * inserted at either edge of the range join the span.
     */
    public SpannableBuilder setImageSpan(Drawable drawable, int tarHeight, int start, int end, int align) {
        if (drawable == null) {
            return this;
        }
        int oriWidth = drawable.getIntrinsicWidth();
        int oriHeight = drawable.getIntrinsicHeight();
        int tarWidth = oriWidth * tarHeight / oriHeight;
        drawable.setBounds(0, 0, tarWidth, tarHeight);
        builder.setSpan(new ImageSpan(drawable, align),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return this;
    }

    /**
     * Adds no text despite its name. It only marks an existing range as clickable.
     */
    public SpannableBuilder appendClickSpan(ClickableSpan span, int start, int end, int flags) {
        setSpan(span, start, end, flags);
        return this;
    }

    public SpannableBuilder setSpan(Object what, int start, int end, int flags) {
        builder.setSpan(what, start, end, flags);
        return this;
    }

    public SpannableStringBuilder build() {
        // Each span still open is closed at the current end, innermost first.
        while (!spanStack.isEmpty()) {
            popSpan();
        }
        // The internal builder itself is returned, so later appends through this object change the
        // returned text too.
        return builder;
    }

    public void reset() {
        // Clears text, open spans and count together, so that no stale start offset points into
        // the new text.
        spanStack.clear();
        builder.clear();
        spanCount = 0;
    }

    public void resetSpanCount(){
        this.spanCount = 0;
    }

    public int getLength() {
        return builder.length();
    }

    @Deprecated
    public int getSpanCount(){
        return spanCount;
    }

    public int getStackSize() {
        return this.spanStack == null ? 0 : this.spanStack.size();
    }

    public SpannableBuilder popSpan() {
        // Calling this with no open span throws NoSuchElementException from ArrayDeque.
        // INCLUSIVE_EXCLUSIVE lets text inserted at the span's start join it, but not text
        // appended at its end.
        SpanMark pop = spanStack.removeLast();
        builder.setSpan(pop.span, pop.start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableBuilder pushSpan(Object span) {
        spanStack.addLast(new SpanMark(builder.length(), span));
        // Only these two span kinds change spanCount.
        if (span instanceof ViewSpan || span instanceof ScaledDrawableSpan) {
            spanCount++;
        }
        return this;
    }


    /**
     * Pairs an open span with the builder length at the moment it was pushed.
     */
    public static final class SpanMark {
        public final int start;
        public final Object span;

        public SpanMark(int s, Object span) {
            this.start = s;
            this.span = span;
        }
    }

}
