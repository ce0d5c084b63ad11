/*
 * Checks the debug snapshots that DebugOptions loads: the station group list, the schedule
 * snapshot for today's date, and an XML stream document. The tests also check that dates a month
 * or a year away are refused. Robolectric runs them with Android classes available.
 */
package com.calravel.pma

import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import javax.xml.parsers.DocumentBuilderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebugOptionsTest {

    /**
     * The date is taken in US/Eastern, so near midnight it can differ from the machine's local
     * date.
     */
    private val today = Clock.System.todayIn(TimeZone.of("US/Eastern"))

    @Test
    fun stationGroupSnapshotHoldsItsStations() {
        val stations = DebugOptions.loadStationGroupSnapshot()
        assertEquals(listOf(14, 15, 16), stations.map { it.id })
        assertEquals("Main Channel", stations[0].name)
    }

    @Test
    fun scheduleSnapshotOfTodayIsTheOneOf20221207() {
        // Any current date must yield the 2022-12-07 snapshot, as the titles ending in 07 show.
        val schedules = DebugOptions.loadScheduleSnapshot(today)
        assertEquals(listOf("Morning News 07", "Nature 07"), schedules.map { it.title })
        assertEquals("2022-12-07T06:00:00", schedules[0].startTime)
    }

    @Test
    fun scheduleSnapshotOfADateAMonthOrAYearAwayIsUnsupported() {
        // Each period must throw IllegalStateException on its own.
        for (period in listOf(DatePeriod(months = 1), DatePeriod(years = 1))) {
            assertThrows(IllegalStateException::class.java) { DebugOptions.loadScheduleSnapshot(today.plus(period)) }
        }
    }

    @Test
    fun riverNprSnapshotParsesAsXml() {
        val parser = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        val document = parser.parse(DebugOptions.loadRiverNprSnapshot())
        // The snapshot must hold exactly two stream elements.
        assertEquals(2, document.getElementsByTagName("stream").length)
    }
}
