/*
 * Holds a show-hidden flag and a position that outside code can read but not change.
 */
package com.fennovo.jizhang.assets

class AssetsDisplayOptions(val showHidden: Boolean = false, position: Int = 0) {

    var position: Int = position
        private set
}
