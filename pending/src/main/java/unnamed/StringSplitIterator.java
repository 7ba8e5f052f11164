/*
 * Splits a character sequence lazily into tokens at characters accepted by the delimiter matcher,
 * with an optional limit on the number of tokens. hasNext finds the next token once and caches it
 * in nextToken, using state to record whether a token is ready, taken or the input is finished.
 * next hands out the cached token. offset is where the next scan begins, or -1 once the end has
 * been used.
 */
package unnamed;

import java.util.Iterator;

public final class StringSplitIterator implements Iterator {
    public ViewCallbackAdapter delimiters;
    public CharSequence input;
    public int limit;
    public SplitStrategy strategy;
    public int offset;
    public int state;
    public String nextToken;

    @Override
    public final boolean hasNext() {
        int i;
        int i2 = this.state;
        if (i2 == 4) {
            DebugLog.reportFailedState();
            return false;
        }
        // The raw state goes through StringUtils2.ordinal before branching; the default branch
        // searches for the next token.
        switch (StringUtils2.ordinal(i2)) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                // State 4 is held during the search, so a hasNext call that arrives meanwhile is
                // reported through DebugLog and returns false.
                this.state = 4;
                SplitStrategy strategy = this.strategy;
                CharSequence charSequence2 = this.input;
                int i3 = this.offset;
                String str = null;
                // i3 is fixed at the offset where this search began and becomes the token's start.
                while (true) {
                    int i4 = this.offset;
                    if (i4 != -1) {
                        b40 matcher =
                                (b40) this.delimiters.target;
                        int length = charSequence2.length();
                        StorageUtil.checkPositionIndex(i4, length);
                        // A linear scan for the first delimiter at or after i4; i ends as -1 when
                        // none remains.
                        while (true) {
                            if (i4 >= length) {
                                i = -1;
                                break;
                            }
                            if (matcher.a(charSequence2.charAt(i4))) {
                                i = i4;
                                break;
                            }
                            i4++;
                        }
                        // Without a delimiter, the token runs to the end of the input and offset
                        // becomes -1, so the following call finishes; otherwise the next scan
                        // starts just past the delimiter.
                        if (i == -1) {
                            i = charSequence2.length();
                            this.offset = -1;
                        } else {
                            this.offset = i + 1;
                        }
                        int i5 = this.offset;
                        if (i5 == i3) {
                            // Skip an empty token directly at the start
                            int i6 = i5 + 1;
                            this.offset = i6;
                            if (i6 > charSequence2.length()) {
                                this.offset = -1;
                            }
                        } else {
                            if (i3 < i) {
                                charSequence2.charAt(i3);
                                strategy.getClass();
                            }
                            if (i > i3) {
                                charSequence2.charAt(i - 1);
                                strategy.getClass();
                            }
                            // When the limit has counted down to 1, the token takes the whole rest
                            // of the input, delimiters included, and the scan ends; with ',' as
                            // delimiter, "a,b,c" and limit 2 give "a" and then "b,c".
                            int i7 = this.limit;
                            if (i7 == 1) {
                                i = charSequence2.length();
                                this.offset = -1;
                                if (i > i3) {
                                    charSequence2.charAt(i - 1);
                                    strategy.getClass();
                                }
                            } else {
                                // A starting limit of 0 or less counts down past 1 without ever
                                // meeting it, so such a split is unlimited.
                                this.limit = i7 - 1;
                            }
                            str = charSequence2.subSequence(i3, i).toString();
                            break;
                        }
                    } else {
                        // An offset of -1 on entry means the last token was already produced;
                        // state 3 marks the iterator as finished.
                        this.state = 3;
                        break;
                    }
                }
                // nextToken is null when the iterator is finished.
                this.nextToken = str;
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        // Calls hasNext itself, so next works without a prior hasNext; state 2 marks the cached
        // token as handed out, and the cache is cleared.
        if (hasNext()) {
            this.state = 2;
            String str = this.nextToken;
            this.nextToken = null;
            return str;
        }
        // With nothing left, the failure goes to ErrorHandler.reportNoSuchElement, and null is
        // returned if that call returns.
        ErrorHandler.reportNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
