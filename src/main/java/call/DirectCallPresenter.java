package call;

import androidx.fragment.app.Fragment;

import com.lxj.xpopup.XPopup;
import com.sankuai.waimai.router.Router;
import com.zebra.common.resource.BottomSheet;

/**
 * Both overrides only defer to SingleCallPresenter; it adds the recharge offer near the end of
 * free minutes.
 */
public class DirectCallPresenter extends SingleCallPresenter {

    @Override
    public void onAttach() {
        super.onAttach();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The caller's free minutes are about to run out: offer the recharge sheet over the call.
     */
    public void showChargeDialog() {
        if (isActivityFinished()) {
            return;
        }
        BottomSheet rechargePopup = new BottomSheet(activity);
        rechargePopup.setBusinessFragment(Router.getService(Fragment.class, "half_recharge"));
        new XPopup.Builder(activity)
                .asCustom(rechargePopup)
                .show();
    }
}
