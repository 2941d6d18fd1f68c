/*
 * A PopupWindow that shows either a given view or a BubbleLayout with a text view. It remembers
 * the gravity and offsets of its last successful show so that showSavedLocation can reopen it in
 * the same place. When autoDismissDelay is positive, each show registers a countdown with
 * CountDownManager under a per-instance key; the countdown dismisses the popup when it ends, and
 * dismiss cancels it. Builder collects settings and, in build, either wraps the anchor view as-is
 * or inflates layoutId into a BubbleLayout and applies only the settings that differ from their
 * defaults.
 */
package ui.bubble;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdeza.widget.R;
import com.ixdeza.widget.popup.BubbleLayout;

import countdown.CountDownManager;
import countdown.CountDownTask;
import androidx.annotation.LayoutRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import app.log.Logger;

public class BubblePopup extends PopupWindow {
    public TextView textView;
    public long autoDismissDelay = 0;
    public BubbleLayout bubbleLayout;
    /**
     * -1 means "never shown". These are written only after a successful showAtLocation.
     */
    public int gravity = -1, offsetX = -1, offsetY = -1;

    /**
     * Sets no content, so textView and bubbleLayout stay null and setText and setTextGravity do
     * nothing.
     */
    public BubblePopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Any view can be the content here. textView stays null, so the text setters have no effect.
     */
    public BubblePopup(@NonNull Context context, @NonNull View contentView) {
        super(context);
        super.setContentView(contentView);
        setOutsideTouchable(true);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(android.R.style.Animation_Dialog);
    }

    /**
     * textView is null unless the layout holds a view with id bubble_txt; the text setters check
     * for that.
     */
    public BubblePopup(@NonNull Context context, @NonNull BubbleLayout bubbleLayout) {
        super(context);
        super.setContentView(bubbleLayout);
        setOutsideTouchable(true);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(android.R.style.Animation_Dialog);
        setBackgroundDrawable(context.getDrawable(R.drawable.bubble_popup_background));
        textView = bubbleLayout.findViewById(R.id.bubble_txt);
        this.bubbleLayout = bubbleLayout;
    }

    // Key under which this popup's countdown is registered.
    @NonNull
    public final String getBubbleKey() {
        // Built from hashCode, so each popup gets its own countdown slot unless two hash codes
        // collide. create, cancel and restart all use this same key.
        return "bubble_" + hashCode();
    }

    public boolean isPositionSet() {
        // All three values must be non-negative. So a popup shown with a negative offset, such as
        // x = −20, stores it but never counts as set.
        return gravity >= 0 && offsetX >= 0 && offsetY >= 0;
    }

