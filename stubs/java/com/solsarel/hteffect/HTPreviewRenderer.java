// Stand-in for the HTEffect SDK's preview renderer (draws a texture on the GL surface). No drawing
// happens here: the SDK's native renderer is absent.
package com.solsarel.hteffect;

public class HTPreviewRenderer {
    public HTPreviewRenderer(int width, int height) {
    }

    public void create(boolean isOES) {
    }

    public void setPreviewRotation(int degree) {
    }

    public void render(int textureId) {
    }
}
