/*
 * Recycler adapter that inflates a MapItemPoiBinding row for each holder; it reports one item, and
 * its bind step sets no data.
 */
package com.selbelia.hrplus.map.checkin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selbelia.hrplus.map.databinding.MapItemPoiBinding

/**
 * POI 搜索列表适配器
 */

class PoiSearchAdapter : RecyclerView.Adapter<PoiSearchAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding =
            MapItemPoiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun getItemCount(): Int {
        return 1
    }

    class VH(binding: MapItemPoiBinding) : RecyclerView.ViewHolder(binding.root)
}
