/*
 * Builds the profile screen's pieces through explicit composer calls: a header with avatar, name
 * and email; an email-verification banner; settings rows and dividers; a dark-mode switch row; a
 * premium banner; a top bar; a Telegram row; and ProfileMenu, which stacks the rows. Each function
 * first packs its parameters into three-bit slots of dirty, in parameter order from bit 1. A slot
 * takes the caller's bits from changed when those are set, and otherwise a comparison gives 4 or
 * 2. Every layout node follows one order: read policy, hash and locals, materialize the modifier,
 * open the node with c.l(nodeFactory) when c.O is true or c.i0() otherwise, then set policy,
 * locals, hash and modifier. ProfileMenu hands slices of its own dirty to its callees, so each
 * callee's parameter order must match the shifts it uses. Each function ends by storing a restart
 * object, built from the caller's changed, in the scope that c.u() returns.
 */
package app.ui.util

import app.resources.drawable.ComposeIconRegistry
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.painter.Painter
import O.F1_2
import O.G_2
import O.h1_2
import O.z1_2
import androidx.compose.runtime.Composer
import R.m_2
import com.valberen.mobile.api.dto.UserProfileDto
import k0.M
import z.j
import z.o_2

/**
 * Draws the profile header: a centred column holding a 96 dp avatar box, then the name and the
 * email. The slots are profile at bits 1-3, isUploading at bits 4-6 and onChangeAvatar at bits
 * 7-9.
 */
fun ProfileHeader(profile: UserProfileDto?, isUploading: Boolean, onChangeAvatar: () -> Any?, composer: m_2, changed: Int) {
    val c = composer as R.q_2
    c.X(-1933627130)
    // Example: with changed = 0, every slot is compared. If nothing differs, profile gives 2,
    // isUploading 16 and onChangeAvatar 128, so dirty is 146, which is exactly the value the skip
    // test below looks for. When changed already has bits in a slot's mask (6, 0x30 or 0x180), no
    // comparison is made and the caller's bits stand.
    var dirty = if ((changed and 6) == 0) (if (c.h(profile)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (c.g(isUploading)) 32 else 16)
    }
    // Each parameter owns a three-bit slot in dirty: 4 means it differs and 2 means it is the
    // same. If every slot reads "same", bit 0 is clear and C() allows it, the body is skipped and
    // Q() keeps the previous output.
    if (((if ((changed and 0x180) == 0) dirty or (if (c.h(onChangeAvatar)) 256 else 128) else dirty) and 0x93) == 146 && c.C()) {
        c.Q()
    } else {
        val base = d0.n_2.b
        val columnModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
        val columnPolicy = z.u_2.a(j.c, d0.b_2.w, c, 48)
        val columnHash = c.P
        val columnLocals = c.m()
        val columnMaterialized = d0.a_2.d(c, columnModifier)
        val nodeFactory = B0.i_2.b
        c.Z()
        if (c.O) c.l(nodeFactory) else c.i0()
        val setMeasurePolicy = B0.i_2.e
        R.d_2.V(setMeasurePolicy, c, columnPolicy)
        val setLocals = B0.i_2.d
        R.d_2.V(setLocals, c, columnLocals)
        val setHash = B0.i_2.f
        // The hash update runs only when c.O is true or c.L() differs from the hash read before
        // the node opened. The policy, locals and modifier setters run in every case, and the same
        // pattern repeats for every node in this file.
        if (c.O || c.L() != columnHash) {
            W6.b_2.u(columnHash, c, columnHash, setHash)
        }
        val setModifier = B0.i_2.c
        R.d_2.V(setModifier, c, columnMaterialized)

        // The avatar box is 96 dp and holds two children. The first is the clipped, clickable
        // circle with the image or placeholder and the upload overlay. The second is the camera
        // badge, added after the circle and therefore drawn over it.
        val avatarSize = androidx.compose.foundation.layout.c_2.j(base, 96f)
        val center = d0.b_2.j
        val avatarPolicy = o_2.e(center, false)
        val avatarHash = c.P
        val avatarLocals = c.m()
        val avatarMaterialized = d0.a_2.d(c, avatarSize)
        c.Z()
        if (c.O) c.l(nodeFactory) else c.i0()
        R.d_2.V(setMeasurePolicy, c, avatarPolicy)
        R.d_2.V(setLocals, c, avatarLocals)
        if (c.O || c.L() != avatarHash) {
            W6.b_2.u(avatarHash, c, avatarHash, setHash)
        }
        R.d_2.V(setModifier, c, avatarMaterialized)

        val boxScope = androidx.compose.foundation.layout.b_2.a
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        val circleClip = android.support.v4.media.session.b_2.z(fillMaxSize, G.e_2.a)
        val colors = O.I_2.a
        val circleColor = (c.k(colors) as G_2).r
        val rectangle = M.a
        val circleBackground = androidx.compose.foundation.a_2.b(circleClip, circleColor, rectangle)
        // Both the circle and the camera badge call onChangeAvatar, and both are disabled during
        // an upload so a second pick cannot start.
        val enabled = !isUploading
        val circleModifier = androidx.compose.foundation.a_2.f(6, onChangeAvatar, circleBackground, null, enabled)
        val circlePolicy = o_2.e(center, false)
        val circleHash = c.P
        val circleLocals = c.m()
        val circleMaterialized = d0.a_2.d(c, circleModifier)
        c.Z()
        if (c.O) c.l(nodeFactory) else c.i0()
        R.d_2.V(setMeasurePolicy, c, circlePolicy)
        R.d_2.V(setLocals, c, circleLocals)
        if (c.O || c.L() != circleHash) {
            W6.b_2.u(circleHash, c, circleHash, setHash)
        }
        R.d_2.V(setModifier, c, circleMaterialized)

        val avatarUrl = profile?.avatarUrl
        // The avatar image is drawn only when the URL is non-null and not blank. Otherwise a
        // tinted placeholder icon is padded inside the circle.
        if (avatarUrl != null && !avatarUrl.isBlank()) {
            c.V(1581276666)
            // profile!! cannot throw here, because a non-null avatarUrl was read from profile. The
            // image fills the circle, is cropped with ContentScale.Crop, and gets profile.name as
            // its second argument.
            x3.l_2.a(profile!!.avatarUrl, profile.name, fillMaxSize, null, ContentScale.Crop, 0.0f, c, 1573248, 1976)
            c.p(false)
        } else {
            c.V(1581575723)
            c.V(-1143332436)
            // The placeholder is 48 dp, and placeholderPadding (24) is passed twice. This gives 24
            // + 48 + 24 = 96, the avatar box's size. The placeholder takes the theme's s colour as
            // its tint.
            val placeholder = I6.o_2.b(ComposeIconRegistry.icProfileLight.value as I6.e_2, c, 0)
            c.p(false)
            val placeholderTint = (c.k(colors) as G_2).s
            val placeholderSize = androidx.compose.foundation.layout.c_2.j(base, 48f)
            val placeholderPadding = 24f
            O.Y_2.a(
                placeholder,
                null,
                androidx.compose.foundation.layout.a_2.m(placeholderSize, placeholderPadding, placeholderPadding, 0.0f, 0.0f, 12),
                placeholderTint,
                c,
                48,
                0
            )
            c.p(false)
        }
        // This group is closed by p(false) whether or not the overlay was emitted, which keeps the
        // group count the same in both branches.
        c.V(-641700338)
        val centerAlignment = d0.b_2.n
        // While uploading, a 50% black layer with a spinner covers the avatar.
        if (isUploading) {
            val overlayModifier = androidx.compose.foundation.a_2.b(fillMaxSize, k0.u_2.b(0.5f, k0.u_2.b), rectangle)
            val overlayPolicy = o_2.e(centerAlignment, false)
            val overlayHash = c.P
            val overlayLocals = c.m()
            val overlayMaterialized = d0.a_2.d(c, overlayModifier)
            c.Z()
            if (c.O) c.l(nodeFactory) else c.i0()
            R.d_2.V(setMeasurePolicy, c, overlayPolicy)
            R.d_2.V(setLocals, c, overlayLocals)
            if (c.O || c.L() != overlayHash) {
                W6.b_2.u(overlayHash, c, overlayHash, setHash)
            }
            R.d_2.V(setModifier, c, overlayMaterialized)
            val white = k0.u_2.c
            h1_2.a(androidx.compose.foundation.layout.c_2.j(base, 28f), white, 2f, 0L, 0, c, 438, 24)
            c.p(true)
        }
        c.p(false)
        c.p(true)

        // The badge is 28 dp, placed inside the avatar box through boxScope.a with d0.b_2.r. It
        // uses corner 8 for both its clip and its 2f border, is filled with the theme's a colour,
        // and is bordered with the n colour. Its click is the same onChangeAvatar as the circle's
        // and follows the same enabled flag.
        val badgeSize = androidx.compose.foundation.layout.c_2.j(boxScope.a(base, d0.b_2.r), 28f)
        val badgeCorner = 8f
        val badgeModifier = androidx.compose.foundation.a_2.f(
            6,
            onChangeAvatar,
            x6.l_2.n(
                androidx.compose.foundation.a_2.b(
                    android.support.v4.media.session.b_2.z(badgeSize, G.e_2.a(badgeCorner)),
                    (c.k(colors) as G_2).a,
                    rectangle
                ),
                2f,
                (c.k(colors) as G_2).n,
                G.e_2.a(badgeCorner)
            ),
            null,
            enabled
        )
        val badgePolicy = o_2.e(centerAlignment, false)
        val badgeHash = c.P
        val badgeLocals = c.m()
        val badgeMaterialized = d0.a_2.d(c, badgeModifier)
        c.Z()
        if (c.O) c.l(nodeFactory) else c.i0()
        R.d_2.V(setMeasurePolicy, c, badgePolicy)
        R.d_2.V(setLocals, c, badgeLocals)
        if (c.O || c.L() != badgeHash) {
            W6.b_2.u(badgeHash, c, badgeHash, setHash)
        }
        R.d_2.V(setModifier, c, badgeMaterialized)
        c.V(-549667707)
        val cameraIcon = I6.o_2.b(ComposeIconRegistry.icEditBold.value as I6.e_2, c, 0)
        c.p(false)
        val white = k0.u_2.c
        O.Y_2.a(
            cameraIcon,
            "\u0110\u1ed5i \u1ea3nh \u0111\u1ea1i di\u1ec7n",
            androidx.compose.foundation.layout.c_2.j(base, 14f),
            white,
            c,
            3504,
            0
        )
        c.p(true)
        c.p(true)
        z.c_2.b(c, androidx.compose.foundation.layout.c_2.d(base, b5.d_2.e))
        // Only a null profile triggers the fallbacks: a fixed guest name, and a dash for the
        // email. An empty name or email on a non-null profile is shown as it is. Both texts use
        // the same trailing arguments and differ only in colour (o for the name, s for the email)
        // and style.
        val name = profile?.name ?: "Kh\u00e1ch"
        F1_2.b(name, null, (c.k(colors) as G_2).o, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, b5.e_2.e, c,
            0, 1575984, 55290)
        z.c_2.b(c, androidx.compose.foundation.layout.c_2.d(base, b5.d_2.a))
        val email = profile?.email ?: "\u2014"
        F1_2.b(email, null, (c.k(colors) as G_2).s, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, b5.e_2.l, c,
            0, 1575984, 55290)
        c.p(true)
    }
    // c.u() may return null, and then nothing is stored. Otherwise scope.d gets a
    // ValueFlagCallbackRestart built with the caller's changed, not dirty, and 4 as its last
    // argument.
    val scope = c.u()
    if (scope != null) {
        scope.d = ValueFlagCallbackRestart(profile, isUploading, onChangeAvatar, changed, 4)
    }
}

