/*
 * Builds tile layouts for a canvas of the given width and height, mapping each slot index,
 * starting at 0, to a Rect, ordered top to bottom and left to right. Edges come from integer
 * division, and the last row and last column end exactly at height and width. Remainder pixels
 * therefore go to the final tiles, and the tiles cover the canvas with no gaps.
 */
package agora.live;

import android.graphics.Rect;
import android.util.ArrayMap;

public class VideoLayouts {
    public ArrayMap<Integer, Rect> createQuadLayout(int width, int height) {
        ArrayMap<Integer, Rect> regions = new ArrayMap<>();
        // Example: 1080x1920 gives halves of 540 and 960, so slot 3 is (540,960)-(1080,1920). With
        // an odd width such as 1081, the extra column falls into slots 1 and 3.
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        regions.put(0, new Rect(0, 0, halfWidth, halfHeight));
        regions.put(1, new Rect(halfWidth, 0, width, halfHeight));
        regions.put(2, new Rect(0, halfHeight, halfWidth, height));
        regions.put(3, new Rect(halfWidth, halfHeight, width, height));
        return regions;
    }

    public ArrayMap<Integer, Rect> createSixGridLayout(int width, int height) {
        ArrayMap<Integer, Rect> regions = new ArrayMap<>();
        int oneThirdWidth = width / 3;
        int oneThirdHeight = height / 3;
        // Two thirds is computed as (width*2)/3 rather than 2*(width/3), so rounding loses at most
        // one pixel. For width 1001 this gives 667, where the other form would give 666.
        int twoThirdsWidth = (width * 2) / 3;
        int twoThirdsHeight = (height * 2) / 3;
        // Slot 0 spans a 2x2 block of the 3x3 grid. Slots 1 and 2 stack in the right column beside
        // it, and slots 3 to 5 fill the bottom row.
        regions.put(0, new Rect(0, 0, twoThirdsWidth, twoThirdsHeight));
        regions.put(1, new Rect(twoThirdsWidth, 0, width, oneThirdHeight));
        regions.put(2, new Rect(twoThirdsWidth, oneThirdHeight, width, twoThirdsHeight));
        regions.put(3, new Rect(0, twoThirdsHeight, oneThirdWidth, height));
        regions.put(4, new Rect(oneThirdWidth, twoThirdsHeight, twoThirdsWidth, height));
        regions.put(5, new Rect(twoThirdsWidth, twoThirdsHeight, width, height));
        return regions;
    }

    public ArrayMap<Integer, Rect> createNineGridLayout(int width, int height) {
        ArrayMap<Integer, Rect> regions = new ArrayMap<>();
        int oneThirdWidth = width / 3;
        int oneThirdHeight = height / 3;
        int twoThirdsWidth = (width * 2) / 3;
        int twoThirdsHeight = (height * 2) / 3;
        // Example for 1080x1920: thirds are 360 and 640 and two-thirds are 720 and 1280, so slot 4
        // is the centre tile (360,640)-(720,1280).
        regions.put(0, new Rect(0, 0, oneThirdWidth, oneThirdHeight));
        regions.put(1, new Rect(oneThirdWidth, 0, twoThirdsWidth, oneThirdHeight));
        regions.put(2, new Rect(twoThirdsWidth, 0, width, oneThirdHeight));
        regions.put(3, new Rect(0, oneThirdHeight, oneThirdWidth, twoThirdsHeight));
        regions.put(4, new Rect(oneThirdWidth, oneThirdHeight, twoThirdsWidth, twoThirdsHeight));
        regions.put(5, new Rect(twoThirdsWidth, oneThirdHeight, width, twoThirdsHeight));
        regions.put(6, new Rect(0, twoThirdsHeight, oneThirdWidth, height));
        regions.put(7, new Rect(oneThirdWidth, twoThirdsHeight, twoThirdsWidth, height));
        regions.put(8, new Rect(twoThirdsWidth, twoThirdsHeight, width, height));
        return regions;
    }
}
