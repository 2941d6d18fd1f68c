/*
 * Compact badge showing a gender icon next to an age, inflated into a ConstraintLayout. The
 * constructor looks up the icon and text views, reads gender, age and age text color from XML, and
 * applies them through setGender and setAge and a direct text-color call. Both setters store the
 * value and update the view only once it exists.
 */
package com.zebra.resource;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.Gender;

public class GenderAgeView extends ConstraintLayout {

    private ImageView mIvGender;
    private TextView mTvAge;

    private Gender mGender;
    /**
     * Age shown when the attribute is absent or empty.
     */
    private String mAge = "18";
    private int mAgeTextColor;

    public GenderAgeView(@NonNull Context context) {
        this(context, null);
    }

    public GenderAgeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenderAgeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(context, R.layout.merge_gender_and_age, this);
        mIvGender = findViewById(R.id.ivGender);
        mTvAge = findViewById(R.id.tvAge);

        initAttrs(context, attrs);

        setGender(mGender);
        setAge(mAge);

        mTvAge.setTextColor(mAgeTextColor);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.GenderAgeView);
            // Falls back to the value of Gender.Male when the attribute is missing.
            mGender = Gender.fromValue(typedArray.getInt(R.styleable.GenderAgeView_gender, Gender.Male.getValue()));

            mAge = typedArray.getString(R.styleable.GenderAgeView_age);
            if (TextUtils.isEmpty(mAge)) {
                mAge = "18";
            }

            // The age color defaults to the color_666666 resource.
            mAgeTextColor = typedArray.getColor(R.styleable.GenderAgeView_ageTextColor, getResources().getColor(R.color.color_666666));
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

    public void setGender(Gender gender) {
        mGender = gender;
        // Guards calls made before the views are looked up. The value is still kept in mGender.
        if (mIvGender == null) {
            return;
        }

        // Any value other than Male, including null, shows the female icon.
        if (gender == Gender.Male) {
            mIvGender.setImageResource(R.drawable.ic_gender_male_color_16dp);
        }else {
            mIvGender.setImageResource(R.drawable.ic_gender_female_color_16dp);
        }
    }

    public void setAge(String age) {
        mAge = age;
        if (mTvAge == null) {
            return;
        }
        mTvAge.setText(age);
    }


}
