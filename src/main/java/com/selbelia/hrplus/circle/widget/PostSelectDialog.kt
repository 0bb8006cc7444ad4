/*
 * A dialog typed to the post-select layout binding; ImageSelectView wires its close, photo and
 * video views.
 */
package com.selbelia.hrplus.circle.widget

import android.content.Context
import com.selbelia.hrplus.circle.databinding.CircleDialogPostSelectBinding
import com.selbelia.hrplus.common.base.BaseDialog

class PostSelectDialog(
    context: Context,
    attr: BaseDialog.Attr,
    bind: CircleDialogPostSelectBinding? = null
) : BaseDialog<CircleDialogPostSelectBinding>(context, attr, bind)
