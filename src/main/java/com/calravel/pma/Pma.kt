/*
 * Builds explicit intents aimed at activities in one fixed package, and stores and reads a single
 * Parcelable under one bundle key. pmaIntent and bundleOfLaunchArgs write that key; getLaunchArgs,
 * requireLaunchArgs and Fragment.launchArgs read it from intent extras or fragment arguments. Each
 * reader uses the typed getParcelable on API 33 and later and the untyped one before that.
 */
package com.calravel.pma

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.calravel.commons.extension.android.os.toIntent
import kotlin.reflect.KClass

const val BUNDLE_KEY_LAUNCH_ARGS = "com.calravel.pra.valleypbs.LAUNCH_ARGS"
private const val PMA_BASE_PACKAGE = "com.calravel.pra.valleypbs"

fun Bundle.toPmaIntent(componentClass: KClass<out Activity>) =
    toIntent(PMA_BASE_PACKAGE, componentClass.java.name)

fun pmaIntent(componentClass: KClass<out Activity>, launchArgs: Parcelable? = null) = Intent().apply {
    setClassName(PMA_BASE_PACKAGE, componentClass.java.name)
    // A null launchArgs adds no extra, so getLaunchArgs later returns null and requireLaunchArgs
    // throws.
    if (launchArgs != null) {
        putExtra(BUNDLE_KEY_LAUNCH_ARGS, launchArgs)
    }
}

inline fun <reified T : Parcelable> Activity.getLaunchArgs(): T? =
    intent.extras?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.getParcelable(BUNDLE_KEY_LAUNCH_ARGS, T::class.java)
        } else {
            it.getParcelable(BUNDLE_KEY_LAUNCH_ARGS)
        }
    }

/**
 * Same lookup as getLaunchArgs, but a missing bundle or key throws IllegalStateException instead
 * of returning null.
 */
inline fun <reified T : Parcelable> Activity.requireLaunchArgs(): T =
    (intent.extras?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.getParcelable(BUNDLE_KEY_LAUNCH_ARGS, T::class.java)
        } else {
            it.getParcelable(BUNDLE_KEY_LAUNCH_ARGS)
        }
    }) ?: throw IllegalStateException("Activity doesn't have any launching arguments")

@Suppress("UNCHECKED_CAST")
inline fun <reified T> Bundle.getParcelableCompat(key: String): T =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java) as T
    } else {
        // Before API 33 the value is read untyped and cast to T without a check.
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key) as T
    }

var Fragment.launchArgs: Parcelable?
    get() = arguments?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.getParcelable(BUNDLE_KEY_LAUNCH_ARGS, Parcelable::class.java)
        } else {
            it.getParcelable(BUNDLE_KEY_LAUNCH_ARGS)
        }
    }
    set(data) {
        // Setting replaces the whole arguments bundle, dropping any other arguments the fragment
        // had.
        arguments = bundleOfLaunchArgs(data)
    }

fun bundleOfLaunchArgs(data: Parcelable?) = bundleOf(BUNDLE_KEY_LAUNCH_ARGS to data)