    public BubbleLayout getBubbleLayout() {
        return bubbleLayout;
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public void dismiss() {
        // Cancelling after dismissing stops a pending countdown from firing later against a closed
        // popup.
        super.dismiss();
        CountDownManager.getInstance().cancel(getBubbleKey());
    }

    public void restartCountDown(long countDown) {
        // Cancels any task under this key first, so the new task runs for the full delay.
        CountDownManager.getInstance().cancel(getBubbleKey());
        startCountDown(countDown);
    }

    // Dismisses the popup once the countdown finishes.
    public void startCountDown(long countDown) {
        // Ticks every 1000 ms, though onTick does nothing. The task starts by itself, and only its
        // finish matters.
        CountDownTask task = CountDownManager.getInstance().create(countDown, 1000, getBubbleKey());
        task.setAutoStart(true);
        task.setCallback(new CountDownTask.CountDownCallback() {
            @Override
            public void onTick(long remainMs) {
            }

            @Override
            public void onFinish() {
                // Checks isShowing, so a popup that was already closed another way is not
                // dismissed twice.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }

    public void setAutoDismissDelay(long autoDismissDelay) {
        // Takes effect at the next show; 0 or a negative value starts no countdown.
        this.autoDismissDelay = autoDismissDelay;
    }

    public void setText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setTextGravity(int gravity) {
        if (textView != null) {
            textView.setGravity(gravity);
        }
    }

    public void showSavedLocation(View parent) {
        // Uses the saved gravity and offsets, which are all -1 before any show, so check
        // isPositionSet first. The saved values are not changed here, and any exception is logged
        // instead of thrown.
        try {
            super.showAtLocation(parent, gravity, offsetX, offsetY);
            if (autoDismissDelay > 0) {
                startCountDown(autoDismissDelay);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        try {
            // The position is saved only after super.showAtLocation returns; a failed show goes to
            // the catch block and keeps the previous position.
            super.showAtLocation(parent, gravity, x, y);
            if (autoDismissDelay > 0) {
                startCountDown(autoDismissDelay);
            }
            this.gravity = gravity;
            this.offsetX = x;
            this.offsetY = y;
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Every setter returns the builder so calls can be chained. Values left at their defaults (0,
     * -1 or null) leave the inflated layout's own settings in place.
     */
    public static class Builder {
        public Context context;
        public String text;
        /**
         * Only values > 0 reach the layout, so 0 and the default -1 keep the layout's own arrow
         * size and position.
         */
        public float arrowWidth = 0, arrowHeight = 0, arrowPosition = -1;
        public ArrowDirection arrowDirection;
        /**
         * A textSize or textColor of 0 counts as unset, so colour 0 (fully transparent) cannot be
         * applied.
         */
        public int minHeight = 0, minWidth = 0, textSize, textColor;
        @LayoutRes
        public int layoutId;
        public long autoDismissDelay = 0;
        public View.OnClickListener clickListener;
        /**
         * Used as the text gravity, which build always applies, so CENTER is used unless changed.
         */
        public int gravity = Gravity.CENTER;
        public View anchor;
        public boolean arrowCenter = false;
        public int bubbleStartColor, bubbleMidColor, bubbleEndColor;

        {
            // -1 marks a colour as unset. As a colour int, -1 is opaque white (0xFFFFFFFF), so
            // choosing white for any of the three leaves the layout's colours as they are.
            bubbleStartColor = -1;
            bubbleMidColor = bubbleStartColor;
            bubbleEndColor = bubbleStartColor;
        }

        public Builder(@NonNull Context context, @LayoutRes int layoutId) {
            this.context = context;
            this.layoutId = layoutId;
        }

        public Builder setAnchor(View view) {
            this.anchor = view;
            return this;
        }

        public Builder setBubbleEndColor(@ColorInt int bubbleEndColor) {
            this.bubbleEndColor = bubbleEndColor;
            return this;
        }

        public Builder setBubbleMidColor(@ColorInt int bubbleMidColor) {
            this.bubbleMidColor = bubbleMidColor;
            return this;
        }

        public Builder setBubbleStartColor(@ColorInt int bubbleStartColor) {
            this.bubbleStartColor = bubbleStartColor;
            return this;
        }

        public Builder setMinHeight(int minHeight) {
            this.minHeight = minHeight;
            return this;
        }

        public Builder setMinWidth(int minWidth) {
            this.minWidth = minWidth;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener onClickListener) {
            this.clickListener = onClickListener;
            return this;
        }

        public Builder setArrowCenter(boolean arrowCenter) {
            this.arrowCenter = arrowCenter;
            return this;
        }

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setAutoDismissDelay(long autoDismissDelay) {
            this.autoDismissDelay = autoDismissDelay;
            return this;
        }

        public Builder setArrowDirection(ArrowDirection arrowDirection) {
            this.arrowDirection = arrowDirection;
            return this;
        }

        public Builder setArrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        public Builder setArrowPosition(float arrowPosition) {
            this.arrowPosition = arrowPosition;
            return this;
        }

        public Builder setArrowWidth(float arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTextColor(@ColorInt int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public void release() {
        }

        public BubblePopup show(View anchorView, int gravity, int x, int y) {
            // Builds a new popup on each call and shows it at once at the given place.
            BubblePopup popup = build();
            popup.showAtLocation(anchorView, gravity, x, y);
            return popup;
        }

        public BubblePopup build() {
            BubblePopup popup;
            // With an anchor, that view becomes the content as-is, and every other builder setting
            // is ignored, including autoDismissDelay.
            if (anchor != null) {
                popup = new BubblePopup(context, anchor);
            } else {
                // The layout's root must be a BubbleLayout, or the cast throws ClassCastException.
                // With a null parent, the root's own layout params are not applied.
                BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(layoutId, null);
                popup = new BubblePopup(context, bubbleLayout);
                // Null or empty text keeps whatever the layout already shows.
                if (!TextUtils.isEmpty(text)) {
                    popup.setText(text);
                }
                TextView textView = popup.getTextView();
                if (textView != null && textColor != 0) {
                    textView.setTextColor(textColor);
                }
                if (textView != null && textSize != 0) {
                    // The int is passed to TextView.setTextSize(float), which treats it as scaled
                    // pixels (sp).
                    textView.setTextSize(textSize);
                }
                popup.setTextGravity(gravity);
                // Arrow settings are applied only when a direction is set; arrowCenter is then
                // always passed on, even when false.
                if (arrowDirection != null) {
                    bubbleLayout.setArrowDirection(arrowDirection);
                    if (arrowWidth > 0) {
                        bubbleLayout.setArrowWidth(arrowWidth);
                    }
                    if (arrowHeight > 0) {
                        bubbleLayout.setArrowHeight(arrowHeight);
                    }
                    if (arrowPosition > 0) {
                        bubbleLayout.setArrowPosition(arrowPosition);
                    }
                    bubbleLayout.setArrowCenter(arrowCenter);
                }
                if (minHeight > 0) {
                    bubbleLayout.setMinimumHeight(minHeight);
                }
                if (minWidth > 0) {
                    bubbleLayout.setMinimumWidth(minWidth);
                }
                popup.setAutoDismissDelay(autoDismissDelay);
                if (clickListener != null) {
                    bubbleLayout.setOnClickListener(clickListener);
                }
                // The layout colours change only when all three are set; setting one or two does
                // nothing.
                if (bubbleStartColor != -1 && bubbleMidColor != -1 && bubbleEndColor != -1) {
                    bubbleLayout.setBubbleColor(bubbleStartColor, bubbleMidColor, bubbleEndColor);
                }
            }
            return popup;
        }
    }
}
