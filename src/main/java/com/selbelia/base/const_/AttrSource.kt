/*
 * Names where a scan was opened; source is the value that gets logged.
 */
package com.selbelia.base.const_

enum class AttrSource(val source :String){
    HOME("home"),
    SHORTCUT("shortcut")
}
