package com.calravel.commons.serialization

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.dataformat.xml.XmlMapper
import java.util.function.Supplier

class SerDes private constructor(private val mapper: ObjectMapper) {

    /**
     * Reads the text into an instance of the given class.
     */
    fun <T> deserialize(text: String, type: Class<T>): T = mapper.readValue(text, type)

    companion object {
        private val xml = SerDes(XmlMapper())

        /** Gives the XML serializer. */
        val XML = Supplier { xml }
    }
}
