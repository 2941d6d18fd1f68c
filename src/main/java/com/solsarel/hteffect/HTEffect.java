/*
 * Exposes a process-wide singleton that wraps the HTNative engine for authorization, effect
 * settings and frame processing. Every init and auth method first stores the application context
 * and copies assets. It then authorizes through HTNative.authorizeSDK, either with a given license
 * or after an AuthClient request whose response picks the license or a failure status, and records
 * the outcome in one shared InitState. After that, the setters forward effect parameters to the
 * native layer, and the render methods run a fixed init, process, release cycle. Path getters
 * build local directories from HTEffectConfig and the stored context, while URL getters append
 * fixed subfolders to the static HTEffectConfig.resourceUrl.
 */
package com.solsarel.hteffect;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.solsarel.hteffect.asset.AssetCopier;
import com.solsarel.hteffect.util.BitmapUtils;
import com.solsarel.hteffect.egl.PBufferEgl;
import com.solsarel.hteffect.library.HTNative;
import com.solsarel.hteffect.model.HTAIEnum;
import com.solsarel.hteffect.model.HTFaceDetectionReport;
import com.solsarel.hteffect.model.HTFormatEnum;
import com.solsarel.hteffect.model.HTHandDetectionReport;
import com.solsarel.hteffect.model.HTPoseDetectionReport;
import com.solsarel.hteffect.model.HTPrompt;
import com.solsarel.hteffect.model.HTRotationEnum;
import com.solsarel.hteffect.model.InitState;
import com.solsarel.hteffect.net.AuthClient;
import com.solsarel.hteffect.net.AuthResult;
import com.solsarel.hteffect.net.AuthResultData;

import androidx.annotation.NonNull;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

@Keep
public class HTEffect {
    /**
     * Volatile so that a thread reading the field outside the lock in shareInstance sees a fully
     * constructed object.
     */
    private static volatile HTEffect instance;

    /**
     * Uses double-checked locking: the lock is taken only while the instance is still null, and
     * the second null check inside stops two racing threads from each creating one.
     */
    public static @Keep
    HTEffect shareInstance() {
        if (instance == null) {
            synchronized (HTEffect.class) {
                if (instance == null) {
                    instance = new HTEffect();
                }
            }
        }
        return instance;
    }

    private final String TAG = "HTEffectLog";
    /**
     * Stays null until one of the init or auth methods runs, so the path getters that pass it to
     * HTEffectConfig must be called after authorization.
     */
    private Context applicationContext;
    /**
     * One InitState instance is reused by every authorization call and returned by the offline
     * ones, so a caller holding it sees later status changes.
     */
    private final InitState initInfo;
    /**
     * Created in the constructor, set to null when the image or buffer renderer is released, and
     * rebuilt lazily by the next renderer init that finds no current EGL context.
     */
    private PBufferEgl HTEGLPBuffer;
    /**
     * Records whether processBitmap has already set up the image renderer, so the setup runs once
     * per release cycle.
     */
    private boolean initBitmapRenderer = false;

    private HTEffect() {
        this.initInfo = new InitState();
        this.HTEGLPBuffer = new PBufferEgl();
    }

    /**
     * Receives the result of online authorization; which method is called depends only on the
     * final InitState status.
     */
    public @Keep
    interface InitCallback {
        void onInitSuccess();

        void onInitFailure();
    }

