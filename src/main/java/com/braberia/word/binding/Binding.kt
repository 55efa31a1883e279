/*
 * Binds a layout's imageSrc attribute by loading that resource id into the ImageView.
 */
package com.braberia.word.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter

@BindingAdapter("imageSrc")
fun setImageSrc(imageView: ImageView, res: Int) {
    imageView.setImageResource(res)
}
