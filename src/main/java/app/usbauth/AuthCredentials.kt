package app.usbauth

/**
 * The credential a user entered, as AuthFlowController.handleAuthResult takes it: which unlock
 * method (password, PIN or pattern) the secret bytes beside it are for.
 */
typealias AuthCredentials = app.auth.AuthMethod
