/*
 * Wraps the Fresco image pipeline in a fluent, per-call loader. A static factory binds a
 * DraweeView (or none), and chained setters record scale, placeholder, failure, resize, blur,
 * rotation, priority and listener options on instance fields or on the view's hierarchy. A final
 * load call then turns the stored uri into an ImageRequest and installs a controller on the view.
 * String sources pass through applyUrlReplacement, which swaps one host for a CDN host held in
 * static fields shared by every instance. Decode size follows either the view's layout size,
 * deferred through view.post when it is not known yet, or explicit dimensions. fetchBitmap reuses
 * the same fields to decode a bitmap without a view, and static helpers clear or trim Fresco's
 * memory caches.
 */
package app.archive;

import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.UriUtil;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.interfaces.DraweeHierarchy;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.ImageCacheConfig;
import app.image.ImageInfoListener;
import app.image.ImageListenerAdapter;
import app.image.LoopCountAnimationBackend;
import app.log.Logger;

import java.io.File;
import java.util.List;

/**
 * Setters mutate this object and return it, and each load or fetch call overwrites the uri field,
 * so one instance describes one image at a time.
 */
public class FrescoImageLoader {
    /**
     * Target of the placeholder, scale, fade, rounding, overlay and failure setters; it stays null
     * for a viewless loader, which turns those setters into no-ops.
     */
    public GenericDraweeHierarchy hierarchy;
    public DraweeView<? extends DraweeHierarchy> view;

    /**
     * Source of the current request, set by each load or fetch entry point and read by
     * displayImage and fetchBitmap.
     */
    public Uri uri;
    /**
     * When true, displayImage sizes the decode to the view and ignores resizeWidth and
     * resizeHeight; the explicit resize setters turn it off.
     */
    public boolean viewSizeResize;
    /**
     * Explicit decode size; -1, or any non-positive value in either dimension, means no resize.
     */
    public int resizeWidth;
    public int resizeHeight;
    public RotationOptions rotationOptions;
    public Priority priority;
    public boolean memoryOnly;
    /**
     * Used only when controllerListener is null; see resolveControllerListener.
     */
    public ImageInfoListener<ImageInfo> imageListener;
    public BaseControllerListener<ImageInfo> controllerListener;
    /**
     * Read only by applyRequest; loadUrl passes true regardless of this field.
     */
    public boolean autoPlayAnimations = true;//是否自动播放动画
    /**
     * Cap passed to ResizeOptions on the explicit-size path only; neither the view-size path nor
     * fetchBitmap uses it.
     */
    public float maxBitmapSize = 2048;
    /**
     * Radius for the box blur; zero or below, including the default -1, adds no blur
     * postprocessor.
     */
    public int blurRadius = -1;
    public boolean forceStaticImage = false;


    /**
     * Static, so one host pair configured once applies to every loader in the process; both fields
     * must be set before any rewriting happens.
     */
    public static String cdnHost;
    public static String originalHost;

    public static void setCdnHost(String host) {
        cdnHost = host;
    }

    public static void setOriginalHost(String host) {
        originalHost = host;
    }

    /**
     * Uses plain substring replacement, not url parsing: with originalHost A and cdnHost B, a url
     * containing A twice comes back with B twice. Null or empty input, or either host unset,
     * returns the input unchanged.
     */
    public static String applyUrlReplacement(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (cdnHost != null && originalHost != null) {
            return url.replace(originalHost, cdnHost);
        }
        return url;
    }

