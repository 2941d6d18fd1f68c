package app.route;

import router.EventBus;
import router.RoomModel;

/**
 * Each call adds one path-to-class entry with the same empty strings and false flag.
 */
public class AccountRouteTable implements EventBus {

    @Override
    public void registerRoutes(RoomModel registry) {
        registry.addRoute("", "", "/exchange_record", "com.zebra.account.transaction.ExchangeRecordActivity", false);
        // /recharge_record opens TransactionActivity, not a class named after the path.
        registry.addRoute("", "", "/recharge_record", "com.zebra.account.transaction.TransactionActivity", false);
        registry.addRoute("", "", "/delete_account", "com.zebra.account.security.DeleteAccountActivity", false);

        registry.addRoute("", "", "/security_activity", "com.zebra.account.security.SecurityActivity", false);
        registry.addRoute("", "", "/verify_phone_number", "com.zebra.account.security.VerifyPhoneNumberActivity", false);

        registry.addRoute("", "", "/contacts", "com.zebra.account.contacts.ui.ContactsActivity", false);

        // The _activity suffix is part of the path; callers must include it.
        registry.addRoute("", "", "/income_activity", "com.zebra.account.income.IncomeHomeActivity", false);
        registry.addRoute("", "", "/feedback_activity", "com.zebra.account.feedback.FeedbackActivity", false);

        // /recharge and /recharge_record are distinct paths to different screens.
        registry.addRoute("", "", "/recharge", "com.zebra.account.recharge.ui.RechargeActivity", false);
        registry.addRoute("", "", "/withdraw_activity", "com.zebra.account.withdraw.WithdrawActivity", false);
        registry.addRoute("", "", "/bind_bank", "com.zebra.account.withdraw.BindBankActivity", false);
        registry.addRoute("", "", "/card_bag", "com.zebra.account.melmera.MelmeRaActivity", false);
        registry.addRoute("", "", "/system_notice", "com.zebra.account.notice.SystemNoticeActivity", false);
        registry.addRoute("", "", "/visitor", "com.zebra.account.visitor.ui.VisitorActivity", false);
        registry.addRoute("", "", "/reward_center", "com.zebra.account.reward.RewardCenterActivity", false);
    }
}
