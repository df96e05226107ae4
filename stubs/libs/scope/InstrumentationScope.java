// io.opentelemetry.api.common.Attributes under another name the code calls (misnamed in the code);
// context.AttributeSet.of gives one.
package scope;

public interface InstrumentationScope extends common.InstrumentationScope {
}
