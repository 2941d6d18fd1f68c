package app.model;

/**
 * Body of the login request: loginType 1 = one-key token (loginToken), 2 = SMS (phone + verifyCode).
 */
public class LoginRequest {
    public int loginType;
    public String loginToken;
    public String phone;
    public String verifyCode;
}
