/*
 * Rounded button showing an icon plus an optional text image, both chosen by a type code. The
 * constructor reads the type from XML into mType, sets the background, looks up the two images and
 * applies the type through setButtonType. The HeartType overload converts the enum to its int and
 * hands it to the int overload, whose switch picks the images and the text-image visibility.
 */
package com.zebra.resource;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HeartButton extends ConstraintLayout {



    /**
     * Plain int codes that match the HeartType values, so the int overload of setButtonType
     * accepts either source.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_HEART = 1;
    public static final int TYPE_CHAT = 2;

    private ImageView mIcon, mTextImage;

    /**
     * Returned by getHeartType. Only the constructor writes it, so later setButtonType calls do
     * not change what getHeartType reports.
     */
    private HeartType mType = HeartType.TypeHeart;

    public HeartType getHeartType() {
        return mType;
    }

    public HeartButton(@NonNull Context context) {
        this(context, null);
    }

    public HeartButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(context, R.layout.merge_heart_button, this);

        // This runs before the images are looked up. That works because it only sets mType, which
        // is applied after findViewById.
        initAttrs(context, attrs);

        setBackgroundResource(R.drawable.bg_corner_12dp_ffe9f1_border_1dp_fd4186);

        mIcon = findViewById(R.id.heartIcon);
        mTextImage = findViewById(R.id.heartTextImg);

        setButtonType(mType);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeartButton);
            // When the attribute is absent, the default is TypeHeart's value 1, which fromValue
            // turns back into TypeHeart.
            mType = HeartType.fromValue(typedArray.getInt(R.styleable.CallButton_callMode, HeartType.toValue(HeartType.TypeHeart)));
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (typedArray != null) {
                if (Build.VERSION.SDK_INT >= 31) {
                    typedArray.close();
                }else {
                    typedArray.recycle();
                }
            }
        }
    }

    public void setButtonType(HeartType type) {
        // getValue maps TypeNone, TypeHeart and TypeChat to 0, 1 and 2 for the switch below.
        setButtonType(type.getValue());
    }

    // TYPE_NONE shows the heart with its text, heart and chat types show the chat icon,
    // any other value shows the bare heart icon
    public void setButtonType(int heartButtonType) {
        switch (heartButtonType) {
            case TYPE_NONE:
                mIcon.setImageResource(R.drawable.ic_heart_20dp);
                mTextImage.setVisibility(VISIBLE);
                mTextImage.setImageResource(R.drawable.ic_heart_text);
                break;
            case TYPE_HEART:
            case TYPE_CHAT:
                mIcon.setImageResource(R.drawable.ic_chat_20dp);
                mTextImage.setImageResource(R.drawable.ic_chat_text);
                mTextImage.setVisibility(VISIBLE);
                break;
            default:
                mIcon.setImageResource(R.drawable.ic_heart_20dp);
                mTextImage.setVisibility(GONE);
                // Values outside 0 to 2 land here. The text image is both hidden and cleared.
                mTextImage.setImageDrawable(null);
                break;
        }
    }


    public enum HeartType {
        TypeNone(0),
        TypeHeart(1),
        TypeChat(2);

        public final int value;

        HeartType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static HeartType fromValue(int value) {
            for (HeartType type : HeartType.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }

            // Unknown codes map to TypeNone, whose value 0 shows the heart with its text in
            // setButtonType.
            return TypeNone;
        }

        public static int toValue(HeartType type) {
            return type.value;
        }
    }

}