    /**
     * 在线验证
     *
     * @param context Application 上下文
     * @param appKey  用于应用鉴权的AppKey
     * @param callback 初始化结果的回调
     */
    @Keep
    public void initHTEffect(
        @NonNull Context context, @NonNull String appKey, @NonNull InitCallback callback
    ) {
        // 保存 Application 上下文
        this.applicationContext = context.getApplicationContext();

        applicationContext.getResources().getDisplayMetrics();

        // 预处理，包括模型和资源拷贝
        AssetCopier.copyAssets(applicationContext);

        // The request completes through this callback: onResponse handles any HTTP answer, and
        // onFailure handles the case where no answer arrived.
        AuthClient.getInstance().authenticate(appKey, new AuthClient.AuthCallback() {
            @Override
            public void onResponse(int responseCode, String responseBody) {
                // Every non-200 status is handled without parsing the body; 401, 402, 403, 404,
                // 405 and 406 each map to a fixed negative status.
                if (responseCode != 200) {
                    switch (responseCode) {
                        case 401:
                            initInfo.applyStatus(-1);
                            break;
                        case 402:
                            initInfo.applyStatus(-4);
                            break;
                        case 403:
                            initInfo.applyStatus(-2);
                            break;
                        case 405:
                            initInfo.applyStatus(-3);
                            break;
                        case 406:
                            initInfo.applyStatus(-7);
                            break;
                        case 404:
                            initInfo.applyStatus(-8);
                            break;
                        // Any other HTTP code, such as 500, falls back to offline native
                        // authorization with a null license and keeps whatever status that
                        // returns.
                        default:
                            initInfo.applyStatus(HTNative.authorizeSDK(
                                null,
                                applicationContext,
                                HTEffectConfig.getAuthInfo(applicationContext))
                            );
                            break;
                    }
                } else {
                    // On 200 the body is parsed as an AuthResult JSON document, and its data
                    // section supplies the prompt, the resource URL and the license.
                    AuthResultData authResultData = new Gson().fromJson(responseBody, AuthResult.class).getData();
                    initInfo.setPrompt(authResultData.getPrompt());
                    // The server URL is taken only while resourceUrl is still empty, so a value
                    // given earlier through setResourceUrl wins over it.
                    if (HTEffectConfig.resourceUrl.isEmpty()) {
                        HTEffectConfig.resourceUrl = authResultData.getUrl();
                    }
                    // The license that came back from the server is passed to the native
                    // authorizer, and its return value becomes the provisional status.
                    int status = HTNative.authorizeSDK(
                        authResultData.getLicense(),
                        applicationContext,
                        HTEffectConfig.getAuthInfo(applicationContext)
                    );

                    // The && operators short-circuit, so the first model that fails to load stops
                    // the loading of all later ones; any failure replaces the native status with
                    // -6, even a successful one.
                    boolean loadModelSuccess = loadAIProcessor(HTAIEnum.HTAIFace106.getValue()) &&
                        loadAIProcessor(HTAIEnum.HTAIFace278.getValue()) &&
                        loadAIProcessor(HTAIEnum.HTAIHairParser.getValue()) &&
                        loadAIProcessor(HTAIEnum.HTAIHand.getValue()) &&
                        loadAIProcessor(HTAIEnum.HTAIPose.getValue()) &&
                        loadAIProcessor(HTAIEnum.HTAIPortraitMatting.getValue());

                    if (!loadModelSuccess) {
                        status = -6;
                    }

                    initInfo.applyStatus(status);
                }
                // Statuses 1, 2 and 3 count as success, read back from initInfo after applyStatus;
                // any other value, including the mapped HTTP codes and -6, reports failure.
                if (initInfo.getStatus() == 1 || initInfo.getStatus() == 2 || initInfo.getStatus() == 3) {
                    callback.onInitSuccess();
                } else {
                    callback.onInitFailure();
                }
            }

            // With no server answer, authorization runs offline with a null license, and the
            // success rule is the same as in onResponse.
            @Override
            public void onFailure() {
                // 网络失败后执行离线鉴权
                initInfo.applyStatus(HTNative.authorizeSDK(
                    null, applicationContext, HTEffectConfig.getAuthInfo(applicationContext))
                );
                if (initInfo.getStatus() == 1 || initInfo.getStatus() == 2 || initInfo.getStatus() == 3) {
                    callback.onInitSuccess();
                } else {
                    callback.onInitFailure();
                }
            }
        });
    }

    /**
     * 离线验证
     *
     * @param context Application 上下文
     * @param license 授权 License
     */
    @Keep
    public InitState initHTEffect(@NonNull Context context, @NonNull String license) {
        // 保存 Application 上下文
        this.applicationContext = context.getApplicationContext();

        // 预处理，包括模型和资源拷贝
        AssetCopier.copyAssets(applicationContext);
        // The prompt is fixed to NativeToast here because no server response exists to supply one.
        initInfo.setPrompt(HTPrompt.NativeToast);

        int status = HTNative.authorizeSDK(
            license,
            applicationContext,
            HTEffectConfig.getAuthInfo(applicationContext)
        );

        // Loads the same six processors in the same short-circuit order as the online path,
        // calling HTNative directly instead of going through this.loadAIProcessor.
        boolean loadModelSuccess = HTNative.loadAIProcessor(HTAIEnum.HTAIFace106.getValue()) &&
            HTNative.loadAIProcessor(HTAIEnum.HTAIFace278.getValue()) &&
            HTNative.loadAIProcessor(HTAIEnum.HTAIHairParser.getValue()) &&
            HTNative.loadAIProcessor(HTAIEnum.HTAIHand.getValue()) &&
            HTNative.loadAIProcessor(HTAIEnum.HTAIPose.getValue()) &&
            HTNative.loadAIProcessor(HTAIEnum.HTAIPortraitMatting.getValue());

        if (!loadModelSuccess) {
            status = -6;
        }

        // The InitState returned is the shared field, not a copy, so it reflects this call until
        // another authorization changes it.
        initInfo.applyStatus(status);
        return initInfo;
    }

