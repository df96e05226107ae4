package app.ui2

/** A tappable link in a text (spans.LinkTextSpan: handler, text, colour, kind) under the name the main screen uses. */
typealias LinkClickSpan = spans.LinkTextSpan
