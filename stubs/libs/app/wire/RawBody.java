// okhttp3.ResponseBody under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.wire;

public abstract class RawBody extends okhttp3.ResponseBody {
}
