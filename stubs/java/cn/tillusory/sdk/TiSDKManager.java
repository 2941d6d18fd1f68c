// Stand-in for the TiSDK (Tillusory beauty) manager. The real renderer is native and licensed per app; no
// licence is granted here, so the SDK stays unauthorised: every beauty
// setting is refused (ignored), as the SDK does without a valid licence. Nothing is rendered.
package cn.tillusory.sdk;

public class TiSDKManager {
    private static final TiSDKManager INSTANCE = new TiSDKManager();

    public static TiSDKManager getInstance() {
        return INSTANCE;
    }

    public void setFaceTrimEnable(boolean enable) { }
    public void setBeautyFilter(String filterName, int value) { }
    public void setOnekeyBeauty(int type, int value) { }
    public void setFaceShape(int faceShape, int value) { }
    public void setBrowCorner(int value) { }
    public void setBrowHeight(int value) { }
    public void setBrowLength(int value) { }
    public void setBrowSize(int value) { }
    public void setBrowSpace(int value) { }
    public void setCheekboneSlimming(int value) { }
    public void setChinSlimming(int value) { }
    public void setCrowsFeet(int value) { }
    public void setDarkCircle(int value) { }
    public void setEyeCorners(int value) { }
    public void setEyeInnerCorners(int value) { }
    public void setEyeMagnifying(int value) { }
    public void setEyeOuterCorners(int value) { }
    public void setEyeSpacing(int value) { }
    public void setFaceNarrowing(int value) { }
    public void setForeheadTransforming(int value) { }
    public void setHighlight(int value) { }
    public void setJawSlimming(int value) { }
    public void setJawTransforming(int value) { }
    public void setJawboneSlimming(int value) { }
    public void setMouthHeight(int value) { }
    public void setMouthLipSize(int value) { }
    public void setMouthSmiling(int value) { }
    public void setMouthTransforming(int value) { }
    public void setNasolabialFold(int value) { }
    public void setNoseElongating(int value) { }
    public void setNoseMinifying(int value) { }
    public void setSkinBlemishRemoval(int value) { }
    public void setSkinBrightness(int value) { }
    public void setSkinSharpness(int value) { }
    public void setSkinTenderness(int value) { }
    public void setSkinWhitening(int value) { }
}
