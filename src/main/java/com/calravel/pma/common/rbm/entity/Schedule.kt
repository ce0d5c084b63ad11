/*
 * Holds one scheduled program's title and start time as text.
 */
package com.calravel.pma.common.rbm.entity

data class Schedule(var title: String = "", var startTime: String = "")
