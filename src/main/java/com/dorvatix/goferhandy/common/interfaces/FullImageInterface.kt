/*
 * A single callback that receives a position and an integer type code.
 */
package com.dorvatix.goferhandy.common.interfaces

interface FullImageInterface {
    fun fullImageView(position: Int, type: Int)
}
