package app.elvilio

/** How batched packets are laid out: back to back, or each behind a 4-byte length prefix. */
enum class Framing {
    CONCAT,
    LENGTH_PREFIXED
}
