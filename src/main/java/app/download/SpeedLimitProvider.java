/*
 * Lets a download ask whether throttling is on and which RateLimiter to use.
 */
package app.download;

import com.google.common.util.concurrent.RateLimiter;

public interface SpeedLimitProvider {

     boolean isSpeedLimitEnabled();

     RateLimiter getRateLimiter();

}
