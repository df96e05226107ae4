/*
 * Groups many unrelated callback implementations in one class, choosing behaviour by an int kind
 * fixed at construction and a target object that each method casts to the type it needs. The
 * device lookups walk a ClientViewModel's saved devices and match them against the current
 * session's serial. The list-diff callbacks read a ListDiffer's old and new items. The layout,
 * menu, tracing, metrics-aggregation and HTTP callbacks delegate to or update their target, and
 * decode runs Reed-Solomon correction over a GaloisField target. Only toString, addCount and
 * sumCounter consult kind, so every other method relies on the caller having stored the matching
 * target type, or its cast throws ClassCastException.
 */
package app.device;

import android.content.ComponentName;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import app.aggregate.MetricEnvelope;
import app.aggregate.MutableBuckets;
import app.aggregate.PointList;
import app.aggregate.SnapshotPoint;
import app.attributes.AttributeName;
import app.attributes.Diagnostics;
import app.await.PendingContinuation;
import app.client.DeviceRepositoryKt;
import app.client.MainThreadExecutor;
import app.codec.DecodeException;
import app.codec.GaloisField;
import app.collections.EmptyItems;
import app.common.FeedbackViews;
import app.codec.Logger2;
import app.context.ExecutionContext;
import app.core.MenuProviderEntry;
import app.descriptor.MetricDescriptor;
import app.events.StateEvent;
import app.export.MetricSubscription;
import app.export.ReaderSubscription;
import app.export.SubscriptionFactory;
import app.fragments.LoadedFragment;
import app.graph.NeighborSource;
import app.http.UnexpectedStateException;
import app.mapping.ClassMapper;
import app.measure.Measurement;
import app.menu.MenuCallback;
import app.menu.MenuItemCallback;
import app.menu.MenuModel;
import app.menu.SubMenuModel;
import app.metrics.Accumulation;
import app.metrics.BucketSource;
import app.metrics.MetricSource;
import app.names.QualifiedClassId;
import app.net.ApiCall;
import app.net.ApiCallback;
import app.net.ApiResponse;
import app.net.BodyConverter;
import app.recycler.BoundsCallback;
import app.recycler.ItemComparer;
import app.recycler.ItemLayoutManager;
import app.recycler.ItemLayoutParams;
import app.recycler.ListDiffer;
import app.resolve.ClassDataEntry;
import app.resolve.ClassDataLookup;
import app.resource.SummaryData;
import app.scope.DataPointStream;
import app.session.SessionStateSource;
import app.state.MeterState;
import app.supply.StateSupplier;
import app.symbols.ClassSymbol;
import app.symbols.ClassifierSymbol;
import app.symbols.FragmentLookup;
import app.symbols.FragmentProvider;
import app.symbols.FragmentSymbol;
import app.tracing.ContextSpan;
import app.tracing.SpanConfigBuilder;
import app.tracing.SpanContextData;
import app.tracing.TraceSpan;
import app.types.TypeRef;
import app.usb.ClientViewModel;
import app.usb.DeviceConfig;
import app.usb.DeviceController;
import app.usb.HostInfo;
import app.usb2.ActionMenuHelper;
import app.usb2.MenuHostListener;
import app.wire.RawBody;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.LongAdder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

/**
 * Each instance is used through whichever of these interfaces matches the object stored in target;
 * the other interface methods then either fail on their cast or do nothing.
 */
public class MultiKindAdapter implements SessionStateSource, ClassDataLookup, ApiCallback, BodyConverter, SpanConfigBuilder, MenuCallback, MenuHostListener, MenuItemCallback, NeighborSource, BoundsCallback, SubscriptionFactory {
    /**
     * Role selector set once by the constructors: 2 for the EditText form and 5 for the
     * ClientViewModel form, while 18, 28 and 29 make the one-argument constructor create a
     * HashSet, AtomicLong or LongAdder.
     */
    public final int kind;
    /**
     * Object that methods cast to their expected type; createDefaultConfig and withConfig reassign
     * it, so it is not final.
     */
    public Object target;

