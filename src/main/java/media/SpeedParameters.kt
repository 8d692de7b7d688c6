package media

/** Media3's PlaybackParameters(speed), as the shared lambda classes name it. */
typealias SpeedParameters = androidx.media3.common.PlaybackParameters
