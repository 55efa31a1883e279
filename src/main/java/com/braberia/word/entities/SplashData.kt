package com.braberia.word.entities

/** One guide page: picture, title, subtitle and the label of its button. */
data class SplashData(val image: Int, val title: String, val subTitle: String, val buttonText: String)
