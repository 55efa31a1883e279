/*
 * Hosts a rich-text editing screen built from a RichEditor, a toolbar of formatting buttons, a
 * color picker that slides in and out, and a save action that hands the editor's HTML to the view
 * model. initialView wires the back navigation, configures the editor and picker, then gives one
 * shared click lambda to the listed buttons, and that lambda dispatches on view id. Each
 * formatting branch flips its own Boolean flag, swaps the button icon between the plain drawable
 * and the underscore-suffixed one, and sends one command to the editor. Messages published by the
 * view model are shown as toasts once initialSubscribe has started observing them.
 */
package com.braberia.word.ui.are

import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.findNavController
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

import com.afollestad.assent.Permission
import com.afollestad.assent.runWithPermissions
import com.braberia.word.R
import com.braberia.word.base.BaseFragment
import com.braberia.word.weight.ColorPickerView
import com.braberia.word.weight.RichEditor

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Overrides the title, layout, initialView and initialSubscribe hooks of BaseFragment. Both
 * initialView and initialSubscribe call requireView() or viewLifecycleOwner, so they only work
 * once the fragment's view exists.
 */
class AreFragment : BaseFragment() {

    /**
     * These flags are never read back from the editor; each only records whether its button has
     * been tapped an odd number of times. A flag can therefore disagree with the formatting at the
     * cursor, for example after the cursor moves into text that was bolded earlier.
     */
    var isClickBold = false //是否点击了加粗
    var isUnderline = false //是否点击了下划线
    var isItalic = false //是否点击了斜体
    var isAlignLeft = false 
    var isAlignCenter = false
    var isAlignRight = false
    var isBlockquote = false
    var isStrikethrough = false
    var isSuperscript = false
    var isSubscript = false
    var isIndent = false
    var isOutdent = false
    var isListUL = false
    var isListOl = false

    /**
     * Cloned from the layout on first access, so it needs the view to exist. Every later
     * colorPickerAnim call reuses and mutates this same set, so the only thing that changes is the
     * picker's bottom constraint; everything else stays as it was in the first clone.
     */
    private val constraintSet: ConstraintSet by lazy {
        ConstraintSet().apply { clone(requireView().findViewById<ConstraintLayout>(R.id.constraintLayout)) }
    }

    /**
     * Obtained through Koin's viewModel delegate, so one instance is shared by the save branch and
     * initialSubscribe.
     */
    internal val model: AreViewModel by viewModel()

    /**
     * Chooses the branch in colorPickerAnim. It starts false, and each call flips it after
     * applying the constraints, so it tells whether the picker currently sits in its raised
     * position.
     */
    var isAnimating = false
    private var mFoldedViewMeasureHeight: Int = 0


    override fun title(): String = "文档编辑"

    override fun layout(): Int = R.layout.are_fragment

    override fun initialView() {
        requireView().findViewById<Toolbar>(R.id.areToolbar).apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        initEditor()
        initColorPicker()

        // Every view in this list gets the same lambda, and the lambda picks its action by view
        // id. A view left out of this list never reaches onEditClick.
        listOf<View>(
            requireView().findViewById(R.id.button_bold),
            requireView().findViewById(R.id.button_text_color),
            requireView().findViewById(R.id.button_list_ol),
            requireView().findViewById(R.id.button_list_ul),
            requireView().findViewById(R.id.button_underline),
            requireView().findViewById(R.id.button_italic),
            requireView().findViewById(R.id.button_align_left),
            requireView().findViewById(R.id.button_align_center),
            requireView().findViewById(R.id.button_align_right),
            requireView().findViewById(R.id.button_indent),
            requireView().findViewById(R.id.button_outdent),
            requireView().findViewById(R.id.action_blockquote),
            requireView().findViewById(R.id.action_strikethrough),
            requireView().findViewById(R.id.action_superscript),
            requireView().findViewById(R.id.action_subscript),

            requireView().findViewById(R.id.saveButton)
        ).forEach { v ->
            v.setOnClickListener(onEditClick)
        }
    }

