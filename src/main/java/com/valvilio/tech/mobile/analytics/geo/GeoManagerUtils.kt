package com.valvilio.tech.mobile.analytics.geo

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.valvilio.tech.mobile.analytics.geo.receiver.LocationBroadcastReceiver

internal const val ONE_THOUSAND_MILLS = 1000

internal const val MINUTES_A_DAY = 1440

internal const val KEY_TIME_INTERVAL = "key_timeInterval"

internal const val KEY_WORK_AT_HR = "key_work_at_hr"

internal const val KEY_WORK_AT_MIN = "key_work_at_min"

internal const val KEY_ACCURACY = "key_accuracy"

private const val LOCATION_UPDATE_REQUEST_CODE = 0

private const val MIN_UPDATE_INTERVAL = 15000L

private const val MAX_UPDATE_DELAY = 30000L

internal const val STOP_TAG = "rat_tracker_location_stop"

internal const val START_TAG = "rat_tracker_location_start"

internal fun isVersionAtLeastQ() =
    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q

private fun isVersionAtLeastS() =
    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S

internal fun isVersionAtLeastO() =
    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O

@Throws(RuntimeException::class)
internal fun startLocationService(context: Context, acc: Int, interval: Int) {
    // Without permission it returns quietly; no updates are requested and no error is raised.
    if (!checkLocationPermissions(context)) return
    val locationRequest = createLocationRequest(acc, interval)
    val pendingIntent = createLocationPIntent(context)
    LocationServices.getFusedLocationProviderClient(context)
        .requestLocationUpdates(locationRequest, pendingIntent)
}

@Throws(RuntimeException::class)
internal fun stopLocationService(context: Context) {
    // Rebuilds the same PendingIntent as the start path, with equal request code, component and
    // action, so removal matches the registered request.
    val pendingIntent = createLocationPIntent(context)
    LocationServices.getFusedLocationProviderClient(context)
        .removeLocationUpdates(pendingIntent)
}

internal fun createCurrentLocationRequest(accuracy: Accuracy?): CurrentLocationRequest {
    // A null accuracy falls back to the configuration default.
    return CurrentLocationRequest.Builder()
        .setPriority(accuracyValueToPriority(accuracy?.value ?: Configuration.DEFAULT_ACCURACY.value)).build()
}

@SuppressLint("ObsoleteSdkInt")
internal fun checkLocationPermissions(context: Context): Boolean {
    val permissionMask =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
    val backgroundPermission = if (isVersionAtLeastQ()) ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    ) else PackageManager.PERMISSION_GRANTED
    // Either grant is enough; below Q background location is treated as granted.
    return (permissionMask == PackageManager.PERMISSION_GRANTED ||
            backgroundPermission == PackageManager.PERMISSION_GRANTED)
}

private fun createLocationRequest(accuracy: Int, interval: Int): LocationRequest {
    // The interval arrives in seconds, while the builder takes milliseconds.
    return LocationRequest.Builder(secondsToMillSeconds(interval).toLong())
        .setPriority(accuracyValueToPriority(accuracy)).build()
}

private fun createLocationPIntent(context: Context): PendingIntent {
    // Android 12 (S) and later require an explicit mutability flag; UPDATE_CURRENT reuses one
    // intent for this request code.
    val flags =
        if (isVersionAtLeastS()) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else
            PendingIntent.FLAG_UPDATE_CURRENT
    return PendingIntent.getBroadcast(
        context,
        LOCATION_UPDATE_REQUEST_CODE,
        Intent(
            context,
            LocationBroadcastReceiver::class.java
        ).apply { action = "com.valvilio.tech.mobile.analytics.geo.action.PROCESS_UPDATES" },
        flags
    )
}

private fun secondsToMillSeconds(seconds: Int): Int {
    // Int math: 900 s gives 900000 ms; values above 2147483 s overflow Int.
    return seconds * ONE_THOUSAND_MILLS
}

internal const val HASH_CODE_MULTIPLIER = 31
