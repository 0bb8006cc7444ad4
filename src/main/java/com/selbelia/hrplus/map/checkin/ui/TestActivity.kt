/*
 * A router-registered activity at path test that shows a layout whose view v gets a LiuqidDrawable
 * background, started once in onCreate.
 */
package com.selbelia.hrplus.map.checkin.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.map.databinding.MapActivityTestBinding
import com.selbelia.hrplus.map.widget.LiuqidDrawable

@RouterUri(path = ["test"])
class TestActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which comes in onCreate when setContentView asks for the root.
     */
    val binding: MapActivityTestBinding by lazy {
        MapActivityTestBinding.inflate(LayoutInflater.from(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        val drawable = LiuqidDrawable()
        binding.v.background = drawable
        drawable.start()


    }
}