    /**
     * 离线权限验证
     *
     * @param context Application 上下文
     * @param license 授权 License
     */
    @Keep
    public InitState authOffline(@NonNull Context context, @NonNull String license) {
        // 保存 Application 上下文
        this.applicationContext = context.getApplicationContext();

        // 预处理，包括模型和资源拷贝
        AssetCopier.copyAssets(applicationContext);
        // Identical to the offline initHTEffect except that no AI processors are loaded, so the
        // status comes purely from authorizeSDK and can never be forced to -6.
        initInfo.setPrompt(HTPrompt.NativeToast);

        int status = HTNative.authorizeSDK(
            license,
            applicationContext,
            HTEffectConfig.getAuthInfo(applicationContext)
        );
        initInfo.applyStatus(status);
        return initInfo;
    }

    /**
     * 在线权限验证
     *
     * @param context Application 上下文
     * @param appKey  用于应用鉴权的AppKey
     * @param callback 初始化结果的回调
     */
    @Keep
    public void authOnline(
        @NonNull Context context, @NonNull String appKey, @NonNull InitCallback callback
    ) {
        // 保存 Application 上下文
        this.applicationContext = context.getApplicationContext();

        applicationContext.getResources().getDisplayMetrics();

        // 预处理，包括模型和资源拷贝
        AssetCopier.copyAssets(applicationContext);

        // Follows the same HTTP status mapping and offline fallback as the online initHTEffect,
        // but a 200 answer only authorizes and loads no models.
        AuthClient.getInstance().authenticate(appKey, new AuthClient.AuthCallback() {
            @Override
            public void onResponse(int responseCode, String responseBody) {
                if (responseCode != 200) {
                    switch (responseCode) {
                        case 401:
                            initInfo.applyStatus(-1);
                            break;
                        case 402:
                            initInfo.applyStatus(-4);
                            break;
                        case 403:
                            initInfo.applyStatus(-2);
                            break;
                        case 405:
                            initInfo.applyStatus(-3);
                            break;
                        case 406:
                            initInfo.applyStatus(-7);
                            break;
                        case 404:
                            initInfo.applyStatus(-8);
                            break;
                        default:
                            initInfo.applyStatus(HTNative.authorizeSDK(
                                null,
                                applicationContext,
                                HTEffectConfig.getAuthInfo(applicationContext))
                            );
                            break;
                    }
                } else {
                    AuthResultData authResultData = new Gson().fromJson(responseBody, AuthResult.class).getData();
                    initInfo.setPrompt(authResultData.getPrompt());
                    if (HTEffectConfig.resourceUrl.isEmpty()) {
                        HTEffectConfig.resourceUrl = authResultData.getUrl();
                    }
                    // The native result is applied as it is, so success here does not mean any AI
                    // processor is available; those must be loaded separately through
                    // loadAIProcessor.
                    initInfo.applyStatus(HTNative.authorizeSDK(
                        authResultData.getLicense(),
                        applicationContext,
                        HTEffectConfig.getAuthInfo(applicationContext))
                    );
                }
                if (initInfo.getStatus() == 1 || initInfo.getStatus() == 2 || initInfo.getStatus() == 3) {
                    callback.onInitSuccess();
                } else {
                    callback.onInitFailure();
                }
            }

            @Override
            public void onFailure() {
                // 网络失败后执行离线鉴权
                initInfo.applyStatus(HTNative.authorizeSDK(
                    null, applicationContext, HTEffectConfig.getAuthInfo(applicationContext))
                );
                if (initInfo.getStatus() == 1 || initInfo.getStatus() == 2 || initInfo.getStatus() == 3) {
                    callback.onInitSuccess();
                } else {
                    callback.onInitFailure();
                }
            }
        });
    }

