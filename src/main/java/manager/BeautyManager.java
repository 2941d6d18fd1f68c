/*
 * Keeps the beauty settings as ints, strings and one flag in a single SharedPreferences file, and
 * pushes them into the TiSDKManager. init must run first: it opens the preferences, keeps the SDK
 * handle and fills the static BeautySelection picks. Until then each storage helper sees a null
 * prefs, so reads return their defaults and writes to storage are skipped. Skin and face levels
 * are stored under "value_" plus the enum constant's name, so renaming a constant leaves its
 * stored level behind. start() reads every value back in one pass for the SDK, and resetAll()
 * wipes the file and reloads the picks.
 */
package manager;

import android.content.Context;
import android.content.SharedPreferences;

import cn.tillusory.sdk.TiSDKManager;

import model.BeautyOption;
import model.BeautySelection;
import model.FaceItem;
import model.FaceShapeKind;
import model.OneKeyBeauty;

/**
 * The user's beauty settings: every skin, face, filter, face-shape and one-key value and the panels'
 * picks, kept in the app's preferences ("beauty_settings"), and handed to the beauty SDK by start().
 */
public class BeautyManager {
    /**
     * Every stored setting lives in this one file, so changing the name starts all settings over
     * from their defaults.
     */
    private static final String PREFS = "beauty_settings";
    /** Default strength of a one-key preset and of a picked filter. */
    private static final int FULL = 100;

    /**
     * volatile lets the double-checked getInstance hand other threads a fully constructed object.
     */
    private static volatile BeautyManager instance;

    /**
     * Both fields stay null until init; each helper and start() check them before use.
     */
    private SharedPreferences prefs;
    private TiSDKManager sdkManager;

    public static BeautyManager getInstance() {
        // The second check inside the lock keeps two threads that pass the first check together
        // from each creating an instance.
        if (instance == null) {
            synchronized (BeautyManager.class) {
                if (instance == null) {
                    // The constructor sets nothing, so the instance is unusable until init is
                    // called.
                    instance = new BeautyManager();
                }
            }
        }
        return instance;
    }

