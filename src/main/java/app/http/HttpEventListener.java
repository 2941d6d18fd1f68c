/*
 * Records timing and connection details of OkHttp calls into an EventRecord and sends that record
 * when a call ends or fails. FACTORY decides for each call whether to attach a listener, and
 * returns EventListener.NONE unless the static alwaysLog or slowCallLog flag is on. Those flags
 * and slowCallThreshold are shared by every listener. Each callback stores the seconds since the
 * listener was created under the event name, plus event-specific fields under "event-field" keys,
 * through addField, which writes only while a flag is on. callEnd and callFailed then pass the
 * last elapsed value to flushIfEnabled, which decides whether the record is sent.
 */
package app.http;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;

import tracking.EventRecord;
import tracking.EventRecordFactory;

public class HttpEventListener extends EventListener {


    public static final String HANDSHAKE_KEY = "handshake";
    public static final String CONNECTION_KEY = "connection";
    public static final String SECURE_CONNECT_START_KEY = "secureConnectStart";
    public static final String SECURE_CONNECT_END_KEY = "secureConnectEnd";

    /**
     * Any call whose URL contains this substring gets EventListener.NONE from FACTORY, so it is
     * never recorded.
     */
    public static final String LOG_ENDPOINT = "amazonaws.com/log";

    /**
     * Compared in flushIfEnabled against elapsed seconds, so it is in seconds, not milliseconds.
     */
    public static long slowCallThreshold;
    /**
     * When true and alwaysLog is false, fields are recorded for every call, but only calls at or
     * over slowCallThreshold are sent.
     */
    public static boolean slowCallLog;
    /**
     * When true, every call's fields are recorded and its record is sent regardless of duration;
     * FACTORY clears it at most once every 10 seconds.
     */
    public static boolean alwaysLog;
    public static final String TAG = "g";

    public static final String CALL_START = "callStart";
    public static final String CALL_FAILED = "callFailed";
    public static final String CALL_END = "callEnd";
    public static final String RESPONSE_BODY_END = "responseBodyEnd";

    public static final String DNS_START = "dnsStart";
    public static final String DNS_END = "dnsEnd";
    public static final String DOMAIN_NAME = "domainName";
    public static final String ADDRESS_LIST = "addressList";

    public static final String CONNECT_START = "connectStart";
    public static final String CONNECT_END = "connectEnd";
    public static final String CONNECT_FAILED = "connectFailed";
    public static final String CONNECTION_ACQUIRED = "connectionAcquired";
    public static final String CONNECTION_RELEASED = "connectionReleased";

    /**
     * Used as it stands inside keys, e.g. "connectEnd-sockedAddress".
     */
    public static final String SOCKET_ADDRESS = "sockedAddress";
    public static final String PROXY = "proxy";
    public static final String PROTOCOL = "protocol";


    /**
     * Seconds from createdNanos to the most recent recordElapsed call; callEnd and callFailed read
     * it right after updating it.
     */
    public double elapsedSeconds;
    public final EventRecord eventLogger;
    public final long requestId;
    public final String requestUrl;
    /**
     * System.nanoTime() taken in FACTORY when the listener is made, and the zero point for every
     * elapsed value.
     */
    public final long createdNanos;


