package app.tracing;

import R4.b_2;

public abstract class AttributeKeys {
    /**
     * Built once, when the class loads, and shared by every user.
     */
    public static final b_2 attributesKey = b_2.a(1, 10, "attributes");

    static {
        b_2.a(2, 16, "droppedAttributesCount");
    }
}