    /**
     * Returns null until an init or auth method has stored the application context.
     */
    public Context getContext() {
        return applicationContext;
    }

    /**
     * 获取SDK版本号
     */
    @Keep
    public String getVersion() {
        return HTNative.getVersion();
    }
    /**
     * 获取项目号
     */
    @Keep
    public String getVersionCode() {
        return HTNative.getVersionCode();
    }

    /**
     * 加载人工智能引擎处理器
     *
     * @param processor {@link HTAIEnum}
     * @return 结果，成功为true，失败为false
     */
    @Keep
    public boolean loadAIProcessor(int processor) {
        return HTNative.loadAIProcessor(processor);
    }

    /**
     * 删除人工智能引擎处理器
     *
     * @param processor {@link HTAIEnum}
     */
    public void removeAIProcessor(int processor) {
        HTNative.removeAIProcessor(processor);
    }

    /**
     * 获取资源包地址
     */
    @Keep
    public String getResourceUrl() {
        // Returns either the URL from the first successful online authorization or one set by
        // setResourceUrl, whichever reached the empty field first.
        return HTEffectConfig.resourceUrl;
    }

    /**
     * 设置资源包本地路径
     */
    @Keep
    public void setReourcePath(String path) {
        // The path and the resourcePathSet flag are written together so HTEffectConfig can tell an
        // explicit path from its default.
        HTEffectConfig.resourcePath = path;
        HTEffectConfig.resourcePathSet = true;
    }

    /**
     * 设置资源包地址
     */
    @Keep
    public void setResourceUrl(String url) {
        HTEffectConfig.resourceUrl = url;
    }

    /**
     * 设置颜色滤镜
     *
     * @param position   滤镜位置
     * @param sourcePath 资源包路径
     * @param progress   滤镜强度
     */
    @Keep
    public void setFilter(int position, String sourcePath, int progress) {
        HTNative.setFilter(position, sourcePath, progress);
    }

    /**
     * 设置颜色滤镜，使用默认强度 50
     *
     * @param position   滤镜位置
     * @param sourcePath 资源包路径
     */
    @Keep
    public void setFilter(int position, String sourcePath) {
        // Same as the three-argument overload with the strength fixed at 50.
        HTNative.setFilter(position, sourcePath, 50);
    }

    /**
     * 设置AI换背景的场景
     *
     * @param sourcePath 资源包路径
     */
    @Keep
    public void setAISegEffect(String sourcePath) {
        HTNative.setPortraitMattingEffect(sourcePath);
    }

    /**
     * 设置AR道具
     *
     * @param position   道具位置
     * @param sourcePath 资源包路径
     */
    @Keep
    public void setARItem(int position, String sourcePath) {
        HTNative.setARItem(position, sourcePath);
    }

    /**
     * 设置美颜
     *
     * @param type  美颜类型
     * @param level 美颜强度
     */
    @Keep
    public void setBeauty(int type, int level) {
        HTNative.setBeauty(type, level);
    }

    /**
     * 设置美型
     *
     * @param type  美型类型
     * @param level 美型强度
     */
    @Keep
    public void setReshape(int type, int level) {
        HTNative.setReshape(type, level);
    }

    /**
     * 设置美发
     *
     * @param type  美发类型
     * @param level 美发强度
     */
    @Keep
    public void setHairStyling(int type, int level) {
        HTNative.setHairStyling(type, level);
    }

    /**
     * 设置妆容
     *
     * @param type       妆容类型
     * @param sourcePath 资源包路径
     * @param level      妆容强度
     */
    public void setMakeup(int type, String sourcePath, int level) {
        HTNative.setMakeup(type, sourcePath, level);
    }

    /**
     * 获取妆容存放路径
     */
    public String getMakeupPath() {
        // Resolved through HTEffectConfig with the stored context, so calling it before
        // authorization passes a null context.
        return HTEffectConfig.getMakeupPath(applicationContext);
    }