    public static final EventListener.Factory FACTORY = new Factory() {

        // Starts at 1 and is incremented before the endpoint check, so calls that get NONE also
        // use up an id, and recorded ids can have gaps.
        final AtomicLong idCounter = new AtomicLong(1L);
        // elapsedRealtime of the last flag reset; since it starts at 0, the first create call
        // resets unless the device booted less than 10 seconds earlier.
        long lastCheckMillis;
        final long intervalMillis = 10000L;
        @Override
        public EventListener create(Call call) {

            long requestId = 0;
            String requestUrl = null;
            try {
                requestId = idCounter.getAndIncrement();
                requestUrl = call.request().url().toString();
                if (requestUrl.contains(LOG_ENDPOINT)) {
                    return EventListener.NONE;
                }
                // Once 10 seconds have passed since the last reset, alwaysLog is switched off, so
                // something must set it again for it to stay on.
                if (SystemClock.elapsedRealtime() - lastCheckMillis >= intervalMillis) {
                    lastCheckMillis = SystemClock.elapsedRealtime();
                    setAlwaysLog(false);
                    isAlwaysLog();
                }
            } catch (Exception e) {
                // Any failure while reading the URL turns slow-call logging off for all calls, and
                // requestUrl may then still be null when it is passed on.
                HttpEventListener.setSlowCallLog(false);
            }

            // With both flags off, no listener is created for this call.
            if (!isAlwaysLog() && !isSlowCallLog()) {
                return EventListener.NONE;
            }
            return new HttpEventListener(requestId, requestUrl, System.nanoTime());
        }
    };

    public HttpEventListener(long callId, String url, long createdNanos) {
        this.requestId = callId;
        this.requestUrl = url;
        this.createdNanos = createdNanos;
        eventLogger = EventRecordFactory.create("HttpEvent");
        // The URL, id and creation time go on the record up front, whatever the flags are.
        eventLogger.withString("requestUrl", url).withLong("requestId", requestId).withLong("requestCreate", createdNanos);
    }


    public static boolean isAlwaysLog() {
        return alwaysLog;
    }

    public static boolean setAlwaysLog(boolean alwaysLog) {
        HttpEventListener.alwaysLog = alwaysLog;
        return alwaysLog;
    }

    public static boolean isSlowCallLog() {
        return slowCallLog;
    }

    public static boolean setSlowCallLog(boolean slowCallLog) {
        HttpEventListener.slowCallLog = slowCallLog;
        return slowCallLog;
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        recordElapsed(CALL_END, call);
        // recordElapsed must run first, since flushIfEnabled reads the elapsedSeconds it has just
        // stored.
        flushIfEnabled(elapsedSeconds);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        // The exception is stored even when both flags are off, because addException does not
        // check them.
        addException(CALL_FAILED, ioe);
        recordElapsed(CALL_FAILED, call);
        flushIfEnabled(elapsedSeconds);
    }

