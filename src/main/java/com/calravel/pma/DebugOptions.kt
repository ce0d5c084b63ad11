package com.calravel.pma

import android.content.Context
import android.content.res.AssetManager
import android.util.Log
import com.calravel.App
import com.calravel.commons.serialization.SerDes
import com.calravel.pma.common.rbm.entity.Schedule
import com.calravel.pma.common.rbm.entity.Station
import com.calravel.rbm.api.StationGroupResponseConverter
import com.calravel.rbm.impl.SchedulesResponse
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.xml.sax.InputSource

object DebugOptions {
    const val disableRegistration = false
    const val useSchedulesSnapshot = false
    const val useStationGroupSnapshot = false
    const val useRiverNprSnapshot = false

    /**
     * Loads the station group snapshot from the app assets.
     *
     * @return station list
     */
    internal fun loadStationGroupSnapshot(): List<Station> =
        App.ctx()!!.run {
            val response =
                loadFileFromAssets(this, "debug/response/snapshot/station_group_586.staging.221207.xml")
            StationGroupResponseConverter.deserializeXml(response)
        }

    internal fun loadScheduleSnapshot(date: LocalDate): List<Schedule> {
        val timezone = TimeZone.of("US/Eastern")
        // Holds the current time in US/Eastern; the day checks below compare against its date.
        val now = Clock.System.now().toLocalDateTime(timezone)
        // Date of the test snapshot of schedule response
        val scheduleResponseDate = when {
            // Any date outside these three cases throws IllegalStateException.
            isYesterday(date, now) -> 20221206
            isToday(date, now) -> 20221207
            isTomorrow(date, now) -> 20221208
            else -> error("Unsupported range")
        }
        
        // Throws NullPointerException when App.ctx() returns null.
        return App.ctx()!!.run {
            val response =
                loadFileFromAssets(this, "debug/response/snapshot/schedules_14_$scheduleResponseDate.staging.221207.xml")
            // The parsed response yields only its schedules list.
            SerDes.XML.get().deserialize(response, SchedulesResponse::class.java).schedules
        }
    }

    private fun isYesterday(date: LocalDate, now: LocalDateTime): Boolean =
        date.toEpochDays() == now.date.toEpochDays() - 1

    private fun isToday(date: LocalDate, now: LocalDateTime): Boolean =
        date.toEpochDays() == now.date.toEpochDays()

    private fun isTomorrow(date: LocalDate, now: LocalDateTime): Boolean =
        date.toEpochDays() == now.date.toEpochDays() + 1

    private fun loadFileFromAssets(context: Context, filePath: String): String {
        Log.d("Debug", "Load file from assets: $filePath")
        // The whole asset is read into one string, and use closes the reader even if reading
        // fails.
        return context
            .assets
            .open(filePath, AssetManager.ACCESS_BUFFER)
            .bufferedReader()
            .use { it.readText() }
    }

    /**
     * Opens the river NPR streams snapshot stored in the app assets.
     *
     * @return The snapshot of the streams.
     */
    @JvmStatic
    fun loadRiverNprSnapshot(): InputSource =
        InputSource(App.ctx()!!.assets.open("debug/response/snapshot/river.npr.221129.xml", AssetManager.ACCESS_STREAMING))
}
