// disk-buffering's third proto mapper (the one SpanCollector variant 1 builds groups for; the logs
// mapper by its group types) under the name the code calls. Its class is not in the tree, so this is
// only the type the code casts to.
package groupmapping;

public interface MetricGroupMapper {
}
