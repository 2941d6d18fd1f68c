/*
 * Holds numeric account ids that UserInfoCache posts on EventBus after changed user info is
 * cached.
 */
package app.userinfo;

import java.util.List;

public class AccountIdList {
    public List<Long> ids;

    public AccountIdList(List<Long> ids) {
        this.ids = ids;
    }

    public static AccountIdList create(List<Long> ids) {
        return new AccountIdList(ids);
    }
}