    /**
     * 清空内存缓存
     */
    public static void clearMemoryCaches() {
        // Any exception from the pipeline call is printed and swallowed rather than propagated to
        // the caller.
        try {
            Fresco.getImagePipeline().clearMemoryCaches();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 内存清理,即在ComponentCallbacks2类中列出的清理选项
     */
    public static void trimMemory(int level) {
        // At TRIM_MEMORY_MODERATE (60) or higher, such as COMPLETE (80), all memory caches are
        // cleared. From TRIM_MEMORY_BACKGROUND (40) up to 59, each trimmable from ImageCacheConfig
        // is trimmed with the low-memory-in-background type. Lower levels, such as UI_HIDDEN (20),
        // do nothing.
        List<MemoryTrimmable> list = ImageCacheConfig.getMemoryTrimmableList();
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            //内存清空 --> 即清空内存缓存
            FrescoImageLoader.clearMemoryCaches();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            // A null list skips the background trim step entirely.
            if (list != null) {
                for (MemoryTrimmable mt : list) {
                    mt.trim(MemoryTrimType.OnSystemLowMemoryWhileAppInBackground);
                }
            }
        }
    }

    /**
     * 创建FrescoImageLoader实例
     *
     * @return FrescoImageLoader实例
     */
    public static FrescoImageLoader create() {
        // The no-argument constructor leaves view and hierarchy null, so this loader suits bitmap
        // fetches only: hierarchy setters do nothing, and setImageResource, setImageUri or a
        // non-empty setImageUrl throw NullPointerException.
        return new FrescoImageLoader();
    }

    /** A new loader with no view, for bitmap loads (callers name it getInstance). */
    public static FrescoImageLoader getInstance() {
        return create();
    }

    /**
     * 创建FrescoImageLoader实例并和view做绑定
     * 注: 需要显示图片的DraweeView实例队像
     *
     * @param view 绑定实例
     * @return FrescoImageLoader实例
     */
    public static FrescoImageLoader forView(@NonNull final DraweeView<? extends DraweeHierarchy> view) {
        return new FrescoImageLoader(view);
    }

    /** Same as forView (callers use the fluent with/load names). */
    public static FrescoImageLoader with(@NonNull final DraweeView<? extends DraweeHierarchy> view) {
        return forView(view);
    }

    public void load(String url) {
        loadUrl(url);
    }

    public void loadUri(Uri uri) {
        setImageUri(uri);
    }

    public void loadResource(@DrawableRes int resId) {
        setImageResource(resId);
    }

    public FrescoImageLoader placeholder(@DrawableRes int resId) {
        return setPlaceholderRes(resId);
    }

    public void load(Uri uri) {
        loadUri(uri);
    }

    /** Loads a local file path. */
    public void loadPath(String path) {
        // The file uri still goes through applyUrlReplacement in setImageUriWithFactory, so a path
        // that contains originalHost is rewritten too.
        loadUri(Uri.fromFile(new File(path)));
    }

    public FrescoImageLoader defaultImage(@DrawableRes int resId) {
        return setPlaceholderRes(resId);
    }

    /** 0 removes the placeholder. */
    public FrescoImageLoader setPlaceholder(@DrawableRes int resId) {
        // Zero is taken as no resource id, so the placeholder drawable is cleared instead of
        // looking up resource 0.
        return resId == 0 ? setPlaceholder((Drawable) null) : setPlaceholderRes(resId);
    }

    public FrescoImageLoader scaleType(ScalingUtils.ScaleType scaleType) {
        return setScaleType(scaleType);
    }

    /** The fluent forms other callers use: the view (and scale) first, the source last. */
    public static FrescoImageLoader load(@NonNull final DraweeView<? extends DraweeHierarchy> view) {
        return forView(view);
    }

    public static FrescoImageLoader load(@NonNull final DraweeView<? extends DraweeHierarchy> view, ScalingUtils.ScaleType scale) {
        return forViewWithScale(view, scale);
    }

    public static FrescoImageLoader loadInto(@NonNull final DraweeView<? extends DraweeHierarchy> view, ScalingUtils.ScaleType scale) {
        return forViewWithScale(view, scale);
    }

    public static FrescoImageLoader display(@NonNull final DraweeView<? extends DraweeHierarchy> view, ScalingUtils.ScaleType scale) {
        return forViewWithScale(view, scale);
    }

    public static FrescoImageLoader create(@NonNull final DraweeView<? extends DraweeHierarchy> view, ScalingUtils.ScaleType scale) {
        return forViewWithScale(view, scale);
    }

    public void url(String url) {
        loadUrl(url);
    }

    public void setUrl(String url) {
        loadUrl(url);
    }

    public FrescoImageLoader setImageOptions(RoundingParams params) {
        return setRoundingParams(params);
    }

    public FrescoImageLoader roundingParams(RoundingParams params) {
        return setRoundingParams(params);
    }

    public FrescoImageLoader fadeDuration(int durationMs) {
        if (hierarchy != null) {
            hierarchy.setFadeDuration(durationMs);
        }
        return this;
    }

    public FrescoImageLoader resize(int size) {
        return setResizeSquare(size);
    }

    public FrescoImageLoader blur(int radius) {
        return setBlurRadius(radius);
    }

    public FrescoImageLoader error(@DrawableRes int resId) {
        return setFailureImage(resId);
    }

    /**
     * 创建具备FitCenter的图片加载工具
     * 注: 需要显示图片的DraweeView实例队像
     *
     * @param view 绑定实例
     * @return FrescoImageLoader实例
     */
    public static FrescoImageLoader forViewFitCenter(@NonNull final DraweeView<? extends DraweeHierarchy> view) {
        FrescoImageLoader loader = new FrescoImageLoader(view);
        loader.setScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        return loader;
    }

    public static FrescoImageLoader forViewWithScale(@NonNull final DraweeView<? extends DraweeHierarchy> view,
                                                     ScalingUtils.ScaleType scale) {
        FrescoImageLoader loader = new FrescoImageLoader(view);
        loader.setScaleType(scale);
        return loader;
    }

    /**
     * 将string转为android专有的uri
     * 注：可能包括网络图片路径，android资源路径，文件路径
     *
     * @param uri uri字符串
     * @return android专有格式uri
     */
    public static Uri parseUri(String uri) {
        if (uri == null) {
            return null;
        }
        Uri parsedUri = UriUtil.parseUriOrNull(uri);
        // Anything that is not a network uri is treated as a file path, including android.resource
        // strings and strings that fail to parse. resolveUriFromString is the variant that keeps
        // resource uris.
        if (!UriUtil.isNetworkUri(parsedUri)) {
            parsedUri = UriUtil.getUriForFile(new File(uri));
        }
        return parsedUri;
    }

    /**
     * 获取当前需要显示图片的DraweeController
     *
     * @return DraweeController 实例
     */
    public final DraweeController getController() {
        // Only a SimpleDraweeView yields its controller here; for any other view this returns
        // null, and applyRequest then has no old controller to pass.
        if (view instanceof SimpleDraweeView) {
            return ((SimpleDraweeView) view).getController();
        }
        return null;
    }

    public FrescoImageLoader() {
        // view is still null here, so initDefaults resets only the fields that do not depend on a
        // hierarchy.
        initDefaults();
    }

    /**
     * 加载工具的内部主要实现
     * 注：1、给类内变量hierarchy赋值；2、初始化一些属性如scaleType
     *
     * @param view 当前加载工具绑定的DraweeView
     */
    public FrescoImageLoader(@NonNull final DraweeView<? extends DraweeHierarchy> view) {
        this.view = view;
        try {
            // Only a SimpleDraweeView lends its own hierarchy. For any other DraweeView the
            // fallback below is never set on the view, so hierarchy setters do not reach what the
            // view draws.
            if (view instanceof SimpleDraweeView) {
                hierarchy = ((SimpleDraweeView) view).getHierarchy();
            }
        } catch (Throwable e) {
            Logger.logError(e, "Fresco: %s", " MyFrescoHelper  getHierarchy error");
        }
        if (hierarchy == null) {
            // Fallback so that hierarchy setters on a view-bound loader never meet a null
            // hierarchy.
            hierarchy = new GenericDraweeHierarchyBuilder(null).build();
        }
        // Runs after hierarchy is assigned, so the default scale type, focus point and fade land
        // on it.
        initDefaults();
    }

    public final void initDefaults() {
        if (hierarchy != null) {
            // FOCUS_CROP with focus (0.5, 0.0) centers the image horizontally and anchors it to
            // its top edge, so a tall image cropped into a wide view keeps its top part.
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP);
            hierarchy.setActualImageFocusPoint(new PointF(0.5f, 0.0f));
            // 300 ms fade unless a caller overrides it with setFadeDuration or fadeDuration.
            hierarchy.setFadeDuration(300);
        }
        // Rotation follows the image's EXIF orientation by default.
        rotationOptions = RotationOptions.autoRotate();
        viewSizeResize = true;
        imageListener = null;
        controllerListener = null;
        // -1 marks "no explicit size"; while viewSizeResize stays true these values are ignored
        // anyway.
        resizeWidth = -1;
        resizeHeight = -1;
    }

