/*
 * Shows one recommended item by binding a BenKeRecItem to its item layout, and opens that item's
 * personal page when the row is tapped.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.common.router.benshipin.BenShiPinService
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRecItem
import cn.com.elrotor.mobile.xhnmedia.databinding.ItemBenkeRecItemBinding

@SuppressLint("ViewConstructor")
class BenKeRecItemView : BaseNewsListItemView<ItemBenkeRecItemBinding, BenKeRecItem> {

    constructor(context: Context) : super(context)

    override fun onRootClick(view: View) {
        // The tap goes through the BenShiPinService that VocServiceLoader finds and passes the
        // bound item's account_id, so the page that opens matches the row shown.
        VocServiceLoader.load(BenShiPinService::class.java).openBenKePersonalPage(context,viewModel.account_id)
    }

    override fun setViewLayoutId(): Int {
      return R.layout.item_benke_rec_item
    }

    override fun setDataToView(data: BenKeRecItem) {
        dataBinding.setData(data)
    }

    // Clicks are handled in onRootClick
    override fun onClick(v: View) {
    }
}
