// kotlin-reflect DeserializedPackageFragment (with its class data finder) under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.fragments;

public class LoadedFragment extends app.symbols.FragmentSymbol {
    public app.resolve.ClassDataLookup classLookup;
}
