/*
 * Shows one plan's calendar screen, built in code with no layout file. The plan arrives as JSON
 * and three colours arrive as int extras on the launching Intent. The plan's name becomes a white
 * header on a left-to-right gradient between two of the colours, stacked above a plain
 * CalendarView on a background of the third.
 */
package com.torrerix.component.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.CalendarView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.torrerix.component.model.Plan
import unnamed.StringDecoder

class CalendarActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gson returns null for a missing extra, so plan, and the header text with it, may be
        // null.
        val plan: Plan? = Gson().fromJson(intent.getStringExtra(StringDecoder.decode("")), Plan::class.java)
        // A missing colour extra reads as 0, a fully transparent colour.
        val bg = intent.getIntExtra(StringDecoder.decode(""), 0)
        val startColor = intent.getIntExtra(StringDecoder.decode(""), 0)
        val endColor = intent.getIntExtra(StringDecoder.decode(""), 0)
        val nameView = TextView(this)
        nameView.text = plan?.name
        nameView.textSize = 22f
        nameView.setTextColor(Color.WHITE)
        nameView.setPadding(48, 36, 48, 36)
        nameView.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor))
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(bg)
        root.addView(nameView)
        root.addView(CalendarView(this))
        setContentView(root)
    }
}
