/*
 * Builds fifty named values, each by passing b_2.c a fixed Int key, the flag false and the
 * TouchControllerIdLambdaN object that has the same number as the field. Each key matches the
 * number that lambda's own apply5 passes to l_2.P. For example, field 33 and
 * TouchControllerIdLambda33 both use 1108543328. TouchControllerIdLambda4 and
 * TouchControllerIdLambda33 to 40 each take a config, a modifier, settings, a composer and a
 * changed mask. They then make one LeftPad or RightPad call on a PadLayout object.
 */
package com.pelreno.touchinput.radial.settings

/**
 * Because this is a Kotlin object, its fields are assigned in declaration order when the object is
 * first initialized. So each b_2.c call runs once, not on every read of a field.
 */
object InputDevicesSettingsComposables {

    /**
     * Every field follows this same three-argument shape. Only the Int key and the lambda object
     * differ from field to field, and the second argument is false in all fifty.
     */
    val touchControllerIdLambda1 = androidx.compose.runtime.internal.b_2.c(
        -1186114293,
        false,
        TouchControllerIdLambda1
    )

    val touchControllerIdLambda2 = androidx.compose.runtime.internal.b_2.c(
        -1176343732,
        false,
        TouchControllerIdLambda2
    )

    val touchControllerIdLambda3 = androidx.compose.runtime.internal.b_2.c(
        220394996,
        false,
        TouchControllerIdLambda3
    )

    /**
     * The key 1019969525 is also the first number TouchControllerIdLambda4 passes to l_2.P. That
     * object draws PadLayout2.RightPad, so changing the key here breaks the match between the two.
     */
    val touchControllerIdLambda4 = androidx.compose.runtime.internal.b_2.c(
        1019969525,
        false,
        TouchControllerIdLambda4
    )

    val touchControllerIdLambda5 = androidx.compose.runtime.internal.b_2.c(
        -1436611245,
        false,
        TouchControllerIdLambda5
    )

    val touchControllerIdLambda6 = androidx.compose.runtime.internal.b_2.c(
        -637036716,
        false,
        TouchControllerIdLambda6
    )

    val touchControllerIdLambda7 = androidx.compose.runtime.internal.b_2.c(
        1201349810,
        false,
        TouchControllerIdLambda7
    )

    val touchControllerIdLambda8 = androidx.compose.runtime.internal.b_2.c(
        2000924339,
        false,
        TouchControllerIdLambda8
    )

    val touchControllerIdLambda9 = androidx.compose.runtime.internal.b_2.c(
        -455656431,
        false,
        TouchControllerIdLambda9
    )

    val touchControllerIdLambda10 = androidx.compose.runtime.internal.b_2.c(
        343918098,
        false,
        TouchControllerIdLambda10
    )

    val touchControllerIdLambda11 = androidx.compose.runtime.internal.b_2.c(
        -2112662672,
        false,
        TouchControllerIdLambda11
    )

    val touchControllerIdLambda12 = androidx.compose.runtime.internal.b_2.c(
        -1313088143,
        false,
        TouchControllerIdLambda12
    )

    val touchControllerIdLambda13 = androidx.compose.runtime.internal.b_2.c(
        525298383,
        false,
        TouchControllerIdLambda13
    )

    val touchControllerIdLambda14 = androidx.compose.runtime.internal.b_2.c(
        1324872912,
        false,
        TouchControllerIdLambda14
    )

    val touchControllerIdLambda15 = androidx.compose.runtime.internal.b_2.c(
        -1131707858,
        false,
        TouchControllerIdLambda15
    )

    val touchControllerIdLambda16 = androidx.compose.runtime.internal.b_2.c(
        -332133329,
        false,
        TouchControllerIdLambda16
    )

    val touchControllerIdLambda17 = androidx.compose.runtime.internal.b_2.c(
        1506253197,
        false,
        TouchControllerIdLambda17
    )

    val touchControllerIdLambda18 = androidx.compose.runtime.internal.b_2.c(
        -1989139570,
        false,
        TouchControllerIdLambda18
    )

    val touchControllerIdLambda19 = androidx.compose.runtime.internal.b_2.c(
        -150753044,
        false,
        TouchControllerIdLambda19
    )

    val touchControllerIdLambda20 = androidx.compose.runtime.internal.b_2.c(
        648821485,
        false,
        TouchControllerIdLambda20
    )

    val touchControllerIdLambda21 = androidx.compose.runtime.internal.b_2.c(
        -1834321114,
        false,
        TouchControllerIdLambda21
    )

    val touchControllerIdLambda22 = androidx.compose.runtime.internal.b_2.c(
        1477652805,
        false,
        TouchControllerIdLambda22
    )

    val touchControllerIdLambda23 = androidx.compose.runtime.internal.b_2.c(
        803639941,
        false,
        TouchControllerIdLambda23
    )

    val touchControllerIdLambda24 = androidx.compose.runtime.internal.b_2.c(
        -179353436,
        false,
        TouchControllerIdLambda24
    )

    val touchControllerIdLambda25 = androidx.compose.runtime.internal.b_2.c(
        -853366300,
        false,
        TouchControllerIdLambda25
    )

    val touchControllerIdLambda26 = androidx.compose.runtime.internal.b_2.c(
        -1836359677,
        false,
        TouchControllerIdLambda26
    )

