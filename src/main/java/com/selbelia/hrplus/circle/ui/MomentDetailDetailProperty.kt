/*
 * Keeps a property reference to MomentState's detail field.
 */
package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.circle.vm.MomentState

private val momentDetailDetailProperty = MomentState::detail
