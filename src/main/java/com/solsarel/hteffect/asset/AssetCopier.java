package com.solsarel.hteffect.asset;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies the SDK's packaged assets (the "hteffect" folder: models, resources) into files/hteffect once. */
public class AssetCopier {

    public static void copyAssets(Context context) {
        try {
            copy(context.getAssets(), "hteffect", new File(context.getFilesDir(), "hteffect"));
        } catch (IOException e) {
            app.log.Logger.log("AssetCopier", "copyAssets: " + e);
        }
    }

    private static void copy(AssetManager assets, String path, File to) throws IOException {
        String[] children = assets.list(path);
        if (children != null && children.length > 0) {
            to.mkdirs();
            for (String child : children) {
                copy(assets, path + "/" + child, new File(to, child));
            }
            return;
        }
        if (to.exists()) {
            return;
        }
        try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException noSuchAsset) {
            // An empty folder lists no children and opens as no file: nothing to copy.
            // A copy that stops midway leaves a partial file: remove it so the next run copies again.
            if (to.delete()) {
                throw noSuchAsset;
            }
        }
    }
}
