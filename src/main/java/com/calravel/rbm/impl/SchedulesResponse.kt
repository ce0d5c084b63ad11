/*
 * Wraps a list of schedules, which stays empty unless assigned.
 */
package com.calravel.rbm.impl

import com.calravel.pma.common.rbm.entity.Schedule

class SchedulesResponse(var schedules: List<Schedule> = emptyList())
