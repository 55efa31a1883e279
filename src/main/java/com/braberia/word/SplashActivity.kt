package com.braberia.word

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.braberia.word.entities.SplashData
import com.braberia.word.extensions.invisible
import com.braberia.word.extensions.show
import com.braberia.word.recycler.deployAdapter
import com.braberia.word.tools.Quick
import org.koin.android.ext.android.inject

class SplashActivity: AppCompatActivity() {

    private val quick:Quick by inject()

    /**
     * The list order is the page order, and it also sets how many pages there are. Only the last
     * entry's button leads on to the app; the other buttons page forward.
     */
    internal val splashs:ArrayList<SplashData> by lazy {
        arrayListOf(
            SplashData(R.drawable.button_bg, "海量模板", "一键制作精致简历", "下一页"),
            SplashData(R.drawable.button_bg, "名师课堂", "资深面试官解密技巧", "下一页"),
            SplashData(R.drawable.button_bg, "简历上新", "最新简历模版紧跟潮流 ", "下一页"),
            SplashData(R.drawable.button_bg, "轻松拿offer", "面试小技巧助你前程似锦", "立即体验")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        initialView()
    }

    private fun initialView() {
        val viewPager2 = findViewById<ViewPager2>(R.id.viewPager)
        viewPager2.deployAdapter<SplashData>(R.layout.item_splash,BR.splash) {
            dataList = splashs
            // This runs for each page as it is bound. All four dots are reset to nor first, so a
            // dot highlighted on a reused holder does not stay lit.
            onConvert { iHolder, data, position ->
                iHolder.convertView.findViewById<LinearLayout>(R.id.pointLayout).show()
                iHolder.convertView.findViewById<ImageView>(R.id.point0).setImageResource(R.drawable.nor)
                iHolder.convertView.findViewById<ImageView>(R.id.point1).setImageResource(R.drawable.nor)
                iHolder.convertView.findViewById<ImageView>(R.id.point2).setImageResource(R.drawable.nor)
                iHolder.convertView.findViewById<ImageView>(R.id.point3).setImageResource(R.drawable.nor)
                // Positions 0 to 2 highlight their own dot. Any other position falls to else,
                // which hides the whole dot row and marks point3, so a fifth page would also land
                // here.
                val imageView:ImageView = when(position){
                    0 -> iHolder.convertView.findViewById<ImageView>(R.id.point0)
                    1 -> iHolder.convertView.findViewById<ImageView>(R.id.point1)
                    2 -> iHolder.convertView.findViewById<ImageView>(R.id.point2)
                    else ->{
                        iHolder.convertView.findViewById<LinearLayout>(R.id.pointLayout).invisible()
                        iHolder.convertView.findViewById<ImageView>(R.id.point3)
                    }
                }
                imageView.setImageResource(R.drawable.sel)
                iHolder.convertView.findViewById<Button>(R.id.button).setOnClickListener {
                    // The check is against dataList's last index. With four pages, position 3
                    // equals lastIndex 3, so it opens MainActivity and finishes. Position 1 moves
                    // to page 2 instead.
                    if (position == dataList?.lastIndex){
                        startActivity(Intent(this@SplashActivity,MainActivity::class.java))
                        finish()
                    }else {
                        viewPager2.setCurrentItem(position + 1)
                    }
                }
            }
        }
        // The flag is written as soon as the pages are built, not when the guide is finished.
        // Leaving early still makes StartActivity go straight to MainActivity on the next launch.
        quick.encode("start_flag",false)
    }

}
