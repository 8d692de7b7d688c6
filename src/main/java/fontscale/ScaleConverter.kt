package fontscale

/** compose-ui-unit's FontScaleConverter interface (sp to dp and back), under the name the copy uses. */
typealias ScaleConverter = androidx.compose.ui.unit.fontscaling.FontScaleConverter
