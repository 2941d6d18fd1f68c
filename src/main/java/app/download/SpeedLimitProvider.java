package app.download;

import ratelimit.RateLimiter;

public interface SpeedLimitProvider {

     boolean isSpeedLimitEnabled();

     RateLimiter getRateLimiter();

}
