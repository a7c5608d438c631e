/*
 * Opens the calendar screen when a plan item is tapped. It serializes the tapped plan to JSON,
 * attaches it with the position and the fragment's background and colour values as extras, and
 * starts it through the fragment's launcher. The Intent is kept in a shared reference holder.
 */
package com.torrerix.component.fragment

import android.content.Intent

import com.google.gson.Gson
import com.torrerix.component.activity.CalendarActivity
import com.torrerix.component.adapter.PlanAdapter

import kotlin.jvm.internal.Ref

import unnamed.StringDecoder

class PlanFragmentItemClickListener(private val intentHolder: Ref.ObjectRef<Intent>,
                               private val fragment: PlanFragment): PlanAdapter.OnItemClickListener{
    override fun onItemClick(position: Int) {
        // Each click replaces the holder's element with a new Intent, dropping any earlier one.
        intentHolder.element = Intent(fragment.requireContext(), CalendarActivity::class.java)
        // The position indexes planList directly, so an index outside the list throws.
        val planJson = Gson().toJson(fragment.planList[position])
        intentHolder.element.putExtra(StringDecoder.decode(""), planJson)
        intentHolder.element.putExtra(StringDecoder.decode(""), position)
        intentHolder.element.putExtra(StringDecoder.decode(""), fragment.bg)
        intentHolder.element.putExtra(StringDecoder.decode(""), fragment.startColor)
        intentHolder.element.putExtra(StringDecoder.decode(""), fragment.endColor)
        // Starting through the fragment's launcher sends any result back through that launcher's
        // callback.
        fragment.launcher.launch(intentHolder.element)
    }
}
