package config;

/**
 * Marker of the long-link (netty) message models: headers, status, up-link and down-link messages.
 */
public interface SocketConfig {
}
