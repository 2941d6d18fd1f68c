/*
 * Same plain-text look as LinkClickSpan, plus an onLongClick hook. SpanLinkMovementMethod calls
 * onClick for a press under 500 ms and onLongClick for a longer one.
 */
package app.richtext;

import android.os.Build;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 全局可点击 Span: 特征为点击不会填充背景色，且可自定义 长按 回调事件分发
 */
public class LinkSpan extends ClickableSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.bgColor = 0x00000000;
        ds.linkColor = 0X00000000;
        ds.setUnderlineText(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ds.underlineColor = 0;
        }
    }

    @Override
    public void onClick(@NonNull View widget) {
        /* 处理点击 */
    }

    /**
     * Called by SpanLinkMovementMethod instead of onClick when the press lasted 500 ms or more.
     */
    public void onLongClick(View widget) {
        /* 处理长按 */
    }
}
