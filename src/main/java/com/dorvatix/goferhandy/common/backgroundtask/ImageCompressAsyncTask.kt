/*
 * Shrinks a picked image on a background thread and writes it as a JPEG into the activity's cache
 * directory. It then builds a multipart form body holding the file under the "image" part. On the
 * main thread, onPostExecute gives the listener the new file's path and the body. When the image
 * cannot be decoded, the listener gets the original path and null.
 */
package com.dorvatix.goferhandy.common.backgroundtask

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.interfaces.ImageListener
import com.dorvatix.goferhandy.common.network.AppController
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** Scales a picked photo down to a JPEG in the cache and hands back a multipart body for the upload. */
class ImageCompressAsyncTask(private val activity: Activity, private val imagePath: String,
                             private val imageListener: ImageListener) : AsyncTask<Void, Void, RequestBody?>() {

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Starts as the input path, so a failed decode reports the original file rather than one that
     * was never written.
     */
    private var compressedPath = imagePath

    init {
        AppController.appComponent.inject(this)
    }

    override fun doInBackground(vararg params: Void?): RequestBody? {
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imagePath, options)
        var sample = 1
        // Doubles the sample size while both sides would still be at least MAX_SIZE after one more
        // halving. Example: for 4000x3000, sample 1 to 2 passes because 2000 and 1500 are at least
        // 1024, then 4000/4 = 1000 stops it, so the image decodes at 2000x1500.
        while (options.outWidth / (sample * 2) >= MAX_SIZE && options.outHeight / (sample * 2) >= MAX_SIZE) sample *= 2
        // An unreadable or non-image file decodes to null, and the task ends with a null body.
        val bitmap = BitmapFactory.decodeFile(imagePath, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        // The timestamp in the name keeps each run from overwriting an earlier compressed file.
        val file = File(activity.cacheDir, "profile_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        compressedPath = file.path
        return MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", file.name, RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build()
    }

    override fun onPostExecute(requestBody: RequestBody?) {
        imageListener.onImageCompress(compressedPath, requestBody)
    }

    companion object {
        private const val MAX_SIZE = 1024
        private const val QUALITY = 80
    }
}
