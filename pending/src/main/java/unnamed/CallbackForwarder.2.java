/*
 * Serves as one callback object with many roles, where the final kind picks a branch and target is
 * cast to whatever type the called method expects, so a caller must pair each method with a target
 * of the matching type. Menu callbacks forward to a view controller's parent or to a window
 * callback, and the decoder turns a square bit matrix into text by following the QR Code layout,
 * with a Reed-Solomon step done by the target. Configuration setters check their input and wrap
 * any failure in ErrorCodeException2. Other roles hand live view buffers to a thread pool, pass
 * window insets to child behaviors, retry connection setup, choose a codec adapter and deliver
 * fragment activity results.
 */
package unnamed;

import androidx.activity.result.IntentSenderRequest;

import java.util.function.Consumer;

import androidx.activity.result.ActivityResultLauncher;

import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.journeyapps.barcodescanner.CameraPreview;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.ui.account.activity.AfterSignInActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorButtonPositionAdjustedModeChangeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorModeChangeBaseLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorLandscapeLayout;

// The rest of CallbackForwarder: the roles on classes that are not in the build (menus, a QR
// decoder, monitor bar and mode layouts, live view data, download settings, insets, codec
// adapters, ClipBrowserFragment's and FragmentManager's results). The sign-in, connector, network
// check, job list, focus map slider, feedback page and settings page title roles stand in
// CallbackForwarder.java.
final public class CallbackForwarder
        implements ItemCallback,
                ActionCallback,
                OnApplyInsetsListener,
                CodecAdapterFactory,
                DataListener,
                BarControlListener {
    /**
     * Chooses the branch in toString, accept, offerItem and setItemState; the constructor shown
     * here always sets it to 10.
     */
    public final int kind;
    /**
     * Holds one object of a type that depends on the role; each method casts it on use, so a
     * target of the wrong type ends in a ClassCastException.
     */
    public Object target;

    /**
     * Builds the role that holds a camera preview as its target.
     */
    public CallbackForwarder(CameraPreview preview) {
        this.kind = 10;
        this.target = preview;
    }

    /**
     * For kind 2, the menu goes to the controller's parent unless it is the controller's own menu.
     * Every other kind goes to the default branch, which tells the window callback that a menu
     * opened and reports the menu as handled.
     */
    @Override
    public boolean offerItem(MenuModel menu) {
        switch (kind) {
            case 2:
                ViewController controller2 = (ViewController) this.target;
                // A menu that is the controller's own menu is never passed up and gives false.
                if (menu != controller2.menu) {
                    ((MenuItemHolder) menu).menuItem.getClass();
                    // A controller with no parent also gives false, so only the parent's answer
                    // can make this true.
                    ItemCallback itemCallback2 = controller2.parent;
                    if (itemCallback2 != null) {
                        return itemCallback2.offerItem(menu);
                    }
                    return false;
                }
                return false;
            default:
                // The callback may be null; in that case nothing is notified, but the result is
                // still true.
                Window.Callback callback20 = ((BackCallback2) this.target).window.getCallback();
                if (callback20 != null) {
                    callback20.onMenuOpened(108, menu);
                }
                return true;
        }
    }

    /**
     * For kind 2, the selected flag of a MenuItemHolder's item action is cleared before the call
     * goes on to the parent, if there is one. Every other kind asks the BackCallback2 target to
     * remove the menu.
     */
    @Override
    public void setItemState(MenuModel menu, boolean z) {
        switch (kind) {
            case 2:
                if (menu instanceof MenuItemHolder) {
                    ((MenuItemHolder) menu).itemAction.getState().setSelected(false);
                }
                ItemCallback itemCallback = ((ViewController) this.target).parent;
                if (itemCallback != null) {
                    itemCallback.setItemState(menu, z);
                    return;
                }
                return;
            default:
                ((BackCallback2) this.target).removeItem(menu);
                return;
        }
    }

    /**
     * Decodes the matrix as read, and if that fails, transposes it and decodes once more. A QR
     * symbol's side is 4 times its version plus 17, so a valid width is at least 21 and leaves 1
     * when divided by 4. For example, 21 and 25 pass, while 22 or 19 throw FormatException before
     * any work is done.
     */
    public DecodedData decodeBitMatrix(Grid bitMatrix, Map map) throws FormatException, ChecksumException {
        SpatializerHolder bitMatrixParser;
        int width = bitMatrix.columns;
        if (width < 21 || (width & 3) != 1) {
            throw FormatException.getInstance();
        }
        // The parser wraps the caller's grid without copying it, so the unmasking and transposing
        // below change the caller's matrix.
        bitMatrixParser = new SpatializerHolder();
        bitMatrixParser.matrix = bitMatrix;
        VarHandle.storeStoreFence();
        // Keeps the first attempt's failure so that, if the mirrored attempt also fails, the
        // caller gets that first error and not the second one.
        FormatException formatException = null;
        ChecksumException checksumException = null;
        try {
            return decodeInternal(bitMatrixParser, map);
        } catch (FormatException e2) {
            formatException = e2;
        } catch (ChecksumException e3) {
            checksumException = e3;
        }
        try {
            // Retry with the matrix read as its mirror image
            bitMatrixParser.clearFormatCache();
            // The cached version and format are dropped so that the reads below fill them again
            // with mirrored set.
            bitMatrixParser.cachedVersion = null;
            bitMatrixParser.cachedFormat = null;
            bitMatrixParser.mirrored = true;
            bitMatrixParser.readVersion();
            bitMatrixParser.readFormatInfo();
            Grid matrix = (Grid) bitMatrixParser.matrix;
            // Transposes the grid in place: each pair above the diagonal whose two modules differ
            // is swapped by flipping both. For example, (0,1) set and (1,0) clear become (0,1)
            // clear and (1,0) set. Equal pairs and the diagonal need no change.
            for (int x = 0; x < matrix.rows; x++) {
                for (int y = x + 1; y < matrix.columns; y++) {
                    if (matrix.get(x, y) != matrix.get(y, x)) {
                        matrix.flip(y, x);
                        matrix.flip(x, y);
                    }
                }
            }
            DecodedData mirroredResult = decodeInternal(bitMatrixParser, map);
            // The marker on the result tells the caller that the decode came from the mirrored
            // reading.
            FallbackMarker fallbackMarker = new FallbackMarker();
            fallbackMarker.used = true;
            VarHandle.storeStoreFence();
            mirroredResult.extra = fallbackMarker;
            return mirroredResult;
        } catch (FormatException | ChecksumException e) {
            // A format error from the first attempt takes priority; otherwise the first attempt's
            // checksum error is thrown.
            if (formatException != null) {
                throw formatException;
            }
            throw checksumException;
        }
    }

    /**
     * Reads version and format, removes the mask in place, maps the function patterns, collects
     * codewords in zigzag order, splits them into blocks, corrects each block through the target,
     * and then parses the mode segments into text. The returned data bytes are the corrected data
     * codewords only.
     */
    public DecodedData decodeInternal(SpatializerHolder parser, Map map) throws FormatException, ChecksumException {
        VersionInfo parsedVersion = parser.readVersion();
        int errorCorrectionLevel = parser.readFormatInfo().errorCorrectionLevel;
        FormatInfo parsedFormatInfo = parser.readFormatInfo();
        VersionInfo parsedVersion2 = parser.readVersion();
        // The format's data mask is used as an index into the table built for 8; the value found
        // there selects the mask test applied to each module.
        int maskPattern = StringUtils2.buildLookupTable(8)[parsedFormatInfo.dataMask];
        Grid matrix = (Grid) parser.matrix;
        int dimension = matrix.columns;
        // Each module whose mask bit is set is flipped in place, so after this loop the grid holds
        // the unmasked symbol.
        for (int row = 0; row < dimension; row++) {
            for (int column = 0; column < dimension; column++) {
                if (DeviceNameUtil.isMaskBitSet(maskPattern, row, column)) {
                    matrix.flip(column, row);
                }
            }
        }
        // Marks the function patterns, which carry no data bits
        int versionSize = parsedVersion2.versionNumber * 4;
        // The function map's side is 4v + 17; for example, version 2 gives 25.
        int functionDimension = versionSize + 17;
        int totalCodewords = parsedVersion2.totalCodewords;
        Grid functionPattern = new Grid(functionDimension, functionDimension);
        // The top-left 9 by 9 square covers the finder, its separator and the format bits next to
        // it.
        functionPattern.setRegion(0, 0, 9, 9);
        // The offset 4v + 9 equals the side minus 8; for version 1 it is 13 on a 21-wide grid. It
        // places an 8 by 9 block at the top right and a 9 by 8 block at the bottom left.
        int farFinderOffset = versionSize + 9;
        functionPattern.setRegion(farFinderOffset, 0, 8, 9);
        functionPattern.setRegion(0, farFinderOffset, 9, 8);
        // Each alignment pattern is a 5 by 5 square centred on a pair of listed positions. The
        // three corner pairs that would overlap a finder are skipped. For example, version 2 with
        // positions 6 and 18 marks only the square that starts at 16,16.
        int[] alignmentPositions = parsedVersion2.alignmentPositions;
        int alignmentCount = alignmentPositions.length;
        for (int x = 0; x < alignmentCount; x++) {
            int top = alignmentPositions[x] - 2;
            for (int y = 0; y < alignmentCount; y++) {
                if (!((x == 0 && (y == 0 || y == alignmentCount - 1)) || (x == alignmentCount - 1 && y == 0))) {
                    functionPattern.setRegion(alignmentPositions[y] - 2, top, 5, 5);
                }
            }
        }
        // Timing patterns lie on row and column 6 between the finder blocks, and their length is
        // 4v. For version 1 they run from 9 through 12.
        functionPattern.setRegion(6, 9, 1, versionSize);
        functionPattern.setRegion(9, 6, versionSize, 1);
        // Only versions 7 and above carry two 6 by 3 version blocks; 4v + 6 equals the side minus
        // 11.
        if (parsedVersion2.versionNumber > 6) {
            int versionInfoOffset = versionSize + 6;
            functionPattern.setRegion(versionInfoOffset, 0, 3, 6);
            functionPattern.setRegion(0, versionInfoOffset, 6, 3);
        }
        // The buffer is sized from the version read just before; the count check below relies on
        // that size.
        byte[] codewords = new byte[totalCodewords];
        int lastIndex = dimension - 1;
        boolean readingUp = true;
        int resultOffset = 0;
        int bitsRead = 0;
        int currentByte = 0;
        // Reads column pairs from right to left, alternating direction
        for (int column = lastIndex; column > 0; column -= 2) {
            // Column 6 holds the vertical timing pattern, so the pair shifts one to the left. On a
            // 21-wide grid the pairs start at 20, 18, down to 8, then 5, 3 and 1.
            if (column == 6) {
                column--;
            }
            // Rows run from bottom to top while readingUp is set and from top to bottom otherwise;
            // in each row the right column of the pair is read first.
            for (int count = 0; count < dimension; count++) {
                int row = readingUp ? lastIndex - count : count;
                for (int offset = 0; offset < 2; offset++) {
                    int x = column - offset;
                    // Only modules outside the function map give bits, and they fill each byte
                    // from the high bit down.
                    if (!functionPattern.get(x, row)) {
                        bitsRead++;
                        currentByte <<= 1;
                        if (matrix.get(x, row)) {
                            currentByte |= 1;
                        }
                        // Every eighth bit completes a codeword. Remainder bits that never reach
                        // eight are dropped.
                        if (bitsRead == 8) {
                            codewords[resultOffset] = (byte) currentByte;
                            resultOffset++;
                            bitsRead = 0;
                            currentByte = 0;
                        }
                    }
                }
            }
            // The direction reverses for each pair of columns.
            readingUp ^= true;
        }
        // Any codeword count other than the version's total means the layout was misread.
        if (resultOffset != totalCodewords) {
            throw FormatException.getInstance();
        }
        int expectedCodewords = parsedVersion.totalCodewords;
        int versionNumber = parsedVersion.versionNumber;
        // When the two version reads disagree on the codeword total, a fallback is logged and null
        // is returned instead of an exception, so decodeBitMatrix returns null as well.
        if (totalCodewords != expectedCodewords) {
            SettingsUtil.logFallback();
            return null;
        }
        // The block layout is taken for the format's error correction level. In each group, first
        // is the number of blocks and second is the data codewords per block; size is the error
        // correction codewords per block.
        ConfigHolder2 ecBlocks = parsedVersion.ecBlockSets[StringUtils2.ecLevelIndex(errorCorrectionLevel)];
        ProcessState[] blockGroups = (ProcessState[]) ecBlocks.data;
        int ecCodewordsPerBlock = ecBlocks.size;
        int totalBlocks = 0;
        for (ProcessState group : blockGroups) {
            totalBlocks += group.first;
        }
        // Each block holds its data and error correction codewords, and format records its data
        // count.
        BufferSpec[] blocks = new BufferSpec[totalBlocks];
        int blockCount = 0;
        for (ProcessState group : blockGroups) {
            for (int i = 0; i < group.first; i++) {
                int dataCodewords = group.second;
                byte[] blockCodewords = new byte[(ecCodewordsPerBlock + dataCodewords)];
                BufferSpec block = new BufferSpec();
                block.format = dataCodewords;
                block.data = blockCodewords;
                VarHandle.storeStoreFence();
                blocks[blockCount] = block;
                blockCount++;
            }
        }
        // Scans back from the last block to the last one as long as the first, and the increment
        // then gives the index of the first longer block, or the total count when all blocks are
        // equal. For example, block lengths 37, 37, 38 and 38 give 2.
        int shorterBlocksTotal = blocks[0].data.length;
        int longerBlocksStart = totalBlocks - 1;
        while (longerBlocksStart >= 0 && blocks[longerBlocksStart].data.length != shorterBlocksTotal) {
            longerBlocksStart--;
        }
        longerBlocksStart++;
        // In the example above, with 22 error correction codewords, each shorter block has 15 data
        // codewords.
        int shorterDataCodewords = shorterBlocksTotal - ecCodewordsPerBlock;
        int rawOffset = 0;
        // Data codewords are interleaved: byte 0 of every block comes first, then byte 1 of every
        // block, and so on, up to the shorter blocks' data length.
        for (int i = 0; i < shorterDataCodewords; i++) {
            int j = 0;
            while (j < blockCount) {
                blocks[j].data[i] = codewords[rawOffset];
                j++;
                rawOffset++;
            }
        }
        // Next come the extra data codewords, one for each longer block, in block order.
        int longer = longerBlocksStart;
        while (longer < blockCount) {
            blocks[longer].data[shorterDataCodewords] = codewords[rawOffset];
            longer++;
            rawOffset++;
        }
        // Error correction codewords follow, also dealt across blocks; in longer blocks each one
        // sits one place later because of the extra data byte. In the example, positions 15
        // through 36 map to 16 through 37 in the longer blocks.
        int maxLength = blocks[0].data.length;
        int position = shorterDataCodewords;
        while (position < maxLength) {
            int j = 0;
            while (j < blockCount) {
                blocks[j].data[j < longerBlocksStart ? position : position + 1] = codewords[rawOffset];
                j++;
                rawOffset++;
            }
            position++;
        }
        // The output holds the data codewords of every block, laid out block after block.
        int totalBytes = 0;
        for (int i = 0; i < totalBlocks; i++) {
            totalBytes += blocks[i].format;
        }
        byte[] resultBytes = new byte[totalBytes];
        int resultIndex = 0;
        for (int j = 0; j < totalBlocks; j++) {
            BufferSpec block = blocks[j];
            byte[] blockBytes = block.data;
            int dataCount = block.format;
            int blockLength = blockBytes.length;
            // Masking with 255 turns the signed bytes into 0 to 255; for example, byte -1 becomes
            // 255.
            int[] codewordInts = new int[blockLength];
            for (int i = 0; i < blockLength; i++) {
                codewordInts[i] = blockBytes[i] & 255;
            }
            // The target corrects the block in place, given its count of error correction
            // codewords. The corrected data bytes are written back and then appended to the
            // output. A failure in any block ends the whole decode with ChecksumException.
            try {
                ((MultiRoleHandler) this.target).correctErrors(codewordInts, blockBytes.length - dataCount);
                int i = 0;
                while (i < dataCount) {
                    blockBytes[i] = (byte) codewordInts[i];
                    i++;
                }
                int k = 0;
                while (k < dataCount) {
                    resultBytes[resultIndex] = blockBytes[k];
                    k++;
                    resultIndex++;
                }
            } catch (ReedSolomonException e) {
                throw ChecksumException.getInstance();
            }
        }
        // Segments are read until a terminator indicator appears or fewer than 4 bits remain.
        // Indicator values 6, 10, 11, 12, 14 and 15 have no mode and raise
        // IllegalArgumentException.
        BitSource bitSource = new BitSource(resultBytes);
        StringBuilder sb = new StringBuilder(50);
        ArrayList byteSegments = new ArrayList(1);
        // The value -1 means no structured append header was read.
        int symbolSequence = -1;
        int parityData = -1;
        boolean fc1InEffect = false;
        // Stays null until an ECI segment appears; after that it applies to every later byte
        // segment.
        CharacterSetEci characterSetECI = null;
        Mode mode;
        try {
            do {
                if (bitSource.available() >= 4) {
                    int readBits = bitSource.readBits(4);
                    switch (readBits) {
                        case 0:
                            mode = Mode.TERMINATOR;
                            break;
                        case 1:
                            mode = Mode.NUMERIC;
                            break;
                        case 2:
                            mode = Mode.ALPHANUMERIC;
                            break;
                        case 3:
                            mode = Mode.STRUCTURED_APPEND;
                            break;
                        case 4:
                            mode = Mode.BYTE;
                            break;
                        case 5:
                            mode = Mode.FNC1_FIRST_POSITION;
                            break;
                        case 7:
                            mode = Mode.ECI;
                            break;
                        case 8:
                            mode = Mode.KANJI;
                            break;
                        case 9:
                            mode = Mode.FNC1_SECOND_POSITION;
                            break;
                        case 13:
                            mode = Mode.HANZI;
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                } else {
                    mode = Mode.TERMINATOR;
                }
                // The count width depends on the version range: index 0 for versions up to 9, 1
                // for 10 to 26, and 2 above. For example, version 5 uses index 0.
                int[] countBits = mode.characterCountBits;
                switch (mode) {
                    case TERMINATOR:
                        break;
                    case FNC1_FIRST_POSITION:
                    case FNC1_SECOND_POSITION:
                        // The flag stays set for the rest of the symbol and changes how
                        // alphanumeric segments are appended.
                        fc1InEffect = true;
                        break;
                    case STRUCTURED_APPEND:
                        // The header needs 16 bits: a sequence byte and a parity byte.
                        if (bitSource.available() < 16) {
                            throw FormatException.getInstance();
                        }
                        symbolSequence = bitSource.readBits(8);
                        parityData = bitSource.readBits(8);
                        break;
                    case ECI:
                        // The ECI value takes 1, 2 or 3 bytes, chosen by the leading bits of the
                        // first byte. A leading 0 keeps 7 bits, so 0x1A gives 26; 10 adds one more
                        // byte for 14 bits; 110 adds two more bytes for 21 bits. Any other prefix,
                        // a value of 900 or more, or a value with no entry in the map throws
                        // FormatException.
                        int firstByte = bitSource.readBits(8);
                        int eciValue;
                        if ((firstByte & 128) == 0) {
                            eciValue = firstByte & 127;
                        } else if ((firstByte & 192) == 128) {
                            eciValue = ((firstByte & 63) << 8) | bitSource.readBits(8);
                        } else if ((firstByte & 224) == 192) {
                            eciValue = ((firstByte & 31) << 16) | bitSource.readBits(16);
                        } else {
                            throw FormatException.getInstance();
                        }
                        if (eciValue < 0 || eciValue >= 900) {
                            throw FormatException.getInstance();
                        }
                        characterSetECI = (CharacterSetEci) CharacterSetEci.byValue.get(eciValue);
                        if (characterSetECI == null) {
                            throw FormatException.getInstance();
                        }
                        break;
                    case HANZI:
                        // Reads a 4-bit subset and a count; only subset 1 has its characters
                        // appended.
                        int subset = bitSource.readBits(4);
                        int hanziCount = bitSource.readBits(countBits[versionNumber <= 9 ? 0 : versionNumber <= 26 ? 1 : 2]);
                        if (subset == 1) {
                            DecoderIntrinsics.appendHanzi(bitSource, sb, hanziCount);
                        }
                        break;
                    default:
                        // Every other mode reads its count here and is handed to the matching
                        // append helper; a mode with no helper throws FormatException.
                        int count = bitSource.readBits(countBits[versionNumber <= 9 ? 0 : versionNumber <= 26 ? 1 : 2]);
                        switch (mode) {
                            case NUMERIC:
                                DecoderIntrinsics.appendNumeric(bitSource, sb, count);
                                break;
                            case ALPHANUMERIC:
                                DecoderIntrinsics.appendAlphanumeric(bitSource, sb, count, fc1InEffect);
                                break;
                            case BYTE:
                                DecoderIntrinsics.appendByte(bitSource, sb, count, characterSetECI, byteSegments, map);
                                break;
                            case KANJI:
                                DecoderIntrinsics.appendKanji(bitSource, sb, count);
                                break;
                            default:
                                throw FormatException.getInstance();
                        }
                        break;
                }
            } while (mode != Mode.TERMINATOR);
        } catch (IllegalArgumentException e2) {
            throw FormatException.getInstance();
        }
        String text = sb.toString();
        // Null instead of an empty list when no byte segment was collected.
        ArrayList segments = byteSegments.isEmpty() ? null : byteSegments;
        String ecLevelName;
        // Levels 1 to 4 map to L, M, Q and H; any other value ends in a NullPointerException from
        // throw null.
        if (errorCorrectionLevel == 1) {
            ecLevelName = "L";
        } else if (errorCorrectionLevel == 2) {
            ecLevelName = "M";
        } else if (errorCorrectionLevel == 3) {
            ecLevelName = "Q";
        } else if (errorCorrectionLevel == 4) {
            ecLevelName = "H";
        } else {
            throw null;
        }
        return new DecodedData(resultBytes, text, segments, ecLevelName, symbolSequence, parityData);
    }

    /**
     * Only kind 0 describes its ConnectionConfig target; every other kind uses Object's form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return CallbackForwarder.class.getSimpleName() + ": LoaderConfig=" + ((ConnectionConfig) this.target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Buffers that arrive while the session is not streaming are dropped. Otherwise a kind 18 task
     * holding this forwarder and the buffer is run on the pool, so the caller's thread does no
     * processing.
     */
    @Override
    public void onData(ByteBuffer byteBuffer) {
        LiveViewSession s2 = (LiveViewSession) this.target;
        if (!s2.isStreaming()) {
            return;
        }
        if (LiveViewSession.DEBUG) {
            Assertions.logMethodEntry();
        }
        DispatchRunnable3 task = new DispatchRunnable3(18);
        task.target = this;
        task.payload = byteBuffer;
        VarHandle.storeStoreFence();
        ThreadUtil.executeOnPool(task);
    }

    /**
     * A value of zero or less is logged and rejected. The InvalidArgumentException is caught right
     * away and rethrown as ErrorCodeException2 with code 2, and the config keeps its previous
     * timeout. For example, 0 fails and 30 is stored.
     */
    public void setHttpTimeoutSec(int value) {
        try {
            ConnectionConfig config = (ConnectionConfig) this.target;
            if (value <= 0) {
                LoaderLogging.logger.logFormatCommand("e", "httpTimeoutSec [%d] is invalid.", value);
                throw new InvalidArgumentException("httpTimeoutSec should be greater than 0", 0);
            }
            config.httpTimeoutSec = value;
        } catch (InvalidArgumentException e) {
            // The one-element array carries the cause's message into the formatted log line.
            Object[] args = new Object[1];
            LogWriter logger = LoaderLogging.logger;
            logger.logCommand("e", "Failed to set httpTimeoutSec.");
            args[0] = e.getMessage();
            logger.logFormat("Failed to set httpTimeoutSec. Error: %s", args);
            throw new ErrorCodeException2(2, "Failed to set httpTimeoutSec.", e);
        }
    }

    /**
     * All checks happen in setDownloadDir; an InvalidArgumentException from it is logged and
     * wrapped with code 2, the same way the other setters do.
     */
    public void setDownloadDirPath(String str) {
        try {
            ((ConnectionConfig) this.target).setDownloadDir(str);
        } catch (InvalidArgumentException e) {
            Object[] args = new Object[1];
            LogWriter logger = LoaderLogging.logger;
            logger.logCommand("e", "Failed to set downloadDirPath.");
            args[0] = e.getMessage();
            logger.logFormat("Failed to set downloadDirPath. Error: %s", args);
            throw new ErrorCodeException2(2, "Failed to set downloadDirPath.", e);
        }
    }

    /**
     * Stores the policy as given; no check is made here.
     */
    public void setCacheUpdatePolicy(CacheUpdateCheckPolicy policy) {
        try {
            ((ConnectionConfig) this.target).cacheUpdateCheckPolicy = policy;
        } catch (InvalidArgumentException e) {
            Object[] args = new Object[1];
            LogWriter logger = LoaderLogging.logger;
            logger.logCommand("e", "Failed to set cacheUpdateCheckPolicy.");
            args[0] = e.getMessage();
            logger.logFormat("Failed to set cacheUpdateCheckPolicy. Error: %s", args);
            throw new ErrorCodeException2(2, "Failed to set cacheUpdateCheckPolicy.", e);
        }
    }

    /**
     * A null or empty id is rejected and wrapped the same way as the timeout, and the stored appId
     * stays as it was.
     */
    public void setAppId(String str) {
        try {
            ConnectionConfig config = (ConnectionConfig) this.target;
            if (TextUtil.isNullOrEmpty(str)) {
                LoaderLogging.logger.logCommand("e", "appId is either null or empty.");
                throw new InvalidArgumentException("appId cannot be null or empty", 0);
            }
            config.appId = str;
        } catch (InvalidArgumentException e) {
            Object[] args = new Object[1];
            LogWriter logger = LoaderLogging.logger;
            logger.logCommand("e", "Failed to set appId.");
            args[0] = e.getMessage();
            logger.logFormat("Failed to set appId. Error: %s", args);
            throw new ErrorCodeException2(2, "Failed to set appId.", e);
        }
    }

    /**
     * Follows the same null-or-empty rule and the same wrapping as setAppId, for appName.
     */
    public void setAppName(String str) {
        try {
            ConnectionConfig config = (ConnectionConfig) this.target;
            if (TextUtil.isNullOrEmpty(str)) {
                LoaderLogging.logger.logCommand("e", "appName is either null or empty.");
                throw new InvalidArgumentException("appName cannot be null or empty", 0);
            }
            config.appName = str;
        } catch (InvalidArgumentException e) {
            Object[] args = new Object[1];
            LogWriter logger = LoaderLogging.logger;
            logger.logCommand("e", "Failed to set appName.");
            args[0] = e.getMessage();
            logger.logFormat("Failed to set appName. Error: %s", args);
            throw new ErrorCodeException2(2, "Failed to set appName.", e);
        }
    }

    /**
     * Follows the same null-or-empty rule and the same wrapping as setAppId, for appVersion.
     */
    public void setAppVersion(String str) {
        try {
            ConnectionConfig config = (ConnectionConfig) this.target;
            if (TextUtil.isNullOrEmpty(str)) {
                LoaderLogging.logger.logCommand("e", "appVersion is either null or empty.");
                throw new InvalidArgumentException("appVersion cannot be null or empty", 0);
            }
            config.appVersion = str;
        } catch (InvalidArgumentException e) {
            Object[] args = new Object[1];
            LogWriter logger = LoaderLogging.logger;
            logger.logCommand("e", "Failed to set appVersion.");
            args[0] = e.getMessage();
            logger.logFormat("Failed to set appVersion. Error: %s", args);
            throw new ErrorCodeException2(2, "Failed to set appVersion.", e);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Insets equal to the ones stored in t skip all of the work below and are returned
        // unchanged, which avoids a layout pass.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.target;
        if (!Objects.equals(coordinatorLayout.t, insets)) {
            coordinatorLayout.t = insets;
            boolean hasTopInset = insets.d() > 0;
            coordinatorLayout.u = hasTopInset;
            // Drawing is turned off only when u is false and the layout has no background.
            coordinatorLayout.setWillNotDraw((hasTopInset) || (coordinatorLayout.getBackground() != null) ? false : true);
            // Unless insets.a.k() is true, each child that fits system windows and has a behavior
            // passes the insets through it in child order, and each behavior gets the result of
            // the one before.
            if (!insets.a.k()) {
                int childCount = coordinatorLayout.getChildCount();
                for(int index1 = 0; index1 < childCount; ++index1) {
                    View child = coordinatorLayout.getChildAt(index1);
                    WeakHashMap weakHashViewInfos = ViewAccessibilityCompat.viewInfos;
                    if (child.getFitsSystemWindows()) {
                        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)child.getLayoutParams();
                        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                        if (behavior != null) {
                            insets = behavior.onApplyWindowInsets(coordinatorLayout, child, insets);
                        }
                    }
                }
            }

            // A new layout pass is requested after any change of insets, whether or not a child
            // consumed them.
            coordinatorLayout.requestLayout();
        }

        // The insets are returned as the child behaviors left them.
        return insets;
    }

    @Override
    public void onEvent(PtpResponseCode errorCode) {
        if (LiveViewSession.DEBUG) {
            Assertions.logDebugCall(errorCode);
        }
        // The getClass call throws NullPointerException when the session has no sink, before
        // anything is logged.
        LiveViewSession s2 = (LiveViewSession) this.target;
        s2.sink.getClass();
        // AccessDenied fails silently; every other code is logged as a warning.
        if (errorCode != PtpResponseCode.AccessDenied) {
            LiveViewLogs.LOGGER.logWarning("onLiveviewDownloadFailed. responseCode=" + errorCode);
        }
    }

    /**
     * Does nothing once the host is initialized. Each failure raises the shared counter, and when
     * the count passes 7 the code goes to the error handler whatever its kind, so the eighth
     * failure is always reported.
     */
    public void onInitFailed(PtpResponseCode errorCode) {
        if (((ConnectionHost) this.target).initialized) {
            return;
        }
        Assertions.logDebugCall(errorCode);
        ((ConnectionHost) this.target).initFailureCount.incrementAndGet();
        Assertions.logDebugCall("Init Failed: responseCode: " + errorCode + ", count: " + ((ConnectionHost) this.target).initFailureCount.get());
        if (((ConnectionHost) this.target).initFailureCount.get() > 7) {
            ((ConnectionHost) this.target).errorHandler.onModelChanged(errorCode);
            return;
        }
        // Ordinal 33 retries through ConnectionHost.retryInit. Ordinal 30 marks the start flag and
        // builds a CallbackHolder for the connection context with the host's callback. Any other
        // ordinal is reported to the error handler.
        int ordinal = errorCode.ordinal();
        ConnectionHost host = (ConnectionHost) this.target;
        if (ordinal != 30) {
            if (ordinal != 33) {
                host.errorHandler.onModelChanged(errorCode);
                return;
            }
            ConnectionHost.retryInit(host);
            return;
        }
        host.initStarted.set(true);
        CallbackHolder responseHandler = new CallbackHolder(((ConnectionHost) this.target).connectionContext);
        responseHandler.setTerminatorCallback(((ConnectionHost) this.target).callback);
    }

    /**
     * Uses the asynchronous adapter on API 31 and above. On API 28 to 30 it does so only when the
     * target Context is non-null and the package manager reports the system feature named in the
     * string. Every other case goes through ConstantHolder(8); for example, API 29 without the
     * feature takes that path.
     */
    @Override
    public MediaCodecAdapter transform(BundleHolder td) throws IOException {
        return (Util.sdkInt >= 23 && ((Util.sdkInt < 31 && ((Context)this.target) != null && Util.sdkInt >= 28 && ((Context)this.target).getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")) || Util.sdkInt >= 31)) ? this.createAsynchronousMediaCodecAdapter(td) : (new ConstantHolder(8)).transform(td);
    }

    /**
     * Builds two callback specs, kinds 0 and 1, each with the same track type, and wires them into
     * a kind 1 MediaCodecHelper as owner and registry. It then sets registered and lets the helper
     * build the adapter.
     */
    private MediaCodecAdapter createAsynchronousMediaCodecAdapter(BundleHolder td) {
        int trackType = StringUtil.getTrackType(td.format.trackType);
        ClassFinder.log("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + Util.getTrackTypeName(trackType));
        AsyncCallbackSpec asynchronousMediaCodecCallback = new AsyncCallbackSpec(0);
        asynchronousMediaCodecCallback.trackType = trackType;
        VarHandle.storeStoreFence();
        AsyncCallbackSpec asynchronousMediaCodecCallback2 = new AsyncCallbackSpec(1);
        asynchronousMediaCodecCallback2.trackType = trackType;
        VarHandle.storeStoreFence();

        MediaCodecHelper asynchronousMediaCodecAdapterFactory = new MediaCodecHelper(1);
        asynchronousMediaCodecAdapterFactory.owner = asynchronousMediaCodecCallback;
        asynchronousMediaCodecAdapterFactory.registry = asynchronousMediaCodecCallback2;
        VarHandle.storeStoreFence();
        asynchronousMediaCodecAdapterFactory.registered = true;

        return asynchronousMediaCodecAdapterFactory.transform(td);
    }

    /**
     * Only kind 18 acts; every other kind ignores the result.
     */
    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 18:
                ActivityResult c18 = (ActivityResult) obj;
                FragmentManager q2 = (FragmentManager) this.target;
                // Results are matched to requests in order: the oldest pending request in w is
                // taken. If none is pending, or no fragment has the recorded who value, a warning
                // is logged and the result is dropped.
                PendingActivityResult pollFirst = (PendingActivityResult) q2.w.pollFirst();
                if (pollFirst == null) {
                    Log.w("FragmentManager", "No Activities were started for result for " + this);
                    return;
                }
                String str = pollFirst.who;
                int i = pollFirst.requestCode;
                BaseFragment findFragmentByWho = q2.c.findFragmentByWho(str);
                if (findFragmentByWho == null) {
                    Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + str);
                    return;
                }
                // The fragment receives the request code saved with the pending request, together
                // with the result code and data.
                findFragmentByWho.onActivityResult(i, c18.resultCode, c18.data);
                return;
        }
    }
}
