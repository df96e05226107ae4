package navigation

/** The pages of the main screen's bottom navigation, in page order. */
enum class IndicatorDelegate {
    EXPLORE,
    DEVICES,
    MY,
}
