/*
 * Supplies the GPS prompt dialog by binding the map fragment GPS layout type to BaseDialog.
 */
package com.selbelia.hrplus.map.util

import android.content.Context
import com.selbelia.hrplus.common.base.BaseDialog
import com.selbelia.hrplus.map.databinding.MapFragmentGpsBinding

class GpsDialog(context: Context, attr: BaseDialog.Attr, binding: MapFragmentGpsBinding?) :
    BaseDialog<MapFragmentGpsBinding>(context, attr, binding)
