/*
 * Compound view that renders either a verification badge (verified, not verified, official, icon
 * only) or a gender-and-age pill inside one merge layout. The starting type comes from the
 * verify_mode XML attribute, defaulting to NamedVerify. setVerifyType maps each type to a
 * background, icon, text and colors. setGenderAge picks a gender type through setVerifyType and
 * then fills in the age and gender text. Whether ChannelHelper reports the alternate channel
 * switches icons and decides whether the gender is drawn as an icon or as text.
 */
package com.zebra.common.resource;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.archive.Resource;
import app.channel.ChannelHelper;
import app.res.AppResources;
import app.util.DisplayUtil;

import androidx.annotation.Nullable;

public class VerifyBadge extends ConstraintLayout {
    public enum VerifyType {
        /**
         * The numeric values are not contiguous, and they are what the XML attribute and fromValue
         * callers supply.
         */
        OfficialVerify(3), NamedVerify(1), NamedVerifyNone(11),NamedVerifyIcon(22), GenderMale(24), GenderFemale(25);

        /**
         * Unmatched values fall back to NamedVerify rather than a neutral type, so 5 shows the
         * verified badge.
         */
        public static VerifyType fromValue(int value) {
            for (VerifyType type : VerifyType.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return NamedVerify;
        }

        public final int value;

        VerifyType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static int toValue(VerifyType type) {
            return type.value;
        }
    }

    private VerifyType mVerifyType = VerifyType.NamedVerify;

    private View mBg;
    private View mSpaceLeft;
    private ImageView mIv;
    private TextView mTv;
    private TextView itemGenderAgeSplit;
    private TextView mTvGender;
    private View mSpaceRight;

    public VerifyBadge(Context context) {
        this(context, null);
    }