    public MultiKindAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns the route state of the first saved device whose serial equals the current session's,
     * wrapped in a MainThreadExecutor; it returns a state holding EmptyItems if that device has no
     * controller or no device matches. With no current session the serial is compared with null,
     * so a device whose serial is null would match.
     */
    public MainThreadExecutor resolveFirstLiveData() {
        ClientViewModel viewModel = (ClientViewModel) this.target;
        for (Object item : (Iterable) viewModel.devices.getValue()) {
            DeviceConfig deviceConfig = (DeviceConfig) item;
            String serialNumber = deviceConfig.serialNumber;
            HostInfo hostInfo = viewModel.currentSession;
            if (Intrinsics.areEqual(serialNumber, hostInfo != null ? hostInfo.getSerialNumber() : null)) {
                DeviceController deviceController = deviceConfig.controller;
                MainThreadExecutor mainThreadExecutor = deviceController != null ? new MainThreadExecutor(deviceController.routeState) : null;
                return mainThreadExecutor == null ? DeviceRepositoryKt.stateOf(EmptyItems.INSTANCE) : mainThreadExecutor;
            }
        }
        return DeviceRepositoryKt.stateOf(EmptyItems.INSTANCE);
    }

    @Override
    public Object lookupOptional(Object type) {
        RawBody body = (RawBody) type;
        // A null lookup result becomes an empty Optional instead of null.
        return Optional.ofNullable(((BodyConverter) this.target).lookupOptional(body));
    }

    public boolean checkItemsPresent(int oldPosition, int newPosition) {
        ListDiffer differ = (ListDiffer) this.target;
        Object oldItem = differ.oldItems.get(oldPosition);
        Object newItem = differ.newItems.get(newPosition);
        // Two nulls count as the same item. A null paired with a non-null counts as different.
        if (oldItem == null || newItem == null) {
            if (oldItem != null || newItem != null) {
                return false;
            }
            return true;
        }
        // For two non-null items, the configured ItemComparer's sameItem decides whether they are
        // the same item.
        return ((ItemComparer) differ.owner.config.itemCallback).sameItem(oldItem, newItem);
    }

    /**
     * Same session-matching walk as resolveFirstLiveData, but returns the matched device's
     * clipboardState and falls back to a state holding false when no device matches.
     */
    public MainThreadExecutor resolveFlagLiveData() {
        ClientViewModel viewModel = (ClientViewModel) this.target;
        for (Object item : (Iterable) viewModel.devices.getValue()) {
            DeviceConfig deviceConfig = (DeviceConfig) item;
            String serialNumber = deviceConfig.serialNumber;
            HostInfo hostInfo = viewModel.currentSession;
            if (Intrinsics.areEqual(serialNumber, hostInfo != null ? hostInfo.getSerialNumber() : null)) {
                MainThreadExecutor mainThreadExecutor = new MainThreadExecutor(deviceConfig.clipboardState);
                return mainThreadExecutor == null ? DeviceRepositoryKt.stateOf(Boolean.FALSE) : mainThreadExecutor;
            }
        }
        return DeviceRepositoryKt.stateOf(Boolean.FALSE);
    }

    @Override
    public TraceSpan createDefaultConfig() {
        // Fills target with the current span's context on first use, so later calls reuse that
        // stored value; if no context is found, a diagnostic is reported and the invalid span is
        // returned.
        Object current = this.target;
        if (((SpanContextData) current) == null) {
            this.target = TraceSpan.current().getSpanContext();
        }
        SpanContextData spanContext = (SpanContextData) this.target;
        if (spanContext == null) {
            Diagnostics.report();
            return ContextSpan.INVALID;
        }
        return new ContextSpan(spanContext);
    }

    @Override
    public MetricSubscription newSubscription() {
        // Reads the meter state from the supplier on every call, so each subscription gets the
        // state current at its creation.
        return new ReaderSubscription((MeterState) ((StateSupplier) this.target).get(), 0);
    }

    @Override
    public View getChildViewAt(int index) {
        return ((ItemLayoutManager) this.target).childAt(index);
    }

    @Override
    public boolean onItemSelected(MenuModel menu, MenuItem menuItem) {
        // Reports every item selection as not handled.
        return false;
    }

