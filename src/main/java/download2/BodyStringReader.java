package download2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import util.CharsetUtils;
import util.IoUtils;

import okhttp3.ResponseBody;

public class BodyStringReader {

    /**
     * read String from ResponseBody
     *
     * @param body     ResponseBody
     * @param listener non-null to check whether is canceled.
     */
    public String readString(ResponseBody body, ProgressListener listener, String charset) throws IOException {
        // An IOException reaches the caller; any other exception, including one raised by a
        // null body, is printed and becomes a null result.
        boolean aborted = (body == null);
        try {
            return readStream(listener, charset, aborted, body.contentLength(), body.byteStream());
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    public final String readStream(ProgressListener listener, String charset, boolean aborted, long totalLength, InputStream stream) throws IOException {
        if (aborted) return null;

        long current = 0;
        // A listener refusing the first report yields null, not an empty string.
        if (listener != null && !listener.onProgress(totalLength, current, true)) {
            return null;
        }

        final StringBuilder builder = new StringBuilder();

        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(stream, charset)
            );
            String s;
            while ((s = reader.readLine()) != null) {
                builder.append(s).append('\n');

                // calculating progress:
                current += CharsetUtils.byteLength(s, charset);

                if (listener != null && !listener.onProgress(totalLength, current, false)) {
                    // Stopping keeps the text read so far. The final report still fires, and the
                    // partial text is returned.
                    break;
                }
            }
            if (listener != null) {
                listener.onProgress(totalLength, current, true);
            }
        } finally {
            // The stream is closed even if building the reader throws, for example on an
            // unsupported charset name.
            IoUtils.closeQuietly(stream);
        }
        // trim removes the '\n' added after the last line, along with any leading or trailing
        // whitespace in the content itself.
        return builder.toString().trim();
    }

}
