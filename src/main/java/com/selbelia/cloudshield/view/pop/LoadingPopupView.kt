/*
 * Shows a centred loading dialog with optional text and a progress bar; the bar is hidden for
 * LoadingUtil.TYPE_ERROR so only the text shows.
 */
package com.selbelia.cloudshield.view.pop

import android.content.Context
import android.text.TextUtils
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView

import com.lxj.xpopup.core.CenterPopupView
import com.selbelia.hrplus.utils.ext.hide
import com.selbelia.hrplus.utils.ext.show
import com.selbelia.cloudshield.ui.R
import com.selbelia.cloudshield.utils.LoadingUtil

/**
 * 加载弹窗
 */
class LoadingPopupView(context: Context, val type: Int, var content: String ) :CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return  R.layout.pop_loading_layout
     }

    public override fun onCreate() {
        super.onCreate()

        val progress = findViewById<ProgressBar>(R.id.pbLoading)
        val tvLoading = findViewById<AppCompatTextView>(R.id.tvLoading)

        // An empty content leaves the text the layout already defines.
        if(!TextUtils.isEmpty(content)){
            tvLoading.text = content
        }
        // 该类型只显示文字，隐藏进度条
        if (type == LoadingUtil.TYPE_ERROR){
            progress.hide()
        }else{
            progress.show()
        }

    }
}
