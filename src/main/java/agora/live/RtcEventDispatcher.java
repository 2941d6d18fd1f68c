/*
 * Receives callbacks from the RTC engine through the single handler object engineHandler and
 * passes a subset of them on to every registered AgoraEventAdapter, logging most events through
 * Logger. Listeners are kept as keys of a concurrent map, so addListener, removeListener and
 * clearListeners can run while a callback is looping over the listeners, and each loop sees the
 * key set as it is at that moment. Several callbacks only log, turning numeric connection, network
 * and RTMP codes into readable names for the log line. RTC statistics go to listeners on every
 * callback but reach the log at most once per STATS_INTERVAL_MS, timed by a field inside the
 * handler.
 */
package agora.live;

import android.os.SystemClock;
import android.util.Pair;

import app.log.Logger;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RtcEventDispatcher {

    /**
     * Minimum gap, in uptime milliseconds, between two statistics log lines written by onRtcStats;
     * listeners are not throttled by it.
     */
    public final static long STATS_INTERVAL_MS = 10000L;

    /**
     * Used as a concurrent set: only the keys matter and the value 0 stored by addListener is
     * never read. Because put replaces the entry for an equal key, each listener is called at most
     * once per event however often it is added.
     */
    public final ConcurrentHashMap<AgoraEventAdapter, Integer> listeners = new ConcurrentHashMap<>();

    public static final String TAG = "EngineEventHandler";
    /**
     * The object handed to the engine; it relays each callback to the listeners and/or the log.
     * Each dispatch loop sits inside one try block, so if a listener throws, the loop ends there
     * and later listeners miss that event. The stack trace is printed and the code after the try
     * block still runs.
     */
    public final IRtcEngineEventHandler engineHandler = new IRtcEngineEventHandler() {
        // Uptime of the last statistics log line. Starting at 0 lets the first onRtcStats log as
        // soon as device uptime is at least STATS_INTERVAL_MS.
        public long lastStatsTime = 0;

        @Override
        public void onError(final int err) {
            // Starts as null so that, if getErrorDescription throws, the log line below still
            // prints the code with "null" as its message.
            String msg = null;
            try {
                msg = RtcEngine.getErrorDescription(err);
                for (AgoraEventAdapter listener : listeners.keySet()) {
                    listener.onError(err, msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Placed after the try block so the error is logged even when the description lookup
            // or a listener throws.
            Logger.log(TAG, "onError = " + err + ", errorMsg = " + msg);
        }

        /**
         * 成功加入频道
         */
        @Override
        public void onJoinChannelSuccess(final String channel, final int uid, final int elapsed) {
            // Logged before dispatch, so the join is recorded even if a listener then throws.
            Logger.log(TAG, "onJoinChannelSuccess = " + "channel:" +  channel + ", uid:" + uid + ", elapsed = " + elapsed);
            try {
                for (AgoraEventAdapter listener : listeners.keySet()) {
                    listener.onJoinChannelSuccess(channel, uid, elapsed);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 断线，重新加入频道
         */
        @Override
        public void onRejoinChannelSuccess(final String channel, final int uid, final int elapsed) {
            // The same channel, uid and elapsed values as a first join are passed through, so
            // listeners can tell a rejoin only by which method is called.
            Logger.log(TAG, "onRejoinChannelSuccess = " + "channel:" +  channel + ", uid:" + uid + ", elapsed = " + elapsed);
            try {
                for (AgoraEventAdapter listener : listeners.keySet()) {
                    listener.onRejoinChannelSuccess(channel, uid, elapsed);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only logged; role changes are not passed to listeners.
        @Override
        public void onClientRoleChanged(int oldRole,int role){
            super.onClientRoleChanged(oldRole, role);
            Logger.log(TAG, "onClientRoleChanged oldRole:" + oldRole + " , newRole:" + role);
        }
        @Override
        public void onClientRoleChangeFailed(int reason, int currentRole){
            super.onClientRoleChangeFailed(reason, currentRole);
            Logger.log(TAG, "onClientRoleChangeFailed reason:" + reason + " , currentRole:" + currentRole);
        }

        @Override
        public void onConnectionLost(){
            // Only logged; listeners learn about connection changes through
            // onConnectionStateChanged instead.
            super.onConnectionLost();
            Logger.log(TAG, "onConnectionLost");
        }

        /**
         * 网络变化
         */
        @Override
        public void onConnectionStateChanged(int state, int reason){
            super.onConnectionStateChanged(state, reason);
            // Listeners get the raw state and reason codes before the log text is built, so they
            // are not held up by the mapping below.
            try {
                for (AgoraEventAdapter listener : listeners.keySet()) {
                    listener.onConnectionStateChanged(state, reason);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String stateStr = null;
            // Maps the state code to a name used only in the log line. For example, state 3 logs
            // CONNECTION_STATE_CONNECTED; a code with no case here leaves stateStr null and the
            // log prints "null".
            switch (state){
                case 1:
                    stateStr = "CONNECTION_STATE_DISCONNECTED";
                    break;
                case 2:
                    stateStr = "CONNECTION_STATE_CONNECTING";
                    break;
                case 3:
                    stateStr = "CONNECTION_STATE_CONNECTED";
                    break;
                case 4:
                    stateStr = "CONNECTION_STATE_RECONNECTING";
                    break;
                case 5:
                    stateStr = "CONNECTION_STATE_FAILED";
                    break;
            }
            String reasonStr = null;
            // Maps the reason code to a log label in the same way, covering 0 to 14. Any other
            // value is logged as "null".
            switch (reason){
                case 0:
                    reasonStr = "CONNECTION_CHANGED_CONNECTING";
                    break;
                case 1:
                    reasonStr = "CONNECTION_CHANGED_JOIN_SUCCESS";
                    break;
                case 2:
                    reasonStr = "CONNECTION_CHANGED_INTERRUPTED";
                    break;
                case 3:
                    reasonStr = "CONNECTION_CHANGED_BANNED_BY_SERVER";
                    break;
                case 4:
                    reasonStr = "CONNECTION_CHANGED_JOIN_FAILED";
                    break;
                case 5:
                    reasonStr = "CONNECTION_CHANGED_LEAVE_CHANNEL";
                    break;
                case 6:
                    reasonStr = "CONNECTION_CHANGED_INVALID_APP_ID";
                    break;
                case 7:
                    reasonStr = "CONNECTION_CHANGED_INVALID_CHANNEL_NAME";
                    break;
                case 8:
                    reasonStr = "CONNECTION_CHANGED_INVALID_TOKEN";
                    break;
                case 9:
                    reasonStr = "CONNECTION_CHANGED_TOKEN_EXPIRED";
                    break;
                case 10:
                    reasonStr = "CONNECTION_CHANGED_REJECTED_BY_SERVER";
                    break;
                case 11:
                    reasonStr = "CONNECTION_CHANGED_SETTING_PROXY_SERVER";
                    break;
                case 12:
                    reasonStr = "CONNECTION_CHANGED_RENEW_TOKEN";
                    break;
                case 13:
                    reasonStr = "CONNECTION_CHANGED_CLIENT_IP_ADDRESS_CHANGED";
                    break;
                case 14:
                    reasonStr = "CONNECTION_CHANGED_KEEP_ALIVE_TIMEOUT";
                    break;
            }
            Logger.log(TAG, "onConnectionStateChanged stateText:" + stateStr + " , reasonText:" + reasonStr);
        }

        @Override
        /**
         * 网络类型切换
         */
        public void onNetworkTypeChanged(int type){
            // Only logged. The code becomes a readable label: for example 2 logs NETWORK_TYPE_WIFI
            // and -1 logs NETWORK_TYPE_UNKNOWN. A code outside -1 to 5 leaves typeStr null, and
            // the raw number is printed beside it either way.
            super.onNetworkTypeChanged(type);
            String typeStr = null;
            switch (type){
                case -1:
                    typeStr = "NETWORK_TYPE_UNKNOWN";
                    break;
                case 0:
                    typeStr = "NETWORK_TYPE_DISCONNECTED";
                    break;
                case 1:
                    typeStr = "NETWORK_TYPE_LAN";
                    break;
                case 2:
                    typeStr = "NETWORK_TYPE_WIFI";
                    break;
                case 3:
                    typeStr = "NETWORK_TYPE_MOBILE_2G";
                    break;
                case 4:
                    typeStr = "NETWORK_TYPE_MOBILE_3G";
                    break;
                case 5:
                    typeStr = "NETWORK_TYPE_MOBILE_4G";
                    break;
            }
            Logger.log(TAG, "onNetworkTypeChanged type:" + type + " , flowMsg:" + typeStr);
        }

        @Override
        public void onRequestToken(){
            // Listeners receive this with no arguments, so a listener must fetch a new token
            // itself.
            super.onRequestToken();
            Logger.log(TAG, "onRequestToken ");
            try {
                for (AgoraEventAdapter listener : listeners.keySet()) {
                    listener.onRequestToken();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed){
            // Only logged with its size and elapsed time; not passed to listeners.
            super.onFirstLocalVideoFrame(width, height, elapsed);
            Logger.log(TAG, "onFirstLocalVideoFrame width:" + width + " height:" + height + " elapsed:" + elapsed);
        }

        /**
         * 本地视频推流
         */
        @Override
        public void onFirstLocalVideoFramePublished(int elapsed){
            // Only logged; listeners are not told when local video is first published.
            super.onFirstLocalVideoFramePublished(elapsed);
            Logger.log(TAG, "onFirstLocalVideoFramePublished elapsed:" + elapsed);
        }

        /**
         * 远端视频第一帧解码
         */
        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed){
            // Only the uid is passed on; width, height and elapsed are dropped for listeners and
            // also left out of the log line.
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            Logger.log(TAG, "onFirstRemoteVideoDecoded " + uid);
            try {
                for (AgoraEventAdapter listener : listeners.keySet()) {
                    listener.onFirstRemoteVideoDecoded(uid);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFirstLocalAudioFramePublished(int elapsed){
            // Only logged, and without the elapsed value.
            super.onFirstLocalAudioFramePublished(elapsed);
            Logger.log(TAG, "onFirstLocalAudioFramePublished");
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed){
            // Only logged, with the raw uid, state, reason and elapsed values; listeners get no
            // remote video state changes.
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            Logger.log(TAG,   "onRemoteVideoStateChanged uid:" + uid + " state:" + state + ", reason:" + reason + ", elapsed:" + elapsed);

        }

        /**
         * 分辨率改变
         */
        @Override
        public void onVideoSizeChanged(int uid, int width, int height, int rotation){
            // Only logged; listeners are not told about size or rotation changes.
            super.onVideoSizeChanged(uid, width, height, rotation);
            Logger.log(TAG, "onVideoSizeChanged uid:" + uid + " width:" + width + " height:" + height + " rotation:" + rotation);
        }

        @Override
        public void onRtmpStreamingEvent(String url, int error){
            // Only the base class is called: the event is neither logged nor passed on.
            super.onRtmpStreamingEvent(url, error);
        }
        /**
         * rmtp 状态改变
         */
        @Override
        public void onRtmpStreamingStateChanged(String url, int state, int errorCode) {
            // State and error codes are mapped to labels that keep the number in brackets, for
            // example state 2 logs RTMP_STREAM_PUBLISH_STATE_RUNNING(2). Codes without a case are
            // logged as "null". Listeners then receive the url and the raw codes.
            super.onRtmpStreamingStateChanged(url, state, errorCode);
            String stateStr = null;
            String errorStr = null;
            switch (state){
                case 0:
                    stateStr = "RTMP_STREAM_PUBLISH_STATE_IDLE(0)";
                    break;
                case 1:
                    stateStr = "RTMP_STREAM_PUBLISH_STATE_CONNECTING(1)";
                    break;
                case 2:
                    stateStr = "RTMP_STREAM_PUBLISH_STATE_RUNNING(2)";
                    break;
                case 3:
                    stateStr = "RTMP_STREAM_PUBLISH_STATE_RECOVERING(3)";
                    break;
                case 4:
                    stateStr = "RTMP_STREAM_PUBLISH_STATE_FAILURE(4)";
                    break;
                case 5:
                    stateStr = "RTMP_STREAM_PUBLISH_STATE_DISCONNECTING(5)";
                    break;
            }
            // Error code 0 maps to the OK label. Code 100 maps to the separate unpublish OK label,
            // so a finished unpublish is not logged as an error.
            switch (errorCode){
                case 0:
                    errorStr = "RTMP_STREAM_PUBLISH_ERROR_OK(0)";
                    break;
                case 1:
                    errorStr = "RTMP_STREAM_PUBLISH_ERROR_INVALID_ARGUMENT(1)";
                    break;
                case 2:
                    errorStr = "RTMP_STREAM_PUBLISH_ERROR_ENCRYPTED_STREAM_NOT_ALLOWED(2)";
                    break;
                case 3:
                    errorStr = "RTMP_STREAM_PUBLISH_ERROR_CONNECTION_TIMEOUT(3)";
                    break;
                case 4:
                    errorStr = "RTMP_STREAM_PUBLISH_ERROR_INTERNAL_SERVER_ERROR(4)";
                    break;
                case 5:
                    errorStr = "RTMP_STREAM_PUBLISH_ERROR_RTMP_SERVER_ERROR(5)";
                    break;
                case 6:
                    errorStr = "RTMP_STREAM_PUBLISH_ERROR_TOO_OFTEN(6)";
                    break;
                case 7:
                    errorStr = "RTMP_STREAM_PUBLISH_ERROR_REACH_LIMIT(7)";
                    break;
                case 8:
                    errorStr = "RTMP_STREAM_PUBLISH_ERROR_NOT_AUTHORIZED(8)";
                    break;
                case 9:
                    errorStr = "RTMP_STREAM_PUBLISH_ERROR_STREAM_NOT_FOUND(9)";
                    break;
                case 10:
                    errorStr = "RTMP_STREAM_PUBLISH_ERROR_FORMAT_NOT_SUPPORTED(10)";
                    break;
                case 11:
                    errorStr = "RTMP_STREAM_PUBLISH_ERROR_NOT_BROADCASTER(11)";
                    break;
                case 13:
                    errorStr = "RTMP_STREAM_PUBLISH_ERROR_TRANSCODING_NO_MIX_STREAM(13)";
                    break;
                case 14:
                    errorStr = "RTMP_STREAM_PUBLISH_ERROR_NET_DOWN(14)";
                    break;
                case 15:
                    errorStr = "RTMP_STREAM_PUBLISH_ERROR_INVALID_APPID(15)";
                    break;
                case 100:
                    errorStr = "RTMP_STREAM_UNPUBLISH_ERROR_OK(100)";
                    break;
            }
            Logger.log(TAG, "onRtmpStreamingStateChanged stateText:" + stateStr + " , errorText:" + errorStr);
            // Dispatch follows the log here, so the state is recorded even if a listener then
            // throws.
            try {
                for (AgoraEventAdapter listener : listeners.keySet()) {
                    listener.onRtmpStreamingStateChanged(url, state, errorCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public  void onTranscodingUpdated(){
            // Only logged; listeners are not told about transcoding updates.
            super.onTranscodingUpdated();
            Logger.log(TAG, "onTranscodingUpdated");
        }

        @Override
        public void onStreamMessage(int uid, int streamId, byte[] data){
            super.onStreamMessage(uid, streamId, data);
            // Not logged, since payloads may arrive often. The same data array object goes to
            // every listener, so a listener that changes it changes what later listeners see.
            try {
                for (AgoraEventAdapter listener : listeners.keySet()) {
                    listener.onStreamMessage(uid, streamId, data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
         public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached){
            // Only logged; the error code itself is not in the message, only uid, streamId, missed
            // and cached.
            super.onStreamMessageError(uid, streamId, error,  missed, cached);
            Logger.log(TAG,"onStreamMessageError uid:" + uid + " , streamId:" + streamId + " , missed:" + missed + " , cached:" + cached);
        }

        @Override
        public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
            // Only the base class is called; remote video stats are not logged or passed on.
            super.onRemoteVideoStats(stats);
        }
        // Builds JSON-style text headed by the label "onRemoteVideoStats:", with each field
        // written as a bare number.
        public final String formatRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats){
            return "onRemoteVideoStats:\n" +
                    "{\n" +
                    "\"uid\":" + stats.uid + ",\n" +
                    "\"width\":" + stats.width + ",\n" +
                    "\"height\":" + stats.height + ",\n" +
                    "\"receivedBitrate\":" + stats.receivedBitrate + ",\n" +
                    "\"decoderOutputFrameRate\":" + stats.decoderOutputFrameRate + ",\n" +
                    "\"rendererOutputFrameRate\":" + stats.rendererOutputFrameRate + ",\n" +
                    "\"packetLossRate\":" + stats.packetLossRate + ",\n" +
                    "\"totalFrozenTime\":" + stats.totalFrozenTime + ",\n" +
                    "\"frozenRate\":" + stats.frozenRate + ",\n" +
                    "\"totalActiveTime\":" + stats.totalActiveTime + ",\n" +
                    "\"publishDuration\":" + stats.publishDuration + "\n" +
                    "}";
        }

        // Builds JSON-style text in which every value, numeric or not, is wrapped in quotes. It is
        // used both for the throttled statistics log and for the summary logged when leaving the
        // channel.
        public String formatRtcStats(IRtcEngineEventHandler.RtcStats stats){
            return "{\n" +
                    "\"totalDuration\":\""+stats.totalDuration +"\",\n"+
                    "\"txBytes\":\""+stats.txBytes +"\",\n"+
                    "\"rxBytes\":\""+stats.rxBytes +"\",\n"+
                    "\"txAudioBytes\":\""+stats.txAudioBytes +"\",\n"+
                    "\"txVideoBytes\":\""+stats.txVideoBytes +"\",\n"+
                    "\"rxAudioBytes\":\""+stats.rxAudioBytes +"\",\n"+
                    "\"rxVideoBytes\":\""+stats.rxVideoBytes +"\",\n"+
                    "\"txKBitRate\":\""+stats.txKBitRate +"\",\n"+
                    "\"rxKBitRate\":\""+stats.rxKBitRate +"\",\n"+
                    "\"txAudioKBitRate\":\""+stats.txAudioKBitRate +"\",\n"+
                    "\"rxAudioKBitRate\":\""+stats.rxAudioKBitRate +"\",\n"+
                    "\"txVideoKBitRate\":\""+stats.txVideoKBitRate +"\",\n"+
                    "\"rxVideoKBitRate\":\""+stats.rxVideoKBitRate +"\",\n"+
                    "\"users\":\""+stats.users +"\",\n"+
                    "\"lastmileDelay\":\""+stats.lastmileDelay +"\",\n"+
                    "\"txPacketLossRate\":\""+stats.txPacketLossRate +"\",\n"+
                    "\"rxPacketLossRate\":\""+stats.rxPacketLossRate +"\",\n"+
                    "\"cpuTotalUsage\":\""+stats.cpuTotalUsage +"\",\n"+
                    "\"cpuAppUsage\":\""+stats.cpuAppUsage +"\",\n"+
                    "\"gatewayRtt\":\""+stats.gatewayRtt +"\",\n"+
                    "\"memoryAppUsageRatio\":\""+stats.memoryAppUsageRatio +"\",\n"+
                    "\"memoryTotalUsageRatio\":\""+stats.memoryTotalUsageRatio +"\",\n"+
                    "\"memoryAppUsageInKbytes\":\""+stats.memoryAppUsageInKbytes +"\"\n"+
                    "}";
        }

        @Override
        public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
            // Example: lastStatsTime 25000 and a callback at 30000 gives 5000, below the 10000
            // interval, so nothing is logged. At 35000 the gap is 10000, so it logs and moves
            // lastStatsTime forward.
            long current = SystemClock.uptimeMillis();
            if ( (current - lastStatsTime) >= STATS_INTERVAL_MS){
                Logger.log(TAG, "onRtcStats:" + formatRtcStats(stats));
                // Read again instead of reusing current, so the next window starts after the
                // formatting and logging time.
                lastStatsTime = SystemClock.uptimeMillis();
            }
            try {
                // Forwarded on every callback, outside the throttle, so listeners see every sample
                // even when the log skips it.
                for (AgoraEventAdapter listener : listeners.keySet()) {
                    listener.onRtcStats(stats);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            // Listeners are called first and the log line comes after the try block, so it is
            // written even if a listener throws.
            try {
                for (AgoraEventAdapter listener : listeners.keySet()) {
                    listener.onUserOffline(uid, reason);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.log(TAG, "onUserOffline " + uid + " " + reason);
        }

        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) {
            // Logged before dispatch; the uid and muted flag reach listeners as given.
            super.onUserMuteVideo(uid, muted);
            Logger.log(TAG, "onUserMuteVideo uid:" + uid + " " + muted);
            try {
                for (AgoraEventAdapter listener : listeners.keySet()) {
                    listener.onUserMuteVideo(uid, muted);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onUserJoined(final int uid, final int elapsed) {
            // Dispatch comes before logging here, the reverse of onJoinChannelSuccess.
            try {
                for (AgoraEventAdapter listener : listeners.keySet()) {
                    listener.onUserJoined(uid, elapsed);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.log(TAG, "onUserJoined " + uid + " " + elapsed);
        }


        @Override
        public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
            // Listeners are only told that the channel was left; the final stats object goes to
            // the log and not to them.
            try {
                for (AgoraEventAdapter listener : listeners.keySet()) {
                    listener.onLeaveChannel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The stats summary is logged in full, outside the onRtcStats throttle.
            Logger.log(TAG, "onLeaveChannel stats:" + formatRtcStats(stats));
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            super.onUserMuteAudio(uid, muted);
            // Logged before dispatch; listeners receive the uid and muted flag as given.
            Logger.log(TAG, "onUserMuteAudio uid:" + uid + " " + muted);
            try {
                for (AgoraEventAdapter listener : listeners.keySet()) {
                    listener.onUserMuteAudio(uid, muted);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onUserEnableVideo(int uid, boolean enabled) {
            super.onUserEnableVideo(uid, enabled);
            // The log shows the flag as the engine delivered it.
            Logger.log(TAG, "onUserEnableVideo uid:" + uid + " " + enabled);
            try {
                for (AgoraEventAdapter listener : listeners.keySet()) {
                    listener.onUserEnableVideo(uid, !enabled);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 说话音量回调
         */
        @Override
        public void onAudioVolumeIndication(final IRtcEngineEventHandler.AudioVolumeInfo[] speakers, final int totalVolume) {
            // Null or empty speaker arrays are dropped, so listeners never get an empty list from
            // this path.
            if(speakers != null && speakers.length != 0){
                try {
                    // Copies each speaker into a Pair of uid and volume, keeping the array order.
                    // For two speakers the list holds two Pairs, each uid with its volume. The
                    // single list is shared by every listener.
                    List<Pair<Integer, Integer>> speakerList = new ArrayList<>();
                    for(int i = 0 ; i < speakers.length; i++){
                        speakerList.add(Pair.create(speakers[i].uid, speakers[i].volume));
                    }
                    for (AgoraEventAdapter listener : listeners.keySet()) {
                        listener.onAudioVolumeIndication(speakerList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            // Logged before dispatch, so the route is recorded even if a listener throws.
            Logger.log(TAG, "onAudioRouteChanged " + routing);
            try {
                for (AgoraEventAdapter listener : listeners.keySet()) {
                    // The routing code is delivered through each listener's onAudioRouteChanged.
                    listener.onAudioRouteChanged(routing);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Null is ignored because ConcurrentHashMap rejects null keys with a NullPointerException.
     */
    public void addListener(AgoraEventAdapter listener){
        if(listener != null){
            listeners.put(listener, 0);
        }
    }

    /**
     * Takes effect for callbacks that start afterwards. A loop already running may still reach
     * listeners it has not visited yet, since its view of the key set is weakly consistent.
     */
    public void clearListeners(){
        listeners.clear();
    }

    /**
     * Null is ignored because ConcurrentHashMap.remove throws on a null key. Removing a listener
     * that was never added does nothing.
     */
    public void removeListener(AgoraEventAdapter listener){
        if(listener != null){
            listeners.remove(listener);
        }
    }
}