    /**
     * 判断是否是android专有资源类型
     *
     * @param uri uri路径
     * @return 有该类型返回true，否则false
     */
    public final boolean isAndroidResourceUri(String uri) {
        return uri != null && uri.startsWith("android.resource://");
    }

    @SuppressWarnings("unused")
    public void setImageResource(@DrawableRes int resId) {
        // The uri field is assigned before the null-view check, so a call that throws still leaves
        // the field changed.
        uri = UriUtil.getUriForResourceId(resId);
        if (view == null)
            throw new NullPointerException("SimpleDraweeView should not be null");
        displayImage();
    }

    @SuppressWarnings("unused")
    public void setImageUri(Uri uri) {
        setImageUriWithFactory(uri, null);
    }

    /**
     * 设置uri加载格式的图片并显示
     * 注：内部处理连接字符串转换
     * @param uri 待显示图片uri
     */
    public void setImageUriWithFactory(Uri uri, DrawableFactory factory) {
        // uri must be non-null, because toString is called on it before any check. Host
        // replacement applies here just as it does for string urls.
        String applyUrlReplacement = applyUrlReplacement(uri.toString());
        this.uri = Uri.parse(applyUrlReplacement);
        if (view == null)
            throw new NullPointerException("SimpleDraweeView should not be null");
        displayImage(factory);
    }

