package com.braberia.word.ui.mine

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.braberia.word.BR
import com.braberia.word.R
import com.braberia.word.base.BaseFragment
import com.braberia.word.recycler.deployAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 我的
 */
class MineFragment : BaseFragment() {

    override fun title() = resources.getString(R.string.title_mine)

    override fun layout() = R.layout.mine_fragment

    override fun stateDark() = false

    override fun initialView() {
        // A missing pay_switch reads as false, which hides 个人中心.
        val hidePersonalCenter = !quick.decodeBoolean("pay_switch", false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).deployAdapter(R.layout.item_mine, BR.content) {
            val dataList = arrayListOf("个人中心", "我的收藏", "意见反馈", "清除缓存", "隐私协议", "关于我们")
            if (hidePersonalCenter){
                dataList.removeAt(0)
            }
            setDataList(dataList)
            onItemClick { _, _, position ->
                // Shift back to the full list index when the first entry is hidden
                var fullIndex = position
                if (hidePersonalCenter) {
                    fullIndex += 1
                }
                // Cases follow the full six-entry list; e.g. with 个人中心 hidden, tapping position 2
                // (清除缓存) becomes 3.
                when (fullIndex) {
                    // Logged-in users go to their info page; others are sent to login first.
                    0 -> findNavController().navigate(if (quick.isLogin()) R.id.action_mainFragment_to_userInfoFragment else R.id.action_mainFragment_to_loginFragment)
                    1 -> findNavController().navigate(R.id.action_mainFragment_to_collectFragment)
                    2 -> findNavController().navigate(R.id.action_mainFragment_to_opinionFragment)
                    3 -> clearCache()
                    4 -> findNavController().navigate(R.id.action_mainFragment_to_privacyFragment)
                    5 -> findNavController().navigate(R.id.action_mainFragment_to_aboutFragment)
                }
            }
        }
    }

    /**
     * The delay suspends instead of blocking, so the UI stays responsive for the second before the
     * dialog appears. lifecycleScope drops the dialog if the page is destroyed first.
     */
    private fun clearCache() {
        requireContext().cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        lifecycleScope.launch {
            delay(1000)
            AlertDialog.Builder(requireContext()).setMessage("清理缓存完成")
                .setPositiveButton("确认", null).show()
        }
    }


}
