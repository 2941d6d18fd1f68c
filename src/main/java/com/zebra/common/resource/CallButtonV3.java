/*
 * Compound view that pairs an icon with a label instead of a price. The constructor inflates the
 * v3 layout, reads callMode and callName from the CallButton styleable, finds the icon and text
 * views, and then renders them. The attributes must be read before rendering, and the views must
 * be found before setCallType or any setter runs. After construction, the label text, the label
 * colour and the icon's visibility can change, but the call type cannot.
 */
package com.zebra.common.resource;

import android.content.Context;
import android.content.res.TypedArray;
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

public class CallButtonV3 extends ConstraintLayout {

    /**
     * fromCode matches by code value, so declaring Follow(4) before Msg(3) does not affect lookup.
     */
    public enum CallType {
        VideoCall(1),
        VoiceCal(2),
        Follow(4),
        Msg(3);

        public final int code;

        CallType(int code) {
            this.code = code;
        }

        /**
         * Any code outside 1 to 4 returns VideoCall.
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
    private TextView tv;

    /**
     * Follow remains only if reading the attributes fails. When callMode is simply missing,
     * initAttrs uses code 1 and the type becomes VideoCall.
     */
    private CallType mCallType = CallType.Follow;
    /**
     * initAttrs replaces this with callName, which is null when that attribute is absent.
     */
    private String mCallName = "";

    public CallButtonV3(@NonNull Context context) {
        this(context, null);
    }

    public CallButtonV3(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallButtonV3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(context, R.layout.merge_call_button_v3, this);

        initAttrs(context, attrs);

        mCallIv = findViewById(R.id.iv);
        tv = findViewById(R.id.tv);

        setCallType(mCallType);
        tv.setText(mCallName);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray array = null;
        try {
            array = context.obtainStyledAttributes(attrs, AppResources.Styleable.CallButton);
            // Because the default code is 1, a button without callMode shows the video icon, not
            // Follow.
            mCallType = CallType.fromCode(array.getInt(AppResources.Styleable.CallButton_callMode, CallType.toCode(CallType.VideoCall)));
            mCallName = array.getString(AppResources.Styleable.CallButton_callName);
        } catch (Exception e) {
            // If reading fails, the field defaults (Follow and an empty name) remain unless they
            // were already overwritten.
            e.printStackTrace();
        } finally {
            if (array != null) {
                // From API 31 the TypedArray is closed; on earlier versions it is recycled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    array.close();
                } else {
                    array.recycle();
                }
            }
        }
    }

    /**
     * Msg and any unlisted type share the final branch, which sets the message icon.
     */
    private void setCallType(CallType callType) {
        mCallType = callType;
        if (callType == CallType.VideoCall) {
            mCallIv.setImageResource(AppResources.Drawable2.ic_video_call_line_24dp);
        } else if(callType == CallType.VoiceCal) {
            mCallIv.setImageResource(AppResources.Drawable2.ic_voice_call_line_24dp);
        }
        else if(callType == CallType.Follow) {
            mCallIv.setImageResource(AppResources.Drawable2.ic_follow_line_24dp);
        }
        else {
            mCallIv.setImageResource(AppResources.Drawable2.ic_msg_line_24dp);
        }
    }

    /**
     * GONE, unlike INVISIBLE, also frees the icon's layout space.
     */
    public void setIconVisible(boolean visible)
    {
        mCallIv.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    /**
     * Changes only the displayed text; mCallName keeps the value read from XML.
     */
    public void setName(String name)
    {
        tv.setText(name);
    }

    /**
     * Takes a resolved colour int, not a colour resource id.
     */
    public void setNameColor(int color)
    {
        tv.setTextColor(color);
    }



}
