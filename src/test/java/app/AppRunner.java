package app;

import android.content.Intent;

import com.valvatec.social.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.Arrays;

/**
 * The run command (see README): starts the stand-in server and the app from its launcher, then
 * follows the steps in the file named by -Dsteps (or stdin for "-"; without -Dsteps it only shows
 * the launcher's screen), printing the screen and the
 * server's new log lines after each step. Steps, one per line:
 *   open /route [key=value ...] | tap <id> | type <id> <text> | back | wait <ms> | # comment
 * In a step, $sms stands for the last SMS code the server printed (as a user reads it from the log).
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Test
    public void run() throws Exception {
        AppDriver d = new AppDriver();
        d.launch(SplashActivity.class, new Intent());
        print(d, "start");
        String steps = System.getProperty("steps");
        if (steps == null) return;
        try (BufferedReader in = new BufferedReader("-".equals(steps)
                ? new InputStreamReader(System.in) : new FileReader(steps))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (sms != null) line = line.replace("$sms", sms);
                String[] w = line.split("\\s+", 3);
                try {
                    switch (w[0]) {
                        case "open": d.open(w[1], w.length > 2 ? w[2].split("\\s+") : new String[0]); break;
                        case "tap": d.tap(w[1]); break;
                        case "type": d.type(w[1], w.length > 2 ? w[2] : ""); break;
                        case "back": d.back(); break;
                        case "wait": d.waitFor(Long.parseLong(w[1])); break;
                        case "grant": org.robolectric.Shadows.shadowOf(d.app()).grantPermissions(w[1]); break;
                        default: System.out.println("?? unknown step: " + line); continue;
                    }
                } catch (RuntimeException e) {
                    System.out.println("!! " + line + ": " + e);
                }
                print(d, line);
            }
        }
    }

    private static String sms;

    private static void print(AppDriver d, String step) {
        d.waitFor(300);
        System.out.println(">> " + step);
        System.out.print(d.screen());
        for (String log : AppDriver.server().drainLog()) {
            System.out.println("server: " + log);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("SMS code for \\d+: (\\d+)").matcher(log);
            if (m.find()) sms = m.group(1);
        }
        System.out.flush();
    }
}