    val touchControllerIdLambda27 = androidx.compose.runtime.internal.b_2.c(
        1784594755,
        false,
        TouchControllerIdLambda27
    )

    val touchControllerIdLambda28 = androidx.compose.runtime.internal.b_2.c(
        801601378,
        false,
        TouchControllerIdLambda28
    )

    val touchControllerIdLambda29 = androidx.compose.runtime.internal.b_2.c(
        127588514,
        false,
        TouchControllerIdLambda29
    )

    val touchControllerIdLambda30 = androidx.compose.runtime.internal.b_2.c(
        -855404863,
        false,
        TouchControllerIdLambda30
    )

    val touchControllerIdLambda31 = androidx.compose.runtime.internal.b_2.c(
        -1529417727,
        false,
        TouchControllerIdLambda31
    )

    val touchControllerIdLambda32 = androidx.compose.runtime.internal.b_2.c(
        1782556192,
        false,
        TouchControllerIdLambda32
    )

    /**
     * The key 1108543328 pairs with TouchControllerIdLambda33, which passes the same number to
     * l_2.P and draws PadLayout17.LeftPad.
     */
    val touchControllerIdLambda33 = androidx.compose.runtime.internal.b_2.c(
        1108543328,
        false,
        TouchControllerIdLambda33
    )

    /**
     * The key 125549951 pairs with TouchControllerIdLambda34, the PadLayout17.RightPad counterpart
     * of field 33. That lambda uses the identical key in its l_2.P call.
     */
    val touchControllerIdLambda34 = androidx.compose.runtime.internal.b_2.c(
        125549951,
        false,
        TouchControllerIdLambda34
    )

    /**
     * The key -548462913 pairs with TouchControllerIdLambda35, which draws PadLayout18.LeftPad and
     * passes this same number to l_2.P.
     */
    val touchControllerIdLambda35 = androidx.compose.runtime.internal.b_2.c(
        -548462913,
        false,
        TouchControllerIdLambda35
    )

    /**
     * The key -1531456290 pairs with TouchControllerIdLambda36, which draws PadLayout18.RightPad.
     * The odd field of each layout pair is the left pad and the even one is the right pad.
     */
    val touchControllerIdLambda36 = androidx.compose.runtime.internal.b_2.c(
        -1531456290,
        false,
        TouchControllerIdLambda36
    )

    /**
     * The key 2089498142 pairs with TouchControllerIdLambda37, which draws PadLayout19.LeftPad and
     * repeats this number in its l_2.P call.
     */
    val touchControllerIdLambda37 = androidx.compose.runtime.internal.b_2.c(
        2089498142,
        false,
        TouchControllerIdLambda37
    )

    /**
     * The key 1106504765 pairs with TouchControllerIdLambda38, which draws PadLayout19.RightPad.
     * Both places must carry the same value.
     */
    val touchControllerIdLambda38 = androidx.compose.runtime.internal.b_2.c(
        1106504765,
        false,
        TouchControllerIdLambda38
    )

    /**
     * The key 432491901 pairs with TouchControllerIdLambda39, which draws PadLayout20.LeftPad and
     * passes the same number to l_2.P.
     */
    val touchControllerIdLambda39 = androidx.compose.runtime.internal.b_2.c(
        432491901,
        false,
        TouchControllerIdLambda39
    )

    /**
     * The key -550501476 pairs with TouchControllerIdLambda40, which draws PadLayout20.RightPad,
     * the last left and right pair among 33 to 40.
     */
    val touchControllerIdLambda40 = androidx.compose.runtime.internal.b_2.c(
        -550501476,
        false,
        TouchControllerIdLambda40
    )

    val touchControllerIdLambda41 = androidx.compose.runtime.internal.b_2.c(
        -1661907033,
        false,
        TouchControllerIdLambda41
    )

    val touchControllerIdLambda42 = androidx.compose.runtime.internal.b_2.c(
        1650066886,
        false,
        TouchControllerIdLambda42
    )

    val touchControllerIdLambda43 = androidx.compose.runtime.internal.b_2.c(
        976054022,
        false,
        TouchControllerIdLambda43
    )

    val touchControllerIdLambda44 = androidx.compose.runtime.internal.b_2.c(
        -6939355,
        false,
        TouchControllerIdLambda44
    )

    val touchControllerIdLambda45 = androidx.compose.runtime.internal.b_2.c(
        -680952219,
        false,
        TouchControllerIdLambda45
    )

    val touchControllerIdLambda46 = androidx.compose.runtime.internal.b_2.c(
        -1663945596,
        false,
        TouchControllerIdLambda46
    )

    val touchControllerIdLambda47 = androidx.compose.runtime.internal.b_2.c(
        1957008836,
        false,
        TouchControllerIdLambda47
    )

    val touchControllerIdLambda48 = androidx.compose.runtime.internal.b_2.c(
        974015459,
        false,
        TouchControllerIdLambda48
    )

    val touchControllerIdLambda49 = androidx.compose.runtime.internal.b_2.c(
        300002595,
        false,
        TouchControllerIdLambda49
    )

    /**
     * This is the fiftieth and last field, pairing the key -682990782 with
     * TouchControllerIdLambda50.
     */
    val touchControllerIdLambda50 = androidx.compose.runtime.internal.b_2.c(
        -682990782,
        false,
        TouchControllerIdLambda50
    )
}
