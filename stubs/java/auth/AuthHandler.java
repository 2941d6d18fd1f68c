// Stand-in for the liveness SDK's auth handler type (vendored under the renamed package "auth");
// the app only declares a field of it. Not app/netty/handler/AuthHandler.
package auth;

public class AuthHandler {
}
