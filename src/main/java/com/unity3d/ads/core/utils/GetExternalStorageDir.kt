/*
 * Finds the external storage root: the primary storage volume's directory on API 30 (R) and later,
 * the legacy Environment directory before that, and null when none is available.
 */
package com.unity3d.ads.core.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import androidx.annotation.RequiresApi
import java.io.File

fun getExternalStorageDir(context: Context): File? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        primaryStorageVolumeDir(context)
    } else {
        legacyExternalStorageDir()
    }
}

@Suppress("DEPRECATION")
fun legacyExternalStorageDir(): File? {
    val state = Environment.getExternalStorageState()
    // Read-only media still returns a path, so callers may not be able to write to it; any other
    // state gives null.
    return if (state == Environment.MEDIA_MOUNTED || state == Environment.MEDIA_MOUNTED_READ_ONLY) {
        Environment.getExternalStorageDirectory()
    } else {
        null
    }
}

@RequiresApi(Build.VERSION_CODES.R)
fun primaryStorageVolumeDir(context: Context): File? {
    // Safe calls turn a missing service or volume into null.
    return context.getSystemService(StorageManager::class.java)?.primaryStorageVolume?.directory
}