    private fun initEditor(){
        requireView().findViewById<RichEditor>(R.id.richEditor).apply {
            setEditorFontSize(18)
            setEditorFontColor(Color.BLACK)
            setEditorBackgroundColor(Color.WHITE)
            setPadding(10, 10, 10, 10)
            setPlaceholder("请输入编辑内容")
            // Logs the editor's HTML after every text change, so each keystroke produces one debug
            // line.
            setOnTextChangeListener {
                Log.d("mEditor", "html文本：$it")
            }
        }
    }

    private fun initColorPicker(){
        requireView().findViewById<ColorPickerView>(R.id.colorPicker).apply {
            setOnColorPickerChangeListener(object : ColorPickerView.OnColorPickerChangeListener{
                override fun onColorChanged(picker: ColorPickerView?, color: Int) {
                    // Paints the color button with the picked int and passes the same value to the
                    // editor, which keeps the button showing the current text color.
                    requireView().findViewById<TextView>(R.id.button_text_color).setBackgroundColor(color)
                    requireView().findViewById<RichEditor>(R.id.richEditor).setTextColor(color);
                }
                override fun onStartTrackingTouch(picker: ColorPickerView?) {
                }
                override fun onStopTrackingTouch(picker: ColorPickerView?) {
                }
            })
        }
    }

