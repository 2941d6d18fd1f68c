package app.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File and digest helpers.
 */
public class FileUtils {
    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String digest(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A file name without path separators or characters a multipart header can't carry. */
    public static String getSafeFileName(String name) {
        if (name == null || name.isEmpty()) return "file";
        return name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }

    /** One key per target file, used to lock concurrent downloads to the same path. */
    public static String getPathKey(String target) {
        return new File(target).getAbsolutePath();
    }

    /** Copies an asset into targetDir (once) and returns the copied file's path. */
    public static String extractAsset(Context context, String assetName, String targetDir) throws IOException {
        File dir = new File(targetDir);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + targetDir);
        File out = new File(dir, assetName);
        if (!out.exists() || out.length() == 0) {
            try (InputStream in = context.getAssets().open(assetName); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            }
        }
        return out.getAbsolutePath();
    }
}
