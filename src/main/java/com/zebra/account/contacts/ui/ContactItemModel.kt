/*
 * Binds one ContactBean into the item_contract row each time the list adapter asks. Every field is
 * written on each bind, so a row reused for another person keeps nothing of the previous one.
 */
package com.zebra.account.contacts.ui

import android.view.View
import app.common.Gender
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemBind
import com.zebra.account.contacts.model.ContactBean
import com.zebra.account.databinding.ItemContractBinding

/**
 * A row of the contacts lists: avatar, name, signature, gender and age, online dot, and the follow
 * button (checked while followed).
 */
class ContactItemModel(val data: ContactBean) : ItemBind {

    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        val binding = vh.getBinding<ItemContractBinding>()
        binding.itemUserName.text = data.nick
        binding.itemSignature.text = data.mySign
        if (!data.portrait.isNullOrEmpty()) {
            binding.itemCover.setImageURI(data.portrait)
        } else {
            binding.itemCover.setImageURI(null as String?)
        }
        binding.genderAgeView.setGender(Gender.fromValue(data.sex))
        binding.genderAgeView.setAge(data.age.toString())
        binding.itemOnline.visibility = if (data.online == 1) View.VISIBLE else View.GONE
        // Any positive status, 1 or 2, checks the button; the label then tells a mutual follow (2)
        // from a one-way follow (1).
        binding.friendBtn.isChecked = data.friendStatus > 0
        binding.friendBtn.text = when (data.friendStatus) {
            2 -> "互相关注"
            1 -> "已关注"
            else -> "关注"
        }
    }
}
