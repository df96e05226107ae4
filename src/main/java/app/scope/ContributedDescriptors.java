/*
 * Produces one of five results from owner, chosen by last. Case 0 gathers descriptors for every
 * name returned by owner.h, owner.i and owner.o into one insertion-ordered set and returns it as a
 * list. Cases 1 to 4 return owner.k() or one of the name sets from owner.i, owner.o and owner.h,
 * each under a fixed kind constant. The constructor only stores its two arguments, so each call to
 * a() recomputes from owner's current state.
 */
package app.scope;

import G6.E_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/**
 * Computes descriptor collections of {@link E_2}; {@code last} selects which one.
 */
public final class ContributedDescriptors implements e6.a {
    /**
     * Read by a(): the values 0 to 3 pick their own cases, and any other value falls to the
     * default branch.
     */
    public final int last;

    public final E_2 owner;

    public ContributedDescriptors(E_2 owner, int last) {
        this.last = last;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        switch (last) {
            case 0:
                b7.i_2 kindHint = b7.i_2.l;
                b7.r_2.Companion.getClass();
                b7.o_2 nameFilter = b7.o_2.i;
                E_2 owner = this.owner;
                owner.getClass();
                Intrinsics.checkNotNullParameter(kindHint, "kindFilter");
                B6.c_2 classKind = B6.c_2.WHEN_GET_ALL_DESCRIPTORS;
                // A LinkedHashSet drops any descriptor that more than one loop yields and keeps
                // first-seen order, so the returned list has no duplicates.
                LinkedHashSet resultSet = new LinkedHashSet();
                b7.i_2.Companion.getClass();
                // Each gathering loop runs only when kindHint.a holds for that loop's constant.
                // Case 0 always starts from the fixed hint l, so which loops run depends only on
                // that constant.
                if (kindHint.a(b7.i_2.k)) {
                    for (R6.i_2 fqName : (Set<R6.i_2>) owner.h(kindHint, nameFilter)) {
                        nameFilter.n(fqName);
                        r7.l_2.a(resultSet, owner.d(fqName, classKind));
                    }
                }
                b7.i_2.Companion.getClass();
                boolean classesAllowed = kindHint.a(b7.i_2.h);
                List classKindDescriptor = kindHint.a;
                if (classesAllowed) {
                    // This loop and the next are skipped whenever the hint's list a contains
                    // b7.d_2.a.
                    if (!classKindDescriptor.contains(b7.d_2.a)) {
                        for (R6.i_2 fqName : (Set<R6.i_2>) owner.i(kindHint, nameFilter)) {
                            nameFilter.n(fqName);
                            resultSet.addAll(owner.b(fqName, classKind));
                        }
                    }
                }
                b7.i_2.Companion.getClass();
                if (kindHint.a(b7.i_2.i)) {
                    if (!classKindDescriptor.contains(b7.d_2.a)) {
                        for (R6.i_2 fqName : (Set<R6.i_2>) owner.o(kindHint)) {
                            nameFilter.n(fqName);
                            resultSet.addAll(owner.f(fqName, classKind));
                        }
                    }
                }
                // Copies the set into a new list in insertion order.
                return CollectionsKt.toList(resultSet);
            case 1:
                return this.owner.k();
            case 2:
                b7.i_2 functionKinds = b7.i_2.o;
                return this.owner.i(functionKinds, null);
            case 3:
                b7.i_2 variableKinds = b7.i_2.p;
                return this.owner.o(variableKinds);
            default:
                b7.i_2 classifierKinds = b7.i_2.n;
                return this.owner.h(classifierKinds, null);
        }
    }
}
