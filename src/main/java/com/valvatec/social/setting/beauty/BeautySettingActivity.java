package com.valvatec.social.setting.beauty;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bridge.BeautySettingCommunication;

import cn.tillusory.sdk.TiSDKManager;

import com.ixdeza.widget.seekbar.DiscreteSeekBar;
import com.zebra.p2p.capture.StandaloneCapture;
import com.zebra.biz_common.FragmentAdapter;
import com.zebra.hear.R;
import com.zebra.common.resource.ZbConfirmDialog;
import com.zebra.social.databinding.ActivityBeautySettingBinding;

import dialog.DialogDefaults;

import java.util.Arrays;
import java.util.List;

import com.sankuai.waimai.router.Router;

import manager.BeautyManager;

import model.BeautyOption;
import model.BeautySelection;
import model.FaceItem;
import model.FaceShapeKind;
import model.FaceShapePreset;
import model.FaceTrimItem;
import model.OneKeyBeauty;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import app.permission.PermissionCallback;
import app.permission.PermissionBuilder;

import presenter.BeautyPresenter;

import com.sankuai.waimai.router.annotation.RouterUri;

/**
 * 美颜设置界面。
 *
 * 负责：
 * 1. 初始化摄像头预览 + 美颜 SDK。
 * 2. 管理 5 个美颜面板（一键美颜、滤镜、美颜、美型、脸型）的切换与复位。
 * 3. 接收美颜/滤镜参数的变化，并联动 {@link TiSDKManager} 与 {@link BeautyManager} 进行保存。
 */
@RouterUri(path = "/beauty_settings")
public class BeautySettingActivity extends AppCompatActivity implements BeautySettingCommunication {

    /**
     * 默认的一键美颜，默认为标准模式。
     * */
    public static OneKeyBeauty currentOnekeyBeauty = OneKeyBeauty.STANDARD_QUICK_BEAUTY;
    /**
     * 默认选中的脸型，默认为经典脸型。
     */
    public static FaceShapeKind currentFaceShape = FaceShapeKind.CLASSIC_FACE_SHAPE;
    /**
     * 滤镜名称，默认是空。
     */
    public static String currentFilterName = "";
    public ActivityBeautySettingBinding binding;
    /**
     * SeekBar
     */
    public DiscreteSeekBar valueSeekBar;
    public TextView minValueText;
    public TextView maxValueText;
    /**
     * Created in onGranted; null before the camera permission is granted.
     */
    public StandaloneCapture capture;
    /**
     * Assigned in onGranted; null before the camera permission is granted.
     */
    public TiSDKManager sdkManager;
    // 面板代码：13 一键美颜，30 滤镜，10 美颜，12 美型，14 脸型
    public int currentTab = 13;
    /**
     * Filled in setupContent from the enum values in declaration order. BeautySelection.skinIndex
     * indexes this list.
     */
    public List<BeautyOption> skinItems;
    /**
     * BeautySelection.faceIndex indexes this list.
     */
    public List<FaceItem> faceItems;
    public List<FaceTrimItem> faceShapeItems;
    /**
     * 美颜顶部Indicator
     */
    public CommonNavigator navigator;
    public FragmentAdapter pagerAdapter;
    /**
     * 与 ViewPager 页面顺序一一对应的面板代码。
     */
    public final int[] tabIds = {13, 30, 10, 12, 14};

    /**
     * 权限申请处理器，权限通过之后再初始化摄像头与 SDK。
     */
    public PermissionBuilder permissionHelper;

