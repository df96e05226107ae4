package app.update

/**
 * An app release offered by the update server: the package to fetch, where it was stored, its
 * version, its release time in seconds since 1970 and its release notes as HTML.
 */
class ApkInfo(
    @JvmField val apk: Apk?,
    @JvmField val apkPath: String?,
    @JvmField val versionName: String?,
    @JvmField val timestamp: Long,
    @JvmField val releaseNotes: String?,
) {
    /** The release's download. */
    class Apk(@JvmField val url: String?)

    override fun toString(): String =
        "ApkInfo(url=${apk?.url}, apkPath=$apkPath, versionName=$versionName, timestamp=$timestamp)"
}
