// kotlin-reflect's ModuleDescriptor (kotlin.reflect.jvm.internal.impl.descriptors) under the name the
// code calls: a type stand-in for the merged NotFoundClasses role of app.telemetry.http.HttpExporter.
package t6;

public interface z_2 extends k {
}
