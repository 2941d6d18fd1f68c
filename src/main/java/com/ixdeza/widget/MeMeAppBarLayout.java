/*
 * Wraps an app bar whose inflated children are found by fixed ids, and gives setters for its
 * toolbar, navigation text, title and right-side text and image. onFinishInflate fills the view
 * fields once. Before that, or when the layout has no view with a given id, the field is null. The
 * toolbar, right-side and background setters skip a missing view, while the navigation and title
 * setters use their view directly and need it present.
 */
package com.ixdeza.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.StringRes;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

/**
 * <pre>
 *      desc   : app bar layout that binds a toolbar, a navigation text, a title
 *               and a right-side text and image by their view ids
 * </pre>
 */

public class MeMeAppBarLayout extends AppBarLayout {

    /**
     * Public and filled only by onFinishInflate; the getters below return these same references.
     */
    public Toolbar toolbar;
    public TextView navigationTextView;
    public TextView rightTextView;
    public ImageView rightImageView;
    public TextView titleTextView;
    public MeMeAppBarLayout topAppbar;

    public MeMeAppBarLayout(Context context) {
        // Built in code with no attributes, this instance is not inflated, so onFinishInflate does
        // not run and every view field stays null.
        this(context, null);
    }

    public MeMeAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getNavigationTextView() {
        return navigationTextView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public Toolbar getToolBar() {
        return toolbar;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        toolbar = findViewById(R.id.toolbar);
        // findViewById also checks this view itself, so if this layout has the id top_appbar, it
        // is returned here.
        topAppbar = findViewById(R.id.top_appbar);
        navigationTextView = findViewById(R.id.navigation_text);
        titleTextView = findViewById(R.id.toolbar_title);
        rightTextView = findViewById(R.id.toolbar_right_text);
        rightImageView = findViewById(R.id.toolbar_right_image);
    }

    public void setNavigationIconRes(@DrawableRes int res) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(res);
        }
    }

    public void setNavigationText(@StringRes int res) {
        // Context.getText keeps any styling in the string resource; the text view must exist.
        navigationTextView.setText(getContext().getText(res));
    }

    public void setNavigationText(CharSequence text) {
        navigationTextView.setText(text);
    }

    public void setRightImage(Drawable drawable) {
        if (rightImageView != null) {
            rightImageView.setImageDrawable(drawable);
            // Shown even when the drawable is null.
            rightImageView.setVisibility(View.VISIBLE);
        }
    }

    public void setRightImage(int res) {
        if (rightImageView != null) {
            rightImageView.setImageResource(res);
            // Resource id 0 clears the image and hides the view; any other id shows it.
            rightImageView.setVisibility(res == 0 ? View.GONE : View.VISIBLE);
        }
    }

    public void setRightImageClickListener(View.OnClickListener listener) {
        if (rightImageView != null) {
            rightImageView.setOnClickListener(listener);
        }
    }

    public void setRightImageVisibility(int visibility) {
        if (rightImageView != null) {
            rightImageView.setVisibility(visibility);
        }
    }

    public void setRightText(@StringRes int res) {
        // Resolves the string and goes through the CharSequence overload, so it shares that
        // overload's null check and also makes the text visible.
        setRightText(getContext().getText(res));
    }

    public void setRightText(CharSequence text) {
        if (rightTextView != null) {
            rightTextView.setText(text);
            rightTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setRightTextBackground(int res) {
        if (rightTextView != null) {
            rightTextView.setBackgroundResource(res);
            // Setting a background also shows the view, even if it was hidden.
            rightTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setRightTextClickListener(View.OnClickListener listener) {
        if (rightTextView != null) {
            rightTextView.setOnClickListener(listener);
        }
    }

    public void setRightTextColor(@ColorInt int res) {
        if (rightTextView != null) {
            rightTextView.setTextColor(res);
        }
    }

    public void setRightTextColor(ColorStateList colorStateList) {
        if (rightTextView != null) {
            rightTextView.setTextColor(colorStateList);
        }
    }

    public void setRightTextEnable(boolean enabled) {
        if (rightTextView != null) {
            rightTextView.setEnabled(enabled);
        }
    }

    public void setRightTextViewSize(int size) {
        if (rightTextView != null) {
            // TextView.setTextSize(float) reads the value in scaled pixels.
            rightTextView.setTextSize(size);
        }
    }

    public void setRightTextVisibility(int visibility) {
        if (rightTextView != null) {
            rightTextView.setVisibility(visibility);
        }
    }

    /**
     * set bar background color
     */
    public void setTitleBarBackgroundColor(@DrawableRes int color) {
        // The value is used as a resource id for setBackgroundResource, not as a color value.
        if (topAppbar != null) {
            topAppbar.setBackgroundResource(color);
        }
    }

    public void setTitleMaxWidth(int maxWidth) {
        // Limits the title width in pixels; there is no null check, so the toolbar_title view must
        // exist.
        titleTextView.setMaxWidth(maxWidth);
    }

    public void setTitleText(@StringRes int res) {
        titleTextView.setText(getContext().getText(res));
    }

    public void setTitleText(CharSequence text) {
        titleTextView.setText(text);
    }

    public void setTitleTextColor(@ColorInt int res) {
        // Takes a color value, not a resource id, unlike setTitleBarBackgroundColor.
        titleTextView.setTextColor(res);
    }

}
