/*
 * Holds no state or behaviour beyond the empty ViewModel base.
 */
package com.braberia.word.ui.mine

import androidx.lifecycle.ViewModel

class MineViewModel : ViewModel()
