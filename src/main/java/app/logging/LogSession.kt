package app.logging

/**
 * A log session that ClientViewModel.logSession may hold. Nothing in the tree sets or reads it, so
 * it declares no members.
 */
interface LogSession
