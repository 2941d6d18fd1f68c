/*
 * A clickable span that keeps its text looking like plain text: no background fill, transparent
 * link colour and no underline. onClick does nothing here, so subclasses supply the click
 * behaviour.
 */
package app.richtext;

import android.os.Build;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 全局可点击 Span: 特征为点击不会填充背景色
 */
public class LinkClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.bgColor = 0x00000000;
        ds.linkColor = 0X00000000;
        ds.setUnderlineText(false);
        // TextPaint.underlineColor is only available from API 29 (Q), so it is cleared only on
        // those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ds.underlineColor = 0;
        }
    }

    @Override
    public void onClick(@NonNull View widget) {
        /* 处理点击 */
    }
}
