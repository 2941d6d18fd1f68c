// Stand-in for the HTEffect SDK's off-screen picture renderer. No drawing happens here: the SDK's
// native renderer is absent.
package com.solsarel.hteffect;

public class HTPictureRenderer {
    public HTPictureRenderer(int width, int height) {
    }

    public void create(boolean isOES) {
    }
}
