package app.ui2

import app.task.FlagSetterCoroutine
import kotlin.coroutines.Continuation

/** The settings edit block that stores agreement = "true" (FlagSetterCoroutine) under the name launchScoped uses. */
fun ScopeBlock(arity: Int, continuation: Continuation<*>?) = FlagSetterCoroutine(arity, null)
