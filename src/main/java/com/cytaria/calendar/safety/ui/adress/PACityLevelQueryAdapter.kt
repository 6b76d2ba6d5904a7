/*
 * Binds each AdressBean to the city-name text view of a quick-adapter row. It shows the nickname
 * when one is set, otherwise the name, shortened when long. The view is marked selected when
 * CityUtils.findCityManagerById returns a non-empty value for the item's code.
 */
package com.cytaria.calendar.safety.ui.adress

import android.text.TextUtils
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cytaria.calendar.safety.R
import com.cytaria.calendar.safety.bean.AdressBean
import com.cytaria.calendar.safety.util.CityUtils
import com.cytaria.calendar.safety.util.StringUtils

class PACityLevelQueryAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<AdressBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: AdressBean) {
        if (StringUtils.isEmpty(item.nickname)) {
            // Names longer than five characters keep their first three and last one, so the
            // 7-character ABCDEFG shows as ABC...G.
            if (item.name!!.length > 5) {
                holder.setText(
                    R.id.tv_city_manager_name,
                    item.name!!.substring(
                        0,
                        3
                    ) + "..." + item.name!!.substring(item.name!!.length - 1, item.name!!.length)
                )
            } else {
                holder.setText(R.id.tv_city_manager_name, item.name)
            }
        } else {
            holder.setText(R.id.tv_city_manager_name, item.nickname)
        }
        holder.getView<TextView>(R.id.tv_city_manager_name).isSelected =
            !TextUtils.isEmpty(CityUtils.findCityManagerById(item.code))

    }
}