    /** Opens the stored settings and loads the panels' picks into BeautySelection. */
    public void init(Context context, TiSDKManager sdkManager) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.sdkManager = sdkManager;
        // This has to come after prefs is assigned; otherwise each getInt would return its default
        // and the picks would all reset.
        loadSelection();
    }

    /** Hands every stored value to the beauty SDK. */
    public void start() {
        // Calling start before init sends nothing to the SDK.
        if (sdkManager == null) {
            return;
        }
        TiSDKManager sdk = sdkManager;
        // Only whitening is scaled: a stored level of 30 reaches the SDK as 60.
        sdk.setSkinWhitening(getWhitening() * 2);
        sdk.setSkinBlemishRemoval(getBlemishRemoval());
        sdk.setSkinTenderness(getTenderness());
        sdk.setSkinSharpness(getSharpness());
        sdk.setSkinBrightness(getBrightness());
        sdk.setHighlight(getHighLight());
        sdk.setDarkCircle(getDarkCircle());
        sdk.setCrowsFeet(getCrowsFeet());
        sdk.setNasolabialFold(getNasolabialFold());
        sdk.setEyeMagnifying(getEyeMagnifying());
        sdk.setChinSlimming(getChinSlimming());
        sdk.setFaceNarrowing(getFaceNarrowing());
        sdk.setCheekboneSlimming(getCheekboneSlimming());
        sdk.setJawboneSlimming(getJawboneSlimming());
        sdk.setJawTransforming(getJawTransforming());
        sdk.setJawSlimming(getJawSlimming());
        sdk.setForeheadTransforming(getForeheadTransforming());
        sdk.setEyeInnerCorners(getEyeInnerCorners());
        sdk.setEyeOuterCorners(getEyeOuterCorners());
        sdk.setEyeSpacing(getEyeSpacing());
        sdk.setEyeCorners(getEyeCorners());
        sdk.setNoseMinifying(getNoseMinifying());
        sdk.setNoseElongating(getNoseElongating());
        sdk.setMouthTransforming(getMouthTransforming());
        sdk.setMouthHeight(getMouthHeight());
        sdk.setMouthLipSize(getMouthLipSize());
        sdk.setMouthSmiling(getMouthSmiling());
        sdk.setBrowHeight(getBrowHeight());
        sdk.setBrowLength(getBrowLength());
        sdk.setBrowSpace(getBrowSpace());
        sdk.setBrowSize(getBrowSize());
        sdk.setBrowCorner(getBrowCorner());
        // The flag defaults to false when it has never been stored.
        sdk.setFaceTrimEnable(getBoolean("face_trim_enabled", false));
        // saveFaceShape stores an ordinal, so the value indexes values() directly; with nothing
        // saved it is 0, which is CLASSIC_FACE_SHAPE.
        FaceShapeKind shape = FaceShapeKind.values()[getSavedFaceShape()];
        // The level is read per shape by name, for example under
        // "face_shape_value_ROUND_FACE_SHAPE", and defaults to 0.
        sdk.setFaceShape(shape.faceShapeId, getFaceShapeValue(shape.name()));
        // "onekey_type" is written only by saveOnekeyLevel; while it is absent, no preset and no
        // preset filter are applied.
        String onekey = getString("onekey_type", null);
        if (onekey != null) {
            // valueOf needs the stored name to match a constant exactly, so renaming a
            // OneKeyBeauty constant would make this throw for values saved earlier.
            OneKeyBeauty beauty = OneKeyBeauty.valueOf(onekey);
            sdk.setOnekeyBeauty(beauty.sdkType, getInt("onekey_level", FULL));
            // The filter follows the preset, and its strength is read per filter name with FULL as
            // the default; for NATURAL_QUICK_BEAUTY the key is "filter_strength_ziran".
            sdk.setBeautyFilter(beauty.filterName, getFilterStrength(beauty.filterName));
        }
    }

    /** Forgets every stored value and pick; the defaults apply again. */
    public void resetAll() {
        if (prefs != null) {
            // apply() clears the in-memory map at once, so the loadSelection below already sees
            // the defaults even before the write reaches disk.
            prefs.edit().clear().apply();
        }
        // Afterwards the picks are skin 0, face 0, face shape -1 and one-key -1.
        loadSelection();
    }

    /** A manual change in any panel but the one-key panel: no one-key preset is picked any more. */
    public void clearSelection() {
        BeautySelection.onekeyIndex = -1;
        // The stored quick-beauty pick becomes -1 as well, so the one-key panel also shows nothing
        // picked after a restart.
        setQuickBeautySelection(-1);
    }

    // ---- panels' picks ----

    private void loadSelection() {
        BeautySelection.skinIndex = getInt("sel_skin", 0);
        BeautySelection.faceTrim = getInt("sel_face_trim", 0);
        // faceIndex always starts equal to the stored face-trim pick, because both are positions
        // in FaceItem order.
        BeautySelection.faceIndex = BeautySelection.faceTrim;
        BeautySelection.faceShape = getInt("sel_face_shape", -1);
        // The one-key pick is never restored from storage; it is -1 after every load.
        BeautySelection.onekeyIndex = -1;
    }

    public int getQuickBeautySelection() { return getInt("sel_quick_beauty", 0); }

    /**
     * This writes storage only; BeautySelection has no field for this pick.
     */
    public void setQuickBeautySelection(int position) { putInt("sel_quick_beauty", position); }

    public int getFilterSelection() { return getInt("sel_filter", 0); }

    public void setFilterSelection(int position) { putInt("sel_filter", position); }

    public int getSkinSelection() { return getInt("sel_skin", 0); }

    /**
     * Both the static pick and the stored pick are updated, so the panel and the next init agree.
     */
    public void setSkinSelection(int position) {
        BeautySelection.skinIndex = position;
        putInt("sel_skin", position);
    }

    public int getFaceTrimSelection() { return getInt("sel_face_trim", 0); }

    public void setFaceTrimSelection(int position) {
        // The 美型 panel lists FaceItem in order, so its pick is also the item the slider edits.
        BeautySelection.faceIndex = position;
        putInt("sel_face_trim", position);
    }

    /**
     * Only storage is written here; BeautySelection.faceShape takes the new value at the next
     * loadSelection.
     */
    public void setFaceShapeSelection(int position) { putInt("sel_face_shape", position); }

    // ---- one-key beauty, filters, face shapes ----

    public int getOnekeyValue(String name) { return getInt("onekey_value_" + name, FULL); }

    /**
     * Each preset has its own key, built from its name, for example
     * "onekey_value_STANDARD_QUICK_BEAUTY".
     */
    public void saveOnekeyValue(String name, int value) { putInt("onekey_value_" + name, value); }

    /**
     * The preset name and its level are written in one edit, so start() never reads a level saved
     * for a different preset.
     */
    public void saveOnekeyLevel(OneKeyBeauty beauty, int value) {
        if (prefs != null) {
            prefs.edit().putString("onekey_type", beauty.name()).putInt("onekey_level", value).apply();
        }
    }

    public void saveOnekeyFilter(int filterCode) { putInt("onekey_filter", filterCode); }

    public int getFilterStrength(String filterName) { return getInt("filter_strength_" + filterName, FULL); }

    /**
     * Strengths are kept per filter name, so each filter keeps its own strength when the user
     * switches between filters.
     */
    public void saveFilterStrength(String filterName, int value) { putInt("filter_strength_" + filterName, value); }

    /** The last face shape picked, as its FaceShapeKind ordinal. */
    public int getSavedFaceShape() { return getInt("face_shape", 0); }

    /**
     * The shape is stored as its ordinal, so reordering FaceShapeKind constants would change which
     * shape a saved value means.
     */
    public void saveFaceShape(FaceShapeKind shape, int value) {
        if (prefs != null) {
            prefs.edit().putInt("face_shape", shape.ordinal()).putInt("face_shape_level", value).apply();
        }
    }

    /**
     * An unsaved shape level reads as 0.
     */
    public int getFaceShapeValue(String name) { return getInt("face_shape_value_" + name, 0); }

    public void saveFaceShapeValue(String name, int value) { putInt("face_shape_value_" + name, value); }

    /**
     * enabled is unboxed for putBoolean, so passing null throws a NullPointerException.
     */
    public void setFaceTrimEnabled(Boolean enabled) {
        if (prefs != null) {
            prefs.edit().putBoolean("face_trim_enabled", enabled).apply();
        }
    }

    // ---- skin (美颜) ----

    public int getWhitening() { return get(BeautyOption.WHITENING); }
    /**
     * Each skin pair uses the key "value_" plus the constant name; setWhitening(40) stores
     * value_WHITENING = 40, and start() then sends 80.
     */
    public void setWhitening(int value) { put(BeautyOption.WHITENING, value); }
    public int getBlemishRemoval() { return get(BeautyOption.BLEMISH_REMOVAL); }
    public void setBlemishRemoval(int value) { put(BeautyOption.BLEMISH_REMOVAL, value); }
    /**
     * Mode keys carry no "value_" prefix, so they never clash with the level keys.
     */
    public void setBlemishMode(int mode) { putInt("blemish_mode", mode); }
    public int getTenderness() { return get(BeautyOption.TENDERNESS); }
    public void setTenderness(int value) { put(BeautyOption.TENDERNESS, value); }
    public void setTendernessMode(int mode) { putInt("tenderness_mode", mode); }
    public int getSharpness() { return get(BeautyOption.SHARPNESS); }
    public void setSharpness(int value) { put(BeautyOption.SHARPNESS, value); }
    public int getBrightness() { return get(BeautyOption.BRIGHTNESS); }
    public void setBrightness(int value) { put(BeautyOption.BRIGHTNESS, value); }
    public int getHighLight() { return get(BeautyOption.HIGH_LIGHT); }
    public void setHighLight(int value) { put(BeautyOption.HIGH_LIGHT, value); }
    public int getDarkCircle() { return get(BeautyOption.DARK_CIRCLE); }
    public void setDarkCircle(int value) { put(BeautyOption.DARK_CIRCLE, value); }
    public int getCrowsFeet() { return get(BeautyOption.CROWS_FEET); }
    public void setCrowsFeet(int value) { put(BeautyOption.CROWS_FEET, value); }
    public int getNasolabialFold() { return get(BeautyOption.NASOLABIAL_FOLD); }
    public void setNasolabialFold(int value) { put(BeautyOption.NASOLABIAL_FOLD, value); }

    // ---- face (美型) ----

    public int getEyeMagnifying() { return get(FaceItem.EYE_MAGNIFYING); }
    /**
     * Face levels use the same "value_" scheme as the skin levels and default to 0; start() sends
     * every one of them, including items the 美型 panel does not show.
     */
    public void setEyeMagnifying(int value) { put(FaceItem.EYE_MAGNIFYING, value); }
    public int getChinSlimming() { return get(FaceItem.CHIN_SLIMMING); }
    public void setChinSlimming(int value) { put(FaceItem.CHIN_SLIMMING, value); }
    public int getFaceNarrowing() { return get(FaceItem.FACE_NARROWING); }
    public void setFaceNarrowing(int value) { put(FaceItem.FACE_NARROWING, value); }
    public int getCheekboneSlimming() { return get(FaceItem.CHEEKBONE_SLIMMING); }
    public void setCheekboneSlimming(int value) { put(FaceItem.CHEEKBONE_SLIMMING, value); }
    public int getJawboneSlimming() { return get(FaceItem.JAWBONE_SLIMMING); }
    public void setJawboneSlimming(int value) { put(FaceItem.JAWBONE_SLIMMING, value); }
    public int getJawTransforming() { return get(FaceItem.JAW_TRANSFORMING); }
    public void setJawTransforming(int value) { put(FaceItem.JAW_TRANSFORMING, value); }
    public int getJawSlimming() { return get(FaceItem.JAW_SLIMMING); }
    public void setJawSlimming(int value) { put(FaceItem.JAW_SLIMMING, value); }
    public int getForeheadTransforming() { return get(FaceItem.FOREHEAD_TRANSFORMING); }
    public void setForeheadTransforming(int value) { put(FaceItem.FOREHEAD_TRANSFORMING, value); }
    public int getEyeInnerCorners() { return get(FaceItem.EYE_INNER_CORNERS); }
    public void setEyeInnerCorners(int value) { put(FaceItem.EYE_INNER_CORNERS, value); }
    public int getEyeOuterCorners() { return get(FaceItem.EYE_OUTER_CORNERS); }
    public void setEyeOuterCorners(int value) { put(FaceItem.EYE_OUTER_CORNERS, value); }
    public int getEyeSpacing() { return get(FaceItem.EYE_SPACING); }
    public void setEyeSpacing(int value) { put(FaceItem.EYE_SPACING, value); }
    public int getEyeCorners() { return get(FaceItem.EYE_CORNERS); }
    public void setEyeCorners(int value) { put(FaceItem.EYE_CORNERS, value); }
    public int getNoseMinifying() { return get(FaceItem.NOSE_MINIFYING); }
    public void setNoseMinifying(int value) { put(FaceItem.NOSE_MINIFYING, value); }
    public int getNoseElongating() { return get(FaceItem.NOSE_ELONGATING); }
    public void setNoseElongating(int value) { put(FaceItem.NOSE_ELONGATING, value); }
    public int getMouthTransforming() { return get(FaceItem.MOUTH_TRANSFORMING); }
    public void setMouthTransforming(int value) { put(FaceItem.MOUTH_TRANSFORMING, value); }
    public int getMouthHeight() { return get(FaceItem.MOUTH_HEIGHT); }
    public void setMouthHeight(int value) { put(FaceItem.MOUTH_HEIGHT, value); }
    public int getMouthLipSize() { return get(FaceItem.MOUTH_LIP_SIZE); }
    public void setMouthLipSize(int value) { put(FaceItem.MOUTH_LIP_SIZE, value); }
    public int getMouthSmiling() { return get(FaceItem.MOUTH_SMILING); }
    public void setMouthSmiling(int value) { put(FaceItem.MOUTH_SMILING, value); }
    public int getBrowHeight() { return get(FaceItem.BROW_HEIGHT); }
    public void setBrowHeight(int value) { put(FaceItem.BROW_HEIGHT, value); }
    public int getBrowLength() { return get(FaceItem.BROW_LENGTH); }
    public void setBrowLength(int value) { put(FaceItem.BROW_LENGTH, value); }
    public int getBrowSpace() { return get(FaceItem.BROW_SPACE); }
    public void setBrowSpace(int value) { put(FaceItem.BROW_SPACE, value); }
    public int getBrowSize() { return get(FaceItem.BROW_SIZE); }
    public void setBrowSize(int value) { put(FaceItem.BROW_SIZE, value); }
    public int getBrowCorner() { return get(FaceItem.BROW_CORNER); }
    public void setBrowCorner(int value) { put(FaceItem.BROW_CORNER, value); }

    // ---- storage ----

    private int get(Enum<?> item) { return getInt("value_" + item.name(), 0); }

    /**
     * Skin and face constants share this key prefix, so a constant name used in both enums would
     * share one stored value.
     */
    private void put(Enum<?> item, int value) { putInt("value_" + item.name(), value); }

    /**
     * Before init, every read returns the caller's default.
     */
    private int getInt(String key, int def) { return prefs == null ? def : prefs.getInt(key, def); }

    private boolean getBoolean(String key, boolean def) { return prefs == null ? def : prefs.getBoolean(key, def); }

    private String getString(String key, String def) { return prefs == null ? def : prefs.getString(key, def); }

    private void putInt(String key, int value) {
        if (prefs != null) {
            // apply() writes asynchronously, while a read straight after sees the new value from
            // memory.
            prefs.edit().putInt(key, value).apply();
        }
    }
}
