/*
 * Binds one visitor record into a recycled list row: avatar, name, age, gender, visit count and
 * last-visit time, plus optional location, job, blur overlay and online dot. Each optional part is
 * shown or hidden on every bind, so a reused row never keeps the state of a previous record.
 */
package app.visitor

import app.common.Gender
import app.archive.FrescoImageLoader
import com.drake.brv.item.ItemBind
import app.res.R
import app.view.hide
import app.view.show
import com.drake.brv.BindingAdapter
import com.zebra.account.databinding.ItemVisitorBinding
import com.zebra.account.reward.model.VisitorBean

class VisitorItemModel(val data: VisitorBean) : ItemBind {
    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        val binding = vh.getBinding<ItemVisitorBinding>()
        // Shows the default cover until the portrait loads.
        FrescoImageLoader.forView(binding.itemCover).placeholder(R.drawable.default_user_cover).load(data.portrait)

        binding.genderAgeView.setAge("0")
        binding.genderAgeView.setGender(Gender.fromValue(data.gender))
        binding.extraInfo.text = ""
        binding.tvOnline.text = ""
        binding.itemUserName.text = ""
        // visitDateTime is inserted as-is, with no formatting.
        binding.itemSignature.text = "最后访问：${data.visitDateTime}"

        binding.tvVisitCount.text = data.visitNum.toString()
        binding.itemUserName.text = data.nick
        binding.genderAgeView.setAge("${data.age}")
        binding.genderAgeView.setGender(Gender.fromValue(data.gender))
        //来自哪里
        if (!data.location.isNullOrEmpty()) {
            show(binding.extraInfo)
            show(binding.itemSplit)
            binding.extraInfo.text = data.location
        } else {
            hide(binding.extraInfo)
            hide(binding.itemSplit)
        }

        //工作或者学校之类的
        if (!data.job.isNullOrEmpty()) {
            show(binding.tvOnline)
            show(binding.onlineSplit)
            binding.tvOnline.text = data.job
        } else {
            hide(binding.tvOnline)
            hide(binding.onlineSplit)
        }

        //是否被模糊
        if (data.isBlur) {
            show(binding.viewBlur)
        } else {
            hide(binding.viewBlur)
        }

        //是否在线
        if (data.online == 1) {
            show(binding.itemOnline)
        } else {
            hide(binding.itemOnline)
        }
    }
}
