/*
 * Wraps an existing view in a MultiStateContainer by putting the container in the view's place in
 * the hierarchy, with the same position and layout params. It also holds one global config. Both
 * bind methods call initialization only after the container is built and, when there is a parent,
 * placed.
 */
package com.zy.multistatepage

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object MultiStatePage {
    /**
     * Shared by all pages. configure replaces it and returns the object so calls can be chained.
     */
    var config: MultiStateConfig = MultiStateConfig()

    @JvmStatic
    fun configure(config: MultiStateConfig): MultiStatePage {
        this.config = config
        return this
    }

    @JvmStatic
    @JvmOverloads
    fun bindActivity(activity: Activity): MultiStateContainer {
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
        // setContentView must have run first; with no child, getChildAt returns null and the
        // non-null View type throws.
        val targetView: View = rootView.getChildAt(0)
        rootView.removeView(targetView)
        val params = targetView.layoutParams
        val multiStateContainer =
            MultiStateContainer(targetView.context, targetView)
        // Index 0 puts the container where the content view was, using that view's params.
        rootView.addView(multiStateContainer, 0, params)
        multiStateContainer.initialization()
        return multiStateContainer
    }

    @JvmStatic
    @JvmOverloads
    fun bindView(targetView: View): MultiStateContainer {
        val targetViewParent = targetView.parent as ViewGroup?
        val multiStateContainer =
            MultiStateContainer(targetView.context, targetView)
        // A view with no parent still gets a container, but the container is not inserted
        // anywhere.
        if (targetViewParent != null) {
            var childIndex = 0
            var i = 0
            val childCount = targetViewParent.childCount
            while (i < childCount) {
                if (targetViewParent.getChildAt(i) == targetView) {
                    childIndex = i
                    break
                }
                i++
            }
            // The index is found before removal so the container takes the same slot; a view at
            // index 2 of 4 children leaves the container at index 2.
            targetViewParent.removeView(targetView)
            targetViewParent.addView(
                multiStateContainer,
                childIndex,
                targetView.layoutParams
            )
        }
        multiStateContainer.initialization()
        return multiStateContainer
    }
}
