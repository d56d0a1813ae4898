/*
 * Builds a JSON object holding the device model and the Android release.
 */
package h.n.a.a

import android.os.Build
import org.json.JSONObject

object a_2 {
    fun b(): JSONObject = JSONObject().put("model", Build.MODEL).put("os", Build.VERSION.RELEASE)
}
