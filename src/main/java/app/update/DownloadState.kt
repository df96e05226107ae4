package app.update

/** A release download made ready by UpdateClient.download: the address AppUpdateActivity hands to the DownloadManager. */
class DownloadState(@JvmField val url: String?)
