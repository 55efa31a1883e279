/*
 * Stand-in for the synthetic view properties that the Kotlin Android Extensions plugin (gone from
 * Kotlin 2) made for fragment_temp: each finds its view by id in the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_temp

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.braberia.word.R
import me.relex.circleindicator.CircleIndicator3

val Fragment.viewPager: ViewPager2
    get() = requireView().findViewById(R.id.viewPager)

val Fragment.circleIndicator: CircleIndicator3
    get() = requireView().findViewById(R.id.circleIndicator)
