// androidx.datastore.preferences.core.MutablePreferences under the name the code calls.
package c0

typealias MutablePreferences = androidx.datastore.preferences.core.MutablePreferences
