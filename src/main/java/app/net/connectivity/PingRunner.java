/*
 * Runs a ping command through CmdUtil and turns its text output into a PingResult holding min, avg
 * and max round-trip times plus the first IPv4 address found. parsePingOutput first looks for a
 * summary line with three slash-separated numbers. If there is none, it scans each line that
 * carries an address and a time= value and computes the figures itself. Each result also records
 * whether NetworkUtils2 thought the device was connected when it was built.
 */
package app.net.connectivity;

import android.text.TextUtils;
import android.util.Log;

import org.jetbrains.annotations.NotNull;
import app.util.CmdUtil;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PingRunner implements Runnable {

    public static final String TAG = PingRunner.class.getSimpleName();
    /**
     * Groups 2 to 4 capture min, avg and max. For "rtt min/avg/max/mdev = 10.1/12.3/15.0/1.2 ms"
     * they give 10.1, 12.3 and 15.0. Each number needs at least two digits, such as 12 or 1.5.
     */
    public static final Pattern summaryLine = Pattern.compile(".*min/avg/max(/\\S+).*\\s+(\\d+\\.?\\d+)/(\\d+\\.?\\d+)/(\\d+\\.?\\d+)(/(\\d+\\.?\\d+))?", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
    /**
     * Matches the first dotted-quad address anywhere in the output, which is used as the result's
     * ip.
     */
    public static final Pattern ipAndFirstRoundTrip = Pattern.compile("[0-9]{1,3}+\\.[0-9]{1,3}+\\.[0-9]{1,3}+\\.[0-9]{1,3}+");
    public static final Pattern roundTripLine = Pattern.compile(".*\\D([0-9]{1,3}+\\.[0-9]{1,3}+\\.[0-9]{1,3}+\\.[0-9]{1,3}+).*time=(\\d+\\.?\\d+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);

    public static final int PING_COUNT = 4;
    public static final long TIMEOUT_MS = 5000L;


    public static class PingResult {
        public final String min;
        public final String avg;
        public final String max;
        public final String ip;
        public final String targetHost;
        public final boolean hasNetwork;
        public final String rawOutput;

        public PingResult(String min, String avg, String max, String ip, String targetHost, String rawOutput) {
            this.min = min;
            this.avg = avg;
            this.max = max;
            this.ip = ip;
            this.targetHost = targetHost;
            this.rawOutput = rawOutput;
            // Snapshot of NetworkUtils2's cached flag at construction time; it is not rechecked
            // later.
            this.hasNetwork = NetworkUtils2.isConnected();
        }

        @Override
        public String toString() {
            return "PingResult{" +
                    "min='" + this.min + '\'' +
                    ", avg='" + this.avg + '\'' +
                    ", max='" + this.max + '\'' +
                    ", ip='" + this.ip + '\'' +
                    ", targetHost='" + this.targetHost + '\'' +
                    ", hasNetwork='" + this.hasNetwork + '\'' +
                    '}';
        }
    }


    /**
     * 执行ping命令，获取ping输出结果
     *
     * @param targetHost_IP 目标节点
     * @param PingCount     ping 次数
     * @param PingTimeout   超时时间
     * @return 命令的输出文本（如 ping 输出）
     */
    @NotNull
    public String execPing(String targetHost_IP, int PingCount, long PingTimeout) throws IOException {
        return CmdUtil.pingHost(targetHost_IP, PingCount, PingTimeout);
    }

    public PingResult parsePingOutput(String ping_output, String targetHost) {
        // Null or empty output returns null rather than an empty result.
        if (TextUtils.isEmpty(ping_output)) return null;

        Matcher matcher1 = summaryLine.matcher(ping_output);
        if (matcher1.find()) {
            String min = matcher1.group(2);
            String avg = matcher1.group(3);
            String max = matcher1.group(4);

            Matcher matcher2 = ipAndFirstRoundTrip.matcher(ping_output);
            String ip = matcher2.find() ? matcher2.group() : null;

            // In the summary path the figures are kept as the exact strings from the output.
            return new PingResult(min, avg, max, ip, targetHost, ping_output);
        } else {
            // fallback 到逐行分析模式
            Matcher matcher2 = roundTripLine.matcher(ping_output);

            float sum = 0;
            int count = 0;
            float min = Float.MAX_VALUE;
            // min starts at Float.MAX_VALUE and max at 0, so the first parsed time replaces both.
            float max = 0;
            String ip = null;
            while (matcher2.find()) {
                if (ip == null) {
                    ip = matcher2.group(1);
                }
                String rttStr = matcher2.group(2);
                try {
                    float rtt = Float.parseFloat(rttStr);
                    sum += rtt;
                    max = Math.max(rtt, max);
                    min = Math.min(rtt, min);
                } catch (NumberFormatException e) {
                    Log.e(TAG, "readPingResult: ", e);
                }
                // The count also increases when parsing fails, so such a line still divides the
                // sum.
                ++count;
            }

            if (count > 0) {
                // Example: times 10.0 and 20.0 give min "10.00", avg "15.00" and max "20.00". ip
                // is non-null here because every match captured group 1.
                return new PingResult(String.format("%.2f", min),
                        String.format("%.2f", sum / count),
                        String.format("%.2f", max),
                        String.valueOf(ip),
                        targetHost,
                        ping_output);
            } else {
                // When no line matched, the result keeps the target and raw output but has null
                // timings and a null ip.
                return new PingResult(null, null, null, null, targetHost, ping_output);
            }
        }
    }

    @Override
    public void run() {

    }
}
