// STAND-IN (test/local-run double, not production code): media the stand-in server in
// StubServer.kt makes itself, in memory, with nothing fetched: solid-colour PNG posters, a silent
// HLS stream, WebVTT subtitles and placeholder APK bytes.
package stubs

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import javax.imageio.ImageIO

internal object StubMedia {

    // ------------------------------------------------------------ images

    /**
     * A solid-colour PNG whose colour comes from [name]. Size by name prefix: "backdrop-"/"still-"/
     * "announcement-" 320x180, "actor-"/"avatar-" 96x96, anything else (posters) 120x180.
     */
    fun png(name: String): ByteArray {
        val (w, h) = when {
            name.startsWith("backdrop-") || name.startsWith("still-") || name.startsWith("announcement-") -> 320 to 180
            name.startsWith("actor-") || name.startsWith("avatar-") -> 96 to 96
            else -> 120 to 180
        }
        val hue = (name.hashCode() and 0xffff) / 65536f
        val rgb = Color.getHSBColor(hue, 0.55f, 0.8f).rgb
        val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        img.setRGB(0, 0, w, h, IntArray(w * h) { rgb }, 0, w)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    // ------------------------------------------------------------ stream

    /*
     * The playable stream is an HLS multivariant playlist: one variant, an HLS VOD playlist of
     * SEGMENTS MPEG-TS segments, and a subtitle rendition (WebVTT) per language. Each segment holds
     * one audio elementary stream per language (stream type 0x03, MPEG-1 Layer III, 32 kHz mono,
     * 32 kbit/s, with its ISO 639 language) of silent frames, one frame per TS packet with a PTS;
     * there is no video track. PAT, PMT and PCR are present, so ExoPlayer/Media3, ffprobe and
     * other players open it.
     */
    const val SEGMENTS = 3
    private const val FRAMES_PER_SEGMENT = 111
    private const val TICKS_PER_FRAME = 3240L // 1152 samples / 32000 Hz * 90000
    private const val FIRST_PTS = 90_000L
    private const val AUDIO_PID = 0x101
    private const val PMT_PID = 0x1000
    val segmentSeconds: Double = FRAMES_PER_SEGMENT * 1152.0 / 32000.0

    /** The audio languages (ISO 639-2, as the PMT gives them), one elementary stream each, in PID order from [AUDIO_PID]. */
    private val audioLanguages = listOf("vie", "eng")

    /** The multivariant playlist of [episode]: its variant ("<episode>/media.m3u8") and the subtitle renditions. */
    fun multivariant(episode: Int): String = buildString {
        append("#EXTM3U\n#EXT-X-VERSION:3\n")
        for ((lang, name) in languageNames) {
            append("#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"subs\",NAME=\"$name\",LANGUAGE=\"$lang\",DEFAULT=NO,AUTOSELECT=NO,")
            append("URI=\"$episode/subtitles-$lang.m3u8\"\n")
        }
        append("#EXT-X-STREAM-INF:BANDWIDTH=80000,SUBTITLES=\"subs\"\n$episode/media.m3u8\n")
    }

    /** The variant's media playlist (segments "<n>.ts" beside it). */
    fun playlist(): String = buildString {
        append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-TARGETDURATION:")
        append(Math.ceil(segmentSeconds).toInt()).append("\n#EXT-X-MEDIA-SEQUENCE:0\n")
        repeat(SEGMENTS) { append("#EXTINF:%.3f,\n%d.ts\n".format(java.util.Locale.ROOT, segmentSeconds, it)) }
        append("#EXT-X-ENDLIST\n")
    }

    /** A subtitle rendition's playlist: one WebVTT segment ("subtitles-<language>.vtt") for the whole episode. */
    fun subtitlePlaylist(language: String): String {
        val seconds = segmentSeconds * SEGMENTS
        return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-TARGETDURATION:${Math.ceil(seconds).toInt()}\n" +
            "#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:%.3f,\nsubtitles-$language.vtt\n#EXT-X-ENDLIST\n".format(java.util.Locale.ROOT, seconds)
    }

    /** [vtt] as a subtitle rendition's segment: its cue times mapped onto the segments' PTS. */
    fun renditionVtt(title: String, language: String, season: Int?, episode: Int?): String =
        vtt(title, language, season, episode).replaceFirst("WEBVTT\n", "WEBVTT\nX-TIMESTAMP-MAP=MPEGTS:$FIRST_PTS,LOCAL:00:00:00.000\n")

    /** MPEG-TS segment [index] (0-based); PTS continues across segments. */
    fun segment(index: Int): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(psiPacket(0, index, byteArrayOf(0x00, 0xB0.toByte(), 0x0D, 0x00, 0x01, 0xC1.toByte(), 0x00, 0x00,
            0x00, 0x01, (0xE0 or (PMT_PID shr 8)).toByte(), (PMT_PID and 0xff).toByte())))
        // Each stream: type 0x03, its PID, and an ISO 639 language descriptor (tag 0x0A: code, audio type 0).
        val streams = audioLanguages.flatMapIndexed { i, lang ->
            val pid = AUDIO_PID + i
            listOf(0x03, 0xE0 or (pid shr 8), pid and 0xff, 0xF0, 6, 0x0A, 4) + lang.map { it.code } + 0
        }
        val sectionLength = 9 + streams.size + 4
        out.write(psiPacket(PMT_PID, index, (listOf(0x02, 0xB0, sectionLength, 0x00, 0x01, 0xC1, 0x00, 0x00,
            0xE0 or (AUDIO_PID shr 8), AUDIO_PID and 0xff, 0xF0, 0x00) + streams).map { it.toByte() }.toByteArray()))
        val frame = ByteArray(144).also { // MPEG-1 Layer III, 32 kbit/s, 32 kHz, mono; zero side info = silence
            it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x18; it[3] = 0xC0.toByte()
        }
        val firstFrame = index * FRAMES_PER_SEGMENT
        for (f in 0 until FRAMES_PER_SEGMENT) {
            val pts = FIRST_PTS + (firstFrame + f) * TICKS_PER_FRAME
            val pes = ByteArrayOutputStream().apply {
                write(byteArrayOf(0, 0, 1, 0xC0.toByte()))
                val len = 3 + 5 + frame.size
                write(len shr 8); write(len and 0xff)
                write(0x80); write(0x80); write(5)
                write(((0x20 or ((pts shr 29).toInt() and 0x0E)) or 1))
                write((pts shr 22).toInt() and 0xff)
                write(((pts shr 14).toInt() and 0xFE) or 1)
                write((pts shr 7).toInt() and 0xff)
                write(((pts shl 1).toInt() and 0xFE) or 1)
                write(frame)
            }.toByteArray()
            for (i in audioLanguages.indices) {
                out.write(tsPacket(AUDIO_PID + i, (firstFrame + f) and 0x0f, pes, if (f == 0 && i == 0) pts else null))
            }
        }
        return out.toByteArray()
    }

