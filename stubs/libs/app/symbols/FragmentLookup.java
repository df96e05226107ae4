// kotlin-reflect PackageFragmentProviderKt.packageFragments under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.symbols;

import java.util.ArrayList;

public final class FragmentLookup {
    private FragmentLookup() {
    }

    public static ArrayList<FragmentSymbol> collect(FragmentProvider provider, Object packageName) {
        return new ArrayList<>(provider.fragmentsOf(packageName));
    }
}