    /**
     * Toggles the picker between two positions by rewriting only its bottom constraint. When
     * isAnimating is false, the bottom is anchored to the top of editScrollView with the interval
     * dimension as margin, which lifts the picker above that strip. When it is true, the bottom is
     * pinned back to the parent's bottom.
     */
    internal fun colorPickerAnim() {
        if (!isAnimating) {
            // Clearing first removes the previous bottom anchor together with its margin, so the
            // new connection does not inherit the old margin.
            constraintSet.clear(requireView().findViewById<ColorPickerView>(R.id.colorPicker).id, ConstraintSet.BOTTOM)
            constraintSet.connect(
                requireView().findViewById<ColorPickerView>(R.id.colorPicker).id,
                ConstraintSet.BOTTOM,
                requireView().findViewById<HorizontalScrollView>(R.id.editScrollView).id,
                ConstraintSet.TOP,
                resources.getDimensionPixelSize(R.dimen.interval)
            )
        } else {
            constraintSet.clear(requireView().findViewById<ColorPickerView>(R.id.colorPicker).id, ConstraintSet.BOTTOM)
            constraintSet.connect(
                requireView().findViewById<ColorPickerView>(R.id.colorPicker).id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
        }

        // Runs for 350 ms. AnticipateOvershootInterpolator with tension 1 pulls the picker back
        // slightly before it moves, then overshoots the target and settles.
        val changeBounds = ChangeBounds().apply {
            duration = 350
            interpolator = AnticipateOvershootInterpolator(1f)
        }

        // Must come before applyTo so the transition captures the layout before and after the
        // change. If applyTo ran first, the picker would jump to its new position without
        // animating.
        TransitionManager.beginDelayedTransition(
            requireView().findViewById<ConstraintLayout>(R.id.constraintLayout),
            changeBounds
        )
        constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.constraintLayout))
        // Flipped only after applying. Tracing it: the first tap raises the picker and sets true,
        // the second lowers it and sets false, and so on.
        isAnimating = !isAnimating
    }

    /**
     * Declared as a property, so it is initialized when the fragment is constructed, before
     * initialView hands it to setOnClickListener.
     */
    private val onEditClick: (View) -> Unit = { v: View ->
        when (v.id) {
            R.id.button_bold -> { //加粗
                // The icon shows the state after the tap. If the flag is true now, this tap turns
                // it off and restores the plain drawable; otherwise it shows the underscore
                // variant. Every toggle branch below follows this same pattern.
                if (isClickBold) {
                    requireView().findViewById<ImageView>(R.id.button_bold).setImageResource(R.drawable.bold)
                } else {
                    requireView().findViewById<ImageView>(R.id.button_bold).setImageResource(R.drawable.bold_)
                }
                isClickBold = !isClickBold
                // The editor command is sent on every tap, whatever the flag holds; the flag only
                // drives the icon.
                requireView().findViewById<RichEditor>(R.id.richEditor).setBold()
            }
            R.id.button_underline -> { //下划线
                if (isUnderline) {
                    requireView().findViewById<ImageView>(R.id.button_underline).setImageResource(R.drawable.underline)
                } else {
                    requireView().findViewById<ImageView>(R.id.button_underline).setImageResource(R.drawable.underline_)
                }
                isUnderline = !isUnderline
                requireView().findViewById<RichEditor>(R.id.richEditor).setUnderline()
            }
            R.id.button_italic -> { //斜体
                if (isItalic) {
                    requireView().findViewById<ImageView>(R.id.button_italic).setImageResource(R.drawable.lean)
                } else {
                    requireView().findViewById<ImageView>(R.id.button_italic).setImageResource(R.drawable.lean_)
                }
                isItalic = !isItalic
                requireView().findViewById<RichEditor>(R.id.richEditor).setItalic()
            }
            // The three alignment flags are independent. Tapping left and then center leaves both
            // icons highlighted, because neither branch resets the others.
            R.id.button_align_left -> { //居左
                if (isAlignLeft) {
                    requireView().findViewById<ImageView>(R.id.button_align_left).setImageResource(R.drawable.align_left)
                } else {
                    requireView().findViewById<ImageView>(R.id.button_align_left).setImageResource(R.drawable.align_left_)
                }
                isAlignLeft = !isAlignLeft
                requireView().findViewById<RichEditor>(R.id.richEditor).setAlignLeft()
            }
            R.id.button_align_center -> { //居中
                if (isAlignCenter) {
                    requireView().findViewById<ImageView>(R.id.button_align_center).setImageResource(R.drawable.align_center)
                } else {
                    requireView().findViewById<ImageView>(R.id.button_align_center).setImageResource(R.drawable.align_center_)
                }
                isAlignCenter = !isAlignCenter
                requireView().findViewById<RichEditor>(R.id.richEditor).setAlignCenter()
            }
            R.id.button_align_right -> { //居右
                if (isAlignRight) {
                    requireView().findViewById<ImageView>(R.id.button_align_right).setImageResource(R.drawable.align_right)
                } else {
                    requireView().findViewById<ImageView>(R.id.button_align_right).setImageResource(R.drawable.align_right_)
                }
                isAlignRight = !isAlignRight
                requireView().findViewById<RichEditor>(R.id.richEditor).setAlignRight()
            }
            R.id.action_blockquote -> { //引用模式
                if (isBlockquote) {
                    requireView().findViewById<ImageView>(R.id.action_blockquote).setImageResource(R.drawable.blockquote)
                } else {
                    requireView().findViewById<ImageView>(R.id.action_blockquote).setImageResource(R.drawable.blockquote_)
                }
                isBlockquote = !isBlockquote
                requireView().findViewById<RichEditor>(R.id.richEditor).setBlockquote()
            }
            R.id.action_strikethrough -> { //字体删除线
                if (isStrikethrough) {
                    requireView().findViewById<ImageView>(R.id.action_strikethrough).setImageResource(R.drawable.strikethrough)
                } else {
                    requireView().findViewById<ImageView>(R.id.action_strikethrough).setImageResource(R.drawable.strikethrough_)
                }
                isStrikethrough = !isStrikethrough
                requireView().findViewById<RichEditor>(R.id.richEditor).setStrikeThrough()
            }
            R.id.action_superscript -> { //上角标
                if (isSuperscript) {
                    requireView().findViewById<ImageView>(R.id.action_superscript).setImageResource(R.drawable.superscript)
                } else {
                    requireView().findViewById<ImageView>(R.id.action_superscript).setImageResource(R.drawable.superscript_)
                }
                isSuperscript = !isSuperscript
                requireView().findViewById<RichEditor>(R.id.richEditor).setSuperscript()
            }
            R.id.action_subscript -> { //下角标
                if (isSubscript) {
                    requireView().findViewById<ImageView>(R.id.action_subscript).setImageResource(R.drawable.subscript)
                } else {
                    requireView().findViewById<ImageView>(R.id.action_subscript).setImageResource(R.drawable.subscript_)
                }
                isSubscript = !isSubscript
                requireView().findViewById<RichEditor>(R.id.richEditor).setSubscript()
            }
            //缩进
            R.id.button_indent -> {
                // Indent and outdent also keep separate flags, so each button alternates its own
                // icon even though the editor command is the same on every tap.
                if (isIndent) {
                    requireView().findViewById<ImageView>(R.id.button_indent).setImageResource(R.drawable.indent)
                } else {
                    requireView().findViewById<ImageView>(R.id.button_indent).setImageResource(R.drawable.indent_)
                }
                isIndent = !isIndent
                requireView().findViewById<RichEditor>(R.id.richEditor).setIndent()
            }
            //出缩进
            R.id.button_outdent -> {
                if (isOutdent) {
                    requireView().findViewById<ImageView>(R.id.button_outdent).setImageResource(R.drawable.outdent)
                } else {
                    requireView().findViewById<ImageView>(R.id.button_outdent).setImageResource(R.drawable.outdent_)
                }
                isOutdent = !isOutdent
                requireView().findViewById<RichEditor>(R.id.richEditor).setOutdent()
            }
            //无序列表
            R.id.button_list_ul -> {
                // The bullet and numbered list branches do not touch each other's flag or icon.
                if (isListUL) {
                    requireView().findViewById<ImageView>(R.id.button_list_ul).setImageResource(R.drawable.list_ul)
                } else {
                    requireView().findViewById<ImageView>(R.id.button_list_ul).setImageResource(R.drawable.list_ul_)
                }
                isListUL = !isListUL
                requireView().findViewById<RichEditor>(R.id.richEditor).setBullets()
            }
            //有序列表
            R.id.button_list_ol -> {
                if (isListOl) {
                    requireView().findViewById<ImageView>(R.id.button_list_ol).setImageResource(R.drawable.list_ol)
                } else {
                    requireView().findViewById<ImageView>(R.id.button_list_ol).setImageResource(R.drawable.list_ol_)
                }
                isListOl = !isListOl
                requireView().findViewById<RichEditor>(R.id.richEditor).setNumbers()
            }
            //颜色选择按钮
            R.id.button_text_color -> {
                // Each tap toggles the picker, raising it or lowering it based on isAnimating.
                colorPickerAnim()
            }
            //插入网络图片
            R.id.button_image -> {
                // Inserts a fixed remote image with fixed alt text at the editor's cursor.
                requireView().findViewById<RichEditor>(R.id.richEditor).insertImage(
                    "http://www.pictures.example/dachshund/image/7.21/7.21_3_thumb.JPG",
                    "dachshund"
                )
            }
            R.id.saveButton -> {
                // The HTML getter may return null. isNullOrBlank treats null, empty and
                // whitespace-only content alike and shows the toast without asking for
                // permissions.
                val content = requireView().findViewById<RichEditor>(R.id.richEditor).html
                if (content.isNullOrBlank()) {
                    toast("没有需要保存的内容...")
                } else {
                    // The dialog is built inside the permission callback, so it appears only after
                    // both storage permissions are granted. Cancelling closes it and does nothing
                    // else.
                    runWithPermissions(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE) {
                        AlertDialog.Builder(requireContext())
                            .setMessage("是否保存文本？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("保存") { dialog, which ->
                                val html = requireView().findViewById<RichEditor>(R.id.richEditor).html
                                // Reads the editor again instead of reusing content, so the saved
                                // HTML is whatever the editor holds when the save button is
                                // pressed. Storing it and reporting the result are left to the
                                // view model.
                                model.saveHtml(html)
                            }
                            .show()
                    }
                }
            }
        }
    }

    override fun initialSubscribe() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // no toast targets a dead view. Each message the view model emits becomes one toast.
        model.messageLiveData.observe(viewLifecycleOwner) {
            toast(it)
        }
    }


}
