/*
 * Keeps a property reference to MomentState's likeResult field.
 */
package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.circle.vm.MomentState

private val momentLikeResultProperty = MomentState::likeResult
