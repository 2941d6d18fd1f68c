package bridge;

import model.BeautyOption;
import model.FaceItem;
import model.FaceTrimItem;
import model.OneKeyBeauty;

/** What the beauty-setting panels tell their screen (BeautySettingActivity). */
public interface BeautySettingCommunication {
    /** The value slider is shown (an option is picked) or hidden (none is). */
    void onPanelToggled(boolean visible);

    void onOnekeySelected(OneKeyBeauty onekeyBeauty);

    /** A filter by name; "" for none. */
    void onFilterChanged(String filterName);

    void onBeautyItemSelected(BeautyOption beautyItem);

    void onFaceItemSelected(FaceItem faceItem);

    void onFaceTrimSelected(FaceTrimItem item);
}
