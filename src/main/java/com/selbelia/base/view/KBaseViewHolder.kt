/*
 * Concrete holder that KMultiQuickAdapter instantiates for every view type.
 */
package com.selbelia.base.view

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class KBaseViewHolder(view: View) : BaseViewHolder(view)