    /**
     * 获取各类妆容存放路径
     */
    public String getMakeupPath(int type) {
        // Types 0 to 6 add a subfolder with a leading slash to the makeup root, for example type 2
        // gives root + "/blush"; any other type returns an empty string.
        switch (type) {
            case 0:
                return HTEffectConfig.getMakeupPath(applicationContext) + "/lipstick";
            case 1:
                return HTEffectConfig.getMakeupPath(applicationContext) + "/eyebrow";
            case 2:
                return HTEffectConfig.getMakeupPath(applicationContext) + "/blush";
            case 3:
                return HTEffectConfig.getMakeupPath(applicationContext) + "/eyeshadow";
            case 4:
                return HTEffectConfig.getMakeupPath(applicationContext) + "/eyeline";
            case 5:
                return HTEffectConfig.getMakeupPath(applicationContext) + "/eyelash";
            case 6:
                return HTEffectConfig.getMakeupPath(applicationContext) + "/pupils";
            default:
                return "";
        }
    }

    /**
     * 获取妆容资源地址
     */
    public String getMakeupUrl() {
        // Appends with no separator, so resourceUrl must end in "/": if it is "R/" the result is
        // "R/makeup/", and if it is still empty the result is just "makeup/".
        return HTEffectConfig.resourceUrl + "makeup/";
    }

    /**
     * 获取各类妆容资源地址
     */
    public String getMakeupUrl(int type) {
        // Uses the same type numbering as getMakeupPath(int) but returns URL folders with a
        // trailing slash, for example type 6 gives resourceUrl + "makeup/pupils/"; unknown types
        // return an empty string.
        switch (type) {
            case 0:
                return HTEffectConfig.resourceUrl + "makeup/lipstick/";
            case 1:
                return HTEffectConfig.resourceUrl + "makeup/eyebrow/";
            case 2:
                return HTEffectConfig.resourceUrl + "makeup/blush/";
            case 3:
                return HTEffectConfig.resourceUrl + "makeup/eyeshadow/";
            case 4:
                return HTEffectConfig.resourceUrl + "makeup/eyeline/";
            case 5:
                return HTEffectConfig.resourceUrl + "makeup/eyelash/";
            case 6:
                return HTEffectConfig.resourceUrl + "makeup/pupils/";
            default:
                return "";
        }
    }

    /**
     * 设置美体
     *
     * @param type  美体类型
     * @param level 美体强度
     */
    public void setBodyBeauty(int type, int level) {
        HTNative.setBodyBeauty(type, level);
    }

    // 处理byte[]图片

    /**
     * 初始化图片处理器
     *
     * @param format      图片格式
     * @param width       图片宽度
     * @param height      图片高度
     * @param orientation 图片方向
     * @param mirrored    是否已镜像
     * @return 初始化结果
     */
    @Keep
    public boolean initImageRenderer(HTFormatEnum format, int width, int height, HTRotationEnum orientation, boolean mirrored, int scale) {
        // The EGL helper is set up only when the calling thread has no current EGL context; if the
        // caller already has one current, the native renderer uses that context instead.
        boolean isNeedToSetEGL = (((EGL10) EGLContext.getEGL()).eglGetCurrentContext() == EGL10.EGL_NO_CONTEXT);
        if (isNeedToSetEGL) {
            if (HTEGLPBuffer == null) {
                HTEGLPBuffer = new PBufferEgl();
            }
            // The helper is sized to the image dimensions passed to this init.
            HTEGLPBuffer.init(width, height);
        }

        // The enums are converted to their integer values for the native call; the returned
        // boolean is the caller's only sign that setup worked.
        return HTNative.initImageRenderer(format.getValue(), width, height, orientation.getValue(), mirrored, scale);
    }

    /**
     * 处理图片
     *
     * @param image 待处理的图片byte[]
     */
    @Keep
    public void processImage(byte[] image) {
        HTNative.processImage(image);
    }

    /**
     * 释放图片处理器
     */
    @Keep
    public void releaseImageRenderer() {
        // Releasing the image renderer also drops the shared EGL helper that the buffer renderer
        // may rely on, so the next init of either kind rebuilds it if no context is current.
        HTNative.releaseImageRenderer();
        if (HTEGLPBuffer != null) {
            HTEGLPBuffer.release();
            HTEGLPBuffer = null;
        }
    }

    // 处理纹理

    /**
     * 初始化纹理处理器
     *
     * @param width    图片宽度
     * @param height   图片高度
     * @param textureOritation 纹理图片方向
     * @return 初始化结果
     */
    @Keep
    public boolean initTextureRenderer(int width, int height, HTRotationEnum textureOritation, boolean x_flip, int scale) {
        // Unlike the image and buffer renderers, this creates no EGL helper, so the caller must
        // already have a current GL context holding the texture.
        return HTNative.initTextureRenderer(width, height, textureOritation.getValue(), x_flip, scale);
    }

