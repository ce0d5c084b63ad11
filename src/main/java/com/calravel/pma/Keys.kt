/*
 * Builds namespaced intent strings by joining a fixed prefix and a caller-supplied name with a
 * dot, so action("x") yields the action prefix plus ".x".
 */
package com.calravel.pma

object Keys {

    const val INTENT_ACTION = "com.calravel.pra.valleypbs.intent.action"
    const val INTENT_EXTRA = "com.calravel.pra.valleypbs.intent.extra"

    /**
     * Returns intent action value.
     */
    fun action(name: String): String {
        return "$INTENT_ACTION.$name"
    }

    /**
     * Returns intent extra value.
     */
    fun extra(name: String): String {
        return "$INTENT_EXTRA.$name"
    }
}
