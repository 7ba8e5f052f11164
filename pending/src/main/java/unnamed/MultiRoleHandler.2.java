/*
 * One class serves several callback roles: each method casts the shared target field to the type
 * its role needs, and the slider callbacks also branch on kind. The slider steps and seeks drive a
 * MonitorLayout's presenter, the menu, item and time text methods read a Toolbar or NrtMetadata,
 * and removeChildAt and perform act on a RecyclerView and a SettingsPrompt's fragment. fromChar
 * builds the matcher chain that splitToList then walks, correctErrors decodes Reed-Solomon
 * codewords over a GaloisField target, and pushRope balances pieces on a Stack target, recursing
 * through RopeString children.
 */
package unnamed;

import java.util.function.Consumer;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.PlayerSeekBar;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;

// The rest of MultiRoleHandler: kind 0 of the slider callback (a monitor layout's presenter),
// the menu mode callback, the item factory and time text of the clip metadata, the RecyclerView
// copy's child removal, the
// app settings prompt, which nothing creates, and
// the library copies: the character splitter
// (17, PatternMatcher, which nothing uses), the QR code Reed-Solomon decoder (13, only from
// EmojiCompatConfig.2.java) and the rope stack. The other roles stand in MultiRoleHandler.java.
public final class MultiRoleHandler implements OverlayHolder, ClipSource, MenuModeCallback, CancellableJob, com.journeyapps.barcodescanner.BarcodeCallback {
    /**
     * The step amount d is not used; kind 0 moves the presenter one step forward, and any other
     * kind does nothing here.
     */
    @Override
    public final void onStepUp(double d) {
        switch (this.kind) {
            case 0:
                ((MonitorLayout)this.target).presenter.stepPosition(true);
                return;
        }
    }

    @Override
    public final void onStepDown(double d) {
        switch (this.kind) {
            case 0:
                ((MonitorLayout)this.target).presenter.stepPosition(false);
                return;
        }
    }

    /**
     * Kind 0 passes the slider value unchanged to the presenter's seekTo; other kinds ignore it.
     */
    @Override
    public final void onValueChanged(double d) {
        switch (this.kind) {
            case 0:
                ((MonitorLayout)this.target).presenter.seekTo(d);
                return;
        }
    }

    @Override
    public final void onMenuOpened(ClipCollection clipCollection) {
        Toolbar toolbar = (Toolbar)this.target;
        // If the controller reached through toolbar.k.D exists and is showing, the menu opening is
        // left alone.
        ViewController viewController = toolbar.k.D;
        if (viewController != null && viewController.isShowing()) {
            return;
        }
        // Any element in toolbar.Q.m goes to ConstantNames.unexpectedElement and its result is
        // thrown; an empty list returns normally.
        Iterator it = ((CopyOnWriteArrayList)toolbar.Q.m).iterator();
        if (it.hasNext()) {
            throw ConstantNames.unexpectedElement(it);
        }
    }

    /**
     * Returning false reports the click as not handled.
     */
    @Override
    public final boolean onMenuItemClick(ClipCollection clipCollection, MenuItem menuItem) {
        return false;
    }

    @Override
    public final SmpteTimecode createItem(int i) {
        // Each item pairs the position i with the metadata's LTC table.
        return new SmpteTimecode(i, ((NrtMetadata)this.target).ltcTable);
    }

