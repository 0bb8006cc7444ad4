/*
 * Base for one page state: a subclass builds the state's view and receives that view once it has
 * been created.
 */
package com.zy.multistatepage

import android.content.Context
import android.view.LayoutInflater
import android.view.View

abstract class MultiState {
    abstract fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View

    abstract fun onMultiStateViewCreate(view: View)
}
