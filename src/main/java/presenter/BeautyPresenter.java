package presenter;

import camera.RenderListener;

/**
 * The beauty renderer the beauty-setting screen hangs on its camera capture: it gets every camera
 * frame. Registered as a router service and built with the screen's context.
 */
public interface BeautyPresenter extends RenderListener {
}
