/*
 * Call button that shows a video or voice icon next to a price, inflated into a ConstraintLayout
 * with a rounded background. The constructor reads callMode and callPrice from XML attributes into
 * mCallType and mPrice, looks up the child views, then pushes both values into them. setPrice is
 * the public way to update the price. Its free variant hides the price unit and gold icon and
 * drops the bold type.
 */
package com.zebra.resource;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CallButton extends ConstraintLayout {



    private TextView mPriceTv;
    private View mPriceUnit;
    private ImageView mCallIv;

    /**
     * These are the values used if attribute reading throws before assigning them. callMode also
     * falls back to VideoCall through the getInt default and through fromValue.
     */
    private  CallMode mCallType = CallMode.VideoCall;
    private String mPrice = "0";

    public CallButton(@NonNull Context context) {
        this(context, null);
    }

    public CallButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.merge_call_button, this);
        setBackgroundResource(R.drawable.bg_corner_20dp_fd4085_c557ff);

        // Attributes are read first so that setCallType and setPrice below apply the XML values.
        // Those two run after the findViewById calls because both write to the child views.
        initAttrs(context, attrs);
        mCallIv = findViewById(R.id.callIv);
        mPriceTv = findViewById(R.id.priceTv);
        mPriceUnit = findViewById(R.id.priceUnit);

        setCallType(mCallType);

        setPrice(mPrice);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs,R.styleable.CallButton);

            mCallType = CallMode.fromValue(typedArray.getInt(R.styleable.CallButton_callMode, CallMode.toValue(CallMode.VideoCall)));

            mPrice = typedArray.getString(R.styleable.CallButton_callPrice);

        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (typedArray != null) {
                // From API 31 on, TypedArray can be closed, which releases it the way recycle()
                // does on older releases.
                if (Build.VERSION.SDK_INT >= 31) {
                    typedArray.close();
                }else {
                    typedArray.recycle();
                }
            }
        }
    }

    private void setCallType(CallMode type) {
        mCallType = type;
        // Any mode other than VideoCall gets the voice icon; VoiceCal is currently the only other
        // mode.
        if (type == CallMode.VideoCall) {
            mCallIv.setImageResource(R.drawable.ic_video_call_24dp);
        }else {
            mCallIv.setImageResource(R.drawable.ic_voice_call_24dp);
        }
    }

    public void setPrice(String price) {
        setPrice(price, false);
    }

    public void setPrice(String price, boolean isFree) {
        mPrice = price;
        // When free, the unit is hidden, the left drawable is cleared and the weight is regular.
        // Otherwise the unit shows, the text is bold and a gold icon sits to its left. The text is
        // set in both cases.
        if (isFree) {
            mPriceUnit.setVisibility(GONE);
            mPriceTv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            mPriceTv.setTypeface(Typeface.DEFAULT);
        }else {
            mPriceUnit.setVisibility(VISIBLE);
            mPriceTv.setTypeface(Typeface.DEFAULT_BOLD);
            mPriceTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gold_12dp,0,0,0);
        }

        mPriceTv.setText(price);
    }

    public enum CallMode {
        /**
         * The ints match the values read from the callMode attribute: 1 means video and 2 means
         * voice.
         */
        VideoCall(1),
        VoiceCal(2);


        public final int value;

        CallMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static CallMode fromValue(int value) {
            for (CallMode type : CallMode.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }

            // Unknown values fall back to VideoCall, so 0 or 3 from XML still produce a video
            // button.
            return VideoCall;
        }

        public static int toValue(CallMode type) {
            return type.value;
        }
    }
}
