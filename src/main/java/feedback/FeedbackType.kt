package feedback

/**
 * Kind of a feedback form: a problem report or a suggestion. The name travels in the form data.
 */
enum class FeedbackType {
    ISSUE,
    SUGGEST,
}
