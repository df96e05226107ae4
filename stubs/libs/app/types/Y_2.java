// kotlin-reflect's TypeProjection under the name the code calls: b = getType.
package app.types;

public interface Y_2 {
    i7.x_2 b();
}
