/*
 * Holds one text message body; content returns the same string.
 */
package com.selbelia.hrplus.im.core

class Packet  {

    companion object {

        fun create(): Packet = Packet()
    }

    var body = ""

    val content: String
        get() = body
}
