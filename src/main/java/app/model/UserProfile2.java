package app.model;

/**
 * Body of the profile-completion request after the first login.
 */
public class UserProfile2 {
    public int sex;
    public String nick;
    public String birthday;
    public String portrait;
    public String inviteCode;
}
