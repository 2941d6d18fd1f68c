/*
 * Registers with the router under FragmentProvider so lookups of that interface get a fresh
 * NewTasksFragment per call.
 */
package app.profile

import androidx.fragment.app.Fragment
import app.chat.FragmentProvider
import com.sankuai.waimai.router.annotation.RouterService
import com.zebra.account.reward.NewTasksFragment

@RouterService(interfaces = [FragmentProvider::class])
class NewTasksRouterService : FragmentProvider {
    override fun createFragment(): Fragment {
        return NewTasksFragment()
    }
}
