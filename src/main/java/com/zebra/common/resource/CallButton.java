/*
 * Compound view that shows a call icon next to a price. The constructor inflates the merged layout
 * into itself, reads callMode and callPrice from XML attributes, looks up the child views, and
 * then renders the icon and the price. Attributes must be read before rendering because
 * setCallType and setPrice draw on mCallType and mPrice. The views must be found first because
 * both methods use them directly. After construction, callers can change only the price,
 * optionally hiding the unit.
 */
package com.zebra.common.resource;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.AppResources;
import ui.R;

public class CallButton extends ConstraintLayout {

    /**
     * The integer codes match the values of the callMode XML attribute.
     */
    public enum CallType {
        VideoCall(1),
        VoiceCal(2);

        public final int code;

        CallType(int code) {
            this.code = code;
        }

        /**
         * Scans the values one by one; an unmatched code, such as 3 or 0, falls back to VideoCall
         * instead of returning null.
         */
        public static CallType fromCode(int code) {
            for (CallType type : CallType.values()) {
                if(code == type.getCode()) {
                    return type;
                }
            }
            return VideoCall;
        }

        public int getCode() {
            return code;
        }

        public static int toCode(CallType type) {
            return type.code;
        }
    }



    private ImageView mCallIv;
    private TextView mPriceTv;
    private View mPriceUnit;

    private CallType mCallType = CallType.VideoCall;
    /**
     * initAttrs replaces this value with whatever callPrice holds, which is null when the
     * attribute is absent.
     */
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
        // The rounded background is set in code after the superclass constructor, so it replaces
        // any background given in XML.
        setBackgroundResource(AppResources.Drawable2.bg_corner_20dp_fd4186);

        initAttrs(context, attrs);

        mCallIv = findViewById(R.id.callIv);
        mPriceTv = findViewById(R.id.priceTv);
        mPriceUnit = findViewById(R.id.priceUnit);

        setCallType(mCallType);
        setPrice(mPrice);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray array = null;
        try {
            array = context.obtainStyledAttributes(attrs, AppResources.Styleable.CallButton);
            // When callMode is missing, the default code 1 maps to VideoCall.
            mCallType = CallType.fromCode(array.getInt(AppResources.Styleable.CallButton_callMode, CallType.toCode(CallType.VideoCall)));
            mPrice = array.getString(AppResources.Styleable.CallButton_callPrice);
        } catch (Exception e) {
            // On failure, the fields keep their defaults or whatever was assigned before the
            // error, so construction still goes on to render.
            e.printStackTrace();
        } finally {
            if (array != null) {
                // TypedArray is AutoCloseable from API 31, so close() is used there and recycle()
                // on older releases; either way the array is released exactly once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    array.close();
                } else {
                    array.recycle();
                }
            }
        }
    }

    /**
     * Any type other than VideoCall, which here can only be VoiceCal, gets the voice icon.
     */
    private void setCallType(CallType callType) {
        mCallType = callType;
        if (callType == CallType.VideoCall) {
            mCallIv.setImageResource(AppResources.Drawable2.ic_video_call_24dp);
        } else {
            mCallIv.setImageResource(AppResources.Drawable2.ic_voice_call_24dp);
        }
    }

    public void setPrice(String price) {
        setPrice(price, false);
    }

    /**
     * With hideUnit true, the price shows as plain text: the unit view is gone, the gold icon is
     * removed and the weight is regular. Otherwise the unit is shown and the text is bold with a
     * gold icon on its left. The text is set last in both cases.
     */
    public void setPrice(String price, boolean hideUnit) {
        this.mPrice = price;
        if(hideUnit) {
            mPriceUnit.setVisibility(GONE);
            mPriceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mPriceTv.setTypeface(Typeface.DEFAULT);
        } else {
            mPriceUnit.setVisibility(VISIBLE);
            mPriceTv.setTypeface(Typeface.DEFAULT_BOLD);
            mPriceTv.setCompoundDrawablesWithIntrinsicBounds(AppResources.Drawable2.ic_gold_12dp, 0, 0, 0);
        }
        mPriceTv.setText(price);
    }

}
