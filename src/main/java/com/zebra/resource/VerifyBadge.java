/*
 * Renders a compound badge with a background view, an icon and a label, and restyles those three
 * children for one of five verification modes. The constructor inflates the child views, reads the
 * optional `verify_mode` XML attribute into `mVerifyType` through `VerifyMode.fromValue`, and then
 * applies it with `setVerifyType`. Callers can switch the look later by calling `setVerifyType`
 * directly.
 */
package com.zebra.resource;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class VerifyBadge extends ConstraintLayout {
    private View mBg;
    private ImageView mIv;
    private TextView mTv;
    /**
     * Holds the mode read from XML during construction; it defaults to NamedVerify when no
     * attribute is given.
     */
    private VerifyMode mVerifyType = VerifyMode.NamedVerify;

    /**
     * Each constant carries the integer used by the `verify_mode` XML attribute, so these numbers
     * must stay in step with the styleable definition.
     */
    public enum VerifyMode {
        NamedVerify(1),      // 实名认证
        HumanVerify(2),      // 人类认证
        OfficialVerify(3),   // 官方认证
        NamedVerifyNone(11), // 没有实名认证
        HumanVerifyNone(21); // 没有人类认证
        VerifyMode(int value) {

            this.value = value;
        }
        /**
         * Does a linear search over the constants and falls back to NamedVerify for any unmatched
         * integer; for example, 5 or 0 yields NamedVerify.
         */
        public static VerifyMode fromValue(int value) {
            for(VerifyMode m : values()) {
                if(value == m.getValue()) return m;
            }

            return NamedVerify;
        }

        public static int toValue(VerifyMode m) {
            return m.value;
        }

        public int getValue() {
            return value;
        }
        public final int value;
    }

    public VerifyBadge(Context context) {
        this(context, null);
    }

    public VerifyBadge(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The merge layout must be inflated before `findViewById`, and `initAttrs` must run before
     * `setVerifyType` so the XML mode is what gets drawn first.
     */
    public VerifyBadge(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.merge_verify_badge, this);
        mBg     = findViewById(R.id.verify_badge_bg);
        mIv     = findViewById(R.id.verify_badge_iv);
        mTv     = findViewById(R.id.verify_badge_tv);

        initAttrs(context, attrs);
        setVerifyType(mVerifyType);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray array = null;
        try {
            // When the attribute is absent, the default integer is NamedVerify's value 1, which
            // maps back to NamedVerify.
            array = context.obtainStyledAttributes(attrs, R.styleable.VerifyBadge);
            mVerifyType = VerifyMode.fromValue(array.getInt(R.styleable.VerifyBadge_verify_mode, VerifyMode.toValue(VerifyMode.NamedVerify)));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (array != null) {
                // From API 31 `TypedArray` implements `AutoCloseable` and `close()` is used; older
                // releases release it with `recycle()`.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    array.close();
                } else {
                    array.recycle();
                }
            }
        }
    }

    public void setVerifyType(VerifyMode type) {
        // Exits without change if any child view was not found in the inflated layout.
        if (mBg == null || mIv == null || mTv == null) return;

        if (type == VerifyMode.NamedVerify) {
            mBg.setBackgroundResource(R.drawable.bg_corner_10dp_4fe99d_border_1dp_c5ffe6);
            mIv.setImageResource(R.drawable.ic_verify_badge);
            mTv.setText(R.string.named_verify);
            mTv.setTextColor(getResources().getColor(R.color.color_3acc9b));
        } else if (type == VerifyMode.NamedVerifyNone) {
            mBg.setBackgroundResource(R.drawable.bg_corner_10dp_fbf4f7_border_1dp_e2e2e2);
            mIv.setImageResource(R.drawable.ic_verify_badge_gray);
            mTv.setText(R.string.named_verify);
            mTv.setTextColor(getResources().getColor(R.color.color_c0c0c0));
        } else if (type == VerifyMode.HumanVerify) {
            mBg.setBackgroundResource(R.drawable.bg_corner_10dp_f8d2ff_border_1dp_db90f6);
            mIv.setImageResource(R.drawable.ic_human_badge);
            mTv.setText(R.string.human_verify);
            mTv.setTextColor(getResources().getColor(R.color.color_a25bf4));
        } else if (type == VerifyMode.HumanVerifyNone) {
            mBg.setBackgroundResource(R.drawable.bg_corner_10dp_fbf4f7_border_1dp_e2e2e2);
            mIv.setImageResource(R.drawable.ic_human_badge_gray);
            mTv.setText(R.string.human_verify);
            mTv.setTextColor(getResources().getColor(R.color.color_c0c0c0));
        } else if (type == VerifyMode.OfficialVerify) {
            mBg.setBackgroundResource(R.drawable.bg_corner_10dp_ffef88_border_1dp_f9c23c);
            mIv.setImageResource(R.drawable.ic_official_badge);
            mTv.setText(R.string.official_verify);
            mTv.setTextColor(getResources().getColor(R.color.color_f2aa1d));
        }
    }
}
