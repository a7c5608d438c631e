/*
 * Lists the plans from the bundled plans.json asset in the RecyclerView that forms this fragment's
 * layout. The list and the three colours load lazily, on first use after attachment, because each
 * needs a context. Taps go to PlanFragmentItemClickListener, which is built with an empty Intent
 * holder and this fragment.
 */
package com.torrerix.component.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torrerix.component.R
import com.torrerix.component.adapter.PlanAdapter
import com.torrerix.component.model.Plan
import kotlin.jvm.internal.Ref

class PlanFragment : Fragment(R.layout.fragment_plan) {
    /**
     * Registered during construction, the point the Activity Result API expects, since late
     * registration throws; the result callback ignores what comes back.
     */
    val launcher = registerForActivityResult(StartActivityForResult()) {}
    val planList: List<Plan> by lazy {
        // Read once, on first access from onViewCreated; a missing asset or malformed JSON throws
        // there, and use closes the reader either way.
        requireContext().assets.open("plans.json").reader().use { Gson().fromJson(it, Array<Plan>::class.java).toList() }
    }
    val bg by lazy { requireContext().getColor(R.color.plan_bg) }
    val startColor by lazy { requireContext().getColor(R.color.plan_start) }
    val endColor by lazy { requireContext().getColor(R.color.plan_end) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as RecyclerView).layoutManager = LinearLayoutManager(view.context)
        view.adapter = PlanAdapter(planList, PlanFragmentItemClickListener(Ref.ObjectRef<Intent>(), this))
    }
}
