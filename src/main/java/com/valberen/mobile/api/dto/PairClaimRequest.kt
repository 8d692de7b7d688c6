/*
 * Serializable request body that carries only the device id for a pairing claim.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class PairClaimRequest(val deviceId: String)
