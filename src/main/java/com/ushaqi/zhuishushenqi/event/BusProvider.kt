/*
 * One Otto bus shared by the whole process; events reach only subscribers registered on this
 * instance.
 */
package com.ushaqi.zhuishushenqi.event

object BusProvider {
    private val bus = com.squareup.otto.Bus()

    fun getInstance() = bus
}
