/*
 * Tracks face photo query and upload results: getFacePhoto(employeeId) and uploadFacePhoto hand a
 * FaceRepository call to then, whose reducer copies the result into the matching FaceState field.
 * The three MutableLiveData holders are exposed only through getters and are never set in this
 * class.
 */
package com.selbelia.hrplus.user.mine.vm

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.selbelia.hrplus.common.base.BaseViewModel
import com.selbelia.hrplus.user.mine.repository.FaceRepository

class FaceCaptureViewModel(
    private val repository: FaceRepository,
) : BaseViewModel<FaceState>(FaceState()) {
    private val facePhoto: MutableLiveData<Bitmap> = MutableLiveData()

    fun getFacePhoto(): MutableLiveData<Bitmap> {
        return this.facePhoto
    }

    fun getFacePhoto(employeeId: String) {
        then({ repository.queryFace(employeeId) }) { copy(getFacePhoto = it) }
    }

    private val uploadStatus: MutableLiveData<Void> = MutableLiveData()

    fun getUploadStatus(): MutableLiveData<Void> {
        return this.uploadStatus
    }

    private val capturedPhoto: MutableLiveData<Bitmap> = MutableLiveData()

    fun getCapturedPhoto(): MutableLiveData<Bitmap> {
        return this.capturedPhoto
    }

    fun uploadFacePhoto(photoBase64: String, employeeId: String) {
        then({ repository.uploadFace(photoBase64, employeeId) }) { copy(uploadFacePhoto = it) }
    }
}
