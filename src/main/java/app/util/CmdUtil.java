/*
 * Runs a command through Runtime.exec and returns its text output, with a ping helper that checks
 * the host before building the command line. Both runners read standard output line by line, fall
 * back to the first line of standard error when nothing came, then close both readers and destroy
 * the process. The timeout is checked only after a line arrives, so a command that prints nothing
 * keeps readLine waiting until it exits or closes its output.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.jetbrains.annotations.NotNull;

public class CmdUtil {
    /**
     * Log tag for each line and result in execCommand and for errors in both runners.
     */
    public static final String TAG = "CmdTool";

    /**
     * Runtime.exec splits the command string on whitespace, so a host such as "x -c 9" or "-f"
     * would add or become options; such hosts are rejected with IOException.
     */
    @NotNull
    public static String pingHost(String host, int count, long timeoutMs) throws IOException {
        if (!isHostArgument(host)) {
            throw new IOException("invalid host: " + host);
        }
        return CmdUtil.execCommand("ping -c " + count + " " + host, timeoutMs);
    }

    /**
     * Null or empty, a leading '-', or any whitespace or control character makes the host invalid.
     */
    private static boolean isHostArgument(String host) {
        if (TextUtils.isEmpty(host) || host.charAt(0) == '-') {
            return false;
        }
        for (int i = 0; i < host.length(); i++) {
            char c = host.charAt(i);
            if (Character.isWhitespace(c) || Character.isISOControl(c)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns each output line followed by a newline, so "a" and "b" give "a\nb\n"; an IOException
     * from exec or reading becomes the returned message, and only closing can still throw.
     */
    @NotNull
    public static String execCommand(String command, long timeoutMs) throws IOException {
        Process process = null;
        BufferedReader successReader = null;
        BufferedReader errorReader = null;
        String ret = "";
        try {
            process = Runtime.getRuntime().exec(command);
            successReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            String line;
            long beginCommand = System.currentTimeMillis();
            while ((line = successReader.readLine()) != null) {
                Log.d(TAG, line);
                ret = ret + line + "\n";
                // Elapsed time counts from the start of reading; once it passes timeoutMs, the
                // lines read so far are returned.
                long commandDuration = System.currentTimeMillis() - beginCommand;
                if (commandDuration > timeoutMs) {
                    break;
                }
            }
            // Standard error is consulted only when standard output gave nothing, and only its
            // first line; with no output on either, ret stays empty.
            if (TextUtils.isEmpty(ret)) {
                line = errorReader.readLine();
                ret = line == null ? "" : line;
            }

        } catch (IOException e) {
            Log.e(TAG, "exeCmd: ", e);
            ret = e.getMessage();
        } finally {
            if (successReader != null) {
                successReader.close();
            }
            if (errorReader != null) {
                errorReader.close();
            }
            if (process != null) {
                process.destroy();
            }
        }
        Log.d(TAG, "cmd output \t " + ret);
        return ret;
    }
    /**
     * Same flow as execCommand, but lines are joined without a trailing newline ("a\nb"), nothing
     * is logged per line, and any Exception, not only IOException, is caught.
     */
    @NotNull
    public static String execCommandOutput(String command, long timeoutMs) throws IOException {
        Process process = null;
        BufferedReader successReader = null;
        BufferedReader errorReader = null;
        StringBuilder retBuilder = null;
        try {
            process = Runtime.getRuntime().exec(command);
            successReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            String line;
            long beginCommand = System.currentTimeMillis();
            while ((line = successReader.readLine()) != null) {
                if (retBuilder == null) {
                    retBuilder = new StringBuilder(line);
                } else {
                    retBuilder.append("\n");
                    retBuilder.append(line);
                }

                long commandDuration = System.currentTimeMillis() - beginCommand;
                if (commandDuration > timeoutMs) {
                    break;
                }
            }
            if (retBuilder == null || TextUtils.isEmpty(retBuilder.toString())) {
                line = errorReader.readLine();
                retBuilder = new StringBuilder(line == null ? "" : line);
            }

        } catch (Exception e) {
            Log.e(TAG, "exeCmd: ", e);
            retBuilder = new StringBuilder(e.getMessage());
        } finally {
            if (successReader != null) {
                successReader.close();
            }
            if (errorReader != null) {
                errorReader.close();
            }
            if (process != null) {
                process.destroy();
            }
        }
        return retBuilder.toString();
    }

}