    /** A payload-start TS packet; short payloads are padded with adaptation-field stuffing. */
    private fun tsPacket(pid: Int, cc: Int, payload: ByteArray, pcr: Long?): ByteArray {
        val p = ByteArray(188) { 0xFF.toByte() }
        p[0] = 0x47; p[1] = (0x40 or (pid shr 8)).toByte(); p[2] = (pid and 0xff).toByte()
        val afLen = 183 - payload.size
        require(afLen >= 1) { "payload too large for one packet" }
        p[3] = (0x30 or cc).toByte()
        p[4] = afLen.toByte()
        p[5] = if (pcr != null) 0x10 else 0x00
        if (pcr != null) {
            p[6] = (pcr shr 25).toByte(); p[7] = (pcr shr 17).toByte(); p[8] = (pcr shr 9).toByte()
            p[9] = (pcr shr 1).toByte(); p[10] = (((pcr and 1) shl 7) or 0x7E).toByte(); p[11] = 0
        }
        payload.copyInto(p, 188 - payload.size)
        return p
    }

    /** A PSI packet: pointer field, [section] and its CRC-32/MPEG-2, rest 0xFF. */
    private fun psiPacket(pid: Int, cc: Int, section: ByteArray): ByteArray {
        val p = ByteArray(188) { 0xFF.toByte() }
        p[0] = 0x47; p[1] = (0x40 or (pid shr 8)).toByte(); p[2] = (pid and 0xff).toByte()
        p[3] = (0x10 or (cc and 0x0f)).toByte(); p[4] = 0
        section.copyInto(p, 5)
        var crc = -1
        for (b in section) {
            crc = crc xor ((b.toInt() and 0xff) shl 24)
            repeat(8) { crc = if (crc < 0) (crc shl 1) xor 0x04C11DB7 else crc shl 1 }
        }
        for (k in 0 until 4) p[5 + section.size + k] = (crc ushr (24 - 8 * k)).toByte()
        return p
    }

    // ------------------------------------------------------------ subtitles

    val languageNames = linkedMapOf("vi" to "Vietnamese", "en" to "English")

    /** A short WebVTT file naming the title, episode and language. */
    fun vtt(title: String, language: String, season: Int?, episode: Int?): String {
        val where = listOfNotNull(season?.takeIf { it > 0 }?.let { "Phần $it" }, episode?.let { "Tập $it" }).joinToString(" · ")
        val line2 = if (language == "vi") "Phụ đề thử nghiệm (tiếng Việt)" else "Test subtitle (${languageNames[language] ?: language})"
        return "WEBVTT\n\n1\n00:00:00.500 --> 00:00:03.500\n$title${if (where.isEmpty()) "" else " — $where"}\n\n" +
            "2\n00:00:04.000 --> 00:00:08.000\n$line2\n\n3\n00:00:08.500 --> 00:00:11.500\n[nhạc nền]\n"
    }

    // ------------------------------------------------------------ update download

    /** Placeholder "APK" bytes for [version]: a text header then 64 KiB of bytes from a seeded LCG. */
    fun apk(version: String): ByteArray {
        val head = "STAND-IN APK for version $version (not installable)\n".toByteArray()
        val out = ByteArray(64 * 1024)
        head.copyInto(out)
        var x = version.hashCode().toLong() and 0xffffffffL
        for (k in head.size until out.size) {
            x = (x * 6364136223846793005L + 1442695040888963407L)
            out[k] = (x ushr 56).toByte()
        }
        return out
    }

    fun sha256Hex(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
}
