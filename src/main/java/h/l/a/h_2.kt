/*
 * Another name for Otto's Subscribe annotation; methods marked with it receive bus events.
 */
package h.l.a

typealias h_2 = com.squareup.otto.Subscribe