    /**
     * 处理Texture
     *
     * @param textureID 待处理纹理ID
     */
    @Keep
    public int processTexture(int textureID) {
        // Returns the ID of the texture that holds the processed frame, which the caller renders
        // from.
        return HTNative.processTexture(textureID);
    }

    /**
     * 释放纹理处理器
     */
    @Keep
    public void releaseTextureRenderer() {
        HTNative.releaseTextureRenderer();
    }

    // 处理OES纹理

    /**
     * 初始化OES纹理处理器
     *
     * @param width        图片宽度
     * @param height       图片高度
     * @param textureOritation 纹理图片方向
     * @return 初始化结果
     */
    @Keep
    public boolean initTextureOESRenderer(int width, int height, HTRotationEnum textureOritation, boolean x_flip, int scale) {
        // Works like initTextureRenderer but for OES textures, so a current GL context is required
        // here as well.
        return HTNative.initTextureOESRenderer(width, height, textureOritation.getValue(), x_flip, scale);
    }

    /**
     * 处理OES纹理
     *
     * @param textureOES 待处理的OES纹理
     */
    @Keep
    public int processTextureOES(int textureOES) {
        return HTNative.processTextureOES(textureOES);
    }

    /**
     * 释放OES纹理处理器
     */
    @Keep
    public void releaseTextureOESRenderer() {
        HTNative.releaseTextureOESRenderer();
    }

    /**
     * 手势道具存放路径
     */
    @Keep
    public String getGestureEffectPath() {
        return HTEffectConfig.getGestureEffectPath(applicationContext);
    }

    /**
     * 手势道具资源地址
     */
    @Keep
    public String getGestureEffectUrl() {
        // Built by plain concatenation like the other URL getters, so it depends on resourceUrl
        // ending in "/".
        return HTEffectConfig.resourceUrl + "gesture_effect/";
    }

    /**
     * 设置手势道具
     *
     * @param sourcePath 资源包路径
     */
    @Keep
    public void setGestureEffect(String sourcePath) {
        HTNative.setGestureEffect(sourcePath);
    }

    /**
     * 滤镜存放路径
     */
    @Keep
    public String getFilterPath() {
        return HTEffectConfig.getFilterPath(applicationContext);
    }

    /**
     * AI换背景存放路径
     */
    @Keep
    public String getAISegEffectPath() {
        return HTEffectConfig.getAISegEffectPath(applicationContext);
    }

    /**
     * AR道具存放路径
     */
    @Keep
    public String getARItemPathBy(int type) {
        // Types 0 to 4 select one local folder each from HTEffectConfig; any other type returns
        // resourceUrl, which is a URL string rather than a local path.
        switch (type) {
            case 0: // 贴纸
                return HTEffectConfig.getStickerPath(applicationContext);
            case 1: // 面具
                return HTEffectConfig.getMaskPath(applicationContext);
            case 2: // 礼物
                return HTEffectConfig.getGiftPath(applicationContext);
            case 3: // 水印
                return HTEffectConfig.getWatermarkPath(applicationContext);
            case 4: // 3D特效
                return HTEffectConfig.get3DEffectPath(applicationContext);
            default: // 其他
                return HTEffectConfig.resourceUrl;
        }
    }

    /**
     * AR道具资源地址
     */
    @Keep
    public String getARItemUrlBy(int type) {
        // Returns a folder URL for types 0 to 4, for example type 1 gives resourceUrl + "mask/";
        // other types return the bare resourceUrl.
        switch (type) {
            case 0: // 贴纸
                return HTEffectConfig.resourceUrl + "sticker/";
            case 1: // 面具
                return HTEffectConfig.resourceUrl + "mask/";
            case 2: // 礼物
                return HTEffectConfig.resourceUrl + "gift/";
            case 3: // 水印
                return HTEffectConfig.resourceUrl + "watermark/";
            case 4: // 3D特效
                return HTEffectConfig.resourceUrl + "3d_effect/";
            default: // 其他
                return HTEffectConfig.resourceUrl;
        }
    }

    /**
     * 滤镜资源地址
     */
    @Keep
    public String getFilterUrl() {
        return HTEffectConfig.resourceUrl + "filter/";
    }

