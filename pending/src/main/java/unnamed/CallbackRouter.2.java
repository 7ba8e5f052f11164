/*
 * Routes many unrelated listener and callback roles through one class: most methods cast the
 * shared target field to the object their role acts on, and kind would pick the branch in accept.
 * The cache helpers form a chain in which getCacheDirectory supplies the folder, buildCacheName
 * turns a key and format into a bounded file name, writeCacheFile streams data into a
 * temporary-named file and findCacheFile looks for finished files by format. decodeMatrix turns a
 * sampled Data Matrix grid into codewords, repairs each block with the target ErrorCorrector and
 * decodes the encodation modes into text. isInside, countTransitions, nudgePoint and
 * interpolatePoint are point and grid helpers, and the first two read a Grid target. The remaining
 * methods forward events: window insets onto an action bar and a status guard view, intent-sender
 * results to fragments, dialog release, animator cancel, audio sink errors, a latency setting and
 * a job list reload.
 */
package unnamed;

import androidx.core.graphics.Insets;

import java.util.function.Consumer;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.WeakHashMap;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorPortraitLayout;

// The rest of CallbackRouter: the roles on classes that are not in the build (insets, monitor bars,
// dialogs, result callbacks (the model callback, kind 1, stands in CallbackRouter.java), settings, subscribers, TTL, the options' text
// (onTrackingText: the framing options stand in CallbackRouter.java), the
// job list update, a file cache). The job menu and connector roles and the terms of use
// page (kind 3) stand in CallbackRouter.java, and so does the framing speed slider (kind 17).
public final class CallbackRouter implements OnApplyInsetsListener, BarActionListener, DialogReleaseListener, ModelCallback, ResultListener, SettingsAction, SliderCallback, Subscriber, Consumer, ChildrenProvider, OptionList, TtlListener, ClickAction {
    /**
     * Selects the role for accept; accept's switch has only a default branch, so any kind value
     * routes an intent-sender result there.
     */
    public final int kind;
    /**
     * The object the current role works on. Each method casts it to its own type (dialog view,
     * holder array, error corrector, grid, insets delegate, fragment host and so on), so a router
     * built for one role throws ClassCastException if it is called through another role.
     */
    public Object target;

    /**
     * Builds a cache file name of the form prefix + name + extension. Over-long names are either
     * replaced by a digest or truncated, so the name part never exceeds 242 characters minus the
     * extension length.
     */
    public static String buildCacheName(String name, ExportFormat format, boolean temp) {
        String ext = format.extension;
        // Temporary files keep the real extension at the end and get ".temp" in front of it, so
        // findCacheFile, which only asks for non-temp names, never returns a half-written file.
        if (temp) ext = ".temp".concat(ext);
        String safe = name;
        safe = safe.replaceAll("", "");
        // The limit counts the extension. Example: a 5-character extension leaves 237 characters
        // for the name. With the 13-character prefix, a truncated name plus its extension then
        // comes to at most 255 characters.
        int max = 242 - ext.length();
        if (safe.length() > max) {
            MessageDigest md;
            try {
                // The name is hashed only when it is too long. Shorter names are used as they are,
                // with no digest work at all.
                md = MessageDigest.getInstance("");
            } catch (NoSuchAlgorithmException e) {
                // If the digest algorithm cannot be obtained, the name is cut to exactly max
                // characters instead. Example: with max 237, a 300-character key keeps its first
                // 237 characters.
                String substr = safe.substring(0, max);
                return CodeTables.concat3("lottie_cache_", substr, ext);
            }
            // getBytes() uses the platform default charset, so the digest, and with it the file
            // name, depends on that charset for non-ASCII keys.
            byte[] hash = md.digest(safe.getBytes());
            StringBuilder sb = new StringBuilder();
            // Each digest byte is formatted and appended in order, and the joined text replaces
            // the over-long name.
            for (int i = 0; i < hash.length; i++)
                sb.append(String.format("", Byte.valueOf(hash[i])));
            safe = sb.toString();
        }
        return CodeTables.concat3("lottie_cache_", safe, ext);
    }

    public static FloatPoint nudgePoint(FloatPoint point, float x, float y) {
        float nx = point.x;
        float ny = point.y;
        // Moves each coordinate one unit away from the reference (x, y). A coordinate equal to the
        // reference moves up by one. Example: point (3, 5) with reference (4, 4) becomes (2, 6).
        if (nx < x) nx = point.x - 1.0f;
        else nx = point.x + 1.0f;
        if (ny < y) ny = point.y - 1.0f;
        else ny = point.y + 1.0f;
        return new FloatPoint(nx, ny);
    }

    public static FloatPoint interpolatePoint(FloatPoint a, FloatPoint b, int segments) {
        // Steps 1/(segments + 1) of the way from a toward b. Example: a = (0, 0), b = (10, 20),
        // segments = 4 gives (2, 4). The + 1 keeps the divisor non-zero when segments is 0, which
        // returns b itself.
        float x = a.x + (b.x - a.x) / (float) (segments + 1);
        float y = a.y + (b.y - a.y) / (float) (segments + 1);
        return new FloatPoint(x, y);
    }

    @Override
    public void release(boolean pressed) {
        // Closes the QR dialog view held in target and then drops its listener, so no callback can
        // reach the listener after the close. The pressed flag does not affect the outcome.
        QrCodeDialogView q = (QrCodeDialogView) this.target;
        q.close();
        q.listener = null;
    }

    @Override
    public ClosableRegistry getInitializer(Class cls, LinkedHashMapCopy extras) {
        // target must be a ClassHolder array. The method returns a fresh Initializer when any
        // holder's type equals cls.
        ClassHolder[] holders = (ClassHolder[]) this.target;
        Initializer result = null;
        int count = holders.length;
        for (int i = 0; i < count; i++) {
            ClassHolder holder = holders[i];
            // The loop does not stop at a match: every matching holder creates a new Initializer
            // and the last one is kept. Only whether some holder matched decides the outcome.
            if (holder.type.equals(cls)) {
                result = new Initializer();
            }
        }
        if (result != null) {
            return result;
        }
        Class cls2 = cls;
        String name = cls2.getName();
        // When no holder matches, the failure is reported with the class name, and null is
        // returned if ErrorHandler.fail returns at all.
        ErrorHandler.fail("No initializer set for given class ".concat(name));
        return null;
    }

