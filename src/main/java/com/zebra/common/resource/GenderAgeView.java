/*
 * Compound view that shows a gender marker and an age. The constructor inflates the layout, finds
 * the child views, reads gender, age and text colour from XML, and then renders them.
 * ChannelHelper decides whether gender appears as an icon or as text, and the icon is hidden when
 * text is used. The setters update the stored values and the views; setAge and setGender return
 * early when their views are missing.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.channel.ChannelHelper;
import app.common.Gender;
import app.res.AppResources;
import ui.R;

public class GenderAgeView extends ConstraintLayout {

    /**
     * Set from the gender attribute in initAttrs.
     */
    private Gender mGender;
    /**
     * Also the fallback used when the age attribute is missing or empty.
     */
    private String mAge = "18";
    private int mAgeTextColor;
    private ImageView mIvGender;
    private TextView mTvGender;
    private TextView mTvAge;
    private TextView mSplit;

    public GenderAgeView(@NonNull Context context) {
        this(context, null);
    }

    public GenderAgeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenderAgeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.merge_gender_and_age, this);

        // Views are found before initAttrs here, but rendering still waits until the attributes
        // are read.
        mIvGender = findViewById(R.id.ivGender);
        mTvGender = findViewById(R.id.tvGender);
        mTvAge = findViewById(R.id.tvAge);
        mSplit = findViewById(R.id.itemGenderAgeSplit);

        initAttrs(context, attrs);

        setGender(mGender);
        setAge(mAge);
        // The same colour is used for both the age text and the gender text.
        mTvAge.setTextColor(mAgeTextColor);
        mTvGender.setTextColor(mAgeTextColor);

        // When the icon is disabled, setGender writes gender text instead, and the icon is removed
        // from the layout.
        if (!ChannelHelper.INSTANCE.showGenderIcon()) {
            mIvGender.setVisibility(GONE);
        }
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.GenderAgeView);
            // A missing gender attribute falls back to Male's value, so the default gender is
            // male.
            mGender = Gender.fromValue(ta.getInt(AppResources.Styleable.GenderAgeView_gender, Gender.Male.getValue()));
            mAge = ta.getString(AppResources.Styleable.GenderAgeView_age);
            // TextUtils.isEmpty treats both null and "" as empty, so a missing or blank age
            // becomes "18".
            if (TextUtils.isEmpty(mAge)) {
                mAge = "18";
            }
            // Falls back to color_666666 when ageTextColor is not set.
            mAgeTextColor = ta.getColor(AppResources.Styleable.GenderAgeView_ageTextColor, getResources().getColor(AppResources.Color2.color_666666));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ta != null) {
                // TypedArray.close() is used from API 31, and recycle() on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    ta.close();
                } else {
                    ta.recycle();
                }
            }
        }
    }

    public void setAge(String age) {
        mAge = age;
        // The guard still lets the value be stored when the view has not been found.
        if (mTvAge == null) {
            return;
        }
        mTvAge.setText(age);
    }

    /**
     * Any value other than Male, including null, gets the female icon or text.
     */
    public void setGender(Gender gender) {
        mGender = gender;
        if (mIvGender == null) {
            return;
        }

        // Only one output is updated: the icon in icon mode, or the text view otherwise. The other
        // keeps its last state.
        if(ChannelHelper.INSTANCE.showGenderIcon()) {
            mIvGender.setImageResource(gender == Gender.Male ?
                    AppResources.Drawable2.ic_gender_male_color:
                    AppResources.Drawable2.ic_gender_female_color
            );
        } else {
            // Shows a one-character male or female label.
            mTvGender.setText(gender == Gender.Male ? "男" : "女");
        }
    }

    /**
     * Applies one colour to both texts, as the constructor does with mAgeTextColor, but leaves
     * that field unchanged.
     */
    public void setGenderAgeTextColor(int color) {
        mTvAge.setTextColor(color);
        mTvGender.setTextColor(color);
    }

    /**
     * Clears the background to transparent and sets the gender, age and split views to full
     * opacity, whatever alpha they had before.
     */
    public void setSuggestItemColor() {
        setBackgroundResource(AppResources.Color2.transparent);
        mTvGender.setAlpha(1f);
        mTvAge.setAlpha(1f);
        mSplit.setAlpha(1f);
    }

    public void setTransparentColor() {
        setBackgroundResource(AppResources.Color2.transparent);
    }

    /**
     * Only makes the split visible; nothing in this class hides it again.
     */
    public void showSplit() {
        mSplit.setVisibility(VISIBLE);
    }


}
