package app.usb

/** UriReportCoroutine (stores the picked shared-folder root) under the name UriReader calls. */
typealias StoreUriJob = UriReportCoroutine
