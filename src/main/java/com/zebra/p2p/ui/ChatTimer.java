/*
 * A TimerTask that adds a fixed one-second step to an elapsed-millisecond count on each run and,
 * whenever the whole-second value changes, gives a weakly held listener the HH:MM:SS text first
 * and then the raw second count.
 */
package com.zebra.p2p.ui;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

public class ChatTimer extends TimerTask {

    public interface ChatTimeListener {
        public void onChatTimeChanged(long chatTime);

        public void onChatTimeTicker(String timeStr);
    }

    public final static int TICK_INTERVAL_MS = 1000;

    /**
     * Example: 3725 gives h=1, m=2, s=5, so "01:02:05"; an hour count of 100 or more prints all
     * its digits.
     */
    public final String formatDuration(long seconds) {
        long h = seconds / 3600;
        long m = seconds / 60 % 60;
        long s = seconds % 60;
        return "" + (h < 10 ? "0" + h : h) + ":" + (m < 10 ? "0" + m : m) + ":" + (s < 10 ? "0" + s : s);
    }

    public WeakReference<ChatTimeListener> listener;
    public long elapsedMillis;
    public long lastSecond;

    public ChatTimer(ChatTimeListener listener, long initialMillis) {
        this.listener = new WeakReference<>(listener);
        this.elapsedMillis = initialMillis;
    }

    public long getElapsedMillis() {
        return elapsedMillis;
    }

    @Override
    public void run() {
        elapsedMillis += TICK_INTERVAL_MS;
        long second = elapsedMillis / 1000;

        if (second != lastSecond) {
            lastSecond = second;

            // Once the listener is collected, ticks still advance the count but notify nobody.
            ChatTimeListener l = listener != null ? listener.get() : null;
            if (l != null) {
                l.onChatTimeTicker(formatDuration(lastSecond));
                l.onChatTimeChanged(lastSecond);
            }
        }
    }

}
