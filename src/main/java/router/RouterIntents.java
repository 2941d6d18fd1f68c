package router;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.UriRequest;

public class RouterIntents {
    /**
     * 全局生效的开关，设置为true后不再根据exported参数限制跳转。
     * Switch of disabling exported control
     */
    public static boolean exportedControlDisabled = false;


    /**
     * Values stored under EXTRA_FROM telling where a request came from.
     */
    public static final int SOURCE_UNKNOWN = 0;
    public static final int SOURCE_ACTIVITY = 1;
    public static final int SOURCE_FRAGMENT = 2;
    public static final int SOURCE_SERVICE = 3;
    public static final int SOURCE_BROADCAST = 4;

    public static final String EXTRA_FROM = "com.sankuai.waimai.router.from";
    /**
     * Same key as EXTRA_FROM, so both names read and write the same extra.
     */
    public static final String EXTRA_FROM_ALIAS = "com.sankuai.waimai.router.from";

    /**
     * 从Intent中进行整数类型获取的封装
     * @param intent 目标Intent
     * @param key 目标Key
     * @param def 默认值
     */
    public static int getIntExtraSafe(Intent intent, String key, int def) {
        if (intent == null) {
            return def;
        }
        // Reading extras can throw when the Intent's bundle cannot be unparcelled. The error is
        // reported and def is returned instead.
        try {
            return intent.getIntExtra(key, def);
        } catch (Exception e) {
            Debugger.fatal(e);
        }
        return def;
    }

    /**
     * 通过Intent获取SOURCE类型参数
     * @param intent 目标Intent
     * @param def 默认值
     * @return 表示Source值的Int整数
     */
    public static int getSourceFromIntent(Intent intent, int def) {
        return getIntExtraSafe(intent, EXTRA_FROM, def);
    }

    /**
     * 通过Bundle获取SOURCE类型参数
     * @param bundle 目标Bundle
     * @param def 默认值
     * @return 表示Source值的Int整数
     */
    public static int getSourceFromBundle(Bundle bundle, int def) {
        if (bundle != null) {
            // A missing key yields def.
            return bundle.getInt(EXTRA_FROM, def);
        }
        return def;
    }

    /**
     * 获取Source参数，带默认值
     * @param request 目标路由请求
     * @return 表示Source值的Int整数
     */
    public static int getSourceOrDefault(@NonNull UriRequest request) {
        // With no source set, the request counts as SOURCE_FRAGMENT. isExportAllowed therefore
        // lets it through.
        return getSourceFromRequest(request, SOURCE_FRAGMENT);
    }

    /**
     * 从路由请求中获取Source字段
     * @param request 目标路由请求
     * @param def     默认值
     * @return 表示Source值的Int整数
     */
    public static int getSourceFromRequest(@NonNull UriRequest request, int def) {
        // The request must not be null; unlike the Intent and Bundle readers, there is no guard
        // here.
        return request.getIntField(EXTRA_FROM, def);
    }

    /**
     * 设置Export是否可控制
     * @param disable Exported控制开关
     */
    public static void setExportedControlDisabled(boolean disable) {
        exportedControlDisabled = disable;
    }


    /**
     * 复制路由中的Source参数至Intent中
     * @param intent      目标Intent
     * @param navRequest 路由请求
     */
    public static void copySourceToIntent(Intent intent, UriRequest navRequest) {
        if (intent != null && navRequest != null) {
            // When get returns null, nothing is written to the Intent.
            Integer from = navRequest.getField(Integer.class, EXTRA_FROM);
            if (from != null) {
                putSource(intent, from);
            }
        }
    }

    /**
     * 添加Source参数至Intent中
     * @param intent 目标Intent
     * @param from   Source参数值
     */
    public static void putSource(Intent intent, int from) {
        if (intent != null) {
            intent.putExtra(EXTRA_FROM, from);
        }
    }

    /**
     * 添加Source参数至请求参数中
     * @param request 目标请求参数
     * @param from    Source参数值
     */
    public static void putSourceToRequest(UriRequest request, int from) {
        if (request != null) {
            request.putField(EXTRA_FROM, from);
        }
    }

    /**
     * 根据Activity的Exported参数决定是否允许此次跳转
     * @param request  路由请求
     * @param exported AndroidManifest中设置的Activity级别Exported参数
     * @return {@code true}:允许跳转 {@code false}:禁止跳转
     */
    public static boolean isExportAllowed(UriRequest request, boolean exported) {
        // Blocked only when all three hold: the global switch is off, the target is not exported,
        // and the source is SOURCE_ACTIVITY.
        return exportedControlDisabled || exported || getSourceOrDefault(request) != SOURCE_ACTIVITY;
    }

}
