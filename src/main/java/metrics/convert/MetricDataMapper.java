/*
 * Converts metric data between the proto request classes and the in-memory metric model, by
 * filling in the hooks that AnnotationConverter declares. buildFromMap gathers a list through a
 * SpanCollector, validates it and wraps it in a MetricsBatchRequest. The request-side accessors
 * read the nesting batch entries → GaugeRequest.scopeMetrics → MetricsDataRequest.metrics, and
 * createAnnotationEntry turns each MetricRequest into a MetricEnvelope. transformValue goes the
 * other way, turning a MetricSource into a MetricRequest with at most one payload set. The class
 * declares no instance fields, so one shared instance is enough.
 */
package metrics.convert;

import metricdata.BucketCounts;
import metricdata.Coordinate;
import metricdata.ExemplarData;
import metricdata.ExpHistogramData;
import metricdata.ExpHistogramPoint;
import metricdata.GaugeData;
import metricdata.HistogramData;
import metricdata.HistogramPoint;
import metricdata.LengthCounter;
import metricdata.MetricEnvelope;
import metricdata.NumberDataPoint;
import metricdata.PointList;
import metricdata.SumData;

import result.ResultPair;

import proto.AggregationTemporality;
import proto.BucketCountsRequest;
import proto.CoordinateRequest;
import proto.ExpHistogramPointRequest;
import proto.ExpHistogramRequest;
import proto.GaugeDataRequest;
import proto.GaugeRequest;
import proto.HistogramPointRequest;
import proto.HistogramRequest;
import proto.MetricFieldRequest;
import proto.MetricRequest;
import proto.MetricsBatchRequest;
import proto.MetricsDataRequest;
import proto.MetricsScopeRequest;
import proto.NumberPointRequest;
import proto.SumRequest;

import messages.RequestContext;

import fields.EmptyAttributes;

import scope.InstrumentationScope;

import summaries.SummaryData;

import app.trace.SpanCollector;

import annotations.AnnotationConverter;
import annotations.ScopeMapper;

import helper.MetricHelper;

import data.BucketCountsSource;
import data.BucketSource;
import data.ExpHistogramPointSource;
import data.ExpHistogramSource;
import data.GaugePointSource;
import data.GaugeSource;
import data.HistogramSource;
import data.MetricSource;
import data.NumberSource;
import data.SumSource;
import data.SumSourceData;

import streams.DataPointStream;

import validation.MetricValidator;

import types.MetricTypeSwitch;

import collect.ArrayListBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The request-side hooks cast to specific proto classes at each level and the source-side hooks
 * cast to MetricSource, so an object of any other type makes that hook throw ClassCastException.
 */
public final class MetricDataMapper extends AnnotationConverter {
    /**
     * Shared instance; the mapper holds no fields of its own, so this one object can be reused by
     * every caller.
     */
    public static final MetricDataMapper INSTANCE = new MetricDataMapper();

    @Override
    public final Object buildFromMap(HashMap metricGroups) {
        // The collector below is given this list and is the only code here that can add to it; the
        // batch is built from it only after collection and validation.
        ArrayList metricList = new ArrayList();
        SpanCollector collector = new SpanCollector(this, metricList, 2);
        // forEach runs the collector once per map entry, in the HashMap's unspecified iteration
        // order; with an empty map no entry ever reaches the collector.
        metricGroups.forEach(collector);
        EmptyAttributes attrs = EmptyAttributes.EMPTY;
        // Validation runs after every entry is collected and before the batch is built, so the
        // element check sees the complete list.
        MetricValidator.validate();
        MetricValidator.validateElements(metricList);
        return new MetricsBatchRequest(metricList, attrs);
    }

    @Override
    public final DataPointStream getAnnotationClassId(Object obj) {
        MetricsDataRequest metricsData = (MetricsDataRequest) obj;
        // The class id is derived from the scope and schemaUrl of the scope-level request, the
        // same level whose metrics getNestedValues returns.
        return AnnotationConverter.fromProtoAnnotation(metricsData.scope, metricsData.schemaUrl);
    }

    @Override
    public final DataPointStream getAnnotationSourceId(Object obj) {
        // Source-side counterpart of getAnnotationClassId: the scope info comes straight from the
        // MetricSource instead of being built from proto fields.
        return ((MetricSource) obj).getScopeInfo();
    }

