/*
 * Turns one resource-level entry into a grouped message and appends it to a list owned by the
 * caller. accept receives a SummaryData and a map from DataPointStream to a collection of items,
 * in the form Map.forEach hands them over in SpanDataMapper.buildFromMap. Each map entry becomes
 * one scope-level group holding that entry's items, and all scope groups are wrapped in a single
 * resource-level group. The variant chosen at construction picks the output types: 0 builds span
 * groups, 1 builds metric groups, and any other value builds metrics request and gauge request
 * objects. Results accumulate across calls, one element per accept call.
 */
package app.trace;

import scopes.ScopeMessage;

import metricgroups.ResourceMetricGroup;
import metricgroups.ScopeMetricGroup;

import metricrequests.MetricsDataRequest;
import metricrequests.GaugeRequest;

import spans.ResourceSpanGroup;
import spans.ScopeSpanGroup;

import bytes.EmptyAttributes;

import collections.ArrayListBuilder;

import annotations.AnnotationConverter;

import groupmapping.MetricGroupMapper;

import metrics.convert.MetricDataMapper;

import resources.ResourceMessage;

import streams.DataPointStream;

import summaries.SummaryData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

public final class SpanCollector implements BiConsumer {

    /**
     * Fixed at construction and selects the branch in accept, so it must agree with the
     * converter's runtime type: 0 for SpanDataMapper, 1 for MetricGroupMapper, and any other value
     * for MetricDataMapper.
     */
    public final int variant;
    public final AnnotationConverter converter;
    /**
     * The same list the caller passed in, which the caller reads after iteration; accept only
     * appends to it and never replaces it.
     */
    public final ArrayList results;

    public SpanCollector(AnnotationConverter converter, ArrayList list, int variant) {
        this.variant = variant;
        this.converter = converter;
        this.results = list;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        SummaryData heritage = (SummaryData) obj;
        Map linkedHashMap = (Map) obj2;
        // Each branch first casts the converter to its expected mapper and calls getClass on it. A
        // mismatched converter therefore fails with ClassCastException, and a null one with
        // NullPointerException, before anything is appended.
        switch (this.variant) {
            case 0: {
                ((SpanDataMapper) this.converter).getClass();
                EmptyAttributes attributeSet = EmptyAttributes.EMPTY;
                ArrayListBuilder arrayListBuilder = new ArrayListBuilder();
                ResourceMessage resourceMessage = AnnotationConverter.toProtoMessage(heritage);
                String label = heritage.label;
                // A null label becomes the empty string so the built groups never carry null; each
                // stream label below gets the same substitution.
                if (label == null) {
                    label = "";
                }
                // Scope groups follow the map's iteration order. An empty map still yields one
                // resource group with no scopes.
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    DataPointStream dataPointStream = (DataPointStream) entry.getKey();
                    EmptyAttributes eigenAttributes = EmptyAttributes.EMPTY;
                    ArrayListBuilder dataPointBuilder = new ArrayListBuilder();
                    ScopeMessage scopeMessage = AnnotationConverter.toProtoAnnotation(dataPointStream);
                    String streamLabel = dataPointStream.label;
                    if (streamLabel == null) {
                        streamLabel = "";
                    }
                    // The entry's items are added to a new builder, so the group holds its own
                    // list rather than the map's collection.
                    dataPointBuilder.addAll((Collection) entry.getValue());
                    arrayListBuilder.add(new ScopeSpanGroup(scopeMessage, dataPointBuilder, streamLabel, eigenAttributes));
                }
                ResourceSpanGroup resourceGroup = new ResourceSpanGroup(resourceMessage, arrayListBuilder, label, attributeSet);
                ArrayList list = this.results;
                list.add(resourceGroup);
                break;
            }
            // Same shape as branch 0, but each scope becomes a ScopeMetricGroup and the whole
            // becomes a ResourceMetricGroup.
            case 1: {
                ((MetricGroupMapper) this.converter).getClass();
                EmptyAttributes emptyAttributes = EmptyAttributes.EMPTY;
                ArrayListBuilder arrayListBuilder2 = new ArrayListBuilder();
                ResourceMessage proto = AnnotationConverter.toProtoMessage(heritage);
                String protoStr = heritage.label;
                if (protoStr == null) {
                    protoStr = "";
                }
                for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    DataPointStream ds = (DataPointStream) entry2.getKey();
                    EmptyAttributes emptyAttributes2 = EmptyAttributes.EMPTY;
                    ArrayListBuilder coll = new ArrayListBuilder();
                    ScopeMessage scopeMessage = AnnotationConverter.toProtoAnnotation(ds);
                    String dsStr = ds.label;
                    if (dsStr == null) {
                        dsStr = "";
                    }
                    coll.addAll((Collection) entry2.getValue());
                    ScopeMetricGroup gaugeDP = new ScopeMetricGroup(scopeMessage, coll, dsStr, emptyAttributes2);
                    arrayListBuilder2.add(gaugeDP);
                }
                ResourceMetricGroup gaugeReq = new ResourceMetricGroup(proto, arrayListBuilder2, protoStr, emptyAttributes);
                ArrayList list2 = this.results;
                list2.add(gaugeReq);
                break;
            }
            // Reached for any variant other than 0 or 1, for example 2 or -1. Here scopes become
            // MetricsDataRequest objects and the resource becomes a GaugeRequest.
            default: {
                ((MetricDataMapper) this.converter).getClass();
                EmptyAttributes emptyAttributes3 = EmptyAttributes.EMPTY;
                ArrayListBuilder builder = new ArrayListBuilder();
                ResourceMessage msg = AnnotationConverter.toProtoMessage(heritage);
                String name = heritage.label;
                if (name == null) {
                    name = "";
                }
                for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    DataPointStream dp = (DataPointStream) entry3.getKey();
                    EmptyAttributes emptyAttr = EmptyAttributes.EMPTY;
                    ArrayListBuilder dpBuilder = new ArrayListBuilder();
                    ScopeMessage scopeMessage = AnnotationConverter.toProtoAnnotation(dp);
                    String desc = dp.label;
                    if (desc == null) {
                        desc = "";
                    }
                    dpBuilder.addAll((Collection) entry3.getValue());
                    MetricsDataRequest req = new MetricsDataRequest(scopeMessage, dpBuilder, desc, emptyAttr);
                    builder.add(req);
                }
                GaugeRequest gaugeReq2 = new GaugeRequest(msg, builder, name, emptyAttributes3);
                ArrayList list3 = this.results;
                list3.add(gaugeReq2);
                break;
            }
        }
    }
}
