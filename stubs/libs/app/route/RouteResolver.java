// kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor under the name TaggedHolder implements.
package app.route;

import app.literal.ResolverSchema;
import app.names.Descriptor;
import app.names.Output;

public interface RouteResolver {
    void visit(Descriptor name, Object value);

    void visitClassLiteral(Descriptor name, ResolverSchema value);

    void visitEnum(Descriptor name, Output enumClassId, Descriptor enumEntryName);

    RouteResolver visitAnnotation(Output classId, Descriptor name);

    RouteTarget visitArray(Descriptor name);

    void visitEnd();
}