/**
 * Draws the email-verification card. It has a header row with an icon box and two texts, a row
 * with the resend and check buttons, and an optional message row with a close icon. The slots are
 * email 1-3, isResending 4-6, isChecking 7-9, message 10-12, onResend 13-15, onCheckVerified 16-18
 * and onDismissMessage 19-21.
 */
fun EmailVerificationBanner(
    email: String?,
    isResending: Boolean,
    isChecking: Boolean,
    message: String?,
    onResend: () -> Any?,
    onCheckVerified: () -> Any?,
    onDismissMessage: () -> Any?,
    composer: m_2,
    changed: Int
) {
    val c = composer as R.q_2
    c.X(1214927936)
    var dirty = if ((changed and 6) == 0) (if (c.f(email)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (c.g(isResending)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (c.g(isChecking)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (c.f(message)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (c.h(onResend)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (c.h(onCheckVerified)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (c.h(onDismissMessage)) 1048576 else 524288)
    }
    // 0x92493 keeps bit 0 plus the low bit of each of the seven slots. 599186 is 2 + 16 + 128 +
    // 1024 + 8192 + 65536 + 524288, which means every slot reads 2 and bit 0 is clear.
    if ((0x92493 and dirty) == 599186 && c.C()) {
        c.Q()
    } else {
        // accent is computed once and reused through k0.u_2.b at several alphas: 0.08 for the card
        // fill, 0.5 for the card border, 0.18 for the icon box, and 0.3 for the resend fill while
        // a resend runs. The !! throws if M.d returns null.
        val accent = M.d(4294286859L)!!.value.toLong()
        val base = d0.n_2.b
        val fullWidth = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
        val horizontalPadding = b5.d_2.g
        val padded = androidx.compose.foundation.layout.a_2.k(fullWidth, horizontalPadding, 0.0f, 2)
        val cardRadius = b5.b_2.d
        val clipped = android.support.v4.media.session.b_2.z(padded, G.e_2.a(cardRadius))
        val tint = k0.u_2.b(0.08f, accent)
        val rectangle = M.a
        val background = androidx.compose.foundation.a_2.b(clipped, tint, rectangle)
        val borderWidth = 1f
        val cardModifier = androidx.compose.foundation.layout.a_2.i(
            x6.l_2.n(background, borderWidth, k0.u_2.b(0.5f, accent), G.e_2.a(cardRadius)),
            horizontalPadding
        )
        val top = j.c
        val start = d0.b_2.v
        val cardPolicy = z.u_2.a(top, start, c, 0)
        val cardHash = c.P
        val cardLocals = c.m()
        val cardMaterialized = d0.a_2.d(c, cardModifier)
        val nodeFactory = B0.i_2.b
        c.Z()
        if (c.O) c.l(nodeFactory) else c.i0()
        val setMeasurePolicy = B0.i_2.e
        R.d_2.V(setMeasurePolicy, c, cardPolicy)
        val setLocals = B0.i_2.d
        R.d_2.V(setLocals, c, cardLocals)
        val setHash = B0.i_2.f
        if (c.O || c.L() != cardHash) {
            W6.b_2.u(cardHash, c, cardHash, setHash)
        }
        val setModifier = B0.i_2.c
        R.d_2.V(setModifier, c, cardMaterialized)

        val centerVertically = d0.b_2.t
        val mediumSpacing = b5.d_2.e
        val headerPolicy = z.P_2.a(j.g(mediumSpacing), centerVertically, c, 54)
        val headerHash = c.P
        val headerLocals = c.m()
        val headerMaterialized = d0.a_2.d(c, base)
        c.Z()
        if (c.O) c.l(nodeFactory) else c.i0()
        R.d_2.V(setMeasurePolicy, c, headerPolicy)
        R.d_2.V(setLocals, c, headerLocals)
        if (c.O || c.L() != headerHash) {
            W6.b_2.u(headerHash, c, headerHash, setHash)
        }
        R.d_2.V(setModifier, c, headerMaterialized)

        val iconBoxModifier = androidx.compose.foundation.a_2.b(
            android.support.v4.media.session.b_2.z(androidx.compose.foundation.layout.c_2.j(base, 36f), G.e_2.a(8f)),
            k0.u_2.b(0.18f, accent),
            rectangle
        )
        val iconBoxPolicy = o_2.e(d0.b_2.n, false)
        val iconBoxHash = c.P
        val iconBoxLocals = c.m()
        val iconBoxMaterialized = d0.a_2.d(c, iconBoxModifier)
        c.Z()
        if (c.O) c.l(nodeFactory) else c.i0()
        R.d_2.V(setMeasurePolicy, c, iconBoxPolicy)
        R.d_2.V(setLocals, c, iconBoxLocals)
        if (c.O || c.L() != iconBoxHash) {
            W6.b_2.u(iconBoxHash, c, iconBoxHash, setHash)
        }
        R.d_2.V(setModifier, c, iconBoxMaterialized)
        c.V(522248625)
        val mailIcon = I6.o_2.b(ComposeIconRegistry.icInfoCircleBold.value as I6.e_2, c, 0)
        c.p(false)
        O.Y_2.a(mailIcon, null, androidx.compose.foundation.layout.c_2.j(base, 20f), accent, c, 3504, 0)
        c.p(true)

        val textModifier = z.S_2.b()
        val textPolicy = z.u_2.a(top, start, c, 0)
        val textHash = c.P
        val textLocals = c.m()
        val textMaterialized = d0.a_2.d(c, textModifier)
        c.Z()
        if (c.O) c.l(nodeFactory) else c.i0()
        R.d_2.V(setMeasurePolicy, c, textPolicy)
        R.d_2.V(setLocals, c, textLocals)
        if (c.O || c.L() != textHash) {
            W6.b_2.u(textHash, c, textHash, setHash)
        }
        R.d_2.V(setModifier, c, textMaterialized)
        F1_2.b("C\u1ea7n x\u00e1c minh email", null, accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, b5.e_2.k, c, 390, 1572864, 65530)
        z.c_2.b(c, androidx.compose.foundation.layout.c_2.d(base, b5.d_2.a))
        // The hint names the address only when email is non-null and not blank. A null or blank
        // email gets the generic sentence, so no empty address is ever shown.
        val hint = if (email != null && !email.isBlank())
            "B\u1ea5m v\u00e0o li\u00ean k\u1ebft \u0111\u01b0\u1ee3c g\u1eedi \u0111\u1ebfn " + email +
                " \u0111\u1ec3 b\u00ecnh lu\u1eadn, \u0111\u00e1nh gi\u00e1."
        else
            "H\u00e3y x\u00e1c minh email \u0111\u1ec3 b\u00ecnh lu\u1eadn, \u0111\u00e1nh gi\u00e1 phim."
        val bodyStyle = b5.e_2.n
        val colors = O.I_2.a
        F1_2.b(hint, null, (c.k(colors) as G_2).o, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, c,
            0, 1572864, 65530)
        c.p(true)
        c.p(true)
        z.c_2.b(c, androidx.compose.foundation.layout.c_2.d(base, mediumSpacing))

        val smallSpacing = b5.d_2.c
        val buttonsPolicy = z.P_2.a(j.g(smallSpacing), d0.b_2.s, c, 6)
        val buttonsHash = c.P
        val buttonsLocals = c.m()
        val buttonsMaterialized = d0.a_2.d(c, base)
        c.Z()
        if (c.O) c.l(nodeFactory) else c.i0()
        R.d_2.V(setMeasurePolicy, c, buttonsPolicy)
        R.d_2.V(setLocals, c, buttonsLocals)
        if (c.O || c.L() != buttonsHash) {
            W6.b_2.u(buttonsHash, c, buttonsHash, setHash)
        }
        R.d_2.V(setModifier, c, buttonsMaterialized)

        val buttonRadius = b5.b_2.g
        // Each button is disabled while its own action runs. Resend is also dimmed to 30% of the
        // accent; the check button keeps its border.
        val resendModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.a_2.f(
                6,
                onResend,
                androidx.compose.foundation.a_2.b(
                    android.support.v4.media.session.b_2.z(base, G.e_2.a(buttonRadius)),
                    if (isResending) k0.u_2.b(0.3f, accent) else accent,
                    rectangle
                ),
                null,
                !isResending
            ),
            horizontalPadding,
            smallSpacing
        )
        val center = d0.b_2.j
        val resendPolicy = o_2.e(center, false)
        val resendHash = c.P
        val resendLocals = c.m()
        val resendMaterialized = d0.a_2.d(c, resendModifier)
        c.Z()
        if (c.O) c.l(nodeFactory) else c.i0()
        R.d_2.V(setMeasurePolicy, c, resendPolicy)
        R.d_2.V(setLocals, c, resendLocals)
        if (c.O || c.L() != resendHash) {
            W6.b_2.u(resendHash, c, resendHash, setHash)
        }
        R.d_2.V(setModifier, c, resendMaterialized)
        // Only the labels and the resend fill depend on the two flags. The buttons keep the same
        // callbacks in both states, and the check label stays in the accent colour.
        val resendLabel = if (isResending) "\u0110ang g\u1eedi\u2026" else "G\u1eedi l\u1ea1i"
        val buttonStyle = b5.e_2.m
        F1_2.b(resendLabel, null, k0.u_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, buttonStyle, c, 384,
            1572864, 65530)
        c.p(true)

        val checkModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.a_2.f(
                6,
                onCheckVerified,
                x6.l_2.n(
                    android.support.v4.media.session.b_2.z(base, G.e_2.a(buttonRadius)),
                    borderWidth,
                    accent,
                    G.e_2.a(buttonRadius)
                ),
                null,
                !isChecking
            ),
            horizontalPadding,
            smallSpacing
        )
        val checkPolicy = o_2.e(center, false)
        val checkHash = c.P
        val checkLocals = c.m()
        val checkMaterialized = d0.a_2.d(c, checkModifier)
        c.Z()
        if (c.O) c.l(nodeFactory) else c.i0()
        R.d_2.V(setMeasurePolicy, c, checkPolicy)
        R.d_2.V(setLocals, c, checkLocals)
        if (c.O || c.L() != checkHash) {
            W6.b_2.u(checkHash, c, checkHash, setHash)
        }
        R.d_2.V(setModifier, c, checkMaterialized)
        F1_2.b(if (isChecking) "\u0110ang ki\u1ec3m tra\u2026" else "T\u00f4i \u0111\u00e3 x\u00e1c minh", null, accent, 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, buttonStyle, c, 384, 1572864, 65530)
        c.p(true)
        c.p(true)

        c.V(87959041)
        // The message row and its close icon appear only for a non-null message that is not
        // blank.
        if (message != null && !message.isBlank()) {
            z.c_2.b(c, androidx.compose.foundation.layout.c_2.d(base, smallSpacing))
            val messagePolicy = z.P_2.a(j.g(smallSpacing), centerVertically, c, 54)
            val messageHash = c.P
            val messageLocals = c.m()
            val messageMaterialized = d0.a_2.d(c, base)
            c.Z()
            if (c.O) c.l(nodeFactory) else c.i0()
            R.d_2.V(setMeasurePolicy, c, messagePolicy)
            R.d_2.V(setLocals, c, messageLocals)
            if (c.O || c.L() != messageHash) {
                W6.b_2.u(messageHash, c, messageHash, setHash)
            }
            R.d_2.V(setModifier, c, messageMaterialized)
            val messageColor = (c.k(colors) as G_2).s
            // The message is the fourth parameter, in bits 10-12. Shifting right 9 moves its slot
            // into bits 1-3, where the text call expects its first argument.
            F1_2.b(message, z.S_2.b(), messageColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, c,
                (dirty shr 9) and 0xe, 1572864, 65528)
            c.V(1095476256)
            val closeIcon = I6.o_2.b(ComposeIconRegistry.icCloseSquareLight.value as I6.e_2, c, 0)
            c.p(false)
            val closeTint = (c.k(colors) as G_2).s
            O.Y_2.a(
                closeIcon,
                "\u0110\u00f3ng",
                androidx.compose.foundation.a_2.f(7, onDismissMessage, androidx.compose.foundation.layout.c_2.j(base, 16f), null, false),
                closeTint,
                c,
                48,
                0
            )
            c.p(true)
        }
        c.p(false)
        c.p(true)
    }
    // EmailVerificationBannerRestart gets all seven arguments and the caller's changed, and it
    // sets bit 0 of that changed when it runs.
    val scope = c.u()
    if (scope != null) {
        scope.d = EmailVerificationBannerRestart(email, isResending, isChecking, message, onResend, onCheckVerified, onDismissMessage, changed)
    }
}

fun SettingsDivider(composer: m_2, changed: Int) {
    val c = composer as R.q_2
    c.X(1081441303)
    // With no parameters, only changed == 0 lets the skip happen. NoArgumentRestart passes changed
    // or 1, which is never 0, so a restart always runs the body.
    if (changed == 0 && c.C()) {
        c.Q()
    } else {
        // The divider is inset horizontally by b5.d_2.g and coloured with the theme's A colour at
        // 0.2 through k0.u_2.b.
        O.i0_2.c(
            androidx.compose.foundation.layout.a_2.k(d0.n_2.b, b5.d_2.g, 0.0f, 2),
            0.0f,
            k0.u_2.b(0.2f, (c.k(O.I_2.a) as G_2).A),
            c,
            6,
            2
        )
    }
    val scope = c.u()
    if (scope != null) {
        // Kind 12 makes NoArgumentRestart call SettingsDivider again.
        scope.d = NoArgumentRestart(changed, 12)
    }
}

/**
 * Draws one settings row: a 24 dp icon, the title taking the free width, an optional subtitle, and
 * an 18 dp chevron. The whole row is clickable. In defaults, bit value 8 marks iconTint as not
 * supplied and 0x10 (16) marks titleColor as not supplied.
 */
fun SettingsItem(
    icon: Painter,
    title: String,
    subtitle: String?,
    iconTint: Long,
    titleColor: Long,
    onClick: () -> Any?,
    composer: m_2,
    changed: Int,
    defaults: Int
) {
    val c = composer as R.q_2
    c.X(107833701)
    var tint = iconTint
    var textColor = titleColor
    // The slots are icon 1-3, title 4-6, subtitle 7-9, iconTint 10-12, titleColor 13-15 and
    // onClick 16-18.
    val iconDirty = if ((changed and 6) == 0) (if (c.h(icon)) 4 else 2) or changed else changed
    // The subtitle slot is set to 0x180 without comparing the value, so a changed subtitle alone
    // never defeats the skip test below.
    var dirty = (if ((changed and 0x30) == 0) iconDirty or (if (c.f(title)) 32 else 16) else iconDirty) or 0x180
    // Bit 8 of defaults means iconTint was not supplied. Its slot is then marked as differing, and
    // a theme color replaces it further down.
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if ((defaults and 8) == 0 && c.e(tint)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && c.e(textColor)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (c.h(onClick)) 131072 else 65536)
    }
    // shownSubtitle is the subtitle that the body draws and that the restart receives. The skip
    // test needs 74898, which is 2 + 16 + 128 + 1024 + 8192 + 65536: all six slots at 2 and bit 0
    // clear. The forced 0x180 always supplies the subtitle slot's 128.
    val shownSubtitle: String?
    if ((0x12493 and dirty) == 74898 && c.C()) {
        c.Q()
        shownSubtitle = subtitle
    } else {
        // c.S() opens the block that resolves defaults, and c.q() after it closes that block. Both
        // branches below must reach c.q().
        c.S()
        // With bit 0 of changed set and A() false, the values passed in are kept as they are. Only
        // the slot bits of defaulted parameters are cleared.
        if ((changed and 1) != 0 && !c.A()) {
            c.Q()
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
            shownSubtitle = subtitle
            dirty = if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty
        } else {
            // Defaulted tint and title color both come from the theme's o color. Their slots are
            // cleared so stale flags are not forwarded.
            if ((defaults and 8) != 0) {
                tint = (c.k(O.I_2.a) as G_2).o
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaults and 0x10) != 0) {
                textColor = (c.k(O.I_2.a) as G_2).o
                dirty = dirty and 0xe000.inv()
            }
            // defaults are being evaluated: the subtitle takes its default
            shownSubtitle = null
        }
        c.q()
        val base = d0.n_2.b
        // The clickable spans the full width before any padding is added, so a tap anywhere on the
        // row, including on the icon or the chevron, calls onClick.
        val clickable = androidx.compose.foundation.a_2.f(7, onClick, androidx.compose.foundation.layout.c_2.c(base, 1.0f), null, false)
        val horizontalPadding = b5.d_2.g
        val mediumSpacing = b5.d_2.e
        val rowModifier = androidx.compose.foundation.layout.a_2.j(clickable, horizontalPadding, mediumSpacing)
        val rowPolicy = z.P_2.a(j.a, d0.b_2.t, c, 48)
        val rowHash = c.P
        val rowLocals = c.m()
        val rowMaterialized = d0.a_2.d(c, rowModifier)
        c.Z()
        if (c.O) c.l(B0.i_2.b) else c.i0()
        R.d_2.V(B0.i_2.e, c, rowPolicy)
        R.d_2.V(B0.i_2.d, c, rowLocals)
        if (c.O || c.L() != rowHash) {
            W6.b_2.u(rowHash, c, rowHash, B0.i_2.f)
        }
        R.d_2.V(B0.i_2.c, c, rowMaterialized)
        // Forwards the icon slot (mask 0xe) and the tint slot (bits 10-12, mask 0x1c00) unchanged,
        // because both sit in the same positions in the icon call. 0x1b0 marks the two slots in
        // between.
        O.Y_2.a(icon, null, androidx.compose.foundation.layout.c_2.j(base, 24f), tint, c,
            (dirty and 0xe) or 0x1b0 or (dirty and 0x1c00), 0)
        z.c_2.b(c, androidx.compose.foundation.layout.c_2.n(base, mediumSpacing))
        // Example: a title that reads "same" (16, bits 4-6) shifted right 3 gives 2 in bits 1-3. A
        // text colour that reads "same" (8192, bits 13-15) shifted right 6 gives 128 in bits 7-9.
        val shifted = dirty shr 6
        // The title slot (bits 4-6) shifted right 3 lands in bits 1-3. The text color slot (bits
        // 13-15) shifted right 6 lands in bits 7-9, the third position of the text call.
        F1_2.b(title, z.S_2.b(), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, b5.e_2.i, c,
            ((dirty shr 3) and 0xe) or (shifted and 0x380), 1572864, 65528)
        c.V(1010550667)
        // The subtitle text and its b5.d_2.c spacer appear only when shownSubtitle is non-null.
        // shifted and 0xe forwards bits 7-9, the subtitle slot, as the first slot of that text.
        if (shownSubtitle != null) {
            F1_2.b(shownSubtitle, null, (c.k(O.I_2.a) as G_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, b5.e_2.l, c, shifted and 0xe, 1572864, 65530)
            z.c_2.b(c, androidx.compose.foundation.layout.c_2.n(base, b5.d_2.c))
        }
        c.p(false)
        c.V(1901247836)
        val chevron = I6.o_2.b(ComposeIconRegistry.icArrowRightLight.value as I6.e_2, c, 0)
        c.p(false)
        val chevronTint = (c.k(O.I_2.a) as G_2).s
        O.Y_2.a(chevron, null, androidx.compose.foundation.layout.c_2.j(base, 18f), chevronTint, c, 432, 0)
        c.p(true)
    }
    val scope = c.u()
    if (scope != null) {
        // The restart receives the resolved tint, textColor and shownSubtitle, together with the
        // caller's changed and defaults.
        scope.d = SettingsItemRestart(icon, title, shownSubtitle, tint, textColor, onClick, changed, defaults)
    }
}

/**
 * Draws the dark-mode row: a 24 dp icon in the theme's o colour, a fixed title, and a switch bound
 * to checked and onCheckedChange. The fixed title still takes a slot, so the slots are icon 1-3,
 * title 4-6, checked 7-9 and onCheckedChange 10-12.
 */
fun DarkModeToggleRow(icon: Painter, checked: Boolean, onCheckedChange: (Any?) -> Any?, composer: m_2, changed: Int) {
    val c = composer as R.q_2
    c.X(756336311)
    var dirty = if ((changed and 6) == 0) (if (c.h(icon)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        // The fixed title string is compared like any other argument. ProfileMenu passes 0x30 in
        // this slot, which skips the comparison and lets the caller's bits stand.
        dirty = dirty or (if (c.f("Ch\u1ebf \u0111\u1ed9 t\u1ed1i")) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (c.g(checked)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (c.h(onCheckedChange)) 2048 else 1024)
    }
    // 1170 is 2 + 16 + 128 + 1024, so all four slots must read 2 and bit 0 must be clear.
    if ((dirty and 0x493) == 1170 && c.C()) {
        c.Q()
    } else {
        val base = d0.n_2.b
        val fullWidth = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
        val horizontalPadding = b5.d_2.g
        val mediumSpacing = b5.d_2.e
        val rowModifier = androidx.compose.foundation.layout.a_2.j(fullWidth, horizontalPadding, mediumSpacing)
        val rowPolicy = z.P_2.a(j.a, d0.b_2.t, c, 48)
        val rowHash = c.P
        val rowLocals = c.m()
        val rowMaterialized = d0.a_2.d(c, rowModifier)
        c.Z()
        if (c.O) c.l(B0.i_2.b) else c.i0()
        R.d_2.V(B0.i_2.e, c, rowPolicy)
        R.d_2.V(B0.i_2.d, c, rowLocals)
        if (c.O || c.L() != rowHash) {
            W6.b_2.u(rowHash, c, rowHash, B0.i_2.f)
        }
        R.d_2.V(B0.i_2.c, c, rowMaterialized)
        val colors = O.I_2.a
        val iconTint = (c.k(colors) as G_2).o
        O.Y_2.a(icon, null, androidx.compose.foundation.layout.c_2.j(base, 24f), iconTint, c, (dirty and 0xe) or 0x1b0, 0)
        z.c_2.b(c, androidx.compose.foundation.layout.c_2.n(base, mediumSpacing))
        val titleStyle = b5.e_2.i
        val titleColor = (c.k(colors) as G_2).o
        F1_2.b("Ch\u1ebf \u0111\u1ed9 t\u1ed1i", z.S_2.b(), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, titleStyle, c, (dirty shr 3) and 0xe, 1572864, 65528)
        // z1_2 takes sixteen colours by position, and transparent fills the third and the
        // eleventh. Reordering these vals changes which part of the switch each colour paints. The
        // disabled colours are built through M.l from O.I_2.c entries at fixed alphas, together
        // with the theme's p colour.
        val checkedThumb = k0.u_2.c
        val checkedTrack = (c.k(colors) as G_2).a
        val uncheckedThumb = (c.k(colors) as G_2).s
        val uncheckedTrack = (c.k(colors) as G_2).r
        val transparent = k0.u_2.f
        val checkedIcon = O.I_2.c(c, 11)
        val uncheckedBorder = O.I_2.c(c, 24)
        val uncheckedIcon = O.I_2.c(c, 39)
        val disabledCheckedThumb = M.l(k0.u_2.b(1.0f, O.I_2.c(c, 35)), (c.k(colors) as G_2).p)
        val disabledCheckedTrack = M.l(k0.u_2.b(0.12f, O.I_2.c(c, 18)), (c.k(colors) as G_2).p)
        val disabledCheckedIcon = M.l(k0.u_2.b(0.38f, O.I_2.c(c, 18)), (c.k(colors) as G_2).p)
        val disabledUncheckedThumb = M.l(k0.u_2.b(0.38f, O.I_2.c(c, 18)), (c.k(colors) as G_2).p)
        val disabledUncheckedTrack = M.l(k0.u_2.b(0.12f, O.I_2.c(c, 39)), (c.k(colors) as G_2).p)
        val disabledUncheckedBorder = M.l(k0.u_2.b(0.12f, O.I_2.c(c, 18)), (c.k(colors) as G_2).p)
        val disabledUncheckedIcon = M.l(k0.u_2.b(0.38f, O.I_2.c(c, 39)), (c.k(colors) as G_2).p)
        // (dirty shr 6) and 0x7e moves the checked and onCheckedChange slots (bits 7-12) into the
        // first two slots of the switch call.
        androidx.compose.material3.a_2.a(
            checked,
            onCheckedChange,
            null,
            null,
            false,
            z1_2(
                checkedThumb, checkedTrack, transparent, checkedIcon, uncheckedThumb, uncheckedTrack, uncheckedBorder,
                uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack, transparent, disabledCheckedIcon,
                disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon
            ),
            null,
            c,
            (dirty shr 6) and 0x7e
        )
        c.p(true)
    }
    val scope = c.u()
    if (scope != null) {
        // ValueFlagCallbackRestart is also built by ProfileHeader, which passes 4 as the last
        // argument where this row passes 3.
        scope.d = ValueFlagCallbackRestart(icon, checked, onCheckedChange, changed, 3)
    }
}

/**
 * Draws the premium card: an icon box, a headline and a detail text chosen by isPremium, and a
 * chevron. The whole card sits inside a 1.5f primary border. The slots are isPremium 1-3 and
 * onClick 4-6, so the skip test wants 18 (2 + 16) under mask 0x13.
 */
fun PremiumBanner(isPremium: Boolean, onClick: () -> Any?, composer: m_2, changed: Int) {
    val c = composer as R.q_2
    c.X(2066161472)
    val dirty = if ((changed and 6) == 0) (if (c.g(isPremium)) 4 else 2) or changed else changed
    if (((if ((changed and 0x30) == 0) dirty or (if (c.h(onClick)) 32 else 16) else dirty) and 0x13) == 18 && c.C()) {
        c.Q()
    } else {
        val colors = O.I_2.a
        // primary is the theme's a colour. It is used for the border, for the icon box at 0.18,
        // and for the headline, the heart icon and the chevron.
        val primary = (c.k(colors) as G_2).a
        val base = d0.n_2.b
        val fullWidth = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
        val horizontalPadding = b5.d_2.g
        val padded = androidx.compose.foundation.layout.a_2.k(fullWidth, horizontalPadding, 0.0f, 2)
        val cardRadius = b5.b_2.d
        // The whole card, border included, is one click target for onClick.
        val cardModifier = androidx.compose.foundation.layout.a_2.i(
            androidx.compose.foundation.a_2.f(
                7,
                onClick,
                x6.l_2.n(
                    android.support.v4.media.session.b_2.z(padded, G.e_2.a(cardRadius)),
                    1.5f,
                    primary,
                    G.e_2.a(cardRadius)
                ),
                null,
                false
            ),
            horizontalPadding
        )
        val centerVertically = d0.b_2.t
        val rowPolicy = z.P_2.a(j.g(b5.d_2.e), centerVertically, c, 54)
        val rowHash = c.P
        val rowLocals = c.m()
        val rowMaterialized = d0.a_2.d(c, cardModifier)
        val nodeFactory = B0.i_2.b
        c.Z()
        if (c.O) c.l(nodeFactory) else c.i0()
        val setMeasurePolicy = B0.i_2.e
        R.d_2.V(setMeasurePolicy, c, rowPolicy)
        val setLocals = B0.i_2.d
        R.d_2.V(setLocals, c, rowLocals)
        val setHash = B0.i_2.f
        if (c.O || c.L() != rowHash) {
            W6.b_2.u(rowHash, c, rowHash, setHash)
        }
        val setModifier = B0.i_2.c
        R.d_2.V(setModifier, c, rowMaterialized)
        val iconBoxModifier = androidx.compose.foundation.a_2.b(
            android.support.v4.media.session.b_2.z(androidx.compose.foundation.layout.c_2.j(base, 36f), G.e_2.a(8f)),
            k0.u_2.b(0.18f, primary),
            M.a
        )
        val iconBoxPolicy = o_2.e(d0.b_2.n, false)
        val iconBoxHash = c.P
        val iconBoxLocals = c.m()
        val iconBoxMaterialized = d0.a_2.d(c, iconBoxModifier)
        c.Z()
        if (c.O) c.l(nodeFactory) else c.i0()
        R.d_2.V(setMeasurePolicy, c, iconBoxPolicy)
        R.d_2.V(setLocals, c, iconBoxLocals)
        if (c.O || c.L() != iconBoxHash) {
            W6.b_2.u(iconBoxHash, c, iconBoxHash, setHash)
        }
        R.d_2.V(setModifier, c, iconBoxMaterialized)
        c.V(336085103)
        val premiumIcon = I6.o_2.b(ComposeIconRegistry.icHeartBold.value as I6.e_2, c, 0)
        c.p(false)
        val iconSize = 20f
        O.Y_2.a(premiumIcon, null, androidx.compose.foundation.layout.c_2.j(base, iconSize), primary, c, 432, 0)
        c.p(true)
        val textModifier = z.S_2.b()
        val textPolicy = z.u_2.a(j.c, d0.b_2.v, c, 0)
        val textHash = c.P
        val textLocals = c.m()
        val textMaterialized = d0.a_2.d(c, textModifier)
        c.Z()
        if (c.O) c.l(nodeFactory) else c.i0()
        R.d_2.V(setMeasurePolicy, c, textPolicy)
        R.d_2.V(setLocals, c, textLocals)
        if (c.O || c.L() != textHash) {
            W6.b_2.u(textHash, c, textHash, setHash)
        }
        R.d_2.V(setModifier, c, textMaterialized)
        // isPremium only switches the two strings. The card stays clickable either way, so onClick
        // also fires when isPremium is true.
        val headline = if (isPremium) "B\u1ea1n \u0111ang l\u00e0 Premium" else "N\u00e2ng c\u1ea5p Premium!"
        F1_2.b(headline, null, primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, b5.e_2.k, c, 0,
            1572864, 65530)
        z.c_2.b(c, androidx.compose.foundation.layout.c_2.d(base, b5.d_2.a))
        val details = if (isPremium) "T\u1eadn h\u01b0\u1edfng to\u00e0n b\u1ed9 t\u00ednh n\u0103ng cao c\u1ea5p"
        else "Xem phim Full-HD, kh\u00f4ng qu\u1ea3ng c\u00e1o, kh\u00f4ng gi\u1edbi h\u1ea1n"
        F1_2.b(details, null, (c.k(colors) as G_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, b5.e_2.n, c,
            0, 1572864, 65530)
        c.p(true)
        c.V(1901247836)
        val chevron = I6.o_2.b(ComposeIconRegistry.icArrowRightLight.value as I6.e_2, c, 0)
        c.p(false)
        // This chevron reuses iconSize (20) and primary, unlike the 18 dp chevron in the settings
        // rows, which takes the s colour.
        O.Y_2.a(chevron, null, androidx.compose.foundation.layout.c_2.j(base, iconSize), primary, c, 432, 0)
        c.p(true)
    }
    val scope = c.u()
    if (scope != null) {
        scope.d = PremiumBannerRestart(isPremium, onClick, changed)
    }
}

fun ProfileTopBar(composer: m_2, changed: Int) {
    val c = composer as R.q_2
    c.X(-237669829)
    // As in SettingsDivider, only changed == 0 allows the skip, and NoArgumentRestart's added bit
    // 0 always forces the body to run.
    if (changed == 0 && c.C()) {
        c.Q()
    } else {
        val base = d0.n_2.b
        val rowModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.layout.c_2.c(base, 1.0f),
            b5.d_2.g,
            b5.d_2.e
        )
        val rowPolicy = z.P_2.a(j.a, d0.b_2.t, c, 48)
        val rowHash = c.P
        val rowLocals = c.m()
        val rowMaterialized = d0.a_2.d(c, rowModifier)
        c.Z()
        if (c.O) c.l(B0.i_2.b) else c.i0()
        R.d_2.V(B0.i_2.e, c, rowPolicy)
        R.d_2.V(B0.i_2.d, c, rowLocals)
        if (c.O || c.L() != rowHash) {
            W6.b_2.u(rowHash, c, rowHash, B0.i_2.f)
        }
        R.d_2.V(B0.i_2.c, c, rowMaterialized)
        G3.g_2.g(I6.o_2.b(ComposeIconRegistry.logoIcon.value as I6.e_2, c, 0), "R\u1ea1p Phim logo",
            androidx.compose.foundation.layout.c_2.j(base, 32f), null, null, 0.0f, null, c, 432, 120)
        z.c_2.b(c, androidx.compose.foundation.layout.c_2.n(base, b5.d_2.c))
        val titleStyle = b5.e_2.e
        val titleColor = (c.k(O.I_2.a) as G_2).o
        F1_2.b("H\u1ed3 s\u01a1", null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, c,
            6, 1572864, 65530)
        c.p(true)
    }
    val scope = c.u()
    if (scope != null) {
        // Kind 13 makes NoArgumentRestart call ProfileTopBar again.
        scope.d = NoArgumentRestart(changed, 13)
    }
}

/**
 * Stacks the profile settings as one full-width column: edit profile, history, notifications,
 * Telegram, downloads, security, dark mode and logout, with a SettingsDivider between each pair.
 * The only object it creates is the SwitchChangeToCallback adapter for the dark-mode row. Every
 * row reports back through the callback it is given.
 */
fun ProfileMenu(
    isDarkMode: Boolean,
    onToggleDarkMode: () -> Any?,
    onLogout: () -> Any?,
    onNotifications: () -> Any?,
    onEditProfile: () -> Any?,
    onDownloads: () -> Any?,
    onSecurity: () -> Any?,
    onHistory: () -> Any?,
    onTelegram: () -> Any?,
    composer: m_2,
    changed: Int
) {
    val c = composer as R.q_2
    c.X(-500156469)
    // The slots follow parameter order: isDarkMode 1-3, onToggleDarkMode 4-6, onLogout 7-9,
    // onNotifications 10-12, onEditProfile 13-15, onDownloads 16-18, onSecurity 19-21, onHistory
    // 22-24 and onTelegram 25-27.
    var dirty = if ((changed and 6) == 0) (if (c.g(isDarkMode)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (c.h(onToggleDarkMode)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (c.h(onLogout)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (c.h(onNotifications)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (c.h(onEditProfile)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (c.h(onDownloads)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (c.h(onSecurity)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (c.h(onHistory)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (c.h(onTelegram)) 67108864 else 33554432)
    }
    // 38347922 is 0x2492492: the low bit of all nine slots set and bit 0 clear. Adding or
    // reordering parameters would change this mask and every shift below.
    if ((0x2492493 and dirty) == 38347922 && c.C()) {
        c.Q()
    } else {
        val columnModifier = androidx.compose.foundation.layout.c_2.c(d0.n_2.b, 1.0f)
        val columnPolicy = z.u_2.a(j.c, d0.b_2.v, c, 0)
        val columnHash = c.P
        val columnLocals = c.m()
        val columnMaterialized = d0.a_2.d(c, columnModifier)
        c.Z()
        if (c.O) c.l(B0.i_2.b) else c.i0()
        R.d_2.V(B0.i_2.e, c, columnPolicy)
        R.d_2.V(B0.i_2.d, c, columnLocals)
        if (c.O || c.L() != columnHash) {
            W6.b_2.u(columnHash, c, columnHash, B0.i_2.f)
        }
        R.d_2.V(B0.i_2.c, c, columnMaterialized)
        c.V(-1143332436)
        val profileIconResource = ComposeIconRegistry.icProfileLight
        val editIcon = I6.o_2.b(profileIconResource.value as I6.e_2, c, 0)
        c.p(false)
        // Example: an onEditProfile that reads "changed" is 16384 (bit 14). Shifted left 3 it
        // becomes 131072, the same value SettingsItem would compute itself for a changed onClick.
        SettingsItem(editIcon, "Ch\u1ec9nh s\u1eeda h\u1ed3 s\u01a1", null, 0L, 0L, onEditProfile, c,
            ((dirty shl 3) and 0x70000) or 0x30, 28)
        // Each SettingsDivider gets 0, which keeps its own skip test open.
        SettingsDivider(c, 0)
        c.V(1116652338)
        val historyIcon = I6.o_2.b(ComposeIconRegistry.icTimeCircleLight.value as I6.e_2, c, 0)
        c.p(false)
        SettingsItem(historyIcon, "L\u1ecbch s\u1eed xem", null, 0L, 0L, onHistory, c,
            ((dirty shr 6) and 0x70000) or 0x30, 28)
        SettingsDivider(c, 0)
        // Each callback's three-bit slot is shifted to SettingsItem's sixth slot, bits 16-18 (mask
        // 0x70000). onNotifications sits in bits 10-12, so it needs shl 6. onEditProfile (bits
        // 13-15) needs shl 3, onDownloads (16-18) none, onSecurity (19-21) shr 3, onHistory
        // (22-24) shr 6, and onLogout (7-9) shl 9. The constant 0x30 marks the title slot, and
        // defaults 28 sets bits 4, 8 and 16.
        c.V(-40610876)
        val notificationIcon = I6.o_2.b(ComposeIconRegistry.icNotificationLight.value as I6.e_2, c, 0)
        c.p(false)
        val shifted = dirty shl 6
        SettingsItem(notificationIcon, "Th\u00f4ng b\u00e1o", null, 0L, 0L, onNotifications, c,
            (shifted and 0x70000) or 0x30, 28)
        SettingsDivider(c, 0)
        // onTelegram sits in bits 25-27. shr 24 moves it to bits 1-3, the first slot of
        // TelegramChannelItem.
        TelegramChannelItem(onTelegram, c, (dirty shr 24) and 0xe)
        SettingsDivider(c, 0)
        c.V(1972924359)
        val downloadIcon = I6.o_2.b(ComposeIconRegistry.icDownloadLight.value as I6.e_2, c, 0)
        c.p(false)
        SettingsItem(downloadIcon, "T\u1ea3i xu\u1ed1ng", null, 0L, 0L, onDownloads, c,
            (dirty and 0x70000) or 0x30, 28)
        SettingsDivider(c, 0)
        c.V(808176772)
        val securityIcon = I6.o_2.b(ComposeIconRegistry.icLockLight.value as I6.e_2, c, 0)
        c.p(false)
        SettingsItem(securityIcon, "B\u1ea3o m\u1eadt", null, 0L, 0L, onSecurity, c,
            ((dirty shr 3) and 0x70000) or 0x30, 28)
        SettingsDivider(c, 0)
        c.V(-1143332436)
        val darkModeIcon = I6.o_2.b(profileIconResource.value as I6.e_2, c, 0)
        c.p(false)
        c.V(5004770)
        // The toggle lambda is rebuilt only when onToggleDarkMode's slot reads 32, i.e. "changed".
        // Otherwise the remembered instance is kept across recompositions.
        val toggleChanged = (dirty and 0x70) == 32
        // When neither condition holds, the value from c.L() is used as it is, and the cast below
        // throws if that value is not a function of one argument. Otherwise the new adapter is
        // passed to c.f0.
        var toggle = c.L()
        if (toggleChanged || toggle === Composer.Empty) {
            toggle = SwitchChangeToCallback(0, onToggleDarkMode)
            c.f0(toggle)
        }
        val onCheckedChange = toggle as (Any?) -> Any?
        c.p(false)
        // isDarkMode's slot (bits 1-3) shifted left 6 becomes bits 7-9, the checked slot of
        // DarkModeToggleRow. 0x30 marks its title slot.
        DarkModeToggleRow(darkModeIcon, isDarkMode, onCheckedChange, c, (shifted and 0x380) or 0x30)
        SettingsDivider(c, 0)
        c.V(692886853)
        val logoutIcon = I6.o_2.b(ComposeIconRegistry.icLogoutLight.value as I6.e_2, c, 0)
        c.p(false)
        // Example: an onLogout that reads "same" is 128 in bits 7-9. Shifted left 9 it becomes
        // 65536, the "same" value for SettingsItem's onClick slot.
        val colors = O.I_2.a
        // defaults 4 sets only bit 4, so the explicit primary color is used for both the tint and
        // the title, instead of the theme default.
        SettingsItem(logoutIcon, "\u0110\u0103ng xu\u1ea5t", null, (c.k(colors) as G_2).a, (c.k(colors) as G_2).a, onLogout, c,
            ((dirty shl 9) and 0x70000) or 0x30, 4)
        c.p(true)
    }
    val scope = c.u()
    if (scope != null) {
        // ProfileMenuRestart gets all nine arguments and the caller's changed.
        scope.d = ProfileMenuRestart(isDarkMode, onToggleDarkMode, onLogout, onNotifications, onEditProfile, onDownloads, onSecurity,
            onHistory, onTelegram, changed)
    }
}

fun TelegramChannelItem(onClick: () -> Any?, composer: m_2, changed: Int) {
    val c = composer as R.q_2
    c.X(-895224809)
    // There is a single slot, and mask 3 keeps bits 0 and 1, so the body is skipped only when
    // onClick reads 2 and bit 0 is clear.
    if (((if ((changed and 6) == 0) (if (c.h(onClick)) 4 else 2) or changed else changed) and 3) == 2 && c.C()) {
        c.Q()
    } else {
        val base = d0.n_2.b
        // As in SettingsItem, the full-width row carries the click. The 24 dp icon here is fixed
        // and drawn through G3.g_2.g with its own description, not taken from a Painter parameter.
        val clickable = androidx.compose.foundation.a_2.f(7, onClick, androidx.compose.foundation.layout.c_2.c(base, 1.0f), null, false)
        val horizontalPadding = b5.d_2.g
        val mediumSpacing = b5.d_2.e
        val rowModifier = androidx.compose.foundation.layout.a_2.j(clickable, horizontalPadding, mediumSpacing)
        val rowPolicy = z.P_2.a(j.a, d0.b_2.t, c, 48)
        val rowHash = c.P
        val rowLocals = c.m()
        val rowMaterialized = d0.a_2.d(c, rowModifier)
        c.Z()
        if (c.O) c.l(B0.i_2.b) else c.i0()
        R.d_2.V(B0.i_2.e, c, rowPolicy)
        R.d_2.V(B0.i_2.d, c, rowLocals)
        if (c.O || c.L() != rowHash) {
            W6.b_2.u(rowHash, c, rowHash, B0.i_2.f)
        }
        R.d_2.V(B0.i_2.c, c, rowMaterialized)
        G3.g_2.g(I6.o_2.b(ComposeIconRegistry.icTelegram.value as I6.e_2, c, 0), "Telegram",
            androidx.compose.foundation.layout.c_2.j(base, 24f), null, null, 0.0f, null, c, 432, 120)
        z.c_2.b(c, androidx.compose.foundation.layout.c_2.n(base, mediumSpacing))
        val titleStyle = b5.e_2.i
        val colors = O.I_2.a
        val titleColor = (c.k(colors) as G_2).o
        F1_2.b("K\u00eanh Telegram", z.S_2.b(), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            titleStyle, c, 6, 1572864, 65528)
        c.V(1901247836)
        val chevron = I6.o_2.b(ComposeIconRegistry.icArrowRightLight.value as I6.e_2, c, 0)
        c.p(false)
        val chevronTint = (c.k(colors) as G_2).s
        O.Y_2.a(chevron, null, androidx.compose.foundation.layout.c_2.j(base, 18f), chevronTint, c, 432, 0)
        c.p(true)
    }
    val scope = c.u()
    if (scope != null) {
        // TelegramChannelItemRestart gets onClick, the caller's changed and 7 as its last
        // argument.
        scope.d = TelegramChannelItemRestart(onClick, changed, 7)
    }
}