    /**
     * AI换背景资源地址
     */
    @Keep
    public String getAISegEffectUrl() {
        return HTEffectConfig.resourceUrl + "aiseg_effect/";
    }

    /**
     * 抠图背景存放路径
     */
    @Keep
    public String getChromaKeyingPath() {
        return HTEffectConfig.getChromaKeyingPath(applicationContext);
    }

    /**
     * 抠图背景资源地址
     */
    @Keep
    public String getChromaKeyingUrl() {
        return HTEffectConfig.resourceUrl + "gsseg_effect/";
    }

    /**
     * 设置抠图幕布
     */
    @Keep
    public void setChromaKeyingCurtain(String color) {
        HTNative.setChromaKeyingCurtain(color);
    }

    /**
     * 设置抠图效果
     */
    @Keep
    public void setChromaKeyingParams(int key, int value) {
        HTNative.setChromaKeyingParams(key, value);
    }

    /**
     * 设置抠图场景
     */
    @Keep
    public void setChromaKeyingScene(String scene) {
        HTNative.setChromaKeyingScene(scene);
    }

    /**
     * 获取人脸检测报告
     *
     * @return HTFaceDetectionReport[]
     */
    @Keep
    public HTFaceDetectionReport[] getFaceDetectionReport() {
        return HTNative.getFaceDetectionReport();
    }

    /**
     * 获取人体检测报告
     *
     * @return HTPoseDetectionReport[]
     */
    public HTPoseDetectionReport[] getBodyDetectionReport() {
        return HTNative.getPoseDetectionReport();
    }

    /**
     * 是否全身检测
     */
    @Keep
    public int isFullBody() {
        return HTNative.isFullBody();
    }

    /**
     * 是否开启极限处理
     *
     * @param enable 是否开启极限处理
     */
    @Keep
    public void setExtremeLimitEnable(boolean enable) {
        HTNative.setExtremeLimitEnable(enable);
    }

    /**
     * 是否启用性能优先
     *
     * @param enable 是否启用性能优先
     */
    @Keep
    public void setPerformancePriorityEnable(boolean enable) {
        HTNative.setPerformancePriorityEnable(enable);
    }

    /**
     * 是否开启人脸检测单元基础模式
     *
     * @param enable 是否开启人脸检测单元基础模式
     */
    @Keep
    public void setFaceDetectionUnitBaseEnable(boolean enable) {
        HTNative.setFaceDetectionUnitBaseEnable(enable);
    }

    /**
     * 是否启用人脸检测CPU低功耗模式
     *
     * @param enable 是否启用人脸检测CPU低功耗模式
     */
    @Keep
    public void setFaceDetectionCPUPowersaveEnable(boolean enable) {
        HTNative.setFaceDetecionCPUPowersaveEnable(enable);
    }

    /**
     * 设置人脸检测距离等级
     *
     * @param level 距离等级
     */
    @Keep
    public void setFaceDetectionDistanceLevel(int level) {
        HTNative.setFaceDetectionDistanceLevel(level);
    }

    /**
     * 是否开启人像抠图GPU加速模式
     *
     * @param enable 是否开启人像抠图GPU加速模式
     */
    @Keep
    public void setPortraitMattingUseGPUEnable(boolean enable) {
        HTNative.setPortraitMattingUseGPUEnable(enable);
    }

    /**
     * 是否开启头发抠图GPU加速模式
     *
     * @param enable 是否开启头发抠图GPU加速模式
     */
    @Keep
    public void setHairMattingUseGPUEnable(boolean enable) {
        HTNative.setHairMattingUseGPUEnable(enable);
    }

    /**
     * 是否开启手势检测GPU加速模式
     *
     * @param enable 是否开启手势检测GPU加速模式
     */
    @Keep
    public void setHandDetectUseGPUEnable(boolean enable) {
        HTNative.setHandDetectUseGPUEnable(enable);
    }

    /**
     * 是否开启人体检测GPU加速模式
     *
     * @param enable 是否开启人体检测GPU加速模式
     */
    @Keep
    public void setBodyDetectUseGPUEnable(boolean enable) {
        HTNative.setBodyDetectUseGPUEnable(enable);
    }

    /**
     * 获取手势检测报告
     *
     * @return HTHandDetectionReport[]
     */
    @Keep
    public HTHandDetectionReport[] getHandDetectionReport() {
        return HTNative.getHandDetectionReport();
    }