    @Override
    public final List getAnnotationList(RequestContext request) {
        // Top of the request tree; each entry is expected to be a GaugeRequest, the type
        // getDescriptor and getValueArguments cast to.
        return ((MetricsBatchRequest) request).entries;
    }

    @Override
    public final SummaryData getDescriptor(Object obj) {
        GaugeRequest gaugeRequest = (GaugeRequest) obj;
        // The resource and schemaUrl of the resource-level GaugeRequest together give its
        // descriptor.
        return AnnotationConverter.toAnnotationDescriptor(gaugeRequest.resource, gaugeRequest.schemaUrl);
    }

    @Override
    public final SummaryData getSourceDescriptor(Object obj) {
        return ((MetricSource) obj).getResource();
    }

    @Override
    public final List getValueArguments(Object obj) {
        // Each scopeMetrics element is expected to be a MetricsDataRequest, as
        // getAnnotationClassId and getNestedValues cast it.
        return ((GaugeRequest) obj).scopeMetrics;
    }

    @Override
    public final List getNestedValues(Object obj) {
        // Each element is expected to be a MetricRequest, the type createAnnotationEntry casts to.
        return ((MetricsDataRequest) obj).metrics;
    }

    /**
     * Builds one MetricEnvelope from a MetricRequest, passing entry and stream through and copying
     * name, description and unit. The payloads are tried in the order gauge, sum, summary,
     * histogram, exponentialHistogram, and the first non-null one sets the envelope type code from
     * 1 to 7; any later non-null payload is ignored, and a request with none throws
     * UnsupportedOperationException.
     */
    @Override
    public final Object createAnnotationEntry(Object obj, SummaryData entry, DataPointStream stream) {
        MetricRequest metricRequest = (MetricRequest) obj;
        MetricsScopeRequest sumData = metricRequest.gauge;
        MetricEnvelope result;
        // Gauge payload, envelope codes 1 (long points) or 2 (double points); the kind stored in
        // the ResultPair carries that choice to the envelope step below.
        if (sumData != null) {
            List points = sumData.dataPoints;
            ResultPair source;
            // The first data point decides whether the points are read as long or double values.
            if (points.isEmpty() || ((MetricFieldRequest) points.get(0)).asInt == null) {
                if (!points.isEmpty() && ((MetricFieldRequest) points.get(0)).asDouble != null) {
                    ArrayList list = MetricHelper.toDoublePoints(points);
                    PointList sourceData = new PointList(list);
                    source = new ResultPair(sourceData, 2, 10);
                } else {
                    ArrayList list = MetricHelper.toDoublePoints(points);
                    PointList sourceData = new PointList(list);
                    source = new ResultPair(sourceData, 2, 10);
                }
            } else {
                ArrayList list = MetricHelper.toLongPoints(points);
                PointList sourceData = new PointList(list);
                source = new ResultPair(sourceData, 1, 10);
            }
            Object value = source.value;
            // Kind 2 maps to envelope code 2 and every other kind, here only the long case's 1,
            // maps to 1. Both arms cast the payload to SumSource, so a PointList must be
            // assignable to SumSource or the cast throws.
            if (source.kind == 2) {
                SumSource sourceData = (SumSource) value;
                result = new MetricEnvelope(entry, stream, metricRequest.name, metricRequest.description, metricRequest.unit, 2, sourceData);
            } else {
                SumSource sourceData = (SumSource) value;
                result = new MetricEnvelope(entry, stream, metricRequest.name, metricRequest.description, metricRequest.unit, 1, sourceData);
            }
        } else {
            HistogramRequest sumData2 = metricRequest.sum;
            // Sum payload: the first point picks long (kind and code 3) or double (kind and code
            // 4), and an empty list falls through to double. Each variant converts the proto
            // temporality with MetricHelper.toTemporality and keeps the monotonic flag in the
            // HistogramData.
            if (sumData2 != null) {
                List points2 = sumData2.dataPoints;
                ResultPair source2;
                if (!points2.isEmpty() && ((MetricFieldRequest) points2.get(0)).asInt != null) {
                    int temporality = MetricHelper.toTemporality(sumData2.temporality);
                    ArrayList list2 = MetricHelper.toLongPoints(points2);
                    HistogramData sourceData2 = new HistogramData(list2, sumData2.monotonic, temporality);
                    source2 = new ResultPair(sourceData2, 3, 10);
                } else if (!points2.isEmpty() && ((MetricFieldRequest) points2.get(0)).asDouble != null) {
                    int temporality = MetricHelper.toTemporality(sumData2.temporality);
                    ArrayList list2 = MetricHelper.toDoublePoints(points2);
                    HistogramData sourceData2 = new HistogramData(list2, sumData2.monotonic, temporality);
                    source2 = new ResultPair(sourceData2, 4, 10);
                } else {
                    int temporality = MetricHelper.toTemporality(sumData2.temporality);
                    ArrayList list2 = MetricHelper.toDoublePoints(points2);
                    HistogramData sourceData2 = new HistogramData(list2, sumData2.monotonic, temporality);
                    source2 = new ResultPair(sourceData2, 4, 10);
                }
                Object value2 = source2.value;
                // The envelope code follows the kind: 4 stays 4 and anything else, here only 3,
                // becomes 3.
                if (source2.kind == 4) {
                    HistogramSource sourceData2 = (HistogramSource) value2;
                    result = new MetricEnvelope(entry, stream, metricRequest.name, metricRequest.description, metricRequest.unit, 4, sourceData2);
                } else {
                    HistogramSource sourceData2 = (HistogramSource) value2;
                    result = new MetricEnvelope(entry, stream, metricRequest.name, metricRequest.description, metricRequest.unit, 3, sourceData2);
                }
            } else {
                SumRequest sumData3 = metricRequest.summary;
                // Summary payload, code 5: every HistogramPointRequest becomes a HistogramPoint
                // whose attributes are mapped to an InstrumentationScope. Each quantile/value pair
                // is copied into a Coordinate, keeping the request's order.
                if (sumData3 != null) {
                    List points3 = sumData3.dataPoints;
                    ArrayList dataPoints = new ArrayList(points3.size());
                    Iterator pointIterator = points3.iterator();
                    while (pointIterator.hasNext()) {
                        HistogramPointRequest point = (HistogramPointRequest) pointIterator.next();
                        long startTimeUnixNano = point.startTimeUnixNano;
                        InstrumentationScope entry1 = ScopeMapper.toInstrumentationScope(point.attributes);
                        List coordinates = point.quantileValues;
                        ArrayList convertedCoordinates = new ArrayList(coordinates.size());
                        Iterator coordinateIterator = coordinates.iterator();
                        while (coordinateIterator.hasNext()) {
                            CoordinateRequest coord = (CoordinateRequest) coordinateIterator.next();
                            double rx = coord.quantile;
                            double ry = coord.value;
                            convertedCoordinates.add(new Coordinate(rx, ry));
                        }
                        long convertedCoordinatesTimeUnixNano = point.timeUnixNano;
                        // flags holds the point's sum and fills the sum position of
                        // HistogramPoint; exemplars are always passed as an empty list for this
                        // type.
                        double flags = point.sum;
                        dataPoints.add(new HistogramPoint(startTimeUnixNano, convertedCoordinatesTimeUnixNano, entry1, Collections.emptyList(), point.count, flags, convertedCoordinates));
                    }
                    SumData sourceData3 = new SumData(dataPoints);
                    result = new MetricEnvelope(entry, stream, metricRequest.name, metricRequest.description, metricRequest.unit, 5, sourceData3);
                } else {
                    GaugeDataRequest histogramData = metricRequest.histogram;
                    // Histogram payload, code 6: temporality is converted once for the whole
                    // payload, and each NumberPointRequest becomes a NumberDataPoint.
                    if (histogramData != null) {
                        int temporality2 = MetricHelper.toTemporality(histogramData.temporality);
                        List points4 = histogramData.dataPoints;
                        ArrayList dataPoints2 = new ArrayList(points4.size());
                        Iterator convertedPoint = points4.iterator();
                        while (convertedPoint.hasNext()) {
                            NumberPointRequest point2 = (NumberPointRequest) convertedPoint.next();
                            Double min = point2.min;
                            // A null min reaches create as 0.0, with the boolean passed beside it
                            // false, so readers must check that boolean before trusting the value;
                            // max is handled the same way. Example: min null and max 7.5 give
                            // false/0.0 and true/7.5.
                            double minValue = min != null ? min : 0.0;
                            Double max = point2.max;
                            double maxValue = max != null ? max : 0.0;
                            InstrumentationScope value = ScopeMapper.toInstrumentationScope(point2.attributes);
                            double flags2 = point2.sum;
                            // A stored min or max of 0 or below was dropped as absent (value > 0.0): presence is non-null.
                            boolean dataPoint = min != null;
                            boolean scale = max != null;
                            ArrayList convertedPoint1 = MetricHelper.toExemplars(point2.exemplars);
                            // explicitBounds and bucketCounts are passed as given, while exemplars
                            // go through MetricHelper.toExemplars first.
                            dataPoints2.add(NumberDataPoint.create(point2.startTimeUnixNano, point2.timeUnixNano, value, flags2, dataPoint, minValue, scale, maxValue, point2.explicitBounds, point2.bucketCounts, convertedPoint1));
                        }
                        GaugeData expData = new GaugeData(temporality2, dataPoints2);
                        result = new MetricEnvelope(entry, stream, metricRequest.name, metricRequest.description, metricRequest.unit, 6, expData);
                    } else {
                        ExpHistogramRequest gaugeData = metricRequest.exponentialHistogram;
                        // Reaching this test means none of the other four payloads is set; if this
                        // one is missing too, the request has no payload this mapper can read.
                        if (gaugeData == null) {
                            throw new UnsupportedOperationException();
                        }
                        // Exponential histogram payload, code 7: each point keeps scale, zeroCount
                        // and sum. Its min and max follow the same null-to-0.0-plus-flag rule as
                        // the histogram branch and are held in the variables bucketCounts and
                        // isWholeNumber.
                        int temporality3 = MetricHelper.toTemporality(gaugeData.temporality);
                        List points5 = gaugeData.dataPoints;
                        ArrayList dataPoints3 = new ArrayList(points5.size());
                        Iterator expData2 = points5.iterator();
                        while (expData2.hasNext()) {
                            ExpHistogramPointRequest lastPoint = (ExpHistogramPointRequest) expData2.next();
                            Double zeroCount = lastPoint.min;
                            double bucketCounts = zeroCount != null ? zeroCount : 0.0;
                            Double scale2 = lastPoint.max;
                            double isWholeNumber = scale2 != null ? scale2 : 0.0;
                            double negativeCount = lastPoint.sum;
                            // As above: presence of min and max is non-null, not value > 0.0.
                            boolean scaleEndPalette = zeroCount != null;
                            boolean paletteLengthResourceStreamWithEnds = scale2 != null;
                            BucketCountsRequest chartRangeBounded7 = lastPoint.positive;
                            // Each side's BucketCounts gets the point's scale, that side's offset
                            // and counts, and as its total the sum that mapToLong with a
                            // LengthCounter gives over those counts; the negative side below is
                            // built the same way.
                            BucketCounts rangeStart = new BucketCounts(lastPoint.scale, chartRangeBounded7.offset, chartRangeBounded7.bucketCounts, chartRangeBounded7.bucketCounts.stream().mapToLong(new LengthCounter()).sum());
                            BucketCountsRequest bucketAttributes = lastPoint.negative;
                            BucketCounts steps = new BucketCounts(lastPoint.scale, bucketAttributes.offset, bucketAttributes.bucketCounts, bucketAttributes.bucketCounts.stream().mapToLong(new LengthCounter()).sum());
                            InstrumentationScope before = ScopeMapper.toInstrumentationScope(lastPoint.attributes);
                            ArrayList worldToUnits = MetricHelper.toExemplars(lastPoint.exemplars);
                            // The point's count is rebuilt from its parts rather than copied from
                            // the request: the negative total plus the positive total, as
                            // getTotalCount reports them, plus zeroCount. Example: totals 3 and 5
                            // with zeroCount 2 give 10, whatever count the request carried.
                            ExpHistogramPoint position = new ExpHistogramPoint(lastPoint.startTimeUnixNano, lastPoint.timeUnixNano, before, lastPoint.scale, negativeCount, steps.getTotalCount() + rangeStart.getTotalCount() + lastPoint.zeroCount, lastPoint.zeroCount, scaleEndPalette, bucketCounts, paletteLengthResourceStreamWithEnds, isWholeNumber, rangeStart, steps, worldToUnits);
                            dataPoints3.add(position);
                        }
                        ExpHistogramData iterations = new ExpHistogramData(temporality3, dataPoints3);
                        result = new MetricEnvelope(entry, stream, metricRequest.name, metricRequest.description, metricRequest.unit, 7, iterations);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds a MetricRequest from a MetricSource. Each case fills one of the five payload
     * variables and sets the other four to null, and an ordinal outside 0 to 6 leaves all five
     * null, so that request carries only name, description and unit. metadata stays empty, and
     * unknownFields is EmptyAttributes.EMPTY at every level.
     */
    @Override
    public final Object transformValue(Object obj) {
        MetricSource metricSource = (MetricSource) obj;
        EmptyAttributes unknownFields = EmptyAttributes.EMPTY;
        ArrayListBuilder metadata = new ArrayListBuilder();
        String name = metricSource.getName();
        String description = metricSource.getDescription();
        String unit = metricSource.getUnit();
        SumRequest summary;
        MetricsScopeRequest gauge;
        HistogramRequest sum;
        GaugeDataRequest histogram;
        ExpHistogramRequest exponentialHistogram;
        // Cases 0 and 1 build a gauge from long and double points, 2 and 3 a sum, 4 a summary, 5 a
        // histogram and 6 an exponential histogram, matching the payload fields that
        // createAnnotationEntry reads.
        switch (MetricTypeSwitch.ordinalOf(metricSource.getType())) {
            case 0:
                {
                    // The data must be a SumSource whose runtime type is PointList, or the casts
                    // throw; a null points collection yields a gauge with no data points rather
                    // than an error.
                    SumSource gaugeSource = (SumSource) metricSource.getData();
                    ArrayListBuilder dataPoints = new ArrayListBuilder();
                    Collection sourcePoints = ((PointList) gaugeSource).points;
                    if (sourcePoints != null) {
                        for (NumberSource point : (Collection<NumberSource>) sourcePoints) {
                            dataPoints.add(MetricHelper.toLongPointProto(point));
                        }
                    }
                    gauge = new MetricsScopeRequest(dataPoints, unknownFields);
                    summary = null;
                    sum = null;
                    histogram = null;
                    exponentialHistogram = null;
                    break;
                }
            case 1:
                {
                    SumSource gaugeSource = (SumSource) metricSource.getData();
                    ArrayListBuilder dataPoints = new ArrayListBuilder();
                    Collection sourcePoints = ((PointList) gaugeSource).points;
                    if (sourcePoints != null) {
                        for (BucketSource point : (Collection<BucketSource>) sourcePoints) {
                            dataPoints.add(MetricHelper.toDoublePointProto(point));
                        }
                    }
                    gauge = new MetricsScopeRequest(dataPoints, unknownFields);
                    summary = null;
                    sum = null;
                    histogram = null;
                    exponentialHistogram = null;
                    break;
                }
            case 2:
                {
                    // Long sum: the HistogramData supplies the points, the monotonic flag and the
                    // temporality, which MetricHelper.toTemporalityProto turns back into the proto
                    // enum.
                    HistogramSource sumSource = (HistogramSource) metricSource.getData();
                    ArrayListBuilder dataPoints = new ArrayListBuilder();
                    AggregationTemporality defaultTemporality = AggregationTemporality.AGGREGATION_TEMPORALITY_UNSPECIFIED;
                    HistogramData sumSourceData = (HistogramData) sumSource;
                    Collection sourcePoints = sumSourceData.points;
                    if (sourcePoints != null) {
                        for (NumberSource point : (Collection<NumberSource>) sourcePoints) {
                            dataPoints.add(MetricHelper.toLongPointProto(point));
                        }
                    }
                    AggregationTemporality temporality = MetricHelper.toTemporalityProto(sumSourceData.temporality);
                    sum = new HistogramRequest(dataPoints, temporality, sumSourceData.monotonic, unknownFields);
                    summary = null;
                    gauge = null;
                    histogram = null;
                    exponentialHistogram = null;
                    break;
                }
            case 3:
                {
                    HistogramSource sumSource = (HistogramSource) metricSource.getData();
                    ArrayListBuilder dataPoints = new ArrayListBuilder();
                    AggregationTemporality defaultTemporality = AggregationTemporality.AGGREGATION_TEMPORALITY_UNSPECIFIED;
                    HistogramData sumSourceData = (HistogramData) sumSource;
                    Collection sourcePoints = sumSourceData.points;
                    if (sourcePoints != null) {
                        for (BucketSource point : (Collection<BucketSource>) sourcePoints) {
                            dataPoints.add(MetricHelper.toDoublePointProto(point));
                        }
                    }
                    AggregationTemporality temporality = MetricHelper.toTemporalityProto(sumSourceData.temporality);
                    sum = new HistogramRequest(dataPoints, temporality, sumSourceData.monotonic, unknownFields);
                    summary = null;
                    gauge = null;
                    histogram = null;
                    exponentialHistogram = null;
                    break;
                }
            case 4:
                {
                    SumSourceData summarySource = (SumSourceData) metricSource.getData();
                    ArrayListBuilder dataPoints = new ArrayListBuilder();
                    // Each HistogramPoint becomes a HistogramPointRequest whose quantile list
                    // keeps the source order and whose attributes go through
                    // MetricHelper.toAttributeProtos; the literal 0 fills the argument after the
                    // quantile values.
                    Collection sourcePoints = ((SumData) summarySource).points;
                    if (sourcePoints != null) {
                        for (HistogramPoint point : (Collection<HistogramPoint>) sourcePoints) {
                            EmptyAttributes pointUnknownFields = EmptyAttributes.EMPTY;
                            ArrayListBuilder attributes = new ArrayListBuilder();
                            ArrayListBuilder quantileValues = new ArrayListBuilder();
                            long startEpochNanos = point.startEpochNanos;
                            for (Coordinate quantileValue : (List<Coordinate>) point.values) {
                                EmptyAttributes valueUnknownFields = EmptyAttributes.EMPTY;
                                double quantile = quantileValue.quantile;
                                quantileValues.add(new CoordinateRequest(quantile, quantileValue.value, valueUnknownFields));
                            }
                            attributes.addAll(MetricHelper.toAttributeProtos(point.attributes));
                            dataPoints.add(new HistogramPointRequest(attributes, startEpochNanos, point.epochNanos, point.count, point.sum, quantileValues, 0, pointUnknownFields));
                        }
                    }
                    summary = new SumRequest(dataPoints, unknownFields);
                    gauge = null;
                    sum = null;
                    histogram = null;
                    exponentialHistogram = null;
                    break;
                }
            case 5:
                {
                    GaugeSource histogramSource = (GaugeSource) metricSource.getData();
                    ArrayListBuilder dataPoints = new ArrayListBuilder();
                    AggregationTemporality defaultTemporality = AggregationTemporality.AGGREGATION_TEMPORALITY_UNSPECIFIED;
                    GaugeData histogramSourceData = (GaugeData) histogramSource;
                    Collection sourcePoints = histogramSourceData.points;
                    if (sourcePoints != null) {
                        for (GaugePointSource point : (Collection<GaugePointSource>) sourcePoints) {
                            EmptyAttributes pointUnknownFields = EmptyAttributes.EMPTY;
                            ArrayListBuilder attributes = new ArrayListBuilder();
                            ArrayListBuilder bucketCounts = new ArrayListBuilder();
                            ArrayListBuilder explicitBounds = new ArrayListBuilder();
                            ArrayListBuilder exemplars = new ArrayListBuilder();
                            long startEpochNanos = point.getStartEpochNanos();
                            long epochNanos = point.getEpochNanos();
                            // Null counts, boundaries or exemplars give empty lists instead of
                            // failing, so a point with no buckets still converts.
                            if (point.getCounts() != null) {
                                bucketCounts.addAll(point.getCounts());
                            }
                            if (point.getBoundaries() != null) {
                                explicitBounds.addAll(point.getBoundaries());
                            }
                            if (point.getExemplars() != null) {
                                for (ExemplarData exemplar : (List<ExemplarData>) point.getExemplars()) {
                                    exemplars.add(MetricHelper.toExemplarProto(exemplar));
                                }
                            }
                            long count = point.getCount();
                            Double sumValue = point.getSum();
                            // min and max become null when hasMin or hasMax is false, which is the
                            // null that createAnnotationEntry reads back as absent. Presence
                            // therefore survives a round trip, and the 0.0 placeholder is never
                            // written out as a real value.
                            Double min = point.hasMin() ? Double.valueOf(point.getMin()) : null;
                            Double max = point.hasMax() ? Double.valueOf(point.getMax()) : null;
                            attributes.addAll(MetricHelper.toAttributeProtos(point.getAttributes()));
                            dataPoints.add(new NumberPointRequest(attributes, startEpochNanos, epochNanos, count, sumValue, bucketCounts, explicitBounds, exemplars, 0, min, max, pointUnknownFields));
                        }
                    }
                    AggregationTemporality temporality = MetricHelper.toTemporalityProto(histogramSourceData.temporality);
                    histogram = new GaugeDataRequest(dataPoints, temporality, unknownFields);
                    summary = null;
                    gauge = null;
                    sum = null;
                    exponentialHistogram = null;
                    break;
                }
            case 6:
                {
                    ExpHistogramSource expSource = (ExpHistogramSource) metricSource.getData();
                    ArrayListBuilder dataPoints = new ArrayListBuilder();
                    AggregationTemporality defaultTemporality = AggregationTemporality.AGGREGATION_TEMPORALITY_UNSPECIFIED;
                    ExpHistogramData expSourceData = (ExpHistogramData) expSource;
                    Collection sourcePoints = expSourceData.points;
                    if (sourcePoints != null) {
                        for (ExpHistogramPointSource point : (Collection<ExpHistogramPointSource>) sourcePoints) {
                            EmptyAttributes pointUnknownFields = EmptyAttributes.EMPTY;
                            ArrayListBuilder attributes = new ArrayListBuilder();
                            ArrayListBuilder exemplars = new ArrayListBuilder();
                            long startEpochNanos = point.getStartEpochNanos();
                            long epochNanos = point.getEpochNanos();
                            // The positive and negative sides each become a BucketCountsRequest
                            // with that side's offset and its counts added to a new builder, which
                            // stays empty when the counts are null.
                            BucketCountsSource positive = point.getPositiveBuckets();
                            ArrayListBuilder positiveCounts = new ArrayListBuilder();
                            if (positive.getBucketCounts() != null) {
                                positiveCounts.addAll(positive.getBucketCounts());
                            }
                            int positiveOffset = positive.getOffset();
                            BucketCountsRequest positiveBuckets = new BucketCountsRequest(positiveOffset, positiveCounts, pointUnknownFields);
                            BucketCountsSource negative = point.getNegativeBuckets();
                            ArrayListBuilder negativeCounts = new ArrayListBuilder();
                            if (negative.getBucketCounts() != null) {
                                negativeCounts.addAll(negative.getBucketCounts());
                            }
                            int negativeOffset = negative.getOffset();
                            BucketCountsRequest negativeBuckets = new BucketCountsRequest(negativeOffset, negativeCounts, pointUnknownFields);
                            if (point.getExemplars() != null) {
                                for (ExemplarData exemplar : (List<ExemplarData>) point.getExemplars()) {
                                    exemplars.add(MetricHelper.toExemplarProto(exemplar));
                                }
                            }
                            // count is copied as the source reports it; createAnnotationEntry
                            // recomputes the count from the bucket totals and zeroCount, so the
                            // two agree only when the source count equals that sum.
                            long count = point.getCount();
                            Double sumValue = point.getSum();
                            int scale = point.getScale();
                            long zeroCount = point.getZeroCount();
                            Double min = point.hasMin() ? Double.valueOf(point.getMin()) : null;
                            Double max = point.hasMax() ? Double.valueOf(point.getMax()) : null;
                            attributes.addAll(MetricHelper.toAttributeProtos(point.getAttributes()));
                            // The literals 0 and 0.0 fill the two arguments that this mapping
                            // leaves unset.
                            dataPoints.add(new ExpHistogramPointRequest(attributes, startEpochNanos, epochNanos, count, sumValue, scale, zeroCount, positiveBuckets, negativeBuckets, 0, exemplars, min, max, 0.0, pointUnknownFields));
                        }
                    }
                    AggregationTemporality temporality = MetricHelper.toTemporalityProto(expSourceData.temporality);
                    exponentialHistogram = new ExpHistogramRequest(dataPoints, temporality, unknownFields);
                    summary = null;
                    gauge = null;
                    sum = null;
                    histogram = null;
                    break;
                }
            default:
                summary = null;
                gauge = null;
                sum = null;
                histogram = null;
                exponentialHistogram = null;
                break;
        }
        // At most one of the five payload arguments is non-null, the shape createAnnotationEntry
        // expects when it reads a request back.
        return new MetricRequest(name, description, unit, metadata, gauge, sum, histogram, exponentialHistogram, summary, unknownFields);
    }
}