    // Extracts the data regions of the symbol, reads the codewords, corrects each block and decodes the text.
    public DecoderResult decodeMatrix(Grid grid0) throws ChecksumException, FormatException {
        // The parser carries the decoding state that readModule and readUtah use: the matched
        // table entry, the de-bordered data matrix and the readMarks grid.
        SelectionRequest parser = new SelectionRequest(5, false);
        int rows = grid0.height;
        // Accepted symbols have 8 to 144 rows and an even row count. Anything else falls through
        // to the FormatException at the end of the method.
        if (rows >= 8 && rows <= 144) {
            int rowParity = rows & 1;
            if (rowParity == 0) {
                int columns = grid0.width;
                RateEntry[] table = RateEntry.TABLE;
                // rowParity is already 0 here, so this rejects only an odd column count.
                if (rowParity != 0 || (columns & 1) != 0) {
                    throw FormatException.getInstance();
                }
                RateEntry[] entries = RateEntry.TABLE;
                // Searches the 30 table entries for one whose capacity equals the row count and
                // whose blockCapacity equals the column count. If no entry matches, a
                // FormatException is thrown below.
                for (int index = 0; index < 30; index++) {
                    RateEntry entry = entries[index];
                    int capacity = entry.capacity;
                    if (capacity == rows) {
                        int blockCapacity = entry.blockCapacity;
                        if (blockCapacity == columns) {
                            parser.entry = entry;
                            if (rows == capacity) {
                                // For the matched entry, eccPerBlock acts as the row count and
                                // eccBlocks as the column count of one data region in the loops
                                // below.
                                int regionRows = entry.eccPerBlock;
                                int regionColumns = entry.eccBlocks;
                                int regionsDown = capacity / regionRows;
                                int regionsAcross = blockCapacity / regionColumns;
                                // The mapped grid holds only the data modules, packed together
                                // without the two border modules that surround each region in the
                                // symbol.
                                Grid mapped = new Grid(regionsAcross * regionColumns, regionsDown * regionRows);
                                for (int regionRow = 0; regionRow < regionsDown; regionRow++) {
                                    int rowOffset = regionRow * regionRows;
                                    for (int regionColumn = 0; regionColumn < regionsAcross; regionColumn++) {
                                        int columnOffset = regionColumn * regionColumns;
                                        for (int y = 0; y < regionRows; y++) {
                                            // Each region is framed by one module on each side, so
                                            // region r starts at symbol row (regionRows + 2) * r +
                                            // 1. Example: with 8-row regions, region 0 reads
                                            // symbol rows 1 to 8 into mapped rows 0 to 7, and
                                            // region 1 reads rows 11 to 18 into mapped rows 8 to
                                            // 15. Columns follow the same rule.
                                            int sourceRow = (regionRows + 2) * regionRow + 1 + y;
                                            int targetRow = rowOffset + y;
                                            for (int x = 0; x < regionColumns; x++) {
                                                if (grid0.get((regionColumns + 2) * regionColumn + 1 + x, sourceRow)) {
                                                    mapped.set(columnOffset + x, targetRow);
                                                }
                                            }
                                        }
                                    }
                                }
                                // The parser's readModule and readUtah read from this mapped grid,
                                // so it must be stored before any codeword is read.
                                parser.dataMatrix = mapped;
                                int mappedWidth = mapped.width;
                                int mappedHeight = mapped.height;
                                Grid readMarks = new Grid(mappedWidth, mappedHeight);
                                parser.readMarks = readMarks;
                                // Orders the stores to the parser's fields before the stores that
                                // follow, so the grids are published before the parser is used
                                // further.
                                VarHandle.storeStoreFence();
                                RateEntry current = (RateEntry) parser.entry;
                                int dataCapacity = current.dataCapacity;
                                // One byte for each data-region codeword. offset counts how many
                                // have been filled, and the method later checks that it reaches
                                // exactly dataCapacity.
                                byte[] codewords = new byte[dataCapacity];
                                int numRows = mapped.height;
                                int numColumns = mapped.width;
                                int corner1Read = 0;
                                int corner2Read = 0;
                                int corner3Read = 0;
                                int corner4Read = 0;
                                int column = 0;
                                int offset = 0;
                                // Placement starts at row 4, column 0 and walks diagonals in
                                // alternating directions. The four corner patterns below are each
                                // taken at most once, as tracked by their cornerNRead flags.
                                int row = 4;
                                do {
                                    // First corner pattern: taken when the walk reaches row
                                    // numRows at column 0. It reads three modules from the last
                                    // row and five from the top-right area as one codeword.
                                    if (row == numRows && column == 0 && corner1Read == 0) {
                                        int next = offset + 1;
                                        int lastRow = numRows - 1;
                                        // Each module read adds one bit and the codeword is built
                                        // most significant bit first: the first readModule call
                                        // ends up as bit 7 after seven left shifts.
                                        int bits = (parser.readModule(lastRow, 0, numRows, numColumns) ? 1 : 0) << 1;
                                        if (parser.readModule(lastRow, 1, numRows, numColumns)) {
                                            bits |= 1;
                                        }
                                        bits <<= 1;
                                        if (parser.readModule(lastRow, 2, numRows, numColumns)) {
                                            bits |= 1;
                                        }
                                        bits <<= 1;
                                        if (parser.readModule(0, numColumns - 2, numRows, numColumns)) {
                                            bits |= 1;
                                        }
                                        bits <<= 1;
                                        int lastColumn = numColumns - 1;
                                        if (parser.readModule(0, lastColumn, numRows, numColumns)) {
                                            bits |= 1;
                                        }
                                        bits <<= 1;
                                        if (parser.readModule(1, lastColumn, numRows, numColumns)) {
                                            bits |= 1;
                                        }
                                        bits <<= 1;
                                        if (parser.readModule(2, lastColumn, numRows, numColumns)) {
                                            bits |= 1;
                                        }
                                        bits <<= 1;
                                        if (parser.readModule(3, lastColumn, numRows, numColumns)) {
                                            bits |= 1;
                                        }
                                        codewords[offset] = (byte) bits;
                                        // After a corner codeword the walk goes on diagonally
                                        // up-right by 2, as in the normal sweep.
                                        row -= 2;
                                        column += 2;
                                        offset = next;
                                        corner1Read = 1;
                                    } else {
                                        int secondLastRow = numRows - 2;
                                        // Second corner pattern: taken at row numRows - 2, column
                                        // 0, only when the column count is not a multiple of 4.
                                        if (row == secondLastRow && column == 0 && (numColumns & 3) != 0 && corner2Read == 0) {
                                            int bits = parser.readModule(numRows - 3, 0, numRows, numColumns) ? 1 : 0;
                                            int next = offset + 1;
                                            bits <<= 1;
                                            if (parser.readModule(secondLastRow, 0, numRows, numColumns)) {
                                                bits |= 1;
                                            }
                                            bits <<= 1;
                                            if (parser.readModule(numRows - 1, 0, numRows, numColumns)) {
                                                bits |= 1;
                                            }
                                            bits <<= 1;
                                            if (parser.readModule(0, numColumns - 4, numRows, numColumns)) {
                                                bits |= 1;
                                            }
                                            bits <<= 1;
                                            if (parser.readModule(0, numColumns - 3, numRows, numColumns)) {
                                                bits |= 1;
                                            }
                                            bits <<= 1;
                                            if (parser.readModule(0, numColumns - 2, numRows, numColumns)) {
                                                bits |= 1;
                                            }
                                            bits <<= 1;
                                            int lastColumn = numColumns - 1;
                                            if (parser.readModule(0, lastColumn, numRows, numColumns)) {
                                                bits |= 1;
                                            }
                                            bits <<= 1;
                                            if (parser.readModule(1, lastColumn, numRows, numColumns)) {
                                                bits |= 1;
                                            }
                                            codewords[offset] = (byte) bits;
                                            row -= 2;
                                            column += 2;
                                            offset = next;
                                            corner2Read = 1;
                                        } else if (row == numRows + 4 && column == 2 && (numColumns & 7) == 0 && corner3Read == 0) {
                                            int next = offset + 1;
                                            int lastRow = numRows - 1;
                                            int bits = (parser.readModule(lastRow, 0, numRows, numColumns) ? 1 : 0) << 1;
                                            int lastColumn = numColumns - 1;
                                            if (parser.readModule(lastRow, lastColumn, numRows, numColumns)) {
                                                bits |= 1;
                                            }
                                            bits <<= 1;
                                            int thirdLastColumn = numColumns - 3;
                                            if (parser.readModule(0, thirdLastColumn, numRows, numColumns)) {
                                                bits |= 1;
                                            }
                                            bits <<= 1;
                                            int secondLastColumn = numColumns - 2;
                                            if (parser.readModule(0, secondLastColumn, numRows, numColumns)) {
                                                bits |= 1;
                                            }
                                            bits <<= 1;
                                            if (parser.readModule(0, lastColumn, numRows, numColumns)) {
                                                bits |= 1;
                                            }
                                            bits <<= 1;
                                            if (parser.readModule(1, thirdLastColumn, numRows, numColumns)) {
                                                bits |= 1;
                                            }
                                            bits <<= 1;
                                            if (parser.readModule(1, secondLastColumn, numRows, numColumns)) {
                                                bits |= 1;
                                            }
                                            bits <<= 1;
                                            if (parser.readModule(1, lastColumn, numRows, numColumns)) {
                                                bits |= 1;
                                            }
                                            codewords[offset] = (byte) bits;
                                            row -= 2;
                                            column += 2;
                                            offset = next;
                                            corner3Read = 1;
                                        } else {
                                            // The fourth corner pattern applies at row numRows -
                                            // 2, column 0 when the column count leaves remainder 4
                                            // modulo 8. Every other position goes through the two
                                            // diagonal sweeps.
                                            if (row != secondLastRow || column != 0 || (numColumns & 7) != 4 || corner4Read != 0) {
                                                // sweep upward to the right
                                                while (true) {
                                                    // Positions outside the grid are walked past without
                                                    // reading, and positions whose readMarks entry is
                                                    // set are skipped, so each codeword position is read
                                                    // only once.
                                                    if (row < numRows && column >= 0 && !readMarks.get(column, row)) {
                                                        codewords[offset] = (byte) parser.readUtah(row, column, numRows, numColumns);
                                                        offset++;
                                                    }
                                                    int nextRow = row - 2;
                                                    int nextColumn = column + 2;
                                                    if (nextRow < 0 || nextColumn >= numColumns) {
                                                        break;
                                                    }
                                                    row = nextRow;
                                                    column = nextColumn;
                                                }
                                                // The next downward sweep starts one row above and
                                                // five columns right of the last position visited by
                                                // the upward sweep.
                                                row--;
                                                column += 5;
                                                // sweep downward to the left
                                                while (true) {
                                                    if (row >= 0 && column < numColumns && !readMarks.get(column, row)) {
                                                        codewords[offset] = (byte) parser.readUtah(row, column, numRows, numColumns);
                                                        offset++;
                                                    }
                                                    int nextRow = row + 2;
                                                    int nextColumn = column - 2;
                                                    if (nextRow >= numRows || nextColumn < 0) {
                                                        break;
                                                    }
                                                    row = nextRow;
                                                    column = nextColumn;
                                                }
                                                // The next upward sweep starts five rows below and
                                                // one column left of the last position visited by
                                                // the downward sweep. The outer loop then retests
                                                // the corner cases from there.
                                                row += 5;
                                                column--;
                                                continue;
                                            }
                                            int bits = parser.readModule(numRows - 3, 0, numRows, numColumns) ? 1 : 0;
                                            int next = offset + 1;
                                            bits <<= 1;
                                            if (parser.readModule(secondLastRow, 0, numRows, numColumns)) {
                                                bits |= 1;
                                            }
                                            bits <<= 1;
                                            if (parser.readModule(numRows - 1, 0, numRows, numColumns)) {
                                                bits |= 1;
                                            }
                                            bits <<= 1;
                                            if (parser.readModule(0, numColumns - 2, numRows, numColumns)) {
                                                bits |= 1;
                                            }
                                            bits <<= 1;
                                            int lastColumn = numColumns - 1;
                                            if (parser.readModule(0, lastColumn, numRows, numColumns)) {
                                                bits |= 1;
                                            }
                                            bits <<= 1;
                                            if (parser.readModule(1, lastColumn, numRows, numColumns)) {
                                                bits |= 1;
                                            }
                                            bits <<= 1;
                                            if (parser.readModule(2, lastColumn, numRows, numColumns)) {
                                                bits |= 1;
                                            }
                                            bits <<= 1;
                                            if (parser.readModule(3, lastColumn, numRows, numColumns)) {
                                                bits |= 1;
                                            }
                                            codewords[offset] = (byte) bits;
                                            row -= 2;
                                            column += 2;
                                            offset = next;
                                            corner4Read = 1;
                                        }
                                    }
                                } while (row < numRows || column < numColumns);
                                // Every placement position must have produced exactly one
                                // codeword. Any other count means the grid does not fit the
                                // matched entry, which is a FormatException.
                                if (offset != current.dataCapacity) {
                                    throw FormatException.getInstance();
                                }
                                // ecInfo.size is the number of error-correction codewords per
                                // block, and each group gives a block count (first) and a data
                                // codeword count per block (second).
                                ConfigHolder2 ecInfo = current.ecInfo;
                                ProcessState[] groups = (ProcessState[]) ecInfo.data;
                                int eccCount = ecInfo.size;
                                int totalBlocks = 0;
                                for (ProcessState group : groups) {
                                    totalBlocks += group.first;
                                }
                                // Each block array holds its data codewords followed by eccCount
                                // correction codewords, and block.format keeps the data count so
                                // the two parts can be told apart later.
                                BufferSpec[] blocks = new BufferSpec[totalBlocks];
                                int blockCount = 0;
                                for (ProcessState group : groups) {
                                    int created = 0;
                                    while (created < group.first) {
                                        int dataCount = group.second;
                                        byte[] blockBytes = new byte[eccCount + dataCount];
                                        BufferSpec block = new BufferSpec();
                                        block.format = dataCount;
                                        block.data = blockBytes;
                                        VarHandle.storeStoreFence();
                                        blocks[blockCount] = block;
                                        created++;
                                        blockCount++;
                                    }
                                }
                                // de-interleave the codewords into the blocks
                                int shortestLength = blocks[0].data.length - eccCount;
                                // Codewords are interleaved across blocks: codeword k belongs to
                                // block k mod blockCount. Example: with 2 blocks, codewords 0, 2,
                                // 4 go to block 0 and 1, 3, 5 to block 1. This loop fills all but
                                // the last data slot, which blocks may not all have.
                                int lastDataIndex = shortestLength - 1;
                                int source = 0;
                                for (int position = 0; position < lastDataIndex; position++) {
                                    int blockIndex = 0;
                                    while (blockIndex < blockCount) {
                                        blocks[blockIndex].data[position] = codewords[source];
                                        blockIndex++;
                                        source++;
                                    }
                                }
                                int specialVersion;
                                // Entry id 24 is the one layout whose blocks do not all share the
                                // same data length, and it gets the index adjustments below.
                                if (current.id == 24) {
                                    specialVersion = 1;
                                } else {
                                    specialVersion = 0;
                                }
                                // For id 24 only the first 8 blocks have a data codeword at
                                // lastDataIndex. For every other entry, all blocks do.
                                int longerBlocks = specialVersion != 0 ? 8 : blockCount;
                                int blockIndex = 0;
                                while (blockIndex < longerBlocks) {
                                    blocks[blockIndex].data[lastDataIndex] = codewords[source];
                                    blockIndex++;
                                    source++;
                                }
                                int maxLength = blocks[0].data.length;
                                // Correction codewords follow, again interleaved. shortestLength
                                // now walks over the correction part of blocks[0].
                                for (; shortestLength < maxLength; shortestLength++) {
                                    int step = 0;
                                    while (step < blockCount) {
                                        int targetBlock;
                                        if (specialVersion != 0) {
                                            targetBlock = (step + 8) % blockCount;
                                        } else {
                                            targetBlock = step;
                                        }
                                        // For id 24 the order is rotated to start at block 8, and
                                        // blocks past index 7 store each correction codeword one
                                        // slot earlier, matching arrays one byte shorter than
                                        // blocks[0].
                                        int targetIndex = specialVersion != 0 && targetBlock > 7 ? shortestLength - 1 : shortestLength;
                                        blocks[targetBlock].data[targetIndex] = codewords[source];
                                        step++;
                                        source++;
                                    }
                                }
                                // All codewords must have been consumed. A mismatch goes to
                                // DecodeErrors.illegalArgument, and the method returns null if
                                // that call returns.
                                if (source == dataCapacity) {
                                    int totalData = 0;
                                    for (int b = 0; b < totalBlocks; b++) {
                                        totalData += blocks[b].format;
                                    }
                                    byte[] result = new byte[totalData];
                                    // Each block is corrected on its own. Its bytes are widened to
                                    // 0..255 ints, since Java bytes are signed, and the number of
                                    // correction codewords passed is the block length minus its
                                    // data count.
                                    for (int b = 0; b < totalBlocks; b++) {
                                        BufferSpec block = blocks[b];
                                        byte[] blockData = block.data;
                                        int dataCount = block.format;
                                        int length = blockData.length;
                                        int[] values = new int[length];
                                        for (int n = 0; n < length; n++) {
                                            values[n] = blockData[n] & 0xff;
                                        }
                                        // A failed correction becomes a ChecksumException. On
                                        // success only the data part of the corrected values is
                                        // copied back into the block.
                                        int n;
                                        try {
                                            ((ErrorCorrector) this.target).correct(values, blockData.length - dataCount);
                                            n = 0;
                                        } catch (CorrectionException e) {
                                            throw ChecksumException.getInstance();
                                        }
                                        for (; n < dataCount; n++) {
                                            blockData[n] = (byte) values[n];
                                        }
                                        for (int m = 0; m < dataCount; m++) {
                                            // Puts the corrected data back into the interleaved
                                            // reading order. Example: with 3 blocks, the second
                                            // data codeword (m = 1) of block 2 lands at result[1 *
                                            // 3 + 2] = result[5].
                                            result[m * totalBlocks + b] = blockData[m];
                                        }
                                    }
                                    // The reader walks the corrected data bytes bit by bit. Each
                                    // branch below consumes what its mode needs and leaves the
                                    // reader positioned for the next one.
                                    BitReader reader = new BitReader(result);
                                    StringBuilder text = new StringBuilder(100);
                                    // Text queued by codewords 236 and 237 collects here and is
                                    // appended once decoding ends.
                                    StringBuilder trailer = new StringBuilder(0);
                                    ArrayList segments = new ArrayList<>(1);
                                    // Decoding starts in mode 2, which reads codewords one byte at
                                    // a time. Codeword 129 sets mode 1, which ends the loop, and
                                    // each other mode returns to mode 2 when it finishes.
                                    int mode = 2;
                                    do {
                                        int nextMode = 6;
                                        if (mode == 2) {
                                            int upperShift = 0;
                                            asciiLoop: while (true) {
                                                // Codeword 0 is invalid in this mode and throws.
                                                int value = reader.readBits(8);
                                                if (value == 0) {
                                                    throw FormatException.getInstance();
                                                }
                                                // Values 1 to 128 give the character value - 1, plus
                                                // 128 after an upper shift. Example: 66 gives 'A'
                                                // (65), and with the shift it gives 193. Each
                                                // character ends the inner loop and returns to the
                                                // outer loop in mode 2.
                                                if (value <= 128) {
                                                    if (upperShift != 0) {
                                                        value += 128;
                                                    }
                                                    value--;
                                                    text.append((char) value);
                                                    nextMode = 2;
                                                    break;
                                                }
                                                // Codeword 129 moves to mode 1, which stops the
                                                // outer loop, so later codewords are not decoded.
                                                if (value == 129) {
                                                    nextMode = 1;
                                                    break;
                                                }
                                                // Values 130 to 229 encode a two-digit number as
                                                // value - 130, padded to two digits. Example: 135
                                                // appends "05" and 229 appends "99".
                                                if (value <= 229) {
                                                    value -= 130;
                                                    if (value < 10) {
                                                        text.append('0');
                                                    }
                                                    text.append(value);
                                                } else {
                                                    // Codewords 230, 231, 238, 239 and 240 switch to
                                                    // another mode. 240 leaves nextMode at its initial
                                                    // value 6. Which branch each mode value reaches is
                                                    // decided by IntEnums.ordinal below.
                                                    switch (value) {
                                                        case 230:
                                                            nextMode = 3;
                                                            break asciiLoop;
                                                        case 231:
                                                            nextMode = 7;
                                                            break asciiLoop;
                                                        case 232:
                                                            {
                                                                // Codeword 232 adds the group separator character,
                                                                // 0x1D.
                                                                text.append('\u001d');
                                                                break;
                                                            }
                                                        case 233:
                                                        case 234:
                                                        // Codewords 233, 234 and 241 are accepted and add
                                                        // nothing to the text.
                                                        case 241:
                                                            break;
                                                        case 235:
                                                            // The shift lasts only until the next character
                                                            // inside this inner loop, because upperShift is set
                                                            // back to 0 whenever mode 2 is entered again.
                                                            upperShift = 1;
                                                            break;
                                                        case 236:
                                                            {
                                                                // Codewords 236 and 237 each add a fixed string to
                                                                // the text and place another at the front of
                                                                // trailer.
                                                                text.append("");
                                                                trailer.insert(0, "");
                                                                break;
                                                            }
                                                        case 237:
                                                            {
                                                                text.append("");
                                                                trailer.insert(0, "");
                                                                break;
                                                            }
                                                        case 238:
                                                            nextMode = 5;
                                                            break asciiLoop;
                                                        case 239:
                                                            nextMode = 4;
                                                            break asciiLoop;
                                                        case 240:
                                                            break asciiLoop;
                                                        default:
                                                            // Codeword 254 is accepted only when no bits remain
                                                            // after it. Any other value that is not handled
                                                            // above throws.
                                                            if (value != 254 || reader.available() != 0) {
                                                                throw FormatException.getInstance();
                                                            }
                                                            break;
                                                    }
                                                }
                                                // Running out of bits ends the mode-2 loop normally,
                                                // so a symbol that ends in the middle of this mode
                                                // still decodes.
                                                if (reader.available() <= 0) {
                                                    nextMode = 2;
                                                    break;
                                                }
                                            }
                                            mode = nextMode;
                                        } else {
                                            // Every mode other than 2 is turned into an ordinal,
                                            // and that ordinal chooses the decoding branch. An
                                            // ordinal outside 2 to 6 throws.
                                            int modeOrdinal = IntEnums.ordinal(mode);
                                            if (modeOrdinal == 2) {
                                                // This branch decodes the C40 tables. Each pair of
                                                // bytes yields three values, and a value below 3
                                                // selects the shift set for the value that follows
                                                // it.
                                                int[] triplet = new int[3];
                                                int upperShift = 0;
                                                int shiftSet = 0;
                                                do {
                                                    // Exactly 8 bits left means a single trailing byte
                                                    // remains, which cannot form a pair, so the branch
                                                    // stops and returns to mode 2.
                                                    if (reader.available() == 8) {
                                                        break;
                                                    }
                                                    int first = reader.readBits(8);
                                                    // A first byte of 254 leaves this mode at once, and
                                                    // the second byte is not read.
                                                    if (first == 254) {
                                                        break;
                                                    }
                                                    // parseTwoBytes fills triplet with the three values
                                                    // packed in the two bytes.
                                                    TextDecoder.parseTwoBytes(first, reader.readBits(8), triplet);
                                                    for (int t = 0; t < 3; t++) {
                                                        int value = triplet[t];
                                                        if (shiftSet != 0) {
                                                            if (shiftSet != 1) {
                                                                if (shiftSet != 2) {
                                                                    if (shiftSet != 3) {
                                                                        throw FormatException.getInstance();
                                                                    }
                                                                    // Shift set 3 here maps value v to character v + 96,
                                                                    // or v + 224 after an upper shift. Example: 5 gives
                                                                    // 'e' (101).
                                                                    if (upperShift == 0) {
                                                                        value += 96;
                                                                        text.append((char) value);
                                                                    } else {
                                                                        value += 224;
                                                                        text.append((char) value);
                                                                        upperShift = 0;
                                                                    }
                                                                } else {
                                                                    char[] shift2 = TextDecoder.C40_SHIFT2;
                                                                    // In shift set 2, values below 27 come from the
                                                                    // shift table, 27 adds the group separator, 30 sets
                                                                    // the upper shift for the next character, and 28, 29
                                                                    // or anything above 30 throws.
                                                                    if (value >= 27) {
                                                                        if (value != 27) {
                                                                            if (value != 30) {
                                                                                throw FormatException.getInstance();
                                                                            }
                                                                            upperShift = 1;
                                                                        } else {
                                                                            text.append('\u001d');
                                                                        }
                                                                    } else {
                                                                        int ch = shift2[value];
                                                                        if (upperShift == 0) {
                                                                            text.append((char) ch);
                                                                        } else {
                                                                            ch += 128;
                                                                            text.append((char) ch);
                                                                            upperShift = 0;
                                                                        }
                                                                    }
                                                                }
                                                            } else if (upperShift == 0) {
                                                                // Shift set 1 appends the value itself as a
                                                                // character, plus 128 after an upper shift.
                                                                text.append((char) value);
                                                            } else {
                                                                value += 128;
                                                                text.append((char) value);
                                                                upperShift = 0;
                                                            }
                                                            // A shifted value uses its shift only once, and the
                                                            // next value is read from the basic set again.
                                                            shiftSet = 0;
                                                        } else if (value < 3) {
                                                            // Values 0, 1 and 2 select shift sets 1, 2 and 3 for
                                                            // the next value only.
                                                            shiftSet = value + 1;
                                                        } else {
                                                            char[] basic = TextDecoder.C40_BASIC;
                                                            // Basic values 3 to 39 index the basic table. Values
                                                            // of 40 or more cannot occur in a valid symbol and
                                                            // throw.
                                                            if (value >= 40) {
                                                                throw FormatException.getInstance();
                                                            }
                                                            int ch = basic[value];
                                                            if (upperShift != 0) {
                                                                ch += 128;
                                                                text.append((char) ch);
                                                                upperShift = 0;
                                                            } else {
                                                                text.append((char) ch);
                                                            }
                                                        }
                                                    }
                                                } while (reader.available() > 0);
                                            } else if (modeOrdinal == 3) {
                                                // Same structure as the branch above, but it uses
                                                // the Text tables, and shift set 3 is a table lookup
                                                // that accepts values below 32 instead of an offset.
                                                int[] triplet = new int[3];
                                                int upperShift = 0;
                                                int shiftSet = 0;
                                                do {
                                                    if (reader.available() == 8) {
                                                        break;
                                                    }
                                                    int first = reader.readBits(8);
                                                    if (first == 254) {
                                                        break;
                                                    }
                                                    TextDecoder.parseTwoBytes(first, reader.readBits(8), triplet);
                                                    for (int t = 0; t < 3; t++) {
                                                        int value = triplet[t];
                                                        if (shiftSet != 0) {
                                                            if (shiftSet != 1) {
                                                                if (shiftSet != 2) {
                                                                    if (shiftSet != 3) {
                                                                        throw FormatException.getInstance();
                                                                    }
                                                                    char[] shift3 = TextDecoder.TEXT_SHIFT3;
                                                                    if (value >= 32) {
                                                                        throw FormatException.getInstance();
                                                                    }
                                                                    int ch = shift3[value];
                                                                    if (upperShift == 0) {
                                                                        text.append((char) ch);
                                                                    } else {
                                                                        ch += 128;
                                                                        text.append((char) ch);
                                                                        upperShift = 0;
                                                                    }
                                                                } else {
                                                                    char[] shift2 = TextDecoder.TEXT_SHIFT2;
                                                                    if (value >= 27) {
                                                                        if (value != 27) {
                                                                            if (value != 30) {
                                                                                throw FormatException.getInstance();
                                                                            }
                                                                            upperShift = 1;
                                                                        } else {
                                                                            text.append('\u001d');
                                                                        }
                                                                    } else {
                                                                        int ch = shift2[value];
                                                                        if (upperShift == 0) {
                                                                            text.append((char) ch);
                                                                        } else {
                                                                            ch += 128;
                                                                            text.append((char) ch);
                                                                            upperShift = 0;
                                                                        }
                                                                    }
                                                                }
                                                            } else if (upperShift == 0) {
                                                                text.append((char) value);
                                                            } else {
                                                                value += 128;
                                                                text.append((char) value);
                                                                upperShift = 0;
                                                            }
                                                            shiftSet = 0;
                                                        } else if (value < 3) {
                                                            shiftSet = value + 1;
                                                        } else {
                                                            char[] basic = TextDecoder.TEXT_BASIC;
                                                            if (value >= 40) {
                                                                throw FormatException.getInstance();
                                                            }
                                                            int ch = basic[value];
                                                            if (upperShift != 0) {
                                                                ch += 128;
                                                                text.append((char) ch);
                                                                upperShift = 0;
                                                            } else {
                                                                text.append((char) ch);
                                                            }
                                                        }
                                                    }
                                                } while (reader.available() > 0);
                                            } else if (modeOrdinal == 4) {
                                                // Fixed mapping with no shifts: 0 gives '\r', 1 '*',
                                                // 2 '>', 3 a space, 4 to 13 give the digits, and 14
                                                // to 39 give 'A' to 'Z'.
                                                int[] triplet = new int[3];
                                                do {
                                                    if (reader.available() == 8) {
                                                        break;
                                                    }
                                                    int first = reader.readBits(8);
                                                    if (first == 254) {
                                                        break;
                                                    }
                                                    TextDecoder.parseTwoBytes(first, reader.readBits(8), triplet);
                                                    for (int t = 0; t < 3; t++) {
                                                        int value = triplet[t];
                                                        if (value != 0) {
                                                            if (value != 1) {
                                                                if (value != 2) {
                                                                    if (value != 3) {
                                                                        // Digits are value + 44 and letters value + 51.
                                                                        // Example: 4 gives '0' (48), 13 gives '9' (57), 14
                                                                        // gives 'A' (65) and 39 gives 'Z' (90).
                                                                        if (value < 14) {
                                                                            value += 44;
                                                                            text.append((char) value);
                                                                        } else {
                                                                            if (value >= 40) {
                                                                                throw FormatException.getInstance();
                                                                            }
                                                                            value += 51;
                                                                            text.append((char) value);
                                                                        }
                                                                    } else {
                                                                        text.append(' ');
                                                                    }
                                                                } else {
                                                                    text.append('>');
                                                                }
                                                            } else {
                                                                text.append('*');
                                                            }
                                                        } else {
                                                            text.append('\r');
                                                        }
                                                    }
                                                } while (reader.available() > 0);
                                            } else if (modeOrdinal == 5) {
                                                // Reads four 6-bit values at a time while more than
                                                // 16 bits remain, so the branch never reads past the
                                                // data. Fewer bits than that end the mode.
                                                edifactLoop: while (reader.available() > 16) {
                                                    for (int t = 0; t < 4; t++) {
                                                        int value = reader.readBits(6);
                                                        // Value 31 ends this mode. Any bits left over in the
                                                        // current byte are skipped so that the next mode
                                                        // starts on a byte boundary.
                                                        if (value == 31) {
                                                            int remaining = 8 - reader.bitOffset;
                                                            if (remaining != 8) {
                                                                reader.readBits(remaining);
                                                            }
                                                            break edifactLoop;
                                                        }
                                                        // A 6-bit value without bit 0x20 gets bit 0x40
                                                        // added. Example: 1 gives 'A' (65), while 0x21 stays
                                                        // '!' (33).
                                                        if ((value & 0x20) == 0) {
                                                            value |= 0x40;
                                                        }
                                                        text.append((char) value);
                                                    }
                                                    if (reader.available() <= 0) {
                                                        break;
                                                    }
                                                }
                                            } else {
                                                if (modeOrdinal != 6) {
                                                    throw FormatException.getInstance();
                                                }
                                                // byteOffset before reading is the 0-based index of
                                                // the length byte, so position + 1 is its 1-based
                                                // codeword position, which is the value
                                                // unrandomize255 expects.
                                                int position = reader.byteOffset;
                                                int first = reader.readBits(8);
                                                int codewordPosition = position + 2;
                                                int count = TextDecoder.unrandomize255(first, position + 1);
                                                // A decoded length of 0 means the field runs to the
                                                // end of the data, which is the remaining bits
                                                // divided by 8.
                                                if (count == 0) {
                                                    count = reader.available() / 8;
                                                } else if (count >= 250) {
                                                    // Lengths of 250 or more take a second byte: (first
                                                    // - 249) * 250 + second. Example: a first value of
                                                    // 251 and a second of 10 give 2 * 250 + 10 = 510
                                                    // bytes.
                                                    count -= 249;
                                                    int second = reader.readBits(8);
                                                    position += 3;
                                                    count = count * 250 + TextDecoder.unrandomize255(second, codewordPosition);
                                                    codewordPosition = position;
                                                }
                                                if (count < 0) {
                                                    throw FormatException.getInstance();
                                                }
                                                byte[] bytes = new byte[count];
                                                int i = 0;
                                                while (i < count) {
                                                    if (reader.available() < 8) {
                                                        throw FormatException.getInstance();
                                                    }
                                                    // Each byte is unrandomized with its own codeword
                                                    // position, which rises by one for each byte, so the
                                                    // position must stay in step with the reader.
                                                    bytes[i] = (byte) TextDecoder.unrandomize255(reader.readBits(8), codewordPosition);
                                                    i++;
                                                    codewordPosition++;
                                                }
                                                // The raw bytes are kept as a segment for callers,
                                                // alongside their ISO-8859-1 text, in which each
                                                // byte maps directly to one character.
                                                segments.add(bytes);
                                                try {
                                                    text.append(new String(bytes, "ISO8859_1"));
                                                } catch (UnsupportedEncodingException e) {
                                                    DecodeErrors.illegalState("Platform does not support required encoding: "
                                                            .concat(String.valueOf(e)));
                                                    return null;
                                                }
                                            }
                                            // Every non-ASCII branch falls back to mode 2 once it
                                            // ends. The loop goes on until mode 1 or until no bits
                                            // remain.
                                            mode = 2;
                                        }
                                    } while (mode != 1 && reader.available() > 0);
                                    // Queued trailer text goes at the very end of the decoded
                                    // text.
                                    if (trailer.length() > 0) {
                                        text.append(trailer);
                                    }
                                    String decoded = text.toString();
                                    // With no bytes-mode data the result carries null instead of
                                    // an empty segment list.
                                    ArrayList byteSegments = segments.isEmpty() ? null : segments;
                                    return new DecoderResult(result, decoded, byteSegments, null);
                                }
                                DecodeErrors.illegalArgument();
                                return null;
                            }
                            ErrorHandler.fail("Dimension of bitMatrix must match the version size");
                            return null;
                        }
                    }
                }
                // The size is in range but matches no table entry.
                throw FormatException.getInstance();
            }
        }
        // The row count is out of range or odd.
        throw FormatException.getInstance();
    }

