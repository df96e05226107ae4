// kotlin-reflect's KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor under the name TaggedHolder returns.
package app.route;

import app.literal.ResolverSchema;
import app.names.Descriptor;
import app.names.Output;

public interface RouteTarget {
    void visit(Object value);

    void visitEnum(Output enumClassId, Descriptor enumEntryName);

    void visitClassLiteral(ResolverSchema value);

    RouteResolver visitAnnotation(Output classId);

    void visitEnd();
}
