/*
 * Holds one moment post with its optional parent post, like and comment pages and group data. Two
 * getters decode the JSON in imgs on each read into image or video lists, and showName marks
 * resigned users.
 */
package com.selbelia.hrplus.circle.bean

import com.google.gson.reflect.TypeToken
import com.selbelia.hrplus.utils.GsonUtils
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R
import java.io.Serializable

/**
 * Every property has a default, so a bean can be built from only the fields that are known; extend
 * is the only non-null one and starts false.
 */
data class MomentBean  constructor (
    val id: String? = null,
    val code: String? = null,
    val addr: String? = null,
    val lat: String? = null,
    val lng: String? = null,
    val content: String? = null,
    val curImage: String? = null,
    val firstName: String? = null,
    val firstNameColor: String? = null,
    val createTime: String? = null,
    val deletable: Boolean? = null,
    var forwardNo: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val userNo: String? = null,
    val orgPathName: String? = null,
    var parPost:MomentBean? = null,
    var approved: Int? = null,
    val parPostCode: String? = null,
    var groupCode: String? = null,
    var groupName: String? = null,
    val pv: String? = null,
    val resignationFlag: String? = null,
    val imgs: String? = null,
    var likesPage: MomentsListBean<MomentsLikeBean>? = null,
    var commentPage: MomentsListBean<CommentBean>? = null,
    var extend: Boolean = false
) : Serializable {



    /**
     * An empty groupCode counts the same as null.
     */
    fun isGroup(): Boolean = !groupCode.isNullOrEmpty()

    /**
     * 异常以内消化，不向外抛
     */
    val imageList: List<UploadImageListBean>?
        get() {
            // The JSON is parsed again on every read, since nothing caches the result.
            val result = try {
                GsonUtils.gson.fromJson<UploadResultBean>(
                    imgs,
                    object : TypeToken<UploadResultBean>() {}.type
                )
            } catch (e: Exception) {
                null
            }
            // Null when imgs is missing or malformed, or when the payload has no images.
            return result?.images
        }
    /**
     * 异常以内消化，不向外抛
     */
    val video: List<UploadVideoBean>?
        get() {
            val result = try {
                GsonUtils.gson.fromJson<UploadResultBean>(
                    imgs,
                    object : TypeToken<UploadResultBean>() {}.type
                )
            } catch (e: Exception) {
                null
            }
            // Reads the videos part of the same imgs payload that imageList decodes.
            return result?.videos
        }

    val showName:String?
          get() {
             // Only the exact flag "1" matches, so userName "Li" becomes "Li/" followed by the
             // localized logged_out text.
             return if (resignationFlag == "1"){
                 "$userName/${resToString(R.string.logged_out)}"
              } else userName
          }

}