    /**
     * 是否正常渲染
     *
     * @param enable 是否正常渲染
     */
    @Keep
    public void setRenderEnable(boolean enable) {
        HTNative.setRenderEnable(enable);
    }

    /**
     * 获取跟踪状态
     */
    @Keep
    public int isTracking() {
        return HTNative.isTracking();
    }

    /**
     * 是否开启透明渲染
     *
     * @param enable 是否开启透明渲染
     */
    @Keep
    public void setTransparencyRenderEnable(boolean enable) {
        HTNative.setTransparencyRenderEnable(enable);
    }

    /**
     * 设置风格参数
     */
    @Keep
    public void setStyle(int styleType) {
        HTNative.setStyle(styleType);
    }

    /**
     * 设置水印参数
     */
    @Keep
    public void setWatermarkParam(float param1, float param2, float param3, float param4, float param5, float param6, float param7, float param8) {
        // The eight floats are passed to the native layer in order with no checking on this side.
        HTNative.setWatermarkParam(param1, param2, param3, param4, param5, param6, param7, param8);
    }

    /**
     * 设置水印透明度
     */
    public void setWatermarkTransparency(int transparency) {
        HTNative.setWatermarkTransparency(transparency);
    }

    /**
     * 处理视频帧数据
     *
     * @param dat 视频帧数据
     */
    @Keep
    public void processBuffer(byte[] dat) {
        HTNative.processBuffer(dat);
    }

    /**
     * 初始化视频帧处理器
     *
     * @param format      图片格式
     * @param width       图片宽度
     * @param height      图片高度
     * @param orientation 图片方向
     * @param mirrored    是否已镜像
     * @param scale       缩放
     * @return 初始化结果
     */
    @Keep
    public boolean initBufferRenderer(HTFormatEnum format, int width, int height, HTRotationEnum orientation, boolean mirrored, int scale) {
        // Uses the same EGL check as initImageRenderer and the same shared helper, so this
        // renderer and the image renderer both depend on HTEGLPBuffer.
        boolean isNeedToSetEGL = (((EGL10) EGLContext.getEGL()).eglGetCurrentContext() == EGL10.EGL_NO_CONTEXT);
        if (isNeedToSetEGL) {
            if (HTEGLPBuffer == null) {
                HTEGLPBuffer = new PBufferEgl();
            }
            HTEGLPBuffer.init(width, height);
        }

        return HTNative.initBufferRenderer(format.getValue(), width, height, orientation.getValue(), mirrored, scale);
    }

    /**
     * 释放视频帧处理器
     */
    @Keep
    public void releaseBufferRenderer() {
        // Also clears the shared EGL helper, which affects an image renderer that was set up
        // without its own context.
        HTNative.releaseBufferRenderer();
        if (HTEGLPBuffer != null) {
            HTEGLPBuffer.release();
            HTEGLPBuffer = null;
        }
    }

    // 处理Bitmap

    /**
     * 处理Bitmap
     *
     * @param bitmap 待处理的Bitmap
     * @return 已处理的Bitmap
     */
    @Keep
    public Bitmap processBitmap(Bitmap bitmap) {
        // The renderer is set up only on the first call after a release, using that bitmap's size;
        // later bitmaps reuse the setup until releaseBitmapRenderer resets the flag. If setup
        // fails the flag stays false, so the next call tries again.
        if (!initBitmapRenderer) {
            // Fixed settings for bitmaps: RGBA format, no rotation, no mirroring and scale 5.
            initBitmapRenderer = this.initImageRenderer(HTFormatEnum.HTFormatRGBA, bitmap.getWidth(), bitmap.getHeight(), HTRotationEnum.HTRotationClockwise0, false, 5);
        }
        // The pixels are copied into a byte array that processImage works on directly.
        byte[] data = BitmapUtils.bitmapToBytes(bitmap);
        this.processImage(data);
        // The result is built from the same array after processImage has run, so the processed
        // pixels must have been written back into data; the returned bitmap is new, and the input
        // bitmap is left as it was.
        return BitmapUtils.toBitmap(bitmap.getWidth(), bitmap.getHeight(), data);
    }

    /**
     * 释放BitmapRenderer
     */
    @Keep
    public void releaseBitmapRenderer() {
        // The flag is cleared before the release so the next processBitmap call sets the renderer
        // up again, with that new bitmap's size.
        this.initBitmapRenderer = false;
        this.releaseImageRenderer();
    }
}
