/*
 * Holds the top-level entry points for the QuickCapabilities DSL. quickCapabilities starts from an
 * empty builder, while each copy starts from toBuilder of an existing message, so fields the block
 * leaves alone keep their values. The OrNull properties turn a has check followed by a get into
 * one nullable read.
 */
@file:kotlin.jvm.JvmName("QuickCapabilitiesKtKt")

package quasavel.v1

/**
 * For example, quickCapabilities { ios = ios {} } produces a message whose platformSpecificCase is
 * IOS.
 */
@kotlin.jvm.JvmName("-initializequickCapabilities")
public inline fun quickCapabilities(block: QuickCapabilitiesKt.Dsl.() -> kotlin.Unit): quasavel.v1.InitializationRequestOuterClass.QuickCapabilities =
  QuickCapabilitiesKt.Dsl._create(quasavel.v1.InitializationRequestOuterClass.QuickCapabilities.newBuilder()).apply { block() }._build()
/**
 * The receiver is left unchanged; the block edits a builder copy, and a new message is returned.
 */
@kotlin.jvm.JvmSynthetic
public inline fun quasavel.v1.InitializationRequestOuterClass.QuickCapabilities.copy(block: QuickCapabilitiesKt.Dsl.() -> kotlin.Unit): quasavel.v1.InitializationRequestOuterClass.QuickCapabilities =
  QuickCapabilitiesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Declared on the OrBuilder interface, so it works for both messages and builders; it is null
 * whenever android is absent, including when ios is set.
 */
public val quasavel.v1.InitializationRequestOuterClass.QuickCapabilitiesOrBuilder.androidOrNull: quasavel.v1.InitializationRequestOuterClass.QuickCapabilities.Android?
  get() = if (hasAndroid()) getAndroid() else null
public val quasavel.v1.InitializationRequestOuterClass.QuickCapabilitiesOrBuilder.iosOrNull: quasavel.v1.InitializationRequestOuterClass.QuickCapabilities.Ios?
  get() = if (hasIos()) getIos() else null
/**
 * Keeps the existing capabilities unless the block changes them, for example with clear().
 */
@kotlin.jvm.JvmSynthetic
public inline fun quasavel.v1.InitializationRequestOuterClass.QuickCapabilities.Android.copy(block: QuickCapabilitiesKt.AndroidKt.Dsl.() -> kotlin.Unit): quasavel.v1.InitializationRequestOuterClass.QuickCapabilities.Android =
  QuickCapabilitiesKt.AndroidKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Because the Ios Dsl has nothing to set, this returns a message equal to the receiver.
 */
@kotlin.jvm.JvmSynthetic
public inline fun quasavel.v1.InitializationRequestOuterClass.QuickCapabilities.Ios.copy(block: QuickCapabilitiesKt.IosKt.Dsl.() -> kotlin.Unit): quasavel.v1.InitializationRequestOuterClass.QuickCapabilities.Ios =
  QuickCapabilitiesKt.IosKt.Dsl._create(this.toBuilder()).apply { block() }._build()
