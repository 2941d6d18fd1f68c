package app.model;

import com.zebra.common.model.UserInfo;

/**
 * Login reply: the user and the auth token sent as the authInfo header.
 */
public class LoginResult {
    public UserInfo userInfo;
    public String authInfo;
}