    /**
     * 显示 reset 弹窗
     */
    public final void showResetDialog() {
        ZbConfirmDialog resetDialog = new ZbConfirmDialog();
        // The dialog cannot be dismissed by back or outside taps; it closes only through its
        // buttons.
        resetDialog.setCancelable(false);
        resetDialog.setTitle("是否要恢复所有美颜设置到默认值？").setTitleVisible(true).setMessageVisible(false).setCloseButtonVisible(false);
        resetDialog.setCancelButtonVisible(true).setCancelButtonText("否");
        resetDialog.setConfirmButtonVisible(true).setConfirmButtonText("是");
        resetDialog.setOnConfirmDialogListener(new ZbConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // 1. 清空所有本地缓存
                BeautyManager.getInstance().resetAll();
                // 2. 按保存的预设恢复一键美颜
                try {
                    // selectOnekeyBeauty returns early while sdkManager is null, so before the
                    // camera is granted this step only clears the stored values.
                    int index = BeautyManager.getInstance().getSavedFaceShape();
                    // The saved face shape is used as an ordinal into FaceShapePreset.values(): 0
                    // is the first declared preset, 1 the second. An index outside the array
                    // throws, and the catch below skips the one-key restore without stopping the
                    // panel reset.
                    FaceShapePreset faceShapePreset = FaceShapePreset.values()[index];
                    selectOnekeyBeauty(faceShapePreset.oneKeyBeauty);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 3. 把当中显示的面板也给重置
                int currentTab = binding.beautySettingVp.getCurrentItem();
                // The pager position is used here, not a tabIds panel code, because the adapter is
                // indexed by position.
                Fragment fragmentByPosition = pagerAdapter.getItem(currentTab);
                // Only pages that extend BaseBeautyFragment are reset. Any other page is left as
                // it is.
                if (fragmentByPosition instanceof BaseBeautyFragment) {
                    ((BaseBeautyFragment) fragmentByPosition).reset();
                }
            }

            @Override
            public void onClose() {
                DialogDefaults.onClose(this);
            }

            @Override
            public void onCancel() {
                DialogDefaults.onCancel(this);
            }
        });
        // showNow commits the dialog transaction at once instead of queueing it.
        resetDialog.showNow(getSupportFragmentManager(), "Reset");
    }

    @Override
    public void onPanelToggled(boolean visible) {
        if (visible) {
            showSeekBar();
        } else {
            hideSeekBar();
        }
    }

    @Override
    public void onOnekeySelected(OneKeyBeauty onekeyBeauty) {
        selectOnekeyBeauty(onekeyBeauty);
    }

    @Override
    public void onFilterChanged(String filterName) {
        selectFilter(filterName);
    }

    @Override
    public void onBeautyItemSelected(BeautyOption beautyItem) {
        updateSkinValue(beautyItem);
    }

    @Override
    public void onFaceItemSelected(FaceItem faceItem) {
        updateFaceValue(faceItem);
    }

    @Override
    public void onFaceTrimSelected(FaceTrimItem item) {
        selectFaceShape(item);
    }

    public final void setupViewPager() {
        binding.beautySettingVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Panel codes follow pager order through tabIds {13, 30, 10, 12, 14}, so position
                // 2 becomes code 10 (美颜). The addFragment order in this method has to match
                // tabIds, or the slider writes to a different panel than the one shown.
                currentTab = tabIds[position];
                refreshPanel();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The page listener is added before the adapter is set, so it is in place for every
        // selection after the first page.
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager());
        // The order of these five pages must match tabIds index for index. The titles are also
        // read back by setupIndicator.
        pagerAdapter.addFragment(new QuickBeautyFragment(), "一键美颜");
        pagerAdapter.addFragment(new FilterFragment(), "滤镜");
        pagerAdapter.addFragment(new BeautyFragment(), "美颜");
        pagerAdapter.addFragment(new FaceTrimFragment(), "美型");
        pagerAdapter.addFragment(new FaceShapeFragment(), "脸型");
        binding.beautySettingVp.setAdapter(pagerAdapter);
        // With five pages, a limit of 4 keeps every page alive on both sides of any selection.
        // This is why getFragment(position) in the reset dialog reaches a created fragment
        // whatever tab is open.
        binding.beautySettingVp.setOffscreenPageLimit(4);
        // onPageSelected does not fire for the page shown first after setAdapter, so the starting
        // panel is refreshed here once.
        refreshPanel();
    }

    public final void refreshPanel() {
    }

    public final void setupIndicator(MagicIndicator magicIndicator) {
        navigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their own width and scroll instead of being stretched
        // across the bar.
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count follows the pager adapter, so tabs and pages always match.
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.white_50));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                colorTransitionPagerTitleView.setText(pagerAdapter.getPageTitle(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.beautySettingVp.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; the selected tab is shown only by title color.
                return null;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Binding keeps the title colors in step with pager scrolling as well as with taps.
        ViewPagerHelper.bind(magicIndicator, binding.beautySettingVp);
    }

    public final void setupContent() {
        skinItems = Arrays.asList(BeautyOption.values());
        faceItems = Arrays.asList(FaceItem.values());
        faceShapeItems = Arrays.asList(FaceTrimItem.values());

        binding.beautySettingGroup.setVisibility(View.VISIBLE);
        valueSeekBar = binding.beautySeekBar;
        minValueText = binding.leftValue;
        maxValueText = binding.rightValue;

        binding.beautyResetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResetDialog();
            }
        });
        binding.beautySeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                super.onProgressChanged(seekBar, value, fromUser);
                // setSeekBarRange calls setProgress from code, which reports fromUser false.
                // Loading a saved value into the slider therefore never saves it again or re-sends
                // it to the SDK; only user drags do.
                if (!fromUser) return;
                // sdkManager stays null until the camera permission is granted, so slider moves
                // before that change nothing.
                if (sdkManager == null) {
                    return;
                }
                // currentTab holds a panel code from tabIds, not a pager position.
                switch (currentTab) {
                    // 一键美颜
                    case 13: {
                        // 保存上一次的value
                        BeautyManager.getInstance().saveOnekeyValue(currentOnekeyBeauty.name(), value);
                        // A one-key change stores the raw value under the preset name, the level,
                        // the preset's filter and a scaled filter strength. These are the same
                        // four writes made in selectOnekeyBeauty.
                        BeautyManager.getInstance().saveOnekeyLevel(currentOnekeyBeauty, value);
                        BeautyManager.getInstance().saveOnekeyFilter(currentOnekeyBeauty.filterCode);
                        // Filter strength is maxStrength scaled by the slider percent and
                        // truncated to int. With maxStrength 80, a value of 50 gives 40 and a
                        // value of 33 gives 26 (26.4 cut down).
                        BeautyManager.getInstance().saveFilterStrength(currentOnekeyBeauty.filterName, (int) (currentOnekeyBeauty.maxStrength * (value / 100f)));

                        // 参数设置
                        sdkManager.setOnekeyBeauty(currentOnekeyBeauty.sdkType, value);
                    }
                    break;
                    // 滤镜
                    case 30: {
                        // Every manual change in the filter, skin, face trim and face shape panels
                        // calls clearSelection first. The one-key panel never does.
                        BeautyManager.getInstance().clearSelection();
                        // 保存滤镜强度
                        BeautyManager.getInstance().saveFilterStrength(currentFilterName, value);
                        // 参数设置
                        sdkManager.setBeautyFilter(currentFilterName, value);
                    }
                    break;
                    // 美颜
                    case 10: {
                        BeautyManager.getInstance().clearSelection();
                        applySkinValue(value);
                    }
                    break;
                    // 美型
                    case 12: {
                        BeautyManager.getInstance().clearSelection();
                        applyFaceValue(value);
                    }
                    break;
                    // 脸型
                    case 14: {
                        BeautyManager.getInstance().clearSelection();
                        applyFaceShape(value);
                    }
                    break;
                    default:
                        break;
                }
            }
        });

        setupViewPager();
        setupIndicator(binding.beautySettingIndicator);
    }

    /**
     * 将进度值应用到当前选中的美颜参数。
     */
    public final void applySkinValue(int value) {
        // BeautySelection.skinIndex indexes skinItems in BeautyOption declaration order. It must
        // lie in range, or get throws.
        BeautyOption option = skinItems.get(BeautySelection.skinIndex);
        switch (option) {
            case WHITENING: {
                BeautyManager.getInstance().setWhitening(value);
                // The stored value stays the raw slider value so the slider reloads the same
                // number, but the SDK receives twice that value: 40 on the slider sends 80.
                sdkManager.setSkinWhitening(value * 2);
                break;
            }
            case BLEMISH_REMOVAL: {
                BeautyManager.getInstance().setBlemishRemoval(value);
                // The blemish mode is written as 0 on every change of this item.
                BeautyManager.getInstance().setBlemishMode(0);
                sdkManager.setSkinBlemishRemoval(value);
                break;
            }
            case TENDERNESS: {
                sdkManager.setSkinTenderness(value);
                BeautyManager.getInstance().setTenderness(value);
                // The tenderness mode is likewise written as 0 on every change.
                BeautyManager.getInstance().setTendernessMode(0);
                break;
            }
            case SHARPNESS: {
                BeautyManager.getInstance().setSharpness(value);
                sdkManager.setSkinSharpness(value);
                break;
            }
            case BRIGHTNESS: {
                BeautyManager.getInstance().setBrightness(value);
                sdkManager.setSkinBrightness(value);
                break;
            }
            case HIGH_LIGHT: {
                BeautyManager.getInstance().setHighLight(value);
                sdkManager.setHighlight(value);
                break;
            }
            case DARK_CIRCLE: {
                BeautyManager.getInstance().setDarkCircle(value);
                sdkManager.setDarkCircle(value);
                break;
            }
            case CROWS_FEET: {
                BeautyManager.getInstance().setCrowsFeet(value);
                sdkManager.setCrowsFeet(value);
                break;
            }
            case NASOLABIAL_FOLD: {
                BeautyManager.getInstance().setNasolabialFold(value);
                sdkManager.setNasolabialFold(value);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 选择美颜
     */
    public final void updateSkinValue(BeautyOption item) {
        // 显示进度条
        showSeekBar();
        // Brightness is the one skin item shown on the signed range (-50 to 50). All the others
        // use 0 to 100.
        switch (item) {
            case WHITENING: {
                setSeekBarRangeDefault(BeautyManager.getInstance().getWhitening());
                break;
            }
            case BLEMISH_REMOVAL: {
                setSeekBarRangeDefault(BeautyManager.getInstance().getBlemishRemoval());

                break;
            }
            case TENDERNESS: {
                setSeekBarRangeDefault(BeautyManager.getInstance().getTenderness());
                break;
            }
            case SHARPNESS: {
                setSeekBarRangeDefault(BeautyManager.getInstance().getSharpness());
                break;
            }
            case BRIGHTNESS: {
                setSeekBarRangeSigned(BeautyManager.getInstance().getBrightness());
                break;
            }
            case HIGH_LIGHT: {
                setSeekBarRangeDefault(BeautyManager.getInstance().getHighLight());
                break;
            }
            case DARK_CIRCLE: {
                setSeekBarRangeDefault(BeautyManager.getInstance().getDarkCircle());
                break;
            }
            case CROWS_FEET: {
                setSeekBarRangeDefault(BeautyManager.getInstance().getCrowsFeet());
                break;
            }
            case NASOLABIAL_FOLD: {
                setSeekBarRangeDefault(BeautyManager.getInstance().getNasolabialFold());
                break;
            }
            default:
                break;
        }
    }

    /**
     * 选择脸型。
     */
    public final void selectFaceShape(FaceTrimItem item) {
        // Face trim is switched on in both the store and the SDK before the shape value is pushed.
        BeautyManager.getInstance().clearSelection();
        BeautyManager.getInstance().setFaceTrimEnabled(Boolean.TRUE);
        sdkManager.setFaceTrimEnable(true);
        currentFaceShape = item.shapeKind();
        showSeekBar();
        // Values are read by shape name, so each shape keeps its own slider value.
        int faceShape = BeautyManager.getInstance().getFaceShapeValue(currentFaceShape.name());
        setSeekBarRangeDefault(faceShape);

        // The loaded value is applied and saved again right away, so picking a shape persists it
        // even if the slider is never moved.
        sdkManager.setFaceShape(currentFaceShape.faceShapeId, faceShape);

        // 脸型保存
        BeautyManager.getInstance().saveFaceShapeValue(currentFaceShape.name(), faceShape);

        BeautyManager.getInstance().saveFaceShape(currentFaceShape, faceShape);
    }

    /**
     * 透传脸型数值。
     */
    public final void applyFaceShape(int value) {
        // currentFaceShape is static and starts as CLASSIC_FACE_SHAPE, so this writes to that
        // shape until selectFaceShape picks another.
        sdkManager.setFaceShape(currentFaceShape.faceShapeId, value);

        // 脸型保存
        BeautyManager.getInstance().saveFaceShapeValue(currentFaceShape.name(), value);

        BeautyManager.getInstance().saveFaceShape(currentFaceShape, value);
    }

    public final void selectFilter(String item) {
        currentFilterName = item;
        // item must be non-null. An empty name hides the slider and sends strength 0 for it; any
        // other name restores that filter's saved strength.
        if (item.equals("")) {
            hideSeekBar();
            sdkManager.setBeautyFilter(currentFilterName, 0);
        } else {
            showSeekBar();

            int strength = BeautyManager.getInstance().getFilterStrength(currentFilterName);

            setSeekBarRangeDefault(strength);

            sdkManager.setBeautyFilter(currentFilterName, strength);
        }
    }

    public final void hideSeekBar() {
        binding.beautySeekGroup.setVisibility(View.GONE);
    }

    public final void showSeekBar() {
        binding.beautySeekGroup.setVisibility(View.VISIBLE);
    }

    /**
     * 选择一键美颜
     */
    public final void selectOnekeyBeauty(OneKeyBeauty beauty) {
        if (sdkManager == null) {
            return;
        }
        // onekeyIndex is set to -1 before the new preset is applied.
        BeautySelection.onekeyIndex = -1;
        currentOnekeyBeauty = beauty;
        // The current filter follows the preset's filter, so later filter-strength writes go to
        // the name the preset uses.
        currentFilterName = currentOnekeyBeauty.filterName;
        // 显示进度条
        showSeekBar();
        // 根据选择的一键美颜，取到该美颜的value值，并把进度条的默认值设置为该value值
        int oneKeyValue = BeautyManager.getInstance().getOnekeyValue(currentOnekeyBeauty.name());
        // This setProgress reports fromUser false, so the slider listener does not save the value
        // a second time.
        setSeekBarRangeDefault(oneKeyValue);
        sdkManager.setOnekeyBeauty(currentOnekeyBeauty.sdkType, oneKeyValue);
        // 保存等级、对应滤镜及滤镜强度
        BeautyManager.getInstance().saveOnekeyLevel(currentOnekeyBeauty, oneKeyValue);
        BeautyManager.getInstance().saveOnekeyFilter(currentOnekeyBeauty.filterCode);
        // This uses the same truncating scale as the slider path: maxStrength 60 with value 70
        // gives 42.
        BeautyManager.getInstance().saveFilterStrength(currentOnekeyBeauty.filterName,
                (int) (currentOnekeyBeauty.maxStrength * (oneKeyValue / 100f)));
    }
    /**
     * 将进度值应用到当前选中的美型参数。
     */
    public final void applyFaceValue(int value) {
        // BeautySelection.faceIndex indexes faceItems in FaceItem declaration order and must be in
        // range.
        FaceItem faceItem = faceItems.get(BeautySelection.faceIndex);
        switch (faceItem) {
            case EYE_MAGNIFYING: {
                BeautyManager.getInstance().setEyeMagnifying(value);
                sdkManager.setEyeMagnifying(value);
                break;
            }
            case CHIN_SLIMMING: {
                BeautyManager.getInstance().setChinSlimming(value);
                sdkManager.setChinSlimming(value);
                break;
            }
            case FACE_NARROWING: {
                BeautyManager.getInstance().setFaceNarrowing(value);
                sdkManager.setFaceNarrowing(value);
                break;
            }
            case CHEEKBONE_SLIMMING: {
                BeautyManager.getInstance().setCheekboneSlimming(value);
                sdkManager.setCheekboneSlimming(value);
                break;
            }
            case JAWBONE_SLIMMING: {
                BeautyManager.getInstance().setJawboneSlimming(value);
                sdkManager.setJawboneSlimming(value);
                break;
            }
            case JAW_TRANSFORMING: {
                BeautyManager.getInstance().setJawTransforming(value);
                sdkManager.setJawTransforming(value);
                break;
            }
            case JAW_SLIMMING: {
                BeautyManager.getInstance().setJawSlimming(value);
                sdkManager.setJawSlimming(value);
                break;
            }
            case FOREHEAD_TRANSFORMING: {
                BeautyManager.getInstance().setForeheadTransforming(value);
                sdkManager.setForeheadTransforming(value);
                break;
            }
            case EYE_INNER_CORNERS: {
                BeautyManager.getInstance().setEyeInnerCorners(value);
                sdkManager.setEyeInnerCorners(value);
                break;
            }
            case EYE_OUTER_CORNERS: {
                BeautyManager.getInstance().setEyeOuterCorners(value);
                sdkManager.setEyeOuterCorners(value);
                break;
            }
            case EYE_SPACING: {
                BeautyManager.getInstance().setEyeSpacing(value);
                sdkManager.setEyeSpacing(value);
                break;
            }
            case EYE_CORNERS: {
                BeautyManager.getInstance().setEyeCorners(value);
                sdkManager.setEyeCorners(value);
                break;
            }
            case NOSE_MINIFYING: {
                BeautyManager.getInstance().setNoseMinifying(value);
                sdkManager.setNoseMinifying(value);
                break;
            }
            case NOSE_ELONGATING: {
                BeautyManager.getInstance().setNoseElongating(value);
                sdkManager.setNoseElongating(value);
                break;
            }
            case MOUTH_TRANSFORMING: {
                BeautyManager.getInstance().setMouthTransforming(value);
                sdkManager.setMouthTransforming(value);
                break;
            }
            case MOUTH_HEIGHT: {
                BeautyManager.getInstance().setMouthHeight(value);
                sdkManager.setMouthHeight(value);
                break;
            }
            case MOUTH_LIP_SIZE: {
                BeautyManager.getInstance().setMouthLipSize(value);
                sdkManager.setMouthLipSize(value);
                break;
            }
            case MOUTH_SMILING: {
                BeautyManager.getInstance().setMouthSmiling(value);
                sdkManager.setMouthSmiling(value);
                break;
            }
            case BROW_HEIGHT: {
                BeautyManager.getInstance().setBrowHeight(value);
                sdkManager.setBrowHeight(value);
                break;
            }
            case BROW_LENGTH: {
                BeautyManager.getInstance().setBrowLength(value);
                sdkManager.setBrowLength(value);
                break;
            }
            case BROW_SPACE: {
                BeautyManager.getInstance().setBrowSpace(value);
                sdkManager.setBrowSpace(value);
                break;
            }
            case BROW_SIZE: {
                BeautyManager.getInstance().setBrowSize(value);
                sdkManager.setBrowSize(value);
                break;
            }
            case BROW_CORNER: {
                BeautyManager.getInstance().setBrowCorner(value);
                sdkManager.setBrowCorner(value);
                break;
            }
            default:
                break;
        }
    }

    public final void updateFaceValue(FaceItem item) {
        // 显示进度条
        showSeekBar();
        // Items shown on the signed range must be kept in sync with what the SDK accepts for them.
        // The unsigned items here are eye magnifying, chin, face narrowing, cheekbone, jawbone,
        // jaw slimming, nose minifying, mouth smiling and brow corner.
        switch (item) {
            case EYE_MAGNIFYING: {
                setSeekBarRangeDefault(BeautyManager.getInstance().getEyeMagnifying());
                break;
            }
            case CHIN_SLIMMING: {
                setSeekBarRangeDefault(BeautyManager.getInstance().getChinSlimming());
                break;
            }
            case FACE_NARROWING: {
                setSeekBarRangeDefault(BeautyManager.getInstance().getFaceNarrowing());
                break;
            }
            case CHEEKBONE_SLIMMING: {
                setSeekBarRangeDefault(BeautyManager.getInstance().getCheekboneSlimming());
                break;
            }
            case JAWBONE_SLIMMING: {
                setSeekBarRangeDefault(BeautyManager.getInstance().getJawboneSlimming());
                break;
            }
            case JAW_TRANSFORMING: {
                setSeekBarRangeSigned(BeautyManager.getInstance().getJawTransforming());
                break;
            }
            case JAW_SLIMMING: {
                setSeekBarRangeDefault(BeautyManager.getInstance().getJawSlimming());
                break;
            }
            case FOREHEAD_TRANSFORMING: {
                setSeekBarRangeSigned(BeautyManager.getInstance().getForeheadTransforming());
                break;
            }
            case EYE_INNER_CORNERS: {
                setSeekBarRangeSigned(BeautyManager.getInstance().getEyeInnerCorners());
                break;
            }
            case EYE_OUTER_CORNERS: {
                setSeekBarRangeSigned(BeautyManager.getInstance().getEyeOuterCorners());
                break;
            }
            case EYE_SPACING: {
                setSeekBarRangeSigned(BeautyManager.getInstance().getEyeSpacing());
                break;
            }
            case EYE_CORNERS: {
                setSeekBarRangeSigned(BeautyManager.getInstance().getEyeCorners());
                break;
            }
            case NOSE_MINIFYING: {
                setSeekBarRangeDefault(BeautyManager.getInstance().getNoseMinifying());
                break;
            }
            case NOSE_ELONGATING: {
                setSeekBarRangeSigned(BeautyManager.getInstance().getNoseElongating());
                break;
            }
            case MOUTH_TRANSFORMING: {
                setSeekBarRangeSigned(BeautyManager.getInstance().getMouthTransforming());
                break;
            }
            case MOUTH_HEIGHT: {
                setSeekBarRangeSigned(BeautyManager.getInstance().getMouthHeight());
                break;
            }
            case MOUTH_LIP_SIZE: {
                setSeekBarRangeSigned(BeautyManager.getInstance().getMouthLipSize());
                break;
            }
            case MOUTH_SMILING: {
                setSeekBarRangeDefault(BeautyManager.getInstance().getMouthSmiling());
                break;
            }
            case BROW_HEIGHT: {
                setSeekBarRangeSigned(BeautyManager.getInstance().getBrowHeight());
                break;
            }
            case BROW_LENGTH: {
                setSeekBarRangeSigned(BeautyManager.getInstance().getBrowLength());
                break;
            }
            case BROW_SPACE: {
                setSeekBarRangeSigned(BeautyManager.getInstance().getBrowSpace());
                break;
            }
            case BROW_SIZE: {
                setSeekBarRangeSigned(BeautyManager.getInstance().getBrowSize());
                break;
            }
            case BROW_CORNER: {
                setSeekBarRangeDefault(BeautyManager.getInstance().getBrowCorner());
                break;
            }
            default:
                break;
        }
    }

    /**
     * 设置 seekBar的值
     *
     * @param progress 当前值
     */
    public final void setSeekBarRangeDefault(int progress) {
        // 0 to 100 is the range for one-sided strengths.
        setSeekBarRange(progress,0,100);
    }

    public final void setSeekBarRangeSigned(int progress) {
        // -50 to 50 is the range for two-way adjustments, with 0 in the middle.
        setSeekBarRange(progress,-50,50);
    }

    public final void setSeekBarRange(int progress, int min, int max) {
        // Max is set before min. For the two ranges used here, every in-between state keeps min
        // below max: 0..100 goes to 0..50 and then -50..50, and the reverse goes through -50..100.
        if (valueSeekBar.getMax() != max) {
            valueSeekBar.setMax(max);
        }
        if (valueSeekBar.getMin() != min) {
            valueSeekBar.setMin(min);
        }
        // Progress is set only after the bounds, so a value like -30 arrives once the minimum is
        // already -50.
        valueSeekBar.setProgress(progress);
        minValueText.setText(String.valueOf(min));
        maxValueText.setText(String.valueOf(max));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout draws under the system bars. The insets listener below pushes only the back
        // button down by the top bar inset.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        binding = ActivityBeautySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.backBtn.getLayoutParams();
                // The margin is set only when the button has layout params.
                if (lp != null) {
                    lp.topMargin = statusBars.top;
                }
                // The insets are consumed here, so child views receive none and nothing else is
                // padded.
                return WindowInsetsCompat.CONSUMED;
            }
        });
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String[] permissions = new String[]{
                Manifest.permission.CAMERA
        };
        // todo 这里是否需要封装到微聊或者美颜中，还是需要继续放在这里？
        permissionHelper = PermissionBuilder.create()
                .fromActivity(this)
                .permissions(permissions)
                .callback(new PermissionCallback() {
                    @Override
                    public void onGranted(int requestCode) {
                        super.onGranted(requestCode);
                        // Capture, SDK and all panel setup start only after the camera is granted.
                        // Until then capture, sdkManager, valueSeekBar and the item lists stay
                        // null.
                        capture = new StandaloneCapture(BeautySettingActivity.this);
                        BeautyPresenter captureCallback = Router.getService(BeautyPresenter.class, BeautySettingActivity.this);
                        capture.setCameraListener(captureCallback);
                        capture.attachToParent(binding.captureContainer);
                        capture.start();


                        sdkManager = TiSDKManager.getInstance();
                        // BeautyManager gets the application context, not this activity.
                        BeautyManager.getInstance().init(BeautySettingActivity.this.getApplicationContext(), sdkManager);
                        BeautyManager.getInstance().start();

                        // setupContent runs last, because its slider listener and the panels use
                        // sdkManager.
                        setupContent();
                    }

                    @Override
                    public void onDenied(int requestCode, @NonNull List<String> deniedPermissions) {
                        super.onDenied(requestCode, deniedPermissions);
                        // Request code -1 closes the screen; any other code shows the rationale
                        // for the denied camera permission.
                        if (requestCode == -1) {
                            finish();
                        }else {
                            if (permissionHelper != null) {
                                permissionHelper.requestDenied(
                                        BeautySettingActivity.this,
                                        this,
                                        deniedPermissions,
                                        getString(R.string.beauty_setting),
                                        "相机"
                                );
                            }
                        }
                    }
                });
        permissionHelper.request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 1 runs the permission request again, so a grant then goes
        // through onGranted as it does on first launch.
        if (requestCode == 1) {
            if (permissionHelper != null) {
                permissionHelper.request();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // capture is null if the permission was never granted.
        if (capture != null) {
            capture.stop();
            // Capture is stopped before it is released.
            capture.release();
        }
    }
}
