package app.link

/**
 * The device link that ClientViewModel.link may hold. Nothing in the tree sets or reads it, so it
 * declares no members.
 */
interface Link
