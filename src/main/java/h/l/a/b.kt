package h.l.a

import com.squareup.otto.Bus

typealias h_2 = com.squareup.otto.Subscribe

class b : Bus() {
    fun d(o: Any) = register(o)
    fun e(o: Any) = unregister(o)
}
