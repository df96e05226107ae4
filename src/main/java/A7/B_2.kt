package A7

/** The app's shared flow collector (app.client.DispatchLambda: kind picks the reaction) under the name the collectors call. */
typealias B_2 = app.client.DispatchLambda
