/*
 * Registers the account area's screens with the router: when it calls init, each path is mapped to
 * an activity named by its fully qualified class name. The screens cover transaction records,
 * security, contacts, income, feedback, recharge, withdrawal, notices, visitors and rewards. Every
 * entry passes the same two empty leading arguments and false last, so entries differ only in path
 * and target.
 */
package app.route;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class AccountRouteTable implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler registry) {
        // Targets are plain strings, so a renamed or moved activity class is not caught at compile
        // time and must be updated here by hand.
        registry.register("", "", "/exchange_record", "com.zebra.account.transaction.ExchangeRecordActivity", false);
        // /recharge_record opens TransactionActivity while /recharge further down opens
        // RechargeActivity; the shared word does not tie them together.
        registry.register("", "", "/recharge_record", "com.zebra.account.transaction.TransactionActivity", false);
        registry.register("", "", "/delete_account", "com.zebra.account.security.DeleteAccountActivity", false);

        registry.register("", "", "/security_activity", "com.zebra.account.security.SecurityActivity", false);
        registry.register("", "", "/verify_phone_number", "com.zebra.account.security.VerifyPhoneNumberActivity", false);

        registry.register("", "", "/contacts", "com.zebra.account.contacts.ui.ContactsActivity", false);

        registry.register("", "", "/income_activity", "com.zebra.account.income.IncomeHomeActivity", false);
        registry.register("", "", "/feedback_activity", "com.zebra.account.feedback.FeedbackActivity", false);

        registry.register("", "", "/recharge", "com.zebra.account.recharge.ui.RechargeActivity", false);
        registry.register("", "", "/withdraw_activity", "com.zebra.account.withdraw.WithdrawActivity", false);
        registry.register("", "", "/bind_bank", "com.zebra.account.withdraw.BindBankActivity", false);
        // The path and class do not share a name here, since /card_bag opens MelmeRaActivity;
        // search by path when tracing this route.
        registry.register("", "", "/card_bag", "com.zebra.account.melmera.MelmeRaActivity", false);
        registry.register("", "", "/system_notice", "com.zebra.account.notice.SystemNoticeActivity", false);
        registry.register("", "", "/visitor", "com.zebra.account.visitor.ui.VisitorActivity", false);
        // The trailing false fills this register overload's exported flag, and no interceptors
        // follow it.
        registry.register("", "", "/reward_center", "com.zebra.account.reward.RewardCenterActivity", false);
    }
}
