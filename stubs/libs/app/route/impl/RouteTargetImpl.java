// kotlin-reflect's array-argument visitor (an AnnotationArrayArgumentVisitor that gathers the elements) under the
// name TaggedHolder builds: RouteTargetImpl(owner, kind); the values visited are gathered in elements.
package app.route.impl;

import app.literal.ResolverSchema;
import app.names.Descriptor;
import app.names.Output;
import app.route.RouteResolver;
import app.route.RouteTarget;
import java.util.ArrayList;

public final class RouteTargetImpl implements RouteTarget {
    public final RouteResolver owner;
    public final int kind;
    public final ArrayList<Object> elements = new ArrayList<>();

    public RouteTargetImpl(RouteResolver owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void visit(Object value) {
        elements.add(value);
    }

    @Override
    public void visitEnum(Output enumClassId, Descriptor enumEntryName) {
        elements.add(enumEntryName);
    }

    @Override
    public void visitClassLiteral(ResolverSchema value) {
        elements.add(value);
    }

    @Override
    public RouteResolver visitAnnotation(Output classId) {
        return null;
    }

    @Override
    public void visitEnd() {
    }
}
