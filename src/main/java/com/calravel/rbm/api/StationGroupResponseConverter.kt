package com.calravel.rbm.api

import com.calravel.commons.serialization.SerDes
import com.calravel.pma.common.rbm.entity.Station

object StationGroupResponseConverter {

    /**
     * Reads the stations of a station group response: one child element per station.
     */
    fun deserializeXml(xml: String): List<Station> =
        SerDes.XML.get().deserialize(xml, Array<Station>::class.java).toList()
}
