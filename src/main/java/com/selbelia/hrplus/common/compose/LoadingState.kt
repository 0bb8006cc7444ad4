package com.selbelia.hrplus.common.compose

import androidx.compose.runtime.mutableStateOf

/**
 * Both fields are Compose state, so readers recompose when setState, setAttempts or retry change
 * them.
 */
class LoadingState(state: Int) {
  @JvmField
  val state = mutableStateOf(state)
  @JvmField
  val attempts = mutableStateOf(0)

  companion object {
    const val IDLE = 0
    const val LOADING = 1
    const val DONE = 2
    const val FAILED = 3
    const val CANCELLED = 4
  }

  fun isDone() = state.value == DONE
  fun setAttempts(it: Int) {
    attempts.value = it
  }

  fun setState(it: Int) {
    state.value = it
  }
  fun getState() = state.value
  fun getAttempts() = attempts.value
  /**
   * Bumping attempts always changes observed state. anim also sets DONE.
   */
  fun retry(anim: Boolean = true) {
    setAttempts(getAttempts() + 1)
    if (anim) setState(DONE)
  }
}
