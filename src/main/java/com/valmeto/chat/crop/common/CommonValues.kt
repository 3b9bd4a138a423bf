/*
 * Holds one shared constant: a dot-prefixed suffix string named authority.
 */
package com.valmeto.chat.crop.common

object CommonValues {
    const val authority = ".cropper.fileprovider"
}
