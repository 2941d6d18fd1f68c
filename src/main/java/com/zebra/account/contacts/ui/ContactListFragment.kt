/*
 * newInstance stores a type that goes to ContactsApi unchanged. load fetches one page at an item
 * offset and either replaces the list (offset 0) or appends to it. Pull-to-refresh reloads from 0,
 * and load-more continues at the current row count. toggleFollow calls follow or unfollow
 * depending on the row's status. On success it writes the new status into that row's ContactBean
 * and redraws the row.
 */
package com.zebra.account.contacts.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.chat.UserRepository
import app.net.ServiceCache
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.sankuai.waimai.router.Router
import com.zebra.account.AppResources
import com.zebra.account.contacts.api.ContactsApi
import com.zebra.account.contacts.model.ContactBean
import com.zebra.account.databinding.ContactListBinding
import com.zebra.biz_common.response.ModelResponseSubscriber
import com.zebra.login.api.UserServiceApi
import com.zebra.login.model.FollowReq
import com.zebra.login.model.FollowResp
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * One tab of the contacts screen: a paged list of friends, followed users or fans. A tap on a row
 * opens the profile; the button follows or unfollows.
 */
class ContactListFragment : Fragment() {

    private var binding: ContactListBinding? = null
    /**
     * Without arguments the list falls back to type 1, friends.
     */
    private val type: Int get() = arguments?.getInt("type") ?: 1
    private val pageSize = 20

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ContactListBinding.inflate(inflater, container, false)
        binding = b
        b.recyclerView.linear().setup {
            addType<ContactItemModel>(AppResources.LayoutRes.item_contract)
            onClick(AppResources.IdRes.friendBtn) {
                toggleFollow(getModel<ContactItemModel>(), modelPosition)
            }
            onClick(AppResources.IdRes.itemCover, AppResources.IdRes.itemUserName) {
                Router.startUri(context, "/profile?uid=" + getModel<ContactItemModel>().data.uid)
            }
        }
        b.refreshLayout.setOnRefreshListener { load(0) }
        // The next offset is the number of rows already shown, e.g. 40 after two full pages of 20.
        b.refreshLayout.setOnLoadMoreListener { load(b.recyclerView.models?.size ?: 0) }
        load(0)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun load(offset: Int) {
        ServiceCache.getInstance(ContactsApi::class.java).getContacts(type, offset, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ModelResponseSubscriber<List<ContactBean>>() {
                override fun onResponseSucceed(data: List<ContactBean>?) {
                    super.onResponseSucceed(data)
                    // A reply that arrives after the view is destroyed is dropped.
                    val b = binding ?: return
                    val models = data.orEmpty().map { ContactItemModel(it) }
                    if (offset == 0) b.recyclerView.models = models else b.recyclerView.bindingAdapter.addModels(models)
                    b.refreshLayout.finishRefresh()
                    b.refreshLayout.finishLoadMore()
                    // A short page ends paging: 20 items keep load-more on, 13 turn it off. A full
                    // last page allows one more request, which returns nothing and then turns it
                    // off.
                    b.refreshLayout.setEnableLoadMore(models.size == pageSize)
                    // Checked over all rows, not this page alone, so an empty later page does not
                    // bring up the empty view.
                    val empty = b.recyclerView.models.isNullOrEmpty()
                    b.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
                    b.emptyTv.visibility = if (empty) View.VISIBLE else View.GONE
                    b.emptyTv.text = "暂无数据"
                }

                override fun onResponseFailed(code: Int, msg: String?) {
                    super.onResponseFailed(code, msg)
                    // Both are finished as failed because the same callback serves refresh and
                    // load-more.
                    binding?.refreshLayout?.finishRefresh(false)
                    binding?.refreshLayout?.finishLoadMore(false)
                }
            })
    }

    /**
     * Status 1 or 2 both count as followed and lead to unfollow, which sets the status back to 0.
     */
    private fun toggleFollow(model: ContactItemModel, position: Int) {
        val api = ServiceCache.getInstance(UserServiceApi::class.java)
        val req = FollowReq(model.data.uid)
        if (model.data.friendStatus > 0) {
            api.unfollow(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ModelResponseSubscriber<Void>() {
                    override fun onResponseSucceed(data: Void?) {
                        super.onResponseSucceed(data)
                        model.data.friendStatus = 0
                        binding?.recyclerView?.adapter?.notifyItemChanged(position)
                    }
                })
        } else {
            api.follow(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ModelResponseSubscriber<FollowResp>() {
                    override fun onResponseSucceed(data: FollowResp?) {
                        super.onResponseSucceed(data)
                        // The server's friendStatus tells whether the follow made it mutual (2);
                        // with no body it is taken as 1.
                        model.data.friendStatus = data?.friendStatus ?: 1
                        binding?.recyclerView?.adapter?.notifyItemChanged(position)
                    }
                })
        }
    }

    companion object {
        fun newInstance(type: Int): ContactListFragment {
            val f = ContactListFragment()
            // Kept in the arguments so the type survives the system recreating the fragment.
            f.arguments = Bundle().apply { putInt("type", type) }
            return f
        }
    }
}
