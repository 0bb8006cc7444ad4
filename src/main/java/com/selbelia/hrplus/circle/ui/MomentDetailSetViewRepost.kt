/*
 * Callback that calls performClick on the binding's clRepost view, running its click listener if
 * one is set.
 */
package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.circle.databinding.CircleActivityMomentDetailBinding

class MomentDetailSetViewRepost(private val binding: CircleActivityMomentDetailBinding) : () -> Unit {
    override fun invoke() {
        binding.clRepost.performClick()
    }
}
