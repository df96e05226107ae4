package app.device

suspend fun ReconnectCoroutine(
    showResult: Boolean
) {
    l5.a.u(AppContainer.get()) {
        // showResult is passed unchanged into the AuthRequest.
        AuthRequest(showResult)
    }
}
