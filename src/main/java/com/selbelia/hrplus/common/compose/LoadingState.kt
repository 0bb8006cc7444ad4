package com.selbelia.hrplus.common.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Both fields are Compose state, so readers recompose when state, setAttempts, retry or showLoading
 * change them.
 */
class LoadingState(state: Int) {
  var state by mutableStateOf(state)
  @JvmField
  val attempts = mutableStateOf(0)

  companion object {
    const val STATE_NONE = 0
    const val STATE_LOADING = 1
    const val STATE_CONTENT = 2
    const val STATE_ERROR = 3
    const val CANCELLED = 4
  }

  fun isDone() = state == STATE_CONTENT
  fun setAttempts(it: Int) {
    attempts.value = it
  }

  fun getAttempts() = attempts.value
  /**
   * Bumping attempts always changes observed state. anim also sets STATE_CONTENT.
   */
  fun retry(anim: Boolean = true) {
    setAttempts(getAttempts() + 1)
    if (anim) state = STATE_CONTENT
  }

  fun showLoading() {
    state = STATE_LOADING
  }
}
