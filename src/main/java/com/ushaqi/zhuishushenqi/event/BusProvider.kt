package com.ushaqi.zhuishushenqi.event

object BusProvider {
    private val bus = h.l.a.b()

    fun getInstance() = bus
}
