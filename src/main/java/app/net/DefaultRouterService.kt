/*
 * Registers a singleton ObjectProvider with the router that builds typed clients by passing the
 * requested class and base URL, plus optional extras, to HttpUtil.
 */
package app.net

import app.http.ClientExtras
import app.http.HttpUtil
import app.provider.ObjectProvider
import com.sankuai.waimai.router.annotation.RouterService
import org.jetbrains.annotations.NotNull

@RouterService(interfaces = [ObjectProvider::class], singleton = true)
class DefaultRouterService : ObjectProvider {
    override fun <T> getByName(@NotNull type: Class<T>, @NotNull url: String): T {
        return HttpUtil.create(type, url)
    }

    override fun <T> getByNameWith(@NotNull type: Class<T>, @NotNull url: String, @NotNull paramManager: ClientExtras): T {
        return HttpUtil.createWithOptions(type, url, paramManager)
    }

    override fun <T> getByType(@NotNull type: Class<T>): T {
        // With no URL given, this falls back to a fixed default host through getByName.
        return getByName(type, "https://www.app.example")
    }
}
