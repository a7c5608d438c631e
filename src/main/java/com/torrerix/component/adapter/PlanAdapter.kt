/*
 * Binds a fixed list of plans to RecyclerView rows and reports a tapped row to the listener by its
 * position. Each row is one padded TextView showing a plan's name.
 */
package com.torrerix.component.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.model.Plan

class PlanAdapter(private val plans: List<Plan>, private val listener: OnItemClickListener) :
    RecyclerView.Adapter<PlanAdapter.PlanHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class PlanHolder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanHolder {
        val nameView = TextView(parent.context)
        nameView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        nameView.textSize = 18f
        nameView.setPadding(48, 36, 48, 36)
        return PlanHolder(nameView)
    }

    override fun onBindViewHolder(holder: PlanHolder, position: Int) {
        holder.nameView.text = plans[position].name
        // Reads adapterPosition when the tap happens instead of capturing position, so the index
        // stays current if rows shift after binding; it is NO_POSITION while an update is pending.
        holder.nameView.setOnClickListener { listener.onItemClick(holder.adapterPosition) }
    }

    override fun getItemCount() = plans.size
}
