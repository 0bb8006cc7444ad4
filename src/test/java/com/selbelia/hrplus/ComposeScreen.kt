/*
 * Reads an activity's Compose semantics tree the way a test needs it. composeNodes finds the
 * Compose root under the window's decor view and flattens its merged semantics nodes depth first.
 * composeTexts and tap search that flat list. tap then runs the matched node's click action and
 * lets the app settle through AppDriver.idle.
 */
package com.selbelia.hrplus

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The elements of the activity's Compose view as a finger or a screen reader sees them (merged), depth first. */
fun composeNodes(activity: Activity): List<SemanticsNode> {
    // Searches depth first in child order and returns the first view that is a ViewRootForTest, or
    // null when the window holds no Compose view.
    fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
    // Each parent comes before its children: root, first child, that child's descendants, then the
    // second child.
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    // The !! throws when the activity shows no Compose content, so this call only works once that
    // content is set.
    return all(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
}

/** The texts the Compose view shows, one per text element. */
fun composeTexts(activity: Activity) = composeNodes(activity).flatMap { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}

/** Taps the Compose element whose text starts with [text], as a finger would (its click). */
fun tap(activity: Activity, text: String) {
    // first throws when nothing matches. Only a node's first text is compared, and the earliest
    // match in depth-first order wins, so a short prefix can pick an element higher up the tree.
    val node = composeNodes(activity).first { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text?.startsWith(text) == true
    }
    // Calls the click handler directly instead of sending touch events. The config lookup throws
    // if the node has no click action.
    node.config[SemanticsActions.OnClick].action!!.invoke()
    AppDriver.idle()
}
