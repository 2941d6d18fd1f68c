package app.im;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

/** The chat page as ImPresenter sees it: its lifecycle, its view models and the paid-send result. */
public interface PayHostCallback {
    void onPaySuccess();

    Lifecycle getLifecycle();

    ViewModelProvider getViewModelProvider();
}