    @Override
    public Iterable children(Object node) {
        // Builds the direct parents of a class node. Only supertypes whose constructor descriptor,
        // after withOptions, is a ClassResult are kept, in the order the supertypes are listed.
        WarningOwner owner = (WarningOwner) this.target;
        Iterable supertypes = ((ClassResult) node).getTypeInfo().getSupertypes();
        ArrayList list = new ArrayList<>();
        for (AbstractKotlinType type : (Iterable<AbstractKotlinType>) supertypes) {
            StreamingController descriptor = type.getConstructor().getDescriptor();
            ClassResult mapped = null;
            StreamingController original;
            // A supertype with no descriptor is skipped rather than failing the whole list.
            if (descriptor != null) {
                original = descriptor.withOptions();
            } else {
                original = null;
            }
            ClassResult classResult;
            if (original instanceof ClassResult) {
                classResult = (ClassResult) original;
            } else {
                classResult = null;
            }
            if (classResult != null) {
                // The owner can map a class to another one. When it returns null, the class itself
                // is kept, so a known parent is never dropped.
                mapped = owner.resolve(classResult);
                if (mapped == null) {
                    mapped = classResult;
                }
            }
            if (mapped != null) {
                list.add(mapped);
            }
        }
        return list;
    }

    public File findCacheFile(String cacheKey) {
        // Looks for a finished cache file for the key, trying JSON, then ZIP, then GZIP, and
        // returns the first that exists or null. Temporary names are not checked, so an unfinished
        // write is never found.
        File jsonFile = new File(this.getCacheDirectory(), buildCacheName(cacheKey, ExportFormat.JSON, false));
        if (jsonFile.exists()) {
            return jsonFile;
        }

        File zipFile = new File(this.getCacheDirectory(), buildCacheName(cacheKey, ExportFormat.ZIP, false));
        if (zipFile.exists()) {
            return zipFile;
        }

        File gzipFile = new File(this.getCacheDirectory(), buildCacheName(cacheKey, ExportFormat.GZIP, false));
        if (gzipFile.exists()) {
            return gzipFile;
        }

        return null;
    }

