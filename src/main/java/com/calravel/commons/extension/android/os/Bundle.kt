package com.calravel.commons.extension.android.os

import android.content.Intent
import android.os.Bundle

/**
 * Returns an explicit intent to the given component carrying this bundle as its extras.
 */
fun Bundle.toIntent(packageName: String, className: String): Intent =
    Intent().setClassName(packageName, className).putExtras(this)
