// io.opentelemetry.api.common.AttributeType under the name the code calls.
package g4

typealias b_2 = io.opentelemetry.api.common.AttributeType
