package token;

/**
 * A request for a fresh RTC token, for one stream or (no stream id) for the current user.
 */
public class TokenFetcher {
    public final long streamId;

    public TokenFetcher() {
        this(0);
    }

    public TokenFetcher(long streamId) {
        this.streamId = streamId;
    }
}