    public void setImageUrl(String url) {
        setImageUrlWithFactory(url, null);
    }

    /**
     * Host replacement comes first, then resolution: network and android.resource strings stay
     * uris, and anything else becomes a file uri.
     */
    public void setImageUrlWithFactory(String uri, DrawableFactory factory) {
        uri = applyUrlReplacement(uri);
        resolveUriFromString(uri);
        // A null url leaves this.uri as it was from any earlier call and displays nothing.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        if (view == null)
            throw new NullPointerException("SimpleDraweeView should not be null");
        displayImage(factory);
    }

    public FrescoImageLoader setImageListener(ImageInfoListener<ImageInfo> imageListener) {
        this.imageListener = imageListener;
        return this;
    }

    public void setImage(Object res) {
        // Only String and Integer sources are handled; any other type, and null, is ignored.
        if (res instanceof String) {
            setImageUrl((String) res);
        } else if (res instanceof Integer) {
            setImageResource((int) res);
        }
    }

    public final void resolveUriFromString(String uri) {
        // Null leaves the current uri untouched rather than clearing it.
        if (uri != null) {
            Uri parsedUri = UriUtil.parseUriOrNull(uri);
            // do not fix resource android path
            if (!UriUtil.isNetworkUri(parsedUri)
                    && !isAndroidResourceUri(uri)) {
                parsedUri = UriUtil.getUriForFile(new File(uri));
            }
            this.uri = parsedUri;
        }
    }

    public void setController(DraweeController draweeController) {
        if (view instanceof SimpleDraweeView)
            ((SimpleDraweeView) view).setController(draweeController);
    }

    /***
     * 设置遮罩层
     */
    public FrescoImageLoader setOverlay(Drawable drawable) {
         if (hierarchy != null) {
             hierarchy.setOverlayImage(drawable);
         }
         return this;
    }

    public FrescoImageLoader setPlaceholderRes(@DrawableRes int resId) {
        if (hierarchy != null) {
            hierarchy.setPlaceholderImage(resId);
        }
        return this;
    }

    public FrescoImageLoader setPlaceholderResWithScale(@DrawableRes int resId, ScalingUtils.ScaleType scaleType) {
        if (hierarchy != null) {
            hierarchy.setPlaceholderImage(resId, scaleType);
        }
        return this;
    }

    public FrescoImageLoader setPlaceholder(Drawable placeholder) {
        if (hierarchy != null) {
            hierarchy.setPlaceholderImage(placeholder);
        }
        return this;
    }

    public FrescoImageLoader setPlaceholderWithScale(Drawable placeholder, ScalingUtils.ScaleType scaleType) {
        if (hierarchy != null) {
            hierarchy.setPlaceholderImage(placeholder, scaleType);
        }
        return this;
    }

    public FrescoImageLoader setMemoryOnly() {
        this.memoryOnly = true;
        return this;
    }

    /**
     * 优先级
     */
    public FrescoImageLoader setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    @Deprecated
    public FrescoImageLoader enableViewSizeResize() {
        this.viewSizeResize = true;
        return this;
    }

    /**
     * Sets both sides to size and switches to the explicit-size path. A later
     * setViewSizeResize(true) switches back, and these values are then ignored.
     */
    public FrescoImageLoader setResizeSquare(int size) {
        this.resizeHeight = this.resizeWidth = size;
        viewSizeResize = false;
        return this;
    }

    public FrescoImageLoader setResizeSize(int w, int h) {
        this.resizeWidth = w;
        this.resizeHeight = h;
        viewSizeResize = false;
        return this;
    }

