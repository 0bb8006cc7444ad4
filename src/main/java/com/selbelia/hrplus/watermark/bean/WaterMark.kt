/*
 * Plain holder for watermark config fields that Gson fills from JSON.
 */
package com.selbelia.hrplus.watermark.bean

/**
 * Water mark
 */
class WaterMark {
    var watermark: Int? = null
    var text:String? = null
    var text_color:String? = null
    var text_size:Float? = null
}