    public final void removeChildAt(int i) {
        RecyclerView recyclerView = (RecyclerView)this.target;
        View childAt = recyclerView.getChildAt(i);
        // The child goes to recyclerView.p and has its animation cleared only if index i holds a
        // view; removeViewAt(i) runs either way.
        if (childAt != null) {
            recyclerView.p(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    /**
     * Wraps ch in a SingleCharMatcher, that in a kind-14 ViewCallbackAdapter, and that in a
     * kind-17 handler whose target splitToList later reads; each storeStoreFence keeps the field
     * writes ahead of publishing the object.
     */
    public static MultiRoleHandler fromChar(char ch) {
        SingleCharMatcher matcher = new SingleCharMatcher();
        matcher.match = ch;
        VarHandle.storeStoreFence();
        ViewCallbackAdapter chars2 = new ViewCallbackAdapter(14);
        chars2.target = matcher;
        VarHandle.storeStoreFence();
        MultiRoleHandler handler = new MultiRoleHandler(17);
        handler.target = chars2;
        VarHandle.storeStoreFence();
        return handler;
    }

    public List splitToList(CharSequence charSequence) {
        // getClass() forces a NullPointerException on null input before any iterator is built.
        charSequence.getClass();
        ViewCallbackAdapter chars2 = (ViewCallbackAdapter)this.target;
        StringSplitIterator ss = new StringSplitIterator();
        ss.delimiters = chars2;
        ss.state = 2;
        ss.offset = 0;
        ss.strategy = DefaultMatcher.INSTANCE;
        // Integer.MAX_VALUE leaves the number of pieces effectively unbounded, and offset 0 starts
        // the scan at the first character.
        ss.limit = Integer.MAX_VALUE;
        ss.input = charSequence;
        VarHandle.storeStoreFence();
        ArrayList ret = new ArrayList<>();
        // Pieces are cast to String and kept in order; the caller gets an unmodifiable view, so
        // adding to it throws UnsupportedOperationException.
        while (ss.hasNext()) {
            ret.add((String)ss.next());
        }
        return Collections.unmodifiableList(ret);
    }

    // Corrects the received codewords in place from their syndromes over the field held in target.
    public void correctErrors(int[] received, int twoS) throws ReedSolomonException {
        // coefficients starts as the received array and is only ever replaced by a trimmed copy,
        // so the syndrome pass never writes to received.
        int[] coefficients = received;
        GaloisField field = (GaloisField)this.target;
        // An empty codeword goes straight to Checks.failArgument at the end of the method.
        if (received.length != 0) {
            int length = received.length;
            int index = 0;
            // Leading zeros are dropped so coefficients[0] is the highest nonzero term, e.g.
            // {0,0,5,7} becomes {5,7}, and all zeros collapse to {0}; positions counted from the
            // end stay the same, which the correction step relies on.
            if (length > 1 && received[0] == 0) {
                int firstNonZero;
                for (firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {
                }
                if (firstNonZero == length) {
                    coefficients = new int[]{0};
                } else {
                    int remaining = length - firstNonZero;
                    coefficients = new int[remaining];
                    System.arraycopy(received, firstNonZero, coefficients, 0, remaining);
                }
            }
            // One syndrome per check symbol: the codeword is evaluated at expTable[generatorBase +
            // i] for i from 0 to twoS - 1.
            int[] syndromeCoefficients = new int[twoS];
            int noError = 1;
            for (int i = 0; i < twoS; i++) {
                int exponent = field.generatorBase + i;
                int point = field.expTable[exponent];
                int evaluation;
                // Evaluating at 0 yields just the constant term, the last coefficient.
                if (point == 0) {
                    evaluation = coefficients[coefficients.length - 1];
                } else if (point == 1) {
                    int count = coefficients.length;
                    evaluation = 0;
                    for (int j = 0; j < count; j++) {
                        int coefficient = coefficients[j];
                        GaloisField defaultField = GaloisField.DEFAULT_FIELD;
                        evaluation ^= coefficient;
                    }
                } else {
                    // Other points use Horner's rule from the highest coefficient down.
                    evaluation = coefficients[0];
                    int count = coefficients.length;
                    for (int j = 1; j < count; j++) {
                        evaluation = field.multiply(point, evaluation) ^ coefficients[j];
                    }
                }
                // Syndromes are stored highest index first, matching the layout in which element 0
                // is the leading coefficient.
                syndromeCoefficients[twoS - 1 - i] = evaluation;
                if (evaluation != 0) {
                    noError = 0;
                }
            }
            // All-zero syndromes mean no detectable error, and received is returned untouched.
            if (noError == 0) {
                GaloisPolynomial remainder = new GaloisPolynomial(field, syndromeCoefficients);
                field.getClass();
                GaloisPolynomial zero = field.zeroPoly;
                // A negative twoS goes to Checks.failArgument at the end of this block.
                if (twoS >= 0) {
                    // Builds x^twoS as a leading 1 followed by twoS zeros, e.g. twoS 4 gives
                    // {1,0,0,0,0}.
                    int[] monomialCoefficients = new int[twoS + 1];
                    monomialCoefficients[0] = 1;
                    GaloisPolynomial divisor = new GaloisPolynomial(field, monomialCoefficients);
                    // The extended Euclidean algorithm starts with the higher-degree polynomial as
                    // remainder and the other as divisor; syndromes of degree below twoS put
                    // x^twoS in remainder.
                    if (divisor.getDegree() >= remainder.getDegree()) {
                        GaloisPolynomial swap = divisor;
                        divisor = remainder;
                        remainder = swap;
                    }
                    // t and tLast carry the coefficient that multiplies the syndrome side,
                    // starting at 1 and 0.
                    GaloisPolynomial t = field.onePoly;
                    GaloisPolynomial tLast = zero;
                    // Rounds stop once the divisor's degree drops below twoS/2, e.g. below 5 for
                    // twoS 10; a zero divisor before then means the codeword cannot be corrected.
                    while (divisor.getDegree() >= twoS / 2) {
                        if (divisor.isZero()) {
                            throw new ReedSolomonException("r_{i-1} was zero");
                        }
                        int leadingInverse = field.inverse(divisor.getCoefficient(divisor.getDegree()));
                        GaloisPolynomial quotient = zero;
                        // Long division: each pass cancels the remainder's leading term by
                        // subtracting scale times x^degreeDiff times the divisor, adding that
                        // monomial to quotient.
                        while (remainder.getDegree() >= divisor.getDegree() && !remainder.isZero()) {
                            int degreeDiff = remainder.getDegree() - divisor.getDegree();
                            int scale = field.multiply(remainder.getCoefficient(remainder.getDegree()), leadingInverse);
                            if (degreeDiff >= 0) {
                                GaloisPolynomial term;
                                if (scale == 0) {
                                    term = zero;
                                } else {
                                    int[] termCoefficients = new int[degreeDiff + 1];
                                    termCoefficients[0] = scale;
                                    term = new GaloisPolynomial(field, termCoefficients);
                                }
                                quotient = quotient.add(term);
                                int[] divisorCoefficients = (int[])divisor.coefficients;
                                GaloisField divisorField = (GaloisField)divisor.field;
                                if (degreeDiff >= 0) {
                                    GaloisPolynomial product;
                                    if (scale == 0) {
                                        product = divisorField.zeroPoly;
                                    } else {
                                        int divisorLength = divisorCoefficients.length;
                                        // The product is longer than the divisor by degreeDiff,
                                        // whose trailing zeros shift it up by x^degreeDiff; index,
                                        // declared at the method start, is reset to 0 after each
                                        // use.
                                        int[] productCoefficients = new int[degreeDiff + divisorLength];
                                        for (; index < divisorLength; index++) {
                                            productCoefficients[index] = divisorField.multiply(divisorCoefficients[index], scale);
                                        }
                                        product = new GaloisPolynomial(divisorField, productCoefficients);
                                    }
                                    remainder = remainder.add(product);
                                    index = 0;
                                    continue;
                                }
                                Checks.failArgument();
                                return;
                            }
                            Checks.failArgument();
                            return;
                        }
                        // The next t is quotient times t plus tLast, since subtraction equals
                        // addition in GF(2^m); both polynomials must share one field, else
                        // ErrorHandler.raise is reached.
                        GaloisField quotientField = (GaloisField)quotient.field;
                        if (quotientField.equals((GaloisField)t.field)) {
                            GaloisPolynomial product;
                            if (!quotient.isZero() && !t.isZero()) {
                                int[] quotientCoefficients = (int[])quotient.coefficients;
                                int quotientLength = quotientCoefficients.length;
                                int[] tCoefficients = (int[])t.coefficients;
                                int tLength = tCoefficients.length;
                                int[] productCoefficients = new int[quotientLength + tLength - 1];
                                for (int i = 0; i < quotientLength; i++) {
                                    int quotientCoefficient = quotientCoefficients[i];
                                    for (int j = 0; j < tLength; j++) {
                                        productCoefficients[i + j] ^= quotientField.multiply(quotientCoefficient, tCoefficients[j]);
                                    }
                                }
                                product = new GaloisPolynomial(quotientField, productCoefficients);
                            } else {
                                product = quotientField.zeroPoly;
                            }
                            GaloisPolynomial next = product.add(tLast);
                            // The reduced remainder must have lower degree than the divisor; the
                            // pair then shifts down a step, the new remainder becoming the
                            // divisor.
                            if (remainder.getDegree() < divisor.getDegree()) {
                                GaloisPolynomial swap = remainder;
                                remainder = divisor;
                                divisor = swap;
                                index = 0;
                                tLast = t;
                                t = next;
                                continue;
                            }
                            Checks.failState("Division algorithm failed to reduce polynomial?");
                            return;
                        }
                        ErrorHandler.raise("GenericGFPolys do not have same GenericGF field");
                        return;
                    }
                    int position = 0;
                    // A nonzero sigmaTilde(0) lets t and the final divisor be scaled by its
                    // inverse, giving the error locator sigma with constant term 1 and the
                    // evaluator omega.
                    int sigmaTildeAtZero = t.getCoefficient(0);
                    if (sigmaTildeAtZero == 0) {
                        throw new ReedSolomonException("sigmaTilde(0) was zero");
                    }
                    GaloisPolynomial[] results = new GaloisPolynomial[2];
                    int inverse = field.inverse(sigmaTildeAtZero);
                    results[0] = t.scale(inverse);
                    results[1] = divisor.scale(inverse);
                    GaloisPolynomial sigma = results[0];
                    GaloisPolynomial omega = results[1];
                    int numErrors = sigma.getDegree();
                    int[] errorLocations;
                    // A degree-1 locator c·x + 1 has the single root 1/c, so its location is c
                    // itself and no search is needed.
                    if (numErrors == 1) {
                        errorLocations = new int[]{sigma.getCoefficient(1)};
                    } else {
                        errorLocations = new int[numErrors];
                        int found = 0;
                        // Tries each nonzero field element; a root i yields location inverse(i),
                        // and the loop ends once numErrors roots are found.
                        for (int i = 1; i < field.size && found < numErrors; i++) {
                            if (sigma.evaluateAt(i) == 0) {
                                errorLocations[found] = field.inverse(i);
                                found++;
                            }
                        }
                        // Fewer roots than the locator's degree means more errors than twoS/2 can
                        // correct.
                        if (found != numErrors) {
                            throw new ReedSolomonException("Error locator degree does not match number of roots");
                        }
                    }
                    int errorCount = errorLocations.length;
                    int[] errorMagnitudes = new int[errorCount];
                    // Forney's formula: each magnitude is omega at the inverse location divided by
                    // the product of (1 + X_j·X_i^-1) over the other locations.
                    for (int i = 0; i < errorCount; i++) {
                        int locationInverse = field.inverse(errorLocations[i]);
                        int denominator = 1;
                        for (int j = 0; j < errorCount; j++) {
                            if (i != j) {
                                int term = field.multiply(errorLocations[j], locationInverse);
                                // Flipping the low bit computes 1 XOR term, i.e. 1 + term in the
                                // field; e.g. term 6 gives 7 and term 5 gives 4.
                                denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                            }
                        }
                        int magnitude = errorMagnitudes[i] = field.multiply(omega.evaluateAt(locationInverse), field.inverse(denominator));
                        // With a nonzero generator base each magnitude is also multiplied by the
                        // inverse location.
                        if (field.generatorBase != 0) {
                            errorMagnitudes[i] = field.multiply(magnitude, locationInverse);
                        }
                    }
                    while (position < errorLocations.length) {
                        int last = received.length - 1;
                        int location = errorLocations[position];
                        if (location != 0) {
                            // A location's log counts back from the last symbol, e.g. length 26
                            // with log 3 fixes received[22]; a log past the start is rejected, and
                            // location 0, having no log, goes to Checks.failArgument.
                            int errorIndex = last - field.logTable[location];
                            if (errorIndex < 0) {
                                throw new ReedSolomonException("Bad error location");
                            }
                            received[errorIndex] ^= errorMagnitudes[position];
                            position++;
                            continue;
                        }
                        Checks.failArgument();
                        return;
                    }
                    return;
                }
                Checks.failArgument();
                return;
            }
            return;
        }
        Checks.failArgument();
    }

    @Override
    public String formatTimeText() {
        NrtMetadata nrtMetadata = (NrtMetadata)this.target;
        // The drop-frame flag comes from the first LTC entry and the frame count from the last, so
        // the text gives the timecode at the end of the table at the parsed frame rate.
        double parseFrameRate = NrtMetadata.parseFrameRate(nrtMetadata.frameRate);
        ArrayList arrayList = nrtMetadata.ltcTable.entries;
        arrayList.getClass();
        boolean dropFrame = ((LtcTimecode)CollectionUtil.first(arrayList)).dropFrame;
        ArrayList arrayList2 = nrtMetadata.ltcTable.entries;
        arrayList2.getClass();
        return SmpteTimecode.formatTimecode(parseFrameRate, dropFrame, ((LtcTimecode)CollectionUtil.last(arrayList2)).frameCount, false, true);
    }

    @Override
    public final boolean perform() {
        // Opens the system's details screen for this app by sending APPLICATION_DETAILS_SETTINGS
        // with a package URI built from the fragment's own package name, then returns true.
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        BaseFragment fragment = ((SettingsPrompt)this.target).fragment;
        intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), (String)null));
        fragment.startActivity(intent);
        return true;
    }


    // Pushes a piece onto the stack of rope pieces, merging smaller neighbours by length.
    public void pushRope(xr piece) {
        // When piece.l() is true the piece goes on the stack, possibly merged; otherwise a
        // RopeString is split and its left and right children pushed in that order, and any other
        // type is reported.
        if (piece.l()) {
            int size = piece.size();
            int[] minLengths = RopeString.minLengths;
            // depth becomes the index of the largest minLengths entry not above size: an exact
            // match keeps its index, while a miss with insertion point 5 gives -6, then -5, then
            // 4.
            int depth = Arrays.binarySearch(minLengths, size);
            if (depth < 0) {
                depth++;
                depth = -depth - 1;
            }
            int nextLength = minLengths[depth + 1];
            Stack stack = (Stack)this.target;
            // If the top piece is shorter than the next length up, the top pieces are merged into
            // one tree before piece is attached; otherwise piece is pushed as is.
            if (!stack.isEmpty() && ((xr)stack.peek()).size() < nextLength) {
                int minLength = minLengths[depth];
                xr newTree = (xr)stack.pop();
                // Pieces below minLengths[depth] are folded in as left children, so earlier pieces
                // stay to the left in the concatenation.
                while (!stack.isEmpty() && ((xr)stack.peek()).size() < minLength) {
                    xr left = (xr)stack.pop();
                    newTree = new RopeString(left, newTree);
                }
                RopeString rope = new RopeString(newTree, piece);
                // The new rope keeps absorbing stack tops shorter than the minimum length one slot
                // above its own depth, stopping once the top reaches that limit.
                while (!stack.isEmpty()) {
                    int[] lengths = RopeString.minLengths;
                    int ropeDepth = Arrays.binarySearch(lengths, rope.totalLength);
                    if (ropeDepth < 0) {
                        ropeDepth++;
                        ropeDepth = -ropeDepth - 1;
                    }
                    ropeDepth++;
                    int limit = lengths[ropeDepth];
                    if (((xr)stack.peek()).size() >= limit) {
                        break;
                    }
                    xr left = (xr)stack.pop();
                    rope = new RopeString(left, rope);
                }
                stack.push(rope);
                return;
            }
            stack.push(piece);
            return;
        }
        if (piece instanceof RopeString) {
            RopeString rope = (RopeString)piece;
            pushRope(rope.left);
            pushRope(rope.right);
            return;
        }
        // The class name goes into the message given to ErrorHandler.raise, with the StringBuilder
        // sized from the name's length plus 49.
        String string = String.valueOf(piece.getClass());
        ErrorHandler.raise(StringUtils2.concat(new StringBuilder(string.length() + 49), "Has a new type of ByteString been created? Found ", string));
    }
}
