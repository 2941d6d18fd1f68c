package com.zebra.profile.custom_msg;

import com.zebra.biz_common.BaseContract;
import com.zebra.common.model.CustomMessage;

/**
 * Contract that describes the custom message list callbacks.
 */
public interface CustomMsgContract {

    /**
     * View callbacks for adding, updating and deleting custom messages.
     */
    interface CustomMsgView extends BaseContract.PagedContract<CustomMessage> {

        /**
         * Empty defaults let implementers override only the callbacks they use.
         */
        default void onAddSuccess(int position, CustomMessage message) {

        }

        default void onAddFailed(int code, String msg) {

        }

        default void onUpdateSuccess(CustomMessage message) {

        }

        default void onUpdateFailed(int code, String msg) {

        }

        /**
         * The fragment treats force as also removing the message from its local list.
         */
        default void onDeleteSuccess(int position, CustomMessage message, boolean force) {

        }

        default void onDeleteFailed(int code, String msg) {

        }

    }
}
