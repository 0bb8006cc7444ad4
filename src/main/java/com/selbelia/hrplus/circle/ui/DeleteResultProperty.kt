/*
 * Keeps a property reference to MomentState's deleteResult field.
 */
package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.circle.vm.MomentState

private val momentDeleteResultProperty = MomentState::deleteResult
