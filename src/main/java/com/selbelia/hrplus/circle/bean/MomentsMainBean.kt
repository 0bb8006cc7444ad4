/*
 * Bundles carousel, group and topic lists in one object; any may be null.
 */
package com.selbelia.hrplus.circle.bean

data class MomentsMainBean(
    val carouselList: List<CarouselBean>? = null,
    val groupList: List<GroupBean>? = null,
    val topicList: List<TopicBean>? = null
)
