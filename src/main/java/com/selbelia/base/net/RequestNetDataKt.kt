package com.selbelia.base.net

/**
 * Top-level public constant; files in com.selbelia.base.net use it without import.
 */
const val TAG = "RequestNetData"