    /**
     * Tracking text is ignored on this router.
     */
    @Override
    public void onTrackingText(SettingKey key, String text) {
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        // Places the action bar below the system insets and keeps a status guard view behind the
        // top inset. The top inset is cleared before the insets go on to the view's own handling
        // when the guard covers it.
        int originalTop = insets.getTop();
        BackCallback2 delegate = (BackCallback2) this.target;
        Context context = delegate.context;
        int top = insets.getTop();
        View barView = delegate.actionBarView;
        int gone = 8;
        int showGuard;
        // Insets are applied to the bar only when its layout params carry margins. Otherwise any
        // existing guard is hidden.
        if (barView != null && barView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.actionBarView.getLayoutParams();
            boolean shown = delegate.actionBarView.isShown();
            int needsLayout = 1;
            if (shown) {
                // The two rects are created once and reused on later insets passes.
                if (delegate.insetsRect == null) {
                    delegate.insetsRect = new Rect();
                    delegate.localInsetsRect = new Rect();
                }
                Rect insetsRect = delegate.insetsRect;
                Rect localInsetsRect = delegate.localInsetsRect;
                insetsRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                ViewGroup decor = delegate.subDecor;
                // computeFitSystemWindows is called through reflection on the sub-decor view,
                // writing the adjusted insets into insetsRect. If the method is missing or the
                // call fails, insetsRect keeps the raw insets.
                Method method = ReflectionCache.computeFitSystemWindows;
                if (method != null) {
                    try {
                        method.invoke(decor, insetsRect, localInsetsRect);
                    } catch (Exception e) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                    }
                }
                int newTop = insetsRect.top;
                int left = insetsRect.left;
                int right = insetsRect.right;
                ViewGroup rootGroup = delegate.subDecor;
                WeakHashMap viewInfos = ViewAccessibilityCompat.viewInfos;
                // The root view's left and right insets become the guard's side margins. A view
                // without root insets gives 0 for both.
                InsetsSnapshot rootInsets = RootInsetsHelper.getRootInsets(rootGroup);
                int rootLeft;
                if (rootInsets == null) {
                    rootLeft = 0;
                } else {
                    rootLeft = rootInsets.getLeft();
                }
                int rootRight;
                if (rootInsets == null) {
                    rootRight = 0;
                } else {
                    rootRight = rootInsets.getRight();
                }
                int marginsChanged;
                // Margins are written only when they change, and that change alone decides whether
                // the bar gets a layout pass later.
                if (layoutParams.topMargin == newTop && layoutParams.leftMargin == left
                        && layoutParams.rightMargin == right) {
                    marginsChanged = 0;
                } else {
                    layoutParams.topMargin = newTop;
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                    marginsChanged = 1;
                }
                // The guard is created lazily, and only once a positive top inset appears. It
                // starts GONE and is later shown or hidden by showGuard.
                if (newTop > 0 && delegate.statusGuard == null) {
                    (delegate.statusGuard = new View(context)).setVisibility(8);
                    // Full width (-1), as tall as the bar's top margin, with gravity 51 (top and
                    // left), so it covers exactly the top inset area.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                    params.leftMargin = rootLeft;
                    params.rightMargin = rootRight;
                    delegate.subDecor.addView(delegate.statusGuard, -1, params);
                } else {
                    View guard = delegate.statusGuard;
                    if (guard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) guard.getLayoutParams();
                        int height = guardParams.height;
                        int topMargin = layoutParams.topMargin;
                        // An existing guard is resized only when its height or side margins
                        // differ, which avoids needless layout passes.
                        if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            delegate.statusGuard.setLayoutParams(guardParams);
                        }
                    }
                }
                View guard = delegate.statusGuard;
                int hasGuard = 1;
                if (guard == null) {
                    hasGuard = 0;
                }
                // The colour is chosen while the guard is not yet visible. Bit 0x2000 of the
                // window's system UI visibility is the light status bar flag, and it selects
                // between the two colour resources.
                if (hasGuard != 0 && guard.getVisibility() != 0) {
                    View guardView = delegate.statusGuard;
                    guardView.setBackgroundColor((guardView.getWindowSystemUiVisibility() & 0x2000) != 0
                            ? ContextColors.getColor(context, 2131099654)
                            : ContextColors.getColor(context, 2131099653));
                }
                // When the guard takes the top inset and the action mode does not overlay content,
                // the top inset is consumed, so the content below does not pad for it again.
                if (!delegate.overlayActionMode && hasGuard != 0) {
                    top = 0;
                }
                showGuard = hasGuard;
                needsLayout = marginsChanged;
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                showGuard = 0;
            } else {
                showGuard = 0;
                needsLayout = 0;
            }
            if (needsLayout != 0) {
                delegate.actionBarView.setLayoutParams(layoutParams);
            }
        } else {
            showGuard = 0;
        }
        View guard = delegate.statusGuard;
        if (guard != null) {
            // 0 and 8 are View.VISIBLE and View.GONE. The guard is visible only when the bar is
            // shown and a guard exists.
            guard.setVisibility(showGuard != 0 ? 0 : gone);
        }
        InsetsSnapshot result;
        // New insets are built only when the top changed, which keeps the left, right and bottom
        // values from the input.
        if (originalTop != top) {
            int left = insets.getLeft();
            int right = insets.getRight();
            int bottom = insets.getBottom();
            WindowInsetsCompatBuilder builder = new WindowInsetsBuilderImpl(insets);
            builder.applySystemWindowInsets(Insets.of(left, top, right, bottom));
            result = builder.build();
        } else {
            result = insets;
        }
        WeakHashMap viewInfos = ViewAccessibilityCompat.viewInfos;
        WindowInsets platformInsets = result.toWindowInsets();
        if (platformInsets != null) {
            // The view's own insets handling runs next. Only a different result is converted back,
            // so an unchanged dispatch returns the same snapshot.
            WindowInsets dispatched = ViewInsetsHelper.dispatchApplyInsets(view, platformInsets);
            if (!dispatched.equals(platformInsets)) {
                result = InsetsSnapshot.fromWindowInsets(dispatched, view);
            }
        }
        return result;
    }

    public boolean isInside(FloatPoint point) {
        // A point is inside the target grid when 0 <= x < width and 0 < y < height.
        float x = point.x;
        if (x < 0.0F) {
            return false;
        } else {
            Grid b = (Grid) this.target;
            if (x >= b.width) {
                return false;
            } else {
                float y = point.y;
                return y > 0.0F && y < b.height;
            }
        }
    }

    @Override
    public void accept(Object value) {
        // Delivers an intent-sender result. Pending senders are taken oldest first, so results
        // must arrive in the order the senders were started.
        switch (this.kind) {
            default:
                {
                    IntentResult result = (IntentResult) value;
                    FragmentHost host = (FragmentHost) this.target;
                    PendingResult pending = (PendingResult) host.pendingIntentSenders.pollFirst();
                    // No pending entry means a result arrived without a matching start, which is
                    // logged and dropped.
                    if (pending == null) {
                        Log.w("FragmentManager", "No IntentSenders were started for " + this);
                    } else {
                        String who = pending.who;
                        int requestCode = pending.requestCode;
                        // The fragment is looked up by its who key. If the fragment is gone, the
                        // result is logged and dropped rather than delivered.
                        BaseFragment fragment = host.fragmentStore.findFragmentByWho(who);
                        if (fragment == null) {
                            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
                        } else {
                            fragment.deliverResult(requestCode, result.resultCode, result.data);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Animator.end jumps the animation to its final values and notifies its end listeners, so a
     * cancel still leaves the view in its end state.
     */
    @Override
    public void onCancel() {
        ((Animator) this.target).end();
    }

    /**
     * Logs the error and then, if the settings carry a handler, posts a command of type 6 to it.
     * The command runs later on that handler's thread rather than inside this call.
     */
    public void onAudioSinkError(Exception e) {
        PlayerLog.error("MediaCodecAudioRenderer", "Audio sink error", e);
        SinkErrorHandler handler = ((DeviceSettings) this.target).sinkErrorHandler;
        Handler h = handler.handler;
        if (h != null) {
            CommandRunnable cr = new CommandRunnable(6);
            cr.owner = handler;
            // Orders the store to owner before the post, so the runnable sees its owner when it
            // runs.
            VarHandle.storeStoreFence();
            h.post(cr);
        }
    }

    @Override
    public void setTtl(long value) {
        // Forwards the value as the camera's latency setting, in decimal text. With no host
        // adapter attached the value is dropped.
        MonitorHostAdapter adapter = ((HistogramController) this.target).hostAdapter;
        if (adapter != null) {
            adapter.applyCameraStringSetting(CameraSetting.LATENCY, String.valueOf(value));
        }
    }

    public File getCacheDirectory() {
        // Returns the cache folder inside the app's cache directory and creates it if needed. A
        // plain file at that path is deleted first so the folder can take its place. Each cache
        // helper calls this, so the folder is recreated if it has been cleared.
        DialogListener listener = (DialogListener) this.target;
        Context context = listener.context;

        File cacheDirectory = new File(context.getCacheDir(), "lottie_network_cache");
        if (cacheDirectory.isFile()) {
            cacheDirectory.delete();
        }

        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }

        return cacheDirectory;
    }

    // Walks the line between both points (Bresenham) and counts the colour changes along it.
    public int countTransitions(FloatPoint from, FloatPoint to) {
        Grid grid = (Grid) this.target;
        int fromX = (int) from.x;
        int fromY = (int) from.y;
        int toX = (int) to.x;
        int toY = (int) to.y;
        int dy = Math.abs(toY - fromY);
        int dx = Math.abs(toX - fromX);
        int transitions = 0;
        int xStep = 1;
        int steep;
        // A line is steep when it rises more than it runs. Swapping x and y for steep lines lets
        // one loop step along the longer axis.
        if (dy > dx) {
            steep = 1;
        } else {
            steep = 0;
        }
        if (steep != 0) {
            int swap = fromX;
            fromX = fromY;
            fromY = swap;
            int swapTo = toX;
            toX = toY;
            toY = swapTo;
        }
        int deltaX = Math.abs(toX - fromX);
        int deltaY = Math.abs(toY - fromY);
        // The error starts at -deltaX/2 so that y moves at the midpoint of each run. Example: from
        // (0,0) to (4,1) the samples are (0,0), (1,0), (2,0) and (3,1).
        int error = -deltaX / 2;
        int yStep = fromY < toY ? 1 : -1;
        if (fromX >= toX) {
            xStep = -1;
        }
        // The first sample sets the starting colour, so only changes after it count. The end point
        // itself is never sampled, because the loop stops on reaching toX.
        boolean inBlack = grid.get(steep != 0 ? fromY : fromX, steep != 0 ? fromX : fromY);
        for (; fromX != toX; fromX += xStep) {
            // For steep lines the swapped coordinates are swapped back when the grid is read, so x
            // and y keep their usual meaning.
            boolean isBlack = grid.get(steep != 0 ? fromY : fromX, steep != 0 ? fromX : fromY);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += deltaY;
            if (error > 0) {
                // If y would have to move past its target, the walk stops early with the count so
                // far.
                if (fromY == toY) {
                    return transitions;
                }
                fromY += yStep;
                error -= deltaX;
            }
        }
        return transitions;
    }

    /**
     * Copies the stream into a temporary-named cache file and returns it. Both streams are closed
     * even when reading or writing fails, and the IOException then reaches the caller.
     */
    public File writeCacheFile(String cacheKey, InputStream inputStream, ExportFormat extension) throws IOException {
        // temp = true gives the name its temporary extension, which findCacheFile never looks for.
        String fileName = buildCacheName(cacheKey, extension, true);
        File file = new File(this.getCacheDirectory(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                // Copies in 1 KB chunks until read returns -1. Only the bytes actually read are
                // written, so a short last chunk is not padded.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    @Override
    public void onSettingsChanged(Object newSettings) {
        // The update must be a JobListUpdate, or the cast throws. The list is then reloaded from
        // the fragment's own source.
        JobListUpdate update = (JobListUpdate) newSettings;
        JobListFragment j = (JobListFragment) this.target;
        JobLogger logger = JobListFragment.LOGGER;

        j.reload();

        // The refresh indicator is cleared only after reload returns.
        j.presenter.setRefreshing(false);
    }
}
