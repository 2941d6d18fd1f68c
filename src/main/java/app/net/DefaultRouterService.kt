package app.net

import app.http.ClientExtras
import app.http.HttpUtil
import app.provider.ObjectProvider
import com.sankuai.waimai.router.annotation.RouterService
import iw.Keep2

@RouterService(interfaces = [ObjectProvider::class], singleton = true)
class DefaultRouterService : ObjectProvider {
    override fun <T> getByName(@Keep2 type: Class<T>, @Keep2 url: String): T {
        return HttpUtil.create(type, url)
    }

    override fun <T> getByNameWith(@Keep2 type: Class<T>, @Keep2 url: String, @Keep2 paramManager: ClientExtras): T {
        return HttpUtil.createWithOptions(type, url, paramManager)
    }

    override fun <T> getByType(@Keep2 type: Class<T>): T {
        return getByName(type, "https://www.app.example")
    }
}
