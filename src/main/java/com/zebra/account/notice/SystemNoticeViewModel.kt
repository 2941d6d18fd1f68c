/*
 * Backs a system-notice screen with two LiveData streams, a paged notice list and a tab list,
 * filled from SystemNoticeService. Construction fires the first page load. Later loadNotices calls
 * page by the count of items already held, and refresh restarts from offset zero. The shared
 * hasMore flag is set from each page's size and gates every load until refresh resets it.
 * buildDefaultNotices instead fills both streams with fixed local entries without any request.
 */
package com.zebra.account.notice

import androidx.lifecycle.MutableLiveData
import app.net.ServiceCache
import com.blankj.utilcode.util.TimeUtils
import com.zebra.account.notice.api.SystemNoticeService
import com.zebra.account.notice.model.SystemNoticeItemBean
import com.zebra.account.notice.model.SystemNoticeResultBean
import com.zebra.account.notice.model.SystemNoticeTabItemBean
import com.zebra.biz_common.response.ModelResponseSubscriber
import com.zebra.common.base.BaseViewModel
import org.json.JSONException
import org.json.JSONObject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SystemNoticeViewModel : BaseViewModel() {

    /**
     * Sent as the size query; a returned page of exactly this many items keeps hasMore true.
     */
    val pageSize = 20

    //tab的列表
    val tabItems = MutableLiveData<List<SystemNoticeTabItemBean>>()
    //系统通知的列表
    val notifyItems = MutableLiveData<List<SystemNoticeItemBean>>()

    /**
     * Once false, loadNotices returns without a request; only refresh sets it back to true.
     */
    var hasMore = true

    init {
        loadNotices()
    }

    /**
     * hasMore is reset first, otherwise the guard in loadNotices would drop a refresh made after
     * the last page.
     */
    fun refresh() {
        hasMore = true
        loadNotices(true)
    }

    fun loadNotices(isRefresh: Boolean = false) {

        if (!hasMore) {
            return
        }

        val service = ServiceCache.getInstance(SystemNoticeService::class.java)
        // The next offset equals the number of items loaded so far, e.g. 40 after two full pages;
        // a refresh ignores them and asks from 0.
        val offset = if (isRefresh) 0 else notifyItems.value.orEmpty().size
        // The request runs on the io scheduler and results arrive on the main thread, where
        // setting LiveData.value is allowed.
        service.getData(offset, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ModelResponseSubscriber<SystemNoticeResultBean>() {
                // A short page, such as 13 items against 20, ends paging until refresh.
                override fun onResponseSucceed(response: SystemNoticeResultBean) {
                    super.onResponseSucceed(response)
                    // a full page means more pages may follow
                    hasMore = response.notifyList.size == pageSize
                    if (isRefresh) {
                        notifyItems.value = response.notifyList.toList()
                    } else {
                        // The fetched page is placed ahead of the items already held, and the tab
                        // list is replaced on every success.
                        val old = notifyItems.value.orEmpty()
                        notifyItems.value = response.notifyList.toList() + old
                    }
                    tabItems.value = response.tabList
                }

                // Failure leaves the list, tabs and hasMore unchanged, so a later call asks for
                // the same offset again.
                override fun onResponseFailed(code: Int, msg: String) {
                    super.onResponseFailed(code, msg)
                }

            })

    }

    /**
     * Sets both LiveData values directly, so it must run on the main thread; JSONException is
     * declared for the JSONObject.put calls.
     */
    @Throws(JSONException::class)
    fun buildDefaultNotices() {

        //系统通知默认数据
        val list = ArrayList<SystemNoticeItemBean>()
        // Each ctime is now minus a millisecond offset, e.g. 172800000 is two days back and 240000
        // is four minutes.
        val time = TimeUtils.getNowMills()
        list.add(
            SystemNoticeItemBean(
                "52元抽约会盲盒，“盒”你在一起。参与活动即可领取",
                "https://images.example/im/test/im_image-161424-2024-02-02-f015723e-f2e8-443c-b9f5-a776ecaeecaa.jpeg",
                ctime = time - 172800000
            )
        )
        // Entries with mroute "route" carry extra as a JSON string holding a name key.
        val extra = JSONObject()
        extra.put("name", "/reward_center")
        list.add(
            SystemNoticeItemBean(
                "52元抽约会盲盒，“盒”你在一起。参与活动即可领取",
                "https://images.example/im/test/im_image-161424-2024-02-02-f015723e-f2e8-443c-b9f5-a776ecaeecaa.jpeg",
                "立即前往",
                "route",
                extra.toString(),
                ctime = time - 86400000
            )
        )

        val extra2 = JSONObject()
        extra2.put("name", "/custom_message")
        list.add(
            SystemNoticeItemBean(
                "您提交的打招呼模版未能通过审核，已被系统删除。",
                btnTitle = "立即前往",
                mroute = "route",
                extra = extra2.toString(),
                ctime = time - 43200000
            )
        )

        list.add(
            SystemNoticeItemBean(
                "您的账号因违规次数过多，对您的账号进行了 1 个小时的封禁。",
                ctime = time - 43200000 + 240000
            )
        )

        list.add(
            SystemNoticeItemBean(
                "快去发布动态吧！",
                btnTitle = "去发布",
                mroute = "publish_moment",
                ctime = time - 240000
            )
        )

        val extra3 = JSONObject()
        extra3.put("name", "/reward_center")
        list.add(
            SystemNoticeItemBean(
                "52元抽约会盲盒，“盒”你在一起。参与活动即可领取",
                "https://images.example/im/test/im_image-161424-2024-02-02-f015723e-f2e8-443c-b9f5-a776ecaeecaa.jpeg",
                "查看详情",
                "route",
                extra3.toString(),
                ctime = time - 180000
            )
        )

        notifyItems.value = list


        //tab默认数据
        val tabItems = ArrayList<SystemNoticeTabItemBean>()
        val extra4 = JSONObject()
        extra4.put("name", "/reward_center")
        tabItems.add(
            SystemNoticeTabItemBean(
                "新人任务",
                "route",
                extra4.toString()
            )
        )
        val extra5 = JSONObject()
        extra5.put("name", "/feedback_activity")
        tabItems.add(
            SystemNoticeTabItemBean(
                "联系客服",
                "route",
                extra5.toString()
            )
        )
        this.tabItems.value = tabItems

    }


}