    public VerifyBadge(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyBadge(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // All seven child views are looked up before initAttrs and setVerifyType, because
        // setVerifyType uses them right away.
        View.inflate(context, Resource.Layout2.merge_verify_badge, this);

        mBg = findViewById(Resource.Id.verify_badge_bg);
        mIv = (ImageView) findViewById(Resource.Id.verify_badge_iv);
        mTv = (TextView) findViewById(Resource.Id.verify_badge_tv);
        mTvGender = (TextView) findViewById(Resource.Id.tv_gender);
        itemGenderAgeSplit = findViewById(Resource.Id.itemGenderAgeSplit);
        mSpaceLeft = findViewById(Resource.Id.verify_badge_left);
        mSpaceRight = findViewById(Resource.Id.verify_badge_right);

        initAttrs(context, attrs);
        setVerifyType(mVerifyType);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleable.VerifyBadge);
            // An absent attribute gives NamedVerify's value 1. On an exception the trace is
            // printed and the field default NamedVerify stays.
            mVerifyType = VerifyType.fromValue(typedArray.getInt(
                    AppResources.Styleable.VerifyBadge_verify_mode,
                    VerifyType.toValue(VerifyType.NamedVerify)));

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (typedArray != null) {
                // TypedArray is closed on API 31 and later, where it is AutoCloseable, and
                // recycled before that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    typedArray.close();
                } else {
                    typedArray.recycle();
                }
            }
        }
    }

    public void setGenderAge(boolean isMale, String age) {
        // The type is applied first so the background and text colors are in place before the text
        // is filled in. This also makes mVerifyType a gender type, so the check below passes.
        setVerifyType(isMale ? VerifyType.GenderMale : VerifyType.GenderFemale);

        if (mTv == null) {
            return;
        }
        if (mVerifyType == VerifyType.GenderMale || mVerifyType == VerifyType.GenderFemale) {
            // An empty or null age hides only the age text; the gender label and splitter keep
            // whatever visibility they had.
            if (TextUtils.isEmpty(age)) {
                mTv.setVisibility(GONE);
            } else {
                mTv.setVisibility(VISIBLE);
                // On the alternate channel the gender is shown by the colored icon set in
                // setVerifyType, so only the age is written. Otherwise the icon is gone, and the
                // gender is spelled out as a fixed male or female character before a splitter.
                if (ChannelHelper.INSTANCE.isAlternateChannel()) {
                    mTv.setText(age);
                } else {
                    mTvGender.setVisibility(VISIBLE);
                    itemGenderAgeSplit.setVisibility(VISIBLE);
                    mTv.setText(age);
                    mTvGender.setText(isMale ? "男" : "女");
                }

            }
        }
    }

    /**
     * Each branch sets only what it needs. The verify types first show the background, icon, text
     * and spacers again, since NamedVerifyIcon or a gender type may have hidden them.
     */
    public void setVerifyType(VerifyType type) {
        mVerifyType = type;
        // If the layout lacked any of these three views, the type is stored but nothing is drawn.
        if (mBg == null || mIv == null || mTv == null) {
            return;
        }
        if (mVerifyType == VerifyType.NamedVerify || mVerifyType == VerifyType.NamedVerifyNone
                || mVerifyType == VerifyType.OfficialVerify) {
            mBg.setVisibility(VISIBLE);
            mIv.setVisibility(VISIBLE);
            mTv.setVisibility(VISIBLE);
            mSpaceLeft.setVisibility(VISIBLE);
            mSpaceRight.setVisibility(VISIBLE);
        }
        if (mVerifyType == VerifyType.NamedVerify) {
            mBg.setBackgroundResource(AppResources.Drawable2.bg_corner_10dp_c5f9d4);
            mIv.setImageResource(ChannelHelper.INSTANCE.isAlternateChannel() ? AppResources.Drawable2.icon_verify_badge : AppResources.Drawable2.ic_verify_16dp);
            mTv.setText(AppResources.Strings.verified);
            mTv.setTextColor(getResources().getColor(AppResources.Color2.color_34c796));
        } else if (mVerifyType == VerifyType.NamedVerifyNone) {
            mBg.setBackgroundResource(AppResources.Drawable2.bg_corner_10dp_f53c3d_20);
            mIv.setImageResource(AppResources.Drawable2.ic_verify_badge_gray);
            mTv.setText(AppResources.Strings.not_verified);
            mTv.setTextColor(getResources().getColor(AppResources.Color2.color_ff8383));
        } else if (mVerifyType == VerifyType.OfficialVerify) {
            mBg.setBackgroundResource(AppResources.Drawable2.bg_corner_10dp_ffef88_border_1dp_f9c23c);
            mIv.setImageResource(AppResources.Drawable2.ic_official_badge);
            mTv.setText(AppResources.Strings.official_verify);
            mTv.setTextColor(getResources().getColor(AppResources.Color2.color_f2aa1d));
        } else if (mVerifyType == VerifyType.NamedVerifyIcon) {
            mBg.setBackgroundResource(AppResources.Drawable2.bg_corner_10dp_c5f9d4);
            mIv.setImageResource(ChannelHelper.INSTANCE.isAlternateChannel() ? AppResources.Drawable2.icon_verify_badge : AppResources.Drawable2.ic_verify_16dp);
            mBg.setVisibility(GONE);
            mTv.setVisibility(GONE);
            mSpaceLeft.setVisibility(GONE);
            mSpaceRight.setVisibility(GONE);
        } else if (mVerifyType == VerifyType.GenderMale) {
            // On the alternate channel the icon shows a colored gender symbol with 2dp of padding
            // on every side, converted to pixels. Otherwise the icon is hidden and the age text is
            // set to 13sp.
            if (ChannelHelper.INSTANCE.isAlternateChannel()) {
                mIv.setImageResource(AppResources.Drawable2.ic_gender_male_color);
                int dp2 = DisplayUtil.dpToPxRounded(2f);
                mIv.setPadding(dp2, dp2, dp2, dp2);
                mBg.setBackgroundResource(AppResources.Drawable2.bg_corner_10dp_c1e6fc);
            } else {
                mIv.setVisibility(View.GONE);
                mTv.setTextSize(13f);
                mBg.setBackgroundResource(AppResources.Drawable2.bg_corner_10dp_cdeaff);
            }
            // The same color goes on the age text, splitter and gender label so the pill reads as
            // one piece.
            mTv.setTextColor(android.graphics.Color.parseColor("#41ABFF"));
            itemGenderAgeSplit.setTextColor(android.graphics.Color.parseColor("#41ABFF"));
            mTvGender.setTextColor(android.graphics.Color.parseColor("#41ABFF"));
        } else if (mVerifyType == VerifyType.GenderFemale) {
            // Mirrors the male branch with the female icon, backgrounds and color.
            if (ChannelHelper.INSTANCE.isAlternateChannel()) {
                mIv.setImageResource(AppResources.Drawable2.ic_gender_female_color);
                int dp2 = DisplayUtil.dpToPxRounded(2f);
                mIv.setPadding(dp2, dp2, dp2, dp2);
                mBg.setBackgroundResource(AppResources.Drawable2.bg_corner_10dp_ffd7e5);
            } else {
                mIv.setVisibility(View.GONE);
                mTv.setTextSize(13f);
                mBg.setBackgroundResource(AppResources.Drawable2.bg_corner_10dp_ffe1f7);
            }
            mTv.setTextColor(android.graphics.Color.parseColor("#FF72A5"));
            itemGenderAgeSplit.setTextColor(android.graphics.Color.parseColor("#FF72A5"));
            mTvGender.setTextColor(android.graphics.Color.parseColor("#FF72A5"));
        }
    }
}
