package com.selbelia.hrplus.utils.ext

// Sentinel for a value that has not been set yet.
object UNINITIALIZED_VALUE
