/*
 * Every property has a default, so a no-argument constructor exists.
 */
package com.calravel.pma.common.rbm.entity

data class Station(var id: Int = 0, var name: String = "")
