package elvilio

/** A device auth step as a withContext block (AuthFlowTask; variant 3 resets the device) under the name the restore screen uses. */
typealias ClientTaskLambda = app.elvilio.AuthFlowTask
