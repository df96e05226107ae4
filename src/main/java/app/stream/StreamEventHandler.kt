package app.stream

/** The app's shared flow collector (kind 13 hands each response to the audio player) under the name the stream code uses. */
typealias StreamEventHandler = app.client.DispatchLambda
