/*
 * Groups the view contract for match-call results, typed to MatchCallResp through the shared
 * lifecycle contract.
 */
package com.zebra.p2p.presenter;

import com.zebra.biz_common.BaseContract;
import com.zebra.p2p.netty_receiver.MatchCallResp;

public interface MatchCallContract {

    interface MatchCallCallback extends BaseContract.LifecycleContract<MatchCallResp> {

    }
}