    @Override
    public void callStart(Call call) {
        recordElapsed(CALL_START, call);
    }


    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        recordElapsed(CONNECT_END, call);
        if (inetSocketAddress != null) {
            final String key = eventKey(CONNECT_END, SOCKET_ADDRESS);
            addField(key, inetSocketAddress.toString());
        }
        if (proxy != null) {
            final String key = eventKey(CONNECT_END, PROXY);
            addField(key, proxy.toString());
        }
        if (protocol != null) {
            final String key = eventKey(CONNECT_END, PROTOCOL);
            addField(key, protocol.toString());
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        recordElapsed(CONNECT_FAILED, call);

        if (inetSocketAddress != null) {
            final String key = eventKey(CONNECT_FAILED, SOCKET_ADDRESS);
            addField(key, inetSocketAddress.toString());
        }
        if (proxy != null) {
            final String key = eventKey(CONNECT_FAILED, PROXY);
            addField(key, proxy.toString());
        }
        if (protocol != null) {
            final String key = eventKey(CONNECT_FAILED, PROTOCOL);
            addField(key, protocol.toString());
        }
        if (ioe != null) {
            // Stored by addException as "connectFailed-exception".
            final String key = CONNECT_FAILED;
            addException(key, ioe);

        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        recordElapsed(CONNECT_START, call);
        if (inetSocketAddress != null) {
            final String key = eventKey(CONNECT_START, SOCKET_ADDRESS);
            addField(key, inetSocketAddress.toString());
        }
        if (proxy != null) {
            final String key = eventKey(CONNECT_START, PROXY);
            addField(key, proxy.toString());
        }
    }


    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        recordElapsed(CONNECTION_ACQUIRED, call);

        if (connection != null) {
            final String key = eventKey(CONNECTION_ACQUIRED, CONNECTION_KEY);
            addField(key, connection.toString());
        }
    }


    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
        recordElapsed(CONNECTION_RELEASED, call);
        if (connection != null) {
            final String key = eventKey(CONNECTION_RELEASED, CONNECTION_KEY);
            addField(key, connection.toString());
        }
    }


    @Override
    public void dnsEnd(Call call, String s, List<InetAddress> list) {
        super.dnsEnd(call, s, list);
        {
            final String key = eventKey(DNS_END, DOMAIN_NAME);
            addField(key, s);
        }
        if (list != null) {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                final String key = eventKey(DNS_END, ADDRESS_LIST);
                for (InetAddress address : list) {
                    // Each address is followed by " | ", so two addresses give "a | b | " with a
                    // trailing separator.
                    stringBuilder.append(address.toString()).append(" | ");
                }
                addField(key, stringBuilder.toString());
            } catch (Throwable ignore) {

            }


        }
        recordElapsed(DNS_END, call);
    }

    @Override
    public void dnsStart(Call call, String s) {
        super.dnsStart(call, s);
        recordElapsed(DNS_START, call);
        final String key = eventKey(DNS_START, DOMAIN_NAME);
        addField(key, s);
    }


    public final void addField(String key, String value) {
        if (eventLogger == null) {
            return;
        }

        // The flags are read on every write, so a reset by FACTORY partway through a call stops
        // later fields from being stored.
        if (alwaysLog || slowCallLog) {
            eventLogger.putString(key, value);
        }
    }

    public final void addException(String key, IOException ioe) {
        if (eventLogger != null) {
            // The key gets a suffix, so CALL_FAILED becomes "callFailed-exception".
            eventLogger.putException(key + "-exception", ioe);
        }

    }

    /**
     * Joins with a hyphen, e.g. "dnsStart" and "domainName" give "dnsStart-domainName".
     */
    @NonNull
    public final String eventKey(String event, String key) {
        return event + "-" + key;
    }

    @SuppressLint("DefaultLocale")
    public final void recordElapsed(String event, Call call) {
        try {
            final long nanos = System.nanoTime();
            // With createdNanos 1,000,000,000 and now 2,234,567,890, this gives 1.23456789
            // seconds, stored as "1.235" under the event name.
            double seconds = (nanos - createdNanos) / 1000000000d;
            elapsedSeconds = seconds;
            final String s = String.format(Locale.US, "%.3f", seconds);
            addField(event, s);
        } catch (Throwable ignore) {
        }
    }


    // Sends the record when logging is always on, or for calls at or above the slow-call threshold.
    public final void flushIfEnabled(double elapsed) {
        // && binds tighter than ||, so this reads alwaysLog || (slowCallLog && elapsed >=
        // threshold); with a threshold of 2, a 2.5-second call is sent and a 1.2-second one is
        // not, unless alwaysLog is on.
        if (alwaysLog || slowCallLog && elapsed >= slowCallThreshold) {
            if (eventLogger != null) {
                eventLogger.send();
            }
        }
    }


    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        try {
            final String url = call.request().url().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        recordElapsed(RESPONSE_BODY_END, call);
        final String key = eventKey(RESPONSE_BODY_END, "byteCount");
        // The byte count is stored as a decimal string, e.g. "1024".
        addField(key, String.valueOf(byteCount));
    }

    @Override
    public void secureConnectEnd(Call call, @Nullable Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        recordElapsed(SECURE_CONNECT_END_KEY, call);

        if (handshake != null) {
            final String key = eventKey(SECURE_CONNECT_END_KEY, HANDSHAKE_KEY);
            addField(key, handshake.toString());
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        recordElapsed(SECURE_CONNECT_START_KEY, call);
    }

    public final void ignore(String key, Call call) {
    }
}
