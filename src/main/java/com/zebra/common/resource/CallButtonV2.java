/*
 * Follows the same structure as CallButton, but inflates the v2 layout, sets no background of its
 * own and supports a third, message type. The callMode and callPrice attributes are read first
 * from the CallButton styleable, the child views are looked up next, and then the stored type and
 * price are rendered. After construction, setPrice is the only public way to change the display.
 * It switches between a bold price with gold icon and unit and a plain price.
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

public class CallButtonV2 extends ConstraintLayout {

    /**
     * Code 3 maps to Msg, which the shared callMode attribute can select.
     */
    public enum CallType {
        VideoCall(1),
        VoiceCal(2),
        Msg(3);

        public final int code;

        CallType(int code) {
            this.code = code;
        }

        /**
         * Unknown codes, such as 5, fall back to VideoCall.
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
     * initAttrs overwrites this with callPrice, which is null when that attribute is not set.
     */
    private String mPrice = "0";

    public CallButtonV2(@NonNull Context context) {
        this(context, null);
    }

    public CallButtonV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallButtonV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // No background is applied here, so the layout or the XML decides it.
        View.inflate(context, R.layout.merge_call_button_v2, this);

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
            // Reuses the CallButton styleable, so this view accepts the same attributes as
            // CallButton.
            array = context.obtainStyledAttributes(attrs, AppResources.Styleable.CallButton);
            mCallType = CallType.fromCode(array.getInt(AppResources.Styleable.CallButton_callMode, CallType.toCode(CallType.VideoCall)));
            mPrice = array.getString(AppResources.Styleable.CallButton_callPrice);
        } catch (Exception e) {
            // On failure, the fields keep their defaults or whatever was read before the error.
            e.printStackTrace();
        } finally {
            if (array != null) {
                // close() is available on TypedArray from API 31; older releases use recycle().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    array.close();
                } else {
                    array.recycle();
                }
            }
        }
    }

    /**
     * Three-way branch: VideoCall and VoiceCal get line icons, and every other type, which here
     * means Msg, gets the message icon.
     */
    private void setCallType(CallType callType) {
        mCallType = callType;
        if (callType == CallType.VideoCall) {
            mCallIv.setImageResource(AppResources.Drawable2.ic_video_call_line_24dp);
        } else if(callType == CallType.VoiceCal) {
            mCallIv.setImageResource(AppResources.Drawable2.ic_voice_call_line_24dp);
        } else {
            mCallIv.setImageResource(AppResources.Drawable2.ic_msg_line_24dp);
        }
    }

    public void setPrice(String price) {
        setPrice(price, false);
    }

    /**
     * With hideUnit true, the unit view is hidden, the gold left icon is dropped and the regular
     * typeface is used. With false, all three are restored and the text is bold. The text is set
     * last in both cases.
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
