package com.selbelia.hrplus.mpaas.scan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * 扫码页的相机预览
 */
class APTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr)
