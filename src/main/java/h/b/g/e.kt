/*
 * Forwards a debug log line and its tag to LogUtils.
 */
package h.b.g

import com.ushaqi.zhuishushenqi.util.LogUtils

object e {
    fun a(tag: String, msg: String) = LogUtils.log(tag, msg)
}
