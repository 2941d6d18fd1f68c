/*
 * Compound view that inflates a merge layout holding an icon and a text image, then shows one of
 * four looks chosen by an integer type. The type comes first from the heartType XML attribute,
 * defaulting to heart, and later from either setButtonType overload. The enum overload stores the
 * type and delegates to the int overload, which does all the view updates. The views must be
 * looked up before the first setButtonType call because every branch touches them.
 */
package com.zebra.common.resource;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.archive.Resource;
import app.channel.ChannelHelper;
import app.res.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HeartButton extends ConstraintLayout {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_HEART = 1;
    public static final int TYPE_CHAT = 2;
    public static final int TYPE_ACCOST = 3;

    private HeartType mType = HeartType.TypeHeart;
    private ImageView mIcon;
    private ImageView mTextImage;

    public HeartButton(@NonNull Context context) {
        this(context, null);
    }

    public HeartButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(context, Resource.Layout2.merge_heart_button, this);

        initAttrs(context, attrs);
        mIcon = (ImageView) findViewById(Resource.Id.heartIcon);
        mTextImage = (ImageView) findViewById(Resource.Id.heartTextImg);

        setButtonType(mType);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleable.HeartButton);
            // An absent attribute yields the heart value 1, and an unknown integer maps to
            // TypeNone through fromValue. If reading throws, the stack trace is printed and mType
            // keeps its field default of TypeHeart.
            mType = HeartType.fromValue(typedArray.getInt(
                    AppResources.Styleable.HeartButton_heartType,
                    HeartType.toValue(HeartType.TypeHeart)));

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (typedArray != null) {
                // From API 31 TypedArray is AutoCloseable, so close is used; older levels release
                // it with recycle.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    typedArray.close();
                } else {
                    typedArray.recycle();
                }
            }
        }
    }

    public HeartType getHeartType() {
        return mType;
    }

    public void setButtonType(HeartType type) {
        mType = type;
        setButtonType(type.getValue());
    }

    public void setContentHeight(int height) {
        // Only the text image's height changes, and its layout params must already exist from the
        // inflated layout.
        ViewGroup.LayoutParams lp = mTextImage.getLayoutParams();
        lp.height = height;
        mTextImage.setLayoutParams(lp);
    }

    /**
     * type 0:none 1:heart 2:chat 3:accost
     */
    public void setButtonType(int type) {
        // mType is derived from the int, so an unknown value such as 7 stores TypeNone yet falls
        // through to the last branch, which looks different from the TYPE_NONE branch.
        mType = HeartType.fromValue(type);
        if (type == TYPE_NONE) {
            mIcon.setImageResource(AppResources.Drawable2.ic_heart_20dp);
            mTextImage.setVisibility(VISIBLE);
            mTextImage.setImageResource(AppResources.Drawable2.ic_heart_text);

        } else if (type == TYPE_CHAT || type == TYPE_HEART) {
            ChannelHelper.INSTANCE.isAlternateChannel();
            mIcon.setVisibility(GONE);
            mTextImage.setImageResource(AppResources.Drawable2.ic_chat_text);
            mTextImage.setVisibility(VISIBLE);
        } else if (type == TYPE_ACCOST) {
            ChannelHelper.INSTANCE.isAlternateChannel();
            mIcon.setVisibility(GONE);
            mTextImage.setImageResource(AppResources.Drawable2.ic_chat_accost);
            mTextImage.setVisibility(VISIBLE);
        } else {
            mIcon.setImageResource(AppResources.Drawable2.ic_heart_20dp);
            mTextImage.setVisibility(GONE);
            mTextImage.setImageDrawable(null);
        }
    }

    public enum HeartType {
        TypeNone(0), TypeHeart(1), TypeChat(2), TypeAccost(3);

        /**
         * Linear scan over the four constants; any value without a match, such as -1, returns
         * TypeNone.
         */
        public static HeartType fromValue(int value) {
            for (HeartType type : HeartType.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return TypeNone;
        }

        public final int value;

        HeartType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Gives the same result as getValue, in static form for use as an attribute default.
         */
        public static int toValue(HeartType type) {
            return type.value;
        }
    }
}
