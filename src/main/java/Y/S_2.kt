package Y

/** The state of a [Q_2] (library class, not identified) at which DispatchLambda kind 2 does nothing. */
open class S_2
