// Stand-in for the HTEffect SDK's GL helper: creates the external (OES) texture camera frames go to.
package com.solsarel.hteffect.egl;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

public class HTGLUtils {
    public static int getExternalOESTextureID() {
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0]);
        return texture[0];
    }
}
