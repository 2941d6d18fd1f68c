package product;

import com.zebra.common.model.Purchase;

/**
 * A recharge product was picked from a list: the product and its position (or pay channel).
 */
public interface ProductSelectListener {
    void onProductSelected(Purchase purchase, int position);
}
