package com.braberia.word.weight

import android.content.Context
import android.util.AttributeSet

/** The editor view of are_fragment: jp.wasabeef's RichEditor under the app's own name. */
class RichEditor(context: Context, attrs: AttributeSet?) : jp.wasabeef.richeditor.RichEditor(context, attrs)
