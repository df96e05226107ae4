// retrofit2.Call under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.net;

public interface ApiCall {
}