    /**
     * Like setResizeSize, but it also replaces the default cap of 2048 passed to ResizeOptions.
     */
    public FrescoImageLoader setResizeSizeWithMax(int w, int h, float maxBitmapSizeT) {
        this.resizeWidth = w;
        this.resizeHeight = h;
        this.maxBitmapSize = maxBitmapSizeT;
        viewSizeResize = false;
        return this;
    }

    public FrescoImageLoader setViewSizeResize(boolean viewSizeResize) {
        this.viewSizeResize = viewSizeResize;
        return this;
    }

    /**
     * 设置旋转角度
     *
     * @param rotationOptions 旋转角度
     * @return FrescoImageLoader自身
     */
    public FrescoImageLoader setRotationOptions(RotationOptions rotationOptions) {
        this.rotationOptions = rotationOptions;
        return this;
    }

    public FrescoImageLoader setRoundingParams(RoundingParams params) {
        if (hierarchy != null) {
            hierarchy.setRoundingParams(params);
        }
        return this;
    }

    public FrescoImageLoader setScaleType(ScalingUtils.ScaleType scaleType) {
        if (hierarchy != null) {
            hierarchy.setActualImageScaleType(scaleType);
        }
        return this;
    }

    public FrescoImageLoader setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;
        return this;
    }

    public FrescoImageLoader setFocusPoint(PointF focusPointF) {
        if (hierarchy != null) {
            hierarchy.setActualImageFocusPoint(focusPointF);
        }
        return this;
    }


    /**
     * Applies directly to the view, so it works even when the hierarchy setters are no-ops.
     */
    public FrescoImageLoader setAspectRatio(float aspectRatio) {
        if (view != null) {
            view.setAspectRatio(aspectRatio);
        }
        return this;
    }

    public FrescoImageLoader setAutoPlayAnimations(boolean autoPlayAnimations) {
        this.autoPlayAnimations = autoPlayAnimations;
        return this;
    }

    public final void applyUri(Uri uri) {
        // displayImage passes null here when there is no uri, which clears the view's image.
        if (view instanceof SimpleDraweeView) {
            ((SimpleDraweeView) view).setImageURI(uri);
        }
    }

    public FrescoImageLoader setBackgroundImage(Drawable drawable) {
        if (hierarchy != null) {
            hierarchy.setBackgroundImage(drawable);
        }
        return this;
    }

    public void loadUrl(String uri) {
        // Builds its own controller straight from the string. It skips host replacement, file-path
        // resolution, the resize, blur, rotation, priority and listener fields, and the old
        // controller. load, url and setUrl all route here.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(uri)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                        // Animated results get their backend wrapped in LoopCountAnimationBackend
                        // with the value 1000; static images are left alone.
                        if (anim instanceof AnimatedDrawable2) {
                            AnimatedDrawable2 animated = (AnimatedDrawable2) anim;
                            animated.setAnimationBackend(new LoopCountAnimationBackend(animated.getAnimationBackend(), 1000));
                        }
                    }
                })
                .build();
        // Only a SimpleDraweeView receives the controller; other views are left unchanged.
        if (view instanceof SimpleDraweeView)
            ((SimpleDraweeView) view).setController(controller);
    }

    /**
     * Imageloader内部实现，关联framework的ControllerListener做图片加载
     */
    public FrescoImageLoader setControllerListener(BaseControllerListener<ImageInfo> listener) {
        controllerListener = listener;
        return this;
    }

    /**
     * 获取ControllerListener
     */
    @Nullable
    public final ControllerListener<? super ImageInfo> resolveControllerListener() {
        // controllerListener wins when both are set. imageListener is wrapped in a new adapter on
        // each call, and with neither set the request runs without a listener.
        if (controllerListener != null) {
            return controllerListener;
        } else if (imageListener != null) {
            return new ImageListenerAdapter(imageListener);
        }
        return null;
    }

    public final int getViewHeight() {
        if (view == null) {
            return -1;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A positive layout-param height is a fixed size known before layout. MATCH_PARENT and
        // WRAP_CONTENT are negative and fall through to getHeight, which is 0 until the view has
        // been laid out. getViewWidth below follows the same rule.
        if (params != null && params.height > 0) return params.height;
        return view.getHeight();
    }

    public final int getViewWidth() {
        if (view == null) {
            return -1;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.width > 0) return params.width;
        return view.getWidth();
    }

    public final void displayImage() {
        displayImage(null);
    }

    public final void logDebug(String message) {
        // 不输出日志
    }

    public final void applyRequest(ImageRequest request, DrawableFactory factory) {
        try {
            // Passing the current controller as the old controller lets Fresco reuse it instead of
            // allocating a new one on every load.
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                    .setOldController(getController())
                    .setImageRequest(request)
                    .setAutoPlayAnimations(autoPlayAnimations)
                    .setControllerListener(resolveControllerListener());
            // A custom drawable factory is set only when one is given; otherwise Fresco's default
            // drawable creation applies.
            if (factory != null) {
                builder.setCustomDrawableFactory(factory);
            }
            setController(builder.build());
        } catch (Throwable e) {
            // Failures while building or attaching the controller are logged, not thrown.
            Logger.logError(e, "Fresco: %s", " MyFrescoHelper  setup DraweeView error");
        }
    }

    /**
     * 进行图片显示
     * 注：根据尺寸设置处理图片请求
     */
    public final void displayImage(DrawableFactory factory) {
        // A viewless loader cannot display, so this returns silently, unlike the public setters
        // that throw.
        if (view == null) {
            return;
        }
        if (uri == null) {
            // A null uri clears the view's current image rather than keeping a stale one.
            applyUri(null);
            return;
        }

        logDebug("display image, url " + uri);
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        if (priority != null) {
            builder.setRequestPriority(priority);
        }
        if (rotationOptions != null) {
            builder.setRotationOptions(rotationOptions);//角度
        }
        // Three box-blur iterations at blurRadius, applied only when the radius is positive.
        if (blurRadius > 0) {
            builder.setPostprocessor(new IterativeBoxBlurPostProcessor(3, blurRadius));//模糊
        }
        // Lets a local file's embedded thumbnail show while the full image decodes.
        builder.setLocalThumbnailPreviewsEnabled(true);
        if (forceStaticImage)
            builder.setImageDecodeOptions(new ImageDecodeOptionsBuilder()
                    .setForceStaticImage(true)
                    .build());
        try {
            // View-size path: if both dimensions are already positive, the request is built right
            // away below. Otherwise it is deferred with view.post so it runs after the pending
            // layout pass.
            if (viewSizeResize) {
                if (getViewWidth() > 0 && getViewHeight() > 0) {
                    logDebug("resizeByViewActualSize ,But no need wait for getting size, w: " + getViewWidth() + " h: " + getViewWidth());
                } else {
                    // The runnable captures builder and factory and checks the size again. If the
                    // size is still not positive, the request goes out with no resize; the return
                    // after posting keeps the request from also being applied synchronously.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            logDebug("resizeByViewActualSize w: " + view.getMeasuredWidth() + " h: " + view.getMeasuredHeight());
                            ResizeOptions options = getViewWidth() > 0
                                    && getViewHeight() > 0
                                    ? new ResizeOptions(getViewWidth(), getViewHeight())
                                    : null;
                            builder.setResizeOptions(options);
                            applyRequest(builder.build(), factory);
                        }
                    });
                    return;
                }
                ResizeOptions options = getViewWidth() > 0
                        && getViewHeight() > 0
                        ? new ResizeOptions(getViewWidth(), getViewHeight())
                        : null;
                builder.setResizeOptions(options);
            } else {
                logDebug(" w: " + resizeWidth + " h: " + resizeHeight);
                // Explicit path: both dimensions must be positive, or there is no resize. Example:
                // setResizeSize(300, 200) gives ResizeOptions(300, 200, 2048), and
                // setResizeSize(300, 0) gives none.
                builder.setResizeOptions(resizeWidth <= 0 || resizeHeight <= 0 ? null : new ResizeOptions(resizeWidth, resizeHeight, maxBitmapSize));
            }
            // Reached synchronously when the view size was already known or explicit sizing is in
            // use.
            applyRequest(builder.build(), factory);
        } catch (Throwable e) {
            Logger.logError(e, "Fresco: %s", " MyFrescoHelper  display error");
        }
    }

    /**
     * 设置图片渐变显示时间
     *
     * @param duration 单位毫秒
     */
    public FrescoImageLoader setFadeDuration(int duration) {
        if (hierarchy != null) {
            hierarchy.setFadeDuration(duration);
        }
        return this;
    }

    public FrescoImageLoader setFailureImage(@DrawableRes int resId) {
        if (hierarchy != null) {
            hierarchy.setFailureImage(resId);
        }
        return this;
    }

    public FrescoImageLoader setFailureImageWithScale(@DrawableRes int resId, ScalingUtils.ScaleType scaleType) {
        if (hierarchy != null) {
            try {
                hierarchy.setFailureImage(resId, scaleType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    public FrescoImageLoader setFailureImageDrawable(Drawable drawable) {
        if (hierarchy != null) {
            hierarchy.setFailureImage(drawable);
        }
        return this;
    }

    public FrescoImageLoader setFailureImageDrawableWithScale(Drawable drawable, ScalingUtils.ScaleType scaleType) {
        if (hierarchy != null) {
            hierarchy.setFailureImage(drawable, scaleType);
        }
        return this;
    }


    /**
     * fetchBitmap invokes these on the UI thread.
     */
    public interface ImageCallback<T> {
        /**
         * 图片加载成功执行的回调
         *
         * @param result params
         */
        void onSuccess(T result);

        /**
         * 图片加载失败执行的回调
         *
         * @param cause params
         */
        void onFailure(Throwable cause);

        /**
         * 图片加载取消
         */
        void onCancel();
    }

    /**
     * Loads resource into bitmap and passes it to the provided callback
     */
    public void loadResourceBitmap(@DrawableRes int resourceId, ImageCallback<Bitmap> runnable) {
        // Overwrites the uri field, so this loader's previous source is replaced.
        uri = UriUtil.getUriForResourceId(resourceId);
        fetchBitmap(runnable);
    }

    /**
     * Fetches bitmap for configured uri specified in {@link #setImageUrl(String)},
     * if everything successful returns it in provided callback, else returns failure cause
     * <p>
     * Allows usage of this ImageLoader instance for only loading of bitmap without assigning it to view
     */
    public void fetchBitmap(ImageCallback<Bitmap> callback) {
        // Without a callback there is nowhere to deliver the bitmap, so no request is made.
        if (callback == null) {
            return;
        }
        final ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        if (priority != null) {
            builder.setRequestPriority(priority);
        }
        if (rotationOptions != null) {
            builder.setRotationOptions(rotationOptions);
        }
        // Only explicit dimensions apply here; viewSizeResize, maxBitmapSize, blur and
        // forceStaticImage have no effect on bitmap fetches.
        if (resizeWidth > 0 && resizeHeight > 0) {
            builder.setResizeOptions(new ResizeOptions(resizeWidth, resizeHeight));
        }
        try {
            final DataSource<CloseableReference<CloseableImage>> dataSource =
                    ImagePipelineFactory.getInstance().getImagePipeline().fetchDecodedImage(builder.build(), null/* ui component context */);
            // Decoding goes straight through the pipeline with no view attached.
            // UiThreadImmediateExecutorService runs the subscriber on the main thread, directly if
            // the caller is already on it.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    super.onCancellation(dataSource);
                    if (callback != null) {
                        callback.onCancel();
                    }
                }

                @Override
                public void onNewResultImpl(@Nullable Bitmap sourceBitmap) {
                    // The pipeline's bitmap is only guaranteed valid during this callback, so it
                    // is copied into an immutable bitmap that the callback then owns. A null value
                    // means the decoded image was not a static bitmap.
                    if (sourceBitmap == null) {
                        callback.onFailure(new IllegalStateException("Decoded image is not a bitmap"));
                        return;
                    }
                    Bitmap outputBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), false);
                    callback.onSuccess(outputBitmap);
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                    Throwable cause = dataSource == null ? null : dataSource.getFailureCause();
                    if (callback != null) {
                        callback.onFailure(cause);
                    }
                }
            }, UiThreadImmediateExecutorService.getInstance());
        } catch (Throwable e) {
            Logger.logError(e, "Fresco: %s", " MyFrescoHelper  fetch error");
        }
    }

    /**
     * 根据url加载图片为Bitmap
     *
     * @param url url路径
     * @param callback 结果回调
     */
    public void loadUrlBitmap(String url, final ImageCallback<Bitmap> callback) {
        // Same string handling as setImageUrlWithFactory: host replacement, then network, resource
        // or file resolution. A null url keeps the previous uri.
        url = applyUrlReplacement(url);
        resolveUriFromString(url);
        fetchBitmap(callback);
    }

    @SuppressWarnings("unused")
    public FrescoImageLoader setForceStaticImage(boolean forceStaticImage) {
        this.forceStaticImage = forceStaticImage;
        return this;
    }

}
