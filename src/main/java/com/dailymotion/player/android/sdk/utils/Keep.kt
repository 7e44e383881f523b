package com.dailymotion.player.android.sdk.utils

/**
 * Marks a class or member that must keep its name (public API, reflection, JS interface).
 */
@Retention(AnnotationRetention.BINARY)
annotation class Keep

/**
 * Same as [Keep], for the listener interfaces and the JS interface methods.
 */
@Retention(AnnotationRetention.BINARY)
annotation class Keep2

/**
 * Marks the public API of the SDK.
 */
@Retention(AnnotationRetention.BINARY)
annotation class PublicApi
