// kotlin-reflect PackageFragmentProvider under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.symbols;

import java.util.List;

public interface FragmentProvider {
    List<FragmentSymbol> fragmentsOf(Object packageName);
}
