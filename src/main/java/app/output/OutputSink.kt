package app.output

/** The screen's render target ([common.SurfaceController]) under the name the session start takes. */
typealias OutputSink = common.SurfaceController
