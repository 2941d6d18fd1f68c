/*
 * Callback that receives an exchange item along with its position.
 */
package app.callback;

import com.zebra.account.income.model.ExchangeItem;

public interface ExchangeItemListener {
    void onExchangeItem(int pos, ExchangeItem item);
}
