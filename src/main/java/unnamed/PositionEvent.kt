/*
 * An event whose payload is an integer position, with two event code constants.
 */
package unnamed

import com.obraren.sceneadsdk.base.common.BaseEvent

/**
 * 携带 position 的事件。
 */
class PositionEvent(val position: Int) : BaseEvent<Int>(position) {
    companion object {
        const val CODE_1001 = 1001
        const val CODE_1002 = 1002
    }
}
