package app.cache

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.net.Transport
import app.qr.TaggedHolder
import app.trace.SpanDataMapper
import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.common.Attributes
import java.io.File
import metrics.convert.MetricDataMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import reading.ReadDecision
import storage.StorageSettings

/** The rules the telemetry records rest on: the network type, the stored mappings and the compressed cache. */
@RunWith(RobolectricTestRunner::class)
class TelemetryRulesTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val resource = summaries.SummaryData(H5.a.a(Attributes.of(AttributeKey.stringKey("device.id"), "d1"), null))
    private val scope = streams.DataPointStream(m5.a.a("app", null, null, Attributes.empty()))
    private val attributes = context.AttributeSet.of(Attributes.empty())

    @Test
    fun theNetworkTypeIsTheActiveNetworksTransport() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)

        assertEquals(Transport.TRANSPORT_WIFI, TaggedHolder(0, manager).currentNetwork().transport)
    }

    @Test
    fun storedSpansAndMetricsReadBackWithTheirResourceAndAMinOrMaxOfZeroOrBelow() {
        val ids = context.TraceContext.create("0123456789abcdef0123456789abcdef", "0123456789abcdef", tracing.SpanFlags.DEFAULT, tracing.DefaultTraceState.INSTANCE, false)
        val span = snapshots.SpanSnapshot("op", tracing.Kind.CLIENT, ids, ids, records.StatusRecord.create(1, ""), 10L, attributes, emptyList<Any>(), emptyList<Any>(), 20L, 0, 0, 0, resource, scope)
        val spans = SpanDataMapper.INSTANCE.buildFromList(SpanDataMapper.INSTANCE.buildFromCollection(listOf(span)) as messages.RequestContext)
        val back = spans.single() as snapshots.SpanSnapshot
        assertEquals("op", back.name)
        assertEquals("d1", back.resource.resource.resource.attributes.get(AttributeKey.stringKey("device.id")))

        val point = metricdata.NumberDataPoint.create(1, 2, attributes, 6.0, true, 0.0, true, -1.0, listOf(1.0), listOf(2L, 3L), ArrayList<Any>())
        val metric = metricdata.MetricEnvelope(resource, scope, "h", "d", "u", 6, metricdata.GaugeData(2, listOf(point)))
        val metrics = MetricDataMapper.INSTANCE.buildFromList(MetricDataMapper.INSTANCE.buildFromCollection(listOf(metric)) as messages.RequestContext)
        val pointBack = ((metrics.single() as metricdata.MetricEnvelope).data as metricdata.GaugeData).points.single() as metricdata.NumberDataPoint
        assertTrue(pointBack.hasMin && pointBack.min == 0.0 && pointBack.hasMax && pointBack.max == -1.0)
    }

    @Test
    fun aCompressedItemKeptForLaterReadsBackWholeAndSoDoTheItemsAfterIt() {
        val temp = folder.newFolder()
        val settings = StorageSettings(folder.root, 30_000, 0, 60_000, 1 shl 20, 1 shl 20, { File(temp, it) })
        val created = System.currentTimeMillis()
        val file = File(folder.newFolder(), "$created")
        DeflaterSink(IndicatorSpec(file, created, settings)).apply { write("first".toByteArray()); write("second".toByteArray()); close() }
        val source = InflaterSource(FileCopyWriter(file, created, settings))

        assertEquals(3, source.process { ReadDecision.TRY_LATER })
        val read = ArrayList<String>()
        while (source.process { read.add(String(it as ByteArray)); ReadDecision.CONSUMED } == 1) {
        }
        assertEquals(listOf("first", "second", ""), read)
    }
}
