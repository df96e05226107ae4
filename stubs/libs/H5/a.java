// io.opentelemetry.sdk.resources.Resource under the name the code calls: e = getDefault(),
// a(attributes, schemaUrl) = create, b = attributes, a_2 = schemaUrl, b(other) = merge.
package H5;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.sdk.resources.Resource;

public final class a {
    public static final a e = new a(Resource.getDefault());

    public final Resource resource;
    public final Attributes b;
    public final String a_2;

    public a(Resource resource) {
        this.resource = resource;
        this.b = resource.getAttributes();
        this.a_2 = resource.getSchemaUrl();
    }

    public static a a(Attributes attributes, String schemaUrl) {
        return new a(Resource.create(attributes, schemaUrl));
    }

    public a b(a other) {
        return new a(resource.merge(other == null ? null : other.resource));
    }
}
