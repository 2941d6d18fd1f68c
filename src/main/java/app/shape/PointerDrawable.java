/*
 * Draws a downward arrow that fills its bounds: a shaft a little over an eighth of the width wide,
 * above a head as wide as the drawable. The path is built only when the bounds change size and is
 * reused otherwise.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import app.drawable.PaintDrawable;

import androidx.annotation.NonNull;

public class PointerDrawable extends PaintDrawable {

    /**
     * These start at 0, so a first draw at zero size skips building and draws the empty path.
     */
    public int lastWidth = 0;
    public int lastHeight = 0;

    public final Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        int width = b.width();
        int height = b.height();

        if (lastWidth != width || lastHeight != height) {

            // Integer math truncates. For a width of 225 the shaft is 30 px wide; for a width of
            // 100 it is 3000/225 = 13 px.
            int aw = width * 30 / 225;//箭头最大宽度

            path.reset();

            // 0.70710677 is 1/√2. With aw = 30, tw ≈ 21.2 and th ≈ 42.4.
            float tw = aw * 0.70710677F; //箭头向一侧偏移的矩离

            float th = aw / 0.70710677F; //箭头边长

            path.moveTo(width / 2f, height); //从中间下方开始画

            path.lineTo(0, height / 2f); //直线到左侧中间

            path.lineTo(tw, height / 2f - tw); //向右上偏移 tw长度，偏移tw长度

            path.lineTo(width / 2f - aw / 2f, height - th - aw / 2f); //偏移到箭头最大宽度的一边

            path.lineTo(width / 2f - aw / 2f, 0);   //偏移到最上面

            path.lineTo(width / 2f + aw / 2f, 0);  //偏移到箭头另一边

            path.lineTo(width / 2f + aw / 2f, height - th - aw / 2f);  //偏移箭头最大宽度一边

            path.lineTo(width - tw, height / 2f - tw); //偏移到右侧，距中向上偏移tw

            path.lineTo(width, height / 2f); //偏移到右侧和中间一样高

            path.close(); //关闭路径：收回线条绘制

            lastWidth = width;
            lastHeight = height;
        }

        canvas.drawPath(path, paint); //画出路径
    }
}