    public void areItemsTheSame(int oldPosition, int newPosition) {
        ListDiffer differ = (ListDiffer) this.target;
        Object oldItem = differ.oldItems.get(oldPosition);
        Object newItem = differ.newItems.get(newPosition);
        if (oldItem == null || newItem == null) {
            // Unlike checkItemsPresent, a null on either side throws AssertionError instead of
            // being compared.
            throw new AssertionError();
        }
        Object itemCallback = differ.owner.config.itemCallback;
    }

    @Override
    public String toString() {
        // Formats target by kind: 15 gives a ComponentName in short form, 17 a Map, 28 the
        // AtomicLong's current value (a value of 42 gives "42") and 29 the LongAdder's own string;
        // any other kind falls back to Object.toString.
        switch (this.kind) {
            case 15:
                return "ProviderMetadata{ componentName=" + ((ComponentName) this.target).flattenToShortString() + " }";
            case 17:
                return ((Map) this.target).toString();
            case 28:
                return Long.toString(((AtomicLong) this.target).get());
            case 29:
                return ((LongAdder) this.target).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public int getChildCount() {
        return ((ItemLayoutManager) this.target).getStartPadding();
    }

    @Override
    public int getRightWithMargin(View view) {
        ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
        // Right edge plus the right decoration inset and right margin; a view at right 100 with
        // inset 4 and margin 8 gives 112.
        return view.getRight() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right + params.rightMargin;
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // Closing a submenu first closes the whole menu tree from the parent's root, and then the
        // close is forwarded.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        // Forwarding is skipped when the helper has no callback.
        MenuCallback callback = ((ActionMenuHelper) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public SpanConfigBuilder withInput(AttributeName input, Object value) {
        // Among the with methods, only withConfig changes state; the rest ignore their arguments
        // and return this so that chained calls keep working.
        return this;
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        ((PendingContinuation) this.target).resume(ResultKt.createFailure(t));
    }

    /**
     * Records the measurement's start time, time, attributes and value into the bucket
     * accumulation, with an empty list as the last argument.
     */
    @Override
    public void applyLayout(Measurement scope, Accumulation layout) {
        ((MutableBuckets) ((BucketSource) layout)).record(scope.startTime(), scope.time(), scope.attributes(), scope.value(), Collections.emptyList());
    }

    public void addCount(long delta) {
        // Kind 28 adds to the AtomicLong; every other kind treats target as a LongAdder, so target
        // must hold one for any kind but 28, as the kind 29 constructor provides.
        switch (this.kind) {
            case 28:
                AtomicLong atomicLong = (AtomicLong) this.target;
                atomicLong.addAndGet(delta);
                return;
            default:
                ((LongAdder) this.target).add(delta);
                return;
        }
    }

    @Override
    public void onPanelClosed(MenuModel menu) {
        Toolbar toolbar = (Toolbar) this.target;
        ActionMenuHelper presenter = ActionMenuHelper.of(toolbar);
        // Menu providers are told that the menu changed only when the toolbar has no action-menu
        // presenter or its presenter is not showing.
        if (presenter == null || !presenter.isShowing()) {
            Iterator iterator = MenuProviderEntry.entriesOf(toolbar).iterator();
            while (iterator.hasNext()) {
                ((MenuProviderEntry) iterator.next()).listener.onMenuChanged();
            }
        }
    }

    @Override
    public SpanConfigBuilder getSelf() {
        return this;
    }

    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        ListDiffer differ = (ListDiffer) this.target;
        Object oldItem = differ.oldItems.get(oldPosition);
        Object newItem = differ.newItems.get(newPosition);
        // Applies the same null rule as checkItemsPresent, then defers to sameContents when both
        // items are non-null.
        return (oldItem == null || newItem == null) ? oldItem == null && newItem == null : ((ItemComparer) differ.owner.config.itemCallback).sameContents(oldItem, newItem);
    }

    public long sumCounter() {
        // Reads the counter the same way addCount writes it: the AtomicLong for kind 28, a
        // LongAdder sum for any other kind.
        switch (this.kind) {
            case 28:
                return ((AtomicLong) this.target).get();
            default:
                return ((LongAdder) this.target).sum();
        }
    }

    @Override
    public int getScrollableCount() {
        ItemLayoutManager layoutManager = (ItemLayoutManager) this.target;
        // Width minus end padding; a width of 1080 with end padding 40 gives 1040.
        return layoutManager.width - layoutManager.getEndPadding();
    }

    @Override
    public int getLeftWithMargin(View view) {
        ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
        // Mirror of getRightWithMargin: left edge minus the left decoration inset and left margin,
        // so left 20 with inset 4 and margin 8 gives 8.
        return view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.left - params.leftMargin;
    }

    @Override
    public ClassDataEntry resolveClass(QualifiedClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        // Walks the fragments collected for the class's package in order and asks only
        // LoadedFragment instances; the first non-null entry wins, and null means no fragment knew
        // the class.
        for (FragmentSymbol fragment : (ArrayList<FragmentSymbol>) FragmentLookup.collect((FragmentProvider) this.target, classId.packageName)) {
            if (fragment instanceof LoadedFragment) {
                ClassDataEntry entry = ((LoadedFragment) fragment).classLookup.resolveClass(classId);
                if (entry != null) {
                    return entry;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onSubMenuSelected(MenuModel menu) {
        ActionMenuHelper helper = (ActionMenuHelper) this.target;
        // Selecting the helper's own root menu is not handled and records nothing.
        if (menu == helper.menu) {
            return false;
        }
        // The submenu's item id is stored before forwarding, so it is already set when the
        // callback runs.
        helper.openSubMenuId = ((SubMenuModel) menu).item.itemId;
        MenuCallback callback = helper.callback;
        if (callback != null) {
            return callback.onSubMenuSelected(menu);
        }
        return false;
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        Intrinsics.checkNotNullParameter(call, "call");
        // An unsuccessful raw response resumes the continuation with a failure that wraps the
        // whole response; a successful one resumes it with the response body.
        if (!response.raw.isSuccessful()) {
            ((PendingContinuation) this.target).resume(ResultKt.createFailure(new UnexpectedStateException(response)));
        } else {
            ((PendingContinuation) this.target).resume(response.body);
        }
    }

    /**
     * Page scroll, page change and state events are accepted and ignored.
     */
    @Override
    public void onPageScrolled(int position) {
    }

    @Override
    public void onPageChanged(int position) {
    }

    /**
     * Reed-Solomon decoding: corrects the received code words in place,
     * using {@code twoS} error-correction code words.
     */
    public void decode(int[] received, int twoS) throws DecodeException {
        // Syndromes are computed from coefficients, a copy with leading zeros removed, but
        // corrections are written into received at the end, so error positions count from
        // received's last element.
        int[] coefficients = received;
        if (received.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = received.length;
        // drop leading zero coefficients
        if (length > 1 && received[0] == 0) {
            // For example {0,0,5,3} becomes {5,3}, and an all-zero array such as {0,0} becomes
            // {0}.
            int firstNonZero = 1;
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                int remaining = length - firstNonZero;
                coefficients = new int[remaining];
                System.arraycopy(received, firstNonZero, coefficients, 0, remaining);
            }
        }
        // Syndrome i is the polynomial evaluated at expTable[generatorBase + i] and is stored from
        // the back, so with twoS 4 the first syndrome lands at index 3.
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        GaloisField field = (GaloisField) this.target;
        for (int i = 0; i < twoS; i++) {
            int point = field.expTable[field.generatorBase + i];
            int evaluation;
            // At point 0 the value is the constant term, which is the last coefficient; at point 1
            // it is the XOR of all coefficients, because addition in this field is XOR.
            if (point == 0) {
                evaluation = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                evaluation = 0;
                for (int coefficient : coefficients) {
                    evaluation ^= coefficient;
                }
            } else {
                // At any other point, Horner's rule runs from the highest-degree coefficient at
                // index 0: for {a,b,c} at x it computes (a·x ^ b)·x ^ c.
                evaluation = coefficients[0];
                for (int j = 1; j < coefficients.length; j++) {
                    evaluation = field.multiply(point, evaluation) ^ coefficients[j];
                }
            }
            syndromeCoefficients[twoS - 1 - i] = evaluation;
            if (evaluation != 0) {
                noError = false;
            }
        }
        // All-zero syndromes mean received is already a code word, and it is left untouched.
        if (noError) {
            return;
        }
        // Logger2 coefficient arrays hold the highest degree first, the same order the Horner step
        // assumes; divisor starts as the syndrome polynomial.
        Logger2 divisor = new Logger2(field, syndromeCoefficients);
        if (twoS < 0) {
            throw new IllegalArgumentException();
        }
        // monomialCoefficients encodes x^twoS: a leading 1 followed by twoS zeros.
        int[] monomialCoefficients = new int[twoS + 1];
        monomialCoefficients[0] = 1;
        Logger2 remainder = new Logger2(field, monomialCoefficients);
        // Puts the higher-degree polynomial in divisor; the first loop pass swaps again, so that
        // polynomial becomes the dividend and the syndrome polynomial becomes the divisor.
        if (remainder.degree() >= divisor.degree()) {
            Logger2 swap = remainder;
            remainder = divisor;
            divisor = swap;
        }
        Logger2 zero = field.zero;
        // t and tLast are the running multipliers of the Euclidean steps, each new one being
        // quotient·t + tLast; when the loop ends, t is the error locator before scaling.
        Logger2 t = field.one;
        Logger2 tLast = zero;
        // extended Euclidean algorithm
        while (true) {
            // Each pass shifts the last two remainders: remainder becomes the dividend and divisor
            // becomes the newest remainder.
            Logger2 previous = remainder;
            remainder = divisor;
            divisor = previous;
            // The loop stops once the newest remainder's degree is below twoS/2; with twoS 4 a
            // degree-1 remainder stops it, and that remainder later becomes omega.
            if (2 * divisor.degree() < twoS) {
                break;
            }
            if (divisor.isZero()) {
                throw new DecodeException("r_{i-1} was zero");
            }
            int inverseLeading = field.inverse(divisor.coefficient(divisor.degree()));
            Logger2 quotient = zero;
            // Long division: each step cancels the dividend's leading term by subtracting
            // scale·x^degreeDiff·divisor, where scale is the leading coefficient times the inverse
            // of the divisor's leading coefficient.
            while (remainder.degree() >= divisor.degree() && !remainder.isZero()) {
                int degreeDiff = remainder.degree() - divisor.degree();
                int scale = field.multiply(remainder.coefficient(remainder.degree()), inverseLeading);
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                Logger2 term;
                if (scale == 0) {
                    term = zero;
                } else {
                    int[] termCoefficients = new int[degreeDiff + 1];
                    termCoefficients[0] = scale;
                    term = new Logger2(field, termCoefficients);
                }
                quotient = quotient.addOrSubtract(term);
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                GaloisField divisorField = (GaloisField) divisor.field;
                Logger2 product;
                if (scale == 0) {
                    product = divisorField.zero;
                } else {
                    int[] divisorCoefficients = (int[]) divisor.coefficients;
                    int divisorLength = divisorCoefficients.length;
                    // The extra degreeDiff trailing zeros shift the scaled divisor up by
                    // x^degreeDiff.
                    int[] productCoefficients = new int[degreeDiff + divisorLength];
                    for (int j = 0; j < divisorLength; j++) {
                        productCoefficients[j] = divisorField.multiply(divisorCoefficients[j], scale);
                    }
                    product = new Logger2(divisorField, productCoefficients);
                }
                remainder = remainder.addOrSubtract(product);
            }
            GaloisField tField = (GaloisField) t.field;
            GaloisField quotientField = (GaloisField) quotient.field;
            if (!quotientField.equals(tField)) {
                throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            }
            Logger2 quotientTimesT;
            // Schoolbook product of quotient and t that sums each a+b term with XOR; if either
            // factor is zero the result is the field's zero polynomial.
            if (!quotient.isZero() && !t.isZero()) {
                int[] quotientCoefficients = (int[]) quotient.coefficients;
                int quotientLength = quotientCoefficients.length;
                int[] tCoefficients = (int[]) t.coefficients;
                int tLength = tCoefficients.length;
                int[] productCoefficients = new int[quotientLength + tLength - 1];
                for (int a = 0; a < quotientLength; a++) {
                    int quotientCoefficient = quotientCoefficients[a];
                    for (int b = 0; b < tLength; b++) {
                        productCoefficients[a + b] ^= quotientField.multiply(quotientCoefficient, tCoefficients[b]);
                    }
                }
                quotientTimesT = new Logger2(quotientField, productCoefficients);
            } else {
                quotientTimesT = quotientField.zero;
            }
            // In this field subtraction equals addition, so this forms quotient·t + tLast.
            Logger2 nextT = quotientTimesT.addOrSubtract(tLast);
            // A remainder whose degree is not below the divisor's means the division did not
            // reduce it.
            if (remainder.degree() >= divisor.degree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
            tLast = t;
            t = nextT;
        }
        // sigmaTilde(0) must be invertible so that the locator can be scaled to have constant term
        // 1.
        int sigmaTildeAtZero = t.coefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new DecodeException("sigmaTilde(0) was zero");
        }
        int inverse = field.inverse(sigmaTildeAtZero);
        // Both polynomials are scaled by the same inverse, so omega keeps its relation to sigma.
        Logger2 sigma = t.multiplyScalar(inverse);
        Logger2 omega = divisor.multiplyScalar(inverse);
        // error locations are the inverses of the roots of sigma
        int numErrors = sigma.degree();
        int[] errorLocations;
        if (numErrors == 1) {
            // With a single error sigma is 1 + c·x, whose root is 1/c, so the location is c itself
            // and no search is needed.
            errorLocations = new int[]{sigma.coefficient(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            // Otherwise every non-zero field element is tried as a root until numErrors roots are
            // found, and each root's inverse is a location; finding fewer roots than the degree
            // means the errors cannot be located.
            for (int i = 1; i < field.size && found < numErrors; i++) {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[found] = field.inverse(i);
                    found++;
                }
            }
            if (found != numErrors) {
                throw new DecodeException("Error locator degree does not match number of roots");
            }
        }
        int errorCount = errorLocations.length;
        int[] errorMagnitudes = new int[errorCount];
        // Forney's formula: the magnitude is omega at the inverse location, divided by the product
        // of (1 + Xj·Xi⁻¹) over the other locations.
        for (int i = 0; i < errorCount; i++) {
            int xiInverse = field.inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < errorCount; j++) {
                if (i != j) {
                    int term = field.multiply(errorLocations[j], xiInverse);
                    // Flipping the lowest bit equals term XOR 1, which is 1 + term in this field;
                    // 6 becomes 7 and 7 becomes 6.
                    denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                }
            }
            errorMagnitudes[i] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));
            // A non-zero generatorBase needs one more factor of the inverse location.
            if (field.generatorBase != 0) {
                errorMagnitudes[i] = field.multiply(errorMagnitudes[i], xiInverse);
            }
        }
        for (int i = 0; i < errorLocations.length; i++) {
            int lastIndex = received.length - 1;
            int location = errorLocations[i];
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // The location's logarithm counts back from the last element, so with received of
            // length 10 and log 2 the error is at index 7; a logarithm that reaches past the start
            // is rejected.
            int position = lastIndex - field.logTable[location];
            if (position < 0) {
                throw new DecodeException("Bad error location");
            }
            // Adding the magnitude with XOR cancels the error in place.
            received[position] ^= errorMagnitudes[i];
        }
    }

    @Override
    public SpanConfigBuilder withTimeout(long timeout, TimeUnit unit) {
        return this;
    }

    /**
     * Merges other into accumulation in place; transferTo below merges in the opposite direction.
     */
    @Override
    public void mergeInto(Accumulation accumulation, Accumulation other) {
        ((MutableBuckets) ((BucketSource) accumulation)).merge((BucketSource) other);
    }

    @Override
    public void onEvent(StateEvent event) {
    }

    @Override
    public Iterable getSupertypesOf(Object classDescriptor) {
        // Maps each supertype's original declaration through the ClassMapper and keeps the
        // declaration itself when the mapper returns null; supertypes whose declaration is missing
        // or is not a ClassSymbol are left out.
        ClassSymbol classSymbol = (ClassSymbol) classDescriptor;
        Iterable supertypes = classSymbol.getTypeConstructor().getSupertypes();
        Intrinsics.checkNotNullExpressionValue(supertypes, "getSupertypes(...)");
        ArrayList arrayList = new ArrayList();
        for (TypeRef supertype : (Iterable<TypeRef>) supertypes) {
            ClassifierSymbol declaration = supertype.getConstructor().getDeclaration();
            ClassSymbol mapped = null;
            ClassSymbol superClass = (declaration == null || (declaration = declaration.getOriginal()) == null) ? null : declaration instanceof ClassSymbol ? (ClassSymbol) declaration : null;
            if (superClass != null && (mapped = ((ClassMapper) this.target).map(superClass)) == null) {
                mapped = superClass;
            }
            if (mapped != null) {
                arrayList.add(mapped);
            }
        }
        return arrayList;
    }

    @Override
    public SpanConfigBuilder withConfig(ExecutionContext config) {
        // Replaces target with the span context taken from the given context; createDefaultConfig
        // then uses this value instead of the current span, including after it has already cached
        // one.
        this.target = TraceSpan.fromContext(config).getSpanContext();
        return this;
    }

    @Override
    public SpanConfigBuilder withDelay(long delay) {
        return this;
    }

    @Override
    public Accumulation selectSecond(Accumulation first, Accumulation second) {
        // Always keeps the second accumulation and drops the first.
        return (BucketSource) second;
    }

    public MultiKindAdapter(ClientViewModel viewModel) {
        // Kind 5 marks the ClientViewModel form used by the device lookups.
        this.kind = 5;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.target = viewModel;
    }

    public MultiKindAdapter(int kind) {
        this.kind = kind;
        // Kinds other than 18, 28 and 29 leave target null.
        switch (kind) {
            case 18:
                this.target = new HashSet();
                return;
            case 28:
                this.target = new AtomicLong();
                return;
            case 29:
                this.target = new LongAdder();
                return;
            default:
                return;
        }
    }

    @Override
    public Accumulation createEmpty() {
        return new MutableBuckets();
    }

    public MultiKindAdapter(EditText editText) {
        // Kind 2 stores the EditText wrapped in FeedbackViews instead of storing it directly.
        this.kind = 2;
        this.target = new FeedbackViews(editText);
    }

    @Override
    public Accumulation createSnapshot(Measurement timeline) {
        // Builds a point from the measurement's start time, time, attributes and value, with an
        // empty list as the last argument, the same fields that applyLayout records.
        return new SnapshotPoint(timeline.startTime(), timeline.time(), timeline.attributes(), timeline.value(), Collections.emptyList());
    }

    @Override
    public SpanConfigBuilder withTag(String name) {
        return this;
    }

    @Override
    public MetricSource createRequest(SummaryData summaryData, DataPointStream dataPointStream, MetricDescriptor descriptor, Collection collection, int index) {
        // Name and description come from the descriptor and the unit from its source, while the
        // given collection is wrapped in a PointList.
        String name = descriptor.name;
        String unit = descriptor.source.unit;
        return new MetricEnvelope(summaryData, dataPointStream, name, descriptor.description, unit, 2, new PointList(collection));
    }

    /**
     * Destination receives source's buckets, the reverse argument order of mergeInto.
     */
    @Override
    public void transferTo(Accumulation source, Accumulation destination) {
        ((MutableBuckets) ((BucketSource) destination)).merge((BucketSource) source);
    }

    /** The current device's client clipboard-sync flag (kind 5; as resolveFlagLiveData). */
    public MainThreadExecutor clipboardFlow() {
        return resolveFlagLiveData();
    }

    /**
     * The current device's config (kind 5), which stores the client clipboard-sync flag: the saved
     * device whose serial is the current session's, or null when there is none.
     */
    public DeviceConfig clipboard() {
        ClientViewModel viewModel = (ClientViewModel) this.target;
        HostInfo hostInfo = viewModel.currentSession;
        // The serial is read once before the loop; with no session it is null, so a device whose
        // serial is null would match.
        String currentSerial = hostInfo != null ? hostInfo.getSerialNumber() : null;
        for (Object item : (Iterable) viewModel.devices.getValue()) {
            DeviceConfig deviceConfig = (DeviceConfig) item;
            if (Intrinsics.areEqual(deviceConfig.serialNumber, currentSerial)) {
                return deviceConfig;
            }
        }
        return null;
    }
}
